package app.ui;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * Start-up work off the main thread. The caller supplies executor and shuts it down.
 */
public final class AppExecutors {

	public final Context context;
	public ExecutorService executor;

	public AppExecutors(Context context) {
		this.context = context;
	}

	/**
	 * Puts the shipped word database in place when the app has none yet.
	 */
	public final void restoreDB() {
		try {
			DatabaseHelper.getInstance(context).copyDatabaseIfMissing();
		} catch (IOException e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
}
