/*
 * Binds the item_account_type_onboard layout, whose root is a LinearLayout, and exposes two image
 * views and a text view as typed fields. Both inflate overloads create the view tree and then pass
 * it to bind. bind looks up each child by id in a fixed order and throws, naming the first child
 * it cannot find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemAccountTypeOnboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView rbAccountType;

  @NonNull
  public final TextView tvOfferName;

  private ItemAccountTypeOnboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInfo,
      @NonNull ImageView rbAccountType, @NonNull TextView tvOfferName) {
    this.rootView = rootView;
    this.imgInfo = imgInfo;
    this.rbAccountType = rbAccountType;
    this.tvOfferName = tvOfferName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountTypeOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountTypeOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; when attachToParent is true the next line adds the view, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_type_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountTypeOnboardBinding bind(@NonNull View rootView) {
    int id;
    // The checks run img_info, rb_account_type, tv_offer_name in that order. If both of the last
    // two are absent, id is R.id.rb_account_type when the block exits, so only that one is
    // reported.
    missingId: {
      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.rb_account_type;
      // The view found under this id is assigned to an ImageView, so it must be an ImageView or a
      // subclass, or the assignment throws ClassCastException.
      ImageView rbAccountType = ViewBindings.findChildViewById(rootView, id);
      if (rbAccountType == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemAccountTypeOnboardBinding((LinearLayout) rootView, imgInfo, rbAccountType,
          tvOfferName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
