/*
 * Binds the footer_item_dt layout, whose root is a LinearLayout, to typed fields. bind looks up
 * four children by id and reuses the root as headerContainer, so headerContainer and getRoot
 * return the same view. inflate creates the root and passes it to bind, and the fields do not
 * change afterwards.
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

public final class FooterItemDtBinding implements ViewBinding {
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

  /**
   * Only bind calls this, and it passes the same object for headerContainer and rootView.
   */
  private FooterItemDtBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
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
  public static FooterItemDtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; a non-null
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.footer_item_dt, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemDtBinding bind(@NonNull View rootView) {
    int id;
    // Only the four looked-up ids can cause a break; headerContainer needs no lookup, so it never
    // appears in the error message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root view itself is the header container.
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

      // Like the headerContainer cast above, this requires the root to be a LinearLayout.
      return new FooterItemDtBinding((LinearLayout) rootView, arrow, headerContainer, leftView,
          rightView, webviewText);
    }
    // id holds the last id tried; for example, a missing right_view is reported with a name ending
    // in id/right_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
