/*
 * Gives typed access to the two required views of the transaction list footer layout, a Button and
 * an inner RelativeLayout, under a RelativeLayout root. Both inflate overloads end in bind, which
 * looks the two views up in order and builds the binding only when both are present.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class TranxListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTranxListFooterLoadMore;

  @NonNull
  public final RelativeLayout rlHeaderMain;

  private TranxListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTranxListFooterLoadMore, @NonNull RelativeLayout rlHeaderMain) {
    this.rootView = rootView;
    this.btnTranxListFooterLoadMore = btnTranxListFooterLoadMore;
    this.rlHeaderMain = rlHeaderMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranxListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranxListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater; parent only lends layout params, and the
    // addView below does the attaching. A null parent with attachToParent true fails at that
    // addView.
    View root = inflater.inflate(R.layout.tranx_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranxListFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With two lookups, a layout missing both views reports only btn_tranx_list_footer_load_more,
    // because the break leaves id at the first failure.
    missingId: {
      id = R.id.btn_tranx_list_footer_load_more;
      Button btnTranxListFooterLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnTranxListFooterLoadMore == null) {
        break missingId;
      }

      id = R.id.rl_header_main;
      RelativeLayout rlHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (rlHeaderMain == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new TranxListFooterBinding((RelativeLayout) rootView, btnTranxListFooterLoadMore,
          rlHeaderMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
