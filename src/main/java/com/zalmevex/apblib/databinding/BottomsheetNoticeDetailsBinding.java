/*
 * Binds the bottomsheet_notice_details layout, with AppCompat button, image and two text views, a
 * NestedScrollView and a plain View, to typed final fields under a ConstraintLayout root. Either
 * inflate overload produces the tree and passes it to bind. bind finds the six children in order
 * and constructs the binding only when all are present. The first missing child aborts with a
 * NullPointerException naming its resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class BottomsheetNoticeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The AppCompat field types mean the views under these ids must be those classes or subclasses
   * for the assignments in bind to succeed.
   */
  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Bound as a plain View under the id named view.
   */
  @NonNull
  public final View view;

  private BottomsheetNoticeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull AppCompatImageView ivClose,
      @NonNull NestedScrollView scrollview, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.ivClose = ivClose;
    this.scrollview = scrollview;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_* attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater. A true flag with
    // a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.bottomsheet_notice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNoticeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block exits early on the first null lookup, and id keeps that lookup's value for the
    // error built after it.
    missingId: {
      id = R.id.btn_download;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id is assigned in the call argument before the lookup, so a missing view still leaves
      // R.id.view in id.
      View view = ViewBindings.findChildViewById(rootView, id = R.id.view);
      if (view == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new BottomsheetNoticeDetailsBinding((ConstraintLayout) rootView, btnDownload, ivClose,
          scrollview, tvDes, tvTitle, view);
    }
    // Example: iv_close is absent while btn_download is found, so id holds R.id.iv_close and the
    // message ends with its package:id/iv_close name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
