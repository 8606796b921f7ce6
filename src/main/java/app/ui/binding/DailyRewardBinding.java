/*
 * Keeps the daily reward dialog's views in final fields that its constructor fills once, so code
 * showing the dialog reaches each view without looking it up. Fields and constructor parameters
 * follow the same order, and each assignment copies one parameter into the field of the same name.
 * Nothing is checked, since the @NonNull marks are only annotations. The nested navigation binding
 * is held whole rather than having its views copied out.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the views of the daily reward dialog: the seven day cards with their footers, images,
 * check marks, day and reward texts, the two buttons, the ad progress bar, the coin that flies to
 * the top bar (rewardOverlay) and the top bar's binding. The root is passed twice, as rootView and
 * as rootLayout, the layout the coin moves in. getRoot returns rootView.
 */
public final class DailyRewardBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers can work with its constraints without a cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both buttons are extended floating action buttons; their click handling is attached by the
   * code that owns this binding.
   */
  @NonNull
  public final ExtendedFloatingActionButton btnOk;

  @NonNull
  public final ExtendedFloatingActionButton btnWatchAds;

  /**
   * The seven cards are numbered by day, 1 to 7; there is no array, so code that picks a card by
   * day number has to map the number to these fields by hand.
   */
  @NonNull
  public final RelativeLayout cardReward1;

  /**
   * Each footer is its own field, separate from its card's view.
   */
  @NonNull
  public final RelativeLayout cardReward1Footer;

  @NonNull
  public final RelativeLayout cardReward2;

  @NonNull
  public final RelativeLayout cardReward2Footer;

  @NonNull
  public final RelativeLayout cardReward3;

  @NonNull
  public final RelativeLayout cardReward3Footer;

  @NonNull
  public final RelativeLayout cardReward4;

  @NonNull
  public final RelativeLayout cardReward4Footer;

  @NonNull
  public final RelativeLayout cardReward5;

  @NonNull
  public final RelativeLayout cardReward5Footer;

  @NonNull
  public final RelativeLayout cardReward6;

  @NonNull
  public final RelativeLayout cardReward6Footer;

  @NonNull
  public final RelativeLayout cardReward7;

  @NonNull
  public final RelativeLayout cardReward7Footer;

  /**
   * The layout the flying coin is positioned in; as it is the same view as rootView, the coin's
   * coordinates are relative to the dialog's root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imgReward1;

  /**
   * Check marks exist for days 1 to 6 only.
   */
  @NonNull
  public final AppCompatImageView imgReward1Check;

  @NonNull
  public final AppCompatImageView imgReward2;

  @NonNull
  public final AppCompatImageView imgReward2Check;

  @NonNull
  public final AppCompatImageView imgReward3;

  @NonNull
  public final AppCompatImageView imgReward3Check;

  @NonNull
  public final AppCompatImageView imgReward4;

  @NonNull
  public final AppCompatImageView imgReward4Check;

  @NonNull
  public final AppCompatImageView imgReward5;

  @NonNull
  public final AppCompatImageView imgReward5Check;

  @NonNull
  public final AppCompatImageView imgReward6;

  @NonNull
  public final AppCompatImageView imgReward6Check;

  @NonNull
  public final AppCompatImageView imgReward7;

  /**
   * Day 7's extra image is a box, not a check mark, so a loop over check marks has to stop at day
   * 6.
   */
  @NonNull
  public final AppCompatImageView imgReward7Box;

  /**
   * Binding of the included top bar; its views are reached through this field's own fields, not
   * through this class.
   */
  @NonNull
  public final RewardBarBinding navigation;

  /**
   * Progress bar for ad loading; this class never shows or hides it.
   */
  @NonNull
  public final ProgressBar prgsAdsLoading;

  /**
   * The coin image moved by the reward flight; it is a single view, so only one flight at a time
   * can use it.
   */
  @NonNull
  public final AppCompatImageView rewardOverlay;

  /**
   * Day labels, txtDay1 to txtDay7, one for each card in day order.
   */
  @NonNull
  public final AppCompatTextView txtDay1;

  @NonNull
  public final AppCompatTextView txtDay2;

  @NonNull
  public final AppCompatTextView txtDay3;

  @NonNull
  public final AppCompatTextView txtDay4;

  @NonNull
  public final AppCompatTextView txtDay5;

  @NonNull
  public final AppCompatTextView txtDay6;

  @NonNull
  public final AppCompatTextView txtDay7;

  /**
   * Reward texts for the same seven days; txtRewardN goes with cardRewardN and txtDayN.
   */
  @NonNull
  public final AppCompatTextView txtReward1;

  @NonNull
  public final AppCompatTextView txtReward2;

  @NonNull
  public final AppCompatTextView txtReward3;

  @NonNull
  public final AppCompatTextView txtReward4;

  @NonNull
  public final AppCompatTextView txtReward5;

  @NonNull
  public final AppCompatTextView txtReward6;

  @NonNull
  public final AppCompatTextView txtReward7;

  /**
   * Most arguments share a type with their neighbours and bind only by position: each card comes
   * before its footer, each image before its check mark, and day 7 has a box image instead of a
   * check mark. A swap compiles but shows the day in the wrong card.
   */
  public DailyRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnOk,
      @NonNull ExtendedFloatingActionButton btnWatchAds, @NonNull RelativeLayout cardReward1,
      @NonNull RelativeLayout cardReward1Footer, @NonNull RelativeLayout cardReward2,
      @NonNull RelativeLayout cardReward2Footer, @NonNull RelativeLayout cardReward3,
      @NonNull RelativeLayout cardReward3Footer, @NonNull RelativeLayout cardReward4,
      @NonNull RelativeLayout cardReward4Footer, @NonNull RelativeLayout cardReward5,
      @NonNull RelativeLayout cardReward5Footer, @NonNull RelativeLayout cardReward6,
      @NonNull RelativeLayout cardReward6Footer, @NonNull RelativeLayout cardReward7,
      @NonNull RelativeLayout cardReward7Footer, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imgReward1, @NonNull AppCompatImageView imgReward1Check,
      @NonNull AppCompatImageView imgReward2, @NonNull AppCompatImageView imgReward2Check,
      @NonNull AppCompatImageView imgReward3, @NonNull AppCompatImageView imgReward3Check,
      @NonNull AppCompatImageView imgReward4, @NonNull AppCompatImageView imgReward4Check,
      @NonNull AppCompatImageView imgReward5, @NonNull AppCompatImageView imgReward5Check,
      @NonNull AppCompatImageView imgReward6, @NonNull AppCompatImageView imgReward6Check,
      @NonNull AppCompatImageView imgReward7, @NonNull AppCompatImageView imgReward7Box,
      @NonNull RewardBarBinding navigation, @NonNull ProgressBar prgsAdsLoading,
      @NonNull AppCompatImageView rewardOverlay, @NonNull AppCompatTextView txtDay1,
      @NonNull AppCompatTextView txtDay2, @NonNull AppCompatTextView txtDay3,
      @NonNull AppCompatTextView txtDay4, @NonNull AppCompatTextView txtDay5,
      @NonNull AppCompatTextView txtDay6, @NonNull AppCompatTextView txtDay7,
      @NonNull AppCompatTextView txtReward1, @NonNull AppCompatTextView txtReward2,
      @NonNull AppCompatTextView txtReward3, @NonNull AppCompatTextView txtReward4,
      @NonNull AppCompatTextView txtReward5, @NonNull AppCompatTextView txtReward6,
      @NonNull AppCompatTextView txtReward7) {
    // The assignments follow the parameter order; because neighbours share types, pairing each
    // parameter with the field of the same name is what keeps a mix-up visible here.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnWatchAds = btnWatchAds;
    this.cardReward1 = cardReward1;
    this.cardReward1Footer = cardReward1Footer;
    this.cardReward2 = cardReward2;
    this.cardReward2Footer = cardReward2Footer;
    this.cardReward3 = cardReward3;
    this.cardReward3Footer = cardReward3Footer;
    this.cardReward4 = cardReward4;
    this.cardReward4Footer = cardReward4Footer;
    this.cardReward5 = cardReward5;
    this.cardReward5Footer = cardReward5Footer;
    this.cardReward6 = cardReward6;
    this.cardReward6Footer = cardReward6Footer;
    this.cardReward7 = cardReward7;
    this.cardReward7Footer = cardReward7Footer;
    // rootLayout receives the same object as rootView when the caller passes the root twice.
    this.rootLayout = rootLayout;
    this.imgReward1 = imgReward1;
    this.imgReward1Check = imgReward1Check;
    this.imgReward2 = imgReward2;
    this.imgReward2Check = imgReward2Check;
    this.imgReward3 = imgReward3;
    this.imgReward3Check = imgReward3Check;
    this.imgReward4 = imgReward4;
    this.imgReward4Check = imgReward4Check;
    this.imgReward5 = imgReward5;
    this.imgReward5Check = imgReward5Check;
    this.imgReward6 = imgReward6;
    this.imgReward6Check = imgReward6Check;
    this.imgReward7 = imgReward7;
    this.imgReward7Box = imgReward7Box;
    // The nested binding is stored as given, already built by its own constructor.
    this.navigation = navigation;
    this.prgsAdsLoading = prgsAdsLoading;
    this.rewardOverlay = rewardOverlay;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtDay5 = txtDay5;
    this.txtDay6 = txtDay6;
    this.txtDay7 = txtDay7;
    this.txtReward1 = txtReward1;
    this.txtReward2 = txtReward2;
    this.txtReward3 = txtReward3;
    this.txtReward4 = txtReward4;
    this.txtReward5 = txtReward5;
    this.txtReward6 = txtReward6;
    // After this line every field is set, and none can change, since all are final.
    this.txtReward7 = txtReward7;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returning rootView keeps getRoot tied to the dialog's root even if rootLayout were a
    // different view.
    return rootView;
  }
}
