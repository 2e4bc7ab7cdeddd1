/*
 * Gives typed access to the frag_login_credentials layout's RelativeLayout root and its twenty
 * child views, all from one lookup pass. inflate builds the tree from the layout resource and
 * passes it straight to bind, and bind can also be called alone on a view that is already
 * inflated. bind searches each id in the order the fields are declared, stops at the first one
 * absent and throws a NullPointerException carrying that id's resource name, so no partly filled
 * binding is produced. Fields are public and final and are assigned once in the private
 * constructor.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragLoginCredentialsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the incoming view to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginCredentials;

  /**
   * btnLoginFirstTime, btnLoginForgetPassword and btnSecureGuidline are declared as
   * AppCompatTextView. The layout element for each of these ids must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView btnLoginFirstTime;

  @NonNull
  public final AppCompatTextView btnLoginForgetPassword;

  @NonNull
  public final AppCompatTextView btnSecureGuidline;

  /**
   * An ImageView rather than a button. The same type rule holds: the element with id btn_support
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnSupport;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SecureInputView etLoginCredentialMobile;

  @NonNull
  public final SecureInputView etLoginCredentialPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgSimbindBanner;

  @NonNull
  public final TextInputLayout inputLayoutLoginCredentialMobile;

  @NonNull
  public final TextInputLayout inputLayoutLoginCredentialPassword;

  /**
   * radioDev, radioQa and radioUat are looked up directly from the root. bind therefore checks
   * only that they exist somewhere under it, not that they sit inside rgENV.
   */
  @NonNull
  public final RadioButton radioDev;

  @NonNull
  public final RadioButton radioQa;

  @NonNull
  public final RadioButton radioUat;

  @NonNull
  public final RadioGroup rgENV;

  @NonNull
  public final AppCompatTextView tvFragLoginCredentialsTitle;

  @NonNull
  public final AppCompatTextView tvLoginLine;

  @NonNull
  public final AppCompatTextView tvRetName;

  @NonNull
  public final TextView txtRadioSelectEnv;

  /**
   * Private, so only bind creates instances, and only after all twenty lookups have succeeded.
   */
  private FragLoginCredentialsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLoginCredentials,
      @NonNull AppCompatTextView btnLoginFirstTime,
      @NonNull AppCompatTextView btnLoginForgetPassword,
      @NonNull AppCompatTextView btnSecureGuidline, @NonNull ImageView btnSupport,
      @NonNull CardView cardView, @NonNull SecureInputView etLoginCredentialMobile,
      @NonNull SecureInputView etLoginCredentialPassword, @NonNull ImageView imageView,
      @NonNull ImageView imgSimbindBanner,
      @NonNull TextInputLayout inputLayoutLoginCredentialMobile,
      @NonNull TextInputLayout inputLayoutLoginCredentialPassword,
      @NonNull RadioButton radioDev, @NonNull RadioButton radioQa,
      @NonNull RadioButton radioUat, @NonNull RadioGroup rgENV,
      @NonNull AppCompatTextView tvFragLoginCredentialsTitle,
      @NonNull AppCompatTextView tvLoginLine, @NonNull AppCompatTextView tvRetName,
      @NonNull TextView txtRadioSelectEnv) {
    this.rootView = rootView;
    this.btnLoginCredentials = btnLoginCredentials;
    this.btnLoginFirstTime = btnLoginFirstTime;
    this.btnLoginForgetPassword = btnLoginForgetPassword;
    this.btnSecureGuidline = btnSecureGuidline;
    this.btnSupport = btnSupport;
    this.cardView = cardView;
    this.etLoginCredentialMobile = etLoginCredentialMobile;
    this.etLoginCredentialPassword = etLoginCredentialPassword;
    this.imageView = imageView;
    this.imgSimbindBanner = imgSimbindBanner;
    this.inputLayoutLoginCredentialMobile = inputLayoutLoginCredentialMobile;
    this.inputLayoutLoginCredentialPassword = inputLayoutLoginCredentialPassword;
    this.radioDev = radioDev;
    this.radioQa = radioQa;
    this.radioUat = radioUat;
    this.rgENV = rgENV;
    this.tvFragLoginCredentialsTitle = tvFragLoginCredentialsTitle;
    this.tvLoginLine = tvLoginLine;
    this.tvRetName = tvRetName;
    this.txtRadioSelectEnv = txtRadioSelectEnv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view for the life of the binding.
    return rootView;
  }

  @NonNull
  public static FragLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout params, and the returned view is the layout
    // root that bind expects. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.frag_login_credentials, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginCredentialsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that when the block is left early it holds the id that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. Falling through to the
    // end always returns a complete binding.
    missingId: {
      id = R.id.btn_login_credentials;
      // The generic lookup infers the target type from this declaration. A view of an unrelated
      // class under btn_login_credentials raises ClassCastException rather than returning null.
      AppCompatButton btnLoginCredentials = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCredentials == null) {
        break missingId;
      }

      id = R.id.btn_login_first_time;
      AppCompatTextView btnLoginFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFirstTime == null) {
        break missingId;
      }

      id = R.id.btn_login_forget_password;
      AppCompatTextView btnLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_secure_guidline;
      AppCompatTextView btnSecureGuidline = ViewBindings.findChildViewById(rootView, id);
      if (btnSecureGuidline == null) {
        break missingId;
      }

      id = R.id.btn_support;
      ImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_login_credential_mobile;
      SecureInputView etLoginCredentialMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCredentialMobile == null) {
        break missingId;
      }

      id = R.id.et_login_credential_password;
      SecureInputView etLoginCredentialPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCredentialPassword == null) {
        break missingId;
      }

      // The id imageView also appears in the other login layout. The lookup is limited to this
      // rootView's tree, so that other use does not interfere here.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgSimbindBanner;
      ImageView imgSimbindBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSimbindBanner == null) {
        break missingId;
      }

      id = R.id.input_layout_login_credential_mobile;
      TextInputLayout inputLayoutLoginCredentialMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginCredentialMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_login_credential_password;
      TextInputLayout inputLayoutLoginCredentialPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLoginCredentialPassword == null) {
        break missingId;
      }

      id = R.id.radio_dev;
      RadioButton radioDev = ViewBindings.findChildViewById(rootView, id);
      if (radioDev == null) {
        break missingId;
      }

      id = R.id.radio_qa;
      RadioButton radioQa = ViewBindings.findChildViewById(rootView, id);
      if (radioQa == null) {
        break missingId;
      }

      id = R.id.radio_uat;
      RadioButton radioUat = ViewBindings.findChildViewById(rootView, id);
      if (radioUat == null) {
        break missingId;
      }

      id = R.id.rgENV;
      RadioGroup rgENV = ViewBindings.findChildViewById(rootView, id);
      if (rgENV == null) {
        break missingId;
      }

      id = R.id.tv_frag_login_credentials_title;
      AppCompatTextView tvFragLoginCredentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragLoginCredentialsTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_line;
      AppCompatTextView tvLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLine == null) {
        break missingId;
      }

      id = R.id.tv_ret_name;
      AppCompatTextView tvRetName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetName == null) {
        break missingId;
      }

      id = R.id.txt_radio_select_env;
      TextView txtRadioSelectEnv = ViewBindings.findChildViewById(rootView, id);
      if (txtRadioSelectEnv == null) {
        break missingId;
      }

      // Even when all lookups succeed, this cast throws ClassCastException if the view passed to
      // bind is not a RelativeLayout.
      return new FragLoginCredentialsBinding((RelativeLayout) rootView, btnLoginCredentials,
          btnLoginFirstTime, btnLoginForgetPassword, btnSecureGuidline, btnSupport, cardView,
          etLoginCredentialMobile, etLoginCredentialPassword, imageView, imgSimbindBanner,
          inputLayoutLoginCredentialMobile, inputLayoutLoginCredentialPassword, radioDev, radioQa,
          radioUat, rgENV, tvFragLoginCredentialsTitle, tvLoginLine, tvRetName, txtRadioSelectEnv);
    }
    // Only runs after a break. The message names the first missing view; for example, with rgENV
    // absent but all earlier ids present, it reports rgENV's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
