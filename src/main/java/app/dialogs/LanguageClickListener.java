/*
 * Handles the two buttons of LanguageDialog. Action 0 applies the chosen language and any other
 * action only closes the dialog. Applying takes the first item in dialog.languages that passes
 * ItemSelector(10) and dismisses the dialog. If that item's code differs from the app's current
 * language, the code is stored in App, in preferences under "Language" and in the database. Then
 * the locale is set and the Home activity is recreated.
 */
package app.dialogs;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.App;

import selectors.ItemSelector;
import streams.Stream;
import app.ui.LocaleWrapper;
import app.ui2.LanguageItem;

import java.util.Locale;
import java.util.NoSuchElementException;

public final class LanguageClickListener implements View.OnClickListener {
	public final int action;
	public final LanguageDialog dialog;

	public LanguageClickListener(LanguageDialog dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		LanguageDialog dialog = this.dialog;
		switch (action) {
			case 0:
				try {
					// First language passing the filter; none at all is an error
					Object selected = Stream.of(dialog.languages).filter(new ItemSelector(10)).findFirst().value;
					if (selected == null) {
						throw new NoSuchElementException("No value present");
					}
					LanguageItem item = (LanguageItem) selected;
					dialog.dismiss();
					// Both sides are lowercased with Locale.ROOT, so "EN" matches "en". Picking
					// the current language only dismisses.
					if (!item.code.toLowerCase(Locale.ROOT).equals(dialog.homeActivity.app.language)) {
						App app = dialog.homeActivity.app;
						app.language = item.code.toLowerCase(Locale.ROOT);
						app.savePref(item.code.toLowerCase(Locale.ROOT), "Language");
						dialog.homeActivity.database.updateLanguage(item.itemId);
						LocaleWrapper.setLocale(dialog.homeActivity, item.code.toLowerCase(Locale.ROOT));
						// Recreating the activity rebuilds its views under the locale just set.
						dialog.homeActivity.recreate();
					}
				} catch (Exception e) {
					// This also catches the NoSuchElementException above. In that case the throw
					// comes before dismiss(), so the dialog stays open.
					FirebaseCrashlytics.getInstance().recordException(e);
				}
				break;
			case 1:
			default:
				dialog.dismiss();
				break;
		}
	}
}
