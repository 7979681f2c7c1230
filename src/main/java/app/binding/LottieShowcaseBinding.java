/*
 * Gives typed access to the lottie_showcase layout: a ConstraintLayout root with two buttons, five
 * Lottie animation views, four images, eleven text views and two plain views. inflate builds the
 * tree and hands its root to bind. bind checks all twenty-four children by id, stopping at the
 * first absent one and throwing with its name. Fields mix id-style names with per-team names, and
 * the team numbers do not follow the lookup order, so the constructor's assignments are the
 * reference for which id backs which field.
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

import app.R;

public final class LottieShowcaseBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout, so a root of another class fails the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton menuButton;

  @NonNull
  public final AppCompatButton exitButton;

  /**
   * team1Animation, team4Animation and team2Animation come from showcase_lottie_one, two and
   * three, in that order; team3Animation comes from showcase_lottie_four.
   */
  @NonNull
  public final LottieAnimationView team1Animation;

  @NonNull
  public final LottieAnimationView team4Animation;

  @NonNull
  public final LottieAnimationView team2Animation;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  /**
   * Set from showcase_image_three; team4PassesIcon below comes from showcase_image_four.
   */
  @NonNull
  public final AppCompatImageView team3PassesIcon;

  @NonNull
  public final AppCompatImageView team4PassesIcon;

  @NonNull
  public final LottieAnimationView team3Animation;

  /**
   * Set from showcase_lottie_five, the last animation looked up.
   */
  @NonNull
  public final LottieAnimationView resultAnimation;

  /**
   * winnerText and allWordsPlayedText take showcase_text_one and text_two. The pass texts and then
   * the score texts for teams one to four follow, from text_three to text_ten.
   */
  @NonNull
  public final AppCompatTextView winnerText;

  @NonNull
  public final AppCompatTextView allWordsPlayedText;

  @NonNull
  public final AppCompatTextView team1PassesText;

  @NonNull
  public final AppCompatTextView team2PassesText;

  @NonNull
  public final AppCompatTextView team3PassesText;

  @NonNull
  public final AppCompatTextView team4PassesText;

  @NonNull
  public final AppCompatTextView team1ScoreText;

  @NonNull
  public final AppCompatTextView team2ScoreText;

  @NonNull
  public final AppCompatTextView team3ScoreText;

  @NonNull
  public final AppCompatTextView team4ScoreText;

  /**
   * Bound to the view under R.id.button_nine, an id that ButtonOverlayBinding also looks up; the
   * lottie_showcase layout must contain a text view with that id.
   */
  @NonNull
  public final AppCompatTextView textEleven;

  /**
   * Typed as plain View, so any view class under showcase_view_one or showcase_view_two is
   * accepted without a narrower cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * bind passes these twenty-five positional parameters in lookup order, and many share one type.
   * Reordering either side without the other still compiles but binds the wrong views.
   */
  private LottieShowcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonOne, @NonNull AppCompatButton buttonTwo,
      @NonNull LottieAnimationView lottieOne, @NonNull LottieAnimationView lottieTwo,
      @NonNull LottieAnimationView lottieThree, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull AppCompatImageView imageFour, @NonNull LottieAnimationView lottieFour,
      @NonNull LottieAnimationView lottieFive, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive,
      @NonNull AppCompatTextView textSix, @NonNull AppCompatTextView textSeven,
      @NonNull AppCompatTextView textEight, @NonNull AppCompatTextView textNine,
      @NonNull AppCompatTextView textTen, @NonNull AppCompatTextView textEleven,
      @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.menuButton = buttonOne;
    this.exitButton = buttonTwo;
    this.team1Animation = lottieOne;
    // The second and third animations go to team 4 and team 2, so the lookup order is not the team
    // order.
    this.team4Animation = lottieTwo;
    this.team2Animation = lottieThree;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.team3PassesIcon = imageThree;
    this.team4PassesIcon = imageFour;
    this.team3Animation = lottieFour;
    this.resultAnimation = lottieFive;
    this.winnerText = textOne;
    this.allWordsPlayedText = textTwo;
    this.team1PassesText = textThree;
    this.team2PassesText = textFour;
    this.team3PassesText = textFive;
    this.team4PassesText = textSix;
    this.team1ScoreText = textSeven;
    this.team2ScoreText = textEight;
    this.team3ScoreText = textNine;
    this.team4ScoreText = textTen;
    this.textEleven = textEleven;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value as the layout root; parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.lottie_showcase, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieShowcaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the constructor's parameter order; breaking out of this block leaves id set
    // to the child that was missing.
    missingId: {
      id = R.id.showcase_button_one;
      AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.showcase_button_two;
      AppCompatButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.showcase_lottie_one;
      LottieAnimationView lottieOne = ViewBindings.findChildViewById(rootView, id);
      if (lottieOne == null) {
        break missingId;
      }

      id = R.id.showcase_lottie_two;
      LottieAnimationView lottieTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieTwo == null) {
        break missingId;
      }

      id = R.id.showcase_lottie_three;
      LottieAnimationView lottieThree = ViewBindings.findChildViewById(rootView, id);
      if (lottieThree == null) {
        break missingId;
      }

      id = R.id.showcase_image_one;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.showcase_image_two;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.showcase_image_three;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.showcase_image_four;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = R.id.showcase_lottie_four;
      LottieAnimationView lottieFour = ViewBindings.findChildViewById(rootView, id);
      if (lottieFour == null) {
        break missingId;
      }

      id = R.id.showcase_lottie_five;
      LottieAnimationView lottieFive = ViewBindings.findChildViewById(rootView, id);
      if (lottieFive == null) {
        break missingId;
      }

      id = R.id.showcase_text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.showcase_text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.showcase_text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.showcase_text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.showcase_text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.showcase_text_six;
      AppCompatTextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.showcase_text_seven;
      AppCompatTextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.showcase_text_eight;
      AppCompatTextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.showcase_text_nine;
      AppCompatTextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.showcase_text_ten;
      AppCompatTextView textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      // This is the only lookup here without a showcase_ prefix; if the layout lacks button_nine,
      // binding fails at this point with that name.
      id = R.id.button_nine;
      AppCompatTextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      // For these View-typed targets, no class mismatch can fail the assignment; only absence can.
      id = R.id.showcase_view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.showcase_view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached once all twenty-four children are found; the root cast is the final check.
      return new LottieShowcaseBinding((ConstraintLayout) rootView, buttonOne, buttonTwo, lottieOne,
          lottieTwo, lottieThree, imageOne, imageTwo, imageThree, imageFour, lottieFour, lottieFive,
          textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, textEight, textNine,
          textTen, textEleven, viewOne, viewTwo);
    }
    // Example: with every view present except showcase_view_two, the sequence of checks reaches
    // the last lookup and breaks, and the message ends with the name of showcase_view_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
