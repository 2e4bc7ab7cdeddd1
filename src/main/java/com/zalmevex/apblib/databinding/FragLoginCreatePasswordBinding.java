/*
 * Wraps the inflated frag_login_create_password layout as typed references to its RelativeLayout
 * root and fourteen child views, so callers use fields instead of repeated lookups. Either inflate
 * method builds the view tree and hands it to bind. bind resolves each required child by id in a
 * fixed order and builds an instance only when every one of them is present. A missing child makes
 * bind throw a NullPointerException naming that id, so a layout edit that drops or renames a view
 * fails at bind time rather than at first use. Instances hold no state beyond the final fields set
 * once in the private constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragLoginCreatePasswordBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it is given to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLoginCreate;

  /**
   * Typed as TextView despite the btn prefix. The view carrying btn_login_credential_generate_otp
   * must be a TextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnLoginCredentialGenerateOtp;

  @NonNull
  public final SecureInputView etLoginConfirmPassword;

  @NonNull
  public final SecureInputView etLoginCreatePassword;

  @NonNull
  public final SecureInputView etLoginLapu;

  @NonNull
  public final SecureInputView etLoginOtp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout inputLayoutLoginConfirmPassword;

  @NonNull
  public final TextInputLayout inputLayoutLoginCreatePassword;

  @NonNull
  public final TextInputLayout inputLayoutLoginLapu;

  @NonNull
  public final TextInputLayout inputLayoutLoginOtp;

  @NonNull
  public final TextView tvFragLoginCreatePasswordTitle;

  @NonNull
  public final TextView tvLoginLine;

  @NonNull
  public final AppCompatTextView tvPasswordRules;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument
   * after finding each one under rootView.
   */
  private FragLoginCreatePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLoginCreate, @NonNull TextView btnLoginCredentialGenerateOtp,
      @NonNull SecureInputView etLoginConfirmPassword,
      @NonNull SecureInputView etLoginCreatePassword, @NonNull SecureInputView etLoginLapu,
      @NonNull SecureInputView etLoginOtp, @NonNull ImageView imageView,
      @NonNull TextInputLayout inputLayoutLoginConfirmPassword,
      @NonNull TextInputLayout inputLayoutLoginCreatePassword,
      @NonNull TextInputLayout inputLayoutLoginLapu, @NonNull TextInputLayout inputLayoutLoginOtp,
      @NonNull TextView tvFragLoginCreatePasswordTitle, @NonNull TextView tvLoginLine,
      @NonNull AppCompatTextView tvPasswordRules) {
    this.rootView = rootView;
    this.btnLoginCreate = btnLoginCreate;
    this.btnLoginCredentialGenerateOtp = btnLoginCredentialGenerateOtp;
    this.etLoginConfirmPassword = etLoginConfirmPassword;
    this.etLoginCreatePassword = etLoginCreatePassword;
    this.etLoginLapu = etLoginLapu;
    this.etLoginOtp = etLoginOtp;
    this.imageView = imageView;
    this.inputLayoutLoginConfirmPassword = inputLayoutLoginConfirmPassword;
    this.inputLayoutLoginCreatePassword = inputLayoutLoginCreatePassword;
    this.inputLayoutLoginLapu = inputLayoutLoginLapu;
    this.inputLayoutLoginOtp = inputLayoutLoginOtp;
    this.tvFragLoginCreatePasswordTitle = tvFragLoginCreatePasswordTitle;
    this.tvLoginLine = tvLoginLine;
    this.tvPasswordRules = tvPasswordRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater uses parent only to build
    // layout params. An attaching inflate would return the parent rather than the layout root, and
    // bind needs the root; the addView below attaches it instead.
    View root = inflater.inflate(R.layout.frag_login_create_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginCreatePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step stores it before searching, so after a
    // break it names the first view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, and only reaching the end
    // of the block returns a binding.
    missingId: {
      id = R.id.btn_login_create;
      // findChildViewById returns null when no view under rootView has this id. A view found with
      // an incompatible class fails the implicit generic cast with ClassCastException and never
      // reaches the null check.
      Button btnLoginCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCreate == null) {
        break missingId;
      }

      id = R.id.btn_login_credential_generate_otp;
      TextView btnLoginCredentialGenerateOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCredentialGenerateOtp == null) {
        break missingId;
      }

      id = R.id.et_login_confirm_password;
      SecureInputView etLoginConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_login_create_password;
      SecureInputView etLoginCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCreatePassword == null) {
        break missingId;
      }

      id = R.id.et_login_lapu;
      SecureInputView etLoginLapu = ViewBindings.findChildViewById(rootView, id);
      if (etLoginLapu == null) {
        break missingId;
      }

      id = R.id.et_login_otp;
      SecureInputView etLoginOtp = ViewBindings.findChildViewById(rootView, id);
      if (etLoginOtp == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_layout_login_confirm_password;
      TextInputLayout inputLayoutLoginConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_login_create_password;
      TextInputLayout inputLayoutLoginCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginCreatePassword == null) {
        break missingId;
      }

      id = R.id.input_layout_login_lapu;
      TextInputLayout inputLayoutLoginLapu = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginLapu == null) {
        break missingId;
      }

      id = R.id.input_layout_login_otp;
      TextInputLayout inputLayoutLoginOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginOtp == null) {
        break missingId;
      }

      id = R.id.tv_frag_login_create_password_title;
      TextView tvFragLoginCreatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragLoginCreatePasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_line;
      TextView tvLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLine == null) {
        break missingId;
      }

      id = R.id.tv_password_rules;
      AppCompatTextView tvPasswordRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRules == null) {
        break missingId;
      }

      // Even when all children were found, this cast throws ClassCastException if the view passed
      // to bind is not a RelativeLayout.
      return new FragLoginCreatePasswordBinding((RelativeLayout) rootView, btnLoginCreate,
          btnLoginCredentialGenerateOtp, etLoginConfirmPassword, etLoginCreatePassword, etLoginLapu,
          etLoginOtp, imageView, inputLayoutLoginConfirmPassword, inputLayoutLoginCreatePassword,
          inputLayoutLoginLapu, inputLayoutLoginOtp, tvFragLoginCreatePasswordTitle, tvLoginLine,
          tvPasswordRules);
    }
    // Reached only after a break. getResourceName turns the stored int into its full resource name
    // for the message; for example, if btn_login_create is absent, the message ends with that
    // entry's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
