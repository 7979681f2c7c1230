/*
 * Binds the menu layout's twelve child views (nine images, two texts and a plain View) to typed
 * fields. inflate builds the layout from a numeric layout reference and hands its root to bind.
 * bind looks up each child by a literal numeric id in a fixed order. It builds the binding only if
 * every child exists, and otherwise throws with the resource name of the first missing one.
 * Because the ids are literal numbers rather than R constants, the lookups work only while the
 * app's resources carry these same numbers.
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

/**
 * Instances exist only through bind, so every field is non-null.
 */
public final class MenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flagDe;

  @NonNull
  public final AppCompatImageView flagFr;

  @NonNull
  public final AppCompatImageView flagEn;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView flagEs;

  @NonNull
  public final AppCompatImageView flagIt;

  @NonNull
  public final AppCompatImageView flagPl;

  @NonNull
  public final AppCompatImageView flagPt;

  @NonNull
  public final AppCompatImageView flagTr;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatTextView subheading;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Fields are filled by argument position: for example, imageExit becomes closeButton and
   * imageCharacter becomes flagEn. The call in bind must keep this order.
   */
  private MenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageAgain, @NonNull AppCompatImageView imageAgainCircle,
      @NonNull AppCompatImageView imageCharacter, @NonNull AppCompatImageView imageExit,
      @NonNull AppCompatImageView imageGoogle, @NonNull AppCompatImageView imagePlaying,
      @NonNull AppCompatImageView imagePlayingTwo, @NonNull AppCompatImageView imageShop,
      @NonNull AppCompatImageView imageUser, @NonNull AppCompatTextView textViewTitle,
      @NonNull AppCompatTextView textViewTitleVersion, @NonNull View divider) {
    this.rootView = rootView;
    this.flagDe = imageAgain;
    this.flagFr = imageAgainCircle;
    this.flagEn = imageCharacter;
    this.closeButton = imageExit;
    this.flagEs = imageGoogle;
    this.flagIt = imagePlaying;
    this.flagPl = imagePlayingTwo;
    this.flagPt = imageShop;
    this.flagTr = imageUser;
    this.heading = textViewTitle;
    this.subheading = textViewTitleVersion;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists; attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while parent, if given, still
    // supplies layout parameters; attaching happens separately below.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The breaks in this block skip the return and leave id at the numeric id that failed; that
    // value then reaches getResourceName after the block.
    missingId: {
      // Lookups run in ascending numeric id order, so among several absent views the one with the
      // lowest id is the one reported.
      id = 2131361951;
      AppCompatImageView imageAgain = ViewBindings.findChildViewById(rootView, id);
      if (imageAgain == null) {
        break missingId;
      }

      id = 2131362109;
      AppCompatImageView imageAgainCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageAgainCircle == null) {
        break missingId;
      }

      id = 2131362120;
      AppCompatImageView imageCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imageCharacter == null) {
        break missingId;
      }

      id = 2131362124;
      AppCompatImageView imageExit = ViewBindings.findChildViewById(rootView, id);
      if (imageExit == null) {
        break missingId;
      }

      id = 2131362125;
      AppCompatImageView imageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogle == null) {
        break missingId;
      }

      id = 2131362126;
      AppCompatImageView imagePlaying = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaying == null) {
        break missingId;
      }

      id = 2131362128;
      AppCompatImageView imagePlayingTwo = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayingTwo == null) {
        break missingId;
      }

      id = 2131362139;
      AppCompatImageView imageShop = ViewBindings.findChildViewById(rootView, id);
      if (imageShop == null) {
        break missingId;
      }

      id = 2131362144;
      AppCompatImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = 2131362445;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = 2131362448;
      AppCompatTextView textViewTitleVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleVersion == null) {
        break missingId;
      }

      id = 2131362496;
      // This lookup accepts any View type, so a view found under this id never fails a type check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast runs only after all twelve lookups succeed.
      return new MenuBinding((ConstraintLayout) rootView, imageAgain, imageAgainCircle,
          imageCharacter, imageExit, imageGoogle, imagePlaying, imagePlayingTwo, imageShop,
          imageUser, textViewTitle, textViewTitleVersion, divider);
    }
    // getResourceName converts the failed numeric id into its package:type/name string, so the
    // error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
