/*
 * Main menu screen that opens the game, settings, share and exit actions, and sells one in-app
 * product that turns ads off. onCreate labels the buttons, loads an interstitial ad and builds the
 * billing client. Once the connection is set up, it fetches the product's price and the purchases
 * already owned. Each owned purchase in the PURCHASED state that passes PurchaseVerifier is
 * acknowledged when needed, after which ads are turned off. buyProduct starts checkout, and new
 * purchases come back through onPurchasesUpdated. onDestroy ends the billing connection and closes
 * the database.
 */
package com.valnovel.forbiddenwordsgame;

import app.dialogs.RemoveAdsDialog;

import app.binding.ItemLayoutBinding;

import toast.ToastHelper;

import com.google.common.collect.ImmutableList;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import game.BaseActivity;

import security.PurchaseVerifier;

public class AnaEkran extends BaseActivity implements PurchasesUpdatedListener, BillingClientStateListener {

    private ItemLayoutBinding binding;
    private DialogFragment storeDialog;
    /**
     * Product id that queryProductDetails asks for and that handlePurchase matches against a
     * purchase's products.
     */
    public final String removeAdsProductId = "reklamkaldir";

    private final String logTag = "IABUtil/Security";
    /**
     * Empty until product details arrive, and it stays empty when the product has no one-time
     * offer.
     */
    public String price = "";
    /**
     * Last list delivered by queryPurchasesAsync and read by restorePurchases; it is null until
     * that query answers.
     */
    private List purchases;
    private BillingClient billingClient;

    private List productIds = new ArrayList();
    /**
     * Replaced wholesale by each product details answer; buyProduct searches it for the requested
     * id.
     */
    private List productDetailsList = new ArrayList();
    private final String dialogTag = "StoreDialog";

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started.
     */
    ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                onSettingsResult(result);
            });

    // The settings screen returns 1000 when this screen has to be rebuilt
    private void onSettingsResult(ActivityResult result) {
        if (result.getResultCode() == 1000) {
            closeDatabase();
            recreate();
        }
    }

    private void openGameSettings(View view) {
        playSound(R.raw.button);
        Intent intent = new Intent(this, OyunAyarlari.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    private void openSettings(View view) {
        playSound(R.raw.button);
        Intent intent = new Intent(this, Ayarlar.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // Started through settingsLauncher, unlike the game settings screen, so its result code
        // reaches onSettingsResult.
        settingsLauncher.launch(intent);
    }

    private void showStoreDialog() {

        // A new dialog is made only when none exists, its window was never created or is hidden,
        // or the old fragment is being removed. A tap while the dialog is showing does nothing, so
        // two store dialogs never stack.
        if ((storeDialog == null || storeDialog.getDialog() == null || !storeDialog.getDialog().isShowing()) || storeDialog.isRemoving()) {

            storeDialog = new RemoveAdsDialog();
            storeDialog.show(getSupportFragmentManager(), dialogTag);
        }
    }

    private void onShareClick(View view) {
        playSound(R.raw.button);
        shareApp();
    }

    private void onStoreClick(View view) {
        playSound(R.raw.button);
        showStoreDialog();
    }

    private void onExitClick(View view) {
        showOtherAppDialog();
    }

    /**
     * Returns true when it had to start an asynchronous connection and false when the client was
     * already ready. The outcome arrives later in onBillingSetupFinished or
     * onBillingServiceDisconnected.
     */
    private boolean connectBilling() {
        if (!billingClient.isReady()) {
            billingClient.startConnection(this);
            return true;
        }
        return false;
    }

    private void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }
    private void showThanksToast() {

        ToastHelper.createToast(this, getString(R.string.thanks), Toast.LENGTH_LONG, true).show();
    }

    private void onAcknowledgeResult(Purchase purchase, BillingResult billingResult) {

        // Only an OK acknowledgement applies the purchase; any other response code leaves ads
        // unchanged.
        if (billingResult.b() == BillingClient.BillingResponseCode.OK) handlePurchase(purchase);
    }

    private void showAlreadyOwnedToast() {

        ToastHelper.createErrorToast(this, getString(R.string.alreadyOwn), Toast.LENGTH_LONG, true).show();
    }

    private void onProductDetailsResult(BillingResult billingResult, List productDetails) {

        // The incoming list replaces the old one before the empty check, so buyProduct always
        // searches exactly this answer.
        productDetailsList = productDetails;
        try {
            if (!productDetailsList.isEmpty()) {

                try {

                    // Only the first entry is read, since the query asks for the single remove-ads
                    // product.
                    ProductDetails.OneTimePurchaseOfferDetails details = ((ProductDetails) productDetailsList.get(0)).getOneTimePurchaseOfferDetails();
                    // A product without one-time offer details leaves the price as an empty
                    // string.
                    price = details != null ?
                            details.a() : "";
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void endBillingConnection() {

        try {

            billingClient.endConnection();
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void shareApp() {

        try {

            Intent sharingIntent = new Intent();

            sharingIntent.setAction(Intent.ACTION_SEND);

            sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.appGameShare));

            sharingIntent.setType("text/plain");

            startActivity(sharingIntent);
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private boolean isPurchaseValid(Purchase purchase) {
        try {
            // The verifier gets the key string resource and two values of the purchase. An
            // IOException counts as an invalid purchase, so that purchase is neither acknowledged
            // nor applied.
            PurchaseVerifier verifier = new PurchaseVerifier();

            return verifier.verify(getString(R.string.base64EncodedPublicKey), purchase.a(), purchase.e());
        } catch (IOException e) {

            return false;
        }
    }

    private void handlePurchase(Purchase purchase) {

        // Acts only when the purchase covers the remove-ads product and ads are still on, so a
        // repeated call shows the thanks toast just once.
        if (purchase.getProducts().contains(removeAdsProductId) && app.isAdsEnabled()) {

            app.setAdsEnabled(false);
            // Posted with runOnUiThread so the toast is shown on the UI thread whichever thread
            // delivers the billing callback.
            runOnUiThread(this::showThanksToast);
        }
    }

    private void processPurchases(List purchaseList) {
        // A null purchase list turns ads back on if they were off; an empty list changes nothing.
        if (purchaseList != null) {

            for (Iterator iterator = purchaseList.iterator(); iterator.hasNext(); ) {

                Purchase purchase = (Purchase) iterator.next();
                // Purchases whose c() is not PURCHASED, or that fail verification, are skipped and
                // change nothing.
                if (purchase.c() == Purchase.PurchaseState.PURCHASED && isPurchaseValid(purchase)) {

                    // When f() is false the purchase is acknowledged first, and
                    // onAcknowledgeResult applies it only on an OK answer; otherwise ads are
                    // turned off right away without checking which product was bought.
                    if (!purchase.f()) {

                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.d()).build();
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, (billingResult) -> onAcknowledgeResult(purchase, billingResult));
                    } else if (app.isAdsEnabled()) app.setAdsEnabled(false);
                }
            }
        } else if (!app.isAdsEnabled()) app.setAdsEnabled(true);
    }

    private void queryProductDetails() {

        // Does nothing while the client is not connected; it is called from onBillingSetupFinished
        // after an OK setup.
        if (billingClient.isReady()) {

            // Asks for the remove-ads product with the product type string "inapp"; the answer
            // goes to onProductDetailsResult.
            ImmutableList products = ImmutableList.of(QueryProductDetailsParams.Product.newBuilder().b(removeAdsProductId).c("inapp").build());
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(products).build();
            billingClient.queryProductDetailsAsync(queryProductDetailsParams, this::onProductDetailsResult);
        }
    }

    private void setupBilling() {

        productIds = Collections.singletonList(removeAdsProductId);
        // This activity is the purchases listener, so checkouts started by buyProduct report back
        // through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().b().build()).setListener(this).build();
        connectBilling();
    }

    private void onPurchasesResult(BillingResult billingResult, List purchaseList) {
        // Stored for restorePurchases, then processed like a fresh update.
        purchases = purchaseList;
        processPurchases(purchaseList);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        // Checkouts that end with any other response code, and OK answers with no list, are
        // ignored.
        if (billingResult.b() == BillingClient.BillingResponseCode.OK && purchases != null) {

            processPurchases(purchases);
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "PLAY" becomes "P" + "lay" =
     * "Play". An empty string makes substring throw, so it comes back unchanged, and a null input
     * comes back as null.
     */
    public String capitalize(String str) {
        try {
            str = str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase();
        } catch (Exception ignored) {

        }
        return str;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.b() == BillingClient.BillingResponseCode.OK) {

            queryProductDetails();
            try {

                // Only in-app purchases already owned are queried; the answer goes to
                // onPurchasesResult.
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), this::onPurchasesResult);
            } catch (Exception e) {

                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            // Any other setup response is only logged; this branch makes no retry.
            Log.d(logTag, billingResult.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

        // Reconnects at once; a successful reconnect runs onBillingSetupFinished again and repeats
        // both queries.
        connectBilling();
    }

    public void restorePurchases() {
        try {

            // Re-applies every stored purchase whose c() equals PURCHASED through handlePurchase.
            // Before the purchase query answers, the list is null and the exception is only
            // recorded.
            for (Object purchase1 : purchases) {
                Purchase purchase = (Purchase) purchase1;
                if (purchase.c() == Purchase.PurchaseState.PURCHASED)
                    handlePurchase(purchase);
            }
        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void buyProduct(String productId) {
        // Nothing happens when no entry's b() equals productId, for example before the details
        // query answers. The checkout outcome comes back through onPurchasesUpdated; only
        // ITEM_ALREADY_OWNED is handled here, with an error toast.
        if (productDetailsList != null) {
            for (Object productDetail : productDetailsList) {
                ProductDetails productDetails = (ProductDetails) productDetail;
                if (productDetails.b().equals(productId)) {

                    ImmutableList productDetailsParams = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());

                    BillingFlowParams buildParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build();

                    BillingResult billingResult = billingClient.launchBillingFlow(this, buildParams);

                    if (billingResult.b() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        runOnUiThread(this::showAlreadyOwnedToast);
                    }
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // binding is already set here because onCreate runs before the window is attached.
        applyCutoutPadding(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ItemLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each label passes through capitalize so it reads with one leading capital whatever the
        // resource's case.
        binding.playButton.setText(capitalize(getString(R.string.play)));
        binding.shareButton.setText(capitalize(getString(R.string.share)));
        binding.exitButton.setText(capitalize(getString(R.string.exit)));
        binding.settingsButton.setText(capitalize(getString(R.string.settings)));

        loadInterstitialAd();

        setupBilling();

        getOnBackPressedDispatcher().addCallback(
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Back finishes the screen only once the app is marked rated; otherwise it
                        // shows the rating dialog instead of leaving.
                        playSound(R.raw.button);
                        if (app.isRated())
                            finish();
                        else
                            showRateAppDialog();
                    }
                });

        binding.removeAdsButton.setOnClickListener(this::onStoreClick);

        binding.settingsButton.setOnClickListener(this::openSettings);

        binding.shareButton.setOnClickListener(this::onShareClick);

        binding.playButton.setOnClickListener(this::openGameSettings);

        binding.exitButton.setOnClickListener(this::onExitClick);
    }

    @Override
    protected void onDestroy() {

        // Billing and the database are released before super.onDestroy(); an endConnection failure
        // is recorded and does not stop the teardown.
        endBillingConnection();

        closeDatabase();

        super.onDestroy();
    }
}
