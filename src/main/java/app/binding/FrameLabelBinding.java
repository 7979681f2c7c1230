/*
 * Provides direct access to the twelve child views of the frame_label layout: seven text views,
 * three FrameLayouts, one image and one RelativeLayout under a ConstraintLayout root. inflate
 * produces the view tree and delegates to bind. bind fetches the children by id in the same order
 * as the constructor's parameters and throws, naming the first absent id. The fields are final, so
 * views swapped into the tree afterwards are not reflected in this binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FrameLabelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind casts the root, and a layout with another root class fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textOne;

  /**
   * findChildViewById returns a generic type, so a view of another class under
   * frame_label_frame_one would fail with a ClassCastException at the assignment in bind, not
   * inside the lookup.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  @NonNull
  public final AppCompatTextView textSix;

  @NonNull
  public final AppCompatTextView textSeven;

  /**
   * Every parameter is stored as given; nothing is checked here, because bind has already rejected
   * nulls.
   */
  private FrameLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textOne, @NonNull FrameLayout frameOne,
      @NonNull AppCompatImageView imageOne, @NonNull FrameLayout frameTwo,
      @NonNull FrameLayout frameThree, @NonNull RelativeLayout layoutOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.frameOne = frameOne;
    this.imageOne = imageOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.layoutOne = layoutOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.frame_label, parent, false);
    // Adding the view by hand gives the effect of attachToRoot true while keeping that return
    // value; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The label lets every failed lookup jump straight to the error code below with one break
    // statement, instead of nested ifs or a flag.
    missingId: {
      id = R.id.frame_label_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.frame_label_frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_label_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.frame_label_frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frame_label_frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.frame_label_layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // The remaining six text views are fetched in order from text_two to text_seven; a gap in
      // any of them stops the scan at that id.
      id = R.id.frame_label_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.frame_label_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.frame_label_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.frame_label_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.frame_label_text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.frame_label_text_seven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // Reached only with all twelve lookups non-null; the root cast to ConstraintLayout is the
      // last check that can fail.
      return new FrameLabelBinding((ConstraintLayout) rootView, textOne, frameOne, imageOne,
          frameTwo, frameThree, layoutOne, textTwo, textThree, textFour, textFive, textSix,
          textSeven);
    }
    // The name is resolved only on failure, so the success path does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
