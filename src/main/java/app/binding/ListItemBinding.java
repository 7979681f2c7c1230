/*
 * Binds the five child views of the online_list layout to typed fields of a binding rooted in a
 * ConstraintLayout. inflate creates the layout and passes its root to bind. bind looks the views
 * up in a fixed order and either builds the binding or throws, naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Only bind creates instances, so all five view fields are non-null on every binding.
 */
public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView offlineImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textViewSubtitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Argument position alone decides the field, whatever the names say: imageAvatar fills
   * offlineImage and imageIcon fills closeButton.
   */
  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageAvatar,
      @NonNull AppCompatImageView imageIcon, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textViewSubtitle, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.offlineImage = imageAvatar;
    this.closeButton = imageIcon;
    this.recyclerView = recyclerView;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload here. A null parent requires attachToParent false, because
   * the attach step dereferences parent.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout parameters from parent but returns the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still holding its id, skipping the return.
    missingId: {
      id = R.id.picture;
      AppCompatImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.list_close;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.app_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.heading;
      // The view with id heading ends up in textViewSubtitle, and subheading ends up in
      // textViewTitle.
      AppCompatTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.subheading;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ListItemBinding((ConstraintLayout) rootView, imageAvatar, imageIcon, recyclerView,
          textViewSubtitle, textViewTitle);
    }
    // If app_list were absent, id would hold R.id.app_list and the message would name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
