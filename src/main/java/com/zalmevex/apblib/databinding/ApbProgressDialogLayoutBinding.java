/*
 * Binds the apb_progress_dialog_layout tree, whose only named child is a ProgressView with id
 * dotsProgressBar. Inflating passes the root to bind, which does a single lookup, throws a
 * NullPointerException naming the id if it is absent, and otherwise wraps the RelativeLayout root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.ProgressView;

public final class ApbProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressView dotsProgressBar;

  private ApbProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressView dotsProgressBar) {
    this.rootView = rootView;
    this.dotsProgressBar = dotsProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.apb_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block; the failure is reported right where the
    // lookup returns null.
    int id = R.id.dotsProgressBar;
    ProgressView dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (dotsProgressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ApbProgressDialogLayoutBinding((RelativeLayout) rootView, dotsProgressBar);
  }
}
