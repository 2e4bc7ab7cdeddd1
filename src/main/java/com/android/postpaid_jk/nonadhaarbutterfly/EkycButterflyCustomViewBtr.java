/*
 * Provides a LinearLayout panel that collects a UID and consent, runs fingerprint or face capture
 * through an eKYC library, and shows the outcome. After inflation, onFinishInflate reads the
 * repush flag, binds the views and wires the tap handlers. The host then supplies customer data
 * through setCustomerData, setPostpaidUid or setAadhaarData, and calls initialize with a listener
 * and a journey type. Each tap must pass validateInput, which builds the shared inputData. A face
 * tap starts capture directly; a finger tap calls startRegistrationCheck on the bottom sheet, and
 * finger capture starts from onSuccess once an auth token arrives. Results come back through
 * onEkycResult or onAuthResult, which lock the inputs, fill the result fields, set ekycCompleted
 * and notify the listener, or show an error dialog.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalmevex.agilelab.ekyc.EKycResult;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.Attributes;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.EkycUtils;
import com.zalmevex.agilelab.faceAuth.FaceCapture;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.ClickToSelectEditTextBtr;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

public class EkycButterflyCustomViewBtr extends LinearLayout implements EKycResult, BioMetricJKDeviceRegistrationBottomSheet.BottomSheetCallback {
    private EditText uidInput;
    private TextInputLayout uidInputLayout;
    private TextInputLayout uidTokenLayout;
    private EditText uidTokenInput;
    private TextView tncTextView;
    private ImageView fingerImage;
    private ImageView faceImage;
    /**
     * Assigned here but never read in this class.
     */
    private boolean readyFlag = true;
    private Context context;
    /**
     * Rebuilt by each successful validateInput and later read by startFaceAuth and onSuccess, so
     * capture always uses the values from the most recent validated tap.
     */
    private EKycInputData inputData;
    private CheckBox consentCheckBox;
    private boolean aadhaarJourneyFlag = false;
    /**
     * Read from TransactionBean in onFinishInflate; when true, the UID field is hidden and getUid
     * returns fixedUid instead of typed text.
     */
    private boolean repushCase;
    private String userIdentifierType;
    private LinearLayout faceAuthLayout;
    private TextView fingerLabel;
    private TextView faceLabel;
    private String fixedUid;
    /**
     * Set only by setPostpaidUid; it makes getUid return providedUid and lets validateInput skip
     * the UID length check.
     */
    private boolean useProvidedUid;
    private String customerRef;
    /**
     * When false, ticking consent alone completes the step (see the consent listener), and
     * setAuthEnabled hides the biometric controls.
     */
    private boolean authEnabled = true;
    /**
     * While true, validateInput rejects every tap with a toast, so no capture can start.
     */
    private boolean customerPending;
    private TapToScanListener tapListener;
    private String customerName;
    private TextInputLayout authCodeLayout;
    private EditText authCodeInput;
    private TextInputLayout kycPerformedAtLayout;
    private EditText kycPerformedAtInput;
    private String providedUid;
    private String referenceId;
    private String requesterNumber;
    private TextView faceAuthLabel;
    /**
     * Becomes true after a successful eKYC or auth result, or after consent is ticked with auth
     * disabled; nothing in this class resets it to false.
     */
    private boolean ekycCompleted;
    private TextView titleView;
    /**
     * Journey 0 is the only value that reads or writes customer data in TransactionBean, both in
     * initialize and in the result and language handlers.
     */
    private int journeyType;
    private BioMetricJKDeviceRegistrationBottomSheet bottomSheet;
    private ClickToSelectEditTextBtr languageSelector;
    private TextInputLayout languageLayout;
    private String language;
    private AppCompatTextView customerScanPrompt;

    public EkycButterflyCustomViewBtr(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    private void updateBiometricVisibility() {
        // The thumb-capture check below runs after this one, so it decides the final visibility of
        // faceAuthLabel. With thumb capture disabled the label is hidden even when face auth is
        // enabled; otherwise it is shown even when the face block is hidden.
        if(MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null && MyApplication.getInstance().getPosPaidRequest().isFaceAuthBiometricEnabled())
        {
            faceAuthLabel.setVisibility(View.VISIBLE);
            faceAuthLayout.setVisibility(View.VISIBLE);
        }else{
            faceAuthLabel.setVisibility(View.GONE);
            faceAuthLayout.setVisibility(View.GONE);
        }
        if(MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null && MyApplication.getInstance().getPosPaidRequest().isThumbCaptureDisablePostpaid()){
            fingerImage.setVisibility(View.GONE);
            fingerLabel.setVisibility(View.GONE);
            faceAuthLabel.setVisibility(GONE);
            // With the finger controls gone, the face block is centred on its own.
            faceAuthLayout.setGravity(Gravity.CENTER);
        }else{
            fingerImage.setVisibility(View.VISIBLE);
            fingerLabel.setVisibility(View.VISIBLE);
            faceAuthLabel.setVisibility(VISIBLE);
            faceAuthLayout.setGravity(Gravity.NO_GRAVITY);
        }
    }

    /**
     * Returns 60% of the screen width, truncated; for example, 1080 px gives 648. The cast
     * requires the view's context to be an Activity.
     */
    private int getInputWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (int) (metrics.widthPixels * 0.6);
    }

    private String getUid() {
        // Priority order: providedUid when set by setPostpaidUid, then fixedUid for repush,
        // otherwise whatever the user typed.
        if (!useProvidedUid) {
            if (repushCase) return fixedUid;
            return uidInput.getText().toString();
        } else {
            return providedUid;
        }
    }

    private String getUserIdentifierType() {
        // In the Aadhaar journey the type is derived rather than stored. Repush gives "T"; a
        // 12-character input gives "A"; any other length, such as a 16-character one, gives "V".
        // Outside that journey the value passed to setCustomerData is returned.
        if (aadhaarJourneyFlag) {
            if (repushCase) return "T";
            return uidInput.getText().toString().length() == 12 ? "A" : "V";
        }
        return userIdentifierType;
    }

    private void closeBottomSheet() {
        // Despite the method's name, this starts the bottom sheet's registration check. The
        // outcome then comes back through onSuccess or onRetry.
        if (bottomSheet != null) bottomSheet.startRegistrationCheck();
    }

    private String formatTimestamp(Long timestamp) {
        // Formats epoch milliseconds as day, short month, year and 12-hour time with an AM/PM
        // marker. A null timestamp fails on unboxing and is caught, returning a single space.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, hh:mm a");
            Date date = new Date(timestamp);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return " ";
        }
    }

    private void inflateLayout(Context context) {
        // The context is saved before inflation because bindViews, getInputWidth and the toasts
        // all depend on it.
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.postpaid_ekyc, this);
    }

    private void bindViews() {
        fingerImage = findViewById(R.id.F7);
        faceAuthLayout = findViewById(R.id.H7);
        faceImage = findViewById(R.id.G7);
        fingerLabel = findViewById(R.id.J7);
        faceLabel = findViewById(R.id.I7);

        faceAuthLabel = findViewById(R.id.Qa);
        authCodeLayout = (TextInputLayout) findViewById(R.id.c6);
        authCodeInput = (EditText) findViewById(R.id.b6);
        kycPerformedAtLayout = (TextInputLayout) findViewById(R.id.F1);
        kycPerformedAtInput = (EditText) findViewById(R.id.E1);
        uidTokenLayout = (TextInputLayout) findViewById(R.id.qb);
        uidTokenInput = (EditText) findViewById(R.id.pb);
        titleView = findViewById(R.id.a9);
        consentCheckBox = findViewById(R.id.y4);
        tncTextView = findViewById(R.id.G1);
        uidInputLayout = (TextInputLayout) findViewById(R.id.e);
        uidInput = (EditText) findViewById(R.id.d);
        languageLayout = (TextInputLayout) findViewById(R.id.c7);
        languageSelector = findViewById(R.id.d7);
        languageLayout.setHint("Select Language");
        // Both inputs get the same fixed width of 60% of the screen.
        uidInput.setWidth(getInputWidth());
        languageSelector.setWidth(getInputWidth());
        customerScanPrompt = findViewById(R.id.z1);
        customerScanPrompt.setVisibility(View.GONE);
        // Relies on repushCase already being set, which is why onFinishInflate assigns it before
        // calling bindViews.
        if (repushCase) uidInputLayout.setVisibility(View.GONE);
        bottomSheet = new BioMetricJKDeviceRegistrationBottomSheet(context);
        bottomSheet.setCallback(this);
        // The sheet cannot be dismissed by the user, so it closes only through its own flow, which
        // reports back to this view as the callback.
        bottomSheet.setCancelable(false);
        // Must run last, because it touches views that are bound above.
        updateBiometricVisibility();
    }

    private boolean validateInput() {
        // The checks run in a fixed order (consent, then UID length, then pending customer), and
        // only the first failing one shows a toast.
        if (!consentCheckBox.isChecked()) {
            Toast.makeText(context, context.getString(R.string.y0), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The length check applies only to typed UIDs; repush and provided-UID cases skip it.
        if (!repushCase && !useProvidedUid && !isValidUidLength(uidInput.getText().toString())) {
            Toast.makeText(context, context.getString(R.string.Q), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (customerPending) {
            Toast.makeText(context, "Please complete customer authentication.", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The "Y" flag and the "english" language are passed as fixed values here, independent of
        // the language chosen in the selector.
        inputData = new EKycInputData(fixedUid, getUid(), customerName, customerRef, getUserIdentifierType(), "Y", "english", referenceId, requesterNumber, "", "");
        return true;
    }

    /**
     * Only the length is checked: 12 or 16 characters returns true, and any other length, such as
     * 13, returns false.
     */
    public static boolean isValidUidLength(String uid) {
        return uid.length() == 12 || uid.length() == 16;
    }

    private void startFingerAuth(EKycInputData data, String authToken) {
        // The fifth argument to startCaptureInternal is true only for an Aadhaar-journey repush;
        // every other combination passes false.
        if (aadhaarJourneyFlag && repushCase) {
            FingerCapture.Companion.getInstance().startCaptureInternal(context, aadhaarJourneyFlag, this, data, true, authToken);
        } else {
            FingerCapture.Companion.getInstance().startCaptureInternal(context, aadhaarJourneyFlag, this, data, false, authToken);
        }
    }

    public void startFaceAuth() {
        // The cast requires the view to live inside an AppCompatActivity. It uses the inputData
        // built by the validateInput call made just before.
        FaceCapture.Companion.getInstance().launch((AppCompatActivity) context, aadhaarJourneyFlag, repushCase, this, inputData);
    }

    /**
     * Receives an auth token and starts finger capture with the inputData from the last validated
     * finger tap.
     */
    @Override
    public void onSuccess(String authToken) {
        startFingerAuth(inputData, authToken);
    }

    @Override
    public void onRetry() {
        // Reports the retry to the host as a cancellation.
        tapListener.onCancelled();
    }

    public String getDeclarationText() {
        return tncTextView.getText().toString();
    }

    public String getLanguage() {
        return language;
    }

    public String getUidToken() {
        return uidTokenInput.getText().toString();
    }

    @Override
    public void onEkycResult(EkycResponseData result, int errorCode, String message) {
        try {
            // Success requires both a non-null result and errorCode 0; anything else takes the
            // error branch.
            if (result != null && errorCode == 0) {
                // The scan prompt is hidden only when a listener is attached.
                if (tapListener != null) {
                    tapListener.onEkycSuccess(result);
                    customerScanPrompt.setVisibility(View.GONE);
                }
                ekycCompleted = true;
                if (journeyType == 0) {
                    // The result and the unmasked UID are cached before the masking below, so
                    // TransactionBean keeps the full number that initialize later restores.
                    TransactionBean.getInstance().setCustomerEkycCustomerData(result);
                    TransactionBean.getInstance().setCustomerAadhaarNumber(uidInput.getText().toString());
                }
                consentCheckBox.setChecked(true);
                consentCheckBox.setEnabled(false);
                uidInput.setEnabled(false);
                fingerImage.setEnabled(false);
                faceImage.setEnabled(false);
                // Replaces the visible UID with a masked copy; the field was disabled above, so
                // the user cannot edit it back.
                uidInput.setText(EkycUtils.maskText(uidInput.getText().toString(), 2, 2, "X"));
                if ((result.getResult() != null) && (result.getResult().getAttributes() != null) && (result.getResult().getAttributes().size() > 0)) {
                    for (int i = 0; i < result.getResult().getAttributes().size(); i++) {
                        // Only the AUTH CODE and UID TOKEN attributes are shown here; unlike
                        // onAuthResult, any other attribute is ignored.
                        if (result.getResult().getAttributes().get(i).getName().equalsIgnoreCase("AUTH CODE")) {
                            authCodeLayout.setVisibility(View.VISIBLE);
                            authCodeInput.setText(result.getResult().getAttributes().get(i).getValue());
                        } else if (result.getResult().getAttributes().get(i).getName().equalsIgnoreCase("UID TOKEN")) {
                            uidTokenInput.setText(result.getResult().getAttributes().get(i).getValue());
                        }
                    }
                }
                String kycPerformedAt = formatTimestamp(result.getResult().getKycPerformedAt());
                kycPerformedAtInput.setText(kycPerformedAt);
            } else {
                // An EKYC-22 status, with the feature enabled, is passed to the host's onFailure
                // instead of being shown in a dialog here.
                if (MyApplication.getInstance().isEkyc22ErrorEnabled() && result != null && result.getStatus() != null && result.getStatus().getCode().equalsIgnoreCase("EKYC-22")) {
                    tapListener.onFailure(result.getStatus().getMessage());
                } else {
                    if (result == null && StringUtils.isNotBlank(message)) {
                        CommonUtilities.showMessageDialog(context, message, null);
                    } else {
                        // Java escape sequences in the local-language message are decoded. An
                        // empty result becomes "", so the dialog reads "(code) message" followed
                        // by an empty second line.
                        String localizedMessage = StringEscapeUtils.unescapeJava(result.getStatus().getMessageLocal());
                        if (!StringUtils.isNotEmpty(localizedMessage)) {
                            localizedMessage = "";
                        }
                        String errorMessage = "(" + result.getStatus().getCode() + ") " + result.getStatus().getMessage() + "\n" + localizedMessage;
                        CommonUtilities.showMessageDialog(context, errorMessage, null);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Appends one labelled field for an extra attribute to the container. The attribute name
     * becomes the hint, and its editable and visible flags drive the field's enabled state and
     * visibility. Each call adds a new field, so handling the same result twice adds the fields
     * twice.
     */
    public void addAttributeField(Attributes attres) {
        // Find the LinearLayout where the EditText should be added
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.I0);
        // Create a new EditText
        EditText editText = new EditText(getContext());
        // Create a new TextInputLayout to wrap the EditText
        TextInputLayout autofillText = new TextInputLayout(getContext());
        // Set layout parameters for the EditText
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        editText.setLayoutParams(params);
        // Set the text and hint for the EditText
        editText.setText(attres.getValue());
        editText.setTextSize(16);
        editText.setEnabled(attres.getEditable());
        if (attres.getVisible()) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        editText.setTextColor(getResources().getColor(R.color.h));
        editText.setHint(attres.getName());
        // Add the EditText to the TextInputLayout
        autofillText.addView(editText, params);
        // Add the TextInputLayout to the LinearLayout
        linearLayout.addView(autofillText);
    }


    @Override
    public void onAuthResult(AuthResponseData result, int errorCode, String message) {
        try {
            if (result != null && errorCode == 0) {
                if (tapListener != null) {
                    tapListener.onAuthSuccess(result);
                }
                consentCheckBox.setChecked(true);
                consentCheckBox.setEnabled(false);
                uidInput.setEnabled(false);
                fingerImage.setEnabled(false);
                faceImage.setEnabled(false);
                if ((result.getResult().getAttributes() != null) && (result.getResult().getAttributes().size() > 0)) {
                    for (int i = 0; i < result.getResult().getAttributes().size(); i++) {
                        if (result.getResult().getAttributes().get(i).getName().equalsIgnoreCase("AUTH CODE")) {
                            authCodeLayout.setVisibility(View.VISIBLE);
                            authCodeInput.setText(result.getResult().getAttributes().get(i).getValue());
                        } else if (result.getResult().getAttributes().get(i).getName().equalsIgnoreCase("UID TOKEN")) {
                            uidTokenInput.setText(result.getResult().getAttributes().get(i).getValue());
                        } else {
                            addAttributeField(result.getResult().getAttributes().get(i));
                        }
                    }
                }
                String kycPerformedAt = formatTimestamp(result.getResult().getAuthPerformedAt());
                kycPerformedAtInput.setText(kycPerformedAt);
                // Set only after the attribute fields and the timestamp are filled, so an
                // exception earlier in this block leaves the step incomplete.
                ekycCompleted = true;
            } else {
                // The error branch reads the status from result, so a null result throws here and
                // the catch below silently drops it without showing a dialog.
                String localizedMessage = StringEscapeUtils.unescapeJava(result.getStatus().getMessageLocal());
                if (!StringUtils.isNotEmpty(localizedMessage)) {
                    localizedMessage = "";
                }
                String errorMessage = "(" + result.getStatus().getCode() + ") " + result.getStatus().getMessage() + "\n" + localizedMessage;
                CommonUtilities.showMessageDialog(context, errorMessage, null);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Only stores values; nothing is shown or validated until a tap calls validateInput, which
     * reads them through getUid and getUserIdentifierType.
     */
    public void setCustomerData(String name, String customerRef, String identifierType, String
            fixedUid, String referenceId, boolean aadhaarJourneyFlag, String providedUid) {
        this.customerName = name;
        this.customerRef = customerRef;
        this.userIdentifierType = identifierType;
        this.fixedUid = fixedUid;
        this.aadhaarJourneyFlag = aadhaarJourneyFlag;
        this.referenceId = referenceId;
        this.providedUid = providedUid;
    }

    @Override
    public void onError(String error) {
        // A blank error falls back to a generic string resource.
        if (CommonUtils.isNotBlank(error)) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, getContext().getString(R.string.b0), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must come before bindViews, which hides the UID field when repushCase is true.
        repushCase = TransactionBean.getInstance().isRepushCase();
        bindViews();
        Glide.with(this).load(R.drawable.m).apply(RequestOptions.noTransformation()).into(fingerImage);
        // A finger tap does not capture directly; after validation it starts the bottom sheet's
        // registration check, and capture begins in onSuccess.
        fingerImage.setOnClickListener(v -> {
            if (validateInput()) {
                closeBottomSheet();
            }
        });
        Glide.with(this).load(R.drawable.e).apply(RequestOptions.noTransformation()).into(faceImage);
        faceImage.setOnClickListener(v -> {
            if (validateInput()) {
                startFaceAuth();
            }
        });
        languageSelector.setOnItemSelectedListener(new ClickToSelectEditTextBtr.OnItemSelectedListener<ClickToSelectStringItemBtr>() {
            @Override
            public void onItemSelected(ClickToSelectStringItemBtr item, int position, boolean isSelected) {
                setLanguage(item.getLabel());
                // Only journey 0 persists the chosen language to TransactionBean.
                if (journeyType == 0)
                    TransactionBean.getInstance().setCustomerlanguageSelected(item.getLabel());
            }
        });
        consentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Without biometric authentication, consent alone completes the step
                    if (!authEnabled) {
                        ekycCompleted = true;
                        consentCheckBox.setEnabled(false);
                        uidInput.setEnabled(false);
                        fingerImage.setEnabled(false);
                        faceImage.setEnabled(false);
                        if (tapListener != null)
                            tapListener.onAuthSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * The last argument becomes providedUid, which getUid returns because useProvidedUid is set.
     * The six-digit value is stored as fixedUid and passed first to EKycInputData, and the
     * identifier type is fixed to "T" since the Aadhaar flag is false.
     */
    public void setPostpaidUid(String name, String uidFirstSixDigits, String referenceId, String
            fixedUid) {
        useProvidedUid = true;
        uidInputLayout.setVisibility(View.GONE);
        setCustomerData(name, "postpaid", "T", uidFirstSixDigits, referenceId, false, fixedUid);
    }

    public void setAadhaarNumberData(String aadhaarNumber) {
        // Fills the UID and locks it against editing; validation still applies the length check to
        // this text.
        uidInputLayout.getEditText().setEnabled(false);
        uidInputLayout.getEditText().setText(aadhaarNumber);
    }

    public void setAuthEnabled(boolean b) {
        authEnabled = b;
        // Controls are only hidden when auth is disabled; passing true later does not show them
        // again.
        if (!authEnabled) {
            fingerImage.setVisibility(GONE);
            uidInputLayout.setVisibility(GONE);
            faceImage.setVisibility(GONE);
            kycPerformedAtLayout.setVisibility(GONE);
            uidTokenLayout.setVisibility(GONE);
            fingerLabel.setVisibility(GONE);
            faceLabel.setVisibility(GONE);
            faceAuthLabel.setVisibility(GONE);
        }
    }

    public void setCustomerNameForScan(String customerName) {
        // The name is trimmed and masked before display; a null or empty name hides the prompt.
        if ((customerName != null) && (!customerName.isEmpty())) {
            customerScanPrompt.setVisibility(View.VISIBLE);
            customerScanPrompt.setText("Please scan Biometric of " + CommonUtilities.maskName(customerName.trim()));
        } else {
            customerScanPrompt.setVisibility(View.GONE);
        }
    }

    public void setCustomerPending(boolean customerPending) {
        this.customerPending = customerPending;
    }

    public void setKycTncText(String data) {
        try {
            // Java escapes are decoded first so the HTML markup is intact, then the links in the
            // text are made clickable.
            String html = StringEscapeUtils.unescapeJava(data);
            tncTextView.setText(Html.fromHtml(html));
            tncTextView.setMovementMethod(LinkMovementMethod.getInstance());


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try block, so the selector is hidden even when the text fails to render.
        languageSelector.setVisibility(View.GONE);
    }

    public void setLanguage(String data) {
        // Keeps the stored value and the shown label in step; getLanguage returns this value.
        language = data;
        languageSelector.setText(data);
    }

    public void setRequesterNumber(String requesterNumber) {
        this.requesterNumber = requesterNumber;
    }

    public void setTitle(String data) {
        titleView.setText(data);
    }

    /**
     * Host-side callbacks. onAuthSuccess may receive null when consent completes the step without
     * biometrics, and onCancelled is sent from onRetry.
     */
    public interface TapToScanListener {
        void onCancelled();

        void onFailure(String message);

        void onAuthSuccess(AuthResponseData authResult);

        void onEkycSuccess(EkycResponseData ekycResult);

    }

    public void setAadhaarData(String name, String fixedUid, String referenceId, boolean
            aadhaarJourneyFlag) {
        // Sets type "A" with no provided UID. When aadhaarJourneyFlag is true,
        // getUserIdentifierType ignores the stored "A" and derives the type from the input length.
        setCustomerData(name, "postpaid", "A", fixedUid, referenceId, aadhaarJourneyFlag, null);
    }

    public boolean isEkycCompleted() {
        // True only after a successful result or consent with auth disabled; hosts can poll this
        // before moving on.
        return ekycCompleted;
    }

    public void setTncTextWithPlaceholders(HashMap familyBondingTemplates, String key, String customerName, String refereeName, String refereeNumber, String alternateNumber) {
        try {
            if (CommonUtilities.isNotBlank((String) familyBondingTemplates.get(key))) {
                // Fills four placeholders, with nulls replaced by "", then decodes escapes and
                // renders the HTML. A missing or blank template leaves the current text unchanged,
                // and a non-String value fails the cast and is caught.
                String html = StringEscapeUtils.unescapeJava(((String) familyBondingTemplates.get(key)).replace("{name}", customerName == null ? "" : customerName).replace("{referee_name}", refereeName == null ? "" : refereeName).replace("{referee_number}", refereeNumber == null ? "" : refereeNumber).replace("{calling_party_number}", alternateNumber == null ? "" : alternateNumber));
                tncTextView.setText(Html.fromHtml(html));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        languageSelector.setVisibility(View.GONE);
    }

    public void initialize(TapToScanListener listener, int journeyType) {
        // The listener is set before the replay below, so the host receives onEkycSuccess again
        // for the cached result.
        this.journeyType = journeyType;
        tapListener = listener;


        // For journey 0 with cached eKYC data in an Aadhaar journey, this restores the saved UID
        // and replays the stored result, which locks and fills the view as if capture had just
        // succeeded.
        if (journeyType == 0 && TransactionBean.getInstance().getCustomerEkycCustomerData() != null && MyApplication.getInstance().getPosPaidRequest().isAadhaarJourney()) {
            uidInput.setText(TransactionBean.getInstance().getCustomerAadhaarNumber());
            onEkycResult(TransactionBean.getInstance().getCustomerEkycCustomerData(), 0, "");

        }
    }
}
