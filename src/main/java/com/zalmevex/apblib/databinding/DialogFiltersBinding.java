/*
 * Binds the filter dialog layout, giving typed access to a RecyclerView of filters and a submit
 * control that is a TextView. inflate builds the tree and delegates to bind, which checks both ids
 * in order and constructs the binding only when each is found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterRecyler;

  @NonNull
  public final TextView filterSubmitButton;

  private DialogFiltersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView filterRecyler,
      @NonNull TextView filterSubmitButton) {
    this.rootView = rootView;
    this.filterRecyler = filterRecyler;
    this.filterSubmitButton = filterSubmitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.filter_recyler;
      RecyclerView filterRecyler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyler == null) {
        break missingId;
      }

      id = R.id.filter_submit_button;
      // The submit control is typed TextView, so any TextView subclass fits, but a non-TextView
      // with this id throws ClassCastException.
      TextView filterSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (filterSubmitButton == null) {
        break missingId;
      }

      return new DialogFiltersBinding((LinearLayout) rootView, filterRecyler, filterSubmitButton);
    }
    // id still holds the failed lookup; for example, it holds filter_submit_button when the
    // RecyclerView was found but the submit control was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
