/*
 * Holds typed references to the frag_onboard_select_poi_type layout, rooted in a ConstraintLayout:
 * a proceed button, a title and a nested CardSelectPoiBinding for a card view. The inflate methods
 * inflate the layout and hand the root to bind, which finds each child by id and fails with a
 * NullPointerException naming the first missing id.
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

public final class FragOnboardSelectPoiTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPoiProceed;

  /**
   * A nested binding rather than a view; its own bind resolves the card's children from the card
   * view found below.
   */
  @NonNull
  public final CardSelectPoiBinding cardSelectPoi;

  @NonNull
  public final TextView tvSelectPoiTitle;

  private FragOnboardSelectPoiTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPoiProceed, @NonNull CardSelectPoiBinding cardSelectPoi,
      @NonNull TextView tvSelectPoiTitle) {
    this.rootView = rootView;
    this.btnSelectPoiProceed = btnSelectPoiProceed;
    this.cardSelectPoi = cardSelectPoi;
    this.tvSelectPoiTitle = tvSelectPoiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardSelectPoiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardSelectPoiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_onboard_select_poi_type, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardSelectPoiTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_select_poi_proceed;
      Button btnSelectPoiProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPoiProceed == null) {
        break missingId;
      }

      id = R.id.cardSelectPoi;
      View cardSelectPoi = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectPoi == null) {
        break missingId;
      }
      // Runs before the title lookup, so any exception thrown by the card's own bind propagates
      // from here before tv_select_poi_title is checked.
      CardSelectPoiBinding binding_cardSelectPoi = CardSelectPoiBinding.bind(cardSelectPoi);

      id = R.id.tv_select_poi_title;
      TextView tvSelectPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPoiTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws a
      // ClassCastException here.
      return new FragOnboardSelectPoiTypeBinding((ConstraintLayout) rootView, btnSelectPoiProceed,
          binding_cardSelectPoi, tvSelectPoiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
