/*
 * Collects the connection details of a prepaid activation in one inflated form: the connection
 * type radios, the mobile number, a physical SIM and IMSI or an eSIM EID and number, a recharge
 * amount, and for the mnp type the donor circle, operator, product type, UPC code, UPC date and
 * photo captures. The host calls configure after inflation; it stores the scan callback, journey
 * type, recharge value, listener and source id, attaches the text watchers and selects the normal
 * type. The select, apply and populate methods all pass through onConnectionTypeChanged, which
 * resets the fields and shows the sections for that type. Watchers and pickers report input to the
 * ConnectionTypeListener, start the faulty SIM check and compose the UPC code from three stored
 * parts. validateAll walks the fields in a fixed order and stops at the first failure.
 */
package com.zalmevex.agilelabs.prepaid.widgets;

import com.library.applicationcontroller.utils.ClickToSelectEditText;
import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.prepaid.model.ClickToSelectStringItem;
import com.zalmevex.agilelabs.prepaid.model.FaultySimCheckResponse;
import com.zalmevex.agilelabs.prepaid.model.KonnectBean;
import com.zalmevex.agilelabs.prepaid.model.MnpDetailsBean;
import com.zalmevex.agilelabs.prepaid.model.NpitBean;
import com.zalmevex.agilelabs.prepaid.model.TransactionBean;
import com.zalmevex.agilelabs.prepaid.model.frc.FRPricePoint;
import com.zalmevex.agilelabs.prepaid.model.ocr.Result;
import com.zalmevex.agilelabs.prepaid.model.simswap.CustomerProfileNonAadhaarRequest;
import com.zalmevex.agilelabs.prepaid.model.staticdata.CircleList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.OperatorList;
import com.zalmevex.agilelabs.prepaid.model.staticdata.SimSwapReason;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.utils.ConnectionValidationUtils;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Usable only from XML: the single constructor takes an AttributeSet, and every view field stays
 * null until onFinishInflate binds it, so no setter below may run before inflation completes.
 * After inflation, configure must run before the user interacts, because the scan icons, text
 * watchers and FRC checks read the callback, listener and recharge value it stores.
 */
public class ConnectionTypeView extends LinearLayout {

    private View.OnClickListener scanCallBack;
    private EditText etMobileNumber;
    private EditText etSimNumber;
    private EditText etEidNumber;
    private EditText etESimNumber;
    private ClickToSelectEditText mnpPreviousCircleEt;
    private ClickToSelectEditText mnpPreviousOperatorEt;
    private ClickToSelectEditText containerMNPType;
    /**
     * Set only by setBlankSim; when true, validateAll skips the IMSI check even for a physical
     * SIM. It is separate from the eSIM checkbox, which validateAll reads as its own blank-SIM
     * flag.
     */
    private boolean blankSim;
    /**
     * Compared case-insensitively with "aadhaarCreate", which turns on the mobile and FRC checks
     * in validateAll, and with "SIMCAFCREATE", which selects the sim swap layout with FRC hidden.
     */
    private String journeyType;
    private View imgBarcodeIMSI;
    private View imgBarcodeEid;
    /**
     * Current connection type: "sku", "mnp", "reconnect", "recreation" or the capitalised "CYN".
     * Every comparison in this class uses equalsIgnoreCase, so "CYN" still matches "cyn".
     * onConnectionTypeChanged overwrites it whenever it handles a radio id.
     */
    private String selectedType = "sku";
    private CheckBox esimCheckBox;
    /**
     * Parsed with Double.parseDouble in initWatchers and validateAll whenever FRC is enabled, so
     * it must then hold a numeric string. A value of "0" turns off both the minimum recharge hint
     * and the FRC_MANDATORY check.
     */
    private String rechargeValue;
    private View imsiSectionView;
    private View physicalSimView;
    private View eidSectionView;
    private View esimNumberSectionView;
    private ConnectionTypeListener listener;
    private RadioGroup mRadioGroupConnection;
    private RadioButton mRadioButtonNomal;
    private RadioButton radioButtonCyn;
    private RadioButton mRadioButtonMnp;
    private TextInputLayout mnpPreviousOperatorLayout;
    private TextInputLayout mnpPreviousCircleLayout;
    private TextInputLayout mnpTypeLayout;
    private TextInputLayout etUpcCodeLayout;
    private EditText etUpcCode;
    private TextInputLayout etUpcGenreatedDateLayout;
    private DatePickerEditText etUpcGenreatedDate;
    private TextInputLayout frcLayout;
    private TableRow frcTableRow;
    private TextInputLayout etMobileNumberLayout;
    private TextInputLayout etConfirmMobileNumberLayout;
    private ImageView simScanIcon;
    private TextInputLayout simNumberLayout;
    private View barcodeIcon;
    private TextInputLayout imsiLayout;
    private TextInputLayout etEidNumberLayout;
    private TextInputLayout etESimNumberLayout;
    private EditText etIMSINumber;
    private View esimSelectorView;
    /**
     * Gate for the eSIM UI: showEsimOptions, resetEsimCheckbox and the checkbox listener in
     * setupEsimListeners do nothing while it is false.
     */
    private boolean esimEnabled;
    /**
     * Filled by the circle and operator pickers, setMNPData or applyOperatorResponse, emptied by
     * clearOperator, and copied into the bean built by getMNPData; either may be null there.
     */
    private String donorOperatorId;
    private String donorCircleCode;
    /**
     * The UPC code field is rebuilt as connectionTypeCode + upcCodeHead + upcCodeSuffix. For
     * example "C" for Corporate, head "A" from the operator and suffix "B" from the circle give
     * "CAB". Each part starts empty, so a partial choice still concatenates to a usable string.
     */
    private String upcCodeSuffix = "";
    private String upcCodeHead = "";
    private String connectionTypeCode = "";
    /**
     * Accumulates every list passed to setCircleNames; applyOperatorResponse searches it by circle
     * code to find the days value for the earliest UPC date.
     */
    private List circleList = new ArrayList<>();
    private TextView rechargeText;
    private List simSwapReasons;
    private boolean reconnectFlag;
    private View titleLayout;
    private ProgressImageView imgNPITAuthorizationLetter;
    private TextView tvNpitModelTitle;
    private ProgressImageView upcImageView;
    private LinearLayout upcPhotoLayout;
    /**
     * Set by populateFromTransaction; afterwards applyAttributes leaves the text, highlight and
     * enabled state of both mobile fields untouched.
     */
    private boolean customerDataLoaded;
    private TextWatcher simTextWatcher;
    private ProgressImageView reconnectionImageView;
    private TextView reconnectionLetterTitle;
    /**
     * Non-null after setPlan, and from then on getPlan returns its price instead of the FRC
     * field's text.
     */
    private FRPricePoint pricePoint;
    /**
     * Last UPC prefix from applyOperatorResponse; getDonorOperator returns this value.
     */
    private String donorUpcPrefix;
    private TextView tvUnPaidAmount;
    private TextView connectionTypeTitle;
    /**
     * Passed as the source argument of every faulty SIM check.
     */
    private String sourceId;
    /**
     * SIM numbers the server reported as faulty. Being a set, one SIM reported twice counts once
     * toward the limit in checkFaultySim.
     */
    private HashSet<String> checkedSims = new HashSet<>();
    /**
     * Failed faulty SIM requests so far; compared with the module's status code value as a limit.
     */
    private int attemptCount = 0;
    /**
     * True once applyAttributes receives a ten-character mobile number. While set,
     * applyOperatorResponse and the product picker keep the scanned UPC code and date instead of
     * overwriting them, and clearAllIfPrefilled has something to clear.
     */
    private boolean hasPrefilledMobile = false;
    private TextView faqLink;
    private TextView tvChangeSim;
    private CardView esimcard;
    private TextView verifiedTextField;
    private Button verifySimButton;
    /**
     * Becomes true only through markSimVerified. An edit to the SIM after the duplicate check, an
     * eSIM toggle, clearFields, clearAllIfPrefilled or showVerifyButton resets it, and validateAll
     * blocks while the verify button is visible and this is false.
     */
    private boolean simVerified;
    /**
     * Held for the host through setPackingMonthInNumbers and getPackingMonthInNumbers; emptied
     * when a focused SIM field is edited after the duplicate check.
     */
    private String packingMonth = "";

    // An EID is complete at 32 characters
    private TextWatcher eidTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString() != null && editable.toString().trim().length() == 32) {
                // The listener is called without a null check, so configure or setListener must
                // run before an EID is entered. The untrimmed text is passed on, so surrounding
                // spaces reach the listener.
                listener.onEidEntered(editable.toString());
            }
        }
    };

    /**
     * Fires once the mobile text reaches exactly ten characters in mnp mode: it re-enables the
     * donor pickers, which applyOperatorResponse may have disabled, and asks the listener to look
     * up the operator. In sku or CYN mode, or at nine characters, it does nothing.
     */
    private TextWatcher mobileTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String string = editable.toString();
            if (string != null && string.length() == 10 && selectedType != null
                    && selectedType.equalsIgnoreCase("mnp")) {
                mnpPreviousOperatorEt.setEnabled(true);
                mnpPreviousCircleEt.setEnabled(true);
                listener.onMobileEntered(editable.toString());
            }
        }
    };

    /**
     * Inflates the layout into this view but does not bind views; binding waits for
     * onFinishInflate.
     */
    public ConnectionTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        hasPrefilledMobile = false;
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_connection_type, this);
    }

    /**
     * Caches the child views used below by id. faqLink, tvChangeSim and esimcard are looked up
     * later in onFinishInflate, so onEsimToggled also depends on that method having run.
     */
    private void bindViews() {
        mRadioGroupConnection = (RadioGroup) findViewById(R.id.rb_connection);
        mRadioButtonNomal = (RadioButton) findViewById(R.id.rb_normal);
        mRadioButtonMnp = (RadioButton) findViewById(R.id.rb_mnp);
        radioButtonCyn = (RadioButton) findViewById(R.id.rb_cyn);
        esimCheckBox = (CheckBox) findViewById(R.id.cb_esim);
        mnpPreviousOperatorLayout = (TextInputLayout) findViewById(R.id.til_previousOperatorname);
        mnpPreviousCircleLayout = (TextInputLayout) findViewById(R.id.til_previousCircle);
        mnpTypeLayout = (TextInputLayout) findViewById(R.id.til_existingMNPType);
        containerMNPType = (ClickToSelectEditText) findViewById(R.id.sp_existingMNPType);
        etUpcCodeLayout = (TextInputLayout) findViewById(R.id.til_upcCode);
        etUpcCode = (EditText) findViewById(R.id.et_upcCode);
        etUpcGenreatedDateLayout = (TextInputLayout) findViewById(R.id.til_upcGeneratedDate);
        etUpcGenreatedDate = (DatePickerEditText) findViewById(R.id.et_upcGeneratedDate);
        frcLayout = (TextInputLayout) findViewById(R.id.til_frc);
        frcTableRow = (TableRow) findViewById(R.id.tableRow);
        etMobileNumberLayout = (TextInputLayout) findViewById(R.id.tilMobileNo);
        etConfirmMobileNumberLayout = (TextInputLayout) findViewById(R.id.tilConfirmMobileNo);
        simScanIcon = (ImageView) findViewById(R.id.iv_scan_mobile);
        simNumberLayout = (TextInputLayout) findViewById(R.id.til_simNumber);
        barcodeIcon = findViewById(R.id.iv_barcode_sim);
        imsiLayout = (TextInputLayout) findViewById(R.id.til_imsiNumber);
        etEidNumberLayout = (TextInputLayout) findViewById(R.id.til_eidNumber);
        etESimNumberLayout = (TextInputLayout) findViewById(R.id.til_eSimNumber);
        etIMSINumber = (EditText) findViewById(R.id.imsi_no_edittext);
        imgBarcodeIMSI = findViewById(R.id.iv_barcode_imsi);
        imgBarcodeEid = findViewById(R.id.iv_barcode_eid);
        imsiSectionView = findViewById(R.id.layout_imsi);
        physicalSimView = findViewById(R.id.layout_physical_sim);
        eidSectionView = findViewById(R.id.layout_eid);
        esimNumberSectionView = findViewById(R.id.layout_esim_number);
        etMobileNumber = (EditText) findViewById(R.id.tv_mobileNo);
        etSimNumber = (EditText) findViewById(R.id.tv_sim_no);
        verifySimButton = (Button) findViewById(R.id.verifySim);
        etEidNumber = (EditText) findViewById(R.id.eid_no_edittext);
        etESimNumber = (EditText) findViewById(R.id.esim_no_edittext);
        mnpPreviousCircleEt = (ClickToSelectEditText) findViewById(R.id.sc_previousCircle);
        mnpPreviousOperatorEt = (ClickToSelectEditText) findViewById(R.id.sc_previousOperatorname);
        esimSelectorView = findViewById(R.id.layout_esim_switch);
        rechargeText = (TextView) findViewById(R.id.tv_recharge);
        imgNPITAuthorizationLetter = (ProgressImageView) findViewById(R.id.imgNPITAuthorizationLetter);
        tvNpitModelTitle = (TextView) findViewById(R.id.tvNpitModelTitle);
        upcPhotoLayout = (LinearLayout) findViewById(R.id.layout_upc_photo_section);
        upcImageView = (ProgressImageView) findViewById(R.id.img_upc_code);
        titleLayout = findViewById(R.id.layout_title);
        reconnectionImageView = (ProgressImageView) findViewById(R.id.reconnectionAuthorizationLetter);
        reconnectionLetterTitle = (TextView) findViewById(R.id.tvReconnectionLetterTitle);
        tvUnPaidAmount = (TextView) findViewById(R.id.tvUnpaidAmount);
        connectionTypeTitle = (TextView) findViewById(R.id.connection_type_screen_title);
        verifiedTextField = (TextView) findViewById(R.id.tvSimStatus);
    }

    /**
     * Wired to the verify button in setupEsimListeners. Only a SIM number that passes the same
     * SIM_NO rule as validateAll is handed to the listener; the button stays visible and
     * simVerified stays false until markSimVerified is called.
     */
    private void onVerifyClicked(View v) {
        if (validateSimNumber()) {
            listener.onSimSubmitted(etSimNumber.getText().toString());
        }
    }

    /**
     * Asks the server whether a SIM is faulty, only for Aadhaar-linked sessions and only while
     * both limits hold. Example with getAttemptCount 3 and getStatusCode 2: requests go out while
     * fewer than three distinct SIMs have been flagged and attemptCount is 0, 1 or 2, so the third
     * network failure ends checking. A response with code "0" changes neither counter.
     */
    private void checkFaultySim(String simNumber, String source) {
        if (!PrepaidModule.getInstance().isAadhaarLinked())
            return;
        if (!Utils.isNetworkConnected()) {
            Utils.showToast("Please connect to internet to proceed");
            // Clearing the SIM fires SIMTextWatcher again with empty text; that pass does not come
            // back here because the length is zero.
            etSimNumber.setText("");
            return;
        }
        final BaseFragment baseFragment = listener.getFragment();
        if (baseFragment == null)
            return;

        int maxAttempts = PrepaidModule.getInstance().getAttemptCount(), statusCode = PrepaidModule.getInstance().getStatusCode();
        // Both counters live on this view and only grow, so the limits cover every SIM typed into
        // it for its lifetime.
        if (checkedSims.size() < maxAttempts && attemptCount <= statusCode) {
            if (listener == null) {
                return;
            }
            PrepaidNetworkController.createInstance().checkFaultySim(simNumber, source,
                    new WebResponseWrapper<FaultySimCheckResponse>(baseFragment) {

                @Override
                public void onFailure(String resCode) {
                    // Each failed request counts toward the status code limit and empties the SIM
                    // field, so the number must be entered again.
                    attemptCount++;
                    etSimNumber.setText("");
                    listener.getFragment().hideLoader();
                    super.onFailure(resCode);
                }

                @Override
                public void onSuccess(FaultySimCheckResponse response) {
                    listener.getFragment().hideLoader();

                    // Code "0" leaves the SIM in place and unrecorded; any other code records the
                    // SIM and clears the field with the server's text shown as the error.
                    if (response.getResult().getFaultySimCode().equals("0"))
                        return;

                    checkedSims.add(simNumber);

                    clearSimAndNotify(response.getResult().getText());
                }
            });
        }
    }

    private void clearSimAndNotify(String errorMessage) {
        etSimNumber.setText("");
        listener.showError(errorMessage);
    }

    /**
     * Returns true without checking when the eSIM box is checked. Otherwise a non-empty message
     * from SIM_NO validation marks the field, brings focus to this view and returns false; an
     * empty message clears any earlier error.
     */
    private boolean validateSimNumber() {
        boolean isBlankSim = esimCheckBox.isChecked();
        String isNumber = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.SIM_NO,
                etSimNumber.getText().toString().trim());
        if (!isBlankSim && Utils.hasText(isNumber)) {
            simNumberLayout.setError(isNumber);
            setVisibility(VISIBLE);
            requestFocus();
            simNumberLayout.requestFocus();
            return false;
        } else {
            simNumberLayout.setError(null);
            return true;
        }
    }

    /**
     * Runs from setIsEsimEnabled and from initWatchers; each call replaces the earlier checkbox
     * and button listeners, since each widget holds one. The checkbox listener is only installed
     * while esimEnabled is true.
     */
    private void setupEsimListeners() {
        if (esimEnabled) {
            esimCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // onEsimToggled runs before the listener check, so the SIM fields are emptied even
                // when no listener is set.
                onEsimToggled();
                if (listener != null) {
                    etEidNumberLayout.setError(null);
                    etESimNumberLayout.setError(null);
                    listener.onEsimChecked(isChecked);
                }
            });
        }
        verifySimButton.setOnClickListener(this::onVerifyClicked);
    }

    /**
     * Disables the EID field and its barcode icon; populateFromTransaction calls it as its last
     * step.
     */
    private void disableEidAndImsi() {
        etEidNumber.setEnabled(false);
        imgBarcodeEid.setEnabled(false);
    }

    /**
     * Shows or hides the five mnp-only inputs together; the UPC photo and NPIT letter are toggled
     * separately because they depend on more than the connection type.
     */
    private void setMNPVisibility(int visibility) {
        etUpcCodeLayout.setVisibility(visibility);
        etUpcGenreatedDateLayout.setVisibility(visibility);
        mnpPreviousCircleLayout.setVisibility(visibility);
        mnpTypeLayout.setVisibility(visibility);
        mnpPreviousOperatorLayout.setVisibility(visibility);
    }

    /**
     * Callers only call this when the module has FRC enabled.
     */
    private void showRechargeHint() {
        rechargeText.setVisibility(VISIBLE);
        frcLayout.setVisibility(VISIBLE);
    }

    /**
     * With a non-empty circle list from the listener, tapping the FRC field only calls
     * onMnpDonorClicked and the field keeps its layout settings. With a null or empty list, the
     * field is made editable and focusable with a width of six ems. The listener must already be
     * set.
     */
    private void setupFrcField() {
        List list = listener.getCircleList();
        if (list != null && list.size() != 0) {
            frcLayout.getEditText().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMnpDonorClicked();
                }
            });
            return;
        }
        frcLayout.getEditText().setEnabled(true);
        frcLayout.getEditText().setFocusable(true);
        frcLayout.getEditText().setFocusableInTouchMode(true);
        frcLayout.getEditText().setMaxEms(6);
    }

    /**
     * Installed on the SIM field by initWatchers and removed by populateFromTransaction; it runs
     * on every edit, including programmatic setText calls.
     */
    private class SIMTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {
            // The verify flow applies only after the duplicate check. Then any change unverifies
            // the SIM, and for a focused field the button appears while text exists and hides when
            // it is emptied. Programmatic edits to an unfocused field reset simVerified without
            // touching the button.
            if (PrepaidModule.getInstance().isDuplicateCheckDone()) {
                simVerified = false;
                if (etSimNumber.isFocused()) {
                    if (charSequence.length() > 0) {
                        packingMonth = "";
                        verifySimButton.setVisibility(VISIBLE);

                    } else {
                        verifySimButton.setVisibility(GONE);
                    }
                }
            }
            if (listener != null) {
                listener.onSimTextChanged(charSequence.toString());
            }
            // Each edit that leaves more than 19 characters triggers a server check, so a
            // 20-character SIM is checked once and every further keystroke checks again, subject
            // to the limits in checkFaultySim.
            if (charSequence.length() > 19) {
                checkFaultySim(getSimNumber(), sourceId);
            }
        }
    }

    public void setBlankSim(boolean blankSim) {
        this.blankSim = blankSim;
    }

    /**
     * For circle codes NE and JK (any case) the passed objects are changed in place to sysDate 30.
     * The circle picker later subtracts sysDate days from today to set the earliest UPC date, so
     * those circles allow dates up to 30 days back. A null list changes nothing.
     */
    public void setCircleNames(List<CircleList> circleNamesList) {
        if (circleNamesList == null)
            return;
        for (CircleList circle : circleNamesList) {
            if (("NE").equalsIgnoreCase(circle.getCircleCode())
                    || ("JK").equalsIgnoreCase(circle.getCircleCode())) {
                circle.setSysDate(30);
            }
        }
        circleList.addAll(circleNamesList);
        mnpPreviousCircleEt.setItems(circleNamesList);
    }

    public void setConnectiontitle(String title) {
        // Titles that Utils.hasText rejects leave the layout's current title.
        if (Utils.hasText(title)) {
            connectionTypeTitle.setText(title);
        }
    }

    public void setESimNumber(String eSimNumber) {
        etESimNumber.setText(eSimNumber);
    }

    /**
     * Turning eSIM on shows the selector and installs listeners at once; turning it off only
     * clears the flag and leaves any selector or checkbox listener already in place.
     */
    public void setIsEsimEnabled(boolean esimEnabled) {
        this.esimEnabled = esimEnabled;
        if (esimEnabled) {
            showEsimOptions();
            setupEsimListeners();
        }
    }

    /**
     * A null bean does nothing, which leaves selectedType as onConnectionTypeChanged set it
     * ("sku"). Otherwise the type becomes "reconnect", the bean's mobile number is shown
     * read-only, and the receipt image slot appears, whose photo validateAll then requires.
     */
    public void setIsReconnect(NpitBean npit) {
        if (npit == null)
            return;
        reconnectFlag = true;
        mRadioGroupConnection.setVisibility(GONE);
        titleLayout.setVisibility(View.GONE);
        simScanIcon.setVisibility(GONE);
        etMobileNumber.setEnabled(false);
        setMobileNumber(npit.getMsisdn());
        selectedType = "reconnect";
        reconnectionImageView.setVisibility(VISIBLE);
        reconnectionLetterTitle.setVisibility(VISIBLE);
        showUnpaidAmount(npit.getAmount());
    }

    private void showUnpaidAmount(String amount) {
        tvUnPaidAmount.setVisibility(VISIBLE);
        // The amount string is appended unformatted after the rupee sign.
        tvUnPaidAmount.setText("Unpaid amount of donor operator: \u20b9" + amount);
    }

    public void setListener(ConnectionTypeListener listener) {
        this.listener = listener;
    }

    /**
     * Restores mnp fields from a saved bean; a null bean changes nothing. The mobile, SIM and IMSI
     * scan icons are hidden, and the NPIT letter slot is shown and enabled only for a Corporate
     * product when the module reports blacklisting.
     */
    public void setMNPData(MnpDetailsBean mnpDetails) {
        if (mnpDetails == null)
            return;
        getEtUpcCode().setText(mnpDetails.getUpcCode());
        getEtUpcGenreatedDate().setText(mnpDetails.getUpcGeneratedDate());
        getEtPreviousCircle().setText(mnpDetails.getpreviousCircle());
        getEtPreviousOperatorName().setText(mnpDetails.getpreviousOperatorName());
        getContainerMNPType().setText(mnpDetails.getexistingProduct());
        donorOperatorId = mnpDetails.getPreviousOperatorId();
        donorCircleCode = mnpDetails.getPreviousCircleCode();
        upcPhotoLayout.setVisibility(VISIBLE);
        etMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        simScanIcon.setVisibility(GONE);
        barcodeIcon.setVisibility(GONE);
        imgBarcodeIMSI.setVisibility(GONE);

        if (("Corporate").equalsIgnoreCase(mnpDetails.getexistingProduct()) && PrepaidModule.getInstance().isBlacklisted()) {
            imgNPITAuthorizationLetter.setVisibility(VISIBLE);
            tvNpitModelTitle.setVisibility(VISIBLE);
            imgNPITAuthorizationLetter.setEnabled(true);
            tvNpitModelTitle.setEnabled(true);
        }
    }

    public void setMobileNumber(String mobile) {
        etMobileNumber.setText(mobile);
    }

    public void setOperatorNames(List<OperatorList> operatorNames) {
        mnpPreviousOperatorEt.setItems(operatorNames);
    }

    public void setPackingMonthInNumbers(String s) {
        packingMonth = s;
    }

    /**
     * Also writes the plan into the FRC field, but getPlan keeps returning this stored price even
     * if the field is edited afterwards.
     */
    public void setPlan(String plan) {
        pricePoint = new FRPricePoint();
        pricePoint.setPrice(plan);
        frcLayout.getEditText().setText(plan);
    }

    public void setSimNumber(String simNo) {
        etSimNumber.setText(simNo);
    }

    public void setSimSwapReasons(List<SimSwapReason> simSwapReasons) {
        this.simSwapReasons = simSwapReasons;
    }

    public void setUPCPhotoLayoutVisibility(int visibility) {
        upcPhotoLayout.setVisibility(visibility);
    }

    /**
     * Switches between eSIM (EID and eSIM number sections, change-SIM link, product card, FAQ
     * link) and physical SIM (SIM and IMSI sections). Both directions empty all four number fields
     * and reset verification, so no value from the other mode survives a toggle. Clearing the SIM
     * field also runs SIMTextWatcher.
     */
    public void onEsimToggled() {
        if (esimCheckBox.isChecked()) {
            imsiSectionView.setVisibility(GONE);
            imsiSectionView.setVisibility(GONE);
            tvChangeSim.setVisibility(VISIBLE);
            esimcard.setVisibility(VISIBLE);
            faqLink.setVisibility(VISIBLE);
            physicalSimView.setVisibility(GONE);
            eidSectionView.setVisibility(VISIBLE);
            esimNumberSectionView.setVisibility(VISIBLE);

            etSimNumber.setText("");
            verifySimButton.setVisibility(View.GONE);
            simVerified = false;
            etIMSINumber.setText("");
            etEidNumber.setText("");
            etESimNumber.setText("");
        } else {
            tvChangeSim.setVisibility(GONE);
            esimcard.setVisibility(GONE);
            faqLink.setVisibility(GONE);
            imsiSectionView.setVisibility(VISIBLE);
            physicalSimView.setVisibility(VISIBLE);
            verifySimButton.setVisibility(View.GONE);
            simVerified = false;
            etSimNumber.setText("");
            etIMSINumber.setText("");
            etEidNumber.setText("");
            etESimNumber.setText("");
            eidSectionView.setVisibility(GONE);
            esimNumberSectionView.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound first because every listener set below references bound fields.
        bindViews();

        // Default UPC date window runs from 15 days ago to now. Picking a circle, or an operator
        // lookup without a scanned mobile, replaces the lower bound using that circle's sysDate
        // days.
        Calendar cal = Calendar.getInstance();
        etUpcGenreatedDate.setMax(cal.getTimeInMillis());
        cal.add(Calendar.DAY_OF_MONTH, -15);
        etUpcGenreatedDate.setMin(cal.getTimeInMillis());

        faqLink = (TextView) findViewById(R.id.tvFAQ);
        faqLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        faqLink.setText("View FAQ");

        faqLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFaqClicked();
            }
        });

        tvChangeSim = (TextView) findViewById(R.id.tv_change_sim);
        esimcard = (CardView) findViewById(R.id.cardProduct);
        tvChangeSim.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        mnpPreviousCircleEt.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<CircleList>() {
            @Override
            public void onItemSelected(CircleList item, int index, boolean isSelected) {
                // Records the donor circle, takes the circle's UPC prefix (null becomes empty) as
                // the last code part and rebuilds the UPC code. The earliest date moves to sysDate
                // days before today, e.g. 30 days for NE or JK after setCircleNames, and the date
                // is emptied so a new one is chosen against the new bound.
                donorCircleCode = item.getCircleCode();
                upcCodeSuffix = item.getUpcPrefix() == null ? "" : item.getUpcPrefix();
                etUpcCode.setText(connectionTypeCode + upcCodeHead + upcCodeSuffix);

                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DAY_OF_MONTH, -item.getSysDate());
                etUpcGenreatedDate.setMin(cal.getTimeInMillis());
                etUpcGenreatedDate.setText("");
            }
        });

        mnpPreviousOperatorEt.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<OperatorList>() {
            @Override
            public void onItemSelected(OperatorList item, int index, boolean isSelected) {
                // Operator choice sets the middle UPC part; the code is rebuilt from all three
                // parts, so picking operator and circle in either order gives the same result.
                donorOperatorId = item.getOperatorId();
                upcCodeHead = item.getUpcPrefix() == null ? "" : item.getUpcPrefix();
                etUpcCode.setText(connectionTypeCode + upcCodeHead + upcCodeSuffix);
            }
        });

        // Each image slot reports itself to the listener with a fixed identifier string;
        // validateAll separately looks for a .jpg file named after the view's resource name in the
        // app files directory.
        imgNPITAuthorizationLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onImageClicked(imgNPITAuthorizationLetter, "corporate_letter_image");
            }
        });

        upcImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onImageClicked(upcImageView, "UPC_CODE_IMAGE");
            }
        });

        reconnectionImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onImageClicked(reconnectionImageView, "reconnection_letter_image");
            }
        });
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, returning false after marking
     * that field, making this view visible and focusing it; true means every applicable check
     * passed. Errors are cleared as each check passes, so fields after the first failure keep
     * whatever error they had before.
     */
    public boolean validateAll() {
        // The eSIM checkbox stands for a blank SIM here: when checked, the SIM and IMSI checks are
        // skipped and the EID and eSIM number are checked at the end.
        boolean isBlankSim = esimCheckBox.isChecked();

        String isMobileNumberValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.MOBILE_NO, etMobileNumber.getText().toString().trim());
        // The mobile number is validated only in the aadhaarCreate journey; in others any earlier
        // error is just cleared.
        if ("aadhaarCreate".equalsIgnoreCase(journeyType)
                && Utils.hasText(isMobileNumberValid)) {
            etMobileNumberLayout.setError(isMobileNumberValid);
            setVisibility(VISIBLE);
            requestFocus();
            etMobileNumberLayout.requestFocus();
            return false;
        } else {
            etMobileNumberLayout.setError(null);
        }
        String isNumberValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.SIM_NO, etSimNumber.getText().toString().trim());
        if (!isBlankSim && Utils.hasText(isNumberValid)) {
            simNumberLayout.setError(isNumberValid);
            setVisibility(VISIBLE);
            requestFocus();
            simNumberLayout.requestFocus();
            return false;
        } else {
            simNumberLayout.setError(null);
        }
        // When the verify button is showing, the SIM must have gone through markSimVerified; the
        // error goes through the listener, not the field.
        if (Utils.isVisible(verifySimButton) && !isSimVerified()) {
            listener.showError("Please verify the sim number in connection details before proceeding.");
            requestFocus();
            return false;
        }
        String isImsiValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.IMSI_NO, etIMSINumber.getText().toString().trim());
        // IMSI is skipped for eSIM and also when setBlankSim(true) was called.
        if (!isBlankSim && !blankSim && Utils.hasText(isImsiValid)) {
            imsiLayout.setError(isImsiValid);
            setVisibility(VISIBLE);
            requestFocus();
            imsiLayout.requestFocus();
            return false;
        } else {
            imsiLayout.setError(null);
        }

        // Runs only when the module has FRC enabled. Example with rechargeValue "50" in
        // aadhaarCreate: the FRC text is first checked by the FRC rule, then by FRC_MANDATORY with
        // "50" as the second argument; with rechargeValue "0" the second check is skipped.
        if (!PrepaidModule.getInstance().isFrcDisabled()) {
            String isFrcValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.FRC, frcLayout.getEditText().getText().toString().trim());
            if ("aadhaarCreate".equalsIgnoreCase(journeyType) && Utils.hasText(isFrcValid)) {
                frcLayout.setError(isFrcValid);
                setVisibility(VISIBLE);
                requestFocus();
                frcLayout.requestFocus();
                return false;
            }
            else
            {
                frcLayout.setError(null);
            }

            if (Double.parseDouble(rechargeValue) > 0 && "aadhaarCreate".equalsIgnoreCase(journeyType)) {
                String connectionMandatoryField = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.FRC_MANDATORY, frcLayout.getEditText().getText().toString().trim(), String.valueOf(rechargeValue));
                if (Utils.hasText(connectionMandatoryField)) {
                    frcLayout.setError(connectionMandatoryField);
                    setVisibility(VISIBLE);
                    requestFocus();
                    frcLayout.requestFocus();
                    return false;
                }
                else {
                    frcLayout.setError(null);
                }
            }
        }
        // The mnp block, in order: product type (reported by toast, not on the field), UPC code,
        // UPC date, donor circle, donor operator, matching mobile entries, then the required
        // photos.
        if ("mnp".equalsIgnoreCase(selectedType)) {

            String isMNPTypeValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.PREV_CONN, containerMNPType.getText().toString().trim());
            if (Utils.hasText(isMNPTypeValid)) {
                Utils.showToast(isMNPTypeValid);
                containerMNPType.requestFocus();
                return false;
            }
            else {
                containerMNPType.setError(null);
            }

            String isUpcCodeValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.UPC_CODE, etUpcCode.getText().toString().trim(), getContainerMNPType().getText().toString().trim());
            if (CommonUtilities.isNotBlank(isUpcCodeValid)) {
                etUpcCodeLayout.setError(isUpcCodeValid);
                setVisibility(VISIBLE);
                requestFocus();
                etUpcCodeLayout.requestFocus();
                return false;
            }
            else {
                etUpcCodeLayout.setError(null);
            }

            // validate UPC prefix
            String connectionMandatoryField = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.UPC_CODE, etUpcCode.getText().toString().trim(), containerMNPType.getText().toString().trim());
            if (Utils.hasText(connectionMandatoryField)) {
                etUpcCodeLayout.setError(connectionMandatoryField);
                setVisibility(VISIBLE);
                requestFocus();
                etUpcCodeLayout.requestFocus();
                return false;
            }
            else {
                etUpcCodeLayout.setError(null);
            }

            String isUpcDateValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.UPC_DATE, etUpcGenreatedDate.getText().toString().trim());
            if (Utils.hasText(isUpcDateValid)) {
                etUpcGenreatedDateLayout.setError(isUpcDateValid);
                setVisibility(VISIBLE);
                requestFocus();
                etUpcGenreatedDateLayout.requestFocus();
                return false;
            } else {
                etUpcGenreatedDateLayout.setError(null);
            }

            String isMnpPreviousCircleValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.PREV_CIRCLE, mnpPreviousCircleEt.getText().toString().trim());
            if (Utils.hasText(isMnpPreviousCircleValid)) {
                mnpPreviousCircleLayout.setError(isMnpPreviousCircleValid);
                setVisibility(VISIBLE);
                requestFocus();
                mnpPreviousCircleLayout.requestFocus();
                return false;
            } else {
                mnpPreviousCircleLayout.setError(null);
            }
            String isMnpPreviousOperatorValid = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.PREV_OPERATOR, mnpPreviousOperatorEt.getText().toString().trim());
            if (Utils.hasText(isMnpPreviousOperatorValid)) {
                mnpPreviousOperatorLayout.setError(isMnpPreviousOperatorValid);
                setVisibility(VISIBLE);
                requestFocus();
                mnpPreviousOperatorLayout.requestFocus();
                return false;
            } else {
                mnpPreviousOperatorLayout.setError(null);
            }

            // The two mobile entries are compared trimmed and case-insensitively. On mismatch both
            // are emptied and marked, and focus returns to the first; emptying the mobile fires
            // mobileTextWatcher, which ignores empty text.
            if (!etMobileNumberLayout.getEditText().getText().toString().trim().equalsIgnoreCase(etConfirmMobileNumberLayout.getEditText().getText().toString().trim())) {
                Utils.showToast("New mobile number and Re-enter mobile number should be same.");
                setMobileNumber("");
                etMobileNumberLayout.getEditText().setError("New mobile number and Re-enter mobile number should be same.");
                etConfirmMobileNumberLayout.getEditText().setText("");
                etConfirmMobileNumberLayout.getEditText().setError("New mobile number and Re-enter mobile number should be same.");
                requestFocus();
                etMobileNumberLayout.requestFocus();
                return false;
            } else {
                etMobileNumberLayout.getEditText().setError(null);
                etConfirmMobileNumberLayout.getEditText().setError(null);
            }
            // The UPC photo is required only when its section shows and the module makes it
            // mandatory; presence means a file named after the image view's resource name plus
            // .jpg in the app files directory.
            if (upcPhotoLayout.getVisibility() == View.VISIBLE) {
                if (PrepaidModule.getInstance().isUpcImageMandatory()) {
                    if (!new File(getContext().getFilesDir(), Utils.getViewResourceName(upcImageView) + ".jpg").exists()) {
                        listener.showError("Please take UPC code Image");
                        return false;
                    }
                }
            }
            // Unlike the UPC photo, the NPIT letter photo is required whenever its slot is
            // visible, with no module flag involved.
            if (imgNPITAuthorizationLetter.getVisibility() == View.VISIBLE) {
                if (!new File(getContext().getFilesDir(), Utils.getViewResourceName(imgNPITAuthorizationLetter) + ".jpg").exists()) {
                    listener.showError("Please take NPIT Authorisation letter Image");
                    return false;
                }
            }
        }
        // Outside the mnp block, so the receipt photo is required for any type whenever its slot
        // is visible, which setIsReconnect arranges.
        if (reconnectionImageView.getVisibility() == View.VISIBLE) {
            if (!new File(getContext().getFilesDir(), Utils.getViewResourceName(reconnectionImageView) + ".jpg").exists()) {
                listener.showError("Please take Bill Receipt Image");
                return false;
            }
        }
        if (isBlankSim) {

            String connectionMandatoryField = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.EID_NO, etEidNumber.getText().toString().trim());
            if (Utils.hasText(connectionMandatoryField)) {
                etEidNumberLayout.setError(connectionMandatoryField);
                setVisibility(VISIBLE);
                requestFocus();
                etEidNumberLayout.requestFocus();
                return false;
            } else {
                etEidNumberLayout.setError(null);
            }

            String eSimNumberField = ConnectionValidationUtils.validateField(ConnectionValidationUtils.FIELD.ESIM_NO, etESimNumber.getText().toString().trim());
            if (Utils.hasText(eSimNumberField)) {
                etESimNumberLayout.setError(eSimNumberField);
                setVisibility(VISIBLE);
                requestFocus();
                etESimNumberLayout.requestFocus();
                return false;
            } else {
                etESimNumberLayout.setError(null);
            }
        }
        return true;
    }

    /**
     * Reads the radio group, not selectedType, so it is false for reconnect and recreation and
     * after setupForSimSwap clears the group.
     */
    public boolean isMnpSelected() {
        return mRadioGroupConnection.getCheckedRadioButtonId() == mRadioButtonMnp.getId();
    }

    public boolean isSimVerified() {
        return simVerified;
    }

    /**
     * Callbacks the host supplies through configure or setListener. Several call sites use them
     * without a null check (the EID and mobile watchers, validateAll, the faulty SIM responses,
     * applyOperatorResponse), so a listener must be set before user input begins.
     */
    public interface ConnectionTypeListener {

        /**
         * A non-null, non-empty result makes setupFrcField route FRC taps to onMnpDonorClicked
         * instead of making the field editable.
         */
        List getCircleList();

        void onFaqClicked();

        void onImageClicked(ProgressImageView imgview, String identifier);

        void showError(String message);

        void onSimTextChanged(String simNumber);

        void onSimSubmitted(String simNumber);

        /**
         * Supplies the owner of the faulty SIM request and the loader to hide; a null fragment
         * skips the check entirely.
         */
        BaseFragment getFragment();

        void onEsimChecked(boolean isEsim);

        void onMobileEntered(String mobileNumber);

        void onMnpDonorClicked();

        void onEidEntered(String eid);

        /**
         * Called as the last step of applyOperatorResponse with the caller's operator name and the
         * parsed result.
         */
        void onOperatorVerified(String type, AadhaarOperatorResponseBean.Result result);
    }

    /**
     * Rebuilds the product type choices from the server list, or Prepaid, Postpaid and Corporate
     * when the list is null. An empty array yields no items and no automatic selection.
     */
    private void setAdapter(String[] data) {

        containerMNPType.clearItems();
        List items = new ArrayList();
        if (data != null) {

            for (String aData : data) {
                items.add(new ClickToSelectStringItem(aData));
            }
        } else {
            items.add(new ClickToSelectStringItem("Prepaid"));
            items.add(new ClickToSelectStringItem("Postpaid"));
            items.add(new ClickToSelectStringItem("Corporate"));
        }
        containerMNPType.setItems(items);
        containerMNPType.setOnItemSelectedListener(new ClickToSelectEditText.OnItemSelectedListener<ClickToSelectStringItem>() {

            @Override
            public void onItemSelected(ClickToSelectStringItem item, int index, boolean isSelected) {

                // Corporate adds the leading "C" to the UPC code and, for blacklisted sessions,
                // shows the NPIT letter slot; any other product removes the letter slot.
                if ("Corporate".equalsIgnoreCase(item.getLabel())) {
                    connectionTypeCode = "C";
                    if (PrepaidModule.getInstance().isBlacklisted()) {
                        imgNPITAuthorizationLetter.setVisibility(VISIBLE);
                        tvNpitModelTitle.setVisibility(VISIBLE);
                    }
                } else {
                    connectionTypeCode = "";
                    imgNPITAuthorizationLetter.setVisibility(View.GONE);
                    tvNpitModelTitle.setVisibility(View.GONE);
                }
                // Without a scanned mobile the UPC code is rebuilt. With one, the scanned code is
                // kept and only checked: prefix "AB" with Corporate expects the code to start with
                // "CAB", so a scanned "AB123" raises the mismatch error, while an empty code is
                // left alone.
                if (!hasPrefilledMobile)
                    etUpcCode.setText(connectionTypeCode + upcCodeHead + upcCodeSuffix);
                else {
                    String string = etUpcCode.getText().toString();
                    if (string.isEmpty())
                        return;
                    if (!string.startsWith(connectionTypeCode + upcCodeHead + upcCodeSuffix)) {
                        listener.showError("Selected previous connection type does not match with UPC code!!");
                    }
                }
            }
        });
        // When the server offers only one product type, it is selected at once, and that selection
        // runs the listener above.
        if (items.size() == 1)
            containerMNPType.selectItem(0);
    }

    /**
     * Empties the inputs on a connection type switch; the product type, EID, eSIM number and
     * captured photos are not touched.
     */
    public void clearFields() {
        etUpcCode.setText("");
        etUpcGenreatedDate.setText("");
        mnpPreviousCircleEt.setText("");
        mnpPreviousOperatorEt.setText("");
        setMobileNumber("");
        etConfirmMobileNumberLayout.getEditText().setText("");
        etIMSINumber.setText("");
        etSimNumber.setText("");
        verifySimButton.setVisibility(View.GONE);
        simVerified = false;
        frcLayout.getEditText().setText("");
    }

    public void resetEsimCheckbox() {
        if (esimEnabled) {
            // When the box was checked, unchecking it runs onEsimToggled through the listener,
            // emptying the SIM fields before the selector is hidden.
            esimCheckBox.setChecked(false);
            esimSelectorView.setVisibility(GONE);
        }
    }

    /**
     * Does nothing unless applyAttributes marked the mobile as scanned. Then every scanned and
     * typed value is cleared, including the layouts' own text, and the flag is dropped so later
     * operator lookups fill the UPC fields again.
     */
    public void clearAllIfPrefilled() {

        if (hasPrefilledMobile) {
            etMobileNumber.setText("");
            etConfirmMobileNumberLayout.getEditText().setText("");
            etUpcCode.setText("");
            etUpcGenreatedDate.setText("");
            mnpPreviousCircleEt.setText("");
            mnpPreviousOperatorEt.setText("");
            etIMSINumber.setText("");
            etSimNumber.setText("");
            verifySimButton.setVisibility(View.GONE);
            simVerified = false;
            frcLayout.getEditText().setText("");
            mnpTypeLayout.getEditText().setText("");
            Utils.setInputLayoutText(etUpcCodeLayout, "");
            Utils.setInputLayoutText(etUpcGenreatedDateLayout, "");
            Utils.setInputLayoutText(etMobileNumberLayout, "");
            Utils.setInputLayoutText(etConfirmMobileNumberLayout, "");
            hasPrefilledMobile = false;
        }
    }

    /**
     * Passes this whole view to Utils.setViewTreeEnabled with false; populateFromTransaction uses
     * it when no mnp details are given.
     */
    public void lockView() {
        Utils.setViewTreeEnabled(this, false);
    }

    /**
     * The value stored here is overwritten by onConnectionTypeChanged for any handled radio, so
     * selectedType ends as "sku", "mnp" or "CYN", or "reconnect" when setIsReconnect receives a
     * bean.
     */
    public void applyConnectionType(String value, NpitBean npit) {
        selectedType = value;
        selectConnectionType(value, npit);
    }

    public void applyKonnectBean(KonnectBean konnectBean) {
        // selectedType is left to onConnectionTypeChanged; a reconnect type passes no bean, so
        // setIsReconnect does nothing.
        selectConnectionType(konnectBean.getConnectionType(), null);
    }

    public void applyRecreationRequest(CustomerProfileNonAadhaarRequest request) {
        // Recreation checks the normal radio, whose handler sets selectedType to "sku" and empties
        // the mobile number, so both are set again afterwards.
        selectConnectionType("recreation", null);
        setMobileNumber(request.getMsisdn());
        simScanIcon.setVisibility(GONE);
        etMobileNumberLayout.setEnabled(false);
        mRadioGroupConnection.setEnabled(false);
        selectedType = "recreation";
    }

    /**
     * sku, reconnect and recreation all check the normal radio; cyn and mnp check their own. Any
     * other type leaves the group unchanged but still reruns the handler for whatever is checked.
     * The UPC photo and NPIT slots are then hidden for every type, even mnp, until setMNPData,
     * setUPCPhotoLayoutVisibility or a product pick shows them.
     */
    public void selectConnectionType(String type, NpitBean npit) {
        if ("sku".equalsIgnoreCase(type)) {
            mRadioGroupConnection.check(mRadioButtonNomal.getId());
        } else if ("cyn".equalsIgnoreCase(type)) {
            mRadioGroupConnection.check(radioButtonCyn.getId());
        } else if ("mnp".equalsIgnoreCase(type)) {
            mRadioGroupConnection.check(mRadioButtonMnp.getId());
        } else if ("reconnect".equalsIgnoreCase(type)) {
            mRadioGroupConnection.check(mRadioButtonNomal.getId());
        } else if ("recreation".equalsIgnoreCase(type)) {
            mRadioGroupConnection.check(mRadioButtonNomal.getId());
        }
        onConnectionTypeChanged(mRadioGroupConnection.getCheckedRadioButtonId());
        if ("reconnect".equalsIgnoreCase(type)) {
            setIsReconnect(npit);
        }
        setUPCPhotoLayoutVisibility(GONE);
        imgNPITAuthorizationLetter.setVisibility(GONE);
        tvNpitModelTitle.setVisibility(GONE);
    }

    /**
     * The only place simVerified becomes true; the verify button hides and the SIM field loses
     * focus.
     */
    public void markSimVerified() {
        etSimNumber.clearFocus();
        verifySimButton.setVisibility(GONE);
        simVerified = true;
    }

    public void showVerifiedStatus() {
        verifiedTextField.setVisibility(VISIBLE);
    }

    /** Empties the SIM and IMSI fields before a newly scanned SIM QR is applied. */
    public void resetSimFields() {
        etSimNumber.setText("");
        etIMSINumber.setText("");
    }

    /** Undoes applyOperatorResponse after a failed lookup: the donor circle and operator are emptied and editable again. */
    public void clearOperator() {
        mnpPreviousCircleEt.setText("");
        mnpPreviousCircleEt.setEnabled(true);
        mnpPreviousOperatorEt.setText("");
        mnpPreviousOperatorEt.setEnabled(true);
        donorCircleCode = null;
        donorOperatorId = null;
    }

    public void clearEsimNumber() {
        etESimNumber.setText("");
    }

    /**
     * Removes the three photo files whose presence validateAll checks, so a later run requires new
     * captures; File.delete simply returns false for a missing file.
     */
    public void deleteCapturedImages() {
        new File(getContext().getFilesDir(), Utils.getViewResourceName(imgNPITAuthorizationLetter) + ".jpg").delete();
        new File(getContext().getFilesDir(), Utils.getViewResourceName(reconnectionImageView) + ".jpg").delete();
        new File(getContext().getFilesDir(), Utils.getViewResourceName(upcImageView) + ".jpg").delete();
    }

    public void resetUpcImage() {
        upcImageView.loadPlaceholder();
    }

    /**
     * Must run after inflation and before user input. It stores the host values, then initWatchers
     * resets the radio choice to normal and wires the watchers, and setupFrcField reads the
     * listener's circle list. Each call adds the mobile, SIM and EID watchers again.
     */
    public void configure(View.OnClickListener callback, String journeyType
            , String recharge, ConnectionTypeListener listener, String sourceId) {
        scanCallBack = callback;
        this.journeyType = journeyType;
        rechargeValue = recharge;
        this.listener = listener;
        this.sourceId = sourceId;
        initWatchers();
        setupFrcField();
    }

    public void initWatchers() {
        simTextWatcher = new SIMTextWatcher();
        // The date field is clickable but not focusable in touch mode, so a tap does not open text
        // editing.
        etUpcGenreatedDate.setInputType(InputType.TYPE_CLASS_TEXT);
        etUpcGenreatedDate.setEnabled(true);
        etUpcGenreatedDate.setFocusableInTouchMode(false);
        etUpcGenreatedDate.setClickable(true);
        etMobileNumber.addTextChangedListener(mobileTextWatcher);
        etSimNumber.addTextChangedListener(simTextWatcher);
        etEidNumber.addTextChangedListener(eidTextWatcher);
        mRadioButtonNomal.setVisibility(VISIBLE);
        radioButtonCyn.setVisibility(VISIBLE);
        mRadioButtonNomal.setChecked(true);
        // setChecked does not run onConnectionTypeChanged, so the handler is called directly with
        // the checked id.
        onConnectionTypeChanged(mRadioGroupConnection.getCheckedRadioButtonId());

        if ("SIMCAFCREATE".equalsIgnoreCase(journeyType)) {
            setupForSimSwap();
        }
        // Example: rechargeValue "100" shows "Recharge value should be either 0 or >= Rs. 100";
        // with "0" the hint keeps its layout text.
        if (!PrepaidModule.getInstance().isFrcDisabled() && Double.parseDouble(rechargeValue) > 0) {
            rechargeText.setText("Recharge value should be either 0 or >= Rs. " + rechargeValue);
            rechargeText.setVisibility(View.VISIBLE);
        }

        // The normal-type handler above may already have shown the FRC field; this decides the
        // final state, hiding it for sim swap or when FRC is disabled.
        if (!"SIMCAFCREATE".equalsIgnoreCase(journeyType)
                && !PrepaidModule.getInstance().isFrcDisabled())
            frcLayout.setVisibility(VISIBLE);
        else {
            frcLayout.setVisibility(GONE);
        }
        setupEsimListeners();
    }

    /**
     * Hides the title, connection radios and FRC, and clears the radio check, so isMnpSelected is
     * false and onConnectionTypeChanged finds no handled id afterwards.
     */
    public void setupForSimSwap() {
        findViewById(R.id.layout_title).setVisibility(GONE);
        mRadioGroupConnection.setVisibility(GONE);
        frcTableRow.setVisibility(GONE);
        frcLayout.setVisibility(GONE);
        mRadioGroupConnection.clearCheck();
        if (esimEnabled) {
            showEsimOptions();
        }
    }

    /**
     * Fills the UPC code, date and mobile from attributes keyed "upccode", "generationdate" and
     * "mobileno"; all three keys must be present, since each is dereferenced. The date attribute
     * is reformatted in place by Utils.formatDobDate, so the caller's map holds the formatted
     * value afterwards.
     */
    public void applyAttributes(HashMap<String, Result.Attribute> resultAttributes, boolean editable) {

        Result.Attribute upcCodeAttr = resultAttributes.get("upccode");
        Result.Attribute dateAttr = resultAttributes.get("generationdate");
        dateAttr.setAttributeValue(Utils.formatDobDate(dateAttr.getAttributeValue()));
        Result.Attribute mobileNumberAttr = resultAttributes.get("mobileno");
        String resultMobileNumber = mobileNumberAttr.getAttributeValue();
        // Only an exactly ten-character number marks the mobile as prefilled; a null, shorter or
        // longer value leaves the flag as it was.
        if (resultMobileNumber != null && resultMobileNumber.length() == 10) {
            hasPrefilledMobile = true;
        }
        if (!customerDataLoaded) {
            etMobileNumber.setText(resultMobileNumber);
            etConfirmMobileNumberLayout.getEditText().setText(resultMobileNumber);
        }
        etUpcCode.setText(upcCodeAttr.getAttributeValue());
        etUpcGenreatedDate.setText(dateAttr.getAttributeValue());
        // With editable false the values are written but field highlights and enabled states stay
        // as they were.
        if (!editable) return;
        Utils.highlightAttributes(etUpcCodeLayout, upcCodeAttr);
        etUpcCodeLayout.setEnabled(upcCodeAttr.isEditable());
        Utils.highlightAttributes(etUpcGenreatedDateLayout, dateAttr);
        etUpcGenreatedDateLayout.setEnabled(dateAttr.isEditable());

        if (!customerDataLoaded) {
            Utils.highlightAttributes(etMobileNumberLayout, mobileNumberAttr);
            etMobileNumberLayout.setEnabled(mobileNumberAttr.isEditable());
            Utils.highlightAttributes(etConfirmMobileNumberLayout, mobileNumberAttr);
            etConfirmMobileNumberLayout.setEnabled(mobileNumberAttr.isEditable());
        }
    }

    /**
     * Rebuilds a saved transaction into a read-only form. Without mnp details the whole view is
     * locked; with them only the listed inputs are disabled, so the UPC and donor fields stay
     * enabled.
     */
    public void populateFromTransaction(TransactionBean request, NpitBean npit, MnpDetailsBean mnpDetails) {
        if (mnpDetails == null) {
            lockView();
        }

        // The SIM watcher is detached first so writing the saved SIM neither unverifies it nor
        // starts a faulty SIM check.
        etSimNumber.removeTextChangedListener(simTextWatcher);
        verifySimButton.setVisibility(GONE);
        getConnectionTypeRadio().setEnabled(false);
        // Maps stored types to view types, e.g. "retail_cyn" becomes "cyn"; an unknown type
        // becomes "", which leaves the radio group as it is.
        applyConnectionType("retail_new".equalsIgnoreCase(request.getConnectionType()) ? "sku"
                        : "retail_cyn".equalsIgnoreCase(request.getConnectionType()) ? "cyn"
                        : "retail_mnp".equalsIgnoreCase(request.getConnectionType()) ? "mnp"
                        : "reconnection".equalsIgnoreCase(request.getConnectionType()) ? "reconnect" : ""
                , npit);
        // applyConnectionType has just cleared the fields, so the saved values are written after
        // it.
        setMNPData(mnpDetails);
        titleLayout.setVisibility(View.GONE);
        setPlan(request.getMyPlanId());
        setMobileNumber(request.getSelectedMSISDN());
        setSimNumber(request.getSimNumber());
        setImsiNumber(request.getImsiNumber());
        // Checking the box runs onEsimToggled when its listener is installed, which empties the
        // SIM, IMSI, EID and eSIM fields; the EID and eSIM number are therefore written after this
        // line.
        getCheckBoxeSIM().setChecked("eSIM".equalsIgnoreCase(request.getSimCategory()));

        if ("eSIM".equalsIgnoreCase(request.getSimCategory())) {
            // Detached so restoring the EID does not call onEidEntered.
            etEidNumber.removeTextChangedListener(eidTextWatcher);
            etEidNumber.setText(request.getEid());
            etESimNumber.setText(request.getSimNumber());
        }

        etConfirmMobileNumberLayout.getEditText().setText(request.getSelectedMSISDN());
        etConfirmMobileNumberLayout.setVisibility(View.GONE);

        etMobileNumberLayout.setEnabled(false);
        simNumberLayout.setEnabled(false);
        imsiLayout.setEnabled(false);
        frcLayout.setEnabled(false);
        mRadioGroupConnection.setEnabled(false);
        Utils.setViewTreeEnabled(mRadioGroupConnection, false);
        customerDataLoaded = true;
        disableEidAndImsi();
    }

    /**
     * Applies an operator lookup result; a null result only shows a toast. Picker texts, donor ids
     * and the UPC prefix are taken only when present, and the listener is told last.
     */
    public void applyOperatorResponse(String operatorName, AadhaarOperatorResponseBean operatorResponseBean) {
        if (operatorResponseBean.getResult() == null) {
            Utils.showToast("Something went wrong. Please try again later.");
            return;
        }
        // If the server offers a single product, the automatic selection inside setAdapter
        // rebuilds the UPC code from the old head and suffix; the prefix step below replaces that
        // text when a prefix is returned.
        setAdapter(operatorResponseBean.getResult().getExistingProduct());
        // A scanned UPC date is kept; otherwise the date is emptied for the new donor.
        if (!hasPrefilledMobile)
            etUpcGenreatedDate.setText("");
        AadhaarOperatorResponseBean.Result result = operatorResponseBean.getResult();
        if (Utils.hasText(result.getCircle())) {
            mnpPreviousCircleEt.setText(result.getCircle());
            mnpPreviousCircleEt.setEnabled(false);
        }
        if (Utils.hasText(result.getOperatorName())) {
            mnpPreviousOperatorEt.setText(result.getOperatorName());
            mnpPreviousOperatorEt.setEnabled(false);
        }
        // Example: circle code "NE" after setCircleNames matches an item with sysDate 30, so the
        // earliest UPC date becomes 30 days ago. With a scanned mobile the bound is left alone.
        if (Utils.hasText(result.getCircleCode())) {
            donorCircleCode = result.getCircleCode();
            if (!hasPrefilledMobile) {
                for (CircleList item : (List<CircleList>) circleList) {
                    if (donorCircleCode.equalsIgnoreCase(item.getCircleCode())) {
                        Calendar cal = Calendar.getInstance();
                        cal.add(Calendar.DAY_OF_MONTH, -item.getSysDate());
                        etUpcGenreatedDate.setMin(cal.getTimeInMillis());
                    }
                }
            }
        }
        if (Utils.hasText(result.getOperatorId())) {
            donorOperatorId = result.getOperatorId();
        }
        // A two-character prefix is split: "XY" gives head "X" and suffix "Y", so Corporate later
        // yields "CXY". A prefix of any other length is shown but leaves head and suffix
        // unchanged.
        if (Utils.hasText(result.getUpcCodePrefix())) {
            donorUpcPrefix = result.getUpcCodePrefix();
            if (!hasPrefilledMobile)
                etUpcCode.setText(result.getUpcCodePrefix());
            char[] s = result.getUpcCodePrefix().toCharArray();
            if (s.length == 2) {
                upcCodeHead = String.valueOf(s[0]);
                upcCodeSuffix = String.valueOf(s[1]);
            }
        }
        listener.onOperatorVerified(operatorName, result);
    }

    /**
     * Reinstalls the four scan click handlers on each call; they forward to scanCallBack at click
     * time, so configure must have supplied it. The mobile number is always emptied first, then
     * the branch for the given radio id sets up the layout; any other id, such as -1 after
     * clearCheck, changes nothing more.
     */
    public void onConnectionTypeChanged(int connectionType) {
        simScanIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCallBack.onClick(v);
            }
        });
        barcodeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCallBack.onClick(v);
            }
        });
        imgBarcodeIMSI.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCallBack.onClick(v);
            }
        });
        imgBarcodeEid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scanCallBack.onClick(v);
            }
        });
        setMobileNumber("");

        // Normal type: eSIM is unchecked and hidden, a single mobile entry of at most 10 digits is
        // shown with the scan icon, and the mnp inputs, UPC photo and NPIT slot are hidden.
        if (connectionType == R.id.rb_normal) {
            resetEsimCheckbox();
            etConfirmMobileNumberLayout.setVisibility(View.GONE);
            simScanIcon.setVisibility(View.VISIBLE);
            simScanIcon.setImageResource(R.drawable.ic_scan);
            setMNPVisibility(View.GONE);
            selectedType = "sku";
            etMobileNumber.setEnabled(true);
            etMobileNumber.setClickable(true);
            etMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            etMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            clearFields();
            etMobileNumberLayout.setHint("Enter Mobile Number*");

            if (!PrepaidModule.getInstance().isFrcDisabled())
                showRechargeHint();
            setUPCPhotoLayoutVisibility(View.GONE);
            imgNPITAuthorizationLetter.setVisibility(View.GONE);
            tvNpitModelTitle.setVisibility(View.GONE);

        } else if (connectionType == R.id.rb_mnp) {
            showEsimOptions();
            etConfirmMobileNumberLayout.setVisibility(View.VISIBLE);
            selectedType = "mnp";
            simScanIcon.setVisibility(View.GONE);
            etMobileNumber.setEnabled(true);
            etMobileNumber.setClickable(true);
            setMNPVisibility(View.VISIBLE);
            etMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            etMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            clearFields();
            etMobileNumberLayout.setHint("Existing Mobile Number*");

            if (!PrepaidModule.getInstance().isFrcDisabled())
                showRechargeHint();
            setUPCPhotoLayoutVisibility(View.VISIBLE);

            if ("Corporate".equalsIgnoreCase(containerMNPType.getText().toString().trim())) {
                if (PrepaidModule.getInstance().isBlacklisted()) {
                    imgNPITAuthorizationLetter.setVisibility(View.VISIBLE);
                    tvNpitModelTitle.setVisibility(View.VISIBLE);
                }
            } else {
                imgNPITAuthorizationLetter.setVisibility(View.GONE);
                tvNpitModelTitle.setVisibility(View.GONE);
            }
        } else if (connectionType == R.id.rb_cyn) {
            etConfirmMobileNumberLayout.setVisibility(View.GONE);
            showEsimOptions();
            simScanIcon.setVisibility(View.VISIBLE);
            simScanIcon.setImageResource(R.mipmap.ic_choose_number);
            etMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            etMobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            etMobileNumberLayout.setHint("New Mobile Number*");
            selectedType = "CYN";
            etMobileNumber.setEnabled(false);
            etMobileNumber.setClickable(false);
            setMNPVisibility(View.GONE);
            clearFields();
            if (!PrepaidModule.getInstance().isFrcDisabled())
                showRechargeHint();
            setUPCPhotoLayoutVisibility(View.GONE);
            imgNPITAuthorizationLetter.setVisibility(View.GONE);
            tvNpitModelTitle.setVisibility(View.GONE);
        }
    }

    public void showEsimOptions() {
        if (esimEnabled) {
            esimSelectorView.setVisibility(VISIBLE);
        }
    }

    public void showVerifyButton() {
        verifySimButton.setVisibility(VISIBLE);
        simVerified = false;
    }

    public ClickToSelectEditText getContainerMNPType() {
        return containerMNPType;
    }

    public String getDonorOperator() {
        // Returns the UPC prefix from the last operator lookup, not donorOperatorId; getMNPData
        // carries the operator id.
        return donorUpcPrefix;
    }

    public String getDonorCircle() {
        return donorCircleCode;
    }

    public RadioButton getRadioButtonNomal() {
        return mRadioButtonNomal;
    }

    public RadioButton getRadioButtonMnp() {
        return mRadioButtonMnp;
    }

    public CheckBox getCheckBoxeSIM() {
        return esimCheckBox;
    }

    public boolean getConnectionPreviousType() {
        // True only for Corporate in any case and without trimming, so surrounding spaces make it
        // false.
        return "Corporate".equalsIgnoreCase(containerMNPType.getText().toString());
    }

    public String getImsiNumber() {
        return etIMSINumber.getText().toString();
    }

    public EditText getEtIMSINumber() {
        return etIMSINumber;
    }

    public String getESimNumber() {
        return etESimNumber.getText().toString().trim();
    }

    public String getEidNumber() {
        return etEidNumber.getText().toString().trim();
    }

    public EditText getEtESimNumber() {
        return etESimNumber;
    }

    public EditText getEtMobileNumber() {
        return etMobileNumber;
    }

    public String getPackingMonthInNumbers() {
        return packingMonth;
    }

    public String getSelectedConnectionType() {
        return selectedType;
    }

    public EditText getEtPreviousCircle() {
        return mnpPreviousCircleEt;
    }

    public EditText getEtSimNumber() {
        return etSimNumber;
    }

    public String getSimNumber() {
        // Returned untrimmed, unlike getESimNumber and getEidNumber; the faulty SIM check sends
        // this raw value.
        return etSimNumber.getText().toString();
    }

    /**
     * FRC disabled gives "0"; otherwise a price stored by setPlan takes precedence over the field
     * text.
     */
    public String getPlan() {
        if (PrepaidModule.getInstance().isFrcDisabled())
            return "0";
        if (pricePoint != null)
            return pricePoint.getPrice();
        else
            return frcLayout.getEditText().getText().toString();
    }

    public EditText getEtUpcCode() {
        return etUpcCode;
    }

    public EditText getEtUpcGenreatedDate() {
        return etUpcGenreatedDate;
    }

    public EditText getEtPreviousOperatorName() {
        return mnpPreviousOperatorEt;
    }

    public RadioGroup getConnectionTypeRadio() {
        return mRadioGroupConnection;
    }

    public EditText getTvMobileNumber() {
        return etMobileNumber;
    }

    public EditText getEtEidNumber() {
        return etEidNumber;
    }

    /**
     * Builds a new bean from the current field text on each call; the postpaid bill flag is always
     * false, and the donor ids are whatever was last stored, possibly null.
     */
    public MnpDetailsBean getMNPData() {
        final MnpDetailsBean bean = new MnpDetailsBean();
        bean.setUpcCode(getEtUpcCode().getText().toString());
        bean.setUpcGeneratedDate(getEtUpcGenreatedDate().getText().toString());
        bean.setpreviousCircle(getEtPreviousCircle().getText().toString());
        bean.setpreviousOperatorName(getEtPreviousOperatorName().getText().toString());
        bean.setexistingProduct(getContainerMNPType().getText().toString());
        bean.setisPostpaidBillAttached(false);
        bean.setPreviousOperatorId(donorOperatorId);
        bean.setPreviousCircleCode(donorCircleCode);
        return bean;
    }

    public View getImgBarcodeIMSI() {
        return imgBarcodeIMSI;
    }

    public View getImgBarcodeEid() {
        return imgBarcodeEid;
    }

    public Button getVerifySimButton() {
        return verifySimButton;
    }

    /**
     * Text with a hyphen is cut at the first one, e.g. "12345-67" returns "12345"; other text is
     * returned as entered.
     */
    public String getMobileNumber() {
        if (etMobileNumber.getText().toString().contains("-"))
            return etMobileNumber.getText().toString().split("-")[0];
        else
            return etMobileNumber.getText().toString();
    }

    public void setImsiNumber(String s) {
        etIMSINumber.setText(s);
    }
}
