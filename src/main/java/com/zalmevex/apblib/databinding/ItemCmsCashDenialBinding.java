/*
 * Binds R.layout.item_cms_cash_denial to typed fields: a LinearLayout row holding an inner
 * LinearLayout, a RadioButton and a TextView. bind looks each one up by id and builds the instance
 * only when all three exist; otherwise it throws naming the missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemCmsCashDenialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSendMoneyResdelAmtnottxn;

  @NonNull
  public final RadioButton rbReasons;

  @NonNull
  public final TextView tvItemLabel;

  private ItemCmsCashDenialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendMoneyResdelAmtnottxn, @NonNull RadioButton rbReasons,
      @NonNull TextView tvItemLabel) {
    this.rootView = rootView;
    this.llSendMoneyResdelAmtnottxn = llSendMoneyResdelAmtnottxn;
    this.rbReasons = rbReasons;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCmsCashDenialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCmsCashDenialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done separately below, so a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_cms_cash_denial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCmsCashDenialBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order shown and id keeps the last one tried; if only tv_item_label is
    // missing, both earlier views are found and the message names tv_item_label.
    missingId: {
      id = R.id.ll_send_money_resdel_amtnottxn;
      LinearLayout llSendMoneyResdelAmtnottxn = ViewBindings.findChildViewById(rootView, id);
      if (llSendMoneyResdelAmtnottxn == null) {
        break missingId;
      }

      id = R.id.rb_reasons;
      // The result is cast on assignment, so a view with this id that is not a RadioButton throws
      // ClassCastException instead of the missing-view error.
      RadioButton rbReasons = ViewBindings.findChildViewById(rootView, id);
      if (rbReasons == null) {
        break missingId;
      }

      id = R.id.tv_item_label;
      TextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      return new ItemCmsCashDenialBinding((LinearLayout) rootView, llSendMoneyResdelAmtnottxn,
          rbReasons, tvItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
