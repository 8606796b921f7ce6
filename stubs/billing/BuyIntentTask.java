// Stand-in for Play Billing's internal buy-intent request that the shop hands to
// BillingClientImpl.N; its result is the response bundle. Play Billing is not served here and no
// store takes payment, so the answer is always "user canceled" (see BillingClientImpl.buyIntent).
package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable<Bundle> {

    private final BillingClientImpl client;
    private final String productId;
    private final String productType;

    /** requestType, params and extras shape a real store's request; the stand-in reads none. */
    public BuyIntentTask(BillingClientImpl client, int requestType, String productId, String productType,
                         BillingFlowParams params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.buyIntent(productId, productType);
    }
}
