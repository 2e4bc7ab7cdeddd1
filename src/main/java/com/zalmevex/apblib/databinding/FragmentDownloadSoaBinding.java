/*
 * Binds the fragment_download_soa layout, a ConstraintLayout root, to eleven typed final fields.
 * They are a button, a card, a nested ConstraintLayout, two images, a RecyclerView, a Spinner, a
 * TextInputLayout and three TextViews. Both inflate overloads end in bind, which looks up the
 * children by ID in order and builds the object only when every one exists. The first missing
 * child ends the lookups and is named in a NullPointerException, so a layout edit that drops or
 * renames an ID fails at bind time rather than at first use.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentDownloadSoaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDownloadSoa;

    @NonNull
    public final CardView cardViewSoa;

    /**
     * A ConstraintLayout child found by ID; it is a separate object from the root ConstraintLayout
     * held in rootView.
     */
    @NonNull
    public final ConstraintLayout clEmptySoaView;

    @NonNull
    public final ImageView ivEmptySoa;

    @NonNull
    public final ImageView ivViewDownloads;

    @NonNull
    public final RecyclerView rvSoa;

    @NonNull
    public final Spinner spinnerSoaMonth;

    /**
     * Holds the TextInputLayout wrapper itself, not the input field inside it.
     */
    @NonNull
    public final TextInputLayout tilSelectMonth;

    @NonNull
    public final TextView tvPasswordNote;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewAllDownloads;

    private FragmentDownloadSoaBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnDownloadSoa, @NonNull CardView cardViewSoa,
            @NonNull ConstraintLayout clEmptySoaView, @NonNull ImageView ivEmptySoa,
            @NonNull ImageView ivViewDownloads, @NonNull RecyclerView rvSoa,
            @NonNull Spinner spinnerSoaMonth, @NonNull TextInputLayout tilSelectMonth,
            @NonNull TextView tvPasswordNote, @NonNull TextView tvTitle,
            @NonNull TextView tvViewAllDownloads) {
        this.rootView = rootView;
        this.btnDownloadSoa = btnDownloadSoa;
        this.cardViewSoa = cardViewSoa;
        this.clEmptySoaView = clEmptySoaView;
        this.ivEmptySoa = ivEmptySoa;
        this.ivViewDownloads = ivViewDownloads;
        this.rvSoa = rvSoa;
        this.spinnerSoaMonth = spinnerSoaMonth;
        this.tilSelectMonth = tilSelectMonth;
        this.tvPasswordNote = tvPasswordNote;
        this.tvTitle = tvTitle;
        this.tvViewAllDownloads = tvViewAllDownloads;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDownloadSoaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the caller receives a detached root and must attach it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadSoaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the new root, which bind needs; attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.fragment_download_soa, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadSoaBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup so the break carries the missing view's ID. Example: if
        // spinner_soa_month is absent, the first six lookups succeed, id holds
        // R.id.spinner_soa_month, and the remaining four are skipped.
        missingId: {
            id = R.id.btn_download_soa;
            Button btnDownloadSoa = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadSoa == null) {
                break missingId;
            }

            // This ID, like R.id.tvTitle, is spelled in camelCase while the rest use underscores.
            // The layout must keep these exact spellings, or the lookup returns null and bind
            // throws.
            id = R.id.cardViewSoa;
            CardView cardViewSoa = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSoa == null) {
                break missingId;
            }

            id = R.id.cl_empty_soa_view;
            ConstraintLayout clEmptySoaView = ViewBindings.findChildViewById(rootView, id);
            if (clEmptySoaView == null) {
                break missingId;
            }

            id = R.id.iv_empty_soa;
            ImageView ivEmptySoa = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptySoa == null) {
                break missingId;
            }

            id = R.id.iv_view_downloads;
            ImageView ivViewDownloads = ViewBindings.findChildViewById(rootView, id);
            if (ivViewDownloads == null) {
                break missingId;
            }

            id = R.id.rv_soa;
            RecyclerView rvSoa = ViewBindings.findChildViewById(rootView, id);
            if (rvSoa == null) {
                break missingId;
            }

            id = R.id.spinner_soa_month;
            Spinner spinnerSoaMonth = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSoaMonth == null) {
                break missingId;
            }

            id = R.id.til_select_month;
            TextInputLayout tilSelectMonth = ViewBindings.findChildViewById(rootView, id);
            if (tilSelectMonth == null) {
                break missingId;
            }

            id = R.id.tv_password_note;
            TextView tvPasswordNote = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordNote == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_all_downloads;
            TextView tvViewAllDownloads = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllDownloads == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentDownloadSoaBinding((ConstraintLayout) rootView, btnDownloadSoa,
                    cardViewSoa, clEmptySoaView, ivEmptySoa, ivViewDownloads, rvSoa, spinnerSoaMonth,
                    tilSelectMonth, tvPasswordNote, tvTitle, tvViewAllDownloads);
        }
        // Converts the stored numeric ID into its package:id/entry name, so the example above
        // reports a name ending in id/spinner_soa_month.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
