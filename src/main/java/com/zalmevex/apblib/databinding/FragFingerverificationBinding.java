/*
 * Binds the frag_fingerverification layout: a LinearLayout root and nine child views, among them a
 * Button, a CheckBox and an ImageView, exposed as final fields. Either inflate overload builds the
 * tree and passes its root to bind, which looks up the nine ids one by one and calls the private
 * constructor only when none is missing. The ids imgView_finger_print and tv_frag_finger_error are
 * also looked up by FragEsignFingerprintBinding, so each binding finds them only inside its own
 * root. A missing id ends in a NullPointerException rather than a partly filled object.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

public final class FragFingerverificationBinding implements ViewBinding {
    @NonNull
    public final Button btnFragVeriAuthenticate;

    @NonNull
    public final CheckBox checkboxFingerDeclaration;

    @NonNull
    public final ImageView imgViewFingerPrint;

    @NonNull
    public final LinearLayout llFragVerifyDeclaration;

    @NonNull
    public final TextView tvFragFingerError;

    @NonNull
    public final TextView tvFragVerifyCardTitle;

    @NonNull
    public final TextView tvFragVerifyCharges;

    @NonNull
    public final TextView tvFragVerifyDeclaration;

    @NonNull
    public final TextView tvFragVerifyTitle;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Called only from bind. The five TextView parameters are told apart only by position, so the
     * argument order in bind must match this list exactly.
     */
    private FragFingerverificationBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnFragVeriAuthenticate, @NonNull CheckBox checkboxFingerDeclaration,
            @NonNull ImageView imgViewFingerPrint, @NonNull LinearLayout llFragVerifyDeclaration,
            @NonNull TextView tvFragFingerError, @NonNull TextView tvFragVerifyCardTitle,
            @NonNull TextView tvFragVerifyCharges, @NonNull TextView tvFragVerifyDeclaration,
            @NonNull TextView tvFragVerifyTitle) {
        this.rootView = rootView;
        this.btnFragVeriAuthenticate = btnFragVeriAuthenticate;
        this.checkboxFingerDeclaration = checkboxFingerDeclaration;
        this.imgViewFingerPrint = imgViewFingerPrint;
        this.llFragVerifyDeclaration = llFragVerifyDeclaration;
        this.tvFragFingerError = tvFragFingerError;
        this.tvFragVerifyCardTitle = tvFragVerifyCardTitle;
        this.tvFragVerifyCharges = tvFragVerifyCharges;
        this.tvFragVerifyDeclaration = tvFragVerifyDeclaration;
        this.tvFragVerifyTitle = tvFragVerifyTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragFingerverificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from inflation and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragFingerverificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself; parent,
        // when given, only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.frag_fingerverification, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragFingerverificationBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block with id holding that view's id.
        int id;
        // A break from any check jumps past the return to the throw at the end, which reads the
        // last id tried.
        missingId: {
            // The order fixes which id is reported when several are missing. With
            // btn_frag_veri_authenticate and tv_frag_verify_title both gone, the first check
            // breaks and the message names btn_frag_veri_authenticate.
            id = R.id.btn_frag_veri_authenticate;
            Button btnFragVeriAuthenticate = ViewBindings.findChildViewById(rootView, id);
            if (btnFragVeriAuthenticate == null) {
                break missingId;
            }

            id = R.id.checkbox_finger_declaration;
            CheckBox checkboxFingerDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFingerDeclaration == null) {
                break missingId;
            }

            id = R.id.imgView_finger_print;
            ImageView imgViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
            if (imgViewFingerPrint == null) {
                break missingId;
            }

            id = R.id.ll_frag_verify_declaration;
            LinearLayout llFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (llFragVerifyDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_frag_finger_error;
            TextView tvFragFingerError = ViewBindings.findChildViewById(rootView, id);
            if (tvFragFingerError == null) {
                break missingId;
            }

            id = R.id.tv_frag_verify_card_title;
            TextView tvFragVerifyCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragVerifyCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_verify_charges;
            TextView tvFragVerifyCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvFragVerifyCharges == null) {
                break missingId;
            }

            id = R.id.tv_frag_verify_declaration;
            TextView tvFragVerifyDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvFragVerifyDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_frag_verify_title;
            TextView tvFragVerifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragVerifyTitle == null) {
                break missingId;
            }

            // All nine views were found; the cast still needs the root itself to be a LinearLayout
            // and throws ClassCastException otherwise.
            return new FragFingerverificationBinding((LinearLayout) rootView,
                    btnFragVeriAuthenticate, checkboxFingerDeclaration, imgViewFingerPrint,
                    llFragVerifyDeclaration, tvFragFingerError, tvFragVerifyCardTitle,
                    tvFragVerifyCharges, tvFragVerifyDeclaration, tvFragVerifyTitle);
        }
        // getResourceName gives a name of the form package:id/entry, for example one ending in
        // id/tv_frag_verify_charges when that lookup was the first to fail. Throwing keeps bind's
        // @NonNull return true.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
