/*
 * Binds the trusted-device deletion dialog layout, whose root is a ConstraintLayout, to a no
 * button, a yes button and a text view. inflate builds the tree and calls bind. bind finds the
 * three children by id and throws at the first one missing, so a binding object always holds all
 * three.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogDeleteTrustedDeviceBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AppCompat widget types are used here, so the layout must declare AppCompat views (or
   * subclasses) at these ids.
   */
  @NonNull
  public final AppCompatButton btnDialogNo;

  @NonNull
  public final AppCompatButton btnDialogYes;

  @NonNull
  public final AppCompatTextView tvDeleteText;

  private DialogDeleteTrustedDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDialogNo, @NonNull AppCompatButton btnDialogYes,
      @NonNull AppCompatTextView tvDeleteText) {
    this.rootView = rootView;
    this.btnDialogNo = btnDialogNo;
    this.btnDialogYes = btnDialogYes;
    this.tvDeleteText = tvDeleteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTrustedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root, not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_trusted_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteTrustedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id. For
    // example, a missing tv_delete_text leaves id at R.id.tv_delete_text.
    missingId: {
      id = R.id.btn_dialog_no;
      AppCompatButton btnDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNo == null) {
        break missingId;
      }

      id = R.id.btn_dialog_yes;
      AppCompatButton btnDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.tv_delete_text;
      AppCompatTextView tvDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogDeleteTrustedDeviceBinding((ConstraintLayout) rootView, btnDialogNo,
          btnDialogYes, tvDeleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
