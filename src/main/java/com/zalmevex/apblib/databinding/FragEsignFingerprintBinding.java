/*
 * Binds the views of the frag_esign_fingerprint layout to typed fields, so callers can reach 26
 * child views without doing their own lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each child by id beneath that root and, only
 * when all 26 are found, hands them to the private constructor. Nothing changes after
 * construction, since every field is final. A missing child ends in a NullPointerException instead
 * of an object with null fields, and the root must be a LinearLayout because bind casts it to one.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Each instance wraps exactly one view tree; binding another tree needs another bind call, because
 * the fields cannot be reassigned.
 */
public final class FragEsignFingerprintBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkboxEsignDeclaration;

    @NonNull
    public final ImageView imgViewFingerPrint;

    @NonNull
    public final LinearLayout llEsignAadhaar;

    @NonNull
    public final LinearLayout llEsignAgricultural;

    @NonNull
    public final LinearLayout llEsignCustName;

    @NonNull
    public final LinearLayout llEsignFather;

    @NonNull
    public final LinearLayout llEsignNonAgricultural;

    @NonNull
    public final LinearLayout llEsignPan;

    @NonNull
    public final LinearLayout llFragEsignDeclaration;

    @NonNull
    public final TextView tvEsignAadhaar;

    @NonNull
    public final TextView tvEsignAgricultural;

    @NonNull
    public final TextView tvEsignCusomerInfo;

    @NonNull
    public final TextView tvEsignFather;

    @NonNull
    public final TextView tvEsignName;

    @NonNull
    public final TextView tvEsignNonAgricultural;

    @NonNull
    public final TextView tvEsignPan;

    @NonNull
    public final TextView tvEsignTitleAadhaar;

    @NonNull
    public final TextView tvEsignTitleAgricultural;

    @NonNull
    public final TextView tvEsignTitleFather;

    @NonNull
    public final TextView tvEsignTitleName;

    @NonNull
    public final TextView tvEsignTitleNonAgricultural;

    @NonNull
    public final TextView tvEsignTitlePan;

    @NonNull
    public final TextView tvFragEsignCardTitle;

    @NonNull
    public final TextView tvFragEsignDeclaration;

    @NonNull
    public final TextView tvFragEsignFingerTitle;

    @NonNull
    public final TextView tvFragFingerError;

    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, narrowed there to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Reached only from bind. Most parameters share the TextView or LinearLayout type, so
     * arguments are matched purely by position: passing two TextViews in swapped order would still
     * compile but would wire each field to the other's view.
     */
    private FragEsignFingerprintBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox checkboxEsignDeclaration, @NonNull ImageView imgViewFingerPrint,
            @NonNull LinearLayout llEsignAadhaar, @NonNull LinearLayout llEsignAgricultural,
            @NonNull LinearLayout llEsignCustName, @NonNull LinearLayout llEsignFather,
            @NonNull LinearLayout llEsignNonAgricultural, @NonNull LinearLayout llEsignPan,
            @NonNull LinearLayout llFragEsignDeclaration, @NonNull TextView tvEsignAadhaar,
            @NonNull TextView tvEsignAgricultural, @NonNull TextView tvEsignCusomerInfo,
            @NonNull TextView tvEsignFather, @NonNull TextView tvEsignName,
            @NonNull TextView tvEsignNonAgricultural, @NonNull TextView tvEsignPan,
            @NonNull TextView tvEsignTitleAadhaar, @NonNull TextView tvEsignTitleAgricultural,
            @NonNull TextView tvEsignTitleFather, @NonNull TextView tvEsignTitleName,
            @NonNull TextView tvEsignTitleNonAgricultural, @NonNull TextView tvEsignTitlePan,
            @NonNull TextView tvFragEsignCardTitle, @NonNull TextView tvFragEsignDeclaration,
            @NonNull TextView tvFragEsignFingerTitle, @NonNull TextView tvFragFingerError) {
        this.rootView = rootView;
        this.checkboxEsignDeclaration = checkboxEsignDeclaration;
        this.imgViewFingerPrint = imgViewFingerPrint;
        this.llEsignAadhaar = llEsignAadhaar;
        this.llEsignAgricultural = llEsignAgricultural;
        this.llEsignCustName = llEsignCustName;
        this.llEsignFather = llEsignFather;
        this.llEsignNonAgricultural = llEsignNonAgricultural;
        this.llEsignPan = llEsignPan;
        this.llFragEsignDeclaration = llFragEsignDeclaration;
        this.tvEsignAadhaar = tvEsignAadhaar;
        this.tvEsignAgricultural = tvEsignAgricultural;
        this.tvEsignCusomerInfo = tvEsignCusomerInfo;
        this.tvEsignFather = tvEsignFather;
        this.tvEsignName = tvEsignName;
        this.tvEsignNonAgricultural = tvEsignNonAgricultural;
        this.tvEsignPan = tvEsignPan;
        this.tvEsignTitleAadhaar = tvEsignTitleAadhaar;
        this.tvEsignTitleAgricultural = tvEsignTitleAgricultural;
        this.tvEsignTitleFather = tvEsignTitleFather;
        this.tvEsignTitleName = tvEsignTitleName;
        this.tvEsignTitleNonAgricultural = tvEsignTitleNonAgricultural;
        this.tvEsignTitlePan = tvEsignTitlePan;
        this.tvFragEsignCardTitle = tvFragEsignCardTitle;
        this.tvFragEsignDeclaration = tvFragEsignDeclaration;
        this.tvFragEsignFingerTitle = tvFragEsignFingerTitle;
        this.tvFragFingerError = tvFragFingerError;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the
     * layout root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragEsignFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the three-argument overload
        // never takes its addView branch. LayoutInflater then has no ViewGroup from which to build
        // LayoutParams for the root, so the root gets its layout parameters only when some
        // container adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragEsignFingerprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build LayoutParams for the root from it.
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which is the tree bind needs to search.
        View root = inflater.inflate(R.layout.frag_esign_fingerprint, parent, false);
        // Attaching is done by hand here instead; a true flag with a null parent fails at addView
        // with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so the returned object wraps the same root
        // that is now a child of parent.
        return bind(root);
    }

    /**
     * Works on a tree inflated elsewhere from this layout as well as on one from inflate. Each id
     * is looked up among rootView's descendants with ViewBindings.findChildViewById; the first
     * lookup that yields null stops the search, and that id's resource name goes into the
     * exception.
     */
    @NonNull
    public static FragEsignFingerprintBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with id holding that view's id.
        int id;
        // The labelled block lets one break skip both the remaining lookups and the return,
        // landing on the shared throw below; id is declared before the block so that throw can
        // still read it.
        missingId: {
            // Lookups run in this fixed order, which decides what the message names. If both
            // checkbox_esign_declaration and tv_frag_finger_error were absent, the first check
            // breaks and tv_frag_finger_error is never looked up, so only
            // checkbox_esign_declaration is reported.
            id = R.id.checkbox_esign_declaration;
            CheckBox checkboxEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (checkboxEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.imgView_finger_print;
            ImageView imgViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (imgViewFingerPrint == null) {
                break missingId;
            }

            id = R.id.ll_esign_aadhaar;
            LinearLayout llEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (llEsignAadhaar == null) {
                break missingId;
            }

            id = R.id.ll_esign_agricultural;
            LinearLayout llEsignAgricultural = ViewBindings.findChildViewById(rootView, id);
            if (llEsignAgricultural == null) {
                break missingId;
            }

            id = R.id.ll_esign_cust_name;
            LinearLayout llEsignCustName = ViewBindings.findChildViewById(rootView, id);
            if (llEsignCustName == null) {
                break missingId;
            }

            id = R.id.ll_esign_father;
            LinearLayout llEsignFather = ViewBindings.findChildViewById(rootView, id);
            if (llEsignFather == null) {
                break missingId;
            }

            id = R.id.ll_esign_non_agricultural;
            LinearLayout llEsignNonAgricultural = ViewBindings.findChildViewById(rootView, id);
            if (llEsignNonAgricultural == null) {
                break missingId;
            }

            id = R.id.ll_esign_pan;
            LinearLayout llEsignPan = ViewBindings.findChildViewById(rootView, id);
            if (llEsignPan == null) {
                break missingId;
            }

            id = R.id.ll_frag_esign_declaration;
            LinearLayout llFragEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (llFragEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_esign_aadhaar;
            TextView tvEsignAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignAadhaar == null) {
                break missingId;
            }

            id = R.id.tv_esign_agricultural;
            TextView tvEsignAgricultural = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignAgricultural == null) {
                break missingId;
            }

            id = R.id.tv_esign_cusomer_info;
            TextView tvEsignCusomerInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignCusomerInfo == null) {
                break missingId;
            }

            id = R.id.tv_esign_father;
            TextView tvEsignFather = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignFather == null) {
                break missingId;
            }

            id = R.id.tv_esign_name;
            TextView tvEsignName = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignName == null) {
                break missingId;
            }

            id = R.id.tv_esign_non_agricultural;
            TextView tvEsignNonAgricultural = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignNonAgricultural == null) {
                break missingId;
            }

            id = R.id.tv_esign_pan;
            TextView tvEsignPan = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignPan == null) {
                break missingId;
            }

            id = R.id.tv_esign_title_aadhaar;
            TextView tvEsignTitleAadhaar = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignTitleAadhaar == null) {
                break missingId;
            }

            id = R.id.tv_esign_title_agricultural;
            TextView tvEsignTitleAgricultural = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignTitleAgricultural == null) {
                break missingId;
            }

            id = R.id.tv_esign_title_father;
            TextView tvEsignTitleFather = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignTitleFather == null) {
                break missingId;
            }

            id = R.id.tv_esign_title_name;
            TextView tvEsignTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignTitleName == null) {
                break missingId;
            }

            id = R.id.tv_esign_title_non_agricultural;
            TextView tvEsignTitleNonAgricultural = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignTitleNonAgricultural == null) {
                break missingId;
            }

            id = R.id.tv_esign_title_pan;
            TextView tvEsignTitlePan = ViewBindings.findChildViewById(rootView, id);
            if (tvEsignTitlePan == null) {
                break missingId;
            }

            id = R.id.tv_frag_esign_card_title;
            TextView tvFragEsignCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragEsignCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_esign_declaration;
            TextView tvFragEsignDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvFragEsignDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_frag_esign_finger_title;
            TextView tvFragEsignFingerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragEsignFingerTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_finger_error;
            TextView tvFragFingerError = ViewBindings.findChildViewById(rootView, id);
            if (tvFragFingerError == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded. The cast assumes the layout root is a
            // LinearLayout; a root of another type passed to bind would throw ClassCastException
            // here, after every child had been found.
            return new FragEsignFingerprintBinding((LinearLayout) rootView, checkboxEsignDeclaration,
                    imgViewFingerPrint, llEsignAadhaar, llEsignAgricultural, llEsignCustName,
                    llEsignFather, llEsignNonAgricultural, llEsignPan, llFragEsignDeclaration,
                    tvEsignAadhaar, tvEsignAgricultural, tvEsignCusomerInfo, tvEsignFather,
                    tvEsignName, tvEsignNonAgricultural, tvEsignPan, tvEsignTitleAadhaar,
                    tvEsignTitleAgricultural, tvEsignTitleFather, tvEsignTitleName,
                    tvEsignTitleNonAgricultural, tvEsignTitlePan, tvFragEsignCardTitle,
                    tvFragEsignDeclaration, tvFragEsignFingerTitle, tvFragFingerError);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // so a missing tv_esign_pan yields a message ending in id/tv_esign_pan.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return of bind and both inflate
        // overloads true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
