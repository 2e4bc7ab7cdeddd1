/*
 * Holds the views of the frag_add_balance layout under a ConstraintLayout root: a submit button,
 * two SecureInputView fields, a Material TextInputLayout, five TypefaceTextView labels and values,
 * and a title. Creation flows through inflate into bind, which checks ten IDs one after another.
 * It either builds the instance from all of them or throws an exception naming the first absent
 * one. Input values are not copied here; callers read them from the held views, such as etAmount
 * and etMpin.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragAddBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SecureInputView etAmount;

  @NonNull
  public final SecureInputView etMpin;

  /**
   * The TextInputLayout is bound separately from etMpin; the lookups do not check that one sits
   * inside the other.
   */
  @NonNull
  public final TextInputLayout inputLayoutMpin;

  @NonNull
  public final TypefaceTextView tvDistNumber;

  @NonNull
  public final TypefaceTextView tvDistNumberLabel;

  @NonNull
  public final TypefaceTextView tvEnterAmountLabel;

  @NonNull
  public final TypefaceTextView tvRetailerNumLabel;

  @NonNull
  public final TypefaceTextView tvRetailerNumber;

  /**
   * The only plain TextView; the other text fields use the library's TypefaceTextView.
   */
  @NonNull
  public final TextView tvTitle;

  private FragAddBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull SecureInputView etAmount, @NonNull SecureInputView etMpin,
      @NonNull TextInputLayout inputLayoutMpin, @NonNull TypefaceTextView tvDistNumber,
      @NonNull TypefaceTextView tvDistNumberLabel, @NonNull TypefaceTextView tvEnterAmountLabel,
      @NonNull TypefaceTextView tvRetailerNumLabel, @NonNull TypefaceTextView tvRetailerNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etMpin = etMpin;
    this.inputLayoutMpin = inputLayoutMpin;
    this.tvDistNumber = tvDistNumber;
    this.tvDistNumberLabel = tvDistNumberLabel;
    this.tvEnterAmountLabel = tvEnterAmountLabel;
    this.tvRetailerNumLabel = tvRetailerNumLabel;
    this.tvRetailerNumber = tvRetailerNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAddBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAddBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater but attachment is forced off, so the root gets layout
    // parameters generated by parent while the addView below decides whether it is actually added.
    View root = inflater.inflate(R.layout.frag_add_balance, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAddBalanceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // The ten lookups run in declaration order, and the first null one breaks out with id still
    // set to it, skipping the rest. Example: with the button and both input views present but
    // input_layout_mpin absent, the block exits on its fourth lookup and the message names
    // input_layout_mpin.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      SecureInputView etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mpin;
      SecureInputView etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_mpin;
      TextInputLayout inputLayoutMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMpin == null) {
        break missingId;
      }

      id = R.id.tv_dist_number;
      TypefaceTextView tvDistNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistNumber == null) {
        break missingId;
      }

      id = R.id.tv_dist_number_label;
      TypefaceTextView tvDistNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_enter_amount_label;
      TypefaceTextView tvEnterAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_num_label;
      TypefaceTextView tvRetailerNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_retailer_number;
      TypefaceTextView tvRetailerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned views. Casting rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragAddBalanceBinding((ConstraintLayout) rootView, btnSubmit, etAmount, etMpin,
          inputLayoutMpin, tvDistNumber, tvDistNumberLabel, tvEnterAmountLabel, tvRetailerNumLabel,
          tvRetailerNumber, tvTitle);
    }
    // getResourceName returns the full name, such as <package>:id/et_mpin, so the message reads
    // "Missing required view with ID: <package>:id/et_mpin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
