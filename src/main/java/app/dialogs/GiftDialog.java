/*
 * Gift dialog fragment that builds its bindings by hand, plays a Lottie animation and then waits.
 * When that animation ends with closeRequested set, GiftFadeListener fades it out and hands off to
 * StepRunnable. StepRunnable fades in the gold layout and starts the coin flights that
 * GiftAnimationListener repeats five times. stepCount and totalPoints are shared with that
 * listener, and finished tells onResume to close a dialog that completed while paused.
 */
package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialog;
import app.ui.binding.GiftBinding;
import app.ui.binding.RewardBarBinding;

public class GiftDialog extends BaseDialog {

	/**
	 * closeRequested gates the hand-off after the Lottie animation; finished marks that all five
	 * flights ran.
	 */
	public boolean closeRequested, finished;
	public GiftBinding binding;
	public Home home;
	/**
	 * Counters written by GiftAnimationListener: the number of flights done and the points shown
	 * on the bar, both starting at 0.
	 */
	public int stepCount, totalPoints;
	public RewardBarBinding navBinding;

	public GiftDialog() {
		closeRequested = false;
		finished = false;
		stepCount = 0;
		totalPoints = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// Each required view is looked up in turn. id always holds the last ID tried, so when a
		// lookup returns null the exception below names that view and the remaining lookups are
		// skipped.
		View view = inflater.inflate(R.layout.dialog_gift, group, false);
		int id = R.id.btn_Claim;
		ExtendedFloatingActionButton btnClaim = ViewBindings.findChildViewById(view, id);
		if (btnClaim != null) {
			// The guidelines, constraintLayout2, roundedImageView and the title are only checked
			// for presence and are not kept in the binding.
			id = R.id.cizgi_Horizontal1;
			Guideline cizgi = ViewBindings.findChildViewById(view, id);
			if (cizgi != null) {
				id = R.id.cizgi_Horizontal2;
				Guideline cizgi2 = ViewBindings.findChildViewById(view, id);
				if (cizgi2 != null) {
					id = R.id.cizgi_Horizontal3;
					Guideline cizgi3 = ViewBindings.findChildViewById(view, id);
					if (cizgi3 != null) {
						id = R.id.cizgi_Vertical1;
						Guideline cizgi4 = ViewBindings.findChildViewById(view, id);
						if (cizgi4 != null) {
							id = R.id.cizgi_Vertical2;
							Guideline cizgi5 = ViewBindings.findChildViewById(view, id);
							if (cizgi5 != null) {
								id = R.id.cizgi_Vertical3;
								Guideline cizgi6 = ViewBindings.findChildViewById(view, id);
								if (cizgi6 != null) {
									id = R.id.cizgi_Vertical4;
									Guideline cizgi7 = ViewBindings.findChildViewById(view, id);
									if (cizgi7 != null) {
										id = R.id.constraintLayout2;
										ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
										if (constraintLayout2 != null) {
											id = R.id.img_GiftGold;
											AppCompatImageView imgGiftGold = ViewBindings.findChildViewById(view, id);
											if (imgGiftGold != null) {
												id = R.id.lottieAnimationView;
												LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
												if (lottieAnimationView != null) {
													id = R.id.lyt_giftGold;
													LinearLayoutCompat lytGiftGold = ViewBindings.findChildViewById(view, id);
													if (lytGiftGold != null) {
														// The inflated root must be a ConstraintLayout, or
														// this cast throws.
														ConstraintLayout constraintLayout = (ConstraintLayout)view;
														id = R.id.navigation;
														View bottomView = ViewBindings.findChildViewById(view, id);
														if (bottomView != null) {
															RewardBarBinding bottomBar = RewardBarBinding.bind(bottomView);
															id = R.id.roundedImageView;
															ShapeableImageView img = ViewBindings.findChildViewById(view, id);
															if (img != null) {
																id = R.id.shuttle;
																AppCompatImageView shuttle = ViewBindings.findChildViewById(view, id);
																if (shuttle != null) {
																	id = R.id.txt_dialogTittle;
																	AppCompatTextView dialogTittle = ViewBindings.findChildViewById(view, id);
																	if (dialogTittle != null) {
																		// The root layout is passed twice. navBinding keeps
																		// the bound bar so later code can reach it directly.
																		binding = new GiftBinding(constraintLayout, btnClaim, imgGiftGold, lottieAnimationView, lytGiftGold, constraintLayout, bottomBar, shuttle);
																		navBinding = bottomBar;
																		return constraintLayout;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns the failing id into
		// its resource name for the message.
		String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Both bindings are cleared with the view; anything that reaches them after this sees
		// null.
		binding = null;
		navBinding = null;
	}

	@Override
	public void onResume() {
		// Covers a finish that happened while paused, when GiftAnimationListener skipped dismiss.
		// This check runs before super.onResume.
		if (finished) {
			dismiss();
		}
		super.onResume();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		super.onViewCreated(view, bundle);
		// The host activity must be Home, or this cast throws ClassCastException.
		home = (Home)getActivity();
		// Hides the level, settings/pause and report controls on the reward bar while the gift is
		// shown.
		navBinding.rltyLevel.setVisibility(View.INVISIBLE);
		navBinding.btnSettingsPause.setVisibility(View.INVISIBLE);
		navBinding.btnReport.setVisibility(View.INVISIBLE);
		binding.lottieView.playAnimation();
		binding.claimButton.setOnClickListener(new ActionClickListener(this, 2));
		binding.lottieView.addAnimatorListener(new GiftFadeListener(this));
	}

	/**
	 * Fires at the end of the Lottie animation. With closeRequested false nothing happens;
	 * otherwise the animation fades to 0 over 300 ms and StepRunnable step 0 follows.
	 */
	static final class GiftFadeListener extends AnimatorListenerAdapter {

		final GiftDialog dialog;

		GiftFadeListener(GiftDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			GiftDialog dialog = this.dialog;
			if (dialog.closeRequested) {
				dialog.binding.lottieView.animate().alpha(0f).setDuration(300).withEndAction(new StepRunnable(this, 0)).start();
			}
		}

		
	}
}
