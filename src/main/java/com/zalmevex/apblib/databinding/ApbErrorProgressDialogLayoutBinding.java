/*
 * Binds the apb_error_progress_dialog_layout layout, a FrameLayout that includes two sub-layouts,
 * and exposes each as its own binding object rather than as raw views. bind finds each included
 * root by ID and delegates to that sub-layout's own bind. The outer binding is built only after
 * both the error layout binding and the progress dialog binding have been obtained.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ApbErrorProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ApbErrorLayoutBinding errorLayout;

  @NonNull
  public final ApbProgressDialogLayoutBinding progressDialog;

  private ApbErrorProgressDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ApbErrorLayoutBinding errorLayout,
      @NonNull ApbProgressDialogLayoutBinding progressDialog) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.progressDialog = progressDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApbErrorProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApbErrorProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apb_error_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApbErrorProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.error_layout;
      // Looked up as a plain View because its concrete type is checked later by the nested bind,
      // which also resolves the children of this included root.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // A missing view inside the error layout throws from ApbErrorLayoutBinding.bind here, naming
      // that inner ID, before progress_dialog is ever looked up.
      ApbErrorLayoutBinding binding_errorLayout = ApbErrorLayoutBinding.bind(errorLayout);

      id = R.id.progress_dialog;
      View progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }
      ApbProgressDialogLayoutBinding binding_progressDialog = ApbProgressDialogLayoutBinding.bind(progressDialog);

      return new ApbErrorProgressDialogLayoutBinding((FrameLayout) rootView, binding_errorLayout,
          binding_progressDialog);
    }
    // Only a missing error_layout or progress_dialog reaches this path; the nested bind for the
    // error layout reports its own missing views instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
