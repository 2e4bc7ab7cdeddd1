/*
 * Wraps the receipt_bottom_layout view tree in an object holding typed references to its root
 * ConstraintLayout and four Button children. Both inflate overloads end in bind, and bind can also
 * be called directly on a tree that is already inflated. It resolves each child ID in a fixed
 * order and stops with an exception at the first ID it cannot find. All references are final and
 * set once, so a binding keeps pointing at the views it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ReceiptBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final Button btnThermal;

    @NonNull
    public final Button payAgain;

    private ReceiptBottomLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnClose,
            @NonNull Button btnShare,
            @NonNull Button btnThermal,
            @NonNull Button payAgain
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnShare = btnShare;
        this.btnThermal = btnThermal;
        this.payAgain = payAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached,
        // so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptBottomLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always told not to attach, so it returns the layout root; parent only
        // supplies layout params. Attaching is done separately below, and passing true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.receipt_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptBottomLayoutBinding bind(@NonNull View view) {
        int id;
        // Each step stores its ID in id before the lookup, so a null result breaks out with id
        // naming exactly the missing view for the message below.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btn_share;
            Button btnShare = ViewBindings.findChildViewById(view, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btn_thermal;
            Button btnThermal = ViewBindings.findChildViewById(view, id);
            if (btnThermal == null) {
                break missingId;
            }
            id = R.id.pay_again;
            Button payAgain = ViewBindings.findChildViewById(view, id);
            if (payAgain == null) {
                break missingId;
            }
            // A layout whose root is not a ConstraintLayout fails here with ClassCastException
            // rather than the missing-ID error.
            return new ReceiptBottomLayoutBinding((ConstraintLayout) view, btnClose, btnShare, btnThermal,
                    payAgain);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
