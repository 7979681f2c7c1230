/*
 * Shows the card between turns on OyunTasarim: the next team's name and animation, and, once
 * gameStarted is true, the previous team's animation and counts as well. setAnimationAndPlay loads
 * a raw animation into a view. runAnimationInBackground then hands playDelayed to a fresh
 * single-thread executor, whose only job is to post startAnimation to the main-looper handler, so
 * every Lottie call runs on the main thread after 500 ms. For that reason the handler is created
 * before either setAnimationAndPlay call. The start button dismisses the dialog and calls
 * startNewGame.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.CardAnimationBinding;
import app.model.PlaybackAction;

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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimationDialog extends BaseDialog {

    private CardAnimationBinding binding;
    private OyunTasarim game;
    /**
     * Holds only the executor from the latest runAnimationInBackground call, because each call
     * creates a new one.
     */
    private ExecutorService executor;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CardAnimationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void runAnimationInBackground(LottieAnimationView animationView, boolean pause) {
        try {
            executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                playDelayed(animationView, pause);
            });
        } finally {
            // shutdown still lets the task already given to execute run, so the delayed post
            // happens. It only refuses later tasks and lets the thread end.
            executor.shutdown();
        }
    }

    private void setAnimationAndPlay(LottieAnimationView animationView, int animationResId,
                                     boolean pause) {
        animationView.setAnimation(animationResId);
        runAnimationInBackground(animationView, pause);
    }

    /**
     * With pause true, play and pause run back to back in the same main-thread callback. The
     * previous team's view uses this, while the next team's view keeps playing.
     */
    private void startAnimation(LottieAnimationView animationView, boolean pause) {
        applyAction(PlaybackAction.Play, animationView);
        if (pause) {
            applyAction(PlaybackAction.Pause, animationView);
        }
    }

    private void playDelayed(LottieAnimationView animationView, boolean pause) {
        handler.postDelayed(() -> startAnimation(animationView, pause), 500);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        game = (OyunTasarim) getActivity();

        handler = new Handler(Looper.getMainLooper());

        // Before the first turn, only the next team's part is filled. After that, the timer is
        // resumed and the stats card becomes visible.
        if (game.gameStarted) {
            game.resumeTimer();
            setAnimationAndPlay(binding.previousTeamAnimation,
                    game.teamAnimations[game.previousTeam.ordinal()],
                    true);
            binding.correctCountText.setText(String.valueOf(game.correctCount));
            binding.passCountText.setText(String.valueOf(game.passCount));
            binding.skipCountText.setText(String.valueOf(game.skipCount));
            binding.previousTeamText.setText(game.teamNames[game.previousTeam.ordinal()]);
            binding.statsCard.setVisibility(View.VISIBLE);
        }

        binding.startButton.setOnClickListener(this::onContinueClicked);

        // The prefix string and the team name are joined with no separator, so any space has to
        // come from the string resource.
        binding.nextTeamText.setText(String.format("%s%s", game.getString(R.string.onsaniye_takim),
                game.teamNames[game.currentTeam.ordinal()]));

        setAnimationAndPlay(binding.nextTeamAnimation,
                game.teamAnimations[game.currentTeam.ordinal()],
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        applyAction(PlaybackAction.Stop, binding.nextTeamAnimation, binding.previousTeamAnimation);
        binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    private void onContinueClicked(View v) {
        dismiss();
        game.startNewGame();
    }

    /**
     * Applies one action to each view given, in order. With no views it does nothing, and an
     * action other than the four handled leaves the views untouched.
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
