/*
 * Binds the item_form_submit layout, a RelativeLayout root holding one Button, to typed fields.
 * inflate creates the views and hands the root to bind, which needs only the button to be found by
 * id; the parent field is the root itself.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFormSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemFormSubmitButtonSubmit;

  @NonNull
  public final RelativeLayout itemFormSubmitParent;

  private ItemFormSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemFormSubmitButtonSubmit, @NonNull RelativeLayout itemFormSubmitParent) {
    this.rootView = rootView;
    this.itemFormSubmitButtonSubmit = itemFormSubmitButtonSubmit;
    this.itemFormSubmitParent = itemFormSubmitParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards, so attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_form_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSubmitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.item_form_submit_button_submit;
      Button itemFormSubmitButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemFormSubmitButtonSubmit == null) {
        break missingId;
      }

      // There is no lookup and no id update here: the root is cast, so a root of any other type
      // throws ClassCastException.
      RelativeLayout itemFormSubmitParent = (RelativeLayout) rootView;

      return new ItemFormSubmitBinding((RelativeLayout) rootView, itemFormSubmitButtonSubmit,
          itemFormSubmitParent);
    }
    // Only the button lookup can break here, so id is always item_form_submit_button_submit when
    // this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
