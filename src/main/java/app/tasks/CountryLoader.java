/*
 * Starts the country load: a single worker runs CountryLoadTask 0, which posts step 1 back through
 * the main-looper Handler.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dialogs.LanguageDialog;
import app.ui2.LanguageAdapter;

public final class CountryLoader {
    public final LanguageDialog host;
    public Handler handler;
    public ExecutorService executor;
    public LanguageAdapter adapter;

    public CountryLoader(LanguageDialog host) {
        this.host = host;
    }

    public final void load() {
        try {
            executor = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());
            executor.execute(new CountryLoadTask(this, 0));
        } finally {
            // shutdown lets the queued task finish but accepts no new work, so each load builds a
            // new executor.
            executor.shutdown();
        }
    }
}
