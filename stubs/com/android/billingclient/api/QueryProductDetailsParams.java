// Stand-in for the Play Billing product query: a list of products, each built with b(id) and c(type).
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams
{
    final List<Product> products;

    private QueryProductDetailsParams(List<Product> products)
    {
        this.products = products;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private List<Product> products;

        public Builder setProductList(List<Product> products)
        {
            this.products = products;
            return this;
        }

        /**
         * Builds without any check, whereas Play Billing's builder throws on an empty product list
         * or on mixed product types.
         */
        public QueryProductDetailsParams build()
        {
            return new QueryProductDetailsParams(products);
        }
    }

    public static class Product
    {
        String id;
        String type;

        public static Builder newBuilder()
        {
            return new Builder();
        }

        public static class Builder
        {
            private final Product product = new Product();

            public Builder b(String productId)
            {
                product.id = productId;
                return this;
            }

            public Builder c(String productType)
            {
                product.type = productType;
                return this;
            }

            public Product build()
            {
                return product;
            }
        }
    }
}
