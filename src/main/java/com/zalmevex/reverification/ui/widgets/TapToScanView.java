/*
 * Collects a customer's identity details, checks language, consent and UID, and then starts either
 * fingerprint capture (after a device-registration bottom sheet) or face capture, receiving the
 * outcome as an EKycResult. The host calls setScanParameters, setCallback, setResidentConsent and
 * setOnScanFinished. Tapping an icon runs validateInputs, which stores the EKycInputData that both
 * capture paths read. Results arrive in onEkycResult or onAuthResult. On success they fill the
 * auth-code and date fields and lock the icons. On failure they report status text through the
 * callback. The SDK's static flags for photo capture, eKYC completion and device registration
 * decide which controls are shown.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.bottomsheets.BioMetricDeviceRegistrationBottomSheet;
import com.zalmevex.reverification.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class TapToScanView extends LinearLayout implements EKycResult, BioMetricDeviceRegistrationBottomSheet.BottomSheetCallback {

    /**
     * Supplied by the host screen: it provides the typed Aadhaar number, token and language, and
     * receives messages and retry requests. getUid and getUserIdentifierType read it without a
     * null check, so it must be set before a tap in those modes.
     */
    public interface TapToScanCallback {
        void onMessage(String message);
        boolean isBiometricSkipped();
        void onRetryRequired(String message);
        String getAadharNumber();
        String getUidToken();
        String getSelectedLanguage();
    }

    /**
     * remarks starts empty; the other strings stay null until setScanParameters runs.
     */
    private String customerId, agentCode, channelCode, identifierType,remarks = "", sessionId;
    /**
     * useCustomerId and uidOverride are only ever assigned false, in setScanParameters.
     * residentConsent stays false until setResidentConsent(true), and validateInputs refuses every
     * tap while it is false.
     */
    private boolean useCustomerId, uidOverride, isAadhaar, residentConsent;
    private AppCompatTextView customerNameText;
    private TapToScanListener scanListener;
    private BioMetricDeviceRegistrationBottomSheet registrationSheet;
    private EKycInputData inputData;
    private Context context;
    private ImageView scanIcon,faceScanIcon;
    private TextView scanLabel,hintText;
    private LinearLayout buttonRow;

    private TapToScanCallback callback;
    private EditText authCodeInput, dateInput, consentInput;
    private TextInputLayout dateLayout,authCodeLayout,consentLayout;

    public TapToScanView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface TapToScanListener {
        void onCancel();

        void onEkycSuccess(EkycResponseData ekycResponseData);
        void onAuthSuccess();
    }

    /**
     * For Aadhaar without customer-id mode, the type comes from the typed number's length: 12
     * characters gives "A", 16 gives "V", and any other length, say 28, gives "T". Every other
     * case returns the requestType given to setScanParameters.
     */
    private String getUserIdentifierType() {

        if (isAadhaar) {
            if (useCustomerId) {
                return identifierType;
            } else {
                final String uid = callback.getAadharNumber();
                final int length = uid.length();
                if (length == 12) {
                    return "A"; // Aadhaar number
                }
                if (length == 16) {
                    return "V"; // Virtual ID
                }
                return "T"; // Token
            }
        } else {
            return identifierType;
        }
    }

    /**
     * Aadhaar in customer-id mode sends customerId, Aadhaar otherwise sends the number typed into
     * the host, and non-Aadhaar sends the host's UID token.
     */
    private String getUid() {
        return isAadhaar ? useCustomerId ? customerId : callback.getAadharNumber() : callback.getUidToken();
    }

    /**
     * Only inflates the layout into this view; child lookups wait for bindViews, so no field is
     * usable straight after construction.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.reverification_tap_to_scan, this);
    }

    /**
     * Must run before any other method touches these fields, because updateButtonVisibility and
     * every result handler dereference them.
     */
    private void bindViews() {

        scanIcon = findViewById(R.id.u4);
        scanLabel = findViewById(R.id.x4);
        faceScanIcon = findViewById(R.id.v4);
        buttonRow = findViewById(R.id.f1);
        hintText = findViewById(R.id.P4);
        authCodeInput = findViewById(R.id.K3);
        dateLayout = findViewById(R.id.i0);
        authCodeLayout = findViewById(R.id.L3);
        dateInput = findViewById(R.id.h0);
        consentLayout = findViewById(R.id.d5);
        consentInput = findViewById(R.id.c5);
        customerNameText = findViewById(R.id.g0);

        customerNameText.setVisibility(GONE);
        updateButtonVisibility();
    }

    /**
     * Creates one registration sheet per view and makes it non-cancelable, so it closes only
     * through its own callbacks or dismissRegistrationSheet. Both icons validate first, so
     * inputData is rebuilt on each accepted tap. Fingerprint waits for onRegistrationSuccess,
     * while face capture starts at once.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();

        registrationSheet = BioMetricDeviceRegistrationBottomSheet.Companion.newInstance();
        registrationSheet.setCallback(this);
        registrationSheet.setCancelable(false);

        Glide.with(this).load(R.drawable.m).apply(RequestOptions.noTransformation()).into(scanIcon);
        scanIcon.setOnClickListener(v -> {
            if(validateInputs()){
                showRegistrationSheet();
            }
        });
        Glide.with(this).load(R.drawable.e).apply(RequestOptions.noTransformation()).into(faceScanIcon);
        faceScanIcon.setOnClickListener(v -> {
            if(validateInputs()){
                startFaceCapture();
            }
        });
    }

    public void setResidentConsent(boolean checked) {
        this.residentConsent = checked;
    }

    public void setDeclaration(String text) {
    }

    public void setCallback(TapToScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Shows a masked form of the trimmed name. A null or empty name hides the line.
     */
    public void setCustomerNameForScan(String customerName) {

        if (Utils.hasText(customerName)) {

            customerNameText.setVisibility(VISIBLE);
            customerNameText.setText("Please scan Biometric of " + Utils.maskName(customerName.trim()));

        } else customerNameText.setVisibility(GONE);
    }

    /**
     * Toggles every child, then forces the three result fields back to disabled so they stay
     * read-only whatever value is passed.
     */
    @Override
    public void setEnabled(boolean enabled) {
        Utils.setChildrenEnabled(this, enabled);
        consentInput.setEnabled(false);
        dateInput.setEnabled(false);
        authCodeInput.setEnabled(false);
    }

    public void setOnScanFinished(TapToScanListener listener) {
        this.scanListener = listener;
    }

    /**
     * requestType becomes the identifier type used for Aadhaar customer-id mode and for
     * non-Aadhaar scans.
     */
    public void setScanParameters(String agentCode, String channelCode, String requestType, String customerId, String remarks, boolean useForAadhaar, String sessionId) {
        this.customerId = customerId;
        this.agentCode = agentCode;
        this.channelCode = channelCode;
        this.identifierType = requestType;
        this.isAadhaar = useForAadhaar;
        this.useCustomerId = false;
        this.uidOverride = false;
        this.remarks = remarks;
        this.sessionId = sessionId;
    }

    /**
     * Checks run in order and stop at the first failure: language, then consent, then UID format.
     * For example, an empty language shows its toast and returns before consent is looked at. The
     * UID check applies only to typed Aadhaar numbers with a callback present. inputData is
     * assigned only here, so each capture uses the values from the last successful validation.
     */
    private boolean validateInputs() {

        final String aadharNumber = this.callback != null ? this.callback.getAadharNumber() : "";
        final String selectedLanguage = this.callback != null ? this.callback.getSelectedLanguage() : "";
        if (TextUtils.isEmpty(selectedLanguage)) {
            Utils.showToast(context.getString(R.string.G0));
            return false;
        }
        if (!residentConsent) {
            Utils.showToast(context.getString(R.string.l1));
            return false;
        }

        if (!uidOverride && !useCustomerId && isAadhaar && this.callback != null && !Utils.isValidUid( aadharNumber)) {
            Utils.showToast(context.getString(R.string.C));
            return false;
        }

        inputData = new EKycInputData(customerId, getUid(), agentCode, channelCode, getUserIdentifierType(), "Y", selectedLanguage, remarks, sessionId,
                KycReverificationSDK.posName,KycReverificationSDK.posStreetAddress);
        return true;
    }

    /**
     * Skipping the call while the sheet is already visible keeps repeated taps from showing it
     * twice.
     */
    private void showRegistrationSheet() {
        if (registrationSheet != null && !registrationSheet.isVisible()) {
            registrationSheet.showSheet(context);
        }
    }

    /**
     * sessionId here is the one returned by the registration sheet, while inputData still carries
     * the sessionId field passed to setScanParameters.
     */
    private void startFingerCapture(EKycInputData inputData, String sessionId) {
        FingerCapture.Companion.getInstance().startCaptureInternal(
                context, isAadhaar,this, inputData, useCustomerId, sessionId);
    }

    /**
     * A hidden attribute leaves the layout untouched. A visible one is shown and filled, then
     * hidden again when biometrics are skipped, although the text stays set. Any exception, such
     * as a layout without an EditText, is swallowed so result handling goes on.
     */
    private void applyAttribute(TextInputLayout layout,Attributes attributeItem) {
        try {
        if (!attributeItem.getVisible())
            return;

        layout.setVisibility(VISIBLE);
        layout.getEditText().setVisibility(VISIBLE);

        layout.getEditText().setText(attributeItem.getValue());

            if (callback.isBiometricSkipped()) {
                layout.setVisibility(GONE);
                layout.getEditText().setVisibility(GONE);
            }
        }catch(Exception e) {}
    }

    /**
     * Blank or null text shows nothing.
     */
    private void showToastIfPresent(String toastMessage, boolean isError) {
        if (StringUtils.isNotBlank(toastMessage)) {
            Utils.showColoredToast(toastMessage,isError);
        }
    }

    /**
     * Success needs a response, code 0 and a non-null result. It then locks both icons so the scan
     * cannot be repeated.
     */
    @Override
    public void onEkycResult(EkycResponseData responseData, int code, String message) {
        try {
            if (responseData != null && code == 0 && responseData.getResult() != null) {
                showToastIfPresent(StringEscapeUtils.unescapeJava(responseData.getStatus().getToastMessage()), false);
                dateLayout.setVisibility(VISIBLE);
                applyAuthCodeAttributes(responseData.getResult().getAttributes());
                dateInput.setText(formatKycDate(responseData.getResult().getKycPerformedAt()));
                scanIcon.setEnabled(false);
                faceScanIcon.setEnabled(false);
                if(this.callback.isBiometricSkipped()) {
                    dateLayout.setVisibility(GONE);
                }
                if (scanListener != null) {
                    scanListener.onEkycSuccess(responseData);
                    customerNameText.setVisibility(GONE);
                }

            } else if (KycReverificationSDK.Companion.isRetryAllowed() && responseData != null && responseData.getStatus() != null && responseData.getStatus().getCode().equalsIgnoreCase("EKYC-22")) {
                callback.onRetryRequired(responseData.getStatus().getMessage());
            } else if (responseData == null && StringUtils.isNotBlank(message)) {
                if (callback != null)
                    callback.onMessage(StringEscapeUtils.unescapeJava(message));
            } else {
                if (callback != null) {
                    callback.onMessage(StringEscapeUtils.unescapeJava(responseData.getStatus().getToastMessage()));
                }
                // Failure unlocks both icons so the user can scan again.
                scanIcon.setEnabled(true);
                faceScanIcon.setEnabled(true);
                String statusMessageLocal = StringEscapeUtils.unescapeJava(responseData.getStatus().getMessageLocal());
                // A null or empty local message becomes "". For example, code "E1" with message
                // "Failed" yields "(E1) Failed" followed by a newline and nothing after it.
                if(!StringUtils.isNotEmpty(statusMessageLocal)){
                    statusMessageLocal = "";
                }
                String messageToShow = "("+ responseData.getStatus().getCode() +") "+ responseData.getStatus().getMessage() +"\n"+ statusMessageLocal;
                if (callback != null) {
                    callback.onMessage(StringEscapeUtils.unescapeJava(messageToShow));
                }
            }
        } catch (Exception e) {
            Utils.showToast(context.getString(R.string.m));
        }
    }

    /**
     * Mirrors onEkycResult for the authentication flow. It has no retry branch, and its failure
     * toast uses error colouring.
     */
    @Override
    public void onAuthResult(AuthResponseData responseData, int code, String message) {
        try {
            if (responseData != null && code == 0 && responseData.getResult() != null) {
                showToastIfPresent(StringEscapeUtils.unescapeJava(responseData.getStatus().getToastMessage()), false);
                String date = formatKycDate(responseData.getResult().getAuthPerformedAt());
                dateLayout.setVisibility(VISIBLE);
                dateInput.setText(date);
                applyAuthCodeAttributes(responseData.getResult().getAttributes());
                dateInput.setText(formatKycDate(responseData.getResult().getAuthPerformedAt()));
                if(this.callback.isBiometricSkipped()) {
                    dateLayout.setVisibility(GONE);
                }
                scanIcon.setEnabled(false);
                faceScanIcon.setEnabled(false);
                if (scanListener != null) {
                    scanListener.onAuthSuccess();
                }
            } else if (responseData == null && StringUtils.isNotBlank(message)) {
                if (callback != null)
                    callback.onMessage(StringEscapeUtils.unescapeJava(message));
            } else {
                showToastIfPresent(StringEscapeUtils.unescapeJava(responseData.getStatus().getToastMessage()), true);
                scanIcon.setEnabled(true);
                faceScanIcon.setEnabled(true);
                String statusMessageLocal = StringEscapeUtils.unescapeJava(responseData.getStatus().getMessageLocal());
                if(!StringUtils.isNotEmpty(statusMessageLocal)){
                    statusMessageLocal = "";
                }
                String messageToShow = "("+ responseData.getStatus().getCode() +") "+ responseData.getStatus().getMessage() +"\n"+ statusMessageLocal;
                if (callback != null) {
                    callback.onMessage(StringEscapeUtils.unescapeJava(messageToShow));
                }
            }
        } catch (Exception e) {
            Utils.showToast(context.getString(R.string.c));
        }
    }

    /**
     * An empty or null error falls back to a fixed message.
     */
    @Override
    public void onError(String s) {
        if(Utils.hasText(s))
            Utils.showToast(s);
        else
            Utils.showToast("Internal Server Error");
    }

    /**
     * Only attributes named "AUTH CODE", matched case-insensitively, reach the auth-code field. A
     * null list or null entries are skipped.
     */
    private void applyAuthCodeAttributes(ArrayList<com.zalmevex.agilelab.ekyc.repo.model.Attributes> data) {
        if (data == null) return;
        for (com.zalmevex.agilelab.ekyc.repo.model.Attributes attributeItem : data) {
            if (attributeItem == null) continue;
            if (attributeItem.getName().equalsIgnoreCase("AUTH CODE")) {
                applyAttribute(authCodeLayout, attributeItem);
            }
        }
    }

    /**
     * Formats with the default locale and time zone as day, short month name, year and 12-hour
     * time with an AM/PM marker. A null timestamp throws while unboxing and returns a single
     * space.
     */
    private String formatKycDate(Long timestamp) {
        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            return outputFormat.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            return " ";
        }
    }

    /**
     * The second block runs after the first and can override it. If the photo is not captured and
     * eKYC is not completed, the row is hidden but the hint is made visible again. Once eKYC is
     * completed, only the face option is left, centred in the row.
     */
    private void updateButtonVisibility() {

        if (Boolean.TRUE.equals(KycReverificationSDK.Companion.getIsPhotoCaptured())) {
            hintText.setVisibility(VISIBLE);
            buttonRow.setVisibility(VISIBLE);
        } else {
            hintText.setVisibility(GONE);
            buttonRow.setVisibility(GONE);
        }

        if (Boolean.TRUE.equals(KycReverificationSDK.Companion.getIsEkycCompleted())) {
            scanIcon.setVisibility(GONE);
            scanLabel.setVisibility(GONE);
            hintText.setVisibility(GONE);
            buttonRow.setGravity(Gravity.CENTER);
        } else {
            scanIcon.setVisibility(VISIBLE);
            scanLabel.setVisibility(VISIBLE);
            hintText.setVisibility(VISIBLE);
            buttonRow.setGravity(Gravity.NO_GRAVITY);
        }
    }

    /**
     * Picks up the fingerprint path begun by the sheet, using the inputData from the tap that
     * opened it.
     */
    @Override
    public void onRegistrationSuccess(String sessionId) {
        startFingerCapture(inputData,sessionId);
    }

    /**
     * Forwards to the listener's onCancel, so setOnScanFinished must have been called first.
     */
    @Override
    public void onStartRegistration() {
        scanListener.onCancel();
    }

    /**
     * Gives the same layout as the eKYC-completed case, but keyed on the device-registration flag.
     */
    public void updateRegistrationVisibility() {
        if (Boolean.TRUE.equals(KycReverificationSDK.Companion.getIsDeviceRegistered())) {
            scanIcon.setVisibility(GONE);
            scanLabel.setVisibility(GONE);
            hintText.setVisibility(GONE);
            buttonRow.setGravity(Gravity.CENTER);
        } else {
            scanIcon.setVisibility(VISIBLE);
            scanLabel.setVisibility(VISIBLE);
            hintText.setVisibility(VISIBLE);
            buttonRow.setGravity(Gravity.NO_GRAVITY);
        }
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after the activity has saved its state.
     */
    public void dismissRegistrationSheet() {
        if (registrationSheet != null && registrationSheet.isVisible()) {
            registrationSheet.dismissAllowingStateLoss();
        }
    }

    /**
     * The context must be an AppCompatActivity or the cast throws. Called directly, it skips
     * validateInputs and uses whatever inputData was last built, which is null before any
     * successful tap.
     */
    public void startFaceCapture() {
        FaceCapture.Companion.getInstance().launch((AppCompatActivity) context, isAadhaar, useCustomerId, this, inputData);
    }

}
