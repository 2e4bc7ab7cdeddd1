package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the end-user address layout; all 22 child fields are final and non-null once
 * constructed.
 */
public final class LayoutEndUserAddressDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText primaryInput;

  @NonNull
  public final TextInputLayout primaryLayout;

  @NonNull
  public final CardView addressCard;

  @NonNull
  public final ClickToSelectEditTextReverification pincodeSelect;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextInputEditText landmarkInput;

  @NonNull
  public final TextInputLayout landmarkLayout;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText stateInput;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText districtInput;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final TextInputEditText zipInput;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputEditText alternateInput;

  @NonNull
  public final TextInputLayout alternateLayout;

  @NonNull
  public final EditText extraEditText;

  @NonNull
  public final TextInputLayout extraLayout;

  private LayoutEndUserAddressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText primaryInput, @NonNull TextInputLayout primaryLayout,
      @NonNull CardView addressCard, @NonNull ClickToSelectEditTextReverification pincodeSelect,
      @NonNull TextInputLayout pincodeLayout, @NonNull ConstraintLayout detailsLayout,
      @NonNull TextInputEditText landmarkInput, @NonNull TextInputLayout landmarkLayout,
      @NonNull TextInputEditText cityInput, @NonNull TextInputLayout cityLayout,
      @NonNull View separatorView, @NonNull TextView titleText,
      @NonNull TextInputEditText stateInput, @NonNull TextInputLayout stateLayout,
      @NonNull TextInputEditText districtInput, @NonNull TextInputLayout districtLayout,
      @NonNull TextInputEditText zipInput, @NonNull TextInputLayout zipLayout,
      @NonNull TextInputEditText alternateInput, @NonNull TextInputLayout alternateLayout,
      @NonNull EditText extraEditText, @NonNull TextInputLayout extraLayout) {
    this.rootView = rootView;
    this.primaryInput = primaryInput;
    this.primaryLayout = primaryLayout;
    this.addressCard = addressCard;
    this.pincodeSelect = pincodeSelect;
    this.pincodeLayout = pincodeLayout;
    this.detailsLayout = detailsLayout;
    this.landmarkInput = landmarkInput;
    this.landmarkLayout = landmarkLayout;
    this.cityInput = cityInput;
    this.cityLayout = cityLayout;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.stateInput = stateInput;
    this.stateLayout = stateLayout;
    this.districtInput = districtInput;
    this.districtLayout = districtLayout;
    this.zipInput = zipInput;
    this.zipLayout = zipLayout;
    this.alternateInput = alternateInput;
    this.alternateLayout = alternateLayout;
    this.extraEditText = extraEditText;
    this.extraLayout = extraLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEndUserAddressDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment stays under the caller's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.t, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEndUserAddressDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the listed order; the first null breaks out with id left pointing at that
    // child, so the error names exactly one missing view.
    missingId: {
      id = R.id.m;
      TextInputEditText primaryInput = ViewBindings.findChildViewById(rootView, id);
      if (primaryInput == null) {
        break missingId;
      }

      id = R.id.n;
      TextInputLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = R.id.J;
      CardView addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      // The pincode field is looked up as ClickToSelectEditTextReverification; the view with this
      // ID must be that class or a subclass, or the assignment fails with a ClassCastException.
      id = R.id.O;
      ClickToSelectEditTextReverification pincodeSelect = ViewBindings.findChildViewById(rootView, id);
      if (pincodeSelect == null) {
        break missingId;
      }

      id = R.id.P;
      TextInputLayout pincodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.v0;
      TextInputEditText landmarkInput = ViewBindings.findChildViewById(rootView, id);
      if (landmarkInput == null) {
        break missingId;
      }

      id = R.id.w0;
      TextInputLayout landmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkLayout == null) {
        break missingId;
      }

      id = R.id.F1;
      TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.G1;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // R.id.M1 is also looked up by the other bindings here; IDs are resolved only within this
      // rootView, so sharing them across layouts does not collide.
      id = R.id.M1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f2;
      TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, id);
      if (stateInput == null) {
        break missingId;
      }

      id = R.id.g2;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.o2;
      TextInputEditText districtInput = ViewBindings.findChildViewById(rootView, id);
      if (districtInput == null) {
        break missingId;
      }

      id = R.id.p2;
      TextInputLayout districtLayout = ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.J2;
      TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.K2;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      id = R.id.l4;
      TextInputEditText alternateInput = ViewBindings.findChildViewById(rootView, id);
      if (alternateInput == null) {
        break missingId;
      }

      id = R.id.m4;
      TextInputLayout alternateLayout = ViewBindings.findChildViewById(rootView, id);
      if (alternateLayout == null) {
        break missingId;
      }

      id = R.id.p4;
      EditText extraEditText = ViewBindings.findChildViewById(rootView, id);
      if (extraEditText == null) {
        break missingId;
      }

      id = R.id.q4;
      TextInputLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; the layout's top element must stay one, or this
      // throws ClassCastException after all lookups succeed.
      return new LayoutEndUserAddressDetailsBinding((ConstraintLayout) rootView, primaryInput,
          primaryLayout, addressCard, pincodeSelect, pincodeLayout, detailsLayout, landmarkInput,
          landmarkLayout, cityInput, cityLayout, separatorView, titleText, stateInput, stateLayout,
          districtInput, districtLayout, zipInput, zipLayout, alternateInput, alternateLayout,
          extraEditText, extraLayout);
    }
    // Reached only through a break, so id is always set; getResourceName throws if the ID has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
