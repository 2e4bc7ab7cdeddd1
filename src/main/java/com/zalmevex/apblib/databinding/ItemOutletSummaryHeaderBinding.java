/*
 * Binds the item_outlet_summary_header layout to six AppCompatTextView fields and its
 * ConstraintLayout root. The text fields use the same R.id names as ItemOutletSummaryBinding, but
 * there are no container fields. inflate creates the views and calls bind, which either returns a
 * filled holder or throws with the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemOutletSummaryHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtGrowth;

  @NonNull
  public final AppCompatTextView txtLMTD;

  @NonNull
  public final AppCompatTextView txtM1;

  @NonNull
  public final AppCompatTextView txtM2;

  @NonNull
  public final AppCompatTextView txtMTD;

  @NonNull
  public final AppCompatTextView txtUseCase;

  /**
   * Private, so the null checks in bind run before any instance exists.
   */
  private ItemOutletSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtGrowth, @NonNull AppCompatTextView txtLMTD,
      @NonNull AppCompatTextView txtM1, @NonNull AppCompatTextView txtM2,
      @NonNull AppCompatTextView txtMTD, @NonNull AppCompatTextView txtUseCase) {
    this.rootView = rootView;
    this.txtGrowth = txtGrowth;
    this.txtLMTD = txtLMTD;
    this.txtM1 = txtM1;
    this.txtM2 = txtM2;
    this.txtMTD = txtMTD;
    this.txtUseCase = txtUseCase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutletSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate. The root has no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutletSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is left to addView, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_outlet_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutletSummaryHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // Lookups search only below rootView, so these ids can repeat the names used in the summary
    // row layout without clashing. The first one missing ends the block, with id holding its
    // value.
    missingId: {
      id = R.id.txtGrowth;
      AppCompatTextView txtGrowth = ViewBindings.findChildViewById(rootView, id);
      if (txtGrowth == null) {
        break missingId;
      }

      id = R.id.txtLMTD;
      AppCompatTextView txtLMTD = ViewBindings.findChildViewById(rootView, id);
      if (txtLMTD == null) {
        break missingId;
      }

      id = R.id.txtM1;
      AppCompatTextView txtM1 = ViewBindings.findChildViewById(rootView, id);
      if (txtM1 == null) {
        break missingId;
      }

      id = R.id.txtM2;
      AppCompatTextView txtM2 = ViewBindings.findChildViewById(rootView, id);
      if (txtM2 == null) {
        break missingId;
      }

      id = R.id.txtMTD;
      AppCompatTextView txtMTD = ViewBindings.findChildViewById(rootView, id);
      if (txtMTD == null) {
        break missingId;
      }

      id = R.id.txtUseCase;
      AppCompatTextView txtUseCase = ViewBindings.findChildViewById(rootView, id);
      if (txtUseCase == null) {
        break missingId;
      }

      // All six text views were found. The cast still needs the root to be a ConstraintLayout.
      return new ItemOutletSummaryHeaderBinding((ConstraintLayout) rootView, txtGrowth, txtLMTD,
          txtM1, txtM2, txtMTD, txtUseCase);
    }
    // The resource name, not the int id, goes into the message so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
