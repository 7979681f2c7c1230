// Stand-in for the Mobile Ads full-screen callback: the dismiss event the callers override.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback
{
    public void onAdDismissedFullScreenContent() { }
}
