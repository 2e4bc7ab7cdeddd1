/*
 * Wraps the views of the account-summary onboarding layout in one object, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind, or a caller can call bind on a tree it already has. bind looks up each
 * required child, wraps the nested card in its own binding, and only then calls the private
 * constructor, so the public fields are never null. A missing child stops bind with a
 * NullPointerException that names that view's resource.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragOnboardAccountSummaryBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectPoiProceed;

  /**
   * Holds the card's binding rather than its raw view, so the card's children are reached through
   * it.
   */
  @NonNull
  public final CardSelectAccountSummaryBinding layCardSelectAccountSummary;

  @NonNull
  public final TextView tvSelectPoiTitle;

  private FragOnboardAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPoiProceed,
      @NonNull CardSelectAccountSummaryBinding layCardSelectAccountSummary,
      @NonNull TextView tvSelectPoiTitle) {
    this.rootView = rootView;
    this.btnSelectPoiProceed = btnSelectPoiProceed;
    this.layCardSelectAccountSummary = layCardSelectAccountSummary;
    this.tvSelectPoiTitle = tvSelectPoiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnboardAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnboardAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params; attaching is done
    // by hand below, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_onboard_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnboardAccountSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.btn_select_poi_proceed;
      Button btnSelectPoiProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPoiProceed == null) {
        break missingId;
      }

      id = R.id.layCardSelectAccountSummary;
      View layCardSelectAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (layCardSelectAccountSummary == null) {
        break missingId;
      }
      // The card is bound as soon as it is found, so a view missing inside the card raises the
      // card's own error before the title lookup runs.
      CardSelectAccountSummaryBinding binding_layCardSelectAccountSummary = CardSelectAccountSummaryBinding.bind(layCardSelectAccountSummary);

      id = R.id.tv_select_poi_title;
      TextView tvSelectPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPoiTitle == null) {
        break missingId;
      }

      return new FragOnboardAccountSummaryBinding((ConstraintLayout) rootView, btnSelectPoiProceed,
          binding_layCardSelectAccountSummary, tvSelectPoiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
