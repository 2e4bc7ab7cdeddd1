/*
 * Builds and holds a contact row from its layout. inflate creates the view tree and passes its
 * root to bind. bind finds both text views by id and keeps them, with the root, in final fields,
 * so callers read those fields instead of searching the tree again. If either view is absent,
 * binding stops with an exception that names the missing id.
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

public final class ItemPhoneContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemPhnContactName;

  @NonNull
  public final TextView tvItemPhnContactNumber;

  private ItemPhoneContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemPhnContactName, @NonNull TextView tvItemPhnContactNumber) {
    this.rootView = rootView;
    this.tvItemPhnContactName = tvItemPhnContactName;
    this.tvItemPhnContactNumber = tvItemPhnContactNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // parameters. Attaching happens below, so a non-null parent is needed whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_phone_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneContactBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id that was not found.
      // The name view is checked first, so if both views are missing, the name id is the one
      // reported.
      id = R.id.tv_item_phn_contact_name;
      TextView tvItemPhnContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPhnContactName == null) {
        break missingId;
      }

      id = R.id.tv_item_phn_contact_number;
      TextView tvItemPhnContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPhnContactNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemPhoneContactBinding((LinearLayout) rootView, tvItemPhnContactName,
          tvItemPhnContactNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
