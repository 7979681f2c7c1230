/*
 * Holds typed references to the views of the item_card layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root to bind directly. bind resolves twelve child views
 * by ID in a fixed order and stops at the first one absent, throwing a NullPointerException that
 * names it. The private constructor runs only when every lookup succeeds. All fields are final and
 * set once, so a binding reflects the view tree as it was when bind ran.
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

import app.R;

/**
 * Instances come only from bind, because the constructor is private; the root must be a
 * ConstraintLayout since bind casts it.
 */
public final class ItemCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.hint_label.
     */
    public final AppCompatButton button;

    /**
     * Looked up under R.id.close_button.
     */
    public final AppCompatImageView firstImage;

    public final RelativeLayout container;

    public final AppCompatImageView secondImage;

    /**
     * Set from the view found under R.id.heading, which the constructor receives as textOne.
     */
    public final AppCompatTextView wordText;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    /**
     * bannedOne to bannedFive take the views under R.id.banned_one to R.id.banned_five, in that
     * order.
     */
    public final AppCompatTextView bannedOne;

    public final AppCompatTextView bannedTwo;

    public final AppCompatTextView bannedThree;

    public final AppCompatTextView bannedFour;

    public final AppCompatTextView bannedFive;

    /**
     * Parameters arrive in the order bind finds them, and textOne and textFour to textEight are
     * stored under other field names, so a new view must go in the same position here and in
     * bind's constructor call.
     */
    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
            @NonNull AppCompatImageView firstImage, @NonNull RelativeLayout container,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatTextView textEight) {
        this.rootView = rootView;
        this.button = button;
        this.firstImage = firstImage;
        this.container = container;
        this.secondImage = secondImage;
        this.wordText = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.bannedOne = textFour;
        this.bannedTwo = textFive;
        this.bannedThree = textSix;
        this.bannedFour = textSeven;
        this.bannedFive = textEight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the inflater build layout params
        // from the parent without adding the view yet; attaching happens below only on request.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true, since addView is
            // called on it.
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view throws only once the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // Each lookup sets id before searching, so a break leaves id holding the first missing
        // view's ID and skips the constructor call; the code after the block runs only on that
        // path. For example, if hint_label is present but close_button is absent, the block exits
        // with id equal to R.id.close_button and no later view is checked.
        missingId: {
            id = R.id.hint_label;
            // findChildViewById searches the views beneath rootView, not rootView itself.
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.close_button;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.card_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.heading;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.words_label;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.banned_one;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.banned_two;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.banned_three;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.banned_four;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.banned_five;
            AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemCardBinding((ConstraintLayout) rootView, button, firstImage, container,
                    secondImage, textOne, textTwo, textThree, textFour, textFive, textSix,
                    textSeven, textEight);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
