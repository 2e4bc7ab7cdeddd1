/*
 * Binds the frag_mpin_regenerate layout, a LinearLayout root with a single title TextView. It
 * works the same way as the other binding: inflate passes the new root to bind, and bind fails
 * unless that view is present.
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

public final class FragMpinRegenerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFragForgetMpinTitle;

  private FragMpinRegenerateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFragForgetMpinTitle) {
    this.rootView = rootView;
    this.tvFragForgetMpinTitle = tvFragForgetMpinTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMpinRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMpinRegenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root, not the parent, reaches bind;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.frag_mpin_regenerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMpinRegenerateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    // There is only one lookup, so a break always means id is R.id.tv_frag_forget_mpin_title.
    missingId: {
      id = R.id.tv_frag_forget_mpin_title;
      TextView tvFragForgetMpinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragForgetMpinTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new FragMpinRegenerateBinding((LinearLayout) rootView, tvFragForgetMpinTitle);
    }
    // The resource name shows which view is missing, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
