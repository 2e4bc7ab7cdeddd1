/*
 * Binds a small layout with two text views: inflate builds the tree and always passes it to bind.
 * bind finds tv_connected and tv_swipe by id and stores them with the root in final fields. A
 * missing id ends bind with a NullPointerException naming that id, so any returned object has both
 * fields set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class MatmFragmentTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvSwipe;

  private MatmFragmentTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConnected, @NonNull TextView tvSwipe) {
    this.rootView = rootView;
    this.tvConnected = tvConnected;
    this.tvSwipe = tvSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatmFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmFragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates without attaching so that the returned view is the layout root, not the
    // parent. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.matm_fragment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmFragmentTransactionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_swipe;
      TextView tvSwipe = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipe == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. If tv_connected is absent, the
      // error names it and tv_swipe is never checked.
      return new MatmFragmentTransactionBinding((ConstraintLayout) rootView, tvConnected, tvSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
