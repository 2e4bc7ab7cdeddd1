/*
 * Binds the four views of layout frag_pmjjby_payment_container to typed final fields: a proceed
 * button, a frame container, a summary layout and an error text. inflate loads the layout and
 * passes its root to bind. bind looks up each view in turn and either builds the instance or
 * throws an exception naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragPmjjbyPaymentContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final FrameLayout fragAuthContainer;

  @NonNull
  public final RelativeLayout rlPmjjbySummaryParent;

  @NonNull
  public final TextView tvError;

  /**
   * Private; bind calls it only after btnProceed, fragAuthContainer, rlPmjjbySummaryParent and
   * tvError have all been found.
   */
  private FragPmjjbyPaymentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceed, @NonNull FrameLayout fragAuthContainer,
      @NonNull RelativeLayout rlPmjjbySummaryParent, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.fragAuthContainer = fragAuthContainer;
    this.rlPmjjbySummaryParent = rlPmjjbySummaryParent;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPmjjbyPaymentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPmjjbyPaymentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_pmjjby_payment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPmjjbyPaymentContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the missing view's id.
    int id;
    // Order matters only for the error: if tvError alone is missing, the break leaves id as
    // R.id.tvError and the message names that entry.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The field fragAuthContainer comes from the snake_case id frag_auth_container, so search
      // the layout by that id.
      id = R.id.frag_auth_container;
      FrameLayout fragAuthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragAuthContainer == null) {
        break missingId;
      }

      id = R.id.rlPmjjbySummaryParent;
      RelativeLayout rlPmjjbySummaryParent = ViewBindings.findChildViewById(rootView, id);
      if (rlPmjjbySummaryParent == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragPmjjbyPaymentContainerBinding((RelativeLayout) rootView, btnProceed,
          fragAuthContainer, rlPmjjbySummaryParent, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
