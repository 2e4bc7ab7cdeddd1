/*
 * Combines a language picker, a consent checkbox, HTML declaration text, an Aadhaar number field,
 * a TapToScanView and a submit button into one eKYC authentication panel. The view acts as the
 * scan view's TapToScanCallback: the scan view pulls the Aadhaar number, language and consent
 * state from it and pushes errors back, and these are relayed to the host's AuthCallback. The
 * constructor inflates the layout, and onFinishInflate binds and wires the children. The host then
 * calls setCallback, populateLanguages and either startScan or startPrepaidScan, and a successful
 * scan locks the children and masks the entered number.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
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

import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.AadhaarValidateUtils;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class EkycAuthView extends RelativeLayout implements TapToScanView.TapToScanCallback {

    private TextInputLayout languageLayout;
    private ClickToSelectEditText languageSelector;
    private CheckBox consentCheckBox;
    private TextView declarationText;
    private TextInputLayout aadharLayout;
    private EditText aadharEditText;
    private TapToScanView tapToScanView;
    private Button submitButton;
    private Context context;
    private AuthCallback callback;
    /**
     * Declaration text keyed by language label. It stays null until populateLanguages succeeds, so
     * that must happen before a language is picked.
     */
    private HashMap languageLabels;
    /**
     * Only ever set to true in this class, by disableAfterScan; read through isScanCompleted.
     */
    private boolean scanCompleted = false;

    public EkycAuthView(Context context, AttributeSet set) {
        super(context, set);
        inflateLayout(context);
    }

    /**
     * Gives 60% of the display width, e.g. 1080 px yields 648. The context must be an Activity;
     * inflateLayout stores it during construction, before onFinishInflate reaches this.
     */
    private int getInputWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels * 0.60);
    }

    /**
     * Keeps the context for the later Activity and FragmentActivity casts, then inflates with this
     * view as parent so the children exist when onFinishInflate binds them.
     */
    private void inflateLayout(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.prepaid_ekyc_auth_view, this);
    }

    /**
     * Every field is found by id, so this must run after inflation; it also registers this view as
     * the scan view's callback.
     */
    private void bindViews() {
        languageLayout = (TextInputLayout) findViewById(R.id.B4);
        languageSelector = (ClickToSelectEditText) findViewById(R.id.A4);
        consentCheckBox = (CheckBox) findViewById(R.id.s2);
        declarationText = (TextView) findViewById(R.id.P0);
        aadharLayout = (TextInputLayout) findViewById(R.id.b);
        aadharEditText = (EditText) findViewById(R.id.a);
        tapToScanView = (TapToScanView) findViewById(R.id.c5);
        submitButton = (Button) findViewById(R.id.F);

        languageLayout.setHint("Select Language");
        tapToScanView.setCallback(this);
        aadharEditText.setWidth(getInputWidth());
        languageSelector.setWidth(getInputWidth());
    }

    private void hideAadharLayout() {
        aadharLayout.setVisibility(GONE);
    }

    /**
     * Runs the overridden setEnabled, which disables the children but leaves the submit button
     * enabled, then recolors that button.
     */
    private void disableAfterScan() {
        scanCompleted = true;
        setEnabled(false);
        submitButton.setBackgroundColor(getResources().getColor(R.color.e));
    }

    /**
     * Renders content as HTML and makes its links tappable; null clears the text. If parsing
     * throws, the exception is printed and the previous text stays.
     */
    private void setDeclarationText(String content) {
        try {
            if (content != null) {
                declarationText.setText(Html.fromHtml(content));
                declarationText.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                declarationText.setText("");
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showError(String message) {
        if(callback != null) {
            callback.onScanError(message);
        }
    }

    /**
     * Answers the scan view with the host's consent state, so setCallback must run before the scan
     * view asks.
     */
    @Override
    public boolean isAuthCodeHidden() {
        return callback.hasResidentConsent();
    }

    @Override
    public void onStatusError(String status) {
        if(callback != null) {
            callback.onAadharChanged(status);
        }
    }

    @Override
    public String getAadharNumber() {
        return aadharEditText.getText().toString();
    }

    public String getDeclaration() {
        return declarationText.getText().toString();
    }

    public String getLanguage() {
        return languageSelector.getText().toString().trim();
    }

    @Override
    public String getSelectedLanguage() {
        return getLanguage();
    }

    public void startScan(String mobileNumber, String customerName, String cafNumber,
                          String date, String accountRef) {
        tapToScanView.setRequestDetails(mobileNumber, customerName, "A",
                cafNumber, date, true, accountRef);
    }

    /**
     * Hands face-auth details to the scan view and removes the Aadhaar field from the layout.
     */
    public void startPrepaidScan(String mobileNumber, String cafNumber, String date, String accountRef) {
        tapToScanView.setFaceAuthDetails(mobileNumber, "prepaid",
                "T", cafNumber, date, accountRef);
        hideAadharLayout();
    }

    public boolean isScanCompleted() {
        return scanCompleted;
    }

    @Override
    public String getUidToken() {
        return null;
    }

    public void clearScan() {
        if(tapToScanView != null) {
            tapToScanView.dismissRegistrationSheet();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        languageSelector.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {
            @Override
            public void onItemSelected(ClickToSelectStringItem item, int position, boolean isSelected) {
                String language = item.getLabel();
                // English, in any letter case, shows only its own entry. Any other language
                // appends its entry after unescaping Java-style backslash sequences, so stored
                // escapes become the characters they encode.
                if (language.equalsIgnoreCase("english")) {
                    setDeclarationText((String) languageLabels.get(language));
                } else {
                    // Other languages are shown below the English declaration
                    setDeclarationText((String) languageLabels.get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava(((String) languageLabels.get(language))));
                }
                if (callback != null) {
                    callback.onLanguageSelected(item.getLabel());
                }
            }
        });

        // Consent is mirrored into the scan view on every change, but the host hears only when the
        // box becomes checked.
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tapToScanView.setResidentConsent(isChecked);

                if(isChecked && callback != null) {
                    callback.onConsentGiven();
                }
            }
        });

        tapToScanView.setOnScanFinished(new TapToScanView.TapToScanListener() {
            @Override
            public void onAuthSuccess() {
                disableAfterScan();
            }

            @Override
            public void onScanSuccess(EkycResponseData response) {
                disableAfterScan();

                // The match toast appears only with consent given and a status message equal to
                // "Success", ignoring case.
                if (isAuthCodeHidden() &&
                        response.getStatus().getMessage() != null &&
                        "Success".equalsIgnoreCase(response.getStatus().getMessage())) {
                    Utils.showToast("Biometric data matched successfully");
                }

                if (callback != null) {
                    Boolean isOutStation = response.getResult().getOutstation();
                    // A missing outstation flag becomes false before onScanResult.
                    isOutStation = isOutStation != null ? isOutStation : false;
                    callback.onScanResult(isOutStation,
                            getSelectedLanguage(),
                            getAadharNumber(),
                            response.getResult());
                }
                // Masking runs after the host receives the raw number; reversing these steps would
                // hand the host the masked value.
                aadharEditText.setText(AadhaarValidateUtils.maskAadhaar(getAadharNumber()));
            }

            @Override
            public void onScanCancelled() {
                // Cancelling is reported as a biometric failure; setCallback must have run before
                // a scan can be cancelled.
                callback.onBiometricFailed();
            }
        });
    }

    public void setAadharInput(String aadharNumber,
                               boolean isHidden,
                               boolean allowsUnlimitedAadharLength) {
       // The field is shown when isHidden is true and removed when it is false.
       if(isHidden) {
           aadharLayout.setVisibility(VISIBLE);
       } else {
           aadharLayout.setVisibility(GONE);
       }

           // Replaces all of the field's filters with one unlimited LengthFilter, while false
           // keeps the existing filters. Filters are set before setText, so a longer number is not
           // cut by an earlier limit.
           if (allowsUnlimitedAadharLength) {
               InputFilter[] filterArray = new InputFilter[1];
               filterArray[0] = new InputFilter.LengthFilter(Integer.MAX_VALUE);
               aadharEditText.setFilters(filterArray);
           }
           aadharEditText.setText(aadharNumber);

    }

    public void populateLanguages(List languages,
                                  HashMap languageLabels,
                                  String selectedLanguage) {

        // A missing list, label map or selected language shows a toast and leaves the selector
        // untouched. It then sends the user to quick verification, which needs the context to be a
        // FragmentActivity.
        if(languages == null || languages.isEmpty() ||
                languageLabels == null || languageLabels.isEmpty() ||
                TextUtils.isEmpty(selectedLanguage)) {
            Utils.showToast("Something went wrong. Please try again");
            PrepaidModule.getInstance().startQuickVerification((FragmentActivity) context);
            return;
        }

        languageSelector.setItems(languages);
        // Labels are stored before selectItem so the selection listener can look them up.
        this.languageLabels = languageLabels;

        // Matches through ClickToSelectStringItem equality with an item built from the name; no
        // match yields -1.
        int index = languages.indexOf(new ClickToSelectStringItem(selectedLanguage));
        languageSelector.selectItem(index);
    }

    public void resetScan() {
        tapToScanView.clearScan();
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public void setCustomerNameForScan(String customerName) {
        tapToScanView.setCustomerNameForScan(customerName);
    }

    /**
     * Toggles every child through Utils, then forces the submit button back on, so it stays
     * tappable even after disableAfterScan. super.setEnabled is not called, so this view's own
     * isEnabled keeps its earlier value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Utils.setChildrenEnabled(this, enabled);
        submitButton.setEnabled(true);
    }

    public void setLanguageSelection(boolean isEnabled) {
        languageSelector.setEnabled(isEnabled);
    }

    public void setAadharHint(String hint) {
        aadharLayout.setHint(hint);
    }

    /**
     * Hooks the host implements: language, consent, scan results and errors flow out, and
     * hasResidentConsent flows in for the scan view.
     */
    public interface AuthCallback {
        void onAadharChanged(String status);

        void onScanResult(boolean isOutstation, String language,
                          String enteredAadhar, EkycResponseData.Result result);

        void onLanguageSelected(String language);

        void onConsentGiven();

        void onScanError(String message);

        boolean hasResidentConsent();

        void onBiometricFailed();
    }
}
