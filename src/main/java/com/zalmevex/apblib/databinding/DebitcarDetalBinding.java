/*
 * Holds typed references to the views of the debitcar_detal layout, so callers need no lookups of
 * their own. A caller either inflates the layout through one of the two inflate methods, which
 * both end in bind, or passes an already inflated root straight to bind. bind looks up
 * twenty-eight child views by id in a fixed order. Only when all of them are found does it build
 * the instance through the private constructor; otherwise it throws, naming the first absent id.
 * The fields are final, so the references are fixed once bound, and a view swapped into the tree
 * later is not picked up.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; it has no setters and
 * no mutable state of its own.
 */
public final class DebitcarDetalBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to LinearLayoutCompat, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field below is non-null once bind returns, because bind throws instead of passing
   * a missing view to the constructor; callers can use the fields without null checks.
   */
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatButton btnSearchIfscSelect;

  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final CheckBox checkBoxTnc;

  @NonNull
  public final LinearLayout checkboxLinearLayout;

  @NonNull
  public final TextView checkboxTncText;

  @NonNull
  public final TextView editCta;

  @NonNull
  public final TextInputEditText editTextAlternateNumber;

  @NonNull
  public final AppCompatTextView etBankName;

  @NonNull
  public final LinearLayout faqLinearLayout;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final ImageView ivPension;

  @NonNull
  public final LinearLayoutCompat layBank;

  @NonNull
  public final CardView lvAlternateMobileNumber;

  @NonNull
  public final AppCompatTextView noCount;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final LinearLayoutCompat rlEditAddress;

  @NonNull
  public final LinearLayoutCompat rlEditAddress1;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvAvailableLimit;

  @NonNull
  public final AppCompatTextView tvCostPer;

  @NonNull
  public final AppCompatTextView tvDialogGstCaptureTitle;

  @NonNull
  public final AppCompatTextView tvLabelNomAddress;

  @NonNull
  public final AppCompatTextView tvLabelNomAddress1;

  @NonNull
  public final TextView tvMobileNoError;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNomEditAddress;

  @NonNull
  public final AppCompatTextView tvNomEditTotalPayable;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private DebitcarDetalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatButton btnSearchIfscSelect,
      @NonNull CardView cardInfoAccountTds, @NonNull CheckBox checkBoxTnc,
      @NonNull LinearLayout checkboxLinearLayout, @NonNull TextView checkboxTncText,
      @NonNull TextView editCta, @NonNull TextInputEditText editTextAlternateNumber,
      @NonNull AppCompatTextView etBankName, @NonNull LinearLayout faqLinearLayout,
      @NonNull TextView faqText, @NonNull ImageView ivPension,
      @NonNull LinearLayoutCompat layBank, @NonNull CardView lvAlternateMobileNumber,
      @NonNull AppCompatTextView noCount, @NonNull RadioButton radioMale,
      @NonNull LinearLayoutCompat rlEditAddress, @NonNull LinearLayoutCompat rlEditAddress1,
      @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView tvAvailableLimit,
      @NonNull AppCompatTextView tvCostPer, @NonNull AppCompatTextView tvDialogGstCaptureTitle,
      @NonNull AppCompatTextView tvLabelNomAddress,
      @NonNull AppCompatTextView tvLabelNomAddress1, @NonNull TextView tvMobileNoError,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNomEditAddress,
      @NonNull AppCompatTextView tvNomEditTotalPayable) {
    this.rootView = rootView;
    this.address = address;
    this.btnSearchIfscSelect = btnSearchIfscSelect;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.checkBoxTnc = checkBoxTnc;
    this.checkboxLinearLayout = checkboxLinearLayout;
    this.checkboxTncText = checkboxTncText;
    this.editCta = editCta;
    this.editTextAlternateNumber = editTextAlternateNumber;
    this.etBankName = etBankName;
    this.faqLinearLayout = faqLinearLayout;
    this.faqText = faqText;
    this.ivPension = ivPension;
    this.layBank = layBank;
    this.lvAlternateMobileNumber = lvAlternateMobileNumber;
    this.noCount = noCount;
    this.radioMale = radioMale;
    this.rlEditAddress = rlEditAddress;
    this.rlEditAddress1 = rlEditAddress1;
    this.textInputLayout = textInputLayout;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvCostPer = tvCostPer;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
    this.tvLabelNomAddress = tvLabelNomAddress;
    this.tvLabelNomAddress1 = tvLabelNomAddress1;
    this.tvMobileNoError = tvMobileNoError;
    this.tvName = tvName;
    this.tvNomEditAddress = tvNomEditAddress;
    this.tvNomEditTotalPayable = tvNomEditTotalPayable;
  }

  /**
   * Returns the same root that was passed to bind, typed as LinearLayoutCompat rather than View so
   * callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the new root gets no layout parameters
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static DebitcarDetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitcarDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are generated from it. Attach is
    // false here so the view is not added twice; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.debitcar_detal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout lacking a required id fails the same way
    // whether it is inflated here or bound later.
    return bind(root);
  }

  /**
   * Resolves each required child in the order below and stops at the first one that is absent. The
   * exception therefore names only that first id, even when several are missing.
   */
  @NonNull
  public static DebitcarDetalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block: a break skips the return and goes to the error code, leaving id set to the
    // resource id that was being looked up.
    missingId: {
      // id is assigned before each lookup so that it still names the failing view after a break.
      id = R.id.address;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches, which the check below relies on.
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Example: if the layout has address but lacks btn_search_ifsc_select, control breaks here
      // with id set to that button's id, and none of the later views are looked up.
      id = R.id.btn_search_ifsc_select;
      AppCompatButton btnSearchIfscSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchIfscSelect == null) {
        break missingId;
      }

      id = R.id.card_info_account_tds;
      CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountTds == null) {
        break missingId;
      }

      id = R.id.checkBox_tnc;
      CheckBox checkBoxTnc = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTnc == null) {
        break missingId;
      }

      id = R.id.checkbox_linear_layout;
      LinearLayout checkboxLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLinearLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_tnc_Text;
      TextView checkboxTncText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTncText == null) {
        break missingId;
      }

      id = R.id.editCta;
      TextView editCta = ViewBindings.findChildViewById(rootView, id);
      if (editCta == null) {
        break missingId;
      }

      id = R.id.edit_text_alternate_number;
      TextInputEditText editTextAlternateNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlternateNumber == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      AppCompatTextView etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.faq_linear_layout;
      LinearLayout faqLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLinearLayout == null) {
        break missingId;
      }

      id = R.id.faq_text;
      TextView faqText = ViewBindings.findChildViewById(rootView, id);
      if (faqText == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = ViewBindings.findChildViewById(rootView, id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.lay_bank;
      LinearLayoutCompat layBank = ViewBindings.findChildViewById(rootView, id);
      if (layBank == null) {
        break missingId;
      }

      id = R.id.lv_alternate_mobile_number;
      CardView lvAlternateMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (lvAlternateMobileNumber == null) {
        break missingId;
      }

      id = R.id.no_count;
      AppCompatTextView noCount = ViewBindings.findChildViewById(rootView, id);
      if (noCount == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.rlEditAddress;
      LinearLayoutCompat rlEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAddress == null) {
        break missingId;
      }

      id = R.id.rlEditAddress1;
      LinearLayoutCompat rlEditAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAddress1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      AppCompatTextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tvCostPer;
      AppCompatTextView tvCostPer = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      AppCompatTextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress;
      AppCompatTextView tvLabelNomAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomAddress == null) {
        break missingId;
      }

      id = R.id.tvLabelNomAddress1;
      AppCompatTextView tvLabelNomAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNomAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_error;
      TextView tvMobileNoError = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoError == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNomEditAddress;
      AppCompatTextView tvNomEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNomEditAddress == null) {
        break missingId;
      }

      id = R.id.tvNomEditTotalPayable;
      AppCompatTextView tvNomEditTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvNomEditTotalPayable == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups found a view; the cast assumes the layout's top
      // element is a LinearLayoutCompat.
      return new DebitcarDetalBinding((LinearLayoutCompat) rootView, address, btnSearchIfscSelect,
          cardInfoAccountTds, checkBoxTnc, checkboxLinearLayout, checkboxTncText, editCta,
          editTextAlternateNumber, etBankName, faqLinearLayout, faqText, ivPension, layBank,
          lvAlternateMobileNumber, noCount, radioMale, rlEditAddress, rlEditAddress1, textInputLayout,
          tvAvailableLimit, tvCostPer, tvDialogGstCaptureTitle, tvLabelNomAddress,
          tvLabelNomAddress1, tvMobileNoError, tvName, tvNomEditAddress, tvNomEditTotalPayable);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message. For
    // example, a failure at the tv_name lookup reports the name of R.id.tv_name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type will also catch a
    // missing-view failure from binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
