/*
 * In onViewCreated, builds a LayoutAdapter from layoutIds for the pager and binds the indicator to
 * that pager. The close button plays the ok sound before dismissing.
 */
package app.dialogs;

import adapters.LayoutAdapter;
import base.BaseDialog;
import app.binding.PagerIndicatorBinding;
import game.BaseActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnovel.forbiddenwordsgame.R;

/**
 * Dialog that pages through the four rules pages and shows a page indicator. The close icon
 * dismisses it.
 */
public class LayoutChoiceDialog extends BaseDialog {

    /**
     * Public, but only assigned in onViewCreated from getActivity(). It is null before that and is
     * used here only for the close sound.
     */
    public BaseActivity host;
    private PagerIndicatorBinding binding;
    /**
     * Passed unchanged to LayoutAdapter, so the order of this array is the order in which the
     * pages are given to the pager.
     */
    private final int[] layoutIds = {
            R.layout.ayarlar_1gameactivity,
            R.layout.ayarlar_2gameactivity,
            R.layout.ayarlar_3gameactivity,
            R.layout.ayarlar_4gameactivity
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PagerIndicatorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        host = (BaseActivity) getActivity();

        binding.closeButton.setOnClickListener(this::onCancelClicked);

        binding.pager.setAdapter(new LayoutAdapter(layoutIds));

        // Attach the page indicator to the pager
        binding.indicator.setViewPager2(binding.pager);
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
}
