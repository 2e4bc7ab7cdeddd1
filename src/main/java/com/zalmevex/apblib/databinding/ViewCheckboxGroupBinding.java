/*
 * Wraps the view tree inflated from the view_checkbox_group layout in typed fields, so callers
 * reach its labels, recycler, rows and card without their own id lookups. Both inflate overloads
 * end in bind, which looks up each required child by id and either builds the binding or throws
 * naming the first id it could not find. The root must be a LinearLayout because bind casts it.
 * Every field is final and set once in the private constructor, so one binding always reflects one
 * inflated tree.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ViewCheckboxGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataLabel1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView itemFormInputTextEditText;

  @NonNull
  public final TextView itemFormInputTextLabel;

  @NonNull
  public final RecyclerView itemFormRecycler;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llHeaders;

  @NonNull
  public final CardView newCard;

  /**
   * Private so that instances come only from bind, after all eight children have been found
   * non-null.
   */
  private ViewCheckboxGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView dataLabel1,
      @NonNull TextView header2, @NonNull TextView itemFormInputTextEditText,
      @NonNull TextView itemFormInputTextLabel, @NonNull RecyclerView itemFormRecycler,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llHeaders, @NonNull CardView newCard) {
    this.rootView = rootView;
    this.dataLabel1 = dataLabel1;
    this.header2 = header2;
    this.itemFormInputTextEditText = itemFormInputTextEditText;
    this.itemFormInputTextLabel = itemFormInputTextLabel;
    this.itemFormRecycler = itemFormRecycler;
    this.llAmount = llAmount;
    this.llHeaders = llHeaders;
    this.newCard = newCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; parent is
    // still given so the root gets layout params generated from it. Attaching is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.view_checkbox_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root, not the parent, keeps the id search inside this layout even when it
    // has been attached.
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both dataLabel1 and newCard are
      // absent, the message names dataLabel1.
      id = R.id.dataLabel1;
      TextView dataLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (dataLabel1 == null) {
        break missingId;
      }

      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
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

      id = R.id.llHeaders;
      LinearLayout llHeaders = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.newCard;
      CardView newCard = ViewBindings.findChildViewById(rootView, id);
      if (newCard == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ViewCheckboxGroupBinding((LinearLayout) rootView, dataLabel1, header2,
          itemFormInputTextEditText, itemFormInputTextLabel, itemFormRecycler, llAmount, llHeaders,
          newCard);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
