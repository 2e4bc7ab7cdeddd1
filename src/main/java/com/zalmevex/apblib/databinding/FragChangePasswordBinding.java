/*
 * Gives typed, non-null access to the eight child views of the change-password layout and to its
 * LinearLayout root. Both inflate overloads build the tree from R.layout.frag_change_password and
 * pass it to bind. bind can also take a tree inflated elsewhere. It resolves each child by id in a
 * fixed order and calls the private constructor only once all of them are found, so a constructed
 * binding never holds a null field. If a child is absent, bind throws a NullPointerException that
 * names the first id that failed, rather than returning a partial binding.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePasswordSubmit;

  @NonNull
  public final SecureInputView etChangePasswordConfirm;

  @NonNull
  public final SecureInputView etChangePasswordCurrent;

  @NonNull
  public final SecureInputView etChangePasswordNew;

  @NonNull
  public final TextInputLayout inputLayoutChangePasswordConfirm;

  @NonNull
  public final TextInputLayout inputLayoutChangePasswordCurrent;

  @NonNull
  public final TextInputLayout inputLayoutChangePasswordNew;

  @NonNull
  public final TextView tvFragChangePasswordTitle;

  /**
   * Private so that bind is the only way in, and every argument has already passed its null check
   * there.
   */
  private FragChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePasswordSubmit, @NonNull SecureInputView etChangePasswordConfirm,
      @NonNull SecureInputView etChangePasswordCurrent,
      @NonNull SecureInputView etChangePasswordNew,
      @NonNull TextInputLayout inputLayoutChangePasswordConfirm,
      @NonNull TextInputLayout inputLayoutChangePasswordCurrent,
      @NonNull TextInputLayout inputLayoutChangePasswordNew,
      @NonNull TextView tvFragChangePasswordTitle) {
    this.rootView = rootView;
    this.btnChangePasswordSubmit = btnChangePasswordSubmit;
    this.etChangePasswordConfirm = etChangePasswordConfirm;
    this.etChangePasswordCurrent = etChangePasswordCurrent;
    this.etChangePasswordNew = etChangePasswordNew;
    this.inputLayoutChangePasswordConfirm = inputLayoutChangePasswordConfirm;
    this.inputLayoutChangePasswordCurrent = inputLayoutChangePasswordCurrent;
    this.inputLayoutChangePasswordNew = inputLayoutChangePasswordNew;
    this.tvFragChangePasswordTitle = tvFragChangePasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_ attributes and attaches nothing, so
   * the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent is still passed so the inflater can build layout
    // params for the root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.frag_change_password, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, with id still holding the view that was
    // not found. Success returns from inside the block and never reaches the throw. The lookup
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.btn_change_password_submit;
      Button btnChangePasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswordSubmit == null) {
        break missingId;
      }

      id = R.id.et_change_password_confirm;
      SecureInputView etChangePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_change_password_current;
      SecureInputView etChangePasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.et_change_password_new;
      SecureInputView etChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.input_layout_change_password_confirm;
      TextInputLayout inputLayoutChangePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutChangePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.input_layout_change_password_current;
      TextInputLayout inputLayoutChangePasswordCurrent = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutChangePasswordCurrent == null) {
        break missingId;
      }

      id = R.id.input_layout_change_password_new;
      TextInputLayout inputLayoutChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutChangePasswordNew == null) {
        break missingId;
      }

      id = R.id.tv_frag_change_password_title;
      TextView tvFragChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragChangePasswordTitle == null) {
        break missingId;
      }

      return new FragChangePasswordBinding((LinearLayout) rootView, btnChangePasswordSubmit,
          etChangePasswordConfirm, etChangePasswordCurrent, etChangePasswordNew,
          inputLayoutChangePasswordConfirm, inputLayoutChangePasswordCurrent,
          inputLayoutChangePasswordNew, tvFragChangePasswordTitle);
    }
    // getResourceName maps the numeric id to a name of the form package:id/entry. A failure at the
    // et_change_password_new lookup therefore yields a message ending in
    // id/et_change_password_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
