/*
 * Binds the dialog_generate_vid layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which finds the ImageView ivCrossAPB and the TextView tvClickHereAPB under it
 * and stores them with the LinearLayout root. A binding is only returned once both views are
 * found; otherwise bind throws.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DialogGenerateVidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCrossAPB;

  @NonNull
  public final TextView tvClickHereAPB;

  private DialogGenerateVidBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCrossAPB,
      @NonNull TextView tvClickHereAPB) {
    this.rootView = rootView;
    this.ivCrossAPB = ivCrossAPB;
    this.tvClickHereAPB = tvClickHereAPB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateVidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenerateVidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root, not parent, which is what bind expects;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_generate_vid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenerateVidBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivCrossAPB;
      ImageView ivCrossAPB = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossAPB == null) {
        break missingId;
      }

      id = R.id.tvClickHereAPB;
      TextView tvClickHereAPB = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHereAPB == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogGenerateVidBinding((LinearLayout) rootView, ivCrossAPB, tvClickHereAPB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
