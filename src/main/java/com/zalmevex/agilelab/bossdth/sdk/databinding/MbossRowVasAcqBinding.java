/*
 * Wraps the inflated value-added-service row, a LinearLayout root holding one RadioButton and one
 * TextView. Both inflate methods route through bind, which finds the two children by ID and throws
 * a NullPointerException naming the first missing one.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_row_vas_acq.xml.
 */
public final class MbossRowVasAcqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView textView;

    /**
     * Private constructor, called only from bind once both children are known to be non-null.
     */
    private MbossRowVasAcqBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton radioButton,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossRowVasAcqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, which then requires parent to
     * be non-null.
     */
    @NonNull
    public static MbossRowVasAcqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mboss_row_vas_acq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    @NonNull
    public static MbossRowVasAcqBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the missing ID. Because radioButton is checked first, it is
        // the one reported when both children are absent.
        missingId: {
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new MbossRowVasAcqBinding((LinearLayout) rootView, radioButton, textView);
        }
        // Resolves the missing ID to its package:type/entry name so the message ends in, for
        // example, ":id/textView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
