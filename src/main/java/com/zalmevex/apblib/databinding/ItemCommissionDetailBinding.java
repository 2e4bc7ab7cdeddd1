/*
 * Binds the item_commission_detail layout to typed fields. inflate builds the tree, bind checks
 * four text views by ID beneath the root, and the private constructor stores them. The root serves
 * both as rootView and as the llMain field, so the two always refer to the same LinearLayout.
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

public final class ItemCommissionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TypefaceTextView tvAmount;

  @NonNull
  public final TypefaceTextView tvCommission;

  @NonNull
  public final TypefaceTextView tvCustomerNumber;

  @NonNull
  public final TypefaceTextView tvTime;

  private ItemCommissionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull TypefaceTextView tvAmount,
      @NonNull TypefaceTextView tvCommission, @NonNull TypefaceTextView tvCustomerNumber,
      @NonNull TypefaceTextView tvTime) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvCommission = tvCommission;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_commission_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Cast first, before any ID is tried, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-view message.
      LinearLayout llMain = (LinearLayout) rootView;

      // From here each lookup sets id before it can break, so id is always assigned when the code
      // after the block reads it.
      id = R.id.tvAmount;
      TypefaceTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TypefaceTextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCustomerNumber;
      TypefaceTextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypefaceTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCommissionDetailBinding((LinearLayout) rootView, llMain, tvAmount, tvCommission,
          tvCustomerNumber, tvTime);
    }
    // Resolves the failed ID to its resource name; for example, a layout without tvTime is
    // reported by that entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
