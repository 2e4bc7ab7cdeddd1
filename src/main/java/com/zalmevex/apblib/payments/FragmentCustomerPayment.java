/*
 * Runs the customer step of an insurance premium payment: it builds a RequestData from the
 * fragment arguments, waits for the customer to tick a consent box, captures a fingerprint, and
 * then passes the capture and the request to a retailer MPIN dialog. A tap on the fingerprint
 * image goes to captureFingerPrint. That method either uses canned PID data or detects the
 * scanner; for ValdaTor devices it first fetches a password through FetchDeviceDataViewModel, and
 * the result arrives in observeFetchDeviceData before scanning starts. Scanner results come back
 * through sendData, and onSuccess opens the dialog only once, guarded by singleSuccess. Dialog
 * cancels and reported biometric errors clear that guard so the customer can scan again.
 */
package com.zalmevex.apblib.payments;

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
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.payments.Callbacks.CustomerBiometricListener;
import com.zalmevex.apblib.payments.Callbacks.InsurancePaymentCallBack;
import com.zalmevex.apblib.payments.dialog.DialogRetailerMpin;
import com.zalmevex.apblib.payments.dto.PaymentInitiationDto;
import com.zalmevex.apblib.payments.response.InsurancePaymentResponse;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

/**
 * The fragment is its own listener for clicks, the consent checkbox, scanner results and the
 * dialog callbacks, so all of these read and write the shared fields below.
 */
public class FragmentCustomerPayment extends Fragment implements View.OnClickListener, SendDataInterface, DialogRetailerMpin.OnRetailerDialogCancelled, InsurancePaymentCallBack, CustomerBiometricListener, CompoundButton.OnCheckedChangeListener {
    public static final String TAG = "FragmentCustomerPayment";
    private View rootView;
    private TextView tvTitle;
    private TextView tvPaymentFor;
    private TextView tvPayableAmt;
    private TextView tvFingerprintError;
    private TextView txtViewMore;
    private ImageView ivFingerPrint;
    private CheckBox consentChkBox;

    private String enquiryUrl;
    private String paymentMode;
    private String consentStr;
    /**
     * True means the consent text is collapsed and the next tap on txtViewMore expands it.
     */
    private boolean viewMoreClicked = true;


    private PIDDataClass pidBean;
    /**
     * Set when a ValdaTor device is detected and read again when its fetched password is
     * decrypted, so a fetch result is only usable after a detection.
     */
    private String deviceSerialNumber;
    private PaymentInitiationDto initiationDto;
    private RequestData requestData;
    /**
     * Last attempt count reported by the payment dialog; handleError shows three minus this value,
     * so 1 gives "2 Attempt left".
     */
    private int biometricAttempts;
    /**
     * Mirrors the checkbox state; a fingerprint tap only starts a capture while this is true.
     */
    private boolean consentStatus;
    /**
     * Set when a capture succeeds so that a second success cannot open another MPIN dialog;
     * cancels, errors and a failed dialog open set it back to false.
     */
    private boolean singleSuccess;

    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_customer_payment, container, false);
        // Paired with the unregister in onDestroyView, so the fragment is only on the bus while
        // its view exists.
        BusProvider.getInstance().register(this);
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // The observers are attached before any tap can start a device-data fetch, so the response
        // from a later fetch is delivered to this view.
        observeFetchDeviceData();

        initViews();
        // Passing null still marks the root as clickable, so touches on empty areas are consumed
        // here instead of reaching views behind the fragment.
        rootView.setOnClickListener(null);
        return rootView;
    }

    private void initViews() {
        final Typeface tfRegular = Util.getTondoRegularTypeFace(getActivity());
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvPaymentFor = (TextView) rootView.findViewById(R.id.tvPaymentFor);
        tvPayableAmt = (TextView) rootView.findViewById(R.id.tvPayableAmt);
        tvFingerprintError = (TextView) rootView.findViewById(R.id.tv_fingerprint_error);
        ivFingerPrint = (ImageView) rootView.findViewById(R.id.iv_finger_print);
        consentChkBox = (CheckBox) rootView.findViewById(R.id.cbConsent);

        txtViewMore = rootView.findViewById(R.id.txtViewMore);


        tvTitle.setTypeface(tfRegular);
        tvPaymentFor.setTypeface(tfRegular);
        tvPayableAmt.setTypeface(tfRegular);
        tvFingerprintError.setTypeface(tfRegular);

        consentChkBox.setOnCheckedChangeListener(this);
        ivFingerPrint.setOnClickListener(this);
        txtViewMore.setOnClickListener(this);


        // All payment details come only from the arguments, and initiationDto must be present
        // whenever arguments exist because it is dereferenced straight away.
        if (getArguments() != null) {
            String title = getArguments().getString("payment_title");
            enquiryUrl = getArguments().getString("payment_enquiry_url");
            initiationDto = getArguments().getParcelable("pay_option_data");
            paymentMode = getArguments().getString("paymentMode");
            consentStr = getArguments().getString("biometricConsent");
            tvTitle.setText(title);
            tvPayableAmt.setText(Resource.toString(R.string.amount_with_rupee, initiationDto.getPremiumAmt()));
            tvPaymentFor.setText(initiationDto.getPaymentFor());
            consentChkBox.setText(consentStr);

            // Uses the stored retailer mobile number only when it passes Util.isValidString, and
            // an empty string otherwise.
            String retailerMobile = Util.isValidString(APBSharedPrefrenceUtil.getString("mobileNo", "")) ? APBSharedPrefrenceUtil.getString("mobileNo", "") : "";
            requestData = new RequestData();
            requestData.setCustMsisdn(initiationDto.getCustomerId());
            requestData.setAmount(initiationDto.getPremiumAmt());
            requestData.setRetailer(retailerMobile);
            requestData.setPurposeCode(initiationDto.getPurposeCode());
            requestData.setPrId(initiationDto.getInsuranceId());
            requestData.setPidType(3001);
            requestData.setConsentStr(initiationDto.getBiometricConsent());
            requestData.setPaymentMode(initiationDto.getPaymentMode());
            requestData.setPaymentType(initiationDto.getPaymentBy());
            requestData.setInsuranceProductId(initiationDto.getInsuranceProductId());
            // This second call replaces the value set from initiationDto, so the request carries
            // the "biometricConsent" argument, which is the same text shown beside the checkbox.
            requestData.setConsentStr(consentStr);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Used when biometrics are not required: takes PID data from TestUtils, saves its device
     * fields as a real capture would, and continues through the same onSuccess path.
     */
    private void testPassKUA() {
        pidBean = TestUtils.getFingerPrintData();
        DeviceUtil.saveBMDData(pidBean.getRegisteredDeviceProviderCode(), pidBean.getRegisteredDeviceServiceID(), pidBean.getRegisteredDeviceServiceVersion(), pidBean.getRegisteredDeviceCode(),
                pidBean.getRegisteredDeviceModelID());
        onSuccess(pidBean);
    }


    /**
     * The flag is set before the 500 ms delay, so another success that arrives while the dialog is
     * pending is ignored; a null capture only shows a toast and leaves the flag unchanged.
     */
    private void onSuccess(PIDDataClass pidBean) {
        if (singleSuccess) {
            return;
        }
        if (pidBean != null) {
            singleSuccess = true;
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        openMpinDialog(pidBean);
                    } catch (Exception e) {
                        singleSuccess = false;
                        Util.showToastS(getContext(), "Error!!");
                    }
                }
            }, 500);
        } else {
            Util.showToastS(getContext(), getString(R.string.message_fingerprint_error));
        }
    }

    @Override
    public void sendData(@Nullable PIDDataClass orgArg, @NonNull String status, @Nullable String des, @Nullable String errorMessage) {
        final ImageView imgScanStrength = (ImageView) rootView.findViewById(R.id.iv_finger_print);
        // Only status "0" is handled as a good capture: the device fields are saved and the
        // capture is passed on, and the image shows the strong ring for three seconds before it
        // returns to the thumb icon.
        if (status.equalsIgnoreCase("0")) {
            DeviceUtil.saveBMDData(orgArg.getRegisteredDeviceProviderCode(), orgArg.getRegisteredDeviceServiceID(), orgArg.getRegisteredDeviceServiceVersion(), orgArg.getRegisteredDeviceCode(),
                    orgArg.getRegisteredDeviceModelID());
            onSuccess(orgArg);
            imgScanStrength.removeCallbacks(null);
            imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
            imgScanStrength.setVisibility(View.VISIBLE);
            imgScanStrength.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                }
            }, 3 * 1000);
        } else {
            // Any other status shows the scanner's description and the weak ring for three
            // seconds; singleSuccess is not touched, so a new tap can scan again.
            tvFingerprintError.setVisibility(View.VISIBLE);
            tvFingerprintError.setText(des);
            imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
            imgScanStrength.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                    } catch (Exception e) {

                    }

                }
            }, 3 * 1000);
        }
    }

    /**
     * The dialog code comes from paymentMode: "FT" gives 102, "BIOMETRIC_FT" gives 103 and any
     * other value gives 100, compared without regard to case.
     */
    public void openMpinDialog(PIDDataClass bean) {
        DialogRetailerMpin retailerMpin = null;
        if (paymentMode.equalsIgnoreCase("FT")) {
            retailerMpin = DialogRetailerMpin.newInstance(102);
        } else if (paymentMode.equalsIgnoreCase("BIOMETRIC_FT")) {
            retailerMpin = DialogRetailerMpin.newInstance(103);
        } else {
            retailerMpin = DialogRetailerMpin.newInstance(100);
        }
        retailerMpin.setListener(this);
        retailerMpin.setInsuranceListener(this);
        retailerMpin.setPidBean(bean);
        retailerMpin.setRequestData(requestData);
        retailerMpin.show(getActivity().getSupportFragmentManager(), "CustomerPaymentMPIN");
        // Stops the glow animation started by the scan, because the capture is finished once the
        // dialog is up.
        stopAnimation();
    }

    @Override
    public void onMpinDialogCancel() {
        singleSuccess = false;
    }

    private void startAnimation() {
        ivFingerPrint.setImageResource(R.drawable.ic_glow);
        Animation startAnimation = AnimationUtils.loadAnimation(APBLibApp.context, R.anim.anim_alpha);
        ivFingerPrint.startAnimation(startAnimation);
    }

    private void stopAnimation() {
        ivFingerPrint.clearAnimation();
        ivFingerPrint.setImageResource(R.drawable.ic_thumb_scan);
        ivFingerPrint.setVisibility(View.VISIBLE);
    }


    /**
     * Shows the message with the remaining attempts, clears singleSuccess and restarts the glow so
     * the customer can scan again.
     */
    private void handleError(String msg) {
        tvFingerprintError.setVisibility(View.VISIBLE);
        tvFingerprintError.setText(msg + "\n" + (3 - biometricAttempts) + " Attempt left");
        singleSuccess = false;
        startAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onCancel() {
        singleSuccess = false;
        Util.showToastS("User cancel mpin dailog");
    }

    @Override
    public void onCustomerPaymentSuccess() {

    }


    @Override
    public void onRetailerPaymentSuccess() {

    }

    @Override
    public void onPaymentError(InsurancePaymentResponse errorBean) {
    }

    /**
     * Stores the attempt count first, because handleError uses it to work out the remaining
     * attempts it shows.
     */
    @Override
    public void onCustomerPaymentBiometricError(InsurancePaymentResponse errorBean, int biometricAttempts) {
        this.biometricAttempts = biometricAttempts;
        String msg = Resource.toString(R.string.apb_msg_request_timeout);
        handleError(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_finger_print) {
            if (ifConsentGiven()) {
                captureFingerPrint();
            } else {
                Util.showToastS(getString(R.string.apb_message_apy_customer_consent));
            }
        } else if (id == R.id.txtViewMore) {
            // Expanding sets the line cap to the character count of the consent text, which the
            // wrapped text cannot exceed, so all of it shows; collapsing goes back to two lines.
            if (viewMoreClicked) {
                txtViewMore.setText("View Less");
                consentChkBox.setMaxLines(consentStr.length());
                viewMoreClicked = false;
            } else {
                txtViewMore.setText("View More");
                consentChkBox.setMaxLines(2);
                viewMoreClicked = true;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        consentStatus = buttonView.isChecked();
    }

    private boolean ifConsentGiven() {
        return consentStatus;
    }

    private void captureFingerPrint() {
        // When the flag is off, no scanner is detected and the canned test data is used instead.
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            testPassKUA();
        } else {
            tvFingerprintError.setVisibility(View.GONE);

            // ValdaTor devices need a password fetched by serial number before scanning. The listed
            // vendors scan straight away, and any other device is reported as not registered.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                    deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                    FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                    DialogUtil.showLoadingDialog(getActivity());
                    // The loading dialog opened here is dismissed by whichever observer in
                    // observeFetchDeviceData receives the fetch result.
                    mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION ||
                        deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK) {
                    // These vendors scan with no password; the last argument is the password that
                    // only the ValdaTor path supplies.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                    startAnimation();
                } else {
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), dto -> {
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", dto.toString());
            // An empty password means the device is not registered, so the customer is asked to
            // register it and no scan starts.
            if (dto.getPass().length() > 0) {
                String pass = dto.getPass();
                String ts = dto.getTimestamp();

                // Valdator device password is decrypted with keys derived from timestamp and serial number
                String key1 = AESCBCEncryption.generatekey(ts, deviceSerialNumber);
                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, ts);
                // If either key is null, nothing further happens: no scan and no message.
                if (key1 != null && key2 != null) {
                    try {
                        String decPassword = AESCBCEncryption.decrypt(pass, key1, key2);

                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPassword);
                        startAnimation();
                    } catch (Exception e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }

        });
        // When the fetch fails, scanning still starts, but with no password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
            startAnimation();
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is blocked on the host activity as soon as the fragment is created,
        // before its view exists.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }
}
