/*
 * Plays a reward animation after a shop purchase. onCreateView checks each required view, in
 * order, and builds the bindings, or throws on the first one missing. onViewCreated hides three
 * bar controls and shows the gold as it was before the purchase. It picks the no-ads Lottie asset
 * when needed, shows "+amount" and starts the animation with a FadeOutListener given this dialog,
 * noAds and amount. onDismiss reopens purchases in the host shop, and onResume closes the dialog
 * when shouldDismiss is set.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.ui.binding.RewardBarBinding;
import app.ui.binding.RewardBinding;
import app.base.BaseDialogFragment;

/**
 * Plays a reward animation for a purchase of amount gold, and re-enables purchases in the host
 * dialog whenever it closes.
 */
public final class RewardDialog extends BaseDialogFragment {
	public RewardBinding binding;
	/**
	 * Checked in onResume: when true, the dialog closes as soon as it resumes.
	 */
	public boolean shouldDismiss;
	public final int amount;
	public final boolean noAds;
	public Home homeActivity;
	/**
	 * Shop dialog whose purchasesEnabled flag is set back to true when this dialog is dismissed.
	 */
	public final ShopDialogFragment host;
	public int stepCount = 0;
	/**
	 * Gold shown before the reward, set once in onViewCreated. stepCount and countedGold start at
	 * 0.
	 */
	public int startGold;
	public int countedGold = 0;
	public RewardBarBinding navigationBinding;

	public RewardDialog(int amount, ShopDialogFragment host, boolean isNoAds) {
		this.amount = amount;
		this.noAds = isNoAds;
		this.host = host;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_item_buy, container, false);
		// viewId is set before each lookup so the exception below names the view that was missing.
		int viewId = R.id.img_GiftGold;
		AppCompatImageView goldGiftIcon = ViewBindings.findChildViewById(view, viewId);
		if (goldGiftIcon != null) {
			viewId = R.id.lottieAnimationView;
			LottieAnimationView lottieView = ViewBindings.findChildViewById(view, viewId);
			if (lottieView != null) {
				viewId = R.id.lyt_giftGold;
				LinearLayoutCompat giftLayout = ViewBindings.findChildViewById(view, viewId);
				if (giftLayout != null) {
					viewId = R.id.navigation;
					View navView = ViewBindings.findChildViewById(view, viewId);
					if (navView != null) {
						// The navigation bar is an included layout with its own binding. It is
						// stored in binding and also in navigationBinding.
						RewardBarBinding navigationBinding = RewardBarBinding.bind(navView);
						viewId = R.id.shuttle;
						AppCompatImageView shuttleIcon = ViewBindings.findChildViewById(view, viewId);
						if (shuttleIcon != null) {
							viewId = R.id.txt_Reward;
							AppCompatTextView rewardText = ViewBindings.findChildViewById(view, viewId);
							if (rewardText != null) {
								ConstraintLayout constraintLayout = (ConstraintLayout) view;
								// The root layout is passed twice: once as the binding root and
								// once as a view field.
								binding = new RewardBinding(constraintLayout, constraintLayout, goldGiftIcon, lottieView, giftLayout, navigationBinding, shuttleIcon, rewardText);
								this.navigationBinding = navigationBinding;
								return constraintLayout;
							}
						}
					}
				}
			}
		}
		String missingViewName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(missingViewName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		binding = null;
		// Both bindings hold views, so both are cleared.
		navigationBinding = null;
	}

	@Override
	public final void onDismiss(@NonNull DialogInterface dialog) {
		// onDismiss runs however the dialog closes, so purchases are re-enabled on every path.
		host.purchasesEnabled = true;
		super.onDismiss(dialog);
	}

	@Override
	public final void onResume() {
		// A dismissal requested while the dialog was not resumed is carried out here, before
		// super.onResume.
		if (shouldDismiss) {
			dismiss();
		}
		super.onResume();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		homeActivity = (Home) getActivity();
		// INVISIBLE rather than GONE keeps the space of the hidden controls, so the bar layout
		// does not shift.
		navigationBinding.btnSettingsPause.setVisibility(View.INVISIBLE);
		navigationBinding.rltyLevel.setVisibility(View.INVISIBLE);
		navigationBinding.btnReport.setVisibility(View.INVISIBLE);
		// The bar starts at current gold minus amount. With 250 gold and amount 50 it shows 200.
		startGold = homeActivity.app.getGold() - amount;
		navigationBinding.txtGold.setText(String.valueOf(startGold));
		if (noAds) {
			// Without noAds, the animation set in the layout plays at its own speed.
			binding.animationView.setSpeed(1f);
			binding.animationView.setAnimation("Lottie/noads.json");
		}
		// Amount 50 is shown as "+50".
		binding.rewardText.setText(new StringBuilder().append("+").append(amount));
		homeActivity.playSound(R.raw.soru_coz);
		binding.animationView.setVisibility(View.VISIBLE);
		binding.animationView.playAnimation();
		binding.animationView.addAnimatorListener(new FadeOutListener(this, noAds, amount));
	}
}
