/*
 * Binds item_sr_list_without_date, a CardView root with three TextViews for number, status and
 * time. inflate builds the tree and hands it to bind. bind takes the root itself as
 * cardTransaction, then finds the three text views in that order, throwing a NullPointerException
 * that names the first missing id. The binding only holds references and does no work after
 * construction.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemSrListWithoutDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView as rootView; getRoot() and this field give one object.
   */
  @NonNull
  public final CardView cardTransaction;

  @NonNull
  public final TextView tvItemSrNumber;

  @NonNull
  public final TextView tvItemSrStatus;

  @NonNull
  public final TextView tvItemSrTime;

  private ItemSrListWithoutDateBinding(@NonNull CardView rootView,
      @NonNull CardView cardTransaction, @NonNull TextView tvItemSrNumber,
      @NonNull TextView tvItemSrStatus, @NonNull TextView tvItemSrTime) {
    this.rootView = rootView;
    this.cardTransaction = cardTransaction;
    this.tvItemSrNumber = tvItemSrNumber;
    this.tvItemSrStatus = tvItemSrStatus;
    this.tvItemSrTime = tvItemSrTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrListWithoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrListWithoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sr_list_without_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrListWithoutDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned by cast, not lookup, so no id is set yet; every break below comes after an id
      // assignment, which keeps id definitely set for the message.
      CardView cardTransaction = (CardView) rootView;

      id = R.id.tv_item_sr_number;
      TextView tvItemSrNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSrNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_sr_status;
      TextView tvItemSrStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSrStatus == null) {
        break missingId;
      }

      // Example: number and status found but time absent leaves id at R.id.tv_item_sr_time, and
      // the message names that resource.
      id = R.id.tv_item_sr_time;
      TextView tvItemSrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSrTime == null) {
        break missingId;
      }

      return new ItemSrListWithoutDateBinding((CardView) rootView, cardTransaction, tvItemSrNumber,
          tvItemSrStatus, tvItemSrTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
