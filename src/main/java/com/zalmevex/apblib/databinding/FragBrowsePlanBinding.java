/*
 * Binds the frag_browse_plan layout: inflate builds the tree, bind finds five required children
 * under the RelativeLayout root in a fixed order, and the private constructor stores them as final
 * fields. A missing child stops construction with a NullPointerException that names its resource
 * id, so any binding that is returned has all of its fields set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragBrowsePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SecureInputView, so the view with id et_search_plan must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SecureInputView etSearchPlan;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextInputLayout inputSearchPlan;

  @NonNull
  public final RecyclerView rvPacks;

  @NonNull
  public final TabLayout tabLayoutPlanGroups;

  private FragBrowsePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView etSearchPlan, @NonNull ImageView imgCancel,
      @NonNull TextInputLayout inputSearchPlan, @NonNull RecyclerView rvPacks,
      @NonNull TabLayout tabLayoutPlanGroups) {
    this.rootView = rootView;
    this.etSearchPlan = etSearchPlan;
    this.imgCancel = imgCancel;
    this.inputSearchPlan = inputSearchPlan;
    this.rvPacks = rvPacks;
    this.tabLayoutPlanGroups = tabLayoutPlanGroups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBrowsePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBrowsePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, then adds the view by hand, so
    // bind always receives the layout root rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_browse_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragBrowsePlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.et_search_plan;
      SecureInputView etSearchPlan = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPlan == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.input_search_plan;
      TextInputLayout inputSearchPlan = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchPlan == null) {
        break missingId;
      }

      id = R.id.rvPacks;
      RecyclerView rvPacks = ViewBindings.findChildViewById(rootView, id);
      if (rvPacks == null) {
        break missingId;
      }

      id = R.id.tabLayoutPlanGroups;
      TabLayout tabLayoutPlanGroups = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPlanGroups == null) {
        break missingId;
      }

      return new FragBrowsePlanBinding((RelativeLayout) rootView, etSearchPlan, imgCancel,
          inputSearchPlan, rvPacks, tabLayoutPlanGroups);
    }
    // Reached only through a break, with id holding the missing view's id; for example, a tree
    // without rvPacks reports a resource name ending in id/rvPacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
