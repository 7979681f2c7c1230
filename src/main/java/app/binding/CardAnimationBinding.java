/*
 * Wraps the card_animation layout: a ConstraintLayout root with a button, a card, two Lottie
 * animation views, three images and five text views, twelve children in all. inflate creates the
 * tree and hands its root to bind. bind resolves every child by id in a fixed order and builds the
 * binding only when none is absent, so each public field is non-null for the object's life. Field
 * names differ from the ids they come from, so the constructor's assignments are the map between
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import app.R;

public final class CardAnimationBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; every public field below is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final MaterialCardView statsCard;

  /**
   * Set from the view under R.id.card_animation_lottie_one.
   */
  @NonNull
  public final LottieAnimationView nextTeamAnimation;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Set from the view under R.id.card_animation_lottie_two.
   */
  @NonNull
  public final LottieAnimationView previousTeamAnimation;

  /**
   * correctCountText, passCountText, skipCountText, previousTeamText and nextTeamText take
   * card_animation_text_one to text_five, in that order.
   */
  @NonNull
  public final AppCompatTextView correctCountText;

  @NonNull
  public final AppCompatTextView passCountText;

  @NonNull
  public final AppCompatTextView skipCountText;

  @NonNull
  public final AppCompatTextView previousTeamText;

  @NonNull
  public final AppCompatTextView nextTeamText;

  /**
   * Parameter names echo the layout ids while the fields carry other names, so each assignment
   * below is the only place where the two are linked.
   */
  private CardAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonOne, @NonNull MaterialCardView cardOne,
      @NonNull LottieAnimationView lottieOne, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull LottieAnimationView lottieTwo, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive) {
    this.rootView = rootView;
    this.startButton = buttonOne;
    this.statsCard = cardOne;
    this.nextTeamAnimation = lottieOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.previousTeamAnimation = lottieTwo;
    this.correctCountText = textOne;
    this.passCountText = textTwo;
    this.skipCountText = textThree;
    this.previousTeamText = textFour;
    this.nextTeamText = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that the returned view is the layout root
    // itself. Passing parent still gives it layout params that fit that parent.
    View root = inflater.inflate(R.layout.card_animation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent has to be non-null even though
      // it is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAnimationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this block, so the constructor call at its end runs only
    // when all twelve children exist.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it identifies exactly the child
      // that was absent.
      id = R.id.card_animation_button_one;
      AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.card_animation_card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_animation_lottie_one;
      LottieAnimationView lottieOne = ViewBindings.findChildViewById(rootView, id);
      if (lottieOne == null) {
        break missingId;
      }

      id = R.id.card_animation_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.card_animation_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.card_animation_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.card_animation_lottie_two;
      LottieAnimationView lottieTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieTwo == null) {
        break missingId;
      }

      id = R.id.card_animation_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.card_animation_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.card_animation_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.card_animation_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.card_animation_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The root's cast to ConstraintLayout is checked only here, after all children are found.
      return new CardAnimationBinding((ConstraintLayout) rootView, buttonOne, cardOne, lottieOne,
          imageOne, imageTwo, imageThree, lottieTwo, textOne, textTwo, textThree, textFour,
          textFive);
    }
    // Example: if text_four is absent, id equals R.id.card_animation_text_four and the exception
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
