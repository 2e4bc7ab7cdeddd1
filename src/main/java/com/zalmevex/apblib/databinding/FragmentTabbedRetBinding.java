/*
 * Binds the three views of the fragment_tabbed_ret layout, a button, a TabLayout and a ViewPager2,
 * into final fields. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * each view by id and throws a NullPointerException naming the first id it cannot find; otherwise
 * the private constructor stores the three views and the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTabbedRetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button settlementHistoryBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTabbedRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button settlementHistoryBtn, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.settlementHistoryBtn = settlementHistoryBtn;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so the returned root is the layout's own
    // ConstraintLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabbed_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedRetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, tabs, pager. When several views are missing, the button's
    // id is the one reported.
    missingId: {
      id = R.id.settlement_history_btn;
      Button settlementHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (settlementHistoryBtn == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here. A root that is not a ConstraintLayout throws a ClassCastException,
      // even after all three lookups have succeeded.
      return new FragmentTabbedRetBinding((ConstraintLayout) rootView, settlementHistoryBtn, tabs,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
