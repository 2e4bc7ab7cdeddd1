/*
 * Binds a CardView row from layout h1 to a title and a price text view. inflate creates the tree
 * and calls bind. bind casts the root, finds o7 then C7, and throws naming the first of them that
 * is missing.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossRowStbSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same reference as the private root field; bind casts rootView once for each.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvPrice;

  private MbossRowStbSelectionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView titleView, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MbossRowStbSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added by addView rather than
    // by the inflater, so the return value is the row, not parent.
    View root = inflater.inflate(R.layout.h1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbossRowStbSelectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.o7;
      // The generic result is cast to TextView on assignment, so a view with id o7 that is not a
      // TextView throws ClassCastException here.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.C7;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new MbossRowStbSelectionBinding((CardView) rootView, cardView, titleView,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
