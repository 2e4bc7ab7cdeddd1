/*
 * Binds the views of the frag_result layout to typed fields. Callers either use one of the two
 * inflate overloads, which inflate the layout and then delegate to bind, or pass an already
 * inflated root straight to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor. That constructor sets each final field once, so an instance keeps
 * the view tree it was built from.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;

/**
 * Holds the root and one reference per required child view. The private constructor means
 * instances come only from bind, directly or through inflate.
 */
public final class FragResultBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the supplied root to LinearLayout, so a layout
     * whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child references are public and final for direct access. None can be null, because bind
     * constructs the binding only after every lookup has returned a view.
     */
    @NonNull
    public final Button btnFragResultCaseHome;

    @NonNull
    public final Button btnResultBack;

    @NonNull
    public final Button btnResultMiptxError;

    @NonNull
    public final Button btnResultMiptxSuccess;

    @NonNull
    public final Button btnResultRaiseHome;

    @NonNull
    public final Button btnResultRaiseSrLog;

    @NonNull
    public final Button btnResultRaisesrError;

    @NonNull
    public final CardView cardResult;

    @NonNull
    public final LinearLayout llResult;

    @NonNull
    public final TextView tvFragResultCaseText;

    @NonNull
    public final TextView tvFragResultTitle;

    @NonNull
    public final TextView tvFragResultVer;

    @NonNull
    public final TextView tvResultLine1;

    @NonNull
    public final TextView tvResultLine2;

    @NonNull
    public final TextView tvResultLine3;

    @NonNull
    public final TextView tvResultTitle;

    /**
     * Only stores the references. All checking happens in bind, its sole caller, which passes the
     * views in the same order as the field declarations.
     */
    private FragResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnFragResultCaseHome, @NonNull Button btnResultBack, @NonNull Button btnResultMiptxError, @NonNull Button btnResultMiptxSuccess, @NonNull Button btnResultRaiseHome, @NonNull Button btnResultRaiseSrLog, @NonNull Button btnResultRaisesrError, @NonNull CardView cardResult, @NonNull LinearLayout llResult, @NonNull TextView tvFragResultCaseText, @NonNull TextView tvFragResultTitle, @NonNull TextView tvFragResultVer, @NonNull TextView tvResultLine1, @NonNull TextView tvResultLine2, @NonNull TextView tvResultLine3, @NonNull TextView tvResultTitle) {
        this.rootView = rootView;
        this.btnFragResultCaseHome = btnFragResultCaseHome;
        this.btnResultBack = btnResultBack;
        this.btnResultMiptxError = btnResultMiptxError;
        this.btnResultMiptxSuccess = btnResultMiptxSuccess;
        this.btnResultRaiseHome = btnResultRaiseHome;
        this.btnResultRaiseSrLog = btnResultRaiseSrLog;
        this.btnResultRaisesrError = btnResultRaisesrError;
        this.cardResult = cardResult;
        this.llResult = llResult;
        this.tvFragResultCaseText = tvFragResultCaseText;
        this.tvFragResultTitle = tvFragResultTitle;
        this.tvFragResultVer = tvFragResultVer;
        this.tvResultLine1 = tvResultLine1;
        this.tvResultLine2 = tvResultLine2;
        this.tvResultLine3 = tvResultLine3;
        this.tvResultTitle = tvResultTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root
     * without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's XML layout parameters are not resolved against any
     * container.
     */
    @NonNull
    public static FragResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout root
        // rather than the parent. This lets bind search from the right node, and passing parent
        // still lets the inflater build the root's layout parameters.
        View root = inflater.inflate(R.layout.frag_result, parent, false);
        // Attachment is done by hand after inflation. When attachToParent is true, the caller must
        // supply a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView by id. The labeled block lets any failed
     * lookup jump straight to the error path while id still holds the failing resource. For
     * example, if ll_result is absent, the first eight lookups succeed and id is set to
     * R.id.ll_result. The break then skips the constructor, and the exception message ends with
     * that id's resource name.
     */
    @NonNull
    public static FragResultBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_frag_result_case_home;
            Button btnFragResultCaseHome = ViewBindings.findChildViewById(rootView, id);
            if (btnFragResultCaseHome == null) {
                break missingId;
            }

            id = R.id.btn_result_back;
            Button btnResultBack = ViewBindings.findChildViewById(rootView, id);
            if (btnResultBack == null) {
                break missingId;
            }

            id = R.id.btn_result_miptx_error;
            Button btnResultMiptxError = ViewBindings.findChildViewById(rootView, id);
            if (btnResultMiptxError == null) {
                break missingId;
            }

            id = R.id.btn_result_miptx_success;
            Button btnResultMiptxSuccess = ViewBindings.findChildViewById(rootView, id);
            if (btnResultMiptxSuccess == null) {
                break missingId;
            }

            id = R.id.btn_result_raise_home;
            Button btnResultRaiseHome = ViewBindings.findChildViewById(rootView, id);
            if (btnResultRaiseHome == null) {
                break missingId;
            }

            id = R.id.btn_result_raise_sr_log;
            Button btnResultRaiseSrLog = ViewBindings.findChildViewById(rootView, id);
            if (btnResultRaiseSrLog == null) {
                break missingId;
            }

            id = R.id.btn_result_raisesr_error;
            Button btnResultRaisesrError = ViewBindings.findChildViewById(rootView, id);
            if (btnResultRaisesrError == null) {
                break missingId;
            }

            id = R.id.card_result;
            CardView cardResult = ViewBindings.findChildViewById(rootView, id);
            if (cardResult == null) {
                break missingId;
            }

            id = R.id.ll_result;
            LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
            if (llResult == null) {
                break missingId;
            }

            id = R.id.tv_frag_result_case_text;
            TextView tvFragResultCaseText = ViewBindings.findChildViewById(rootView, id);
            if (tvFragResultCaseText == null) {
                break missingId;
            }

            id = R.id.tv_frag_result_title;
            TextView tvFragResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFragResultTitle == null) {
                break missingId;
            }

            id = R.id.tv_frag_result_ver;
            TextView tvFragResultVer = ViewBindings.findChildViewById(rootView, id);
            if (tvFragResultVer == null) {
                break missingId;
            }

            id = R.id.tv_result_line1;
            TextView tvResultLine1 = ViewBindings.findChildViewById(rootView, id);
            if (tvResultLine1 == null) {
                break missingId;
            }

            id = R.id.tv_result_line2;
            TextView tvResultLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvResultLine2 == null) {
                break missingId;
            }

            id = R.id.tv_result_line3;
            TextView tvResultLine3 = ViewBindings.findChildViewById(rootView, id);
            if (tvResultLine3 == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // Reached only when all sixteen children were found. The cast requires the layout root
            // to be a LinearLayout.
            return new FragResultBinding((LinearLayout) rootView, btnFragResultCaseHome, btnResultBack,
                    btnResultMiptxError, btnResultMiptxSuccess, btnResultRaiseHome, btnResultRaiseSrLog,
                    btnResultRaisesrError, cardResult, llResult, tvFragResultCaseText, tvFragResultTitle,
                    tvFragResultVer, tvResultLine1, tvResultLine2, tvResultLine3, tvResultTitle);
        }
        // Runs only after a break out of the block. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
