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
 * Lets the player pick a topic for one team. Closing without a pick resumes the host's animations.
 */
public class CategoryDialog extends BaseDialog {

    private OyunAyarlari settings;
    private Team team;
    private LottieAnimationsBinding binding;
    /**
     * Tells a pick apart from a cancel when the dialog is dismissed.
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

        // The host must be OyunAyarlari, or the cast fails.
        settings = (OyunAyarlari) getActivity();

        binding.imageView.setOnClickListener(this::onCancelClicked);

        // Buttons are not paired with handlers in name order. For example, animationSeven goes to
        // chooseTopic2, so edit the pairs here rather than renumbering the handlers.
        binding.animationThree.setOnClickListener(this::chooseTopic1);

        binding.animationSix.setOnClickListener(this::chooseTopic3);

        binding.animationNine.setOnClickListener(this::chooseTopic4);

        binding.animationFive.setOnClickListener(this::chooseTopic5);

        binding.animationTwo.setOnClickListener(this::chooseTopic6);

        binding.animationOne.setOnClickListener(this::chooseTopic7);

        binding.animationTen.setOnClickListener(this::chooseTopic8);

        binding.animationEight.setOnClickListener(this::chooseTopic9);

        binding.animationFour.setOnClickListener(this::chooseTopic10);

        binding.animationSeven.setOnClickListener(this::chooseTopic2);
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

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closed without picking a topic
        if (!chosen)
            settings.resumeAnimations();
        super.onDismiss(dialog);
    }

    private void onCancelClicked(View v) {
        settings.playSound(R.raw.ok);
        dismiss();
    }

    /**
     * Each handler passes one fixed resource id unchanged to applyChoice.
     */
    private void chooseTopic1(View v) {
        applyChoice(2131820547);
    }

    private void chooseTopic2(View v) {
        applyChoice(2131820557);
    }

    private void chooseTopic3(View v) {
        applyChoice(2131820551);
    }

    private void chooseTopic4(View v) {
        applyChoice(2131820562);
    }

    private void chooseTopic5(View v) {
        applyChoice(2131820544);
    }

    private void chooseTopic6(View v) {
        applyChoice(2131820561);
    }

    private void chooseTopic7(View v) {
        applyChoice(2131820552);
    }

    private void chooseTopic8(View v) {
        applyChoice(2131820554);
    }

    private void chooseTopic9(View v) {
        applyChoice(2131820545);
    }

    private void chooseTopic10(View v) {
        applyChoice(2131820546);
    }

    /**
     * chosen is set before dismiss() so that onDismiss sees the pick and skips resumeAnimations.
     */
    private void applyChoice(Integer topicResId) {
        settings.playSound(R.raw.ok);
        chosen = true;
        settings.applyTeamChoice(team, topicResId);
        dismiss();
    }
}
