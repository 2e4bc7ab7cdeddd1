/*
 * Binds the fragment_common_webview layout, a LinearLayoutCompat root with a WebView, a
 * SwipeRefreshLayout and a title text view, to typed final fields. inflate creates the layout, and
 * bind, which callers may also use on an existing root, looks up the three children by id in
 * order. The instance is built only when all three are found; otherwise bind throws, naming the
 * resource of the first one missing. getRoot returns the root that bind received.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class FragmentCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WebView subsWebview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RegulerTextView tvWebviewTitle;

  private FragmentCommonWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView subsWebview, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RegulerTextView tvWebviewTitle) {
    this.rootView = rootView;
    this.subsWebview = subsWebview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvWebviewTitle = tvWebviewTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in the order webview, refresh layout, title, and each break leaves id pointing
    // at the view not found.
    missingId: {
      id = R.id.subs_webview;
      WebView subsWebview = ViewBindings.findChildViewById(rootView, id);
      if (subsWebview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_webview_title;
      RegulerTextView tvWebviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebviewTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any other class throws ClassCastException
      // here even when all three children exist.
      return new FragmentCommonWebviewBinding((LinearLayoutCompat) rootView, subsWebview,
          swipeRefreshLayout, tvWebviewTitle);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
