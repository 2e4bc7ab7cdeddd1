/*
 * Binds the item_apb_recharge_offer layout: a LinearLayout root with three TextViews found by id.
 * Both inflate overloads create the tree and then pass it to bind. bind resolves the children in
 * order and returns a binding whose fields stay fixed, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemApbRechargeOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain TextView, so any TextView or subclass under this id satisfies the lookup.
   */
  @NonNull
  public final TextView btnOfferRecharge;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvOfferValue;

  private ItemApbRechargeOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOfferRecharge, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvOfferValue) {
    this.rootView = rootView;
    this.btnOfferRecharge = btnOfferRecharge;
    this.tvOfferTitle = tvOfferTitle;
    this.tvOfferValue = tvOfferValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApbRechargeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApbRechargeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the next line rather than by inflate, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_apb_recharge_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApbRechargeOfferBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_offer_recharge, tv_offer_title, tv_offer_value. If the first is
    // present and the second is absent, id is R.id.tv_offer_title at the break, and tv_offer_value
    // is never checked.
    missingId: {
      id = R.id.btn_offer_recharge;
      TextView btnOfferRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnOfferRecharge == null) {
        break missingId;
      }

      id = R.id.tv_offer_title;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_offer_value;
      TextView tvOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemApbRechargeOfferBinding((LinearLayout) rootView, btnOfferRecharge,
          tvOfferTitle, tvOfferValue);
    }
    // Resolves the recorded id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
