/*
 * Binds the matm_fragment_cash_withdrawal layout, a ConstraintLayout root with seven required
 * children. These are two TextInputLayouts, two SecureInputView fields from another package, two
 * Buttons and a TextView. Callers either inflate or pass an existing view to bind, which resolves
 * the children in a fixed order and throws on the first one absent. The binding then only holds
 * references for the code that shows this layout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class MatmFragmentCashWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The wrapper and the input field inside it are separate views with separate ids, so
   * amountTextInputLayout and etAmount are looked up independently and either can be the one
   * reported missing.
   */
  @NonNull
  public final TextInputLayout amountTextInputLayout;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnInitiate;

  @NonNull
  public final SecureInputView etAmount;

  @NonNull
  public final SecureInputView etMobileNumber;

  @NonNull
  public final TextInputLayout mobileTextInputLayout;

  /**
   * Uses the same R.id.tv_customer_details constant as the activity-log binding; the lookup finds
   * it only beneath this layout's root.
   */
  @NonNull
  public final TextView tvCustomerDetails;

  private MatmFragmentCashWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountTextInputLayout, @NonNull Button btnClose,
      @NonNull Button btnInitiate, @NonNull SecureInputView etAmount,
      @NonNull SecureInputView etMobileNumber, @NonNull TextInputLayout mobileTextInputLayout,
      @NonNull TextView tvCustomerDetails) {
    this.rootView = rootView;
    this.amountTextInputLayout = amountTextInputLayout;
    this.btnClose = btnClose;
    this.btnInitiate = btnInitiate;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.mobileTextInputLayout = mobileTextInputLayout;
    this.tvCustomerDetails = tvCustomerDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params from the root's layout_ attributes are not created
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentCashWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent. Adding by hand keeps the inflated root
    // for bind.
    View root = inflater.inflate(R.layout.matm_fragment_cash_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentCashWithdrawalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break jumps past the constructor with id holding the failed lookup. For example, if
    // amount_text_input_layout is found but btn_close is absent, id is R.id.btn_close at the
    // break, and btn_initiate and every lookup after it are skipped.
    missingId: {
      id = R.id.amount_text_input_layout;
      TextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_initiate;
      Button btnInitiate = ViewBindings.findChildViewById(rootView, id);
      if (btnInitiate == null) {
        break missingId;
      }

      id = R.id.et_amount;
      SecureInputView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      SecureInputView etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_text_input_layout;
      TextInputLayout mobileTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_customer_details;
      TextView tvCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerDetails == null) {
        break missingId;
      }

      // The cast runs only once all seven children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new MatmFragmentCashWithdrawalBinding((ConstraintLayout) rootView,
          amountTextInputLayout, btnClose, btnInitiate, etAmount, etMobileNumber,
          mobileTextInputLayout, tvCustomerDetails);
    }
    // getResourceName yields the package:type/entry form, so the NullPointerException message
    // names the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
