/*
 * Holds typed references to the views of the frag_esign layout: a LinearLayout root with a card,
 * two buttons, a mobile-number input wrapped in a TextInputLayout, and two labels. Both inflate
 * methods end in bind, and bind can also be called directly on an already inflated view. bind
 * either returns a binding whose fields are all non-null or throws, naming the first view it could
 * not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragEsignBinding implements ViewBinding {
  /**
   * The view passed to bind is cast to LinearLayout, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEsignConfirm;

  @NonNull
  public final Button btnEsignProceed;

  @NonNull
  public final CardView cardEsign;

  /**
   * This view and inputLayoutEsignMobile below are found by separate ids. bind only requires that
   * both exist somewhere under the root, not that one contains the other.
   */
  @NonNull
  public final SecureInputView etEsignMobile;

  @NonNull
  public final TextInputLayout inputLayoutEsignMobile;

  @NonNull
  public final TextView tvEsignTop;

  @NonNull
  public final TextView tvFragEsignTitle;

  /**
   * Private so that bind is the only way to build an instance, and it does so only after all seven
   * lookups have succeeded.
   */
  private FragEsignBinding(@NonNull LinearLayout rootView, @NonNull Button btnEsignConfirm,
      @NonNull Button btnEsignProceed, @NonNull CardView cardEsign,
      @NonNull SecureInputView etEsignMobile, @NonNull TextInputLayout inputLayoutEsignMobile,
      @NonNull TextView tvEsignTop, @NonNull TextView tvFragEsignTitle) {
    this.rootView = rootView;
    this.btnEsignConfirm = btnEsignConfirm;
    this.btnEsignProceed = btnEsignProceed;
    this.cardEsign = cardEsign;
    this.etEsignMobile = etEsignMobile;
    this.inputLayoutEsignMobile = inputLayoutEsignMobile;
    this.tvEsignTop = tvEsignTop;
    this.tvFragEsignTitle = tvFragEsignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root's layout_ attributes. Attaching is left
    // to the step below, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.frag_esign, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEsignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the ids' alphabetical order, and the first one that fails breaks out with id
    // still set to its id. For example, if et_esign_mobile is missing, both buttons and the card
    // are found, the input layout and the two labels are never checked, and the message names
    // et_esign_mobile.
    missingId: {
      id = R.id.btn_esign_confirm;
      Button btnEsignConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEsignConfirm == null) {
        break missingId;
      }

      id = R.id.btn_esign_proceed;
      Button btnEsignProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnEsignProceed == null) {
        break missingId;
      }

      id = R.id.card_esign;
      CardView cardEsign = ViewBindings.findChildViewById(rootView, id);
      if (cardEsign == null) {
        break missingId;
      }

      id = R.id.et_esign_mobile;
      SecureInputView etEsignMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEsignMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_esign_mobile;
      TextInputLayout inputLayoutEsignMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEsignMobile == null) {
        break missingId;
      }

      id = R.id.tv_esign_top;
      TextView tvEsignTop = ViewBindings.findChildViewById(rootView, id);
      if (tvEsignTop == null) {
        break missingId;
      }

      id = R.id.tv_frag_esign_title;
      TextView tvFragEsignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragEsignTitle == null) {
        break missingId;
      }

      return new FragEsignBinding((LinearLayout) rootView, btnEsignConfirm, btnEsignProceed,
          cardEsign, etEsignMobile, inputLayoutEsignMobile, tvEsignTop, tvFragEsignTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
