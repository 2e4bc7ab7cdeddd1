/*
 * Binds the dt_list_header_layout layout to typed fields for its left and right sections and its
 * text view, and also exposes the root LinearLayout under a second name. inflate creates the view
 * tree and hands it to bind. bind finds the three children by id in a fixed order and throws,
 * naming the first one missing. Because listHeaderContainer is the root itself, it needs no lookup
 * and cannot be missing.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class DtListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final LinearLayout listHeaderContainer;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView webviewText;

  private DtListHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftView, @NonNull LinearLayout listHeaderContainer,
      @NonNull RelativeLayout rightView, @NonNull TextView webviewText) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.listHeaderContainer = listHeaderContainer;
    this.rightView = rightView;
    this.webviewText = webviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; parent, when given, only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.dt_list_header_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtListHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out lands on the error below with id set to the lookup that failed.
    missingId: {
      id = R.id.left_view;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      // No id lookup is made here, because the root is the header container, so this field and
      // getRoot refer to the same LinearLayout; id still holds left_view, but nothing on this line
      // can break.
      LinearLayout listHeaderContainer = (LinearLayout) rootView;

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

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DtListHeaderLayoutBinding((LinearLayout) rootView, leftView, listHeaderContainer,
          rightView, webviewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
