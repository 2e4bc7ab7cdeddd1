/*
 * Binds the views of layout frag_pmjjby_otp_gen_ver to typed final fields, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout, which then calls bind,
 * or pass an already inflated tree straight to bind. bind looks up nine child views in a fixed
 * order. It builds the instance only when every one is found, and otherwise throws an exception
 * naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProportionalImageView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragPmjjbyOtpGenVerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewParent;

  @NonNull
  public final AppCompatCheckBox cbShareDetails;

  /**
   * Looked up by R.id.et_customer_mobile; as with ilCustomerMobileNo and llPmjjbyBannerContainer,
   * the field name is a camel-case form of a snake_case layout id, so search the layout by the id
   * rather than the field name.
   */
  @NonNull
  public final SecureInputView etCustomerMobile;

  @NonNull
  public final TextInputLayout ilCustomerMobileNo;

  @NonNull
  public final ProportionalImageView ivInsuranceBanner;

  @NonNull
  public final LinearLayout llPmjjbyBannerContainer;

  @NonNull
  public final TextView tvConsentDescription;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSaleBrochure;

  private FragPmjjbyOtpGenVerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewParent, @NonNull AppCompatCheckBox cbShareDetails,
      @NonNull SecureInputView etCustomerMobile, @NonNull TextInputLayout ilCustomerMobileNo,
      @NonNull ProportionalImageView ivInsuranceBanner,
      @NonNull LinearLayout llPmjjbyBannerContainer, @NonNull TextView tvConsentDescription,
      @NonNull TextView tvGetCode, @NonNull TextView tvSaleBrochure) {
    this.rootView = rootView;
    this.cardViewParent = cardViewParent;
    this.cbShareDetails = cbShareDetails;
    this.etCustomerMobile = etCustomerMobile;
    this.ilCustomerMobileNo = ilCustomerMobileNo;
    this.ivInsuranceBanner = ivInsuranceBanner;
    this.llPmjjbyBannerContainer = llPmjjbyBannerContainer;
    this.tvConsentDescription = tvConsentDescription;
    this.tvGetCode = tvGetCode;
    this.tvSaleBrochure = tvSaleBrochure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPmjjbyOtpGenVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPmjjbyOtpGenVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the returned
    // binding wraps the layout's own root rather than the parent; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.frag_pmjjby_otp_gen_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPmjjbyOtpGenVerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Lookups run in this order, so when several views are absent the error names the first one:
    // if both cbShareDetails and tvGetCode are missing, id still holds R.id.cbShareDetails at the
    // break.
    missingId: {
      id = R.id.cardViewParent;
      CardView cardViewParent = ViewBindings.findChildViewById(rootView, id);
      if (cardViewParent == null) {
        break missingId;
      }

      id = R.id.cbShareDetails;
      AppCompatCheckBox cbShareDetails = ViewBindings.findChildViewById(rootView, id);
      if (cbShareDetails == null) {
        break missingId;
      }

      id = R.id.et_customer_mobile;
      SecureInputView etCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCustomerMobile == null) {
        break missingId;
      }

      id = R.id.il_customer_mobile_no;
      TextInputLayout ilCustomerMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (ilCustomerMobileNo == null) {
        break missingId;
      }

      id = R.id.ivInsuranceBanner;
      ProportionalImageView ivInsuranceBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceBanner == null) {
        break missingId;
      }

      id = R.id.ll_pmjjby_banner_container;
      LinearLayout llPmjjbyBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPmjjbyBannerContainer == null) {
        break missingId;
      }

      id = R.id.tvConsentDescription;
      TextView tvConsentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentDescription == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSaleBrochure;
      TextView tvSaleBrochure = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleBrochure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout, even when
      // all children were found.
      return new FragPmjjbyOtpGenVerBinding((RelativeLayout) rootView, cardViewParent,
          cbShareDetails, etCustomerMobile, ilCustomerMobileNo, ivInsuranceBanner,
          llPmjjbyBannerContainer, tvConsentDescription, tvGetCode, tvSaleBrochure);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/cbShareDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
