/*
 * Binds the views of the empoler_registration_history_item layout, rooted at a LinearLayoutCompat,
 * to final typed fields. Both inflate overloads create the root and pass it to bind. bind finds
 * six required children by id and builds the instance, and it also works on a view inflated
 * elsewhere. The root and fields do not change after construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class EmpolerRegistrationHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout llFrame;

  @NonNull
  public final LinearLayoutCompat llSecond;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RegulerTextView tvEmpCompName;

  @NonNull
  public final RegulerTextView tvEmpName;

  @NonNull
  public final RegulerTextView tvEmpmobile;

  /**
   * Private, so only bind creates instances, and it calls this only after every lookup returned a
   * view, so each field is non-null.
   */
  private EmpolerRegistrationHistoryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout llFrame, @NonNull LinearLayoutCompat llSecond,
      @NonNull LinearLayoutCompat llTop, @NonNull RegulerTextView tvEmpCompName,
      @NonNull RegulerTextView tvEmpName, @NonNull RegulerTextView tvEmpmobile) {
    this.rootView = rootView;
    this.llFrame = llFrame;
    this.llSecond = llSecond;
    this.llTop = llTop;
    this.tvEmpCompName = tvEmpCompName;
    this.tvEmpName = tvEmpName;
    this.tvEmpmobile = tvEmpmobile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpolerRegistrationHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpolerRegistrationHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; when
    // attaching is requested, it happens below with addView.
    View root = inflater.inflate(R.layout.empoler_registration_history_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpolerRegistrationHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a null result breaks out with id still naming the
    // missing view; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.ll_frame;
      ConstraintLayout llFrame = ViewBindings.findChildViewById(rootView, id);
      if (llFrame == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayoutCompat llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvEmpCompName;
      RegulerTextView tvEmpCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpCompName == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      RegulerTextView tvEmpName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tvEmpmobile;
      RegulerTextView tvEmpmobile = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpmobile == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new EmpolerRegistrationHistoryItemBinding((LinearLayoutCompat) rootView, llFrame,
          llSecond, llTop, tvEmpCompName, tvEmpName, tvEmpmobile);
    }
    // Reached only from a break; for example, a missing R.id.ll_top gives a message ending in
    // id/ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
