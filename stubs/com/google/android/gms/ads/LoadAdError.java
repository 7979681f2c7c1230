// Stand-in for the Mobile Ads load error: the callers only learn that no ad loaded.
package com.google.android.gms.ads;

public class LoadAdError
{
}
