/*
 * Wraps a layout whose only view is its root AppCompatTextView, exposing that same view both
 * through getRoot and as txtRelation. An instance comes from inflate, which ends in bind, or from
 * bind on an existing view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class LayoutRelationBinding implements ViewBinding {

  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtRelation;

  private LayoutRelationBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtRelation) {
    this.rootView = rootView;
    this.txtRelation = txtRelation;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching happens only through addView; attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRelationBinding bind(@NonNull View rootView) {
    // Nothing is looked up by id here, so a null root is the only missing-view case this method
    // checks.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view; a root of any other type throws ClassCastException.
    AppCompatTextView txtRelation = (AppCompatTextView) rootView;

    return new LayoutRelationBinding((AppCompatTextView) rootView, txtRelation);
  }
}
