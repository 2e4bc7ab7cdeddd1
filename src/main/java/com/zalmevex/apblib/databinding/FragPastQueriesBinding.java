/*
 * Binds the two cards, two labels and the frame container of frag_past_queries, under a
 * RelativeLayout root. Inflation and binding are split: inflate produces the tree and calls bind,
 * and bind can also be used on a tree inflated elsewhere. bind resolves five ids one after another
 * and leaves the labeled block on the first that yields null, then throws naming it. Success
 * yields an object whose final fields never change.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPastQueriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPastQueriesCustomer;

  @NonNull
  public final CardView cardPastQueriesSelf;

  /**
   * Only the reference is kept; nothing in this class places content into the container.
   */
  @NonNull
  public final FrameLayout fragContainerPast;

  @NonNull
  public final TextView tvPastQueriesCustomer;

  @NonNull
  public final TextView tvPastQueriesSelf;

  private FragPastQueriesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPastQueriesCustomer, @NonNull CardView cardPastQueriesSelf,
      @NonNull FrameLayout fragContainerPast, @NonNull TextView tvPastQueriesCustomer,
      @NonNull TextView tvPastQueriesSelf) {
    this.rootView = rootView;
    this.cardPastQueriesCustomer = cardPastQueriesCustomer;
    this.cardPastQueriesSelf = cardPastQueriesSelf;
    this.fragContainerPast = fragContainerPast;
    this.tvPastQueriesCustomer = tvPastQueriesCustomer;
    this.tvPastQueriesSelf = tvPastQueriesSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPastQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent and no attach, so the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPastQueriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent is honoured by the addView below,
    // which keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.frag_past_queries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPastQueriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can report it. With
      // card_past_queries_self missing, the break leaves id at that value and the message names
      // it.
      id = R.id.card_past_queries_customer;
      CardView cardPastQueriesCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardPastQueriesCustomer == null) {
        break missingId;
      }

      id = R.id.card_past_queries_self;
      CardView cardPastQueriesSelf = ViewBindings.findChildViewById(rootView, id);
      if (cardPastQueriesSelf == null) {
        break missingId;
      }

      id = R.id.frag_container_past;
      FrameLayout fragContainerPast = ViewBindings.findChildViewById(rootView, id);
      if (fragContainerPast == null) {
        break missingId;
      }

      id = R.id.tv_past_queries_customer;
      TextView tvPastQueriesCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvPastQueriesCustomer == null) {
        break missingId;
      }

      id = R.id.tv_past_queries_self;
      TextView tvPastQueriesSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvPastQueriesSelf == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a view that is not a RelativeLayout throws
      // ClassCastException only after all five ids resolve.
      return new FragPastQueriesBinding((RelativeLayout) rootView, cardPastQueriesCustomer,
          cardPastQueriesSelf, fragContainerPast, tvPastQueriesCustomer, tvPastQueriesSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
