/*
 * Handles taps in the package list. An enabled row plays the click sound and replaces the current
 * fragment with a new GameFragment on the host activity. A disabled row shakes and plays the
 * yanlis sound.
 */
package app.tasks;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.R;

import app.game.GameFragment;
import app.ui.FragmentSwitcher;
import app.ui2.RecyclerTouchListener;

public final class PackageClickListener implements RecyclerTouchListener.OnItemClickListener {
    public final PackageLoader loader;

    public PackageClickListener(PackageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // disabled rows are locked packages: shake instead of opening the game
        if (view.isEnabled()) {
            loader.host.activity.playSound(R.raw.button_click);
            try {
                // A failed fragment switch is recorded, and the tap does nothing further.
                FragmentSwitcher.replaceFragment(loader.host.activity, new GameFragment());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            // The animation runs on the tapped row's own view.
            Animation shake = AnimationUtils.loadAnimation(loader.host.activity, R.anim.shake_animation);
            view.startAnimation(shake);
            loader.host.activity.playSound(R.raw.yanlis);
        }
    }

    @Override
    public final void onItemLongClick() {
    }
}
