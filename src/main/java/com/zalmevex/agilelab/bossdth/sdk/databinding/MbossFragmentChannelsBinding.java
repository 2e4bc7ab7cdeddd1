/*
 * Binds a ConstraintLayout-rooted layout holding an expandable list, an image and a title text
 * into typed fields. inflate builds the tree from its layout and hands the root to bind. bind
 * resolves the three IDs in order, throwing NullPointerException that names the first absent view.
 * The constructor only stores the references.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentChannelsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ExpandableListView channelList;

    public final ImageView logoView;

    public final TextView titleView;

    private MbossFragmentChannelsBinding(
            ConstraintLayout rootView,
            ExpandableListView channelList,
            ImageView logoView,
            TextView titleView
    ) {
        this.rootView = rootView;
        this.channelList = channelList;
        this.logoView = logoView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentChannelsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // As in the other bindings, the inflater gets parent only for layout params. Attaching is
        // done afterwards through addView, so bind sees the layout's own root.
        View root = inflater.inflate(R.layout.mboss_fragment_channels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MbossFragmentChannelsBinding bind(View rootView) {
        int id = R.id.g1;
        // Needs an ExpandableListView at this ID. A view of another class raises
        // ClassCastException at the assignment, before the null check.
        ExpandableListView channelList = ViewBindings.findChildViewById(rootView, id);
        if (channelList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.G1;
        ImageView logoView = ViewBindings.findChildViewById(rootView, id);
        if (logoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.o7;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The root is cast to ConstraintLayout last, after all three children have been found.
        return new MbossFragmentChannelsBinding((ConstraintLayout) rootView, channelList, logoView, titleView);
    }
}
