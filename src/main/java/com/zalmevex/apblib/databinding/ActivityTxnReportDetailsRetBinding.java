/*
 * Gives typed references to the views of the activity_txn_report_details_ret layout, so screen
 * code reaches each label, value, image and container without repeated lookups. Control runs from
 * either inflate overload to bind, which finds each required child by ID and passes them all to
 * the private constructor. A binding is built only when every lookup succeeds; otherwise bind
 * throws, naming the first ID it could not find. Every field is final, so a binding keeps pointing
 * at the same view objects for its whole life. No state is shared between instances.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per required view in the layout; fields are set once in the constructor and
 * the class is final, so a caller can only get instances through inflate or bind.
 */
public final class ActivityTxnReportDetailsRetBinding implements ViewBinding {
  /**
   * Found by R.id.appBar and typed as the Material AppBarLayout, so its app bar methods are
   * available without a cast.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Container found by R.id.cl_cust_details; like the other cl fields, the Java name is the
   * camel-case form of the underscored resource ID.
   */
  @NonNull
  public final ConstraintLayout clCustDetails;

  @NonNull
  public final ConstraintLayout clGstDetails;

  /**
   * Kept private and returned only through getRoot; it is the same object as clParentReport,
   * because bind passes rootView in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the inflated root itself into this field, so it and getRoot()
   * always return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clParentReport;

  @NonNull
  public final ConstraintLayout clRightTop;

  @NonNull
  public final ConstraintLayout clSoundBoxDetails;

  @NonNull
  public final ConstraintLayout clTopCard;

  @NonNull
  public final ConstraintLayout clTxnDetails;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgReceiverBankAtTop;

  @NonNull
  public final ImageView imgSenderBankAtBottom;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivRupeesBottom;

  @NonNull
  public final ImageView ivRupeesTop;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as plain View, as are line2, line3 and soundBoxLine1, so only View methods are available
   * here without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Found by R.id.nestedScrollView; it is a child of the root, not the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View soundBoxLine1;

  @NonNull
  public final TextView tvActivatedOn;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvChargesValue;

  @NonNull
  public final TextView tvCustDetails;

  @NonNull
  public final TextView tvGST;

  @NonNull
  public final TextView tvGSTValue;

  @NonNull
  public final TextView tvGstDetails;

  @NonNull
  public final TextView tvMobileHead;

  @NonNull
  public final TextView tvMobileValue;

  @NonNull
  public final TextView tvNameHead;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvRRNValue;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvRsValue;

  @NonNull
  public final TextView tvRsValueInWords;

  /**
   * Maps to R.id.tv_shop_name; tvShopName2 maps to R.id.tv_shop_name2, and the two are separate
   * views.
   */
  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopName2;

  /**
   * Maps to R.id.tvSoundBoxActOn_lebel; the spelling in the field name follows the resource ID, so
   * renaming one without the other breaks the build.
   */
  @NonNull
  public final TextView tvSoundBoxActOnLebel;

  @NonNull
  public final TextView tvSoundBoxDetails;

  @NonNull
  public final TextView tvSoundBoxImei;

  @NonNull
  public final TextView tvSoundBoxImeiLebel;

  @NonNull
  public final TextView tvSoundBoxTitle;

  @NonNull
  public final TextView tvSoundBoxTitleLabel;

  @NonNull
  public final TextView tvTxnDate;

  @NonNull
  public final TextView tvTxnDateValue;

  @NonNull
  public final TextView tvTxnDetails;

  @NonNull
  public final TextView tvTxnId;

  @NonNull
  public final TextView tvTxnIdValue;

  @NonNull
  public final TextView tvVpaHead;

  @NonNull
  public final TextView tvVpaValue;

  /**
   * The three txtPopup fields map to the underscored IDs txt_popup_gst_amount_info,
   * txt_popup_gst_info and txt_popup_info.
   */
  @NonNull
  public final TextView txtPopupGstAmountInfo;

  @NonNull
  public final TextView txtPopupGstInfo;

  @NonNull
  public final TextView txtPopupInfo;

  /**
   * Private, and called only from bind. Arguments are positional and many share a type, so
   * swapping two TextView arguments in a call would still compile but would silently bind the
   * wrong views; the order here must match the argument order in bind.
   */
  private ActivityTxnReportDetailsRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clCustDetails,
      @NonNull ConstraintLayout clGstDetails, @NonNull ConstraintLayout clParentReport,
      @NonNull ConstraintLayout clRightTop, @NonNull ConstraintLayout clSoundBoxDetails,
      @NonNull ConstraintLayout clTopCard, @NonNull ConstraintLayout clTxnDetails,
      @NonNull ImageView imgArrow, @NonNull ImageView imgReceiverBankAtTop,
      @NonNull ImageView imgSenderBankAtBottom, @NonNull ImageView imgSuccess,
      @NonNull ImageView ivArrowUp, @NonNull ImageView ivRupeesBottom,
      @NonNull ImageView ivRupeesTop, @NonNull ImageView ivShare, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull NestedScrollView nestedScrollView,
      @NonNull View soundBoxLine1, @NonNull TextView tvActivatedOn, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountValue, @NonNull TextView tvCharges,
      @NonNull TextView tvChargesValue, @NonNull TextView tvCustDetails, @NonNull TextView tvGST,
      @NonNull TextView tvGSTValue, @NonNull TextView tvGstDetails,
      @NonNull TextView tvMobileHead, @NonNull TextView tvMobileValue,
      @NonNull TextView tvNameHead, @NonNull TextView tvNameValue, @NonNull TextView tvRRN,
      @NonNull TextView tvRRNValue, @NonNull TextView tvRs, @NonNull TextView tvRsValue,
      @NonNull TextView tvRsValueInWords, @NonNull TextView tvShopName,
      @NonNull TextView tvShopName2, @NonNull TextView tvSoundBoxActOnLebel,
      @NonNull TextView tvSoundBoxDetails, @NonNull TextView tvSoundBoxImei,
      @NonNull TextView tvSoundBoxImeiLebel, @NonNull TextView tvSoundBoxTitle,
      @NonNull TextView tvSoundBoxTitleLabel, @NonNull TextView tvTxnDate,
      @NonNull TextView tvTxnDateValue, @NonNull TextView tvTxnDetails,
      @NonNull TextView tvTxnId, @NonNull TextView tvTxnIdValue, @NonNull TextView tvVpaHead,
      @NonNull TextView tvVpaValue, @NonNull TextView txtPopupGstAmountInfo,
      @NonNull TextView txtPopupGstInfo, @NonNull TextView txtPopupInfo) {
    // Stored separately from clParentReport even though both receive the same object, so getRoot
    // can return the declared root field.
    this.rootView = rootView;
    this.appBar = appBar;
    this.clCustDetails = clCustDetails;
    this.clGstDetails = clGstDetails;
    this.clParentReport = clParentReport;
    this.clRightTop = clRightTop;
    this.clSoundBoxDetails = clSoundBoxDetails;
    this.clTopCard = clTopCard;
    this.clTxnDetails = clTxnDetails;
    this.imgArrow = imgArrow;
    this.imgReceiverBankAtTop = imgReceiverBankAtTop;
    this.imgSenderBankAtBottom = imgSenderBankAtBottom;
    this.imgSuccess = imgSuccess;
    this.ivArrowUp = ivArrowUp;
    this.ivRupeesBottom = ivRupeesBottom;
    this.ivRupeesTop = ivRupeesTop;
    this.ivShare = ivShare;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.nestedScrollView = nestedScrollView;
    this.soundBoxLine1 = soundBoxLine1;
    this.tvActivatedOn = tvActivatedOn;
    this.tvAmount = tvAmount;
    this.tvAmountValue = tvAmountValue;
    this.tvCharges = tvCharges;
    this.tvChargesValue = tvChargesValue;
    this.tvCustDetails = tvCustDetails;
    this.tvGST = tvGST;
    this.tvGSTValue = tvGSTValue;
    this.tvGstDetails = tvGstDetails;
    this.tvMobileHead = tvMobileHead;
    this.tvMobileValue = tvMobileValue;
    this.tvNameHead = tvNameHead;
    this.tvNameValue = tvNameValue;
    this.tvRRN = tvRRN;
    this.tvRRNValue = tvRRNValue;
    this.tvRs = tvRs;
    this.tvRsValue = tvRsValue;
    this.tvRsValueInWords = tvRsValueInWords;
    this.tvShopName = tvShopName;
    this.tvShopName2 = tvShopName2;
    this.tvSoundBoxActOnLebel = tvSoundBoxActOnLebel;
    this.tvSoundBoxDetails = tvSoundBoxDetails;
    this.tvSoundBoxImei = tvSoundBoxImei;
    this.tvSoundBoxImeiLebel = tvSoundBoxImeiLebel;
    this.tvSoundBoxTitle = tvSoundBoxTitle;
    this.tvSoundBoxTitleLabel = tvSoundBoxTitleLabel;
    this.tvTxnDate = tvTxnDate;
    this.tvTxnDateValue = tvTxnDateValue;
    this.tvTxnDetails = tvTxnDetails;
    this.tvTxnId = tvTxnId;
    this.tvTxnIdValue = tvTxnIdValue;
    this.tvVpaHead = tvVpaHead;
    this.tvVpaValue = tvVpaValue;
    this.txtPopupGstAmountInfo = txtPopupGstAmountInfo;
    this.txtPopupGstInfo = txtPopupGstInfo;
    this.txtPopupInfo = txtPopupInfo;
  }

  /**
   * Returns the layout's outer ConstraintLayout, narrowing the ViewBinding return type, so callers
   * can hand it straight to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Per LayoutInflater, the root's layout_ attributes
   * are then not turned into LayoutParams, and the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityTxnReportDetailsRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityTxnReportDetailsRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. Passing true would make
    // LayoutInflater return parent instead of the layout root, and bind needs the layout root. A
    // non-null parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_txn_report_details_ret, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so root stays the layout's own top view and not
      // the parent.
      parent.addView(root);
    }
    // Every inflated instance goes through the same lookup and validation as a caller-supplied
    // view.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout. Lookups search its descendants, and the root
   * itself is cast to ConstraintLayout; a view from another layout fails on the first missing
   * child ID, or with a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityTxnReportDetailsRetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below, with id
    // still holding the ID whose lookup just failed.
    missingId: {
      // id is set before each lookup, not after, so a break at any step reports exactly that
      // step's resource ID.
      id = R.id.appBar;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees, not
      // rootView itself, and returns null when nothing matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_cust_details;
      ConstraintLayout clCustDetails = ViewBindings.findChildViewById(rootView, id);
      if (clCustDetails == null) {
        break missingId;
      }

      id = R.id.cl_gst_details;
      ConstraintLayout clGstDetails = ViewBindings.findChildViewById(rootView, id);
      if (clGstDetails == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up by ID, because the child search above
      // would not match rootView itself. This cast runs after the first three lookups, so a wrong
      // root type surfaces here only if those three children exist.
      ConstraintLayout clParentReport = (ConstraintLayout) rootView;

      id = R.id.cl_right_top;
      ConstraintLayout clRightTop = ViewBindings.findChildViewById(rootView, id);
      if (clRightTop == null) {
        break missingId;
      }

      id = R.id.cl_sound_box_details;
      ConstraintLayout clSoundBoxDetails = ViewBindings.findChildViewById(rootView, id);
      if (clSoundBoxDetails == null) {
        break missingId;
      }

      id = R.id.cl_top_card;
      ConstraintLayout clTopCard = ViewBindings.findChildViewById(rootView, id);
      if (clTopCard == null) {
        break missingId;
      }

      id = R.id.cl_txn_details;
      ConstraintLayout clTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTxnDetails == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgReceiverBankAtTop;
      ImageView imgReceiverBankAtTop = ViewBindings.findChildViewById(rootView, id);
      if (imgReceiverBankAtTop == null) {
        break missingId;
      }

      id = R.id.imgSenderBankAtBottom;
      ImageView imgSenderBankAtBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgSenderBankAtBottom == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_rupees_bottom;
      ImageView ivRupeesBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRupeesBottom == null) {
        break missingId;
      }

      id = R.id.iv_rupees_top;
      ImageView ivRupeesTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRupeesTop == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view type carrying this ID satisfies the lookup; the
      // typed lookups above would throw a ClassCastException on a mismatched type.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // The scroll container is checked like any other child; a layout variant without it fails
      // here with its ID in the message.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sound_box_line1;
      View soundBoxLine1 = ViewBindings.findChildViewById(rootView, id);
      if (soundBoxLine1 == null) {
        break missingId;
      }

      id = R.id.tvActivatedOn;
      TextView tvActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedOn == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvChargesValue;
      TextView tvChargesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargesValue == null) {
        break missingId;
      }

      id = R.id.tvCustDetails;
      TextView tvCustDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCustDetails == null) {
        break missingId;
      }

      id = R.id.tvGST;
      TextView tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvGSTValue;
      TextView tvGSTValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGSTValue == null) {
        break missingId;
      }

      id = R.id.tvGstDetails;
      TextView tvGstDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGstDetails == null) {
        break missingId;
      }

      id = R.id.tvMobileHead;
      TextView tvMobileHead = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileHead == null) {
        break missingId;
      }

      id = R.id.tvMobileValue;
      TextView tvMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileValue == null) {
        break missingId;
      }

      id = R.id.tvNameHead;
      TextView tvNameHead = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHead == null) {
        break missingId;
      }

      id = R.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvRRNValue;
      TextView tvRRNValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRRNValue == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvRsValue;
      TextView tvRsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRsValue == null) {
        break missingId;
      }

      id = R.id.tvRsValueInWords;
      TextView tvRsValueInWords = ViewBindings.findChildViewById(rootView, id);
      if (tvRsValueInWords == null) {
        break missingId;
      }

      // Java names and resource IDs differ in case style, so the ID used here, not the field name,
      // is what must exist in the layout.
      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shop_name2;
      TextView tvShopName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName2 == null) {
        break missingId;
      }

      // The lookup uses the resource ID exactly as spelled, underscore and all; the field name
      // drops the underscore.
      id = R.id.tvSoundBoxActOn_lebel;
      TextView tvSoundBoxActOnLebel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoxActOnLebel == null) {
        break missingId;
      }

      id = R.id.tvSoundBoxDetails;
      TextView tvSoundBoxDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoxDetails == null) {
        break missingId;
      }

      id = R.id.tvSoundBoxImei;
      TextView tvSoundBoxImei = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoxImei == null) {
        break missingId;
      }

      id = R.id.tvSoundBoxImei_lebel;
      TextView tvSoundBoxImeiLebel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoxImeiLebel == null) {
        break missingId;
      }

      id = R.id.tvSoundBoxTitle;
      TextView tvSoundBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoxTitle == null) {
        break missingId;
      }

      id = R.id.tvSoundBoxTitle_label;
      TextView tvSoundBoxTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundBoxTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvTxnDate;
      TextView tvTxnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDate == null) {
        break missingId;
      }

      id = R.id.tvTxnDateValue;
      TextView tvTxnDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDateValue == null) {
        break missingId;
      }

      id = R.id.tvTxnDetails;
      TextView tvTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnDetails == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      id = R.id.tvTxnIdValue;
      TextView tvTxnIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnIdValue == null) {
        break missingId;
      }

      id = R.id.tvVpaHead;
      TextView tvVpaHead = ViewBindings.findChildViewById(rootView, id);
      if (tvVpaHead == null) {
        break missingId;
      }

      id = R.id.tvVpaValue;
      TextView tvVpaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVpaValue == null) {
        break missingId;
      }

      id = R.id.txt_popup_gst_amount_info;
      TextView txtPopupGstAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPopupGstAmountInfo == null) {
        break missingId;
      }

      id = R.id.txt_popup_gst_info;
      TextView txtPopupGstInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPopupGstInfo == null) {
        break missingId;
      }

      id = R.id.txt_popup_info;
      TextView txtPopupInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPopupInfo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every constructor argument is non-null,
      // matching the @NonNull fields. rootView is cast again here and is the same object passed as
      // clParentReport.
      return new ActivityTxnReportDetailsRetBinding((ConstraintLayout) rootView, appBar,
          clCustDetails, clGstDetails, clParentReport, clRightTop, clSoundBoxDetails, clTopCard,
          clTxnDetails, imgArrow, imgReceiverBankAtTop, imgSenderBankAtBottom, imgSuccess,
          ivArrowUp, ivRupeesBottom, ivRupeesTop, ivShare, line1, line2, line3, nestedScrollView,
          soundBoxLine1, tvActivatedOn, tvAmount, tvAmountValue, tvCharges, tvChargesValue,
          tvCustDetails, tvGST, tvGSTValue, tvGstDetails, tvMobileHead, tvMobileValue, tvNameHead,
          tvNameValue, tvRRN, tvRRNValue, tvRs, tvRsValue, tvRsValueInWords, tvShopName, tvShopName2,
          tvSoundBoxActOnLebel, tvSoundBoxDetails, tvSoundBoxImei, tvSoundBoxImeiLebel,
          tvSoundBoxTitle, tvSoundBoxTitleLabel, tvTxnDate, tvTxnDateValue, tvTxnDetails, tvTxnId,
          tvTxnIdValue, tvVpaHead, tvVpaValue, txtPopupGstAmountInfo, txtPopupGstInfo, txtPopupInfo);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:type/entry
    // name; for example, a missing tvRRN gives a name ending in id/tvRRN.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a readable message instead of returning null, so a caller never receives a
    // partially populated binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
