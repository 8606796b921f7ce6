/*
 * Shows the level-complete screen. After onCreateView binds the layout, onViewCreated fills a
 * ten-level progress bar, plays a celebration animation, sizes the letter tiles from the screen
 * width and offers a rewarded ad for extra gold. The ad is cached on the host activity in
 * home.rewardedInLevelUp, so it outlives the dialog: loadRewardedAd fills that slot and
 * showRewardedAd uses it up. setButtonVisibility is the one place that switches the watch-ad
 * button and its spinner. onDestroyView clears game and both bindings, and ad callbacks that
 * arrive later have to cope with that.
 */
package app.dialogs;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialogFragment;
import app.game.GameFragment;
import app.game.SecondaryRewardedAdCallback;
import app.ui.binding.RewardBarBinding;
import app.ui.binding.ShopDialogBinding;

@SuppressWarnings({"FieldCanBeLocal", "unused", "InlinedApi"})
public final class LevelCompleteDialog extends BaseDialogFragment {

    // Binding for the included reward bar at the top, kept apart from binding so its buttons can
    // be hidden directly.
    public RewardBarBinding navigationBinding;
    public ShopDialogBinding binding;
    public GameFragment game;
    // The level just completed, counted from 1; it is set in onViewCreated as game.levelNumber +
    // 1.
    public int level = 0;
    public int gapPx = 0;
    public int letterTileWidth = 0;
    public int tileHeight = 0;
    public int runCount = 0;
    public int countedGold = 0;
    // Tells the load callback whether to show the ad as soon as it arrives or only to reveal the
    // button.
    public boolean showAdWhenLoaded = false;
    // Set by the rewarded ad's reward callback and read by getRewardAmount.
    public boolean bonusEnabled = false;
    public boolean dismissOnResume = false;

    public LevelCompleteDialog(GameFragment gameFragment) {
        this.game = gameFragment;
    }

    // Worked cases: with bonusEnabled and level 20, 20 % 10 is 0, so 90. With the bonus at level
    // 7, or with no bonus at level 20, the result is 30.
    public int getRewardAmount() {
        return bonusEnabled && level % 10 == 0 ? 90 : 30;
    }

    // Shrinks the progress bar horizontally to zero over 500 ms. RewardTextRunnable runs with mode
    // 1 when the animation starts and with mode 2 when it ends.
    public void animateOut() {
        binding.progressBar.animate().scaleX(0).setDuration(500)
                .withStartAction(new RewardTextRunnable(this, 1))
                .withEndAction(new RewardTextRunnable(this, 2)).start();
    }

    // Uses the cached ad if there is one, otherwise starts a load. Once the ad is dismissed, the
    // slot is cleared, the next ad is preloaded for the activity and the button and spinner are
    // hidden.
    public void showRewardedAd() {

        if (game.home.rewardedInLevelUp != null) {
            // The callbacks use home, because the dialog's view may be destroyed before they run.
            Home home = game.home;
            game.home.rewardedInLevelUp.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The slot is cleared before the reload so the ad that was just shown is never
                    // offered again.
                    home.rewardedInLevelUp = null;

                    AdRequest request = new AdRequest.Builder().build();
                    RewardedAd.load(home, home.getString(R.string.rewardedInLevelUp), request,
                            new SecondaryRewardedAdCallback(home));

                    // If the view has been destroyed by now, binding is null and
                    // setButtonVisibility catches and records the exception instead of crashing.
                    LevelCompleteDialog.this.setButtonVisibility(View.GONE, View.GONE);
                }
            });

            // Earning the reward only sets bonusEnabled, which raises getRewardAmount to 90 on a
            // tenth level.
            game.home.rewardedInLevelUp.show(game.home, rewardItem -> bonusEnabled = true);
        } else loadRewardedAd();
    }

    // While the request is in flight the button is hidden and the spinner shown. Each outcome
    // below ends by hiding the spinner.
    public void loadRewardedAd() {
        LevelCompleteDialog.this.setButtonVisibility(View.INVISIBLE, View.VISIBLE);

        AdRequest request = new AdRequest.Builder().build();
        Home home = game.home;
        RewardedAd.load(home, home.getString(R.string.rewardedInLevelUp), request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {

                home.rewardedInLevelUp = ad;
                // showAdWhenLoaded is set only by a button click. A load started from
                // onViewCreated just caches the ad and reveals the button. A dialog closed since
                // (game is null) only caches it.
                if (showAdWhenLoaded && game != null) {
                    LevelCompleteDialog.this.setButtonVisibility(View.GONE, View.GONE);
                    LevelCompleteDialog.this.showRewardedAd();
                } else LevelCompleteDialog.this.setButtonVisibility(View.VISIBLE, View.GONE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // On failure the slot is emptied and the button comes back, so the player can
                // press it again.
                home.rewardedInLevelUp = null;
                LevelCompleteDialog.this.setButtonVisibility(View.VISIBLE, View.GONE);
            }

        });
    }

    // The first argument is for the watch-ad button and the second for the loading spinner. Ad
    // callbacks can run after onDestroyView has nulled binding, so exceptions are recorded in
    // Crashlytics instead of being thrown.
    public void setButtonVisibility(int button, int loading) {
        try {
            binding.loadingBar.setVisibility(loading);
            binding.watchAdButton.setVisibility(button);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Looks up each required child in turn. id always holds the last ID tried, so if a lookup
    // fails, the exception at the end names the first view that was missing. Guidelines and some
    // views are only checked for presence. The root is returned only when every lookup succeeds.
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_level_complete, container, false);

        int id = R.id.btn_Next;
        ExtendedFloatingActionButton nextButton = ViewBindings.findChildViewById(view, id);

        if (nextButton != null) {
            id = R.id.btn_WatchAds;
            ExtendedFloatingActionButton watchAdButton = ViewBindings.findChildViewById(view, id);

            if (watchAdButton != null) {
                id = R.id.card_SpecialImage;
                MaterialCardView materialCardView = ViewBindings.findChildViewById(view, id);

                if (materialCardView != null) {
                    id = R.id.fbl_rightAnswer;
                    FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(view, id);

                    if (flexboxLayout != null) {
                        id = R.id.guideline;
                        Guideline guideline = ViewBindings.findChildViewById(view, id);

                        if (guideline != null) {
                            id = R.id.guideline2;
                            guideline = ViewBindings.findChildViewById(view, id);

                            if (guideline != null) {
                                id = R.id.img_EarnGoldIcon;
                                AppCompatImageView imageView = ViewBindings.findChildViewById(view, id);

                                if (imageView != null) {
                                    id = R.id.img_SpecialImage;
                                    ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, id);

                                    if (shapeableImageView != null) {
                                        id = R.id.lottieAnimationView;
                                        LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);

                                        if (lottieAnimationView != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            id = R.id.navigation;
                                            View viewById = ViewBindings.findChildViewById(view, id);

                                            if (viewById != null) {
                                                RewardBarBinding rewardBarBinding = RewardBarBinding.bind(viewById);
                                                id = R.id.prg_Indeterminate;
                                                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);

                                                if (progressBar != null) {
                                                    id = R.id.prg_Seviye;
                                                    ProgressBar levelProgressBar = ViewBindings.findChildViewById(view, id);

                                                    if (levelProgressBar != null) {
                                                        id = R.id.shuttle;
                                                        AppCompatImageView shuttle = ViewBindings.findChildViewById(view, id);

                                                        if (shuttle != null) {
                                                            id = R.id.txt_ExcellentTitle;
                                                            AppCompatTextView textView = ViewBindings.findChildViewById(view, id);

                                                            if (textView != null) {
                                                                id = R.id.txt_Progress;
                                                                AppCompatTextView progressText = ViewBindings.findChildViewById(view, id);

                                                                if (progressText != null) {
                                                                    binding = new ShopDialogBinding(constraintLayout, nextButton, watchAdButton,
                                                                            materialCardView, flexboxLayout, imageView, shapeableImageView, lottieAnimationView,
                                                                            constraintLayout, rewardBarBinding, progressBar, levelProgressBar, shuttle,
                                                                            textView, progressText);
                                                                    this.navigationBinding = rewardBarBinding;

                                                                    return constraintLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else id = R.id.navigation;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // game is cleared after super so late ad callbacks see a closed dialog; the bindings are
        // dropped with the view.
        game = null;
        binding = null;
        navigationBinding = null;
    }

    @Override
    public void onResume() {
        // Set when the coin transition ends. The dialog is dismissed before super.onResume runs.
        if (dismissOnResume) dismiss();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        level = game.levelNumber+1;

        // The position within the current block of ten, where a multiple of ten shows as full:
        // level 23 gives 3 and level 30 gives 10 rather than 0.
        binding.progressBar.setProgress(level % 10 == 0 ? 10 : level % 10);

        binding.progressText.setText(new StringBuilder().append(level % 10 == 0 ? 10 : level % 10).append("/10"));

        // On every tenth level the animation plays, with a listener for its end unless the
        // language is "tr", and the progress bar shrinks away through animateOut.
        if (level % 10 == 0) {
            if (game.home.app.language.toLowerCase().equals("tr"))
                binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
            else
                binding.animationView.addAnimatorListener(new RewardAnimationEndListener(this));
            binding.animationView.playAnimation();
            animateOut();

            if (game.home.rewardedInLevelUp != null) {
                // When an ad is already cached, the watch-ad button gets the extra_gold animation
                // to draw attention to it.
                binding.watchAdButton.startAnimation(AnimationUtils.loadAnimation(game.home, R.anim.extra_gold));
            }
        } else {
            binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
            binding.animationView.playAnimation();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        game.home.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        gapPx = (int) Math.floor(game.home.getResources().getDimension(R.dimen._2sdp));
        int padding = game.home.getResources().getDimensionPixelSize(R.dimen._4sdp);
        int margin = game.home.getResources().getDimensionPixelSize(R.dimen._20sdp);
        // Divides the width left after both margins among at least seven columns, then subtracts
        // the padding. For example, 1080 px wide with 60 px margins leaves 960; a five-letter word
        // still divides by 7, giving 137, and a 12 px padding leaves 125. The division is integer
        // division.
        letterTileWidth = (metrics.widthPixels - margin - margin) / Math.max(game.level.word.length(), 7) - padding;
        // Tiles are square.
        tileHeight = letterTileWidth;

        // Mode 0 is started only after gapPx, letterTileWidth and tileHeight have been set above,
        // and it runs off the main thread.
        new Thread(new RewardTextRunnable(this, 0)).start();

        // The ad is prepared only when secondEducation is set. Otherwise the button keeps
        // its layout visibility.
        if (game.home.app.secondEducation) {
            if (game.home.rewardedInLevelUp != null) {
                // A cached ad from an earlier dialog is offered at once, with no new load.
                setButtonVisibility(View.VISIBLE, View.GONE);
            } else {
                loadRewardedAd();
            }
        }

        // Hides the settings, level and report controls in the reward bar; only the gold total
        // stays on show.
        navigationBinding.btnSettingsPause.setVisibility(View.INVISIBLE);
        navigationBinding.rltyLevel.setVisibility(View.INVISIBLE);
        navigationBinding.btnReport.setVisibility(View.INVISIBLE);
        navigationBinding.txtGold.setText(String.valueOf(game.home.app.getGold()));

        // Position 0 to 9 within the block of ten. Positions 0 to 1 use the ribbon title, 2 to 7
        // the window title and 8 to 9 the second title. For example, level 11 gives 0 and level 19
        // gives 8.
        int levelIndex = (level - 1) % 10;
        binding.titleText.setText(game.home.getString(
                levelIndex <= 1 ? R.string.right_answer_ribbon :
                        levelIndex <= 7 ? R.string.right_answer_window_title : R.string.right_answer_second_title));

        // Both buttons share RewardClickListener and differ only by mode: 0 for next and 1 for
        // watching the ad.
        binding.nextButton.setOnClickListener(new RewardClickListener(this, 0));

        binding.watchAdButton.setText(level % 10 == 0 ? "+60" : "+30");
        binding.watchAdButton.setOnClickListener(new RewardClickListener(this, 1));
    }


}
