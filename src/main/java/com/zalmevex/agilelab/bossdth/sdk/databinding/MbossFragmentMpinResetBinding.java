/*
 * Inflates the MPIN reset layout, or wraps one that is already inflated, and exposes its
 * LinearLayout root, its PinEntryEditTextView and its footer TextView. Both inflate overloads lead
 * into bind, which finds each child by id in a fixed order and returns the binding only when every
 * view is present.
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
import com.zalmevex.agilelab.bossdth.sdk.view._custom.PinEntryEditTextView;

/**
 * View binding of layout/mboss_fragment_mpin_reset.xml.
 */
public final class MbossFragmentMpinResetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PinEntryEditTextView pinEntryView;

    @NonNull
    public final TextView footerText;

    private MbossFragmentMpinResetBinding(@NonNull LinearLayout rootView,
            @NonNull PinEntryEditTextView pinEntryView,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.pinEntryView = pinEntryView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentMpinResetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to resolve the root's layout_ attributes
        // against, so they are dropped and the caller must set layout params when adding the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentMpinResetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_fragment_mpin_reset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentMpinResetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, on a break, the message after the block names
            // the view that was missing. Only the first missing view, in the order pinEntryView
            // then footerText, is reported.
            id = R.id.pinEntryView;
            PinEntryEditTextView pinEntryView = ViewBindings.findChildViewById(rootView, id);
            if (pinEntryView == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new MbossFragmentMpinResetBinding((LinearLayout) rootView, pinEntryView, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
