/*
 * Binds the fragment_aadhar_details layout, holding a LinearLayout root plus a button, an image, a
 * RelativeLayout and eight TextViews as typed fields. Callers either inflate through this class or
 * pass an existing tree to bind, and both paths end in bind, which checks eleven children in a
 * fixed order. Only a full set produces an instance, so every public field is non-null and, being
 * final, stays fixed. The first absent id aborts with a NullPointerException that carries its
 * resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentAadharDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKycFragImageOk;

  @NonNull
  public final ImageView ivAadharImageKyc;

  @NonNull
  public final RelativeLayout rrImageFront;

  @NonNull
  public final TextView tvDobKycDetails;

  @NonNull
  public final TextView tvDobKycTitle;

  @NonNull
  public final TextView tvFragAadharHeadlineKyc;

  @NonNull
  public final TextView tvFragTitleKyc;

  @NonNull
  public final TextView tvFullNameAadharTitle;

  @NonNull
  public final TextView tvFullNameDetail;

  @NonNull
  public final TextView tvPinCodeKycTitle;

  @NonNull
  public final TextView tvPinCodeTitleKycDetails;

  /**
   * Private, so bind is the only way in, and each argument has already passed its null check.
   */
  private FragmentAadharDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnKycFragImageOk, @NonNull ImageView ivAadharImageKyc,
      @NonNull RelativeLayout rrImageFront, @NonNull TextView tvDobKycDetails,
      @NonNull TextView tvDobKycTitle, @NonNull TextView tvFragAadharHeadlineKyc,
      @NonNull TextView tvFragTitleKyc, @NonNull TextView tvFullNameAadharTitle,
      @NonNull TextView tvFullNameDetail, @NonNull TextView tvPinCodeKycTitle,
      @NonNull TextView tvPinCodeTitleKycDetails) {
    this.rootView = rootView;
    this.btnKycFragImageOk = btnKycFragImageOk;
    this.ivAadharImageKyc = ivAadharImageKyc;
    this.rrImageFront = rrImageFront;
    this.tvDobKycDetails = tvDobKycDetails;
    this.tvDobKycTitle = tvDobKycTitle;
    this.tvFragAadharHeadlineKyc = tvFragAadharHeadlineKyc;
    this.tvFragTitleKyc = tvFragTitleKyc;
    this.tvFullNameAadharTitle = tvFullNameAadharTitle;
    this.tvFullNameDetail = tvFullNameDetail;
    this.tvPinCodeKycTitle = tvPinCodeKycTitle;
    this.tvPinCodeTitleKycDetails = tvPinCodeTitleKycDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout rather than View, so callers can use it as that class without casting.
    return rootView;
  }

  @NonNull
  public static FragmentAadharDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller must add the result to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAadharDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes can be resolved against it. Attaching
    // is left to the addView call below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_aadhar_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAadharDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so a layout lacking several views
      // reports only the earliest. For example, if both the button and the image are missing, the
      // message names btn_kyc_frag_image_Ok.
      id = R.id.btn_kyc_frag_image_Ok;
      Button btnKycFragImageOk = ViewBindings.findChildViewById(rootView, id);
      if (btnKycFragImageOk == null) {
        break missingId;
      }

      id = R.id.iv_aadharImage_Kyc;
      ImageView ivAadharImageKyc = ViewBindings.findChildViewById(rootView, id);
      if (ivAadharImageKyc == null) {
        break missingId;
      }

      id = R.id.rr_image_front;
      RelativeLayout rrImageFront = ViewBindings.findChildViewById(rootView, id);
      if (rrImageFront == null) {
        break missingId;
      }

      id = R.id.tv_Dob_kyc_Details;
      TextView tvDobKycDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDobKycDetails == null) {
        break missingId;
      }

      id = R.id.tv_Dob_Kyc_Title;
      TextView tvDobKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDobKycTitle == null) {
        break missingId;
      }

      id = R.id.tv_frag__aadhar_headline_kyc;
      TextView tvFragAadharHeadlineKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvFragAadharHeadlineKyc == null) {
        break missingId;
      }

      id = R.id.tv_frag_title_kyc;
      TextView tvFragTitleKyc = ViewBindings.findChildViewById(rootView, id);
      if (tvFragTitleKyc == null) {
        break missingId;
      }

      // Lookups search every view below rootView, so these TextViews need not be direct children
      // of the LinearLayout.
      id = R.id.tv_FullName_Aadhar_Title;
      TextView tvFullNameAadharTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameAadharTitle == null) {
        break missingId;
      }

      id = R.id.tv_Full_name_Detail;
      TextView tvFullNameDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_PinCode_Kyc_Title;
      TextView tvPinCodeKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCodeKycTitle == null) {
        break missingId;
      }

      id = R.id.tv_PinCode_Title_Kyc_Details;
      TextView tvPinCodeTitleKycDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCodeTitleKycDetails == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentAadharDetailsBinding((LinearLayout) rootView, btnKycFragImageOk,
          ivAadharImageKyc, rrImageFront, tvDobKycDetails, tvDobKycTitle, tvFragAadharHeadlineKyc,
          tvFragTitleKyc, tvFullNameAadharTitle, tvFullNameDetail, tvPinCodeKycTitle,
          tvPinCodeTitleKycDetails);
    }
    // id still holds the last value assigned before the break, which is the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
