/*
 * Binds the views of the frag_my_training layout to typed fields: a tab strip, a view pager and a
 * separator view under a RelativeLayout root. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each child by ID and only then calls the private constructor, so an
 * instance exists only when all three views were found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.R;
import com.google.android.material.tabs.TabLayout;

public final class FragMyTrainingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tablayoutMyTraining;

  @NonNull
  public final ViewPager viewPagerMyTraining;

  @NonNull
  public final View viewTabSeparator;

  private FragMyTrainingBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tablayoutMyTraining, @NonNull ViewPager viewPagerMyTraining,
      @NonNull View viewTabSeparator) {
    this.rootView = rootView;
    this.tablayoutMyTraining = tablayoutMyTraining;
    this.viewPagerMyTraining = viewPagerMyTraining;
    this.viewTabSeparator = viewTabSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent still supplies layout parameters while attaching is
    // handled here instead; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.frag_my_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMyTrainingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup can name the missing view below.
    int id;
    missingId: {
      id = R.id.tablayout_my_training;
      TabLayout tablayoutMyTraining = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutMyTraining == null) {
        break missingId;
      }

      id = R.id.view_pager_my_training;
      ViewPager viewPagerMyTraining = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMyTraining == null) {
        break missingId;
      }

      id = R.id.view_tab_separator;
      View viewTabSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSeparator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragMyTrainingBinding((RelativeLayout) rootView, tablayoutMyTraining,
          viewPagerMyTraining, viewTabSeparator);
    }
    // Reached only by a break, so id holds the first ID that failed: with the tab layout found but
    // the pager absent, the message names view_pager_my_training and the separator is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
