/*
 * Binds the views of the ifsc_lay layout, whose root is a RelativeLayout, to typed public fields.
 * Callers either inflate the layout, which creates the view tree and hands its root to bind, or
 * call bind on a tree they already have. bind fetches twelve children by id in a fixed order and
 * throws at the first one it cannot find. Only after every lookup succeeds does it call the
 * private constructor, so a holder never has a null field. The fields are final, so a holder stays
 * tied to the one view tree it was bound to.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class IfscLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSearchIfscBack;

  @NonNull
  public final Button btnSearchIfscSelect;

  @NonNull
  public final SecureInputView etBankName;

  @NonNull
  public final SecureInputView etBranchName;

  @NonNull
  public final SecureInputView etCityName;

  @NonNull
  public final SecureInputView etIfscCode;

  @NonNull
  public final TextInputLayout inputLayoutIfscCode;

  @NonNull
  public final TextInputLayout layBank;

  @NonNull
  public final TextInputLayout layBranch;

  @NonNull
  public final TextInputLayout layCity;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailableLimit;

  /**
   * Private, so the all-or-nothing checks in bind are the only way to obtain a holder.
   */
  private IfscLayBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSearchIfscBack,
      @NonNull Button btnSearchIfscSelect, @NonNull SecureInputView etBankName,
      @NonNull SecureInputView etBranchName, @NonNull SecureInputView etCityName,
      @NonNull SecureInputView etIfscCode, @NonNull TextInputLayout inputLayoutIfscCode,
      @NonNull TextInputLayout layBank, @NonNull TextInputLayout layBranch,
      @NonNull TextInputLayout layCity, @NonNull ScrollView scrollContainer,
      @NonNull TextView tvAvailableLimit) {
    this.rootView = rootView;
    this.btnSearchIfscBack = btnSearchIfscBack;
    this.btnSearchIfscSelect = btnSearchIfscSelect;
    this.etBankName = etBankName;
    this.etBranchName = etBranchName;
    this.etCityName = etCityName;
    this.etIfscCode = etIfscCode;
    this.inputLayoutIfscCode = inputLayoutIfscCode;
    this.layBank = layBank;
    this.layBranch = layBranch;
    this.layCity = layCity;
    this.scrollContainer = scrollContainer;
    this.tvAvailableLimit = tvAvailableLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the top view of the bound tree, the one to place on screen; the public fields are
    // its descendants.
    return rootView;
  }

  @NonNull
  public static IfscLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root is inflated without container layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IfscLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false applies the parent's layout params to the root without adding it,
    // so the attach step below runs exactly once. A true attachToParent with a null parent fails
    // at addView with NullPointerException.
    View root = inflater.inflate(R.layout.ifsc_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IfscLayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The lookups run in the order below, and the first null breaks out with id left at that
    // view's id. If et_bank_name is missing, id is R.id.et_bank_name and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_search_ifsc_back;
      // findChildViewById searches the root's descendants and returns the type the variable asks
      // for. A view with this id but of another class fails here with ClassCastException rather
      // than returning null.
      Button btnSearchIfscBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIfscBack == null) {
        break missingId;
      }

      id = R.id.btn_search_ifsc_select;
      Button btnSearchIfscSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIfscSelect == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      SecureInputView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_branch_name;
      SecureInputView etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.et_city_name;
      SecureInputView etCityName = ViewBindings.findChildViewById(rootView, id);
      if (etCityName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      SecureInputView etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.input_layout_ifsc_code;
      // The text-input wrappers are looked up separately from the input views, so each must carry
      // its own id in the layout.
      TextInputLayout inputLayoutIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIfscCode == null) {
        break missingId;
      }

      id = R.id.lay_bank;
      TextInputLayout layBank = ViewBindings.findChildViewById(rootView, id);
      if (layBank == null) {
        break missingId;
      }

      id = R.id.lay_branch;
      TextInputLayout layBranch = ViewBindings.findChildViewById(rootView, id);
      if (layBranch == null) {
        break missingId;
      }

      id = R.id.lay_city;
      TextInputLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree with a different root class throws
      // ClassCastException here.
      return new IfscLayBinding((RelativeLayout) rootView, btnSearchIfscBack, btnSearchIfscSelect,
          etBankName, etBranchName, etCityName, etIfscCode, inputLayoutIfscCode, layBank, layBranch,
          layCity, scrollContainer, tvAvailableLimit);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // "<package>:id/et_bank_name", not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
