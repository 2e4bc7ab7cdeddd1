/*
 * Binds the option_list_header_view layout, a RelativeLayout root holding an ImageView and a
 * TypefaceTextView. Both inflate overloads call bind, which finds img_substitute first and then
 * option_header_text. A layout lacking either view fails at bind time with the missing id's name,
 * instead of producing a binding with a null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class OptionListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSubstitute;

  @NonNull
  public final TypefaceTextView optionHeaderText;

  private OptionListHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSubstitute, @NonNull TypefaceTextView optionHeaderText) {
    this.rootView = rootView;
    this.imgSubstitute = imgSubstitute;
    this.optionHeaderText = optionHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a detached header whose root layout params
    // apply only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root and not the parent.
    // The manual addView then attaches it when requested.
    View root = inflater.inflate(R.layout.option_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If img_substitute is absent the second lookup never runs, so the error names
      // img_substitute even when both views are missing.
      id = R.id.img_substitute;
      ImageView imgSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (imgSubstitute == null) {
        break missingId;
      }

      id = R.id.option_header_text;
      TypefaceTextView optionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (optionHeaderText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException after both
      // lookups have passed.
      return new OptionListHeaderViewBinding((RelativeLayout) rootView, imgSubstitute,
          optionHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
