/*
 * Binds the item_form_special_san layout to typed fields: a RelativeLayout root, an
 * AutoCompleteTextView with its TextInputLayout, and a tvGetDetails TextView. The inflate
 * overloads funnel into bind, which checks the three required children in order and throws for the
 * first one absent, so a returned binding has no null field.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemFormSpecialSanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView itemFormInputSsan;

  @NonNull
  public final TextInputLayout itemFormInputSsanTextInputLayout;

  @NonNull
  public final RelativeLayout itemFormSsanParent;

  @NonNull
  public final TextView tvGetDetails;

  private ItemFormSpecialSanBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView itemFormInputSsan,
      @NonNull TextInputLayout itemFormInputSsanTextInputLayout,
      @NonNull RelativeLayout itemFormSsanParent, @NonNull TextView tvGetDetails) {
    this.rootView = rootView;
    this.itemFormInputSsan = itemFormInputSsan;
    this.itemFormInputSsanTextInputLayout = itemFormInputSsanTextInputLayout;
    this.itemFormSsanParent = itemFormSsanParent;
    this.tvGetDetails = tvGetDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormSpecialSanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormSpecialSanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the optional parent set layout params while the attach
    // decision stays with this method; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_form_special_san, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormSpecialSanBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.item_form_input_ssan;
      AutoCompleteTextView itemFormInputSsan = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputSsan == null) {
        break missingId;
      }

      id = R.id.item_form_input_ssan_textInputLayout;
      TextInputLayout itemFormInputSsanTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputSsanTextInputLayout == null) {
        break missingId;
      }

      // The parent field reuses the root and id is not changed here, so if the cast fails the
      // error is a ClassCastException, not a missing-view message.
      RelativeLayout itemFormSsanParent = (RelativeLayout) rootView;

      // This lookup comes after the text fields, so when both the input and tvGetDetails are
      // absent the message names the input, the earlier id.
      id = R.id.tvGetDetails;
      TextView tvGetDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDetails == null) {
        break missingId;
      }

      return new ItemFormSpecialSanBinding((RelativeLayout) rootView, itemFormInputSsan,
          itemFormInputSsanTextInputLayout, itemFormSsanParent, tvGetDetails);
    }
    // getResourceName turns the failed int id back into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
