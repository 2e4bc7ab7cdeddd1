/*
 * Binds the apb_apy_chart_dialog layout: a LinearLayout root and one ProportionalImageView, a view
 * class from this library's view package. inflate builds the tree and calls bind, which finds the
 * image view below the root and throws NullPointerException naming its ID if it is absent.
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
import com.zalmevex.apblib.view.ProportionalImageView;

public final class ApbApyChartDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProportionalImageView ivContriChart;

  private ApbApyChartDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProportionalImageView ivContriChart) {
    this.rootView = rootView;
    this.ivContriChart = ivContriChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbApyChartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbApyChartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; when attachToParent is true it must be non-null
    // for the addView that follows.
    View root = inflater.inflate(R.layout.apb_apy_chart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbApyChartDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_contri_chart;
      // The found view must be a ProportionalImageView; a different type in the layout fails with
      // ClassCastException.
      ProportionalImageView ivContriChart = ViewBindings.findChildViewById(rootView, id);
      if (ivContriChart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ApbApyChartDialogBinding((LinearLayout) rootView, ivContriChart);
    }
    // id can only be R.id.iv_contri_chart here, since it is the single ID looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
