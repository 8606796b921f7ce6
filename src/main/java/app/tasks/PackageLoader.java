/*
 * Starts the package load: a single worker runs PackageLoadTask 0, which posts step 1 through the
 * main-looper Handler.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.game.PackageListFragment;

public final class PackageLoader {
    public final PackageListFragment host;
    public Handler handler;
    public ExecutorService executor;

    public PackageLoader(PackageListFragment host) {
        this.host = host;
    }

    public final void load() {
        try {
            executor = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());
            executor.execute(new PackageLoadTask(this, 0));
        } finally {
            // The queued task still runs after shutdown, but later submissions are refused, so
            // each load creates its own executor.
            executor.shutdown();
        }
    }
}
