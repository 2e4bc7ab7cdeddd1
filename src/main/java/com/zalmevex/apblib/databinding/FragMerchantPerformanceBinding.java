/*
 * Binds the frag_merchant_performance layout's RelativeLayout root and fourteen views under it to
 * typed fields, one of which is itself a nested binding. Either inflate overload produces the view
 * tree and delegates to bind, which looks up each id in turn and throws a NullPointerException
 * naming the first one absent. The view found under cv_date is wrapped in an
 * AadhaarPayDateToFromViewBinding during the same pass, so callers reach its contents through
 * cvDate rather than through a raw View.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragMerchantPerformanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Holds the nested binding built from the view with id cv_date, not that view itself.
   */
  @NonNull
  public final AadhaarPayDateToFromViewBinding cvDate;

  /**
   * line and line2 are typed as plain View, so any view class in the layout satisfies them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TypefaceTextView tvMerPerformance;

  @NonNull
  public final TypefaceTextView tvNetEarningText;

  /**
   * tvNetEarningValue and tvTitle are plain TextViews, while the other labels are
   * TypefaceTextView. A layout change must keep each element's class compatible with its field, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvNetEarningValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TypefaceTextView tvTotalAmtText;

  @NonNull
  public final TypefaceTextView tvTotalAmtValue;

  @NonNull
  public final TypefaceTextView tvTotalCostText;

  @NonNull
  public final TypefaceTextView tvTotalCostValue;

  @NonNull
  public final TypefaceTextView tvTotalTransText;

  @NonNull
  public final TypefaceTextView tvTotalTransValue;

  private FragMerchantPerformanceBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull AadhaarPayDateToFromViewBinding cvDate,
      @NonNull View line, @NonNull View line2, @NonNull TypefaceTextView tvMerPerformance,
      @NonNull TypefaceTextView tvNetEarningText, @NonNull TextView tvNetEarningValue,
      @NonNull TextView tvTitle, @NonNull TypefaceTextView tvTotalAmtText,
      @NonNull TypefaceTextView tvTotalAmtValue, @NonNull TypefaceTextView tvTotalCostText,
      @NonNull TypefaceTextView tvTotalCostValue, @NonNull TypefaceTextView tvTotalTransText,
      @NonNull TypefaceTextView tvTotalTransValue) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvDate = cvDate;
    this.line = line;
    this.line2 = line2;
    this.tvMerPerformance = tvMerPerformance;
    this.tvNetEarningText = tvNetEarningText;
    this.tvNetEarningValue = tvNetEarningValue;
    this.tvTitle = tvTitle;
    this.tvTotalAmtText = tvTotalAmtText;
    this.tvTotalAmtValue = tvTotalAmtValue;
    this.tvTotalCostText = tvTotalCostText;
    this.tvTotalCostValue = tvTotalCostValue;
    this.tvTotalTransText = tvTotalTransText;
    this.tvTotalTransValue = tvTotalTransValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMerchantPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMerchantPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only shapes the layout params. The result is the layout root
    // that bind needs, not the parent an attaching inflate would return.
    View root = inflater.inflate(R.layout.frag_merchant_performance, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMerchantPerformanceBinding bind(@NonNull View rootView) {
    // Stores the id of the current lookup, so the error path after a break can name the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_date;
      // Fetched as a plain View because only its presence is checked here. Its contents are typed
      // by the nested binding built next.
      View cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining lookups. The nested bind
      // therefore runs even when a later id turns out missing and this method then throws.
      AadhaarPayDateToFromViewBinding binding_cvDate = AadhaarPayDateToFromViewBinding.bind(cvDate);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_mer_performance;
      TypefaceTextView tvMerPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvMerPerformance == null) {
        break missingId;
      }

      id = R.id.tv_net_earning_text;
      TypefaceTextView tvNetEarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetEarningText == null) {
        break missingId;
      }

      id = R.id.tv_net_earning_value;
      TextView tvNetEarningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetEarningValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_text;
      TypefaceTextView tvTotalAmtText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtText == null) {
        break missingId;
      }

      id = R.id.tv_total_amt_value;
      TypefaceTextView tvTotalAmtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmtValue == null) {
        break missingId;
      }

      id = R.id.tv_total_cost_text;
      TypefaceTextView tvTotalCostText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostText == null) {
        break missingId;
      }

      id = R.id.tv_total_cost_value;
      TypefaceTextView tvTotalCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCostValue == null) {
        break missingId;
      }

      id = R.id.tv_total_trans_text;
      TypefaceTextView tvTotalTransText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTransText == null) {
        break missingId;
      }

      id = R.id.tv_total_trans_value;
      TypefaceTextView tvTotalTransValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTransValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every lookup succeeded.
      return new FragMerchantPerformanceBinding((RelativeLayout) rootView, btnDone, binding_cvDate,
          line, line2, tvMerPerformance, tvNetEarningText, tvNetEarningValue, tvTitle,
          tvTotalAmtText, tvTotalAmtValue, tvTotalCostText, tvTotalCostValue, tvTotalTransText,
          tvTotalTransValue);
    }
    // Only reached after a break. The message carries the full resource name of the stored id; for
    // example, with tv_total_cost_value absent, it reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
