/*
 * Binds the dialog_update_retailers_mpin layout: a RelativeLayout root with two AppCompatButton
 * views, a SecureInputView, a TextInputLayout and an AppCompatTextView header. inflate creates the
 * tree and bind fills the five fields by id in a fixed order, returning a holder only if every
 * view is present and otherwise throwing with the missing id's name. Several ids match those in
 * the deposit binding but are typed to AppCompat classes here.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUpdateRetailersMpinBinding implements ViewBinding {
  /**
   * Cast target for the view passed to bind; a layout whose root is not a RelativeLayout fails
   * with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed AppCompatButton here while the same id is a Button in the deposit binding; each class
   * binds its own layout resource.
   */
  @NonNull
  public final AppCompatButton btnDialogTransCancel;

  @NonNull
  public final AppCompatButton btnDialogTransOk;

  @NonNull
  public final SecureInputView etDialogTransMpin;

  @NonNull
  public final TextInputLayout inputLayoutDialogDepositMpin;

  @NonNull
  public final AppCompatTextView tvDialogTrnsHeader;

  /**
   * Only bind calls this, after checking that each view was found.
   */
  private DialogUpdateRetailersMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDialogTransCancel, @NonNull AppCompatButton btnDialogTransOk,
      @NonNull SecureInputView etDialogTransMpin,
      @NonNull TextInputLayout inputLayoutDialogDepositMpin,
      @NonNull AppCompatTextView tvDialogTrnsHeader) {
    this.rootView = rootView;
    this.btnDialogTransCancel = btnDialogTransCancel;
    this.btnDialogTransOk = btnDialogTransOk;
    this.etDialogTransMpin = etDialogTransMpin;
    this.inputLayoutDialogDepositMpin = inputLayoutDialogDepositMpin;
    this.tvDialogTrnsHeader = tvDialogTrnsHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateRetailersMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateRetailersMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which is what bind needs;
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.dialog_update_retailers_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateRetailersMpinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup first records its id, so a break leaves id on the first missing view; if only
    // the header is absent, four lookups pass and id ends as R.id.tv_dialog_trns_header.
    missingId: {
      id = R.id.btn_dialog_trans_cancel;
      AppCompatButton btnDialogTransCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_trans_ok;
      AppCompatButton btnDialogTransOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogTransOk == null) {
        break missingId;
      }

      id = R.id.et_dialog_trans_mpin;
      SecureInputView etDialogTransMpin = ViewBindings.findChildViewById(rootView, id);
      if (etDialogTransMpin == null) {
        break missingId;
      }

      id = R.id.input_layout_dialog_deposit_mpin;
      TextInputLayout inputLayoutDialogDepositMpin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDialogDepositMpin == null) {
        break missingId;
      }

      id = R.id.tv_dialog_trns_header;
      AppCompatTextView tvDialogTrnsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTrnsHeader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new DialogUpdateRetailersMpinBinding((RelativeLayout) rootView, btnDialogTransCancel,
          btnDialogTransOk, etDialogTransMpin, inputLayoutDialogDepositMpin, tvDialogTrnsHeader);
    }
    // Resolves the id to package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
