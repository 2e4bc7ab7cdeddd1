/*
 * A compound view that shows a consent declaration for either a customer or a POS party and
 * validates that party by SMS OTP or by a tap-to-scan biometric step. The constructor inflates the
 * layout and onFinishInflate binds the child views. The host must then call setType, setListener
 * and setDeclaration before the buttons do anything useful, because every request reads
 * declarationType and the listener. Sending, resending and verifying each build an OtpRequest,
 * then observe the Boolean LiveData from the view model's otpCommons and update buttons,
 * resendCount and timestamps when it emits. Each change to the mobile number, timestamps or
 * declaration values re-renders the declaration template into the terms text as HTML.
 */
package com.zalmevex.reverification.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.data.bean.MessageTemplateFillers;
import com.zalmevex.reverification.data.bean.OtpRequest;
import com.zalmevex.reverification.data.bean.OtpRequestId;
import com.zalmevex.reverification.ui.base.BaseFragment;
import com.zalmevex.reverification.ui.commons.viewmodel.ReverificationViewModel;
import com.zalmevex.reverification.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.DebouncedOnClickListener;
import com.library.applicationcontroller.utils.PermissionManager;

import org.apache.commons.lang.StringEscapeUtils;

public class DeclarationOtpView extends RelativeLayout implements TapToScanView.TapToScanCallback {
    /**
     * Set by setSimSwap. It is returned by isBiometricSkipped and, for POS, keeps the OTP field
     * disabled after a send or resend result.
     */
    private boolean simSwap = false;
    private CheckBox consentCheckBox;
    private TextView statusTextView;
    private TextInputLayout otpInputLayout;
    /**
     * Set to true after OTP verification, after tap-to-scan auth or by startTapToScan. Only
     * unchecking the consent box sets it back to false.
     */
    private boolean validated;

    /**
     * Values for the declaration template placeholders. They start as "__", the same mask
     * showMaskedDeclaration uses, so a value not yet known renders as a blank. They must stay
     * non-null because String.replace throws NullPointerException on a null replacement.
     */
    private String mobileNumber = "__", resendTimestamp = "__", validationTimestamp = "__", alternateName = "__", refereeName = "__", refereeNumber = "__", callingPartyNumber = "__",
            customerValue = "__", posValue = "__";

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the view. The only thing posted to it is the delayed resetRunnable.
     */
    private Handler handler = new Handler();
    private String declarationText;

    private String customerName = "__";

    /**
     * Zero means the next send click issues a SEND request. After any send or resend result it is
     * at least one, so later clicks issue RESEND. It is reset to zero by resetOtpFields and by
     * every consent toggle.
     */
    private int resendCount;
    /**
     * Clears the OTP UI after consent is withdrawn. The pending resetRunnable is removed first so
     * it cannot re-enable the send button 30 seconds later, after disableControls has turned it
     * off.
     */
    private void resetOtpState() {


        sendOtpButton.setText("Send OTP");
        otpInputLayout.getEditText().setText("");
        statusTextView.setText("");

        // Cancel the pending re-enable of sendOtpButton
        try {
            handler.removeCallbacks(resetRunnable);
        } catch (Exception e) {
        }

        disableControls();
    }
    // Re-enables the send button once the resend delay has passed
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            if (sendOtpButton != null) {
                sendOtpButton.setEnabled(true);
            }
        }
    };
    /**
     * ekycEnabled is set by setEkyc and turns startTapToScan into a no-op. jk10Enabled is only
     * stored here and read back through getJK10.
     */
    private boolean ekycEnabled, jk10Enabled;
    private String lastAction;
    /**
     * Builds a SEND request for the given mobile number and OTP_TYPE name. The interaction id,
     * current latitude and longitude (as strings), reverification number and line of business are
     * read from KycReverificationSDK at call time. The resend and verify builders differ from this
     * one only in the action string and, for verify, the OTP value.
     */
    private OtpRequest buildSendOtpRequest(String mobile, String type) {
        return new OtpRequest(new OtpRequestId(KycReverificationSDK.interactionId, type),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLatitude()),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLongitude()),
                mobile,
                "SEND",
                null,
                null,
                null,
                null,
                null,
                KycReverificationSDK.Companion.getReverificationNumber(),
                null,
                null,
                null,
                KycReverificationSDK.lineOfBusiness,
                new MessageTemplateFillers(null,
                        null,
                        KycReverificationSDK.Companion.getReverificationNumber()),
                null,
                null);
    }
    /**
     * Same shape as the send request, but with action VERIFY and the trimmed OTP in the slot right
     * after the action.
     */
    private OtpRequest buildVerifyOtpRequest(String otp, String mobile, String type) {
        return new OtpRequest(new OtpRequestId(KycReverificationSDK.interactionId,
                type),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLatitude()),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLongitude()),
                mobile,
                "VERIFY",
                otp, null,
                null,
                null,
                null,
                KycReverificationSDK.Companion.getReverificationNumber(),
                null,
                null,
                null,
                KycReverificationSDK.lineOfBusiness,
                new MessageTemplateFillers(null,
                        null,
                        KycReverificationSDK.Companion.getReverificationNumber()),
                null,
                null);
    }


    /**
     * Assigned in setListener. Send, resend, verify, scan and token calls use it without a null
     * check, so it must be set before any of them run; only onRetryRequired and onMessage check it
     * for null.
     */
    private OtpListener listener;

    private String simType, journeyType;

    /**
     * Set by setType. Only the exact strings DECLARATION_POS and DECLARATION_CUSTOMER decide OTP
     * routing, the Aadhaar number and language returned, and the scan party code.
     */
    private String declarationType;

    private boolean newFlow;

    /**
     * RESEND variant, used by requestOtp once resendCount is above zero.
     */
    private OtpRequest buildResendOtpRequest(String mobile, String type) {

        return new OtpRequest(new OtpRequestId(KycReverificationSDK.interactionId, type),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLatitude()),
                String.valueOf(KycReverificationSDK.Companion.getLocation().getLongitude()),
                mobile,
                "RESEND",
                null,
                null,
                null,
                null,
                null,
                KycReverificationSDK.Companion.getReverificationNumber(),
                null,
                null,
                null,
                KycReverificationSDK.lineOfBusiness,
                new MessageTemplateFillers(null,
                        null,
                        KycReverificationSDK.Companion.getReverificationNumber()),
                null,
                null);
    }
    /**
     * Bound in bindViews from the inflated layout, so these are null until onFinishInflate has
     * run.
     */
    private TextView tncTextView, sendOtpButton, verifyButton, posLabel;
    private ProgressImageView posImage;
    private TapToScanView tapToScanView;
    private TextInputLayout mobileInputLayout;
    private TextView titleView;



    /**
     * Inflates the layout into this view; the child lookups happen later, in onFinishInflate.
     */
    public DeclarationOtpView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateLayout(context);
    }



    /**
     * Receives consent box changes registered through setOnCheckedChangeListener: each toggle with
     * this view's id, and the current mobileNumber whenever the box becomes checked.
     */
    public interface DeclarationOtpListener {

        void onMobileChanged(String number);

        void onDeclarationToggled(boolean checked, int id);
    }

    /**
     * Only the send button and the tap-to-scan view follow the flag. The verify button and OTP
     * field are disabled in both cases, and the POS image loses its click listener.
     */
    private void setControlsEnabled(boolean enabled) {
        sendOtpButton.setEnabled(enabled);
        verifyButton.setEnabled(false);
        otpInputLayout.getEditText().setEnabled(false);
        posImage.setOnClickListener(null);
        tapToScanView.setEnabled(enabled);
    }

    /**
     * Inflates with this view as root and attaches the result, so the layout's views become
     * children that bindViews can find.
     */
    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.reverification_declaration_otp, this);
    }

    /**
     * Looks up the child views by id and registers this view as the tap-to-scan callback with
     * resident consent set. The button ids used here are the ones onButtonClicked compares
     * against.
     */
    private void bindViews() {
        titleView = findViewById(R.id.Q2);
        posImage = findViewById(R.id.O2);
        consentCheckBox = findViewById(R.id.O1);
        tncTextView = findViewById(R.id.P2);
        mobileInputLayout = findViewById(R.id.J0);
        sendOtpButton = findViewById(R.id.d4);
        otpInputLayout = findViewById(R.id.L0);
        verifyButton = findViewById(R.id.k5);
        posLabel = findViewById(R.id.H4);
        statusTextView = findViewById(R.id.n4);
        tapToScanView = findViewById(R.id.w4);
        tapToScanView.setCallback(this);
        tapToScanView.setResidentConsent(true);
    }

    /**
     * Routes the send button (d4) to requestOtpWithPermission for POS, where SMS permission may be
     * needed, or straight to requestOtp for any other type. The verify button (k5) goes to
     * verifyOtp, and clicks on other views are ignored.
     */
    public void onButtonClicked(View target) {
        if (target.getId() == R.id.d4) {
            if ("DECLARATION_POS".equals(declarationType)) {
                requestOtpWithPermission();
            } else {
                requestOtp();
            }
        } else if (target.getId() == R.id.k5) {
            verifyOtp();
        }
    }

    public boolean isConsentChecked() {
        return consentCheckBox.isChecked();
    }

    public boolean isValidated() {
        return validated;
    }

    /**
     * Renders the template with each known placeholder replaced by "__", then unescapes Java
     * escapes and parses the result as HTML. The extended variant also masks %7$s and %8$s; the
     * other variant leaves them as written. Does nothing when Utils.hasText rejects the template.
     */
    public void showMaskedDeclaration() {
        if (!Utils.hasText(declarationText)) return;

        if (KycReverificationSDK.Companion.isExtendedDeclarationEnabled()) {
            String maskedDeclaration = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", "__")
                    .replace("%2$s", "__")
                    .replace("%3$s", "__")
                    .replace("%4$s", "__")
                    .replace("%5$s", "__")
                    .replace("%6$s", "__")
                   .replace("%8$s", "__")
                  .replace("%7$s", "__")
                    .replace("{reverification_number}", "__")
                    .replace("{name}", "__")
                    .replace("{referee_name}", "__")
                    .replace("{referee_number}", "__")
                    .replace("{calling_party_number}", "__")
                    .replace("{sim_count}", "__"));
            tncTextView.setText(Html.fromHtml(maskedDeclaration));
        } else {
            String maskedDeclaration = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", "__")
                    .replace("%2$s", "__")
                    .replace("%3$s", "__")
                    .replace("%4$s", "__")
                    .replace("%5$s", "__")
                    .replace("%6$s", "__")
                    .replace("{reverification_number}", "__")
                    .replace("{name}", "__")
                    .replace("{referee_name}", "__")
                    .replace("{referee_number}", "__")
                    .replace("{calling_party_number}", "__")
                    .replace("{sim_count}", "__"));
            tncTextView.setText(Html.fromHtml(maskedDeclaration));
        }
    }
    /**
     * Sends the OTP at once when auto-read is off or the API level is below 23 (M). Otherwise it
     * sends only if SMS permission is already held; without permission it requests it and sends
     * nothing in this call.
     */
    private void requestOtpWithPermission() {
        if (!KycReverificationSDK.Companion.isOtpAutoReadEnabled()) {
            requestOtp();
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requestOtp();
            return;
        }

        PermissionManager manager = PermissionManager.INSTANCE;
        if (manager.hasSmsPermission(listener.getFragment().getActivity())) {
            requestOtp();
        } else {
            manager.requestSmsPermission(listener.getFragment().getActivity());
        }
    }
    /**
     * Returns the OTP controls to their first-send state, but only after at least one send or
     * resend result has arrived (resendCount > 0); otherwise nothing changes. The pending
     * resetRunnable is also removed.
     */
    public void resetOtpFields() {
        if (resendCount > 0) {
            resendCount = 0;
            sendOtpButton.setEnabled(true);
            verifyButton.setEnabled(false);
            sendOtpButton.setText("Send OTP");
            otpInputLayout.getEditText().setText("");
            statusTextView.setText("");
            try {
                handler.removeCallbacks(resetRunnable);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }
    /**
     * Marks the declaration validated without an OTP and notifies the listener, but only when eKYC
     * is off and the tap-to-scan view is GONE. The timestamp it records fills %3$s in the
     * template.
     */
    public void startTapToScan() {
        if (ekycEnabled || tapToScanView.getVisibility() != GONE) return;

        validated = true;
        listener.startScan(declarationType);
        tapToScanView.setEnabled(false);
        validationTimestamp = Utils.getCurrentTimestamp();
        updateDeclarationText();
    }

    /**
     * resendCount picks the action: 0 sends a SEND request, any other value sends a RESEND
     * request.
     */
    private void requestOtp() {
        if (resendCount == 0) {
            sendOtp();
        } else {
            resendOtp();
        }

    }

    /**
     * Stores the referee, calling party and alternate values, then re-renders the declaration. In
     * the extended template, posAlt lands in %8$s and alternateCapturedNumber in %7$s. All of
     * these must be non-null while a template is set.
     */
    public void setDeclarationValues(String validationRefereeName, String validationRefereeNumber, String cliNumber, String customerAlt, String posAlt, String alternateCapturedNumber) {
        this.refereeName = validationRefereeName;
        this.refereeNumber = validationRefereeNumber;
        this.callingPartyNumber = cliNumber;
        this.customerValue = customerAlt;
        this.posValue = posAlt;
        this.alternateName = alternateCapturedNumber;

        updateDeclarationText();
    }
    /**
     * Fills the template by plain string replacement, then unescapes Java escapes, then parses the
     * result as HTML into the terms text. For example, with mobileNumber 9000000000 and no OTP
     * sent yet, "OTP sent to %1$s at %2$s" becomes "OTP sent to 9000000000 at __". The two
     * variants differ at %6$s: the extended one uses customerValue and also fills %7$s and %8$s,
     * while the other uses callingPartyNumber. {sim_count} is 1 in both.
     */
    private void updateDeclarationText() {
        if (!Utils.hasText(declarationText)) return;
        if (KycReverificationSDK.Companion.isExtendedDeclarationEnabled()) {
            String maskedDeclaration = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", mobileNumber)
                    .replace("%2$s", resendTimestamp)
                    .replace("%3$s", validationTimestamp)
                    .replace("%4$s", refereeName)
                    .replace("%5$s", refereeNumber)
                    .replace("%6$s", customerValue)
                    .replace("%8$s", posValue)
                   .replace("%7$s", alternateName)
                    .replace("{reverification_number}",  KycReverificationSDK.Companion.getReverificationNumber())
                    .replace("{name}", customerName)
                    .replace("{referee_name}", refereeName)
                    .replace("{referee_number}", refereeNumber)
                    .replace("{calling_party_number}", callingPartyNumber)
                    .replace("{sim_count}", "1"));
            tncTextView.setText(Html.fromHtml(maskedDeclaration));
        } else {
            String maskedDeclaration = StringEscapeUtils.unescapeJava(declarationText.replace("%1$s", mobileNumber)
                    .replace("%2$s", resendTimestamp)
                    .replace("%3$s", validationTimestamp)
                    .replace("%4$s", refereeName)
                    .replace("%5$s", refereeNumber)
                    .replace("%6$s", callingPartyNumber)
                    .replace("{reverification_number}",  KycReverificationSDK.Companion.getReverificationNumber())
                    .replace("{name}", customerName)
                    .replace("{referee_name}", refereeName)
                    .replace("{referee_number}", refereeNumber)
                    .replace("{calling_party_number}", callingPartyNumber)
                    .replace("{sim_count}", "1"));
            tncTextView.setText(Html.fromHtml(maskedDeclaration));
        }
    }
    /**
     * Runs when verification emits TRUE. It marks the party validated, starts the scan step and
     * freezes the send, verify and OTP controls. It then records the %3$s timestamp and removes
     * resetRunnable so the send button stays disabled.
     */
    void handleVerifySuccess() {
        listener.hideLoader();
        validated = true;
        listener.startScan(declarationType);
        statusTextView.setText("Validated successfully");
        statusTextView.setTextColor(Color.GREEN);

        verifyButton.setEnabled(false);
        sendOtpButton.setEnabled(false);
        otpInputLayout.getEditText().setEnabled(false);

        validationTimestamp = Utils.getCurrentTimestamp();
        handler.removeCallbacks(resetRunnable);
        updateDeclarationText();
    }

    /**
     * Per-party values. getAadharNumber and getSelectedLanguage pick one of them by
     * declarationType.
     */
    private String customerAadhaarNumber, posAadhaarNumber, customerSelectedLanguage, posSelectedLanguage;

    /**
     * Stops with a toast when isOtpValid rejects the input. POS verifies against the SDK's POS
     * mobile number and the customer against the typed number. Only Boolean.TRUE counts as
     * success; false or null just hides the loader and leaves the controls ready for another try.
     */
    private void verifyOtp() {
        if (!isOtpValid()) return;

        lastAction = "VERIFY_OTP";
        listener.showLoader("Verifying OTP...");
        if ("DECLARATION_POS".equals(declarationType)) {
            listener.getViewModel().otpCommons(buildVerifyOtpRequest(otpInputLayout.getEditText().getText().toString().trim(), KycReverificationSDK.Companion.getPosMobileNumber(), OTP_TYPE.POS.name())).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean success) {
                    if (Boolean.TRUE.equals(success)) {
                        handleVerifySuccess();
                    } else {
                        listener.hideLoader();
                    }
                }
            });
        } else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            listener.getViewModel().otpCommons(buildVerifyOtpRequest(otpInputLayout.getEditText().getText().toString().trim(), mobileInputLayout.getEditText().getText().toString().trim(), OTP_TYPE.CUSTOMER.name())).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean success) {
                    if (Boolean.TRUE.equals(success)) {
                        handleVerifySuccess();
                    } else {
                        listener.hideLoader();
                    }
                }
            });
        }
    }
    /**
     * Forwards the metadata to the host as an error; it is dropped when no listener is set.
     */
    @Override
    public void onRetryRequired(String metadata) {
        if (listener != null) {
            listener.onError(metadata);
    }
    }


    public String getSimType() {
        return simType;
    }

    /**
     * Part of the tap-to-scan callback and checked in onAuthSuccess; it returns simSwap.
     */
    @Override
    public boolean isBiometricSkipped() {
        return simSwap;
    }

    /**
     * name() is sent as the type in OtpRequestId. Only CUSTOMER and POS are used in this view.
     */
    enum OTP_TYPE {
        ALTERNATE_NUMBER, CUSTOMER, POS, REFEREE;
    }
    /**
     * Forwards scan metadata to the host's onSuccess; it is dropped when no listener is set.
     */
    @Override
    public void onMessage(String metadata) {

        if (listener != null) {
        listener.onSuccess(metadata);
    }
    }

    /**
     * Returns the number for the party this declaration belongs to. An unknown type gives an empty
     * string, and a number that was never set gives null.
     */
    @Override
    public String getAadharNumber() {
        if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            return customerAadhaarNumber;
        } else if ("DECLARATION_POS".equals(declarationType)) {
            return posAadhaarNumber;
        } else {
            return "";
        }
    }

    public CheckBox getCheckBox() {
       return consentCheckBox;
    }

    public boolean getJK10() {
       return jk10Enabled;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public ProgressImageView getPosImage() {
        return posImage;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Same selection as getAadharNumber: the customer or POS language, or an empty string for any
     * other type.
     */
    @Override
    public String getSelectedLanguage() {
        if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            return customerSelectedLanguage;
        } else if ("DECLARATION_POS".equals(declarationType)) {
            return posSelectedLanguage;
        } else {
            return "";
        }
    }

    public String getTncText() {
       return tncTextView.getText().toString();
    }

    /**
     * The customer type gets the customer token; any other type, including an unset one, gets the
     * POS token.
     */
    @Override
    public String getUidToken() {
       if ("DECLARATION_CUSTOMER".equals(declarationType)) {
           return listener.getCustomerUidToken();
    } else {
           return listener.getPosUidToken();
    }
    }

    /**
     * Binds the children once the layout is inflated, then registers the scan result listener.
     * Setters that touch child views work only after this has run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        tapToScanView.setOnScanFinished(new TapToScanView.TapToScanListener() {
            @Override
            public void onEkycSuccess(EkycResponseData responseData) {

            }

            // Same steps as startTapToScan but without its guards, plus a toast when
            // isBiometricSkipped (simSwap) is true.
            @Override
            public void onAuthSuccess() {
                validated = true;
                listener.startScan(declarationType);
                tapToScanView.setEnabled(false);
                validationTimestamp = Utils.getCurrentTimestamp();
                updateDeclarationText();

                if (isBiometricSkipped()) {
                    Utils.showToast("Biometric data matched successfully");
                }
            }

            // A cancelled scan is reported to the host as a failure.
            @Override
            public void onCancel() {

                listener.onScanFailed();
            }
        });
    }

    public void setCustomerAadhaarNumber(String customerAadhaarNumber) {
        this.customerAadhaarNumber = customerAadhaarNumber;
    }

    public void setCustomerSelectedLanguage(String customerSelectedLanguage) {
        this.customerSelectedLanguage = customerSelectedLanguage;
    }

    /**
     * Stores the raw template and shows it as-is with link clicks enabled. updateDeclarationText
     * then replaces it with the filled HTML when Utils.hasText accepts it. A null declaration
     * leaves the previous template and text untouched.
     */
    public void setDeclaration(String declaration) {
        if (declaration == null) return;

        declarationText = declaration;

        tncTextView.setFocusable(true);
        tncTextView.setClickable(true);
        tncTextView.setLongClickable(true);
        tncTextView.setMovementMethod(LinkMovementMethod.getInstance());
        tncTextView.setText(declaration);

        updateDeclarationText();
    }

    /**
     * Hides every OTP control plus the POS image and label whatever the flag says, then shows
     * tap-to-scan only when isEkyc is true. With false, both paths are hidden, which is also the
     * state startTapToScan requires.
     */
    public void setEkyc(boolean isEkyc) {
        tapToScanView.setVisibility(DeclarationOtpView.VISIBLE);
        mobileInputLayout.setVisibility(DeclarationOtpView.GONE);
        sendOtpButton.setVisibility(DeclarationOtpView.GONE);
        verifyButton.setVisibility(DeclarationOtpView.GONE);
        otpInputLayout.setVisibility(DeclarationOtpView.GONE);
        posImage.setVisibility(DeclarationOtpView.GONE);
        posLabel.setVisibility(DeclarationOtpView.GONE);
        statusTextView.setVisibility(DeclarationOtpView.GONE);

        ekycEnabled = isEkyc;
        tapToScanView.setVisibility(ekycEnabled ? VISIBLE : GONE);
    }

    public void setJK10(boolean enabled) {
        this.jk10Enabled = enabled;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    /**
     * Stores the host and wires both buttons through DebouncedOnClickListener to onButtonClicked.
     * Call it after inflation and before the user can click.
     */
    public void setListener(OtpListener otpListener) {
        listener = otpListener;
        sendOtpButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onButtonClicked(v);
            }
        });
        verifyButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onButtonClicked(v);
            }
        });
    }
    /**
     * Writes the number into the input and into mobileNumber (%1$s), then re-renders. Later edits
     * to the input change what is sent for a customer, but not the declaration text.
     */
    public void setMobileNumber(String number) {
        mobileInputLayout.getEditText().setText(number);
        mobileNumber = number;
        updateDeclarationText();
    }

    /**
     * Does not re-render; the name appears the next time updateDeclarationText runs.
     */
    public void setName(String name) {
        this.customerName = name;
    }
    public void setNewFlow(boolean newFlow) {
        this.newFlow = newFlow;
    }
    /**
     * Every toggle zeroes resendCount, so the next send is a fresh SEND. Checking the box reports
     * the current mobileNumber. Unchecking clears and disables the OTP controls and drops
     * validated, so the party must validate again.
     */
    public void setOnCheckedChangeListener(final DeclarationOtpListener dOtpListener) {
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
                DeclarationOtpView.this.resendCount = 0;
                dOtpListener.onDeclarationToggled(isChecked, getId());
                if (isChecked) {
                    dOtpListener.onMobileChanged(mobileNumber);
                }
                if (!isChecked) {
                    resetOtpState();
                    validated = false;
                }
            }
        });
    }

    /**
     * Only fills the field; verification still waits for the verify click.
     */
    public void setOtp(String otp) {
        otpInputLayout.getEditText().setText(otp);
    }
    /**
     * Checks digits first, then length. For example, "12a456" fails the digit check, "12345" fails
     * the length check and "123456" passes; an empty field fails the digit check.
     */
    private boolean isOtpValid() {
        String otp = otpInputLayout.getEditText().getText().toString().trim();

        if (!otp.matches("\\d+")) {
            Utils.showToast("Please enter a valid OTP");
            return false;
        }

        if (otp.length() != 6) {
            Utils.showToast("Please enter a OTP of valid length");
            return false;
        }

        return true;
    }

    public void setPosAadhaarNumber(String posAadhaarNumber) {
        this.posAadhaarNumber = posAadhaarNumber;
    }

    public void setPosSelectedLanguage(String posSelectedLanguage) {
        this.posSelectedLanguage = posSelectedLanguage;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    private String productType;
    public void setSimSwap(boolean isSimSwap) {
        simSwap = isSimSwap;
    }
    /**
     * POS resends to the SDK's POS mobile number and the customer to the typed number. The response
     * handling is the same as in sendOtp.
     */
    private void resendOtp() {
        lastAction = "RESEND_OTP";
        listener.showLoader("Re-sending OTP...");
        if ("DECLARATION_POS".equals(declarationType)) {
            listener.getViewModel().otpCommons(buildResendOtpRequest(KycReverificationSDK.Companion.getPosMobileNumber(), OTP_TYPE.POS.name())).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean o) {
                    listener.hideLoader();
                    // declarationType is read when the result arrives. For POS, the OTP field
                    // stays disabled when simSwap or OTP auto-read is on.
                    if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                        otpInputLayout.getEditText().setEnabled(true);
                    } else {
                        if (simSwap || KycReverificationSDK.Companion.isOtpAutoReadEnabled()) {
                            otpInputLayout.getEditText().setEnabled(false);
                        } else {
                            otpInputLayout.getEditText().setEnabled(true);
                        }
                    }
                    verifyButton.setEnabled(true);
                    sendOtpButton.setEnabled(false);
                    resendCount += 1;
                    sendOtpButton.setText("Resend OTP");
                    resendTimestamp = Utils.getCurrentTimestamp();
                    updateDeclarationText();
                    try {
                        handler.postDelayed(resetRunnable, 30000);
                    } catch (Exception ignored) {

                    }
                }
            });
        } else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            listener.getViewModel().otpCommons(buildResendOtpRequest(mobileInputLayout.getEditText().getText().toString().trim(), OTP_TYPE.CUSTOMER.name())).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean o) {
                    listener.hideLoader();
                    if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                        otpInputLayout.getEditText().setEnabled(true);
                    } else {
                        if (simSwap || KycReverificationSDK.Companion.isOtpAutoReadEnabled()) {
                            otpInputLayout.getEditText().setEnabled(false);
                        } else {
                            otpInputLayout.getEditText().setEnabled(true);
                        }
                    }
                    verifyButton.setEnabled(true);
                    sendOtpButton.setEnabled(false);
                    resendCount += 1;
                    sendOtpButton.setText("Resend OTP");
                    resendTimestamp = Utils.getCurrentTimestamp();
                    updateDeclarationText();
                    try {
                        handler.postDelayed(resetRunnable, 30000);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
    /**
     * First-send path chosen by requestOtp when resendCount is 0. POS sends to the SDK's POS
     * mobile number, the customer to the trimmed typed number, and any other type sends no
     * request.
     */
    private void sendOtp() {
        lastAction = "SEND_OTP";
        listener.showLoader("Sending OTP...");
        if ("DECLARATION_POS".equals(declarationType)) {
            listener.getViewModel().otpCommons(buildSendOtpRequest(
                    KycReverificationSDK.Companion.getPosMobileNumber(),
                    OTP_TYPE.POS.name())).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean o) {
                    // The emitted Boolean is not inspected. Every emission hides the loader,
                    // enables verify, disables send, increments resendCount, stamps %2$s and
                    // schedules resetRunnable to re-enable send after 30000 ms (30 seconds).
                    listener.hideLoader();
                    if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                        otpInputLayout.getEditText().setEnabled(true);
                    } else {
                        if (simSwap || KycReverificationSDK.Companion.isOtpAutoReadEnabled()) {
                            otpInputLayout.getEditText().setEnabled(false);
                        } else {
                            otpInputLayout.getEditText().setEnabled(true);
                        }
                    }
                    verifyButton.setEnabled(true);
                    sendOtpButton.setEnabled(false);
                    resendCount += 1;
                    sendOtpButton.setText("Resend OTP");
                    resendTimestamp = Utils.getCurrentTimestamp();
                    updateDeclarationText();
                    try {
                        handler.postDelayed(resetRunnable, 30000);
                    } catch (Exception ignored) {
                    }
                }
            });
        } else if ("DECLARATION_CUSTOMER".equals(declarationType)) {
            listener.getViewModel().otpCommons(buildSendOtpRequest(mobileInputLayout.getEditText().getText().toString().trim(), OTP_TYPE.CUSTOMER.name())).observe(listener.getFragment().getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean o) {
                    listener.hideLoader();
                    if ("DECLARATION_CUSTOMER".equals(declarationType)) {
                        otpInputLayout.getEditText().setEnabled(true);
                    } else {
                        if (simSwap || KycReverificationSDK.Companion.isOtpAutoReadEnabled()) {
                            otpInputLayout.getEditText().setEnabled(false);
                        } else {
                            otpInputLayout.getEditText().setEnabled(true);
                        }
                    }

                    verifyButton.setEnabled(true);
                    sendOtpButton.setEnabled(false);
                    resendCount += 1;
                    sendOtpButton.setText("Resend OTP");
                    resendTimestamp = Utils.getCurrentTimestamp();
                    updateDeclarationText();
                    try {
                        handler.postDelayed(resetRunnable, 30000);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }
    public void setTitle(String title) {
        titleView.setText(title);
    }
    /**
     * type must be non-null because type.equals is called on it. Any value other than
     * DECLARATION_POS gets the customer layout, but OTP routing elsewhere still needs the exact
     * string DECLARATION_CUSTOMER.
     */
    public void setType(String type) {
        declarationType = type;
        if (type.equals("DECLARATION_POS")) {
            posImage.setVisibility(VISIBLE);
            posLabel.setVisibility(VISIBLE);

            mobileInputLayout.getEditText().setHint("POS MOBILE NUMBER");
        } else {
            posImage.setVisibility(GONE);
            posLabel.setVisibility(GONE);
            mobileInputLayout.getEditText().setHint("CUSTOMER MOBILE NUMBER");
        }
    }

    public void setsimType(String simType) {
        this.simType = simType;
    }
    public void disableControls() {
        setControlsEnabled(false);
    }

    /**
     * Maps declarationType to the scan party code: customer to cust, POS to pos, anything else to
     * null. The interaction id comes from the listener and the circle name from the SDK.
     */
    public void startEkycScan(String aadhaar) {
        String partyType = "DECLARATION_CUSTOMER".equals(declarationType) ? "cust" : ("DECLARATION_POS".equals(declarationType) ? "pos" : null);
        tapToScanView.setScanParameters(partyType, aadhaar, "T", listener.getInteractionId(), "", false, KycReverificationSDK.Companion.getPosCircleName());
    }
    /**
     * Host-side hooks: loader control, the fragment and view model used to observe OTP results,
     * scan start and failure, forwarding of results and per-party UID tokens.
     */
    public interface OtpListener {
        void onError(String errorMessage);

        void onScanFailed();

        void onSuccess(String data);

        void showLoader(String msg);

        BaseFragment getFragment();

        ReverificationViewModel getViewModel();

        void startScan(String declarationName);

        String getInteractionId();

        void hideLoader();

        String getPosUidToken();

        String getCustomerUidToken();
    }
    /**
     * Enables send and tap-to-scan; verify and the OTP input stay disabled until a send result
     * arrives.
     */
    public void enableControls() {
        setControlsEnabled(true);
    }
}
