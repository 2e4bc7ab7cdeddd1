/*
 * Binds the item_form_checkbox_description layout, a LinearLayout root holding a CheckBox and a
 * TextView, into typed fields. inflate builds the layout and passes its root to bind. bind checks
 * the checkbox, takes the root itself as llAddOnConsent, then checks the text view. The instance
 * only stores these references.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemFormCheckboxDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddOnConsent;

  /**
   * This is the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAddOnConsent;

  @NonNull
  public final TextView tvAddOnConsent;

  private ItemFormCheckboxDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAddOnConsent, @NonNull LinearLayout llAddOnConsent,
      @NonNull TextView tvAddOnConsent) {
    this.rootView = rootView;
    this.cbAddOnConsent = cbAddOnConsent;
    this.llAddOnConsent = llAddOnConsent;
    this.tvAddOnConsent = tvAddOnConsent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCheckboxDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCheckboxDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while addView below does the attaching, so the value
    // handed to bind is this layout's root.
    View root = inflater.inflate(R.layout.item_form_checkbox_description, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCheckboxDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_add_on_consent;
      CheckBox cbAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbAddOnConsent == null) {
        break missingId;
      }

      // This step sits between the two lookups but performs none; a root that is not a
      // LinearLayout throws a ClassCastException here, before tv_add_on_consent is checked.
      LinearLayout llAddOnConsent = (LinearLayout) rootView;

      // id is overwritten here, so a failure after this point reports the text view and never the
      // checkbox.
      id = R.id.tv_add_on_consent;
      TextView tvAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnConsent == null) {
        break missingId;
      }

      return new ItemFormCheckboxDescriptionBinding((LinearLayout) rootView, cbAddOnConsent,
          llAddOnConsent, tvAddOnConsent);
    }
    // The message names whichever of the two lookups returned null, found through the id held when
    // the break occurred.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
