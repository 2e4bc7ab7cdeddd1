/*
 * Binds the fragment_commision layout, a LinearLayout root holding a ListView, a title view and an
 * included header, to typed fields. The inflate overloads create the view tree and hand the root
 * to bind, which finds each child by id in order. The included header is wrapped in its own
 * SrLogsHeaderBinding rather than exposed as a plain View. Any missing id aborts with an exception
 * naming the first one not found.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class FragmentCommisionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header view, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final SrLogsHeaderBinding dateRangeSelector;

  @NonNull
  public final ListView lvCommission;

  @NonNull
  public final TypefaceTextView tvFragSrLogTitle;

  private FragmentCommisionBinding(@NonNull LinearLayout rootView,
      @NonNull SrLogsHeaderBinding dateRangeSelector, @NonNull ListView lvCommission,
      @NonNull TypefaceTextView tvFragSrLogTitle) {
    this.rootView = rootView;
    this.dateRangeSelector = dateRangeSelector;
    this.lvCommission = lvCommission;
    this.tvFragSrLogTitle = tvFragSrLogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_commision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommisionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.dateRangeSelector;
      View dateRangeSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeSelector == null) {
        break missingId;
      }
      // The found view is handed to SrLogsHeaderBinding.bind, and that binding is stored in place
      // of the raw view.
      SrLogsHeaderBinding binding_dateRangeSelector = SrLogsHeaderBinding.bind(dateRangeSelector);

      id = R.id.lvCommission;
      ListView lvCommission = ViewBindings.findChildViewById(rootView, id);
      if (lvCommission == null) {
        break missingId;
      }

      id = R.id.tv_frag_sr_log_title;
      TypefaceTextView tvFragSrLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragSrLogTitle == null) {
        break missingId;
      }

      return new FragmentCommisionBinding((LinearLayout) rootView, binding_dateRangeSelector,
          lvCommission, tvFragSrLogTitle);
    }
    // Reached only through a break; id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
