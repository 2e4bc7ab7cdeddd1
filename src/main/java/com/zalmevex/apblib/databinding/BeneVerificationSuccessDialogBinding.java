/*
 * Holds typed references to the twelve child views of the bene_verification_success_dialog layout
 * and to its ConstraintLayout root, so callers reach views through fields instead of repeated
 * lookups. The inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up each required child by id and calls the private constructor only when every one is
 * found. All fields are final and set once, so a binding never changes after it is built. A caller
 * that already has an inflated view can skip inflate and call bind directly.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * This class is used to show the view for verification of bene details.
 * */
public final class BeneVerificationSuccessDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout beneLayout;

    @NonNull
    public final Button cancelBttn;

    @NonNull
    public final TextView expandedAccountNumber;

    @NonNull
    public final TextView expandedAccountText;

    @NonNull
    public final TextView expandedBankName;

    @NonNull
    public final TextView expandedBankText;

    @NonNull
    public final TextView expandedBeneName;

    @NonNull
    public final TextView expandedIfscCode;

    @NonNull
    public final TextView expandedIfscText;

    @NonNull
    public final TextView expandedNameText;

    @NonNull
    public final Button saveBttn;

    @NonNull
    public final ImageView successImage;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument
     * against the root.
     */
    private BeneVerificationSuccessDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout beneLayout, @NonNull Button cancelBttn,
            @NonNull TextView expandedAccountNumber, @NonNull TextView expandedAccountText,
            @NonNull TextView expandedBankName, @NonNull TextView expandedBankText,
            @NonNull TextView expandedBeneName, @NonNull TextView expandedIfscCode,
            @NonNull TextView expandedIfscText, @NonNull TextView expandedNameText,
            @NonNull Button saveBttn, @NonNull ImageView successImage) {
        this.rootView = rootView;
        this.beneLayout = beneLayout;
        this.cancelBttn = cancelBttn;
        this.expandedAccountNumber = expandedAccountNumber;
        this.expandedAccountText = expandedAccountText;
        this.expandedBankName = expandedBankName;
        this.expandedBankText = expandedBankText;
        this.expandedBeneName = expandedBeneName;
        this.expandedIfscCode = expandedIfscCode;
        this.expandedIfscText = expandedIfscText;
        this.expandedNameText = expandedNameText;
        this.saveBttn = saveBttn;
        this.successImage = successImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BeneVerificationSuccessDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BeneVerificationSuccessDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true, inflate would
        // return the parent and bind would search the parent instead.
        View root = inflater.inflate(R.layout.bene_verification_success_dialog, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first null; for example, if cancel_bttn is
     * absent, bene_layout is found, id still holds R.id.cancel_bttn at the break, and that id
     * names the view in the exception.
     */
    @NonNull
    public static BeneVerificationSuccessDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it.
        int id;
        // Every failed lookup shares this one exit; the block can only be left by a break, since
        // its last statement returns.
        missingId: {
            id = R.id.bene_layout;
            LinearLayout beneLayout = ViewBindings.findChildViewById(rootView, id);
            if (beneLayout == null) {
                break missingId;
            }

            id = R.id.cancel_bttn;
            Button cancelBttn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBttn == null) {
                break missingId;
            }

            id = R.id.expanded_account_number;
            TextView expandedAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (expandedAccountNumber == null) {
                break missingId;
            }

            id = R.id.expanded_account_text;
            TextView expandedAccountText = ViewBindings.findChildViewById(rootView, id);
            if (expandedAccountText == null) {
                break missingId;
            }

            id = R.id.expanded_bank_name;
            TextView expandedBankName = ViewBindings.findChildViewById(rootView, id);
            if (expandedBankName == null) {
                break missingId;
            }

            id = R.id.expanded_bank_text;
            TextView expandedBankText = ViewBindings.findChildViewById(rootView, id);
            if (expandedBankText == null) {
                break missingId;
            }

            id = R.id.expanded_bene_name;
            TextView expandedBeneName = ViewBindings.findChildViewById(rootView, id);
            if (expandedBeneName == null) {
                break missingId;
            }

            id = R.id.expanded_ifsc_code;
            TextView expandedIfscCode = ViewBindings.findChildViewById(rootView, id);
            if (expandedIfscCode == null) {
                break missingId;
            }

            id = R.id.expanded_ifsc_text;
            TextView expandedIfscText = ViewBindings.findChildViewById(rootView, id);
            if (expandedIfscText == null) {
                break missingId;
            }

            id = R.id.expanded_name_text;
            TextView expandedNameText = ViewBindings.findChildViewById(rootView, id);
            if (expandedNameText == null) {
                break missingId;
            }

            id = R.id.save_bttn;
            Button saveBttn = ViewBindings.findChildViewById(rootView, id);
            if (saveBttn == null) {
                break missingId;
            }

            id = R.id.success_image;
            ImageView successImage = ViewBindings.findChildViewById(rootView, id);
            if (successImage == null) {
                break missingId;
            }

            // This cast needs the layout's root element to be a ConstraintLayout. The argument
            // order must follow the constructor exactly, because neighbouring parameters share the
            // TextView and Button types and a swap would still compile.
            return new BeneVerificationSuccessDialogBinding((ConstraintLayout) rootView, beneLayout,
                    cancelBttn, expandedAccountNumber, expandedAccountText, expandedBankName,
                    expandedBankText, expandedBeneName, expandedIfscCode, expandedIfscText,
                    expandedNameText, saveBttn, successImage);
        }
        // Runs only after a break, so id is the first missing one in lookup order; getResourceName
        // turns it into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
