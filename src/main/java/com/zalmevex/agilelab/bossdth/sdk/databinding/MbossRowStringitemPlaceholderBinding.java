/*
 * Gives typed access to an icon and a text view inside an already inflated LinearLayout row. bind
 * is the only factory: it casts the root, looks up M1 and then P5, and builds the binding or
 * throws for the first id not found.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossRowStringitemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as the private root field, taken from the same rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  private MbossRowStringitemPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView iconView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossRowStringitemPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.M1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.P5;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MbossRowStringitemPlaceholderBinding((LinearLayout) rootView, contentLayout,
          iconView, textView);
    }
    // When M1 is missing, P5 is never looked up, so the message names M1 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
