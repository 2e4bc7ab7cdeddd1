/*
 * Binds the item_form_txn_detail layout, a LinearLayout row with a TypefaceTextView label and
 * value, to typed fields. inflate creates the row and passes it to bind, which requires both text
 * views by id and treats the root itself as llResponseRow.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemFormTxnDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView itemFormTxnDetailLabel;

  @NonNull
  public final TypefaceTextView itemFormTxnDetailValue;

  /**
   * Always the same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llResponseRow;

  private ItemFormTxnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView itemFormTxnDetailLabel,
      @NonNull TypefaceTextView itemFormTxnDetailValue, @NonNull LinearLayout llResponseRow) {
    this.rootView = rootView;
    this.itemFormTxnDetailLabel = itemFormTxnDetailLabel;
    this.itemFormTxnDetailValue = itemFormTxnDetailValue;
    this.llResponseRow = llResponseRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormTxnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTxnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below, since
    // the root is never attached during inflation.
    View root = inflater.inflate(R.layout.item_form_txn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTxnDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.item_form_txn_detail_label;
      TypefaceTextView itemFormTxnDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTxnDetailLabel == null) {
        break missingId;
      }

      id = R.id.item_form_txn_detail_value;
      TypefaceTextView itemFormTxnDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (itemFormTxnDetailValue == null) {
        break missingId;
      }

      // This is a cast, so a root that is not a LinearLayout throws ClassCastException even though
      // both text views were found.
      LinearLayout llResponseRow = (LinearLayout) rootView;

      return new ItemFormTxnDetailBinding((LinearLayout) rootView, itemFormTxnDetailLabel,
          itemFormTxnDetailValue, llResponseRow);
    }
    // id is the label id if the label was absent, otherwise the value id, because the label is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
