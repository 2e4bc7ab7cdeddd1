/*
 * Wraps the item_home_growth_widget layout in a holder with typed fields. Both inflate overloads
 * build the view tree and hand its root to bind, which finds the one RecyclerView child by ID and
 * pairs it with the ConstraintLayout root. The instance does not change after that.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemHomeGrowthWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGrowthWidget;

  private ItemHomeGrowthWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGrowthWidget) {
    this.rootView = rootView;
    this.rvGrowthWidget = rvGrowthWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGrowthWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not generated for any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGrowthWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done separately below, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_growth_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGrowthWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.rv_growth_widget;
      RecyclerView rvGrowthWidget = ViewBindings.findChildViewById(rootView, id);
      if (rvGrowthWidget == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, not with the missing-view error.
      return new ItemHomeGrowthWidgetBinding((ConstraintLayout) rootView, rvGrowthWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
