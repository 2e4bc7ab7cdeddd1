/*
 * Binds the fragment_mitra_home layout, rooted in a ConstraintLayout, to a linear layout, an
 * included toolbar, a bottom navigation view and a ViewPager2. Both inflate overloads end in bind,
 * which looks up the four ids in order and wraps the toolbar view in its own
 * LayoutNewToolbarBinding. It either returns a complete instance or throws, naming the first id
 * not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmevex.apblib.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentMitraHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNewDesign;

  /**
   * Held as a nested binding rather than a view, so the toolbar's own children are reached through
   * this field.
   */
  @NonNull
  public final LayoutNewToolbarBinding newHometool;

  @NonNull
  public final BottomNavigationView tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMitraHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNewDesign, @NonNull LayoutNewToolbarBinding newHometool,
      @NonNull BottomNavigationView tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llNewDesign = llNewDesign;
    this.newHometool = newHometool;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMitraHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMitraHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent, then attaches only when
    // asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mitra_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMitraHomeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_new_design;
      LinearLayoutCompat llNewDesign = ViewBindings.findChildViewById(rootView, id);
      if (llNewDesign == null) {
        break missingId;
      }

      id = R.id.newHometool;
      // The include is looked up as a plain View and is wrapped only after the null check, so a
      // missing include is reported under R.id.newHometool before LayoutNewToolbarBinding.bind is
      // reached.
      View newHometool = ViewBindings.findChildViewById(rootView, id);
      if (newHometool == null) {
        break missingId;
      }
      LayoutNewToolbarBinding binding_newHometool = LayoutNewToolbarBinding.bind(newHometool);

      id = R.id.tab_layout;
      BottomNavigationView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; casting requires the root to be a
      // ConstraintLayout.
      return new FragmentMitraHomeBinding((ConstraintLayout) rootView, llNewDesign,
          binding_newHometool, tabLayout, viewPager);
    }
    // Reached only through a break, when id holds the first missing id; that id's full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
