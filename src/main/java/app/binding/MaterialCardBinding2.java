/*
 * Binds the material_card layout, a card holding two images and two text views, to typed fields.
 * inflate inflates the layout and passes its root to bind. bind takes the card straight from the
 * root, then requires four children by id and throws with the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

/**
 * Binding for R.layout.material_card, whose root is a MaterialCardView rather than a
 * ConstraintLayout. getRoot and card return the same object.
 */
public final class MaterialCardBinding2 implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Filled from the root itself in bind, so unlike the other fields it is never looked up by id
   * and cannot be reported missing.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * nameText and descriptionText come from material_card_text_one and text_two, respectively.
   */
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  private MaterialCardBinding2(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardOne, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo) {
    this.rootView = rootView;
    this.card = cardOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.nameText = textOne;
    this.descriptionText = textTwo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself rather than parent, so bind
    // receives the root it casts.
    View root = inflater.inflate(R.layout.material_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialCardBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of the wrong class throws a
      // ClassCastException even when all children exist.
      MaterialCardView cardOne = (MaterialCardView) rootView;

      id = R.id.material_card_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.material_card_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.material_card_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.material_card_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new MaterialCardBinding2((MaterialCardView) rootView, cardOne, imageOne, imageTwo,
          textOne, textTwo);
    }
    // Only the four child ids can appear here; the card root is never reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
