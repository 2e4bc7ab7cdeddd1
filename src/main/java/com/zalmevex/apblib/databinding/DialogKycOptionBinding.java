/*
 * Binds the dialog_kyc_option layout, whose root is a RelativeLayout, to typed fields for its two
 * buttons and three text views. inflate inflates the layout and passes the root to bind. bind
 * looks up the five children by id in field order and builds the binding only when each is found;
 * otherwise it throws with the name of the first missing id.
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

public final class DialogKycOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialogKycCancel;

  @NonNull
  public final Button btnDialogKycOk;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvKyc;

  @NonNull
  public final TextView tvMonthly;

  private DialogKycOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialogKycCancel, @NonNull Button btnDialogKycOk, @NonNull TextView tvDaily,
      @NonNull TextView tvKyc, @NonNull TextView tvMonthly) {
    this.rootView = rootView;
    this.btnDialogKycCancel = btnDialogKycCancel;
    this.btnDialogKycOk = btnDialogKycOk;
    this.tvDaily = tvDaily;
    this.tvKyc = tvKyc;
    this.tvMonthly = tvMonthly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKycOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKycOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns this layout's root, not the parent.
    // Attaching happens by hand, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_kyc_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKycOptionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the first id that was not found.
    int id;
    missingId: {
      // Example: if btn_dialog_kyc_cancel is absent, the first break fires with id still
      // R.id.btn_dialog_kyc_cancel and no other lookup runs.
      id = R.id.btn_dialog_kyc_cancel;
      Button btnDialogKycCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogKycCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_kyc_ok;
      Button btnDialogKycOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogKycOk == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_kyc;
      TextView tvKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvKyc == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogKycOptionBinding((RelativeLayout) rootView, btnDialogKycCancel,
          btnDialogKycOk, tvDaily, tvKyc, tvMonthly);
    }
    // Gives a name of the form package:id/tv_daily, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
