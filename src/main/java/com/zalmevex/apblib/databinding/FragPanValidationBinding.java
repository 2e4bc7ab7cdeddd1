/*
 * Holds typed references to the views of the frag_pan_validation layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves fifteen child ids in a fixed order and passes every result to the private
 * constructor; a caller that already has an inflated tree can call bind directly. A missing id
 * stops binding with an exception that names it, so an instance never holds a null view, and its
 * final fields keep the same references for its whole life.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPanValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPanConfirm;

  @NonNull
  public final AppCompatButton btnPanVerify;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final TextView etPanDob;

  @NonNull
  public final AppCompatEditText etPanNo;

  @NonNull
  public final ImageView icPan;

  @NonNull
  public final LinearLayout llDenominationData;

  @NonNull
  public final LinearLayout llListPan;

  @NonNull
  public final LinearLayout llPanDetails;

  @NonNull
  public final LinearLayout llPanValidate;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvDenomination;

  @NonNull
  public final NestedScrollView svCmsCashDenial;

  @NonNull
  public final TextView tvFragCmsReason;

  @NonNull
  public final TextView tvFragCmsTitle;

  @NonNull
  public final TextView tvNameOnPan;

  /**
   * Private, so instances only come from bind, which has already checked every view argument for
   * null.
   */
  private FragPanValidationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPanConfirm,
      @NonNull AppCompatButton btnPanVerify, @NonNull CardView cardInfoAccountTds,
      @NonNull TextView etPanDob, @NonNull AppCompatEditText etPanNo, @NonNull ImageView icPan,
      @NonNull LinearLayout llDenominationData, @NonNull LinearLayout llListPan,
      @NonNull LinearLayout llPanDetails, @NonNull LinearLayout llPanValidate,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvDenomination,
      @NonNull NestedScrollView svCmsCashDenial, @NonNull TextView tvFragCmsReason,
      @NonNull TextView tvFragCmsTitle, @NonNull TextView tvNameOnPan) {
    this.rootView = rootView;
    this.btnPanConfirm = btnPanConfirm;
    this.btnPanVerify = btnPanVerify;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.etPanDob = etPanDob;
    this.etPanNo = etPanNo;
    this.icPan = icPan;
    this.llDenominationData = llDenominationData;
    this.llListPan = llListPan;
    this.llPanDetails = llPanDetails;
    this.llPanValidate = llPanValidate;
    this.rootLayout = rootLayout;
    this.rvDenomination = rvDenomination;
    this.svCmsCashDenial = svCmsCashDenial;
    this.tvFragCmsReason = tvFragCmsReason;
    this.tvFragCmsTitle = tvFragCmsTitle;
    this.tvNameOnPan = tvNameOnPan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's XML layout attributes into LayoutParams,
   * and the returned root is detached until the caller adds it.
   */
  @NonNull
  public static FragPanValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPanValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says. The parent still supplies matching layout
    // params, but attaching happens below so this method returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.frag_pan_validation, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragPanValidationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed. If
      // the first four views are found but et_pan_no is not, id is left at R.id.et_pan_no and the
      // message names it; later ids are never checked.
      id = R.id.btn_pan_confirm;
      Button btnPanConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPanConfirm == null) {
        break missingId;
      }

      id = R.id.btn_pan_verify;
      AppCompatButton btnPanVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnPanVerify == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.et_pan_dob;
      TextView etPanDob = ViewBindings.findChildViewById(rootView, id);
      if (etPanDob == null) {
        break missingId;
      }

      id = R.id.et_pan_no;
      AppCompatEditText etPanNo = ViewBindings.findChildViewById(rootView, id);
      if (etPanNo == null) {
        break missingId;
      }

      id = R.id.ic_pan;
      ImageView icPan = ViewBindings.findChildViewById(rootView, id);
      if (icPan == null) {
        break missingId;
      }

      id = R.id.ll_denomination_data;
      LinearLayout llDenominationData = ViewBindings.findChildViewById(rootView, id);
      if (llDenominationData == null) {
        break missingId;
      }

      id = R.id.ll_list_pan;
      LinearLayout llListPan = ViewBindings.findChildViewById(rootView, id);
      if (llListPan == null) {
        break missingId;
      }

      id = R.id.ll_pan_details;
      LinearLayout llPanDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPanDetails == null) {
        break missingId;
      }

      id = R.id.ll_panValidate;
      LinearLayout llPanValidate = ViewBindings.findChildViewById(rootView, id);
      if (llPanValidate == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no lookup. The cast runs before the remaining
      // lookups, so a root that is not a RelativeLayout throws ClassCastException even when
      // rv_denomination or a later id is also absent.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_denomination;
      RecyclerView rvDenomination = ViewBindings.findChildViewById(rootView, id);
      if (rvDenomination == null) {
        break missingId;
      }

      id = R.id.sv_cms_cash_denial;
      NestedScrollView svCmsCashDenial = ViewBindings.findChildViewById(rootView, id);
      if (svCmsCashDenial == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_reason;
      TextView tvFragCmsReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsReason == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_on_pan;
      TextView tvNameOnPan = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOnPan == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. rootView is cast again for the rootView
      // field, so getRoot and rootLayout return the same object.
      return new FragPanValidationBinding((RelativeLayout) rootView, btnPanConfirm, btnPanVerify,
          cardInfoAccountTds, etPanDob, etPanNo, icPan, llDenominationData, llListPan, llPanDetails,
          llPanValidate, rootLayout, rvDenomination, svCmsCashDenial, tvFragCmsReason, tvFragCmsTitle,
          tvNameOnPan);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
