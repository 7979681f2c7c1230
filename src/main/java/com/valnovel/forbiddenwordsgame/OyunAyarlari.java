/*
 * Settings screen where players name up to four teams, pick each team's animation, and choose team
 * count, round time, pass limit and score limit before starting a game. onCreate inflates the
 * binding, shows the rules dialog on first use, then setupViews copies stored values from the
 * shared app object into the inputs and seek bars and attaches listeners. The seek bars store only
 * their indices in app; saveAndStartGame turns those indices into seconds and limits when Start is
 * pressed. Team animations start after a delay through a main-thread handler, pause while a team
 * dialog is open and resume when a choice is applied.
 */
package com.valnovel.forbiddenwordsgame;

import app.binding.SettingsBinding;
import app.dialogs.CategoryDialog;
import app.model.PlaybackAction;
import app.model.Team;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.HandlerCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.OnRangeChangedListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import game.BaseActivity;

public class OyunAyarlari extends BaseActivity {

    /**
     * Fragment tag passed when showing each team selection dialog.
     */
    private final String dialogTag = "SelectHeroDialog";

    private SettingsBinding binding;

    /**
     * Replaced on every startAnimationTask call, so it only ever refers to the most recently
     * created executor.
     */
    private ExecutorService executor;

    /**
     * Created in setupViews on the main looper; the delayed animation tasks post through it, so it
     * must exist before any setupTeamNAnimation call.
     */
    private Handler handler;

    /**
     * Last dialog shown; openTeamDialog checks it so a second dialog is not stacked over one that
     * is still visible.
     */
    private CategoryDialog teamDialog;

    private void onExitClick(View view) {
        playSound(R.raw.clickvoice);
        finish();
    }

    private void updateVisibility() {
        // Teams 1 and 2 are always shown; with a count of 3, team 3 is shown and team 4 hidden,
        // and a count of 4 shows both.
        int team3Visibility = app.getTeamCount() > 2
                ? View.VISIBLE
                : View.GONE;
        setVisibilityAll(team3Visibility, binding.team3NameInput, binding.team3Animation);
        int team4Visibility = app.getTeamCount() > 3
                ? View.VISIBLE
                : View.GONE;
        setVisibilityAll(team4Visibility, binding.team4NameInput, binding.team4Animation);
    }

    private void startAnimationTask(LottieAnimationView animationView, long delayMillis) {
        // Each call makes a fresh single-thread executor and shuts it down right after submitting;
        // shutdown still lets the submitted task run, and that task only schedules playback on the
        // main thread.
        try {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> playAnimationAfterDelay(animationView, delayMillis));
        } finally {
            executor.shutdown();
        }
    }

    private void setupViews() {
        // Must come before the setupTeamNAnimation calls below, because their queued tasks call
        // handler.postDelayed.
        handler = HandlerCompat.createAsync(Looper.getMainLooper());

        setFieldText(binding.team1NameInput, app.getTeam1Name());

        setFieldText(binding.team2NameInput, app.getTeam2Name());

        setFieldText(binding.team3NameInput, app.getTeam3Name());

        setFieldText(binding.team4NameInput, app.getTeam4Name());

        binding.timeSeekBar.setTypeface(ResourcesCompat.getFont(this, R.font.lilita));

        binding.teamCountSeekBar.setTypeface(ResourcesCompat.getFont(this, R.font.lilita));

        binding.scoreSeekBar.setTypeface(ResourcesCompat.getFont(this, R.font.lilita));

        binding.passSeekBar.setTypeface(ResourcesCompat.getFont(this, R.font.lilita));

        binding.team1Animation.setOnClickListener(view -> onTeam1Click(view));

        binding.team2Animation.setOnClickListener(view -> onTeam2Click(view));

        binding.team3Animation.setOnClickListener(view -> onTeam3Click(view));

        binding.team4Animation.setOnClickListener(view -> onTeam4Click(view));

        // Every view gets a one-second start delay, including team 3 and 4 views that may be
        // hidden.
        setupTeam1Animation(1000);

        setupTeam2Animation(1000);

        setupTeam3Animation(1000);

        setupTeam4Animation(1000);

        // Progress is restored before the listener is attached, so it does not fire here;
        // updateVisibility is therefore called by hand to match the stored count.
        binding.teamCountSeekBar.setProgress(app.getTeamCountIndex());

        updateVisibility();

        binding.teamCountSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // seek bar index 0..2 maps to 2..4 teams
                app.setTeamCount((int) leftValue == 0 ? 2 : ((int) leftValue == 1 ? 3 : 4));
                // The raw index is also kept so the seek bar returns to the same position next
                // time the screen opens.
                app.setTeamCountIndex((int) leftValue);
                updateVisibility();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean fromUser) {
                // Sound plays on release rather than on every change, so one drag gives one click.
                playSound(R.raw.clickvoice);
            }

        });

        updateLanguageView(false, binding.languageButton, null);

        binding.languageButton.setOnClickListener(view -> onLanguageClick(view));

        // Only the index is stored here; saveAndStartGame converts it into seconds.
        binding.timeSeekBar.setProgress(app.getTimeIndex());

        binding.timeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                app.setTimeIndex((int) leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean fromUser) {
                playSound(R.raw.clickvoice);
            }

        });

        binding.passSeekBar.setProgress(app.getPassIndex());

        binding.passSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                app.setPassIndex((int) leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean fromUser) {
                playSound(R.raw.clickvoice);
            }

        });

        binding.scoreSeekBar.setProgress(app.getScoreIndex());

        binding.scoreSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                app.setScoreIndex((int) leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean fromUser) {
                playSound(R.raw.clickvoice);
            }

        });

        binding.startButton.setOnClickListener(view -> onStartClick(view));

        binding.rulesButton.setOnClickListener(view -> onRulesClick(view));

        binding.exitButton.setOnClickListener(view -> onExitClick(view));

    }

    private void saveAndStartGame() {
        // Any exception in this block is sent to Crashlytics and swallowed, so the game simply
        // does not start and nothing is shown to the user.
        try {
            // The text is read even when empty; the stored name is kept only if the layout has no
            // EditText.
            String team1 = getTextOrDefault(binding.team1NameInput, app.getTeam1Name());
            app.setTeam1Name(team1);

            String team2 = getTextOrDefault(binding.team2NameInput, app.getTeam2Name());
            app.setTeam2Name(team2);

            String team3 = getTextOrDefault(binding.team3NameInput, app.getTeam3Name());
            app.setTeam3Name(team3);

            String team4 = getTextOrDefault(binding.team4NameInput, app.getTeam4Name());
            app.setTeam4Name(team4);

            // Indices 0 to 4 give whole minutes, e.g. index 2 gives (2 + 1) * 60 = 180 seconds;
            // index 5 gives 600 seconds.
            int roundSeconds = app.getTimeIndex() == 5 ? 600 : (app.getTimeIndex() + 1) * 60;
            app.setRoundTime(roundSeconds);

            // Index to passes: 0 gives 0, 1 gives 2, 2 gives 3, 3 gives 5, 4 gives 10, and any
            // other index gives 999999.
            int passLimit = app.getPassIndex() == 0 ? 0 : (app.getPassIndex() == 1 ? 2 : (app.getPassIndex() == 2 ? 3 : (app.getPassIndex() == 3 ? 5 : (app.getPassIndex() == 4 ? 10 : 999999))));
            app.setPassLimit(passLimit);

            // Index to points: 0 gives 25, 1 gives 30, 2 gives 40, 3 gives 50, 4 gives 75, 5 gives
            // 100, and any other index gives 150.
            int scoreLimit = app.getScoreIndex() == 0 ? 25 : (app.getScoreIndex() == 1 ? 30 : (app.getScoreIndex() == 2 ? 40 : (app.getScoreIndex() == 3 ? 50 : (app.getScoreIndex() == 4 ? 75 : (app.getScoreIndex() == 5 ? 100 : 150)))));
            app.setScoreLimit(scoreLimit);

            // The remaining-word count for the current language comes back as a string; when it
            // equals "0" the user sees the no-words dialog instead of the game screen.
            if (database.countRemaining(String.valueOf(getLanguageIndex())).equals("0")) {
                showWordDoneDialog();
            } else {
                Intent intent = new Intent(this, OyunTasarim.class);
                // start without a transition animation
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void openTeamDialog(Team team) {
        playSound(R.raw.clickvoice);
        // A new dialog is opened only if there is none yet, its Dialog has not been created, it is
        // not showing, or it is being removed; taps while one is visible are ignored.
        if ((teamDialog == null || teamDialog.getDialog() == null || !teamDialog.getDialog().isShowing() || teamDialog.isRemoving())) {
            // All four animations pause behind the dialog; applyTeamChoice or resumeAnimations
            // restarts them.
            setAnimationState(PlaybackAction.Pause, binding.team1Animation, binding.team2Animation, binding.team3Animation, binding.team4Animation);
            teamDialog = new CategoryDialog(team);
            teamDialog.show(getSupportFragmentManager(), dialogTag);
        }
    }

    private void setupTeam1Animation(long delayMillis) {
        // The view is given the stored animation for its team first, so the delayed play starts
        // the newly set animation.
        this.binding.team1Animation.setAnimation(app.getTeam1Animation());
        startAnimationTask(binding.team1Animation, delayMillis);
    }

    private void setupTeam4Animation(long delayMillis) {
        this.binding.team4Animation.setAnimation(app.getTeam4Animation());
        startAnimationTask(binding.team4Animation, delayMillis);
    }

    private void setupTeam2Animation(long delayMillis) {
        this.binding.team2Animation.setAnimation(app.getTeam2Animation());
        startAnimationTask(binding.team2Animation, delayMillis);
    }

    private void setupTeam3Animation(long delayMillis) {
        this.binding.team3Animation.setAnimation(app.getTeam3Animation());
        startAnimationTask(binding.team3Animation, delayMillis);
    }

    private void setVisibilityAll(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    private String getTextOrDefault(TextInputLayout layout, String defaultValue) {
        // Falls back to defaultValue only when the layout has no EditText.
        if (layout.getEditText() != null) {
            return layout.getEditText().getText().toString();
        }
        return defaultValue;
    }

    private void setFieldText(TextInputLayout layout, String text) {
        // Does nothing when the layout has no EditText, leaving the field as the layout defines
        // it.
        if (layout.getEditText() != null) {
            layout.getEditText().setText(text);
        }
    }

    private void playAnimation(LottieAnimationView animationView) {
        setAnimationState(PlaybackAction.Play, animationView);
    }

    private void playAnimationAfterDelay(LottieAnimationView animationView, long delayMillis) {
        // Runs on the executor thread but only posts; playback itself happens on the main looper
        // after delayMillis.
        handler.postDelayed(() -> playAnimation(animationView), delayMillis);
    }

    private void onTeam1Click(View view) {
        openTeamDialog(Team.Team1);
    }

    private void onTeam2Click(View view) {
        openTeamDialog(Team.Team2);
    }

    private void onTeam3Click(View view) {
        openTeamDialog(Team.Team3);
    }

    private void onTeam4Click(View view) {
        openTeamDialog(Team.Team4);
    }

    private void onLanguageClick(View view) {
        showLanguageDialog(false);
    }

    private void onStartClick(View view) {
        playSound(R.raw.clickvoice);
        saveAndStartGame();
    }

    private void onRulesClick(View view) {
        playSound(R.raw.clickvoice);
        showRulesDialog();
    }

    public void refreshLanguageButton() {
        // Public so other code can redraw the language button after a language change.
        updateLanguageView(false, binding.languageButton, null);
    }

    public void resumeAnimations() {
        // Public so the dialog can restart all four animations, paused in openTeamDialog, when it
        // closes without a choice.
        setAnimationState(PlaybackAction.Resume, binding.team1Animation, binding.team2Animation, binding.team3Animation, binding.team4Animation);
    }

    public void applyTeamChoice(Team team, Integer chosenId) {
        // Stores the chosen animation id for the team, reloads that team's view to play after 500
        // ms, and resumes the other three views that openTeamDialog paused.
        switch (team) {
            case Team1 -> {
                this.app.setTeam1Animation(chosenId);
                setupTeam1Animation(500);
                setAnimationState(PlaybackAction.Resume, binding.team2Animation, binding.team3Animation, binding.team4Animation);
            }
            case Team2 -> {
                this.app.setTeam2Animation(chosenId);
                setupTeam2Animation(500);
                setAnimationState(PlaybackAction.Resume, binding.team1Animation, binding.team3Animation, binding.team4Animation);
            }
            case Team3 -> {
                this.app.setTeam3Animation(chosenId);
                setupTeam3Animation(500);
                setAnimationState(PlaybackAction.Resume, binding.team1Animation, binding.team2Animation, binding.team4Animation);
            }
            case Team4 -> {
                app.setTeam4Animation(chosenId);
                setupTeam4Animation(500);
                setAnimationState(PlaybackAction.Resume, binding.team1Animation, binding.team2Animation, binding.team3Animation);
            }
        }
    }

    public void setAnimationState(PlaybackAction playbackAction, LottieAnimationView... animationViews) {
        // Applies the same action to each given view; Stop cancels, Play starts, and an action
        // outside the four checked does nothing.
        for (LottieAnimationView current : animationViews) {
            if (playbackAction.equals(PlaybackAction.Pause))
                current.pauseAnimation();
            else if (playbackAction.equals(PlaybackAction.Resume))
                current.resumeAnimation();
            else if (playbackAction.equals(PlaybackAction.Stop))
                current.cancelAnimation();
            else if (playbackAction.equals(PlaybackAction.Play))
                current.playAnimation();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once the window is attached so the root view from onCreate gets padding for any
        // display cutout.
        applyCutoutPadding(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The rules dialog appears automatically only on the first visit; the flag is set
        // afterwards so later visits skip it.
        if (!app.isRulesShown()) {
            showRulesDialog();
            app.setRulesShown(Boolean.TRUE);
        }
        // setupViews runs after setContentView because it reads and configures views from the
        // inflated binding.
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Animations are paused while the screen is not in the foreground.
        setAnimationState(PlaybackAction.Pause, binding.team1Animation, binding.team2Animation, binding.team3Animation, binding.team4Animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, before the delayed play tasks have fired.
        setAnimationState(PlaybackAction.Resume, binding.team1Animation, binding.team2Animation, binding.team3Animation, binding.team4Animation);
    }

}
