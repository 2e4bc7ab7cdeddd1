/*
 * Binds the fragment_account_whitelisting layout to typed view fields. Either inflate overload
 * builds the view tree from that layout and hands its root to bind. bind looks up a button, a text
 * view and an included child by id, and wraps the child in its own AddAccountWhitelistingBinding.
 * The object is constructed only after every lookup has returned a view, so its public fields are
 * not left null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentAccountWhitelistingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAccount;

  @NonNull
  public final AppCompatTextView txtAccountLimits;

  /**
   * Holds the nested binding made from the included child view, not that child view itself, so its
   * widgets are reached through this object.
   */
  @NonNull
  public final AddAccountWhitelistingBinding viewAddAccount;

  private FragmentAccountWhitelistingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAccount, @NonNull AppCompatTextView txtAccountLimits,
      @NonNull AddAccountWhitelistingBinding viewAddAccount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.txtAccountLimits = txtAccountLimits;
    this.viewAddAccount = viewAddAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountWhitelistingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountWhitelistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params for root without
    // adding it. The add happens in the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_whitelisting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountWhitelistingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null from any lookup breaks out of this block to the throw below, and id still holds the
    // id that failed. Lookups run in order, so when several views are missing only the first is
    // named.
    missingId: {
      id = R.id.btnAddAccount;
      AppCompatButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.txtAccountLimits;
      AppCompatTextView txtAccountLimits = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountLimits == null) {
        break missingId;
      }

      id = R.id.viewAddAccount;
      View viewAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewAddAccount == null) {
        break missingId;
      }
      AddAccountWhitelistingBinding binding_viewAddAccount = AddAccountWhitelistingBinding.bind(viewAddAccount);

      return new FragmentAccountWhitelistingBinding((ConstraintLayout) rootView, btnAddAccount,
          txtAccountLimits, binding_viewAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
