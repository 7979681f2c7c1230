/*
 * Exposes the views of the remove_ads_dialog layout through typed, final fields. inflate creates
 * the layout, optionally attaches it, and passes the root to bind. bind looks up seven children in
 * sequence and either builds the binding or throws a NullPointerException naming the first missing
 * ID. Callers then use getRoot for the ConstraintLayout and the fields for its children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

public final class MaterialCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView closeButton;

    /**
     * Typed as MaterialCardView and found under R.id.remove_ads_card.
     */
    public final MaterialCardView removeAdsCard;

    /**
     * The button under R.id.restore_button.
     */
    public final AppCompatButton restoreButton;

    public final RelativeLayout container;

    /**
     * The image under R.id.ad_image.
     */
    public final AppCompatImageView secondImage;

    public final AppCompatTextView textOne;

    /**
     * Filled from R.id.price_text; the constructor receives it as textTwo.
     */
    public final AppCompatTextView priceText;

    /**
     * Parameter order follows bind's lookup order, and card, button and textTwo land in fields
     * with other names.
     */
    private MaterialCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull MaterialCardView card,
            @NonNull AppCompatButton button, @NonNull RelativeLayout container,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo) {
        this.rootView = rootView;
        this.closeButton = imageView;
        this.removeAdsCard = card;
        this.restoreButton = button;
        this.container = container;
        this.secondImage = secondImage;
        this.textOne = textOne;
        this.priceText = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; a true attachToParent needs
        // a non-null parent for addView below.
        View root = inflater.inflate(R.layout.remove_ads_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // If R.id.close_button is found but R.id.remove_ads_card is not, the break leaves id set
        // to remove_ads_card, the five later lookups are skipped and the error names
        // remove_ads_card.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.remove_ads_card;
            // The declared type casts the found view, so a view under this ID that is not a
            // MaterialCardView raises ClassCastException.
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.restore_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ad_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.price_text;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Reached only with all seven views non-null; the root must be a ConstraintLayout.
            return new MaterialCardBinding((ConstraintLayout) rootView, imageView, card, button,
                    container, secondImage, textOne, textTwo);
        }
        // Runs only after a break, with id holding the failing lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
