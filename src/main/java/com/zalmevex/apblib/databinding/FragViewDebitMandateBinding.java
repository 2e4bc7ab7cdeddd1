/*
 * Holds typed references for a debit-mandate form layout: a RelativeLayout root, a submit button,
 * a card, a title text, a secure account-number input, a TextInputLayout, a RecyclerView and a
 * dropdown view. bind finds the seven children by ID in field order. It returns a holder only when
 * all of them exist, and otherwise it throws an exception naming the first missing ID. The inflate
 * overloads inflate the layout and then hand the root to bind, so every path to a holder passes
 * the same checks.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.DropdownView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragViewDebitMandateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvRequestMandate;

  @NonNull
  public final TextView debitMandateTvFormTitle;

  @NonNull
  public final SecureInputView etAccountNo;

  @NonNull
  public final TextInputLayout inputNumberLayout;

  @NonNull
  public final RecyclerView rvMandates;

  @NonNull
  public final DropdownView spinCompany;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private FragViewDebitMandateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CardView cvRequestMandate, @NonNull TextView debitMandateTvFormTitle,
      @NonNull SecureInputView etAccountNo, @NonNull TextInputLayout inputNumberLayout,
      @NonNull RecyclerView rvMandates, @NonNull DropdownView spinCompany) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvRequestMandate = cvRequestMandate;
    this.debitMandateTvFormTitle = debitMandateTvFormTitle;
    this.etAccountNo = etAccountNo;
    this.inputNumberLayout = inputNumberLayout;
    this.rvMandates = rvMandates;
    this.spinCompany = spinCompany;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragViewDebitMandateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragViewDebitMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here; the separate addView below does the attaching,
    // and it needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.frag_view_debit_mandate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragViewDebitMandateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the child that was not
    // found. For example, a missing rvMandates means the first five lookups succeeded, and
    // spinCompany is never searched for.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvRequestMandate;
      CardView cvRequestMandate = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestMandate == null) {
        break missingId;
      }

      id = R.id.debit_mandate_tv_form_title;
      TextView debitMandateTvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitMandateTvFormTitle == null) {
        break missingId;
      }

      id = R.id.etAccountNo;
      // The found view is assigned to SecureInputView, so a view with this ID of another class
      // throws ClassCastException instead of taking the missing-ID path.
      SecureInputView etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.inputNumberLayout;
      TextInputLayout inputNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberLayout == null) {
        break missingId;
      }

      id = R.id.rvMandates;
      RecyclerView rvMandates = ViewBindings.findChildViewById(rootView, id);
      if (rvMandates == null) {
        break missingId;
      }

      id = R.id.spinCompany;
      DropdownView spinCompany = ViewBindings.findChildViewById(rootView, id);
      if (spinCompany == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass, so a root of a
      // different type fails here with ClassCastException.
      return new FragViewDebitMandateBinding((RelativeLayout) rootView, btnSubmit, cvRequestMandate,
          debitMandateTvFormTitle, etAccountNo, inputNumberLayout, rvMandates, spinCompany);
    }
    // getResourceName expands the stored numeric id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
