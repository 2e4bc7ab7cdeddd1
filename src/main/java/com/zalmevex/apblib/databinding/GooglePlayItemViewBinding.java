/*
 * Binds an ImageView and a TextView from the google_play_item_view layout, which is inflated
 * straight into a caller-given parent and not into a new root of its own. Because of that, the
 * parent itself becomes the binding's root, and there is no overload that inflates without a
 * parent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class GooglePlayItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView homeArrow;

  @NonNull
  public final TextView homeText;

  private GooglePlayItemViewBinding(@NonNull View rootView, @NonNull ImageView homeArrow,
      @NonNull TextView homeText) {
    this.rootView = rootView;
    this.homeArrow = homeArrow;
    this.homeText = homeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglePlayItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. bind then searches from
    // parent, so home_arrow and home_text must end up beneath it.
    inflater.inflate(R.layout.google_play_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GooglePlayItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.home_arrow;
      ImageView homeArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeArrow == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so whatever ViewGroup the caller passed as
      // parent serves as the root.
      return new GooglePlayItemViewBinding(rootView, homeArrow, homeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
