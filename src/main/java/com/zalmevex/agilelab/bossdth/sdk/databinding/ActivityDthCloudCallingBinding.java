/*
 * Wraps a layout whose root is a FrameLayout, keeping that root and five required child views. A
 * caller either calls inflate, which always ends in bind, or calls bind on a view it already has.
 * bind looks up each child by id and throws on the first one it cannot find. All fields are final
 * and set once in the private constructor, so a binding exists only when every lookup has
 * succeeded.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class ActivityDthCloudCallingBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as FrameLayout because bind casts the view it is given to that
     * type.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout container;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final TextView textView;

    public final WebView webView;

    private ActivityDthCloudCallingBinding(FrameLayout rootView,
            ConstraintLayout container,
            ImageView imageView,
            ProgressBar progressBar,
            TextView textView,
            WebView webView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDthCloudCallingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params derived from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDthCloudCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true the inflater would return the parent instead of the new root, so
        // the root is inflated detached and added by hand; the parent still lets layout params be
        // built, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDthCloudCallingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so that its id can be reported.
        int id;
        // Lookups run in a fixed order and id holds the one last tried; if R.id.g and R.id.C1 were
        // both absent, only R.id.g's resource name would reach the message.
        missingId: {
            id = R.id.g;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.C1;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.A3;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.Z7;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.T8;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ActivityDthCloudCallingBinding((FrameLayout) rootView, container, imageView,
                    progressBar, textView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
