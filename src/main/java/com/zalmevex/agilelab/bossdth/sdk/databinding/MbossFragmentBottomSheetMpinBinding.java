/*
 * Binds a RelativeLayout-rooted layout into typed fields: a title, a submit button, a
 * PinEntryEditTextView, a close icon, a progress bar and a message text. inflate hands the built
 * tree to bind. bind checks six IDs in order and throws NullPointerException naming the first one
 * that is absent. The PIN view is looked up by the same ID that MbossFragmentCheckBalanceBinding
 * uses, so each layout needs its PIN view under that ID for its bind to succeed.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view._custom.PinEntryEditTextView;

public final class MbossFragmentBottomSheetMpinBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, which getRoot returns; the other bindings shown here use
     * ConstraintLayout or LinearLayout.
     */
    private final RelativeLayout rootView;

    public final AppCompatButton bSubmit;

    public final TextView titleView;

    public final ProgressBar pb;

    public final TextView messageView;

    public final ImageView closeIcon;

    public final PinEntryEditTextView pinEntry;

    private MbossFragmentBottomSheetMpinBinding(
            RelativeLayout rootView,
            TextView titleView,
            AppCompatButton bSubmit,
            PinEntryEditTextView pinEntry,
            ImageView closeIcon,
            ProgressBar pb,
            TextView messageView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.bSubmit = bSubmit;
        this.pinEntry = pinEntry;
        this.closeIcon = closeIcon;
        this.pb = pb;
        this.messageView = messageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater receives parent only for layout params. Attaching happens afterwards through
     * addView, and with attachToParent true a null parent fails there.
     */
    public static MbossFragmentBottomSheetMpinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.F, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order title, button, PIN entry, icon, progress bar, message. The first
     * missing one ends binding, so later gaps are not reported in the same call.
     */
    public static MbossFragmentBottomSheetMpinBinding bind(View rootView) {
        int id = R.id.r;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.J;
        AppCompatButton bSubmit = ViewBindings.findChildViewById(rootView, id);
        if (bSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.T0;
        // The found view must be the project's PinEntryEditTextView class. A plain EditText at
        // this ID fails with ClassCastException at the assignment.
        PinEntryEditTextView pinEntry = ViewBindings.findChildViewById(rootView, id);
        if (pinEntry == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.N1;
        ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.y3;
        ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
        if (pb == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.q6;
        TextView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast of the root to RelativeLayout happens only after every child is found. A
        // differently rooted layout therefore fails here, not at the start.
        return new MbossFragmentBottomSheetMpinBinding((RelativeLayout) rootView, titleView, bSubmit, pinEntry, closeIcon, pb, messageView);
    }
}
