/*
 * Binds the header_commission_detail layout: a LinearLayout root and three TypefaceTextView fields
 * for amount, commission and time. inflate produces the tree and hands its root to bind. bind
 * takes the root itself as llMain and then resolves the three text views in a fixed order. It
 * returns the binding only if every lookup succeeds, and otherwise throws naming the first missing
 * id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class HeaderCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvAmount;

  @NonNull
  public final TypefaceTextView tvCommission;

  @NonNull
  public final TypefaceTextView tvTime;

  private HeaderCommissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TypefaceTextView tvAmount,
      @NonNull TypefaceTextView tvCommission, @NonNull TypefaceTextView tvTime) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, with parent only giving layout params. The attach
    // below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCommissionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // llMain is the root cast to LinearLayout, not a child found by id. It is always present,
      // and this cast is where a root of another type fails.
      LinearLayout llMain = (LinearLayout) rootView;

      // Checks run tvAmount, tvCommission, then tvTime. If tvCommission is missing, id holds
      // R.id.tvCommission at the break and tvTime is never looked up.
      id = R.id.tvAmount;
      TypefaceTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TypefaceTextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypefaceTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // llMain and rootView end up as the same LinearLayout, so either can be used for layout
      // changes to the header.
      return new HeaderCommissionDetailBinding((LinearLayout) rootView, llMain, tvAmount,
          tvCommission, tvTime);
    }
    // The numeric id held at the break is turned into its resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
