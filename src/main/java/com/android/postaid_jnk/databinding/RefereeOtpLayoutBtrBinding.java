/*
 * Binds a RelativeLayout-rooted layout with two text-entry fields in TextInputLayouts and three
 * labels. inflate builds the tree from R.layout.e0 and passes it to bind. bind finds each child by
 * id, using the same id sequence as the parent-consent OTP binding minus y9 and G9. It builds the
 * binding only if all seven are found, and otherwise throws with the first missing id's name.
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

public final class RefereeOtpLayoutBtrBinding implements ViewBinding {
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

  /**
   * Private so that instances are created only by bind once every child view is known to exist.
   */
  private RefereeOtpLayoutBtrBinding(@NonNull RelativeLayout root, @NonNull EditText editTextOne,
      @NonNull TextInputLayout inputLayoutOne, @NonNull EditText editTextTwo,
      @NonNull TextInputLayout inputLayoutTwo, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.root = root;
    this.editTextOne = editTextOne;
    this.inputLayoutOne = inputLayoutOne;
    this.editTextTwo = editTextTwo;
    this.inputLayoutTwo = inputLayoutTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefereeOtpLayoutBtrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; attaching is done
    // explicitly below only when requested.
    View root = inflater.inflate(R.layout.e0, parent, false);
    // With attachToParent true the caller must supply a non-null parent, since addView is invoked
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefereeOtpLayoutBtrBinding bind(@NonNull View rootView) {
    // Kept outside the block so it still holds the failing id after a break.
    int id;
    // Stops at the first null lookup. For example, if e7 is absent, id holds e7, and C7 and ub are
    // not looked up.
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

      id = R.id.ub;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new RefereeOtpLayoutBtrBinding((RelativeLayout) rootView, editTextOne, inputLayoutOne,
          editTextTwo, inputLayoutTwo, labelOne, labelTwo, labelThree);
    }
    // The resource name, not the raw integer, goes into the exception message so the missing view
    // is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
