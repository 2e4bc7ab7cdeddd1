/*
 * Binds the frag_customer_layout layout, a LinearLayout with a proceed button, a SecureInputView
 * for a mobile number and a TextInputLayout, to public final fields. The inflate overloads build
 * the tree, optionally add it to a parent and call bind. bind either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragCustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomerProceed;

  @NonNull
  public final SecureInputView etCustomerMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutCustomerMobile;

  private FragCustomerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCustomerProceed, @NonNull SecureInputView etCustomerMobileNumber,
      @NonNull TextInputLayout inputLayoutCustomerMobile) {
    this.rootView = rootView;
    this.btnCustomerProceed = btnCustomerProceed;
    this.etCustomerMobileNumber = etCustomerMobileNumber;
    this.inputLayoutCustomerMobile = inputLayoutCustomerMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and no container builds its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCustomerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so the throw after the block reports exactly the
    // view that stopped the chain.
    missingId: {
      id = R.id.btn_customer_proceed;
      Button btnCustomerProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerProceed == null) {
        break missingId;
      }

      id = R.id.et_customer_mobile_number;
      SecureInputView etCustomerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_customer_mobile;
      TextInputLayout inputLayoutCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCustomerMobile == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other type throws ClassCastException
      // even when all three children were found.
      return new FragCustomerLayoutBinding((LinearLayout) rootView, btnCustomerProceed,
          etCustomerMobileNumber, inputLayoutCustomerMobile);
    }
    // getResourceName itself throws if id is not a known resource; for a known one it gives a name
    // such as package:id/et_customer_mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
