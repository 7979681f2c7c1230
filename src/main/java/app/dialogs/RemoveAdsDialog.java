/*
 * Purchase dialog shown on the AnaEkran home screen. It displays the host's price, starts a
 * purchase of the "reklamkaldir" product through buyProduct, or calls restorePurchases. Neither
 * purchase action dismisses the dialog; only the close button does.
 */
package app.dialogs;

import base.BaseDialog;
import app.binding.MaterialCardBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.AnaEkran;
import com.valnovel.forbiddenwordsgame.R;

public class RemoveAdsDialog extends BaseDialog {

    /**
     * Must be an AnaEkran, because onViewCreated casts getActivity() to it and reads its price
     * field.
     */
    private AnaEkran home;
    private MaterialCardBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MaterialCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        home = (AnaEkran) getActivity();

        binding.closeButton.setOnClickListener(this::onCancelClicked);

        binding.removeAdsCard.setOnClickListener(this::onRemoveAdsClicked);

        binding.restoreButton.setOnClickListener(this::onRestoreClicked);

        // An empty price falls back to the bilinmiyor string. price itself must not be null,
        // because isEmpty is called on it.
        binding.priceText.setText(home.price.isEmpty() ? home.getString(R.string.bilinmiyor) : home.price);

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
        home.playSound(R.raw.ok);
        dismiss();
    }

    private void onRemoveAdsClicked(View v) {
        home.playSound(R.raw.ok);
        // The product id is a fixed literal passed straight to buyProduct.
        home.buyProduct("reklamkaldir");
    }

    private void onRestoreClicked(View v) {
        home.playSound(R.raw.ok);
        home.restorePurchases();
    }
}
