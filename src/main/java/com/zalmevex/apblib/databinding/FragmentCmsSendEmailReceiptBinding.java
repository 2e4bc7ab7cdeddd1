/*
 * Binds the views of the fragment_cms_send_email_receipt layout, whose root is a CardView, to
 * typed final fields so callers can use them without repeated lookups. Both inflate methods end in
 * bind, and a caller that already holds an inflated root can call bind directly. bind looks up
 * each child by id in a fixed order and builds the instance only if every one is found; otherwise
 * it throws. The root card is held twice: once as the private root returned by getRoot and once as
 * the public cardInfoAccountTds field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCmsSendEmailReceiptBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final Button btnDialogProceed;

  /**
   * Refers to the same CardView object as rootView, not to a separate child.
   */
  @NonNull
  public final CardView cardInfoAccountTds;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final SecureInputView etEmail;

  @NonNull
  public final ImageView imgAddEmail;

  @NonNull
  public final RecyclerView rvEmailList;

  @NonNull
  public final TypefaceTextView tvDetails;

  private FragmentCmsSendEmailReceiptBinding(@NonNull CardView rootView,
      @NonNull Button btnDialogCancel, @NonNull Button btnDialogProceed,
      @NonNull CardView cardInfoAccountTds, @NonNull TextInputLayout emailLayout,
      @NonNull SecureInputView etEmail, @NonNull ImageView imgAddEmail,
      @NonNull RecyclerView rvEmailList, @NonNull TypefaceTextView tvDetails) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogProceed = btnDialogProceed;
    this.cardInfoAccountTds = cardInfoAccountTds;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.imgAddEmail = imgAddEmail;
    this.rvEmailList = rvEmailList;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmsSendEmailReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmsSendEmailReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_cms_send_email_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsSendEmailReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_proceed;
      Button btnDialogProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogProceed == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a CardView throws
      // ClassCastException here.
      CardView cardInfoAccountTds = (CardView) rootView;

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      SecureInputView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.imgAddEmail;
      ImageView imgAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEmail == null) {
        break missingId;
      }

      id = R.id.rvEmailList;
      RecyclerView rvEmailList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmailList == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TypefaceTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      return new FragmentCmsSendEmailReceiptBinding((CardView) rootView, btnDialogCancel,
          btnDialogProceed, cardInfoAccountTds, emailLayout, etEmail, imgAddEmail, rvEmailList,
          tvDetails);
    }
    // id still holds the value set just before the failed lookup, so only the first absent view in
    // the order above is named; a layout lacking both etEmail and rvEmailList reports only
    // etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
