// Stand-in for the Mobile Ads initialization status: carries nothing, the callers read nothing from it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus
{
}
