// Stand-in for the Play Billing pending-purchases option: b() enables it for one-time products.
package com.android.billingclient.api;

public class PendingPurchasesParams
{
    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        public Builder b()
        {
            return this;
        }

        public PendingPurchasesParams build()
        {
            return new PendingPurchasesParams();
        }
    }
}
