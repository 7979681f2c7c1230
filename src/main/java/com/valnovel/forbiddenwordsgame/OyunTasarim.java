/*
 * Runs one play session of a card-based word game for up to four teams. Swipes on the card stack,
 * including those triggered by the three buttons, reach onCardSwiped, which routes them to the
 * correct, skip or pass handlers that change teamScores, teamPasses and the per-game counters. A
 * CountdownTimer drives each turn; when it finishes, or when a team hits targetScore, advanceTeam
 * rotates currentTeam and updateRoundUi redraws the labels, animations and pass counter. rankTeams
 * picks winners from teamScores and teamPasses for ResultsDialog. onCreate runs initializeGame,
 * which builds the handler, card manager and team arrays; startNewGame then creates the timer that
 * the pause, resume and winner paths rely on.
 */
package com.valnovel.forbiddenwordsgame;

import app.timer.CountdownTimer;

import app.dialogs.AnimationDialog;
import app.dialogs.ProgressDialog;
import app.dialogs.ResultsDialog;
import app.dialogs.SettingsDialog;

import app.model.AppDetails;
import app.model.Team;
import app.model.PlaybackAction;
import app.model.TeamScore;

import app.binding.GameBinding;

import app.core.Crypto;

import com.annimon.stream.Stream;

import app.cards.SwipeDirection;
import app.cards.SwipeListener;
import app.cards.SwipeOptions;
import app.cards.SwipeSpeed;

import game.BaseActivity;
import game.WordDatabase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.core.os.HandlerCompat;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valnovel.forbiddenwordsgame.CardStack.CardStackLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the SwipeListener of its own card stack, so every card appear, swipe and disappear event
 * comes back into this activity.
 */
public class OyunTasarim extends BaseActivity implements SwipeListener {
    /**
     * Created in setupCardStack and used by every swipe, rewind and top-view call, so it must
     * exist before updateRoundUi runs.
     */
    private CardStackLayoutManager cardLayoutManager;
    /**
     * Replaced on each playAnimationAsync call, so it only ever refers to the most recent
     * executor.
     */
    private ExecutorService executor;
    /**
     * Bound to the main looper in initializeGame, so delayed animation work runs on the UI thread.
     */
    private Handler handler;
    /**
     * Each dialog field holds the last shown instance, and its show method checks it to avoid
     * stacking a second copy on top of a visible one.
     */
    private DialogFragment progressDialog;
    private DialogFragment winnerDialog; // Oyun bitince gösterilen sonuç ekranı
    private DialogFragment pauseDialog; // Oyun duraklayınca gösterilen ekran
    private DialogFragment changeTeamDialog; // Takım değiştirilirken gösterilen ekran
    public AdView adView;
    public String[] teamNames;
    public int[] teamAnimations; // Takım animasyonları
    public int[] teamScores; // Takımların anlık puanları
    public int[] teamPasses; // Takımların kullandığı pas sayısı
    /**
     * Stored in seconds; startTimer multiplies it into milliseconds and it is also the progress
     * bar maximum.
     */
    public int roundTime = 0; // Tur süresi, Countdown ile kullanılıyor
    /**
     * Values above 10 are displayed as an infinity sign, while remainingPasses still counts down
     * from the real number.
     */
    public int maxPasses = 0; // Maksimum pas sayısı
    public int targetScore = 0; // Hedef puan
    public int remainingPasses = 0; // Kalan pas sayısı
    public int roundNumber = 1; // Kaçıncı tur oldugu
    public int languageIndex = 1;
    public int wordIndex = 0; // Hangi kelime oldugu. Listede tutulması için
    public boolean gameStarted = false; // Oyun başlamış mı
    public boolean roundEnded = false; // Oyun tamamen bitti mi
    /**
     * Set by returnToMenu so that onPause does not open the pause dialog while the activity is
     * being left.
     */
    public boolean leavingToMenu = false;
    public int correctCount = 0; // Doğru yapılan sayısı
    public int passCount = 0; // Pas sayısı
    public int skipCount = 0; // Atlama sayısı
    /**
     * One flag per team, set only when that team's score equals targetScore exactly;
     * rankTeams(false) uses these flags as the list of finalists.
     */
    private boolean[] teamReachedTarget;
    public CountdownTimer timer;
    public GameBinding binding;
    /**
     * Raw list whose elements are cast to AppDetails when read; positions match the card stack
     * positions reported in onCardAppeared.
     */
    public List wordCards; // Kelime listesi burada tutulur
    public Team previousTeam; // Önceki takım
    public Team currentTeam = Team.Team1; // Başlangıç olarak Takım 1
    /**
     * The tags let onPause and resumeTimer find dialogs through the fragment manager even after
     * the fields are replaced.
     */
    private final String progressDialogTag = "ProgressDialog";
    private final String winnerDialogTag = "WinnerDialog";
    private final String pauseDialogTag = "PauseDialog";
    private final String reportWordDialogTag = "ReportWordDialog";
    private final String changeTeamDialogTag = "ChangeRacingTeamDialog";

    /**
     * Converts the pixel width into density-independent units by dividing by the density, e.g.
     * 1080 px at density 3.0 gives a 360 dp ad width.
     */
    private AdSize createAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Finds the card with the matching id, sets its index to 1 and marks the id as shown in the
     * database. If no card matches, get() throws, markShown is skipped and the exception is only
     * recorded.
     */
    private void reportWord(int wordId) {
        try {
            ((AppDetails) (Stream.of((List<AppDetails>) wordCards).filter(c -> hasSameWordId(wordId, c)).findFirst().get())).setIndex(1);
            database.markShown(Integer.toString(wordId));

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns false before the game starts, so the back handler in onCreate finishes the activity
     * instead of pausing.
     */
    private boolean tryShowPauseDialog() {
        if (!gameStarted)
            return false;

        showPauseDialog();

        return true;
    }

    /**
     * The timer is paused before the dialog opens. This is reached only after gameStarted is set,
     * and startNewGame sets that flag right before it creates the timer.
     */
    private void showPauseDialog() {
        if (pauseDialog == null || pauseDialog.getDialog() == null || !pauseDialog.getDialog().isShowing() || pauseDialog.isRemoving()) {
            timer.pause();
            playSound(R.raw.pop);

            pauseDialog = new SettingsDialog();
            pauseDialog.setCancelable(false);
            pauseDialog.show(getSupportFragmentManager(), pauseDialogTag);
        }
    }

    /**
     * Returns true only when at least one team has reached the target. The timer's onFinish relies
     * on a false result to carry on to the next turn.
     */
    private boolean showFinalWinner() {
        var ranks = rankTeams(false);

        if (ranks != null) {
            showWinnerDialog((Team[]) ranks.toArray(new Team[0]), false);
            return true;
        }

        return false;
    }

    /**
     * roundEnded is set first so that a later onPause does not open the pause dialog over the
     * results. Touch stays disabled while the results are shown.
     */
    private void showWinnerDialog(Team[] teams, boolean nextRound) {
        timer.pause();
        roundEnded = true; // Onay verilerek oyunun bittigi bilgisi veriliyor
        slideCardsAway();
        showInterstitialAd();

        if (winnerDialog == null || winnerDialog.getDialog() == null || !winnerDialog.getDialog().isShowing() || winnerDialog.isRemoving()) {
            playLottieAction(PlaybackAction.Pause, binding.currentTeamAnimation);
            setTouchEnabled(false);

            winnerDialog = new ResultsDialog(teams, nextRound, teamScores, teamPasses, teamNames);
            winnerDialog.setCancelable(false);
            winnerDialog.show(getSupportFragmentManager(), winnerDialogTag);
        }
    }

    /**
     * With nextRound false, only teams flagged in teamReachedTarget (those that reached targetScore)
     * are candidates, and null is returned if there are none. With nextRound true, every team is a
     * candidate and the leaders on points are kept. Either way, ties are broken by rank, which
     * holds the team's pass count. If teams are still tied, all of them are returned.
     */
    private List rankTeams(boolean nextRound) {
        List<TeamScore> winner = new ArrayList<>();
        List<TeamScore> Teams = new ArrayList<>();

        // Team.values()[i] is paired with array index i, so the Team enum order must match the
        // order of the score and pass arrays.
        for (int i = 0; i < app.getTeamCount(); i++) {
            TeamScore team = new TeamScore();
            team.setTeam(Team.values()[i]);
            team.setPoints(teamScores[team.getTeam().ordinal()]);
            team.setRank(teamPasses[team.getTeam().ordinal()]);

            if (!nextRound) {
                if (teamReachedTarget[i])
                    winner.add(team);
            } else Teams.add(team);
        }

        if (nextRound) {
            // After sorting, index 0 is taken as the points leader and every team with the same
            // points joins the winner list.
            Collections.sort(Teams, new TeamScore().pointsComparator);
            var points = Teams.get(0).getPoints();

            if (Stream.of(Teams).filter(c -> hasSamePointsAsLeader(points, c)).count() > 1) {
                Stream.of(Teams).filter(c -> hasSamePoints(points, c)).forEach(winner::add);
            } else winner.add(Teams.get(0));
        } else {
            // Only the target-based call can return null; with nextRound true the candidate list
            // always gets at least the leader.
            if (winner.size() == 0)
                return null;
        }

        // A single candidate skips the rank tie-break entirely.
        if (winner.size() == 1) return Collections.singletonList(winner.get(0).getTeam());

        // Example: two candidates on 7 points with 2 passes each both match the leader's rank, so
        // both teams are returned as joint winners.
        Collections.sort(winner, new TeamScore().rankComparator);
        var ranks = winner.get(0).getRank();

        if (Stream.of(winner).filter(c -> hasSameRankAsLeader(ranks, c)).count() > 1) {
            List<Team> teams = new ArrayList<>();

            Stream.of(winner).filter(c -> hasSameRank(ranks, c)).forEach(c -> addTeamToList(teams, c));
            return teams;
        } else return Collections.singletonList(winner.get(0).getTeam());
    }

    /**
     * Used when a non-last team reaches the target mid-turn: the clock stops, the next team takes
     * over, and the round ends if the current card is the last one. Any exception is silently
     * dropped.
     */
    private void nextTurn() {
        try {
            timer.pause();
            advanceTeam();
            updateRoundUi();

            if (isLastWord())
                showRoundWinner(true);
            else
                resumeOrShowChangeTeam(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Equality works because scores rise by one per correct answer. The correct button is disabled
     * so the team cannot score past the target before the turn changes.
     */
    private boolean passTurnIfTargetReached(Team target) {
        if (teamScores[target.ordinal()] == targetScore) {
            binding.correctButton.setEnabled(false);
            teamReachedTarget[target.ordinal()] = true;
            nextTurn();

            return true;
        }

        return false;
    }

    /**
     * onPause checks this so the pause dialog does not open while a word report dialog is on
     * screen.
     */
    private boolean hasNoReportDialog() {
        return getSupportFragmentManager().findFragmentByTag(reportWordDialogTag) == null;
    }

    /**
     * At this call maxPasses is still 0, because initializeGame reads the settings afterwards.
     * Swiping therefore starts with no directions until updatePassCounter sets them during
     * updateRoundUi.
     */
    private void setupCardStack() {
        cardLayoutManager = new CardStackLayoutManager(this, this);
        cardLayoutManager.setSwipeDirections((maxPasses > 0) ? Arrays.asList(SwipeDirection.Left, SwipeDirection.Right, SwipeDirection.Bottom) : SwipeDirection.NO_DIRECTIONS);

        binding.cardStack.setLayoutManager(cardLayoutManager);
        showProgressDialog();
    }

    /**
     * Posting through the main-looper handler keeps the Lottie view calls on the UI thread,
     * whatever thread calls this method.
     */
    private void postAnimation(PlaybackAction action, LottieAnimationView animation, boolean overrideWithPause, long delayMilliseconds) {
        handler.postDelayed(() -> applyAnimation(action, animation, overrideWithPause), delayMilliseconds);
    }

    /**
     * With overrideWithPause the animation is started and then paused at once, so the view is left
     * still instead of running.
     */
    private void applyAnimation(PlaybackAction action, LottieAnimationView animation, boolean overrideWithPause) {
        playLottieAction(action, animation);

        if (overrideWithPause)
            playLottieAction(PlaybackAction.Pause, animation);
    }

    /**
     * Each button builds swipe options for its direction and fires a programmatic swipe. The
     * scoring happens later, when the card stack reports the swipe to onCardSwiped.
     */
    private void swipeRight(AccelerateInterpolator interpolator, View view) {
        SwipeOptions options = new SwipeOptions.Builder()
                .direction(SwipeDirection.Right)
                .speed(SwipeSpeed.Normal.duration)
                .interpolator(interpolator)
                .build();

        cardLayoutManager.setSwipeOptions(options);
        binding.cardStack.swipe();
    }

    private void swipeDown(AccelerateInterpolator interpolator, View view) {
        SwipeOptions options = new SwipeOptions.Builder()
                .direction(SwipeDirection.Bottom)
                .speed(SwipeSpeed.Normal.duration)
                .interpolator(interpolator)
                .build();

        cardLayoutManager.setSwipeOptions(options);
        binding.cardStack.swipe();
    }

    private void swipeLeft(AccelerateInterpolator interpolator, View view) {
        SwipeOptions options = new SwipeOptions.Builder()
                .direction(SwipeDirection.Left)
                .speed(SwipeSpeed.Normal.duration)
                .interpolator(interpolator)
                .build();

        cardLayoutManager.setSwipeOptions(options);
        binding.cardStack.swipe();
    }

    private void onTimerClicked(View view) {
        tryShowPauseDialog();
    }

    /**
     * These small predicates feed the Stream filters in reportWord and rankTeams.
     */
    private static boolean hasSameWordId(int wordId, AppDetails word) {
        return word.getId() == wordId;
    }

    private static boolean hasSameRank(int rank, TeamScore team) {
        return team.getRank() == rank;
    }

    private static boolean hasSameRankAsLeader(int rank, TeamScore team) {
        return team.getRank() == rank;
    }

    private static boolean hasSamePoints(int points, TeamScore team) {
        return team.getPoints() == points;
    }

    private static boolean hasSamePointsAsLeader(int points, TeamScore team) {
        return team.getPoints() == points;
    }

    private static void addTeamToList(List teams, TeamScore team) {
        teams.add(team.getTeam());
    }

    /**
     * wordIndex comes from onCardAppeared; with 50 cards, position 49 makes this true.
     */
    private boolean isLastWord() {
        // Son kartta miyız kontrolü
        // Eğer bu son kelime ise takım kazanır.
        return wordIndex + 1 == wordCards.size();
    }

    /**
     * Refills passes at the start of every turn, e.g. maxPasses 3 shows "3/3". It also restores
     * the swipe directions that updatePassesState may have cleared.
     */
    private void updatePassCounter() {
        binding.passesText.setText(maxPasses > 10 ? "\u221E/\u221E" : (new StringBuilder().append(maxPasses).append("/").append(maxPasses)));
        binding.passButton.setEnabled(true);
        cardLayoutManager.setSwipeDirections((maxPasses > 0) ? Arrays.asList(SwipeDirection.Left, SwipeDirection.Right, SwipeDirection.Bottom) : SwipeDirection.NO_DIRECTIONS);

        remainingPasses = maxPasses;
    }

    private boolean isChangeTeamDialogAbsent() {
        return getSupportFragmentManager().findFragmentByTag(changeTeamDialogTag) == null;
    }

    private void updateScoreLabel() {
        binding.ownScoreText.setText(Integer.toString(teamScores[currentTeam.ordinal()]));
    }

    /**
     * The extra second makes the first tick show the full time: roundTime 60 gives 61000 ms, and
     * the first tick near 60900 ms becomes 60 after integer division.
     */
    private void startTimer() {
        playSound(R.raw.play);
        loadInterstitialAd();

        timer = new CountdownTimer((roundTime + 1) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before the division, so the fraction is
                // dropped, e.g. 2950 ms becomes 2.
                int second = (int) millisUntilFinished / 1000;
                updateTimerText(second);

                if (second == 3)
                    playAltSound(R.raw.three);
            }

            @Override
            public void onFinish() {
                try {
                    setTouchEnabled(false);
                    binding.timerText.setText("0:00");
                    binding.progressBar.setProgressWithAnimation(0.0F, 250L);

                    // Only the last team in the rotation closes a full round, so the final-winner
                    // check runs only after every team has had the same number of turns.
                    if ((app.getTeamCount() == 2 && currentTeam.equals(Team.Team2)) ||
                            (app.getTeamCount() == 3 && currentTeam.equals(Team.Team3)) ||
                            (app.getTeamCount() == 4 && currentTeam.equals(Team.Team4))) {
                        if (showFinalWinner())
                            return;
                    }

                    // If nobody has reached the target, the game continues and the turn passes to
                    // the next team.
                    advanceTeam();
                    startNextTurn();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }.start();
    }

    /**
     * Unlike nextTurn, this neither pauses the timer nor rotates the team, because onFinish has
     * already done both; it also clears the current card before the change-team dialog.
     */
    private void startNextTurn() {
        try {
            updateRoundUi();

            if (isLastWord())
                showRoundWinner(true);
            else {
                slideCardsAway();
                resumeOrShowChangeTeam(false);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
     * e.g. when the timer finishes while the app is in the background.
     */
    private void showChangeTeamDialog() {
        if (changeTeamDialog == null || changeTeamDialog.getDialog() == null || !changeTeamDialog.getDialog().isShowing() || changeTeamDialog.isRemoving()) {
            changeTeamDialog = new AnimationDialog();
            changeTeamDialog.setCancelable(false);

            getSupportFragmentManager().beginTransaction().add(changeTeamDialog, changeTeamDialogTag).commitAllowingStateLoss();
        }
    }

    private void onCorrectAnswer() {
        vibrate();
        playSound(R.raw.correct);
        // Takıma puan ver
        teamScores[currentTeam.ordinal()]++;
        correctCount++; // Toplam doğru sayısını arttır

        // Reaching the target works differently by position. Teams that still have teams after
        // them in the round hand over the turn through passTurnIfTargetReached, so the later teams
        // keep their turn in the same round. The last team in the rotation ends the game at once
        // through endGameIfTargetReached. The check is an exact match with targetScore, which works
        // because a correct answer raises the score by exactly one.
        if (currentTeam.equals(Team.Team1)) {
            if (passTurnIfTargetReached(Team.Team1))
                return;
        } else if (currentTeam.equals(Team.Team2) && app.getTeamCount() == 2) {
            if (endGameIfTargetReached(Team.Team2))
                return;
        } else if (currentTeam.equals(Team.Team2) && (app.getTeamCount() == 3 || app.getTeamCount() == 4)) {
            if (passTurnIfTargetReached(Team.Team2))
                return;
        } else if (currentTeam.equals(Team.Team3) && app.getTeamCount() == 3) {
            if (endGameIfTargetReached(Team.Team3))
                return;
        } else if (currentTeam.equals(Team.Team3) && app.getTeamCount() == 4) {
            if (passTurnIfTargetReached(Team.Team3))
                return;
        } else if (currentTeam.equals(Team.Team4)) {
            if (endGameIfTargetReached(Team.Team4))
                return;
        }

        // Reached only when the target was not hit; the refresh then re-enables the controls for
        // the next card, or ends the round on the last card.
        updateScoreLabel();
        updateControls();
    }

    /**
     * No team-count check is needed here, because at least two teams always exist.
     */
    private void showFirstOtherTeam(Team team) {
        playAnimation(binding.firstOtherTeamAnimation, teamAnimations[team.ordinal()], 500, true);
        binding.firstOtherScoreText.setText(Integer.toString(teamScores[team.ordinal()]));
    }

    /**
     * The executor only posts to the main handler, so the delay is counted from posting. shutdown
     * in finally still lets the single submitted task run.
     */
    private void playAnimationAsync(LottieAnimationView animation, long delayMilliseconds, boolean overrideWithPause, PlaybackAction action) {
        try {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> postAnimation(action, animation, overrideWithPause, delayMilliseconds));
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Without this check, Team3's entry would be read from arrays sized for two teams.
     */
    private void showSecondOtherTeam(Team team) {
        if (app.getTeamCount() > 2) {
            playAnimation(binding.secondOtherTeamAnimation, teamAnimations[team.ordinal()], 500, true);
            binding.secondOtherScoreText.setText(Integer.toString(teamScores[team.ordinal()]));
        }
    }

    private void showThirdOtherTeam(Team team) {
        if (app.getTeamCount() > 3) {
            playAnimation(binding.thirdOtherTeamAnimation, teamAnimations[team.ordinal()], 500, true);
            binding.thirdOtherScoreText.setText(Integer.toString(teamScores[team.ordinal()]));
        }
    }

    /**
     * Sound and vibration play on every pass swipe, but the counters change only while passes
     * remain; e.g. maxPasses 3 shows "2/3" after the first pass.
     */
    private void onPassAnswer() {
        vibrate();
        playSound(R.raw.pass);

        if (remainingPasses > 0) {
            remainingPasses--;
            teamPasses[currentTeam.ordinal()]++;
            passCount++;
            binding.passesText.setText(maxPasses > 10 ? "\u221E/\u221E" : (new StringBuilder().append(remainingPasses).append("/").append(maxPasses)));

            updateControls();
            updatePassesState();
        }
    }

    /**
     * Runs after each scored swipe to undo the lock set in onCardDisappeared, unless the swiped
     * card was the last one, in which case the round results are shown instead.
     */
    private void updateControls() {
        if (isLastWord()) showRoundWinner(true);
        else {
            cardLayoutManager.setSwipeEnabled(true);
            cardLayoutManager.setRewindEnabled(true);

            binding.correctButton.setEnabled(true);
            // The pass button stays off once remainingPasses reaches 0, matching
            // updatePassesState.
            binding.passButton.setEnabled(remainingPasses > 0);
            binding.skipButton.setEnabled(true);

            // The labels live inside the top card's view, so they are only changed when a card is
            // present.
            if (cardLayoutManager.getTopView() != null) {
                setViewVisibility(R.id.hint_label, View.INVISIBLE);
                setViewVisibility(R.id.words_label, View.VISIBLE);
            }
        }
    }

    private void showProgressDialog() {
        if (progressDialog == null || progressDialog.getDialog() == null || !progressDialog.getDialog().isShowing() || progressDialog.isRemoving()) {
            progressDialog = new ProgressDialog();
            progressDialog.setCancelable(false);
            progressDialog.show(getSupportFragmentManager(), progressDialogTag);
        }
    }

    /**
     * The progress bar receives raw seconds against the maximum of roundTime set in
     * initializeGame.
     */
    private void updateTimerText(int second) {
        try {
            // Splits seconds into minutes and seconds: 75 gives "1:15".
            // Inputs of 3600 or more wrap because of the % 3600.
            var minutes = second % 3600 / 60;
            var seconds = second % 60;

            String text = String.format("%01d:%02d", minutes, seconds);

            binding.timerText.setText(text);
            binding.progressBar.setProgressWithAnimation(second, 250L);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void playAnimation(LottieAnimationView animation, int resourceId, long delayMilliseconds, boolean overrideWithPause) {
        animation.setAnimation(resourceId);
        playAnimationAsync(animation, delayMilliseconds, overrideWithPause, PlaybackAction.Play);
    }

    private void setViewsVisibility(int visibility, View... views) {
        for (View view : views)
            view.setVisibility(visibility);
    }

    /**
     * Looks the id up inside the current top card, so the caller must make sure getTopView is not
     * null.
     */
    private void setViewVisibility(int viewId, int visibility) {
        var view = cardLayoutManager.getTopView().findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Example with 3 teams: Team1 goes to Team2, Team2 to Team3, and Team3 back to Team1, which
     * also increases roundNumber. previousTeam keeps the team that just played.
     */
    private void advanceTeam() {
        previousTeam = currentTeam;

        if (currentTeam.equals(Team.Team1))
            currentTeam = Team.Team2;
        else if (currentTeam.equals(Team.Team2) && app.getTeamCount() == 2) {
            currentTeam = Team.Team1;
            // tam tur tamamlandı.
            roundNumber++;
        } else if (currentTeam.equals(Team.Team2) && (app.getTeamCount() == 3 || app.getTeamCount() == 4))
            currentTeam = Team.Team3;
        else if (currentTeam.equals(Team.Team3) && app.getTeamCount() == 3) {
            currentTeam = Team.Team1;
            // tam tur tamamlandı.
            roundNumber++;
        } else if (currentTeam.equals(Team.Team3) && app.getTeamCount() == 4)
            currentTeam = Team.Team4;
        else if (currentTeam.equals(Team.Team4)) {
            currentTeam = Team.Team1;
            // tam tur tamamlandı.
            roundNumber++;
        }
    }

    /**
     * onCardSwiped ignores Top, so clearing a card this way never changes scores or pass counts.
     */
    private void slideCardsAway() {
        SwipeOptions options = new SwipeOptions.Builder()
                .direction(SwipeDirection.Top)
                .speed(SwipeSpeed.Fast.duration)
                .interpolator(new AccelerateInterpolator())
                .build();

        cardLayoutManager.setSwipeOptions(options);
        binding.cardStack.swipe();
    }

    private void onSkipAnswer() {
        vibrate();
        playSound(R.raw.wrong);
        // The shown code sets no lower limit, so a score of 0 becomes -1.
        teamScores[currentTeam.ordinal()]--;
        skipCount++;

        updateScoreLabel();
        updateControls();
    }

    /**
     * The order matters: the handler must exist before any animation is posted, and the card
     * manager and team arrays must exist before updateRoundUi reads them.
     */
    private void initializeGame() {
        handler = HandlerCompat.createAsync(Looper.getMainLooper());
        languageIndex = getLanguageIndex();

        setupCardStack();

        var interpolator = new AccelerateInterpolator();
        binding.correctButton.setOnClickListener(v -> swipeRight(interpolator, v));
        binding.passButton.setOnClickListener(v -> swipeDown(interpolator, v));
        binding.skipButton.setOnClickListener(v -> swipeLeft(interpolator, v));
        binding.timerText.setOnClickListener(this::onTimerClicked);

        roundTime = app.getRoundTime();
        maxPasses = app.getPassLimit();
        targetScore = app.getScoreLimit();

        binding.progressBar.setProgressMax(roundTime);

        // Every per-team array is sized by the team count, so indices for Team3 and Team4 exist
        // only in three- and four-team games.
        teamNames = new String[app.getTeamCount()];
        teamReachedTarget = new boolean[app.getTeamCount()];
        teamAnimations = new int[app.getTeamCount()];
        teamPasses = new int[app.getTeamCount()];
        teamScores = new int[app.getTeamCount()];

        // An empty custom name falls back to the default localized team name.
        teamNames[0] = app.getTeam1Name().isEmpty() ? getString(R.string.team1) : app.getTeam1Name();
        teamNames[1] = app.getTeam2Name().isEmpty() ? getString(R.string.team2) : app.getTeam2Name();
        teamAnimations[0] = app.getTeam1Animation();
        teamAnimations[1] = app.getTeam2Animation();

        if (app.getTeamCount() > 2) {
            teamNames[2] = app.getTeam3Name().isEmpty() ? getString(R.string.team3) : app.getTeam3Name();
            teamAnimations[2] = app.getTeam3Animation();

            // These side score slots start hidden and are shown only when a third or fourth team
            // exists. showSecondOtherTeam and showThirdOtherTeam use the same
            // team-count checks.
            setViewsVisibility(View.VISIBLE, binding.secondOtherTeamAnimation, binding.secondOtherScoreText);
        }

        if (app.getTeamCount() > 3) {
            teamNames[3] = app.getTeam4Name().isEmpty() ? getString(R.string.team4) : app.getTeam4Name();
            teamAnimations[3] = app.getTeam4Animation();

            setViewsVisibility(View.VISIBLE, binding.thirdOtherTeamAnimation, binding.thirdOtherScoreText);
        }

        updateRoundUi();
        // Shows the full turn time, e.g. 90 shows "1:30", before the timer starts.
        updateTimerText(roundTime);
    }

    /**
     * Used for the last team in the rotation, so the round is complete and the game ends at once.
     * showFinalWinner then finds at least this team flagged, along with any earlier teams that
     * reached the target.
     */
    private boolean endGameIfTargetReached(Team team) {
        if (teamScores[team.ordinal()] == targetScore) {
            binding.correctButton.setEnabled(false);
            teamReachedTarget[team.ordinal()] = true;

            // onCorrectAnswer returns before its own label refresh, so the winning score is
            // written here.
            updateScoreLabel();

            showFinalWinner();
            return true;
        }

        return false;
    }

    /**
     * Once passes run out, both the pass button and all swipe directions are turned off;
     * updatePassCounter turns them back on at the next turn.
     */
    private void updatePassesState() {
        if (remainingPasses == 0) {
            binding.passButton.setEnabled(false);
            cardLayoutManager.setSwipeDirections(SwipeDirection.NO_DIRECTIONS);
        }
    }

    /**
     * Builds a label such as "Round 2 - name". The side slots list the other teams in ascending
     * order, and showSecondOtherTeam and showThirdOtherTeam skip teams that do not exist.
     */
    private void updateRoundUi() {
        binding.roundLabel.setText(getString(R.string.round_single) + " " + roundNumber + " - " + teamNames[currentTeam.ordinal()]);
        playAnimation(binding.currentTeamAnimation, teamAnimations[currentTeam.ordinal()], 500, true);
        updateScoreLabel();
        updatePassCounter();

        if (currentTeam.equals(Team.Team1)) {
            showFirstOtherTeam(Team.Team2);
            showSecondOtherTeam(Team.Team3);
            showThirdOtherTeam(Team.Team4);
        } else if (currentTeam.equals(Team.Team2)) {
            showFirstOtherTeam(Team.Team1);
            showSecondOtherTeam(Team.Team3);
            showThirdOtherTeam(Team.Team4);
        } else if (currentTeam.equals(Team.Team3)) {
            showFirstOtherTeam(Team.Team1);
            showSecondOtherTeam(Team.Team2);
            showThirdOtherTeam(Team.Team4);
        } else if (currentTeam.equals(Team.Team4)) {
            showFirstOtherTeam(Team.Team1);
            showSecondOtherTeam(Team.Team2);
            showThirdOtherTeam(Team.Team3);
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore all touches, including those on the cards and
     * buttons.
     */
    public void setTouchEnabled(Boolean value) {
        try {
            if (!value) // Ekrana dokunmayı engelle
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            else // Ekrana dokunmayı tekrar aç
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onCardAppeared(View view, int position) {
        // wordIndex is what isLastWord compares against the list size.
        wordIndex = position;
        reportWord(((AppDetails) wordCards.get(position)).getId());
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardDragging(SwipeDirection direction, float ratio) {
    }

    public void loadBannerAd() {
        // The banner is created only when ads are enabled and consent allows requests. The view is
        // attached to its container before its size is set and the ad is loaded.
        if (app.isAdsEnabled() && consentHelper.canRequestAds()) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.ad_view));

            binding.adContainer.addView(adView);

            AdSize adSize = createAdSize();
            adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onCardSwiped(SwipeDirection direction) {
        // Top swipes, used by slideCardsAway, fall through without any effect.
        if (direction == SwipeDirection.Right)
            onCorrectAnswer();
        else if (direction == SwipeDirection.Left)
            onSkipAnswer();
        else if (direction == SwipeDirection.Bottom)
            onPassAnswer();
    }

    public void startNewGame() {
        // Only the session counters are reset; teamScores and teamPasses keep their values.
        skipCount = correctCount = passCount = 0; // Değerleri sıfırla.

        // The banner is loaded only on the first start, because gameStarted stays true afterwards.
        if (!gameStarted)
            loadBannerAd();

        gameStarted = true;
        // Ekrana dokunmayı etkinleştir
        setTouchEnabled(true);

        // Resumes the current team animation after 500 ms, then starts a fresh timer and enables
        // the controls.
        resumeOrShowChangeTeam(true);
        startTimer();
        updateControls();
    }

    @Override
    public void onCardDisappeared(View view, int position) {
        // Input stays locked between cards until the swipe handlers call updateControls.
        cardLayoutManager.setSwipeEnabled(false);
        cardLayoutManager.setRewindEnabled(false);

        binding.correctButton.setEnabled(false);
        binding.passButton.setEnabled(false);
        binding.skipButton.setEnabled(false);
    }

    public void returnToMenu() {
        leavingToMenu = true;
        Intent intent = new Intent(OyunTasarim.this, AnaEkran.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so this game screen is not
        // kept behind the menu.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);
    }

    @Override
    public void onCardCanceled() {
    }

    public void resumeOrShowChangeTeam(boolean resume) {
        // true resumes the team animation, while false opens the change-team dialog instead.
        if (resume)
            playAnimationAsync(binding.currentTeamAnimation, 500, false, PlaybackAction.Resume);
        else {
            showChangeTeamDialog();
        }
    }

    /**
     * Any other action value leaves the animations unchanged.
     */
    public void playLottieAction(PlaybackAction action, LottieAnimationView... animations) {
        for (LottieAnimationView animation : animations) {
            if (action.equals(PlaybackAction.Pause))
                animation.pauseAnimation();
            else if (action.equals(PlaybackAction.Resume))
                animation.resumeAnimation();
            else if (action.equals(PlaybackAction.Stop))
                animation.cancelAnimation();
            else if (action.equals(PlaybackAction.Play)) {
                animation.playAnimation();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Padding is applied once the view is attached to the window.
        applyCutoutPadding(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated first, because every later step, including initializeGame,
        // reads views from it.
        binding = GameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        var dispatcher = getOnBackPressedDispatcher();
        // Before the game starts, back closes the activity; after that, it opens the pause dialog
        // instead.
        dispatcher.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                try {
                    if (!tryShowPauseDialog())
                        finish();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        // Touch stays blocked until startNewGame turns it back on.
        setTouchEnabled(false);
        // The shared key is set before initializeGame, so it is in place before any card data is
        // loaded.
        Crypto.secretKey = WordDatabase.encKey;

        initializeGame();
    }

    @Override
    protected void onDestroy() {
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null)
            adView.pause();

        // The pause dialog opens only during an unfinished game, when neither the change-team nor
        // the report dialog is showing and the user is not heading back to the menu.
        if (!roundEnded && isChangeTeamDialogAbsent() && hasNoReportDialog() && !leavingToMenu)
            tryShowPauseDialog();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null)
            adView.resume();
    }

    public void showRoundWinner(boolean nextRound) {
        // rankTeams(true) never returns null in the shown code, so this always shows the points
        // leaders.
        var teams = rankTeams(true);

        if (teams != null) {
            showWinnerDialog((Team[]) teams.toArray(new Team[0]), nextRound);
        }
    }

    public void resumeTimer() {
        // The timer stays paused while the change-team dialog is present.
        if (isChangeTeamDialogAbsent())
            timer.resume();
    }
}
