/*
 * Binds a fragment layout that holds a single MitraCustomerLoginView. inflate builds R.layout.v1
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind finds
 * the login view by ID and stores it with the root through the private constructor. A missing
 * login view makes bind throw rather than return a binding, and the root is cast to
 * ConstraintLayout.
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

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view.mitrahome.customview.MitraCustomerLoginView;

public final class MitraCustomerLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MitraCustomerLoginView loginView;

  private MitraCustomerLoginFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MitraCustomerLoginView loginView) {
    this.rootView = rootView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MitraCustomerLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MitraCustomerLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.B2;
      MitraCustomerLoginView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      return new MitraCustomerLoginFragmentBinding((ConstraintLayout) rootView, loginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
