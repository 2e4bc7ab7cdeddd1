/*
 * Binds the frag_onboard_mobile_verification_old layout, rooted in a LinearLayout, to six typed
 * child views. It follows the same inflate-then-bind path as the other bindings here. Inflation
 * never attaches through the inflater, bind checks the six IDs in a fixed order, and the private
 * constructor runs only when all of them were found.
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

public final class FragOnboardMobileVerificationOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMobileOldSubmit;

  @NonNull
  public final SecureInputView et1CustomerMobile;

  @NonNull
  public final TextInputLayout inputLayoutMobileOldCustomerMobile;

  @NonNull
  public final TextView tv1Required;

  @NonNull
  public final TextView tvFragMobileOldTitle;

  @NonNull
  public final TextView tvMobileOldHeading;

  private FragOnboardMobileVerificationOldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMobileOldSubmit, @NonNull SecureInputView et1CustomerMobile,
      @NonNull TextInputLayout inputLayoutMobileOldCustomerMobile, @NonNull TextView tv1Required,
      @NonNull TextView tvFragMobileOldTitle, @NonNull TextView tvMobileOldHeading) {
    this.rootView = rootView;
    this.btnMobileOldSubmit = btnMobileOldSubmit;
    this.et1CustomerMobile = et1CustomerMobile;
    this.inputLayoutMobileOldCustomerMobile = inputLayoutMobileOldCustomerMobile;
    this.tv1Required = tv1Required;
    this.tvFragMobileOldTitle = tvFragMobileOldTitle;
    this.tvMobileOldHeading = tvMobileOldHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardMobileVerificationOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardMobileVerificationOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root; the
    // parent, if given, supplies layout params only.
    View root = inflater.inflate(R.layout.frag_onboard_mobile_verification_old, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, before any
    // binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardMobileVerificationOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // IDs such as et_1_customer_mobile and tv_frag_mobile_old_title are also looked up by
    // FragOnboardMobileVerificationBinding, but each lookup searches only under the rootView
    // passed in, so the two bindings resolve them against their own hierarchies.
    missingId: {
      id = R.id.btn_mobile_old_submit;
      Button btnMobileOldSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileOldSubmit == null) {
        break missingId;
      }

      id = R.id.et_1_customer_mobile;
      SecureInputView et1CustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (et1CustomerMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile_old_customer_mobile;
      TextInputLayout inputLayoutMobileOldCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileOldCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tv_1_required;
      TextView tv1Required = ViewBindings.findChildViewById(rootView, id);
      if (tv1Required == null) {
        break missingId;
      }

      id = R.id.tv_frag_mobile_old_title;
      TextView tvFragMobileOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragMobileOldTitle == null) {
        break missingId;
      }

      id = R.id.tv_mobile_old_heading;
      TextView tvMobileOldHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileOldHeading == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of another type throws
      // ClassCastException even after all six lookups succeed.
      return new FragOnboardMobileVerificationOldBinding((LinearLayout) rootView, btnMobileOldSubmit,
          et1CustomerMobile, inputLayoutMobileOldCustomerMobile, tv1Required, tvFragMobileOldTitle,
          tvMobileOldHeading);
    }
    // id still holds the last ID attempted, so a missing tv_1_required, for example, produces a
    // message naming tv_1_required rather than any view checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
