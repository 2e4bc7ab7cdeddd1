/*
 * Binds the views of the frag_apb_apy_container layout to typed final fields. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up five required child views by id
 * and returns a binding that holds them with the root RelativeLayout. If any of them is missing,
 * it throws with the name of the first missing id. Fields are set once in the private constructor
 * and never reassigned.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.APBHorizontalStepBar;

public final class FragApbApyContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout childFragmentContainer;

  @NonNull
  public final APBHorizontalStepBar hsbStepBar;

  @NonNull
  public final LinearLayout llComingSoon;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private FragApbApyContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout childFragmentContainer, @NonNull APBHorizontalStepBar hsbStepBar,
      @NonNull LinearLayout llComingSoon, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.childFragmentContainer = childFragmentContainer;
    this.hsbStepBar = hsbStepBar;
    this.llComingSoon = llComingSoon;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApbApyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApbApyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets LayoutInflater build layout params
    // from parent and leaves the add to the next step. parent must be non-null whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.frag_apb_apy_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApbApyContainerBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after any break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.childFragmentContainer;
      FrameLayout childFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (childFragmentContainer == null) {
        break missingId;
      }

      id = R.id.hsb_step_bar;
      APBHorizontalStepBar hsbStepBar = ViewBindings.findChildViewById(rootView, id);
      if (hsbStepBar == null) {
        break missingId;
      }

      id = R.id.ll_coming_soon;
      LinearLayout llComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (llComingSoon == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new FragApbApyContainerBinding((RelativeLayout) rootView, childFragmentContainer,
          hsbStepBar, llComingSoon, tvError, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
