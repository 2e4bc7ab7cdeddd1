/*
 * Holds typed references for a screen built around a web view: a RelativeLayout root, a continue
 * button, a progress bar, a title text and the WebView. bind checks the four children in a fixed
 * order and builds the holder only when all are present. Otherwise it throws an exception that
 * names the first ID it could not find. Both inflate overloads end in bind, so a holder always has
 * all its references set.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragVehicleInsWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragWebviewContinue;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TextView tvFragElearningTitle;

  @NonNull
  public final WebView webView;

  private FragVehicleInsWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragWebviewContinue, @NonNull ProgressBar progressDialog,
      @NonNull TextView tvFragElearningTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFragWebviewContinue = btnFragWebviewContinue;
    this.progressDialog = progressDialog;
    this.tvFragElearningTitle = tvFragElearningTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragVehicleInsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params are not built from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragVehicleInsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_vehicle_ins_webview, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragVehicleInsWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it identifies exactly the child that was
    // not found.
    missingId: {
      id = R.id.btn_frag_webview_continue;
      Button btnFragWebviewContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnFragWebviewContinue == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tv_frag_elearning_title;
      TextView tvFragElearningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragElearningTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The lookup result is assigned to a WebView, so a view with this ID that is of another
      // class throws ClassCastException here rather than reaching the missing-ID path.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragVehicleInsWebviewBinding((RelativeLayout) rootView, btnFragWebviewContinue,
          progressDialog, tvFragElearningTitle, webView);
    }
    // For example, if the progress bar is absent, the button lookup has already succeeded, id
    // equals R.id.progress_dialog, and neither the title nor the web view is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
