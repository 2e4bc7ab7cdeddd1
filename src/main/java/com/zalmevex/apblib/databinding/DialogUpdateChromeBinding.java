/*
 * Binds a dialog layout with a ConstraintLayout root, exposing two TextView fields, a divider
 * View, the ImageButton ivCross and an update Button as final fields. inflate produces the tree
 * and bind resolves each id in order, throwing a NullPointerException that names the first id it
 * cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogUpdateChromeBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so it must be the layout's root, not one of its
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ivCross;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateButton;

  private DialogUpdateChromeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull View divider, @NonNull ImageButton ivCross,
      @NonNull TextView title, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.ivCross = ivCross;
    this.title = title;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateChromeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateChromeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; parent, if given, only supplies LayoutParams
    // until the root is added below.
    View root = inflater.inflate(R.layout.dialog_update_chrome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateChromeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // On a break, id still holds the id whose lookup returned null, because it is set just before
    // each lookup.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageButton ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Only reached when all five children were found.
      return new DialogUpdateChromeBinding((ConstraintLayout) rootView, descriptionText, divider,
          ivCross, title, updateButton);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
