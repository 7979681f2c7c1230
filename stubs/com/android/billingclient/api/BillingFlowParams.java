// Stand-in for the Play Billing flow parameters: the stand-in flow is always cancelled, so they hold nothing.
package com.android.billingclient.api;

import java.util.List;

public class BillingFlowParams
{
    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        /**
         * Drops the list, whereas Play Billing's params carry the chosen product details.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list)
        {
            return this;
        }

        public BillingFlowParams build()
        {
            return new BillingFlowParams();
        }
    }

    public static class ProductDetailsParams
    {
        public static Builder newBuilder()
        {
            return new Builder();
        }

        public static class Builder
        {
            public Builder setProductDetails(ProductDetails productDetails)
            {
                return this;
            }

            public ProductDetailsParams build()
            {
                return new ProductDetailsParams();
            }
        }
    }
}
