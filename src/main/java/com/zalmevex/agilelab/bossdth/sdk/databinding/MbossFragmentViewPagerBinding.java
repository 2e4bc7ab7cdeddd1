/*
 * Binds the layout mboss_fragment_view_pager to a LinearLayout root plus a Button, a ViewPager and
 * a TabLayout. The only inflate overload takes a parent and an attach flag, and it calls bind
 * after inflating. bind checks bProceed, recyclerView and tabLayout in that order and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of mboss_fragment_view_pager: the tabs, the pager and the proceed button of a pack pager.
 */
public final class MbossFragmentViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bProceed;

  /**
   * This field is typed ViewPager and is filled from the view with id recyclerView, so that id
   * must be on a ViewPager in the layout.
   */
  @NonNull
  public final ViewPager recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private MbossFragmentViewPagerBinding(@NonNull LinearLayout rootView, @NonNull Button bProceed,
      @NonNull ViewPager recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bProceed = bProceed;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists, so callers always pass parent and attachToParent, using null
   * and false for a detached root.
   */
  @NonNull
  public static MbossFragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done in the next step rather than by the inflater, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mboss_fragment_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bProceed;
      Button bProceed = ViewBindings.findChildViewById(rootView, id);
      if (bProceed == null) {
        break missingId;
      }

      // The lookup result is cast to ViewPager when it is assigned. A different view class under
      // this id throws a ClassCastException instead of the missing-view error.
      id = R.id.recyclerView;
      ViewPager recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MbossFragmentViewPagerBinding((LinearLayout) rootView, bProceed, recyclerView,
          tabLayout);
    }
    // Reached only through a break. If bProceed is missing, it is reported even when the other two
    // are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
