/*
 * Binds item_denomination_new, a LinearLayout row like the other denomination row. It adds an
 * ImageView for icons and uses a tv_denomination_key TextView where that row has a value label.
 * inflate builds the row and passes it to bind, which resolves six children in declaration order.
 * Reaching the end yields a binding, while the first null result jumps past the return and raises
 * a NullPointerException with that view's resource name.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemDenominationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView decrementButton;

  @NonNull
  public final TextView incrementButton;

  @NonNull
  public final ImageView ivDenominationIcons;

  @NonNull
  public final EditText numOfNotes;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView tvDenominationKey;

  /**
   * Parameter order matches the field order and the argument order in bind; swapping two TextView
   * parameters would still compile but bind the wrong views.
   */
  private ItemDenominationNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView decrementButton, @NonNull TextView incrementButton,
      @NonNull ImageView ivDenominationIcons, @NonNull EditText numOfNotes,
      @NonNull TextView totalValue, @NonNull TextView tvDenominationKey) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.ivDenominationIcons = ivDenominationIcons;
    this.numOfNotes = numOfNotes;
    this.totalValue = totalValue;
    this.tvDenominationKey = tvDenominationKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenominationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenominationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false ensures root is the layout's own top view, not parent;
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_denomination_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenominationNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // decrement_button, increment_button, num_of_notes and total_value are the same id constants
      // ItemDenominationBinding looks up, so both layouts must declare them.
      id = R.id.decrement_button;
      TextView decrementButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.increment_button;
      TextView incrementButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.iv_denomination_icons;
      ImageView ivDenominationIcons = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDenominationIcons == null) {
        break missingId;
      }

      id = R.id.num_of_notes;
      EditText numOfNotes = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (numOfNotes == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.tv_denomination_key;
      TextView tvDenominationKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDenominationKey == null) {
        break missingId;
      }

      return new ItemDenominationNewBinding((LinearLayout) rootView, decrementButton,
          incrementButton, ivDenominationIcons, numOfNotes, totalValue, tvDenominationKey);
    }
    // Only reached via break, with id still holding the first absent view; the message takes the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
