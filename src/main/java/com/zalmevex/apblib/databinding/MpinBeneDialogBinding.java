/*
 * Binds the four required children of the mpin_bene_dialog layout (two buttons, a PIN entry view
 * and a header text) to typed fields under a RelativeLayout root. inflate builds the tree and
 * passes it to bind. bind looks up each id in order and either returns a complete binding or
 * throws, naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.chaos.view.PinView;

public final class MpinBeneDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogTransCancel;

  @NonNull
  public final AppCompatButton btnDialogTransOk;

  /**
   * Typed as the PinView library class, so any other widget under pin_view makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView tvDialogTrnsHeader;

  private MpinBeneDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialogTransCancel, @NonNull AppCompatButton btnDialogTransOk,
      @NonNull PinView pinView, @NonNull AppCompatTextView tvDialogTrnsHeader) {
    this.rootView = rootView;
    this.btnDialogTransCancel = btnDialogTransCancel;
    this.btnDialogTransOk = btnDialogTransOk;
    this.pinView = pinView;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpinBeneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpinBeneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mpin_bene_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpinBeneDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both buttons are missing, the message
      // names btn_dialog_trans_cancel.
      id = R.id.btn_dialog_trans_cancel;
      AppCompatButton btnDialogTransCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_ok;
      AppCompatButton btnDialogTransOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransOk == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      AppCompatTextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new MpinBeneDialogBinding((RelativeLayout) rootView, btnDialogTransCancel,
          btnDialogTransOk, pinView, tvDialogTrnsHeader);
    }
    // Only reached after a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
