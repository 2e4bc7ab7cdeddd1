/*
 * Binds the frag_aadhaar_pay_menu layout, rooted at a RelativeLayout, to five required children,
 * including a RecyclerView and a NestedScrollView. The inflate overloads create the root and hand
 * it to bind. bind finds each child by id in a fixed order and builds the binding, or throws
 * naming the first missing id. The references are final and set once.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragAadhaarPayMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView apRecyclerMenu;

  @NonNull
  public final CardView cardAp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only when all five lookups returned views.
   */
  private FragAadhaarPayMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView apRecyclerMenu, @NonNull CardView cardAp, @NonNull ImageView ivIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.apRecyclerMenu = apRecyclerMenu;
    this.cardAp = cardAp;
    this.ivIcon = ivIcon;
    this.nestedScrollView = nestedScrollView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAadhaarPayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the RelativeLayout root itself; a non-null parent
    // is used only to build its layout params.
    View root = inflater.inflate(R.layout.frag_aadhaar_pay_menu, parent, false);
    // A true attachToParent assumes parent is non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAadhaarPayMenuBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the break carry the failing id out of the block; for
    // example, if ap_recycler_menu is found and card_ap is absent, id equals R.id.card_ap.
    missingId: {
      id = R.id.ap_recycler_menu;
      RecyclerView apRecyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (apRecyclerMenu == null) {
        break missingId;
      }

      id = R.id.card_ap;
      CardView cardAp = ViewBindings.findChildViewById(rootView, id);
      if (cardAp == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new FragAadhaarPayMenuBinding((RelativeLayout) rootView, apRecyclerMenu, cardAp, ivIcon,
          nestedScrollView, tvTitle);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
