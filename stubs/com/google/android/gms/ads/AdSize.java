// Stand-in for the Mobile Ads banner size: no banner is served, so it holds nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
    {
        return new AdSize();
    }
}
