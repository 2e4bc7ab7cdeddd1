/*
 * Binds the frag_insurance_result layout's RelativeLayout root and eight child views to final
 * fields: a button, two images, a RecyclerView, a nested RelativeLayout and three text views. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each child in order and
 * constructs the binding only when every one exists. Otherwise it throws a NullPointerException
 * naming the first missing id. getRoot hands back the root.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Constructed only by bind, so every public field is non-null in any instance a caller holds.
 */
public final class FragInsuranceResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUtilityResultHome;

  @NonNull
  public final ImageView imgUtilityBbpsResult;

  @NonNull
  public final ImageView imgUtilityResult;

  @NonNull
  public final RecyclerView resultRecyclerView;

  /**
   * Found by searching beneath the root, so it must be a descendant with its own id; it cannot be
   * the root itself.
   */
  @NonNull
  public final RelativeLayout rlImgUtilityBbpsResult;

  @NonNull
  public final TextView tvFragUtilityResultBillerName;

  @NonNull
  public final TextView tvFragUtilityResultErrMsg;

  @NonNull
  public final TextView tvFragUtilityResultStatus;

  /**
   * Stores the references without checks, because bind calls it only after all eight lookups have
   * returned non-null.
   */
  private FragInsuranceResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUtilityResultHome, @NonNull ImageView imgUtilityBbpsResult,
      @NonNull ImageView imgUtilityResult, @NonNull RecyclerView resultRecyclerView,
      @NonNull RelativeLayout rlImgUtilityBbpsResult, @NonNull TextView tvFragUtilityResultBillerName,
      @NonNull TextView tvFragUtilityResultErrMsg, @NonNull TextView tvFragUtilityResultStatus) {
    this.rootView = rootView;
    this.btnUtilityResultHome = btnUtilityResultHome;
    this.imgUtilityBbpsResult = imgUtilityBbpsResult;
    this.imgUtilityResult = imgUtilityResult;
    this.resultRecyclerView = resultRecyclerView;
    this.rlImgUtilityBbpsResult = rlImgUtilityBbpsResult;
    this.tvFragUtilityResultBillerName = tvFragUtilityResultBillerName;
    this.tvFragUtilityResultErrMsg = tvFragUtilityResultErrMsg;
    this.tvFragUtilityResultStatus = tvFragUtilityResultStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragInsuranceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragInsuranceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams without attaching the view. Attachment happens through addView,
    // so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.frag_insurance_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragInsuranceResultBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // Example: with eight checks in sequence, an absent img_utility_result is the one reported
    // even if result_recyclerView is also missing, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_utility_result_home;
      Button btnUtilityResultHome = ViewBindings.findChildViewById(rootView, id);
      if (btnUtilityResultHome == null) {
        break missingId;
      }

      id = R.id.img_utility_bbps_result;
      ImageView imgUtilityBbpsResult = ViewBindings.findChildViewById(rootView, id);
      if (imgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.img_utility_result;
      ImageView imgUtilityResult = ViewBindings.findChildViewById(rootView, id);
      if (imgUtilityResult == null) {
        break missingId;
      }

      // Only the widget reference is obtained. No adapter or layout manager is set here, so the
      // caller must supply them.
      id = R.id.result_recyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_img_utility_bbps_result;
      RelativeLayout rlImgUtilityBbpsResult = ViewBindings.findChildViewById(rootView, id);
      if (rlImgUtilityBbpsResult == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_biller_name;
      TextView tvFragUtilityResultBillerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultBillerName == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_errMsg;
      TextView tvFragUtilityResultErrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultErrMsg == null) {
        break missingId;
      }

      id = R.id.tv_frag_utility_result_status;
      TextView tvFragUtilityResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFragUtilityResultStatus == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every child was found, so a root of another type
      // fails here.
      return new FragInsuranceResultBinding((RelativeLayout) rootView, btnUtilityResultHome,
          imgUtilityBbpsResult, imgUtilityResult, resultRecyclerView, rlImgUtilityBbpsResult,
          tvFragUtilityResultBillerName, tvFragUtilityResultErrMsg, tvFragUtilityResultStatus);
    }
    // Reached only through a break, so id is the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
