/*
 * Binds the views of the card_withdrawal layout, whose root must be a LinearLayout. inflate builds
 * the layout and passes its root to bind. bind looks up every required child by id and hands them
 * all to the private constructor, so callers get typed fields for the amount inputs, the six
 * buttons with amounts in their ids, the charges and note texts, and the action buttons. If any
 * child cannot be found, bind throws and names the first id it missed.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for card_withdrawal, the amount card included in the sweep-in screen.
 */
@SuppressWarnings("lint")
public final class CardWithdrawalBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutWithdrawMobile;

  @NonNull
  public final TextInputLayout inputLayoutWithdrawAmount;

  /**
   * The editable amount field of the card.
   */
  @NonNull
  public final EditText etWithdrawalAmount;

  /**
   * The six buttons from btnWithdrawalMoney100 to btnWithdrawalMoney5000 are bound in the order of
   * their amounts.
   */
  @NonNull
  public final Button btnWithdrawalMoney100;

  @NonNull
  public final Button btnWithdrawalMoney200;

  @NonNull
  public final Button btnWithdrawalMoney500;

  @NonNull
  public final Button btnWithdrawalMoney1000;

  @NonNull
  public final Button btnWithdrawalMoney2000;

  @NonNull
  public final Button btnWithdrawalMoney5000;

  @NonNull
  public final TextView tvWithdrawalCharges;

  @NonNull
  public final TextView tvSweepInNote;

  @NonNull
  public final Button btnCardWithdrawal;

  @NonNull
  public final Button btnCardWithdrawalConfirm;

  @NonNull
  public final Button btnWithdrawalFingerPrint;

  private CardWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayoutWithdrawMobile,
      @NonNull TextInputLayout inputLayoutWithdrawAmount,
      @NonNull EditText etWithdrawalAmount,
      @NonNull Button btnWithdrawalMoney100,
      @NonNull Button btnWithdrawalMoney200,
      @NonNull Button btnWithdrawalMoney500,
      @NonNull Button btnWithdrawalMoney1000,
      @NonNull Button btnWithdrawalMoney2000,
      @NonNull Button btnWithdrawalMoney5000,
      @NonNull TextView tvWithdrawalCharges,
      @NonNull TextView tvSweepInNote,
      @NonNull Button btnCardWithdrawal,
      @NonNull Button btnCardWithdrawalConfirm,
      @NonNull Button btnWithdrawalFingerPrint) {
    this.rootView = rootView;
    this.inputLayoutWithdrawMobile = inputLayoutWithdrawMobile;
    this.inputLayoutWithdrawAmount = inputLayoutWithdrawAmount;
    this.etWithdrawalAmount = etWithdrawalAmount;
    this.btnWithdrawalMoney100 = btnWithdrawalMoney100;
    this.btnWithdrawalMoney200 = btnWithdrawalMoney200;
    this.btnWithdrawalMoney500 = btnWithdrawalMoney500;
    this.btnWithdrawalMoney1000 = btnWithdrawalMoney1000;
    this.btnWithdrawalMoney2000 = btnWithdrawalMoney2000;
    this.btnWithdrawalMoney5000 = btnWithdrawalMoney5000;
    this.tvWithdrawalCharges = tvWithdrawalCharges;
    this.tvSweepInNote = tvSweepInNote;
    this.btnCardWithdrawal = btnCardWithdrawal;
    this.btnCardWithdrawalConfirm = btnCardWithdrawalConfirm;
    this.btnWithdrawalFingerPrint = btnWithdrawalFingerPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent, so its layout_
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout params, and
    // added by hand when asked. A caller that passes attachToParent true must therefore also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWithdrawalBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break the error message can name the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below.
    missingId: {
      // Lookups run in layout-field order, so the error reports the first missing view in this
      // sequence even if others are missing too.
      id = R.id.input_layout_withdraw_mobile;
      TextInputLayout inputLayoutWithdrawMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWithdrawMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_withdraw_amount;
      TextInputLayout inputLayoutWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_amount;
      EditText etWithdrawalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawalAmount == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_100;
      Button btnWithdrawalMoney100 = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalMoney100 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_200;
      Button btnWithdrawalMoney200 = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalMoney200 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_500;
      Button btnWithdrawalMoney500 = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalMoney500 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_1000;
      Button btnWithdrawalMoney1000 = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalMoney1000 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_2000;
      Button btnWithdrawalMoney2000 = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalMoney2000 == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_money_5000;
      Button btnWithdrawalMoney5000 = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalMoney5000 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_charges;
      TextView tvWithdrawalCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalCharges == null) {
        break missingId;
      }

      id = R.id.tv_sweep_in_note;
      TextView tvSweepInNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSweepInNote == null) {
        break missingId;
      }

      id = R.id.btn_card_withdrawal;
      Button btnCardWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnCardWithdrawal == null) {
        break missingId;
      }

      id = R.id.btn_card_withdrawal_confirm;
      Button btnCardWithdrawalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCardWithdrawalConfirm == null) {
        break missingId;
      }

      id = R.id.btn_withdrawal_fingerPrint;
      Button btnWithdrawalFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawalFingerPrint == null) {
        break missingId;
      }

      // This point is reached only when all fourteen children were found. A root that is not a
      // LinearLayout fails here with a ClassCastException, not with the missing-view error.
      return new CardWithdrawalBinding((LinearLayout) rootView, inputLayoutWithdrawMobile, inputLayoutWithdrawAmount, etWithdrawalAmount, btnWithdrawalMoney100, btnWithdrawalMoney200, btnWithdrawalMoney500, btnWithdrawalMoney1000, btnWithdrawalMoney2000, btnWithdrawalMoney5000, tvWithdrawalCharges, tvSweepInNote, btnCardWithdrawal, btnCardWithdrawalConfirm, btnWithdrawalFingerPrint);
    }
    // getResourceName gives a full name such as "com.zalmevex.apblib:id/tv_sweep_in_note", which
    // is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
