/*
 * Holds typed references for a web-view screen: a RelativeLayout root, a continue button, a frame
 * holding a progress bar, the progress bar itself, a title text and the WebView. bind checks the
 * five children in field order and builds the holder only if all are found. Otherwise it throws an
 * exception that names the first missing ID. The inflate overloads inflate the layout and then
 * delegate to bind.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFragWebviewContinue;

  @NonNull
  public final FrameLayout frameProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFragElearningTitle;

  @NonNull
  public final WebView webView;

  private FragWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFragWebviewContinue, @NonNull FrameLayout frameProgressBar,
      @NonNull ProgressBar progressBar, @NonNull TextView tvFragElearningTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFragWebviewContinue = btnFragWebviewContinue;
    this.frameProgressBar = frameProgressBar;
    this.progressBar = progressBar;
    this.tvFragElearningTitle = tvFragElearningTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_webview, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Several ID names here also appear in FragVehicleInsWebviewBinding; each lookup searches only
    // within this binding's root, so the views of the other layout are never returned.
    missingId: {
      id = R.id.btn_frag_webview_continue;
      Button btnFragWebviewContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnFragWebviewContinue == null) {
        break missingId;
      }

      // The frame and the progress bar are looked up separately by their own IDs, so each must
      // exist under its own ID even if the frame contains the bar.
      id = R.id.frame_progress_bar;
      FrameLayout frameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_frag_elearning_title;
      TextView tvFragElearningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragElearningTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, and it throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragWebviewBinding((RelativeLayout) rootView, btnFragWebviewContinue,
          frameProgressBar, progressBar, tvFragElearningTitle, webView);
    }
    // For example, if the title is absent, id holds R.id.tv_frag_elearning_title, the web view is
    // never searched for, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
