/*
 * Wraps the views of the fragment_end_user_ekyc layout in typed final fields. inflate builds the
 * tree from that layout and passes its root to bind, which finds twelve child views by id and,
 * only when all are present, passes them with the root to the private constructor; otherwise it
 * throws a NullPointerException naming the first id not found. Each field is therefore non-null
 * once the binding exists, and getRoot returns the ConstraintLayout root.
 */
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
import android.widget.LinearLayout;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationOtpViewEndUserEKYC;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.LivePhotoCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PWDCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PersonalDetailsCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.SimConsentCustomView;
import com.zalmevex.reverification.ui.widgets.EkycAuthViewReverification;
import com.google.android.material.button.MaterialButton;
import com.library.applicationcontroller.video.EyeDisabilityView;

public final class FragmentEndUserEkycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from enable_container; it is the last lookup in bind and the last constructor parameter,
   * though it is declared and assigned second.
   */
  @NonNull
  public final LinearLayout enableContainer;

  @NonNull
  public final MaterialButton proceedButton;

  @NonNull
  public final FrameLayout container;

  /**
   * Bound from the id declaration_otp, so its name and id differ.
   */
  @NonNull
  public final DeclarationOtpViewEndUserEKYC declarationView;

  @NonNull
  public final View divider;

  @NonNull
  public final EkycAuthViewReverification ekycAuthView;

  @NonNull
  public final EyeDisabilityView eyeDisabilityView;

  @NonNull
  public final LivePhotoCustomView customerImageView;

  /**
   * mnpView, pwdView and simConsentView come from the ids mnp_details, pwd and sim_consent, which
   * carry no View suffix.
   */
  @NonNull
  public final MnpDetailsCustomViewEndKyc mnpView;

  @NonNull
  public final PWDCustomView pwdView;

  @NonNull
  public final PersonalDetailsCustomView personalDetailsView;

  @NonNull
  public final SimConsentCustomView simConsentView;

  /**
   * Private, so only bind creates a binding; enableContainer is the last parameter, so the call in
   * bind must pass it last even though it is stored second.
   */
  private FragmentEndUserEkycBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton proceedButton,
      @NonNull FrameLayout container, @NonNull DeclarationOtpViewEndUserEKYC declarationView,
      @NonNull View divider,
      @NonNull EkycAuthViewReverification ekycAuthView, @NonNull EyeDisabilityView eyeDisabilityView,
      @NonNull LivePhotoCustomView customerImageView, @NonNull MnpDetailsCustomViewEndKyc mnpView,
      @NonNull PWDCustomView pwdView, @NonNull PersonalDetailsCustomView personalDetailsView,
      @NonNull SimConsentCustomView simConsentView,
      @NonNull LinearLayout enableContainer) {
    this.rootView = rootView;
    this.enableContainer = enableContainer;
    this.proceedButton = proceedButton;
    this.container = container;
    this.declarationView = declarationView;
    this.divider = divider;
    this.ekycAuthView = ekycAuthView;
    this.eyeDisabilityView = eyeDisabilityView;
    this.customerImageView = customerImageView;
    this.mnpView = mnpView;
    this.pwdView = pwdView;
    this.personalDetailsView = personalDetailsView;
    this.simConsentView = simConsentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout, optionally attaches it, and delegates all view lookup to bind.
   */
  @NonNull
  public static FragmentEndUserEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater fit the root's layout params to parent while
    // still returning the layout's own root for bind; parent may be null only when attachToParent
    // is false, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_end_user_ekyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view throws with the root already added to
    // parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentEndUserEkycBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block past the return, leaving id set to the view
    // not found; if ekyc_auth_view and enable_container are both absent, the message names
    // ekyc_auth_view, since it is checked first.
    missingId: {
      id = R.id.ekyc_auth_view;
      EkycAuthViewReverification ekycAuthView = ViewBindings.findChildViewById(rootView, id);
      if (ekycAuthView == null) {
        break missingId;
      }

      // The field names differ from their ids here: customerImageView uses ekyc_live_photo,
      // personalDetailsView uses ekyc_personal_details, and proceedButton uses ekyc_action_button.
      id = R.id.ekyc_live_photo;
      LivePhotoCustomView customerImageView = ViewBindings.findChildViewById(rootView, id);
      if (customerImageView == null) {
        break missingId;
      }

      id = R.id.declaration_otp;
      DeclarationOtpViewEndUserEKYC declarationView = ViewBindings.findChildViewById(rootView, id);
      if (declarationView == null) {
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
      MnpDetailsCustomViewEndKyc mnpView = ViewBindings.findChildViewById(rootView, id);
      if (mnpView == null) {
        break missingId;
      }

      id = R.id.ekyc_personal_details;
      PersonalDetailsCustomView personalDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsView == null) {
        break missingId;
      }

      id = R.id.ekyc_action_button;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.pwd;
      PWDCustomView pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.sim_consent;
      SimConsentCustomView simConsentView = ViewBindings.findChildViewById(rootView, id);
      if (simConsentView == null) {
        break missingId;
      }
      // enable_container is checked last, so its absence is reported only when the other eleven
      // views are all found.
      id = R.id.enable_container;
      LinearLayout enableContainer = ViewBindings.findChildViewById(rootView, id);
      if (enableContainer == null) {
        break missingId;
      }


      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type; it runs only after all twelve lookups succeed, and the arguments follow the
      // constructor's parameter order.
      return new FragmentEndUserEkycBinding((ConstraintLayout) rootView, proceedButton, container,
          declarationView, divider, ekycAuthView, eyeDisabilityView, customerImageView, mnpView, pwdView,
          personalDetailsView, simConsentView,
          enableContainer);
    }
    // Reached only by a break; id holds the id whose lookup returned null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
