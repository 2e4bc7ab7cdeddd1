/*
 * Binds the row layout R.layout.item_bene_detail to typed fields: a delete button, three text
 * views and the root LinearLayout. Both inflate overloads end in bind, which finds each child by
 * id once and passes them to the private constructor, so an instance exists only when every view
 * was found. The fields are final, so they keep pointing at the views found at bind time.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemBeneDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgbtnItemBeneDelete;

  /**
   * Holds the root itself, because bind assigns rootView here instead of searching for a child, so
   * it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llItemBene;

  @NonNull
  public final TextView tvItemBeneBank;

  @NonNull
  public final TextView tvItemBeneName;

  @NonNull
  public final TextView tvItemBeneVerify;

  private ItemBeneDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgbtnItemBeneDelete, @NonNull LinearLayout llItemBene,
      @NonNull TextView tvItemBeneBank, @NonNull TextView tvItemBeneName,
      @NonNull TextView tvItemBeneVerify) {
    this.rootView = rootView;
    this.imgbtnItemBeneDelete = imgbtnItemBeneDelete;
    this.llItemBene = llItemBene;
    this.tvItemBeneBank = tvItemBeneBank;
    this.tvItemBeneName = tvItemBeneName;
    this.tvItemBeneVerify = tvItemBeneVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is built without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_bene_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeneDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The id is set before each lookup so the error names the first missing view in this order; if
    // both tv_item_bene_bank and tv_item_bene_name are absent, only the bank id is reported.
    missingId: {
      id = R.id.imgbtn_item_bene_delete;
      ImageButton imgbtnItemBeneDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnItemBeneDelete == null) {
        break missingId;
      }

      LinearLayout llItemBene = (LinearLayout) rootView;

      id = R.id.tv_item_bene_bank;
      TextView tvItemBeneBank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBeneBank == null) {
        break missingId;
      }

      id = R.id.tv_item_bene_name;
      TextView tvItemBeneName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBeneName == null) {
        break missingId;
      }

      id = R.id.tv_item_bene_verify;
      TextView tvItemBeneVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBeneVerify == null) {
        break missingId;
      }

      return new ItemBeneDetailBinding((LinearLayout) rootView, imgbtnItemBeneDelete, llItemBene,
          tvItemBeneBank, tvItemBeneName, tvItemBeneVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
