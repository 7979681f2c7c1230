/*
 * Gives typed access to the views of the item_layout resource. Callers either inflate the layout
 * through an inflate method, which passes the new root to bind, or hand an already inflated view
 * straight to bind. bind looks up six required children by id and throws on the first one that is
 * absent. On success it builds one holder whose final public fields point at those views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemLayoutBinding implements ViewBinding {
    public final AppCompatButton removeAdsButton;
    public final AppCompatTextView shareButton;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconImage;
    private final ConstraintLayout rootView;
    public final AppCompatTextView exitButton;
    public final AppCompatTextView settingsButton;
    public final AppCompatTextView playButton;

    /**
     * Each view is stored under a field whose name differs from its layout id: titleText goes to
     * settingsButton, subtitleText to exitButton, valueText to playButton, actionButton to
     * removeAdsButton and captionText to shareButton.
     */
    private ItemLayoutBinding(ConstraintLayout root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatButton actionButton, AppCompatTextView captionText, ConstraintLayout contentLayout, AppCompatImageView iconImage) {
        this.rootView = root;
        this.settingsButton = titleText;
        this.exitButton = subtitleText;
        this.playButton = valueText;
        this.removeAdsButton = actionButton;
        this.shareButton = captionText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first null. i is set to each id just before its
     * lookup, so if valueText is absent, i still holds R.id.valueText and the exception names that
     * id.
     */
    public static ItemLayoutBinding bind(View view) {
        int i = R.id.titleText;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleText);
        if (textView != null) {
            i = R.id.subtitleText;
            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subtitleText);
            if (textView2 != null) {
                i = R.id.valueText;
                AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.valueText);
                if (textView3 != null) {
                    i = R.id.actionButton;
                    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.actionButton);
                    if (button != null) {
                        i = R.id.captionText;
                        AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.captionText);
                        if (textView4 != null) {
                            // The root is cast here, before iconImage is looked up, so a root that
                            // is not a ConstraintLayout fails with ClassCastException rather than
                            // with the missing-view exception.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            i = R.id.iconImage;
                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
                            if (imageView != null) {
                                // The root layout is passed twice, so getRoot() and contentLayout
                                // return the same object.
                                return new ItemLayoutBinding(layout, textView, textView2, textView3, button, textView4, layout, imageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated unattached, so the parent can still supply its layout params.
     * When attachToRoot is true, the view is then added explicitly, which needs a non-null parent.
     */
    public static ItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
