/*
 * Base class for the game's full-screen activities. onCreate sets up an immersive window that can
 * draw into the display cutout, stores the application object, the shared word database and the
 * vibrator, and starts the consent check that decides whether ads may load. Consent results flow
 * into initAds, which starts the Mobile Ads SDK once per activity and then preloads an
 * interstitial; showInterstitialAd shows that ad and starts the next load after it is dismissed.
 * The sound, vibration and ad helpers read the application's settings before acting. The dialog
 * helpers keep one fragment per dialog so repeated calls do not stack copies. Subclasses read app,
 * database and consentHelper, which are only set inside onCreate.
 */
package game;

import app.dialogs.GameMenuDialog;
import app.dialogs.LanguageDialog;
import app.dialogs.LayoutChoiceDialog;
import app.dialogs.OnlineListDialog;
import app.dialogs.RateAppDialogFragment;

import app.core.ConsentManager;
import app.core.LocaleHelper;

import com.google.android.ump.FormError;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.forbiddenwordsgame.R;
import com.valnovel.forbiddenwordsgame.Uygulama;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseActivity extends AppCompatActivity
{
    /**
     * Set in onCreate from the system vibrator service and used only by vibrate().
     */
    protected Vibrator vibrator;
    /**
     * Cast from getApplication() in onCreate; the language, sound, vibration and ad helpers read
     * their settings from it.
     */
    public Uygulama app;
    /**
     * Shared singleton from WordDatabase.getInstance, obtained in onCreate.
     */
    public WordDatabase database;
    public ConsentManager consentHelper;

    /**
     * The preloaded ad. It is null while nothing is ready, after a failed load and after
     * dismissal; loadInterstitialAd only sends a request while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Per-activity guard: both onCreate and the consent callback may call initAds, but only the
     * first call starts the SDK and the first load.
     */
    private final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    /**
     * Tags passed to FragmentManager.show for the matching dialog fields below.
     */
    private final String languageDialogTag     = "LanguageDialog";
    private final String otherAppDialogTag     = "OtherAppDialog";
    private final String rulesDialogTag        = "RulesDialog";
    private final String rateAppDialogTag      = "RateAppDialog";
    private final String wordDoneDialogTag     = "WordDoneDialog";

    /**
     * The last instance shown for each dialog; the show methods inspect it to decide whether to
     * open a new one.
     */
    private DialogFragment languageDialog;
    private DialogFragment otherAppDialog;
    private DialogFragment rulesDialog;
    private DialogFragment rateAppDialog;
    private DialogFragment wordDoneDialog;

    /**
     * Two independent players, so a sound from playAltSound does not cut off one started by
     * playSound; each player is released before it is replaced.
     */
    private MediaPlayer soundPlayer;
    private MediaPlayer altSoundPlayer;

    /**
     * These flags hide the status and navigation bars and lay content out behind them. With plain
     * IMMERSIVE the flags are cleared once the user reveals the bars, so onWindowFocusChanged
     * applies them again.
     */
    private void hideSystemUi()
    {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void initAds()
    {
        // Only initialize once
        if (adsInitStarted.getAndSet(true)) { return; }

        // Ad loading waits for the SDK to report that it is initialized, which arrives through
        // onAdsInitialized.
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }

    /**
     * Preloads the first interstitial once the SDK is ready; later loads come from the dismissal
     * callback.
     */
    private  void onAdsInitialized(InitializationStatus status)
    {
        loadInterstitialAd();
    }

    /**
     * Receives the status of the unconditional initialize call in onCreate and ignores it. Ad
     * loading is driven by initAds instead.
     */
    private static void onAdsInitStatus(InitializationStatus status)
    {
        // Called when the Mobile Ads SDK completes initialization.
    }

    /**
     * Callback for requestConsentInfo. A form error is only logged; the ad and menu checks still
     * run, so ads start whenever canRequestAds reports true, error or not.
     */
    private void onConsentInfoUpdated(@Nullable FormError formError)
    {
        if (formError != null)
        {
            FirebaseCrashlytics.getInstance()
                    .log(String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // Initialize ads only if consent allows requesting ads
        if (consentHelper.canRequestAds()) { initAds(); }

        // Refresh options menu to show/hide privacy options entry if required
        if (consentHelper.isPrivacyOptionsRequired())
        {
            // Makes the system rebuild the options menu, so the privacy entry can appear.
            invalidateOptionsMenu();
        }
    }

    /**
     * isAppLanguage picks the app language, otherwise the game language. An empty code leaves both
     * views as they are; unknown codes show English. selectedText may be null, selectedLanguage
     * may not.
     */
    protected void updateLanguageView(boolean isAppLanguage,
                                      AppCompatImageView selectedLanguage,
                                      AppCompatTextView selectedText)
    {
        String languageCode;
        if (isAppLanguage) { languageCode = app.getAppLanguage(); }
        else        { languageCode = app.getGameLanguage(); }

        // An empty code skips the switch, so both views keep whatever they showed before. A code
        // such as "ja" reaches the default case and shows the English flag and label.
        if (!languageCode.isEmpty())
        {
            switch (languageCode)
            {
                case "tr": // Turkish - Türkçe
                    selectedLanguage.setImageResource(R.drawable.tr);
                    setLabel(selectedText, "Türkçe");
                    break;

                case "en": // English
                    selectedLanguage.setImageResource(R.drawable.en);
                    setLabel(selectedText, "English");
                    break;

                case "de": // German - Deutsch
                    selectedLanguage.setImageResource(R.drawable.de);
                    setLabel(selectedText, "Deutsch");
                    break;

                case "fr": // French - Français
                    selectedLanguage.setImageResource(R.drawable.fr);
                    setLabel(selectedText, "Français");
                    break;

                case "it": // Italian - Italiano
                    selectedLanguage.setImageResource(R.drawable.it);
                    setLabel(selectedText, "Italiano");
                    break;

                case "pt": // Portuguese - Português
                    selectedLanguage.setImageResource(R.drawable.pt);
                    setLabel(selectedText, "Português");
                    break;

                case "es": // Spanish - Español
                    selectedLanguage.setImageResource(R.drawable.es);
                    setLabel(selectedText, "Español");
                    break;

                case "pl": // Polish - Polski
                    selectedLanguage.setImageResource(R.drawable.pl);
                    setLabel(selectedText, "Polski");
                    break;

                default:
                    selectedLanguage.setImageResource(R.drawable.en);
                    setLabel(selectedText, "English");
                    break;
            }
        }
    }

    /**
     * Null-safe setter, which lets callers pass no text view.
     */
    public void setLabel(AppCompatTextView textView, String label)
    {
		if (textView != null) { textView.setText(label); }
    }

    /**
     * isAppLanguage true stores the app language and makes it this activity's locale; false stores
     * only the game language.
     */
    public void setLanguage(String languageCode, boolean isAppLanguage)
    {
        if (isAppLanguage)
        {
            app.setAppLanguage(languageCode);
            LocaleHelper.setLocale(this, languageCode);
        }
        else { app.setGameLanguage(languageCode); }
    }

    /**
     * Tries the store app's market: link first. If no activity handles it,
     * ActivityNotFoundException triggers the web listing for the same package id. That second
     * startActivity is not guarded.
     */
    public void openStoreListing(String appPackageName)
    {
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the store as a separate task that is not kept in this app's history
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try { startActivity(goToMarket); }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Does nothing unless ads are enabled and an ad is already preloaded. The callback is attached
     * before show() so that dismissal clears the reference and starts the next load.
     */
    public void showInterstitialAd()
    {
        if (app.isAdsEnabled())
        {
            if (interstitialAd != null)
            {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                {
                    @Override
                    public void onAdDismissedFullScreenContent()
                    {
                        // Clearing the field first is required, because loadInterstitialAd skips
                        // the request while interstitialAd is non-null.
                        interstitialAd = null;
                        loadInterstitialAd();
                    }
                });

                interstitialAd.show(BaseActivity.this);
            }
        }
    }

    /**
     * Three gates apply: the ads setting, consent, and no ad already held. The result arrives
     * asynchronously, so the field stays null until onAdLoaded runs.
     */
    protected void loadInterstitialAd()
    {
        if (app.isAdsEnabled() && consentHelper.canRequestAds() && (interstitialAd == null) )
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id comes from a string resource.
            InterstitialAd.load(this,
                                getString(R.string.intAdUnitID),
                                adRequest,
                    new InterstitialAdLoadCallback()
                    {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad)
                        {
                            interstitialAd = ad;
                        }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                    {
                        interstitialAd = null;
                    }
                });
        }
    }

    /**
     * Each call stops and releases the previous player before creating a new one, so rapid calls
     * cut off the earlier sound instead of piling up players. MediaPlayer.create returns null on
     * failure; the resulting exception is caught and recorded.
     */
    public void playSound(int soundId)
    {
        try
        {
            if (app.isSoundEnabled())
            {
                if (soundPlayer != null) { releasePlayer(soundPlayer); }
                soundPlayer = MediaPlayer.create(this, soundId);
                soundPlayer.start();
            }
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * Same pattern as playSound, but on a separate player, so the two sounds can overlap.
     */
    public void playAltSound(int soundId)
    {
        try
        {
            if (app.isSoundEnabled())
            {
                if (altSoundPlayer != null) { releasePlayer(altSoundPlayer); }
                altSoundPlayer = MediaPlayer.create(this, soundId);
                altSoundPlayer.start();
            }
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * Adds the height of the first cutout rectangle to the view's current top padding. For
     * example, a top padding of 16 px and an 80 px cutout give 96 px. Each call adds the height
     * again, so apply it once per view. Below API 28, with no insets or with no cutout, nothing
     * changes.
     */
    protected void applyCutoutPadding(View view)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            {
                WindowInsets insets = getWindow()
                                                .getDecorView()
                                                .getRootWindowInsets();
                // getRootWindowInsets returns null until the view is attached to a window.
                if (insets != null)
                {
                    DisplayCutout cutout = insets.getDisplayCutout();
                    if (cutout != null)
                    {
                        List<Rect> rects = cutout.getBoundingRects();
                        // Push the content below the first cutout rectangle
                        Rect cutoutRect = rects.get(0);
                        // An empty rectangle list makes rects.get(0) throw before this line runs;
                        // the catch below records that exception.
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + cutoutRect.height(),
                                        view.getPaddingRight(), view.getPaddingBottom());
                    }
                }
            }
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * Exceptions from stop or release are recorded instead of thrown, so onDestroy always reaches
     * super.onDestroy.
     */
    protected void releasePlayer(MediaPlayer mp)
    {
        if (mp != null)
        {
            try
            {
                mp.stop();
                mp.release();
            }
            catch (Exception e) {FirebaseCrashlytics.getInstance().recordException(e); }
        }
    }

    /**
     * Vibrates for 300 ms when vibration is enabled. API 26 and above use a one-shot effect at
     * default amplitude; older versions use the millisecond overload.
     */
    public void vibrate()
    {
        try
        {
            if (app.isVibrationEnabled())
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    vibrator.vibrate(VibrationEffect.createOneShot(300,
                            VibrationEffect.DEFAULT_AMPLITUDE));
                }
                else { vibrator.vibrate(300); }
            }
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
    }

    /**
     * Maps the game language to an index from 1 to 8; for example, "fr" gives 4. Any code not
     * listed, including an empty one, keeps the default 1, the same value as "tr". The order
     * differs from the switch in updateLanguageView.
     */
    public int getLanguageIndex()
    {
        int languageIndex = 1; // default: TR
        String language = app.getGameLanguage();
        switch (language)
        {
            case "tr":
                languageIndex = 1; // TR
                break;

            case "en":
                languageIndex = 2; // EN
                break;

            case "es":
                languageIndex = 3; // ES
                break;

            case "fr":
                languageIndex = 4; // FR
                break;

            case "it":
                languageIndex = 5; // IT
                break;

            case "pt":
                languageIndex = 6; // PT
                break;

            case "pl":
                languageIndex = 7; // PL
                break;

            case "de":
                languageIndex = 8; // DE
                break;
        }
        return languageIndex;
    }

    // Capitalizes the first letter of each word, each followed by a space
    public CharSequence capitalizeWords(String str)
    {
        // For example, "ali veli" becomes "Ali Veli " with a trailing space. In "a  b" the double
        // space yields an empty word that is kept, giving "A  B ". toUpperCase uses the default
        // locale.
        final StringBuilder sb = new StringBuilder();
        for (final String word : str.split(" "))
        {
            sb.append(word.isEmpty() ? word : word.substring(0, 1).toUpperCase() + word.substring(1)).append(" ");
        }
        return sb.toString();
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Wraps the base context through LocaleHelper before anything inflates, so resources
        // resolve in the locale it supplies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The window feature and flags are set before super.onCreate and before any subclass adds
        // content, because window features must be requested before content exists.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                  WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        hideSystemUi();

        // API 28 + allow drawing into the cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        super.onCreate(savedInstanceState);
        app = (Uygulama) getApplication();

        try
        {
            MobileAds.initialize(this, status -> onAdsInitStatus(status));
            consentHelper = ConsentManager.getInstance(getApplicationContext());
            // Request consent info update every time the activity is created
            consentHelper.requestConsentInfo(this, e -> onConsentInfoUpdated(e));
            // If canRequestAds is already true, ads start right away instead of waiting for the
            // callback. adsInitStarted stops the callback from starting them a second time.
            if (consentHelper.canRequestAds())
            {
                initAds(); // Consent given — ads can be requested
            }
        }
        catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }

        // Obtained outside the try block, so a failure in the consent or ads setup still leaves
        // database set.
        database = WordDatabase.getInstance(BaseActivity.this);
        // Get instance of Vibrator from current Context
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    protected void onDestroy()
    {
        // Both players are released here, since each may still hold a finished or playing sound.
        releasePlayer(soundPlayer);
        releasePlayer(altSoundPlayer);
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags each time focus returns, because the plain IMMERSIVE flags
        // do not survive the bars being shown.
        if (hasFocus)
        {
            try { hideSystemUi(); }
            catch (Exception e) { FirebaseCrashlytics.getInstance().recordException(e); }
        }
    }

    public void showLanguageDialog(boolean isAppLanguage)
    {
        // The sound plays on every call, even when no new dialog opens.
        playSound(R.raw.dialog);
        // A new dialog is created only when there is none yet, its Dialog is absent or hidden, or
        // it is being removed. This stops repeated taps from stacking copies. The same check is
        // used by every show method below.
        boolean isNotShowing = (languageDialog == null) ||
                                (languageDialog.getDialog() == null ||
                                !languageDialog.getDialog().isShowing()) ||
                                languageDialog.isRemoving();
        if (isNotShowing)
        {
            languageDialog = new LanguageDialog(isAppLanguage);
            languageDialog.show(getSupportFragmentManager(), languageDialogTag);
        }
    }

    public void showOtherAppDialog()
    {
        playSound(R.raw.dialog);
        boolean isNotShowing = (otherAppDialog == null) ||
                               (otherAppDialog.getDialog() == null ||
                               !otherAppDialog.getDialog().isShowing()) ||
                               otherAppDialog.isRemoving();
        if (isNotShowing)
        {
            // The otherAppDialog field holds an OnlineListDialog, shown under otherAppDialogTag.
            otherAppDialog = new OnlineListDialog();
            otherAppDialog.show(getSupportFragmentManager(), otherAppDialogTag);
        }
    }

    public void showRateAppDialog()
    {
        // Unlike the language and other-app dialogs, this one plays no sound.
        boolean isNotShowing = (rateAppDialog == null) ||
                               (rateAppDialog.getDialog() == null ||
                               !rateAppDialog.getDialog().isShowing()) ||
                               rateAppDialog.isRemoving();
        if (isNotShowing)
        {
            rateAppDialog = new RateAppDialogFragment();
            rateAppDialog.show(getSupportFragmentManager(), rateAppDialogTag);
        }
    }

    public void showRulesDialog()
    {
        boolean isNotShowing = (rulesDialog == null) ||
                               (rulesDialog.getDialog() == null ||
                               !rulesDialog.getDialog().isShowing()) ||
                               rulesDialog.isRemoving();
        if (isNotShowing)
        {
            // The rulesDialog field holds a LayoutChoiceDialog, shown under rulesDialogTag.
            rulesDialog = new LayoutChoiceDialog();
            rulesDialog.show(getSupportFragmentManager(), rulesDialogTag);
        }
    }

    public void showWordDoneDialog()
    {
        boolean isNotShowing = (wordDoneDialog == null) ||
                (wordDoneDialog.getDialog() == null ||
                        !wordDoneDialog.getDialog().isShowing()) ||
                wordDoneDialog.isRemoving();
        if (isNotShowing)
        {
            // The wordDoneDialog field holds a GameMenuDialog; no sound is played.
            wordDoneDialog = new GameMenuDialog();
            wordDoneDialog.show(getSupportFragmentManager(), wordDoneDialogTag);
        }
    }
}
