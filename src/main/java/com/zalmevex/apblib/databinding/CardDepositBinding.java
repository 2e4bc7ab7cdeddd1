/*
 * Binds the card_deposit layout, a ScrollView root whose descendants include a CardView, a
 * card-deposit button, six fixed-amount buttons, a RadioGroup with two RadioButtons, four
 * SecureInputView fields, four TextInputLayouts and a bottom TextView. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves every child by id in a fixed
 * order and throws on the first one it cannot find. A successful bind returns a holder whose
 * public final fields point at the resolved views, so callers reach widgets without repeated
 * findViewById calls; the holder keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class CardDepositBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ScrollView because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCardDeposit;

  /**
   * The six amount buttons are ordered by the string order of their names, which is why 1000 sits
   * between 100 and 200 and 5000 comes last; bind and the constructor keep this same order.
   */
  @NonNull
  public final Button btnDepositMoney100;

  @NonNull
  public final Button btnDepositMoney1000;

  @NonNull
  public final Button btnDepositMoney200;

  @NonNull
  public final Button btnDepositMoney2000;

  @NonNull
  public final Button btnDepositMoney500;

  @NonNull
  public final Button btnDepositMoney5000;

  /**
   * Found as a descendant of the ScrollView root, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final RadioGroup depositRadioGroup;

  /**
   * findChildViewById is generic, so if the layout puts a different class under this id, the
   * assignment in bind throws ClassCastException instead of producing null.
   */
  @NonNull
  public final SecureInputView etBeneficiaryMobileNumber;

  @NonNull
  public final SecureInputView etDenominationCount;

  @NonNull
  public final SecureInputView etDepositerMobileNumber;

  @NonNull
  public final SecureInputView etDepositorAmount;

  @NonNull
  public final TextInputLayout inputLayoutDenominationCount;

  @NonNull
  public final TextInputLayout inputLayoutDepositAmount;

  @NonNull
  public final TextInputLayout inputLayoutDepositBeneficiaryMobile;

  @NonNull
  public final TextInputLayout inputLayoutDepositDepositerMobile;

  @NonNull
  public final RadioButton radioOthers;

  @NonNull
  public final RadioButton radioSelf;

  @NonNull
  public final TextView tvDepositBottom;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument
   * meets its NonNull annotation; the fields are final and never reassigned.
   */
  private CardDepositBinding(@NonNull ScrollView rootView, @NonNull Button btnCardDeposit,
      @NonNull Button btnDepositMoney100, @NonNull Button btnDepositMoney1000,
      @NonNull Button btnDepositMoney200, @NonNull Button btnDepositMoney2000,
      @NonNull Button btnDepositMoney500, @NonNull Button btnDepositMoney5000,
      @NonNull CardView cardDeposit, @NonNull RadioGroup depositRadioGroup,
      @NonNull SecureInputView etBeneficiaryMobileNumber,
      @NonNull SecureInputView etDenominationCount,
      @NonNull SecureInputView etDepositerMobileNumber,
      @NonNull SecureInputView etDepositorAmount,
      @NonNull TextInputLayout inputLayoutDenominationCount,
      @NonNull TextInputLayout inputLayoutDepositAmount,
      @NonNull TextInputLayout inputLayoutDepositBeneficiaryMobile,
      @NonNull TextInputLayout inputLayoutDepositDepositerMobile, @NonNull RadioButton radioOthers,
      @NonNull RadioButton radioSelf, @NonNull TextView tvDepositBottom) {
    this.rootView = rootView;
    this.btnCardDeposit = btnCardDeposit;
    this.btnDepositMoney100 = btnDepositMoney100;
    this.btnDepositMoney1000 = btnDepositMoney1000;
    this.btnDepositMoney200 = btnDepositMoney200;
    this.btnDepositMoney2000 = btnDepositMoney2000;
    this.btnDepositMoney500 = btnDepositMoney500;
    this.btnDepositMoney5000 = btnDepositMoney5000;
    this.cardDeposit = cardDeposit;
    this.depositRadioGroup = depositRadioGroup;
    this.etBeneficiaryMobileNumber = etBeneficiaryMobileNumber;
    this.etDenominationCount = etDenominationCount;
    this.etDepositerMobileNumber = etDepositerMobileNumber;
    this.etDepositorAmount = etDepositorAmount;
    this.inputLayoutDenominationCount = inputLayoutDenominationCount;
    this.inputLayoutDepositAmount = inputLayoutDepositAmount;
    this.inputLayoutDepositBeneficiaryMobile = inputLayoutDepositBeneficiaryMobile;
    this.inputLayoutDepositDepositerMobile = inputLayoutDepositDepositerMobile;
    this.radioOthers = radioOthers;
    this.radioSelf = radioSelf;
    this.tvDepositBottom = tvDepositBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind, ready to be set as content or added to
    // a parent.
    return rootView;
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the root gets no parent-derived layout params, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params from it; attachToRoot is
    // always false, so the returned View is the layout root itself, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.card_deposit, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added before bind runs, so if bind then throws, the tree stays
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation of the new tree happens entirely in bind; the inflate path adds no checks of its
    // own.
    return bind(root);
  }

  @NonNull
  public static CardDepositBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Labeled block: each failed lookup breaks out here and skips the return, so control reaches
    // the throw below only with the id of the first absent view.
    missingId: {
      // Lookups run in field-name order and stop at the first null; if both btn_card_deposit and
      // radio_self were absent, only btn_card_deposit would be reported.
      id = R.id.btn_card_deposit;
      Button btnCardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnCardDeposit == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_100;
      Button btnDepositMoney100 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney100 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_1000;
      Button btnDepositMoney1000 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney1000 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_200;
      Button btnDepositMoney200 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney200 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_2000;
      Button btnDepositMoney2000 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney2000 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_500;
      Button btnDepositMoney500 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney500 == null) {
        break missingId;
      }

      id = R.id.btn_deposit_money_5000;
      Button btnDepositMoney5000 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepositMoney5000 == null) {
        break missingId;
      }

      id = R.id.card_deposit;
      CardView cardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardDeposit == null) {
        break missingId;
      }

      id = R.id.deposit_radio_group;
      RadioGroup depositRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (depositRadioGroup == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_mobile_number;
      SecureInputView etBeneficiaryMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_denomination_count;
      SecureInputView etDenominationCount = ViewBindings.findChildViewById(rootView, id);
      if (etDenominationCount == null) {
        break missingId;
      }

      id = R.id.et_depositer_mobile_number;
      SecureInputView etDepositerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDepositerMobileNumber == null) {
        break missingId;
      }

      id = R.id.et_depositor_amount;
      SecureInputView etDepositorAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDepositorAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_denomination_count;
      TextInputLayout inputLayoutDenominationCount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDenominationCount == null) {
        break missingId;
      }

      id = R.id.input_layout_deposit_amount;
      TextInputLayout inputLayoutDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDepositAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_deposit_beneficiary_mobile;
      TextInputLayout inputLayoutDepositBeneficiaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDepositBeneficiaryMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_deposit_depositer_mobile;
      TextInputLayout inputLayoutDepositDepositerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDepositDepositerMobile == null) {
        break missingId;
      }

      id = R.id.radio_others;
      RadioButton radioOthers = ViewBindings.findChildViewById(rootView, id);
      if (radioOthers == null) {
        break missingId;
      }

      id = R.id.radio_self;
      RadioButton radioSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioSelf == null) {
        break missingId;
      }

      id = R.id.tv_deposit_bottom;
      TextView tvDepositBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBottom == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twenty child lookups succeed; a root of
      // another class throws ClassCastException here rather than the missing-view error.
      return new CardDepositBinding((ScrollView) rootView, btnCardDeposit, btnDepositMoney100,
          btnDepositMoney1000, btnDepositMoney200, btnDepositMoney2000, btnDepositMoney500,
          btnDepositMoney5000, cardDeposit, depositRadioGroup, etBeneficiaryMobileNumber,
          etDenominationCount, etDepositerMobileNumber, etDepositorAmount,
          inputLayoutDenominationCount, inputLayoutDepositAmount,
          inputLayoutDepositBeneficiaryMobile, inputLayoutDepositDepositerMobile, radioOthers,
          radioSelf, tvDepositBottom);
    }
    // getResourceName turns the int id into its package:type/entry name so the message identifies
    // the view; an id these resources don't know makes this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, and it names only the
    // first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
