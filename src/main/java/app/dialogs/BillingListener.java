/*
 * Sends a consume or acknowledge result back to the shop dialog. Whichever callback fires, the
 * stored purchase's reward is granted through grantPurchaseReward when response.a equals 0. For
 * any other value nothing happens.
 */
package app.dialogs;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import billing.ResponseListener;

public final class BillingListener implements ResponseListener {

	public final Purchase purchase;
	public final ShopDialogFragment dialog;

	public BillingListener(ShopDialogFragment dialog, Purchase purchase) {
		this.dialog = dialog;
		this.purchase = purchase;
	}
	
	@Override
	public void onConsumeResponse(BillingResult response) {
		ShopDialogFragment dialog = this.dialog;
		if (response.a == 0) {
			dialog.grantPurchaseReward(purchase);
		}
	}

	@Override
	public void onAcknowledgeResponse(BillingResult response) {
		ShopDialogFragment dialog = this.dialog;
		if (response.a == 0) {
			dialog.grantPurchaseReward(purchase);
		}
	}

}
