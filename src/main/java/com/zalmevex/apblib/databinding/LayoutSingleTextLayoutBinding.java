/*
 * Binds a single-text layout whose root is a linear layout holding one text view, and exposes both
 * as fields. Both inflate methods end in bind, which casts the root and looks up the text view; if
 * the text view is absent, bind throws a NullPointerException that names its ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class LayoutSingleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSingleText;

  @NonNull
  public final TextView tvLayoutSingleText;

  private LayoutSingleTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSingleText, @NonNull TextView tvLayoutSingleText) {
    this.rootView = rootView;
    // Same object as rootView, filled in by the cast in bind rather than by a lookup.
    this.layoutSingleText = layoutSingleText;
    this.tvLayoutSingleText = tvLayoutSingleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_single_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before the text view is
      // searched for.
      LinearLayout layoutSingleText = (LinearLayout) rootView;

      id = R.id.tv_layout_single_text;
      TextView tvLayoutSingleText = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutSingleText == null) {
        break missingId;
      }

      return new LayoutSingleTextLayoutBinding((LinearLayout) rootView, layoutSingleText,
          tvLayoutSingleText);
    }
    // For example, a layout lacking tv_layout_single_text yields a message ending in
    // id/tv_layout_single_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
