/*
 * Binds the frag_fingerprint_withdrawal layout, whose LinearLayout root holds a FrameLayout and
 * two TextViews that this class exposes as final fields. The inflate overloads build the tree and
 * hand its root to bind. bind checks the three ids in order and builds the object only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragFingerprintWithdrawalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView tvFragWithdrawFingerprintTitle;

    @NonNull
    public final TextView tvWithdrawalCharges;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after all three lookups succeeded.
     */
    private FragFingerprintWithdrawalBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView tvFragWithdrawFingerprintTitle,
            @NonNull TextView tvWithdrawalCharges) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.tvFragWithdrawFingerprintTitle = tvFragWithdrawFingerprintTitle;
        this.tvWithdrawalCharges = tvWithdrawalCharges;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragFingerprintWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragFingerprintWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attachment happens through addView below and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.frag_fingerprint_withdrawal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragFingerprintWithdrawalBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with id holding that view's id.
        int id;
        missingId: {
            // Checked in the order frame_container, tv_frag_withdraw_fingerprint_title,
            // tv_withdrawal_charges; with the first and last both absent, only frame_container is
            // reported.
            id = R.id.frame_container;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.tv_frag_withdraw_fingerprint_title;
            TextView tvFragWithdrawFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragWithdrawFingerprintTitle == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_charges;
            TextView tvWithdrawalCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalCharges == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, else ClassCastException.
            return new FragFingerprintWithdrawalBinding((LinearLayout) rootView, frameContainer,
                    tvFragWithdrawFingerprintTitle, tvWithdrawalCharges);
        }
        // getResourceName renders the id as a package:id/entry name, for example one ending in
        // id/tv_withdrawal_charges when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
