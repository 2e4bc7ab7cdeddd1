/*
 * Gives typed access to the views of one apb_pension_history_item row, a RelativeLayout holding a
 * divider, an image and five text views. Either inflate overload inflates the row and passes it to
 * bind. bind looks up the seven children by id in a fixed order and throws a NullPointerException
 * naming the first one absent. If all seven are found, it builds an immutable holder whose root
 * comes back from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ApbPensionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPension;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvStatus;

  private ApbPensionHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivPension, @NonNull TextView tvDate, @NonNull TextView tvMobileNo,
      @NonNull TextView tvName, @NonNull TextView tvPremium, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivPension = ivPension;
    this.tvDate = tvDate;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbPensionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters, but the inflater never attaches; the row is added to parent
   * only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ApbPensionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apb_pension_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbPensionHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Every null lookup breaks out to the shared reporting code after the block, with id still set
    // to that lookup's id; with tv_date missing, divider and iv_pension pass and id stays
    // R.id.tv_date.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_pension;
      ImageView ivPension = ViewBindings.findChildViewById(rootView, id);
      if (ivPension == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ApbPensionHistoryItemBinding((RelativeLayout) rootView, divider, ivPension,
          tvDate, tvMobileNo, tvName, tvPremium, tvStatus);
    }
    // Converts the failing id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
