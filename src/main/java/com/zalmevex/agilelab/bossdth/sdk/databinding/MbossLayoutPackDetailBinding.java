/*
 * Binds a pack detail row with a LinearLayout root and three required TextViews, and can also
 * inflate that layout itself. inflate always inflates the view detached, optionally adds it to the
 * parent, then delegates to bind, which finds the three views in order and throws naming the first
 * one that is absent.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding for the pack detail layout.
 */
public final class MbossLayoutPackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView priceText;

  private MbossLayoutPackDetailBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView labelText,
      @NonNull TextView valueText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossLayoutPackDetailBinding bind(@NonNull View view) {
    // As in the other bindings, id is kept current, so the thrown message reports the exact lookup
    // that failed.
    int id = R.id.g7;
    TextView labelText = ViewBindings.findChildViewById(view, id);
    if (labelText != null) {
      id = R.id.x8;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText != null) {
        id = R.id.y8;
        TextView priceText = ViewBindings.findChildViewById(view, id);
        if (priceText != null) {
          return new MbossLayoutPackDetailBinding((LinearLayout) view, labelText, valueText, priceText);
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MbossLayoutPackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing false stops the inflater from attaching the view while still letting root supply
    // layout params. Attaching is done by addView below, so attachToRoot true needs a non-null
    // root.
    View view = inflater.inflate(R.layout.C0, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }
}
