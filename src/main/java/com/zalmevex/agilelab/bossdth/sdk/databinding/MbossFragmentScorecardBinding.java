/*
 * Wraps the layout mboss_fragment_scorecard, holding its LinearLayout root, a RecyclerView and,
 * for the view with id scorecardRow, a nested MbossRowScorecardHeaderBinding rather than a bare
 * View. bind first finds that row view by id and passes it to MbossRowScorecardHeaderBinding.bind,
 * then looks up the list. The private constructor is called only when both steps succeed. If
 * either id is missing, bind throws a NullPointerException that names it.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_scorecard.xml.
 */
public final class MbossFragmentScorecardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the result of MbossRowScorecardHeaderBinding.bind on the view with id scorecardRow,
     * not the raw view.
     */
    @NonNull
    public final MbossRowScorecardHeaderBinding scorecardRow;

    @NonNull
    public final RecyclerView scorecardList;

    private MbossFragmentScorecardBinding(@NonNull LinearLayout rootView,
            @NonNull MbossRowScorecardHeaderBinding scorecardRow,
            @NonNull RecyclerView scorecardList) {
        this.rootView = rootView;
        this.scorecardRow = scorecardRow;
        this.scorecardList = scorecardList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentScorecardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller is responsible for placing getRoot()
        // in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentScorecardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added only when attachToParent is true, and then parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.mboss_fragment_scorecard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentScorecardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scorecardRow;
            // The row is fetched as a plain View so that the same null check and break as for the
            // other ids apply before the nested bind receives it.
            View scorecardRow_ = ViewBindings.findChildViewById(rootView, id);
            if (scorecardRow_ == null) {
                break missingId;
            }
            // The nested bind runs before scorecardList is looked up, so anything it throws leaves
            // bind from here and the scorecardList check is never reached.
            MbossRowScorecardHeaderBinding scorecardRow = MbossRowScorecardHeaderBinding.bind(scorecardRow_);

            id = R.id.scorecardList;
            RecyclerView scorecardList = ViewBindings.findChildViewById(rootView, id);
            if (scorecardList == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws a ClassCastException.
            return new MbossFragmentScorecardBinding((LinearLayout) rootView, scorecardRow, scorecardList);
        }
        // Reached only through a break. If both ids are absent, the message names scorecardRow,
        // which is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
