/*
 * Holds the views of the frag_add_beneficiary2 layout under a LinearLayout root: back and next
 * buttons, five SecureInputView fields each paired by name with a TextInputLayout, a ListView, a
 * ScrollView and three text views. inflate creates the tree and passes its root to bind. bind
 * resolves seventeen child IDs in a fixed order and returns an instance only when every one is
 * present. The instance holds references only, so data such as the ListView's adapter or the
 * fields' text is set and read through those views by callers.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAddBeneficiary2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendmoneyAddBene2Back;

  @NonNull
  public final Button btnSendmoneyAddBene2Next;

  @NonNull
  public final SecureInputView etAddBeneficiaryAccountConfirmNum;

  @NonNull
  public final SecureInputView etAddBeneficiaryAccountNum;

  @NonNull
  public final SecureInputView etBankName;

  @NonNull
  public final SecureInputView etBeneficiaryBranchName;

  @NonNull
  public final SecureInputView etIfscCode;

  @NonNull
  public final TextInputLayout inputLayoutAddBeneAccountConfirmNum;

  @NonNull
  public final TextInputLayout inputLayoutAddBeneAccountNum;

  @NonNull
  public final TextInputLayout inputLayoutBeneBankName;

  @NonNull
  public final TextInputLayout inputLayoutBeneBranchName;

  @NonNull
  public final TextInputLayout inputLayoutBeneIfscCode;

  /**
   * bind only locates the ListView and sets no adapter, so populating it is left to the code that
   * holds this binding.
   */
  @NonNull
  public final ListView listBankData;

  /**
   * A child ScrollView found by ID; the root itself is the LinearLayout held in rootView.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvFragSendmoneyAddBeneficiary;

  /**
   * Its ID, R.id.tvSearchIfsc, is camel case unlike the other IDs, so renaming it in the layout
   * means changing the lookup in bind to match.
   */
  @NonNull
  public final TextView tvSearchIfsc;

  /**
   * Private, so instances only come from bind, which passes each view after its null check. The
   * parameters run in the same order as the lookups.
   */
  private FragAddBeneficiary2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendmoneyAddBene2Back, @NonNull Button btnSendmoneyAddBene2Next,
      @NonNull SecureInputView etAddBeneficiaryAccountConfirmNum,
      @NonNull SecureInputView etAddBeneficiaryAccountNum, @NonNull SecureInputView etBankName,
      @NonNull SecureInputView etBeneficiaryBranchName, @NonNull SecureInputView etIfscCode,
      @NonNull TextInputLayout inputLayoutAddBeneAccountConfirmNum,
      @NonNull TextInputLayout inputLayoutAddBeneAccountNum,
      @NonNull TextInputLayout inputLayoutBeneBankName,
      @NonNull TextInputLayout inputLayoutBeneBranchName,
      @NonNull TextInputLayout inputLayoutBeneIfscCode, @NonNull ListView listBankData,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvAvailableLimit,
      @NonNull TextView tvFragSendmoneyAddBeneficiary, @NonNull TextView tvSearchIfsc) {
    this.rootView = rootView;
    this.btnSendmoneyAddBene2Back = btnSendmoneyAddBene2Back;
    this.btnSendmoneyAddBene2Next = btnSendmoneyAddBene2Next;
    this.etAddBeneficiaryAccountConfirmNum = etAddBeneficiaryAccountConfirmNum;
    this.etAddBeneficiaryAccountNum = etAddBeneficiaryAccountNum;
    this.etBankName = etBankName;
    this.etBeneficiaryBranchName = etBeneficiaryBranchName;
    this.etIfscCode = etIfscCode;
    this.inputLayoutAddBeneAccountConfirmNum = inputLayoutAddBeneAccountConfirmNum;
    this.inputLayoutAddBeneAccountNum = inputLayoutAddBeneAccountNum;
    this.inputLayoutBeneBankName = inputLayoutBeneBankName;
    this.inputLayoutBeneBranchName = inputLayoutBeneBranchName;
    this.inputLayoutBeneIfscCode = inputLayoutBeneIfscCode;
    this.listBankData = listBankData;
    this.scrollContainer = scrollContainer;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvFragSendmoneyAddBeneficiary = tvFragSendmoneyAddBeneficiary;
    this.tvSearchIfsc = tvSearchIfsc;
  }

  /**
   * Returns the same LinearLayout given to the constructor, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddBeneficiary2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates the root without a parent's layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBeneficiary2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here and done by addView below instead. With attachToParent true,
    // the parent must be non-null or that call throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_add_beneficiary2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the checks in bind also cover freshly inflated trees.
    return bind(root);
  }

  @NonNull
  public static FragAddBeneficiary2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // Example trace: if every lookup through input_layout_bene_ifsc_code succeeds but
    // list_bank_data is absent, the break leaves id at R.id.list_bank_data. The last four lookups
    // never run, and the exception message names list_bank_data.
    missingId: {
      id = R.id.btn_sendmoney_add_bene2_back;
      Button btnSendmoneyAddBene2Back = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyAddBene2Back == null) {
        break missingId;
      }

      id = R.id.btn_sendmoney_add_bene2_next;
      Button btnSendmoneyAddBene2Next = ViewBindings.findChildViewById(rootView, id);
      if (btnSendmoneyAddBene2Next == null) {
        break missingId;
      }

      id = R.id.et_add_beneficiary_account_confirm_num;
      // The view under this ID must be a SecureInputView; a view of another type fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      SecureInputView etAddBeneficiaryAccountConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (etAddBeneficiaryAccountConfirmNum == null) {
        break missingId;
      }

      id = R.id.et_add_beneficiary_account_num;
      SecureInputView etAddBeneficiaryAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etAddBeneficiaryAccountNum == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      SecureInputView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_beneficiary_branch_name;
      SecureInputView etBeneficiaryBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBeneficiaryBranchName == null) {
        break missingId;
      }

      id = R.id.et_ifsc_code;
      SecureInputView etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = R.id.input_layout_add_bene_account_confirm_num;
      // The five TextInputLayout lookups are separate from the SecureInputView ones above, so a
      // layout change has to keep both IDs of each pair for bind to succeed.
      TextInputLayout inputLayoutAddBeneAccountConfirmNum = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddBeneAccountConfirmNum == null) {
        break missingId;
      }

      id = R.id.input_layout_add_bene_account_num;
      TextInputLayout inputLayoutAddBeneAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddBeneAccountNum == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_bank_name;
      TextInputLayout inputLayoutBeneBankName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBeneBankName == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_branch_name;
      TextInputLayout inputLayoutBeneBranchName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBeneBranchName == null) {
        break missingId;
      }

      id = R.id.input_layout_bene_ifsc_code;
      TextInputLayout inputLayoutBeneIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBeneIfscCode == null) {
        break missingId;
      }

      id = R.id.list_bank_data;
      ListView listBankData = ViewBindings.findChildViewById(rootView, id);
      if (listBankData == null) {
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

      id = R.id.tv_frag_sendmoney_add_beneficiary;
      TextView tvFragSendmoneyAddBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSendmoneyAddBeneficiary == null) {
        break missingId;
      }

      id = R.id.tvSearchIfsc;
      TextView tvSearchIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchIfsc == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the layout's root to
      // be a LinearLayout, otherwise ClassCastException is thrown.
      return new FragAddBeneficiary2Binding((LinearLayout) rootView, btnSendmoneyAddBene2Back,
          btnSendmoneyAddBene2Next, etAddBeneficiaryAccountConfirmNum, etAddBeneficiaryAccountNum,
          etBankName, etBeneficiaryBranchName, etIfscCode, inputLayoutAddBeneAccountConfirmNum,
          inputLayoutAddBeneAccountNum, inputLayoutBeneBankName, inputLayoutBeneBranchName,
          inputLayoutBeneIfscCode, listBankData, scrollContainer, tvAvailableLimit,
          tvFragSendmoneyAddBeneficiary, tvSearchIfsc);
    }
    // The lookup ID is turned into its resource name, such as <package>:id/et_ifsc_code, so the
    // NullPointerException message identifies the absent view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
