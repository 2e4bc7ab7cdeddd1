package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationOtpViewEndUserEKYC;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.LivePhotoCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PWDCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PersonalDetailsCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.SimConsentCustomView;
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification;
import com.google.android.material.button.MaterialButton;
import com.library.applicationcontroller.video.EyeDisabilityView;

/**
 * Typed handles to the views in fragment_end_user_ekyc. Every field is non-null once bind returns.
 */
public final class FragmentEndUserEkycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DeclarationOtpViewEndUserEKYC declarationOtp;

  @NonNull
  public final View divider;

  @NonNull
  public final EkycAuthViewReverification ekycAuthView;

  @NonNull
  public final EyeDisabilityView eyeDisabilityView;

  @NonNull
  public final LivePhotoCustomView livePhoto;

  @NonNull
  public final MnpDetailsCustomViewEndKyc mnpDetails;

  @NonNull
  public final PWDCustomView pwdView;

  @NonNull
  public final PersonalDetailsCustomView personalDetails;

  @NonNull
  public final SimConsentCustomView simConsent;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentEndUserEkycBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull FrameLayout container, @NonNull DeclarationOtpViewEndUserEKYC declarationOtp,
      @NonNull View divider,
      @NonNull EkycAuthViewReverification ekycAuthView, @NonNull EyeDisabilityView eyeDisabilityView,
      @NonNull LivePhotoCustomView livePhoto, @NonNull MnpDetailsCustomViewEndKyc mnpDetails,
      @NonNull PWDCustomView pwdView, @NonNull PersonalDetailsCustomView personalDetails,
      @NonNull SimConsentCustomView simConsent) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.declarationOtp = declarationOtp;
    this.divider = divider;
    this.ekycAuthView = ekycAuthView;
    this.eyeDisabilityView = eyeDisabilityView;
    this.livePhoto = livePhoto;
    this.mnpDetails = mnpDetails;
    this.pwdView = pwdView;
    this.personalDetails = personalDetails;
    this.simConsent = simConsent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then attaches manually if asked. Passing true with a null parent throws.
   */
  @NonNull
  public static FragmentEndUserEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_end_user_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEndUserEkycBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its id.
    int id;
    // id is assigned before each search, so after a break it names the first missing view and the
    // rest are not looked up.
    missingId: {
      id = R.id.ekyc_auth_view;
      EkycAuthViewReverification ekycAuthView = ViewBindings.findChildViewById(rootView, id);
      if (ekycAuthView == null) {
        break missingId;
      }

      // The field names differ from their ids here: livePhoto uses ekyc_live_photo,
      // personalDetails uses ekyc_personal_details, and button uses ekyc_action_button.
      id = R.id.ekyc_live_photo;
      LivePhotoCustomView livePhoto = ViewBindings.findChildViewById(rootView, id);
      if (livePhoto == null) {
        break missingId;
      }

      id = R.id.declaration_otp;
      DeclarationOtpViewEndUserEKYC declarationOtp = ViewBindings.findChildViewById(rootView, id);
      if (declarationOtp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.eye_disability_view;
      EyeDisabilityView eyeDisabilityView = ViewBindings.findChildViewById(rootView, id);
      if (eyeDisabilityView == null) {
        break missingId;
      }

      id = R.id.mnp_details;
      MnpDetailsCustomViewEndKyc mnpDetails = ViewBindings.findChildViewById(rootView, id);
      if (mnpDetails == null) {
        break missingId;
      }

      id = R.id.ekyc_personal_details;
      PersonalDetailsCustomView personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }

      id = R.id.ekyc_action_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pwd;
      PWDCustomView pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.sim_consent;
      SimConsentCustomView simConsent = ViewBindings.findChildViewById(rootView, id);
      if (simConsent == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root fails this cast.
      return new FragmentEndUserEkycBinding((ConstraintLayout) rootView, button, container,
          declarationOtp, divider, ekycAuthView, eyeDisabilityView, livePhoto, mnpDetails, pwdView,
          personalDetails, simConsent);
    }
    // Only reached after a failed lookup; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
