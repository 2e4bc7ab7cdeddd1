/*
 * Binds the views of the frag_utility_result layout to typed fields, so callers reach each widget
 * without doing their own lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up every required child
 * by ID in a fixed order. Only when all of them are found does it pass them to the private
 * constructor, which stores them in final fields. A missing child ends the lookup at once and
 * throws a NullPointerException naming that ID, and getRoot returns the root LinearLayout for
 * placing on screen.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Holds one reference per required view. An instance exists only after bind has found every one,
 * so none of the public fields is ever null.
 */
public final class FragUtilityResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
   * the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed AppCompatButton. The generic lookup result in bind is cast to this type
   * at assignment, so a different view class under these IDs fails there with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnUtilityResultHome;

  @NonNull
  public final AppCompatButton btnUtilityResultPrint;

  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final ImageView imgUtilityBbpsResult;

  @NonNull
  public final ImageView imgUtilityResult;

  @NonNull
  public final LinearLayout llUtilitiesResultCcf;

  @NonNull
  public final LinearLayout llUtilitiesResultDirectPay;

  @NonNull
  public final LinearLayout llUtilitiesResultTotal;

  /**
   * The RelativeLayout type appears here, in the constructor and in bind. Changing the view class
   * for this ID in the layout needs all three changed together.
   */
  @NonNull
  public final RelativeLayout rlImgUtilityBbpsResult;

  @NonNull
  public final TextView tvBillerCcf1;

  @NonNull
  public final TextView tvBillerCcf1Title;

  @NonNull
  public final TextView tvBillerCcf2;

  @NonNull
  public final TextView tvBillerCcf2Title;

  @NonNull
  public final TextView tvBillerCcfTitle;

  @NonNull
  public final TextView tvBillerCcfValue;

  @NonNull
  public final TextView tvBillerNote1;

  @NonNull
  public final TextView tvBillerNote1Title;

  @NonNull
  public final TextView tvBillerNote2;

  @NonNull
  public final TextView tvBillerNote2Title;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCutomerNameTitle;

  @NonNull
  public final TextView tvFragUtilityResultBillerName;

  @NonNull
  public final TextView tvFragUtilityResultErrMsg;

  @NonNull
  public final TextView tvFragUtilityResultStatus;

  @NonNull
  public final TextView tvFragUtilityResultTitle;

  @NonNull
  public final TextView tvResultBillerAmount;

  @NonNull
  public final TextView tvResultBillerAmountTitle;

  @NonNull
  public final TextView tvResultBillerCustomerNumber;

  @NonNull
  public final TextView tvResultBillerCustomerNumberTitle;

  @NonNull
  public final TextView tvResultBillerOnboardingText;

  @NonNull
  public final TextView tvResultBillerRef1;

  @NonNull
  public final TextView tvResultBillerRef1Title;

  @NonNull
  public final TextView tvResultBillerRef2;

  @NonNull
  public final TextView tvResultBillerRef2Title;

  @NonNull
  public final TextView tvResultBillerRef3;

  @NonNull
  public final TextView tvResultBillerRef3Title;

  @NonNull
  public final TextView tvResultBillerRef4;

  @NonNull
  public final TextView tvResultBillerRef4Title;

  @NonNull
  public final TextView tvResultBillerRef5;

  @NonNull
  public final TextView tvResultBillerRef5Title;

  @NonNull
  public final TextView tvResultBillerTotalAmount;

  @NonNull
  public final TextView tvResultBillerTotalAmountTitle;

  @NonNull
  public final TextView tvResultBillerTxn;

  @NonNull
  public final TextView tvResultBillerTxnTitle;

  @NonNull
  public final TextView tvResultBillerTxntime;

  @NonNull
  public final TextView tvResultBillerTxntimeTitle;

  /**
   * Typed only as View, so bind accepts any view class under view_ccf, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View viewCcf;

  /**
   * Parameter order must match the argument list in bind exactly. Most parameters share the
   * TextView type, so a swapped pair still compiles and quietly puts one view into the other's
   * field.
   */
  private FragUtilityResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUtilityResultHome, @NonNull AppCompatButton btnUtilityResultPrint,
      @NonNull FrameLayout fragContainer, @NonNull ImageView imgUtilityBbpsResult,
      @NonNull ImageView imgUtilityResult, @NonNull LinearLayout llUtilitiesResultCcf,
      @NonNull LinearLayout llUtilitiesResultDirectPay, @NonNull LinearLayout llUtilitiesResultTotal,
      @NonNull RelativeLayout rlImgUtilityBbpsResult, @NonNull TextView tvBillerCcf1,
      @NonNull TextView tvBillerCcf1Title, @NonNull TextView tvBillerCcf2,
      @NonNull TextView tvBillerCcf2Title, @NonNull TextView tvBillerCcfTitle,
      @NonNull TextView tvBillerCcfValue, @NonNull TextView tvBillerNote1,
      @NonNull TextView tvBillerNote1Title, @NonNull TextView tvBillerNote2,
      @NonNull TextView tvBillerNote2Title, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCutomerNameTitle, @NonNull TextView tvFragUtilityResultBillerName,
      @NonNull TextView tvFragUtilityResultErrMsg, @NonNull TextView tvFragUtilityResultStatus,
      @NonNull TextView tvFragUtilityResultTitle, @NonNull TextView tvResultBillerAmount,
      @NonNull TextView tvResultBillerAmountTitle, @NonNull TextView tvResultBillerCustomerNumber,
      @NonNull TextView tvResultBillerCustomerNumberTitle,
      @NonNull TextView tvResultBillerOnboardingText, @NonNull TextView tvResultBillerRef1,
      @NonNull TextView tvResultBillerRef1Title, @NonNull TextView tvResultBillerRef2,
      @NonNull TextView tvResultBillerRef2Title, @NonNull TextView tvResultBillerRef3,
      @NonNull TextView tvResultBillerRef3Title, @NonNull TextView tvResultBillerRef4,
      @NonNull TextView tvResultBillerRef4Title, @NonNull TextView tvResultBillerRef5,
      @NonNull TextView tvResultBillerRef5Title, @NonNull TextView tvResultBillerTotalAmount,
      @NonNull TextView tvResultBillerTotalAmountTitle, @NonNull TextView tvResultBillerTxn,
      @NonNull TextView tvResultBillerTxnTitle, @NonNull TextView tvResultBillerTxntime,
      @NonNull TextView tvResultBillerTxntimeTitle, @NonNull View viewCcf) {
    // Stores the arguments without checking them. Within this class the private constructor's only
    // caller is bind, which has already rejected every null.
    this.rootView = rootView;
    this.btnUtilityResultHome = btnUtilityResultHome;
    this.btnUtilityResultPrint = btnUtilityResultPrint;
    this.fragContainer = fragContainer;
    this.imgUtilityBbpsResult = imgUtilityBbpsResult;
    this.imgUtilityResult = imgUtilityResult;
    this.llUtilitiesResultCcf = llUtilitiesResultCcf;
    this.llUtilitiesResultDirectPay = llUtilitiesResultDirectPay;
    this.llUtilitiesResultTotal = llUtilitiesResultTotal;
    this.rlImgUtilityBbpsResult = rlImgUtilityBbpsResult;
    this.tvBillerCcf1 = tvBillerCcf1;
    this.tvBillerCcf1Title = tvBillerCcf1Title;
    this.tvBillerCcf2 = tvBillerCcf2;
    this.tvBillerCcf2Title = tvBillerCcf2Title;
    this.tvBillerCcfTitle = tvBillerCcfTitle;
    this.tvBillerCcfValue = tvBillerCcfValue;
    this.tvBillerNote1 = tvBillerNote1;
    this.tvBillerNote1Title = tvBillerNote1Title;
    this.tvBillerNote2 = tvBillerNote2;
    this.tvBillerNote2Title = tvBillerNote2Title;
    this.tvCustomerName = tvCustomerName;
    this.tvCutomerNameTitle = tvCutomerNameTitle;
    this.tvFragUtilityResultBillerName = tvFragUtilityResultBillerName;
    this.tvFragUtilityResultErrMsg = tvFragUtilityResultErrMsg;
    this.tvFragUtilityResultStatus = tvFragUtilityResultStatus;
    this.tvFragUtilityResultTitle = tvFragUtilityResultTitle;
    this.tvResultBillerAmount = tvResultBillerAmount;
    this.tvResultBillerAmountTitle = tvResultBillerAmountTitle;
    this.tvResultBillerCustomerNumber = tvResultBillerCustomerNumber;
    this.tvResultBillerCustomerNumberTitle = tvResultBillerCustomerNumberTitle;
    this.tvResultBillerOnboardingText = tvResultBillerOnboardingText;
    this.tvResultBillerRef1 = tvResultBillerRef1;
    this.tvResultBillerRef1Title = tvResultBillerRef1Title;
    this.tvResultBillerRef2 = tvResultBillerRef2;
    this.tvResultBillerRef2Title = tvResultBillerRef2Title;
    this.tvResultBillerRef3 = tvResultBillerRef3;
    this.tvResultBillerRef3Title = tvResultBillerRef3Title;
    this.tvResultBillerRef4 = tvResultBillerRef4;
    this.tvResultBillerRef4Title = tvResultBillerRef4Title;
    this.tvResultBillerRef5 = tvResultBillerRef5;
    this.tvResultBillerRef5Title = tvResultBillerRef5Title;
    this.tvResultBillerTotalAmount = tvResultBillerTotalAmount;
    this.tvResultBillerTotalAmountTitle = tvResultBillerTotalAmountTitle;
    this.tvResultBillerTxn = tvResultBillerTxn;
    this.tvResultBillerTxnTitle = tvResultBillerTxnTitle;
    this.tvResultBillerTxntime = tvResultBillerTxntime;
    this.tvResultBillerTxntimeTitle = tvResultBillerTxntimeTitle;
    this.viewCcf = viewCcf;
  }

  /**
   * Returns the view that bind received, so the caller can use it as fragment or activity content.
   * Repeated calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and does not attach. The root's own layout
   * attributes have no parent to build parameters from until some container adds the view.
   */
  @NonNull
  public static FragUtilityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates frag_utility_result and binds it. attachToParent decides only whether the root is
   * added to parent afterwards.
   */
  @NonNull
  public static FragUtilityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. A given parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.frag_utility_result, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception comes after the root
    // has already been placed in parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. rootView must be a LinearLayout that holds every
   * required ID within it, or this method throws.
   */
  @NonNull
  public static FragUtilityResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last ID tried after a break, which
    // the error message then reports.
    int id;
    // Any break from this block skips the return below and falls through to the throw. The block
    // is left normally only by returning the finished binding.
    missingId: {
      // Each step sets id before the lookup, so a failure at this step reports this ID.
      // findChildViewById searches within rootView, and a null result stops the whole lookup at
      // once, leaving later IDs untried.
      id = R.id.btn_utility_result_home;
      AppCompatButton btnUtilityResultHome = ViewBindings.findChildViewById(rootView, id);
      if (btnUtilityResultHome == null) {
        break missingId;
      }

      id = R.id.btn_utility_result_print;
      AppCompatButton btnUtilityResultPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnUtilityResultPrint == null) {
        break missingId;
      }

      // Looked up and required like every other view, so frag_container must exist in the layout
      // even if nothing is placed in it.
      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_result;
      ImageView imgUtilityBbpsResult = ViewBindings.findChildViewById(rootView, id);
      if (imgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.img_utility_result;
      ImageView imgUtilityResult = ViewBindings.findChildViewById(rootView, id);
      if (imgUtilityResult == null) {
        break missingId;
      }

      id = R.id.ll_utilities_result_ccf;
      LinearLayout llUtilitiesResultCcf = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesResultCcf == null) {
        break missingId;
      }

      id = R.id.ll_utilities_result_direct_pay;
      LinearLayout llUtilitiesResultDirectPay = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesResultDirectPay == null) {
        break missingId;
      }

      id = R.id.ll_utilities_result_total;
      LinearLayout llUtilitiesResultTotal = ViewBindings.findChildViewById(rootView, id);
      if (llUtilitiesResultTotal == null) {
        break missingId;
      }

      id = R.id.rl_img_utility_bbps_result;
      RelativeLayout rlImgUtilityBbpsResult = ViewBindings.findChildViewById(rootView, id);
      if (rlImgUtilityBbpsResult == null) {
        break missingId;
      }

      // The TextViews come mostly in pairs, a value view then its title view. tvBillerCcfTitle and
      // tvBillerCcfValue are looked up title first. The order only decides which ID the error
      // names when several are missing.
      id = R.id.tv_biller_ccf1;
      TextView tvBillerCcf1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcf1 == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf1_title;
      TextView tvBillerCcf1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcf1Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf2;
      TextView tvBillerCcf2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcf2 == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf2_title;
      TextView tvBillerCcf2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcf2Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf_title;
      TextView tvBillerCcfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcfTitle == null) {
        break missingId;
      }

      id = R.id.tv_biller_ccf_value;
      TextView tvBillerCcfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerCcfValue == null) {
        break missingId;
      }

      id = R.id.tv_biller_note1;
      TextView tvBillerNote1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNote1 == null) {
        break missingId;
      }

      id = R.id.tv_biller_note1_title;
      TextView tvBillerNote1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNote1Title == null) {
        break missingId;
      }

      id = R.id.tv_biller_note2;
      TextView tvBillerNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNote2 == null) {
        break missingId;
      }

      id = R.id.tv_biller_note2_title;
      TextView tvBillerNote2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvBillerNote2Title == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_cutomer_name_title;
      TextView tvCutomerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCutomerNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_biller_name;
      TextView tvFragUtilityResultBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultBillerName == null) {
        break missingId;
      }

      // This ID is spelled tv_frag_utility_result_errMsg with mixed case. Renaming it in the
      // layout breaks the R.id reference here until this line is updated.
      id = R.id.tv_frag_utility_result_errMsg;
      TextView tvFragUtilityResultErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_status;
      TextView tvFragUtilityResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_title;
      TextView tvFragUtilityResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_amount;
      TextView tvResultBillerAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerAmount == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_amount_title;
      TextView tvResultBillerAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_customer_number;
      TextView tvResultBillerCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_customer_number_title;
      TextView tvResultBillerCustomerNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerCustomerNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_onboarding_text;
      TextView tvResultBillerOnboardingText = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerOnboardingText == null) {
        break missingId;
      }

      // Five numbered ref entries follow, each looked up value then title. Removing one from the
      // layout makes bind throw at it, so its field, parameter, assignment, lookup and argument
      // must all be removed together.
      id = R.id.tv_result_biller_ref1;
      TextView tvResultBillerRef1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef1 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref1_title;
      TextView tvResultBillerRef1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef1Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref2;
      TextView tvResultBillerRef2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef2 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref2_title;
      TextView tvResultBillerRef2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef2Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref3;
      TextView tvResultBillerRef3 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef3 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref3_title;
      TextView tvResultBillerRef3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef3Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref4;
      TextView tvResultBillerRef4 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef4 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref4_title;
      TextView tvResultBillerRef4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef4Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref5;
      TextView tvResultBillerRef5 = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef5 == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_ref5_title;
      TextView tvResultBillerRef5Title = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerRef5Title == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_total_amount;
      TextView tvResultBillerTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_total_amount_title;
      TextView tvResultBillerTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerTotalAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txn;
      TextView tvResultBillerTxn = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerTxn == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txn_title;
      TextView tvResultBillerTxnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerTxnTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txntime;
      TextView tvResultBillerTxntime = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerTxntime == null) {
        break missingId;
      }

      id = R.id.tv_result_biller_txntime_title;
      TextView tvResultBillerTxntimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultBillerTxntimeTitle == null) {
        break missingId;
      }

      // The last of 47 lookups. Reaching the return below means every one of them found its view.
      id = R.id.view_ccf;
      View viewCcf = ViewBindings.findChildViewById(rootView, id);
      if (viewCcf == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout. It is checked only
      // after all 47 lookups have succeeded.
      return new FragUtilityResultBinding((LinearLayout) rootView, btnUtilityResultHome,
          btnUtilityResultPrint, fragContainer, imgUtilityBbpsResult, imgUtilityResult,
          llUtilitiesResultCcf, llUtilitiesResultDirectPay, llUtilitiesResultTotal,
          rlImgUtilityBbpsResult, tvBillerCcf1, tvBillerCcf1Title, tvBillerCcf2, tvBillerCcf2Title,
          tvBillerCcfTitle, tvBillerCcfValue, tvBillerNote1, tvBillerNote1Title, tvBillerNote2,
          tvBillerNote2Title, tvCustomerName, tvCutomerNameTitle, tvFragUtilityResultBillerName,
          tvFragUtilityResultErrMsg, tvFragUtilityResultStatus, tvFragUtilityResultTitle,
          tvResultBillerAmount, tvResultBillerAmountTitle, tvResultBillerCustomerNumber,
          tvResultBillerCustomerNumberTitle, tvResultBillerOnboardingText, tvResultBillerRef1,
          tvResultBillerRef1Title, tvResultBillerRef2, tvResultBillerRef2Title, tvResultBillerRef3,
          tvResultBillerRef3Title, tvResultBillerRef4, tvResultBillerRef4Title, tvResultBillerRef5,
          tvResultBillerRef5Title, tvResultBillerTotalAmount, tvResultBillerTotalAmountTitle,
          tvResultBillerTxn, tvResultBillerTxnTitle, tvResultBillerTxntime,
          tvResultBillerTxntimeTitle, viewCcf);
    }
    // Turns the failing ID into its full resource name in package:id/entry form. For example, if
    // every view up to tv_biller_note2 exists but that one is missing, id holds
    // R.id.tv_biller_note2 and the message ends with id/tv_biller_note2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
