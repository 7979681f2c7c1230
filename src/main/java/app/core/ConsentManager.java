/*
 * Wraps the User Messaging Platform consent SDK behind a lazily created process-wide instance.
 * requestConsentInfo first refreshes the consent status. On success it loads and shows the consent
 * form if the SDK requires one, and both the failure path and the form path end in the same
 * ConsentCallback. canRequestAds and the privacy-options methods read or act on the
 * ConsentInformation obtained at construction.
 */
package app.core;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;

import android.app.Activity;
import android.content.Context;

public class ConsentManager {
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        // Created on the first call only; later calls return the same object and ignore their
        // context argument.
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public boolean canRequestAds() { return consentInformation.canRequestAds(); }

    public void requestConsentInfo(Activity activity, ConsentCallback callback) {
        // Built with no extra options, so no debug geography or test devices are set.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setDebugSettings(debugSettings)
                .build();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> showConsentForm(activity, callback),
                callback::onResult
        );
    }

    private static void showConsentForm(Activity activity, ConsentCallback callback) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                callback::onResult
        );
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnDismissedListener callback) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, callback);
    }

    /**
     * Receives the FormError from either the info update or the form, making it the single
     * completion point for requestConsentInfo.
     */
    public interface ConsentCallback {
        void onResult(FormError formError);
    }
}
