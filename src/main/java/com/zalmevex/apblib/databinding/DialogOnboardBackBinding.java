/*
 * Maps the dialog_onboard_back layout, a RelativeLayout with yes and no buttons and two text
 * views, onto a binding object. Both inflate overloads go through bind, which requires all four
 * ids under the root, so code holding a binding can use its fields without null checks. A missing
 * view stops bind with a NullPointerException instead.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogOnboardBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogOnboardBackNo;

  @NonNull
  public final Button btnDialogOnboardBackYes;

  @NonNull
  public final TextView tvDialogOnboardBack;

  @NonNull
  public final TextView tvDialogOnboardBackAlert;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private DialogOnboardBackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogOnboardBackNo, @NonNull Button btnDialogOnboardBackYes,
      @NonNull TextView tvDialogOnboardBack, @NonNull TextView tvDialogOnboardBackAlert) {
    this.rootView = rootView;
    this.btnDialogOnboardBackNo = btnDialogOnboardBackNo;
    this.btnDialogOnboardBackYes = btnDialogOnboardBackYes;
    this.tvDialogOnboardBack = tvDialogOnboardBack;
    this.tvDialogOnboardBackAlert = tvDialogOnboardBackAlert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params while attachment is deferred, so the inflater returns the
    // root itself; when attachToParent is true, the root is added as the parent's last child.
    View root = inflater.inflate(R.layout.dialog_onboard_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardBackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order is no button, yes button, main text, then alert text; the first absent one ends the
    // block.
    missingId: {
      id = R.id.btn_dialog_onboard_back_no;
      Button btnDialogOnboardBackNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardBackNo == null) {
        break missingId;
      }

      id = R.id.btn_dialog_onboard_back_yes;
      Button btnDialogOnboardBackYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogOnboardBackYes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_onboard_back;
      TextView tvDialogOnboardBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOnboardBack == null) {
        break missingId;
      }

      id = R.id.tv_dialog_onboard_back_alert;
      TextView tvDialogOnboardBackAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOnboardBackAlert == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the field and getRoot's return type.
      return new DialogOnboardBackBinding((RelativeLayout) rootView, btnDialogOnboardBackNo,
          btnDialogOnboardBackYes, tvDialogOnboardBack, tvDialogOnboardBackAlert);
    }
    // Example: a layout with only the two buttons fails on tv_dialog_onboard_back, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
