/*
 * Binds the views of the transaction summary item layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind, which resolves nine child views
 * by id under a CardView root and passes them to the private constructor. Once construction
 * succeeds, every public field is non-null and never reassigned, so a caller can keep the binding
 * as long as it keeps the view. A layout that lacks any of the nine ids, or whose root is not a
 * CardView, fails inside bind rather than later when a field is used.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class TransactionSummaryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers see the root typed as CardView
   * rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final LinearLayout statusLinear;

  @NonNull
  public final TextView textCatName;

  @NonNull
  public final TextView textCommission;

  @NonNull
  public final TextView textStatusText;

  @NonNull
  public final TextView textTds;

  @NonNull
  public final TextView textTranAmount;

  @NonNull
  public final TextView textTranCount;

  private TransactionSummaryItemBinding(@NonNull CardView rootView, @NonNull ImageView imageStatus,
      @NonNull ImageView imgCategory, @NonNull LinearLayout statusLinear,
      @NonNull TextView textCatName, @NonNull TextView textCommission,
      @NonNull TextView textStatusText, @NonNull TextView textTds, @NonNull TextView textTranAmount,
      @NonNull TextView textTranCount) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.imgCategory = imgCategory;
    this.statusLinear = statusLinear;
    this.textCatName = textCatName;
    this.textCommission = textCommission;
    this.textStatusText = textStatusText;
    this.textTds = textTds;
    this.textTranAmount = textTranAmount;
    this.textTranCount = textTranCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, whatever the argument says; parent only supplies
    // layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.transaction_summary_item, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with a null parent and attachToParent true throws
      // NullPointerException at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSummaryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if image_status is found but img_category is not, the message names img_category
    // even when later views are also missing.
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.img_category;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.status_linear;
      LinearLayout statusLinear = ViewBindings.findChildViewById(rootView, id);
      if (statusLinear == null) {
        break missingId;
      }

      id = R.id.text_cat_name;
      TextView textCatName = ViewBindings.findChildViewById(rootView, id);
      if (textCatName == null) {
        break missingId;
      }

      id = R.id.text_commission;
      TextView textCommission = ViewBindings.findChildViewById(rootView, id);
      if (textCommission == null) {
        break missingId;
      }

      id = R.id.text_status_text;
      TextView textStatusText = ViewBindings.findChildViewById(rootView, id);
      if (textStatusText == null) {
        break missingId;
      }

      id = R.id.text_tds;
      TextView textTds = ViewBindings.findChildViewById(rootView, id);
      if (textTds == null) {
        break missingId;
      }

      id = R.id.text_tran_amount;
      TextView textTranAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTranAmount == null) {
        break missingId;
      }

      id = R.id.text_tran_count;
      TextView textTranCount = ViewBindings.findChildViewById(rootView, id);
      if (textTranCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TransactionSummaryItemBinding((CardView) rootView, imageStatus, imgCategory,
          statusLinear, textCatName, textCommission, textStatusText, textTds, textTranAmount,
          textTranCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
