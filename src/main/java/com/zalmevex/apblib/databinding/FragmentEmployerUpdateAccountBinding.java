/*
 * Holds typed references to the views of the employer update-account layout: a save button, three
 * RegularEditText fields with their TextInputLayout wrappers, and a text view. Both inflate
 * overloads end in bind, which looks up each of the eight required children by id and calls the
 * private constructor only when all are found. Otherwise it throws, naming the first missing id,
 * so a caller gets either a fully populated binding or an exception.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegularEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEmployerUpdateAccountBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot returns it. bind casts the passed view to LinearLayoutCompat,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final RegularEditText etAccountName;

  @NonNull
  public final RegularEditText etAccountNo;

  @NonNull
  public final RegularEditText etEmpoIfsc;

  @NonNull
  public final TextInputLayout inputAccountName;

  @NonNull
  public final TextInputLayout inputAccountNo;

  @NonNull
  public final TextInputLayout inputEmpoIfsc;

  @NonNull
  public final AppCompatTextView tvIfsc;

  private FragmentEmployerUpdateAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSave, @NonNull RegularEditText etAccountName,
      @NonNull RegularEditText etAccountNo, @NonNull RegularEditText etEmpoIfsc,
      @NonNull TextInputLayout inputAccountName, @NonNull TextInputLayout inputAccountNo,
      @NonNull TextInputLayout inputEmpoIfsc, @NonNull AppCompatTextView tvIfsc) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etAccountName = etAccountName;
    this.etAccountNo = etAccountNo;
    this.etEmpoIfsc = etEmpoIfsc;
    this.inputAccountName = inputAccountName;
    this.inputAccountNo = inputAccountNo;
    this.inputEmpoIfsc = inputEmpoIfsc;
    this.tvIfsc = tvIfsc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployerUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployerUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root rather than parent, while parent,
    // when given, still supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_employer_update_account, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployerUpdateAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step stores the id before the lookup and breaks out on null, skipping the return and
    // landing on the throw with id still naming the failed view.
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      RegularEditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_account_no;
      RegularEditText etAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNo == null) {
        break missingId;
      }

      id = R.id.et_empo_ifsc;
      RegularEditText etEmpoIfsc = ViewBindings.findChildViewById(rootView, id);
      if (etEmpoIfsc == null) {
        break missingId;
      }

      id = R.id.input_account_name;
      TextInputLayout inputAccountName = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountName == null) {
        break missingId;
      }

      id = R.id.input_account_no;
      TextInputLayout inputAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountNo == null) {
        break missingId;
      }

      id = R.id.input_empo_ifsc;
      TextInputLayout inputEmpoIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputEmpoIfsc == null) {
        break missingId;
      }

      id = R.id.tv_ifsc;
      AppCompatTextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      return new FragmentEmployerUpdateAccountBinding((LinearLayoutCompat) rootView, btnSave,
          etAccountName, etAccountNo, etEmpoIfsc, inputAccountName, inputAccountNo, inputEmpoIfsc,
          tvIfsc);
    }
    // For example, if btn_save and et_account_name resolve but et_account_no does not, id holds
    // R.id.et_account_no here and getResourceName expands it to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
