/*
 * Holds typed references for the item_list_search_list layout under a LinearLayout root: an
 * ImageView, a second LinearLayout, a RelativeLayout and a TextView, plus the root itself as
 * headerContainer. bind resolves the four children in a fixed order. It throws with the resource
 * name of the first one that is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemListSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView webviewText;

  private ItemListSearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout leftView,
      @NonNull RelativeLayout rightView, @NonNull TextView webviewText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.headerContainer = headerContainer;
    this.leftView = leftView;
    this.rightView = rightView;
    this.webviewText = webviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_list_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSearchListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The arrow is looked up first; if it is absent, id still holds R.id.arrow and the error
      // names it without checking the others.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // headerContainer is the root cast to LinearLayout, not a child lookup, so it needs no ID
      // check and id keeps the arrow's value until the next assignment.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.webview_text;
      TextView webviewText = ViewBindings.findChildViewById(rootView, id);
      if (webviewText == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as headerContainer; a root of another type would
      // already have failed at the earlier cast with ClassCastException.
      return new ItemListSearchListBinding((LinearLayout) rootView, arrow, headerContainer,
          leftView, rightView, webviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
