/*
 * Binds the item_sub_commission layout to typed fields: a LinearLayout row and four
 * TypefaceTextView labels. inflate creates the layout and hands its root to bind, and bind can
 * also be called on an already inflated view. bind checks the five required children one after
 * another and throws, naming the first one it could not find, instead of returning a partial
 * binding.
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

public final class ItemSubCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewAcquisitions;

  @NonNull
  public final TypefaceTextView tvCommission;

  @NonNull
  public final TypefaceTextView tvTitle;

  @NonNull
  public final TypefaceTextView tvTxn;

  @NonNull
  public final TypefaceTextView tvValue;

  private ItemSubCommissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewAcquisitions, @NonNull TypefaceTextView tvCommission,
      @NonNull TypefaceTextView tvTitle, @NonNull TypefaceTextView tvTxn,
      @NonNull TypefaceTextView tvValue) {
    this.rootView = rootView;
    this.llNewAcquisitions = llNewAcquisitions;
    this.tvCommission = tvCommission;
    this.tvTitle = tvTitle;
    this.tvTxn = tvTxn;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() to a container
    // later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the view is added by the explicit
    // addView below; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCommissionBinding bind(@NonNull View rootView) {
    int id;
    // A found view that is not a TypefaceTextView makes its cast throw ClassCastException; only a
    // null result leaves through break.
    missingId: {
      id = R.id.llNewAcquisitions;
      LinearLayout llNewAcquisitions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNewAcquisitions == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TypefaceTextView tvCommission = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypefaceTextView tvTitle = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTxn;
      TypefaceTextView tvTxn = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTxn == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TypefaceTextView tvValue = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field the constructor stores is
      // non-null.
      return new ItemSubCommissionBinding((LinearLayout) rootView, llNewAcquisitions, tvCommission,
          tvTitle, tvTxn, tvValue);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
