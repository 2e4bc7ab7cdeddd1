/*
 * Binds the frag_ap_trans_history layout. Its cv_date and error_layout children are wrapped in
 * their own binding types rather than kept as plain views. bind looks up each child by ID in
 * order, and for those two it runs the nested binding's bind on the found view. A missing ID at
 * either level ends in a NullPointerException, so a returned binding has every field filled.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragApTransHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the view at cv_date, so its inner views are reached through cvDate rather
   * than from this class.
   */
  @NonNull
  public final AadhaarPayDateToFromViewBinding cvDate;

  @NonNull
  public final CardView cvTransHistory;

  /**
   * A nested binding for the error_layout view, built the same way as cvDate.
   */
  @NonNull
  public final ApbErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView rvTransHistory;

  @NonNull
  public final TextView tvTitle;

  private FragApTransHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AadhaarPayDateToFromViewBinding cvDate, @NonNull CardView cvTransHistory,
      @NonNull ApbErrorLayoutBinding errorLayout, @NonNull RecyclerView rvTransHistory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvTransHistory = cvTransHistory;
    this.errorLayout = errorLayout;
    this.rvTransHistory = rvTransHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind. Attaching is
    // done manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_ap_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApTransHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept in id.
    int id;
    missingId: {
      id = R.id.cv_date;
      View cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. If cv_date lacks one of its own
      // required views, that inner error is thrown first, before cv_trans_history is even checked.
      AadhaarPayDateToFromViewBinding binding_cvDate = AadhaarPayDateToFromViewBinding.bind(cvDate);

      id = R.id.cv_trans_history;
      CardView cvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvTransHistory == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // As with cvDate, a missing inner view of error_layout throws from the nested bind, naming
      // the inner ID rather than one of this layout's IDs.
      ApbErrorLayoutBinding binding_errorLayout = ApbErrorLayoutBinding.bind(errorLayout);

      id = R.id.rv_trans_history;
      RecyclerView rvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has a different type fails here
      // with ClassCastException.
      return new FragApTransHistoryBinding((RelativeLayout) rootView, binding_cvDate, cvTransHistory,
          binding_errorLayout, rvTransHistory, tvTitle);
    }
    // Converts the ID saved before the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
