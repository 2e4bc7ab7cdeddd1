/*
 * Binds the item_past_request_detail layout, whose root is a RelativeLayout, to five looked-up
 * child views plus one field that is the root itself. inflate creates the views and calls bind,
 * which checks the ids in order and builds the holder or throws naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemPastRequestDetailBinding implements ViewBinding {
  /**
   * The RelativeLayout root, also stored in rrPastRequestDetail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout chatRow;

  @NonNull
  public final TextView description;

  /**
   * Not looked up by id. It is the same object as rootView, so it and getRoot always return the
   * same view.
   */
  @NonNull
  public final RelativeLayout rrPastRequestDetail;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDateView;

  /**
   * Private, so instances come only through bind's checks.
   */
  private ItemPastRequestDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout chatRow, @NonNull TextView description,
      @NonNull RelativeLayout rrPastRequestDetail, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvDateView) {
    this.rootView = rootView;
    this.chatRow = chatRow;
    this.description = description;
    this.rrPastRequestDetail = rrPastRequestDetail;
    this.time = time;
    this.title = title;
    this.tvDateView = tvDateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly after inflating unattached.
    View root = inflater.inflate(R.layout.item_past_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastRequestDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // Each id is set just before its lookup, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.chat_row;
      LinearLayout chatRow = ViewBindings.findChildViewById(rootView, id);
      if (chatRow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a RelativeLayout
      // throws ClassCastException even when the later ids are present.
      RelativeLayout rrPastRequestDetail = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date_view;
      TextView tvDateView = ViewBindings.findChildViewById(rootView, id);
      if (tvDateView == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter. It is the same object as
      // rrPastRequestDetail.
      return new ItemPastRequestDetailBinding((RelativeLayout) rootView, chatRow, description,
          rrPastRequestDetail, time, title, tvDateView);
    }
    // This is reached only through a break, with id set by the last lookup attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
