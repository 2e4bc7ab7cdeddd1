/*
 * Binds the fragment_track_inbox_order layout. inflate inflates it unattached, adds it to the
 * parent only when attachToParent is true, and then calls bind. bind requires the expandable list
 * and the progress bar. It checks them in that order and throws a NullPointerException naming the
 * first id it cannot find. A returned binding therefore has both fields non-null and a
 * ConstraintLayout root.
 */
package com.zalmevex.agilelabs.obtevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalmevex.agilelabs.obtevio.R;

public final class FragmentTrackInboxOrderBinding implements ViewBinding {
    public final ExpandableListView expandableListView;
    public final ProgressBar progressBar;
    private final ConstraintLayout rootView;

    private FragmentTrackInboxOrderBinding(ConstraintLayout rootView,
                                           ExpandableListView expandableListView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.expandableListView = expandableListView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTrackInboxOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed for LayoutParams while attach stays false, so bind receives the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_track_inbox_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the list is found but the progress bar is not, id is
     * fragment_track_inbox_order_progressBar when the block breaks. The message then names that
     * resource.
     */
    public static FragmentTrackInboxOrderBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.expandableListView;
            ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
            if (expandableListView == null) {
                break missingId;
            }
            id = R.id.fragment_track_inbox_order_progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new FragmentTrackInboxOrderBinding((ConstraintLayout) rootView,
                    expandableListView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
