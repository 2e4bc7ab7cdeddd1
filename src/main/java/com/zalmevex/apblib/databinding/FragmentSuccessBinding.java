/*
 * Ties the views of the fragment__success layout to typed, final fields so callers reach them
 * without repeated findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods, which hand the new tree to bind, or pass an existing tree straight to bind.
 * bind looks up each of the 43 child views in a fixed order. It builds the binding only when every
 * one of them exists, and otherwise throws with the resource name of the first view it could not
 * find. After that the binding is a read-only holder: getRoot returns the layout's root and the
 * public fields return its children.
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

/**
 * Instances come only from bind, since the constructor is private, and each one refers to exactly
 * one view tree because every field is final.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * The layout's root, kept private and returned by getRoot; bind casts the view it was given to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException before any
   * binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor from a view that bind
   * found beneath the root under the matching R.id entry, so it is never null for the life of the
   * binding and always belongs to the tree returned by getRoot.
   */
  @NonNull
  public final AppCompatButton btnHomenew;

  @NonNull
  public final LinearLayout cardItem;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewMeta;

  @NonNull
  public final ImageView ivPensionN;

  @NonNull
  public final ImageView ivRupees;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lvReceivedPayment;

  @NonNull
  public final LinearLayout lvReceivedPaymentId;

  @NonNull
  public final LinearLayout lvSurakshaMeta;

  @NonNull
  public final LinearLayout lvSurakshaOpt;

  /**
   * Name used as it stands; bind reads it from R.id.tv_amou, a different id from R.id.tv_amount
   * behind tvAmount, so the two fields refer to separate views.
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
  public final TextView tvDeductedAmount;

  @NonNull
  public final TextView tvItemMobile;

  @NonNull
  public final TextView tvMessageMeta;

  @NonNull
  public final TextView tvMessageSuraksha;

  @NonNull
  public final TextView tvMobileNo;

  /**
   * Read from R.id.tv_mobile_noNew, whose mixed-case spelling must stay exactly as declared in the
   * layout for the reference in bind to compile.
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
  public final TextView tvTheAmount;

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

  private FragmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnHomenew, @NonNull LinearLayout cardItem,
      @NonNull CardView cardView2, @NonNull ImageView imageView, @NonNull ImageView imageViewMeta,
      @NonNull ImageView ivPensionN, @NonNull ImageView ivRupees, @NonNull LinearLayout layout2,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout lvReceivedPayment, @NonNull LinearLayout lvReceivedPaymentId,
      @NonNull LinearLayout lvSurakshaMeta, @NonNull LinearLayout lvSurakshaOpt,
      @NonNull TextView tvAmou, @NonNull TextView tvAmount, @NonNull TextView tvCustMob,
      @NonNull TextView tvDate, @NonNull TextView tvDeductedAmount, @NonNull TextView tvItemMobile,
      @NonNull TextView tvMessageMeta, @NonNull TextView tvMessageSuraksha,
      @NonNull TextView tvMobileNo, @NonNull TextView tvMobileNoNew, @NonNull TextView tvName,
      @NonNull TextView tvNameRetailer, @NonNull TextView tvOrder, @NonNull TextView tvOrderId,
      @NonNull TextView tvPaymentId, @NonNull TextView tvSuccess, @NonNull TextView tvTheAmount,
      @NonNull TextView tvTraid, @NonNull TextView tvTranId, @NonNull TextView tvUtilityBbpsTxnid,
      @NonNull TextView tvUtilityBbpsTxnidTitle, @NonNull TextView tvUtilityItemAccountTitle,
      @NonNull TextView tvUtilityItemBillAmount, @NonNull TextView tvUtilityItemBillAmountTitle,
      @NonNull TextView tvUtilityItemBillerName, @NonNull TextView tvUtilityItemCustmobTitle,
      @NonNull TextView tvUtilityItemRefundExpiry, @NonNull TextView tvUtilityItemRefundExpiryTitle,
      @NonNull TextView tvUtilityItemTxnTitle) {
    // Plain reference assignments: the fields share the very view objects in the tree, so text or
    // visibility set through them shows on screen directly.
    this.rootView = rootView;
    this.btnHomenew = btnHomenew;
    this.cardItem = cardItem;
    this.cardView2 = cardView2;
    this.imageView = imageView;
    this.imageViewMeta = imageViewMeta;
    this.ivPensionN = ivPensionN;
    this.ivRupees = ivRupees;
    this.layout2 = layout2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.lvReceivedPayment = lvReceivedPayment;
    this.lvReceivedPaymentId = lvReceivedPaymentId;
    this.lvSurakshaMeta = lvSurakshaMeta;
    this.lvSurakshaOpt = lvSurakshaOpt;
    this.tvAmou = tvAmou;
    this.tvAmount = tvAmount;
    this.tvCustMob = tvCustMob;
    this.tvDate = tvDate;
    this.tvDeductedAmount = tvDeductedAmount;
    this.tvItemMobile = tvItemMobile;
    this.tvMessageMeta = tvMessageMeta;
    this.tvMessageSuraksha = tvMessageSuraksha;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoNew = tvMobileNoNew;
    this.tvName = tvName;
    this.tvNameRetailer = tvNameRetailer;
    this.tvOrder = tvOrder;
    this.tvOrderId = tvOrderId;
    this.tvPaymentId = tvPaymentId;
    this.tvSuccess = tvSuccess;
    this.tvTheAmount = tvTheAmount;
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
   * Narrows the ViewBinding return type to ConstraintLayout so callers get its methods without a
   * cast; it returns the same object bind received, not a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root's layout_ attributes
   * have no container to build layout params from, and the tree is left detached for the caller to
   * place.
   */
  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets parent build layout params from
    // the root's layout_ attributes; attaching is then done by hand below, so bind always receives
    // the layout's own root rather than parent, which an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment__success, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a view throws only after its tree has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree: rootView must be a ConstraintLayout holding every
   * listed id somewhere beneath it, since the lookups search only below rootView and never match
   * the root's own id.
   */
  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id in "id".
    int id;
    // The block either returns a finished binding or breaks out, so the code after it runs only
    // when a lookup failed.
    missingId: {
      // Lookups run in this fixed order and only the first missing id is reported: if both
      // btn_homenew and tv_date are absent, the message names btn_homenew alone, and tv_date
      // surfaces only once that one exists.
      id = R.id.btn_homenew;
      // findChildViewById hands back the view cast to the declared type, so a view under this id
      // of an unrelated class fails here with ClassCastException instead of taking the null path.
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

      id = R.id.imageView_meta;
      ImageView imageViewMeta = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMeta == null) {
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

      id = R.id.lv_received_payment;
      LinearLayout lvReceivedPayment = ViewBindings.findChildViewById(rootView, id);
      if (lvReceivedPayment == null) {
        break missingId;
      }

      id = R.id.lv_received_payment_id;
      LinearLayout lvReceivedPaymentId = ViewBindings.findChildViewById(rootView, id);
      if (lvReceivedPaymentId == null) {
        break missingId;
      }

      id = R.id.lv_suraksha_meta;
      LinearLayout lvSurakshaMeta = ViewBindings.findChildViewById(rootView, id);
      if (lvSurakshaMeta == null) {
        break missingId;
      }

      id = R.id.lv_suraksha_opt;
      LinearLayout lvSurakshaOpt = ViewBindings.findChildViewById(rootView, id);
      if (lvSurakshaOpt == null) {
        break missingId;
      }

      // This lookup and the next one use neighbouring ids that differ by a few letters, so a typo
      // in the layout shows up as a missing-view message for whichever id no longer matches.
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

      id = R.id.tv_deducted_amount;
      TextView tvDeductedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductedAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_mobile;
      TextView tvItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMobile == null) {
        break missingId;
      }

      id = R.id.tv_message_meta;
      TextView tvMessageMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageMeta == null) {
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

      id = R.id.tv_the_amount;
      TextView tvTheAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTheAmount == null) {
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

      // The value and title pairs from here on are looked up separately, so a layout holding only
      // one view of a pair still fails at the other.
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

      // Last lookup; getting past this check means all 43 ids resolved and the return below always
      // runs.
      id = R.id.tv_utility_item_txn_title;
      TextView tvUtilityItemTxnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityItemTxnTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has passed, so a root of the
      // wrong type shows up as ClassCastException, not as a missing-view message.
      return new FragmentSuccessBinding((ConstraintLayout) rootView, btnHomenew, cardItem, cardView2,
          imageView, imageViewMeta, ivPensionN, ivRupees, layout2, linearLayout1, linearLayout2,
          lvReceivedPayment, lvReceivedPaymentId, lvSurakshaMeta, lvSurakshaOpt, tvAmou, tvAmount,
          tvCustMob, tvDate, tvDeductedAmount, tvItemMobile, tvMessageMeta, tvMessageSuraksha,
          tvMobileNo, tvMobileNoNew, tvName, tvNameRetailer, tvOrder, tvOrderId, tvPaymentId,
          tvSuccess, tvTheAmount, tvTraid, tvTranId, tvUtilityBbpsTxnid, tvUtilityBbpsTxnidTitle,
          tvUtilityItemAccountTitle, tvUtilityItemBillAmount, tvUtilityItemBillAmountTitle,
          tvUtilityItemBillerName, tvUtilityItemCustmobTitle, tvUtilityItemRefundExpiry,
          tvUtilityItemRefundExpiryTitle, tvUtilityItemTxnTitle);
    }
    // Turns the numeric id held from the failed step into its full resource name
    // (package:type/entry) so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never hold a partly filled binding;
    // catching this exception is the only way to deal with a layout that lacks one of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
