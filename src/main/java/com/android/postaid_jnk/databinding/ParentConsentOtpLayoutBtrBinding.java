/*
 * Binds a RelativeLayout-rooted layout holding two text-entry fields, each wrapped in a
 * TextInputLayout, plus five labels, and exposes each view as a final field. inflate builds the
 * view tree from R.layout.b0 and passes it to bind. bind looks up each child by id in a fixed
 * order. It builds the binding only when all nine children are found; otherwise it throws, naming
 * the first id that was missing.
 */
package com.android.postaid_jnk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ParentConsentOtpLayoutBtrBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final TextInputLayout inputLayoutOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final TextInputLayout inputLayoutTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Private so that instances come only from bind, after every child lookup has returned a
   * non-null view.
   */
  private ParentConsentOtpLayoutBtrBinding(@NonNull RelativeLayout root,
      @NonNull EditText editTextOne, @NonNull TextInputLayout inputLayoutOne,
      @NonNull EditText editTextTwo, @NonNull TextInputLayout inputLayoutTwo,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive) {
    this.root = root;
    this.editTextOne = editTextOne;
    this.inputLayoutOne = inputLayoutOne;
    this.editTextTwo = editTextTwo;
    this.inputLayoutTwo = inputLayoutTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParentConsentOtpLayoutBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from the parent
    // without adding the view, so the add below is the only attach step and bind sees the same
    // view either way.
    View root = inflater.inflate(R.layout.b0, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentConsentOtpLayoutBtrBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the error message.
    int id;
    // Each lookup breaks out on its first null. For example, if K1 and L1 are found but M1 is not,
    // id is M1 at the throw and the later ids are never checked.
    missingId: {
      id = R.id.K1;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = R.id.L1;
      TextInputLayout inputLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOne == null) {
        break missingId;
      }

      id = R.id.M1;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = R.id.N1;
      TextInputLayout inputLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTwo == null) {
        break missingId;
      }

      id = R.id.e7;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.C7;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.y9;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.G9;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ParentConsentOtpLayoutBtrBinding((RelativeLayout) rootView, editTextOne,
          inputLayoutOne, editTextTwo, inputLayoutTwo, labelOne, labelTwo, labelThree, labelFour,
          labelFive);
    }
    // Turns the numeric id into its package:type/name resource string so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
