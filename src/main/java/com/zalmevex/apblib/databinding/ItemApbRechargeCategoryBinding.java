/*
 * Binds the item_apb_recharge_category layout: a RelativeLayout root with one TextView found by
 * id. Both inflate overloads create the tree and then pass it to bind. bind either returns a
 * binding holding both views or throws a NullPointerException that names the absent id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemApbRechargeCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRechargeCatgName;

  private ItemApbRechargeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRechargeCatgName) {
    this.rootView = rootView;
    this.tvRechargeCatgName = tvRechargeCatgName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApbRechargeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApbRechargeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true the view is added next, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apb_recharge_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApbRechargeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the exception can only ever name tv_recharge_catg_name.
    missingId: {
      id = R.id.tv_recharge_catg_name;
      TextView tvRechargeCatgName = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCatgName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemApbRechargeCategoryBinding((RelativeLayout) rootView, tvRechargeCatgName);
    }
    // Converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
