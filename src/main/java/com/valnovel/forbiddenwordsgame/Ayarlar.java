/*
 * Settings screen for sound, vibration, app and game language, rating and privacy choices. Switch
 * changes write straight to the shared app settings. A change of app language rebuilds this
 * screen, and when the user leaves by back or the close button it returns result code 1000 so the
 * caller can rebuild itself. Rating asks the Play review API for a review flow and marks the app
 * rated when that flow completes; if the request throws, the store listing opens instead.
 */
package com.valnovel.forbiddenwordsgame;

import app.binding.ScreenLayoutBinding;

import kotlin.Unit;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import com.google.android.ump.FormError;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import game.BaseActivity;

public class Ayarlar extends BaseActivity {

    private ScreenLayoutBinding binding;
    private ReviewManager reviewManager;

    /**
     * Static so the flag survives the recreate() in setRestartPending, which builds a new
     * instance. The back handler and the close button clear it after reporting.
     */
    private static boolean restartPending;

    private void onCloseClick(View view) {
        // The result must be set before finish() for the caller to receive it; the flag is then
        // cleared so the next visit starts without a pending restart.
        if (restartPending)
            setResult(1000);
        restartPending = false;
        playSound(R.raw.button);
        finish();
    }

    /**
     * Returns Unit.INSTANCE to fit the Kotlin function type the switch listener takes.
     */
    private Unit onSoundToggled(Boolean enabled) {
        app.setSoundEnabled(enabled);
        playSound(com.valnovel.forbiddenwordsgame.R.raw.button);
        return Unit.INSTANCE;
    }

    private Unit onVibrationToggled(Boolean enabled) {
        app.setVibrationEnabled(enabled);
        playSound(com.valnovel.forbiddenwordsgame.R.raw.button);
        return Unit.INSTANCE;
    }

    private void onAppLanguageClick(View view) {
        showLanguageDialog(true);
    }

    private void onGameLanguageClick(View view) {
        showLanguageDialog(false);
    }

    private void onRateClick(View view) {
        requestReview();
    }

    private void onPrivacyClick(View view) {
        // showMessage gets the form's FormError when the form finishes and shows nothing for null.
        consentHelper.showPrivacyOptionsForm(this, this::showMessage);
    }

    private void onReviewInfoLoaded(Task task) {
        // A failed request is dropped: no review flow is shown and the app stays unrated.
        if (task.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(this, result).addOnCompleteListener(this::onReviewFlowFinished);
        }
    }

    private void onReviewFlowFinished(Task task) {
        // Marks the app rated on completion whatever the task's outcome; AnaEkran's back handler
        // then finishes instead of showing the rating dialog.
        app.setRated(true);
    }

    private void showMessage(FormError e) {
        if (e != null) Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    private void requestReview() {
        try {
            playSound(R.raw.button);
            reviewManager.requestReviewFlow().addOnCompleteListener(this::onReviewInfoLoaded);
        } catch (Exception e) {
            // If requesting the flow throws, the error is recorded, the app is still marked rated,
            // and the store page for the app's package opens instead.
            FirebaseCrashlytics.getInstance().recordException(e);
            app.setRated(true);
            openStoreListing("com.valnovel.forbiddenwordsgame");
        }
    }

    public void setRestartPending(boolean isAppLanguage) {
        // True marks a restart as pending and rebuilds this screen. False only refreshes the
        // game language view.
        if (isAppLanguage) {

            restartPending = true;
            recreate();
        } else
            updateLanguageView(false, binding.gameLanguageButton, binding.gameLanguageText);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyCutoutPadding(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScreenLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The privacy button shows only when the consent helper reports that privacy options are
        // required.
        if (consentHelper.isPrivacyOptionsRequired()) binding.privacyButton.setVisibility(View.VISIBLE);
        else binding.privacyButton.setVisibility(View.GONE);

        getOnBackPressedDispatcher().addCallback(
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        try {

                            // Same exit rule as onCloseClick, so both ways out report a pending
                            // restart to the caller.
                            if (restartPending)
                                setResult(1000);
                            restartPending = false;
                            playSound(R.raw.button);
                            finish();
                        } catch (Exception e) {

                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                });

        reviewManager = ReviewManagerFactory.create(this);

        // Lower-cased first so capitalizeWords starts from a uniform case.
        binding.titleText.setText(capitalizeWords(getString(R.string.settings).toLowerCase()));

        // Initial states are set before the listeners below are attached, so loading them does not
        // run the toggle handlers or play the click sound.
        binding.soundSwitch.setChecked(app.isSoundEnabled(), true);
        binding.vibrationSwitch.setChecked(app.isVibrationEnabled(), true);
        // true selects the app language view and false the game language view, matching the flag
        // setRestartPending receives.
        updateLanguageView(true, binding.appLanguageButton, binding.appLanguageText);
        updateLanguageView(false, binding.gameLanguageButton, binding.gameLanguageText);

        binding.backButton.setOnClickListener(this::onCloseClick);

        binding.soundSwitch.setOnCheckedChangeListener(this::onSoundToggled);

        binding.vibrationSwitch.setOnCheckedChangeListener(this::onVibrationToggled);

        binding.appLanguageButton.setOnClickListener(this::onAppLanguageClick);

        binding.gameLanguageButton.setOnClickListener(this::onGameLanguageClick);

        binding.rateButton.setOnClickListener(this::onRateClick);

        binding.privacyButton.setOnClickListener(this::onPrivacyClick);
    }
}
