/*
 * Binds the item_master_certificate layout, whose CardView root contains two buttons, a
 * SecureInputView, a TextInputLayout, a RelativeLayout, a LinearLayout and a TextView. bind looks
 * each child up by id in declaration order and breaks out on the first miss, so the thrown
 * NullPointerException names the earliest missing view. The one field not looked up is
 * cardMyInfoTrainingCertificate, which is the root itself. The binding therefore exposes the same
 * CardView through both that field and getRoot. inflate creates the tree and delegates to bind,
 * attaching to a parent only on request.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemMasterCertificateBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnInfoCertificateTrainingEmail;

    @NonNull
    public final Button btnInfoCertificateTrainingView;

    /**
     * Holds the same object as rootView; bind assigns it from the cast root, so changes made
     * through either reference affect one view.
     */
    @NonNull
    public final CardView cardMyInfoTrainingCertificate;

    /**
     * bind stores whatever view carries this id; if that view is not a SecureInputView, the
     * assignment throws ClassCastException rather than breaking out as missing.
     */
    @NonNull
    public final SecureInputView etInfoCertificateTrainingEmail;

    @NonNull
    public final TextInputLayout inputLayoutInfoCertificateTrainingEmail;

    @NonNull
    public final RelativeLayout layoutViewEmailTrainingCertificate;

    @NonNull
    public final LinearLayout llInfoCertificateTrainingHeader;

    @NonNull
    public final TextView tvInfoCertificateHeaderTraining;

    private ItemMasterCertificateBinding(@NonNull CardView rootView,
            @NonNull Button btnInfoCertificateTrainingEmail,
            @NonNull Button btnInfoCertificateTrainingView,
            @NonNull CardView cardMyInfoTrainingCertificate,
            @NonNull SecureInputView etInfoCertificateTrainingEmail,
            @NonNull TextInputLayout inputLayoutInfoCertificateTrainingEmail,
            @NonNull RelativeLayout layoutViewEmailTrainingCertificate,
            @NonNull LinearLayout llInfoCertificateTrainingHeader,
            @NonNull TextView tvInfoCertificateHeaderTraining) {
        this.rootView = rootView;
        this.btnInfoCertificateTrainingEmail = btnInfoCertificateTrainingEmail;
        this.btnInfoCertificateTrainingView = btnInfoCertificateTrainingView;
        this.cardMyInfoTrainingCertificate = cardMyInfoTrainingCertificate;
        this.etInfoCertificateTrainingEmail = etInfoCertificateTrainingEmail;
        this.inputLayoutInfoCertificateTrainingEmail = inputLayoutInfoCertificateTrainingEmail;
        this.layoutViewEmailTrainingCertificate = layoutViewEmailTrainingCertificate;
        this.llInfoCertificateTrainingHeader = llInfoCertificateTrainingHeader;
        this.tvInfoCertificateHeaderTraining = tvInfoCertificateHeaderTraining;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMasterCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the returned root has no parent layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root rather than the parent,
        // which is what bind needs; attaching is done by the explicit addView below.
        View root = inflater.inflate(R.layout.item_master_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterCertificateBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, breaks out with its id.
        int id;
        missingId: {
            id = R.id.btn_info_certificate_training_email;
            Button btnInfoCertificateTrainingEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoCertificateTrainingEmail == null) {
                break missingId;
            }

            id = R.id.btn_info_certificate_training_view;
            Button btnInfoCertificateTrainingView = ViewBindings.findChildViewById(rootView, id);
            if (btnInfoCertificateTrainingView == null) {
                break missingId;
            }

            // There is no id lookup or null check at this step, because the card is the root view
            // and the cast alone yields it. id keeps its previous value but is never read from
            // here, since nothing can break out at this step. If rootView is not a CardView, this
            // cast throws ClassCastException before the remaining lookups run.
            CardView cardMyInfoTrainingCertificate = (CardView) rootView;

            id = R.id.et_info_certificate_training_email;
            SecureInputView etInfoCertificateTrainingEmail =
                ViewBindings.findChildViewById(rootView, id);
            if (etInfoCertificateTrainingEmail == null) {
                break missingId;
            }

            id = R.id.input_layout_info_certificate_training_email;
            TextInputLayout inputLayoutInfoCertificateTrainingEmail =
                ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutInfoCertificateTrainingEmail == null) {
                break missingId;
            }

            id = R.id.layout_view_email_training_certificate;
            RelativeLayout layoutViewEmailTrainingCertificate =
                ViewBindings.findChildViewById(rootView, id);
            if (layoutViewEmailTrainingCertificate == null) {
                break missingId;
            }

            id = R.id.ll_info_certificate_training_header;
            LinearLayout llInfoCertificateTrainingHeader =
                ViewBindings.findChildViewById(rootView, id);
            if (llInfoCertificateTrainingHeader == null) {
                break missingId;
            }

            id = R.id.tv_info_certificate_header_training;
            TextView tvInfoCertificateHeaderTraining = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoCertificateHeaderTraining == null) {
                break missingId;
            }

            // rootView is cast to CardView again for the first argument; the cast at the card step
            // has already succeeded, so this one cannot fail.
            return new ItemMasterCertificateBinding((CardView) rootView,
                    btnInfoCertificateTrainingEmail, btnInfoCertificateTrainingView,
                    cardMyInfoTrainingCertificate, etInfoCertificateTrainingEmail,
                    inputLayoutInfoCertificateTrainingEmail, layoutViewEmailTrainingCertificate,
                    llInfoCertificateTrainingHeader, tvInfoCertificateHeaderTraining);
        }
        // Reached only via a break, so id is the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
