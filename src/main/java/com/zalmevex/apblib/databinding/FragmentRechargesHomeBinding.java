/*
 * Holds the views of the fragment_recharges_home layout: a LinearLayout root with a TabLayout, a
 * title TextView and a ViewPager. The inflate overloads create the tree and delegate to bind. bind
 * fetches the three children in turn and constructs the binding only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Suppresses the unchecked warning from findChildViewById, whose generic result is cast to
 * TabLayout, TextView or ViewPager at each assignment.
 */
@SuppressWarnings({"unchecked"})
public final class FragmentRechargesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutRecharges;

  @NonNull
  public final TextView tvFragRechargesTitle;

  @NonNull
  public final ViewPager viewpagerRecharges;

  private FragmentRechargesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutRecharges, @NonNull TextView tvFragRechargesTitle,
      @NonNull ViewPager viewpagerRecharges) {
    this.rootView = rootView;
    this.tablayoutRecharges = tablayoutRecharges;
    this.tvFragRechargesTitle = tvFragRechargesTitle;
    this.viewpagerRecharges = viewpagerRecharges;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated view; the parent, if given, still supplies layout
    // params. An attach request needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_recharges_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargesHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With tablayout_recharges present but tv_frag_recharges_title absent, id equals
    // R.id.tv_frag_recharges_title at the break, so the viewpager lookup never runs and the
    // title's name is reported.
    missingId: {
      id = R.id.tablayout_recharges;
      TabLayout tablayoutRecharges = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutRecharges == null) {
        break missingId;
      }

      id = R.id.tv_frag_recharges_title;
      TextView tvFragRechargesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragRechargesTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_recharges;
      ViewPager viewpagerRecharges = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerRecharges == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new FragmentRechargesHomeBinding((LinearLayout) rootView, tablayoutRecharges,
          tvFragRechargesTitle, viewpagerRecharges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
