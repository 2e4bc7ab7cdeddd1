/*
 * Binds a dialog layout made of two buttons, a PinView and a header text under a RelativeLayout
 * root. inflate builds R.layout.bene_otp_dialog and calls bind. bind fetches the four children by
 * id in order and builds the binding only when each one is found; otherwise it throws, naming the
 * first missing id. getRoot then returns the RelativeLayout that was passed in.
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

public final class BeneOtpDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDialogTransCancel;

  @NonNull
  public final AppCompatButton btnDialogTransOk;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final AppCompatTextView tvDialogTrnsHeader;

  /**
   * Reachable only from bind, so each stored reference has already passed a null check there.
   */
  private BeneOtpDialogBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Uses no parent and no attaching, so the dialog root comes back free for the caller to place as
   * content.
   */
  @NonNull
  public static BeneOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeneOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the call returns the
    // dialog root itself, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.bene_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeneOtpDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // Four lookups run, from btn_dialog_trans_cancel to tv_dialog_trns_header. A null at any step
    // leaves id set to that step's id, so exactly one name appears in the message.
    missingId: {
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
      // findChildViewById matches on id alone. A view of another class under pin_view throws
      // ClassCastException at this assignment rather than reaching the missing-view exception.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      AppCompatTextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all four children are found; a root of any
      // other type fails only at this point.
      return new BeneOtpDialogBinding((RelativeLayout) rootView, btnDialogTransCancel,
          btnDialogTransOk, pinView, tvDialogTrnsHeader);
    }
    // The message carries the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
