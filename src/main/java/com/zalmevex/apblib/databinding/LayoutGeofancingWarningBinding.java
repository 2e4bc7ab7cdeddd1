/*
 * Binds the layout_geofancing_warning layout to a holder for its three buttons, the warning image,
 * the llSendReq container, the tvConsent checked text view and the tvMsg text view. inflate builds
 * the tree from the layout resource and passes its root to bind. bind looks up all seven views in
 * turn and either returns the filled holder or throws on the first one that is absent. The
 * holder's fields are final and set only by the private constructor, so a binding keeps the same
 * view references for its whole life.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutGeofancingWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayoutCompat llSendReq;

  @NonNull
  public final CheckedTextView tvConsent;

  @NonNull
  public final AppCompatTextView tvMsg;

  private LayoutGeofancingWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnSend, @NonNull ImageView ivWarning,
      @NonNull LinearLayoutCompat llSendReq, @NonNull CheckedTextView tvConsent,
      @NonNull AppCompatTextView tvMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnSend = btnSend;
    this.ivWarning = ivWarning;
    this.llSendReq = llSendReq;
    this.tvConsent = tvConsent;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeofancingWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeofancingWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only shapes layout params, and the addView below
    // does the attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_geofancing_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeofancingWarningBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id still in "id".
    int id;
    missingId: {
      // Order matters only for the error: if btn_cancel is found but btn_ok is missing, the break
      // leaves id at R.id.btn_ok, so the message names btn_ok even when later views are also
      // missing.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_send_req;
      LinearLayoutCompat llSendReq = ViewBindings.findChildViewById(rootView, id);
      if (llSendReq == null) {
        break missingId;
      }

      id = R.id.tv_consent;
      CheckedTextView tvConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvConsent == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new LayoutGeofancingWarningBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          btnSend, ivWarning, llSendReq, tvConsent, tvMsg);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like
    // package:id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
