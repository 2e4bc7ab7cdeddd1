/*
 * Binds a label/value row layout. The one-argument inflate delegates to the three-argument form,
 * which inflates the layout and then calls bind. bind resolves the two text views in a fixed order
 * and builds an instance only when both exist. The private constructor is reached only through
 * bind, so both public fields are always set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemPmjjbyInsuranceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvItemValue;

  /**
   * bind views.
   */
  private ItemPmjjbyInsuranceSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemLabel, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.tvItemLabel = tvItemLabel;
    this.tvItemValue = tvItemValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemPmjjbyInsuranceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate layout for this class.
   */
  @NonNull
  public static ItemPmjjbyInsuranceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, the explicit addView does it,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pmjjby_insurance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind root view.
   */
  @NonNull
  public static ItemPmjjbyInsuranceSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // The label is looked up before the value, so when both are missing the label id ends up in
      // the error.
      id = R.id.tvItemLabel;
      TextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      id = R.id.tvItemValue;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemPmjjbyInsuranceSummaryBinding((LinearLayout) rootView, tvItemLabel,
          tvItemValue);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
