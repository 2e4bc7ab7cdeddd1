/*
 * Binds the terms_bottom_sheet_dialog layout, rooted in a ConstraintLayout, to two
 * LinearLayoutCompat containers, two RegulerTextView fields, a ProgressBar and a WebView.
 * Inflation and binding follow one path: inflate the layout detached, optionally add it to the
 * given parent, then let bind find all six children by id or throw naming the first missing one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.customview.RegulerTextView;

public final class TermsBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llClose;

    @NonNull
    public final LinearLayoutCompat llSubmit;

    /**
     * txtHeader and txtText are typed as RegulerTextView, so the views under those ids must be of
     * that class or a subclass for the lookups in bind to succeed.
     */
    @NonNull
    public final RegulerTextView txtHeader;

    @NonNull
    public final RegulerTextView txtText;

    @NonNull
    public final ProgressBar webLoader;

    @NonNull
    public final WebView webView;

    /**
     * Private and reached only from bind, which has rejected null for each argument, so all six
     * public fields are always set.
     */
    private TermsBottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat llClose,
        @NonNull LinearLayoutCompat llSubmit, @NonNull RegulerTextView txtHeader, @NonNull RegulerTextView txtText,
        @NonNull ProgressBar webLoader, @NonNull WebView webView) {
        this.rootView = rootView;
        this.llClose = llClose;
        this.llSubmit = llSubmit;
        this.txtHeader = txtHeader;
        this.txtText = txtText;
        this.webLoader = webLoader;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TermsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not applied as layout params and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TermsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.terms_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsBottomSheetDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        // Lookups run in the order llClose, ll_submit, txtHeader, txtText, webLoader, webView. If
        // webLoader and webView are both absent, the exception names webLoader because the block
        // is left at its check.
        missingId: {
            id = R.id.llClose;
            LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_submit;
            LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            RegulerTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtText;
            RegulerTextView txtText = ViewBindings.findChildViewById(rootView, id);
            if (txtText == null) {
                break missingId;
            }

            id = R.id.webLoader;
            ProgressBar webLoader = ViewBindings.findChildViewById(rootView, id);
            if (webLoader == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs last, so a root of another class fails only after
            // all six children were found.
            return new TermsBottomSheetDialogBinding((ConstraintLayout) rootView, llClose, llSubmit, txtHeader,
                    txtText, webLoader, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
