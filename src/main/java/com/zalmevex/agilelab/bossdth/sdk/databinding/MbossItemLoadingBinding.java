/*
 * Binds the layout mboss_item_loading, a LinearLayout root holding a single ProgressBar with id
 * progressBar. inflate creates the view tree and bind looks up the ProgressBar; the constructor
 * runs only when it is found, otherwise bind throws a NullPointerException that names the id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_item_loading.xml.
 */
public final class MbossItemLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private MbossItemLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, because the parent is null and attachToParent is false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. It must be non-null when attachToParent is true,
        // because addView is called on it next.
        View root = inflater.inflate(R.layout.mboss_item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossItemLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            // With one required view, this is the only path to the error below.
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new MbossItemLoadingBinding((LinearLayout) rootView, progressBar);
        }
        // id can only be R.id.progressBar here, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
