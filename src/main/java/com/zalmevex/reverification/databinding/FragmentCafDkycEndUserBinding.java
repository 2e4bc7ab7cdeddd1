/*
 * Wraps the views of the fragment_caf_dkyc_end_user layout in typed final fields. inflate builds
 * the view tree from that layout and hands its root to bind, which looks up fifteen child views by
 * id and passes them with the root to the private constructor; a missing child stops the process
 * with a NullPointerException naming that id. Because the constructor is reached only after every
 * lookup succeeds, each field is set and non-null for the life of the binding, and getRoot returns
 * the ConstraintLayout root.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.AddressDetailsCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.DeclarationCustomViewEndUserDKYC;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.LivePhotoCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.MnpDetailsCustomViewEndKyc;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PWDCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PersonalDetailsCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PoaCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.PoiCustomView;
import com.zalmevex.reverification.enduserverification.kycverification.view.custom.SimConsentCustomView;
import com.google.android.material.button.MaterialButton;
import com.library.applicationcontroller.video.EyeDisabilityView;

public final class FragmentCafDkycEndUserBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout there; bind throws
   * ClassCastException if the layout's root is some other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddressDetailsCustomView addressDetails;

  /**
   * Bound from the id caf_action_button, so the field name does not match its id.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final FrameLayout container;

  /**
   * declaration and secondDeclaration share a type, so the compiler cannot catch the two being
   * swapped in the constructor call; they come from the ids declaration and second_declaration.
   */
  @NonNull
  public final DeclarationCustomViewEndUserDKYC declaration;

  @NonNull
  public final View divider;

  @NonNull
  public final EyeDisabilityView eyeDisabilityView;

  @NonNull
  public final LivePhotoCustomView livePhoto;

  @NonNull
  public final MnpDetailsCustomViewEndKyc mnpDetails;

  @NonNull
  public final PWDCustomView pwd;

  @NonNull
  public final PersonalDetailsCustomView personalDetails;

  @NonNull
  public final PoaCustomView poa;

  @NonNull
  public final PoiCustomView poi;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DeclarationCustomViewEndUserDKYC secondDeclaration;

  @NonNull
  public final SimConsentCustomView simConsent;

  /**
   * Private, so a binding is made only through bind after every lookup has found its view; the
   * call in bind must follow this parameter order, not the order in which bind looks the views up.
   */
  private FragmentCafDkycEndUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressDetailsCustomView addressDetails, @NonNull MaterialButton button,
      @NonNull FrameLayout container, @NonNull DeclarationCustomViewEndUserDKYC declaration,
      @NonNull View divider,
      @NonNull EyeDisabilityView eyeDisabilityView, @NonNull LivePhotoCustomView livePhoto,
      @NonNull MnpDetailsCustomViewEndKyc mnpDetails, @NonNull PWDCustomView pwd,
      @NonNull PersonalDetailsCustomView personalDetails, @NonNull PoaCustomView poa,
      @NonNull PoiCustomView poi,
      @NonNull NestedScrollView scrollView,
      @NonNull DeclarationCustomViewEndUserDKYC secondDeclaration,
      @NonNull SimConsentCustomView simConsent) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.button = button;
    this.container = container;
    this.declaration = declaration;
    this.divider = divider;
    this.eyeDisabilityView = eyeDisabilityView;
    this.livePhoto = livePhoto;
    this.mnpDetails = mnpDetails;
    this.pwd = pwd;
    this.personalDetails = personalDetails;
    this.poa = poa;
    this.poi = poi;
    this.scrollView = scrollView;
    this.secondDeclaration = secondDeclaration;
    this.simConsent = simConsent;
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
  public static FragmentCafDkycEndUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params for parent while
    // still returning the layout's own root, which bind needs; parent may be null only when
    // attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_caf_dkyc_end_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when attachToParent is true and a child view is missing,
    // the exception is thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCafDkycEndUserBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one not found is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, so control falls
    // to the throw below with id still holding the id that was not found. The lookup order decides
    // which id is reported when several are absent: if both poa and sim_consent are missing, poa
    // is reported because it is checked first.
    missingId: {
      id = R.id.address_details;
      AddressDetailsCustomView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.declaration;
      DeclarationCustomViewEndUserDKYC declaration = ViewBindings.findChildViewById(rootView, id);
      if (declaration == null) {
        break missingId;
      }

      id = R.id.personal_details;
      PersonalDetailsCustomView personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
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

      id = R.id.live_photo;
      LivePhotoCustomView livePhoto = ViewBindings.findChildViewById(rootView, id);
      if (livePhoto == null) {
        break missingId;
      }

      id = R.id.mnp_details;
      MnpDetailsCustomViewEndKyc mnpDetails = ViewBindings.findChildViewById(rootView, id);
      if (mnpDetails == null) {
        break missingId;
      }

      id = R.id.poa;
      PoaCustomView poa = ViewBindings.findChildViewById(rootView, id);
      if (poa == null) {
        break missingId;
      }

      id = R.id.poi;
      PoiCustomView poi = ViewBindings.findChildViewById(rootView, id);
      if (poi == null) {
        break missingId;
      }

      id = R.id.second_declaration;
      DeclarationCustomViewEndUserDKYC secondDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (secondDeclaration == null) {
        break missingId;
      }

      id = R.id.pwd;
      PWDCustomView pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sim_consent;
      SimConsentCustomView simConsent = ViewBindings.findChildViewById(rootView, id);
      if (simConsent == null) {
        break missingId;
      }

      // The button lookup comes last, so a missing caf_action_button is reported only when all
      // fourteen other views are present.
      id = R.id.caf_action_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order
      // above; the cast runs only after all fifteen lookups succeed.
      return new FragmentCafDkycEndUserBinding((ConstraintLayout) rootView, addressDetails, button,
          container, declaration, divider, eyeDisabilityView, livePhoto, mnpDetails, pwd,
          personalDetails, poa, poi, scrollView, secondDeclaration, simConsent);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
