// Stand-in for the Mobile Ads window helper: sets the window's display cutout mode.
package com.google.android.gms.ads.internal.util;

import android.view.WindowManager;

public class h_2
{
    public static void a(WindowManager.LayoutParams params, int mode)
    {
        params.layoutInDisplayCutoutMode = mode;
    }
}
