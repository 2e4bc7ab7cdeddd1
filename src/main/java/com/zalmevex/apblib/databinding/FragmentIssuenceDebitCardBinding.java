/*
 * Holds direct references to the views of the fragment_issuence__debit_card layout, so callers can
 * reach its buttons, text fields and containers without looking them up again. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds each
 * required child by ID and hands them all to the private constructor, and it can also be called on
 * a tree inflated elsewhere. Every field is final and set once, and getRoot returns the
 * LinearLayoutCompat at the top of the tree. If the layout lacks any expected ID, bind throws a
 * NullPointerException naming the first one it did not find.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.TypefaceTextView;
import com.garnerex.aeps.feature.microatm.customviews.TondoCorpButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentIssuenceDebitCardBinding implements ViewBinding {
    /**
     * Bound to R.id.btn_proceed. Like every public field here, it is non-null once bind returns,
     * because bind throws rather than construct a binding with a missing view.
     */
    @NonNull
    public final TondoCorpButton btnProceed;

    @NonNull
    public final AppCompatButton btnProceess;

    @NonNull
    public final AppCompatButton btnProceessMobile;

    @NonNull
    public final AppCompatButton btnProceessProxy;

    @NonNull
    public final AppCompatButton btnStopScan;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final EditText etCardproxyNo;

    @NonNull
    public final EditText etCustNum;

    @NonNull
    public final EditText etNum;

    /**
     * This is a ConstraintLayout Group, so changing its visibility applies to every view it
     * references rather than to a single widget.
     */
    @NonNull
    public final Group groupOtp;

    @NonNull
    public final LinearLayout header2;

    @NonNull
    public final TextView heding;

    /**
     * inputCustNu, inputCustNum and inputLayoutCustNum are three separate TextInputLayouts with
     * their own IDs, so confusing their similar names targets a different widget.
     */
    @NonNull
    public final TextInputLayout inputCustNu;

    @NonNull
    public final TextInputLayout inputCustNum;

    @NonNull
    public final TextInputLayout inputLayoutCustNum;

    @NonNull
    public final LinearLayoutCompat l1;

    @NonNull
    public final LinearLayoutCompat l2;

    @NonNull
    public final LinearLayoutCompat linearCharges;

    @NonNull
    public final LinearLayout llQrcamera;

    @NonNull
    public final LinearLayoutCompat lvLienView;

    @NonNull
    public final RelativeLayout rlCamera;

    /**
     * Kept private and exposed through getRoot, so callers get the root with its concrete
     * LinearLayoutCompat type. It is the same View that was passed to bind, after the cast.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView tvAvailable;

    @NonNull
    public final TextView tvAvailableLimit;

    @NonNull
    public final TypefaceTextView tvAws;

    @NonNull
    public final TextView tvDialogGstCaptureTitle;

    @NonNull
    public final TypefaceTextView tvIssuense;

    /**
     * Private, so instances come only from bind, which has already confirmed that each argument
     * was found. Each parameter is stored in the field of the same name.
     */
    private FragmentIssuenceDebitCardBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TondoCorpButton btnProceed, @NonNull AppCompatButton btnProceess,
            @NonNull AppCompatButton btnProceessMobile, @NonNull AppCompatButton btnProceessProxy,
            @NonNull AppCompatButton btnStopScan, @NonNull ConstraintLayout clMain,
            @NonNull EditText etCardproxyNo, @NonNull EditText etCustNum, @NonNull EditText etNum,
            @NonNull Group groupOtp, @NonNull LinearLayout header2, @NonNull TextView heding,
            @NonNull TextInputLayout inputCustNu, @NonNull TextInputLayout inputCustNum,
            @NonNull TextInputLayout inputLayoutCustNum, @NonNull LinearLayoutCompat l1,
            @NonNull LinearLayoutCompat l2, @NonNull LinearLayoutCompat linearCharges,
            @NonNull LinearLayout llQrcamera, @NonNull LinearLayoutCompat lvLienView,
            @NonNull RelativeLayout rlCamera, @NonNull TextView tvAvailable,
            @NonNull TextView tvAvailableLimit, @NonNull TypefaceTextView tvAws,
            @NonNull TextView tvDialogGstCaptureTitle, @NonNull TypefaceTextView tvIssuense) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.btnProceess = btnProceess;
        this.btnProceessMobile = btnProceessMobile;
        this.btnProceessProxy = btnProceessProxy;
        this.btnStopScan = btnStopScan;
        this.clMain = clMain;
        this.etCardproxyNo = etCardproxyNo;
        this.etCustNum = etCustNum;
        this.etNum = etNum;
        this.groupOtp = groupOtp;
        this.header2 = header2;
        this.heding = heding;
        this.inputCustNu = inputCustNu;
        this.inputCustNum = inputCustNum;
        this.inputLayoutCustNum = inputLayoutCustNum;
        this.l1 = l1;
        this.l2 = l2;
        this.linearCharges = linearCharges;
        this.llQrcamera = llQrcamera;
        this.lvLienView = lvLienView;
        this.rlCamera = rlCamera;
        this.tvAvailable = tvAvailable;
        this.tvAvailableLimit = tvAvailableLimit;
        this.tvAws = tvAws;
        this.tvDialogGstCaptureTitle = tvDialogGstCaptureTitle;
        this.tvIssuense = tvIssuense;
    }

    /**
     * Resolves the 26 required children of rootView by ID in a fixed order and builds the binding.
     * It works on any tree whose root is a LinearLayoutCompat containing all those IDs, whether or
     * not the tree came from inflate.
     */
    @NonNull
    public static FragmentIssuenceDebitCardBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so after a failed lookup it still names the
        // missing view once control leaves the block.
        int id;
        // In this labeled block, any break jumps past the return to the error path, which gives
        // one shared failure exit instead of a throw at every lookup.
        missingId: {
            // Each step sets id before calling ViewBindings.findChildViewById and stops at the
            // first null, so later IDs are never checked. For example, if btn_proceed is found but
            // btn_proceess is not, id is left at R.id.btn_proceess and no further lookups run.
            id = R.id.btn_proceed;
            TondoCorpButton btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.btn_proceess;
            AppCompatButton btnProceess = ViewBindings.findChildViewById(rootView, id);
            if (btnProceess == null) {
                break missingId;
            }

            id = R.id.btn_proceess_mobile;
            AppCompatButton btnProceessMobile = ViewBindings.findChildViewById(rootView, id);
            if (btnProceessMobile == null) {
                break missingId;
            }

            id = R.id.btn_proceess_proxy;
            AppCompatButton btnProceessProxy = ViewBindings.findChildViewById(rootView, id);
            if (btnProceessProxy == null) {
                break missingId;
            }

            id = R.id.btn_stop_scan;
            AppCompatButton btnStopScan = ViewBindings.findChildViewById(rootView, id);
            if (btnStopScan == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.et_cardproxy_no;
            EditText etCardproxyNo = ViewBindings.findChildViewById(rootView, id);
            if (etCardproxyNo == null) {
                break missingId;
            }

            id = R.id.et_custNum;
            EditText etCustNum = ViewBindings.findChildViewById(rootView, id);
            if (etCustNum == null) {
                break missingId;
            }

            id = R.id.et_Num;
            EditText etNum = ViewBindings.findChildViewById(rootView, id);
            if (etNum == null) {
                break missingId;
            }

            id = R.id.group_otp;
            Group groupOtp = ViewBindings.findChildViewById(rootView, id);
            if (groupOtp == null) {
                break missingId;
            }

            id = R.id.header2;
            LinearLayout header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            id = R.id.heding;
            TextView heding = ViewBindings.findChildViewById(rootView, id);
            if (heding == null) {
                break missingId;
            }

            id = R.id.input_custNu;
            TextInputLayout inputCustNu = ViewBindings.findChildViewById(rootView, id);
            if (inputCustNu == null) {
                break missingId;
            }

            id = R.id.input_custNum;
            TextInputLayout inputCustNum = ViewBindings.findChildViewById(rootView, id);
            if (inputCustNum == null) {
                break missingId;
            }

            id = R.id.input_layout_custNum;
            TextInputLayout inputLayoutCustNum = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutCustNum == null) {
                break missingId;
            }

            id = R.id.l1;
            LinearLayoutCompat l1 = ViewBindings.findChildViewById(rootView, id);
            if (l1 == null) {
                break missingId;
            }

            id = R.id.l2;
            LinearLayoutCompat l2 = ViewBindings.findChildViewById(rootView, id);
            if (l2 == null) {
                break missingId;
            }

            id = R.id.linearCharges;
            LinearLayoutCompat linearCharges = ViewBindings.findChildViewById(rootView, id);
            if (linearCharges == null) {
                break missingId;
            }

            id = R.id.ll_qrcamera;
            LinearLayout llQrcamera = ViewBindings.findChildViewById(rootView, id);
            if (llQrcamera == null) {
                break missingId;
            }

            id = R.id.lv_lien_view;
            LinearLayoutCompat lvLienView = ViewBindings.findChildViewById(rootView, id);
            if (lvLienView == null) {
                break missingId;
            }

            id = R.id.rlCamera;
            RelativeLayout rlCamera = ViewBindings.findChildViewById(rootView, id);
            if (rlCamera == null) {
                break missingId;
            }

            id = R.id.tv_available;
            TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailable == null) {
                break missingId;
            }

            id = R.id.tv_available_limit;
            TextView tvAvailableLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableLimit == null) {
                break missingId;
            }

            id = R.id.tvAws;
            TypefaceTextView tvAws = ViewBindings.findChildViewById(rootView, id);
            if (tvAws == null) {
                break missingId;
            }

            id = R.id.tv_dialog_gst_capture_title;
            TextView tvDialogGstCaptureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogGstCaptureTitle == null) {
                break missingId;
            }

            id = R.id.tvIssuense;
            TypefaceTextView tvIssuense = ViewBindings.findChildViewById(rootView, id);
            if (tvIssuense == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout root to be a
            // LinearLayoutCompat; otherwise a ClassCastException is thrown here instead of the
            // missing-ID error.
            return new FragmentIssuenceDebitCardBinding((LinearLayoutCompat) rootView, btnProceed,
                    btnProceess, btnProceessMobile, btnProceessProxy, btnStopScan, clMain,
                    etCardproxyNo, etCustNum, etNum, groupOtp, header2, heding, inputCustNu,
                    inputCustNum, inputLayoutCustNum, l1, l2, linearCharges, llQrcamera,
                    lvLienView, rlCamera, tvAvailable, tvAvailableLimit, tvAws,
                    tvDialogGstCaptureTitle, tvIssuense);
        }
        // Converts the numeric ID into its resource name, in package:type/entry form, so the
        // exception message identifies the missing view in readable terms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentIssuenceDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIssuenceDebitCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. Passing parent still lets the inflater build layout params
        // that suit it, and attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_issuence__debit_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an ID is missing, the view has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayoutCompat return type.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
