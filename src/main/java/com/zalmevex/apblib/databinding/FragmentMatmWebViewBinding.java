/*
 * Binds the fragment_matm_web_view layout's root RelativeLayout to its progress bar and web view,
 * so callers get typed references without looking them up. Both inflate overloads end in bind,
 * which finds each child by id. It returns an instance only when every child is found, and
 * otherwise throws, naming the first id it could not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentMatmWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar matmLogProgressDialog;

  @NonNull
  public final WebView matmLogWebView;

  private FragmentMatmWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar matmLogProgressDialog, @NonNull WebView matmLogWebView) {
    this.rootView = rootView;
    this.matmLogProgressDialog = matmLogProgressDialog;
    this.matmLogWebView = matmLogWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatmWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatmWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root that parent's layout params, while false
    // defers attaching so it happens once, below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_matm_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatmWebViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, a missing web view leaves R.id.matm_log_web_view for the message.
      id = R.id.matm_log_progress_dialog;
      ProgressBar matmLogProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (matmLogProgressDialog == null) {
        break missingId;
      }

      id = R.id.matm_log_web_view;
      WebView matmLogWebView = ViewBindings.findChildViewById(rootView, id);
      if (matmLogWebView == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentMatmWebViewBinding((RelativeLayout) rootView, matmLogProgressDialog,
          matmLogWebView);
    }
    // getResourceName gives the full name, in the form package:type/entry, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
