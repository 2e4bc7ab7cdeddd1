/*
 * Holds typed references to the existing-account screen's views: an add-account button, two label
 * text views, a RecyclerView and a no-account text view, under a ConstraintLayout root. inflate
 * builds the layout and passes its root to bind, which finds all five children by id and
 * constructs the binding only if each is present, otherwise throwing with the missing view's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentExistingAccountBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, cast to ConstraintLayout, and read only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAccount;

  @NonNull
  public final AppCompatTextView lblAccNotes;

  @NonNull
  public final AppCompatTextView lblBeneficiaryAcc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView txtNoAccount;

  private FragmentExistingAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAccount, @NonNull AppCompatTextView lblAccNotes,
      @NonNull AppCompatTextView lblBeneficiaryAcc, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView txtNoAccount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.lblAccNotes = lblAccNotes;
    this.lblBeneficiaryAcc = lblBeneficiaryAcc;
    this.recyclerView = recyclerView;
    this.txtNoAccount = txtNoAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExistingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExistingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so root is the layout's own top view, not parent.
    View root = inflater.inflate(R.layout.fragment_existing_account, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExistingAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order below; the first one that returns null breaks out, leaving id set
    // for the error message after the block.
    missingId: {
      id = R.id.btnAddAccount;
      AppCompatButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.lblAccNotes;
      AppCompatTextView lblAccNotes = ViewBindings.findChildViewById(rootView, id);
      if (lblAccNotes == null) {
        break missingId;
      }

      id = R.id.lblBeneficiaryAcc;
      AppCompatTextView lblBeneficiaryAcc = ViewBindings.findChildViewById(rootView, id);
      if (lblBeneficiaryAcc == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtNoAccount;
      AppCompatTextView txtNoAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAccount == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new FragmentExistingAccountBinding((ConstraintLayout) rootView, btnAddAccount,
          lblAccNotes, lblBeneficiaryAcc, recyclerView, txtNoAccount);
    }
    // For example, with recyclerView absent but the three earlier views present, id equals
    // R.id.recyclerView and txtNoAccount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
