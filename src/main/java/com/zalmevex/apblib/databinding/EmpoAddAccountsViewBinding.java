/*
 * Binds the empo_add_accounts_view layout and exposes these as typed public fields: two buttons,
 * three RegularEditText fields, three TextInputLayouts, two LinearLayoutCompat containers and one
 * AppCompatTextView. Callers get an instance from inflate, which builds the tree from the layout
 * resource and passes the root to bind, or by calling bind on a root they already hold. bind
 * resolves the eleven children one at a time in a fixed order and stops at the first that is
 * absent, throwing with that view's resource name. A returned binding therefore never holds a null
 * field.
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

public final class EmpoAddAccountsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnAddAccount;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * If a view with this id has a different type, bind fails with ClassCastException at the
   * assignment from the lookup, not with the missing-view error.
   */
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
  public final LinearLayoutCompat llAddAccount;

  @NonNull
  public final LinearLayoutCompat llAddAccountParent;

  @NonNull
  public final AppCompatTextView tvIfsc;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private EmpoAddAccountsViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnAddAccount, @NonNull AppCompatButton btnNext,
      @NonNull RegularEditText etAccountName, @NonNull RegularEditText etAccountNo,
      @NonNull RegularEditText etEmpoIfsc, @NonNull TextInputLayout inputAccountName,
      @NonNull TextInputLayout inputAccountNo, @NonNull TextInputLayout inputEmpoIfsc,
      @NonNull LinearLayoutCompat llAddAccount, @NonNull LinearLayoutCompat llAddAccountParent,
      @NonNull AppCompatTextView tvIfsc) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnNext = btnNext;
    this.etAccountName = etAccountName;
    this.etAccountNo = etAccountNo;
    this.etEmpoIfsc = etEmpoIfsc;
    this.inputAccountName = inputAccountName;
    this.inputAccountNo = inputAccountNo;
    this.inputEmpoIfsc = inputEmpoIfsc;
    this.llAddAccount = llAddAccount;
    this.llAddAccountParent = llAddAccountParent;
    this.tvIfsc = tvIfsc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpoAddAccountsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpoAddAccountsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself; parent, if any, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.empo_add_accounts_view, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpoAddAccountsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path below, so views after the first missing one are
    // never searched.
    missingId: {
      // Lookups run in declaration order; if both et_account_no and tv_ifsc are absent, the fourth
      // lookup breaks out and only et_account_no is named in the exception.
      id = R.id.btn_add_account;
      AppCompatButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.ll_add_account;
      LinearLayoutCompat llAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAddAccount == null) {
        break missingId;
      }

      id = R.id.ll_add_account_parent;
      LinearLayoutCompat llAddAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddAccountParent == null) {
        break missingId;
      }

      id = R.id.tv_ifsc;
      AppCompatTextView tvIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsc == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayoutCompat.
      return new EmpoAddAccountsViewBinding((LinearLayoutCompat) rootView, btnAddAccount, btnNext,
          etAccountName, etAccountNo, etEmpoIfsc, inputAccountName, inputAccountNo, inputEmpoIfsc,
          llAddAccount, llAddAccountParent, tvIfsc);
    }
    // The message carries the package:type/name form of the failing id, resolved through the
    // view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
