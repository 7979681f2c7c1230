/*
 * Binds the settings layout, rooted in a RelativeLayout, to twenty-three typed child-view fields:
 * range seek bars, team name input layouts, Lottie animations, buttons and labels. Callers use
 * either inflate overload, which both end in bind, or call bind on an existing root. bind looks up
 * each child by a literal numeric id in a fixed order and throws, naming the first one that is
 * absent. Otherwise it passes all views by position to the private constructor. getRoot returns
 * the RelativeLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Only bind constructs instances, so each public field refers to a view that was found.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSeekBar teamCountSeekBar;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final AppCompatTextView rulesButton;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final RangeSeekBar timeSeekBar;

  @NonNull
  public final RangeSeekBar passSeekBar;

  @NonNull
  public final RangeSeekBar scoreSeekBar;

  /**
   * contentLayout is a RelativeLayout below the root and always a different view from rootView,
   * because lookups never match the root itself.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The four team animations are not consecutive in lookup order: languageButton is found between
   * team1Animation and team2Animation.
   */
  @NonNull
  public final LottieAnimationView team1Animation;

  @NonNull
  public final AppCompatImageView languageButton;

  @NonNull
  public final LottieAnimationView team2Animation;

  @NonNull
  public final LottieAnimationView team3Animation;

  @NonNull
  public final LottieAnimationView team4Animation;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final AppCompatTextView textViewTitle;

  @NonNull
  public final TextInputLayout team1NameInput;

  @NonNull
  public final TextInputLayout team2NameInput;

  @NonNull
  public final TextInputLayout team3NameInput;

  @NonNull
  public final AppCompatTextView textViewMaxName;

  @NonNull
  public final AppCompatTextView textViewMinName;

  @NonNull
  public final AppCompatTextView textViewStepName;

  @NonNull
  public final AppCompatTextView textViewValue;

  @NonNull
  public final TextInputLayout team4NameInput;

  /**
   * Parameters map to fields by position, not by name. seekBar becomes teamCountSeekBar,
   * seekBarMax becomes timeSeekBar, seekBarMin becomes passSeekBar and seekBarStep becomes
   * scoreSeekBar. phoneText, nameText, noteText and titleText become the team 1 to team 4 name
   * inputs.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull RangeSeekBar seekBar,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView textViewCoach,
      @NonNull AppCompatButton saveButton, @NonNull RangeSeekBar seekBarMax,
      @NonNull RangeSeekBar seekBarMin, @NonNull RangeSeekBar seekBarStep,
      @NonNull RelativeLayout contentLayout, @NonNull LottieAnimationView animation1,
      @NonNull AppCompatImageView imageAvatar, @NonNull LottieAnimationView animation2,
      @NonNull LottieAnimationView animation3, @NonNull LottieAnimationView animationLayout,
      @NonNull LinearLayoutCompat linearLayout, @NonNull AppCompatTextView textViewTitle,
      @NonNull TextInputLayout phoneText, @NonNull TextInputLayout nameText,
      @NonNull TextInputLayout noteText, @NonNull AppCompatTextView textViewMaxName,
      @NonNull AppCompatTextView textViewMinName, @NonNull AppCompatTextView textViewStepName,
      @NonNull AppCompatTextView textViewValue, @NonNull TextInputLayout titleText) {
    this.rootView = rootView;
    this.teamCountSeekBar = seekBar;
    this.exitButton = imageIcon;
    this.rulesButton = textViewCoach;
    this.startButton = saveButton;
    this.timeSeekBar = seekBarMax;
    this.passSeekBar = seekBarMin;
    this.scoreSeekBar = seekBarStep;
    this.contentLayout = contentLayout;
    this.team1Animation = animation1;
    this.languageButton = imageAvatar;
    this.team2Animation = animation2;
    this.team3Animation = animation3;
    this.team4Animation = animationLayout;
    this.linearLayout = linearLayout;
    this.textViewTitle = textViewTitle;
    this.team1NameInput = phoneText;
    this.team2NameInput = nameText;
    this.team3NameInput = noteText;
    this.textViewMaxName = textViewMaxName;
    this.textViewMinName = textViewMinName;
    this.textViewStepName = textViewStepName;
    this.textViewValue = textViewValue;
    // team4NameInput is the last lookup in bind, after the four labels, while the other three name
    // inputs are found one after another earlier.
    this.team4NameInput = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root receives no container layout parameters and stays unattached.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced for addView.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the returned view is the layout root bind expects; with
    // true the call would return parent instead.
    View root = inflater.inflate(2131558430, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root. A different root type throws ClassCastException at
   * construction, but only after every lookup has passed.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips construction and carries the failing id in id to the error
    // path.
    missingId: {
      // Ids rise with each lookup, so when several views are missing, the one with the lowest id
      // is reported.
      id = 2131361940;
      RangeSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131361949;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131361952;
      AppCompatTextView textViewCoach = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoach == null) {
        break missingId;
      }

      id = 2131361957;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = 2131361963;
      RangeSeekBar seekBarMax = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMax == null) {
        break missingId;
      }

      id = 2131361964;
      RangeSeekBar seekBarMin = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMin == null) {
        break missingId;
      }

      id = 2131361966;
      RangeSeekBar seekBarStep = ViewBindings.findChildViewById(rootView, id);
      if (seekBarStep == null) {
        break missingId;
      }

      id = 2131361977;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362113;
      LottieAnimationView animation1 = ViewBindings.findChildViewById(rootView, id);
      if (animation1 == null) {
        break missingId;
      }

      id = 2131362115;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = 2131362118;
      LottieAnimationView animation2 = ViewBindings.findChildViewById(rootView, id);
      if (animation2 == null) {
        break missingId;
      }

      id = 2131362123;
      LottieAnimationView animation3 = ViewBindings.findChildViewById(rootView, id);
      if (animation3 == null) {
        break missingId;
      }

      id = 2131362146;
      LottieAnimationView animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = 2131362177;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362447;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = 2131362449;
      TextInputLayout phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131362450;
      TextInputLayout nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362452;
      TextInputLayout noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362473;
      AppCompatTextView textViewMaxName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxName == null) {
        break missingId;
      }

      id = 2131362474;
      AppCompatTextView textViewMinName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinName == null) {
        break missingId;
      }

      id = 2131362475;
      AppCompatTextView textViewStepName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStepName == null) {
        break missingId;
      }

      id = 2131362476;
      AppCompatTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = 2131362481;
      TextInputLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which must match the constructor's parameter order
      // exactly.
      return new SettingsBinding((RelativeLayout) rootView, seekBar, imageIcon, textViewCoach,
          saveButton, seekBarMax, seekBarMin, seekBarStep, contentLayout, animation1, imageAvatar,
          animation2, animation3, animationLayout, linearLayout, textViewTitle, phoneText,
          nameText, noteText, textViewMaxName, textViewMinName, textViewStepName, textViewValue,
          titleText);
    }
    // For example, if the ninth lookup fails, id still holds that lookup's number, and
    // getResourceName turns it into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; any absent view ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
