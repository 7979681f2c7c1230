// Stand-in for the Play Billing purchase-flow listener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener
{
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
