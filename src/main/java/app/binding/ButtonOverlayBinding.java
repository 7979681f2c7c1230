/*
 * Holds typed references to the ten views of the button_overlay layout, a ConstraintLayout root
 * and nine children, so callers need no repeated lookups. inflate builds the view tree and passes
 * its root to bind. bind finds each child by id and constructs the object only once every child is
 * present; otherwise it throws, so a ButtonOverlayBinding always has all of its fields set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ButtonOverlayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonOne;

  /**
   * Holds the image view found under R.id.button_two, so code that needs that id reaches it
   * through this field.
   */
  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final AppCompatTextView buttonThree;

  /**
   * Holds the button found under R.id.button_four.
   */
  @NonNull
  public final AppCompatButton rateButton;

  @NonNull
  public final RelativeLayout buttonFive;

  @NonNull
  public final AppCompatImageView buttonSix;

  @NonNull
  public final LinearLayoutCompat buttonSeven;

  @NonNull
  public final AppCompatTextView buttonEight;

  @NonNull
  public final AppCompatTextView buttonNine;

  /**
   * Arguments are positional and several share a type, so swapping two of the same type in the
   * call from bind still compiles but binds the wrong views.
   */
  private ButtonOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonOne, @NonNull AppCompatImageView buttonTwo,
      @NonNull AppCompatTextView buttonThree, @NonNull AppCompatButton buttonFour,
      @NonNull RelativeLayout buttonFive, @NonNull AppCompatImageView buttonSix,
      @NonNull LinearLayoutCompat buttonSeven, @NonNull AppCompatTextView buttonEight,
      @NonNull AppCompatTextView buttonNine) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.exitButton = buttonTwo;
    this.buttonThree = buttonThree;
    this.rateButton = buttonFour;
    this.buttonFive = buttonFive;
    this.buttonSix = buttonSix;
    this.buttonSeven = buttonSeven;
    this.buttonEight = buttonEight;
    this.buttonNine = buttonNine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent. Passing false
    // keeps the inflated root as the return value instead of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.button_overlay, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if button_one and button_two are found
    // but button_three is not, the message names button_three.
    missingId: {
      id = R.id.button_one;
      AppCompatTextView buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      AppCompatImageView buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.button_three;
      AppCompatTextView buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_four;
      AppCompatButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.button_five;
      RelativeLayout buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.button_six;
      AppCompatImageView buttonSix = ViewBindings.findChildViewById(rootView, id);
      if (buttonSix == null) {
        break missingId;
      }

      id = R.id.button_seven;
      LinearLayoutCompat buttonSeven = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeven == null) {
        break missingId;
      }

      id = R.id.button_eight;
      AppCompatTextView buttonEight = ViewBindings.findChildViewById(rootView, id);
      if (buttonEight == null) {
        break missingId;
      }

      id = R.id.button_nine;
      AppCompatTextView buttonNine = ViewBindings.findChildViewById(rootView, id);
      if (buttonNine == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-id error.
      return new ButtonOverlayBinding((ConstraintLayout) rootView, buttonOne, buttonTwo,
          buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine);
    }
    // getResourceName turns the integer id back into its package:type/name form, so the error
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
