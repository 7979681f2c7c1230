/*
 * Plays games on the game screen OyunTasarim through its buttons, card swipes, timer and dialogs,
 * and checks scores, passes, rounds, timing and the results. setUp fixes two teams, Red and Blue,
 * with a 60-second round, two passes and a target of three, and puts every word of list "2" back.
 * start() builds the activity and waits for words loaded off the main thread to reach the card
 * stack. Time moves through idleFor on the main looper, which is how rounds run out here. click
 * and drag each idle 500 ms so card animations settle, which also takes half a second off the
 * round clock.
 */
package com.valnovel.forbiddenwordsgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.binding.CardAnimationBinding;
import app.binding.ItemCardBinding;
import app.binding.LottieShowcaseBinding;
import app.binding.SwitcherScreenBinding;
import app.model.AppDetails;

import com.airbnb.lottie.LottieTask;
import com.valnovel.forbiddenwordsgame.CardStack.CardStackLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import game.WordDatabase;

/** The game screen, played through the real activity and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OyunTasarimTest {
    /**
     * Fragment tags of the between-turns dialog, the pause dialog and the results dialog.
     */
    private static final String TEAM_DIALOG = "ChangeRacingTeamDialog";
    private static final String PAUSE_DIALOG = "PauseDialog";
    private static final String RESULTS_DIALOG = "WinnerDialog";

    private Uygulama app;
    private WordDatabase database;
    private ActivityController<OyunTasarim> controller;
    /**
     * Current activity; replaced after each start() and after recreate.
     */
    private OyunTasarim game;

    @Before
    public void setUp() {
        LottieTask.EXECUTOR = Runnable::run;
        app = (Uygulama) RuntimeEnvironment.getApplication();
        app.setGameLanguage("en");
        app.setTeamCount(2);
        app.setTeam1Name("Red");
        app.setTeam2Name("Blue");
        app.setRoundTime(60);
        app.setPassLimit(2);
        app.setScoreLimit(3);
        database = WordDatabase.getInstance(app);
        // Puts every shown word back so each test deals from the full list.
        database.resetShown("2");
    }

    @Test
    public void wholeGame_answersByButtonAndSwipe_targetReached_resultsNameTheWinner() {
        int words = Integer.parseInt(database.countRemaining("2"));
        start();

        // Loading: the progress dialog is gone, the first card is dealt and marked shown.
        assertNull(game.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));
        // All remaining words are loaded into wordCards, but only the dealt top card is marked
        // shown, so the remaining count drops by exactly one.
        assertEquals(words, game.wordCards.size());
        assertEquals(Integer.toString(words - 1), database.countRemaining("2"));

        CardAnimationBinding intro = CardAnimationBinding.bind(dialog(TEAM_DIALOG).requireView());
        assertEquals(game.getString(R.string.onsaniye_takim) + "Red", text(intro.nextTeamText));
        // Before the first turn there are no stats to show, only the team that plays next.
        assertNotEquals(View.VISIBLE, intro.statsCard.getVisibility());
        intro.startButton.performClick();
        idle(0);
        // gameStarted only becomes true once the intro's start button is pressed.
        assertTrue(game.gameStarted);
        assertEquals(game.getString(R.string.round_single) + " 1 - Red", text(game.binding.roundLabel));

        // The top card shows its word and the five banned words; play switches the hint off.
        View top = topCard();
        ItemCardBinding card = ItemCardBinding.bind(top);
        // wordIndex points at the top card's entry in wordCards; title, subtitle and link feed the
        // word and banned-word fields.
        AppDetails word = (AppDetails) game.wordCards.get(game.wordIndex);
        assertEquals(word.getTitle(), text(card.wordText));
        assertEquals(word.getSubtitle(), text(card.bannedOne));
        assertEquals(word.getLink(), text(card.bannedFive));
        assertEquals(View.VISIBLE, top.findViewById(R.id.words_label).getVisibility());
        assertEquals(View.INVISIBLE, top.findViewById(R.id.hint_label).getVisibility());

        // Score trace: the correct button adds 1 (1); a drag of 10% of the width springs back and
        // changes nothing; 60% to the right counts as correct (2); skip subtracts 1 (1). Pass
        // leaves 1 of 2 passes and a swipe down leaves 0. Every answered card moves wordIndex on,
        // so five answers bring it to 5.
        click(game.binding.correctButton);          // correct
        assertEquals("1", text(game.binding.ownScoreText));
        assertEquals(1, game.wordIndex);
        drag(0.1f, 0);                          // too short: springs back
        assertEquals(1, game.wordIndex);
        assertEquals(0f, topCard().getTranslationX(), 0.01f);
        drag(0.6f, 0);                          // correct by swipe right
        assertEquals("2", text(game.binding.ownScoreText));
        click(game.binding.skipButton);         // skip
        assertEquals("1", text(game.binding.ownScoreText));
        click(game.binding.passButton);        // pass
        assertEquals("1/2", text(game.binding.passesText));
        drag(0, 0.6f);                          // pass by swipe down
        assertEquals("0/2", text(game.binding.passesText));
        assertEquals(5, game.wordIndex);

        // No passes left: the pass button and every swipe stop, the other buttons still work.
        assertFalse(game.binding.passButton.isEnabled());
        drag(0.6f, 0);
        assertEquals("1", text(game.binding.ownScoreText));
        assertEquals(5, game.wordIndex);
        click(game.binding.correctButton);
        click(game.binding.correctButton);          // 3: the target hands over to Blue

        // Red's stats: 4 correct (three by button, one by swipe), 2 passes, 1 skip.
        intro = CardAnimationBinding.bind(dialog(TEAM_DIALOG).requireView());
        assertEquals(View.VISIBLE, intro.statsCard.getVisibility());
        assertEquals("4", text(intro.correctCountText));
        assertEquals("2", text(intro.passCountText));
        assertEquals("1", text(intro.skipCountText));
        assertEquals("Red", text(intro.previousTeamText));
        assertEquals(game.getString(R.string.onsaniye_takim) + "Blue", text(intro.nextTeamText));
        intro.startButton.performClick();
        idle(0);
        assertEquals(game.getString(R.string.round_single) + " 1 - Blue", text(game.binding.roundLabel));
        // Blue sees Red's 3 as the first other score and starts with its own full 2/2, so passes
        // are counted per team.
        assertEquals("3", text(game.binding.firstOtherScoreText));
        assertEquals("2/2", text(game.binding.passesText));
        // A left swipe skips, and a score can go below zero.
        drag(-0.6f, 0);                         // skip by swipe left
        assertEquals("-1", text(game.binding.ownScoreText));

        // Blue's time runs out: the round is complete and Red has reached the target.
        idle(61_000);
        LottieShowcaseBinding results = LottieShowcaseBinding.bind(dialog(RESULTS_DIALOG).requireView());
        assertEquals("Red - " + game.getString(R.string.kazanan), text(results.winnerText));
        assertEquals("3", text(results.team1ScoreText));
        assertEquals("-1", text(results.team2ScoreText));
        // The results list passes used per team: Red 2, Blue 0.
        assertEquals("2", text(results.team1PassesText));
        assertEquals("0", text(results.team2PassesText));
        // Words still remained, so the all-words-played note stays hidden.
        assertEquals(View.GONE, results.allWordsPlayedText.getVisibility());
        results.exitButton.performClick();
        idle(0);
        assertTrue(game.isFinishing());
    }

    @Test
    public void timer_pauseHoldsTheTimeLeft_theEndHandsOverAndCountsTheRound() {
        start();
        // Round time is shown as m:ss, so 60 s reads "1:00".
        assertEquals("1:00", text(game.binding.timerText));
        play();
        idle(10_000);
        int paused = seconds();
        // About 50 seconds should remain after 10 s; the 48 to 51 range allows for ticks gained or
        // lost around the timer start.
        assertTrue(paused <= 51 && paused >= 48);

        // Tapping the timer pauses; the switches are saved; continue goes on from the time left.
        game.binding.timerText.performClick();
        // While paused, 5 s of idling leaves the clock unchanged.
        idle(5000);
        assertEquals(paused, seconds());
        SwitcherScreenBinding pause = SwitcherScreenBinding.bind(dialog(PAUSE_DIALOG).requireView());
        pause.hintsSwitch.performClick();
        pause.soundSwitch.performClick();
        // The switches write straight to the application object, before continue is pressed.
        assertFalse(app.isHintsEnabled());
        assertFalse(app.isSoundEnabled());
        pause.continueButton.performClick();
        idle(2000);
        assertNull(dialog(PAUSE_DIALOG));
        int resumed = seconds();
        // After 2 s of play the clock has dropped by 1 to 3 seconds.
        assertTrue(resumed < paused && resumed >= paused - 3);

        // Back and leaving the app pause as well; rules opens from the pause dialog.
        game.getOnBackPressedDispatcher().onBackPressed();
        idle(3000);
        assertEquals(resumed, seconds());
        pause = SwitcherScreenBinding.bind(dialog(PAUSE_DIALOG).requireView());
        pause.rulesButton.performClick();
        idle(0);
        assertNotNull(game.getSupportFragmentManager().findFragmentByTag("RulesDialog"));
        ((DialogFragment) game.getSupportFragmentManager().findFragmentByTag("RulesDialog")).dismiss();
        pause.continueButton.performClick();
        idle(0);
        int left = seconds();
        // controller.pause() stands for leaving the app: the clock holds, and on resume the pause
        // dialog waits for continue.
        controller.pause();
        idle(3000);
        assertEquals(left, seconds());
        controller.resume();
        SwitcherScreenBinding.bind(dialog(PAUSE_DIALOG).requireView()).continueButton.performClick();
        idle(0);

        // Red's time is up: Blue's turn in round 1, then round 2 starts with Red.
        idle(61_000);
        assertEquals("0:00", text(game.binding.timerText));
        assertEquals(game.getString(R.string.round_single) + " 1 - Blue", text(game.binding.roundLabel));
        play();
        idle(61_000);
        // Once both teams have played, the round number rises and Red leads off again; no team has
        // reached the target, so no results open.
        assertEquals(game.getString(R.string.round_single) + " 2 - Red", text(game.binding.roundLabel));
        CardAnimationBinding intro = CardAnimationBinding.bind(dialog(TEAM_DIALOG).requireView());
        assertEquals("Blue", text(intro.previousTeamText));
        assertNull(dialog(RESULTS_DIALOG));
    }

    @Test
    public void results_pointsTieGoesToFewerPasses_fullTieIsADraw() {
        start();
        play();
        // Tie trace: Red scores 1 and uses a pass, then its time runs out; Blue scores 1 with no
        // pass. Ending from the pause dialog at 1 to 1, the team with fewer passes, Blue, wins.
        click(game.binding.correctButton);
        click(game.binding.passButton);
        idle(61_000);
        play();
        click(game.binding.correctButton);

        // End from the pause dialog: 1 point each, Blue used no pass.
        game.binding.timerText.performClick();
        idle(0);
        SwitcherScreenBinding.bind(dialog(PAUSE_DIALOG).requireView()).endGameButton.performClick();
        idle(0);
        LottieShowcaseBinding results = LottieShowcaseBinding.bind(dialog(RESULTS_DIALOG).requireView());
        assertEquals("Blue - " + game.getString(R.string.kazanan), text(results.winnerText));
        results.menuButton.performClick();
        idle(0);
        // The results menu button starts AnaEkran.
        assertEquals(AnaEkran.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // Both teams reach a target of 1 with no passes: the draw names both.
        app.setScoreLimit(1);
        start();
        play();
        click(game.binding.correctButton);
        play();
        click(game.binding.correctButton);
        results = LottieShowcaseBinding.bind(dialog(RESULTS_DIALOG).requireView());
        assertEquals(game.getString(R.string.beraberlik) + "\nRed, Blue", text(results.winnerText));
    }

    @Test
    public void lastCard_endsTheRoundWithTheLeaders_exitDealsTheWordsAgain() {
        @SuppressWarnings("unchecked")
        List<AppDetails> all = database.getShuffledWords("2");
        // All but two words are marked shown, so the game deals exactly two cards.
        for (AppDetails word : all.subList(2, all.size()))
            database.markShown(Integer.toString(word.getId()));

        start();
        assertEquals(2, game.wordCards.size());
        play();
        click(game.binding.correctButton);
        // A card still remains after the first correct, so no results yet; the second correct uses
        // the last card. That ends the game with the leader, Red at 2, although the target of 3
        // was not reached.
        assertNull(dialog(RESULTS_DIALOG));
        click(game.binding.correctButton);

        // The screen is rebuilt (a rotation) while the results show; they show again.
        controller.recreate();
        // After recreate the controller holds a new instance, and the results dialog is restored
        // with the same content.
        game = controller.get();
        idle(0);
        LottieShowcaseBinding results = LottieShowcaseBinding.bind(dialog(RESULTS_DIALOG).requireView());
        assertEquals("Red - " + game.getString(R.string.kazanan), text(results.winnerText));
        assertEquals("2", text(results.team1ScoreText));
        assertEquals(View.VISIBLE, results.allWordsPlayedText.getVisibility());
        // Every word is shown at this point; exiting puts the whole list back.
        assertEquals("0", database.countRemaining("2"));
        results.exitButton.performClick();
        idle(0);
        assertTrue(game.isFinishing());
        assertEquals(Integer.toString(all.size()), database.countRemaining("2"));
    }

    private void start() {
        controller = Robolectric.buildActivity(OyunTasarim.class).setup();
        game = controller.get();
        // The words load on a background thread and reach the card stack through the main looper.
        for (int i = 0; i < 300 && game.binding.cardStack.getAdapter() == null; i++) {
            idle(0);
            SystemClock.sleep(10);
        }
        idle(100);
    }

    private void play() {
        CardAnimationBinding.bind(dialog(TEAM_DIALOG).requireView()).startButton.performClick();
        idle(0);
    }

    private View topCard() {
        // The custom layout manager tracks which child is on top of the stack.
        return ((CardStackLayoutManager) game.binding.cardStack.getLayoutManager()).getTopView();
    }

    private DialogFragment dialog(String tag) {
        // Returns null when no dialog has the tag, which the tests use to check that a dialog is
        // absent.
        return (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void click(View button) {
        button.performClick();
        // Half a second lets the card animation finish, and it also advances the round clock.
        idle(500);
    }

    /** Drags the top card by the given share of the stack's size and lets go. */
    private void drag(float x, float y) {
        // x and y are fractions of the stack's width and height measured from its centre: 0.6
        // across counts as a swipe, while 0.1 springs back.
        View stack = game.binding.cardStack;
        float startX = stack.getWidth() / 2f;
        float startY = stack.getHeight() / 2f;
        float dx = x * stack.getWidth();
        float dy = y * stack.getHeight();
        // All events share one down time so the stack treats them as a single gesture: down, a
        // move halfway, a move to the end, then up.
        long time = SystemClock.uptimeMillis();
        touch(stack, time, MotionEvent.ACTION_DOWN, startX, startY);
        touch(stack, time, MotionEvent.ACTION_MOVE, startX + dx / 2, startY + dy / 2);
        touch(stack, time, MotionEvent.ACTION_MOVE, startX + dx, startY + dy);
        touch(stack, time, MotionEvent.ACTION_UP, startX + dx, startY + dy);
        idle(500);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Each event gets the current event time and no meta keys; it is recycled only after
        // dispatch returns.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private int seconds() {
        // Parses m:ss into total seconds, for example "1:00" gives 60 and "0:48" gives 48.
        String[] time = text(game.binding.timerText).split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void idle(long millis) {
        // idleFor moves the looper clock forward by millis and runs everything due by then;
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
