/*
 * Binds a ConstraintLayout-rooted layout that holds a proceed button and a FrameLayout container.
 * inflate passes the built root to bind. bind looks up the button and then the frame, throwing
 * NullPointerException with the resource name of whichever is absent first.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

public final class MbossFragmentCartChgBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout contentFrame;

    /**
     * Typed as AppCompatButton, so a MaterialButton, which extends AppCompatButton, also satisfies
     * the implicit cast at this ID.
     */
    public final AppCompatButton bProceed;

    private MbossFragmentCartChgBinding(
            ConstraintLayout rootView,
            AppCompatButton bProceed,
            FrameLayout contentFrame
    ) {
        this.rootView = rootView;
        this.bProceed = bProceed;
        this.contentFrame = contentFrame;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentCartChgBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.H, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MbossFragmentCartChgBinding bind(View rootView) {
        // Reuses the button ID from MbossFragmentCartAcqBinding. Only the expected class differs
        // between the two bindings.
        int id = R.id.E;
        AppCompatButton bProceed = ViewBindings.findChildViewById(rootView, id);
        if (bProceed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.v2;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        return new MbossFragmentCartChgBinding((ConstraintLayout) rootView, bProceed, contentFrame);
    }
}
