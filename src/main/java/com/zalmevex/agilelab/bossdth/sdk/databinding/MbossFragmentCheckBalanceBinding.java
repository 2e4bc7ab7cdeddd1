/*
 * Binds a LinearLayout-rooted layout into typed fields: a button, an icon, a PinEntryEditTextView
 * and a text view. inflate passes the built root to bind. bind checks the four IDs in order and
 * throws NullPointerException naming the first that is absent. The PIN view shares its ID with
 * MbossFragmentBottomSheetMpinBinding, so both layouts must give their PIN view that ID for bind
 * to pass.
 */
package com.zalmevex.agilelab.bossdth.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.view._custom.PinEntryEditTextView;

public final class MbossFragmentCheckBalanceBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout. bind casts the given root to this type only at the
     * very end.
     */
    private final LinearLayout rootView;

    public final TextView balanceView;

    /**
     * Declared as a plain android.widget.Button. Any subclass at this ID, including
     * AppCompatButton or MaterialButton, also passes the implicit cast.
     */
    public final Button checkButton;

    public final PinEntryEditTextView pinEntry;

    public final ImageView iconView;

    private MbossFragmentCheckBalanceBinding(
            LinearLayout rootView,
            Button checkButton,
            ImageView iconView,
            PinEntryEditTextView pinEntry,
            TextView balanceView
    ) {
        this.rootView = rootView;
        this.checkButton = checkButton;
        this.iconView = iconView;
        this.pinEntry = pinEntry;
        this.balanceView = balanceView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MbossFragmentCheckBalanceBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.J, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MbossFragmentCheckBalanceBinding bind(View rootView) {
        // The button is checked first. A layout lacking both the button and the text view reports
        // only the button's ID.
        int id = R.id.Q;
        Button checkButton = ViewBindings.findChildViewById(rootView, id);
        if (checkButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.S;
        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.T0;
        PinEntryEditTextView pinEntry = ViewBindings.findChildViewById(rootView, id);
        if (pinEntry == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        id = R.id.m6;
        TextView balanceView = ViewBindings.findChildViewById(rootView, id);
        if (balanceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Arguments follow the constructor's parameter order: button, icon, PIN entry, text. A
        // root that is not a LinearLayout fails at this cast, after all four children are found.
        return new MbossFragmentCheckBalanceBinding((LinearLayout) rootView, checkButton, iconView, pinEntry, balanceView);
    }
}
