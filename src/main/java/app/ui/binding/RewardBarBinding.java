/*
 * Binds a header bar whose root is a LinearLayoutCompat holding back, report and settings controls
 * plus gold and level displays. The static bind method looks up each child by resource id in a
 * fixed order and stops at the first one it cannot find. When every lookup succeeds, it builds the
 * binding through the constructor. The constructor itself only stores references, so it can also
 * be given views found some other way.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnovel.fourpictures.R;

public final class RewardBarBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat backButton;

  @NonNull
  public final AppCompatImageView btnReport;

  @NonNull
  public final AppCompatImageView btnSettingsPause;

  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final AppCompatImageView imgGoldIcon;

  @NonNull
  public final RelativeLayout rltyBuyGold;

  @NonNull
  public final RelativeLayout rltyLevel;

  @NonNull
  public final AppCompatTextView txtGold;

  @NonNull
  public final AppCompatTextView txtLevel;

  @NonNull
  public final AppCompatTextView titleText;

  public RewardBarBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat backButton,
      @NonNull AppCompatImageView btnReport, @NonNull AppCompatImageView btnSettingsPause,
      @NonNull RelativeLayout cardView, @NonNull AppCompatImageView imgGoldIcon,
      @NonNull RelativeLayout rltyBuyGold, @NonNull RelativeLayout rltyLevel,
      @NonNull AppCompatTextView txtGold, @NonNull AppCompatTextView txtLevel,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnReport = btnReport;
    this.btnSettingsPause = btnSettingsPause;
    this.cardView = cardView;
    this.imgGoldIcon = imgGoldIcon;
    this.rltyBuyGold = rltyBuyGold;
    this.rltyLevel = rltyLevel;
    this.txtGold = txtGold;
    this.txtLevel = txtLevel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * bind requires rootView to be a LinearLayoutCompat, because the final cast throws
   * ClassCastException otherwise. Every listed id must also resolve under it to a view of the
   * declared type.
   */
  @NonNull
  public static RewardBarBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    // The labelled block acts as the single failure exit: each null lookup breaks out of it, skips
    // the constructor call and falls through to the exception below.
    missingId: {
      id = R.id.btn_Back;
      LinearLayoutCompat backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_Report;
      AppCompatImageView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_SettingsPause;
      AppCompatImageView btnSettingsPause = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsPause == null) {
        break missingId;
      }

      id = R.id.card_view;
      RelativeLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_GoldIcon;
      AppCompatImageView imgGoldIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoldIcon == null) {
        break missingId;
      }

      id = R.id.rlty_BuyGold;
      RelativeLayout rltyBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (rltyBuyGold == null) {
        break missingId;
      }

      id = R.id.rlty_Level;
      RelativeLayout rltyLevel = ViewBindings.findChildViewById(rootView, id);
      if (rltyLevel == null) {
        break missingId;
      }

      id = R.id.txt_Gold;
      AppCompatTextView txtGold = ViewBindings.findChildViewById(rootView, id);
      if (txtGold == null) {
        break missingId;
      }

      // Required to be present, but not kept in the binding.
      id = R.id.txt_GoldPlus;
      AppCompatTextView txtGoldPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtGoldPlus == null) {
        break missingId;
      }

      id = R.id.txt_Level;
      AppCompatTextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_Title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed, and ten of the found views go into the
      // binding alongside the root.
      return new RewardBarBinding((LinearLayoutCompat) rootView, backButton, btnReport,
          btnSettingsPause, cardView, imgGoldIcon, rltyBuyGold, rltyLevel, txtGold, txtLevel,
          titleText);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // absent view. For example, if rlty_Level were absent, the earlier lookups succeed, id still
    // holds R.id.rlty_Level at the break, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
