/*
 * Gives typed access to the views of the words_done_dialog layout. inflate builds the view tree
 * and optionally attaches it, then delegates to bind. bind looks up six required children by ID in
 * order and throws a NullPointerException naming the first one it cannot find. A binding is built
 * only when all six are present, and its fields never change afterwards.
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

public final class ItemRowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the image view under R.id.close_button.
     */
    public final AppCompatImageView closeButton;

    /**
     * Holds the AppCompatTextView found under R.id.second_action.
     */
    public final AppCompatTextView mainMenuButton;

    /**
     * Holds the button under R.id.play_again_button.
     */
    public final AppCompatButton playAgainButton;

    public final RelativeLayout container;

    /**
     * textTwo comes from R.id.heading and textThree from R.id.label.
     */
    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    private ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatButton button,
            @NonNull RelativeLayout container, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree) {
        this.rootView = rootView;
        this.closeButton = imageView;
        this.mainMenuButton = textOne;
        this.playAgainButton = button;
        this.container = container;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout params; attaching happens below when requested, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.words_done_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // id is updated before each lookup, so the exception below reports exactly the view that
        // stopped the chain. With close_button and second_action found but play_again_button
        // missing, the message names play_again_button.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.second_action;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.play_again_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.heading;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the cast requires a
            // ConstraintLayout root.
            return new ItemRowBinding((ConstraintLayout) rootView, imageView, textOne, button,
                    container, textTwo, textThree);
        }
        // Runs only after a break, resolving the failing id through the root view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
