/*
 * Binds the layout mboss_fragment_vas to typed fields under a LinearLayout root: two TextViews, a
 * RecyclerView, a Button, an ExpandableListView and a ProgressBar. Callers inflate through either
 * overload or call bind on an existing view. bind checks the six ids in declaration order and
 * constructs the object only when all of them were found; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_vas.xml.
 */
public final class MbossFragmentVasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvPlaceholder;

    /**
     * rvPacks and expPacks are both mandatory; bind fails if either id is missing from the layout.
     */
    @NonNull
    public final RecyclerView rvPacks;
    @NonNull
    public final Button button;
    @NonNull
    public final ExpandableListView expPacks;
    /**
     * The view with id pb must be a ProgressBar or a subclass, since the lookup result is cast to
     * that type.
     */
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvMinCommInfoMessage;

    private MbossFragmentVasBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvPlaceholder,
            @NonNull RecyclerView rvPacks,
            @NonNull Button button,
            @NonNull ExpandableListView expPacks,
            @NonNull ProgressBar pb,
            @NonNull TextView tvMinCommInfoMessage) {
        this.rootView = rootView;
        this.tvPlaceholder = tvPlaceholder;
        this.rvPacks = rvPacks;
        this.button = button;
        this.expPacks = expPacks;
        this.pb = pb;
        this.tvMinCommInfoMessage = tvMinCommInfoMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentVasBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller has to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentVasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for LayoutParams. A true attachToParent then calls addView on
        // it, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.mboss_fragment_vas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentVasBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block, which skips the constructor and
        // reaches the error path.
        missingId: {
            // tvPlaceholder is checked first, so its id is the one reported whenever it is
            // missing, whatever else is absent.
            id = R.id.tvPlaceholder;
            TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholder == null) {
                break missingId;
            }

            id = R.id.rvPacks;
            RecyclerView rvPacks = ViewBindings.findChildViewById(rootView, id);
            if (rvPacks == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.expPacks;
            ExpandableListView expPacks = ViewBindings.findChildViewById(rootView, id);
            if (expPacks == null) {
                break missingId;
            }
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }
            id = R.id.tvMinCommInfoMessage;
            TextView tvMinCommInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMinCommInfoMessage == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; a layout with another root type fails here with a
            // ClassCastException.
            return new MbossFragmentVasBinding((LinearLayout) rootView, tvPlaceholder, rvPacks, button, expPacks, pb, tvMinCommInfoMessage);
        }
        // id still holds the id of the failed lookup when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
