/*
 * Binds the item_search_dt_layout tree to two typed TextView fields under a LinearLayout root.
 * inflate builds the tree, then bind looks up the description view before the name view. It either
 * returns a binding holding both or throws naming the first one missing.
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

public final class ItemSearchDtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSearchDtDescription;

  @NonNull
  public final TextView tvItemSearchDtName;

  private ItemSearchDtLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSearchDtDescription, @NonNull TextView tvItemSearchDtName) {
    this.rootView = rootView;
    this.tvItemSearchDtDescription = tvItemSearchDtDescription;
    this.tvItemSearchDtName = tvItemSearchDtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither takes a parent nor attaches, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the explicit addView below is the single place
    // the root gets attached, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_search_dt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDtLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_item_search_dt_Description;
      TextView tvItemSearchDtDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchDtDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_search_dt_Name;
      TextView tvItemSearchDtName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchDtName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ItemSearchDtLayoutBinding((LinearLayout) rootView, tvItemSearchDtDescription,
          tvItemSearchDtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
