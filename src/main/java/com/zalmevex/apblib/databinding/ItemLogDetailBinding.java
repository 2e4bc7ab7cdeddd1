/*
 * Binds the item_log_detail layout: a LinearLayout root holding five TypefaceTextView children.
 * bind fetches them in a fixed order and stops at the first id it cannot find, so when several are
 * absent the exception names only the earliest in that sequence. inflate is a thin wrapper that
 * inflates the layout and passes its root to bind.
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

public final class ItemLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvExpectedTat;

  @NonNull
  public final TypefaceTextView tvMobile;

  @NonNull
  public final TypefaceTextView tvName;

  @NonNull
  public final TypefaceTextView tvRemarks;

  @NonNull
  public final TypefaceTextView tvStatus;

  private ItemLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView tvExpectedTat, @NonNull TypefaceTextView tvMobile,
      @NonNull TypefaceTextView tvName, @NonNull TypefaceTextView tvRemarks,
      @NonNull TypefaceTextView tvStatus) {
    this.rootView = rootView;
    this.tvExpectedTat = tvExpectedTat;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRemarks = tvRemarks;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers can use layout-specific methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if tvMobile and tvRemarks are both missing, the block breaks at tvMobile, never
    // reaches tvRemarks, and the message names the tvMobile resource.
    missingId: {
      id = R.id.tvExpectedTat;
      TypefaceTextView tvExpectedTat = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedTat == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TypefaceTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypefaceTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      TypefaceTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TypefaceTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemLogDetailBinding((LinearLayout) rootView, tvExpectedTat, tvMobile, tvName,
          tvRemarks, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
