// Stand-in for Play Billing's query listeners (product details and owned purchases), which the
// shop's RewardListener answers. Play Billing is not served here.
package billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface QueryListener {

    /** The details found; empty when the query failed. */
    void onProductDetailsLoaded(List<ProductDetails> list);

    /** The purchases owned; empty when the query failed. */
    void onItemsLoaded(List<Purchase> list);
}
