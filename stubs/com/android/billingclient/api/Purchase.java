// Stand-in for a Play Billing purchase read from its JSON (productId, purchaseToken, purchaseState, acknowledged): a() json, c() state, d() token, e() signature, f() acknowledged.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase
{
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException
    {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String a()
    {
        return originalJson;
    }

    public int c()
    {
        return json.optInt("purchaseState");
    }

    public String d()
    {
        return json.optString("purchaseToken");
    }

    public String e()
    {
        return signature;
    }

    public boolean f()
    {
        return json.optBoolean("acknowledged");
    }

    public List<String> getProducts()
    {
        return Collections.singletonList(json.optString("productId"));
    }

    public static final class PurchaseState
    {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
