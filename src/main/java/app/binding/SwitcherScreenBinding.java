/*
 * Binds the pause_dialog layout, whose root is a ScrollView, to four buttons, two SwitcherX
 * toggles and eight text views. inflate builds the tree, optionally attaches it, and calls bind.
 * bind runs fourteen ID lookups in order and stops at the first absent view with a
 * NullPointerException that names it. When all fourteen are found, the private constructor stores
 * them in final fields, and getRoot later returns the ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;

import app.R;

public final class SwitcherScreenBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so bind's cast fails with ClassCastException if the layout root is any
     * other view.
     */
    private final ScrollView rootView;

    /**
     * continueButton, rulesButton and homeButton come from R.id.continue_button, R.id.rules_button
     * and R.id.home_button.
     */
    public final AppCompatButton continueButton;

    public final AppCompatButton rulesButton;

    public final AppCompatButton homeButton;

    /**
     * Holds the AppCompatButton found under R.id.second_action.
     */
    public final AppCompatButton endGameButton;

    /**
     * hintsSwitch and soundSwitch take the SwitcherX views under R.id.hints_switch and
     * R.id.sound_switch.
     */
    public final SwitcherX hintsSwitch;

    public final SwitcherX soundSwitch;

    /**
     * textOne to textEight map in order to pause_title, hints_label, sound_label, pause_note,
     * label, swipe_left_hint, swipe_down_hint and timer_hint.
     */
    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textSix;

    public final AppCompatTextView textSeven;

    public final AppCompatTextView textEight;

    /**
     * Parameters are positional: firstButton to fourthButton and firstSwitch, secondSwitch fill
     * the named fields, so bind must pass them in lookup order or the fields get the wrong views.
     */
    private SwitcherScreenBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
            @NonNull AppCompatButton thirdButton, @NonNull AppCompatButton fourthButton,
            @NonNull SwitcherX firstSwitch, @NonNull SwitcherX secondSwitch,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight) {
        this.rootView = rootView;
        this.continueButton = firstButton;
        this.rulesButton = secondButton;
        this.homeButton = thirdButton;
        this.endGameButton = fourthButton;
        this.hintsSwitch = firstSwitch;
        this.soundSwitch = secondSwitch;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitcherScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment, if asked for, happens next and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.pause_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitcherScreenBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // Fourteen checks run in sequence. For example, if every button and switch is found but
        // R.id.pause_title is missing, the block exits after the seventh lookup with id equal to
        // R.id.pause_title.
        missingId: {
            id = R.id.continue_button;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.rules_button;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.home_button;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.second_action;
            // R.id.second_action also names a text view in the words_done_dialog binding; here the
            // view must be an AppCompatButton or the assignment raises ClassCastException.
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.hints_switch;
            // The generic lookup casts to SwitcherX, so a view of another class under this ID
            // fails with ClassCastException.
            SwitcherX firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = R.id.sound_switch;
            SwitcherX secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = R.id.pause_title;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.hints_label;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.sound_label;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.pause_note;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.label;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.swipe_left_hint;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.swipe_down_hint;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.timer_hint;
            AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // Only reached when all fourteen views were found.
            return new SwitcherScreenBinding((ScrollView) rootView, firstButton, secondButton,
                    thirdButton, fourthButton, firstSwitch, secondSwitch, textOne, textTwo,
                    textThree, textFour, textFive, textSix, textSeven, textEight);
        }
        // The message uses the full resource name of the id left by the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
