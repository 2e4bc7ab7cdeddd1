/*
 * Binds the item_summary_view layout, a LinearLayout holding a label and a value TypefaceTextView,
 * to typed fields. inflate creates the layout and passes it to bind. bind finds the label and then
 * the value, and fails fast with the resource name of whichever is absent.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemSummaryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvLabel;

  @NonNull
  public final TypefaceTextView tvValue;

  private ItemSummaryViewBinding(@NonNull LinearLayout rootView, @NonNull TypefaceTextView tvLabel,
      @NonNull TypefaceTextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the id of the missing view for the
    // message below.
    missingId: {
      id = R.id.tvLabel;
      TypefaceTextView tvLabel = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TypefaceTextView tvValue = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Only reached once both text views were found.
      return new ItemSummaryViewBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
