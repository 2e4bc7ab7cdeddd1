/*
 * Binds the fourteen views of the fragment_cms_trans_history layout, whose root is a FrameLayout,
 * to typed final fields. The inflate overloads create the layout and pass its root to bind, which
 * can also be called on a root that already exists. bind looks up thirteen ids one by one and
 * constructs the binding only if each lookup succeeds. The root is used for llParent and is not
 * searched for, so getRoot and llParent return the same FrameLayout. A missing child stops the
 * lookups and raises an exception naming that child's resource id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;

public final class FragmentCmsTransHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final SecureInputView etSearch;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Same object as rootView; it is filled from the cast root in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final LinearLayout llSummaryContainer;

  @NonNull
  public final RecyclerView rvTrxHistory;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvToDate;

  private FragmentCmsTransHistoryBinding(@NonNull FrameLayout rootView, @NonNull Button btnSearch,
      @NonNull SecureInputView etSearch, @NonNull ImageView imgSearch,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llPeriod,
      @NonNull RelativeLayout llSearch, @NonNull LinearLayout llSummaryContainer,
      @NonNull RecyclerView rvTrxHistory, @NonNull TextView tvFromDate, @NonNull TextView tvModify,
      @NonNull TextView tvRecordCount, @NonNull TextView tvSummary, @NonNull TextView tvToDate) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.llParent = llParent;
    this.llPeriod = llPeriod;
    this.llSearch = llSearch;
    this.llSummaryContainer = llSummaryContainer;
    this.rvTrxHistory = rvTrxHistory;
    this.tvFromDate = tvFromDate;
    this.tvModify = tvModify;
    this.tvRecordCount = tvRecordCount;
    this.tvSummary = tvSummary;
    this.tvToDate = tvToDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmsTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attach, leaving layout params to
    // whoever later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmsTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it. Attaching happens only in the branch below, which calls addView on
    // parent, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_cms_trans_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsTransHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookups run in a fixed order, and each break leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      SecureInputView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // A cast instead of a lookup; if the root is not a FrameLayout, this throws
      // ClassCastException before the remaining ids are checked.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.llPeriod;
      LinearLayout llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.llSearch;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_summary_container;
      LinearLayout llSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryContainer == null) {
        break missingId;
      }

      id = R.id.rvTrxHistory;
      RecyclerView rvTrxHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTrxHistory == null) {
        break missingId;
      }

      id = R.id.tvFromDate;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvRecordCount;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvToDate;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      return new FragmentCmsTransHistoryBinding((FrameLayout) rootView, btnSearch, etSearch,
          imgSearch, llParent, llPeriod, llSearch, llSummaryContainer, rvTrxHistory, tvFromDate,
          tvModify, tvRecordCount, tvSummary, tvToDate);
    }
    // The message uses the resource entry name, not the field name. For example, a missing
    // llSummaryContainer is reported with ll_summary_container, and a missing tvModify with
    // tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
