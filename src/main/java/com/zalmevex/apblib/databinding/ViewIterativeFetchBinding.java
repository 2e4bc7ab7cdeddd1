/*
 * Gives typed access to the views of the view_iterative_fetch layout: a button, a label and text
 * pair, a recycler, a row layout and a card. The inflate overloads create the tree and pass its
 * root to bind. bind resolves the six children by id in a fixed order and throws on the first one
 * it cannot find, so an instance exists only for a tree where all six were found. getRoot returns
 * the layout's root, which bind requires to be a LinearLayout.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ViewIterativeFetchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnother;

  @NonNull
  public final TextView itemFormInputTextEditText;

  @NonNull
  public final TextView itemFormInputTextLabel;

  @NonNull
  public final RecyclerView itemFormRecycler;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final CardView newCard;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * succeeded.
   */
  private ViewIterativeFetchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAnother,
      @NonNull TextView itemFormInputTextEditText, @NonNull TextView itemFormInputTextLabel,
      @NonNull RecyclerView itemFormRecycler, @NonNull LinearLayout llAmount,
      @NonNull CardView newCard) {
    this.rootView = rootView;
    this.btnAnother = btnAnother;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormRecycler = itemFormRecycler;
    this.llAmount = llAmount;
    this.newCard = newCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIterativeFetchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the result is not in any hierarchy until the caller adds getRoot() to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIterativeFetchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is this layout's root; parent only
    // supplies layout params, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.view_iterative_fetch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIterativeFetchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are absent the exception names the
      // earliest one, here btn_another if it is one of them.
      id = R.id.btn_another;
      Button btnAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnAnother == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_editText;
      TextView itemFormInputTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextEditText == null) {
        break missingId;
      }

      id = R.id.item_form_input_text_label;
      TextView itemFormInputTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormInputTextLabel == null) {
        break missingId;
      }

      id = R.id.item_form_recycler;
      RecyclerView itemFormRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemFormRecycler == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.newCard;
      CardView newCard = ViewBindings.findChildViewById(rootView, id);
      if (newCard == null) {
        break missingId;
      }

      // Reached only with all six children non-null; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ViewIterativeFetchBinding((LinearLayout) rootView, btnAnother,
          itemFormInputTextEditText, itemFormInputTextLabel, itemFormRecycler, llAmount, newCard);
    }
    // Uses the id from the lookup that failed; getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
