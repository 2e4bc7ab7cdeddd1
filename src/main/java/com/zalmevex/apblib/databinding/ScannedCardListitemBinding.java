/*
 * Binds the scanned_card_listitem layout, a ConstraintLayout holding a delete ImageButton and four
 * TextViews, to typed fields. Callers either inflate the layout, which always finishes in bind, or
 * hand an inflated root straight to bind. bind looks the five ids up in a fixed order and returns
 * a holder only if every one is found, otherwise it throws naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ScannedCardListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvRetId;

  @NonNull
  public final TextView tvRetTxt;

  @NonNull
  public final TextView tvScannedCard;

  private ScannedCardListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibDelete, @NonNull TextView textView25, @NonNull TextView tvRetId,
      @NonNull TextView tvRetTxt, @NonNull TextView tvScannedCard) {
    this.rootView = rootView;
    this.ibDelete = ibDelete;
    this.textView25 = textView25;
    this.tvRetId = tvRetId;
    this.tvRetTxt = tvRetTxt;
    this.tvScannedCard = tvScannedCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannedCardListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannedCardListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root instead of parent; parent, if given, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.scanned_card_listitem, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannedCardListitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ib_Delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        // Lookups run in declaration order, so the reported id is the first absent one: if
        // ib_Delete and textView25 exist but tv_RetId does not, the break leaves id at tv_RetId.
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_RetId;
      TextView tvRetId = ViewBindings.findChildViewById(rootView, id);
      if (tvRetId == null) {
        break missingId;
      }

      id = R.id.tv_RetTxt;
      TextView tvRetTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRetTxt == null) {
        break missingId;
      }

      id = R.id.tv_scannedCard;
      TextView tvScannedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvScannedCard == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new ScannedCardListitemBinding((ConstraintLayout) rootView, ibDelete, textView25,
          tvRetId, tvRetTxt, tvScannedCard);
    }
    // Runs only after a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
