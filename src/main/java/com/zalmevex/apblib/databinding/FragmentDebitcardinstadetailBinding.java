/*
 * Gives typed, direct access to twenty-two views of the fragment_debitcardinstadetail layout under
 * a LinearLayoutCompat root. The views are a Button, eleven TextViews, a RelativeLayout, four
 * LinearLayouts, a CheckBox, an EditText, a TextInputLayout, a Spinner and an AppCompatSpinner.
 * Both inflate overloads build the tree and hand it to bind. bind looks up every child by ID in
 * the order of the fields and either builds the binding or throws on the first absent view. Every
 * field is final and non-null once construction succeeds, so the binding never refers to a partly
 * resolved tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDebitcardinstadetailBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayoutCompat, so callers need no cast to use
   * the root as that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardPreviewExpiry;

  /**
   * The only RelativeLayout here. bind assigns the lookup result to this type, so the layout's
   * view must be a RelativeLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout cardPreviewFront;

  @NonNull
  public final TextView cardPreviewName;

  @NonNull
  public final TextView cardPreviewNumber;

  @NonNull
  public final TextView cardPreviewType;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CheckBox checkBoxdebit;

  @NonNull
  public final EditText etLoginCredentialMobile;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final LinearLayout expiryDateLayout;

  /**
   * Declared and looked up as a LinearLayout. The view under frag_cms_relativeLayout_company must
   * therefore be a LinearLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout fragCmsRelativeLayoutCompany;

  @NonNull
  public final TextInputLayout fragCmsTextInputLayoutCompany;

  /**
   * noSpinnew is a plain Spinner and orgSpinnew an AppCompatSpinner. AppCompatSpinner extends
   * Spinner, so code written against Spinner accepts either, while orgSpinnew also keeps its
   * AppCompat type.
   */
  @NonNull
  public final Spinner noSpinnew;

  @NonNull
  public final AppCompatSpinner orgSpinnew;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentAmountHolder;

  @NonNull
  public final LinearLayout paymentAmountLayout;

  @NonNull
  public final TextView tvAvailableLimit;

  @NonNull
  public final TextView tvDialogGstCaptureTitle;

  /**
   * Only bind calls this, and only after all twenty-two lookups returned non-null views, so the
   * NonNull marks on the fields hold.
   */
  private FragmentDebitcardinstadetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnSearch, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull TextView cardPreviewExpiry, @NonNull RelativeLayout cardPreviewFront,
      @NonNull TextView cardPreviewName, @NonNull TextView cardPreviewNumber,
      @NonNull TextView cardPreviewType, @NonNull LinearLayout cardView,
      @NonNull CheckBox checkBoxdebit, @NonNull EditText etLoginCredentialMobile,
      @NonNull TextView expiryDate, @NonNull LinearLayout expiryDateLayout,
      @NonNull LinearLayout fragCmsRelativeLayoutCompany,
      @NonNull TextInputLayout fragCmsTextInputLayoutCompany, @NonNull Spinner noSpinnew,
      @NonNull AppCompatSpinner orgSpinnew, @NonNull TextView paymentAmount,
      @NonNull TextView paymentAmountHolder, @NonNull LinearLayout paymentAmountLayout,
      @NonNull TextView tvAvailableLimit, @NonNull TextView tvDialogGstCaptureTitle) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardPreviewExpiry = cardPreviewExpiry;
    this.cardPreviewFront = cardPreviewFront;
    this.cardPreviewName = cardPreviewName;
    this.cardPreviewNumber = cardPreviewNumber;
    this.cardPreviewType = cardPreviewType;
    this.cardView = cardView;
    this.checkBoxdebit = checkBoxdebit;
    this.etLoginCredentialMobile = etLoginCredentialMobile;
    this.expiryDate = expiryDate;
    this.expiryDateLayout = expiryDateLayout;
    this.fragCmsRelativeLayoutCompany = fragCmsRelativeLayoutCompany;
    this.fragCmsTextInputLayoutCompany = fragCmsTextInputLayoutCompany;
    this.noSpinnew = noSpinnew;
    this.orgSpinnew = orgSpinnew;
    this.paymentAmount = paymentAmount;
    this.paymentAmountHolder = paymentAmountHolder;
    this.paymentAmountLayout = paymentAmountLayout;
    this.tvAvailableLimit = tvAvailableLimit;
    this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebitcardinstadetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebitcardinstadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building the root's LayoutParams. The attach is done by hand
    // below, so the tree always reaches bind the same way.
    View root = inflater.inflate(R.layout.fragment_debitcardinstadetail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The root is added before bind runs, so it
      // stays in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebitcardinstadetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step sets id before its lookup and breaks on null, which skips the return and leaves id
    // naming the failed view. Reaching the return means every view was found.
    missingId: {
      id = R.id.btn_search;
      // findChildViewById is generic, so assigning to Button checks the type. A view with this ID
      // but another class throws ClassCastException here, and the same holds for each later
      // lookup.
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_preview_expiry;
      TextView cardPreviewExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewExpiry == null) {
        break missingId;
      }

      id = R.id.card_preview_front;
      RelativeLayout cardPreviewFront = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewFront == null) {
        break missingId;
      }

      id = R.id.card_preview_name;
      TextView cardPreviewName = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewName == null) {
        break missingId;
      }

      id = R.id.card_preview_number;
      TextView cardPreviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewNumber == null) {
        break missingId;
      }

      id = R.id.card_preview_type;
      TextView cardPreviewType = ViewBindings.findChildViewById(rootView, id);
      if (cardPreviewType == null) {
        break missingId;
      }

      id = R.id.cardView;
      // The search covers all descendants of the root, so views nested inside containers such as
      // this one are found by their own IDs.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBoxdebit;
      CheckBox checkBoxdebit = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxdebit == null) {
        break missingId;
      }

      id = R.id.et_login_credential_mobile;
      EditText etLoginCredentialMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCredentialMobile == null) {
        break missingId;
      }

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.expiry_date_layout;
      LinearLayout expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.frag_cms_relativeLayout_company;
      LinearLayout fragCmsRelativeLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragCmsRelativeLayoutCompany == null) {
        break missingId;
      }

      id = R.id.frag_cms_TextInputLayout_company;
      TextInputLayout fragCmsTextInputLayoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (fragCmsTextInputLayoutCompany == null) {
        break missingId;
      }

      id = R.id.no_spinnew;
      Spinner noSpinnew = ViewBindings.findChildViewById(rootView, id);
      if (noSpinnew == null) {
        break missingId;
      }

      id = R.id.org_spinnew;
      AppCompatSpinner orgSpinnew = ViewBindings.findChildViewById(rootView, id);
      if (orgSpinnew == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_amount_holder;
      TextView paymentAmountHolder = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountHolder == null) {
        break missingId;
      }

      id = R.id.payment_amount_layout;
      LinearLayout paymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.tv_available_limit;
      TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableLimit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_gst_capture_title;
      TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGstCaptureTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new FragmentDebitcardinstadetailBinding((LinearLayoutCompat) rootView, btnSearch,
          cardName, cardNumber, cardPreviewExpiry, cardPreviewFront, cardPreviewName,
          cardPreviewNumber, cardPreviewType, cardView, checkBoxdebit, etLoginCredentialMobile,
          expiryDate, expiryDateLayout, fragCmsRelativeLayoutCompany,
          fragCmsTextInputLayoutCompany, noSpinnew, orgSpinnew, paymentAmount, paymentAmountHolder,
          paymentAmountLayout, tvAvailableLimit, tvDialogGstCaptureTitle);
    }
    // Turns the stored ID into a resource name. With btn_search found and card_name absent, id
    // still holds R.id.card_name and the message ends in package:id/card_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
