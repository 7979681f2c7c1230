package app.dialogs;

import base.BaseDialog;
import app.binding.MenuBinding;
import game.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.Ayarlar;
import com.valnovel.forbiddenwordsgame.OyunAyarlari;
import com.valnovel.forbiddenwordsgame.R;

/**
 * Language picker used from several screens. isAppLanguage selects the label texts and is passed
 * on to setLanguage.
 */
public class LanguageDialog extends BaseDialog {

    private BaseActivity host;
    /**
     * Set by the one-argument constructor, and kept in the saved state for the dialog that the
     * system rebuilds with the no-argument one.
     */
    private Boolean isAppLanguage;
    private MenuBinding binding;

    public LanguageDialog(boolean isAppLanguage) {
        this.isAppLanguage = isAppLanguage;
    }

    public LanguageDialog() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host = (BaseActivity) getActivity();
        if (savedInstanceState != null) isAppLanguage = savedInstanceState.getBoolean("isPlural");

        // isAppLanguage chooses between the plural_ strings and the plain strings for both labels.
        binding.subheading.setText(host.getString(isAppLanguage ? R.string.plural_hakkonline : R.string.hakkonline));
        binding.heading.setText(host.getString(isAppLanguage ? R.string.plural_amaccozce : R.string.amaccozce));

        binding.closeButton.setOnClickListener(this::onCancelClicked);
        // TR
        binding.flagTr.setOnClickListener(this::selectTurkish);
        // ENG
        binding.flagEn.setOnClickListener(this::selectEnglish);
        // SP
        binding.flagEs.setOnClickListener(this::selectSpanish);
        // IT
        binding.flagIt.setOnClickListener(this::selectItalian);
        // FR
        binding.flagFr.setOnClickListener(this::selectFrench);
        // PORTUGUESE
        binding.flagPt.setOnClickListener(this::selectPortuguese);
        // POLSKI
        binding.flagPl.setOnClickListener(this::selectPolish);
        // GERMAN
        binding.flagDe.setOnClickListener(this::selectGerman);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isPlural", isAppLanguage);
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

    // TURKISH
    private void selectTurkish(View v) {
        // Tags are two-letter ISO 639-1 codes, passed to setLanguage as is.
        applyLanguage("tr");
    }

    // ENGLISH
    private void selectEnglish(View v) {
        applyLanguage("en");
    }

    // SPANISH
    private void selectSpanish(View v) {
        applyLanguage("es");
    }

    // ITALIAN
    private void selectItalian(View v) {
        applyLanguage("it");
    }

    // FRENCH
    private void selectFrench(View v) {
        applyLanguage("fr");
    }

    // PORTUGUESE
    private void selectPortuguese(View v) {
        applyLanguage("pt");
    }

    // POLISH
    private void selectPolish(View v) {
        applyLanguage("pl");
    }

    // GERMAN
    private void selectGerman(View v) {
        applyLanguage("de");
    }

    /**
     * What follows the language change depends on the host. Ayarlar gets a pending restart equal
     * to isAppLanguage, and OyunAyarlari refreshes its language button. Other BaseActivities get
     * neither.
     */
    private void applyLanguage(String languageTag) {
        host.playSound(R.raw.ok);
        dismiss();
        host.setLanguage(languageTag, isAppLanguage);
        if (getActivity() instanceof Ayarlar) {
            ((Ayarlar) getActivity()).setRestartPending(isAppLanguage);
        } else if (getActivity() instanceof OyunAyarlari) {
            ((OyunAyarlari) getActivity()).refreshLanguageButton();
        }
    }
}
