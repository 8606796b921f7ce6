/*
 * Fills the home screen's four picture cards for the next word of the current language. load runs
 * PackageStatusTask 0 on a worker, which stores getNextWord's answer in result and posts step 1 to
 * the main-looper handler. That step calls onPostExecute, which reads result on the main thread.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.game.HomeFragment;
import app.ui.binding.GridCardBinding;
import app.ui2.WordEntry;

public final class PackageStatusLoader {
    public final HomeFragment host;
    public ExecutorService executor;
    public Handler handler;
    /**
     * Null after the query means no next word was found.
     */
    public WordEntry result;

    public PackageStatusLoader(HomeFragment host) {
        this.host = host;
    }

    public final void load() {
        try {
            executor = Executors.newSingleThreadExecutor();
            handler = new Handler(Looper.getMainLooper());
            executor.execute(new PackageStatusTask(this, 0));
        } finally {
            executor.shutdown();
        }
    }

    void onPostExecute() {
        try {
            if (result != null) {
                Home activity = host.activity;
                GridCardBinding binding = host.binding;
                // Each card and image pair gets the same word, keyed "1" to "4" by position.
                activity.loadAndAnimateImage(binding.cardOne, binding.imageOne, result, "1", false);
                activity.loadAndAnimateImage(binding.cardTwo, binding.imageTwo, result, "2", false);
                activity.loadAndAnimateImage(binding.cardThree, binding.imageThree, result, "3", false);
                activity.loadAndAnimateImage(binding.cardFour, binding.imageFour, result, "4", false);
            } else {
                // no word left: every package is completed
                host.binding.imageOne.setImageResource(R.drawable.package_completed);
                host.binding.imageTwo.setImageResource(R.drawable.package_completed);
                host.binding.imageThree.setImageResource(R.drawable.package_completed);
                host.binding.imageFour.setImageResource(R.drawable.package_completed);
            }
        } catch (Exception e) {
            // A view error is recorded rather than thrown, leaving any cards not yet set as they
            // were.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
