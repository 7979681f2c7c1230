// Stand-in for the consent service's form: only its dismiss listener is used.
package com.google.android.ump;

public class ConsentForm
{
    public interface OnDismissedListener
    {
        void onConsentFormDismissed(FormError error);
    }
}
