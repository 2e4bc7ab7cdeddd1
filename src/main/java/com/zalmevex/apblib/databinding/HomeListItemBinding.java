/*
 * Binds the home_list_item layout: a LinearLayout root holding a CardView, two ImageViews, a
 * RelativeLayout and a TextView, each kept in a public final field. inflate creates the tree and
 * passes its root to bind. bind finds the five views by id in a fixed order and builds the binding
 * only when all are present, throwing otherwise with the name of the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class HomeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDeposit;

  @NonNull
  public final ImageView homeArrow;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final RelativeLayout rlListItem;

  @NonNull
  public final TextView tvItemTitle;

  private HomeListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDeposit,
      @NonNull ImageView homeArrow, @NonNull ImageView homeIcon,
      @NonNull RelativeLayout rlListItem, @NonNull TextView tvItemTitle) {
    this.rootView = rootView;
    this.cardDeposit = cardDeposit;
    this.homeArrow = homeArrow;
    this.homeIcon = homeIcon;
    this.rlListItem = rlListItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only used for layout params. The manual addView
    // below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is card_deposit, home_arrow, home_icon, rl_listItem, tv_item_title. If
    // rl_listItem is absent, the first three found views are discarded and the message names
    // rl_listItem.
    missingId: {
      id = R.id.card_deposit;
      CardView cardDeposit = ViewBindings.findChildViewById(rootView, id);
      if (cardDeposit == null) {
        break missingId;
      }

      // home_arrow is looked up only beneath this binding's root, so another layout using the same
      // id does not affect it.
      id = R.id.home_arrow;
      ImageView homeArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeArrow == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.rl_listItem;
      RelativeLayout rlListItem = ViewBindings.findChildViewById(rootView, id);
      if (rlListItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. The unchecked cast also requires the
      // layout's top view to be a LinearLayout.
      return new HomeListItemBinding((LinearLayout) rootView, cardDeposit, homeArrow, homeIcon,
          rlListItem, tvItemTitle);
    }
    // id still holds the value set before the failed lookup, so getResourceName resolves the name
    // of that view for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
