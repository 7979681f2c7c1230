/*
 * Wraps a ConstraintLayout root holding a close image, ten Lottie animation views and two text
 * views, giving each a typed field. inflate creates the layout from an integer layout ID and can
 * attach it to a parent before calling bind. bind finds thirteen children by integer ID in a fixed
 * sequence. The first child not found ends the sequence and produces a NullPointerException
 * carrying that ID's resource name, so a binding only exists with every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimationsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Taken from the first lookup in bind.
     */
    public final AppCompatImageView closeButton;

    /**
     * animationOne to animationTen hold the ten LottieAnimationView lookups in the order bind
     * performs them.
     */
    public final LottieAnimationView animationOne;

    public final LottieAnimationView animationTwo;

    public final LottieAnimationView animationThree;

    public final LottieAnimationView animationFour;

    public final LottieAnimationView animationFive;

    public final LottieAnimationView animationSix;

    public final LottieAnimationView animationSeven;

    public final LottieAnimationView animationEight;

    public final LottieAnimationView animationNine;

    public final LottieAnimationView animationTen;

    /**
     * textOne and textTwo are the last two lookups, so a missing text view is reported only when
     * every animation view was found.
     */
    public final AppCompatTextView textOne;

    public final AppCompatTextView textTwo;

    /**
     * Argument order must match the order bind passes; swapping two LottieAnimationView arguments
     * would still compile but put the wrong animation in each field.
     */
    private LottieAnimationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull LottieAnimationView animationOne,
            @NonNull LottieAnimationView animationTwo, @NonNull LottieAnimationView animationThree,
            @NonNull LottieAnimationView animationFour, @NonNull LottieAnimationView animationFive,
            @NonNull LottieAnimationView animationSix, @NonNull LottieAnimationView animationSeven,
            @NonNull LottieAnimationView animationEight, @NonNull LottieAnimationView animationNine,
            @NonNull LottieAnimationView animationTen, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo) {
        this.rootView = rootView;
        this.closeButton = imageView;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.animationThree = animationThree;
        this.animationFour = animationFour;
        this.animationFive = animationFive;
        this.animationSix = animationSix;
        this.animationSeven = animationSeven;
        this.animationEight = animationEight;
        this.animationNine = animationNine;
        this.animationTen = animationTen;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieAnimationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named by an integer literal, which must equal the resource ID of the
        // layout whose children bind expects; parent contributes layout params but is not attached
        // to here.
        View root = inflater.inflate(2131558455, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieAnimationsBinding bind(@NonNull View rootView) {
        // The ID of the view being looked up is kept so a missing one can be reported.
        int id;
        // The labeled block gives a single failure path: any break jumps past the return to the
        // error code with id still set to the missing view.
        missingId: {
            // Like the layout ID, each view ID is an integer literal that must match that view's
            // ID in the inflated layout.
            id = 2131361951;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131362110;
            // findChildViewById is generic, so the declared type decides the class; a view with
            // the right ID but another class fails with ClassCastException instead of the
            // missing-view error.
            LottieAnimationView animationOne = ViewBindings.findChildViewById(rootView, id);
            if (animationOne == null) {
                break missingId;
            }

            id = 2131362111;
            LottieAnimationView animationTwo = ViewBindings.findChildViewById(rootView, id);
            if (animationTwo == null) {
                break missingId;
            }

            id = 2131362112;
            LottieAnimationView animationThree = ViewBindings.findChildViewById(rootView, id);
            if (animationThree == null) {
                break missingId;
            }

            id = 2131362116;
            LottieAnimationView animationFour = ViewBindings.findChildViewById(rootView, id);
            if (animationFour == null) {
                break missingId;
            }

            id = 2131362117;
            LottieAnimationView animationFive = ViewBindings.findChildViewById(rootView, id);
            if (animationFive == null) {
                break missingId;
            }

            id = 2131362122;
            LottieAnimationView animationSix = ViewBindings.findChildViewById(rootView, id);
            if (animationSix == null) {
                break missingId;
            }

            id = 2131362134;
            LottieAnimationView animationSeven = ViewBindings.findChildViewById(rootView, id);
            if (animationSeven == null) {
                break missingId;
            }

            id = 2131362142;
            LottieAnimationView animationEight = ViewBindings.findChildViewById(rootView, id);
            if (animationEight == null) {
                break missingId;
            }

            id = 2131362145;
            LottieAnimationView animationNine = ViewBindings.findChildViewById(rootView, id);
            if (animationNine == null) {
                break missingId;
            }

            id = 2131362148;
            LottieAnimationView animationTen = ViewBindings.findChildViewById(rootView, id);
            if (animationTen == null) {
                break missingId;
            }

            // With all ten animations present and this view absent, id keeps this value and the
            // thrown message names it.
            id = 2131362445;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = 2131362448;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            // Only reachable after all thirteen checks pass; rootView must be a ConstraintLayout
            // for the cast.
            return new LottieAnimationsBinding((ConstraintLayout) rootView, imageView,
                    animationOne, animationTwo, animationThree, animationFour, animationFive,
                    animationSix, animationSeven, animationEight, animationNine, animationTen,
                    textOne, textTwo);
        }
        // getResourceName converts the stored id into a readable package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
