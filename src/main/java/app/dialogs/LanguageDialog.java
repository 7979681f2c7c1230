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
 * Language picker used from more than one screen. isPlural selects the label texts and is passed
 * on to setLanguage.
 */
public class LanguageDialog extends BaseDialog {

    private BaseActivity host;
    /**
     * Set by the one-argument constructor, and kept in the saved state for the dialog that the
     * system rebuilds with the no-argument one.
     */
    private Boolean isPlural;
    private MenuBinding binding;

    public LanguageDialog(boolean isPlural) {
        this.isPlural = isPlural;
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
        if (savedInstanceState != null) isPlural = savedInstanceState.getBoolean("isPlural");

        // isPlural chooses between the plural_ strings and the plain strings for both labels.
        binding.textTwo.setText(host.getString(isPlural ? R.string.plural_hakkonline : R.string.hakkonline));
        binding.textOne.setText(host.getString(isPlural ? R.string.plural_amaccozce : R.string.amaccozce));

        // Each flag image is paired with one language. The image numbers do not follow the
        // language order.
        binding.imageOne.setOnClickListener(this::onCancelClicked);
        // TR
        binding.imageNine.setOnClickListener(this::selectTurkish);
        // ENG
        binding.imageFour.setOnClickListener(this::selectEnglish);
        // SP
        binding.imageFive.setOnClickListener(this::selectSpanish);
        // IT
        binding.imageSix.setOnClickListener(this::selectItalian);
        // FR
        binding.imageThree.setOnClickListener(this::selectFrench);
        // PORTUGUESE
        binding.imageEight.setOnClickListener(this::selectPortuguese);
        // POLSKI
        binding.imageSeven.setOnClickListener(this::selectPolish);
        // GERMAN
        binding.imageTwo.setOnClickListener(this::selectGerman);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isPlural", isPlural);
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
     * to isPlural, and OyunAyarlari refreshes its sound toggle. Any other BaseActivity gets
     * neither.
     */
    private void applyLanguage(String languageTag) {
        host.playSound(R.raw.ok);
        dismiss();
        host.setLanguage(languageTag, isPlural);
        if (getActivity() instanceof Ayarlar) {
            ((Ayarlar) getActivity()).setRestartPending(isPlural);
        } else if (getActivity() instanceof OyunAyarlari) {
            ((OyunAyarlari) getActivity()).refreshSoundToggle();
        }
    }
}
