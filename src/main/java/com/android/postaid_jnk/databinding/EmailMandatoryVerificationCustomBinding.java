/*
 * Holds typed references to eight children of the postpaid_email_mandatory_verification layout and
 * to its RelativeLayout root, so callers use fields instead of repeating ID lookups. inflate
 * builds the tree without attaching it, optionally adds it to the parent, and passes the root to
 * bind. bind resolves every child by ID and builds the holder only when all of them exist. If one
 * is absent, bind throws a NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.postaid_jnk.R;
import com.google.android.material.textfield.TextInputLayout;

public final class EmailMandatoryVerificationCustomBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final TextView verifyEmailButton;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private EmailMandatoryVerificationCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText codeEditText, @NonNull TextInputLayout codeInputLayout,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView errorView, @NonNull TextView messageView,
      @NonNull AppCompatTextView textView, @NonNull TextView verifyEmailButton) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.codeInputLayout = codeInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.errorView = errorView;
    this.messageView = messageView;
    this.textView = textView;
    this.verifyEmailButton = verifyEmailButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static EmailMandatoryVerificationCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters, and inflate then
    // returns the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.postpaid_email_mandatory_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailMandatoryVerificationCustomBinding bind(@NonNull View rootView) {
    // Looks up each required child in layout order and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. Success returns from inside the block, so the code after it runs only after such a
    // break.
    missingId: {
      id = R.id.J1;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.M1;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.N1;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.V1;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.e7;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.C7;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.j8;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView verifyEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailButton == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here even when every child was found.
      return new EmailMandatoryVerificationCustomBinding((RelativeLayout) rootView, codeEditText,
          codeInputLayout, emailEditText, emailInputLayout, errorView, messageView, textView,
          verifyEmailButton);
    }
    // Turns the numeric ID left by the failing step into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
