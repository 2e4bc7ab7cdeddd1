/*
 * Binds the progress_loader_ret layout: a ConstraintLayout root with a ProgressBar and a message
 * TextView. inflate builds the tree and hands it to bind. bind takes the root itself as clParent
 * and then finds iv_progress and tvProgressMsg among its descendants. The binding exists only when
 * both children are found; otherwise bind throws and names the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ProgressLoaderRetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clParent is the same object as the private root, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ProgressBar ivProgress;

  @NonNull
  public final TextView tvProgressMsg;

  private ProgressLoaderRetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ProgressBar ivProgress,
      @NonNull TextView tvProgressMsg) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivProgress = ivProgress;
    this.tvProgressMsg = tvProgressMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoaderRetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the loader detached, and its root layout params take effect only when a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoaderRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_loader_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoaderRetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because the child search skips rootView itself. The cast also
      // throws ClassCastException before any lookup when the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.iv_progress;
      ProgressBar ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      // Reached only when iv_progress was found, so a missing message view is reported as
      // tvProgressMsg even though the progress bar exists.
      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      return new ProgressLoaderRetBinding((ConstraintLayout) rootView, clParent, ivProgress,
          tvProgressMsg);
    }
    // The exception message is built from the resource name of whichever id was being tried when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
