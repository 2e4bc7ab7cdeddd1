/*
 * Holds the views of the fragment_payment_options layout: a RelativeLayout root with a custom
 * TypefaceTextView, a ProgressBar, a RecyclerView and a TextView. inflate creates the tree and
 * hands it to bind. bind looks up the four children in the order the fields are declared and
 * builds the binding only when all of them are found. Callers then reach the children through the
 * public final fields and the root through getRoot.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

@SuppressWarnings({"unchecked"})
public final class FragmentPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceTextView otherPaymentOpt;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final RecyclerView rvPaymentOptions;

  @NonNull
  public final TextView tvTitle;

  // Private, so only bind creates instances, and it does so only after every lookup has returned
  // non-null.
  private FragmentPaymentOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView otherPaymentOpt, @NonNull ProgressBar progressDialog,
      @NonNull RecyclerView rvPaymentOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.otherPaymentOpt = otherPaymentOpt;
    this.progressDialog = progressDialog;
    this.rvPaymentOptions = rvPaymentOptions;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view, not the parent, comes back for bind.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first miss. If both progress_dialog and tvTitle
    // are absent, the break happens at progress_dialog, and only that id reaches the error
    // message.
    missingId: {
      id = R.id.other_payment_opt;
      // The type comes from the assignment: a view with this id that is not a TypefaceTextView
      // throws ClassCastException here instead of returning null.
      TypefaceTextView otherPaymentOpt = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentOpt == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.rv_payment_options;
      RecyclerView rvPaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentOptionsBinding((RelativeLayout) rootView, otherPaymentOpt,
          progressDialog, rvPaymentOptions, tvTitle);
    }
    // At a break, id still holds the value set just before the failed lookup. getResourceName
    // turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
