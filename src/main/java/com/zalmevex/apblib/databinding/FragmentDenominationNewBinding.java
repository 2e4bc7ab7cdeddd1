/*
 * Inflates the fragment_denomination_new layout, whose root is a RelativeLayout, or takes an
 * existing view tree of it, and exposes fifteen of its views as typed final fields. These include
 * buttons, an edit text, a card, a scroll view and a RecyclerView. Both inflate overloads end in
 * bind. bind looks up fourteen children by ID and uses the root itself as the fifteenth, so
 * rootLayout and getRoot return the same object. A missing child stops the lookups at that point
 * and causes a NullPointerException naming it.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragmentDenominationNewBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind also stores the same object in rootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDenoConfirm;

    @NonNull
    public final AppCompatButton btnPanVerify;

    @NonNull
    public final CardView cardInfoAccountTds;

    @NonNull
    public final TextView etPanDob;

    @NonNull
    public final AppCompatEditText etPanNo;

    @NonNull
    public final ImageView icPan;

    @NonNull
    public final LinearLayout llListPan;

    @NonNull
    public final LinearLayout llPanDetails;

    @NonNull
    public final LinearLayout llPanValidate;

    /**
     * Not looked up by ID: bind assigns the root view itself, so this is the same RelativeLayout
     * that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView rvMultiDenomination;

    @NonNull
    public final NestedScrollView svCmsCashDenial;

    @NonNull
    public final TextView tvFragCmsReason;

    @NonNull
    public final TextView tvFragCmsTitle;

    @NonNull
    public final TextView tvNameOnPan;

    private FragmentDenominationNewBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDenoConfirm, @NonNull AppCompatButton btnPanVerify,
            @NonNull CardView cardInfoAccountTds, @NonNull TextView etPanDob,
            @NonNull AppCompatEditText etPanNo, @NonNull ImageView icPan,
            @NonNull LinearLayout llListPan, @NonNull LinearLayout llPanDetails,
            @NonNull LinearLayout llPanValidate, @NonNull RelativeLayout rootLayout,
            @NonNull RecyclerView rvMultiDenomination, @NonNull NestedScrollView svCmsCashDenial,
            @NonNull TextView tvFragCmsReason, @NonNull TextView tvFragCmsTitle,
            @NonNull TextView tvNameOnPan) {
        this.rootView = rootView;
        this.btnDenoConfirm = btnDenoConfirm;
        this.btnPanVerify = btnPanVerify;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.etPanDob = etPanDob;
        this.etPanNo = etPanNo;
        this.icPan = icPan;
        this.llListPan = llListPan;
        this.llPanDetails = llPanDetails;
        this.llPanValidate = llPanValidate;
        this.rootLayout = rootLayout;
        this.rvMultiDenomination = rvMultiDenomination;
        this.svCmsCashDenial = svCmsCashDenial;
        this.tvFragCmsReason = tvFragCmsReason;
        this.tvFragCmsTitle = tvFragCmsTitle;
        this.tvNameOnPan = tvNameOnPan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDenominationNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the result is detached and has no parent-derived layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDenominationNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attaching is requested, so inflate returns the new root
        // rather than the parent, and bind receives the right view.
        View root = inflater.inflate(R.layout.fragment_denomination_new, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDenominationNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so the break leaves the missing view's ID in it. Example:
        // if btn_deno_confirm and btn_pan_verify exist but card_info_account_tds does not, id
        // holds R.id.card_info_account_tds and the eleven later lookups are skipped.
        missingId: {
            id = R.id.btn_deno_confirm;
            Button btnDenoConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnDenoConfirm == null) {
                break missingId;
            }

            id = R.id.btn_pan_verify;
            AppCompatButton btnPanVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnPanVerify == null) {
                break missingId;
            }

            id = R.id.card_info_account_tds;
            CardView cardInfoAccountTds = ViewBindings.findChildViewById(rootView, id);
            if (cardInfoAccountTds == null) {
                break missingId;
            }

            id = R.id.et_pan_dob;
            TextView etPanDob = ViewBindings.findChildViewById(rootView, id);
            if (etPanDob == null) {
                break missingId;
            }

            id = R.id.et_pan_no;
            AppCompatEditText etPanNo = ViewBindings.findChildViewById(rootView, id);
            if (etPanNo == null) {
                break missingId;
            }

            id = R.id.ic_pan;
            ImageView icPan = ViewBindings.findChildViewById(rootView, id);
            if (icPan == null) {
                break missingId;
            }

            id = R.id.ll_list_pan;
            LinearLayout llListPan = ViewBindings.findChildViewById(rootView, id);
            if (llListPan == null) {
                break missingId;
            }

            id = R.id.ll_pan_details;
            LinearLayout llPanDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPanDetails == null) {
                break missingId;
            }

            id = R.id.ll_panValidate;
            LinearLayout llPanValidate = ViewBindings.findChildViewById(rootView, id);
            if (llPanValidate == null) {
                break missingId;
            }

            // This cast sits between the lookups. A root that is not a RelativeLayout therefore
            // throws ClassCastException only after the first nine children are found. If one of
            // those nine is missing, the NullPointerException below comes first.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rv_multi_denomination;
            RecyclerView rvMultiDenomination = ViewBindings.findChildViewById(rootView, id);
            if (rvMultiDenomination == null) {
                break missingId;
            }

            id = R.id.sv_cms_cash_denial;
            NestedScrollView svCmsCashDenial = ViewBindings.findChildViewById(rootView, id);
            if (svCmsCashDenial == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_reason;
            TextView tvFragCmsReason = ViewBindings.findChildViewById(rootView, id);
            if (tvFragCmsReason == null) {
                break missingId;
            }

            id = R.id.tv_frag_cms_title;
            TextView tvFragCmsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragCmsTitle == null) {
                break missingId;
            }

            id = R.id.tv_name_on_pan;
            TextView tvNameOnPan = ViewBindings.findChildViewById(rootView, id);
            if (tvNameOnPan == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rootLayout, after being cast
            // again to RelativeLayout.
            return new FragmentDenominationNewBinding((RelativeLayout) rootView, btnDenoConfirm,
                    btnPanVerify, cardInfoAccountTds, etPanDob, etPanNo, icPan, llListPan,
                    llPanDetails, llPanValidate, rootLayout, rvMultiDenomination, svCmsCashDenial,
                    tvFragCmsReason, tvFragCmsTitle, tvNameOnPan);
        }
        // Converts the stored numeric ID into its package:id/entry resource name for the exception
        // message, for example one ending in id/card_info_account_tds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
