/*
 * Binds the dialog_bc_agent_cancel layout: a LinearLayoutCompat root with three RegulerTextView
 * children and one AppCompatButton. inflate creates the tree and hands it to bind. bind resolves
 * btn_bc_no, btn_bc_yes, tv_submit and tv_success in that order and builds the binding only when
 * all four exist. Otherwise it throws with the name of the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class DialogBcAgentCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnBcNo is typed RegulerTextView while btnBcYes is an AppCompatButton. The field types must
   * match the layout's elements, because a mismatch fails in bind with a ClassCastException when
   * the lookup result is assigned.
   */
  @NonNull
  public final RegulerTextView btnBcNo;

  @NonNull
  public final AppCompatButton btnBcYes;

  @NonNull
  public final RegulerTextView tvSubmit;

  @NonNull
  public final RegulerTextView tvSuccess;

  private DialogBcAgentCancelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RegulerTextView btnBcNo, @NonNull AppCompatButton btnBcYes,
      @NonNull RegulerTextView tvSubmit, @NonNull RegulerTextView tvSuccess) {
    this.rootView = rootView;
    this.btnBcNo = btnBcNo;
    this.btnBcYes = btnBcYes;
    this.tvSubmit = tvSubmit;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBcAgentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBcAgentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the view is added only by the addView below, while parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.dialog_bc_agent_cancel, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBcAgentCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still identifies the failing view after a
      // break.
      id = R.id.btn_bc_no;
      RegulerTextView btnBcNo = ViewBindings.findChildViewById(rootView, id);
      if (btnBcNo == null) {
        break missingId;
      }

      // Example: a layout lacking btn_bc_yes breaks here with that id, and tv_submit and
      // tv_success are never searched.
      id = R.id.btn_bc_yes;
      AppCompatButton btnBcYes = ViewBindings.findChildViewById(rootView, id);
      if (btnBcYes == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RegulerTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_success;
      RegulerTextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast assumes the root is a
      // LinearLayoutCompat.
      return new DialogBcAgentCancelBinding((LinearLayoutCompat) rootView, btnBcNo, btnBcYes,
          tvSubmit, tvSuccess);
    }
    // Builds the message from the resource name of the id that failed, not from the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
