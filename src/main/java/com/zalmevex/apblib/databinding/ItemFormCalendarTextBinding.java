/*
 * Binds the item_form_calendar_text layout, a RelativeLayout root holding a SecureInputView and a
 * TextInputLayout, into typed fields. inflate creates the layout and hands its root to bind. bind
 * checks the two child ids and reuses the root itself as the parent field. Instances are immutable
 * holders with no further behavior.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemFormCalendarTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecureInputView itemFormCalendarDate;

  @NonNull
  public final TextInputLayout itemFormCalendarTextInputLayout;

  /**
   * This is the same object as rootView; it is taken from the root in bind rather than looked up,
   * so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout itemFormCalendarTextParent;

  private ItemFormCalendarTextBinding(@NonNull RelativeLayout rootView,
      @NonNull SecureInputView itemFormCalendarDate,
      @NonNull TextInputLayout itemFormCalendarTextInputLayout,
      @NonNull RelativeLayout itemFormCalendarTextParent) {
    this.rootView = rootView;
    this.itemFormCalendarDate = itemFormCalendarDate;
    this.itemFormCalendarTextInputLayout = itemFormCalendarTextInputLayout;
    this.itemFormCalendarTextParent = itemFormCalendarTextParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCalendarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCalendarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done by hand so that bind receives
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_form_calendar_text, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCalendarTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Only two ids can end up in the error message, and the date field is checked first, so it is
    // the one reported when both are absent.
    missingId: {
      id = R.id.item_form_calendar_date;
      SecureInputView itemFormCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFormCalendarDate == null) {
        break missingId;
      }

      id = R.id.item_form_calendar_textInputLayout;
      TextInputLayout itemFormCalendarTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormCalendarTextInputLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a RelativeLayout; it runs after
      // both lookups, so a missing child is reported first.
      RelativeLayout itemFormCalendarTextParent = (RelativeLayout) rootView;

      return new ItemFormCalendarTextBinding((RelativeLayout) rootView, itemFormCalendarDate,
          itemFormCalendarTextInputLayout, itemFormCalendarTextParent);
    }
    // id holds whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
