/*
 * Binds the views of the frag_bene_confirm_detail layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up fourteen required children in a fixed order and creates the object through
 * the private constructor only when all of them are found. Callers then use getRoot for the
 * top-level LinearLayout and the public fields for its children, and the binding keeps no other
 * state.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Instances come only from bind, either directly or through inflate, so every field refers to a
 * view found in the same tree and none is null.
 */
public final class FragBeneConfirmDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyBeneConfirm;

  @NonNull
  public final Button btnSendmoneyBeneEdit;

  @NonNull
  public final CheckBox cbVerify;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAadharNum;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBeneName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final TextView tvFragSendmoneyBeneConfirmTitle;

  @NonNull
  public final TextView tvIfscCode;

  /**
   * Private; it only stores the views bind has already found and checks nothing itself.
   */
  private FragBeneConfirmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyBeneConfirm, @NonNull Button btnSendmoneyBeneEdit,
      @NonNull CheckBox cbVerify, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAadharNum, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvAddress, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvBankName, @NonNull TextView tvBeneName,
      @NonNull TextView tvBranchName, @NonNull TextView tvContactNum,
      @NonNull TextView tvFragSendmoneyBeneConfirmTitle, @NonNull TextView tvIfscCode) {
    this.rootView = rootView;
    this.btnSendmoneyBeneConfirm = btnSendmoneyBeneConfirm;
    this.btnSendmoneyBeneEdit = btnSendmoneyBeneEdit;
    this.cbVerify = cbVerify;
    this.scrollContainer = scrollContainer;
    this.tvAadharNum = tvAadharNum;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAddress = tvAddress;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvBankName = tvBankName;
    this.tvBeneName = tvBeneName;
    this.tvBranchName = tvBranchName;
    this.tvContactNum = tvContactNum;
    this.tvFragSendmoneyBeneConfirmTitle = tvFragSendmoneyBeneConfirmTitle;
    this.tvIfscCode = tvIfscCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBeneConfirmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBeneConfirmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself, which is what
    // bind needs; when a parent is given, it only supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_bene_confirm_detail, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBeneConfirmDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      // Ids map to fields by camel-casing, so btn_sendmoney_bene_confirm becomes
      // btnSendmoneyBeneConfirm and cb_Verify becomes cbVerify; when several views are missing,
      // the order of these lookups decides which id is reported.
      id = R.id.btn_sendmoney_bene_confirm;
      Button btnSendmoneyBeneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyBeneConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_bene_edit;
      Button btnSendmoneyBeneEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyBeneEdit == null) {
        break missingId;
      }

      id = R.id.cb_Verify;
      CheckBox cbVerify = ViewBindings.findChildViewById(rootView, id);
      if (cbVerify == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tvAadharNum;
      TextView tvAadharNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAadharNum == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBeneName;
      TextView tvBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneName == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvContactNum;
      TextView tvContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNum == null) {
        break missingId;
      }

      id = R.id.tv_frag_sendmoney_bene_confirm_title;
      TextView tvFragSendmoneyBeneConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyBeneConfirmTitle == null) {
        break missingId;
      }

      id = R.id.tvIfscCode;
      TextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscCode == null) {
        break missingId;
      }

      return new FragBeneConfirmDetailBinding((LinearLayout) rootView, btnSendmoneyBeneConfirm,
          btnSendmoneyBeneEdit, cbVerify, scrollContainer, tvAadharNum, tvAccountNumber, tvAddress,
          tvAvailableLimit, tvBankName, tvBeneName, tvBranchName, tvContactNum,
          tvFragSendmoneyBeneConfirmTitle, tvIfscCode);
    }
    // id still holds the last id tried, so a tree missing only tv_available_limit reports a
    // resource name ending in id/tv_available_limit; if the id is not in the resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
