/*
 * Binds the item_commission layout to typed view fields. inflate builds the tree from that layout
 * and passes its root to bind, which finds the seven required children by ID and hands them with
 * the root to the private constructor. The fields are fixed once built, so callers read the image
 * view, the two layouts and the four TypefaceTextView labels directly. Any missing child stops
 * construction with an exception naming that view.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemCommissionBinding implements ViewBinding {
  /**
   * Typed LinearLayout so getRoot can return that type without a cast by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShowDetail;

  @NonNull
  public final LinearLayout llChildContainer;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TypefaceTextView tvDate;

  @NonNull
  public final TypefaceTextView tvTotalCommission;

  @NonNull
  public final TypefaceTextView tvTotalTransaction;

  @NonNull
  public final TypefaceTextView tvTotalTransactionValue;

  private ItemCommissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShowDetail,
      @NonNull LinearLayout llChildContainer, @NonNull LinearLayout llDetail,
      @NonNull TypefaceTextView tvDate, @NonNull TypefaceTextView tvTotalCommission,
      @NonNull TypefaceTextView tvTotalTransaction,
      @NonNull TypefaceTextView tvTotalTransactionValue) {
    this.rootView = rootView;
    this.ivShowDetail = ivShowDetail;
    this.llChildContainer = llChildContainer;
    this.llDetail = llDetail;
    this.tvDate = tvDate;
    this.tvTotalCommission = tvTotalCommission;
    this.tvTotalTransaction = tvTotalTransaction;
    this.tvTotalTransactionValue = tvTotalTransactionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting parent only supply layout params, then adds the root itself when
    // asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Worked case: if ivShowDetail and llChildContainer are found but llDetail is absent, id holds
    // R.id.llDetail when the block is left, and the remaining four text views are never looked up.
    missingId: {
      id = R.id.ivShowDetail;
      ImageView ivShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDetail == null) {
        break missingId;
      }

      id = R.id.llChildContainer;
      LinearLayout llChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      // The lookup is generic, so a view with this ID that is not a TypefaceTextView throws
      // ClassCastException here instead of being reported as missing.
      TypefaceTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTotalCommission;
      TypefaceTextView tvTotalCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCommission == null) {
        break missingId;
      }

      id = R.id.tvTotalTransaction;
      TypefaceTextView tvTotalTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTransaction == null) {
        break missingId;
      }

      id = R.id.tvTotalTransactionValue;
      TypefaceTextView tvTotalTransactionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTransactionValue == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root of another type throws ClassCastException
      // only after all seven lookups pass.
      return new ItemCommissionBinding((LinearLayout) rootView, ivShowDetail, llChildContainer,
          llDetail, tvDate, tvTotalCommission, tvTotalTransaction, tvTotalTransactionValue);
    }
    // Turns the failing ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
