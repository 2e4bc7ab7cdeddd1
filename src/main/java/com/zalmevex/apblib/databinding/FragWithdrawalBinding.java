/*
 * Wraps the frag_withdrawal layout so callers reach its title TextView through a typed field
 * instead of repeated lookups. Both inflate overloads create the view tree and hand it to bind,
 * which checks the one required child and builds the holder; bind can also be called on a tree
 * inflated elsewhere.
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

import com.zalmevex.apblib.R;

public final class FragWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragWithdrawTitle;

  private FragWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragWithdrawTitle) {
    this.rootView = rootView;
    this.tvFragWithdrawTitle = tvFragWithdrawTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, and the attaching is done
    // just below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.frag_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_frag_withdraw_title;
      TextView tvFragWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragWithdrawTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after the lookup has already succeeded.
      return new FragWithdrawalBinding((LinearLayout) rootView, tvFragWithdrawTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
