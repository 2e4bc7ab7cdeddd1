/*
 * Binds the payment result activity's layout: a LinearLayout root with a fragment container and an
 * included toolbar. inflate builds the tree from R.layout.activity_bbpspayment_result and passes
 * the root to bind. bind looks up the two children by id and fails with the missing id's name if
 * either is absent. The parent field is set from the root itself, so parent and getRoot return the
 * same view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ActivityBbpspaymentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Same object as rootView, set from the cast root in bind rather than found by a lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ToolbarAmRetBinding toolBarAm;

  private ActivityBbpspaymentResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout parent,
      @NonNull ToolbarAmRetBinding toolBarAm) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.parent = parent;
    this.toolBarAm = toolBarAm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBbpspaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBbpspaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. The parent, which must be
    // non-null when attachToParent is true, receives the root through addView.
    View root = inflater.inflate(R.layout.activity_bbpspayment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBbpspaymentResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Not looked up: findChildViewById searches below the root, so the root is taken directly
      // and needs no null check.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.tool_bar_am;
      View toolBarAm = ViewBindings.findChildViewById(rootView, id);
      if (toolBarAm == null) {
        break missingId;
      }
      // The toolbar's children are bound by its own binding class, which is stored instead of the
      // raw view.
      ToolbarAmRetBinding binding_toolBarAm = ToolbarAmRetBinding.bind(toolBarAm);

      return new ActivityBbpspaymentResultBinding((LinearLayout) rootView, fragmentContainer,
          parent, binding_toolBarAm);
    }
    // Reached only after a break, so id names the lookup that failed: fragment_container if it was
    // absent, otherwise tool_bar_am.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
