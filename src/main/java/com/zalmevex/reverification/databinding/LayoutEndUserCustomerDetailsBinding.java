/*
 * Binds the reverification_end_user_customer_details layout by holding typed references to its
 * root ConstraintLayout and twenty-three child views. inflate builds the tree and passes it to
 * bind. bind finds every child by ID before constructing, so every field of a built instance is
 * non-null. The last five views bind looks up use descriptive ID names, and they come last in the
 * constructor's parameter list too, although they are declared first among the fields. Because of
 * that, the order that matters is the argument order in bind's constructor call, not the order of
 * the field declarations.
 */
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

public final class LayoutEndUserCustomerDetailsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These first five fields are declared in a different order from their constructor parameters.
   * The mismatch is harmless, because assignment in the constructor is by name.
   */
  @NonNull
  public final TextInputEditText careOfEt;

  @NonNull
  public final TextInputLayout dateOfBirthTilEkyc;

  @NonNull
  public final TextInputLayout dateOfBirthTil;

  @NonNull
  public final TextInputEditText dateOfBirthEt;

  @NonNull
  public final TextInputEditText genderInput;

  @NonNull
  public final EditText fullNameEt;

  @NonNull
  public final TextInputLayout fullNameTil;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final TextInputEditText emailIdEt;

  @NonNull
  public final TextInputLayout emailIdTil;

  @NonNull
  public final TextInputLayout genderTil;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText alternateNumberEt;

  @NonNull
  public final TextInputLayout alternateNumberTil;

  /**
   * Typed as the DatePickerEditTextEKYC widget, so callers use its own members without casting.
   * bind throws ClassCastException if another class sits under this ID.
   */
  @NonNull
  public final DatePickerEditTextEKYC dateOfBirthEtEkyc;

  @NonNull
  public final EditText fatherNameEt;

  @NonNull
  public final TextInputLayout fatherNameTil;

  /**
   * Declared as plain EditText, so bind accepts any EditText subclass under this ID.
   */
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

  /**
   * Parameter order follows bind's lookup order: fullNameEt through titleText first, then
   * genderInput, dateOfBirthEt, dateOfBirthTil, dateOfBirthTilEkyc and careOfEt. Many parameters
   * share the EditText, TextInputEditText or TextInputLayout types, so a misordered call compiles
   * and silently binds the wrong views.
   */
  private LayoutEndUserCustomerDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText fullNameEt, @NonNull TextInputLayout fullNameTil,
      @NonNull CardView detailsCard, @NonNull TextInputEditText emailIdEt,
      @NonNull TextInputLayout emailIdTil, @NonNull TextInputLayout genderTil,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText alternateNumberEt,
      @NonNull TextInputLayout alternateNumberTil, @NonNull DatePickerEditTextEKYC dateOfBirthEtEkyc,
      @NonNull EditText fatherNameEt, @NonNull TextInputLayout fatherNameTil,
      @NonNull EditText motherNameInput, @NonNull TextInputLayout motherNameLayout,
      @NonNull EditText occupationInput, @NonNull TextInputLayout occupationLayout,
      @NonNull View separatorView, @NonNull TextView titleText,
      @NonNull TextInputEditText genderInput,
      @NonNull TextInputEditText dateOfBirthEt,
      @NonNull TextInputLayout dateOfBirthTil,
      @NonNull TextInputLayout dateOfBirthTilEkyc,
      @NonNull TextInputEditText careOfEt) {
    this.rootView = rootView;
    this.careOfEt = careOfEt;
    this.dateOfBirthTilEkyc = dateOfBirthTilEkyc;
    this.dateOfBirthTil = dateOfBirthTil;
    this.dateOfBirthEt = dateOfBirthEt;
    this.genderInput = genderInput;
    this.fullNameEt = fullNameEt;
    this.fullNameTil = fullNameTil;
    this.detailsCard = detailsCard;
    this.emailIdEt = emailIdEt;
    this.emailIdTil = emailIdTil;
    this.genderTil = genderTil;
    this.contentLayout = contentLayout;
    this.alternateNumberEt = alternateNumberEt;
    this.alternateNumberTil = alternateNumberTil;
    this.dateOfBirthEtEkyc = dateOfBirthEtEkyc;
    this.fatherNameEt = fatherNameEt;
    this.fatherNameTil = fatherNameTil;
    this.motherNameInput = motherNameInput;
    this.motherNameLayout = motherNameLayout;
    this.occupationInput = occupationInput;
    this.occupationLayout = occupationLayout;
    this.separatorView = separatorView;
    this.titleText = titleText;
  }

  /**
   * Returns the same root that bind was given, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEndUserCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so the parent only contributes layout params. The
    // attachToParent branch below requires a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.reverification_end_user_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attached and detached roots go through the same lookups in bind.
    return bind(root);
  }

  @NonNull
  public static LayoutEndUserCustomerDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this block with id still holding that lookup's ID. The return
    // at the end is reached only when all twenty-three lookups succeed.
    missingId: {
      id = R.id.r;
      // findChildViewById looks among rootView's descendants and not at rootView itself. Its
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException.
      EditText fullNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEt == null) {
        break missingId;
      }

      id = R.id.u;
      TextInputLayout fullNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTil == null) {
        break missingId;
      }

      id = R.id.J;
      CardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.k0;
      TextInputEditText emailIdEt = ViewBindings.findChildViewById(rootView, id);
      if (emailIdEt == null) {
        break missingId;
      }

      id = R.id.l0;
      TextInputLayout emailIdTil = ViewBindings.findChildViewById(rootView, id);
      if (emailIdTil == null) {
        break missingId;
      }

      id = R.id.m0;
      TextInputLayout genderTil = ViewBindings.findChildViewById(rootView, id);
      if (genderTil == null) {
        break missingId;
      }

      id = R.id.t0;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.D0;
      EditText alternateNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberEt == null) {
        break missingId;
      }

      id = R.id.E0;
      TextInputLayout alternateNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (alternateNumberTil == null) {
        break missingId;
      }

      id = R.id.T0;
      DatePickerEditTextEKYC dateOfBirthEtEkyc = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEtEkyc == null) {
        break missingId;
      }

      id = R.id.o1;
      EditText fatherNameEt = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameEt == null) {
        break missingId;
      }

      id = R.id.p1;
      TextInputLayout fatherNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameTil == null) {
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
      // These five lookups use descriptive ID names but follow the same rule as the rest. Each
      // view is still required, so a layout without gender_input fails here even when every
      // earlier view was found.
      id = R.id.gender_input;
      TextInputEditText genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }
      id = R.id.date_of_birth_et;
      TextInputEditText dateOfBirthEt = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthEt == null) {
        break missingId;
      }
      id = R.id.date_of_birth_til;
      TextInputLayout dateOfBirthTil = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTil == null) {
        break missingId;
      }
      id = R.id.date_of_birth_til_ekyc;
      TextInputLayout dateOfBirthTilEkyc = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTilEkyc == null) {
        break missingId;
      }
      id = R.id.care_of_et;
      TextInputEditText careOfEt = ViewBindings.findChildViewById(rootView, id);
      if (careOfEt == null) {
        break missingId;
      }






      // The cast requires a ConstraintLayout root, or it throws ClassCastException. The five
      // late-looked-up views are passed last to match the constructor's parameter order.
      return new LayoutEndUserCustomerDetailsBinding((ConstraintLayout) rootView, fullNameEt,
          fullNameTil, detailsCard, emailIdEt, emailIdTil, genderTil, contentLayout, alternateNumberEt,
          alternateNumberTil, dateOfBirthEtEkyc, fatherNameEt, fatherNameTil, motherNameInput,
          motherNameLayout, occupationInput, occupationLayout, separatorView, titleText,
          genderInput,
          dateOfBirthEt,
          dateOfBirthTil,
          dateOfBirthTilEkyc,
          careOfEt);
    }
    // Only a break lands here, so id is the first ID not found. For example, if every lookup
    // passes except care_of_et, id holds R.id.care_of_et and the message ends with that entry's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
