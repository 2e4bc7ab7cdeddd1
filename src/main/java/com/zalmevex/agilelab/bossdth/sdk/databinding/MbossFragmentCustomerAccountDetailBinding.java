/*
 * Holds direct references to the views of one screen: an account detail view, a tab strip and a
 * pager. inflate builds the view tree from R.layout.K and hands its root to bind. bind looks up
 * the three children by id in a fixed order and either returns a binding holding them all or
 * throws. The constructor is private, so the two static factories are the only way to obtain an
 * instance, and the fields are never reassigned after construction.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.info.CustomerAccountDetailView;
import com.google.android.material.tabs.TabLayout;

public final class MbossFragmentCustomerAccountDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomerAccountDetailView customerAccountDetailView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MbossFragmentCustomerAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomerAccountDetailView customerAccountDetailView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.customerAccountDetailView = customerAccountDetailView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentCustomerAccountDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand keeps the return value as
    // the inflated root rather than parent. parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.K, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentCustomerAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of the labelled block leaves it naming
    // the first view not found. For example, if the detail view exists but the tab layout does
    // not, the message names R.id.Y4.
    missingId: {
      id = R.id.a0;
      CustomerAccountDetailView customerAccountDetailView = ViewBindings.findChildViewById(rootView, id);
      if (customerAccountDetailView == null) {
        break missingId;
      }

      id = R.id.Y4;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.R8;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MbossFragmentCustomerAccountDetailBinding((ConstraintLayout) rootView,
          customerAccountDetailView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
