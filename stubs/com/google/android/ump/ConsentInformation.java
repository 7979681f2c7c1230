// Stand-in for the consent service's status: updates succeed, ads may be requested, privacy options are REQUIRED.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation
{
    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    // Test hook: the status the service reports; the app never changes it.
    public static PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.REQUIRED;

    public interface OnConsentInfoUpdateSuccessListener
    {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener
    {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public boolean canRequestAds()
    {
        return true;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus()
    {
        return privacyOptionsStatus;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure)
    {
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
