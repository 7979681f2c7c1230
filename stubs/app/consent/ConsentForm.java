// Stand-in for the consent service's form: only its dismiss listener is used.
package app.consent;

public class ConsentForm
{
    public interface OnDismissedListener
    {
        void onConsentFormDismissed(FormError error);
    }
}
