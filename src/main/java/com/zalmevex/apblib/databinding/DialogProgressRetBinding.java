/*
 * Gives typed access to the dialog_progress_ret layout, whose only bound child is a ProgressView
 * with id dotsProgressBar inside a RelativeLayout root. Each inflate call ends in bind, which
 * either finds that view and builds the instance or throws a NullPointerException naming
 * dotsProgressBar.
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

public final class DialogProgressRetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressView dotsProgressBar;

  private DialogProgressRetBinding(@NonNull RelativeLayout rootView,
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
  public static DialogProgressRetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is applied by addView rather than passed to the inflater, so a parent given without
    // attaching only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_progress_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressRetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dotsProgressBar;
      ProgressView dotsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dotsProgressBar == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout fails this cast, even when dotsProgressBar was found.
      return new DialogProgressRetBinding((RelativeLayout) rootView, dotsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
