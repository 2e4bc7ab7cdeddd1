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
import com.zalmevex.reverification.ui.widgets.DatePickerEditTextEKYC;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the end-user customer details layout; construction succeeds only if all 18 children
 * exist, so no field is ever null.
 */
public final class LayoutEndUserCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout genderLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final DatePickerEditTextEKYC dobPicker;

  @NonNull
  public final EditText fatherNameInput;

  @NonNull
  public final TextInputLayout fatherNameLayout;

  @NonNull
  public final EditText motherNameInput;

  @NonNull
  public final TextInputLayout motherNameLayout;

  @NonNull
  public final EditText occupationInput;

  @NonNull
  public final TextInputLayout occupationLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  private LayoutEndUserCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText nameInput, @NonNull TextInputLayout nameLayout,
      @NonNull CardView detailsCard, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout genderLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull DatePickerEditTextEKYC dobPicker,
      @NonNull EditText fatherNameInput, @NonNull TextInputLayout fatherNameLayout,
      @NonNull EditText motherNameInput, @NonNull TextInputLayout motherNameLayout,
      @NonNull EditText occupationInput, @NonNull TextInputLayout occupationLayout,
      @NonNull View separatorView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.detailsCard = detailsCard;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.genderLayout = genderLayout;
    this.contentLayout = contentLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.dobPicker = dobPicker;
    this.fatherNameInput = fatherNameInput;
    this.fatherNameLayout = fatherNameLayout;
    this.motherNameInput = motherNameInput;
    this.motherNameLayout = motherNameLayout;
    this.occupationInput = occupationInput;
    this.occupationLayout = occupationLayout;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEndUserCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEndUserCustomerDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out with id holding the failing child's ID; the return inside the
    // block is the only success path.
    missingId: {
      id = R.id.r;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.u;
      TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.J;
      CardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.k0;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.l0;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Only the gender TextInputLayout is looked up here; no input field inside it is looked up
      // by this binding.
      id = R.id.m0;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.D0;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.E0;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The date-of-birth view must be a DatePickerEditTextEKYC, or the assignment throws
      // ClassCastException rather than breaking out.
      id = R.id.T0;
      DatePickerEditTextEKYC dobPicker = ViewBindings.findChildViewById(rootView, id);
      if (dobPicker == null) {
        break missingId;
      }

      id = R.id.o1;
      EditText fatherNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameInput == null) {
        break missingId;
      }

      id = R.id.p1;
      TextInputLayout fatherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameLayout == null) {
        break missingId;
      }

      id = R.id.w1;
      EditText motherNameInput = ViewBindings.findChildViewById(rootView, id);
      if (motherNameInput == null) {
        break missingId;
      }

      id = R.id.x1;
      TextInputLayout motherNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (motherNameLayout == null) {
        break missingId;
      }

      id = R.id.z1;
      EditText occupationInput = ViewBindings.findChildViewById(rootView, id);
      if (occupationInput == null) {
        break missingId;
      }

      id = R.id.A1;
      TextInputLayout occupationLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupationLayout == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutEndUserCustomerDetailsBinding((ConstraintLayout) rootView, nameInput,
          nameLayout, detailsCard, emailInput, emailLayout, genderLayout, contentLayout, phoneInput,
          phoneLayout, dobPicker, fatherNameInput, fatherNameLayout, motherNameInput,
          motherNameLayout, occupationInput, occupationLayout, separatorView, titleText);
    }
    // Names only the first missing child; fix it and rerun to find any later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
