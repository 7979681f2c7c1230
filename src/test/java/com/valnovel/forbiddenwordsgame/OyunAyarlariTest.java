/*
 * Exercises the game setup screen OyunAyarlari through the real activity and its dialogs. It
 * covers the rules dialog on a first visit, the seek bars that become round time, pass limit and
 * score limit, the team count and team animations, the language picker, and the dialog shown when
 * no words remain. Choices are read from and written to the Uygulama application object, and words
 * come from the game.WordDatabase singleton. setUp fixes the game language and marks the rules as
 * seen so each test starts from a known state, and reset() puts back words an earlier test may
 * have dealt. Lottie loads synchronously, and the main looper is idled after clicks so dialogs are
 * attached before assertions.
 */
package com.valnovel.forbiddenwordsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.binding.ItemRowBinding;
import app.binding.LottieAnimationsBinding;
import app.binding.MenuBinding;
import app.binding.PagerIndicatorBinding;
import app.binding.SettingsBinding;
import app.model.AppDetails;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The game setup screen through the real activity and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OyunAyarlariTest {
    /**
     * Application object holding the stored settings the screen reads on open and writes on
     * change.
     */
    private Uygulama app;

    @Before
    public void setUp() {
        // Running Lottie tasks on the calling thread makes a composition load during the click, so
        // getComposition() can be compared straight after.
        LottieTask.EXECUTOR = Runnable::run;
        app = (Uygulama) RuntimeEnvironment.getApplication();
        app.setGameLanguage("en");
        // Marking the rules as seen keeps the rules dialog from opening by itself in every test
        // except the one that clears the flag.
        app.setRulesShown(true);
    }

    @Test
    public void rulesDialog_opensByItselfOnTheFirstVisitOnly_andFromTheRulesButton() {
        app.setRulesShown(false);
        OyunAyarlari first = open();
        PagerIndicatorBinding rules = PagerIndicatorBinding.bind(dialog(first, "RulesDialog").requireView());
        // The rules pager has four pages; the flag is already set while the dialog is open, so the
        // second open() shows no dialog by itself.
        assertEquals(4, rules.pager.getAdapter().getItemCount());
        assertTrue(app.isRulesShown());
        rules.closeButton.performClick();
        idle();
        assertNull(first.getSupportFragmentManager().findFragmentByTag("RulesDialog"));

        OyunAyarlari second = open();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("RulesDialog"));
        views(second).rulesButton.performClick();
        idle();
        assertNotNull(dialog(second, "RulesDialog"));
    }

    @Test
    public void start_turnsTheChoicesIntoTimePassAndScoreLimits_savesTheNames_andOpensTheGame() {
        // Words must remain, otherwise start opens the words-done dialog instead of the game.
        reset();
        OyunAyarlari screen = open();
        SettingsBinding views = views(screen);
        views.team1NameInput.getEditText().setText("Lions");
        views.team2NameInput.getEditText().setText("Owls");
        // Mapping traced from the assertions: time progress 5 gives 600 s and 2 gives 180 s; pass
        // progress 5 gives 999999 and 3 gives 5; score progress 6 gives 150 and 4 gives 75. The
        // values are saved when start is pressed.
        views.timeSeekBar.setProgress(5);
        views.passSeekBar.setProgress(5);
        views.scoreSeekBar.setProgress(6);
        views.startButton.performClick();
        assertEquals(600, app.getRoundTime());
        assertEquals(999999, app.getPassLimit());
        assertEquals(150, app.getScoreLimit());
        assertEquals("Lions", app.getTeam1Name());
        assertEquals("Owls", app.getTeam2Name());
        assertStarted(screen, OyunTasarim.class);

        // The same screen can start again; each press overwrites the stored limits and starts
        // another game activity.
        views.timeSeekBar.setProgress(2);
        views.passSeekBar.setProgress(3);
        views.scoreSeekBar.setProgress(4);
        views.startButton.performClick();
        assertEquals(180, app.getRoundTime());
        assertEquals(5, app.getPassLimit());
        assertEquals(75, app.getScoreLimit());

        // The next visit shows the saved choices.
        SettingsBinding again = views(open());
        assertEquals("Lions", again.team1NameInput.getEditText().getText().toString());
        assertEquals(2, again.timeSeekBar.getProgress());
        assertEquals(4, again.scoreSeekBar.getProgress());
    }

    @Test
    public void teamCount_showsTeamsThreeAndFourOnlyWhenChosen() {
        SettingsBinding views = views(open());
        assertEquals(2, app.getTeamCount());
        assertGone(views.team3NameInput, views.team3Animation, views.team4NameInput, views.team4Animation);

        // The team count is progress plus two (0 gives 2, 1 gives 3, 2 gives 4) and is saved as
        // soon as the bar moves, with no start press. Team 3 views show from three teams on, team
        // 4 views only at four.
        views.teamCountSeekBar.setProgress(1);
        assertEquals(3, app.getTeamCount());
        assertEquals(View.VISIBLE, views.team3NameInput.getVisibility());
        assertEquals(View.VISIBLE, views.team3Animation.getVisibility());
        assertGone(views.team4NameInput, views.team4Animation);

        views.teamCountSeekBar.setProgress(2);
        assertEquals(4, app.getTeamCount());
        assertEquals(View.VISIBLE, views.team4NameInput.getVisibility());

        SettingsBinding again = views(open());
        assertEquals(2, again.teamCountSeekBar.getProgress());
        assertEquals(View.VISIBLE, again.team4Animation.getVisibility());

        again.teamCountSeekBar.setProgress(0);
        assertEquals(2, app.getTeamCount());
        assertGone(again.team3NameInput, again.team3Animation, again.team4NameInput, again.team4Animation);
    }

    @Test
    public void teamAnimationPick_isStoredAndLoaded_closingWithoutAPickChangesNothing() {
        OyunAyarlari screen = open();
        SettingsBinding views = views(screen);
        // Team 1's value is kept to prove that a pick for team 2 leaves it alone.
        int team1 = app.getTeam1Animation();
        LottieComposition before = views.team2Animation.getComposition();
        views.team2Animation.performClick();
        idle();
        // Picking stores the chosen animation's resource id for team 2 only, loads a new
        // composition into team 2's view and dismisses the dialog.
        LottieAnimationsBinding.bind(dialog(screen, "SelectHeroDialog").requireView()).animationFour.performClick();
        idle();

        assertEquals(2131820546, app.getTeam2Animation());
        assertEquals(team1, app.getTeam1Animation());
        assertNotSame(before, views.team2Animation.getComposition());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SelectHeroDialog"));

        LottieComposition third = views.team3Animation.getComposition();
        views.team3Animation.performClick();
        idle();
        // Closing without a pick dismisses the dialog and leaves both the stored id for team 3 and
        // the very same composition object in place.
        LottieAnimationsBinding.bind(dialog(screen, "SelectHeroDialog").requireView()).closeButton.performClick();
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("SelectHeroDialog"));
        assertEquals(2131820551, app.getTeam3Animation());
        assertSame(third, views.team3Animation.getComposition());
    }

    @Test
    public void languageButton_picksTheGameLanguageAndRefreshesItsFlag_exitCloses() {
        OyunAyarlari screen = open();
        SettingsBinding views = views(screen);
        // The button shows the flag of the current game language, checked through the resource the
        // drawable was created from.
        assertEquals(R.drawable.en, shadowOf(views.languageButton.getDrawable()).getCreatedFromResId());
        views.languageButton.performClick();
        idle();
        // The pick is saved and the button redraws immediately, without reopening the screen.
        MenuBinding.bind(dialog(screen, "LanguageDialog").requireView()).flagPl.performClick(); // Polish
        idle();
        assertEquals("pl", app.getGameLanguage());
        assertEquals(R.drawable.pl, shadowOf(views.languageButton.getDrawable()).getCreatedFromResId());

        views.exitButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void start_withNoWordsLeft_opensTheWordsDoneDialog_whosePlayAgainDealsTheWordsAgain() {
        OyunAyarlari screen = open();
        // reset runs after open() so the database has been created by the screen; every word of
        // list "2" is then marked shown until the count reads "0".
        String all = reset();
        List<AppDetails> words = screen.database.getShuffledWords("2");
        for (AppDetails word : words) {
            screen.database.markShown(String.valueOf(word.getId()));
        }
        assertEquals("0", screen.database.countRemaining("2"));

        // With nothing left, start opens WordDoneDialog and starts no activity.
        views(screen).startButton.performClick();
        idle();
        ItemRowBinding done = ItemRowBinding.bind(dialog(screen, "WordDoneDialog").requireView());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Close only dismisses the dialog; the main menu button starts AnaEkran; play again marks
        // all words unshown, so the count returns to reset's value, and starts the game.
        done.closeButton.performClick();
        idle();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("WordDoneDialog"));

        views(screen).startButton.performClick();
        idle();
        ItemRowBinding.bind(dialog(screen, "WordDoneDialog").requireView()).mainMenuButton.performClick();
        idle();
        assertStarted(screen, AnaEkran.class);

        views(screen).startButton.performClick();
        idle();
        ItemRowBinding.bind(dialog(screen, "WordDoneDialog").requireView()).playAgainButton.performClick();
        idle();
        assertEquals(all, screen.database.countRemaining("2"));
        assertStarted(screen, OyunTasarim.class);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("WordDoneDialog"));
    }

    private OyunAyarlari open() {
        // setup() takes the activity to resumed, and the idle flushes dialogs posted during
        // creation.
        OyunAyarlari screen = Robolectric.buildActivity(OyunAyarlari.class).setup().get();
        idle();
        return screen;
    }

    /** Earlier tests may have dealt English words; puts them all back and returns their count. */
    private String reset() {
        // countRemaining returns a String, so the count is kept as text. Asserting it is not "0"
        // stops a test from running against an empty list, where its later checks would prove
        // nothing.
        game.WordDatabase database = game.WordDatabase.getInstance(app);
        database.resetShown("2");
        String count = database.countRemaining("2");
        assertFalse(count.equals("0"));
        return count;
    }

    private static SettingsBinding views(Activity activity) {
        return SettingsBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Unlike the menu test's helper, this does not flush the looper (callers idle first) and fails
     * with the tag as the message when the dialog is missing.
     */
    private static DialogFragment dialog(OyunAyarlari screen, String tag) {
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static void assertStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls check started
        // activities in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static void assertGone(View... views) {
        for (View view : views) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
