/*
 * Connects the views of the frag_send_money_detail_new layout to typed fields, so a screen can
 * reach each one directly instead of looking it up every time. Callers either inflate the layout
 * with one of the two inflate methods or pass an existing root to bind. Both paths end in bind,
 * which finds every required child by id, wraps the two included sub-layouts in their own binding
 * objects, and hands everything to the private constructor. Every field is final and set once, so
 * the object reflects the view tree as it was at bind time. If any required child is absent, bind
 * throws instead of returning a partly filled object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Instances can only come from bind, because the constructor is private. Every public field is
 * therefore non-null once an object exists: bind checks each lookup before it reaches the
 * constructor.
 */
public final class FragSendMoneyDetailNewBinding implements ViewBinding {
  /**
   * The layout's outermost view, which getRoot returns. bind casts whatever root it is given to
   * ScrollView, so binding a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout amountEt;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView bankDown;

  @NonNull
  public final TextView bankStatus;

  @NonNull
  public final Button biometricBttn;

  @NonNull
  public final Button chargesBttn;

  @NonNull
  public final TextView dailyBalance;

  @NonNull
  public final View endDivider;

  @NonNull
  public final SecureInputView etSendmoneyDetailAmount;

  @NonNull
  public final TextView expandedAccountNumber;

  @NonNull
  public final TextView expandedAccountText;

  @NonNull
  public final TextView expandedBankName;

  @NonNull
  public final TextView expandedBankText;

  @NonNull
  public final TextView expandedBeneName;

  @NonNull
  public final TextView expandedDmtModeText;

  @NonNull
  public final RadioGroup expandedDmtModeToggle;

  @NonNull
  public final TextView expandedIfscCode;

  @NonNull
  public final TextView expandedIfscText;

  @NonNull
  public final TextView expandedModeText;

  @NonNull
  public final RadioGroup expandedModeToggle;

  @NonNull
  public final TextView expandedNameText;

  @NonNull
  public final RadioButton impsRadio;

  @NonNull
  public final TextView mobileNumber;

  /**
   * A binding for an included sub-layout. bind builds it by calling MpinDmtDialogBinding.bind on
   * the child found under mpin_dmt_dialog, so it covers only that subtree, not the whole root.
   */
  @NonNull
  public final MpinDmtDialogBinding mpinDmtDialog;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton premiumDmtRadio;

  @NonNull
  public final RadioButton regularDmtRadio;

  /**
   * The same object as rootView and the value of getRoot. bind assigns the cast root to both, and
   * it does not look up a separate inner scroll view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendMoneyBttn;

  /**
   * Another included sub-layout binding. It is built by calling SendMoneyChargesBinding.bind on
   * the child under send_money_charges, like mpinDmtDialog.
   */
  @NonNull
  public final SendMoneyChargesBinding sendMoneyCharges;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView userBalance;

  @NonNull
  public final TextView userDailyBalance;

  @NonNull
  public final CardView userDetailsCard;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userYearlyBalance;

  @NonNull
  public final TextView yearlyBalance;

  /**
   * Takes views that have already been found and only assigns them, with no checks of its own. It
   * relies on bind having rejected every null lookup before calling it. The argument order must
   * match the call in bind exactly, because several parameters share a type and swapping two would
   * compile without error.
   */
  private FragSendMoneyDetailNewBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout amountEt, @NonNull ImageButton backBtn, @NonNull TextView balance,
      @NonNull TextView bankDown, @NonNull TextView bankStatus, @NonNull Button biometricBttn,
      @NonNull Button chargesBttn, @NonNull TextView dailyBalance, @NonNull View endDivider,
      @NonNull SecureInputView etSendmoneyDetailAmount, @NonNull TextView expandedAccountNumber,
      @NonNull TextView expandedAccountText, @NonNull TextView expandedBankName,
      @NonNull TextView expandedBankText, @NonNull TextView expandedBeneName,
      @NonNull TextView expandedDmtModeText, @NonNull RadioGroup expandedDmtModeToggle,
      @NonNull TextView expandedIfscCode, @NonNull TextView expandedIfscText,
      @NonNull TextView expandedModeText, @NonNull RadioGroup expandedModeToggle,
      @NonNull TextView expandedNameText, @NonNull RadioButton impsRadio,
      @NonNull TextView mobileNumber, @NonNull MpinDmtDialogBinding mpinDmtDialog,
      @NonNull TextView name, @NonNull RadioButton premiumDmtRadio,
      @NonNull RadioButton regularDmtRadio, @NonNull ScrollView scrollView,
      @NonNull Button sendMoneyBttn, @NonNull SendMoneyChargesBinding sendMoneyCharges,
      @NonNull View topDivider, @NonNull TextView userBalance, @NonNull TextView userDailyBalance,
      @NonNull CardView userDetailsCard, @NonNull TextView userMobile, @NonNull TextView userName,
      @NonNull TextView userYearlyBalance, @NonNull TextView yearlyBalance) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.backBtn = backBtn;
    this.balance = balance;
    this.bankDown = bankDown;
    this.bankStatus = bankStatus;
    this.biometricBttn = biometricBttn;
    this.chargesBttn = chargesBttn;
    this.dailyBalance = dailyBalance;
    this.endDivider = endDivider;
    this.etSendmoneyDetailAmount = etSendmoneyDetailAmount;
    this.expandedAccountNumber = expandedAccountNumber;
    this.expandedAccountText = expandedAccountText;
    this.expandedBankName = expandedBankName;
    this.expandedBankText = expandedBankText;
    this.expandedBeneName = expandedBeneName;
    this.expandedDmtModeText = expandedDmtModeText;
    this.expandedDmtModeToggle = expandedDmtModeToggle;
    this.expandedIfscCode = expandedIfscCode;
    this.expandedIfscText = expandedIfscText;
    this.expandedModeText = expandedModeText;
    this.expandedModeToggle = expandedModeToggle;
    this.expandedNameText = expandedNameText;
    this.impsRadio = impsRadio;
    this.mobileNumber = mobileNumber;
    this.mpinDmtDialog = mpinDmtDialog;
    this.name = name;
    this.premiumDmtRadio = premiumDmtRadio;
    this.regularDmtRadio = regularDmtRadio;
    this.scrollView = scrollView;
    this.sendMoneyBttn = sendMoneyBttn;
    this.sendMoneyCharges = sendMoneyCharges;
    this.topDivider = topDivider;
    this.userBalance = userBalance;
    this.userDailyBalance = userDailyBalance;
    this.userDetailsCard = userDetailsCard;
    this.userMobile = userMobile;
    this.userName = userName;
    this.userYearlyBalance = userYearlyBalance;
    this.yearlyBalance = yearlyBalance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was given to bind. This is the view a caller adds to the
    // hierarchy or hands to its host.
    return rootView;
  }

  @NonNull
  public static FragSendMoneyDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. With no parent, LayoutInflater
    // ignores the root element's layout_ attributes, and the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendMoneyDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout root itself, not
    // the parent. A non-null parent is still used to build the root's layout params, which keeps
    // the layout_ attributes.
    View root = inflater.inflate(R.layout.frag_send_money_detail_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    // Adding happens before bind, so a binding failure leaves the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here. The inflated tree goes through the same checks as a root
    // supplied directly by a caller.
    return bind(root);
  }

  @NonNull
  public static FragSendMoneyDetailNewBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so a missing one can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the failing id.
    // The code after the block therefore runs only on failure; the success path returns from
    // inside the block. For example, if back_btn is absent, the first lookup passes, id is then
    // set to R.id.back_btn, findChildViewById returns null, and the exception message names the
    // back_btn resource.
    missingId: {
      id = R.id.amount_et;
      // findChildViewById searches only the descendants of rootView, never rootView itself. The
      // result is cast to the declared local type, so a view of a different class under this id
      // throws ClassCastException here, not the missing-view error.
      TextInputLayout amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bank_down;
      TextView bankDown = ViewBindings.findChildViewById(rootView, id);
      if (bankDown == null) {
        break missingId;
      }

      id = R.id.bank_status;
      TextView bankStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankStatus == null) {
        break missingId;
      }

      id = R.id.biometric_bttn;
      Button biometricBttn = ViewBindings.findChildViewById(rootView, id);
      if (biometricBttn == null) {
        break missingId;
      }

      id = R.id.charges_bttn;
      Button chargesBttn = ViewBindings.findChildViewById(rootView, id);
      if (chargesBttn == null) {
        break missingId;
      }

      id = R.id.daily_balance;
      TextView dailyBalance = ViewBindings.findChildViewById(rootView, id);
      if (dailyBalance == null) {
        break missingId;
      }

      id = R.id.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      // SecureInputView comes from another package, but it is found the same way as the other
      // views. Its id has to resolve to a view of that exact class or a subclass of it.
      id = R.id.et_sendmoney_detail_amount;
      SecureInputView etSendmoneyDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (etSendmoneyDetailAmount == null) {
        break missingId;
      }

      id = R.id.expanded_account_number;
      TextView expandedAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (expandedAccountNumber == null) {
        break missingId;
      }

      id = R.id.expanded_account_text;
      TextView expandedAccountText = ViewBindings.findChildViewById(rootView, id);
      if (expandedAccountText == null) {
        break missingId;
      }

      id = R.id.expanded_bank_name;
      TextView expandedBankName = ViewBindings.findChildViewById(rootView, id);
      if (expandedBankName == null) {
        break missingId;
      }

      id = R.id.expanded_bank_text;
      TextView expandedBankText = ViewBindings.findChildViewById(rootView, id);
      if (expandedBankText == null) {
        break missingId;
      }

      id = R.id.expanded_bene_name;
      TextView expandedBeneName = ViewBindings.findChildViewById(rootView, id);
      if (expandedBeneName == null) {
        break missingId;
      }

      id = R.id.expanded_dmt_mode_text;
      TextView expandedDmtModeText = ViewBindings.findChildViewById(rootView, id);
      if (expandedDmtModeText == null) {
        break missingId;
      }

      // The two RadioGroups and three RadioButtons are looked up independently. bind does not
      // check which group holds which button; that depends only on the layout.
      id = R.id.expanded_dmt_mode_toggle;
      RadioGroup expandedDmtModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandedDmtModeToggle == null) {
        break missingId;
      }

      id = R.id.expanded_ifsc_code;
      TextView expandedIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (expandedIfscCode == null) {
        break missingId;
      }

      id = R.id.expanded_ifsc_text;
      TextView expandedIfscText = ViewBindings.findChildViewById(rootView, id);
      if (expandedIfscText == null) {
        break missingId;
      }

      id = R.id.expanded_mode_text;
      TextView expandedModeText = ViewBindings.findChildViewById(rootView, id);
      if (expandedModeText == null) {
        break missingId;
      }

      id = R.id.expanded_mode_toggle;
      RadioGroup expandedModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandedModeToggle == null) {
        break missingId;
      }

      id = R.id.expanded_name_text;
      TextView expandedNameText = ViewBindings.findChildViewById(rootView, id);
      if (expandedNameText == null) {
        break missingId;
      }

      id = R.id.imps_radio;
      RadioButton impsRadio = ViewBindings.findChildViewById(rootView, id);
      if (impsRadio == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mpin_dmt_dialog;
      // The included layout is fetched as a plain View and then wrapped. Only its presence is
      // checked at this level; its inner views are left to MpinDmtDialogBinding.bind.
      View mpinDmtDialogView = ViewBindings.findChildViewById(rootView, id);
      if (mpinDmtDialogView == null) {
        break missingId;
      }
      MpinDmtDialogBinding mpinDmtDialog = MpinDmtDialogBinding.bind(mpinDmtDialogView);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.premium_dmt_radio;
      RadioButton premiumDmtRadio = ViewBindings.findChildViewById(rootView, id);
      if (premiumDmtRadio == null) {
        break missingId;
      }

      id = R.id.regular_dmt_radio;
      RadioButton regularDmtRadio = ViewBindings.findChildViewById(rootView, id);
      if (regularDmtRadio == null) {
        break missingId;
      }

      // No id lookup happens here; the root itself is reused. If the root is not a ScrollView,
      // this cast throws ClassCastException, but only after every earlier lookup has already
      // succeeded.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.send_money_bttn;
      Button sendMoneyBttn = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyBttn == null) {
        break missingId;
      }

      id = R.id.send_money_charges;
      // As with mpin_dmt_dialog, this checks only that the include's root exists before
      // SendMoneyChargesBinding.bind is called on it.
      View sendMoneyChargesView = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyChargesView == null) {
        break missingId;
      }
      SendMoneyChargesBinding sendMoneyCharges = SendMoneyChargesBinding.bind(sendMoneyChargesView);

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.user_balance;
      TextView userBalance = ViewBindings.findChildViewById(rootView, id);
      if (userBalance == null) {
        break missingId;
      }

      id = R.id.user_daily_balance;
      TextView userDailyBalance = ViewBindings.findChildViewById(rootView, id);
      if (userDailyBalance == null) {
        break missingId;
      }

      id = R.id.user_details_card;
      CardView userDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsCard == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_yearly_balance;
      TextView userYearlyBalance = ViewBindings.findChildViewById(rootView, id);
      if (userYearlyBalance == null) {
        break missingId;
      }

      id = R.id.yearly_balance;
      TextView yearlyBalance = ViewBindings.findChildViewById(rootView, id);
      if (yearlyBalance == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded, so every argument is non-null. rootView is
      // cast again here even though scrollView already holds the same reference.
      return new FragSendMoneyDetailNewBinding((ScrollView) rootView, amountEt, backBtn, balance,
          bankDown, bankStatus, biometricBttn, chargesBttn, dailyBalance, endDivider,
          etSendmoneyDetailAmount, expandedAccountNumber, expandedAccountText, expandedBankName,
          expandedBankText, expandedBeneName, expandedDmtModeText, expandedDmtModeToggle,
          expandedIfscCode, expandedIfscText, expandedModeText, expandedModeToggle, expandedNameText,
          impsRadio, mobileNumber, mpinDmtDialog, name, premiumDmtRadio, regularDmtRadio,
          scrollView, sendMoneyBttn, sendMoneyCharges, topDivider, userBalance, userDailyBalance,
          userDetailsCard, userMobile, userName, userYearlyBalance, yearlyBalance);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // error message says which view was missing. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved at all.
    String missingId = rootView.getResources().getResourceName(id);
    // Any single missing view aborts the whole binding. No partially filled object reaches the
    // caller, and if the root was attached by inflate, it stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
