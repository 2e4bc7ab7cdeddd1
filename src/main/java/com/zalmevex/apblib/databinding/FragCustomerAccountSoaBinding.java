/*
 * Holds typed references to the views of the frag_customer_account_soa layout: a proceed button, a
 * card, three SecureInputView entries each with a TextInputLayout, a SpinnerView and a title text.
 * The inflate methods build the view tree and pass its root to bind. bind looks up every required
 * child by id and throws a NullPointerException naming the first one it cannot find. Callers read
 * the public fields once inflate or bind returns, and getRoot gives the LinearLayout that holds
 * them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, so every field is set once and is non-null when a caller sees it.
 */
public final class FragCustomerAccountSoaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomerSoaProceed;

  @NonNull
  public final CardView cardInfoAccountSoa;

  /**
   * The email, from-date and to-date entries are SecureInputView fields, each paired below with a
   * TextInputLayout of the matching id.
   */
  @NonNull
  public final SecureInputView etCustomerSoaEmail;

  @NonNull
  public final SecureInputView etCustomerSoaFromDate;

  @NonNull
  public final SecureInputView etCustomerSoaToDate;

  @NonNull
  public final TextInputLayout inputLayoutCustomerSoaEmail;

  @NonNull
  public final TextInputLayout inputLayoutCustomerSoaFromDate;

  @NonNull
  public final TextInputLayout inputLayoutCustomerSoaToDate;

  @NonNull
  public final SpinnerView spinnerCustomerSoaAction;

  @NonNull
  public final TextView tvFragCustomerSoaTitle;

  private FragCustomerAccountSoaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomerSoaProceed, @NonNull CardView cardInfoAccountSoa,
      @NonNull SecureInputView etCustomerSoaEmail, @NonNull SecureInputView etCustomerSoaFromDate,
      @NonNull SecureInputView etCustomerSoaToDate,
      @NonNull TextInputLayout inputLayoutCustomerSoaEmail,
      @NonNull TextInputLayout inputLayoutCustomerSoaFromDate,
      @NonNull TextInputLayout inputLayoutCustomerSoaToDate,
      @NonNull SpinnerView spinnerCustomerSoaAction, @NonNull TextView tvFragCustomerSoaTitle) {
    this.rootView = rootView;
    this.btnCustomerSoaProceed = btnCustomerSoaProceed;
    this.cardInfoAccountSoa = cardInfoAccountSoa;
    this.etCustomerSoaEmail = etCustomerSoaEmail;
    this.etCustomerSoaFromDate = etCustomerSoaFromDate;
    this.etCustomerSoaToDate = etCustomerSoaToDate;
    this.inputLayoutCustomerSoaEmail = inputLayoutCustomerSoaEmail;
    this.inputLayoutCustomerSoaFromDate = inputLayoutCustomerSoaFromDate;
    this.inputLayoutCustomerSoaToDate = inputLayoutCustomerSoaToDate;
    this.spinnerCustomerSoaAction = spinnerCustomerSoaAction;
    this.tvFragCustomerSoaTitle = tvFragCustomerSoaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerAccountSoaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and no container builds its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerAccountSoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; a given parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.frag_customer_account_soa, parent, false);
    // Attaching happens here after inflation instead; with attachToParent true the parent must be
    // non-null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerAccountSoaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both the button and the
      // card were absent, only the button's id would be reported.
      id = R.id.btn_customer_soa_proceed;
      Button btnCustomerSoaProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerSoaProceed == null) {
        break missingId;
      }

      id = R.id.card_info_account_soa;
      CardView cardInfoAccountSoa = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoAccountSoa == null) {
        break missingId;
      }

      id = R.id.et_customer_soa_email;
      SecureInputView etCustomerSoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerSoaEmail == null) {
        break missingId;
      }

      id = R.id.et_customer_soa_from_date;
      SecureInputView etCustomerSoaFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerSoaFromDate == null) {
        break missingId;
      }

      id = R.id.et_customer_soa_to_date;
      SecureInputView etCustomerSoaToDate = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerSoaToDate == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_soa_email;
      TextInputLayout inputLayoutCustomerSoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustomerSoaEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_soa_from_date;
      TextInputLayout inputLayoutCustomerSoaFromDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustomerSoaFromDate == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_soa_to_date;
      TextInputLayout inputLayoutCustomerSoaToDate = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustomerSoaToDate == null) {
        break missingId;
      }

      id = R.id.spinner_customer_soa_action;
      SpinnerView spinnerCustomerSoaAction = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustomerSoaAction == null) {
        break missingId;
      }

      id = R.id.tv_frag_customer_soa_title;
      TextView tvFragCustomerSoaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragCustomerSoaTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragCustomerAccountSoaBinding((LinearLayout) rootView, btnCustomerSoaProceed,
          cardInfoAccountSoa, etCustomerSoaEmail, etCustomerSoaFromDate, etCustomerSoaToDate,
          inputLayoutCustomerSoaEmail, inputLayoutCustomerSoaFromDate, inputLayoutCustomerSoaToDate,
          spinnerCustomerSoaAction, tvFragCustomerSoaTitle);
    }
    // Turns the numeric id into its full resource name, of the form
    // package:id/card_info_account_soa, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
