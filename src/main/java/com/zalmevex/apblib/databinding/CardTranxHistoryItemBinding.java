/*
 * Gives typed access to the card_tranx_history_item layout, a CardView root with one LinearLayout
 * child. inflate builds the root and passes it to bind, which looks up that child and either
 * returns a binding or throws.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardTranxHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCardTranxChild;

  private CardTranxHistoryItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llCardTranxChild) {
    this.rootView = rootView;
    this.llCardTranxChild = llCardTranxChild;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTranxHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTranxHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView follows when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_tranx_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTranxHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means ll_card_tranx_child is missing and id
    // already holds its id.
    missingId: {
      id = R.id.ll_card_tranx_child;
      LinearLayout llCardTranxChild = ViewBindings.findChildViewById(rootView, id);
      if (llCardTranxChild == null) {
        break missingId;
      }

      // The root must be a CardView; any other root class throws ClassCastException.
      return new CardTranxHistoryItemBinding((CardView) rootView, llCardTranxChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
