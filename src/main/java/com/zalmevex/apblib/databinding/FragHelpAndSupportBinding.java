/*
 * Inflates or wraps the frag_help_and_support layout: a RelativeLayout root holding a TabLayout, a
 * title TextView, a ViewPager and a plain View. bind finds each of these four children by id and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first absent id. No code here connects the TabLayout to the ViewPager; the binding only
 * holds references to them.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public final class FragHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tablayoutHelpAndSupport;

  @NonNull
  public final TextView tvFragHelpAndSupportTitle;

  @NonNull
  public final ViewPager viewPagerHelpAndSupport;

  /**
   * Typed as plain View, so only the base View API is reachable through this field, whatever class
   * the layout uses.
   */
  @NonNull
  public final View viewTabSeperator;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once it is
   * built.
   */
  private FragHelpAndSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tablayoutHelpAndSupport, @NonNull TextView tvFragHelpAndSupportTitle,
      @NonNull ViewPager viewPagerHelpAndSupport, @NonNull View viewTabSeperator) {
    this.rootView = rootView;
    this.tablayoutHelpAndSupport = tablayoutHelpAndSupport;
    this.tvFragHelpAndSupportTitle = tvFragHelpAndSupportTitle;
    this.viewPagerHelpAndSupport = viewPagerHelpAndSupport;
    this.viewTabSeperator = viewTabSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and a possibly null parent. A non-null parent only shapes the
    // root's layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.frag_help_and_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHelpAndSupportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup so that, after a break, it holds exactly the id that
    // failed. For example, a missing view_pager_help_and_support is reported even though the tab
    // layout and title were found first.
    missingId: {
      id = R.id.tablayout_help_and_support;
      TabLayout tablayoutHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.tv_frag_help_and_support_title;
      TextView tvFragHelpAndSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragHelpAndSupportTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_help_and_support;
      ViewPager viewPagerHelpAndSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHelpAndSupport == null) {
        break missingId;
      }

      id = R.id.view_tab_seperator;
      View viewTabSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSeperator == null) {
        break missingId;
      }

      return new FragHelpAndSupportBinding((RelativeLayout) rootView, tablayoutHelpAndSupport,
          tvFragHelpAndSupportTitle, viewPagerHelpAndSupport, viewTabSeperator);
    }
    // getResourceName gives a name of the form package:type/entry for the failed id; an id unknown
    // to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
