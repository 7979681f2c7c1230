/*
 * Robolectric tests of the ad-free purchase, run through AnaEkran's store dialog against the
 * billing stub, plus a direct check of PurchaseVerifier signatures. The tests share one piece of
 * state with the stub, the static BillingClient.ownedPurchases list. A test fills it before
 * building the activity, because the purchase query that runs during setup copies the list, and
 * clearOwned empties it afterwards.
 */
package com.valnovel.forbiddenwordsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.binding.MaterialCardBinding;
import security.PurchaseVerifier;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest
{
    /**
     * Builds an unacknowledged reklamkaldir purchase in the given state, with a fixed signature
     * string. The token is "t" plus the state: PURCHASED (1) gives "t1" and PENDING (2) gives
     * "t2", so both entries in one list stay apart.
     */
    static Purchase purchase(int state) throws Exception
    {
        return new Purchase("{\"productId\":\"reklamkaldir\",\"purchaseToken\":\"t" + state
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "c2lnbmF0dXJl");
    }

    /**
     * Opens the store from the main menu of a set-up activity, asserts that the StoreDialog
     * fragment's dialog is showing, and returns the card binding for its view.
     */
    static MaterialCardBinding openStore(AnaEkran activity)
    {
        MainMenuTest.menu(activity).removeAdsButton.performClick();
        DialogFragment store = MainMenuTest.dialog(activity, "StoreDialog");
        assertTrue(store.getDialog().isShowing());
        return MaterialCardBinding.bind(store.requireView());
    }

    /**
     * The owned list is static, so without this a purchase added here would still be reported in
     * every later test.
     */
    @After
    public void clearOwned()
    {
        BillingClient.ownedPurchases.clear();
    }

    @Test
    public void storeShowsUnknownThenPriceAndCancelledBuyLeavesAdsOn()
    {
        // opened before billing has answered
        ActivityController<AnaEkran> early = Robolectric.buildActivity(AnaEkran.class).create();
        MainMenuTest.menu(early.get()).removeAdsButton.performClick();
        early.start();
        // Even after start the price is still empty, and the dialog opened earlier shows the
        // bilinmiyor text in its place.
        assertEquals("", early.get().price);
        DialogFragment unknown = (DialogFragment) early.get().getSupportFragmentManager().findFragmentByTag("StoreDialog");
        assertEquals(early.get().getString(R.string.bilinmiyor), MaterialCardBinding.bind(unknown.requireView()).priceText.getText().toString());

        AnaEkran activity = Robolectric.buildActivity(AnaEkran.class).setup().get();
        MaterialCardBinding store = openStore(activity);
        // "$1.99" is the fixed price the stub gives reklamkaldir, so the dialog shows the billing
        // answer.
        assertEquals("$1.99", store.priceText.getText().toString());

        // The stub ends every billing flow with USER_CANCELED, so ads must stay on and no toast
        // may appear.
        store.removeAdsCard.performClick();
        MainMenuTest.dialog(activity, "StoreDialog");
        assertTrue(activity.app.isAdsEnabled());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unverifiedPurchaseLeavesAdsOnAndRestoreAppliesOnlyPurchased() throws Exception
    {
        BillingClient.ownedPurchases.add(purchase(Purchase.PurchaseState.PENDING));
        AnaEkran activity = Robolectric.buildActivity(AnaEkran.class).setup().get();
        // With only a PENDING purchase owned, restore must neither remove ads nor thank the user.
        openStore(activity).restoreButton.performClick();
        assertTrue(activity.app.isAdsEnabled());
        assertNull(ShadowToast.getLatestToast());

        // PURCHASED, but the key resource is empty, so the signature check fails on the query
        BillingClient.ownedPurchases.add(purchase(Purchase.PurchaseState.PURCHASED));
        // A fresh activity runs a new query during setup, and that query sees the PURCHASED entry
        // added above.
        activity = Robolectric.buildActivity(AnaEkran.class).setup().get();
        assertTrue(activity.app.isAdsEnabled());
        assertNull(ShadowToast.getLatestToast());

        // restore applies every PURCHASED purchase of the last query
        openStore(activity).restoreButton.performClick();
        MainMenuTest.dialog(activity, "StoreDialog");
        assertFalse(activity.app.isAdsEnabled());
        assertEquals(activity.getString(R.string.thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifierAcceptsOnlyGenuineSignatureWithKey() throws Exception
    {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        String data = "{\"productId\":\"reklamkaldir\",\"purchaseState\":1}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        String key = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());

        PurchaseVerifier verifier = new PurchaseVerifier();
        assertTrue(verifier.verify(key, data, signature));
        // Changing purchaseState from 1 to 2 alters the signed bytes, so the same signature must
        // fail.
        assertFalse(verifier.verify(key, data.replace("1}", "2}"), signature));
        // Each bad input (an empty key, another key string, an empty signature) must give false
        // rather than throw.
        assertFalse(verifier.verify("", data, signature));
        assertFalse(verifier.verify("bm90IGEga2V5", data, signature));
        assertFalse(verifier.verify(key, data, ""));
    }
}
