/*
 * Wraps the views of the frag_my_info_account layout in typed, final fields so callers reach them
 * without their own findViewById calls. The inflate overloads build the layout and pass it to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up all 35 child views
 * in a fixed order and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find. No state is shared between
 * calls: each call builds a new set of references over the given hierarchy.
 */
package com.zalmevex.apblib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.view.SpinnerView;
import com.garnerex.retailer.core.secureView.SecureInputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final, so
 * a binding keeps pointing at the views found when it was made even if the hierarchy is changed
 * later.
 */
public final class FragMyInfoAccountBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * One submit button each for the credit, soa and tds cards, read by their names as they stand.
     */
    @NonNull
    public final Button btnInfoAccountCreditSubmit;
    @NonNull
    public final Button btnInfoAccountSoaSubmit;
    @NonNull
    public final Button btnInfoAccountTdsSubmit;
    /**
     * The three card containers share the same credit/soa/tds naming as the buttons above.
     */
    @NonNull
    public final CardView cardInfoAccountCredit;
    @NonNull
    public final CardView cardInfoAccountSoa;
    @NonNull
    public final CardView cardInfoAccountTds;
    /**
     * The credit group has three SecureInputView fields (email, from date, to date), while the soa
     * and tds groups have only an email field each.
     */
    @NonNull
    public final SecureInputView etInfoAccountCreditEmail;
    @NonNull
    public final SecureInputView etInfoAccountCreditFromDate;
    @NonNull
    public final SecureInputView etInfoAccountCreditToDate;
    @NonNull
    public final SecureInputView etInfoAccountSoaEmail;
    @NonNull
    public final SecureInputView etInfoAccountTdsEmail;
    /**
     * Indicator images exist only for the credit and tds groups; there is no soa counterpart.
     */
    @NonNull
    public final ImageView imgViewInfoCreditIndicator;
    @NonNull
    public final ImageView imgViewInfoTdsIndicator;
    /**
     * Five TextInputLayout fields whose names match the five SecureInputView fields one for one.
     */
    @NonNull
    public final TextInputLayout inputLayoutInfoAccountCreditEmail;
    @NonNull
    public final TextInputLayout inputLayoutInfoAccountCreditFromDate;
    @NonNull
    public final TextInputLayout inputLayoutInfoAccountCreditToDate;
    @NonNull
    public final TextInputLayout inputLayoutInfoAccountSoaEmail;
    @NonNull
    public final TextInputLayout inputLayoutInfoAccountTdsEmail;
    /**
     * Seven RelativeLayout containers: three for credit, three for soa (content, financial year,
     * month) and one for tds.
     */
    @NonNull
    public final RelativeLayout rrInfoAccountCreditContent;
    @NonNull
    public final RelativeLayout rrInfoAccountCreditFromDate;
    @NonNull
    public final RelativeLayout rrInfoAccountCreditToDate;
    @NonNull
    public final RelativeLayout rrInfoAccountSoaContent;
    @NonNull
    public final RelativeLayout rrInfoAccountSoaContentFinancialYear;
    @NonNull
    public final RelativeLayout rrInfoAccountSoaContentMonth;
    @NonNull
    public final RelativeLayout rrInfoAccountTdsContent;
    /**
     * The soa group is the only one with SpinnerView pickers, one for financial year and one for
     * month.
     */
    @NonNull
    public final SpinnerView spinnerSoaFinancialYear;
    @NonNull
    public final SpinnerView spinnerSoaMonth;
    /**
     * Eight TextView fields. The credit group has two extra "change" labels next to its date
     * fields, and each group has a header and a heading.
     */
    @NonNull
    public final TextView tvInfoAccountCreditFromDateChange;
    @NonNull
    public final TextView tvInfoAccountCreditHeader;
    @NonNull
    public final TextView tvInfoAccountCreditHeading;
    @NonNull
    public final TextView tvInfoAccountCreditToChange;
    @NonNull
    public final TextView tvInfoAccountSoaHeader;
    @NonNull
    public final TextView tvInfoAccountSoaHeading;
    @NonNull
    public final TextView tvInfoAccountTdsHeader;
    @NonNull
    public final TextView tvInfoAccountTdsHeading;

    private FragMyInfoAccountBinding(@NonNull ScrollView rootView,
                                     @NonNull Button btnInfoAccountCreditSubmit,
                                     @NonNull Button btnInfoAccountSoaSubmit,
                                     @NonNull Button btnInfoAccountTdsSubmit,
                                     @NonNull CardView cardInfoAccountCredit,
                                     @NonNull CardView cardInfoAccountSoa,
                                     @NonNull CardView cardInfoAccountTds,
                                     @NonNull SecureInputView etInfoAccountCreditEmail,
                                     @NonNull SecureInputView etInfoAccountCreditFromDate,
                                     @NonNull SecureInputView etInfoAccountCreditToDate,
                                     @NonNull SecureInputView etInfoAccountSoaEmail,
                                     @NonNull SecureInputView etInfoAccountTdsEmail,
                                     @NonNull ImageView imgViewInfoCreditIndicator,
                                     @NonNull ImageView imgViewInfoTdsIndicator,
                                     @NonNull TextInputLayout inputLayoutInfoAccountCreditEmail,
                                     @NonNull TextInputLayout inputLayoutInfoAccountCreditFromDate,
                                     @NonNull TextInputLayout inputLayoutInfoAccountCreditToDate,
                                     @NonNull TextInputLayout inputLayoutInfoAccountSoaEmail,
                                     @NonNull TextInputLayout inputLayoutInfoAccountTdsEmail,
                                     @NonNull RelativeLayout rrInfoAccountCreditContent,
                                     @NonNull RelativeLayout rrInfoAccountCreditFromDate,
                                     @NonNull RelativeLayout rrInfoAccountCreditToDate,
                                     @NonNull RelativeLayout rrInfoAccountSoaContent,
                                     @NonNull RelativeLayout rrInfoAccountSoaContentFinancialYear,
                                     @NonNull RelativeLayout rrInfoAccountSoaContentMonth,
                                     @NonNull RelativeLayout rrInfoAccountTdsContent,
                                     @NonNull SpinnerView spinnerSoaFinancialYear,
                                     @NonNull SpinnerView spinnerSoaMonth,
                                     @NonNull TextView tvInfoAccountCreditFromDateChange,
                                     @NonNull TextView tvInfoAccountCreditHeader,
                                     @NonNull TextView tvInfoAccountCreditHeading,
                                     @NonNull TextView tvInfoAccountCreditToChange,
                                     @NonNull TextView tvInfoAccountSoaHeader,
                                     @NonNull TextView tvInfoAccountSoaHeading,
                                     @NonNull TextView tvInfoAccountTdsHeader,
                                     @NonNull TextView tvInfoAccountTdsHeading) {
        // Plain stores with no checks; the constructor relies entirely on bind for validation.
        this.rootView = rootView;
        this.btnInfoAccountCreditSubmit = btnInfoAccountCreditSubmit;
        this.btnInfoAccountSoaSubmit = btnInfoAccountSoaSubmit;
        this.btnInfoAccountTdsSubmit = btnInfoAccountTdsSubmit;
        this.cardInfoAccountCredit = cardInfoAccountCredit;
        this.cardInfoAccountSoa = cardInfoAccountSoa;
        this.cardInfoAccountTds = cardInfoAccountTds;
        this.etInfoAccountCreditEmail = etInfoAccountCreditEmail;
        this.etInfoAccountCreditFromDate = etInfoAccountCreditFromDate;
        this.etInfoAccountCreditToDate = etInfoAccountCreditToDate;
        this.etInfoAccountSoaEmail = etInfoAccountSoaEmail;
        this.etInfoAccountTdsEmail = etInfoAccountTdsEmail;
        this.imgViewInfoCreditIndicator = imgViewInfoCreditIndicator;
        this.imgViewInfoTdsIndicator = imgViewInfoTdsIndicator;
        this.inputLayoutInfoAccountCreditEmail = inputLayoutInfoAccountCreditEmail;
        this.inputLayoutInfoAccountCreditFromDate = inputLayoutInfoAccountCreditFromDate;
        this.inputLayoutInfoAccountCreditToDate = inputLayoutInfoAccountCreditToDate;
        this.inputLayoutInfoAccountSoaEmail = inputLayoutInfoAccountSoaEmail;
        this.inputLayoutInfoAccountTdsEmail = inputLayoutInfoAccountTdsEmail;
        this.rrInfoAccountCreditContent = rrInfoAccountCreditContent;
        this.rrInfoAccountCreditFromDate = rrInfoAccountCreditFromDate;
        this.rrInfoAccountCreditToDate = rrInfoAccountCreditToDate;
        this.rrInfoAccountSoaContent = rrInfoAccountSoaContent;
        this.rrInfoAccountSoaContentFinancialYear = rrInfoAccountSoaContentFinancialYear;
        this.rrInfoAccountSoaContentMonth = rrInfoAccountSoaContentMonth;
        this.rrInfoAccountTdsContent = rrInfoAccountTdsContent;
        this.spinnerSoaFinancialYear = spinnerSoaFinancialYear;
        this.spinnerSoaMonth = spinnerSoaMonth;
        this.tvInfoAccountCreditFromDateChange = tvInfoAccountCreditFromDateChange;
        this.tvInfoAccountCreditHeader = tvInfoAccountCreditHeader;
        this.tvInfoAccountCreditHeading = tvInfoAccountCreditHeading;
        this.tvInfoAccountCreditToChange = tvInfoAccountCreditToChange;
        this.tvInfoAccountSoaHeader = tvInfoAccountSoaHeader;
        this.tvInfoAccountSoaHeading = tvInfoAccountSoaHeading;
        this.tvInfoAccountTdsHeader = tvInfoAccountTdsHeader;
        this.tvInfoAccountTdsHeading = tvInfoAccountTdsHeading;
    }

    /**
     * The return type is narrowed from View to ScrollView, so callers can use scroll methods
     * without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The root's layout parameters therefore have no parent
     * to be resolved against.
     */
    @NonNull
    public static FragMyInfoAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the method calls
     * addView on it directly.
     */
    @NonNull
    public static FragMyInfoAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build layout
        // parameters suited to that parent. Adding the view is left to the explicit step below,
        // under the caller's flag.
        View root = inflater.inflate(R.layout.frag_my_info_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run only after an optional attach. If a view is missing, the exception is thrown
        // after the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose hierarchy holds every listed id. The view itself must be a
     * ScrollView, otherwise the final cast throws a ClassCastException, but only after all 35
     * lookups have passed.
     */
    @NonNull
    public static FragMyInfoAccountBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the error
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, skipping
        // every later lookup. Only reaching the return inside the block produces a binding.
        missingId: {
            // Each lookup casts its result straight to the field's type. A view that has the right
            // id but a different class throws a ClassCastException here instead of reaching the
            // missing-id error.
            id = R.id.btn_info_account_credit_submit;
            Button btnInfoAccountCreditSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInfoAccountCreditSubmit == null) {
                break missingId;
            }

            id = R.id.btn_info_account_soa_submit;
            Button btnInfoAccountSoaSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInfoAccountSoaSubmit == null) {
                break missingId;
            }

            id = R.id.btn_info_account_tds_submit;
            Button btnInfoAccountTdsSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnInfoAccountTdsSubmit == null) {
                break missingId;
            }

            id = R.id.card_info_account_credit;
            CardView cardInfoAccountCredit = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardInfoAccountCredit == null) {
                break missingId;
            }

            id = R.id.card_info_account_soa;
            CardView cardInfoAccountSoa = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardInfoAccountSoa == null) {
                break missingId;
            }

            id = R.id.card_info_account_tds;
            CardView cardInfoAccountTds = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardInfoAccountTds == null) {
                break missingId;
            }

            // The five SecureInputView lookups run in field order (credit email, from date, to
            // date, then soa and tds email), so the first missing one is the one reported.
            id = R.id.et_info_account_credit_email;
            SecureInputView etInfoAccountCreditEmail = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
            if (etInfoAccountCreditEmail == null) {
                break missingId;
            }

            id = R.id.et_info_account_credit_from_date;
            SecureInputView etInfoAccountCreditFromDate = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
            if (etInfoAccountCreditFromDate == null) {
                break missingId;
            }

            id = R.id.et_info_account_credit_to_date;
            SecureInputView etInfoAccountCreditToDate = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
            if (etInfoAccountCreditToDate == null) {
                break missingId;
            }

            id = R.id.et_info_account_soa_email;
            SecureInputView etInfoAccountSoaEmail = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
            if (etInfoAccountSoaEmail == null) {
                break missingId;
            }

            id = R.id.et_info_account_tds_email;
            SecureInputView etInfoAccountTdsEmail = (SecureInputView) ViewBindings.findChildViewById(rootView, id);
            if (etInfoAccountTdsEmail == null) {
                break missingId;
            }

            id = R.id.imgView_info_credit_indicator;
            ImageView imgViewInfoCreditIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgViewInfoCreditIndicator == null) {
                break missingId;
            }

            id = R.id.imgView_info_tds_indicator;
            ImageView imgViewInfoTdsIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgViewInfoTdsIndicator == null) {
                break missingId;
            }

            id = R.id.input_layout_info_account_credit_email;
            TextInputLayout inputLayoutInfoAccountCreditEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutInfoAccountCreditEmail == null) {
                break missingId;
            }

            id = R.id.input_layout_info_account_credit_from_date;
            TextInputLayout inputLayoutInfoAccountCreditFromDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutInfoAccountCreditFromDate == null) {
                break missingId;
            }

            id = R.id.input_layout_info_account_credit_to_date;
            TextInputLayout inputLayoutInfoAccountCreditToDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutInfoAccountCreditToDate == null) {
                break missingId;
            }

            id = R.id.input_layout_info_account_soa_email;
            TextInputLayout inputLayoutInfoAccountSoaEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutInfoAccountSoaEmail == null) {
                break missingId;
            }

            id = R.id.input_layout_info_account_tds_email;
            TextInputLayout inputLayoutInfoAccountTdsEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutInfoAccountTdsEmail == null) {
                break missingId;
            }

            id = R.id.rr_info_account_credit_content;
            RelativeLayout rrInfoAccountCreditContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountCreditContent == null) {
                break missingId;
            }

            id = R.id.rr_info_account_credit_from_date;
            RelativeLayout rrInfoAccountCreditFromDate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountCreditFromDate == null) {
                break missingId;
            }

            id = R.id.rr_info_account_credit_to_date;
            RelativeLayout rrInfoAccountCreditToDate = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountCreditToDate == null) {
                break missingId;
            }

            id = R.id.rr_info_account_soa_content;
            RelativeLayout rrInfoAccountSoaContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountSoaContent == null) {
                break missingId;
            }

            id = R.id.rr_info_account_soa_content_financial_year;
            RelativeLayout rrInfoAccountSoaContentFinancialYear = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountSoaContentFinancialYear == null) {
                break missingId;
            }

            id = R.id.rr_info_account_soa_content_month;
            RelativeLayout rrInfoAccountSoaContentMonth = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountSoaContentMonth == null) {
                break missingId;
            }

            id = R.id.rr_info_account_tds_content;
            RelativeLayout rrInfoAccountTdsContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rrInfoAccountTdsContent == null) {
                break missingId;
            }

            // The spinner lookups are the 26th and 27th of 35. For example, if only
            // spinner_soa_month is absent, the first 26 succeed and id is left holding
            // R.id.spinner_soa_month.
            id = R.id.spinner_soa_financial_year;
            SpinnerView spinnerSoaFinancialYear = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerSoaFinancialYear == null) {
                break missingId;
            }

            id = R.id.spinner_soa_month;
            SpinnerView spinnerSoaMonth = (SpinnerView) ViewBindings.findChildViewById(rootView, id);
            if (spinnerSoaMonth == null) {
                break missingId;
            }

            id = R.id.tv_info_account_credit_from_date_change;
            TextView tvInfoAccountCreditFromDateChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountCreditFromDateChange == null) {
                break missingId;
            }

            id = R.id.tv_info_account_credit_header;
            TextView tvInfoAccountCreditHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountCreditHeader == null) {
                break missingId;
            }

            id = R.id.tv_info_account_credit_heading;
            TextView tvInfoAccountCreditHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountCreditHeading == null) {
                break missingId;
            }

            id = R.id.tv_info_account_credit_to_change;
            TextView tvInfoAccountCreditToChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountCreditToChange == null) {
                break missingId;
            }

            id = R.id.tv_info_account_soa_header;
            TextView tvInfoAccountSoaHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountSoaHeader == null) {
                break missingId;
            }

            id = R.id.tv_info_account_soa_heading;
            TextView tvInfoAccountSoaHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountSoaHeading == null) {
                break missingId;
            }

            id = R.id.tv_info_account_tds_header;
            TextView tvInfoAccountTdsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountTdsHeader == null) {
                break missingId;
            }

            // The last of the 35 lookups. Passing it means every field is non-null.
            id = R.id.tv_info_account_tds_heading;
            TextView tvInfoAccountTdsHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoAccountTdsHeading == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The root is cast to ScrollView here, and this
            // cast is the only check on the root's type.
            return new FragMyInfoAccountBinding((ScrollView) rootView, btnInfoAccountCreditSubmit,
                    btnInfoAccountSoaSubmit, btnInfoAccountTdsSubmit, cardInfoAccountCredit,
                    cardInfoAccountSoa, cardInfoAccountTds, etInfoAccountCreditEmail,
                    etInfoAccountCreditFromDate, etInfoAccountCreditToDate, etInfoAccountSoaEmail,
                    etInfoAccountTdsEmail, imgViewInfoCreditIndicator, imgViewInfoTdsIndicator,
                    inputLayoutInfoAccountCreditEmail, inputLayoutInfoAccountCreditFromDate,
                    inputLayoutInfoAccountCreditToDate, inputLayoutInfoAccountSoaEmail,
                    inputLayoutInfoAccountTdsEmail, rrInfoAccountCreditContent,
                    rrInfoAccountCreditFromDate, rrInfoAccountCreditToDate, rrInfoAccountSoaContent,
                    rrInfoAccountSoaContentFinancialYear, rrInfoAccountSoaContentMonth,
                    rrInfoAccountTdsContent, spinnerSoaFinancialYear, spinnerSoaMonth,
                    tvInfoAccountCreditFromDateChange, tvInfoAccountCreditHeader,
                    tvInfoAccountCreditHeading, tvInfoAccountCreditToChange,
                    tvInfoAccountSoaHeader, tvInfoAccountSoaHeading, tvInfoAccountTdsHeader,
                    tvInfoAccountTdsHeading);
        }
        // Turns the int id into its resource name, of the form package:type/entry. In the spinner
        // example it ends in id/spinner_soa_month.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even when several are absent, because the
        // lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
