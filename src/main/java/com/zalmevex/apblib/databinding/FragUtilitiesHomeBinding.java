/*
 * Binds the frag_utilities_home layout, a LinearLayout root with a Material TabLayout, a title
 * TextView and a ViewPager. Both inflate overloads end in bind, which resolves the three ids in
 * the order tab layout, title, pager, and throws NullPointerException naming the first one that is
 * absent. On success the views go to the private constructor. Linking the tabs to the pager is not
 * done here and is left to the code that holds the binding.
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

@SuppressWarnings("lint")
public final class FragUtilitiesHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From the Material components library; only the view is bound, and no tabs or listeners are
   * added to it.
   */
  @NonNull
  public final TabLayout tablayoutUtilities;

  @NonNull
  public final TextView tvFragUtilityTitle;

  @NonNull
  public final ViewPager viewpagerUtility;

  private FragUtilitiesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutUtilities, @NonNull TextView tvFragUtilityTitle,
      @NonNull ViewPager viewpagerUtility) {
    this.rootView = rootView;
    this.tablayoutUtilities = tablayoutUtilities;
    this.tvFragUtilityTitle = tvFragUtilityTitle;
    this.viewpagerUtility = viewpagerUtility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is what bind receives, whether or not
    // attachToParent is set.
    View root = inflater.inflate(R.layout.frag_utilities_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragUtilitiesHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tablayout_utilities;
      TabLayout tablayoutUtilities = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayoutUtilities == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_title;
      TextView tvFragUtilityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_utility;
      ViewPager viewpagerUtility = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerUtility == null) {
        break missingId;
      }

      return new FragUtilitiesHomeBinding((LinearLayout) rootView, tablayoutUtilities,
          tvFragUtilityTitle, viewpagerUtility);
    }
    // Turns the integer id left by the break into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
