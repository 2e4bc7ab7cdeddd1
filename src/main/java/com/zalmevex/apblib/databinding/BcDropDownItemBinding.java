/*
 * Binds a drop-down item layout that has a single required child. inflate builds
 * R.layout.bc_drop_down_item and passes its root to bind, which looks up tv_item and wraps it
 * together with the FrameLayout root. If tv_item is absent, bind throws instead.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.BoldTextView;

public final class BcDropDownItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView tvItem;

  private BcDropDownItemBinding(@NonNull FrameLayout rootView, @NonNull BoldTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BcDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BcDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up the parent's layout
    // params, while inflate still returns the root itself.
    View root = inflater.inflate(R.layout.bc_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BcDropDownItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // With only one lookup there is only one way out of the block: id stays R.id.tv_item, and that
    // is the name the exception reports.
    missingId: {
      id = R.id.tv_item;
      BoldTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new BcDropDownItemBinding((FrameLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
