/*
 * Wraps the force-upload layout, whose root is a CardView, exposing its proceed and skip buttons.
 * The binding comes from inflate or from bind on an existing tree. bind resolves both buttons by
 * id and throws with the first missing name, so a returned binding always holds both.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogForceUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogProceed;

  @NonNull
  public final Button btnForceUpSkip;

  private DialogForceUploadBinding(@NonNull CardView rootView, @NonNull Button btnDialogProceed,
      @NonNull Button btnForceUpSkip) {
    this.rootView = rootView;
    this.btnDialogProceed = btnDialogProceed;
    this.btnForceUpSkip = btnForceUpSkip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, the layout's root, rather than plain View.
    return rootView;
  }

  @NonNull
  public static DialogForceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; a true attachToParent then adds the view, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_force_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_dialog_proceed;
      Button btnDialogProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogProceed == null) {
        break missingId;
      }

      id = R.id.btn_force_up_skip;
      // Checked after the proceed button, so if both are absent the error names
      // btn_dialog_proceed.
      Button btnForceUpSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnForceUpSkip == null) {
        break missingId;
      }

      // A root other than a CardView throws ClassCastException at this cast.
      return new DialogForceUploadBinding((CardView) rootView, btnDialogProceed, btnForceUpSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
