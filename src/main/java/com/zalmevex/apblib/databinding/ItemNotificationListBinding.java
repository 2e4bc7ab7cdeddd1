/*
 * Binds the item_notification_list layout, whose ConstraintLayout root holds a RecyclerView and an
 * AppCompatTextView title. bind finds both by id, checking the list before the title, and wraps
 * them with the root. inflate just creates the layout and delegates to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is exposed; bind sets no adapter or layout manager on it, so the list shows no
   * rows until a caller provides them.
   */
  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNotification, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvNotification = rvNotification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // With both lookups passed, the cast of rootView to ConstraintLayout is the only remaining
      // way bind can fail.
      return new ItemNotificationListBinding((ConstraintLayout) rootView, rvNotification, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
