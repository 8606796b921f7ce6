package app.dialogs;

import com.android.billingclient.api.Purchase;

/**
 * A purchase is applied only for response code 0; any other code does nothing. Consume and
 * acknowledge are handled identically.
 */
public final class BillingListener {

	public final Purchase purchase;
	public final ShopDialogFragment dialog;

	public BillingListener(ShopDialogFragment dialog, Purchase purchase) {
		this.dialog = dialog;
		this.purchase = purchase;
	}
	
	public void onConsumeResponse(com.android.billingclient.api.c_2 response) {
		ShopDialogFragment dialog = this.dialog;
		if (response.a == 0) {
			dialog.applyPurchase(purchase);
		}
	}

	public void onAcknowledgeResponse(com.android.billingclient.api.c_2 response) {
		ShopDialogFragment dialog = this.dialog;
		if (response.a == 0) {
			dialog.applyPurchase(purchase);
		}
	}

}
