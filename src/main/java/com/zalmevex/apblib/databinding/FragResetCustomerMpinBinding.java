/*
 * Binds the frag_reset_customer_mpin layout to four typed fields: a button, a SecureInputView, a
 * TextInputLayout and a title TextView. Both inflate overloads inflate the layout and pass its
 * root to bind, which looks each view up by id and either builds the binding or throws naming the
 * first id not found, so no field of a built instance is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragResetCustomerMpinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to LinearLayout, so any other root class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetCustomerProceed;

  @NonNull
  public final SecureInputView etResetCustomerMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutResetCustomerMobile;

  @NonNull
  public final TextView tvFragResetCustomerMpinTitle;

  /**
   * Private, reached only from bind once all four lookups have succeeded.
   */
  private FragResetCustomerMpinBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetCustomerProceed, @NonNull SecureInputView etResetCustomerMobileNumber,
      @NonNull TextInputLayout inputLayoutResetCustomerMobile,
      @NonNull TextView tvFragResetCustomerMpinTitle) {
    this.rootView = rootView;
    this.btnResetCustomerProceed = btnResetCustomerProceed;
    this.etResetCustomerMobileNumber = etResetCustomerMobileNumber;
    this.inputLayoutResetCustomerMobile = inputLayoutResetCustomerMobile;
    this.tvFragResetCustomerMpinTitle = tvFragResetCustomerMpinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragResetCustomerMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragResetCustomerMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, reaches bind; addView below
    // attaches it only when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.frag_reset_customer_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragResetCustomerMpinBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a failure it names the missing id.
    int id;
    missingId: {
      id = R.id.btn_reset_customer_proceed;
      Button btnResetCustomerProceed = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnResetCustomerProceed == null) {
        break missingId;
      }

      id = R.id.et_reset_customer_mobile_number;
      // A view with this id that is not a SecureInputView throws ClassCastException at this cast.
      SecureInputView etResetCustomerMobileNumber = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
      if (etResetCustomerMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_reset_customer_mobile;
      TextInputLayout inputLayoutResetCustomerMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutResetCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tv_frag_reset_customer_mpin_title;
      TextView tvFragResetCustomerMpinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragResetCustomerMpinTitle == null) {
        break missingId;
      }

      return new FragResetCustomerMpinBinding((LinearLayout) rootView, btnResetCustomerProceed,
          etResetCustomerMobileNumber, inputLayoutResetCustomerMobile, tvFragResetCustomerMpinTitle);
    }
    // For example, with the title TextView absent, the first three lookups pass, id stays at
    // R.id.tv_frag_reset_customer_mpin_title and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
