/*
 * Gives typed, non-null references to the views of the fragment_send_money_muiltple layout.
 * inflate builds the view tree and passes its root to bind, which looks up fourteen child views by
 * id and hands them, with the root, to the private constructor. Every field is final and set once,
 * so a binding stays tied to the one tree it was built from. bind never returns a partly filled
 * binding: the first id it cannot resolve ends in a NullPointerException that names it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentSendMoneyMuiltpleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; typed as ConstraintLayout because bind casts the
   * root it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView bankStatus;

  @NonNull
  public final LinearLayout beneDetails;

  @NonNull
  public final Button doneBttn;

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
  public final TextView expandedNameText;

  @NonNull
  public final Button receiptBttn;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RecyclerView transactionRv;

  private FragmentSendMoneyMuiltpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView bankStatus, @NonNull LinearLayout beneDetails,
      @NonNull Button doneBttn, @NonNull TextView expandedAccountNumber,
      @NonNull TextView expandedAccountText, @NonNull TextView expandedBankName,
      @NonNull TextView expandedBankText, @NonNull TextView expandedBeneName,
      @NonNull TextView expandedNameText, @NonNull Button receiptBttn, @NonNull TextView title,
      @NonNull View topDivider, @NonNull RecyclerView transactionRv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bankStatus = bankStatus;
    this.beneDetails = beneDetails;
    this.doneBttn = doneBttn;
    this.expandedAccountNumber = expandedAccountNumber;
    this.expandedAccountText = expandedAccountText;
    this.expandedBankName = expandedBankName;
    this.expandedBankText = expandedBankText;
    this.expandedBeneName = expandedBeneName;
    this.expandedNameText = expandedNameText;
    this.receiptBttn = receiptBttn;
    this.title = title;
    this.topDivider = topDivider;
    this.transactionRv = transactionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes produce no layout params.
   */
  @NonNull
  public static FragmentSendMoneyMuiltpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyMuiltpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while a non-null
    // parent still supplies layout params; the root is added by hand only when asked. With
    // attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_send_money_muiltple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root: any other type makes the cast at
   * construction throw ClassCastException, even when all fourteen lookups succeed.
   */
  @NonNull
  public static FragmentSendMoneyMuiltpleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // id lives outside the block so the lines after it can read it; the block ends only by return
    // or break, so those lines run only when a view is missing.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById gives null when no view under rootView has this id; its generic result
      // is cast to ImageButton, so a view of another class with this id throws ClassCastException
      // instead.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bank_status;
      TextView bankStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankStatus == null) {
        break missingId;
      }

      id = R.id.bene_details;
      LinearLayout beneDetails = ViewBindings.findChildViewById(rootView, id);
      if (beneDetails == null) {
        break missingId;
      }

      id = R.id.done_bttn;
      Button doneBttn = ViewBindings.findChildViewById(rootView, id);
      if (doneBttn == null) {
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

      id = R.id.expanded_name_text;
      TextView expandedNameText = ViewBindings.findChildViewById(rootView, id);
      if (expandedNameText == null) {
        break missingId;
      }

      id = R.id.receipt_bttn;
      Button receiptBttn = ViewBindings.findChildViewById(rootView, id);
      if (receiptBttn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.transaction_rv;
      RecyclerView transactionRv = ViewBindings.findChildViewById(rootView, id);
      if (transactionRv == null) {
        break missingId;
      }

      return new FragmentSendMoneyMuiltpleBinding((ConstraintLayout) rootView, backBtn, bankStatus,
          beneDetails, doneBttn, expandedAccountNumber, expandedAccountText, expandedBankName,
          expandedBankText, expandedBeneName, expandedNameText, receiptBttn, title, topDivider,
          transactionRv);
    }
    // Example: if back_btn is found but bank_status is not, id here is R.id.bank_status, and
    // getResourceName gives its full package:type/entry name for the message. Since lookups run in
    // the order above, only the first of several missing views is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
