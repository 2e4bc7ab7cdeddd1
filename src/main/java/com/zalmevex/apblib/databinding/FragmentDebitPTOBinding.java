/*
 * Holds typed references to the views of the fragment_debit_p_t_o layout, whose top view is a
 * ConstraintLayout, so callers skip repeated ID lookups. Both inflate overloads build the view
 * tree and pass its top view to bind. bind searches that tree for thirty-six required views in a
 * fixed order and gives them, with the root, to the private constructor. The first ID not found
 * stops the search and becomes part of the exception message, so a returned binding always has
 * every field set. Fields are final and assigned once, so the binding reflects the tree as it
 * stood when bind ran.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentDebitPTOBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type of each public field is the type bind casts its lookup result to, so
   * changing a view's class in the layout must keep it assignable to the field's type.
   */
  @NonNull
  public final AppCompatButton btnHomenew;

  @NonNull
  public final LinearLayout cardItem;

  /**
   * Needs a CardView at R.id.cardView2. Unlike most IDs here, that ID is written in camel case,
   * and the field keeps the same spelling.
   */
  @NonNull
  public final CardView cardView2;

  /**
   * Three ImageView fields follow; bind requires an ImageView, or a subclass, at each of their
   * IDs.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivPensionN;

  @NonNull
  public final ImageView ivRupees;

  /**
   * The LinearLayout fields require android.widget.LinearLayout or a subclass at their IDs; a
   * LinearLayoutCompat there would not satisfy the assignment.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lvSurakshaOpt;

  /**
   * All twenty-six fields from here on are plain TextViews, so the type check in bind accepts any
   * TextView subclass at those IDs.
   */
  @NonNull
  public final TextView tvAmou;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustMob;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItemMobile;

  @NonNull
  public final TextView tvMessageSuraksha;

  @NonNull
  public final TextView tvMobileNo;

  /**
   * Set from R.id.tv_mobile_noNew, an ID that mixes underscores with camel case; the field name
   * follows from it.
   */
  @NonNull
  public final TextView tvMobileNoNew;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameRetailer;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPaymentId;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTraid;

  @NonNull
  public final TextView tvTranId;

  @NonNull
  public final TextView tvUtilityBbpsTxnid;

  @NonNull
  public final TextView tvUtilityBbpsTxnidTitle;

  @NonNull
  public final TextView tvUtilityItemAccountTitle;

  @NonNull
  public final TextView tvUtilityItemBillAmount;

  @NonNull
  public final TextView tvUtilityItemBillAmountTitle;

  @NonNull
  public final TextView tvUtilityItemBillerName;

  @NonNull
  public final TextView tvUtilityItemCustmobTitle;

  @NonNull
  public final TextView tvUtilityItemRefundExpiry;

  @NonNull
  public final TextView tvUtilityItemRefundExpiryTitle;

  @NonNull
  public final TextView tvUtilityItemTxnTitle;

  /**
   * Takes the root plus thirty-six views. Most of them share the type TextView, so the argument
   * order in bind must match this parameter list exactly: swapping two compiles without error but
   * wires each field to the other's view.
   */
  private FragmentDebitPTOBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnHomenew, @NonNull LinearLayout cardItem,
      @NonNull CardView cardView2, @NonNull ImageView imageView, @NonNull ImageView ivPensionN,
      @NonNull ImageView ivRupees, @NonNull LinearLayout layout2, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout lvSurakshaOpt,
      @NonNull TextView tvAmou, @NonNull TextView tvAmount, @NonNull TextView tvCustMob,
      @NonNull TextView tvDate, @NonNull TextView tvItemMobile, @NonNull TextView tvMessageSuraksha,
      @NonNull TextView tvMobileNo, @NonNull TextView tvMobileNoNew, @NonNull TextView tvName,
      @NonNull TextView tvNameRetailer, @NonNull TextView tvOrder, @NonNull TextView tvOrderId,
      @NonNull TextView tvPaymentId, @NonNull TextView tvSuccess, @NonNull TextView tvTraid,
      @NonNull TextView tvTranId, @NonNull TextView tvUtilityBbpsTxnid,
      @NonNull TextView tvUtilityBbpsTxnidTitle, @NonNull TextView tvUtilityItemAccountTitle,
      @NonNull TextView tvUtilityItemBillAmount, @NonNull TextView tvUtilityItemBillAmountTitle,
      @NonNull TextView tvUtilityItemBillerName, @NonNull TextView tvUtilityItemCustmobTitle,
      @NonNull TextView tvUtilityItemRefundExpiry,
      @NonNull TextView tvUtilityItemRefundExpiryTitle, @NonNull TextView tvUtilityItemTxnTitle) {
    // Plain stores with no checks; bind has already rejected nulls, so the constructor relies on
    // its caller for that rule.
    this.rootView = rootView;
    this.btnHomenew = btnHomenew;
    this.cardItem = cardItem;
    this.cardView2 = cardView2;
    this.imageView = imageView;
    this.ivPensionN = ivPensionN;
    this.ivRupees = ivRupees;
    this.layout2 = layout2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.lvSurakshaOpt = lvSurakshaOpt;
    this.tvAmou = tvAmou;
    this.tvAmount = tvAmount;
    this.tvCustMob = tvCustMob;
    this.tvDate = tvDate;
    this.tvItemMobile = tvItemMobile;
    this.tvMessageSuraksha = tvMessageSuraksha;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoNew = tvMobileNoNew;
    this.tvName = tvName;
    this.tvNameRetailer = tvNameRetailer;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvPaymentId = tvPaymentId;
    this.tvSuccess = tvSuccess;
    this.tvTraid = tvTraid;
    this.tvTranId = tvTranId;
    this.tvUtilityBbpsTxnid = tvUtilityBbpsTxnid;
    this.tvUtilityBbpsTxnidTitle = tvUtilityBbpsTxnidTitle;
    this.tvUtilityItemAccountTitle = tvUtilityItemAccountTitle;
    this.tvUtilityItemBillAmount = tvUtilityItemBillAmount;
    this.tvUtilityItemBillAmountTitle = tvUtilityItemBillAmountTitle;
    this.tvUtilityItemBillerName = tvUtilityItemBillerName;
    this.tvUtilityItemCustmobTitle = tvUtilityItemCustmobTitle;
    this.tvUtilityItemRefundExpiry = tvUtilityItemRefundExpiry;
    this.tvUtilityItemRefundExpiryTitle = tvUtilityItemRefundExpiryTitle;
    this.tvUtilityItemTxnTitle = tvUtilityItemTxnTitle;
  }

  /**
   * Returns the ConstraintLayout given to bind, which a fragment would hand back as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container: the top view gets no layout params from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentDebitPTOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitPTOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, because with true the inflater returns
    // parent instead of the inflated top view. bind needs that top view. parent is still passed so
    // layout params can be made for it.
    View root = inflater.inflate(R.layout.fragment_debit_p_t_o, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView for one ID and returns null when none
   * matches. The lookups run in the order the fields are declared, so when several views are
   * missing, only the earliest one in that order is reported.
   */
  @NonNull
  public static FragmentDebitPTOBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left with id holding that child's ID.
    int id;
    // Control leaves this block either by returning the finished binding from inside it or by a
    // break, which always lands on the throw below.
    missingId: {
      id = R.id.btn_homenew;
      AppCompatButton btnHomenew = ViewBindings.findChildViewById(rootView, id);
      if (btnHomenew == null) {
        break missingId;
      }

      id = R.id.card_item;
      LinearLayout cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_pension_n;
      ImageView ivPensionN = ViewBindings.findChildViewById(rootView, id);
      if (ivPensionN == null) {
        break missingId;
      }

      id = R.id.iv_rupees;
      ImageView ivRupees = ViewBindings.findChildViewById(rootView, id);
      if (ivRupees == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.linear_layout_1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lv_suraksha_opt;
      LinearLayout lvSurakshaOpt = ViewBindings.findChildViewById(rootView, id);
      if (lvSurakshaOpt == null) {
        break missingId;
      }

      // The checks from here to the end of the block all test TextView results; a view of another
      // class at one of these IDs fails with ClassCastException rather than with the missing-view
      // message.
      id = R.id.tv_amou;
      TextView tvAmou = ViewBindings.findChildViewById(rootView, id);
      if (tvAmou == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cust_mob;
      TextView tvCustMob = ViewBindings.findChildViewById(rootView, id);
      if (tvCustMob == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_item_mobile;
      TextView tvItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMobile == null) {
        break missingId;
      }

      id = R.id.tv_message_suraksha;
      TextView tvMessageSuraksha = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSuraksha == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      // The ID is looked up exactly as declared, mixed case included; renaming it in the layout
      // without changing this reference makes the lookup return null.
      id = R.id.tv_mobile_noNew;
      TextView tvMobileNoNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoNew == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_retailer;
      TextView tvNameRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRetailer == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_payment_id;
      TextView tvPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentId == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_traid;
      TextView tvTraid = ViewBindings.findChildViewById(rootView, id);
      if (tvTraid == null) {
        break missingId;
      }

      id = R.id.tv_tran_id;
      TextView tvTranId = ViewBindings.findChildViewById(rootView, id);
      if (tvTranId == null) {
        break missingId;
      }

      // Ten utility fields follow, each a separate required ID. Leaving one out of the layout,
      // even one that is never shown, makes every bind of this layout fail.
      id = R.id.tv_utility_bbps_txnid;
      TextView tvUtilityBbpsTxnid = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBbpsTxnid == null) {
        break missingId;
      }

      id = R.id.tv_utility_bbps_txnid_title;
      TextView tvUtilityBbpsTxnidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityBbpsTxnidTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_account_title;
      TextView tvUtilityItemAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount;
      TextView tvUtilityItemBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemBillAmount == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_bill_amount_title;
      TextView tvUtilityItemBillAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemBillAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_biller_name;
      TextView tvUtilityItemBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemBillerName == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_custmob_title;
      TextView tvUtilityItemCustmobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemCustmobTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry;
      TextView tvUtilityItemRefundExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemRefundExpiry == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_refund_expiry_title;
      TextView tvUtilityItemRefundExpiryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemRefundExpiryTitle == null) {
        break missingId;
      }

      id = R.id.tv_utility_item_txn_title;
      TextView tvUtilityItemTxnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemTxnTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirty-six lookups succeed. A root of
      // another class therefore throws ClassCastException here, not the missing-view exception.
      return new FragmentDebitPTOBinding((ConstraintLayout) rootView, btnHomenew, cardItem,
          cardView2, imageView, ivPensionN, ivRupees, layout2, linearLayout1, linearLayout2,
          lvSurakshaOpt, tvAmou, tvAmount, tvCustMob, tvDate, tvItemMobile, tvMessageSuraksha,
          tvMobileNo, tvMobileNoNew, tvName, tvNameRetailer, tvOrder, tvOrderId, tvPaymentId,
          tvSuccess, tvTraid, tvTranId, tvUtilityBbpsTxnid, tvUtilityBbpsTxnidTitle,
          tvUtilityItemAccountTitle, tvUtilityItemBillAmount, tvUtilityItemBillAmountTitle,
          tvUtilityItemBillerName, tvUtilityItemCustmobTitle, tvUtilityItemRefundExpiry,
          tvUtilityItemRefundExpiryTitle, tvUtilityItemTxnTitle);
    }
    // getResourceName turns the stored ID into a package:id/name string. Example: if btn_homenew
    // is absent, the very first check breaks with id equal to R.id.btn_homenew, and the message
    // ends in package:id/btn_homenew.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception, not a null return, so callers can read every field without null checks; a
    // layout that lacks an ID fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
