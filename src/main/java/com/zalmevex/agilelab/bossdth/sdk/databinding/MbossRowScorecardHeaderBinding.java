/*
 * Binds the scorecard header row: four TextViews, tv1 to tv4, under a LinearLayout root. The
 * inflate overloads create the view and delegate to bind. bind resolves the TextViews in numeric
 * order and either returns a complete binding or throws an exception that names the first ID not
 * found.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_scorecard_header.xml.
 */
public final class MbossRowScorecardHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of tv1 to tv4 is bound to the layout ID of the same name. All four share a type, so the
     * constructor's positional order is what keeps them apart.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    private MbossRowScorecardHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv1,
            @NonNull TextView tv2,
            @NonNull TextView tv3,
            @NonNull TextView tv4) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowScorecardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossRowScorecardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout parameters. The root is attached below at most once,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mboss_row_scorecard_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossRowScorecardHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run from tv1 to tv4 and stop at the first miss. The reported ID is therefore
        // the lowest-numbered missing view.
        missingId: {
            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            // All four views have passed their null checks. The cast fails if the layout's root is
            // not a LinearLayout.
            return new MbossRowScorecardHeaderBinding((LinearLayout) rootView, tv1, tv2, tv3, tv4);
        }
        // Example: if tv1 and tv2 exist but tv3 does not, tv4 is never searched for and the
        // message ends with id/tv3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
