/*
 * Inflates ButtonOverlayBinding and wires its rate and exit buttons once the view exists. At that
 * point it also resolves the host as a BaseActivity. Both click handlers play the ok sound first.
 * The binding is dropped in onDestroyView so the fragment does not keep the destroyed view.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.ButtonOverlayBinding;
import game.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.R;

/**
 * Asks for a rating on Back from the main menu: rate opens the store listing and marks the app
 * rated, exit closes the host.
 */
public class RateAppDialogFragment extends BaseDialog {

    private ButtonOverlayBinding binding;
    /**
     * Set in onViewCreated; the cast there fails if the dialog is shown from an activity that is
     * not a BaseActivity.
     */
    private BaseActivity host;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ButtonOverlayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host = (BaseActivity) getActivity();

        binding.rateButton.setOnClickListener(this::onRateClicked);

        binding.exitButton.setOnClickListener(this::onExitClicked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view; any later use of binding sees null.
        binding = null;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }

    private void onRateClicked(View v) {
        host.playSound(R.raw.ok);
        host.app.setRated(true);
        host.openStoreListing(host.getPackageName());
        dismiss();
    }

    private void onExitClicked(View v) {
        host.playSound(R.raw.ok);
        dismiss();
        host.finish();
    }
}
