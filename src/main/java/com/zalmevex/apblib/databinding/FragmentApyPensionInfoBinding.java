/*
 * Binds the views of the fragment_apy_pension_info layout, whose root is a RelativeLayout, to
 * typed final fields. The inflate overloads build the tree and delegate to bind. bind resolves six
 * children by id in order, stops at the first one that is absent and reports it by resource name;
 * otherwise it builds the instance through the private constructor. Two of the fields are
 * SpinnerView, so the layout must declare that class, or a subclass, under those ids.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;

/**
 * The constructor is private, so only bind creates instances, and every field is set before the
 * object escapes.
 */
public final class FragmentApyPensionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The field is typed as TextView, so any TextView subclass that the layout puts under this id is
   * accepted.
   */
  @NonNull
  public final TextView etContriChart;

  @NonNull
  public final CardView parentCardView;

  /**
   * Assignment from the generic lookup casts to SpinnerView, so any other class under
   * sp_contribution_freq throws ClassCastException in bind.
   */
  @NonNull
  public final SpinnerView spContributionFreq;

  @NonNull
  public final SpinnerView spPensionAmount;

  @NonNull
  public final TextView tvContributionAmount;

  private FragmentApyPensionInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull TextView etContriChart, @NonNull CardView parentCardView,
      @NonNull SpinnerView spContributionFreq, @NonNull SpinnerView spPensionAmount,
      @NonNull TextView tvContributionAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContriChart = etContriChart;
    this.parentCardView = parentCardView;
    this.spContributionFreq = spContributionFreq;
    this.spPensionAmount = spPensionAmount;
    this.tvContributionAmount = tvContributionAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApyPensionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and has no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApyPensionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so bind gets the inflated root itself; attaching is done
    // explicitly below only when requested.
    View root = inflater.inflate(R.layout.fragment_apy_pension_info, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApyPensionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // These checks run in field order; if all of them pass, none of the six locals is null when
      // the constructor is called.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_contri_chart;
      TextView etContriChart = ViewBindings.findChildViewById(rootView, id);
      if (etContriChart == null) {
        break missingId;
      }

      id = R.id.parentCardView;
      CardView parentCardView = ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.sp_contribution_freq;
      SpinnerView spContributionFreq = ViewBindings.findChildViewById(rootView, id);
      if (spContributionFreq == null) {
        break missingId;
      }

      id = R.id.sp_pension_amount;
      SpinnerView spPensionAmount = ViewBindings.findChildViewById(rootView, id);
      if (spPensionAmount == null) {
        break missingId;
      }

      id = R.id.tv_contribution_amount;
      TextView tvContributionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionAmount == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups pass, so a wrong root class
      // surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentApyPensionInfoBinding((RelativeLayout) rootView, btnSubmit, etContriChart,
          parentCardView, spContributionFreq, spPensionAmount, tvContributionAmount);
    }
    // For example, if btnSubmit exists but et_contri_chart does not, id still holds
    // R.id.et_contri_chart when the block is left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
