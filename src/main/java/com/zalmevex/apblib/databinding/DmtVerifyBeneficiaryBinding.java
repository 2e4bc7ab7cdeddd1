/*
 * Binds the views of the dmt_verify_beneficiary layout to typed fields so callers can reach its
 * two buttons, close button and text without repeated lookups. inflate builds the layout and
 * delegates to bind, and bind can also be called on a root that is already inflated. bind either
 * returns a binding with every field set or throws, so no public field is ever null.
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

public final class DmtVerifyBeneficiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnVerifyBeneficiary;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final TextView sbaBenefitText;

  private DmtVerifyBeneficiaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProceed, @NonNull Button btnVerifyBeneficiary,
      @NonNull ImageButton closeDialog, @NonNull TextView sbaBenefitText) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnVerifyBeneficiary = btnVerifyBeneficiary;
    this.closeDialog = closeDialog;
    this.sbaBenefitText = sbaBenefitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmtVerifyBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmtVerifyBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, while parent still
    // supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dmt_verify_beneficiary, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmtVerifyBeneficiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the error below, with id holding the first view not
    // found.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btn_verify_beneficiary;
      Button btnVerifyBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyBeneficiary == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageButton closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.sba_benefit_text;
      TextView sbaBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (sbaBenefitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DmtVerifyBeneficiaryBinding((ConstraintLayout) rootView, btnProceed,
          btnVerifyBeneficiary, closeDialog, sbaBenefitText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
