// Stand-in for Play Billing's purchase parameters (com.android.billingclient.api.BillingFlowParams)
// under the shrunk field names the shop fills: a (a package name is set), b (account id),
// c (profile id), d (subscription update), e (the products), f (legacy details), g (personalised
// offer). Play Billing is not served here.
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {

    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public List<ProductDetailsParams> e;
    public List<SkuDetails> f;
    public boolean g;

    public static final class ProductDetailsParams {

        public final ProductDetails a;
        /** The offer token. */
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {

            public ProductDetails a;
            public String b;
        }
    }

    /** a the old purchase token, b the original external transaction id, c and d proration modes. */
    public static final class SubscriptionUpdateParams {

        public String a;
        public String b;
        public int c;
        public int d;
    }
}
