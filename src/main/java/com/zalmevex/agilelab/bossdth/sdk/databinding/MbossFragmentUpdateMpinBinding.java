/*
 * Gives typed access to the views of the layout mboss_fragment_update_mpin under a LinearLayout
 * root: two TextViews, a TextInputLayout, two EditTexts, a plain View with id divider, and a
 * Button. The inflate overloads build the tree and call bind. bind checks all seven ids in a fixed
 * order before calling the private constructor. A missing id makes bind throw a
 * NullPointerException that names it, so every field of a returned instance is non-null.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import com.zalmevex.agilelab.bossdth.sdk.R;

/**
 * View binding of layout/mboss_fragment_update_mpin.xml.
 */
public final class MbossFragmentUpdateMpinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView4;

    /**
     * The view with id inputLayout2 must be a TextInputLayout, because bind casts the lookup
     * result to that type.
     */
    @NonNull
    public final TextInputLayout inputLayout2;

    /**
     * editText2 and editText1 are looked up by their own ids, and bind checks editText2 first.
     */
    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final TextView textView2;

    /**
     * divider is typed as View, so any view class with this id satisfies the lookup and no cast
     * can fail for it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Button button;

    private MbossFragmentUpdateMpinBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView4,
            @NonNull TextInputLayout inputLayout2,
            @NonNull EditText editText2,
            @NonNull EditText editText1,
            @NonNull TextView textView2,
            @NonNull View divider,
            @NonNull Button button) {
        this.rootView = rootView;
        this.textView4 = textView4;
        this.inputLayout2 = inputLayout2;
        this.editText2 = editText2;
        this.editText1 = editText1;
        this.textView2 = textView2;
        this.divider = divider;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MbossFragmentUpdateMpinBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MbossFragmentUpdateMpinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.mboss_fragment_update_mpin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MbossFragmentUpdateMpinBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so that a break leaves it naming the view that could
        // not be found.
        int id;
        missingId: {
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.inputLayout2;
            TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout2 == null) {
                break missingId;
            }

            // editText2 is checked before editText1. If both are absent, the error names
            // editText2.
            id = R.id.editText2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.editText1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // Two EditTexts and two TextViews share types here, so the argument order matters: a
            // swap would compile but fill the wrong fields.
            return new MbossFragmentUpdateMpinBinding((LinearLayout) rootView, textView4, inputLayout2, editText2, editText1, textView2, divider, button);
        }
        // The message is "Missing required view with ID: " followed by the full resource name of
        // the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
