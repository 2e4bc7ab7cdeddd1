/*
 * Wraps an inflated frag_my_info_certificate layout and exposes its root RelativeLayout and twenty
 * child views as final fields, so callers reach each view without doing their own lookups. Both
 * inflate overloads end in bind, which resolves every child by resource id in a fixed order and
 * builds an instance only when all of them are found. If any lookup comes back null, bind stops at
 * that view and throws a NullPointerException naming its resource, so a returned binding never
 * holds a null field. An instance only holds references; the views stay part of the hierarchy they
 * were inflated into.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets generic code fetch the root through getRoot without knowing this
 * layout's child types.
 */
public final class FragMyInfoCertificateBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the given root to that type; getRoot is
   * the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor from a lookup that bind has already checked
   * for null, so callers can use them without null checks.
   */
  @NonNull
  public final Button btnInfoCertificateClose;

  @NonNull
  public final Button btnInfoCertificateSubmit;

  @NonNull
  public final Button btnInfoCertificateTrainingSubmit;

  @NonNull
  public final Button btnInfoCertificateTrainingView;

  @NonNull
  public final Button btnInfoCertificateView;

  @NonNull
  public final CardView cardMyInfoCertificate;

  @NonNull
  public final CardView cardMyInfoTrainingCertificate;

  @NonNull
  public final SecureInputView etInfoCertificateEmail;

  @NonNull
  public final SecureInputView etInfoCertificateTrainingEmail;

  @NonNull
  public final FrameLayout frameInfoCertificateImage;

  @NonNull
  public final ImageView imgInfoCertificateCertificate;

  @NonNull
  public final TextInputLayout inputLayoutInfoCertificateEmail;

  @NonNull
  public final TextInputLayout inputLayoutInfoCertificateTrainingEmail;

  @NonNull
  public final RelativeLayout layoutViewEmailTrainingCertificate;

  @NonNull
  public final LinearLayout llFragInfoCompleteTraining;

  @NonNull
  public final LinearLayout llInfoCertificateTrainingHeader;

  @NonNull
  public final TextView tvFragMyinfoCompleteTraining;

  @NonNull
  public final TextView tvInfoCertificateHeader;

  @NonNull
  public final TextView tvInfoCertificateHeaderTraining;

  @NonNull
  public final TextView tvInfoCertificateHeading;

  /**
   * Private so that instances only come from bind, which has already found every argument; the
   * constructor itself checks nothing and just stores the references.
   */
  private FragMyInfoCertificateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInfoCertificateClose, @NonNull Button btnInfoCertificateSubmit,
      @NonNull Button btnInfoCertificateTrainingSubmit,
      @NonNull Button btnInfoCertificateTrainingView, @NonNull Button btnInfoCertificateView,
      @NonNull CardView cardMyInfoCertificate, @NonNull CardView cardMyInfoTrainingCertificate,
      @NonNull SecureInputView etInfoCertificateEmail,
      @NonNull SecureInputView etInfoCertificateTrainingEmail,
      @NonNull FrameLayout frameInfoCertificateImage,
      @NonNull ImageView imgInfoCertificateCertificate,
      @NonNull TextInputLayout inputLayoutInfoCertificateEmail,
      @NonNull TextInputLayout inputLayoutInfoCertificateTrainingEmail,
      @NonNull RelativeLayout layoutViewEmailTrainingCertificate,
      @NonNull LinearLayout llFragInfoCompleteTraining,
      @NonNull LinearLayout llInfoCertificateTrainingHeader,
      @NonNull TextView tvFragMyinfoCompleteTraining, @NonNull TextView tvInfoCertificateHeader,
      @NonNull TextView tvInfoCertificateHeaderTraining,
      @NonNull TextView tvInfoCertificateHeading) {
    this.rootView = rootView;
    this.btnInfoCertificateClose = btnInfoCertificateClose;
    this.btnInfoCertificateSubmit = btnInfoCertificateSubmit;
    this.btnInfoCertificateTrainingSubmit = btnInfoCertificateTrainingSubmit;
    this.btnInfoCertificateTrainingView = btnInfoCertificateTrainingView;
    this.btnInfoCertificateView = btnInfoCertificateView;
    this.cardMyInfoCertificate = cardMyInfoCertificate;
    this.cardMyInfoTrainingCertificate = cardMyInfoTrainingCertificate;
    this.etInfoCertificateEmail = etInfoCertificateEmail;
    this.etInfoCertificateTrainingEmail = etInfoCertificateTrainingEmail;
    this.frameInfoCertificateImage = frameInfoCertificateImage;
    this.imgInfoCertificateCertificate = imgInfoCertificateCertificate;
    this.inputLayoutInfoCertificateEmail = inputLayoutInfoCertificateEmail;
    this.inputLayoutInfoCertificateTrainingEmail = inputLayoutInfoCertificateTrainingEmail;
    this.layoutViewEmailTrainingCertificate = layoutViewEmailTrainingCertificate;
    this.llFragInfoCompleteTraining = llFragInfoCompleteTraining;
    this.llInfoCertificateTrainingHeader = llInfoCertificateTrainingHeader;
    this.tvFragMyinfoCompleteTraining = tvFragMyinfoCompleteTraining;
    this.tvInfoCertificateHeader = tvInfoCertificateHeader;
    this.tvInfoCertificateHeaderTraining = tvInfoCertificateHeaderTraining;
    this.tvInfoCertificateHeading = tvInfoCertificateHeading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, typed as RelativeLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragMyInfoCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyInfoCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching inside inflate would make it return the parent rather than the layout root, and
    // bind needs the layout root for its lookups and cast.
    View root = inflater.inflate(R.layout.frag_my_info_certificate, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyInfoCertificateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope after
    // the break.
    int id;
    // The labeled block gives failed lookups a single exit: each null check breaks out to the
    // throw below, and only passing all twenty checks reaches the return.
    missingId: {
      // Each step sets id before its lookup, so on failure id names exactly this view.
      id = R.id.btn_info_certificate_close;
      // The result is cast to the variable's declared type, so a view that has this id but a
      // different class fails with a ClassCastException rather than a null.
      Button btnInfoCertificateClose = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCertificateClose == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_submit;
      Button btnInfoCertificateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCertificateSubmit == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_training_submit;
      Button btnInfoCertificateTrainingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCertificateTrainingSubmit == null) {
        break missingId;
      }

      id = R.id.btn_info_certificate_training_view;
      Button btnInfoCertificateTrainingView = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCertificateTrainingView == null) {
        break missingId;
      }

      // Checks run in this order, so only the first missing view is reported: with both
      // btn_info_certificate_close and tv_info_certificate_heading absent, the message names the
      // close button.
      id = R.id.btn_info_certificate_view;
      Button btnInfoCertificateView = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoCertificateView == null) {
        break missingId;
      }

      id = R.id.card_my_info_certificate;
      CardView cardMyInfoCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInfoCertificate == null) {
        break missingId;
      }

      id = R.id.card_my_info_training_certificate;
      CardView cardMyInfoTrainingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (cardMyInfoTrainingCertificate == null) {
        break missingId;
      }

      id = R.id.et_info_certificate_email;
      SecureInputView etInfoCertificateEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInfoCertificateEmail == null) {
        break missingId;
      }

      id = R.id.et_info_certificate_training_email;
      SecureInputView etInfoCertificateTrainingEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.frame_info_certificate_image;
      FrameLayout frameInfoCertificateImage = ViewBindings.findChildViewById(rootView, id);
      if (frameInfoCertificateImage == null) {
        break missingId;
      }

      id = R.id.img_info_certificate_certificate;
      ImageView imgInfoCertificateCertificate = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoCertificateCertificate == null) {
        break missingId;
      }

      id = R.id.input_layout_info_certificate_email;
      TextInputLayout inputLayoutInfoCertificateEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInfoCertificateEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_info_certificate_training_email;
      TextInputLayout inputLayoutInfoCertificateTrainingEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutInfoCertificateTrainingEmail == null) {
        break missingId;
      }

      id = R.id.layout_view_email_training_certificate;
      RelativeLayout layoutViewEmailTrainingCertificate = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewEmailTrainingCertificate == null) {
        break missingId;
      }

      id = R.id.ll_frag_info_complete_training;
      LinearLayout llFragInfoCompleteTraining = ViewBindings.findChildViewById(rootView, id);
      if (llFragInfoCompleteTraining == null) {
        break missingId;
      }

      id = R.id.ll_info_certificate_training_header;
      LinearLayout llInfoCertificateTrainingHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoCertificateTrainingHeader == null) {
        break missingId;
      }

      id = R.id.tv_frag_myinfo_complete_training;
      TextView tvFragMyinfoCompleteTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvFragMyinfoCompleteTraining == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_header;
      TextView tvInfoCertificateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCertificateHeader == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_header_training;
      TextView tvInfoCertificateHeaderTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCertificateHeaderTraining == null) {
        break missingId;
      }

      id = R.id.tv_info_certificate_heading;
      TextView tvInfoCertificateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoCertificateHeading == null) {
        break missingId;
      }

      // The root cast happens only after all child lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new FragMyInfoCertificateBinding((RelativeLayout) rootView, btnInfoCertificateClose,
          btnInfoCertificateSubmit, btnInfoCertificateTrainingSubmit, btnInfoCertificateTrainingView,
          btnInfoCertificateView, cardMyInfoCertificate, cardMyInfoTrainingCertificate,
          etInfoCertificateEmail, etInfoCertificateTrainingEmail, frameInfoCertificateImage,
          imgInfoCertificateCertificate, inputLayoutInfoCertificateEmail,
          inputLayoutInfoCertificateTrainingEmail, layoutViewEmailTrainingCertificate,
          llFragInfoCompleteTraining, llInfoCertificateTrainingHeader, tvFragMyinfoCompleteTraining,
          tvInfoCertificateHeader, tvInfoCertificateHeaderTraining, tvInfoCertificateHeading);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
