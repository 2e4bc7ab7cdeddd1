/*
 * Gives typed, non-null access to the ten child views of the frag_cms_cp_denial_reason layout,
 * whose root is a RelativeLayout. The inflate overloads build the tree and call bind, and bind may
 * also be given a tree inflated elsewhere. bind looks up all ten children by id in a fixed order
 * and calls the private constructor only after every lookup succeeds. The first lookup that fails
 * stops the rest and is reported by name in a NullPointerException.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragCmsCpDenialReasonBinding implements ViewBinding {
  /**
   * The layout's root is a RelativeLayout; the ScrollView field below is one of its descendants,
   * not the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCashdenialConfirm;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final EditText etCdRemarks;

  @NonNull
  public final LinearLayout llReasonDropdown;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final RecyclerView rvCashDenialReason;

  @NonNull
  public final ScrollView svCmsCashDenial;

  @NonNull
  public final TextView tvFragCmsReason;

  @NonNull
  public final TextView tvFragCmsRemarks;

  @NonNull
  public final TextView tvFragCmsTitle;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private FragCmsCpDenialReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCashdenialConfirm, @NonNull CardView cardInfoAccountTds,
      @NonNull EditText etCdRemarks, @NonNull LinearLayout llReasonDropdown,
      @NonNull LinearLayout llRemarks, @NonNull RecyclerView rvCashDenialReason,
      @NonNull ScrollView svCmsCashDenial, @NonNull TextView tvFragCmsReason,
      @NonNull TextView tvFragCmsRemarks, @NonNull TextView tvFragCmsTitle) {
    this.rootView = rootView;
    this.btnCashdenialConfirm = btnCashdenialConfirm;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.etCdRemarks = etCdRemarks;
    this.llReasonDropdown = llReasonDropdown;
    this.llRemarks = llRemarks;
    this.rvCashDenialReason = rvCashDenialReason;
    this.svCmsCashDenial = svCmsCashDenial;
    this.tvFragCmsReason = tvFragCmsReason;
    this.tvFragCmsRemarks = tvFragCmsRemarks;
    this.tvFragCmsTitle = tvFragCmsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCmsCpDenialReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCmsCpDenialReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. Any attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_cms_cp_denial_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCmsCpDenialReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null result breaks out with id naming that view, and only a full pass reaches the return
    // inside the block.
    missingId: {
      id = R.id.btn_cashdenial_confirm;
      Button btnCashdenialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCashdenialConfirm == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.et_cd_remarks;
      EditText etCdRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etCdRemarks == null) {
        break missingId;
      }

      id = R.id.ll_reason_dropdown;
      LinearLayout llReasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llReasonDropdown == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.rv_cash_denial_reason;
      // This class sets no adapter or layout manager on the RecyclerView; it only finds it and
      // checks it for null.
      RecyclerView rvCashDenialReason = ViewBindings.findChildViewById(rootView, id);
      if (rvCashDenialReason == null) {
        break missingId;
      }

      // Found as a descendant of the root rather than as the root itself, so it goes through the
      // same null check as the other views.
      id = R.id.sv_cms_cash_denial;
      ScrollView svCmsCashDenial = ViewBindings.findChildViewById(rootView, id);
      if (svCmsCashDenial == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_reason;
      TextView tvFragCmsReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsReason == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_remarks;
      TextView tvFragCmsRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsRemarks == null) {
        break missingId;
      }

      id = R.id.tv_frag_cms_title;
      TextView tvFragCmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCmsTitle == null) {
        break missingId;
      }

      // Reached only with all ten children non-null. The root is cast to RelativeLayout here, and
      // a different root type throws ClassCastException.
      return new FragCmsCpDenialReasonBinding((RelativeLayout) rootView, btnCashdenialConfirm,
          cardInfoAccountTds, etCdRemarks, llReasonDropdown, llRemarks, rvCashDenialReason,
          svCmsCashDenial, tvFragCmsReason, tvFragCmsRemarks, tvFragCmsTitle);
    }
    // Example: if et_cd_remarks is missing, btn_cashdenial_confirm and card_info_account_tds were
    // found first, id equals R.id.et_cd_remarks, and the message ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
