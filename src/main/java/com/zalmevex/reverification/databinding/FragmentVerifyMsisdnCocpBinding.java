/*
 * Holds typed references to the ten child views of the reverification_verify_msisdn_cocp layout
 * and its root ConstraintLayout, so callers read fields instead of repeating findViewById lookups.
 * There are two ways in: inflate builds the view tree from the layout resource and passes it to
 * bind, or a caller passes an already inflated root straight to bind. bind resolves every child by
 * ID before it calls the private constructor. A built instance therefore never holds a null field.
 * If any child is absent, no instance is created and an exception is thrown instead.
 */
package com.zalmevex.reverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.reverification.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentVerifyMsisdnCocpBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText msisdnField;

  @NonNull
  public final TextInputLayout allottedNumberTil;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText secondaryInput;

  @NonNull
  public final TextInputLayout simNoTil;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final CardView cardContainer;

  /**
   * Only bind calls this, and it stores each argument as given. Arguments are matched by position,
   * and two of them are TextInputLayout. Swapping that pair in bind's call would still compile but
   * would point the fields at the wrong views.
   */
  private FragmentVerifyMsisdnCocpBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText msisdnField, @NonNull TextInputLayout allottedNumberTil,
      @NonNull MaterialButton submitButton, @NonNull View separatorView,
      @NonNull TextView headingText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputEditText secondaryInput, @NonNull TextInputLayout simNoTil,
      @NonNull AppCompatImageButton backButton, @NonNull CardView cardContainer) {
    this.rootView = rootView;
    this.msisdnField = msisdnField;
    this.allottedNumberTil = allottedNumberTil;
    this.submitButton = submitButton;
    this.separatorView = separatorView;
    this.headingText = headingText;
    this.contentLayout = contentLayout;
    this.secondaryInput = secondaryInput;
    this.simNoTil = simNoTil;
    this.backButton = backButton;
    this.cardContainer = cardContainer;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyMsisdnCocpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params but defers attaching to the
    // next step. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.reverification_verify_msisdn_cocp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view goes through the same lookup whether or not it was attached, exactly as a
    // caller-supplied root would.
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyMsisdnCocpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the ID being
    // searched. Reaching the return inside the block means all ten lookups succeeded.
    missingId: {
      id = R.id.j;
      // findChildViewById searches below rootView and never matches rootView itself. The result
      // type is inferred from the variable, so a view of the wrong class under this ID fails with
      // ClassCastException rather than returning null.
      EditText msisdnField = ViewBindings.findChildViewById(rootView, id);
      if (msisdnField == null) {
        break missingId;
      }

      id = R.id.k;
      TextInputLayout allottedNumberTil = ViewBindings.findChildViewById(rootView, id);
      if (allottedNumberTil == null) {
        break missingId;
      }

      id = R.id.B;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.M1;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.y2;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.z2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.f4;
      TextInputEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.g4;
      TextInputLayout simNoTil = ViewBindings.findChildViewById(rootView, id);
      if (simNoTil == null) {
        break missingId;
      }

      id = R.id.j4;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.j5;
      CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // class fails here with ClassCastException.
      return new FragmentVerifyMsisdnCocpBinding((ConstraintLayout) rootView, msisdnField,
          allottedNumberTil, submitButton, separatorView, headingText, contentLayout, secondaryInput,
          simNoTil, backButton, cardContainer);
    }
    // Only a break reaches this line, so id is the first ID that was not found. For example, if
    // the first nine lookups succeed and backButton is null, id still holds R.id.j4 and that
    // entry's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
