/*
 * Binds a layout with a LinearLayout root to its single TypefaceTextView, tvBenefit. bind either
 * returns both references or throws naming the missing ID.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;

public final class ItemAccountBenefitOnboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView tvBenefit;

  private ItemAccountBenefitOnboardBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView tvBenefit) {
    this.rootView = rootView;
    this.tvBenefit = tvBenefit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBenefitOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBenefitOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind. The parent only contributes layout parameters
    // until addView runs.
    View root = inflater.inflate(R.layout.item_account_benefit_onboard, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBenefitOnboardBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block. A missing view is reported right away as a
    // NullPointerException carrying the ID's resource name.
    int id = R.id.tv_benefit;
    TypefaceTextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
    if (tvBenefit == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast runs after the lookup, so a missing tv_benefit is reported before a root of
    // the wrong class.
    return new ItemAccountBenefitOnboardBinding((LinearLayout) rootView, tvBenefit);
  }
}
