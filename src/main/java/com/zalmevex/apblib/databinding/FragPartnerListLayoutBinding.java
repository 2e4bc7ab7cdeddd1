/*
 * Binds the three child views of frag_partner_list_layout, a RecyclerView, a ProgressBar and a
 * TextView, under a RelativeLayout root. The inflate overloads build the tree and defer to bind.
 * bind checks each id in turn and throws naming the first absent one, so every field of a returned
 * instance is non-null.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPartnerListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dashRecyclerview;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvEmptyView;

  private FragPartnerListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dashRecyclerview, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.dashRecyclerview = dashRecyclerview;
    this.progressDialog = progressDialog;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPartnerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPartnerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the inflated root rather than the
    // parent. The parent only supplies layout params and is added to below when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_partner_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPartnerListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If both dash_recyclerview and tv_empty_view are absent, the error names dash_recyclerview,
      // because the first null breaks out before the other ids are tried.
      id = R.id.dash_recyclerview;
      RecyclerView dashRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dashRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the given view is not a RelativeLayout,
      // and only after all three ids were found.
      return new FragPartnerListLayoutBinding((RelativeLayout) rootView, dashRecyclerview,
          progressDialog, tvEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
