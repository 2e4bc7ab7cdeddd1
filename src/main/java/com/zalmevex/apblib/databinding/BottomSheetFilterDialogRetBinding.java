/*
 * Binds the bottom_sheet_filter_dialog_ret layout, a NestedScrollView holding an apply button, an
 * amount input with its TextInputLayout, a RadioGroup and five radio buttons, a top bar and two
 * labels. The inflate overloads produce the view tree, and bind checks all thirteen children by id
 * before the private constructor stores them. Every field is therefore set together, and a layout
 * without any one child gives no binding at all. That case throws a NullPointerException naming
 * the first absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetFilterDialogRetBinding implements ViewBinding {
  /**
   * The root of this layout is a NestedScrollView, unlike the ConstraintLayout roots of the other
   * sheets, and bind casts to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnFilterApply;

  /**
   * Typed as SecureInputView, so the view under et_amount must be that class or a subclass, or the
   * assignment in bind fails at runtime.
   */
  @NonNull
  public final SecureInputView etAmount;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final RadioButton radioAll;

  /**
   * radioAll, radioAmount, radioRental, radioSettlement and radioTxnReceived are separate fields.
   * bind does not check which of them sit inside radioGroupFilter.
   */
  @NonNull
  public final RadioButton radioAmount;

  @NonNull
  public final RadioGroup radioGroupFilter;

  @NonNull
  public final RadioButton radioRental;

  @NonNull
  public final RadioButton radioSettlement;

  @NonNull
  public final RadioButton radioTxnReceived;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvResetFilter;

  private BottomSheetFilterDialogRetBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnFilterApply, @NonNull SecureInputView etAmount,
      @NonNull ImageView imgFilter, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioAmount, @NonNull RadioGroup radioGroupFilter,
      @NonNull RadioButton radioRental, @NonNull RadioButton radioSettlement,
      @NonNull RadioButton radioTxnReceived, @NonNull RelativeLayout rlTop,
      @NonNull TextInputLayout textInputAmount, @NonNull TextView tvFilter,
      @NonNull TextView tvResetFilter) {
    this.rootView = rootView;
    this.btnFilterApply = btnFilterApply;
    this.etAmount = etAmount;
    this.imgFilter = imgFilter;
    this.radioAll = radioAll;
    this.radioAmount = radioAmount;
    this.radioGroupFilter = radioGroupFilter;
    this.radioRental = radioRental;
    this.radioSettlement = radioSettlement;
    this.radioTxnReceived = radioTxnReceived;
    this.rlTop = rlTop;
    this.textInputAmount = textInputAmount;
    this.tvFilter = tvFilter;
    this.tvResetFilter = tvResetFilter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterDialogRetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterDialogRetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies LayoutParams.
    // Attaching is done by hand below, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.bottom_sheet_filter_dialog_ret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterDialogRetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives the thirteen lookups a single exit. Each null breaks out with id
    // still set to the view just searched for, and the code after the block turns that id into the
    // error text.
    missingId: {
      id = R.id.btn_filter_apply;
      Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      id = R.id.et_amount;
      SecureInputView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.radio_all;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radio_amount;
      RadioButton radioAmount = ViewBindings.findChildViewById(rootView, id);
      if (radioAmount == null) {
        break missingId;
      }

      id = R.id.radio_group_filter;
      RadioGroup radioGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupFilter == null) {
        break missingId;
      }

      id = R.id.radio_rental;
      RadioButton radioRental = ViewBindings.findChildViewById(rootView, id);
      if (radioRental == null) {
        break missingId;
      }

      id = R.id.radio_settlement;
      RadioButton radioSettlement = ViewBindings.findChildViewById(rootView, id);
      if (radioSettlement == null) {
        break missingId;
      }

      id = R.id.radio_txn_received;
      RadioButton radioTxnReceived = ViewBindings.findChildViewById(rootView, id);
      if (radioTxnReceived == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvResetFilter;
      TextView tvResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvResetFilter == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; the cast then needs the
      // root to be a NestedScrollView.
      return new BottomSheetFilterDialogRetBinding((NestedScrollView) rootView, btnFilterApply,
          etAmount, imgFilter, radioAll, radioAmount, radioGroupFilter, radioRental,
          radioSettlement, radioTxnReceived, rlTop, textInputAmount, tvFilter, tvResetFilter);
    }
    // Example: every view down to radio_rental is found but radio_settlement is missing. id then
    // holds R.id.radio_settlement, and getResourceName gives its package:id/radio_settlement name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
