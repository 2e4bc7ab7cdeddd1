/*
 * Gives typed references to the four required children of the dialog_shop_address_mpin layout (two
 * AppCompatButtons, a TondoCorpTextView and a PinView) plus its ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which either returns a fully filled instance or throws,
 * so no public field is ever null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpTextView;
import com.chaos.view.PinView;

public final class DialogShopAddressMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelMPin;

  @NonNull
  public final AppCompatButton btnSubmitMPin;

  @NonNull
  public final TondoCorpTextView mPinText;

  @NonNull
  public final PinView pinView;

  /**
   * Reached only from bind, once all four lookups have succeeded.
   */
  private DialogShopAddressMpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelMPin, @NonNull AppCompatButton btnSubmitMPin,
      @NonNull TondoCorpTextView mPinText, @NonNull PinView pinView) {
    this.rootView = rootView;
    this.btnCancelMPin = btnCancelMPin;
    this.btnSubmitMPin = btnSubmitMPin;
    this.mPinText = mPinText;
    this.pinView = pinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopAddressMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopAddressMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_shop_address_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopAddressMpinBinding bind(@NonNull View rootView) {
    // Looks up each child in order; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order; if both buttons exist but mPin_text does not, id ends as
      // R.id.mPin_text and pin_view is never checked.
      id = R.id.btn_cancel_m_pin;
      AppCompatButton btnCancelMPin = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMPin == null) {
        break missingId;
      }

      id = R.id.btn_submit_m_pin;
      AppCompatButton btnSubmitMPin = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitMPin == null) {
        break missingId;
      }

      id = R.id.mPin_text;
      TondoCorpTextView mPinText = ViewBindings.findChildViewById(rootView, id);
      if (mPinText == null) {
        break missingId;
      }

      id = R.id.pin_view;
      // PinView is cast at this assignment, so a view with id pin_view of another type throws
      // ClassCastException rather than counting as missing.
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogShopAddressMpinBinding((ConstraintLayout) rootView, btnCancelMPin,
          btnSubmitMPin, mPinText, pinView);
    }
    // Reached only by a break; the resource name, not the raw integer, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
