/*
 * Binds an order summary header whose LinearLayout root is exposed both as rootView and as
 * headerLayout, with one required TextView. inflate creates the layout detached, optionally
 * attaches it, then calls bind.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding for the order summary header layout.
 */
public final class MbossOrderSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  private MbossOrderSummaryHeaderBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossOrderSummaryHeaderBinding bind(@NonNull View view) {
    int id = R.id.w8;
    // The cast happens before the lookup, so a root of another type fails with ClassCastException
    // even when the title view exists.
    LinearLayout headerLayout = (LinearLayout) view;
    TextView titleText = ViewBindings.findChildViewById(view, id);
    if (titleText != null) {
      return new MbossOrderSummaryHeaderBinding(headerLayout, headerLayout, titleText);
    }

    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MbossOrderSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated with attachToRoot false and added through addView instead, so
    // attachToRoot true requires a non-null root.
    View view = inflater.inflate(R.layout.E0, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
