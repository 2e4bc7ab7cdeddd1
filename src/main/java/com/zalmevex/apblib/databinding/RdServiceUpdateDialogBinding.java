/*
 * Binds the rd_service_update_dialog layout and exposes only its RelativeLayout root. inflate
 * builds the view and hands it to bind, which looks up no children at all.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.apblib.R;

public final class RdServiceUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RdServiceUpdateDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RdServiceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the dialog root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RdServiceUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog root. addView attaches it only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rd_service_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RdServiceUpdateDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a null argument throws a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new RdServiceUpdateDialogBinding((RelativeLayout) rootView);
  }
}
