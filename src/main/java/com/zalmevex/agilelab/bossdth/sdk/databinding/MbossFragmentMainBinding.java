/*
 * Binds R.layout.W, whose root is a DrawerLayout, exposing a LinearLayout, a FrameLayout, a
 * NavigationView and two nested bindings for included layouts. bind takes the root itself as the
 * drawerLayout field, then searches each child id in order. It hands the two include roots to the
 * bind methods of MbossLayoutSidebarMainBinding and MbossLayoutToolbarHomeBinding. The first
 * missing id ends the search and is reported by name in a NullPointerException.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.google.android.material.navigation.NavigationView;

public final class MbossFragmentMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; the root is cast rather than searched for.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final MbossLayoutSidebarMainBinding sidebarLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MbossLayoutToolbarHomeBinding toolbarLayout;

  private MbossFragmentMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout fragmentContainer,
      @NonNull MbossLayoutSidebarMainBinding sidebarLayout, @NonNull NavigationView navigationView,
      @NonNull MbossLayoutToolbarHomeBinding toolbarLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.fragmentContainer = fragmentContainer;
    this.sidebarLayout = sidebarLayout;
    this.navigationView = navigationView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.W, parent, false);
    // The inflate above does not attach; with attachToParent true, a null parent makes this
    // addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is set before each lookup, so a break reports the failing one. For example, with R.id.o3
    // missing, R.id.w3 and R.id.L5 are never searched and the message names R.id.o3.
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any missing-view check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.x2;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.D2;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.o3;
      View sidebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sidebarLayout == null) {
        break missingId;
      }
      // Bound only after its root was found; the field keeps the nested binding, not the raw view.
      MbossLayoutSidebarMainBinding binding_sidebarLayout = MbossLayoutSidebarMainBinding.bind(sidebarLayout);

      id = R.id.w3;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.L5;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      MbossLayoutToolbarHomeBinding binding_toolbarLayout = MbossLayoutToolbarHomeBinding.bind(toolbarLayout);

      // All five lookups passed, so no null reaches the constructor.
      return new MbossFragmentMainBinding((DrawerLayout) rootView, drawerLayout, contentLayout,
          fragmentContainer, binding_sidebarLayout, navigationView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
