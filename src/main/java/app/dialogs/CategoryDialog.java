/*
 * Picks an animation resource for the team given at construction and hands it to the OyunAyarlari
 * host. Every choose handler forwards one fixed raw resource to applyChoice. applyChoice plays the
 * ok sound, sets chosen, calls applyTeamChoice and dismisses. onDismiss runs both after a pick and
 * after the close button, and chosen is what tells the two apart. The host must be an
 * OyunAyarlari, because onViewCreated casts getActivity() to it.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.LottieAnimationsBinding;
import app.model.Team;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.OyunAyarlari;
import com.valnovel.forbiddenwordsgame.R;

/**
 * Lets the player pick a team's animation. Closing without a pick resumes the host's animations.
 */
public class CategoryDialog extends BaseDialog {

    private OyunAyarlari settings;
    private Team team;
    private LottieAnimationsBinding binding;
    /**
     * Stays false until applyChoice runs and is never reset afterwards. onDismiss reads it to
     * decide whether to resume the host's animations.
     */
    private boolean chosen = false;

    /**
     * The team is passed unchanged to applyTeamChoice. The no-argument constructor leaves it null.
     */
    public CategoryDialog(Team team) {
        this.team = team;
    }

    public CategoryDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LottieAnimationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every click handler and onDismiss use settings. A host of any other type fails this cast
        // with ClassCastException.
        settings = (OyunAyarlari) getActivity();

        binding.closeButton.setOnClickListener(this::onCancelClicked);

        // Each view is paired with the handler for the animation it plays.
        binding.animationThree.setOnClickListener(this::chooseOrange);

        binding.animationSix.setOnClickListener(this::choosePurple);

        binding.animationNine.setOnClickListener(this::chooseNavy);

        binding.animationFive.setOnClickListener(this::chooseRed);

        binding.animationTwo.setOnClickListener(this::chooseBrown);

        binding.animationOne.setOnClickListener(this::chooseTeal);

        binding.animationTen.setOnClickListener(this::choosePink);

        binding.animationEight.setOnClickListener(this::chooseBlue);

        binding.animationFour.setOnClickListener(this::chooseGreen);

        binding.animationSeven.setOnClickListener(this::chooseYellow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped with the view; settings, team and chosen stay on the
        // instance.
        binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closed without picking an animation
        if (!chosen)
            settings.resumeAnimations();
        super.onDismiss(dialog);
    }

    /**
     * Leaves chosen false, so the dismiss leads onDismiss to call resumeAnimations.
     */
    private void onCancelClicked(View v) {
        settings.playSound(R.raw.ok);
        dismiss();
    }

    /**
     * The view-to-resource pairing is set in onViewCreated and does not follow the numbers in the
     * view names. For example, animationThree leads here to team_orange, and animationOne leads to
     * team_teal.
     */
    private void chooseOrange(View v) {
        applyChoice(R.raw.team_orange);
    }

    private void chooseYellow(View v) {
        applyChoice(R.raw.team_yellow);
    }

    private void choosePurple(View v) {
        applyChoice(R.raw.team_purple);
    }

    private void chooseNavy(View v) {
        applyChoice(R.raw.team_navy);
    }

    private void chooseRed(View v) {
        applyChoice(R.raw.team_red);
    }

    private void chooseBrown(View v) {
        applyChoice(R.raw.team_brown);
    }

    private void chooseTeal(View v) {
        applyChoice(R.raw.team_teal);
    }

    private void choosePink(View v) {
        applyChoice(R.raw.team_pink);
    }

    private void chooseBlue(View v) {
        applyChoice(R.raw.team_blue);
    }

    private void chooseGreen(View v) {
        applyChoice(R.raw.team_green);
    }

    private void applyChoice(Integer animationResId) {
        settings.playSound(R.raw.ok);
        // chosen is set before dismiss, so onDismiss already sees the pick whenever it runs and
        // skips resumeAnimations.
        chosen = true;
        settings.applyTeamChoice(team, animationResId);
        dismiss();
    }
}
