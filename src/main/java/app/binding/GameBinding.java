/*
 * Binds the views of the game layout to typed final fields, so callers reach each control without
 * repeated lookups. Callers either use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind finds nineteen child views in a fixed
 * order, stops at the first one that is absent and throws with that view's resource name. Only
 * when all nineteen are found does it build the binding through the private constructor. The
 * object holds nothing beyond these view references, and getRoot returns the root
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valnovel.forbiddenwordsgame.CardStack.CardStackView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.R;

/**
 * Instances are only made by bind, so every public field is non-null once a binding exists.
 */
public final class GameBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView correctButton;

  @NonNull
  public final AppCompatImageView imageViewHint;

  @NonNull
  public final AppCompatImageView passButton;

  @NonNull
  public final CardStackView cardStack;

  @NonNull
  public final LottieAnimationView currentTeamAnimation;

  @NonNull
  public final LottieAnimationView firstOtherTeamAnimation;

  @NonNull
  public final LottieAnimationView secondOtherTeamAnimation;

  @NonNull
  public final AppCompatImageView skipButton;

  @NonNull
  public final LottieAnimationView thirdOtherTeamAnimation;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView firstOtherScoreText;

  @NonNull
  public final AppCompatTextView secondOtherScoreText;

  @NonNull
  public final AppCompatTextView thirdOtherScoreText;

  @NonNull
  public final AppCompatTextView ownScoreText;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatTextView roundLabel;

  @NonNull
  public final AppCompatTextView passesText;

  /**
   * Parameter names differ from the fields they fill: imageViewCancel becomes correctButton,
   * imageViewRefresh becomes passButton and animationLayout becomes thirdOtherTeamAnimation. Only
   * argument position links each found view to its field, so the call in bind must keep this exact
   * order.
   */
  private GameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewCancel, @NonNull AppCompatImageView imageViewHint,
      @NonNull AppCompatImageView imageViewRefresh, @NonNull CardStackView cardStackView,
      @NonNull LottieAnimationView animation1, @NonNull LottieAnimationView animation2,
      @NonNull LottieAnimationView animation3, @NonNull AppCompatImageView imageViewWrong,
      @NonNull LottieAnimationView animationLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull CircularProgressBar progressBar, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textViewCorrect,
      @NonNull AppCompatTextView textViewCount, @NonNull AppCompatTextView textViewHint,
      @NonNull AppCompatTextView textViewPass) {
    this.rootView = rootView;
    this.correctButton = imageViewCancel;
    this.imageViewHint = imageViewHint;
    this.passButton = imageViewRefresh;
    this.cardStack = cardStackView;
    this.currentTeamAnimation = animation1;
    this.firstOtherTeamAnimation = animation2;
    this.secondOtherTeamAnimation = animation3;
    this.skipButton = imageViewWrong;
    this.thirdOtherTeamAnimation = animationLayout;
    this.adContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.firstOtherScoreText = textView2;
    this.secondOtherScoreText = textView3;
    this.thirdOtherScoreText = textView4;
    this.ownScoreText = textViewCorrect;
    this.timerText = textViewCount;
    this.roundLabel = textViewHint;
    this.passesText = textViewPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the inflater build layout parameters from parent without attaching. It
    // also makes the call return the layout's own root rather than parent, which is the view bind
    // needs; attaching, if wanted, is done just below.
    View root = inflater.inflate(R.layout.game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of the game layout. Any other root type fails the
   * cast at construction with a ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static GameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block is a single exit for failures: each null check breaks out past the
    // return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.correct_button;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      AppCompatImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.hint_image;
      AppCompatImageView imageViewHint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHint == null) {
        break missingId;
      }

      id = R.id.pass_button;
      AppCompatImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.card_stack;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.team1_anim;
      LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
      if (animation1 == null) {
        break missingId;
      }

      id = R.id.team2_anim;
      LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
      if (animation2 == null) {
        break missingId;
      }

      id = R.id.team3_anim;
      LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
      if (animation3 == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatImageView imageViewWrong = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWrong == null) {
        break missingId;
      }

      id = R.id.team4_anim;
      LottieAnimationView animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.timer_progress;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.game_label;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.score_two;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.score_three;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.score_four;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.own_score;
      AppCompatTextView textViewCorrect = ViewBindings.findChildViewById(rootView, id);
      if (textViewCorrect == null) {
        break missingId;
      }

      id = R.id.timer_text;
      AppCompatTextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.round_label;
      AppCompatTextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.passes_text;
      AppCompatTextView textViewPass = ViewBindings.findChildViewById(rootView, id);
      if (textViewPass == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the argument order must match the
      // constructor's parameter order exactly.
      return new GameBinding((ConstraintLayout) rootView, imageViewCancel, imageViewHint,
          imageViewRefresh, cardStackView, animation1, animation2, animation3, imageViewWrong,
          animationLayout, fragmentContainer, progressBar, textView1, textView2, textView3,
          textView4, textViewCorrect, textViewCount, textViewHint, textViewPass);
    }
    // For example, if hint_image is absent, id still holds R.id.hint_image here, so
    // getResourceName turns it into its package:type/name string and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in this exception, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
