/*
 * Gives typed access to the apb_error_layout layout: a FrameLayout root holding a button, a
 * LinearLayout and a text view. Inflation always ends in bind, which looks up the three children
 * in order and builds the binding only if all are present; otherwise it throws with the missing
 * ID's resource name. ApbErrorProgressDialogLayoutBinding also calls this bind on an included
 * view, so the class serves both standalone and nested use.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ApbErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llApbErrorContainer;

  @NonNull
  public final TextView tvErrorMessage;

  private ApbErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnRetry,
      @NonNull LinearLayout llApbErrorContainer, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llApbErrorContainer = llApbErrorContainer;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apb_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a FrameLayout, since it is cast to one after the lookups; this holds
   * also when it is an included view inside another layout.
   */
  @NonNull
  public static ApbErrorLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ll_apb_error_container;
      LinearLayout llApbErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApbErrorContainer == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ApbErrorLayoutBinding((FrameLayout) rootView, btnRetry, llApbErrorContainer,
          tvErrorMessage);
    }
    // With btn_retry missing, the first check breaks at once and the message names btn_retry
    // whether or not the later two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
