/*
 * Shows fingerprint and face scan buttons for a biometric identity check, and shows the outcome in
 * read-only timestamp and auth-code fields. A host sets request details with setRequestDetails or
 * setFaceAuthDetails, then calls setLocalMode if needed, and also calls setCallback,
 * setOnScanFinished and setResidentConsent. A click runs validateInput, which builds the shared
 * inputData. The finger button then opens the device registration sheet, whose onRegistered starts
 * FingerCapture, while the face button launches FaceCapture directly. Results come back through
 * onEkycResult or onAuthResult, which either lock the buttons and notify the listener, or
 * re-enable them and pass errors to the callback.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.agilelab.ekyc.EKycResult;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.faceAuth.FaceCapture;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Both capture libraries and the registration sheet are handed this instance, so registration
 * events and capture results all return to the methods below.
 */
public class TapToScanView extends LinearLayout implements EKycResult,
        BioMetricDeviceRegistrationBottomSheet.BottomSheetCallback {

    private String mobileNumber;
    private ImageView fingerButton, faceButton;
    private TextView labelOne, labelTwo;
    private LinearLayout buttonRow;
    private Context context;
    private TapToScanListener scanListener;
    private String accountRef;
    private String identifierType;
    private String uidValue;
    private TextInputLayout timestampLayout, authCodeLayout;
    private String requestRef;

    private TextInputLayout extraLayout;
    private EditText extraInput, timestampInput, nameInput;
    /**
     * Starts as an empty string, so inputData gets "" rather than null when no details setter ran.
     */
    private String extraData = "";
    /**
     * Rebuilt by validateInput on each successful click and read later by onRegistered and
     * startFaceCapture; clearScan sets it back to null.
     */
    private EKycInputData inputData;
    private AppCompatTextView customerNameView;

    /**
     * False until setResidentConsent(true), so validateInput rejects every click before consent is
     * recorded.
     */
    private boolean residentConsentGiven;

    /**
     * Created in onFinishInflate, so it is null before inflation finishes; both
     * showRegistrationSheet and dismissRegistrationSheet check for that.
     */
    private BioMetricDeviceRegistrationBottomSheet registrationSheet;

    /**
     * The two details setters set the Aadhaar and face-auth flags and clear isLocalMode; only
     * setLocalMode turns local mode on.
     */
    private boolean isLocalMode, isAadhaarFlow, isFaceAuthFlow;
    private TapToScanCallback tapCallback;

    /**
     * initView inflates the inner layout here, but the view fields are looked up only in
     * onFinishInflate.
     */
    public TapToScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void showRegistrationSheet() {

        // Skips the call while the sheet is already visible, so a second tap on the finger button
        // does not show it twice.
        if (registrationSheet != null && !registrationSheet.isVisible())
            registrationSheet.showDialog(context);
    }

    /**
     * Treats the value as epoch milliseconds and formats it in the device's default locale and
     * time zone. A null value fails while unboxing inside the try and returns the single-space
     * default.
     */
    private String formatTimestamp(Long unix) {
        String date = " ";
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
        try {
            Date d = new Date(unix);
            date = dateFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Chooses the uid that is sent. Face-auth returns the stored uidValue, the Aadhaar finger flow
     * reads the number typed into the host form, and any non-Aadhaar flow asks the callback for a
     * token.
     */
    private String getUid() {
        if (isAadhaarFlow) {
            if (isFaceAuthFlow)
                return uidValue;
            else
                return tapCallback.getAadharNumber();
        } else
            return tapCallback.getUidToken();
    }

    private String getUserIdentifierType() {
        if (isAadhaarFlow) {
            if (isFaceAuthFlow) {
                return identifierType;
            } else {
                // The code is derived from the length of the typed number: 12 digits give "A", 16
                // give "V" and any other length gives "T".
                int aadhaarLen = tapCallback.getAadharNumber().length();
                if (aadhaarLen == 12) return "A";
                else if (aadhaarLen == 16) return "V";
                else return "T";
            }
        } else
            return identifierType;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as the root attaches the layout's children straight to this
        // LinearLayout.
        inflater.inflate(R.layout.view_tap_to_scan, this);
    }

    private void bindViews() {

        fingerButton = findViewById(R.id.iv_finger_scan);
        faceButton = findViewById(R.id.iv_face_scan);
        buttonRow = findViewById(R.id.ll_scan_buttons);
        labelOne = findViewById(R.id.tv_label_one);
        labelTwo = findViewById(R.id.tv_label_two);
        authCodeLayout = findViewById(R.id.til_auth_code);
        nameInput = findViewById(R.id.et_name);

        timestampLayout = findViewById(R.id.til_timestamp);
        timestampInput = findViewById(R.id.et_timestamp);

        extraLayout = findViewById(R.id.til_extra);
        extraInput = findViewById(R.id.et_extra);

        customerNameView = findViewById(R.id.tv_customer_name);
        // The customer name line stays hidden until setCustomerNameForScan receives a non-blank
        // name.
        customerNameView.setVisibility(View.GONE);

        // Must run after all the lookups above, because it changes the visibility of the bound
        // views.
        updateButtonVisibility();
    }

    /**
     * Checks are made in a fixed order, and the first failure shows its toast and stops. The order
     * is language, then consent, then the number format. Only when all pass is inputData rebuilt.
     */
    private boolean validateInput() {

        String aadhaar = "";
        String language = "";
        // With no callback, language stays empty, so the method returns false at the language
        // check and never reaches getUid, which needs the callback.
        if (tapCallback != null) {
            aadhaar = tapCallback.getAadharNumber();
            language = tapCallback.getSelectedLanguage();
        }

        if (TextUtils.isEmpty(language)) {
            Utils.showToast(context.getString(R.string.select_language_error));
            return false;
        }
        if (!residentConsentGiven) {
            Utils.showToast(context.getString(R.string.resident_consent_error));
            return false;
        }

        // The number format is checked only online in the Aadhaar finger flow; local mode and
        // face-auth skip this check.
        if (!isLocalMode && !isFaceAuthFlow && isAadhaarFlow) {
            if (tapCallback != null) {
                if (!Utils.isValidAadhaarNumber(aadhaar)) {
                    Utils.showToast(context.getString(R.string.invalid_aadhaar_error));
                    return false;
                }
            }
        }

        // Passes a fixed "Y" and two trailing empty strings along with the stored request details.
        inputData = new EKycInputData(uidValue, getUid(), mobileNumber,
                accountRef, getUserIdentifierType(), "Y", language, extraData, requestRef, "", "");

        return true;

    }

    private void startFingerCapture(EKycInputData data, String pid) {

        // The pid comes from the registration sheet, and this view is passed as the EKycResult
        // sink.
        FingerCapture.Companion.getInstance().startCaptureInternal(context, isAadhaarFlow, this, data, isFaceAuthFlow, pid);

    }

    /**
     * Shows the field with the attribute's value, then hides it again when the callback asks for
     * the auth code to be hidden. Any exception, for example a missing EditText or a null
     * callback, leaves the field as it was.
     */
    private void fillAttribute(TextInputLayout layout, Attributes attributes) {
        try {
            if (!attributes.getVisible())
                return;

            layout.setVisibility(View.VISIBLE);
            layout.getEditText().setVisibility(View.VISIBLE);
            layout.getEditText().setText(attributes.getValue());

            if (tapCallback.isAuthCodeHidden()) {
                layout.setVisibility(View.GONE);
                layout.getEditText().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // the attribute is simply not shown
        }
    }

    /**
     * Blank or null messages are dropped, and the flag is passed on unchanged.
     */
    private void showToast(String message, boolean b) {
        if (StringUtils.isNotBlank(message)) {
            Utils.showToastSafely(message, b);
        }
    }

    /**
     * The tap-to-scan flag sets the first label and the button row. The finger-scan flag for the
     * current mode can then hide the first label again. For example, tap-to-scan enabled with
     * finger scan disabled leaves the row visible but the finger button gone, with the row centred
     * around the face button. The face button's visibility is never changed here.
     */
    private void updateButtonVisibility() {

        if (PrepaidModule.getInstance().isTapToScanEnabled()) {
            labelOne.setVisibility(View.VISIBLE);
            buttonRow.setVisibility(View.VISIBLE);
        } else {
            labelOne.setVisibility(View.GONE);
            buttonRow.setVisibility(View.GONE);
        }

        if (isLocalMode) {

            if (PrepaidModule.getInstance().isLocalFingerScanDisabled()) {
                fingerButton.setVisibility(View.GONE);
                labelTwo.setVisibility(View.GONE);
                labelOne.setVisibility(View.GONE);
                buttonRow.setGravity(Gravity.CENTER);
            } else {
                fingerButton.setVisibility(View.VISIBLE);
                labelTwo.setVisibility(View.VISIBLE);
                labelOne.setVisibility(View.VISIBLE);
                buttonRow.setGravity(Gravity.NO_GRAVITY);
            }

        } else {
            if (PrepaidModule.getInstance().isFingerScanDisabled()) {
                fingerButton.setVisibility(View.GONE);
                labelTwo.setVisibility(View.GONE);
                labelOne.setVisibility(View.GONE);
                buttonRow.setGravity(Gravity.CENTER);
            } else {
                fingerButton.setVisibility(View.VISIBLE);
                labelTwo.setVisibility(View.VISIBLE);
                labelOne.setVisibility(View.VISIBLE);
                buttonRow.setGravity(Gravity.NO_GRAVITY);
            }
        }

    }

    private void fillAuthCode(ArrayList<Attributes> attributesArrayList) {

        if(attributesArrayList == null) return;

        for (Attributes attribute : attributesArrayList) {

            if (attribute == null) continue;
            // Only attributes named "AUTH CODE", matched case-insensitively, fill a field; null
            // entries are skipped.
            if (attribute.getName().equalsIgnoreCase("AUTH CODE")) fillAttribute(authCodeLayout, attribute);

        }
    }

    @Override
    public void onRegistered(String pid) {
        // Uses the inputData built by the validateInput call that opened the sheet.
        startFingerCapture(inputData, pid);
    }

    @Override
    public void onRegisterStart() {
        // The listener must already be set with setOnScanFinished, because this calls it directly.
        scanListener.onScanCancelled();
    }

    /**
     * Resets face-auth and local mode, so setLocalMode has to be called after this, not before.
     */
    public void setRequestDetails(String mobileNum, String accountRef, String identifierType,
                                  String uidValue, String extra, boolean isAadhaarFlow,
                                  String reqRef) {
        mobileNumber = mobileNum;
        this.accountRef = accountRef;
        this.identifierType = identifierType;
        this.uidValue = uidValue;
        this.isAadhaarFlow = isAadhaarFlow;
        isFaceAuthFlow = false;
        isLocalMode = false;
        extraData = extra;
        requestRef = reqRef;
    }

    /** Drops the last scan's input so the next scan starts afresh, and shows the scan buttons again. */
    public void clearScan() {
        inputData = null;
        updateButtonVisibility();
    }

    public void setLocalMode() {
        isLocalMode = true;
    }

    @Override
    public void onEkycResult(EkycResponseData response, int type, String errorMsg) {
        try {

            // Success needs a non-null response, a type of 0 and a result; anything else takes the
            // error branch.
            if (response != null && type == 0 && response.getResult() != null) {
                showToast(StringEscapeUtils.unescapeJava(response.getStatus().getToastMessage()), false);

                timestampLayout.setVisibility(VISIBLE);
                fillAuthCode(response.getResult().getAttributes());
                timestampInput.setText(formatTimestamp(response.getResult().getKycPerformedAt()));

                // After a success both buttons stay disabled until another path enables them
                // again, for example a failed result or setEnabled(true).
                fingerButton.setEnabled(false);
                faceButton.setEnabled(false);
                // The timestamp is made visible first and hidden again here, as fillAttribute does
                // for the auth code.
                if (tapCallback.isAuthCodeHidden())
                    timestampLayout.setVisibility(GONE);

                if (scanListener != null) {
                    scanListener.onScanSuccess(response);
                    customerNameView.setVisibility(View.GONE);
                }
            } else {

                // A null response with a message shows only that message. A null response with a
                // blank message reaches the generic branch, where reading its status throws and
                // the catch shows the fallback toast.
                if (response == null && StringUtils.isNotBlank(errorMsg)) {
                    if (tapCallback != null)
                        tapCallback.showError(StringEscapeUtils.unescapeJava(errorMsg));
                } else if (PrepaidModule.getInstance().isEkycStatusErrorHandled() && response != null && response.getStatus() != null && response.getStatus().getCode().equalsIgnoreCase("EKYC-22")) {
                    tapCallback.onStatusError(response.getStatus().getMessage());
                } else {

                    if (tapCallback != null) {
                        tapCallback.showError(StringEscapeUtils.unescapeJava(response.getStatus().getToastMessage()));
                    }
                    fingerButton.setEnabled(true);
                    faceButton.setEnabled(true);

                    String message = StringEscapeUtils.unescapeJava(response.getStatus().getMessageLocal());
                    if (!StringUtils.isNotEmpty(message))
                        message = "";
                    // Example: code "E1", message "Failed" and no local message give "(E1) Failed"
                    // followed by a newline and an empty second line.
                    String appended = "(" + response.getStatus().getCode() + ")" + " " + response.getStatus().getMessage() + "\n" + message;

                    if (tapCallback != null)
                        tapCallback.showError(StringEscapeUtils.unescapeJava(appended));
                }
            }
        } catch (Exception e) {
            // Any exception in either branch, such as a missing status, ends in this single
            // generic toast.
            Utils.showToast(context.getString(R.string.ekyc_response_error));
        }

    }

    public void dismissRegistrationSheet() {

        if ((registrationSheet != null) && (registrationSheet.isVisible())) {
            // dismissAllowingStateLoss lets the sheet close even after the host's state has been
            // saved, when a plain dismiss would throw.
            registrationSheet.dismissAllowingStateLoss();
        }
    }

    /**
     * Forces both the Aadhaar and face-auth flags on, so getUid and getUserIdentifierType return
     * uidValue and identifierType as they were given here.
     */
    public void setFaceAuthDetails(String mobileNum, String accountRef, String identifierType,
                                   String uidValue, String extra, String reqRef) {
        mobileNumber = mobileNum;
        this.accountRef = accountRef;
        this.identifierType = identifierType;
        this.uidValue = uidValue;
        isFaceAuthFlow = true;
        isLocalMode = false;
        isAadhaarFlow = true;
        extraData = extra;
        requestRef = reqRef;
    }

    @Override
    public void onAuthResult(AuthResponseData response, int value, String errorMsg) {

        try {


            // Works like onEkycResult, but it calls onAuthSuccess, has no status-code branch,
            // leaves the customer name line alone and marks the failure toast with true.
            if (response != null && value == 0 && response.getResult() != null) {

                showToast(StringEscapeUtils.unescapeJava(response.getStatus().getToastMessage()), false);
                String timeStamp = formatTimestamp(response.getResult().getAuthPerformedAt());
                timestampLayout.setVisibility(VISIBLE);
                timestampInput.setText(timeStamp);

                fillAuthCode(response.getResult().getAttributes());
                timestampInput.setText(formatTimestamp(response.getResult().getAuthPerformedAt()));
                if (tapCallback.isAuthCodeHidden())
                    timestampLayout.setVisibility(GONE);
                fingerButton.setEnabled(false);
                faceButton.setEnabled(false);
                if (scanListener != null)
                    scanListener.onAuthSuccess();
            } else {


                if (response == null && StringUtils.isNotBlank(errorMsg)) {
                    if (tapCallback != null)
                        tapCallback.showError(StringEscapeUtils.unescapeJava(errorMsg));
                } else {

                    showToast(StringEscapeUtils.unescapeJava(response.getStatus().getToastMessage()), true);

                    fingerButton.setEnabled(true);
                    faceButton.setEnabled(true);

                    String message = StringEscapeUtils.unescapeJava(response.getStatus().getMessageLocal());
                    if (!StringUtils.isNotEmpty(message))
                        message = "";
                    String appended = "(" + response.getStatus().getCode() + ")" + " " + response.getStatus().getMessage() + "\n" + message;

                    if (tapCallback != null)
                        tapCallback.showError(StringEscapeUtils.unescapeJava(appended));
                }
            }
        } catch (Exception e) {
            Utils.showToast(context.getString(R.string.auth_response_error));
        }
    }

    /**
     * A blank or null error falls back to a fixed text.
     */
    @Override
    public void onError(String error) {

        if (Utils.hasText(error)) {
            Utils.showToast(error);
        } else {
            Utils.showToast("Internal Server Error");
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The views must be bound before the listeners and image loads below use them.
        bindViews();
        registrationSheet = BioMetricDeviceRegistrationBottomSheet.Companion.newInstance();
        registrationSheet.setCallback(this);
        // A non-cancelable sheet cannot be dismissed by back press or an outside tap.
        registrationSheet.setCancelable(false);


        Glide.with(this).load(R.drawable.ic_fingerprint_scan).apply(RequestOptions.noTransformation()).into(fingerButton);
        // The finger path goes through device registration first; the face path below launches
        // capture directly.
        fingerButton.setOnClickListener(view -> {
            if (validateInput()) {
                showRegistrationSheet();
            }
        });

        Glide.with(this).load(R.drawable.ic_face_scan).apply(RequestOptions.noTransformation()).into(faceButton);
        faceButton.setOnClickListener(view -> {
            if (validateInput()) {
                startFaceCapture();
            }
        });
    }

    public void startFaceCapture() {
        // The context must be an AppCompatActivity, otherwise this cast throws. Called without
        // validateInput, it passes whatever inputData holds, which is null after clearScan.
        FaceCapture.Companion.getInstance().launch((AppCompatActivity) context, isAadhaarFlow, isFaceAuthFlow, this, inputData);
    }

    public void setCallback(TapToScanCallback callback) {
        this.tapCallback = callback;
    }

    public void setCustomerNameForScan(String customerName) {

        // The name is trimmed and passed to capitalizeWords; a null or blank name hides the line.
        if (Utils.hasText(customerName)) {
            customerNameView.setVisibility(View.VISIBLE);
            customerNameView.setText("Please scan Biometric of " + Utils.capitalizeWords(customerName.trim()));
        } else
            customerNameView.setVisibility(View.GONE);
    }

    /**
     * Enabling the view and its tree would also enable the display-only fields. These three are
     * disabled again afterwards, so they stay read-only. The view itself goes through super, since
     * Utils.setViewTreeEnabled(this) would call back into this method.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Updates this view and its children first, then switches the three display-only fields
        // off again.
        super.setEnabled(enabled);
        Utils.setChildrenEnabled(this, enabled);
        extraInput.setEnabled(false);
        timestampInput.setEnabled(false);
        nameInput.setEnabled(false);
    }

    public void setDeclaration(String declarationShort) {

    }

    public void setOnScanFinished(TapToScanListener listener) {
        scanListener = listener;
    }

    /**
     * Receives outcomes: onScanSuccess from the eKYC path, onAuthSuccess from the auth path and
     * onScanCancelled when registration starts.
     */
    public interface TapToScanListener {
        void onScanSuccess(EkycResponseData responseData);

        void onAuthSuccess();

        void onScanCancelled();
    }

    public void setResidentConsent(boolean isAgreed) {
        // validateInput reads this on every click, so withdrawing consent blocks the next scan.
        residentConsentGiven = isAgreed;
    }

    /**
     * The host form supplies the typed number, the language and the token, and displays errors.
     * validateInput and getUid read its values, and the result handlers send errors to it.
     */
    public interface TapToScanCallback {
        void onStatusError(String message);

        String getAadharNumber();

        String getSelectedLanguage();

        String getUidToken();

        void showError(String m);

        /**
         * Checked after a success has made the auth code and timestamp visible, to hide them
         * again.
         */
        boolean isAuthCodeHidden();
    }
}
