/*
 * Binds the frag_send_money_detail layout to nineteen typed child views: input fields and their
 * wrapping layouts, two buttons, a radio group with two radio buttons, and several text labels.
 * inflate creates the tree, optionally adds it to the given parent, then passes the root to bind.
 * bind resolves each child by id in a fixed order, and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Every instance therefore holds
 * non-null references for all its fields.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragSendMoneyDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the view passed to bind, cast to LinearLayout,
   * and no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankDown;

  @NonNull
  public final Button btnSendmoneyDetailSelectOther;

  @NonNull
  public final Button btnSendmoneyDetailSend;

  /**
   * The SecureInputView and TextInputLayout fields are each looked up by their own id, so every
   * one of them needs a distinct id in the layout.
   */
  @NonNull
  public final SecureInputView etSendmoneyDetailAmount;

  @NonNull
  public final SecureInputView etSendmoneyDetailBeneficiary;

  @NonNull
  public final SecureInputView etSendmoneyDetailMobileAccno;

  @NonNull
  public final SecureInputView etSendmoneyDetailMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyDetailAccno;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyDetailAmount;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyDetailBeneficiary;

  @NonNull
  public final TextInputLayout inputLayoutSendmoneyDetailMobile;

  @NonNull
  public final LinearLayout llSendmoneyDetailBtns;

  @NonNull
  public final RadioButton rbPremiumDmt;

  @NonNull
  public final RadioButton rbRegularDmt;

  @NonNull
  public final RadioGroup rgDmtSel;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tvFragSendmoneyDetailLimit;

  @NonNull
  public final TextView tvFragSendmoneyDetailsStatus;

  @NonNull
  public final TextView tvFragSendmoneyDetailsTitle;

  /**
   * Private, so bind is the only way to build one; it stores the references without checks and
   * relies on bind's null tests.
   */
  private FragSendMoneyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView bankDown,
      @NonNull Button btnSendmoneyDetailSelectOther, @NonNull Button btnSendmoneyDetailSend,
      @NonNull SecureInputView etSendmoneyDetailAmount,
      @NonNull SecureInputView etSendmoneyDetailBeneficiary,
      @NonNull SecureInputView etSendmoneyDetailMobileAccno,
      @NonNull SecureInputView etSendmoneyDetailMobileNumber,
      @NonNull TextInputLayout inputLayoutSendmoneyDetailAccno,
      @NonNull TextInputLayout inputLayoutSendmoneyDetailAmount,
      @NonNull TextInputLayout inputLayoutSendmoneyDetailBeneficiary,
      @NonNull TextInputLayout inputLayoutSendmoneyDetailMobile,
      @NonNull LinearLayout llSendmoneyDetailBtns, @NonNull RadioButton rbPremiumDmt,
      @NonNull RadioButton rbRegularDmt, @NonNull RadioGroup rgDmtSel,
      @NonNull TextView textView17, @NonNull TextView tvFragSendmoneyDetailLimit,
      @NonNull TextView tvFragSendmoneyDetailsStatus,
      @NonNull TextView tvFragSendmoneyDetailsTitle) {
    this.rootView = rootView;
    this.bankDown = bankDown;
    this.btnSendmoneyDetailSelectOther = btnSendmoneyDetailSelectOther;
    this.btnSendmoneyDetailSend = btnSendmoneyDetailSend;
    this.etSendmoneyDetailAmount = etSendmoneyDetailAmount;
    this.etSendmoneyDetailBeneficiary = etSendmoneyDetailBeneficiary;
    this.etSendmoneyDetailMobileAccno = etSendmoneyDetailMobileAccno;
    this.etSendmoneyDetailMobileNumber = etSendmoneyDetailMobileNumber;
    this.inputLayoutSendmoneyDetailAccno = inputLayoutSendmoneyDetailAccno;
    this.inputLayoutSendmoneyDetailAmount = inputLayoutSendmoneyDetailAmount;
    this.inputLayoutSendmoneyDetailBeneficiary = inputLayoutSendmoneyDetailBeneficiary;
    this.inputLayoutSendmoneyDetailMobile = inputLayoutSendmoneyDetailMobile;
    this.llSendmoneyDetailBtns = llSendmoneyDetailBtns;
    this.rbPremiumDmt = rbPremiumDmt;
    this.rbRegularDmt = rbRegularDmt;
    this.rgDmtSel = rgDmtSel;
    this.textView17 = textView17;
    this.tvFragSendmoneyDetailLimit = tvFragSendmoneyDetailLimit;
    this.tvFragSendmoneyDetailsStatus = tvFragSendmoneyDetailsStatus;
    this.tvFragSendmoneyDetailsTitle = tvFragSendmoneyDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build the root's layout params from, so
    // the layout_* attributes on the root are not applied until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater derive layout params from the
    // parent's type; any attachment happens in the next step, and then parent must not be null.
    View root = inflater.inflate(R.layout.frag_send_money_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSendMoneyDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null result breaks out of this labelled block into the error path below, while success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field-declaration order, so if several views are missing, bank_down is
      // reported before any later id; reordering these steps changes which id the exception names.
      id = R.id.bank_down;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // variable's type, so a view with this id but another class raises ClassCastException
      // instead of the missing-view error.
      TextView bankDown = ViewBindings.findChildViewById(rootView, id);
      if (bankDown == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_detail_select_other;
      Button btnSendmoneyDetailSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyDetailSelectOther == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_detail_send;
      Button btnSendmoneyDetailSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyDetailSend == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_detail_amount;
      SecureInputView etSendmoneyDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyDetailAmount == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_detail_beneficiary;
      SecureInputView etSendmoneyDetailBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyDetailBeneficiary == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_detail_mobile_accno;
      SecureInputView etSendmoneyDetailMobileAccno = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyDetailMobileAccno == null) {
        break missingId;
      }

      id = R.id.et_sendmoney_detail_mobile_number;
      SecureInputView etSendmoneyDetailMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyDetailMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_detail_accno;
      TextInputLayout inputLayoutSendmoneyDetailAccno = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyDetailAccno == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_detail_amount;
      TextInputLayout inputLayoutSendmoneyDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyDetailAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_detail_beneficiary;
      TextInputLayout inputLayoutSendmoneyDetailBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyDetailBeneficiary == null) {
        break missingId;
      }

      id = R.id.input_layout_sendmoney_detail_mobile;
      TextInputLayout inputLayoutSendmoneyDetailMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutSendmoneyDetailMobile == null) {
        break missingId;
      }

      id = R.id.ll_sendmoney_detail_btns;
      LinearLayout llSendmoneyDetailBtns = ViewBindings.findChildViewById(rootView, id);
      if (llSendmoneyDetailBtns == null) {
        break missingId;
      }

      // These ids use mixed case (rb_PremiumDmt, rb_RegularDmt, rg_DmtSel), and the layout's ids
      // must match them exactly.
      id = R.id.rb_PremiumDmt;
      RadioButton rbPremiumDmt = ViewBindings.findChildViewById(rootView, id);
      if (rbPremiumDmt == null) {
        break missingId;
      }

      id = R.id.rb_RegularDmt;
      RadioButton rbRegularDmt = ViewBindings.findChildViewById(rootView, id);
      if (rbRegularDmt == null) {
        break missingId;
      }

      id = R.id.rg_DmtSel;
      RadioGroup rgDmtSel = ViewBindings.findChildViewById(rootView, id);
      if (rgDmtSel == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_detail_limit;
      TextView tvFragSendmoneyDetailLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyDetailLimit == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_details_status;
      TextView tvFragSendmoneyDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyDetailsStatus == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_details_title;
      TextView tvFragSendmoneyDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyDetailsTitle == null) {
        break missingId;
      }

      // The root cast is checked only after all nineteen lookups succeed; a root that is not a
      // LinearLayout raises ClassCastException here.
      return new FragSendMoneyDetailBinding((LinearLayout) rootView, bankDown,
          btnSendmoneyDetailSelectOther, btnSendmoneyDetailSend, etSendmoneyDetailAmount,
          etSendmoneyDetailBeneficiary, etSendmoneyDetailMobileAccno,
          etSendmoneyDetailMobileNumber, inputLayoutSendmoneyDetailAccno,
          inputLayoutSendmoneyDetailAmount, inputLayoutSendmoneyDetailBeneficiary,
          inputLayoutSendmoneyDetailMobile, llSendmoneyDetailBtns, rbPremiumDmt, rbRegularDmt,
          rgDmtSel, textView17, tvFragSendmoneyDetailLimit, tvFragSendmoneyDetailsStatus,
          tvFragSendmoneyDetailsTitle);
    }
    // id still holds the value set just before the failed lookup; for example, a missing
    // btn_sendmoney_detail_send yields a message ending in that id's full package:id/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
