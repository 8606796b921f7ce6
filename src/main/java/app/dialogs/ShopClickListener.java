/*
 * Click handler for the shop's buttons that branches on the action code fixed at construction.
 * Code 0 closes the dialog when purchases are enabled and it is resumed, and 1 asks for a rewarded
 * ad. Codes 2 to 4 start purchase flows for the gold packs, and any other code handles the ads
 * remover.
 */
package app.dialogs;

import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.fourpictures.R;

public final class ShopClickListener implements View.OnClickListener {

	public final int action;
	public final ShopDialogFragment dialog;

	public ShopClickListener(ShopDialogFragment dialog, int action) {
		this.action = action;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		int code = this.action;
		boolean found = true;
		ShopDialogFragment dialog = this.dialog;
		switch(code) {
			case 0:
			if (dialog.purchasesEnabled && dialog.isResumed()) {
				dialog.dismiss();
			}
			break;
			case 1:
			dialog.home.playSound(R.raw.button_click);
			dialog.adLoadRequested = true;
			dialog.showRewardedAd();
			break;
			case 2:
			dialog.home.playSound(R.raw.button_click);
			dialog.launchPurchaseFlow("100_gold");
			break;
			case 3:
			dialog.home.playSound(R.raw.button_click);
			dialog.launchPurchaseFlow("525_gold");
			break;
			case 4:
			dialog.home.playSound(R.raw.button_click);
			dialog.launchPurchaseFlow("1100_gold");
			break;
			default:
			dialog.home.playSound(R.raw.button_click);
			found = false;
			// reuse an existing ad-remover purchase before starting a new one
			try {
				for (Purchase purchase : dialog.purchases) {
					// A purchaseState of 4 maps to 2 and is skipped. Any other value, including a
					// missing key read as 1, maps to 1 and counts.
					int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
					if (state == 1 && purchase.a().contains("ads_remover")) {
						dialog.grantPurchaseReward(purchase);
						found = true;
						break;
					}
				}
			} catch (Exception e) {
				FirebaseCrashlytics.getInstance().recordException(e);
			}
			if (!found) {
				dialog.launchPurchaseFlow("ads_remover");
			}
			break;
		}
	}
}
