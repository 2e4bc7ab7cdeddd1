/*
 * Wraps a toolbar layout rooted at a ConstraintLayout that holds back and download-menu images, a
 * title text view and a nested ConstraintLayout carrying the toolbar id. inflate creates the
 * layout and passes its root to bind. bind finds the four children in order and constructs the
 * binding only when all of them exist.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutReportsToolbarBinding implements ViewBinding {

  /**
   * The outer root; the toolbar field is a separate view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownloadMenu;

  /**
   * Looked up among the root's descendants, so it is never the root view itself.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbarTitle;

  private LayoutReportsToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDownloadMenu,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownloadMenu = ivDownloadMenu;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached toolbar with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachToParent set to true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_reports_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportsToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the missing view can be named.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download_menu;
      ImageView ivDownloadMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A root that itself carries the toolbar id, but has no descendant with that id, fails here.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when every child was found.
      return new LayoutReportsToolbarBinding((ConstraintLayout) rootView, ivBack, ivDownloadMenu,
          toolbar, tvToolbarTitle);
    }
    // Names the first id that failed, following the order iv_back, iv_download_menu, toolbar,
    // tv_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
