package app.dialogs;

import base.BaseDialog;
import app.binding.EmptyRootBinding;
import app.core.DialogDataLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.OyunTasarim;
import com.valnovel.forbiddenwordsgame.R;

/**
 * Stays up while DialogDataLoader deals the game language's words into the card stack.
 */
public class ProgressDialog extends BaseDialog {
    public OyunTasarim host;
    public boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return EmptyRootBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host = (OyunTasarim) getActivity();
        new DialogDataLoader(this).start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The words may have loaded before the dialog was resumed; the loader then leaves the
        // dismiss to here.
        if (loaded)
            dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Dialog;
    }
}
