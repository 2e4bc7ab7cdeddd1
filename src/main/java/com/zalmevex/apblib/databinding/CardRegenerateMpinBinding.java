/*
 * Binds the card_regenerate_mpin layout, whose root is a CardView, to a holder of one Button, one
 * SecureInputView, one TextInputLayout and three TextViews plus the root. inflate produces the
 * tree and bind resolves six children by id, takes the root itself as cardRegenerate, and throws
 * naming the first absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class CardRegenerateMpinBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRegenerateOk;

  @NonNull
  public final TextView cardHeader;

  /**
   * Refers to the same object that getRoot returns; bind fills both from rootView.
   */
  @NonNull
  public final CardView cardRegenerate;

  @NonNull
  public final SecureInputView etDob;

  @NonNull
  public final TextInputLayout inputLayoutMipNumber;

  @NonNull
  public final TextView tvCardRegenerate;

  @NonNull
  public final TextView tvRegenerateBottom1;

  private CardRegenerateMpinBinding(@NonNull CardView rootView, @NonNull Button btnRegenerateOk,
      @NonNull TextView cardHeader, @NonNull CardView cardRegenerate,
      @NonNull SecureInputView etDob, @NonNull TextInputLayout inputLayoutMipNumber,
      @NonNull TextView tvCardRegenerate, @NonNull TextView tvRegenerateBottom1) {
    this.rootView = rootView;
    this.btnRegenerateOk = btnRegenerateOk;
    this.cardHeader = cardHeader;
    this.cardRegenerate = cardRegenerate;
    this.etDob = etDob;
    this.inputLayoutMipNumber = inputLayoutMipNumber;
    this.tvCardRegenerate = tvCardRegenerate;
    this.tvRegenerateBottom1 = tvRegenerateBottom1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRegenerateMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRegenerateMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the CardView root; with attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.card_regenerate_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRegenerateMpinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // Labeled block: each failed lookup breaks out with `id` set to the view that is missing.
    missingId: {
      id = R.id.btn_regenerate_ok;
      Button btnRegenerateOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerateOk == null) {
        break missingId;
      }

      id = R.id.card_header;
      TextView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root, which fills this role, is taken
      // by a cast rather than a lookup; a root of another class throws ClassCastException here,
      // after the first two lookups.
      CardView cardRegenerate = (CardView) rootView;

      id = R.id.et_dob;
      SecureInputView etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.input_layout_mip_number;
      TextInputLayout inputLayoutMipNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMipNumber == null) {
        break missingId;
      }

      id = R.id.tv_card_regenerate;
      TextView tvCardRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_regenerate_bottom1;
      TextView tvRegenerateBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerateBottom1 == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the root and once as cardRegenerate.
      return new CardRegenerateMpinBinding((CardView) rootView, btnRegenerateOk, cardHeader,
          cardRegenerate, etDob, inputLayoutMipNumber, tvCardRegenerate, tvRegenerateBottom1);
    }
    // Turns the failing id into its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
