/*
 * Results come either from the five-argument constructor or, for a dialog the system rebuilds,
 * from the Bundle written by onSaveInstanceState. onViewCreated fills in each team's score and
 * passes. It shows the team 3 and team 4 views only when game.app's team count is above 2 or 3,
 * and it picks the tie or single-winner text and animation from the length of teams. Each
 * animation call goes through playInBackground, which posts it with a delay to a main-looper
 * handler. Every team animation plays and pauses at 500 ms, and winners resume at 1000 ms.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.LottieShowcaseBinding;
import app.model.PlaybackAction;
import app.model.Team;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.valnovel.forbiddenwordsgame.OyunTasarim;
import com.valnovel.forbiddenwordsgame.R;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * End-of-game results: each team's score and passes, the winner or tied teams, and exit and menu
 * buttons.
 */
public class ResultsDialog extends BaseDialog {

    /**
     * The winning teams: one entry means a single winner, more than one means a tie. It must hold
     * at least one team, because teams[0] is read.
     */
    private Team[] teams;
    private String[] teamNames;
    private int[] scores;
    /**
     * Saved and restored under the key "bonuses", not under its own name, and both places must use
     * the same key.
     */
    private int[] passesUsed;
    /**
     * When true, allWordsPlayedText is shown, and exit resets the shown words of the game language before finishing.
     */
    private boolean finishOnExit;
    public OyunTasarim game;
    private LottieShowcaseBinding binding;

    private Handler handler;
    /**
     * Holds only the executor of the latest playInBackground call, because each call creates its
     * own.
     */
    private ExecutorService executor;

    /**
     * scores, passesUsed and teamNames are indexed by Team.ordinal() and need an entry for every team
     * in play.
     */
    public ResultsDialog(Team[] teams,
                         boolean finishOnExit,
                         int[] scores, int[] passesUsed,
                         String[] teamNames) {
        this.teams = teams;
        this.finishOnExit = finishOnExit;
        this.scores = scores;
        this.passesUsed = passesUsed;
        this.teamNames = teamNames;
    }

    /**
     * Leaves every result field null or false, so onViewCreated relies on savedInstanceState to
     * fill them in this case.
     */
    public ResultsDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LottieShowcaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        game = (OyunTasarim) getActivity();
        // A dialog the system rebuilds comes from the no-argument constructor; the results come
        // back from the saved state.
        if (savedInstanceState != null) {
            teams = (Team[]) savedInstanceState.getSerializable("teams");
            finishOnExit = savedInstanceState.getBoolean("finishOnExit");
            scores = savedInstanceState.getIntArray("scores");
            passesUsed = savedInstanceState.getIntArray("bonuses");
            teamNames = savedInstanceState.getStringArray("teamNames");
        }

        // Created before the first setAnimationAndPlay, because applyDelayed posts to it from the
        // executor thread.
        handler = new Handler(Looper.getMainLooper());

        setVisibility(finishOnExit ? View.VISIBLE : View.GONE, binding.allWordsPlayedText);

        setAnimationAndPlay(binding.team1Animation,
                game.app.getTeam1Animation(),
                500L,
                true);

        setAnimationAndPlay(binding.team2Animation,
                game.app.getTeam2Animation(),
                500L,
                true);

        // Team1 and Team2 are filled without a team-count check, so scores and passesUsed need
        // entries at both of their ordinals.
        binding.team1ScoreText.setText(Integer.toString(scores[Team.Team1.ordinal()]));

        binding.team1PassesText.setText(Integer.toString(passesUsed[Team.Team1.ordinal()]));

        binding.team2ScoreText.setText(Integer.toString(scores[Team.Team2.ordinal()]));

        binding.team2PassesText.setText(Integer.toString(passesUsed[Team.Team2.ordinal()]));

        // The team count comes from game.app, not from teams. When the count is too low, the views
        // of teams 3 and 4 are left untouched.
        if (game.app.getTeamCount() > 2) {
            setVisibility(View.VISIBLE, binding.team3Animation, binding.team3ScoreText, binding.team3PassesIcon,
                    binding.team3PassesText);
            setAnimationAndPlay(binding.team3Animation, game.app.getTeam3Animation(),
                    500L,
                    true);
            binding.team3ScoreText.setText(Integer.toString(scores[Team.Team3.ordinal()]));
            binding.team3PassesText.setText(Integer.toString(passesUsed[Team.Team3.ordinal()]));
        }

        if (game.app.getTeamCount() > 3) {
            setVisibility(View.VISIBLE, binding.team4Animation, binding.team4ScoreText, binding.team4PassesIcon,
                    binding.team4PassesText);
            setAnimationAndPlay(binding.team4Animation, game.app.getTeam4Animation(),
                    500L,
                    true);
            binding.team4ScoreText.setText(Integer.toString(scores[Team.Team4.ordinal()]));
            binding.team4PassesText.setText(Integer.toString(passesUsed[Team.Team4.ordinal()]));
        }

        // More than one winner means a tie. The names are listed after the beraberlik string, and
        // the beraberlik animation plays without pausing.
        if (teams.length > 1) {
            StringBuilder winnerTeams = new StringBuilder();
            for (Team team : teams) {
                winnerTeams.append(teamNames[team.ordinal()]).append(", ");
            }
            // Each name is appended with ", ", and substring drops the last two characters. For
            // example, Red and Blue give "Red, Blue" rather than "Red, Blue, ".
            binding.winnerText.setText(game.getString(R.string.beraberlik) +
                    "\n" +
                    winnerTeams.substring(0, winnerTeams.length() - 2));
            setAnimationAndPlay(binding.resultAnimation,
                    R.raw.beraberlik,
                    500L,
                    false);
        } else {
            setAnimationAndPlay(binding.resultAnimation,
                    R.raw.alkis,
                    500L,
                    false);
            // For a single winner, its name is followed by " - " and the kazanan string.
            String winnerTeamName = teamNames[teams[0].ordinal()];
            binding.winnerText.setText(new StringBuilder().append(winnerTeamName)
                    .append(" - ").append(game.getString(R.string.kazanan)));
        }

        // Runs after every play-and-pause has been posted. Its 1000 ms posts fire after those 500
        // ms ones, so the winners resume from a paused state.
        resumeWinningAnimations();

        binding.exitButton.setOnClickListener(this::onExitClicked);

        binding.menuButton.setOnClickListener(this::onHomeClicked);

        game.playSound(R.raw.onaltlik_bonus);
    }

    /**
     * Compares with equals across the whole teams array, through a fixed-size list view of it.
     */
    private boolean containsTeam(Team teamState) {
        return Arrays.asList(teams).contains(teamState);
    }

    /**
     * A team's view is resumed when that team appears in teams. Teams 3 and 4 are checked only
     * when the team count shows their views.
     */
    private void resumeWinningAnimations() {
        if (teams[0].equals(Team.Team1)
                || containsTeam(Team.Team1)) {
            // resume winning animation
            playInBackground(binding.team1Animation, 1000, false, PlaybackAction.Resume);
        }
        if (teams[0].equals(Team.Team2)
                || containsTeam(Team.Team2)) {
            // resume winning animation
            playInBackground(binding.team2Animation, 1000, false, PlaybackAction.Resume);
        }
        if (game.app.getTeamCount() > 2) {
            if (teams[0].equals(Team.Team3)
                    || containsTeam(Team.Team3)) {
                // resume winning animation
                playInBackground(binding.team3Animation, 1000, false, PlaybackAction.Resume);
            }
        }
        if (game.app.getTeamCount() > 3) {
            if (teams[0].equals(Team.Team4)
                    || containsTeam(Team.Team4)) {
                // resume winning animation
                playInBackground(binding.team4Animation, 1000, false, PlaybackAction.Resume);
            }
        }
    }

    /**
     * The executor thread only calls applyDelayed, which posts to the main-looper handler, so the
     * Lottie calls happen on the main thread after delay milliseconds. shutdown in the finally
     * block still runs the task already given to execute and only refuses new ones.
     */
    private void playInBackground(LottieAnimationView animationView,
                                  long delay,
                                  boolean pause,
                                  PlaybackAction action) {
        try {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> applyDelayed(action, animationView, pause, delay));
        } finally {
            executor.shutdown();
        }
    }

    private void setAnimationAndPlay(LottieAnimationView animationView, int animationResId,
                                     long delay, boolean pause) {
        animationView.setAnimation(animationResId);
        playInBackground(animationView, delay, pause, PlaybackAction.Play);
    }

    private void setVisibility(int visibility, View... views) {
        for (View v : views) {
            v.setVisibility(visibility);
        }
    }

    /**
     * The action and the optional pause run back to back in one main-thread callback.
     */
    private void applyThenPause(PlaybackAction action,
                                LottieAnimationView view,
                                boolean pause) {
        applyAction(action, view);
        if (pause) {
            applyAction(PlaybackAction.Pause, view);
        }
    }

    private void applyDelayed(PlaybackAction action,
                              LottieAnimationView animationView,
                              boolean pause,
                              long delay) {
        handler.postDelayed(() -> applyThenPause(action, animationView, pause), delay);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewCreated; teams is stored as a Serializable
        // array.
        outState.putSerializable("teams", teams);
        outState.putBoolean("finishOnExit", finishOnExit);
        outState.putIntArray("scores", scores);
        outState.putIntArray("bonuses", passesUsed);
        outState.putStringArray("teamNames", teamNames);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    /**
     * Order: sound, dismiss, reset of the game language's shown words when finishOnExit, then finish the activity.
     */
    private void onExitClicked(View v) {
        game.playSound(R.raw.ok);
        dismiss();
        if (finishOnExit) {
            // The language index is passed as a string, so for example index 1 becomes "1".
            game.database.resetShown(Integer.toString(game.languageIndex));
        }
        game.finish();
    }

    /**
     * Unlike exit, this never resets shown words; it dismisses and leaves navigation to
     * returnToMenu.
     */
    private void onHomeClicked(View v) {
        game.playSound(R.raw.ok);
        dismiss();
        game.returnToMenu();
    }

    /**
     * Each view given gets the Lottie call for the action: pauseAnimation, resumeAnimation,
     * cancelAnimation for Stop, or playAnimation. Any other value does nothing.
     */
    public void applyAction(PlaybackAction action, LottieAnimationView... animationViews) {
        for (LottieAnimationView view : animationViews) {
            if (action.equals(PlaybackAction.Pause)) {
                view.pauseAnimation();
            } else if (action.equals(PlaybackAction.Resume)) {
                view.resumeAnimation();
            } else if (action.equals(PlaybackAction.Stop)) {
                view.cancelAnimation();
            } else if (action.equals(PlaybackAction.Play)) {
                view.playAnimation();
            }
        }
    }
}
