/*
 * Binds the views of the frag_send_money_result_detail layout to typed, non-null fields, so
 * callers can reach each widget without their own findViewById calls. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind. Both
 * paths end in bind, which looks up every required id under the root in a fixed order and hands
 * the results to the private constructor. If any id is missing, bind throws a NullPointerException
 * naming that id instead of returning a partly filled object. Once built, the object holds only
 * these final references, and they never change.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.custom.ExpandableHeightListView;

/**
 * Instances come into being only through bind, so holding one means every listed view was found
 * under the same root. Nothing here keeps its own copies of view state; reading or changing a
 * field acts directly on the live widget in the inflated tree.
 */
public final class FragSendMoneyResultDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract. It is the
   * same object bind received, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here down is assigned exactly once in the constructor from a lookup in
   * bind that has already been checked against null, which is what makes the NonNull annotations
   * hold. Adding a view to the layout means adding a field, a constructor parameter, an assignment
   * and a lookup, all in matching order.
   */
  @NonNull
  public final Button btnSendmoneyResdelDone;

  @NonNull
  public final CardView cvBannerCommission;

  @NonNull
  public final CardView cvTransDetails;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBannerCommision;

  @NonNull
  public final LinearLayout linearAmountLayout;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmounts;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final LinearLayout llSendMoneyResdelTotalamount;

  /**
   * Declared as the library's own list subclass, not a plain ListView. The lookup in bind assigns
   * straight into this type, so if the view under lv_send_money_resdel_txns were some other class,
   * the assignment would throw a ClassCastException rather than take the missing-view path.
   */
  @NonNull
  public final ExpandableHeightListView lvSendMoneyResdelTxns;

  /**
   * Holds a binding object rather than a View, so callers reach the widgets of the included
   * receipt_bottom_layout through its fields. Its getRoot is the view found under that id.
   */
  @NonNull
  public final ReceiptBottomLayoutBinding receiptBottomLayout;

  @NonNull
  public final RelativeLayout relLay;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvActNum;

  @NonNull
  public final TextView tvActNumValue;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvBeniName;

  @NonNull
  public final TextView tvBeniNameValue;

  @NonNull
  public final TextView tvDateNtime;

  @NonNull
  public final TextView tvDateNtimeValue;

  @NonNull
  public final TextView tvFragSendmoneyResdelTitle;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMobileNumberValue;

  @NonNull
  public final TextView tvMoneyTransferReciept;

  @NonNull
  public final TextView tvPDmt;

  @NonNull
  public final TextView tvSendMoneyResdelAmountpaid;

  @NonNull
  public final TextView tvSendMoneyResdelAmountpaidValue;

  @NonNull
  public final TextView tvSendMoneyResdelAmtnottxn;

  @NonNull
  public final TextView tvSendMoneyResdelAmtnottxnValue;

  @NonNull
  public final TextView tvSendMoneyResdelBoldLine;

  @NonNull
  public final TextView tvSendMoneyResdelError;

  @NonNull
  public final TextView tvSendMoneyResdelTitle;

  @NonNull
  public final TextView tvSendMoneyResdelTotalamount;

  @NonNull
  public final TextView tvSendMoneyResdelTotalamountValue;

  @NonNull
  public final TextView tvSendMoneyResdelTxns;

  @NonNull
  public final TextView tvSenderMobile;

  @NonNull
  public final TextView tvSenderMobileValue;

  @NonNull
  public final TextView tvServiceNote;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopnameValue;

  @NonNull
  public final TextView tvTotalAmt;

  @NonNull
  public final TextView tvTransactionSummary;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance. The
   * parameter order must match the single call at the end of bind argument by argument; since most
   * parameters share the TextView type, swapping two of them would still compile but wire the
   * wrong widget to a field.
   */
  private FragSendMoneyResultDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyResdelDone, @NonNull CardView cvBannerCommission,
      @NonNull CardView cvTransDetails, @NonNull ImageView imageView4,
      @NonNull ImageView ivBannerCommision, @NonNull LinearLayout linearAmountLayout,
      @NonNull LinearLayout llSendMoneyResdelAmounts, @NonNull LinearLayout llSendMoneyResdelAmtnottxn,
      @NonNull LinearLayout llSendMoneyResdelTotalamount,
      @NonNull ExpandableHeightListView lvSendMoneyResdelTxns,
      @NonNull ReceiptBottomLayoutBinding receiptBottomLayout, @NonNull RelativeLayout relLay,
      @NonNull TableLayout tableLayout, @NonNull TextView tvActNum, @NonNull TextView tvActNumValue,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNameValue, @NonNull TextView tvBeniName,
      @NonNull TextView tvBeniNameValue, @NonNull TextView tvDateNtime,
      @NonNull TextView tvDateNtimeValue, @NonNull TextView tvFragSendmoneyResdelTitle,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvMobileNumberValue,
      @NonNull TextView tvMoneyTransferReciept, @NonNull TextView tvPDmt,
      @NonNull TextView tvSendMoneyResdelAmountpaid,
      @NonNull TextView tvSendMoneyResdelAmountpaidValue,
      @NonNull TextView tvSendMoneyResdelAmtnottxn,
      @NonNull TextView tvSendMoneyResdelAmtnottxnValue,
      @NonNull TextView tvSendMoneyResdelBoldLine, @NonNull TextView tvSendMoneyResdelError,
      @NonNull TextView tvSendMoneyResdelTitle, @NonNull TextView tvSendMoneyResdelTotalamount,
      @NonNull TextView tvSendMoneyResdelTotalamountValue, @NonNull TextView tvSendMoneyResdelTxns,
      @NonNull TextView tvSenderMobile, @NonNull TextView tvSenderMobileValue,
      @NonNull TextView tvServiceNote, @NonNull TextView tvShopName,
      @NonNull TextView tvShopnameValue, @NonNull TextView tvTotalAmt,
      @NonNull TextView tvTransactionSummary) {
    this.rootView = rootView;
    this.btnSendmoneyResdelDone = btnSendmoneyResdelDone;
    this.cvBannerCommission = cvBannerCommission;
    this.cvTransDetails = cvTransDetails;
    this.imageView4 = imageView4;
    this.ivBannerCommision = ivBannerCommision;
    this.linearAmountLayout = linearAmountLayout;
    this.llSendMoneyResdelAmounts = llSendMoneyResdelAmounts;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.llSendMoneyResdelTotalamount = llSendMoneyResdelTotalamount;
    this.lvSendMoneyResdelTxns = lvSendMoneyResdelTxns;
    this.receiptBottomLayout = receiptBottomLayout;
    this.relLay = relLay;
    this.tableLayout = tableLayout;
    this.tvActNum = tvActNum;
    this.tvActNumValue = tvActNumValue;
    this.tvBankName = tvBankName;
    this.tvBankNameValue = tvBankNameValue;
    this.tvBeniName = tvBeniName;
    this.tvBeniNameValue = tvBeniNameValue;
    this.tvDateNtime = tvDateNtime;
    this.tvDateNtimeValue = tvDateNtimeValue;
    this.tvFragSendmoneyResdelTitle = tvFragSendmoneyResdelTitle;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMobileNumberValue = tvMobileNumberValue;
    this.tvMoneyTransferReciept = tvMoneyTransferReciept;
    this.tvPDmt = tvPDmt;
    this.tvSendMoneyResdelAmountpaid = tvSendMoneyResdelAmountpaid;
    this.tvSendMoneyResdelAmountpaidValue = tvSendMoneyResdelAmountpaidValue;
    this.tvSendMoneyResdelAmtnottxn = tvSendMoneyResdelAmtnottxn;
    this.tvSendMoneyResdelAmtnottxnValue = tvSendMoneyResdelAmtnottxnValue;
    this.tvSendMoneyResdelBoldLine = tvSendMoneyResdelBoldLine;
    this.tvSendMoneyResdelError = tvSendMoneyResdelError;
    this.tvSendMoneyResdelTitle = tvSendMoneyResdelTitle;
    this.tvSendMoneyResdelTotalamount = tvSendMoneyResdelTotalamount;
    this.tvSendMoneyResdelTotalamountValue = tvSendMoneyResdelTotalamountValue;
    this.tvSendMoneyResdelTxns = tvSendMoneyResdelTxns;
    this.tvSenderMobile = tvSenderMobile;
    this.tvSenderMobileValue = tvSenderMobileValue;
    this.tvServiceNote = tvServiceNote;
    this.tvShopName = tvShopName;
    this.tvShopnameValue = tvShopnameValue;
    this.tvTotalAmt = tvTotalAmt;
    this.tvTransactionSummary = tvTransactionSummary;
  }

  /**
   * Returns the root handed to bind, typed as LinearLayout instead of View, so callers can set it
   * as a fragment's content or use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container is used to build layout parameters for the root and
   * nothing is attached. The result still needs to be placed in a view tree by the caller.
   */
  @NonNull
  public static FragSendMoneyResultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is only used to shape the root's layout parameters; attaching is
   * decided separately by attachToParent. For example, inflate(inflater, container, false) returns
   * a binding whose root is sized for container but not yet added to it.
   */
  @NonNull
  public static FragSendMoneyResultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that LayoutInflater returns the layout's own root rather than
    // the parent. Passing the flag through would make inflate return the parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.frag_send_money_result_detail, parent, false);
    // Attaching happens after inflation and before the lookups, so the root is already in the
    // parent if bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so a layout missing an id fails in the same way whether it
    // was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Needs a root whose subtree contains every required id and whose own class is LinearLayout. It
   * either returns a complete binding or throws; it never returns null or a binding with unset
   * fields.
   */
  @NonNull
  public static FragSendMoneyResultDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    // The block's only normal exit is the return at its end, so the code after it runs only when
    // one of the breaks is taken. That lets one shared error path serve every lookup without a
    // separate throw in each check.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both tv_bank_name and
      // tv_shop_name were absent, the message would name only tv_bank_name, since it is checked
      // earlier; fixing one id can therefore reveal the next.
      id = R.id.btn_sendmoney_resdel_done;
      Button btnSendmoneyResdelDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyResdelDone == null) {
        break missingId;
      }

      id = R.id.cv_banner_commission;
      CardView cvBannerCommission = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerCommission == null) {
        break missingId;
      }

      id = R.id.cv_trans_details;
      CardView cvTransDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvTransDetails == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_banner_commision;
      ImageView ivBannerCommision = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerCommision == null) {
        break missingId;
      }

      id = R.id.linear_amount_layout;
      LinearLayout linearAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearAmountLayout == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_amounts;
      LinearLayout llSendMoneyResdelAmounts = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneyResdelAmounts == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_amtnottxn;
      LinearLayout llSendMoneyResdelAmtnottxn = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.ll_send_money_resdel_totalamount;
      LinearLayout llSendMoneyResdelTotalamount = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneyResdelTotalamount == null) {
        break missingId;
      }

      id = R.id.lv_send_money_resdel_txns;
      ExpandableHeightListView lvSendMoneyResdelTxns = ViewBindings.findChildViewById(rootView, id);
      if (lvSendMoneyResdelTxns == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout rather than a widget
      // used directly. The null check comes before the wrap, so a missing include is reported here
      // under receipt_bottom_layout.
      id = R.id.receipt_bottom_layout;
      View receiptBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiptBottomLayout == null) {
        break missingId;
      }
      // The included layout is bound before the remaining lookups. Any check inside that nested
      // bind therefore runs before rel_lay and the later ids are checked.
      ReceiptBottomLayoutBinding binding_receiptBottomLayout = ReceiptBottomLayoutBinding.bind(receiptBottomLayout);

      // The lookups resume in the outer root after the nested binding, using the same id variable,
      // so a failure from here on is again reported by the error path below.
      id = R.id.rel_lay;
      RelativeLayout relLay = ViewBindings.findChildViewById(rootView, id);
      if (relLay == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_act_num;
      TextView tvActNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActNum == null) {
        break missingId;
      }

      id = R.id.tv_act_num_value;
      TextView tvActNumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActNumValue == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_value;
      TextView tvBankNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameValue == null) {
        break missingId;
      }

      id = R.id.tv_beni_name;
      TextView tvBeniName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeniName == null) {
        break missingId;
      }

      id = R.id.tv_beni_name_value;
      TextView tvBeniNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBeniNameValue == null) {
        break missingId;
      }

      id = R.id.tv_date_ntime;
      TextView tvDateNtime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNtime == null) {
        break missingId;
      }

      id = R.id.tv_date_ntime_value;
      TextView tvDateNtimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNtimeValue == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_resdel_title;
      TextView tvFragSendmoneyResdelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyResdelTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobile_number_value;
      TextView tvMobileNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_money_transfer_reciept;
      TextView tvMoneyTransferReciept = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTransferReciept == null) {
        break missingId;
      }

      id = R.id.tv_pDmt;
      TextView tvPDmt = ViewBindings.findChildViewById(rootView, id);
      if (tvPDmt == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amountpaid;
      TextView tvSendMoneyResdelAmountpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelAmountpaid == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amountpaid_value;
      TextView tvSendMoneyResdelAmountpaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelAmountpaidValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amtnottxn;
      TextView tvSendMoneyResdelAmtnottxn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_amtnottxn_value;
      TextView tvSendMoneyResdelAmtnottxnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelAmtnottxnValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_bold_line;
      TextView tvSendMoneyResdelBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelBoldLine == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_error;
      TextView tvSendMoneyResdelError = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelError == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_title;
      TextView tvSendMoneyResdelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_totalamount;
      TextView tvSendMoneyResdelTotalamount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelTotalamount == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_totalamount_value;
      TextView tvSendMoneyResdelTotalamountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelTotalamountValue == null) {
        break missingId;
      }

      id = R.id.tv_send_money_resdel_txns;
      TextView tvSendMoneyResdelTxns = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMoneyResdelTxns == null) {
        break missingId;
      }

      id = R.id.tv_sender_mobile;
      TextView tvSenderMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMobile == null) {
        break missingId;
      }

      id = R.id.tv_sender_mobile_value;
      TextView tvSenderMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderMobileValue == null) {
        break missingId;
      }

      id = R.id.tv_service_note;
      TextView tvServiceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNote == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shopname_value;
      TextView tvShopnameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvShopnameValue == null) {
        break missingId;
      }

      id = R.id.tv_total_amt;
      TextView tvTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      // Last required view; only when this lookup also succeeds does control reach the return and
      // leave the block without a break.
      id = R.id.tv_transaction_summary;
      TextView tvTransactionSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionSummary == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every lookup has succeeded.
      // A root of another class with all ids present would therefore fail with a
      // ClassCastException instead of the missing-view message.
      return new FragSendMoneyResultDetailBinding((LinearLayout) rootView, btnSendmoneyResdelDone,
          cvBannerCommission, cvTransDetails, imageView4, ivBannerCommision, linearAmountLayout,
          llSendMoneyResdelAmounts, llSendMoneyResdelAmtnottxn, llSendMoneyResdelTotalamount,
          lvSendMoneyResdelTxns, binding_receiptBottomLayout, relLay, tableLayout, tvActNum,
          tvActNumValue, tvBankName, tvBankNameValue, tvBeniName, tvBeniNameValue, tvDateNtime,
          tvDateNtimeValue, tvFragSendmoneyResdelTitle, tvMobileNumber, tvMobileNumberValue,
          tvMoneyTransferReciept, tvPDmt, tvSendMoneyResdelAmountpaid,
          tvSendMoneyResdelAmountpaidValue, tvSendMoneyResdelAmtnottxn,
          tvSendMoneyResdelAmtnottxnValue, tvSendMoneyResdelBoldLine, tvSendMoneyResdelError,
          tvSendMoneyResdelTitle, tvSendMoneyResdelTotalamount, tvSendMoneyResdelTotalamountValue,
          tvSendMoneyResdelTxns, tvSenderMobile, tvSenderMobileValue, tvServiceNote, tvShopName,
          tvShopnameValue, tvTotalAmt, tvTransactionSummary);
    }
    // The id is turned back into its resource name only on failure. That keeps the message
    // readable, for example "Missing required view with ID: com.zalmevex.apblib:id/tv_act_num", and
    // costs nothing on success.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers of bind and
    // inflate are not forced to handle it, and a layout that lacks any required id stops the
    // screen from being built at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
