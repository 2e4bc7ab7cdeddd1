/*
 * Binds the item_list_soa layout to a holder with fixed fields: inflate builds the view tree and
 * passes its root to bind, which finds the refresh-download ImageView and two TextViews by id and
 * stores them with the root. Callers can inflate a new tree or call bind on a view already
 * inflated from this layout. Either way, every child field is non-null once construction succeeds.
 * A missing id ends bind with a NullPointerException naming that id.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class ItemListSoaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRefreshDownload;

    @NonNull
    public final TextView tvSoaFileName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind, which has already checked every view.
     */
    private ItemListSoaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivRefreshDownload, @NonNull TextView tvSoaFileName,
            @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.ivRefreshDownload = ivRefreshDownload;
        this.tvSoaFileName = tvSoaFileName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListSoaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListSoaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params from
        // parent without adding the view; the add happens below only when requested.
        View root = inflater.inflate(R.layout.item_list_soa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListSoaBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.iv_refresh_download;
            ImageView ivRefreshDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshDownload == null) {
                break missingId;
            }

            id = R.id.tv_soa_file_name;
            TextView tvSoaFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvSoaFileName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new ItemListSoaBinding((ConstraintLayout) rootView, ivRefreshDownload,
                    tvSoaFileName, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
