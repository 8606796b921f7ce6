/*
 * Handles a tap in the country list. It makes the tapped row the only selected LanguageItem, then
 * redraws the list through the adapter that CountryLoadTask stored on the shared CountryLoader.
 */
package app.tasks;

import android.view.View;

import com.valnovel.fourpictures.R;

import app.dialogs.LanguageDialog;
import app.ui2.LanguageItem;
import app.ui2.RecyclerTouchListener;
import streams.Stream;

public final class CountryClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final CountryLoader loader;

    public CountryClickListener(CountryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onItemClick(int position, View view) {
        loader.host.homeActivity.playSound(R.raw.button_click);
        LanguageDialog host = loader.host;
        Stream stream = Stream.of(host.languages);
        // only the tapped country stays selected
        while (stream.iterator.hasNext()) {
            LanguageItem item = (LanguageItem) stream.iterator.next();
            if (item.selected) {
                item.selected = false;
            }
        }
        ((LanguageItem) host.languages.get(position)).selected = true;
        loader.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemLongClick() {
    }
}
