/*
 * Binds the printer_custom_title layout, a RelativeLayout root with left and right TextViews.
 * inflate creates the views and passes the root to bind. bind finds title_left_text first, then
 * title_right_text, and returns a binding only when both exist.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class PrinterCustomTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleLeftText;

  @NonNull
  public final TextView titleRightText;

  private PrinterCustomTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleLeftText, @NonNull TextView titleRightText) {
    this.rootView = rootView;
    this.titleLeftText = titleLeftText;
    this.titleRightText = titleRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterCustomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterCustomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the title root itself, and layout params come from
    // parent when one is given. addView attaches it only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.printer_custom_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterCustomTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_left_text;
      // A missing left title stops the search here, so the right title is never looked up and the
      // error names only title_left_text.
      TextView titleLeftText = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftText == null) {
        break missingId;
      }

      id = R.id.title_right_text;
      TextView titleRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleRightText == null) {
        break missingId;
      }

      // rootView is cast only after both lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new PrinterCustomTitleBinding((RelativeLayout) rootView, titleLeftText,
          titleRightText);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
