/*
 * Supplies typed references to the dialog_with_cancel_button layout: a LinearLayout root with four
 * TypefaceTextView children for an OK control, a cross control, a message and a title. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child by ID and
 * returns a fully populated binding, or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class DialogWithCancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TypefaceTextView, not a Button, as is dialogCross.
   */
  @NonNull
  public final TypefaceTextView btnDialogOk;

  @NonNull
  public final TypefaceTextView dialogCross;

  @NonNull
  public final TypefaceTextView tvDialogMessage;

  @NonNull
  public final TypefaceTextView tvDialogTitle;

  private DialogWithCancelButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView btnDialogOk, @NonNull TypefaceTextView dialogCross,
      @NonNull TypefaceTextView tvDialogMessage, @NonNull TypefaceTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogOk = btnDialogOk;
    this.dialogCross = dialogCross;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must place the returned root.
   */
  @NonNull
  public static DialogWithCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater. A true attachToParent with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.dialog_with_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithCancelButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks go btn_dialog_ok, dialog_cross, tv_dialog_message, tv_dialog_title. The first missing
    // one is the ID the exception reports.
    missingId: {
      id = R.id.btn_dialog_ok;
      TypefaceTextView btnDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_cross;
      TypefaceTextView dialogCross = ViewBindings.findChildViewById(rootView, id);
      if (dialogCross == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TypefaceTextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TypefaceTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a non-LinearLayout root fails this cast.
      return new DialogWithCancelButtonBinding((LinearLayout) rootView, btnDialogOk, dialogCross,
          tvDialogMessage, tvDialogTitle);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
