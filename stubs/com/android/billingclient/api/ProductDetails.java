// Stand-in for the Play Billing product details: b() is the product id, OneTimePurchaseOfferDetails.a() the formatted price.
package com.android.billingclient.api;

public class ProductDetails
{
    private final String productId;
    private final OneTimePurchaseOfferDetails offer;

    ProductDetails(String productId, String formattedPrice)
    {
        this.productId = productId;
        this.offer = new OneTimePurchaseOfferDetails(formattedPrice);
    }

    public String b()
    {
        return productId;
    }

    /**
     * Never null here, while Play Billing gives null for products that are not one-time purchases.
     */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails()
    {
        return offer;
    }

    public static class OneTimePurchaseOfferDetails
    {
        private final String formattedPrice;

        OneTimePurchaseOfferDetails(String formattedPrice)
        {
            this.formattedPrice = formattedPrice;
        }

        public String a()
        {
            return formattedPrice;
        }
    }
}
