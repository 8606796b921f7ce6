/*
 * Receives three kinds of result for the shop dialog. An earned ad reward sets rewardPending and
 * hides both buttons. Loaded product details are stored. Loaded purchases are stored before
 * processPurchases runs on them.
 */
package app.dialogs;

import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.List;

import billing.QueryListener;

public final class RewardListener implements OnUserEarnedRewardListener, QueryListener {

	public final ShopDialogFragment dialog;

	public RewardListener(ShopDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onUserEarnedReward(RewardItem rewardItem) {
		ShopDialogFragment dialog = this.dialog;
		dialog.rewardPending = true;
		dialog.setButtonVisibility(View.INVISIBLE, View.INVISIBLE);
	}

	@Override
	public void onProductDetailsLoaded(List<ProductDetails> list) {
		dialog.productDetailsList = list;
	}

	@Override
	public void onItemsLoaded(List<Purchase> list) {
		ShopDialogFragment dialog = this.dialog;
		// Stored first so that the ads-remover branch of ShopClickListener scans this same list.
		dialog.purchases = list;
		dialog.processPurchases(list);
	}

}
