/*
 * Binds the fragment_cms_custom_merchant layout, a RelativeLayout root holding a RecyclerView and
 * a title TextView. inflate creates the tree and delegates to bind. bind returns a binding with
 * both fields set, or throws naming whichever of the two ids it failed to find first.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/** Mapping for {@code fragment_cms_custom_merchant.xml}. */
public final class FragmentCmsCustomMerchantBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Non-null whenever an instance exists, because bind checks it before construction. The same
   * holds for tvFormTitle.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView tvFormTitle;

  private FragmentCmsCustomMerchantBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFormTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFormTitle = tvFormTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCmsCustomMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCmsCustomMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent is used only for layout params, and addView below
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cms_custom_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmsCustomMerchantBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in order, recycler_view first. If both views are missing, only recycler_view is
    // named, because the block exits at the first failure.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_form_title;
      TextView tvFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout, and a mismatch throws
      // ClassCastException.
      return new FragmentCmsCustomMerchantBinding((RelativeLayout) rootView, recyclerView,
          tvFormTitle);
    }
    // Resolves the failing id to its package:type/entry name for the exception message, for
    // example a name ending in id/tv_form_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
