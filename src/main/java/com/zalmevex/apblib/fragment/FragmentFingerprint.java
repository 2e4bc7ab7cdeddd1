/*
 * Runs a fingerprint capture screen that submits one of three customer requests, chosen by the
 * whichFragmentToLoad argument: mPIN reset (3001), account details (3002) or statement delivery
 * (3003). A capture can start only after the operator ticks the declaration and the location
 * checks pass. A tap on the fingerprint image detects the reader. For the VALDATOR vendor the
 * fragment first fetches an encrypted password through FetchDeviceDataViewModel and decrypts it
 * before scanning, while the other listed vendors scan directly. The capture library reports
 * through sendData, and onSuccess builds the request and submits a background task. Results for
 * mPIN reset and statement requests arrive as Otto bus events, which open FragmentResult or allow
 * retries through handleError.
 */
package com.zalmevex.apblib.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.customer.dto.CustomerSOARequestDTO;
import com.zalmevex.apblib.customer.event.CustomerSOAEvent;
import com.zalmevex.apblib.customer.response.CustomerSOAResponse;
import com.zalmevex.apblib.customer.task.CustomerSOAEmailTask;
import com.zalmevex.apblib.dto.CustomerAccountDetailRequestDTO;
import com.zalmevex.apblib.dto.CustomerMPINResetRequestDTO;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.event.CustomerMPINResetEvent;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.response.CustomerMPINResetResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.task.CustomerAccountDetailTask;
import com.zalmevex.apblib.task.CustomerMPINResetTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.model.DeviceModel;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.squareup.otto.Subscribe;

public class FragmentFingerprint extends FragmentAPBBase implements View.OnClickListener, SendDataInterface {
    private String TAG = "FragmentFingerprint";

    /**
     * which holds the whichFragmentToLoad argument and selects both the request built in onSuccess
     * and the result bundle in showResultScreen. biometricAttempts counts errors handled by
     * handleError and only ever increases here.
     */
    private int which, biometricAttempts;
    private TextView errorView;
    private View mView;
    private String customerID;
    /**
     * Fragment arguments, kept because doCustomerSOA and showResultScreen read the statement
     * fields from them again after the scan.
     */
    private Bundle previousBundle;
    private CheckBox checkDeclaration;
    /**
     * Set by the first onSuccess call, so later capture callbacks cannot submit a second request.
     * handleError clears it to allow another attempt.
     */
    private boolean singleSuccess;

    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Most recent PID block, set in onSuccess or testPassKUA and attached to the request by each
     * of the three request builders.
     */
    private PIDDataClass pidBean;
    TextView mDeclarationTV;

    /**
     * Serial reported by detectDevice for the VALDATOR vendor. It must be set before the
     * fetch-device-data result arrives, because both decryption keys are derived from it.
     */
    String deviceSerialNumber;


    /**
     * Inflation must come first because init and the observers work on mView. Registering on the
     * bus here pairs with unregistering in onDestroyView, so bus events reach this fragment only
     * while its view exists.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_fingerverification, null);
        BusProvider.getInstance().register(this);

        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();

        init();
        return mView;
    }

    /**
     * No analytics screen or journey name is supplied; both getters return null.
     */
    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Applies the screen-recording block to the host activity when the fragment is created, before
     * its view is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    /**
     * Reads the arguments, wires the declaration checkbox and the fingerprint image, and sets
     * texts and typefaces for the selected flow.
     */
    private void init() {
        mDeclarationTV = mView.findViewById(R.id.tv_frag_verify_declaration);
        Typeface tf1 = Util.getTondoRegularTypeFace(getContext());
        Typeface tf = Util.getTondoBoldTypeFace(getContext());

        checkDeclaration = mView.findViewById(R.id.checkbox_finger_declaration);
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));

        TextView mTitleTV = mView.findViewById(R.id.tv_frag_verify_title);
        mTitleTV.setTypeface(tf);


        // Arguments are required here; a null bundle would throw at the next getString call.
        previousBundle = getArguments();

        // Optional caller-supplied declaration text. For 3001 and 3002 the view setters in the
        // switch below overwrite it with a fixed resource string, because they run afterwards.
        String fingerprintContext = previousBundle.getString("fingerprintContext");
        if (Util.isValidString(fingerprintContext)) {
            mDeclarationTV.setText(fingerprintContext);
        }

        // Only 3001 and 3002 change the title and charges label. For 3003 the default layout texts
        // stay.
        which = previousBundle.getInt("whichFragmentToLoad");
        switch (which) {
            case 3001: {
                customerID = previousBundle.getString("customerNumber");
                setCustomerMpinResetView(tf1);
                mTitleTV.setText("Customer mPIN Reset");
            }
            break;
            case 3002: {
                customerID = previousBundle.getString("customerNumber");
                setCustomerDetailView(tf1);
                mTitleTV.setText("Customer Account Details");
            }
            break;
            case 3003: {
                previousBundle.getBoolean("tosendSMSCustomer");
            }
            break;
            default:
                break;

        }
        mDeclarationTV.setTypeface(tf1);
        ((TextView) mView.findViewById(R.id.tv_frag_verify_card_title)).setTypeface(tf1);
        // Error line shared by sendData and handleError for capture and server errors.
        errorView = mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(tf);
        // The fragment is the click listener for the fingerprint image, which is the only control
        // that starts a capture.
        mView.findViewById(R.id.imgView_finger_print).setOnClickListener(this);

    }

    /**
     * Observes the device-data result and the error stream, both tied to the view lifecycle.
     * Either path dismisses the loading dialog that onClick showed before the fetch.
     */
    private void observeFetchDeviceData() {


        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDevicedataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();


            LogUtils.debugLog("devicedata", fetchDevicedataResponseDTO.toString());


            // A non-empty pass lets the scan start with a decrypted password. An empty pass only
            // shows the register-device toast, and no scan starts.
            if (fetchDevicedataResponseDTO.getPass().length() > 0) {


                String keytext1 = fetchDevicedataResponseDTO.getTimestamp();
                String keytext2 = deviceSerialNumber;

                String pass = fetchDevicedataResponseDTO.getPass();


                // Both keys are derived from the timestamp and the device serial number
                String key1 = AESCBCEncryption.generatekey(keytext1, keytext2);
                // The arguments are swapped for the second key, so key1 and key2 come from the
                // same two inputs in opposite order.
                String key2 = AESCBCEncryption.generatekey(keytext2, keytext1);


                // If either key is null, nothing happens: no scan starts and no message is shown.
                if (key1 != null && key2 != null) {
                    try {
                        String decPassword = AESCBCEncryption.decrypt(
                                pass,
                                key1,
                                key2
                        );

                        // The decrypted password goes to the capture library. startAnimation then
                        // switches the image to the glowing pulse while the reader waits.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentFingerprint.this, decPassword);
                        startAnimation();

                    } catch (Exception e) {
                        // A decryption failure is only logged, so the scan does not start and the
                        // dialog is already gone.
                        LogUtils.debugLog(TAG, e.getMessage());

                    }
                }

            }
            else{
                Util.showToastS(getString(R.string.register_device));
            }



        });

        // On a fetch error the scan still starts, with a null password, which is the same call
        // used for vendors that need no password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            DialogUtil.dismissLoadingDialog();
                FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentFingerprint.this, null);
                startAnimation();

        });


    }


    /**
     * Called with each successful capture. It stores the reader details, lets only the first
     * success through, re-checks location, and then dispatches by which to the matching request
     * builder.
     */
    private void onSuccess(PIDDataClass pidDataClass) {
        DeviceUtil.saveBMDData(
                pidDataClass.getRegisteredDeviceProviderCode(),
                pidDataClass.getRegisteredDeviceServiceID(),
                pidDataClass.getRegisteredDeviceServiceVersion(),
                pidDataClass.getRegisteredDeviceCode(),
                pidDataClass.getRegisteredDeviceModelID()
        );

        // Device data is saved before this guard, so a repeated callback still overwrites it, but
        // only the first success reaches the request code.
        if (singleSuccess) {
            return;
        } else {
            singleSuccess = true;
        }
        pidBean = pidDataClass;

        switch (which) {

            case 3002:
                // Location is checked again at submission time. A failed permission or disabled
                // location asks for location through initiateLocation. Both LocationUtil checks
                // must return true to submit; otherwise the latlon_not_match alert shows.
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doCustomerAccountDetail();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
                break;
            case 3001: {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doChangeMpin();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
                break;
            }
            case 3003: {
                if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                    if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                        doCustomerSOA();
                    } else {
                        Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    }
                } else {
                    initiateLocation(true);
                }
            }
        }
    }

    /**
     * Builds the mPIN reset request for the customer number from the arguments, with the session
     * id and fixed language, version, transaction type and channel values.
     */
    private void doChangeMpin() {
        CustomerMPINResetRequestDTO customerMPINResetRequestDTO = new CustomerMPINResetRequestDTO();

        customerMPINResetRequestDTO.setCustMsisdn(customerID);
        customerMPINResetRequestDTO.setFeSessionId(Util.sessionId());
        customerMPINResetRequestDTO.setLangId("001");
        customerMPINResetRequestDTO.setVer(Constants.DEFAULT_VERSION);
        customerMPINResetRequestDTO.setTxnType("dummy");
        customerMPINResetRequestDTO.setChannel("RAPP");

        // The PID block is attached with the argument 3000, as in doCustomerAccountDetail;
        // doCustomerSOA passes 3002 instead.
        customerMPINResetRequestDTO.setPIDData(pidBean, 3000);
        customerMPINResetRequestDTO.setBiometricType("FMR,FIR");

        // The loading dialog stays up until the bus handler for the task's event dismisses it. The
        // fingerprint image returns to its idle state right after the task is submitted.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CustomerMPINResetTask(customerMPINResetRequestDTO));
        stopAnimation();

    }

    /**
     * Same pattern as doChangeMpin, but without a transaction type or biometric type, and it
     * submits CustomerAccountDetailTask.
     */
    private void doCustomerAccountDetail() {
        CustomerAccountDetailRequestDTO requestDTO = new CustomerAccountDetailRequestDTO();

        requestDTO.setCustMsisdn(customerID);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setLangId("001");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setChannel("RAPP");

        requestDTO.setPIDData(pidBean, 3000);

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CustomerAccountDetailTask(requestDTO));
        stopAnimation();
    }

    /**
     * Builds the statement request directly from the arguments rather than from customerID, which
     * init does not set for 3003.
     */
    private void doCustomerSOA() {
        CustomerSOARequestDTO soaRequestDTO = new CustomerSOARequestDTO();
        soaRequestDTO.setChannel("RAPP");
        soaRequestDTO.setCustomerid(previousBundle.getString("customerNumber"));
        soaRequestDTO.setFeSessionId(Util.sessionId());

        // SMS mode sends only the customer and session. Email mode also carries the from and to
        // dates and the email address, passed on exactly as they appear in the arguments.
        if (previousBundle.getBoolean("tosendSMSCustomer")) {
            soaRequestDTO.setMode("sms");
        } else {
            soaRequestDTO.setMode("email");
            String fromDate = previousBundle.getString("fromTimeCustomer");
            String toDate = previousBundle.getString("toTimeCustomer");
            soaRequestDTO.setFromDate(fromDate);
            soaRequestDTO.setToDate(toDate);
            soaRequestDTO.setEmail(previousBundle.getString("emailCustomer"));
        }

        soaRequestDTO.setPIDData(pidBean, 3002);

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new CustomerSOAEmailTask(soaRequestDTO));
        stopAnimation();
    }

    /**
     * Swaps in the glow drawable and starts the alpha animation on the fingerprint image;
     * stopAnimation reverses both.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation startAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(startAnimation);
    }

    private void stopAnimation() {
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * Shows the charges label and replaces the declaration text with the mPIN reset strings.
     */
    private void setCustomerMpinResetView(Typeface tf) {
        TextView view = mView.findViewById(R.id.tv_frag_verify_charges);
        view.setVisibility(View.VISIBLE);
        view.setText(getString(R.string.customer_mpin_reset));

        mDeclarationTV.setText(getString(R.string.customer_mpin_declaration));
    }

    /**
     * Account-details version of the same label and declaration setup.
     */
    private void setCustomerDetailView(Typeface tf) {
        TextView view = mView.findViewById(R.id.tv_frag_verify_charges);
        view.setVisibility(View.VISIBLE);
        view.setText(getString(R.string.customer_account_detail));

        mDeclarationTV.setText(getString(R.string.customer_account_declaration));
    }

    /**
     * Bus handler for the statement task result. It closes the loading dialog, then opens the
     * result screen or passes retryable errors to handleError.
     */
    @Subscribe()
    public void onCustomerSOASent(CustomerSOAEvent customerSOAEvent) {
        DialogUtil.dismissLoadingDialog();
        CustomerSOAResponse response = customerSOAEvent.getResponse();

        // Success needs code 0 and a response DTO. Code 2 is checked for retryable error codes,
        // and every other case opens the result screen with code -1.
        if (response != null && response.getCode() == 0 && response.getResponseDTO() != null) {
            GenericResponseDTO responseDTO = response.getResponseDTO();
            showResultScreen(response.getCode(), responseDTO.getMessageText(), "");
        } else if (response != null && response.getCode() == 2) {
            String errorCode = response.getErrorCode();
            // These three codes are handled as a timeout, and 3501-E as a biometric mismatch. Only
            // these go through handleError, where the operator can scan again.
            if (errorCode != null && (errorCode.equalsIgnoreCase("4501-V")
                    || errorCode.equalsIgnoreCase("2502-F")
                    || errorCode.equalsIgnoreCase("2501-F")
            )) {
                handleError("Request has been timed out. Please try again.");
            } else if (errorCode != null && errorCode.equalsIgnoreCase("3501-E")) {
                String errorMsg = "Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.";

                handleError(errorMsg);


            } else {
                showResultScreen(-1, "", (response == null) ? "Something went wrong!" : response.getMessageText());
            }
        } else {
            showResultScreen(-1, "", (response == null) ? "Something went wrong!" : response.getMessageText());
        }

    }

    /**
     * Builds the FragmentResult arguments from which and the passed code. It then clears the whole
     * back stack and shows the result as the only entry, named Result.
     */
    private void showResultScreen(int code, String successText, String errorText) {
        Fragment frag = new FragmentResult();
        Bundle bundle = new Bundle();


        switch (which) {

            case 3002:
                bundle.putInt("whichFragmentToLoad", 3002);
                bundle.putString("customerNumber", customerID);
                bundle.putString("customerErr", errorText);
                break;
            case 3001:
                // The mPIN reset flow hands FragmentResult the value 20 rather than 3001. The
                // other two flows pass their own value through.
                bundle.putInt("whichFragmentToLoad", 20);
                bundle.putString("customerNumber", customerID);
                bundle.putString("customerErr", errorText);
                break;
            case 3003: {
                bundle.putInt("whichFragmentToLoad", 3003);
                bundle.putString("customerNumber", previousBundle.getString("customerNumber"));
                bundle.putBoolean("tosendSMSCustomer", previousBundle.getBoolean("tosendSMSCustomer"));
                bundle.putString("emailCustomer", previousBundle.getString("emailCustomer"));
                // For email delivery the stored dates are converted from yyyy-MM-dd to dd-MMM-yyyy
                // and shown as a "Statement from ... to ..." line. SMS delivery adds no date text.
                if (!previousBundle.getBoolean("tosendSMSCustomer")) {
                    String fromTime = previousBundle.getString("fromTimeCustomer");
                    String toTime = previousBundle.getString("toTimeCustomer");

                    fromTime = TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yyyy", fromTime);
                    toTime = TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yyyy", toTime);
                    bundle.putString("succcessDateRangeText", "Statement from " + fromTime + " to " + toTime);
                }
            }
            default:
                break;
        }

        bundle.putInt("code", code);

        frag.setArguments(bundle);
        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so Back from the result
        // screen cannot return to this fragment or the screens before it.
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, frag).commit();
    }

    /**
     * Only swaps the drawable, without starting or clearing any animation. The declaration
     * checkbox uses it to show the glow while ticked.
     */
    private void setFingerPrintAnimation(boolean isToAnimate) {
        if (isToAnimate) {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        } else {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        }
    }

    /**
     * Bus handler for the mPIN reset result. The branching matches onCustomerSOASent, with
     * resource strings for the generic error.
     */
    @Subscribe()
    public void onMPINReset(CustomerMPINResetEvent customerMPINResetEvent) {
        // The reader details saved by onSuccess are deleted first, whatever the outcome.
        DeviceUtil.deleteBMDData();
        DialogUtil.dismissLoadingDialog();
        CustomerMPINResetResponse response = customerMPINResetEvent.getResponse();

        if (response != null && response.getCode() == 0 && response.getResponseDTO() != null) {
            // On success the server message is passed as both the success and the error text.
            showResultScreen(response.getCode(), response.getResponseDTO().getMessageText(), response.getResponseDTO().getMessageText());
        } else if (response != null && response.getCode() == 2) {

            String errorCode = response.getErrorCode();
            if (errorCode != null && (errorCode.equalsIgnoreCase("4501-V")
                    || errorCode.equalsIgnoreCase("2502-F")
                    || errorCode.equalsIgnoreCase("2501-F")
            )) {
                handleError("Request has been timed out. Please try again.");
            } else if (errorCode != null && errorCode.equalsIgnoreCase("3501-E")) {
                String errorMsg = "Aadhaar number and biometric scan did not match. Please Try again. Please clean device surface. Inform customer to clean hands or try different finger.";

                handleError(errorMsg);


            } else {
                showResultScreen(-1, "", (response == null) ? getString(R.string.something_went_wrong) : response.getMessageText());
            }
        } else {
            showResultScreen(-1, "", (response == null) ? getString(R.string.something_went_wrong) : response.getMessageText());
        }

    }

    /**
     * Allows three retries and then gives up. The first error raises the count to 1 and shows "2
     * Attempt left". The third raises it to 3 and shows "0 Attempt left". A fourth error finds the
     * count at 3 and opens the result screen with code -1.
     */
    private void handleError(String message) {

        if (biometricAttempts < 3) {
            biometricAttempts += 1;
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(message + "\n" + (3 - biometricAttempts) + " Attempt left");
            // Capture is re-armed only while the declaration is ticked. Otherwise singleSuccess
            // stays set, and onSuccess ignores further scans.
            if (checkDeclaration.isChecked()) {
                singleSuccess = false;
                startAnimation();
            }
        } else {
            showResultScreen(-1, "", message);
        }
    }


    /**
     * Entry point for a capture. Location permission, location service and both LocationUtil
     * checks must pass first, then the declaration must be ticked, before any device work starts.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgView_finger_print) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (checkDeclaration != null && checkDeclaration.isChecked()) {
                        errorView.setVisibility(View.GONE);
                        // With biometrics off, testPassKUA feeds test fingerprint data straight
                        // into onSuccess and skips device detection.
                        if (APBLibApp.IS_BIOMETRIC_REQUIRED) {

                            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), model -> {
                                errorView.setVisibility(View.GONE);

                                final GlobalSetting.Vendor device = model.getDevice();

                                // VALDATOR needs a password from the server, so the serial is
                                // stored and the fetch starts. The observer set up in
                                // observeFetchDeviceData then starts the scan.
                                if (device == GlobalSetting.Vendor.VALDATOR) {

                                    deviceSerialNumber = model.getDeviceSerialNumber();
                                    FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                                    DialogUtil.showLoadingDialog(getActivity());
                                    mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);

                                } else if (device == GlobalSetting.Vendor.MANTRA || device == GlobalSetting.Vendor.MORPHO
                                        || device == GlobalSetting.Vendor.STARTEK || device == GlobalSetting.Vendor.PRECISION
                                        || device == GlobalSetting.Vendor.ARATEK) {

                                    // These vendors scan at once with a null password.
                                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, FragmentFingerprint.this, null);
                                    startAnimation();
                                } else {

                                    // Any other detected vendor, including none, only shows the
                                    // device-not-registered toast.
                                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();

                                }

                            });


                        } else {
                            testPassKUA();
                        }

                    } else {
                        Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }

        }

    }

    /**
     * Replaces the scan with TestUtils fingerprint data and follows the normal onSuccess path.
     */
    private void testPassKUA() {
        pidBean = TestUtils.getFingerPrintData();
        onSuccess(pidBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback from the capture library. It returns early once the fragment is detached, then
     * switches to the UI thread because it touches views and the back stack.
     */
    @Override
    public void sendData(@Nullable PIDDataClass pidDataClass, @NonNull String errorCode, @Nullable String errorMsg, @Nullable String base64Rd) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            ImageView imgScanStrength = mView.findViewById(R.id.imgView_finger_print);
            try {
                // Error code "0" means success. onSuccess runs before the image changes, and the
                // image shows the strong circle for 3000 ms before returning to the thumb icon.
                if (errorCode.equalsIgnoreCase("0")) {

                    onSuccess(pidDataClass);
                    imgScanStrength.removeCallbacks(null);
                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                    imgScanStrength.setVisibility(View.VISIBLE);
                    imgScanStrength.postDelayed(new Runnable() {
                        public void run() {
                            imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                        }

                    }, 3000);


                } else {
                    // A failed scan shows the library's message and the weak circle for 3000 ms.
                    // It does not count toward biometricAttempts and does not change
                    // singleSuccess.
                    errorView.setVisibility(View.VISIBLE);
                    errorView.setText(errorMsg);

                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                    imgScanStrength.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                            } catch (Exception e) {
                            }
                        }


                    }, 3000);
                }
            } catch (Exception e) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView. Without it, the bus would keep delivering
        // events to a fragment whose views are gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Checkbox listener keyed by a position number. Only position 1, the declaration checkbox, is
     * handled, and it toggles the fingerprint image between glow and idle.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int position = 0;

        public MyCheckedChangeListener(int i) {
            position = i;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            if (position == 1) {

                setFingerPrintAnimation(b);
            }

        }
    }

}
