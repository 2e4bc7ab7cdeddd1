/*
 * Presents the Aadhaar eKYC step of reverification: an Aadhaar field, a language picker, a consent
 * checkbox, a declaration text and a tap-to-scan view, inflated in the constructor and then bound
 * and wired in onFinishInflate. Choosing a language rebuilds the declaration from the translations
 * map passed to setLanguages. Consent changes and scan outcomes go to the AuthCallback, and this
 * view also answers the scan view's TapToScanCallback queries. A successful scan locks the view
 * and hands the result, language and Aadhaar number to the callback. setCallback must run before
 * consent can be toggled or a scan cancelled, and setLanguages must run before a language is
 * picked, because those handlers use mCallback and translations as they are.
 */
package com.zalmevex.reverification.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.zalmevex.reverification.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.AadhaarValidateUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class EkycAuthViewReverification extends RelativeLayout implements TapToScanView.TapToScanCallback {

    private ClickToSelectEditTextReverification languageField;
    private TextInputLayout aadharLayout, languageLayout;
    private Button submitButton;
    private EditText aadhaarInputView;
    private CheckBox consentCheckBox;
    private TextView declarationText;
    private Context context;
    /**
     * Raw Aadhaar number stored by setAadharDetails, while the input view shows only its masked
     * form.
     */
    private String selectedAadhaar;
    private TapToScanView tapToScanView;
    /**
     * locked is set by lockView, and no method here sets it back to false; aadhaarFixed makes
     * getAadharNumber return selectedAadhaar instead of the field text.
     */
    private boolean locked = false, aadhaarFixed;
    private AuthCallback mCallback;
    /**
     * Declaration strings keyed by language label, filled by setLanguages and read on every
     * language selection.
     */
    private HashMap translations;

    public EkycAuthViewReverification(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    /**
     * Returns 60% of the screen width in pixels, so a 1080 px wide display gives 648. It needs the
     * context to be an Activity for the cast to succeed.
     */
    private int getInputWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return (int) (displayMetrics.widthPixels * 0.6);
    }

    private void inflateView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_ekyc_auth_reverification, this);
    }

    /**
     * Finds the child views by id and must run only after inflation, so it is called from
     * onFinishInflate and not from the constructor.
     */
    private void bindViews() {
        languageLayout = (TextInputLayout) findViewById(R.id.til_language);
        languageField = (ClickToSelectEditTextReverification) findViewById(R.id.et_language);
        consentCheckBox = (CheckBox) findViewById(R.id.cb_consent);
        declarationText = (TextView) findViewById(R.id.tv_declaration);
        aadharLayout = (TextInputLayout) findViewById(R.id.til_aadhaar);
        aadhaarInputView = (EditText) findViewById(R.id.et_aadhaar);
        tapToScanView = (TapToScanView) findViewById(R.id.tap_to_scan_view);
        submitButton = (Button) findViewById(R.id.btn_submit);
        languageLayout.setHint("Select Language");
        tapToScanView.setCallback(this);
        aadhaarInputView.setWidth(getInputWidth());
        languageField.setWidth(getInputWidth());
    }

    /**
     * Disables the children through the overridden setEnabled and colours the submit button as
     * disabled.
     */
    private void lockView() {
        locked = true;
        setEnabled(false);
        submitButton.setBackgroundColor(getResources().getColor(R.color.button_disabled));
    }

    /**
     * Puts the reverification number in place of the {reverification_number} placeholder, renders
     * the result as HTML and enables clickable links. A null text clears the view, and any
     * exception is printed and swallowed, which leaves the previous declaration in place.
     */
    private void setDeclaration(String text) {
        try {
            if (text != null) {
                String declaration = text;
                declaration = declaration.replace("{reverification_number}", KycReverificationSDK.Companion.getReverificationNumber());
                declarationText.setText(Html.fromHtml(declaration));
                declarationText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                declarationText.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result is taken from the callback's isScanSuccessful, and onEkycSuccess uses it to
     * decide whether to show the match toast.
     */
    @Override
    public boolean isBiometricSkipped() {
        return mCallback.isScanSuccessful();
    }

    @Override
    public void onRetryRequired(String errorMessage) {
        if (mCallback != null) {
            mCallback.onScanFailed(errorMessage);
        }
    }

    @Override
    public void onMessage(String message) {
        if (mCallback != null) {
            mCallback.onScanMessage(message);
        }
    }

    @Override
    public String getAadharNumber() {
        if (aadhaarFixed) {
            // the input view only holds the masked number, so the stored one is returned
            return selectedAadhaar;
        }
        // When the number is not fixed, the text currently in the input view is returned as typed.
        return aadhaarInputView.getText().toString();
    }

    public String getDeclaration() {
        return declarationText.getText().toString();
    }

    public String getLanguage() {
        return languageField.getText().toString().trim();
    }

    @Override
    public String getUidToken() {
        return null;
    }

    @Override
    public String getSelectedLanguage() {
        return getLanguage();
    }

    /**
     * Passes the caller's parameters to the scan view, inserting a constant third argument and a
     * true flag between them.
     */
    public void startTapToScan(String publicKeyIdentifier, String pi, String pa, String transactionId, String type) {
        tapToScanView.setScanParameters(publicKeyIdentifier, pi, "A", pa, transactionId, true, type);
    }

    public boolean isLocked() {
        return locked;
    }

    /**
     * Guarded because the scan view is bound only after inflation finishes.
     */
    public void resetScan() {
        if (tapToScanView != null)
            tapToScanView.dismissRegistrationSheet();
    }

    /**
     * maskAadhaar controls only whether the field is visible. The field always displays the masked
     * number and is disabled, while the raw number goes into selectedAadhaar.
     */
    public void setAadharDetails(String aadharNumber, boolean maskAadhaar, boolean maxLenInfinity, boolean fixAadhaar) {
        aadhaarFixed = fixAadhaar;
        if (maskAadhaar)
            aadharLayout.setVisibility(VISIBLE);
        else
            aadharLayout.setVisibility(GONE);

        if (maxLenInfinity) {
            InputFilter[] filterArray = new InputFilter[1];
            // Replaces the field's whole filter array with a single length filter of
            // Integer.MAX_VALUE, which lifts any length limit set earlier.
            filterArray[0] = new InputFilter.LengthFilter(Integer.MAX_VALUE);
            aadhaarInputView.setFilters(filterArray);
        }
        selectedAadhaar = aadharNumber;
        aadhaarInputView.setText(AadhaarValidateUtils.maskAadhaar(aadharNumber));
        aadhaarInputView.setEnabled(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        languageField.setOnItemSelectedListener(new ClickToSelectEditTextReverification.OnItemSelectedListener<ClickToSelectStringItem>() {
            @Override
            public void onItemSelected(ClickToSelectStringItem item, int selectedIndex, boolean selected) {
                String languageName = item.getLabel();
                if (languageName.equalsIgnoreCase("english")) {
                    setDeclaration((String) translations.get(languageName));
                } else {
                    setDeclaration((String) translations.get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava((String) translations.get(languageName)));
                }
                if (mCallback != null)
                    mCallback.onLanguageSelected(item.getLabel());
            }
        });

        ((CheckBox) consentCheckBox).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Consent is reported to the callback first, then passed on to the scan view.
                // onConsentRequired fires only when the box becomes checked.
                mCallback.onConsentChanged(isChecked, buttonView);
                tapToScanView.setResidentConsent(isChecked);
                if (isChecked) {
                    if (mCallback != null) {
                        mCallback.onConsentRequired();
                    }
                }
            }
        });

        tapToScanView.setOnScanFinished(new TapToScanView.TapToScanListener() {
            @Override
            public void onEkycSuccess(EkycResponseData responseData) {
                // The view is locked before any callback runs, so the callback already sees it
                // disabled.
                lockView();

                // The toast appears only when the callback reports a successful scan and the
                // status message equals "Success", ignoring case.
                if(EkycAuthViewReverification.this.isBiometricSkipped()){
                    if(responseData.getStatus()!=null){
                        if(responseData.getStatus()!=null && responseData.getStatus().getMessage()!=null) {
                            if("Success".equalsIgnoreCase(responseData.getStatus().getMessage())){
                                Utils.showToast("Biometric data matched successfully");
                            }
                        }
                    }
                }

                if (mCallback != null){
                    // A null outstation flag in the result is reported as false.
                    Boolean isOutStation = responseData.getResult().getOutstation();
                    mCallback.onScanResult(isOutStation != null ? isOutStation : false, getSelectedLanguage(), getAadharNumber(), responseData.getResult());
                }
                // Shows the masked form again after the callback, using the stored number when
                // aadhaarFixed is set.
                aadhaarInputView.setText(AadhaarValidateUtils.maskAadhaar(getAadharNumber()));

            }

            @Override
            public void onAuthSuccess() {
                lockView();
            }

            @Override
            public void onCancel() {
                // Cancelling the scan is reported to the callback as scan completion.
                mCallback.onScanComplete();
            }
        });
    }

    /**
     * If any argument is null or empty, a toast is shown and the items and translations stay
     * unchanged.
     */
    public void setLanguages(List languages, HashMap translations, String language) {
        if (languages == null || languages.isEmpty() || translations == null || translations.isEmpty() || TextUtils.isEmpty(language)) {
            Utils.showToast("Something went wrong. Please try again");
            return;
        }

        languageField.setItems(languages);
        this.translations = translations;
        // indexOf relies on ClickToSelectStringItem equality. When no item matches it returns -1,
        // and that value is passed to selectIndex as it is.
        int selectedIndex = languages.indexOf(new ClickToSelectStringItem(language));
        languageField.selectIndex(selectedIndex);


    }

    public void setAadharHint(String s) {
        aadharLayout.setHint(s);
    }

    public void setCallback(AuthCallback callback) {
        mCallback = callback;
    }

    public void setCustomerNameForScan(String customerNameForScan) {
        tapToScanView.setCustomerNameForScan(customerNameForScan);
    }

    /**
     * super.setEnabled is not called. After the children change, the submit button is always
     * enabled again, so it stays clickable when the view is locked and only its colour changes.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Utils.setChildrenEnabled(this, enabled);
        submitButton.setEnabled(true);
    }

    public void setLanguageSelection(boolean isEnable) {
        languageField.setEnabled(isEnable);
    }

    /**
     * Receives scan results, failures, messages, language choices and consent changes from this
     * view, and supplies isScanSuccessful for the match check.
     */
    public interface AuthCallback {
        void onScanComplete();

        boolean isScanSuccessful();

        void onScanResult(boolean fpOutStation, String selectedLanguage, String selectedAadhaar, EkycResponseData.Result result);

        void onScanFailed(String failMessage);

        void onLanguageSelected(String language);

        void onScanMessage(String message);

        void onConsentChanged(boolean isChecked, CompoundButton buttonView);

        void onConsentRequired();
    }
}
