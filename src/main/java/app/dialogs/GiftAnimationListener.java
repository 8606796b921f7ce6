/*
 * Counts out the gift in five coin flights. Each flight end hides the shuttle and adds 20 to the
 * dialog's bar, which starts from 0, so it reads 20, 40 … 100; the same set is then re-posted.
 * After the fifth flight, the gift flag is cleared and saved, 100 gold is added, the buy-gold
 * control appears and the dialog finishes.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import com.valnovel.fourpictures.App;
import com.valnovel.fourpictures.R;

public final class GiftAnimationListener extends AnimatorListenerAdapter {

	public final GiftDialog dialog;
	public final AnimatorSet set;

	public GiftAnimationListener(GiftDialog dialog, AnimatorSet set) {
		this.dialog = dialog;
		this.set = set;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		GiftDialog dialog = this.dialog;
		dialog.stepCount += 1;
		dialog.binding.shuttle.setVisibility(View.GONE);
		dialog.totalPoints += 20;
		dialog.navBinding.txtGold.setText(String.valueOf(dialog.totalPoints));
		if (dialog.stepCount < 5) {
			dialog.home.handler.post(new AnimatorStartRunnable(set, 1));
			return;
		}
		App app = dialog.home.app;
		app.gift = false;
		app.savePref(app.gift, "Gift");
		dialog.home.addGold(100);
		dialog.home.navigationBinding.rltyBuyGold.setVisibility(View.VISIBLE);
		dialog.finished = true;
		// When the dialog is not resumed, finished stays set and GiftDialog.onResume dismisses it
		// later.
		if (dialog.isResumed()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		GiftDialog dialog = this.dialog;
		dialog.binding.shuttle.setVisibility(View.VISIBLE);
		dialog.home.playSound(R.raw.altin_al);
	}

	
}
