/*
 * Drives the real Ayarlar settings activity under Robolectric. Its views are read through
 * ScreenLayoutBinding, and the language dialog, found by its fragment tag, through MenuBinding.
 * The tests check that the switches persist to Uygulama and a new screen reads them back, and that
 * an app-language pick saves and recreates the activity in the new locale while a game-language
 * pick only updates its label. They also check that the dialog survives recreation, and that the
 * rate and privacy buttons follow the review flow and the consent status. idle runs posted
 * main-looper work after each click that opens or answers a dialog.
 */
package com.valnovel.forbiddenwordsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.MenuBinding;
import app.binding.ScreenLayoutBinding;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The settings screen through the real activity and its language dialog. */
@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {
    private Uygulama app;

    @Before
    public void setUp() {
        // Both languages are set to English before each test, so every locale and label assertion
        // starts from a known state.
        app = (Uygulama) RuntimeEnvironment.getApplication();
        app.setAppLanguage("en");
        app.setGameLanguage("en");
    }

    @After
    public void tearDown() {
        // The consent status is a static field, so it is restored to REQUIRED after each test;
        // otherwise the privacy test's change would reach later tests.
        ConsentInformation.privacyOptionsStatus = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    @Test
    public void switches_saveSoundAndVibration_andTheNextScreenReadsThemBack() {
        Ayarlar first = Robolectric.buildActivity(Ayarlar.class).setup().get();
        ScreenLayoutBinding views = binding(first);
        // Sound and vibration default to on.
        assertTrue(views.soundSwitch.isChecked());
        assertTrue(views.vibrationSwitch.isChecked());

        views.soundSwitch.performClick();
        views.vibrationSwitch.performClick();
        // Each click toggles the switch and saves the new state at once.
        assertFalse(app.isSoundEnabled());
        assertFalse(app.isVibrationEnabled());

        Ayarlar next = Robolectric.buildActivity(Ayarlar.class).setup().get();
        assertFalse(binding(next).soundSwitch.isChecked());
        assertFalse(binding(next).vibrationSwitch.isChecked());
        Vibrator vibrator = next.getSystemService(Vibrator.class);
        next.vibrate();
        // With vibration off, vibrate does nothing.
        assertFalse(shadowOf(vibrator).isVibrating());

        binding(next).vibrationSwitch.performClick();
        next.vibrate();
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void appLanguage_opensInTheSavedLocale_aPickRebuildsInTheNewOne_andBackReturns1000() {
        // Saved before the activity is built, so it must open in Polish.
        app.setAppLanguage("pl");
        ActivityController<Ayarlar> controller = Robolectric.buildActivity(Ayarlar.class).setup();
        Ayarlar before = controller.get();
        assertEquals("pl", locale(before));
        assertEquals("Polski", binding(before).appLanguageText.getText().toString());

        binding(before).appLanguageButton.performClick();
        // Lets the dialog fragment transaction run, so the dialog's views exist.
        idle();
        languageDialog(before).flagDe.performClick(); // German
        idle();

        assertEquals("de", app.getAppLanguage());
        // The app-language pick leaves the game language alone.
        assertEquals("en", app.getGameLanguage());
        Ayarlar after = controller.get();
        // The controller now holds a new instance, because the pick recreated the activity to
        // apply the locale.
        assertNotSame(before, after);
        assertEquals("de", locale(after));
        assertEquals("Deutsch", binding(after).appLanguageText.getText().toString());
        assertEquals("English", binding(after).gameLanguageText.getText().toString());

        after.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(after.isFinishing());
        // Leaving after an app-language change reports result code 1000.
        assertEquals(1000, shadowOf(after).getResultCode());
    }

    @Test
    public void languageDialog_rebuiltWithTheScreen_keepsItsLabelsAndItsPick() {
        ActivityController<Ayarlar> controller = Robolectric.buildActivity(Ayarlar.class).setup();
        binding(controller.get()).appLanguageButton.performClick();
        idle();
        // Recreated with the dialog open: the fragment manager restores the dialog under the same
        // tag, and its pick must still reach the rebuilt screen.
        controller.recreate();
        idle();

        Ayarlar screen = controller.get();
        MenuBinding dialog = languageDialog(screen);
        assertEquals(screen.getString(R.string.plural_hakkonline), dialog.subheading.getText().toString());
        dialog.flagPl.performClick(); // Polish
        idle();
        assertEquals("pl", app.getAppLanguage());
        assertEquals("pl", locale(controller.get()));
    }

    @Test
    public void gameLanguagePick_changesOnlyTheGameLanguage() {
        ActivityController<Ayarlar> controller = Robolectric.buildActivity(Ayarlar.class).setup();
        Ayarlar screen = controller.get();
        binding(screen).gameLanguageButton.performClick();
        idle();
        languageDialog(screen).flagFr.performClick(); // French
        idle();

        assertEquals("fr", app.getGameLanguage());
        assertEquals("en", app.getAppLanguage());
        // A game-language pick updates the label without recreating the activity.
        assertSame(screen, controller.get());
        assertEquals("Français", binding(screen).gameLanguageText.getText().toString());
        assertEquals("English", binding(screen).appLanguageText.getText().toString());

        binding(screen).backButton.performClick();
        assertTrue(screen.isFinishing());
        // Unlike the back press after an app-language change, the back button here leaves with
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void rate_runsTheReviewFlow_andMarksTheAppRated() {
        Ayarlar screen = Robolectric.buildActivity(Ayarlar.class).setup().get();
        assertFalse(app.isRated());
        binding(screen).rateButton.performClick();
        idle();
        // The flag is set once the review flow has run on the looper.
        assertTrue(app.isRated());
    }

    @Test
    public void privacyButton_showsOnlyWhenTheConsentServiceRequiresIt() {
        Ayarlar required = Robolectric.buildActivity(Ayarlar.class).setup().get();
        assertEquals(View.VISIBLE, binding(required).privacyButton.getVisibility());

        // Changed before the next screen is built, since the status is read while the screen sets
        // itself up.
        ConsentInformation.privacyOptionsStatus = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        Ayarlar notRequired = Robolectric.buildActivity(Ayarlar.class).setup().get();
        assertEquals(View.GONE, binding(notRequired).privacyButton.getVisibility());
    }

    private static ScreenLayoutBinding binding(Activity activity) {
        // The layout's root is the first child of the content frame.
        return ScreenLayoutBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static MenuBinding languageDialog(Ayarlar activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LanguageDialog");
        return MenuBinding.bind(dialog.requireView());
    }

    private static String locale(Activity activity) {
        // The language of the first locale in the activity's configuration, the locale the screen
        // was built with.
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
