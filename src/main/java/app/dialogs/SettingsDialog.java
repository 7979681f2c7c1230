/*
 * The initial switch states are read from game.app before the change listeners are attached, so
 * setting them does not run the listeners. Each listener returns Unit.INSTANCE because the switch
 * takes a Kotlin function. End game dismisses without a sound and calls showRoundWinner(false).
 * Rules opens the rules dialog without dismissing this one.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.SwitcherScreenBinding;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.OyunTasarim;
import com.valnovel.forbiddenwordsgame.R;

/**
 * In-game settings, usable only on OyunTasarim. It has hint and sound switches plus rules, home,
 * continue and round-end buttons.
 */
public class SettingsDialog extends BaseDialog {

    private SwitcherScreenBinding binding;
    public OyunTasarim game;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SwitcherScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any host other than OyunTasarim fails this cast, and every handler reaches the game
        // through this field.
        game = (OyunTasarim) getActivity();

        binding.hintsSwitch.setChecked(game.app.isHintsEnabled(), true);
        binding.soundSwitch.setChecked(game.app.isSoundEnabled(), true);

        binding.endGameButton.setOnClickListener(this::onEndGameClicked);

        binding.rulesButton.setOnClickListener(this::onInfoClicked);

        binding.homeButton.setOnClickListener(this::onHomeClicked);

        binding.continueButton.setOnClickListener(this::onContinueClicked);

        binding.hintsSwitch.setOnCheckedChangeListener((hints) -> {
            game.app.setHintsEnabled(hints);
            game.playSound(R.raw.ok);
            return Unit.INSTANCE;
        });

        // Here the sound plays before the new sound setting is stored, which is the reverse of the
        // hint switch's order.
        binding.soundSwitch.setOnCheckedChangeListener((sound) -> {
            game.playSound(R.raw.ok);
            game.app.setSoundEnabled(sound);
            return Unit.INSTANCE;
        });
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
     * The only button without the ok sound, and it does not resume the timer either.
     */
    private void onEndGameClicked(View v) {
        dismiss();
        game.showRoundWinner(false);
    }

    private void onInfoClicked(View v) {
        game.playSound(R.raw.ok);
        game.showRulesDialog();
    }

    /**
     * Dismisses before returnToMenu, and the timer is not resumed.
     */
    private void onHomeClicked(View v) {
        game.playSound(R.raw.ok);
        dismiss();
        game.returnToMenu();
    }

    /**
     * Only dismisses and resumes the timer. Nothing else is reset here.
     */
    private void onContinueClicked(View v) {
        game.playSound(R.raw.ok);
        dismiss();
        game.resumeTimer();
    }
}
