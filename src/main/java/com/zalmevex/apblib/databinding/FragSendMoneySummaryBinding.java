/*
 * Holds typed references to the root and every required child of the frag_send_money_summary
 * layout. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find. If all are found, it
 * passes them with the root, cast to LinearLayout, to the private constructor; otherwise it throws
 * with that id's resource name. Callers then read the final fields and getRoot, and the class
 * keeps no other state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the view
 * tree it was created from, even if that tree is later detached.
 */
public final class FragSendMoneySummaryBinding implements ViewBinding {
  /**
   * The exact view handed to bind, after the cast in bind succeeds; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankDown;

  @NonNull
  public final TextView bankStatus;

  @NonNull
  public final Button btnSendmoneySummaryCancel;

  @NonNull
  public final Button btnSendmoneySummaryProceed;

  @NonNull
  public final LinearLayout llSendMoneySummaryTotalamount;

  @NonNull
  public final LinearLayout llSendmoneySummaryBtns;

  /**
   * This class only holds the reference; it sets no adapter or items on the list.
   */
  @NonNull
  public final ListView lvSendMoneySummaryTxns;

  @NonNull
  public final TextView tvFragSendmoneySummaryTitle;

  @NonNull
  public final TextView tvPdmtCharges;

  @NonNull
  public final TextView tvPdmtChargesValue;

  @NonNull
  public final TextView tvSendMoneySummaryAmountpaid;

  @NonNull
  public final TextView tvSendMoneySummaryAmountpaidValue;

  @NonNull
  public final TextView tvSendMoneySummaryBank;

  @NonNull
  public final TextView tvSendMoneySummaryBankValue;

  @NonNull
  public final TextView tvSendMoneySummaryBene;

  @NonNull
  public final TextView tvSendMoneySummaryBeneValue;

  @NonNull
  public final TextView tvSendMoneySummaryBoldLine;

  @NonNull
  public final TextView tvSendMoneySummaryIfsc;

  @NonNull
  public final TextView tvSendMoneySummaryIfscValue;

  @NonNull
  public final TextView tvSendMoneySummaryTitle;

  @NonNull
  public final TextView tvSendMoneySummaryTotalamount;

  @NonNull
  public final TextView tvSendMoneySummaryTotalamountValue;

  @NonNull
  public final TextView tvSendMoneySummaryTxns;

  /**
   * Private, so every instance comes through bind, which passes a non-null value for each
   * parameter in the same order as the fields.
   */
  private FragSendMoneySummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView bankDown,
      @NonNull TextView bankStatus, @NonNull Button btnSendmoneySummaryCancel,
      @NonNull Button btnSendmoneySummaryProceed,
      @NonNull LinearLayout llSendMoneySummaryTotalamount,
      @NonNull LinearLayout llSendmoneySummaryBtns, @NonNull ListView lvSendMoneySummaryTxns,
      @NonNull TextView tvFragSendmoneySummaryTitle, @NonNull TextView tvPdmtCharges,
      @NonNull TextView tvPdmtChargesValue, @NonNull TextView tvSendMoneySummaryAmountpaid,
      @NonNull TextView tvSendMoneySummaryAmountpaidValue, @NonNull TextView tvSendMoneySummaryBank,
      @NonNull TextView tvSendMoneySummaryBankValue, @NonNull TextView tvSendMoneySummaryBene,
      @NonNull TextView tvSendMoneySummaryBeneValue, @NonNull TextView tvSendMoneySummaryBoldLine,
      @NonNull TextView tvSendMoneySummaryIfsc, @NonNull TextView tvSendMoneySummaryIfscValue,
      @NonNull TextView tvSendMoneySummaryTitle, @NonNull TextView tvSendMoneySummaryTotalamount,
      @NonNull TextView tvSendMoneySummaryTotalamountValue,
      @NonNull TextView tvSendMoneySummaryTxns) {
    this.rootView = rootView;
    this.bankDown = bankDown;
    this.bankStatus = bankStatus;
    this.btnSendmoneySummaryCancel = btnSendmoneySummaryCancel;
    this.btnSendmoneySummaryProceed = btnSendmoneySummaryProceed;
    this.llSendMoneySummaryTotalamount = llSendMoneySummaryTotalamount;
    this.llSendmoneySummaryBtns = llSendmoneySummaryBtns;
    this.lvSendMoneySummaryTxns = lvSendMoneySummaryTxns;
    this.tvFragSendmoneySummaryTitle = tvFragSendmoneySummaryTitle;
    this.tvPdmtCharges = tvPdmtCharges;
    this.tvPdmtChargesValue = tvPdmtChargesValue;
    this.tvSendMoneySummaryAmountpaid = tvSendMoneySummaryAmountpaid;
    this.tvSendMoneySummaryAmountpaidValue = tvSendMoneySummaryAmountpaidValue;
    this.tvSendMoneySummaryBank = tvSendMoneySummaryBank;
    this.tvSendMoneySummaryBankValue = tvSendMoneySummaryBankValue;
    this.tvSendMoneySummaryBene = tvSendMoneySummaryBene;
    this.tvSendMoneySummaryBeneValue = tvSendMoneySummaryBeneValue;
    this.tvSendMoneySummaryBoldLine = tvSendMoneySummaryBoldLine;
    this.tvSendMoneySummaryIfsc = tvSendMoneySummaryIfsc;
    this.tvSendMoneySummaryIfscValue = tvSendMoneySummaryIfscValue;
    this.tvSendMoneySummaryTitle = tvSendMoneySummaryTitle;
    this.tvSendMoneySummaryTotalamount = tvSendMoneySummaryTotalamount;
    this.tvSendMoneySummaryTotalamountValue = tvSendMoneySummaryTotalamountValue;
    this.tvSendMoneySummaryTxns = tvSendMoneySummaryTxns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The result belongs to no view group until the
   * caller adds it.
   */
  @NonNull
  public static FragSendMoneySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given without attaching, so the root is measured against that parent's layout
   * type but left for the caller, for example a fragment manager, to add.
   */
  @NonNull
  public static FragSendMoneySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, because inflate with true returns the parent rather than the layout root,
    // and bind would then search and cast the wrong view. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.frag_send_money_summary, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one just inflated by this class.
   */
  @NonNull
  public static FragSendMoneySummaryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed and the
    // message can name it.
    int id;
    // A break from inside this labeled block skips the return and falls through to the throw.
    // Reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.bank_down;
      // Searches rootView's descendants for the id. The declared type is enforced when the result
      // is assigned, so a view of another class under this id throws ClassCastException rather
      // than being reported missing.
      TextView bankDown = ViewBindings.findChildViewById(rootView, id);
      if (bankDown == null) {
        break missingId;
      }

      // Lookups run in this order and only the first failure is reported. If bank_status and
      // tv_send_money_summary_txns were both absent, the message would name only bank_status.
      id = R.id.bank_status;
      TextView bankStatus = ViewBindings.findChildViewById(rootView, id);
      if (bankStatus == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_summary_cancel;
      Button btnSendmoneySummaryCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneySummaryCancel == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_summary_proceed;
      Button btnSendmoneySummaryProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneySummaryProceed == null) {
        break missingId;
      }

      id = R.id.ll_send_money_summary_totalamount;
      LinearLayout llSendMoneySummaryTotalamount = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneySummaryTotalamount == null) {
        break missingId;
      }

      id = R.id.ll_sendmoney_summary_btns;
      LinearLayout llSendmoneySummaryBtns = ViewBindings.findChildViewById(rootView, id);
      if (llSendmoneySummaryBtns == null) {
        break missingId;
      }

      id = R.id.lv_send_money_summary_txns;
      ListView lvSendMoneySummaryTxns = ViewBindings.findChildViewById(rootView, id);
      if (lvSendMoneySummaryTxns == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_summary_title;
      TextView tvFragSendmoneySummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneySummaryTitle == null) {
        break missingId;
      }

      // The resource id is spelled tv_Pdmt_charges with mixed case. A layout using a different
      // case would not match and would end up in the throw below.
      id = R.id.tv_Pdmt_charges;
      TextView tvPdmtCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvPdmtCharges == null) {
        break missingId;
      }

      id = R.id.tv_Pdmt_charges_value;
      TextView tvPdmtChargesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPdmtChargesValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_amountpaid;
      TextView tvSendMoneySummaryAmountpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryAmountpaid == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_amountpaid_value;
      TextView tvSendMoneySummaryAmountpaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryAmountpaidValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_bank;
      TextView tvSendMoneySummaryBank = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryBank == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_bank_value;
      TextView tvSendMoneySummaryBankValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryBankValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_bene;
      TextView tvSendMoneySummaryBene = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryBene == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_bene_value;
      TextView tvSendMoneySummaryBeneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryBeneValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_bold_line;
      TextView tvSendMoneySummaryBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryBoldLine == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_ifsc;
      TextView tvSendMoneySummaryIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryIfsc == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_ifsc_value;
      TextView tvSendMoneySummaryIfscValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryIfscValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_title;
      TextView tvSendMoneySummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_totalamount;
      TextView tvSendMoneySummaryTotalamount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryTotalamount == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_totalamount_value;
      TextView tvSendMoneySummaryTotalamountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryTotalamountValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_summary_txns;
      TextView tvSendMoneySummaryTxns = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneySummaryTxns == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type throws ClassCastException
      // here, after all child lookups have passed.
      return new FragSendMoneySummaryBinding((LinearLayout) rootView, bankDown, bankStatus,
          btnSendmoneySummaryCancel, btnSendmoneySummaryProceed, llSendMoneySummaryTotalamount,
          llSendmoneySummaryBtns, lvSendMoneySummaryTxns, tvFragSendmoneySummaryTitle,
          tvPdmtCharges, tvPdmtChargesValue, tvSendMoneySummaryAmountpaid,
          tvSendMoneySummaryAmountpaidValue, tvSendMoneySummaryBank, tvSendMoneySummaryBankValue,
          tvSendMoneySummaryBene, tvSendMoneySummaryBeneValue, tvSendMoneySummaryBoldLine,
          tvSendMoneySummaryIfsc, tvSendMoneySummaryIfscValue, tvSendMoneySummaryTitle,
          tvSendMoneySummaryTotalamount, tvSendMoneySummaryTotalamountValue, tvSendMoneySummaryTxns);
    }
    // getResourceName gives the form package:type/entry, so a failed lookup of R.id.bank_down
    // yields a message ending in id/bank_down. An id with no resource entry would make this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
