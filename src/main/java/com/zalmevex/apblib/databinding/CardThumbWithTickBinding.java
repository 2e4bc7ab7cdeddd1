/*
 * Gives typed access to the card_thumb_with_tick layout: a CardView root with two image views and
 * a FrameLayout. inflate builds the root and hands it to bind, which resolves the three children
 * by id or throws, so a returned instance always has all three set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardThumbWithTickBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final FrameLayout layoutTick;

  private CardThumbWithTickBinding(@NonNull CardView rootView, @NonNull ImageView ivThumb,
      @NonNull ImageView ivTick, @NonNull FrameLayout layoutTick) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivTick = ivTick;
    this.layoutTick = layoutTick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardThumbWithTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardThumbWithTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterward when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_thumb_with_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardThumbWithTickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order iv_thumb, iv_tick, layout_tick; the first null breaks out with id
    // naming that view, so only it is reported.
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.layout_tick;
      FrameLayout layoutTick = ViewBindings.findChildViewById(rootView, id);
      if (layoutTick == null) {
        break missingId;
      }

      // Casts the root to CardView, throwing ClassCastException for any other root class.
      return new CardThumbWithTickBinding((CardView) rootView, ivThumb, ivTick, layoutTick);
    }
    // Only reached after a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
