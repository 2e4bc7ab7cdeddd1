/*
 * Builds and runs the connection-details form section. It inflates one layout, wires the buttons,
 * checkboxes, spinners and text watchers to itself, and shows or hides fields by journey: port-in
 * (MNP), P2P conversion, TOC, reconnection, repush and retail. User actions start requests through
 * ButterFlyNetworkController with this view as listener. onWebServiceSuccess and
 * onWebServiceFailed route the request types they handle to handlers that fill fields and set
 * flags such as mobileVerified, mnpEligible and simVerified, which validateForm reads in a fixed
 * order. The host must call setActivityAndConnectionType before any path that shows a dialog,
 * broadcasts or starts an activity, because the constructor never stores the activity field.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.connectionDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalmevex.agilelabs.basedata.bean.SimTrackingRequest;
import com.zalmevex.agilelabs.basedata.bean.SimTrackingResponse;
import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.activites.ChooseButterflyNumberActivity;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ESimPostpaidRequest;
import com.android.postpaid_jk.beans.ESimPostpaidResponse;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.GetOTPResponseBean;
import com.android.postpaid_jk.beans.GetOpertorResponseBean;
import com.android.postpaid_jk.beans.GetP2PDetails;
import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.OTPResponseBean;
import com.android.postpaid_jk.beans.OperatorBean;
import com.android.postpaid_jk.beans.OperatorRequestBean;
import com.android.postpaid_jk.beans.PerToPostNumberResponseBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.PreToPostBean;
import com.android.postpaid_jk.beans.QRSIMBean;
import com.android.postpaid_jk.beans.ReconnectionValidationResponseBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TOCValidationDetails;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TocDetailBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.customForm.adapter.SpinnerCircleButterflyAdapter;
import com.android.postpaid_jk.customForm.adapter.SpinnerPreviousButterflyAdapter;
import com.android.postpaid_jk.customForm.beans.CircleLovBean;
import com.android.postpaid_jk.customForm.customerKycDetailsForm.NumberValidateUtils;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.ListController;
import com.android.postpaid_jk.other.SecurityCrypt;
import com.android.postpaid_jk.other.XMLPullParserHandler;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.PlanActivity;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.interfaces.ICoreOnClickInterface;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.google.android.material.textfield.TextInputLayout;
import com.library.applicationcontroller.utils.SimpleScannerActivity;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

/**
 * Custom form section for the connection step. It covers the new or ported mobile number, the SIM
 * or eSIM details, the plan, and the number-porting (MNP) fields. It reads and writes the shared
 * TransactionBean singleton and reports progress to the host screen through local broadcasts on
 * "com.zalmevex.agilelab.ecaf.module.completion".
 */
public class ConnectionDetailsCustomViewBtr extends RelativeLayout implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        IWebServiceListener,
        IPlanControllerFragmentInteraction,
        ICoreOnClickInterface, IControllerFragmentInteractionButterfly {

    private static String TAG;
    private final boolean initialized;
    /**
     * Plan chosen through PlanActivity (request code 1), onControllerAction or prefillFromData.
     * validateForm fails while it is null, and showSelectedPlan and sendPlanNotify read it.
     */
    SelectedMyPlanBean selectedPlan;
    /**
     * Reference taken from TransactionBean.getInstance() in initViews and used by most handlers;
     * several methods call getInstance() directly instead, and both paths write the same shared
     * transaction state.
     */
    TransactionBean transactionData;
    Spinner circleSpinner;
    Spinner operatorSpinner;
    /**
     * Product spinner entries. Index 0 is the placeholder and index 2 is Corporate; the product
     * listener tests that index directly, and the product-matching loops stop before the last
     * index, so reordering this array changes which products can be selected or detected.
     */
    String[] productTypes;
    private Activity activity;
    private View rootView;
    /**
     * Port-in details. validateForm sets this through getMNPDetailsFromForm, setMnpDetailsEditData
     * and prefill callers pass it in, and resetNumberFields clears it. setMNPFields wipes the
     * number and SIM fields on enable only while this is null.
     */
    private MNPBean mnpBean;
    /**
     * Journey code such as retail_new, retail_mnp, coip_new or coip_mnp. setMNPFields flips
     * between the new and mnp forms and writes the same value into TransactionBean, so both stay
     * in step.
     */
    private String connectionType;
    private PersonalDetailsBean personalDetails;
    /**
     * Last input layout that received an error. resetNumberFields clears it, and validateForm
     * reassigns it before setting each new error, so only one layout is tracked at a time.
     */
    private TextInputLayout activeInputLayout;
    /**
     * True while port-in mode is on. toggleMnpMode passes its negation to setMNPFields and only
     * then flips it, so the order of those two steps decides which direction is applied.
     */
    private boolean mnpMode;
    /**
     * Watcher attached to the O2 field on each port-in enable; it clears mnpEligible and starts
     * operator lookups as the number is typed.
     */
    private MobileNumberTextWatcher mobileWatcher;
    private TextInputLayout eidLayout;
    private EditText eidField;
    /**
     * Operator id from the last operator lookup or prefill. getMNPDetailsFromForm uses it only
     * when refreshConnectionState is false; otherwise it reads the operator spinner's selected
     * bean.
     */
    private String operatorId;
    private String upcCode;
    /**
     * UPC generation date in server format. The date picker, the operator lookup or a repush
     * prefill sets it, and getMNPDetailsFromForm reads it when refreshConnectionState is true
     * instead of the displayed text.
     */
    private String upcDate;
    /**
     * True while the product spinner is at index 2 (Corporate). Together with
     * corporateLetterRequired it decides in refreshCorporateImage whether the corporate letter row
     * is shown.
     */
    private boolean corporateSelected;
    /**
     * True when the UPC code text, uppercased, starts with C. The UPC watcher recomputes it on
     * every edit.
     */
    private boolean corporateLetterRequired;
    /**
     * IMSI recorded when the mobile number is verified, from the verification response or from
     * TransactionBean. It is exposed through getOldImsi.
     */
    private String oldImsi;
    /**
     * Optional outside listener that onCheckedChanged notifies first for the eSIM checkbox, before
     * this view changes its own fields.
     */
    private CompoundButton.OnCheckedChangeListener eSimChangeListener;
    /**
     * Set only by the verification handlers and by applyMitraVerification or
     * applyExistingSimVerification, and cleared by resetOtpState. validateForm rejects P2P
     * journeys while it is false.
     */
    private boolean mobileVerified;
    /**
     * Port-in eligibility. handleMnpValidation sets it, or the operator lookup sets it when MNP
     * validation is off, or setMnpDetailsEditData sets it. Every edit of the port-in number clears
     * it, and validateForm requires it when refreshConnectionState is true.
     */
    private boolean mnpEligible;
    /**
     * Error description from the last failed operator lookup. validateForm shows it instead of the
     * generic fetch prompt when eligibility is missing.
     */
    private String operatorErrorMessage;
    private Button otpButton;
    private boolean otpRequested;
    /**
     * Copy of the server's SIM-inserted flag from the latest P2P verification. It is also stored
     * in TransactionBean and, with the USIM check, decides whether the popup message is skipped.
     */
    private boolean simInsertedFlag;

    private CheckBox esimCheckBox;
    private TextInputLayout esimLayout;
    private EditText eSimNumberField;
    private ImageView scanIcon;
    private TextView esimFaqLink;
    private TextView howToFindEidLink;
    /**
     * Shared bean that records whether eSIM was opted. onCheckedChanged writes it and
     * restoreEsimSelection reads it back.
     */
    private FloatingBean floatingBean;
    private Button simSubmitButton;
    private TextView unpaidAmountText;
    /**
     * Image URIs read back from TransactionBean after capture results or from TempDetailsBean on
     * prefill. validateForm checks the bill and corporate letter URIs against their checkbox and
     * row visibility.
     */
    private Uri postpaidBillUri;
    private Spinner productSpinner;
    private Uri corporateLetterUri;
    private Uri reconnectionUri;
    private Uri upcImageUri;
    private TextInputLayout reenterMobileLayout;
    private EditText reenterMobileField;

    /**
     * True after tracking consent for the current SIM number has been granted. Any SIM edit while
     * tracking is on, an eSIM toggle, a port-in toggle or an OTP reset clears it. validateForm
     * requires it only while the verify button is visible.
     */
    private boolean simVerified;
    /**
     * Optional packing-month value for the tracking request. onActivityResultHandler empties it on
     * each SIM scan, and getPackingMonthRequestParam sends it only alongside a positive
     * packingMonthTimestamp.
     */
    private String packingMonthParam;

    private Button verifySimButton;

    /**
     * Watches the d2 number in P2P journeys. Any edit that leaves fewer than 10 characters undoes
     * a prior verification through resetOtpState, so a changed number must be verified again.
     * resetOtpState reads colors through the activity field, so that field must be set before the
     * user can type here.
     */
    TextWatcher otpWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() < 10) {
                resetOtpState();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Builds the section in a fixed order: inflate and attach the layout, look up views, set the
     * product adapter and listeners, apply journey-specific visibility, fill the spinners, and
     * finally lock or unlock the SIM inputs. Later steps override earlier ones, so moving a step
     * can change the final state of a control.
     */
    private void initViews() {

        // The inflated layout is added as a child of this view, so findViewById on this view and
        // on rootView reach the same views.
        rootView = View.inflate(getContext(), R.layout.postpaid_connection_details, null);
        addView(rootView);
        transactionData = TransactionBean.getInstance();
        floatingBean = FloatingBean.getInstance();
        // This four-entry adapter is replaced by a three-entry one in resetNumberFields when
        // port-in is switched off.
        productTypes = new String[]{"Select Product", "Postpaid", "Corporate", "Prepaid"};
        reenterMobileLayout = rootView.findViewById(R.id.P8);
        reenterMobileField = rootView.findViewById(R.id.s3);
        esimCheckBox = rootView.findViewById(R.id.o0);
        simSubmitButton = findViewById(R.id.a0);
        otpButton = findViewById(R.id.Z);
        operatorSpinner = findViewById(R.id.q1);
        circleSpinner = findViewById(R.id.p1);
        productSpinner = findViewById(R.id.r7);
        ArrayAdapter productAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, productTypes);
        productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productSpinner.setAdapter(productAdapter);
        // setupListeners uses productSpinner and looks up the UPC field, so it has to run after
        // the spinner has been assigned and given its adapter.
        setupListeners();

        CheckBox billCheckBox = rootView.findViewById(R.id.p0);
        billCheckBox.setOnCheckedChangeListener(this);
        eidLayout = findViewById(R.id.i8);
        eidField = findViewById(R.id.x2);
        esimLayout = findViewById(R.id.k8);
        eSimNumberField = findViewById(R.id.y2);
        scanIcon = findViewById(R.id.l4);
        esimFaqLink = findViewById(R.id.Da);
        esimFaqLink.setOnClickListener(this);
        esimFaqLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        howToFindEidLink = findViewById(R.id.za);
        verifySimButton = findViewById(R.id.b0);
        verifySimButton.setOnClickListener(this);
        howToFindEidLink.setOnClickListener(this);
        howToFindEidLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The eSIM checkbox and its companion view appear only when the request object enables
        // eSIM. The EID and eSIM number fields start hidden until the box is checked.
        if (MyApplication.getInstance().getPosPaidRequest().enableEsim()) {
            esimCheckBox.setVisibility(VISIBLE);
            rootView.findViewById(R.id.O1).setVisibility(VISIBLE);

        } else {
            esimCheckBox.setVisibility(GONE);
            rootView.findViewById(R.id.O1).setVisibility(GONE);
        }
        setSimFieldsVisible(false);
        esimCheckBox.setOnCheckedChangeListener(this);
        eidField.addTextChangedListener(eidWatcher);
        // P2P journeys show the existing-number block, hide the new-number layout and the number
        // chooser, and wire the OTP, submit and K9 buttons. updateSubmitButton then leaves exactly
        // one of the OTP and submit buttons visible.
        if (ModuleUtils.isP2pConnection()) {
            findViewById(R.id.z0).setVisibility(VISIBLE);
            findViewById(R.id.d2).setOnClickListener(this);
            findViewById(R.id.w8).setVisibility(GONE);
            findViewById(R.id.N).setVisibility(GONE);
            otpButton.setOnClickListener(this);
            simSubmitButton.setOnClickListener(this);
            updateSubmitButton();

            findViewById(R.id.K9).setOnClickListener(this);
            ((EditText) findViewById(R.id.d2)).addTextChangedListener(otpWatcher);
            ModuleUtils.isTocFlow();
        } else if (ModuleUtils.isTocFlow()) {
            findViewById(R.id.N).setVisibility(GONE);
        }
        findViewById(R.id.p8).setVisibility(GONE);
        findViewById(R.id.m4).setVisibility(GONE);

        // The port-in toggle M is hidden but keeps its space when extra verification or TOC
        // applies. A repush journey also hides it and locks d2. Any exception is swallowed so the
        // rest of setup still runs.
        try {
            if (ModuleUtils.requiresExtraVerification() || ModuleUtils.isTocFlow()) {
                rootView.findViewById(R.id.M).setVisibility(INVISIBLE);
            } else {
                if (AppUtils.isRepushJourney()) {
                    rootView.findViewById(R.id.M).setVisibility(INVISIBLE);
                    ((EditText) findViewById(R.id.d2)).setEnabled(false);
                } else {
                    rootView.findViewById(R.id.M).setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
        }

        rootView.findViewById(R.id.M).setOnClickListener(this);
        rootView.findViewById(R.id.N).setOnClickListener(this);
        // Retail journeys dim the plan button O and drop its listener. applySimEnabledState,
        // called later in this method, sets O's listener, alpha and enabled state again for
        // non-repush journeys.
        if (ModuleUtils.isRetailFlow()) {
            rootView.findViewById(R.id.O).setOnClickListener(null);
            rootView.findViewById(R.id.O).setAlpha(0.5f);
        } else {
            rootView.findViewById(R.id.O).setOnClickListener(this);
            rootView.findViewById(R.id.O).setAlpha(1.0f);
        }
        rootView.findViewById(R.id.n4).setOnClickListener(this);
        rootView.findViewById(R.id.m4).setOnClickListener(this);
        scanIcon.setOnClickListener(this);

        rootView.findViewById(R.id.z3).setOnClickListener(new OnClickListener() {

            /**
             * Opens a date picker for the UPC date, starting from the date kept in the field's tag
             * or today, and shows the picked date as "M/d/yyyy".
             * @param v the clicked editText field.
             */
            @Override
            public void onClick(View v) {
                try {
                    final EditText tv = (EditText) v;
                    // The field's tag holds the last picked GregorianCalendar, so reopening the
                    // picker starts on that date. A missing tag starts on today.
                    Calendar cal = (GregorianCalendar) v.getTag();
                    if (cal == null) {
                        cal = new GregorianCalendar();
                    }
                    int iYear = cal.get(Calendar.YEAR);
                    int iMonth = cal.get(Calendar.MONTH);
                    int iDay = cal.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog ddd = new DatePickerDialog(getContext(),
                            new DatePickerDialog.OnDateSetListener() {

                                @Override
                                public void onDateSet(DatePicker arg0, int year,
                                                      int monthOfYear, int dayOfMonth) {
                                    // The picker's month index is zero-based. Picking month index
                                    // 2 and day 5 shows 3/5/ followed by the year, and the same
                                    // text is converted from the UI format to the server format
                                    // for upcDate.
                                    tv.setText((monthOfYear + 1) + "/"
                                            + dayOfMonth + "/" + year);
                                    upcDate = AppUtils.convertDateFormat((monthOfYear + 1) + "/"
                                            + dayOfMonth + "/" + year, AppUtils.UI_DATE_FORMAT, AppUtils.SERVER_DATE_FORMAT);
                                    tv.setTag(new GregorianCalendar(year, monthOfYear, dayOfMonth));
                                }
                            }, iYear, iMonth, iDay);
                    // Future dates cannot be picked. Because the dialog is not cancelable, back
                    // presses and outside touches do not dismiss it.
                    ddd.getDatePicker().setMaxDate(new Date().getTime());
                    ddd.setCancelable(false);
                    ddd.getDatePicker().setCalendarViewShown(false);
                    ddd.show();
                } catch (Exception e) {
                }

            }
        });

        // populateSpinners also applies the MNP visibility rules, so it must run before any code
        // that reads the circle or operator spinner selections.
        populateSpinners();

        // Runs last among the input setups so the repush lock overrides the listeners and alpha
        // values set above. In non-repush journeys it also attaches simNumberWatcher to v3.
        applySimEnabledState();

        // The UPC image row depends only on the request object's flag.
        if (MyApplication.getInstance().getPosPaidRequest().enableMnpUPCImage()) {
            rootView.findViewById(R.id.Q6).setVisibility(VISIBLE);
        } else {
            rootView.findViewById(R.id.Q6).setVisibility(GONE);
        }

        // Reconnection shows its own block and hides both the port-in toggle and the number
        // chooser, keeping their space in the layout.
        if (ModuleUtils.isReconnectionFlow()) {
            rootView.findViewById(R.id.P6).setVisibility(VISIBLE);
            rootView.findViewById(R.id.M).setVisibility(INVISIBLE);
            rootView.findViewById(R.id.N).setVisibility(INVISIBLE);
        }
    }

    /**
     * True in the Mitra customer mode or when P2P is switched on. It chooses between the OTP and
     * submit buttons and selects the validation path in validateForm and validateSimNumber.
     */
    private boolean isMitraOrP2pEnabled() {
        return (MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra") || MyApplication.getInstance().getPosPaidRequest().isP2POn());
    }

    /**
     * Returns the given text unless it is null or empty, in which case it falls back to the E0
     * string resource. It reads resources through the activity field.
     */
    private String getValueOrDefault(String value) {
        if (null != value && !value.isEmpty()) {
            return value;
        }
        return activity.getString(R.string.E0);
    }

    /**
     * Returns false when the application or its request object is missing, so the tracking UI
     * stays off in that case.
     */
    private boolean isSimTrackingEnabled() {
        boolean isSimTrackingEnabled = false;
        if (MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null) {
            isSimTrackingEnabled = MyApplication.getInstance().getPosPaidRequest().isSimTrackingEnabled();
        }
        return isSimTrackingEnabled;
    }

    /**
     * True only when the stored SIM type is non-blank and equals USIM, ignoring case. The P2P
     * verification handlers store that type.
     */
    private boolean isUsimType() {
        return (CommonUtilities.isNotBlank(TransactionEcafButterflyBean.getInstance().getSimType())
                && TransactionEcafButterflyBean.getInstance().getSimType().equalsIgnoreCase("USIM"));
    }

    /**
     * Checks the SIM field before the verify button starts a consent request. Unless Mitra or P2P
     * is on, it returns true at once. Otherwise it copies v3 into TransactionBean and requires a
     * SIM unless eSIM or a P2P journey applies. P2P with refreshConnectionState then requires the
     * nineteen-with-letter or twenty-digit form unless a USIM is already inserted.
     */
    private boolean validateSimNumber() {
        // Errors are shown on T8, which is cleared first so a passing check leaves no stale
        // message.
        activeInputLayout = rootView.findViewById(R.id.T8);
        activeInputLayout.setError(null);
        if (isMitraOrP2pEnabled()) {
            TransactionBean.getInstance().setSimNumber(((EditText) findViewById(R.id.v3)).getText().toString());
            if (!esimCheckBox.isChecked() && AppUtils.isNullOrEmpty(transactionData.getSimNumber()) && !ModuleUtils.isP2pConnection()) {
                activeInputLayout.setError(getResources().getString(R.string.p));
                return false;
            } else if (!esimCheckBox.isChecked()) {
                if (AppUtils.refreshConnectionState() && ModuleUtils.isP2pConnection()) {
                    // An already inserted USIM skips the format checks entirely.
                    if (!(isUsimType() && TransactionBean.getInstance().isSimInsertedFlag())) {
                        if (!NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                            activeInputLayout.setError(getResources().getString(R.string.G));
                            return false;
                        } else {
                            if (!isUsimType()) {
                                if (!NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                        !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                    activeInputLayout.setError(getResources().getString(R.string.G));
                                    return false;
                                }
                            } else {
                                if (CommonUtilities.isNotBlank(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                        !NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                        !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                    activeInputLayout.setError(getResources().getString(R.string.G));
                                    return false;
                                }
                            }
                        }
                    }
                } else {
                    // Outside the P2P refresh path an empty field passes. Only non-blank text must
                    // match one of the nineteen-with-letter, nineteen-digit or twenty-digit forms.
                    if (CommonUtilities.isNotBlank(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                            !NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                            !NumberValidateUtils.isNineteenDigits(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                            !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                        activeInputLayout.setError(getResources().getString(R.string.G));
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Sends the consent check with the request object's MSISDN, the current v3 text and the
     * optional packing-month value. The answer arrives asynchronously in onSimTrackingResponse.
     */
    public void startSimTracking() {
        final SimTrackingRequest simTrackingRequest = new SimTrackingRequest(getMsisdn(), ((EditText) findViewById(R.id.v3)).getText().toString(), getPackingMonthRequestParam());
        MyApplication.getInstance().getPosPaidRequest().checkSimTrackingConsent(activity, simTrackingRequest,
                simTrackingResponse -> onSimTrackingResponse(simTrackingResponse));
    }

    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * A null consent counts as refusal, because Boolean.TRUE.equals returns false for null. A
     * refusal keeps the verify button visible and shows the server error or the default string.
     */
    private void onSimTrackingResponse(final SimTrackingResponse simTrackingResponse) {
        simVerified = Boolean.TRUE.equals(simTrackingResponse.getConsentProvided());
        if (simVerified) {
            onSimConsentGranted();
        } else {
            CoreDialogUtils.showMessageWithListener(activity, getValueOrDefault(simTrackingResponse.getErrorMessage()), (dialog12, id) -> dismissDialog(dialog12, id));
        }
    }

    /**
     * Returns an empty string, not null, when the application or its request object is absent.
     */
    private String getMsisdn() {
        String msisdn = "";
        if (MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null) {
            msisdn = MyApplication.getInstance().getPosPaidRequest().getMsisdn();
        }
        return msisdn;
    }

    /**
     * Returns null unless packingMonthTimestamp is positive and packingMonthParam is non-empty.
     * simNumberWatcher sets the timestamp to -1 whenever the user edits the focused SIM field,
     * which makes this return null.
     */
    private String getPackingMonthRequestParam() {
        String requestParam = null;
        if (packingMonthTimestamp > 0 && !packingMonthParam.isEmpty()) {
            requestParam = packingMonthParam;
        }
        return requestParam;
    }

    private long packingMonthTimestamp;

    /**
     * Returns the consent-tracking threshold from the request object, or 0 when that object is
     * unavailable.
     */
    private long getPackingMonthThreshold() {
        long threshold = 0;
        if (MyApplication.getInstance() != null && MyApplication.getInstance().getPosPaidRequest() != null) {
            threshold = MyApplication.getInstance().getPosPaidRequest().getSimConsentTrackingThreshold();
        }
        return threshold;
    }

    /**
     * Broadcasts number_disabled_notify through LocalBroadcastManager, which needs the activity
     * field to be set.
     */
    private void sendNumberDisabledNotify() {
        Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        bundle.putString("module_notify_type", "number_disabled_notify");
        completionIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
    }

    /**
     * With enabled true it sends plan_notify and the plan bean as a Serializable extra. With false
     * it sends plan_disabled_notify without a plan.
     */
    private void sendPlanNotify(boolean enabled) {
        Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        if (enabled) {
            bundle.putString("module_notify_type", "plan_notify");
            bundle.putSerializable("selectedplan", selectedPlan);
        } else {
            bundle.putString("module_notify_type", "plan_disabled_notify");
        }

        completionIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
    }

    /**
     * Ok restarts the scanner with the same request code, so the result comes back to the same
     * branch of onActivityResultHandler. Cancel only closes the dialog, and the dialog cannot be
     * dismissed any other way.
     */
    private void showScanFailedDialog(final int requestCode) {
        new AlertDialog.Builder(activity)
                .setMessage("Data Fetching Failed. Please retry.")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(activity, SimpleScannerActivity.class), requestCode);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Handles scanner text that is not a bare SIM number. The text must be non-empty and contain
     * all three markers before it is parsed as XML into a QRSIMBean; anything else offers a
     * rescan. Only non-empty parsed values overwrite v3 (uppercased) and G2, and updateSimCategory
     * then inspects the parsed SIM number.
     */
    private void handleScannedData(String scannedData, int requestCode) {
        LogUtils.logDebug("eCaf", TAG + " >> scannedData: " + scannedData, true);
        if (!AppUtils.isNullOrEmpty(scannedData) && scannedData.contains("PrintLetterBarcodeData")
                && scannedData.contains("simNo") && scannedData.contains("imsiNo")) {
            final QRSIMBean qrSIMBean = XMLPullParserHandler.parseQrSimBean(new ByteArrayInputStream(scannedData.getBytes()));
            // The verify button is shown explicitly because simNumberWatcher only reacts while v3
            // has focus, and onActivityResultHandler clears that focus first.
            if (isSimTrackingEnabled()) {
                showSimTrackingButton();
            }
            if (!AppUtils.isNullOrEmpty(qrSIMBean.getSimNo())) {
                ((EditText) rootView.findViewById(R.id.v3)).setText(qrSIMBean.getSimNo().toUpperCase());
            }

            if (!AppUtils.isNullOrEmpty(qrSIMBean.getImsiNo())) {
                ((EditText) rootView.findViewById(R.id.G2)).setText(qrSIMBean.getImsiNo());
            }

            // Runs even when the parsed SIM number is empty; updateSimCategory ignores empty
            // values and values of the wrong length.
            updateSimCategory(qrSIMBean.getSimNo());
            rootView.findViewById(R.id.v3).requestFocus();
        } else {
            showScanFailedDialog(requestCode);
        }
    }

    /**
     * Index 2 of productTypes is Corporate, so selecting it sets corporateSelected. The UPC
     * watcher recomputes corporateLetterRequired on each edit, and both listeners refresh the
     * corporate letter row.
     */
    private void setupListeners() {
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                corporateSelected = (position == 2);
                refreshCorporateImage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final EditText upcField = rootView.findViewById(R.id.y3);

        upcField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing c1 sets the flag because the uppercased text starts with C,
                // while clearing the field or starting with any other character resets it.
                corporateLetterRequired = upcField.getText().toString().toUpperCase().startsWith("C");
                refreshCorporateImage();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the corporate letter row only when the feature flag is on and both corporate
     * conditions hold. When the row is hidden, it drops the picked URI, restores the placeholder
     * image and resets the stored image entry, cancelling its upload task only when it has not
     * synced yet.
     */
    private void refreshCorporateImage() {
        if (!MyApplication.getInstance().getPosPaidRequest().isEnableCorporateImage()) {
            findViewById(R.id.D6).setVisibility(GONE);
            return;
        }

        if (corporateSelected && corporateLetterRequired) {
            findViewById(R.id.D6).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.D6).setVisibility(GONE);
            corporateLetterUri = null;
            ((ImageView) rootView.findViewById(R.id.E4)).setImageResource(R.drawable.f);
            ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("corporate_letter_image");
            if (imageDetailsBean != null) {
                if (imageDetailsBean.getImageTask() != null && !imageDetailsBean.isSynced()) {
                    imageDetailsBean.getImageTask().cancel(true);
                }
                imageDetailsBean.setSynced(false);
                imageDetailsBean.setInitiated(false);
                imageDetailsBean.setImageUri(null);
            }
        }
    }

    /**
     * Clears port-in state when port-in is switched off. It drops mnpBean, clears the last error
     * and rebuilds the product adapter. It empties the UPC code and date and resets the y3 tag.
     * Then it either resets the circle and operator spinners or empties the r3 and q3 text fields,
     * depending on refreshConnectionState.
     */
    private void resetNumberFields() {
        mnpBean = null;

        if (activeInputLayout != null) {
            activeInputLayout.setErrorEnabled(false);
            activeInputLayout.setError(null);
        }
        // The adapter reports 3 of the 4 entries, so the dropdown lists Select Product, Postpaid
        // and Corporate. The selection below asks for index 3, the position of Prepaid.
        ArrayAdapter productAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, productTypes) {
            @Override
            public int getCount() {
                return super.getCount() - 1; // Hide the last item from the dropdown
            }
        };
        productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        productSpinner.setAdapter(productAdapter);
        productSpinner.setSelection(productAdapter.getCount()); // Set selection to the last item

        ((EditText) rootView.findViewById(R.id.y3)).setText("");
        ((EditText) rootView.findViewById(R.id.z3)).setText("");
        rootView.findViewById(R.id.y3).setTag(new GregorianCalendar());

        // With refreshConnectionState the spinners hold the previous circle and operator, so they
        // go back to index 0; exceptions here are swallowed so the reset continues. Otherwise the
        // text fields are emptied instead.
        if (AppUtils.refreshConnectionState()) {
            try {
                circleSpinner.setSelection(0);
                operatorSpinner.setSelection(0);
            } catch (Exception e) {
            }
            productSpinner.setSelected(true);
            productSpinner.setEnabled(true);
            productSpinner.setClickable(true);

        } else {
            ((EditText) rootView.findViewById(R.id.r3)).setText("");
            ((EditText) rootView.findViewById(R.id.q3)).setText("");
        }
    }

    /**
     * Undoes a P2P verification. It clears mobileVerified, restores the SEND OTP text, empties the
     * OTP entry a3 and the SIM field v3, and hides the OTP and success views. Z2 stays locked when
     * it already holds text, which keeps a server-filled old SIM fixed. It reads colors through
     * the activity field.
     */
    private void resetOtpState() {
        mobileVerified = false;
        findViewById(R.id.u9).setVisibility(View.GONE);
        updateSubmitButton();
        ((Button) findViewById(R.id.Z)).setText("SEND OTP");
        ((EditText) findViewById(R.id.a3)).setText("");
        findViewById(R.id.M0).setVisibility(View.GONE);
        findViewById(R.id.A9).setVisibility(View.GONE);
        if (com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty(((EditText) rootView.findViewById(R.id.Z2)).getText().toString())) {
            ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(false);
        } else {
            ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(true);
        }
        ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.o));
        ((TextView) findViewById(R.id.A9)).setText("OTP is sent on above mobile number for verfication, enter and get plans. ");
        ((EditText) rootView.findViewById(R.id.v3)).setText("");
        simVerified = false;
    }

    /**
     * Mitra or P2P-on mode uses the OTP button; other modes use the submit button that triggers
     * requestPreToPost.
     */
    private void updateSubmitButton() {
        if (isMitraOrP2pEnabled()) {
            otpButton.setVisibility(VISIBLE);
            simSubmitButton.setVisibility(GONE);
        } else {
            otpButton.setVisibility(GONE);
            simSubmitButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows a name for the plan: the bill plan name first, then the myop id, then the bill plan
     * code. If none is present, the field keeps its old text. The plan_notify broadcast is sent on
     * every call, even when selectedPlan is null.
     */
    private void showSelectedPlan() {
        if (selectedPlan != null) {
            rootView.findViewById(R.id.M2).setVisibility(VISIBLE);
            rootView.findViewById(R.id.y8).setVisibility(VISIBLE);
            if (selectedPlan.getBillPlan() != null && !AppUtils.isNullOrEmpty(selectedPlan.getBillPlan().getPlanName())) {
                ((EditText) rootView.findViewById(R.id.M2)).setText(selectedPlan.getBillPlan().getPlanName());
            } else if (!AppUtils.isNullOrEmpty(selectedPlan.getMyopId())) {
                ((EditText) rootView.findViewById(R.id.M2)).setText(selectedPlan.getMyopId());
            } else if (selectedPlan.getBillPlan() != null && !AppUtils.isNullOrEmpty(selectedPlan.getBillPlan().getPlanCode())) {
                ((EditText) rootView.findViewById(R.id.M2)).setText(selectedPlan.getBillPlan().getPlanCode());
            }
        } else {
            ((EditText) rootView.findViewById(R.id.M2)).setVisibility(VISIBLE);
            rootView.findViewById(R.id.y8).setVisibility(VISIBLE);
        }
        sendPlanNotify(true);
    }

    /**
     * Only 19- or 20-character numbers are inspected, and characters at indexes 4 to 6 decide the
     * outcome. For 89910001234567890123 that slice is 000: the category becomes blank when eSIM is
     * enabled, G2 is emptied and locked, and its scan icon is dimmed. Any other slice sets normal
     * and unlocks them. Other lengths change nothing.
     */
    private void updateSimCategory(String simNumber) {
        if (!AppUtils.isNullOrEmpty(simNumber)) {
            if (simNumber.length() == 19 || simNumber.length() == 20) {
                String section = simNumber.substring(4, 7);
                if ("000".equals(section)) {
                    if (MyApplication.getInstance().getPosPaidRequest().enableEsim()) {
                        transactionData.setSimCategory("blank");
                    }
                    rootView.findViewById(R.id.G2).setEnabled(false);
                    rootView.findViewById(R.id.m4).setOnClickListener(null);

                    ((EditText) rootView.findViewById(R.id.G2)).setText("");
                    rootView.findViewById(R.id.p8).setAlpha(0.5f);
                    rootView.findViewById(R.id.m4).setAlpha(0.5f);

                } else {
                    if (MyApplication.getInstance().getPosPaidRequest().enableEsim()) {
                        transactionData.setSimCategory("normal");
                    }
                    rootView.findViewById(R.id.G2).setEnabled(true);
                    rootView.findViewById(R.id.m4).setOnClickListener(this);
                    rootView.findViewById(R.id.p8).setAlpha(1.0f);
                    rootView.findViewById(R.id.m4).setAlpha(1.0f);
                }
            }
        }
    }

    /**
     * Shows or hides the EID field, the eSIM number field and the scan icon together.
     */
    private void setSimFieldsVisible(boolean visible) {
        if (visible) {
            eidLayout.setVisibility(VISIBLE);
            esimLayout.setVisibility(VISIBLE);
            scanIcon.setVisibility(VISIBLE);
        } else {

            eidLayout.setVisibility(GONE);
            esimLayout.setVisibility(GONE);
            scanIcon.setVisibility(GONE);
        }

    }

    /**
     * Shows or hides the circle and operator spinners with their two companion views; in port-in
     * mode without refreshConnectionState, text fields are used instead.
     */
    private void setNonMnpFieldsVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.E9).setVisibility(VISIBLE);
            findViewById(R.id.p1).setVisibility(VISIBLE);
            findViewById(R.id.F9).setVisibility(VISIBLE);
            findViewById(R.id.q1).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.E9).setVisibility(GONE);
            findViewById(R.id.p1).setVisibility(GONE);
            findViewById(R.id.F9).setVisibility(GONE);
            findViewById(R.id.q1).setVisibility(GONE);
        }
    }


    /**
     * With enable true port-in is turned on; with false it is turned off. Turning on unlocks O2
     * unless a number is already chosen, a repush is underway or TOC prefilled it. Turning off
     * empties and locks O2, wipes the SIM and reservation data, unchecks the bill box and calls
     * resetNumberFields. Both directions rewrite connectionType between its new and mnp forms and
     * send a broadcast.
     */
    private void setMNPFields(boolean enable) {
        // The bill photo row O6 follows the bill checkbox in either direction.
        if (((CheckBox) rootView.findViewById(R.id.p0)).isChecked()) {
            rootView.findViewById(R.id.O6).setVisibility(VISIBLE);
        } else {
            rootView.findViewById(R.id.O6).setVisibility(GONE);
        }
        if (enable) {

            // A fresh entry is allowed when no number is selected or a repush case is pending,
            // outside a repush journey. TOC with a prefilled O2 keeps both O2 and its re-entry s3
            // locked.
            if ((AppUtils.isNullOrEmpty(transactionData.getSelectedMSISDN()) || TransactionBean.getInstance().isRepushCase()) && !AppUtils.isRepushJourney()) {
                if (com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty((((EditText) rootView.findViewById(R.id.O2)).getText().toString()))) {
                    if (ModuleUtils.isTocFlow()) {
                        rootView.findViewById(R.id.O2).setEnabled(false);
                        rootView.findViewById(R.id.s3).setEnabled(false);
                    } else {
                        rootView.findViewById(R.id.O2).setEnabled(true);
                    }

                } else {
                    rootView.findViewById(R.id.O2).setEnabled(true);

                }
            } else {
                rootView.findViewById(R.id.O2).setEnabled(false);
                rootView.findViewById(R.id.s3).setEnabled(false);

            }
            // For journeys not already in an mnp type and without saved port-in details, any
            // reserved number and SIM data are cleared, so a number reserved for a new connection
            // does not carry into port-in.
            if (null != connectionType && !("retail_mnp".equalsIgnoreCase(connectionType) ||
                    "coip_mnp".equalsIgnoreCase(connectionType))) {
                if (mnpBean == null) {
                    ((EditText) rootView.findViewById(R.id.O2)).setText("");
                    simVerified = false;
                    ((EditText) rootView.findViewById(R.id.v3)).setText("");
                    ((EditText) rootView.findViewById(R.id.G2)).setText("");
                    transactionData.setSelectedMSISDN("");
                    transactionData.setNumberAmountEncrypted("");
                    transactionData.setReserved(false);
                    transactionData.setNumberType("");
                }
            }
            ((TextInputLayout) rootView.findViewById(R.id.w8)).setHint("mobile number *");
            rootView.findViewById(R.id.N).setVisibility(INVISIBLE);
            rootView.findViewById(R.id.I6).setVisibility(VISIBLE);

            // For example, retail_new becomes retail_mnp and coip_new becomes coip_mnp, both here
            // and in TransactionBean. Other types are left unchanged.
            if (null != connectionType && "retail_new".equalsIgnoreCase(connectionType)) {
                transactionData.setConnectionType("retail_mnp");
                connectionType = "retail_mnp";
            }

            if (null != connectionType && "coip_new".equalsIgnoreCase(connectionType)) {
                transactionData.setConnectionType("coip_mnp");
                connectionType = "coip_mnp";
            }

            // A new watcher instance is attached to O2 on each enable call.
            mobileWatcher = new MobileNumberTextWatcher();
            ((EditText) rootView.findViewById(R.id.O2)).addTextChangedListener(mobileWatcher);
            // After the conversion above, a retail or coip journey matches here, so the host is
            // told the number chooser is disabled.
            if (null != connectionType && ("retail_mnp".equalsIgnoreCase(connectionType) ||
                    "coip_mnp".equalsIgnoreCase(connectionType))) {
                sendNumberDisabledNotify();
            }
        } else {
            rootView.findViewById(R.id.O2).setEnabled(false);
            ((EditText) rootView.findViewById(R.id.O2)).setText("");
            rootView.findViewById(R.id.O2).clearFocus();
            simVerified = false;
            ((EditText) rootView.findViewById(R.id.v3)).setText("");
            ((EditText) rootView.findViewById(R.id.G2)).setText("");
            ((CheckBox) rootView.findViewById(R.id.p0)).setChecked(false);
            transactionData.setSelectedMSISDN("");
            transactionData.setNumberAmountEncrypted("");
            transactionData.setReserved(false);
            transactionData.setNumberType("");
            ((TextInputLayout) rootView.findViewById(R.id.w8)).setHint("new mobile number *");
            rootView.findViewById(R.id.N).setVisibility(VISIBLE);
            resetNumberFields();
            rootView.findViewById(R.id.I6).setVisibility(GONE);

            // The reverse conversion: retail_mnp goes back to retail_new and coip_mnp to coip_new.
            if (null != connectionType && "retail_mnp".equalsIgnoreCase(connectionType)) {
                transactionData.setConnectionType("retail_new");
                connectionType = "retail_new";
            }

            if (null != connectionType && "coip_mnp".equalsIgnoreCase(connectionType)) {
                transactionData.setConnectionType("coip_new");
                connectionType = "coip_new";
            }
            // Tells the host the number chooser is available again.
            Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
            Bundle bundle = new Bundle();
            bundle.putString("module_notify_type", "number_enabled_notify");
            completionIntent.putExtras(bundle);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);

        }
    }

    /**
     * Watches the port-in number. Each edit clears mnpEligible. In an MNP journey, a 10-character
     * number triggers an operator lookup unless it starts with 0, which only shows a toast. Any
     * other length re-enables the product spinner and empties the UPC code and date, so data from
     * an earlier lookup is not kept for a different number.
     */
    private class MobileNumberTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            final String mobileNumber = s.toString();
            mnpEligible = false;
            if (!AppUtils.isNullOrEmpty(mobileNumber) && mobileNumber.length() == 10 && ModuleUtils.isMnpConnection()) {
                if (mobileNumber.startsWith("0")) {
                    AppUtils.showToast(activity, "Please enter a valid Mobile number", 3, 0);
                } else {
                    fetchOperators(mobileNumber);
                }

            } else if (ModuleUtils.isMnpConnection()) {
                if (productSpinner != null) {
                    productSpinner.setSelected(true);
                    productSpinner.setEnabled(true);
                    productSpinner.setClickable(true);
                }
                ((EditText) rootView.findViewById(R.id.y3)).setText("");
                ((EditText) rootView.findViewById(R.id.z3)).setText("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Passes the negation of the current mode to setMNPFields and flips mnpMode afterwards, so the
     * first call (mnpMode false) turns port-in on. The re-enter field P8 is visible only in
     * port-in mode. After setMNPFields, a visible I6 means port-in is on and the number is masked;
     * otherwise phone input comes back unmasked.
     */
    private void toggleMnpMode() {
        simVerified = false;
        verifySimButton.setVisibility(GONE);
        setMNPFields(!mnpMode);
        if (mnpMode) {
            ((Button) rootView.findViewById(R.id.M)).setTextColor(getResources().getColor(R.color.b));
            findViewById(R.id.P8).setVisibility(GONE);
        } else {
            findViewById(R.id.P8).setVisibility(VISIBLE);
            ((Button) rootView.findViewById(R.id.M)).setTextColor(getResources().getColor(R.color.e));
        }
        mnpMode = !mnpMode;
        if (rootView.findViewById(R.id.I6).getVisibility() == View.VISIBLE) {
            ((EditText) rootView.findViewById(R.id.O2)).setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            ((EditText) rootView.findViewById(R.id.O2)).setInputType(InputType.TYPE_CLASS_PHONE);
            ((EditText) rootView.findViewById(R.id.O2)).setTransformationMethod(null);
        }
    }

    public boolean isEsimChecked() {
        return esimCheckBox.isChecked();
    }

    public String getESimNumber() {
        return eSimNumberField.getText().toString();
    }

    /**
     * Setting the eSIM number also clears any error on the EID layout.
     */
    public void setEsimNumber(String eSimNumber) {
        eSimNumberField.setText(eSimNumber);
        eidLayout.setError(null);
    }

    public String getEidNumber() {
        return eidField.getText().toString();
    }

    public void setEidNumberError(String errorDescription) {
        eidLayout.setError(errorDescription);
    }

    /**
     * Random UUID text followed directly by the current epoch milliseconds, with no separator
     * between them.
     */
    public String generateRequestId() {
        return UUID.randomUUID().toString()
                + System.currentTimeMillis();
    }

    /**
     * Called before each EID lookup and when that lookup fails, so an old eSIM number is not kept.
     */
    public void resetEsimFields() {
        eSimNumberField.setText("");
        eidLayout.setError(null);
    }

    public void hideSendButtons() {
        rootView.findViewById(R.id.M).setVisibility(INVISIBLE);
    }

    /**
     * Receives the EID lookup result and hides the progress dialog first. On success it fills the
     * eSIM number from the trimmed ICCID. Otherwise it shows the server description when present,
     * or the a0 string, which is also used for a null response.
     */
    public void onEsimResponse(ESimPostpaidResponse response) {
        CoreProgressDialogUtils.hideProgress(activity);
        String msg = getResources().getString(R.string.a0);
        if (null == response) {
            CommonUtils.showErrorDialog(activity, msg, null);
            return;
        }
        if (ServerUtils.isSuccessResponse(response)) {
            setEsimNumber(response.getSuccessResponse().getIccid().trim());
        } else {
            msg = (response.getErrorResponse() != null && com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty(response.getErrorResponse().getDescription())) ?
                    response.getErrorResponse().getDescription() : msg;
            CommonUtils.showErrorDialog(activity, msg, null);
        }
    }

    /**
     * Runs checks in a fixed order and returns false at the first failure after marking one field:
     * number, P2P number, plan, SIM, verification, tracking consent, eSIM fields, then port-in
     * fields. It has side effects: it rebuilds mnpBean from the form, which also stores the O2
     * text as TransactionBean's selected MSISDN, and it copies v3 into TransactionBean as the SIM
     * number.
     */
    public boolean validateForm(PersonalDetailsBean personalDetailsBean) {
        // The local reference shadows the field; both come from TransactionBean.getInstance().
        TransactionBean transactionData = TransactionBean.getInstance();
        this.mnpBean = getMNPDetailsFromForm();
        // An empty O2 fails with a reserve prompt in plain journeys and with the m string in MNP
        // journeys. P2P journeys skip this and check d2 instead.
        if (AppUtils.isNullOrEmpty(((EditText) rootView.findViewById(R.id.O2)).getText().toString()) && !ModuleUtils.isP2pConnection() && !ModuleUtils.isMnpConnection()) {
            activeInputLayout = rootView.findViewById(R.id.w8);
            activeInputLayout.setError("Please reserve mobile number");
            return false;
        } else if (AppUtils.isNullOrEmpty(((EditText) rootView.findViewById(R.id.O2)).getText().toString()) && ModuleUtils.isMnpConnection()) {
            activeInputLayout = rootView.findViewById(R.id.w8);
            activeInputLayout.setError(getResources().getString(R.string.m));
            return false;
        } else if (AppUtils.isNullOrEmpty(((EditText) rootView.findViewById(R.id.d2)).getText().toString()) && ModuleUtils.isP2pConnection()) {
            activeInputLayout = rootView.findViewById(R.id.x8);
            activeInputLayout.setError("Please enter valid mobile number.");
            return false;
        } else if (selectedPlan == null) {
            activeInputLayout = rootView.findViewById(R.id.y8);
            if (ModuleUtils.isConventionalPlan()) {
                activeInputLayout.setError("Please select plan");
            } else {
                activeInputLayout.setError("Please Choose myplan");
            }
            return false;
        } else {
            TransactionBean.getInstance().setSimNumber(((EditText) findViewById(R.id.v3)).getText().toString());
            // Outside P2P, a physical SIM must have a number unless eSIM is chosen.
            if (!esimCheckBox.isChecked() && AppUtils.isNullOrEmpty(transactionData.getSimNumber()) && !ModuleUtils.isP2pConnection()) {
                activeInputLayout = rootView.findViewById(R.id.T8);
                activeInputLayout.setError(getResources().getString(R.string.p));
                return false;
            } else if (isMitraOrP2pEnabled()) {
                // In the Mitra or P2P-on path, P2P with refreshConnectionState needs a verified
                // mobile number before any SIM check.
                if (AppUtils.refreshConnectionState() && ModuleUtils.isP2pConnection()) {
                    if (!mobileVerified) {
                        activeInputLayout = rootView.findViewById(R.id.H8);
                        activeInputLayout.setError("Please verify the mobile number");
                        activeInputLayout.requestFocus();
                        return false;
                    }

                }
                if (!esimCheckBox.isChecked()) {
                    if (AppUtils.refreshConnectionState() && ModuleUtils.isP2pConnection()) {
                        // Z2 needs at least 19 characters, and the new SIM in v3 must differ from
                        // it ignoring case, or D is shown. For example, Z2 equal to v3 fails with
                        // D, and an 18-character Z2 fails with G.
                        if (((EditText) findViewById(R.id.Z2)).getText().toString().length() >= 19) {
                            if (!((EditText) findViewById(R.id.Z2)).getText().toString().equalsIgnoreCase(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                // An already inserted USIM skips the format checks, so v3 is not
                                // validated in that case.
                                if (!(isUsimType() && TransactionBean.getInstance().isSimInsertedFlag())) {
                                    if (!NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                            !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                        activeInputLayout = rootView.findViewById(R.id.T8);
                                        activeInputLayout.setError(getResources().getString(R.string.G));
                                        return false;
                                    } else {
                                        if (!isUsimType()) {
                                            if (!NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                                    !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                                activeInputLayout = rootView.findViewById(R.id.T8);
                                                activeInputLayout.setError(getResources().getString(R.string.G));
                                                return false;
                                            }
                                        } else {
                                            if (CommonUtilities.isNotBlank(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                                    !NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                                    !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                                activeInputLayout = rootView.findViewById(R.id.T8);
                                                activeInputLayout.setError(getResources().getString(R.string.G));
                                                return false;
                                            }
                                        }
                                    }
                                }
                            } else {
                                activeInputLayout = rootView.findViewById(R.id.H8);
                                activeInputLayout.setError(getResources().getString(R.string.D));
                                return false;
                            }
                        } else {
                            activeInputLayout = rootView.findViewById(R.id.H8);
                            activeInputLayout.setError(getResources().getString(R.string.G));
                            return false;
                        }
                    }
                }

            } else {
                // In the remaining path, P2P journeys need a Z2 of at least 19 characters and a
                // verified mobile number; the message names the SIM unless Mitra or P2P is on.
                if (AppUtils.refreshConnectionState() && ModuleUtils.isP2pConnection()) {
                    if (((EditText) findViewById(R.id.Z2)).getText().toString().length() < 19) {
                        activeInputLayout = rootView.findViewById(R.id.H8);
                        activeInputLayout.setError(getResources().getString(R.string.G));
                        return false;
                    } else if (!mobileVerified) {
                        activeInputLayout = rootView.findViewById(R.id.H8);
                        activeInputLayout.setError(!isMitraOrP2pEnabled() ? "Please verify the sim number" : "Please verify the mobile number");
                        activeInputLayout.requestFocus();
                        return false;
                    }
                }
                if (!esimCheckBox.isChecked()) {
                    if (AppUtils.refreshConnectionState() && ModuleUtils.isP2pConnection()) {
                        // The same old-versus-new comparison as above, after which v3 must match
                        // the nineteen-with-letter or twenty-digit form.
                        if (((EditText) findViewById(R.id.Z2)).getText().toString().equalsIgnoreCase(((EditText) findViewById(R.id.v3)).getText().toString())) {
                            activeInputLayout = rootView.findViewById(R.id.H8);
                            activeInputLayout.setError(getResources().getString(R.string.D));
                            return false;
                        } else {
                            if (!NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                    !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                activeInputLayout = rootView.findViewById(R.id.T8);
                                activeInputLayout.setError(getResources().getString(R.string.G));
                                return false;
                            } else {
                                if (!isUsimType()) {
                                    if (!NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                            !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                        activeInputLayout = rootView.findViewById(R.id.T8);
                                        activeInputLayout.setError(getResources().getString(R.string.G));
                                        return false;
                                    }
                                } else {
                                    if (CommonUtilities.isNotBlank(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                            !NumberValidateUtils.isNineteenDigitsWithLetter(((EditText) findViewById(R.id.v3)).getText().toString()) &&
                                            !NumberValidateUtils.isTwentyDigits(((EditText) findViewById(R.id.v3)).getText().toString())) {
                                        activeInputLayout = rootView.findViewById(R.id.T8);
                                        activeInputLayout.setError(getResources().getString(R.string.G));
                                        return false;
                                    }
                                }
                            }
                        }
                    } else {
                        // Other journeys require the copied SIM number to match the
                        // nineteen-with-letter or twenty-digit form.
                        if (!NumberValidateUtils.isNineteenDigitsWithLetter(transactionData.getSimNumber()) &&
                                !NumberValidateUtils.isTwentyDigits(transactionData.getSimNumber())) {
                            activeInputLayout = rootView.findViewById(R.id.T8);
                            activeInputLayout.setError(getResources().getString(R.string.G));
                            return false;
                        }
                    }
                }
            }

            // Tracking consent is required only while the verify button is shown
            if (AppUtils.isViewVisible(verifySimButton)) {
                if (!simVerified) {
                    AppUtils.showToast(activity, "Please verify the sim number in connection details before proceeding.", 3, 0);
                    rootView.findViewById(R.id.T8).requestFocus();
                    return false;
                }
            }
            // The EID must be exactly 32 characters, the same length at which eidWatcher starts
            // the lookup. The eSIM number that lookup fills must also be present.
            if (esimCheckBox.isChecked()) {
                if (com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty(getEidNumber()) && getEidNumber().length() == 32) {
                    eidLayout.setError(null);
                } else {
                    eidLayout.setError(getResources().getString(R.string.T));
                    eidLayout.requestFocus();
                    return false;
                }

                if (com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty(getESimNumber())) {
                    esimLayout.setError(null);
                } else {
                    esimLayout.setError(getResources().getString(R.string.S));
                    esimLayout.requestFocus();
                    return false;
                }
            }


            // Port-in checks run only in port-in mode. mnpBean is never null here, because
            // getMNPDetailsFromForm returns either the existing bean or a new one.
            if (mnpMode && mnpBean != null) {
                if (AppUtils.isNullOrEmpty(mnpBean.getExistingProduct())) {
                    AppUtils.showToast(activity, "Please select existing product.", 3, 0);
                    return false;
                }
                if (AppUtils.isNullOrEmpty(mnpBean.getUpcCode())) {
                    activeInputLayout = rootView.findViewById(R.id.W8);
                    activeInputLayout.setError("Please enter upc code");
                    return false;
                }
                // Any code shorter than 8 characters fails. Prepaid and Postpaid codes must be two
                // letters or digits followed by six digits from 1 to 9: AB123456 passes, while
                // AB120456 fails because of the 0.
                if (mnpBean.getUpcCode().length() < 8 || (!mnpBean.getUpcCode().matches("^[A-Za-z0-9]{2}[1-9]{6}$") &&
                        (mnpBean.getExistingProduct().equalsIgnoreCase("Prepaid") || mnpBean.getExistingProduct().equalsIgnoreCase("Postpaid")))) {
                    activeInputLayout = rootView.findViewById(R.id.W8);
                    activeInputLayout.setError("Please enter a valid upc code");
                    return false;
                }
                // Corporate codes must be three letters then five digits: ABC12345 passes and
                // AB123456 fails. For other products only the length rule applies here.
                if (mnpBean.getUpcCode().length() < 8 || (!mnpBean.getUpcCode().matches("^([a-zA-Z]){3}([0-9]){5}?$") &&
                        mnpBean.getExistingProduct().equalsIgnoreCase("Corporate"))) {
                    activeInputLayout = rootView.findViewById(R.id.W8);
                    activeInputLayout.setError("Please enter a valid upc code");
                    return false;
                }

                // The number in O2 and its re-entry in s3 must match, ignoring case.
                if (!((EditText) rootView.findViewById(R.id.O2)).getText().toString().equalsIgnoreCase(((EditText) rootView.findViewById(R.id.s3)).getText().toString())) {
                    activeInputLayout = rootView.findViewById(R.id.P8);
                    activeInputLayout.setError("New mobile number and Re-enter mobile number should be same");
                    return false;
                }

                if (AppUtils.isNullOrEmpty(mnpBean.getUpcGeneratedDate())) {
                    activeInputLayout = rootView.findViewById(R.id.X8);
                    activeInputLayout.setError("Please enter upc date");
                    return false;
                }
                if (AppUtils.isNullOrEmpty(mnpBean.getPreviousOperatorName())) {
                    activeInputLayout = rootView.findViewById(R.id.O8);
                    activeInputLayout.setError("Please enter previous operator name");
                    return false;
                }
                if (AppUtils.isNullOrEmpty(mnpBean.getPreviousCircle())) {
                    activeInputLayout = rootView.findViewById(R.id.N8);
                    activeInputLayout.setError("Please enter previous circle");
                    return false;
                }

                // A checked bill box needs a captured bill photo, and a visible corporate letter
                // row needs a letter photo.
                if (((CheckBox) rootView.findViewById(R.id.p0)).isChecked() && postpaidBillUri == null) {
                    AppUtils.showToast(activity, "Please select bill photo.", 3, 1);
                    return false;
                }
                if (findViewById(R.id.D6).getVisibility() == VISIBLE && corporateLetterUri == null) {
                    AppUtils.showToast(activity, "Please select corporate letter photo.", 3, 1);
                    return false;
                }
                // With refreshConnectionState, the operator lookup or MNP validation must have
                // marked the number eligible. A stored lookup error is shown in place of the
                // generic prompt.
                if (AppUtils.refreshConnectionState() && !mnpEligible) {
                    if (operatorErrorMessage != null) {
                        CoreDialogUtils.showMessage(activity, operatorErrorMessage);
                    } else {
                        CoreDialogUtils.showMessage(activity, "Please fetch Operator Details.");
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Updates the existing mnpBean in place, or a new bean, from the form, and stores the O2 text
     * as TransactionBean's selected MSISDN. The placeholder product leaves the previous product
     * unchanged, and offer position 0 clears the offer. With refreshConnectionState, the date
     * comes from upcDate and the operator and circle from the spinners; otherwise they come from
     * the text fields and operatorId.
     */
    public MNPBean getMNPDetailsFromForm() {
        MNPBean mnpBean = this.mnpBean;
        if (mnpBean == null) {
            mnpBean = new MNPBean();
        }

        String selectProductType = (String) productSpinner.getSelectedItem();

        if (selectProductType != null && !selectProductType.equalsIgnoreCase("Select Product"))
            mnpBean.setExistingProduct(selectProductType);

        if (((Spinner) rootView.findViewById(R.id.u7)).getSelectedItemPosition() > 0) {
            mnpBean.setMnpOffer((String) ((Spinner) rootView.findViewById(R.id.u7)).getSelectedItem());
        } else {
            mnpBean.setMnpOffer(null);
        }
        mnpBean.setUpcCode(((EditText) rootView.findViewById(R.id.y3)).getText().toString());
        if (AppUtils.refreshConnectionState()) {
            mnpBean.setUpcGeneratedDate(upcDate);
        } else {
            mnpBean.setUpcGeneratedDate(((EditText) rootView.findViewById(R.id.z3)).getText().toString());
        }
        mnpBean.setPostpaidBillAttached(((CheckBox) rootView.findViewById(R.id.p0)).isChecked());
        if (AppUtils.refreshConnectionState()) {
            // These casts rely on populateSpinners having given the spinners OperatorBean and
            // CircleLovBean adapters.
            mnpBean.setPreviousOperatorName(((OperatorBean) operatorSpinner.getSelectedItem()).getOperatorName());
        } else {
            mnpBean.setPreviousOperatorName(((EditText) rootView.findViewById(R.id.r3)).getText().toString());
        }
        if (AppUtils.refreshConnectionState()) {
            mnpBean.setPreviousCircle(((CircleLovBean) circleSpinner.getSelectedItem()).getId());
        } else {
            mnpBean.setPreviousCircle(((EditText) rootView.findViewById(R.id.q3)).getText().toString());
        }
        if (AppUtils.refreshConnectionState()) {
            mnpBean.setOperatorId(((OperatorBean) operatorSpinner.getSelectedItem()).getOperatorId());
        } else {
            mnpBean.setOperatorId(operatorId);
        }

        TransactionBean.getInstance().setSelectedMSISDN(((EditText) rootView.findViewById(R.id.O2)).getText().toString());

        return mnpBean;
    }

    void setLocalDefaultData(MNPBean mnpBean) {
    }

    /**
     * Routes results by request code: 1 plan, 2 and 3 number selection, 101 SIM scan, 102 G2 scan,
     * 103 EID barcode, and 201, 204, 206 and 205 for captured images. Results other than RESULT_OK
     * are ignored. v3 loses focus first, so text set here does not trip simNumberWatcher's
     * focus-based button logic. Any exception is logged, and the rest of that branch is skipped.
     */
    public void onActivityResultHandler(int requestCode, int resultCode, Intent data) {
        rootView.findViewById(R.id.v3).clearFocus();
        try {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("selectedplan")) {

                    // Records the selection time and copies the plan's parent id and MSISDN onto
                    // personalDetails, creating it if needed, before displaying the plan.
                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatTimestamp(System.currentTimeMillis(), 3));
                    selectedPlan = (SelectedMyPlanBean) data.getSerializableExtra("selectedplan");
                    if (personalDetails == null) {
                        personalDetails = new PersonalDetailsBean();
                    }
                    personalDetails.setParentId(selectedPlan.getParentId());
                    personalDetails.setParentMsisdn(selectedPlan.getParentMsisdn());
                    showSelectedPlan();
                } else if (data.hasExtra("status_code")) {
                    String statusCode = data.getStringExtra("status_code");

                    if (String.valueOf(401).equalsIgnoreCase(statusCode)) {
                    }
                }
            } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                // Requests 2 and 3 read the chosen number from TransactionBean rather than from
                // the intent, and do nothing when it is empty.
                if (!AppUtils.isNullOrEmpty(transactionData.getSelectedMSISDN())) {
                    ((EditText) rootView.findViewById(R.id.O2)).setText(transactionData.getSelectedMSISDN());
                    rootView.findViewById(R.id.v3).requestFocus();
                    Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle bundle = new Bundle();
                    bundle.putString("module_notify_type", "number_notify");
                    completionIntent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
                }
            } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
                if (!AppUtils.isNullOrEmpty(transactionData.getSelectedMSISDN())) {
                    ((EditText) rootView.findViewById(R.id.O2)).setText(transactionData.getSelectedMSISDN());
                    rootView.findViewById(R.id.v3).requestFocus();
                    TransactionBean.getInstance();
                    // P2P with refreshConnectionState also shows the stored SIM number, which
                    // stays editable only for a new-SIM P2P case.
                    if (AppUtils.refreshConnectionState() && ModuleUtils.isP2pConnection()) {
                        ((EditText) rootView.findViewById(R.id.v3)).setText(transactionData.getSimNumber());
                        if (TransactionEcafButterflyBean.getInstance().isP2pNewSim()) {
                            ((EditText) rootView.findViewById(R.id.v3)).setEnabled(true);
                        } else {
                            ((EditText) rootView.findViewById(R.id.v3)).setEnabled(false);
                        }
                    }

                    Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle bundle = new Bundle();
                    bundle.putString("module_notify_type", "number_notify");
                    completionIntent.putExtras(bundle);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
                }
            } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                rootView.findViewById(R.id.v3).clearFocus();
                String qrData = data.getStringExtra("qrdata");
                // Each SIM scan empties packingMonthParam. A 19- or 20-character result is taken
                // as the SIM number itself and uppercased; any other text goes to
                // handleScannedData.
                packingMonthParam = "";
                if (!AppUtils.isNullOrEmpty(qrData)) {
                    int length = qrData.length();
                    if (length == 19 || length == 20) {
                        ((EditText) rootView.findViewById(R.id.v3)).setText(qrData.toUpperCase());
                        if (isSimTrackingEnabled()) {
                            showSimTrackingButton();
                        }
                    } else {
                        handleScannedData(qrData, 101);
                    }
                }
            } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
                String qrData = data.getStringExtra("qrdata");
                if (!AppUtils.isNullOrEmpty(qrData)) {
                    // A 15-character result fills G2 directly. Other text goes to
                    // handleScannedData, which can also fill v3 and so can change the SIM
                    // category.
                    if (qrData.length() == 15) {

                        ((EditText) rootView.findViewById(R.id.G2)).setText(qrData);

                    } else {
                        handleScannedData(qrData, 102);
                    }
                    rootView.findViewById(R.id.G2).requestFocus();
                }
            } else if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
                // An empty EID result offers a rescan. A filled one triggers eidWatcher, which
                // starts the eSIM lookup once the trimmed text is exactly 32 characters.
                String eidReturn = data.getStringExtra("barcode");
                if (!AppUtils.isNullOrEmpty(eidReturn)) {
                    eidField.setText(eidReturn);
                    eidField.requestFocus();
                } else {
                    showScanFailedDialog(requestCode);
                }
            } else if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
                // The image results read the URI the capture flow saved in TransactionBean. The
                // preview is decoded through decodeScaledBitmap with 256 by 256 and then
                // orientation-corrected.
                postpaidBillUri = TransactionBean.getInstance().getPostpaidImageUri();
                if (postpaidBillUri != null) {
                    Bitmap postpaidBillBmp = AppUtils.decodeScaledBitmap(postpaidBillUri, 256, 256);
                    postpaidBillBmp = AppUtils.correctOrientation(postpaidBillBmp);
                    ((ImageView) rootView.findViewById(R.id.Q4)).setImageBitmap(postpaidBillBmp);
                }
            } else if (requestCode == 204 && resultCode == Activity.RESULT_OK) {
                corporateLetterUri = TransactionBean.getInstance().getCorporateImageURI();
                if (corporateLetterUri != null) {
                    Bitmap postpaidBillBmp = AppUtils.decodeScaledBitmap(corporateLetterUri, 256, 256);
                    postpaidBillBmp = AppUtils.correctOrientation(postpaidBillBmp);
                    ((ImageView) rootView.findViewById(R.id.E4)).setImageBitmap(postpaidBillBmp);
                }
            } else if (requestCode == 206 && resultCode == Activity.RESULT_OK) {
                reconnectionUri = TransactionBean.getInstance().getReconnectionURI();
                if (reconnectionUri != null) {
                    Bitmap bmp = AppUtils.decodeScaledBitmap(reconnectionUri, 256, 256);
                    bmp = AppUtils.correctOrientation(bmp);
                    ((ImageView) rootView.findViewById(R.id.S4)).setImageBitmap(bmp);
                }
            } else if (requestCode == 205 && resultCode == Activity.RESULT_OK) {
                upcImageUri = TransactionBean.getInstance().getUpcImageURI();
                if (upcImageUri != null) {
                    Bitmap upcCodeBmp = AppUtils.decodeScaledBitmap(upcImageUri, 256, 256);
                    upcCodeBmp = AppUtils.correctOrientation(upcCodeBmp);
                    ((ImageView) rootView.findViewById(R.id.U4)).setImageBitmap(upcCodeBmp);
                }
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onActivityResult >> Exception: " + e, true, e);
        }
    }

    /**
     * In a repush journey every SIM, number and eSIM input is locked, its listeners removed and
     * its button dimmed, and the watchers on v3 and the EID field are detached. In other journeys
     * the SIM watcher is attached and the same controls are enabled. This method is called from
     * initViews.
     */
    private void applySimEnabledState() {

        if (AppUtils.isRepushJourney()) {
            ((EditText) rootView.findViewById(R.id.v3)).removeTextChangedListener(simNumberWatcher);
            verifySimButton.setVisibility(GONE);
            rootView.findViewById(R.id.O2).setEnabled(false);
            rootView.findViewById(R.id.O2).setEnabled(false);
            rootView.findViewById(R.id.d2).setEnabled(false);

            ((EditText) findViewById(R.id.Z2)).setEnabled(false);
            rootView.findViewById(R.id.v3).setEnabled(false);
            rootView.findViewById(R.id.x2).setEnabled(false);
            rootView.findViewById(R.id.y2).setEnabled(false);
            rootView.findViewById(R.id.n4).setOnClickListener(null);
            rootView.findViewById(R.id.n4).setEnabled(false);
            rootView.findViewById(R.id.n4).setAlpha(0.5f);
            rootView.findViewById(R.id.G2).setEnabled(false);

            rootView.findViewById(R.id.m4).setEnabled(false);
            rootView.findViewById(R.id.m4).setOnClickListener(null);
            rootView.findViewById(R.id.m4).setAlpha(0.5f);

            scanIcon.setEnabled(false);
            scanIcon.setOnClickListener(null);
            scanIcon.setAlpha(0.5f);

            eidField.removeTextChangedListener(eidWatcher);

            rootView.findViewById(R.id.O).setOnClickListener(null);
            rootView.findViewById(R.id.O).setAlpha(0.5f);
            rootView.findViewById(R.id.O).setEnabled(false);

            rootView.findViewById(R.id.N).setEnabled(false);
            rootView.findViewById(R.id.N).setOnClickListener(null);
            rootView.findViewById(R.id.N).setAlpha(0.5f);

            esimCheckBox.setOnCheckedChangeListener(null);
            esimCheckBox.setEnabled(false);
            esimCheckBox.setAlpha(0.5f);

        } else {
            ((EditText) rootView.findViewById(R.id.v3)).addTextChangedListener(simNumberWatcher);
            rootView.findViewById(R.id.G2).setEnabled(true);
            rootView.findViewById(R.id.m4).setOnClickListener(this);
            rootView.findViewById(R.id.m4).setAlpha(1.0f);

            rootView.findViewById(R.id.n4).setEnabled(true);
            rootView.findViewById(R.id.v3).setEnabled(true);
            rootView.findViewById(R.id.n4).setOnClickListener(this);
            rootView.findViewById(R.id.n4).setAlpha(1.0f);

            rootView.findViewById(R.id.m4).setEnabled(true);

            rootView.findViewById(R.id.O).setOnClickListener(this);
            rootView.findViewById(R.id.O).setAlpha(1.0f);
            rootView.findViewById(R.id.O).setEnabled(true);

            rootView.findViewById(R.id.N).setEnabled(true);
            rootView.findViewById(R.id.N).setOnClickListener(this);
            rootView.findViewById(R.id.N).setAlpha(1.0f);

            esimCheckBox.setOnCheckedChangeListener(this);
            esimCheckBox.setEnabled(true);
            esimCheckBox.setAlpha(1.0f);
        }

    }

    /**
     * The O2 text is also the MSISDN that buildEsimRequest sends.
     */
    public String getSelectedMsisdn() {
        return ((EditText) rootView.findViewById(R.id.O2)).getText().toString();
    }


    /**
     * Linear search over ListController's circles by id, ignoring case. Returns 0, the first
     * entry, when nothing matches; circle must not be null.
     */
    private int findCirclePosition(String circle) {
        int circlePosition = 0;
        List allCircles = ListController.getInstance().getCircleList();
        for (int i = 0; i < allCircles.size(); i++) {
            if (circle.equalsIgnoreCase(((CircleLovBean) allCircles.get(i)).getId())) {
                circlePosition = i;
                break;
            }
        }
        return circlePosition;
    }

    /**
     * Linear search over ListController's operators by id, ignoring case. Returns 0 when nothing
     * matches; operatorId must not be null.
     */
    private int findOperatorPosition(String operatorId) {
        int spinnerPosition = 0;
        List operatorList = ListController.getInstance().getOperatorList();
        for (int i = 0; i < operatorList.size(); i++) {
            if (operatorId.equalsIgnoreCase(((OperatorBean) operatorList.get(i)).getOperatorId())) {
                spinnerPosition = i;
                break;
            }
        }
        return spinnerPosition;
    }

    /**
     * Hides progress, then sets mnpEligible only for status 200 with eligible equal to true,
     * ignoring case. A 200 with any other value shows the ineligibility dialog. A non-200 status
     * shows the server message. An empty response changes nothing, so mnpEligible stays false.
     */
    private void handleMnpValidation(ReconnectionValidationResponseBean response) {
        CoreProgressDialogUtils.hideProgress(activity);
        if (CommonUtils.isEmpty(response)) {

        } else if (response != null && response.getStatus() != null && response.getStatus().getCode() != null &&
                response.getStatus().getCode().equalsIgnoreCase("200")) {
            if (response.getResult() != null) {
                if (response.getResult().isEligible() != null && response.getResult().isEligible().equalsIgnoreCase("true"))
                    mnpEligible = true;
                else {
                    CommonUtils.showErrorDialog(activity, "Customer is not eligible for MNP, due to entered port-in number \"Request is in progress\" or \"Trying to port within 90 days\"", null);
                }
            }
        } else if (response != null && response.getStatus() != null && response.getStatus().getCode() != null &&
                !response.getStatus().getCode().equalsIgnoreCase("200")) {
            CommonUtils.showErrorDialog(activity, response.getStatus().getMessage(), null);
        }
    }

    /**
     * Fills port-in fields from the operator lookup. It stores operatorId, upcCode and the UPC
     * date, keeping the old date when the server sends none, and shows the date in UI format. It
     * selects product, circle and operator and fills the UPC code. Then it starts MNP validation,
     * answered as VALIDATE_MNP_MSISDN, or marks the number eligible at once. On failure it resets
     * both spinners and keeps the error text.
     */
    private void onOperatorDetailsFetched(GetOpertorResponseBean response) {

        CoreProgressDialogUtils.hideProgress(activity);

        if (!CommonUtils.isEmpty(response)) {

            OperatorBean operatorBean = response.getSuccessResponse();

            if (ServerUtils.isSuccessResponse(response)) {

                String circle = operatorBean.getCircle();
                operatorId = operatorBean.getOperatorId();
                upcCode = operatorBean.getUpcCode();
                if (operatorBean.getUpcGenerationDate() != null) {
                    upcDate = operatorBean.getUpcGenerationDate();
                }
                if (!AppUtils.isNullOrEmpty(upcDate)) {
                    ((EditText) rootView.findViewById(R.id.z3)).setText(AppUtils.convertDateFormat(upcDate, AppUtils.SERVER_DATE_FORMAT, AppUtils.UI_DATE_FORMAT));
                }
                String productType = operatorBean.getProductType();
                if (!AppUtils.isNullOrEmpty(productType)) {
                    // The loop stops before the last index, so only Select Product, Postpaid or
                    // Corporate can be matched; the comparison ignores case.
                    for (int i = 0; i < productTypes.length - 1; i++) {
                        if (productTypes[i].equalsIgnoreCase(productType.toUpperCase())) {
                            productSpinner.setSelection(i);
                            break;
                        }
                    }
                }

                if (!AppUtils.isNullOrEmpty(circle)) {
                    circleSpinner.setSelection(findCirclePosition(circle));

                }

                if (!AppUtils.isNullOrEmpty(operatorId)) {
                    operatorSpinner.setSelection(findOperatorPosition(operatorId));
                }


                if (!AppUtils.isNullOrEmpty(operatorBean.getUpcCode())) {
                    ((EditText) rootView.findViewById(R.id.y3)).setText(operatorBean.getUpcCode());
                }


                // The validation reuses the progress dialog, which handleMnpValidation hides when
                // the answer arrives.
                if (MyApplication.getInstance().getPosPaidRequest().enableValidateMnp()) {
                    CoreProgressDialogUtils.showProgress(activity);
                    new ButterFlyNetworkController(activity).requestMnpValidation(RequestConfig.VALIDATE_MNP_MSISDN, ((EditText) rootView.findViewById(R.id.O2)).getText().toString(), this);
                } else {
                    mnpEligible = true;
                }
            } else {
                // The error text is kept in operatorErrorMessage so validateForm can repeat it
                // later.
                operatorSpinner.setSelection(0);
                circleSpinner.setSelection(0);
                String msg = response.getErrorResponse().getDescription();
                operatorErrorMessage = response.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(activity, msg, null);
            }
        }
    }

    /**
     * Clears both the displayed number and TransactionBean's selected MSISDN, setting the latter
     * to null.
     */
    public void clearSelectedMsisdn() {
        ((EditText) rootView.findViewById(R.id.O2)).setText("");
        TransactionBean.getInstance().setSelectedMSISDN(null);
    }

    /**
     * A plan result delivered through the plan interface instead of an activity result. It is
     * handled like request code 1, except that a missing plan leaves the view unchanged apart from
     * the recorded selection time.
     */
    @Override
    public void onControllerAction(PlanFragments planFragments, View id, Bundle bundle) {
        TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatTimestamp(System.currentTimeMillis(), 3));
        selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");

        if (personalDetails == null) {
            personalDetails = new PersonalDetailsBean();
        }
        if (selectedPlan != null) {
            personalDetails.setParentId(selectedPlan.getParentId());
            personalDetails.setParentMsisdn(selectedPlan.getParentMsisdn());
            showSelectedPlan();
        }
    }

    /**
     * Must be called before any dialog, broadcast or activity start, because the constructor does
     * not store the activity. When TOC reconnection data has an amount, the unpaid amount line
     * shows it after the z0 string. Any exception here is ignored.
     */
    public void setActivityAndConnectionType(Activity activity, String connectionType) {
        this.activity = activity;
        this.connectionType = connectionType;
        try {
            TocDetailBean tocDetailBean = TocDetailBean.INSTANCE;
            if (tocDetailBean != null && tocDetailBean.getReconnectionResult() != null && com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty(tocDetailBean.getReconnectionResult().getAmount())) {
                unpaidAmountText = rootView.findViewById(R.id.C9);
                unpaidAmountText.setText("Unpaid amount of Donor operator " + activity.getResources().getString(R.string.z0) + " " + tocDetailBean.getReconnectionResult().getAmount());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Restores a saved form. Each step sits in its own try block, so a null mnpBean skips the
     * port-in parts without stopping the rest. In P2P, the SIM number is not written when Z2
     * already equals the stored SIM number, which keeps the old and new SIM apart. The number goes
     * to d2 in P2P, otherwise to O2 and its re-entry.
     */
    public void prefillFromData(SelectedMyPlanBean selectedMyPlanBean, String prepostMsisdn, MNPBean mnpBean,
                                String reconnectionReceiptImageUrl, String simNumber, String imsiNumber) {
        if (selectedMyPlanBean != null) {
            selectedPlan = selectedMyPlanBean;
            showSelectedPlan();
        }

        if (CommonUtils.isNotBlank(simNumber)) {
            if (!ModuleUtils.isP2pConnection() || !((EditText) rootView.findViewById(R.id.Z2)).getText().toString().equalsIgnoreCase(TransactionBean.getInstance().getSimNumber())) {
                ((EditText) findViewById(R.id.v3)).setText(simNumber);
            }
        }

        if (CommonUtils.isNotBlank(prepostMsisdn)) {
            if (ModuleUtils.isP2pConnection()) {
                ((EditText) findViewById(R.id.d2)).setText(prepostMsisdn);
            } else {
                ((EditText) findViewById(R.id.O2)).setText(prepostMsisdn);
                ((EditText) findViewById(R.id.s3)).setText(prepostMsisdn);
            }
            // TOC locks all three number fields after they are filled.
            if (ModuleUtils.isTocFlow()) {
                ((EditText) findViewById(R.id.d2)).setEnabled(false);
                ((EditText) findViewById(R.id.O2)).setEnabled(false);
                ((EditText) findViewById(R.id.s3)).setEnabled(false);
            }
        }

        try {
            String product = mnpBean.getExistingProduct();
            if (product != null && productTypes != null) {
                // The product match is case sensitive and skips the last entry, unlike the lookup
                // in onOperatorDetailsFetched.
                for (int i = 0; i < productTypes.length - 1; i++) {
                    if (productTypes[i].equals(product)) {
                        productSpinner.setSelection(i);
                        break;
                    }
                }
            }

        } catch (Exception e) {
        }

        try {
            ((EditText) rootView.findViewById(R.id.y3)).setText(mnpBean.getUpcCode());
        } catch (Exception e) {
        }

        try {
            // The UPC date is restored only in a repush journey, into both upcDate and the
            // displayed field.
            if (!AppUtils.isNullOrEmpty(mnpBean.getUpcGeneratedDate()) && AppUtils.isRepushJourney()) {
                mnpBean.setUpcGeneratedDate(upcDate = mnpBean.getUpcGeneratedDate());
                ((EditText) rootView.findViewById(R.id.z3)).setText(AppUtils.convertDateFormat(upcDate, AppUtils.SERVER_DATE_FORMAT, AppUtils.UI_DATE_FORMAT));
            }
        } catch (Exception e) {
        }

        try {
            if (!AppUtils.isNullOrEmpty(mnpBean.getPreviousCircle())) {
                circleSpinner.setSelection(findCirclePosition(mnpBean.getPreviousCircle()));
            }
        } catch (Exception e) {
        }

        try {
            operatorId = mnpBean.getOperatorId();
            if (!AppUtils.isNullOrEmpty(operatorId)) {
                operatorSpinner.setSelection(findOperatorPosition(operatorId));
            }
        } catch (Exception e) {
        }
        // The circle and operator spinners replace the r3 and q3 text fields, and the bill
        // checkbox takes the saved attachment state.
        try {
            ((EditText) rootView.findViewById(R.id.r3)).setVisibility(GONE);
            ((EditText) rootView.findViewById(R.id.q3)).setVisibility(GONE);
            operatorSpinner.setVisibility(VISIBLE);
            circleSpinner.setVisibility(VISIBLE);
            ((CheckBox) rootView.findViewById(R.id.p0)).setChecked(mnpBean.isPostpaidBillAttached());
        } catch (Exception e) {
        }
        // Previews come from TempDetailsBean entries: the bill only when it was attached, the
        // corporate letter only when corporateSelected and corporateLetterRequired are both
        // already true, and the UPC image whenever one is stored.
        try {
            if (mnpBean.isPostpaidBillAttached()) {
                final ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("mnp_image");
                if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {
                    postpaidBillUri = Uri.parse(imageDetailsBean.getImageUri());
                    Bitmap postpaidBillBmp = AppUtils.decodeScaledBitmap(postpaidBillUri, 256, 256);
                    ((ImageView) rootView.findViewById(R.id.Q4)).setImageBitmap(postpaidBillBmp);
                }
            }
            if (corporateLetterRequired && corporateSelected) {
                final ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("corporate_letter_image");
                if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {
                    corporateLetterUri = Uri.parse(imageDetailsBean.getImageUri());
                    Bitmap letterBmp = AppUtils.decodeScaledBitmap(corporateLetterUri, 256, 256);
                    ((ImageView) rootView.findViewById(R.id.E4)).setImageBitmap(letterBmp);
                }
            }

            final ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("UPC_CODE_IMAGE");
            if (imageDetailsBean != null && imageDetailsBean.getImageUri() != null) {
                upcImageUri = Uri.parse(imageDetailsBean.getImageUri());
                Bitmap upcCodeBmp = AppUtils.decodeScaledBitmap(upcImageUri, 256, 256);
                ((ImageView) rootView.findViewById(R.id.U4)).setImageBitmap(upcCodeBmp);
            }
        } catch (Exception e) {
        }
    }

    public EditText getSim() {
        return ((EditText) rootView.findViewById(R.id.v3));
    }

    /**
     * Marks the number verified without an OTP. It hides the OTP button and sets its text to
     * SUBMIT, shows the success view, and locks Z2 with the stored old SIM when one exists. It
     * records oldImsi, copies the selected MSISDN into d2 and broadcasts number_notify.
     */
    public void applyMitraVerification() {
        mobileVerified = true;
        oldImsi = TransactionBean.getInstance().getImsiNumber();
        otpButton.setVisibility(View.GONE);
        findViewById(R.id.M0).setVisibility(View.GONE);
        findViewById(R.id.A9).setVisibility(View.GONE);
        findViewById(R.id.u9).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.c));
        ((TextView) findViewById(R.id.A9)).setText("Mobile number is verified successfully.");
        otpButton.setText("SUBMIT");
        if (CommonUtils.isNotBlank(TransactionEcafButterflyBean.getInstance().getOldSim())) {
            ((EditText) rootView.findViewById(R.id.Z2)).setText(TransactionEcafButterflyBean.getInstance().getOldSim());
            rootView.findViewById(R.id.Z2).setEnabled(false);
        }
        ((EditText) findViewById(R.id.d2)).setText(transactionData.getSelectedMSISDN());
        Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        bundle.putString("module_notify_type", "number_notify");
        completionIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
    }

    /**
     * Mitra mode delegates to applyMitraVerification. Otherwise an old SIM of at least 19
     * characters counts as verified and locks Z2, while a shorter or blank one resets the OTP
     * state. Both non-Mitra cases record oldImsi, fill d2 and broadcast number_notify.
     */
    public void applyExistingSimVerification() {
        if (MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {
            applyMitraVerification();
        } else {
            if (CommonUtils.isNotBlank(TransactionEcafButterflyBean.getInstance().getOldSim()) &&
                    TransactionEcafButterflyBean.getInstance().getOldSim().length() >= 19) {
                mobileVerified = true;
                rootView.findViewById(R.id.Z2).setEnabled(false);
                ((EditText) rootView.findViewById(R.id.Z2)).setText(TransactionEcafButterflyBean.getInstance().getOldSim());
                simSubmitButton.setVisibility(View.GONE);
                findViewById(R.id.M0).setVisibility(View.GONE);
                findViewById(R.id.A9).setVisibility(View.GONE);
                findViewById(R.id.u9).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.c));
                ((TextView) findViewById(R.id.A9)).setText("Mobile number is verified successfully.");
            } else {
                resetOtpState();
            }
            oldImsi = TransactionBean.getInstance().getImsiNumber();
            ((EditText) findViewById(R.id.d2)).setText(transactionData.getSelectedMSISDN());
            Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
            Bundle bundle = new Bundle();
            bundle.putString("module_notify_type", "number_notify");
            completionIntent.putExtras(bundle);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
        }
    }

    public String getImsiNumber() {
        return ((EditText) rootView.findViewById(R.id.G2)).getText().toString();
    }

    public String getSimNumber() {
        return ((EditText) rootView.findViewById(R.id.v3)).getText().toString();
    }

    public String getOldImsi() {
        return oldImsi;
    }

    public String getOldSimNumber() {
        return ((EditText) rootView.findViewById(R.id.Z2)).getText().toString();
    }

    public String getP2PNumber() {
        return ((EditText) findViewById(R.id.d2)).getText().toString();
    }

    public SelectedMyPlanBean getPlanSelectedbean() {
        return selectedPlan;
    }

    /**
     * Looks up the circle id whose name matches the circle_name preference, ignoring case. Returns
     * an empty string when the preference is empty, the list is null or empty, or no name matches.
     */
    public String getPosCircleCode() {
        String circleName = MySharedPrefs.getInstance(MyApplication.getInstance().getActivity(), "eCaf_prefs", 0).getString("circle_name");
        List allCircles = ListController.getInstance().getCircleList();
        if (com.android.postpaid_jk.utils.CommonUtilities.isNotEmpty(circleName) && allCircles != null && !allCircles.isEmpty()) {
            Iterator iterator = allCircles.iterator();
            while (iterator.hasNext()) {
                CircleLovBean circle = (CircleLovBean) iterator.next();
                if (circleName.equalsIgnoreCase(circle.getName())) {
                    return circle.getId();
                }
            }
            return "";
        }
        return "";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The outside eSIM listener sees the change first, before this view clears or fills any
        // field.
        if (buttonView.getId() == R.id.o0) {
            if (eSimChangeListener != null) {
                eSimChangeListener.onCheckedChanged(buttonView, isChecked);
            }
            // Checking eSIM sets the eSIM category when enabled and locks Z2 in P2P. It clears v3
            // and G2, marks the SIM unverified and hides the physical SIM row, its scan icon and
            // the verify button. It then shows the EID and eSIM fields prefilled from
            // TransactionBean. The stored IMSI is kept only in a repush case.
            if (isChecked) {
                howToFindEidLink.setVisibility(VISIBLE);
                esimFaqLink.setVisibility(VISIBLE);
                floatingBean.seteSimOpted(true);
                if (MyApplication.getInstance().getPosPaidRequest().enableEsim()) {
                    transactionData.setSimCategory("eSim");
                }
                if (ModuleUtils.isP2pConnection()) {
                    ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(false);
                }
                if (!TransactionEcafButterflyBean.getInstance().isRepushCase()) {
                    transactionData.setImsiNumber(null);
                }
                ((EditText) rootView.findViewById(R.id.v3)).setText("");
                simVerified = false;
                ((EditText) rootView.findViewById(R.id.G2)).setText("");

                if (!AppUtils.isNullOrEmpty(transactionData.getSimNumber())) {
                    eSimNumberField.setText(transactionData.getSimNumber());
                }
                if (!AppUtils.isNullOrEmpty(transactionData.getEid())) {
                    eidField.setText(transactionData.getEid());
                }

                simVerified = false;
                verifySimButton.setVisibility(GONE);
                rootView.findViewById(R.id.T8).setVisibility(GONE);
                rootView.findViewById(R.id.n4).setVisibility(GONE);
                setSimFieldsVisible(true);


            } else {

                // Unchecking reverses this: the category becomes null, the physical SIM row and
                // scan icon return, and the eSIM fields are emptied. In a repush journey the
                // stored SIM and IMSI are put back into their fields.
                simVerified = false;
                verifySimButton.setVisibility(GONE);
                howToFindEidLink.setVisibility(GONE);
                esimFaqLink.setVisibility(GONE);
                setSimFieldsVisible(false);
                floatingBean.seteSimOpted(false);
                transactionData.setSimCategory(null);
                rootView.findViewById(R.id.T8).setVisibility(VISIBLE);
                rootView.findViewById(R.id.n4).setVisibility(VISIBLE);
                if (!AppUtils.isNullOrEmpty(transactionData.getSimNumber())) {
                    if (AppUtils.isRepushJourney()) {
                        ((EditText) rootView.findViewById(R.id.v3)).setText(transactionData.getSimNumber());
                    }
                }
                if (!AppUtils.isNullOrEmpty(transactionData.getImsiNumber())) {
                    if (AppUtils.isRepushJourney()) {
                        ((EditText) rootView.findViewById(R.id.G2)).setText(transactionData.getImsiNumber());
                    }
                }
                eidField.setText("");
                eSimNumberField.setText("");


            }
        } else if (buttonView.getId() == R.id.p0) {
            // The bill checkbox shows or hides the bill photo row O6.
            if (isChecked) {
                rootView.findViewById(R.id.O6).setVisibility(VISIBLE);
            } else {
                // Unchecking drops the bill URI and preview and resets the stored mnp_image entry,
                // cancelling its upload task only when it has not synced.
                rootView.findViewById(R.id.O6).setVisibility(GONE);
                postpaidBillUri = null;
                ((ImageView) rootView.findViewById(R.id.Q4)).setImageResource(R.drawable.f);
                final ImageDetailsBean imageDetailsBean = (ImageDetailsBean) TempDetailsBean.getInstance().getImageDetailsMap().get("mnp_image");
                if (imageDetailsBean != null) {
                    if (imageDetailsBean.getImageTask() != null && !imageDetailsBean.isSynced()) {
                        imageDetailsBean.getImageTask().cancel(true);
                    }
                    imageDetailsBean.setSynced(false);
                    imageDetailsBean.setInitiated(false);
                    imageDetailsBean.setImageUri(null);
                }
            }
        }
    }


    /**
     * Sends the OTP typed in a3 with the token from d2's tag and the circle_name preference as
     * circle id. The answer arrives as PRE_TO_POST_OTP, and the progress dialog is hidden by the
     * matching handler.
     */
    public void verifyOtp(String number, String otpToken) {
        String circleName = MySharedPrefs.getInstance(MyApplication.getInstance().getActivity(),
                "eCaf_prefs", 0).getString("circle_name");
        PreToPostBean bean = new PreToPostBean();
        bean.setMsisdn(number);
        bean.setCircleID(circleName);
        bean.setOtpCode(((EditText) findViewById(R.id.a3)).getText().toString());
        bean.setOtpToken(otpToken);
        try {
            CoreProgressDialogUtils.showProgress(activity);
            new ButterFlyNetworkController(activity).requestPreToPostNumber(RequestConfig.PRE_TO_POST_OTP, this, bean, activity);
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the number and the old SIM from Z2, with the circle_name preference as circle id. The
     * answer arrives as PRE_TO_POST and goes to the legacy or non-legacy handler.
     */
    public void requestPreToPost(String number, String oldSimNumber) {
        String circleName = MySharedPrefs.getInstance(MyApplication.getInstance().getActivity(),
                "eCaf_prefs", 0).getString("circle_name");
        PreToPostBean bean = new PreToPostBean();
        bean.setMsisdn(number);
        bean.setCircleID(circleName);
        bean.setOldSimNumber(oldSimNumber);
        try {
            CoreProgressDialogUtils.showProgress(activity);
            new ButterFlyNetworkController(activity).requestPreToPostNumberAlt(RequestConfig.PRE_TO_POST, this, bean, activity);
        } catch (JSONException e) {
        }
    }

    /**
     * Reserves the d2 number in TransactionBean. It passes the string 0 and the selected MSISDN to
     * SecurityCrypt.encrypt, marks the number reserved with type SERIES, and records the selection
     * time before confirming.
     */
    public void submitReservation() {
        CoreProgressDialogUtils.hideProgress(activity);
        TransactionBean transactionBean = TransactionBean.getInstance();
        transactionBean.setSelectedMSISDN(((TextView) findViewById(R.id.d2)).getText().toString());
        transactionBean.setNumberAmountEncrypted(SecurityCrypt.encrypt(String.valueOf(0), transactionBean.getSelectedMSISDN()));
        transactionBean.setReserved(true);
        transactionBean.setNumberType("SERIES");
        TransactionBean.getInstance().setNumberSelectionDate(AppUtils.formatTimestamp(System.currentTimeMillis(), 3));

        CoreDialogUtils.showMessageWithListener(activity, "Your Request is raised.", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }


    /**
     * Shows the verify button and marks the SIM unverified, so validateForm requires consent for
     * the current number.
     */
    public void showSimTrackingButton() {
        verifySimButton.setVisibility(View.VISIBLE);
        simVerified = false;
    }

    /**
     * Called when consent is granted; hiding the button lifts validateForm's consent requirement.
     */
    public void onSimConsentGranted() {
        verifySimButton.setVisibility(View.GONE);
        simVerified = true;
    }

    /**
     * Reacts only when SIM tracking is enabled. Every edit clears simVerified. The button changes
     * only while v3 has focus: non-empty text shows the verify button and sets
     * packingMonthTimestamp to -1, and empty text hides it. Text set while v3 is not focused, as
     * in onActivityResultHandler, leaves the button alone.
     */
    private final TextWatcher simNumberWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (isSimTrackingEnabled()) {
                simVerified = false;
                if (findViewById(R.id.v3).isFocused()) {
                    if (s.length() > 0) {
                        packingMonthTimestamp = -1L;
                        verifySimButton.setVisibility(View.VISIBLE);
                    } else {
                        verifySimButton.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Same handling as request code 2: when TransactionBean's selected number is not blank, it is
     * shown in O2 and number_notify is broadcast.
     */
    @Override
    public void onFragmentInteraction(Fragments fragment, View id, Bundle bundle) {
        if (!com.android.postpaid_jk.utils.CommonUtilities.isBlank(transactionData.getSelectedMSISDN())) {
            ((EditText) rootView.findViewById(R.id.O2)).setText(transactionData.getSelectedMSISDN());
            rootView.findViewById(R.id.v3).requestFocus();
            Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
            Bundle fragmentInteractionBundle = new Bundle();
            fragmentInteractionBundle.putString("module_notify_type", "number_notify");
            completionIntent.putExtras(fragmentInteractionBundle);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
        }
    }

    @Override
    public void onClick(View v) {
        // K9 always requests an OTP for a d2 number of at least 10 characters, whatever the text
        // on the OTP button.
        if (v.getId() == R.id.K9) {
            if (!CommonUtilities.isNotBlank(((EditText) findViewById(R.id.d2)).getText().toString()) || ((EditText) findViewById(R.id.d2)).getText().toString().length() < 10) {
                Toast.makeText(getContext(), "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
            } else {
                otpRequested = true;
                CoreProgressDialogUtils.showProgress(activity);
                final String number = ((EditText) findViewById(R.id.d2)).getText().toString();
                try {
                    new ButterFlyNetworkController(activity).requestOtp(RequestConfig.P2P_OTP, number, this, activity);
                } catch (Exception e) {

                }
            }
        } else if (v.getId() == R.id.Z) {
            // The OTP button works as a small state machine driven by its text. SEND OTP requests
            // an OTP, Verify OTP checks it with the token stored as d2's tag, and Procced submits
            // the reservation. The text comparisons ignore case, so the labels set by the handlers
            // must keep these words.
            if (!CommonUtilities.isNotBlank(((EditText) rootView.findViewById(R.id.d2)).getText().toString()) || ((EditText) rootView.findViewById(R.id.d2)).getText().toString().length() < 10) {
                Toast.makeText(activity, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();

            } else {
                CoreProgressDialogUtils.showProgress(activity);
                final String number = ((EditText) rootView.findViewById(R.id.d2)).getText().toString();
                if (otpButton.getText().toString().equalsIgnoreCase("SEND OTP")) {
                    try {
                        new ButterFlyNetworkController(activity).requestOtp(RequestConfig.P2P_OTP, number, this, activity);
                    } catch (Exception e) {
                    }
                } else if (otpButton.getText().toString().equalsIgnoreCase("Verify OTP")) {

                    verifyOtp(number, findViewById(R.id.d2).getTag().toString());
                } else if (otpButton.getText().toString().equalsIgnoreCase("Procced")) {
                    submitReservation();
                }
            }
        } else if (v.getId() == R.id.a0) {
            // The submit button requires a d2 number of at least 10 characters and an old SIM in
            // Z2 of at least 19 characters before calling requestPreToPost.
            if (!CommonUtilities.isNotBlank(((EditText) rootView.findViewById(R.id.d2)).getText().toString()) || ((EditText) rootView.findViewById(R.id.d2)).getText().toString().length() < 10) {
                Toast.makeText(activity, "Please enter valid mobile number.", Toast.LENGTH_SHORT).show();
            } else if (((EditText) findViewById(R.id.Z2)).getText().toString().length() < 19) {
                Toast.makeText(activity, "Please enter valid old sim number.", Toast.LENGTH_SHORT).show();
            } else {
                CoreProgressDialogUtils.showProgress(activity);
                final String number = ((EditText) rootView.findViewById(R.id.d2)).getText().toString();
                final String sim = ((EditText) findViewById(R.id.Z2)).getText().toString();
                requestPreToPost(number, sim);
            }
        }

        // M toggles port-in and clears the other parameters, so a vanity flag from an earlier
        // number is not sent to PlanActivity. With refreshConnectionState the spinners are shown
        // and the companion text rows hidden; otherwise the reverse.
        if (v.getId() == R.id.M) {
            toggleMnpMode();
            MyApplication.getInstance().setOtherParameters(null);
            if (AppUtils.refreshConnectionState()) {
                setNonMnpFieldsVisible(true);
                findViewById(R.id.N8).setVisibility(GONE);
                findViewById(R.id.O8).setVisibility(GONE);
                findViewById(R.id.p8).setVisibility(GONE);
                findViewById(R.id.m4).setVisibility(GONE);
            } else {
                setNonMnpFieldsVisible(false);
                findViewById(R.id.N8).setVisibility(VISIBLE);
                findViewById(R.id.O8).setVisibility(VISIBLE);
                findViewById(R.id.p8).setVisibility(VISIBLE);
                findViewById(R.id.m4).setVisibility(VISIBLE);
            }

        } else if (v.getId() == R.id.O) {
            // Opens PlanActivity under request code 1, passing the current plan and, when the
            // vanity flag is Y, is_vanity_number.
            AppUtils.hideKeyboard(activity);
            final Intent planIntent = new Intent(activity, PlanActivity.class);
            if (selectedPlan != null) {
                planIntent.putExtra("selectedplan", selectedPlan);
            }
            if (MyApplication.getInstance().getOtherParameters() != null &&
                    MyApplication.getInstance().getOtherParameters().getVanityFlag() != null
                    && MyApplication.getInstance().getOtherParameters().getVanityFlag().equalsIgnoreCase("Y")) {
                planIntent.putExtra("is_vanity_number", true);
            }
            activity.startActivityForResult(planIntent, 1);
        } else if (v.getId() == R.id.N) {
            // Opens the number chooser under request code 2 with back navigation enabled.
            AppUtils.hideKeyboard(activity);
            final Intent numberIntent = new Intent(activity, ChooseButterflyNumberActivity.class);
            numberIntent.putExtra("is_back_enable", true);
            activity.startActivityForResult(numberIntent, 2);
        }
        // Opens the eSIM FAQ page through the request object.
        if (v.getId() == R.id.Da) {
            MyApplication.getInstance().getPosPaidRequest().openFAQPage("https://www.operator.example/esim", activity);
        }
        if (v.getId() == R.id.za) {
            MyApplication.getInstance().getPosPaidRequest().openHowToFindEID();
        }
        if (v.getId() == R.id.aa) {
            MyApplication.getInstance().getPosPaidRequest().howToActivateEsim(activity);
        }
        // The verify button runs validateSimNumber first and starts the consent request only when
        // it passes.
        if (v.getId() == R.id.b0) {
            if (validateSimNumber()) {
                startSimTracking();
            }
        }
    }

    /**
     * Hides progress and undoes partial state for the failed request type: eSIM fields for EID and
     * the port-in text fields for FETCH_OPERATORS. Other types only hide progress.
     */
    @Override
    public void onWebServiceFailed(RequestConfig configType, String errorCode, String errorMessage) {
        try {
            CoreProgressDialogUtils.hideProgress(activity);
            switch (configType) {
                case EID:
                    resetEsimFields();
                    break;
                case FETCH_OPERATORS:
                    clearMnpFields();
                    break;
                case MNP_OFFERS:
                    clearMnpOffers();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onWebServiceFailed >> Exception: " + e, true, e);
        }
    }


    /**
     * Dispatches by request type. For PRE_TO_POST, PRE_TO_POST_OTP and P2P_OTP, legacy mode uses
     * the status-code handlers and other modes use the success/error-response handlers. Exceptions
     * thrown by any handler are logged and dropped.
     */
    @Override
    public void onWebServiceSuccess(RequestConfig configType, Object data) {
        try {
            switch (configType) {
                case PRE_TO_POST:
                    CoreProgressDialogUtils.hideProgress(activity);
                    if (MyApplication.getInstance().isLegacyMode()) {
                        handlePreToPostResponseNew((PerToPostNumberResponseBean) data);
                    } else {
                        handlePreToPostResponse((PerToPostNumberResponseBean) data);
                    }
                    break;
                case PRE_TO_POST_OTP:
                    CoreProgressDialogUtils.hideProgress(activity);
                    if (MyApplication.getInstance().isLegacyMode()) {
                        handlePreToPostOtpResponse((PerToPostNumberResponseBean) data);
                    } else {
                        handleP2pVerifyResponse((PerToPostNumberResponseBean) data);
                    }
                    break;
                case EID:
                    onEsimResponse((ESimPostpaidResponse) data);
                    break;
                case FETCH_OPERATORS:
                    onOperatorDetailsFetched((GetOpertorResponseBean) data);
                    break;
                case VALIDATE_MNP_MSISDN:
                    handleMnpValidation((ReconnectionValidationResponseBean) data);
                    break;
                case P2P_OTP:
                    if (MyApplication.getInstance().isLegacyMode()) {
                        handleOtpResultNew((GetOTPResponseBean) data);
                    } else {
                        handleOtpResult((GetOTPResponseBean) data);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", TAG + " >> onWebServiceSuccess >> Exception: " + e, true, e);
        }
    }

    /**
     * Legacy OTP-send result. A code of Success or 200 shows the OTP views, changes the button to
     * Verify OTP and stores the token as d2's tag for verifyOtp. Other codes show the code and
     * message, and a missing status shows APP_01.
     */
    private void handleOtpResultNew(GetOTPResponseBean response) {
        CoreProgressDialogUtils.hideProgress(activity);
        if (!CommonUtils.hasStatus(response)) {
            CommonUtils.showErrorDialog(activity, "APP_01", "Invalid Response from server ");
        } else {
            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                try {
                    findViewById(R.id.M0).setVisibility(View.VISIBLE);
                    findViewById(R.id.A9).setVisibility(View.VISIBLE);
                    otpButton.setText("Verify OTP");
                    ((EditText) findViewById(R.id.d2)).setTag(response.getResult().getOtpToken());
                } catch (Exception e) {
                    LogUtils.logError("eCaf", TAG + " >> onSuccess >> Exception: " + e, true, e);
                }
            } else {
                CommonUtils.showErrorDialog(activity,
                        response.getStatus().getCode(),
                        response.getStatus().getMessage());
            }
        }
    }

    /**
     * Non-legacy OTP-send result with the same steps as the legacy one, reading the token from the
     * success response. An empty response only hides the progress dialog.
     */
    private void handleOtpResult(GetOTPResponseBean response) {
        CoreProgressDialogUtils.hideProgress(activity);
        if (!CommonUtils.isEmpty(response)) {
            OTPResponseBean otpResponseBean = response.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(response)) {
                findViewById(R.id.M0).setVisibility(View.VISIBLE);
                findViewById(R.id.A9).setVisibility(View.VISIBLE);
                otpButton.setText("Verify OTP");
                ((EditText) findViewById(R.id.d2)).setTag(otpResponseBean.getOtpToken());
            } else {
                String msg = response.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(activity, msg, null);
            }
        }
    }

    /**
     * Non-legacy OTP verification. On success it marks the mobile verified, stores IMSI, duration,
     * balance, HLR id, SIM inserted flag, MNP flag and SIM type in the shared beans, and fills Z2
     * with the server SIM number. Z2 is locked only when that number is non-blank, then
     * number_notify is broadcast. Errors show the server description.
     */
    void handleP2pVerifyResponse(PerToPostNumberResponseBean response) {
        if (!CommonUtils.isEmpty(response)) {
            GetP2PDetails details = response.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(response)) {
                mobileVerified = true;
                simInsertedFlag = details.isSimInsertedFlag();
                otpButton.setVisibility(View.GONE);
                findViewById(R.id.M0).setVisibility(View.GONE);
                findViewById(R.id.A9).setVisibility(View.GONE);
                findViewById(R.id.u9).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.c));
                ((TextView) findViewById(R.id.A9)).setText("Mobile number is verified successfully.");
                otpButton.setText("SUBMIT");
                TransactionBean transactionBean = TransactionBean.getInstance();
                oldImsi = details.getImsi();
                transactionBean.setSimInsertedFlag(simInsertedFlag);
                transactionBean.setImsiNumber(details.getImsi());
                transactionBean.setP2pDuration(details.getDuration());
                transactionBean.setP2pBalance(details.getCustomerAccountBalance());
                TransactionEcafButterflyBean.getInstance().setMnpFlag(details.isMnpFlag());
                TransactionEcafButterflyBean.getInstance().setSimType(details.getSimType());
                transactionBean.setHlrID(details.getHlrID());
                if (details.getSimNo() != null)
                    ((EditText) rootView.findViewById(R.id.Z2)).setText(details.getSimNo());
                // The popup is skipped only for a USIM that is already inserted. isUsimType reads
                // the SIM type stored just above, so these steps must stay in this order.
                if (!isUsimType() || !simInsertedFlag) {
                    CoreDialogUtils.showMessage(activity, details.getPopUpmessage());
                }
                if (CommonUtils.isNotBlank(details.getSimNo())) {
                    ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(false);
                }

                Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                Bundle bundle = new Bundle();
                bundle.putString("module_notify_type", "number_notify");
                completionIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
            } else {
                String msg = response.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(activity, msg, null);
            }
        }
    }

    /**
     * Legacy OTP verification: a code of Success or 200 passes the result to applyP2pDetails.
     * Other codes show the code and message, and a missing status shows APP_01.
     */
    void handlePreToPostOtpResponse(PerToPostNumberResponseBean response) {
        CoreProgressDialogUtils.hideProgress(activity);
        if (!CommonUtils.hasStatus(response)) {
            CommonUtils.showErrorDialog(activity, "APP_01", "Invalid Response from server ");
        } else {
            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                try {
                    applyP2pDetails(response.getResult());
                } catch (Exception e) {
                    LogUtils.logError("eCaf", TAG + " >> onSuccess >> Exception: " + e, true, e);
                }
            } else {
                CommonUtils.showErrorDialog(activity,
                        response.getStatus().getCode(),
                        response.getStatus().getMessage());
            }
        }
    }


    /**
     * Legacy old-SIM check: a code of Success or 200 passes the result to applyPreToPostDetails.
     * Other codes show the code and message, and a missing status shows APP_01.
     */
    void handlePreToPostResponseNew(PerToPostNumberResponseBean response) {
        CoreProgressDialogUtils.hideProgress(activity);
        if (!CommonUtils.hasStatus(response)) {
            CommonUtils.showErrorDialog(activity, "APP_01", "Invalid Response from server ");
        } else {
            if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                try {
                    applyPreToPostDetails(response.getResult());
                } catch (Exception e) {
                    LogUtils.logError("eCaf", TAG + " >> onSuccess >> Exception: " + e, true, e);
                }
            } else {
                CommonUtils.showErrorDialog(activity,
                        response.getStatus().getCode(),
                        response.getStatus().getMessage());
            }
        }
    }


    /**
     * Non-legacy old-SIM check. It works like handleP2pVerifyResponse but hides the submit button
     * instead of the OTP button, leaves the OTP button's text unchanged and always locks Z2.
     */
    void handlePreToPostResponse(PerToPostNumberResponseBean response) {
        if (!CommonUtils.isEmpty(response)) {
            GetP2PDetails details = response.getSuccessResponse();
            if (ServerUtils.isSuccessResponse(response)) {
                mobileVerified = true;
                simInsertedFlag = details.isSimInsertedFlag();
                simSubmitButton.setVisibility(View.GONE);
                findViewById(R.id.M0).setVisibility(View.GONE);
                findViewById(R.id.A9).setVisibility(View.GONE);
                findViewById(R.id.u9).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.c));
                ((TextView) findViewById(R.id.A9)).setText("Mobile number is verified successfully.");
                TransactionBean transactionBean = TransactionBean.getInstance();
                oldImsi = details.getImsi();
                transactionBean.setSimInsertedFlag(simInsertedFlag);
                transactionBean.setImsiNumber(details.getImsi());
                transactionBean.setP2pDuration(details.getDuration());
                transactionBean.setP2pBalance(details.getCustomerAccountBalance());
                TransactionEcafButterflyBean.getInstance().setMnpFlag(details.isMnpFlag());
                TransactionEcafButterflyBean.getInstance().setSimType(details.getSimType());
                transactionBean.setHlrID(details.getHlrID());
                if (details.getSimNo() != null)
                    ((EditText) rootView.findViewById(R.id.Z2)).setText(details.getSimNo());
                // As in the other handlers, the SIM type must be stored before this check reads
                // it.
                if (!isUsimType() || !simInsertedFlag) {
                    CoreDialogUtils.showMessage(activity, details.getPopUpmessage());
                }
                ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(false);

                Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                Bundle bundle = new Bundle();
                bundle.putString("module_notify_type", "number_notify");
                completionIntent.putExtras(bundle);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
            } else {
                String msg = response.getErrorResponse().getDescription();
                CommonUtils.showErrorDialog(activity, msg, null);
            }
        }
    }

    /**
     * Same steps as the success branch of handleP2pVerifyResponse, fed from the legacy result
     * object.
     */
    void applyP2pDetails(GetP2PDetails details) {
        mobileVerified = true;
        simInsertedFlag = details.isSimInsertedFlag();
        otpButton.setVisibility(View.GONE);
        findViewById(R.id.M0).setVisibility(View.GONE);
        findViewById(R.id.A9).setVisibility(View.GONE);
        findViewById(R.id.u9).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.c));
        ((TextView) findViewById(R.id.A9)).setText("Mobile number is verified successfully.");
        otpButton.setText("SUBMIT");
        TransactionBean transactionBean = TransactionBean.getInstance();
        oldImsi = details.getImsi();
        transactionBean.setSimInsertedFlag(simInsertedFlag);
        transactionBean.setImsiNumber(details.getImsi());
        transactionBean.setP2pDuration(details.getDuration());
        transactionBean.setP2pBalance(details.getCustomerAccountBalance());
        TransactionEcafButterflyBean.getInstance().setMnpFlag(details.isMnpFlag());
        TransactionEcafButterflyBean.getInstance().setSimType(details.getSimType());
        transactionBean.setHlrID(details.getHlrID());
        if (details.getSimNo() != null)
            ((EditText) rootView.findViewById(R.id.Z2)).setText(details.getSimNo());
        if (!isUsimType() || !simInsertedFlag) {
            CoreDialogUtils.showMessage(activity, details.getPopUpmessage());
        }
        // Z2 is locked only when the server returned a non-blank SIM number, so the user can still
        // type one otherwise.
        if (CommonUtils.isNotBlank(details.getSimNo())) {
            ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(false);
        }

        Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        bundle.putString("module_notify_type", "number_notify");
        completionIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
    }

    /**
     * Same steps as the success branch of handlePreToPostResponse, fed from the legacy result
     * object, including the unconditional Z2 lock.
     */
    void applyPreToPostDetails(GetP2PDetails details) {
        mobileVerified = true;
        simInsertedFlag = details.isSimInsertedFlag();
        simSubmitButton.setVisibility(View.GONE);
        findViewById(R.id.M0).setVisibility(View.GONE);
        findViewById(R.id.A9).setVisibility(View.GONE);
        findViewById(R.id.u9).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.A9)).setTextColor(activity.getResources().getColor(R.color.c));
        ((TextView) findViewById(R.id.A9)).setText("Mobile number is verified successfully.");
        TransactionBean transactionBean = TransactionBean.getInstance();
        oldImsi = details.getImsi();
        transactionBean.setSimInsertedFlag(simInsertedFlag);
        transactionBean.setImsiNumber(details.getImsi());
        transactionBean.setP2pDuration(details.getDuration());
        transactionBean.setP2pBalance(details.getCustomerAccountBalance());
        TransactionEcafButterflyBean.getInstance().setMnpFlag(details.isMnpFlag());
        TransactionEcafButterflyBean.getInstance().setSimType(details.getSimType());
        transactionBean.setHlrID(details.getHlrID());
        if (details.getSimNo() != null)
            ((EditText) rootView.findViewById(R.id.Z2)).setText(details.getSimNo());
        if (!isUsimType() || !simInsertedFlag) {
            CoreDialogUtils.showMessage(activity, details.getPopUpmessage());
        }
        ((EditText) rootView.findViewById(R.id.Z2)).setEnabled(false);

        Intent completionIntent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
        Bundle bundle = new Bundle();
        bundle.putString("module_notify_type", "number_notify");
        completionIntent.putExtras(bundle);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(completionIntent);
    }


    @Override
    public void onClickWithData(int requestCode, Bundle data) {

    }


    /**
     * After a failed operator lookup, empties the q3 and r3 text fields and leaves the spinners
     * unchanged.
     */
    private void clearMnpFields() {

        ((EditText) rootView.findViewById(R.id.q3)).setText("");
        ((EditText) rootView.findViewById(R.id.r3)).setText("");

    }

    private void clearMnpOffers() {

    }

    /**
     * Stores saved port-in details and marks them eligible, so validateForm does not ask for a new
     * lookup. Port-in is toggled on when details exist, or in an MNP journey that is a repush or
     * TOC; && binds tighter than ||. Each qualifying call toggles the mode, so a second call turns
     * port-in off again.
     */
    public void setMnpDetailsEditData(MNPBean mnpBean) {
        this.mnpBean = mnpBean;
        mnpEligible = true;
        try {
            if (mnpBean != null || ModuleUtils.isMnpConnection() && (TransactionBean.getInstance().isRepushCase() || ModuleUtils.isTocFlow())) {
                toggleMnpMode();
                MyApplication.getInstance().setOtherParameters(null);
                if (AppUtils.refreshConnectionState()) {
                    setNonMnpFieldsVisible(true);
                    findViewById(R.id.N8).setVisibility(GONE);
                    findViewById(R.id.O8).setVisibility(GONE);
                    findViewById(R.id.m4).setVisibility(GONE);
                } else {
                    setNonMnpFieldsVisible(false);
                    findViewById(R.id.N8).setVisibility(VISIBLE);
                    findViewById(R.id.O8).setVisibility(VISIBLE);
                    findViewById(R.id.p8).setVisibility(VISIBLE);
                    findViewById(R.id.m4).setVisibility(VISIBLE);
                }
            }
        } catch (Exception e) {
        }
    }

    public void setNumber(String number) {
        ((EditText) findViewById(R.id.O2)).setText(number);
    }

    /**
     * Hides the port-in toggle completely (not just invisible) and fills O2 with the reconnection
     * number.
     */
    public void setReconnectionJourneyData(String number) {
        rootView.findViewById(R.id.M).setVisibility(GONE);
        ((EditText) findViewById(R.id.O2)).setText(number);
    }

    /**
     * Locks the number area for TOC: the port-in toggle is hidden, and the chooser and O2 are
     * disabled. Without TOC validation details it returns early. Otherwise it tells the host the
     * chooser is disabled and fills O2 with the input MSISDN.
     */
    public void prefillFromToc() {
        rootView.findViewById(R.id.M).setVisibility(INVISIBLE);
        rootView.findViewById(R.id.N).setEnabled(false);
        rootView.findViewById(R.id.O2).setEnabled(false);
        TOCValidationDetails tocValidationDetails = TocDetailBean.INSTANCE.getTocValidationDetails();
        if (tocValidationDetails == null) {
            return;
        }
        sendNumberDisabledNotify();
        ((EditText) rootView.findViewById(R.id.O2)).setText(tocValidationDetails.getInputMsisdn());
    }

    public void seteSimChangeListener(CompoundButton.OnCheckedChangeListener eSimChangeListener) {
        this.eSimChangeListener = eSimChangeListener;
    }

    /**
     * Reapplies an earlier eSIM choice kept in FloatingBean. The handler is called directly
     * because setChecked notifies listeners only when the state changes, so the eSIM setup runs
     * even if the box was already checked.
     */
    public void restoreEsimSelection() {
        try {
            if (MyApplication.getInstance().getPosPaidRequest().enableEsim() && FloatingBean.getInstance().iseSimOpted()) {
                esimCheckBox.setChecked(true);
                onCheckedChanged(esimCheckBox, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Checks eSIM, hides the port-in toggle, runs the eSIM setup directly and then disables the
     * box so the user cannot switch back to a physical SIM.
     */
    public void forceEsimOn() {
        esimCheckBox.setChecked(true);
        rootView.findViewById(R.id.M).setVisibility(GONE);
        onCheckedChanged(esimCheckBox, true);
        esimCheckBox.setEnabled(false);
    }

    /**
     * The activity serves only as the view's context here. The activity field stays null until
     * setActivityAndConnectionType. simVerified and packingMonthParam are given their starting
     * values before initViews wires the watchers.
     */
    public ConnectionDetailsCustomViewBtr(Activity activity,
                                          Handler.Callback callback,
                                          AddressBean addressBean) {
        super(activity);
        initialized = true;
        simVerified = false;
        packingMonthParam = "";
        initViews();
    }

    /**
     * Applies MNP visibility first: with refreshConnectionState the spinners are shown and the
     * companion text rows hidden, otherwise the reverse. Then it fills the circle and operator
     * spinners from ListController when those lists exist, selecting index 0. Index 0 is also what
     * findCirclePosition and findOperatorPosition return when nothing matches.
     */
    public void populateSpinners() {
        try {
            if (AppUtils.refreshConnectionState() && ModuleUtils.isMnpConnection()) {
                setNonMnpFieldsVisible(true);
                findViewById(R.id.N8).setVisibility(GONE);
                findViewById(R.id.O8).setVisibility(GONE);
                findViewById(R.id.p8).setVisibility(GONE);
                findViewById(R.id.m4).setVisibility(GONE);
            } else if (ModuleUtils.isMnpConnection()) {
                findViewById(R.id.N8).setVisibility(VISIBLE);
                findViewById(R.id.O8).setVisibility(VISIBLE);
                findViewById(R.id.p8).setVisibility(VISIBLE);
                findViewById(R.id.m4).setVisibility(VISIBLE);
                setNonMnpFieldsVisible(false);
            }
        } catch (Exception e) {
        }
        List<CircleLovBean> allCircles = ListController.getInstance().getCircleList();
        if (allCircles != null) {
            final ArrayAdapter<CircleLovBean> circleAdapter = new SpinnerCircleButterflyAdapter(getContext(), android.R.layout.simple_spinner_item, allCircles);
            circleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            circleSpinner.setAdapter(circleAdapter);
            circleSpinner.setSelection(0);
        }
        List<OperatorBean> operatorList = ListController.getInstance().getOperatorList();

        if (operatorList != null) {
            final ArrayAdapter<OperatorBean> operatorAdapter = new SpinnerPreviousButterflyAdapter(getContext(), android.R.layout.simple_spinner_item, operatorList);
            operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            operatorSpinner.setOnItemSelectedListener(operatorSelectionListener);

            operatorSpinner.setAdapter(operatorAdapter);
            operatorSpinner.setSelection(0);
        }
    }


    AdapterView.OnItemSelectedListener operatorSelectionListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Shows progress and requests the operator for the number. The result arrives as
     * FETCH_OPERATORS in onOperatorDetailsFetched, or as a failure in onWebServiceFailed, and both
     * hide the progress dialog.
     */
    public void fetchOperators(String number) {
        CoreProgressDialogUtils.showProgress(activity);
        OperatorRequestBean operatorRequestBean = new OperatorRequestBean();
        operatorRequestBean.setMobileNumber(number);
        try {
            new ButterFlyNetworkController(activity).requestOperator(RequestConfig.FETCH_OPERATORS, number, this, activity);
        } catch (Exception e) {
        }
    }

    /**
     * Starts the eSIM lookup each time the trimmed EID text reaches exactly 32 characters; an edit
     * that keeps 32 characters starts another lookup. applySimEnabledState removes this watcher in
     * repush journeys.
     */
    private TextWatcher eidWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString() != null && s.toString().trim().length() == 32) {
                requestEsim(s.toString().trim());
            }
        }
    };

    /**
     * Clears the previous eSIM number and EID error before the request, so a stale number is not
     * kept if the lookup fails. The reply arrives as RequestConfig.EID in onEsimResponse.
     */
    private void requestEsim(String eid) {
        resetEsimFields();
        CoreProgressDialogUtils.showProgress(activity);
        ESimPostpaidRequest request = buildEsimRequest(eid);
        try {
            new ButterFlyNetworkController(activity).requestEsimPostpaid(RequestConfig.EID, request, this);
        } catch (Exception e) {
        }
    }


    /**
     * Builds the eSIM request from the EID, the trimmed O2 number, and the app name and
     * interaction id from the request object, with the circle_name preference as circle id. Lob is
     * postpaid, channel and sub-lob are empty, the request flag is 1, and the request time is
     * epoch milliseconds as text. Being protected, a subclass can change the payload.
     */
    protected ESimPostpaidRequest buildEsimRequest(String eid) {
        final String circleName = MySharedPrefs.getInstance(MyApplication.getInstance().getActivity(), "eCaf_prefs", 0).getString("circle_name");
        final ESimPostpaidRequest request = new ESimPostpaidRequest();
        request.setRequestId(generateRequestId());
        request.setEid(eid);
        request.setMsisdn(getSelectedMsisdn().trim());
        request.setSource(MyApplication.getInstance().getPosPaidRequest().getAppName());
        request.setLob("postpaid");
        request.setCircleId(circleName);
        request.setChannel("");
        request.setInteractionId(MyApplication.getInstance().getPosPaidRequest().getInteractionId());
        request.setSubLob("");
        request.setRequestFlag("1");
        request.setRequestDateTime("" + System.currentTimeMillis());
        return request;
    }
}
