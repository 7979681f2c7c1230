// Stand-in for the Play Billing result: b() is the response code.
package com.android.billingclient.api;

public class BillingResult
{
    private final int code;
    private final String debugMessage;

    public BillingResult(int code, String debugMessage)
    {
        this.code = code;
        this.debugMessage = debugMessage;
    }

    public int b()
    {
        return code;
    }

    public String getDebugMessage()
    {
        return debugMessage;
    }
}
