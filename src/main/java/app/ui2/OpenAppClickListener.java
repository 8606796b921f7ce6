/*
 * Opens an app's store page when its card is tapped. It reaches the adapter's context and app list
 * through the view holder and builds a market: link from the app's playStore id. If no activity
 * handles that link, it retries with the web store address.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class OpenAppClickListener implements View.OnClickListener {
	public final OtherAppsAdapter.OtherAppViewHolder viewHolder;
	/**
	 * The position is fixed when the row is bound, and it indexes adapter.apps at click time.
	 */
	public final int position;

	public OpenAppClickListener(OtherAppsAdapter.OtherAppViewHolder viewHolder, int position) {
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		OtherAppsAdapter adapter = this.viewHolder.adapter;
		Context context = adapter.context;
		String packageName = adapter.apps.get(this.position).playStore;
		Uri uri = Uri.parse("market://details?id=" + packageName);
		intent = new Intent(Intent.ACTION_VIEW, uri);
		// These flags keep the store page out of this app's history and open it as a separate
		// document task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException unused) {
			// Only ActivityNotFoundException triggers the web fallback, and the fallback intent
			// carries none of the flags above.
			uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			context.startActivity(intent);
		}
	}
}
