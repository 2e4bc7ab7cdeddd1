/*
 * Gives typed, non-null access to twenty-three child views of the frag_recharges_result layout:
 * sixteen TextViews, several paired with a matching Title view, plus a button, two images, three
 * layout containers and one plain View. Callers reach it through either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root they inflated
 * themselves. bind looks up all twenty-three ids in a fixed order and builds the binding only if
 * each is found; otherwise it throws naming the first id missing, so no field of a built instance
 * is null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragRechargesResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the object passed to bind, not one of
   * the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRechargeResultHome;

  @NonNull
  public final ImageView imgBbpsResult;

  @NonNull
  public final ImageView imgRechargeResult;

  /**
   * Both LinearLayout fields are children found by id, separate objects from the LinearLayout
   * root.
   */
  @NonNull
  public final LinearLayout llRechargeResultCcf;

  @NonNull
  public final LinearLayout llRechargeResultDirectPay;

  /**
   * The only RelativeLayout field; if the layout declares this id on another class, the cast in
   * bind throws ClassCastException unless this field type changes too.
   */
  @NonNull
  public final RelativeLayout rlImgRechargeBbpsResult;

  /**
   * Each TextView field is found by its own id; fields ending in Title are separate views from the
   * value fields beside them, and the binding sets no text on either.
   */
  @NonNull
  public final TextView tvRechargeResultAmount;

  @NonNull
  public final TextView tvRechargeResultAmountTitle;

  @NonNull
  public final TextView tvRechargeResultBillerName;

  @NonNull
  public final TextView tvRechargeResultCcfTitle;

  @NonNull
  public final TextView tvRechargeResultCcfValue;

  @NonNull
  public final TextView tvRechargeResultErrMsg;

  @NonNull
  public final TextView tvRechargeResultName;

  @NonNull
  public final TextView tvRechargeResultNameTitle;

  @NonNull
  public final TextView tvRechargeResultStatus;

  @NonNull
  public final TextView tvRechargeResultTitle;

  @NonNull
  public final TextView tvRechargeResultTxndate;

  @NonNull
  public final TextView tvRechargeResultTxndateTitle;

  @NonNull
  public final TextView tvRechargeResultTxnid;

  @NonNull
  public final TextView tvRechargeResultTxnidTitle;

  @NonNull
  public final TextView tvRechargeResultType;

  @NonNull
  public final TextView tvRechargeResultTypeTitle;

  /**
   * Typed as plain View, so bind casts nothing and any view class with this id is accepted.
   */
  @NonNull
  public final View viewCcf;

  /**
   * Private; the parameter order must match the argument order in bind's final return, since most
   * parameters share the TextView type and a swap would compile but bind the wrong views.
   */
  private FragRechargesResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRechargeResultHome, @NonNull ImageView imgBbpsResult,
      @NonNull ImageView imgRechargeResult, @NonNull LinearLayout llRechargeResultCcf,
      @NonNull LinearLayout llRechargeResultDirectPay,
      @NonNull RelativeLayout rlImgRechargeBbpsResult, @NonNull TextView tvRechargeResultAmount,
      @NonNull TextView tvRechargeResultAmountTitle, @NonNull TextView tvRechargeResultBillerName,
      @NonNull TextView tvRechargeResultCcfTitle, @NonNull TextView tvRechargeResultCcfValue,
      @NonNull TextView tvRechargeResultErrMsg, @NonNull TextView tvRechargeResultName,
      @NonNull TextView tvRechargeResultNameTitle, @NonNull TextView tvRechargeResultStatus,
      @NonNull TextView tvRechargeResultTitle, @NonNull TextView tvRechargeResultTxndate,
      @NonNull TextView tvRechargeResultTxndateTitle, @NonNull TextView tvRechargeResultTxnid,
      @NonNull TextView tvRechargeResultTxnidTitle, @NonNull TextView tvRechargeResultType,
      @NonNull TextView tvRechargeResultTypeTitle, @NonNull View viewCcf) {
    this.rootView = rootView;
    this.btnRechargeResultHome = btnRechargeResultHome;
    this.imgBbpsResult = imgBbpsResult;
    this.imgRechargeResult = imgRechargeResult;
    this.llRechargeResultCcf = llRechargeResultCcf;
    this.llRechargeResultDirectPay = llRechargeResultDirectPay;
    this.rlImgRechargeBbpsResult = rlImgRechargeBbpsResult;
    this.tvRechargeResultAmount = tvRechargeResultAmount;
    this.tvRechargeResultAmountTitle = tvRechargeResultAmountTitle;
    this.tvRechargeResultBillerName = tvRechargeResultBillerName;
    this.tvRechargeResultCcfTitle = tvRechargeResultCcfTitle;
    this.tvRechargeResultCcfValue = tvRechargeResultCcfValue;
    this.tvRechargeResultErrMsg = tvRechargeResultErrMsg;
    this.tvRechargeResultName = tvRechargeResultName;
    this.tvRechargeResultNameTitle = tvRechargeResultNameTitle;
    this.tvRechargeResultStatus = tvRechargeResultStatus;
    this.tvRechargeResultTitle = tvRechargeResultTitle;
    this.tvRechargeResultTxndate = tvRechargeResultTxndate;
    this.tvRechargeResultTxndateTitle = tvRechargeResultTxndateTitle;
    this.tvRechargeResultTxnid = tvRechargeResultTxnid;
    this.tvRechargeResultTxnidTitle = tvRechargeResultTxnidTitle;
    this.tvRechargeResultType = tvRechargeResultType;
    this.tvRechargeResultTypeTitle = tvRechargeResultTypeTitle;
    this.viewCcf = viewCcf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRechargesResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRechargesResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; this
    // root, not the parent, is what bind must receive.
    View root = inflater.inflate(R.layout.frag_recharges_result, parent, false);
    // The root is added by hand only on request; asking for it with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The bound views are the objects just inflated, so the binding's fields point into this new
    // tree.
    return bind(root);
  }

  @NonNull
  public static FragRechargesResultBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a failed one, it names the missing id for the
    // message below.
    int id;
    // Labeled block: each failed lookup breaks to the code after it, skipping the return.
    missingId: {
      id = R.id.btn_recharge_result_home;
      // findChildViewById searches rootView's descendants; a view with this id that is not a
      // Button gives ClassCastException, not the missing-view error.
      Button btnRechargeResultHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeResultHome == null) {
        break missingId;
      }

      id = R.id.img_bbps_result;
      ImageView imgBbpsResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBbpsResult == null) {
        break missingId;
      }

      id = R.id.img_recharge_result;
      ImageView imgRechargeResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRechargeResult == null) {
        break missingId;
      }

      id = R.id.ll_recharge_result_ccf;
      LinearLayout llRechargeResultCcf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRechargeResultCcf == null) {
        break missingId;
      }

      id = R.id.ll_recharge_result_direct_pay;
      LinearLayout llRechargeResultDirectPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRechargeResultDirectPay == null) {
        break missingId;
      }

      id = R.id.rl_img_recharge_bbps_result;
      RelativeLayout rlImgRechargeBbpsResult = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlImgRechargeBbpsResult == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_amount;
      TextView tvRechargeResultAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultAmount == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_amount_title;
      TextView tvRechargeResultAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_biller_name;
      TextView tvRechargeResultBillerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultBillerName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_ccf_title;
      TextView tvRechargeResultCcfTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultCcfTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_ccf_value;
      TextView tvRechargeResultCcfValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultCcfValue == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_errMsg;
      TextView tvRechargeResultErrMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_name;
      TextView tvRechargeResultName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultName == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_name_title;
      TextView tvRechargeResultNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_status;
      TextView tvRechargeResultStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_title;
      TextView tvRechargeResultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txndate;
      TextView tvRechargeResultTxndate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultTxndate == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txndate_title;
      TextView tvRechargeResultTxndateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultTxndateTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txnid;
      TextView tvRechargeResultTxnid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultTxnid == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_txnid_title;
      TextView tvRechargeResultTxnidTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultTxnidTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_type;
      TextView tvRechargeResultType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultType == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result_type_title;
      TextView tvRechargeResultTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResultTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_ccf;
      // The one lookup whose result is stored without a cast.
      View viewCcf = ViewBindings.findChildViewById(rootView, id);
      if (viewCcf == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed; the cast of rootView throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragRechargesResultBinding((LinearLayout) rootView, btnRechargeResultHome,
          imgBbpsResult, imgRechargeResult, llRechargeResultCcf, llRechargeResultDirectPay,
          rlImgRechargeBbpsResult, tvRechargeResultAmount, tvRechargeResultAmountTitle,
          tvRechargeResultBillerName, tvRechargeResultCcfTitle, tvRechargeResultCcfValue,
          tvRechargeResultErrMsg, tvRechargeResultName, tvRechargeResultNameTitle,
          tvRechargeResultStatus, tvRechargeResultTitle, tvRechargeResultTxndate,
          tvRechargeResultTxndateTitle, tvRechargeResultTxnid, tvRechargeResultTxnidTitle,
          tvRechargeResultType, tvRechargeResultTypeTitle, viewCcf);
    }
    // For example, if tv_recharge_result_errMsg is missing, the eleven earlier lookups succeed, id
    // stays at R.id.tv_recharge_result_errMsg and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; views after it are not looked up, so several missing
    // ids surface one per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
