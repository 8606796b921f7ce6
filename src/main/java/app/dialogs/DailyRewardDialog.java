/*
 * Builds a dialog of seven day cards inside the Home activity, marks the cards before the current
 * day as collected and the current one as today, and offers a rewarded ad that doubles the day's
 * amount. onCreateView resolves every required child view into a DailyRewardBinding and fails fast
 * with the missing view's resource name. onViewCreated then reads the day index from home.app,
 * styles the cards through setRewardState, fills the gold counter and starts loading an ad.
 * loadRewardAd, showRewardAd and setButtonsVisibility share rewardedAd, showAdWhenLoaded and
 * rewardEarned: a load hides the watch button behind a progress bar, and a finished load either
 * shows the ad at once or re-enables the button. Closing an ad after a reward doubles rewardAmount
 * and the text on today's card, while onDestroyView clears the bindings that later button toggling
 * depends on.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.Home;
import com.valnovel.fourpictures.R;

import app.base.BaseDialogFragment;
import app.ui.binding.DailyRewardBinding;
import app.ui.binding.RewardBarBinding;

/**
 * Fields are public and shared between the lifecycle methods and the ad callbacks; within this
 * class rewardAmount changes only in onViewCreated and when a rewarded ad is closed after a
 * reward.
 */
public class DailyRewardDialog extends BaseDialogFragment {
    /**
     * Holds every view of the inflated layout; it is set only when all lookups in onCreateView
     * succeed and reset to null in onDestroyView, so code that runs after the view is gone sees
     * null.
     */
    public DailyRewardBinding binding;
    /**
     * Binding for the included bar found under R.id.navigation, with the same lifetime as binding.
     */
    public RewardBarBinding navigationBinding;
    /**
     * Last loaded ad, or null when none is loaded, after a failed load, or once the shown ad is
     * closed; showRewardAd checks it to choose between showing and loading.
     */
    public RewardedAd rewardedAd;
    /**
     * Hosting activity, cast in onViewCreated; it supplies the day index, the gold total, strings,
     * resources and the context for loading and showing ads.
     */
    public Home home;
    /**
     * Reward text of today's card, captured by setRewardState and animated and rewritten by the
     * dismiss callback in showRewardAd.
     */
    public AppCompatTextView rewardText;
    /**
     * Reward image of today's card, captured together with rewardText.
     */
    public AppCompatImageView rewardImage;
    public int passCount = 0;
    public int countedGold = 0;
    /**
     * Amount for today's card: 35 by default, 70 for indexes 2 and 5, 150 for index 6, doubled
     * after an earned rewarded ad.
     */
    public int rewardAmount = 35;
    /**
     * When true, a successful load shows the ad right away instead of re-enabling the watch
     * button; within this class it is only read, so it stays false unless set from outside.
     */
    public boolean showAdWhenLoaded = false;
    /**
     * Raised by the earned-reward listener passed to RewardedAd.show and read when the ad is
     * closed.
     */
    public boolean rewardEarned = false;
    /**
     * Read at the start of onResume; within this class it is only read.
     */
    public boolean dismissOnResume = false;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_dailyreward, container, false);
        // missingId is moved forward before each lookup so that, when a lookup returns null and
        // the block is left, it names the view that failed; it starts at btn_Ok, the first one
        // checked.
        int missingId = R.id.btn_Ok;
        // Binds every child view and stops at the first one that is missing
        bindViews:
        {
            ExtendedFloatingActionButton okButton = ViewBindings.findChildViewById(view, R.id.btn_Ok);
            if (okButton == null) {
                break bindViews;
            }
            missingId = R.id.btn_WatchAds;
            ExtendedFloatingActionButton watchAdsButton = ViewBindings.findChildViewById(view, R.id.btn_WatchAds);
            if (watchAdsButton == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward1;
            RelativeLayout cardReward1 = ViewBindings.findChildViewById(view, R.id.card_Reward1);
            if (cardReward1 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward1Footer;
            RelativeLayout cardReward1Footer = ViewBindings.findChildViewById(view, R.id.card_Reward1Footer);
            if (cardReward1Footer == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward2;
            RelativeLayout cardReward2 = ViewBindings.findChildViewById(view, R.id.card_Reward2);
            if (cardReward2 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward2Footer;
            RelativeLayout cardReward2Footer = ViewBindings.findChildViewById(view, R.id.card_Reward2Footer);
            if (cardReward2Footer == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward3;
            RelativeLayout cardReward3 = ViewBindings.findChildViewById(view, R.id.card_Reward3);
            if (cardReward3 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward3Footer;
            RelativeLayout cardReward3Footer = ViewBindings.findChildViewById(view, R.id.card_Reward3Footer);
            if (cardReward3Footer == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward4;
            RelativeLayout cardReward4 = ViewBindings.findChildViewById(view, R.id.card_Reward4);
            if (cardReward4 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward4Footer;
            RelativeLayout cardReward4Footer = ViewBindings.findChildViewById(view, R.id.card_Reward4Footer);
            if (cardReward4Footer == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward5;
            RelativeLayout cardReward5 = ViewBindings.findChildViewById(view, R.id.card_Reward5);
            if (cardReward5 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward5Footer;
            RelativeLayout cardReward5Footer = ViewBindings.findChildViewById(view, R.id.card_Reward5Footer);
            if (cardReward5Footer == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward6;
            RelativeLayout cardReward6 = ViewBindings.findChildViewById(view, R.id.card_Reward6);
            if (cardReward6 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward6Footer;
            RelativeLayout cardReward6Footer = ViewBindings.findChildViewById(view, R.id.card_Reward6Footer);
            if (cardReward6Footer == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward7;
            RelativeLayout cardReward7 = ViewBindings.findChildViewById(view, R.id.card_Reward7);
            if (cardReward7 == null) {
                break bindViews;
            }
            missingId = R.id.card_Reward7Footer;
            RelativeLayout cardReward7Footer = ViewBindings.findChildViewById(view, R.id.card_Reward7Footer);
            if (cardReward7Footer == null) {
                break bindViews;
            }
            // The inflated root itself must be a ConstraintLayout; the cast throws
            // ClassCastException otherwise, before any guideline is checked.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.cizgi_Horizontal1;
            // Guidelines, roundedImageView and txt_dialogTittle are only checked for presence and
            // are not kept in the binding.
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Horizontal1) == null) {
                break bindViews;
            }
            missingId = R.id.cizgi_Horizontal2;
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Horizontal2) == null) {
                break bindViews;
            }
            missingId = R.id.cizgi_Horizontal4;
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Horizontal4) == null) {
                break bindViews;
            }
            missingId = R.id.cizgi_Vertical1;
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Vertical1) == null) {
                break bindViews;
            }
            missingId = R.id.cizgi_Vertical2;
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Vertical2) == null) {
                break bindViews;
            }
            missingId = R.id.cizgi_Vertical3;
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Vertical3) == null) {
                break bindViews;
            }
            missingId = R.id.cizgi_Vertical4;
            if (ViewBindings.<Guideline>findChildViewById(view, R.id.cizgi_Vertical4) == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward1;
            AppCompatImageView imgReward1 = ViewBindings.findChildViewById(view, R.id.img_Reward1);
            if (imgReward1 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward1Check;
            AppCompatImageView imgReward1Check = ViewBindings.findChildViewById(view, R.id.img_Reward1Check);
            if (imgReward1Check == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward2;
            AppCompatImageView imgReward2 = ViewBindings.findChildViewById(view, R.id.img_Reward2);
            if (imgReward2 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward2Check;
            AppCompatImageView imgReward2Check = ViewBindings.findChildViewById(view, R.id.img_Reward2Check);
            if (imgReward2Check == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward3;
            AppCompatImageView imgReward3 = ViewBindings.findChildViewById(view, R.id.img_Reward3);
            if (imgReward3 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward3Check;
            AppCompatImageView imgReward3Check = ViewBindings.findChildViewById(view, R.id.img_Reward3Check);
            if (imgReward3Check == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward4;
            AppCompatImageView imgReward4 = ViewBindings.findChildViewById(view, R.id.img_Reward4);
            if (imgReward4 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward4Check;
            AppCompatImageView imgReward4Check = ViewBindings.findChildViewById(view, R.id.img_Reward4Check);
            if (imgReward4Check == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward5;
            AppCompatImageView imgReward5 = ViewBindings.findChildViewById(view, R.id.img_Reward5);
            if (imgReward5 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward5Check;
            AppCompatImageView imgReward5Check = ViewBindings.findChildViewById(view, R.id.img_Reward5Check);
            if (imgReward5Check == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward6;
            AppCompatImageView imgReward6 = ViewBindings.findChildViewById(view, R.id.img_Reward6);
            if (imgReward6 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward6Check;
            AppCompatImageView imgReward6Check = ViewBindings.findChildViewById(view, R.id.img_Reward6Check);
            if (imgReward6Check == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward7;
            AppCompatImageView imgReward7 = ViewBindings.findChildViewById(view, R.id.img_Reward7);
            if (imgReward7 == null) {
                break bindViews;
            }
            missingId = R.id.img_Reward7Box;
            AppCompatImageView imgReward7Box = ViewBindings.findChildViewById(view, R.id.img_Reward7Box);
            if (imgReward7Box == null) {
                break bindViews;
            }
            missingId = R.id.navigation;
            View navigationView = ViewBindings.findChildViewById(view, R.id.navigation);
            if (navigationView == null) {
                break bindViews;
            }
            // The included bar gets its own binding built from its root view; it is stored both
            // inside binding and in navigationBinding.
            RewardBarBinding navigation = RewardBarBinding.bind(navigationView);
            missingId = R.id.prgs_AdsLoading;
            ProgressBar adsLoadingProgress = ViewBindings.findChildViewById(view, R.id.prgs_AdsLoading);
            if (adsLoadingProgress == null) {
                break bindViews;
            }
            missingId = R.id.roundedImageView;
            if (ViewBindings.<ShapeableImageView>findChildViewById(view, R.id.roundedImageView) == null) {
                break bindViews;
            }
            missingId = R.id.shuttle;
            AppCompatImageView shuttle = ViewBindings.findChildViewById(view, R.id.shuttle);
            if (shuttle == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day1;
            AppCompatTextView txtDay1 = ViewBindings.findChildViewById(view, R.id.txt_Day1);
            if (txtDay1 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day2;
            AppCompatTextView txtDay2 = ViewBindings.findChildViewById(view, R.id.txt_Day2);
            if (txtDay2 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day3;
            AppCompatTextView txtDay3 = ViewBindings.findChildViewById(view, R.id.txt_Day3);
            if (txtDay3 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day4;
            AppCompatTextView txtDay4 = ViewBindings.findChildViewById(view, R.id.txt_Day4);
            if (txtDay4 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day5;
            AppCompatTextView txtDay5 = ViewBindings.findChildViewById(view, R.id.txt_Day5);
            if (txtDay5 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day6;
            AppCompatTextView txtDay6 = ViewBindings.findChildViewById(view, R.id.txt_Day6);
            if (txtDay6 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Day7;
            AppCompatTextView txtDay7 = ViewBindings.findChildViewById(view, R.id.txt_Day7);
            if (txtDay7 == null) {
                break bindViews;
            }
            missingId = R.id.txt_dialogTittle;
            if (ViewBindings.<AppCompatTextView>findChildViewById(view, R.id.txt_dialogTittle) == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward1;
            AppCompatTextView txtReward1 = ViewBindings.findChildViewById(view, R.id.txt_Reward1);
            if (txtReward1 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward2;
            AppCompatTextView txtReward2 = ViewBindings.findChildViewById(view, R.id.txt_Reward2);
            if (txtReward2 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward3;
            AppCompatTextView txtReward3 = ViewBindings.findChildViewById(view, R.id.txt_Reward3);
            if (txtReward3 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward4;
            AppCompatTextView txtReward4 = ViewBindings.findChildViewById(view, R.id.txt_Reward4);
            if (txtReward4 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward5;
            AppCompatTextView txtReward5 = ViewBindings.findChildViewById(view, R.id.txt_Reward5);
            if (txtReward5 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward6;
            AppCompatTextView txtReward6 = ViewBindings.findChildViewById(view, R.id.txt_Reward6);
            if (txtReward6 == null) {
                break bindViews;
            }
            missingId = R.id.txt_Reward7;
            AppCompatTextView txtReward7 = ViewBindings.findChildViewById(view, R.id.txt_Reward7);
            if (txtReward7 == null) {
                break bindViews;
            }
            // Arguments follow the binding constructor's order; root is passed twice, as the root
            // and again in the position after cardReward7Footer.
            binding = new DailyRewardBinding(root, okButton, watchAdsButton,
                    cardReward1, cardReward1Footer, cardReward2, cardReward2Footer,
                    cardReward3, cardReward3Footer, cardReward4, cardReward4Footer,
                    cardReward5, cardReward5Footer, cardReward6, cardReward6Footer,
                    cardReward7, cardReward7Footer, root, imgReward1,
                    imgReward1Check, imgReward2, imgReward2Check, imgReward3, imgReward3Check,
                    imgReward4, imgReward4Check, imgReward5, imgReward5Check, imgReward6,
                    imgReward6Check, imgReward7, imgReward7Box, navigation, adsLoadingProgress, shuttle,
                    txtDay1, txtDay2, txtDay3, txtDay4, txtDay5,
                    txtDay6, txtDay7, txtReward1, txtReward2, txtReward3,
                    txtReward4, txtReward5, txtReward6, txtReward7);
            navigationBinding = navigation;
            // Only the success path returns; any break skips this and falls through to the throw
            // below.
            return root;
        }
        // Reached only through a break, so missingId holds the last id assigned; for example, if
        // img_Reward3 is absent, its resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared after the superclass teardown; a later setButtonsVisibility call
        // then hits a null binding, which that method catches and records instead of crashing.
        binding = null;
        navigationBinding = null;
    }

    @Override
    public final void onResume() {
        // dismiss() runs before super.onResume(), so while the flag is set the dialog closes as
        // soon as it is resumed.
        if (dismissOnResume) {
            dismiss();
        }
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() must be a Home; a dialog hosted elsewhere fails here with
        // ClassCastException, and every later step relies on home.
        home = (Home) getActivity();
        // dailyRewardsCount is a zero-based index: 0 is the first card and 6 is the seventh. Earlier
        // cards are drawn as completed and the card at the index as today. Values outside 0–6 mark
        // no card and leave rewardText null.
        final int dailyRewardDay = home.app.dailyRewardsCount;
        // Each branch styles all earlier cards as collected and the card at the index as today.
        // Example: index 3 gives cards 1 to 3 the check mark, card 4 the today label, and keeps
        // rewardAmount at 35.
        if (dailyRewardDay == 0) {
            setRewardState(true, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
        } else if (dailyRewardDay == 1) {
            setRewardState(false, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
            setRewardState(true, binding.cardReward2, binding.cardReward2Footer, binding.imgReward2Check, binding.txtDay2, binding.txtReward2, binding.imgReward2);
        } else if (dailyRewardDay == 2) {
            // Index 2 and index 5 pay 70 instead of the default 35.
            rewardAmount = 70;
            setRewardState(false, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
            setRewardState(false, binding.cardReward2, binding.cardReward2Footer, binding.imgReward2Check, binding.txtDay2, binding.txtReward2, binding.imgReward2);
            setRewardState(true, binding.cardReward3, binding.cardReward3Footer, binding.imgReward3Check, binding.txtDay3, binding.txtReward3, binding.imgReward3);
        } else if (dailyRewardDay == 3) {
            setRewardState(false, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
            setRewardState(false, binding.cardReward2, binding.cardReward2Footer, binding.imgReward2Check, binding.txtDay2, binding.txtReward2, binding.imgReward2);
            setRewardState(false, binding.cardReward3, binding.cardReward3Footer, binding.imgReward3Check, binding.txtDay3, binding.txtReward3, binding.imgReward3);
            setRewardState(true, binding.cardReward4, binding.cardReward4Footer, binding.imgReward4Check, binding.txtDay4, binding.txtReward4, binding.imgReward4);
        } else if (dailyRewardDay == 4) {
            setRewardState(false, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
            setRewardState(false, binding.cardReward2, binding.cardReward2Footer, binding.imgReward2Check, binding.txtDay2, binding.txtReward2, binding.imgReward2);
            setRewardState(false, binding.cardReward3, binding.cardReward3Footer, binding.imgReward3Check, binding.txtDay3, binding.txtReward3, binding.imgReward3);
            setRewardState(false, binding.cardReward4, binding.cardReward4Footer, binding.imgReward4Check, binding.txtDay4, binding.txtReward4, binding.imgReward4);
            setRewardState(true, binding.cardReward5, binding.cardReward5Footer, binding.imgReward5Check, binding.txtDay5, binding.txtReward5, binding.imgReward5);
        } else if (dailyRewardDay == 5) {
            rewardAmount = 70;
            setRewardState(false, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
            setRewardState(false, binding.cardReward2, binding.cardReward2Footer, binding.imgReward2Check, binding.txtDay2, binding.txtReward2, binding.imgReward2);
            setRewardState(false, binding.cardReward3, binding.cardReward3Footer, binding.imgReward3Check, binding.txtDay3, binding.txtReward3, binding.imgReward3);
            setRewardState(false, binding.cardReward4, binding.cardReward4Footer, binding.imgReward4Check, binding.txtDay4, binding.txtReward4, binding.imgReward4);
            setRewardState(false, binding.cardReward5, binding.cardReward5Footer, binding.imgReward5Check, binding.txtDay5, binding.txtReward5, binding.imgReward5);
            setRewardState(true, binding.cardReward6, binding.cardReward6Footer, binding.imgReward6Check, binding.txtDay6, binding.txtReward6, binding.imgReward6);
        } else if (dailyRewardDay == 6) {
            // Index 6, the last card, pays 150; its box image fills the check-mark slot but is
            // passed only with isRewardDay true, so it never receives the check mark here.
            rewardAmount = 150;
            setRewardState(false, binding.cardReward1, binding.cardReward1Footer, binding.imgReward1Check, binding.txtDay1, binding.txtReward1, binding.imgReward1);
            setRewardState(false, binding.cardReward2, binding.cardReward2Footer, binding.imgReward2Check, binding.txtDay2, binding.txtReward2, binding.imgReward2);
            setRewardState(false, binding.cardReward3, binding.cardReward3Footer, binding.imgReward3Check, binding.txtDay3, binding.txtReward3, binding.imgReward3);
            setRewardState(false, binding.cardReward4, binding.cardReward4Footer, binding.imgReward4Check, binding.txtDay4, binding.txtReward4, binding.imgReward4);
            setRewardState(false, binding.cardReward5, binding.cardReward5Footer, binding.imgReward5Check, binding.txtDay5, binding.txtReward5, binding.imgReward5);
            setRewardState(false, binding.cardReward6, binding.cardReward6Footer, binding.imgReward6Check, binding.txtDay6, binding.txtReward6, binding.imgReward6);
            setRewardState(true, binding.cardReward7, binding.cardReward7Footer, binding.imgReward7Box, binding.txtDay7, binding.txtReward7, binding.imgReward7);
        }
        // The shared bar is reused with its pause, title and back controls hidden; only its gold
        // counter is filled in below.
        navigationBinding.btnSettingsPause.setVisibility(View.INVISIBLE);
        navigationBinding.titleText.setVisibility(View.INVISIBLE);
        navigationBinding.backButton.setVisibility(View.INVISIBLE);

        // The gold total is read once when the view is created; nothing in this class refreshes it
        // after an ad.
        navigationBinding.txtGold.setText(String.valueOf(home.app.getGold()));

        // Both buttons use one listener class, told apart by the second argument: 0 for btnOk and
        // 1 for btnWatchAds, each holding a reference to this dialog.
        binding.btnOk.setOnClickListener(new RewardButtonListener(this, 0));
        binding.btnWatchAds.setOnClickListener(new RewardButtonListener(this, 1));
        // Loading starts as soon as the cards are styled, so the watch button stays hidden behind
        // the progress bar until the first load finishes.
        loadRewardAd();
    }

    // views: card, card footer, check mark image, day text, reward text, reward image
    public final void setRewardState(boolean isRewardDay, View... views) {
        // Today's card uses one colour and collected cards another; the chosen colour goes to the
        // day text, the card border and the footer fill.
        String color;
        if (isRewardDay) {
            ((AppCompatTextView) views[3]).setText(home.getString(R.string.daily_reward_window_today));
            // Only the today card stores its views; if several cards were passed with true, the
            // last call would win.
            rewardText = (AppCompatTextView) views[4];
            rewardImage = (AppCompatImageView) views[5];
            color = "#0288D1";
        } else {
            ((AppCompatImageView) views[2]).setImageResource(R.drawable.daily_reward_check_mark);
            color = "#7EBE22";
        }
        ((AppCompatTextView) views[3]).setTextColor(Color.parseColor(color));
        ((AppCompatTextView) views[4]).setTextColor(Color.WHITE);
        ((GradientDrawable) views[0].getBackground().mutate()).setStroke(home.getResources().getDimensionPixelSize(R.dimen._3sdp), Color.parseColor(color));
        ((GradientDrawable) views[1].getBackground().mutate()).setColor(Color.parseColor(color));
    }

    public final void showRewardAd() {
        // With a loaded ad it is shown now; without one a new load starts, which shows the ad on
        // arrival only if showAdWhenLoaded is set and otherwise re-enables the watch button.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A RewardedAd is shown once, so the reference is dropped; the watch button
                    // and the progress bar are both hidden afterwards.
                    rewardedAd = null;
                    setButtonsVisibility(View.INVISIBLE, View.INVISIBLE);
                    // Only an earned reward doubles the amount; the text is set from rewardAmount
                    // * 2 before the field doubles, so both end equal. Example: on index 6 the
                    // text shows 300 and rewardAmount becomes 300, while closing without a reward
                    // leaves 150.
                    if (rewardEarned) {
                        rewardText.startAnimation(AnimationUtils.loadAnimation(home, R.anim.extra_gold));
                        rewardText.setText(String.valueOf(rewardAmount * 2));
                        rewardAmount *= 2;
                    }
                }
            });
            // The listener only raises the flag; the payout is applied in
            // onAdDismissedFullScreenContent once the ad is closed.
            rewardedAd.show(home, rewardItem -> rewardEarned = true);
        } else {
            loadRewardAd();
        }
    }

    public final void loadRewardAd() {
        // The watch button is hidden and disabled and the progress bar shown until one of the load
        // callbacks below changes them.
        setButtonsVisibility(View.INVISIBLE, View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; loading is asynchronous and reports back
        // through the callbacks below.
        RewardedAd.load(home, home.getString(R.string.rewardedInDailyReward), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // The qualified this is needed because the callback parameter shadows the field of
                // the same name.
                DailyRewardDialog.this.rewardedAd = rewardedAd;
                // With showAdWhenLoaded set, both controls stay hidden and the ad is shown at
                // once; showRewardAd finds rewardedAd non-null and does not load again.
                if (showAdWhenLoaded) {
                    setButtonsVisibility(View.INVISIBLE, View.INVISIBLE);
                    showRewardAd();
                } else {
                    setButtonsVisibility(View.VISIBLE, View.INVISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failure clears any earlier ad and re-enables the watch button instead of
                // leaving the progress bar showing.
                rewardedAd = null;
                setButtonsVisibility(View.VISIBLE, View.INVISIBLE);
            }
        });
    }

    /**
     * The first argument sets the watch button's visibility, the second the progress bar's.
     */
    public final void setButtonsVisibility(int showButton, int showProgressBar) {
        try {
            binding.prgsAdsLoading.setVisibility(showProgressBar);
            binding.btnWatchAds.setVisibility(showButton);
            // Only INVISIBLE disables the button; VISIBLE or GONE leave it enabled.
            binding.btnWatchAds.setEnabled(showButton != View.INVISIBLE);
        } catch (Exception e) {
            // Any failure, such as a null binding after onDestroyView, is recorded to Crashlytics
            // and not rethrown, so callbacks that run after the view is gone do not crash the app.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
