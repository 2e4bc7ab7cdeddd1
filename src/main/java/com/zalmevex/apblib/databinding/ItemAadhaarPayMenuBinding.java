/*
 * Binds a small menu item layout. Its RelativeLayout root is exposed twice, through getRoot and as
 * rlAadhaarPay, alongside two TypefaceTextView children that bind finds by ID. Inflation always
 * passes through bind, which throws on the first missing child.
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
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemAadhaarPayMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlAadhaarPay;

  @NonNull
  public final TypefaceTextView tvApDescText;

  @NonNull
  public final TypefaceTextView tvMenuOption;

  private ItemAadhaarPayMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAadhaarPay, @NonNull TypefaceTextView tvApDescText,
      @NonNull TypefaceTextView tvMenuOption) {
    this.rootView = rootView;
    this.rlAadhaarPay = rlAadhaarPay;
    this.tvApDescText = tvApDescText;
    this.tvMenuOption = tvMenuOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root rather than the parent, which bind needs because it casts
    // that view. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_aadhaar_pay_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAadhaarPayMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById never matches rootView itself, so the root is taken by cast instead. A
      // root that is not a RelativeLayout throws ClassCastException here, before either child is
      // searched.
      RelativeLayout rlAadhaarPay = (RelativeLayout) rootView;

      // If tv_ap_desc_text is absent, the block is left at once and tv_menu_option is never
      // searched.
      id = R.id.tv_ap_desc_text;
      TypefaceTextView tvApDescText = ViewBindings.findChildViewById(rootView, id);
      if (tvApDescText == null) {
        break missingId;
      }

      id = R.id.tv_menu_option;
      TypefaceTextView tvMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOption == null) {
        break missingId;
      }

      return new ItemAadhaarPayMenuBinding((RelativeLayout) rootView, rlAadhaarPay, tvApDescText,
          tvMenuOption);
    }
    // Reports the name of whichever of the two IDs failed last, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
