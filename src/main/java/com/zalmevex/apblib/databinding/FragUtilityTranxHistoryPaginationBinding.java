/*
 * Holds typed references for the paginated transaction-history layout: a ConstraintLayout root,
 * two nested bindings for included layouts, a linear container and a RecyclerView. bind resolves
 * each child by ID in field order. For the two included layouts it passes the found view on to
 * that layout's own bind, so their inner views are resolved as well. Any absent ID ends the
 * lookups and throws an exception that names it. The inflate overloads inflate the layout and feed
 * its root to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragUtilityTranxHistoryPaginationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a binding for an included layout, not a plain view, so that layout's own root and
   * children are reached through this field.
   */
  @NonNull
  public final ApbErrorProgressDialogLayoutBinding errorDialogLayout;

  @NonNull
  public final InstantLedgerHeaderBinding instantLedgerHeader;

  @NonNull
  public final LinearLayout llTransxHistoryLayout;

  @NonNull
  public final RecyclerView lvUtilityTranxHistoryPagination;

  private FragUtilityTranxHistoryPaginationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ApbErrorProgressDialogLayoutBinding errorDialogLayout,
      @NonNull InstantLedgerHeaderBinding instantLedgerHeader,
      @NonNull LinearLayout llTransxHistoryLayout,
      @NonNull RecyclerView lvUtilityTranxHistoryPagination) {
    this.rootView = rootView;
    this.errorDialogLayout = errorDialogLayout;
    this.instantLedgerHeader = instantLedgerHeader;
    this.llTransxHistoryLayout = llTransxHistoryLayout;
    this.lvUtilityTranxHistoryPagination = lvUtilityTranxHistoryPagination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUtilityTranxHistoryPaginationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUtilityTranxHistoryPaginationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the root is added to parent below, and only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.frag_utility_tranx_history_pagination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUtilityTranxHistoryPaginationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id keeps that view's ID for the message below. For
    // example, a missing header leaves id at R.id.instantLedgerHeader, and the list is never
    // searched for.
    missingId: {
      id = R.id.errorDialogLayout;
      View errorDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorDialogLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged and bypasses the missing-ID
      // message in this method.
      ApbErrorProgressDialogLayoutBinding binding_errorDialogLayout = ApbErrorProgressDialogLayoutBinding.bind(errorDialogLayout);

      id = R.id.instantLedgerHeader;
      View instantLedgerHeader = ViewBindings.findChildViewById(rootView, id);
      if (instantLedgerHeader == null) {
        break missingId;
      }
      InstantLedgerHeaderBinding binding_instantLedgerHeader = InstantLedgerHeaderBinding.bind(instantLedgerHeader);

      id = R.id.ll_transx_history_layout;
      LinearLayout llTransxHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTransxHistoryLayout == null) {
        break missingId;
      }

      id = R.id.lv_utility_tranx_history_pagination;
      RecyclerView lvUtilityTranxHistoryPagination = ViewBindings.findChildViewById(rootView, id);
      if (lvUtilityTranxHistoryPagination == null) {
        break missingId;
      }

      // The root cast is checked only after all four lookups succeed, so a root that is not a
      // ConstraintLayout gives ClassCastException at this point.
      return new FragUtilityTranxHistoryPaginationBinding((ConstraintLayout) rootView, binding_errorDialogLayout, binding_instantLedgerHeader, llTransxHistoryLayout, lvUtilityTranxHistoryPagination);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
