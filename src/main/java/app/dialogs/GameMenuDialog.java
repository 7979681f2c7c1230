/*
 * Menu for any BaseActivity host with three buttons: close, open the AnaEkran home screen, or
 * start a new OyunTasarim game. Every button plays the ok sound first. Both navigation actions
 * launch their activity with FLAG_ACTIVITY_NO_ANIMATION, which turns off the system transition.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.ItemRowBinding;
import game.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.AnaEkran;
import com.valnovel.forbiddenwordsgame.OyunTasarim;
import com.valnovel.forbiddenwordsgame.R;

public class GameMenuDialog extends BaseDialog {

    private ItemRowBinding binding;
    /**
     * Set in onViewCreated and used by every click handler for sound, navigation and the word
     * database.
     */
    private BaseActivity host;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ItemRowBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host = (BaseActivity) getActivity();

        binding.closeButton.setOnClickListener(this::onCancelClicked);

        binding.mainMenuButton.setOnClickListener(this::onOpenHomeClicked);

        binding.playAgainButton.setOnClickListener(this::onPlayAgainClicked);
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

    private void onCancelClicked(View v) {
        host.playSound(R.raw.ok);
        dismiss();
    }

    private void onOpenHomeClicked(View v) {
        host.playSound(R.raw.ok);
        dismiss();
        Intent openHome = new Intent(host, AnaEkran.class);
        // setFlags replaces all of the intent's flags rather than adding to them, so this is the
        // only flag set.
        openHome.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        host.startActivity(openHome);
    }

    /**
     * The game language's words are reset before OyunTasarim starts. Here dismiss comes last,
     * after startActivity, unlike the other actions.
     */
    private void onPlayAgainClicked(View v) {
        host.playSound(R.raw.ok);
        // The language index is turned into a string, so for index 3 resetShown receives "3".
        host.database.resetShown(Integer.toString(host.getLanguageIndex()));
        Intent startGame = new Intent(host, OyunTasarim.class);
        startGame.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        host.startActivity(startGame);
        dismiss();
    }
}
