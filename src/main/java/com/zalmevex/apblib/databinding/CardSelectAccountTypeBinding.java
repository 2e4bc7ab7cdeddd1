/*
 * Gives typed access to the views of the card_select_account_type layout, whose root is a CardView
 * holding a RecyclerView, a consent checkbox with its container and several text views. The
 * inflate overloads build the layout and pass its root to bind, which finds each child by id and
 * fails on the first one absent, so a returned instance has every field set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class CardSelectAccountTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbAddOnConsent;

  @NonNull
  public final LinearLayout llAddOnConsent;

  /**
   * Only the view itself is bound; no adapter or layout manager is attached here, so the caller
   * supplies them before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccountOfferTitle;

  @NonNull
  public final TextView tvAddOnConsent;

  @NonNull
  public final TextView tvAddOnTitle;

  private CardSelectAccountTypeBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbAddOnConsent, @NonNull LinearLayout llAddOnConsent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAccountOfferTitle,
      @NonNull TextView tvAddOnConsent, @NonNull TextView tvAddOnTitle) {
    this.rootView = rootView;
    this.cbAddOnConsent = cbAddOnConsent;
    this.llAddOnConsent = llAddOnConsent;
    this.recyclerView = recyclerView;
    this.tvAccountOfferTitle = tvAccountOfferTitle;
    this.tvAddOnConsent = tvAddOnConsent;
    this.tvAddOnTitle = tvAddOnTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always sees the detached root; attachment, if asked for,
    // follows through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_select_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectAccountTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order and the first null breaks out with id still naming that view, so
    // later views are not looked up and only one missing id is reported.
    missingId: {
      id = R.id.cb_add_on_consent;
      CheckBox cbAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbAddOnConsent == null) {
        break missingId;
      }

      id = R.id.ll_add_on_consent;
      LinearLayout llAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (llAddOnConsent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_account_offer_title;
      TextView tvAccountOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountOfferTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_on_consent;
      TextView tvAddOnConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnConsent == null) {
        break missingId;
      }

      id = R.id.tv_add_on_title;
      TextView tvAddOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOnTitle == null) {
        break missingId;
      }

      // Requires the root to be a CardView; another root class throws ClassCastException here.
      return new CardSelectAccountTypeBinding((CardView) rootView, cbAddOnConsent, llAddOnConsent,
          recyclerView, tvAccountOfferTitle, tvAddOnConsent, tvAddOnTitle);
    }
    // Resolves the id to its resource name so the NullPointerException message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
