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

/**
 * Holds the views of one inflated screen, each looked up once by ID. Every field is non-null once
 * an instance exists, because bind throws before it constructs anything if a lookup fails.
 */
public final class SwitcherScreenBinding implements ViewBinding {
    private final ScrollView rootView;

    public final AppCompatButton continueButton;

    public final AppCompatButton rulesButton;

    public final AppCompatButton homeButton;

    public final AppCompatButton endGameButton;

    public final SwitcherX hintsSwitch;

    public final SwitcherX soundSwitch;

    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    public final AppCompatTextView textThree;

    public final AppCompatTextView textFour;

    public final AppCompatTextView textFive;

    public final AppCompatTextView textSix;

    public final AppCompatTextView textSeven;

    public final AppCompatTextView textEight;

    /**
     * Private, so instances come only from bind, which has already null-checked every view.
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
        // Passing the parent with attach set to false gives the root layout parameters from the
        // parent without adding it. Adding happens below, and only on request.
        View root = inflater.inflate(2131558454, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitcherScreenBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // A break leaves this block with id still holding the lookup that failed. Reaching the
        // return is the only way out on success.
        missingId: {
            id = 2131361946;
            // The result is cast to the declared type on assignment. A view of another class under
            // this ID therefore throws ClassCastException here instead of being reported as
            // missing.
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            // Lookups run in this order, so when several views are absent only the first absent
            // one is reported.
            id = 2131361952;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131361954;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = 2131361958;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = 2131361962;
            SwitcherX firstSwitch = ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) {
                break missingId;
            }

            id = 2131361968;
            SwitcherX secondSwitch = ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) {
                break missingId;
            }

            id = 2131362461;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131362466;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = 2131362467;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = 2131362468;
            AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = 2131362476;
            AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = 2131362477;
            AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = 2131362478;
            AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = 2131362479;
            AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // The root itself must be a ScrollView, or this cast throws even after every child was
            // found.
            return new SwitcherScreenBinding((ScrollView) rootView, firstButton, secondButton,
                    thirdButton, fourthButton, firstSwitch, secondSwitch, textOne, textTwo,
                    textThree, textFour, textFive, textSix, textSeven, textEight);
        }
        // getResourceName throws Resources.NotFoundException for an ID unknown to these resources,
        // and that exception replaces the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
