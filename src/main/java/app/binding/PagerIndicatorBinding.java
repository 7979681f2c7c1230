/*
 * Binds the rules_dialog layout: a close image, a container, a text label, a ViewPager2 and a
 * WormDotsIndicator. inflate creates the layout and optionally attaches it before calling bind.
 * bind checks the five children in order and throws a NullPointerException naming the first ID it
 * cannot find. Nothing here connects the indicator to the pager; that must be done on the returned
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.R;

public final class PagerIndicatorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView closeButton;

    public final RelativeLayout container;

    public final AppCompatTextView textOne;

    /**
     * The ViewPager2 under R.id.pager.
     */
    public final ViewPager2 pager;

    /**
     * Found under R.id.dots_indicator.
     */
    public final WormDotsIndicator indicator;

    private PagerIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull RelativeLayout container,
            @NonNull AppCompatTextView textOne, @NonNull ViewPager2 pager,
            @NonNull WormDotsIndicator indicator) {
        this.rootView = rootView;
        this.closeButton = imageView;
        this.container = container;
        this.textOne = textOne;
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.rules_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerIndicatorBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // Lookups go close_button, container, label, pager, dots_indicator; with the first three
        // present and pager absent, id ends at R.id.pager and the indicator is never searched.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.dots_indicator;
            WormDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
            // thrown instead of the missing-view error.
            return new PagerIndicatorBinding((ConstraintLayout) rootView, imageView, container,
                    textOne, pager, indicator);
        }
        // Only the failing lookup's ID reaches here, converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
