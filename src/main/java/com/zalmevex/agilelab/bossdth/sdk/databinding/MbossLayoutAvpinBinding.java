/*
 * Binds the layout mboss_layout_avpin to typed fields under a LinearLayout root: an EditText, a
 * ProgressBar, three ImageViews and a TextView. Both inflate overloads build the tree and pass it
 * to bind. bind looks up the six ids in order and calls the private constructor only after all of
 * them have been found. The first missing id ends bind with a NullPointerException that names it.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_layout_avpin.xml.
 */
public final class MbossLayoutAvpinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * imageView1, imageView3 and imageView4 are separate ids of the same type; each field is
     * filled only by the lookup of its own id.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final TextView tvUseAvailableAVPin;

    private MbossLayoutAvpinBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editText,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull TextView tvUseAvailableAVPin) {
        this.rootView = rootView;
        this.editText = editText;
        this.progressBar = progressBar;
        this.imageView1 = imageView1;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.tvUseAvailableAVPin = tvUseAvailableAVPin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossLayoutAvpinBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossLayoutAvpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and in that case parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.mboss_layout_avpin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossLayoutAvpinBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it holds the id that returned
        // null.
        int id;
        missingId: {
            // editText is checked first. For example, if it and tvUseAvailableAVPin are both
            // missing, the error names editText.
            id = R.id.editText;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.tvUseAvailableAVPin;
            TextView tvUseAvailableAVPin = ViewBindings.findChildViewById(rootView, id);
            if (tvUseAvailableAVPin == null) {
                break missingId;
            }

            // The three ImageView arguments share a type, so their order must match the
            // constructor parameters; a swap would compile and mix up the fields.
            return new MbossLayoutAvpinBinding((LinearLayout) rootView, editText, progressBar, imageView1, imageView3, imageView4, tvUseAvailableAVPin);
        }
        // Reached only through a break. getResourceName turns the failed integer id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
