/*
 * Binds five views of the fragment_vehicle_ins_webview layout to public final fields beside the
 * private RelativeLayout root: a Button, a FrameLayout, a ProgressBar, a TextView and a WebView.
 * inflate creates the tree and passes it to bind. bind fills the fields from id lookups in a fixed
 * order and builds the binding only once all five are found, throwing otherwise. getRoot returns
 * the same root view that bind received.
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

public final class FragmentVehicleInsWebviewBinding implements ViewBinding {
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

  private FragmentVehicleInsWebviewBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentVehicleInsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleInsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. Attachment happens
    // only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_ins_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleInsWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks is btn_frag_webview_continue, frame_progress_bar, progress_bar,
    // tv_frag_elearning_title, then webView. If the fourth is missing, for example, the three
    // views already found are dropped and the exception names tv_frag_elearning_title.
    missingId: {
      id = R.id.btn_frag_webview_continue;
      Button btnFragWebviewContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnFragWebviewContinue == null) {
        break missingId;
      }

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

      // Reached only when all five lookups returned non-null. The unchecked cast also requires the
      // root to be a RelativeLayout.
      return new FragmentVehicleInsWebviewBinding((RelativeLayout) rootView, btnFragWebviewContinue,
          frameProgressBar, progressBar, tvFragElearningTitle, webView);
    }
    // id still holds the value set just before the failed lookup, so the resolved name is always
    // that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
