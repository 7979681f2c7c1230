// Stand-in for the Play Billing client: connects, offers the one in-app product "reklamkaldir", owns nothing, and every billing flow ends USER_CANCELED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient
{
    // Test hook: the purchases the store reports as owned; the app never adds one, so it stays unpaid.
    public static final List<Purchase> ownedPurchases = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener)
    {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public boolean isReady()
    {
        return ready;
    }

    /**
     * Always succeeds, posting OK on the main looper, whereas Play Billing can report setup
     * errors.
     */
    public void startConnection(BillingClientStateListener stateListener)
    {
        main.post(() ->
        {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection()
    {
        ready = false;
    }

    /**
     * Answers from a fixed table (only reklamkaldir as inapp, priced "$1.99"), where Play Billing
     * asks the store.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener)
    {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products)
        {
            if ("reklamkaldir".equals(product.id) && "inapp".equals(product.type))
            {
                details.add(new ProductDetails(product.id, "$1.99"));
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details));
    }

    /**
     * Ignores the product type and returns a copy of ownedPurchases taken at call time.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener)
    {
        List<Purchase> owned = new ArrayList<>(ownedPurchases);
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener)
    {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    /**
     * Shows no screen and always reports USER_CANCELED with null purchases, unlike Play Billing,
     * which opens the purchase flow.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Canceled"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class BillingResponseCode
    {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public interface ProductDetailsResponseListener
    {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
    }

    public interface PurchasesResponseListener
    {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface AcknowledgePurchaseResponseListener
    {
        void onAcknowledgePurchaseResponse(BillingResult result);
    }

    public static class Builder
    {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases(PendingPurchasesParams params)
        {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        public BillingClient build()
        {
            return new BillingClient(listener);
        }
    }
}
