/*
 * Binds a home screen whose LinearLayout root holds a login header, a customer login view and a
 * list. bind first resolves the header view and wraps it in MbossLayoutCustomerLoginHeaderBinding,
 * then resolves the other two children. inflate builds the tree from R.layout.O and hands its root
 * to bind. The root view is exposed twice: as the binding root and as contentLayout.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.login.CustomerLoginView;

public final class MbossFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MbossLayoutCustomerLoginHeaderBinding headerBinding;

  @NonNull
  public final CustomerLoginView customerLoginView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The parameter order, with the header binding before contentLayout, differs from the field
   * order, and bind passes its arguments in this signature's order.
   */
  private MbossFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MbossLayoutCustomerLoginHeaderBinding headerBinding,
      @NonNull LinearLayout contentLayout, @NonNull CustomerLoginView customerLoginView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.customerLoginView = customerLoginView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.r2;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      MbossLayoutCustomerLoginHeaderBinding bindheaderBinding = MbossLayoutCustomerLoginHeaderBinding.bind(headerBinding);

      // This cast runs after the header lookup but before the other two. A root that is not a
      // LinearLayout therefore throws ClassCastException even when later ids would also be
      // missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.z2;
      CustomerLoginView customerLoginView = ViewBindings.findChildViewById(rootView, id);
      if (customerLoginView == null) {
        break missingId;
      }

      id = R.id.u4;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MbossFragmentHomeBinding((LinearLayout) rootView, bindheaderBinding, contentLayout,
          customerLoginView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
