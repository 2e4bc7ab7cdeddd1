/*
 * Runs the customer side of a KUA onboarding step: it collects an Aadhaar number or virtual ID,
 * then either a PAN or PAN acknowledgement details, captures a fingerprint and submits the
 * request. A tap on the fingerprint image passes declaration and location checks, then
 * doAuthentication. That method validates the fields, copies them into the shared aadhaarBlock and
 * detects a capture device, sometimes fetching a device password through FetchDeviceDataViewModel
 * before scanning. The capture library calls sendData, onSuccess allows one request per scan, and
 * doKUARequest submits KUAOnBoardingTask on a background executor. onKUAOnBoardResponse receives
 * the bus event and either opens the customer details screen or shows a counted, uncounted or
 * final error.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.KUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.dto.KUAOnboardingResponseDto;
import com.zalmevex.apblib.onboarding.event.KUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.response.KUAOnBoardingResponse;
import com.zalmevex.apblib.onboarding.task.KUAOnBoardingTask;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;
import com.garnerex.core.ActivityUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.util.Calendar;

/**
 * The fragment is its own click listener, generic-dialog callback and fingerprint result receiver
 * (SendDataInterface); the two checkboxes get separate MyCheckedChangeListener instances instead
 * of the class-level checked-change method.
 */
public class FragmentOnBoardKUAPan extends FragmentOnBoardBase implements View.OnClickListener, DialogGeneric.GenericDialogCallBack, CompoundButton.OnCheckedChangeListener, SendDataInterface {
    /**
     * Used as the log tag when decrypting the device password fails in observeFetchDeviceData.
     */
    private String TAG = FragmentOnBoardKUAPan.class.getSimpleName();
    private View mView;
    private TextInputLayout aadharLayout, panLayout, panAckLayout, panAckDateLayout;
    private RelativeLayout panRelativeLayout, panAckRadioRelativeLayout, panAckRelativeLayout, panAckDateRelativeLayout;
    private CheckBox checkIsPanBox, checkIsDeclaration;
    private TextView errorView;
    /**
     * Parcelable read from the "aadhaarBlock" argument and changed in place by the consent
     * checkbox, doAuthentication and the success handler; the success handler passes it on to the
     * details screen.
     */
    private AadhaarBlock aadhaarBlock;
    /**
     * Capture data from the last accepted scan, or from TestUtils when biometrics are off;
     * doKUARequest sends it as the pidData of the request.
     */
    private PIDDataClass pidBean;
    /**
     * Only seeds the date picker's initial day when init builds it.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private RadioGroup panAckRadioGroup;
    /**
     * Set when a device needing a password is detected; observeFetchDeviceData later uses it as
     * key material, so it must be set before the fetch result arrives.
     */
    private String deviceSerialNumber;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    private DatePickerDialog panAckDatePicker;
    /**
     * Guard so one scan result triggers at most one request; handleError and handleGenericError
     * reset it to allow another scan, while other outcomes leave this screen.
     */
    private boolean singleSuccess;
    /**
     * Counts retryable failures across this fragment instance; handleError sends the third one to
     * the result screen.
     */
    private int biometricAttempts = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on the host activity in onCreate, so it takes effect before any view is shown.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resize mode lets the window shrink above the soft keyboard so the lower input fields
        // stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The fragment keeps the inflated root in mView, and every later view lookup goes through
        // this field.
        mView = inflater.inflate(R.layout.frag_onboard_kua_pan, null);
        // Registration lets onKUAOnBoardResponse receive KUAOnBoardingEvent; it is paired with
        // unregister in onDestroyView, so events posted after the view is gone are not delivered
        // here.
        BusProvider.getInstance().register(this);
        // The ViewModel is scoped to this fragment; its two LiveData streams are observed next.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // The observers must exist before doAuthentication can start a device-data fetch, or the
        // fetch result would not reach the scan code.
        observeFetchDeviceData();
        // init needs mView, so it runs after inflation.
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {
        Typeface tondoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());

        TextView txtTitle = (TextView) mView.findViewById(R.id.tv_frag_onboard_kuapan_title);
        txtTitle.setTypeface(tondoBoldTypeFace);
        // The argument must be present and non-null; setPreFilledData and many later steps
        // dereference it.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        txtTitle.setText("Customer's Biometric Scan");

        TextView txtBtnDeclare = (TextView) mView.findViewById(R.id.tv_onboard_kuapan_declaration);
        txtBtnDeclare.setTypeface(tondoRegularTypeFace);

        Button btnAuth = (Button) mView.findViewById(R.id.btn_frag_onboard_kuapan_authenticate);
        btnAuth.setTypeface(tondoRegularTypeFace);

        panRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_pan_number);
        panAckRadioRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_panack);
        panAckRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_number);
        panAckDateRelativeLayout = mView.findViewById(R.id.rr_frag_onboard_kuapan_panack_date);


        aadharLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_aadhaar);
        panAckLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_panack_number);
        panAckDateLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_panack_date);
        panLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_kuapan_pan_number);


        TextView txtClickHere = mView.findViewById(R.id.tvGenerateVID);
        // The link text comes from an HTML string resource; the click listener registered next
        // opens the virtual ID dialog.
        txtClickHere.setText(Html.fromHtml(getActivity().getResources().getString(R.string.generate_vid)));
        mView.findViewById(R.id.tvGenerateVID).setOnClickListener(this);

        Util.setInputLayouts(aadharLayout, tondoRegularTypeFace);
        Util.setInputLayouts(panLayout, tondoRegularTypeFace);
        Util.setInputLayouts(panAckLayout, tondoRegularTypeFace);
        Util.setInputLayouts(panAckDateLayout, tondoRegularTypeFace);

        checkIsPanBox = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_pan);
        checkIsDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_onboard_kuapan_declaration);
        panAckRadioGroup = (RadioGroup) mView.findViewById(R.id.rg_frag_onboard_kuapan_panack);
        // With "yes", the acknowledgement number and date rows are shown. Any other choice hides
        // them and clears their text, so hidden values are not left in the fields.
        panAckRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_frag_onboard_kuapan_yes) {
                    panAckRelativeLayout.setVisibility(View.VISIBLE);
                    panAckDateRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    panAckRelativeLayout.setVisibility(View.GONE);
                    panAckDateRelativeLayout.setVisibility(View.GONE);
                    panAckLayout.getEditText().setText("");
                    panAckDateLayout.getEditText().setText("");
                }
            }
        });
        // The position argument picks the behaviour: 1 handles the PAN checkbox and 2 handles the
        // declaration checkbox.
        checkIsPanBox.setOnCheckedChangeListener(new MyCheckedChangeListener(1));
        checkIsDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(2));

        TextView panTitle = (TextView) mView.findViewById(R.id.tv_frag_onboard_kuapan_pan_title);
        panTitle.setTypeface(tondoBoldTypeFace);

        mView.findViewById(R.id.btn_frag_onboard_kuapan_authenticate).setOnClickListener(this);
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).setOnClickListener(this);
        errorView = (TextView) mView.findViewById(R.id.tv_frag_onboard_kuapan_error);
        errorView.setTypeface(tondoBoldTypeFace);

        // Clears the Aadhaar error on every edit and resets the scan icon. At exactly 12
        // characters the icon switches to the glow image as a cue; a 16-character virtual ID gets
        // no glow.
        aadharLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                aadharLayout.setErrorEnabled(false);
                aadharLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String aadhaarStr = editable.toString();
                stopAnimation();
                ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
                if (aadhaarStr.length() == 12) {
                    ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_glow);
                }

            }
        });
        // Checks the PAN format only once 10 characters are entered, so partial input never shows
        // "invalid PAN format"; the error is cleared again on the next edit.
        panLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                panLayout.setError("");
                panLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String panStr = editable.toString();
                if (panStr.length() == 10) {
                    if (!Util.isValidPANNumber(panStr)) {
                        panLayout.setErrorEnabled(true);
                        panLayout.setError("invalid PAN format");
                    }
                }
            }
        });

        // Runs after the checkbox listeners are attached, so a programmatic setChecked(true) still
        // triggers the PAN visibility changes.
        setPreFilledData();

        // Formats the chosen date as dd/MM/yyyy with zero padding. For example, a day of 5 becomes
        // 05, and a zero-based monthOfYear of 8 becomes 09.
        panAckDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                StringBuilder selectedDate = new StringBuilder("");
                if (dayOfMonth < 10) {
                    selectedDate.append("0" + dayOfMonth);
                } else {
                    selectedDate.append(dayOfMonth + "");
                }
                selectedDate.append("/");
                // DatePicker months are zero-based, so 1 is added before padding.
                int month = monthOfYear + 1;
                if (month < 10) {
                    selectedDate.append("0" + month);
                } else {
                    selectedDate.append(month + "");
                }

                selectedDate.append("/");
                selectedDate.append(year + "");

                // This dd/MM/yyyy text is the input format doKUARequest passes to Util.convertDate
                // when building the request.
                panAckDateLayout.getEditText().setText(selectedDate);
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        // Limits selectable dates to the window from two months before now up to now. The maximum
        // is set first, then the same Calendar is moved back two months to set the minimum.
        Calendar cal = Calendar.getInstance();
        panAckDatePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
        cal.add(Calendar.MONTH, -2);
        panAckDatePicker.getDatePicker().setMinDate(cal.getTimeInMillis());
        panAckDateLayout.getEditText().setOnClickListener(this);
        // With focus disabled, a tap raises onClick (matched by et_onboard_kuapan_panack_date) and
        // opens the picker instead of the keyboard.
        panAckDateLayout.getEditText().setFocusable(false);
    }

    /**
     * Blanks any incoming aadhaarId, so the number is always typed on this screen. A non-empty pan
     * ticks the PAN checkbox, which shows the PAN row. Both fields must be non-null because
     * length() is called on them.
     */
    private void setPreFilledData() {
        if (aadhaarBlock.aadhaarId.length() > 0) {
            aadhaarBlock.aadhaarId = "";
        }
        if (aadhaarBlock.pan.length() > 0) {
            checkIsPanBox.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles three view ids: the fingerprint image starts authentication, the acknowledgement
        // date field opens the picker, and the virtual ID link opens its dialog.
        if (view.getId() == R.id.imgv_frag_onboard_kuapan_finger_print) {
            // setDeclarationChenges already hides the fingerprint image until the declaration is
            // ticked; this check is a second guard, and without it the user gets a toast.
            if (checkIsDeclaration.isChecked()) {
                errorView.setVisibility(View.GONE);
                // If location permission is missing or location is switched off, the fragment
                // calls initiateLocation(true) and does not authenticate on this tap.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (Util.isLocationEnabled(getActivity())) {
                        // Authentication proceeds only when both LocationUtil checks return true;
                        // otherwise the latlon_not_match alert is shown.
                        if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                            doAuthentication();
                        } else {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                        }

                    } else {
                        initiateLocation(true);
                    }
                } else {
                    initiateLocation(true);
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.et_onboard_kuapan_panack_date) {
            panAckDatePicker.show();
        } else if (view.getId() == R.id.tvGenerateVID) {
            showGenerateVidDialog();
        }

    }

    /**
     * Serves both checkboxes, with the constructor's position deciding which branch of
     * onCheckedChanged runs.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        private void changeVisibility(ViewGroup viewGroup, boolean isVisible) {
            if (isVisible) {
                viewGroup.setVisibility(View.VISIBLE);
            } else {
                viewGroup.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            switch (position) {
                case 1:
                    // A ticked PAN box shows the PAN row and hides the acknowledgement radio and
                    // fields, clearing their text. An unticked box hides the PAN row, shows the
                    // radio, preselects "yes" and shows the acknowledgement fields.
                    changeVisibility(panRelativeLayout, b);
                    panAckRadioRelativeLayout.setVisibility(b ? View.GONE : View.VISIBLE);
                    if (!b) {
                        // check() also fires the radio group listener, which sets the same two
                        // rows visible.
                        panAckRadioGroup.check(R.id.radio_frag_onboard_kuapan_yes);
                        panAckRelativeLayout.setVisibility(View.VISIBLE);
                        panAckDateRelativeLayout.setVisibility(View.VISIBLE);
                    } else {
                        panAckRelativeLayout.setVisibility(View.GONE);
                        panAckDateRelativeLayout.setVisibility(View.GONE);
                        panAckLayout.getEditText().setText("");
                        panAckDateLayout.getEditText().setText("");
                    }
                    break;
                case 2:
                    // Stores consent on aadhaarBlock; doKUARequest sends it as the consent flag.
                    aadhaarBlock.kuaConsent = b;
                    setDeclarationChenges(b);
                    break;
            }
        }


    }

    /**
     * The fingerprint image, the only way into authentication, is visible only while the
     * declaration is ticked, and it is reset to the plain scan icon each time it reappears.
     */
    private void setDeclarationChenges(boolean isDeclared) {
        if (isDeclared) {
            mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).setVisibility(View.VISIBLE);
            ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_thumb_scan);

        } else {
            mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).setVisibility(View.GONE);
        }
    }

    /**
     * Validates in a fixed order and returns at the first failure, leaving the error on that
     * field. Only after every check passes does it write into aadhaarBlock and start device
     * detection.
     */
    private void doAuthentication() {
        if (!Util.isValidAadhaarInputTextFieldValue(aadharLayout, "Enter Aadhar number", "Invalid Aadhaar number or Aadhaar virtual ID"))
            return;
        // A 12-character entry must also pass the VerhoeffAlgorithm check digit test; entries of
        // other lengths accepted by the first validator are not checked here.
        if (aadharLayout.getEditText().getText().toString().length() == 12 &&
                (!VerhoeffAlgorithm.validateVerhoeff(aadharLayout.getEditText().getText().toString())
                        && aadharLayout.getEditText().getText().toString().length() != 16)) {
            aadharLayout.setErrorEnabled(true);
            aadharLayout.setError("Enter valid Aadhaar number");
            return;
        }

        String pan;
        // Ticked PAN box: a 10-character PAN in a valid format is required and stored. Unticked:
        // the acknowledgement path is used and pan is blanked.
        if (checkIsPanBox.isChecked()) {
            if (!Util.isValidInputTextFieldValue(panLayout, "Enter PAN number", "Enter 10 digit PAN number.", 10)) {
                return;
            }
            pan = panLayout.getEditText().getText().toString().trim();
            if (!Util.isValidPANNumber(pan)) {
                panLayout.setErrorEnabled(true);
                panLayout.setError("Enter valid PAN number");
                return;
            }

            aadhaarBlock.pan = pan;
        } else {
            // "Yes" requires a 15-character acknowledgement number and a date. "No" stores both as
            // empty strings.
            if (panAckRadioGroup.getCheckedRadioButtonId() == R.id.radio_frag_onboard_kuapan_yes) {
                if (!Util.isValidInputTextFieldValue(panAckLayout, "Enter PAN acknowledgement number", "Enter 15 digit PAN acknowledgement number", 15))
                    return;
                if (!Util.isValidInputTextFieldValue(panAckDateLayout, "select PAN acknowledgement date"))
                    return;
                aadhaarBlock.panAckNo = panAckLayout.getEditText().getText().toString().trim();
                aadhaarBlock.panAckDate = panAckDateLayout.getEditText().getText().toString().trim();
            } else {
                aadhaarBlock.panAckNo = "";
                aadhaarBlock.panAckDate = "";
            }
            aadhaarBlock.pan = "";
        }

        String aadhaarNumber = aadharLayout.getEditText().getText().toString().trim();
        aadhaarBlock.aadhaarId = aadhaarNumber;
        // The type is "A" for a 12-character number and "V" for anything else, such as a
        // 16-character virtual ID.
        aadhaarBlock.aadhaarNumType = aadhaarNumber.length() == 12 ? "A" : "V";

        // When APBLibApp.IS_BIOMETRIC_REQUIRED is false, testPassKUA supplies fingerprint data
        // from TestUtils and no device is used.
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            testPassKUA();
        } else {
            errorView.setVisibility(View.VISIBLE);

            // The reconnect message stays visible until detectDevice delivers a device model, and
            // the observer hides it first.
            errorView.setText(R.string.device_reconnect);

            // detectDevice returns LiveData observed with the view lifecycle, so a result that
            // arrives after the view is destroyed is not handled.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), (DeviceModel deviceModel) -> {
                errorView.setVisibility(View.GONE);
                // VALDATOR devices first need a password fetched for their serial number, and the
                // scan starts in observeFetchDeviceData. The other listed vendors scan at once
                // without a password. Unlisted devices are rejected.
                if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                    deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                    FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                    // The loading dialog is dismissed by whichever observer in
                    // observeFetchDeviceData receives the fetch result or error.
                    DialogUtil.showLoadingDialog(getActivity());

                    mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA || (deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO) || (deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK) || (deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION) || (deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK)) {
                    // These vendors start scanning straight away with a null password, and the
                    // pulsing icon shows that capture is in progress.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, null);
                    startAnimation();
                } else {
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Builds the request from aadhaarBlock, the session id and pidBean, converting panAckDate from
     * dd/MM/yyyy to yyyy-MM-dd. It then stops the icon animation, shows a loading dialog and
     * submits KUAOnBoardingTask to the default executor. onKUAOnBoardResponse dismisses the dialog
     * when the bus event arrives.
     */
    private void doKUARequest() {
        KUAOnBoardingRequestDto requestDTO = new KUAOnBoardingRequestDto();
        requestDTO.setFeSessionId(CustomerProfile.sessionId);
        requestDTO.setConsentFlag(aadhaarBlock.kuaConsent);
        requestDTO.setCustomerId(aadhaarBlock.custMsisdn);
        requestDTO.setUserIdentifier(aadhaarBlock.aadhaarId);
        requestDTO.setUserIdentifierType(aadhaarBlock.aadhaarNumType);
        requestDTO.setPan(aadhaarBlock.pan);
        requestDTO.setPanAckNo(aadhaarBlock.panAckNo);
        requestDTO.setPanAckDate(Util.convertDate("dd/MM/yyyy", "yyyy-MM-dd", aadhaarBlock.panAckDate));
        requestDTO.setCustType(aadhaarBlock.custType);
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setPidData(pidBean);
        stopAnimation();
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new KUAOnBoardingTask(requestDTO));
    }


    /**
     * Success needs a successful response, a non-null DTO and data, and an error code other than
     * SBA_4501. getErrorCode() is dereferenced in every branch, so the response must carry a
     * non-null code.
     */
    @Subscribe
    public void onKUAOnBoardResponse(KUAOnBoardingEvent event) {
        // Every outcome dismisses the loading dialog and deletes the device data saved in
        // onSuccess or testPassKUA.
        DialogUtil.dismissLoadingDialog();
        DeviceUtil.deleteBMDData();
        KUAOnBoardingResponse obj = event.getResponse();
        if (obj.isSuccessful() && obj.getResponseDTO() != null && obj.getResponseDTO().getData() != null && !obj.getErrorCode().equalsIgnoreCase("SBA_4501")) {
            KUAOnboardingResponseDto.Data customerResponse = obj.getResponseDTO().getData();

            // Each profile field is trimmed, and a null value becomes "", so later readers of
            // CustomerProfile never see null from this response.
            CustomerProfile.getInstance().setCustName(customerResponse.getFullName() != null ? customerResponse.getFullName().trim() : "");
            CustomerProfile.getInstance().setCustDOB(customerResponse.getDateOfBirth() != null ? customerResponse.getDateOfBirth().trim() : "");
            CustomerProfile.getInstance().setCustGender(customerResponse.getGender() != null ? customerResponse.getGender().trim() : "");
            CustomerProfile.getInstance().setCustEmail(customerResponse.getEmail() != null ? customerResponse.getEmail().trim() : "");
            CustomerProfile.getInstance().setCustCareOf(customerResponse.getCareOf() != null ? customerResponse.getCareOf().trim() : "");
            CustomerProfile.getInstance().setCustHouse(customerResponse.getHouse() != null ? customerResponse.getHouse().trim() : "");
            CustomerProfile.getInstance().setCustStreet(customerResponse.getStreet() != null ? customerResponse.getStreet().trim() : "");
            CustomerProfile.getInstance().setCustLandmark(customerResponse.getLandMark() != null ? customerResponse.getLandMark().trim() : "");
            CustomerProfile.getInstance().setCustPostOffice(customerResponse.getPostOfficeName() != null ? customerResponse.getPostOfficeName().trim() : "");
            CustomerProfile.getInstance().setCustLocality(customerResponse.getLocality() != null ? customerResponse.getLocality().trim() : "");
            CustomerProfile.getInstance().setCustSubDistrict(customerResponse.getSubDistrict() != null ? customerResponse.getSubDistrict().trim() : "");
            CustomerProfile.getInstance().setCustVTC(customerResponse.getCity() != null ? customerResponse.getCity().trim() : "");
            CustomerProfile.getInstance().setAddressLine1(customerResponse.getAddressLine1() != null ? customerResponse.getAddressLine1().trim() : "");
            CustomerProfile.getInstance().setAddressLine2(customerResponse.getAddressLine2() != null ? customerResponse.getAddressLine2().trim() : "");
            CustomerProfile.getInstance().setAddressLine3(customerResponse.getAddressLine3() != null ? customerResponse.getAddressLine3().trim() : "");
            CustomerProfile.getInstance().setAddressLine4(customerResponse.getAddressLine4() != null ? customerResponse.getAddressLine4().trim() : "");
            CustomerProfile.getInstance().setCustDistrict(customerResponse.getDistrict() != null ? customerResponse.getDistrict().trim() : "");
            CustomerProfile.getInstance().setCustState(customerResponse.getState() != null ? customerResponse.getState().trim() : "");
            CustomerProfile.getInstance().setCustPincode(customerResponse.getPinCode() != null ? customerResponse.getPinCode().trim() : "");
            CustomerProfile.getInstance().setPhoto(customerResponse.getPhoto() != null ? customerResponse.getPhoto().trim() : "");


            // The name is stored as returned, without the trim the profile copy gets.
            aadhaarBlock.custName = customerResponse.getFullName();
            // PAN and Aadhaar are read again from the input fields here, untrimmed, and the number
            // type is recomputed with the same 12-character rule as in doAuthentication.
            if (checkIsPanBox.isChecked()) {
                aadhaarBlock.pan = panLayout.getEditText().getText().toString();
            } else {
                aadhaarBlock.pan = "";
            }
            if (customerResponse.getGender() != null) {
                aadhaarBlock.gender = customerResponse.getGender().trim().toUpperCase();
            }
            aadhaarBlock.aadhaarId = aadharLayout.getEditText().getText().toString();
            aadhaarBlock.aadhaarNumType = aadhaarBlock.aadhaarId.length() == 12 ? "A" : "V";
            // Aadhaar is the customer's proof of identity on this route (the summary names it).
            aadhaarBlock.poiType = "AADHAAR";

            // The permanent address is copied from the profile, so these values are already
            // trimmed and never null.
            aadhaarBlock.perAddress1 = CustomerProfile.getInstance().getAddressLine1();
            aadhaarBlock.perAddress2 = CustomerProfile.getInstance().getAddressLine2();
            aadhaarBlock.perAddress3 = CustomerProfile.getInstance().getAddressLine3();
            aadhaarBlock.perAddress4 = CustomerProfile.getInstance().getAddressLine4();
            aadhaarBlock.perCity = CustomerProfile.getInstance().getCustVTC();
            aadhaarBlock.perDistrict = CustomerProfile.getInstance().getCustDistrict();
            aadhaarBlock.perState = CustomerProfile.getInstance().getCustState();
            aadhaarBlock.perPostalCode = CustomerProfile.getInstance().getCustPincode();

            Fragment fragment = new FragmentOnBoardKUACustomerDetails();
            Bundle bundle = new Bundle();
            bundle.putParcelable("aadhaarBlock", aadhaarBlock);
            fragment.setArguments(bundle);
            // Empties the back stack before adding the details screen under
            // backRestrictFragmentsTag, so earlier onboarding entries are gone from the stack.
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack("backRestrictFragmentsTag");
            ft.replace(R.id.frag_container, fragment, "backRestrictFragmentsTag");
            ft.commit();


            // If error occurred

        } else if (obj.getErrorCode().equalsIgnoreCase("SBA_4505") || obj.getErrorCode().equalsIgnoreCase("SBA_4506") ||
                obj.getErrorCode().equalsIgnoreCase("SBA_4507") || obj.getErrorCode().equalsIgnoreCase("SBA_4508") || obj.getErrorCode().equalsIgnoreCase("SBA_4524")) {
            // These five codes are retryable and counted toward the three-attempt limit in
            // handleError.
            handleError(obj.getMessageText());
        } else if (obj.getErrorCode().equalsIgnoreCase("SBA_5900") || obj.getCode() == 2) {
            handleGenericError(obj.getMessageText());
        } else {
            // Any other failure ends the flow on the result screen.
            showErrorResultScreen(obj.getMessageText());
        }

    }

    /**
     * The counter rises before the check. Attempts 1 and 2 show the message with 2 and then 1
     * attempts left, and the third goes to the result screen. Clearing singleSuccess lets the next
     * scan send a new request.
     */
    private void handleError(String msg) {

        biometricAttempts++;

        if (biometricAttempts < 3) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(getString(R.string.apb_attempts_left, msg, (3 - biometricAttempts) + ""));

            panLayout.getEditText().setFocusable(true);
            aadharLayout.getEditText().setFocusable(true);
            singleSuccess = false;
        } else {
            showErrorResultScreen(msg);
        }
    }

    /**
     * Unlike handleError, nothing is counted here, so this path can repeat without limit.
     */
    private void handleGenericError(String msg) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(msg);
        singleSuccess = false;
    }

    /**
     * Passes the message to FragmentResult with whichFragmentToLoad 10 and code -1. It clears the
     * back stack and adds the result screen under the "Result" entry.
     */
    private void showErrorResultScreen(String msg) {
        Fragment fragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", -1);
        bundle.putString("resultError", msg);
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, fragment).commit();
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
        // The first button closes the whole host activity, not just the dialog.
        dialogGeneric.dismiss();
        getActivity().finish();
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }

    /**
     * Inflates the dialog layout into a local view separate from the fragment's mView. The link
     * closes the dialog and opens the address held in the generate_vid_link string through
     * ActivityUtils.startSecureActivity; the cross icon only closes the dialog.
     */
    private void showGenerateVidDialog() {
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = factory.inflate(R.layout.dialog_generate_vid, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog deleteDialog = builder.create();
        deleteDialog.setView(mView);
        final AlertDialog finalDeleteDialog = deleteDialog;
        mView.findViewById(R.id.tvClickHereAPB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                finalDeleteDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getActivity().getResources().getString(R.string.generate_vid_link)));
                ActivityUtils.INSTANCE.startSecureActivity(requireActivity(), intent);
            }
        });


        // Close Dialog once button is click
        mView.findViewById(R.id.ivCrossAPB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDeleteDialog.dismiss();
            }
        });

        deleteDialog.show();
    }

    /**
     * Swaps in the glow image and starts the alpha animation while a scan is in progress;
     * stopAnimation reverses both.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).startAnimation(myAnim);
    }

    /**
     * Called on every Aadhaar edit and before each request, so the pulsing icon never outlives a
     * capture.
     */
    private void stopAnimation() {
        mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgv_frag_onboard_kuapan_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * On a fetch result with a non-empty password, the fragment derives two keys, decrypts the
     * password and starts the scan with it. A decrypt exception is only logged, and no scan
     * starts. An empty password shows register_device, and pass must be non-null because length()
     * is called on it.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), (FetchDeviceDataResponseDTO.DataDTO fetchDeviceDataResponseDTO) -> {
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());

            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                String timeStamp = fetchDeviceDataResponseDTO.getTimestamp();
                String encodedPassword = fetchDeviceDataResponseDTO.getPass();
                // The keys use the same two inputs in opposite orders, timestamp then serial for
                // key1 and serial then timestamp for key2; swapping them changes both keys.
                String key1 = AESCBCEncryption.generatekey(timeStamp, deviceSerialNumber);
                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timeStamp);

                if (key1 != null && key2 != null) {
                    try {
                        String decryptedPassword = AESCBCEncryption.decrypt(encodedPassword, key1, key2);

                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, decryptedPassword);
                        startAnimation();
                    } catch (Exception e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }

                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }

        });

        // A failed fetch still starts the scan, with a null password, the same way as the vendors
        // that need no password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), (String error) -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), true, this, null);
            startAnimation();
        });
    }

    /**
     * The capture library may call this off the main thread, so all view work is posted with
     * runOnUiThread, and nothing happens once the fragment is detached. Code "0" accepts the scan;
     * any other code shows msg with the weak indicator.
     */
    @Override
    public void sendData(@Nullable PIDDataClass pidBean, @NonNull String errorCodeNew, @Nullable String msg, @Nullable String s2) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgScanStrength = mView.findViewById(R.id.imgView_finger_print);
                try {
                    if (errorCodeNew.equalsIgnoreCase("0")) {
                        onSuccess(pidBean);

                        imgScanStrength.removeCallbacks(null);
                        // The strong indicator returns to the plain scan icon after 3000 ms.
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                        imgScanStrength.setVisibility(View.VISIBLE);
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                            }
                        }, 3000);
                    } else {

                        // On failure the library's message is shown, and no request is sent; the
                        // user taps the fingerprint image again to retry.
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(msg);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception e1) {

                                }
                            }
                        }, 3000);

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Only the first result is accepted until an error handler clears singleSuccess. The device
     * fields of the capture are saved before the request, and onKUAOnBoardResponse deletes them.
     */
    private void onSuccess(PIDDataClass pidData) {
        if (!singleSuccess) {
            singleSuccess = true;
            pidBean = pidData;
            DeviceUtil.saveBMDData(pidData.getRegisteredDeviceProviderCode(), pidData.getRegisteredDeviceServiceID(), pidData.getRegisteredDeviceServiceVersion(), pidData.getRegisteredDeviceCode(), pidData.getRegisteredDeviceModelID());
            doKUARequest();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Uses TestUtils capture data in place of a device scan and saves its device fields the same
     * way onSuccess does, but it does not set singleSuccess.
     */
    private void testPassKUA() {
        pidBean = TestUtils.getFingerPrintData();
        DeviceUtil.saveBMDData(pidBean.getRegisteredDeviceProviderCode(), pidBean.getRegisteredDeviceServiceID(), pidBean.getRegisteredDeviceServiceVersion(), pidBean.getRegisteredDeviceCode(), pidBean.getRegisteredDeviceModelID());

        doKUARequest();
    }
}
