/*
 * Binds the item_notification_msg layout. inflate builds the view tree and passes its root to
 * bind, which looks up five child views by id and stores them with the root in final fields.
 * Callers read the public fields instead of calling findViewById, and getRoot returns the
 * ConstraintLayout to place on screen. The constructor is private, so instances come only from the
 * static factories.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemNotificationMsgBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBell;

  @NonNull
  public final AppCompatImageView ivRightArrow;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewUnread;

  private ItemNotificationMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBell, @NonNull AppCompatImageView ivRightArrow,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewUnread) {
    this.rootView = rootView;
    this.ivBell = ivBell;
    this.ivRightArrow = ivRightArrow;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewUnread = viewUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, so the caller supplies them
    // when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required id fails here.
    return bind(root);
  }

  @NonNull
  public static ItemNotificationMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. For example, with iv_bell present and iv_right_arrow absent, id is
    // R.id.iv_right_arrow at the throw.
    missingId: {
      id = R.id.iv_bell;
      AppCompatImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View viewUnread = ViewBindings.findChildViewById(rootView, id);
      if (viewUnread == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast needs the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemNotificationMsgBinding((ConstraintLayout) rootView, ivBell, ivRightArrow,
          tvDesc, tvTitle, viewUnread);
    }
    // getResourceName gives the package:type/entry form, which reads better in the message than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
