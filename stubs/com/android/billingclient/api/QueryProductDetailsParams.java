// Stand-in for Play Billing's product query (com.android.billingclient.api.QueryProductDetailsParams)
// under the shrunk names the shop sets: Product.Builder's a (id) and b (type), a() to build, and
// Builder's a (the product list). Play Billing is not served here.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {

    public final List<Product> a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = builder.a;
    }

    public static final class Builder {

        public List<Product> a;
    }

    public static final class Product {

        /** The product id, e.g. "100_gold". */
        public final String a;
        /** The product type, e.g. "inapp". */
        public final String b;

        Product(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {

            public String a;
            public String b;

            public Product a() {
                return new Product(this);
            }
        }
    }
}
