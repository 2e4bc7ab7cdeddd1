/*
 * Binds an item layout with a RelativeLayout root to fourteen typed child references. The children
 * are resolved once by bind, so callers can update the row without repeated searches. Both inflate
 * methods route through bind, which checks each child in a fixed order and throws on the first
 * missing one, naming its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class InsuranceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under the divider ID. The other fields
   * need their declared class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivInsurance;

  @NonNull
  public final LinearLayout llMidEnd;

  @NonNull
  public final LinearLayout llMidSection;

  @NonNull
  public final LinearLayout llMidStart;

  @NonNull
  public final LinearLayout llPolicyNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvInsuranceId;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubStatus;

  /**
   * Reached only from bind, after all fourteen lookups have returned non-null views.
   */
  private InsuranceHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivInsurance, @NonNull LinearLayout llMidEnd,
      @NonNull LinearLayout llMidSection, @NonNull LinearLayout llMidStart,
      @NonNull LinearLayout llPolicyNo, @NonNull TextView tvDate, @NonNull TextView tvGetSms,
      @NonNull TextView tvInsuranceId, @NonNull TextView tvMobileNo, @NonNull TextView tvName,
      @NonNull TextView tvPremium, @NonNull TextView tvStatus, @NonNull TextView tvSubStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivInsurance = ivInsurance;
    this.llMidEnd = llMidEnd;
    this.llMidSection = llMidSection;
    this.llMidStart = llMidStart;
    this.llPolicyNo = llPolicyNo;
    this.tvDate = tvDate;
    this.tvGetSms = tvGetSms;
    this.tvInsuranceId = tvInsuranceId;
    this.tvMobileNo = tvMobileNo;
    this.tvName = tvName;
    this.tvPremium = tvPremium;
    this.tvStatus = tvStatus;
    this.tvSubStatus = tvSubStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters are built from the root's layout_* attributes, and the
   * row stays detached.
   */
  @NonNull
  public static InsuranceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root, which bind later casts to
    // RelativeLayout. The parent only provides layout parameters.
    View root = inflater.inflate(R.layout.insurance_history_item, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in declaration order. For example, if tv_date is missing, divider,
   * iv_insurance and the four LinearLayout lookups succeed, then the block is left. tvGetSms and
   * later IDs are never searched, and the message names tv_date.
   */
  @NonNull
  public static InsuranceHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_insurance;
      ImageView ivInsurance = ViewBindings.findChildViewById(rootView, id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.llMidEnd;
      LinearLayout llMidEnd = ViewBindings.findChildViewById(rootView, id);
      if (llMidEnd == null) {
        break missingId;
      }

      id = R.id.llMidSection;
      LinearLayout llMidSection = ViewBindings.findChildViewById(rootView, id);
      if (llMidSection == null) {
        break missingId;
      }

      id = R.id.llMidStart;
      LinearLayout llMidStart = ViewBindings.findChildViewById(rootView, id);
      if (llMidStart == null) {
        break missingId;
      }

      id = R.id.llPolicyNo;
      LinearLayout llPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGetSms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_insurance_id;
      TextView tvInsuranceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceId == null) {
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

      id = R.id.tvSubStatus;
      TextView tvSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child has been found, so a missing child
      // is reported ahead of a wrong root class.
      return new InsuranceHistoryItemBinding((RelativeLayout) rootView, divider, ivInsurance,
          llMidEnd, llMidSection, llMidStart, llPolicyNo, tvDate, tvGetSms, tvInsuranceId,
          tvMobileNo, tvName, tvPremium, tvStatus, tvSubStatus);
    }
    // id still holds the ID whose lookup returned null, so the resource name reported is exactly
    // that missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
