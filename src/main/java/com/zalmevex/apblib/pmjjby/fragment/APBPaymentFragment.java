/*
 * Collects a fingerprint capture for a payment and then opens an MPIN dialog with it. onAttach
 * resolves the two host callbacks, and onCreateView reads the arguments and subscribes to the
 * device-data view model. A tap on the fingerprint image or a call to onButtonPressed leads to
 * captureFingerPrint. That method detects the reader and either starts the scan at once or first
 * fetches a device password. sendData receives the scan result and passes successes to onSuccess,
 * which shows DialogPmjjbyMpin at most once until onCancel clears the singleSuccess flag.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.callback.ICallBackPaymentHub;
import com.zalmevex.apblib.pmjjby.InsuranceCallBack;
import com.zalmevex.apblib.pmjjby.dialog.DialogPmjjbyMpin;
import com.zalmevex.apblib.pmjjby.dto.RequestData;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

/**
 * This APBPaymentFragment allows the user for authenticate by means of finger print and set MPIN
 */
public class APBPaymentFragment extends Fragment implements View.OnClickListener, DialogPmjjbyMpin.OnPmjjByRegistrationResponseReceived, SendDataInterface {

    /**
     * Argument key for the source; the value "APY" (any case) switches the declaration text, the
     * click rules and the declaration error message.
     */
    public static final String KEY_SOURCE = "KEY_SOURCE";
    private String TAG = "APBPaymentFragment";
    private View mView;
    private FragmentManager fm;
    private CheckBox checkDeclaration;
    private boolean previousCondChecked;
    private RequestData requestData;
    private String customerName, mSource;
    private LinearLayout layoutDeclaration;
    private TextView errorView;
    private PIDDataClass pidBean;
    private String deviceSerialNumber;

    private InsuranceCallBack callBack;//It will get initiated from its parents
    private ICallBackPaymentHub iCallBackPaymentHub;
    /**
     * singleSuccess becomes true when a non-null capture schedules the MPIN dialog, and later
     * captures are then ignored until onCancel resets it.
     */
    private boolean singleSuccess, isStart;
    /**
     * Policy type from the arguments; "RPMJJBY" or "PMJJBY" (any case) hides the declaration block
     * in init and shows the glowing fingerprint image.
     */
    private String which;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;

    /**
     * onAttach always assigns callBack or throws, so a value set here before attach is replaced by
     * the parent fragment or activity.
     */
    public void setInsuranceListener(InsuranceCallBack callBack) {

        this.callBack = callBack;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate for this fragment
        mView = inflater.inflate(R.layout.frag_pmjjby_finger_verification, null);
        // Registration on the bus is tied to the view and undone in onDestroyView.
        BusProvider.getInstance().register(this);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle arguments = getArguments();
        if (arguments != null) {
            requestData = arguments.getParcelable("payment_data");
            // When the key is absent, the name defaults to the label_i string.
            customerName = arguments.getString("customer_name", getString(R.string.label_i));
            // When the key is absent, the source is empty and every "APY" check fails, so the
            // non-APY path is taken.
            mSource = arguments.getString(KEY_SOURCE, "");
            which = arguments.getString("PPJJBY_POLICY_TYPE");
        }

        // The view model is scoped to this fragment, so its LiveData outlives a recreated view.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        // Observers are registered here, bound to the view lifecycle, before any capture can
        // trigger a device-data request.
        observeFetchDeviceData();

        return mView;
    }

    /**
     * Initialises the callback interfaces from the parent fragment or the hosting activity
     *
     * @param context
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment takes precedence over the activity for both callbacks.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof InsuranceCallBack) {
            callBack = (InsuranceCallBack) parentFragment;
        } else if (context instanceof InsuranceCallBack) {
            callBack = (InsuranceCallBack) context;
            // The activity supplies the hub callback here only when it implements it; the checks
            // below resolve it otherwise.
            if (context instanceof ICallBackPaymentHub) {
                iCallBackPaymentHub = (ICallBackPaymentHub) context;
            }
        } else {
            // Attaching fails outright when neither the parent fragment nor the activity
            // implements InsuranceCallBack.
            throw new RuntimeException("Parent should implement InsuranceCallback");
        }

        // This second resolution can override the hub set above: if the parent fragment implements
        // the hub interface, its instance wins over the activity's.
        if (parentFragment instanceof ICallBackPaymentHub) {
            iCallBackPaymentHub = (ICallBackPaymentHub) parentFragment;
        } else if (context instanceof ICallBackPaymentHub) {
            iCallBackPaymentHub = (ICallBackPaymentHub) context;
        } else {
            throw new RuntimeException("Parent should implement ICallBackPaymentHub");
        }
    }


    /**
     * InitView
     */

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init looks views up in mView, so it must run after onCreateView has inflated it.
        init();
    }

    private void init() {
        Typeface robotoRegularTypeFace = Util.getTondoRegularTypeFace(getContext());
        Typeface tondoBoldTypeFace = Util.getTondoBoldTypeFace(getContext());
        // The activity's fragment manager is the one onSuccess uses to show the MPIN dialog.
        fm = getActivity().getSupportFragmentManager();
        checkDeclaration = mView.findViewById(R.id.checkbox_finger_declaration);
        // Position 1 selects the only branch in MyCheckedChangeListener, so checking the box
        // toggles the fingerprint image between glow and thumb-scan.
        MyCheckedChangeListener checkedChangeListener = new MyCheckedChangeListener(1);
        checkDeclaration.setOnCheckedChangeListener(checkedChangeListener);
        mView.findViewById(R.id.btn_frag_veri_authenticate).setOnClickListener(this);
        mView.findViewById(R.id.imgView_finger_print).setOnClickListener(this);
        layoutDeclaration = mView.findViewById(R.id.ll_frag_verify_declaration);
        errorView = mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(tondoBoldTypeFace);
        TextView tvDeclaration = mView.findViewById(R.id.tv_verify_declaration);
        tvDeclaration.setTypeface(robotoRegularTypeFace);
        // APY text takes precedence; otherwise the name-based declaration is set only for a valid
        // customerName, and the layout's own text stays.
        if ("APY".equalsIgnoreCase(mSource)) {
            tvDeclaration.setText(getString(R.string.apy_payment_declaration));
        } else if (Util.isValidString(customerName)) {
            tvDeclaration.setText(getString(R.string.label_i) + customerName + getString(R.string.pmjjby_aadhaar_declaration));
        }
        TextView tv = mView.findViewById(R.id.tv_verify_thumb_title);
        tv.setTypeface(robotoRegularTypeFace);
        // For these two policy types, no declaration is shown and the image starts in its glowing
        // state.
        if (which != null && (which.equalsIgnoreCase("RPMJJBY") || which.equalsIgnoreCase("PMJJBY"))) {
            layoutDeclaration.setVisibility(View.GONE);
            setFingerPrintAnimation(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both callbacks are dropped on detach so the fragment no longer holds its host.
        callBack = null;
        iCallBackPaymentHub = null;

    }

    /**
     * On HandleClick
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Clicks on any other view, including the authenticate button registered in init, fall
        // through without action here.
        if (view.getId() == R.id.imgView_finger_print) {
            // For APY, capture needs the host to allow payment and the declaration to be checked;
            // if payment is not allowed, nothing happens and no message is shown. Other sources
            // capture without a declaration check.
            if ("APY".equalsIgnoreCase(mSource)) {
                if (callBack.isPaymentAllowed()) {
                    if (!checkDeclaration.isChecked()) {
                        showDeclarationError();
                        return;
                    }
                    captureFingerPrint();
                }
            } else {
                captureFingerPrint();
            }
        }
    }

    /**
     * Showing dialog accordingly ,If they select conditions
     */

    public void onButtonPressed(boolean previousCondChecked) {
        // true enables the card and captures only if the declaration is checked, showing the error
        // otherwise; false just disables the card.
        this.previousCondChecked = previousCondChecked;
        if (previousCondChecked) {
            ((CardView) mView.findViewById(R.id.cardParent)).setClickable(true);
            ((CardView) mView.findViewById(R.id.cardParent)).setEnabled(true);
            if (!checkDeclaration.isChecked()) {
                showDeclarationError();
                return;
            }
            captureFingerPrint();
        } else {
            ((CardView) mView.findViewById(R.id.cardParent)).setClickable(false);
            ((CardView) mView.findViewById(R.id.cardParent)).setEnabled(false);
        }
    }

    /***
     * Capture the finger from the Device
     */
    private void captureFingerPrint() {
        // When biometrics are not required, testPassKUA supplies canned PID data instead of a real
        // scan.
        if (APBLibApp.IS_BIOMETRIC_REQUIRED) {
            errorView.setVisibility(View.GONE);
            isStart = true;


            // Reader detection returns LiveData observed for the view's lifetime; the vendor it
            // reports chooses the scan path.
            FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {

                errorView.setVisibility(View.GONE);

                // ValdaTor readers need a device password from the backend first; the scan for them
                // starts from the device-data observer, not here.
                if (deviceModel.getDevice() == GlobalSetting.Vendor.VALDATOR) {
                    // The serial is kept in a field because the device-data observer derives both
                    // decryption keys from it.
                    deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                    FetchDevicedataRequestDTO mDeviceData = new FetchDevicedataRequestDTO(deviceSerialNumber);
                    // The loading dialog is dismissed by whichever view-model observer fires,
                    // success or error.
                    DialogUtil.showLoadingDialog(getActivity());
                    mfetchDeviceDataViewModel.doFetchDeviceData(mDeviceData);
                } else if (deviceModel.getDevice() == GlobalSetting.Vendor.MANTRA || deviceModel.getDevice() == GlobalSetting.Vendor.MORPHO || deviceModel.getDevice() == GlobalSetting.Vendor.STARTEK || deviceModel.getDevice() == GlobalSetting.Vendor.PRECISION || deviceModel.getDevice() == GlobalSetting.Vendor.ARATEK) {
                    // These vendors scan immediately with a null password, unlike the Valdator
                    // path, which passes the fetched password.
                    FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                    startAnimation();
                } else {
                    // Any vendor not listed here gets a toast and no scan.
                    Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }


            });


        } else {
            testPassKUA();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen recording is disabled for the host activity as soon as the fragment is created.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);

    }

    /**
     * Opens the MPIN dialog once a fingerprint capture has succeeded
     *
     * @param pidBean
     */
    private void onSuccess(PIDDataClass pidBean) {
        // Only the first non-null capture opens a dialog; a null capture shows an error and leaves
        // the flag false, so the user can retry.
        if (!singleSuccess) {
            if (pidBean != null) {
                singleSuccess = true;
                // The dialog is built and shown 500 ms later on the view's queue; if that throws,
                // a generic toast appears and singleSuccess stays true.
                mView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DialogPmjjbyMpin mDialog = new DialogPmjjbyMpin();
                            // The dialog reports back through this fragment's onCancel, which
                            // re-enables a new capture.
                            mDialog.setListener(APBPaymentFragment.this);
                            mDialog.setInsuranceListener(APBPaymentFragment.this.callBack);
                            mDialog.setPaymentHubListener(iCallBackPaymentHub);
                            mDialog.setPidBean(pidBean);
                            mDialog.setRequestData(requestData);
                            mDialog.show(fm, "PaymentMPIN");
                            // Once the dialog is shown, the pulsing started by startAnimation is
                            // stopped.
                            stopAnimation();
                        } catch (Exception e) {
                            Util.showToastS(getContext(), "Error!!");
                        }
                    }
                }, 500);
            } else {
                Util.showToastS(getContext(), getString(R.string.message_fingerprint_error));
            }
        }

    }

    /**
     * Holds a position that picks the branch in onCheckedChanged; only 1 is handled, and any other
     * position ignores check changes.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (position) {
                case 1:
                    setFingerPrintAnimation(isChecked);
                    break;
            }
        }
    }

    /**
     * @param isChecked whether the fingerprint image shows the glowing state
     */
    private void setFingerPrintAnimation(boolean isChecked) {
        // true shows the glow drawable and false the thumb-scan drawable, without animation.
        if (isChecked) {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        } else {
            ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        }
    }

    /**
     * displaying declaration error  by toast
     */
    private void showDeclarationError() {
        // APY sources get their own declaration message; every other source gets the generic one.
        if ("APY".equalsIgnoreCase(mSource)) {
            Util.showToastS(getActivity(), getString(R.string.apy_message_declaration));
        } else {
            Util.showToastS(getActivity(), getString(R.string.message_declaration));
        }
    }

    /**
     * Called when the MPIN dialog is cancelled
     */

    @Override
    public void onCancel() {
        // Clearing the flag lets the next successful capture open the MPIN dialog again.
        singleSuccess = false;
    }

    /**
     * Sets the glow image and runs the anim_alpha animation on it; stopAnimation reverses both.
     */
    private void startAnimation() {
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(anim);

    }

    private void stopAnimation() {
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView) mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        // Keeps the image visible once the animation is cleared.
        mView.findViewById(R.id.imgView_finger_print).setVisibility(View.VISIBLE);

    }

    /**
     * Receives each scan result; the handling is posted to the UI thread because it updates views.
     */
    @Override
    public void sendData(@Nullable PIDDataClass pidDataClass, @NonNull String errorCode, @Nullable String errorMessage, @Nullable String strWifiInfo) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ImageView imgScanStrength = (ImageView) mView.findViewById(R.id.imgView_finger_print);
                try {
                    // Error code "0" means success: device details are saved, onSuccess runs and a
                    // strong-signal image shows for 3 s. Any other code shows errorMessage and a
                    // weak-signal image for 3 s.
                    if (errorCode.equals("0")) {
                        // Device identifiers from the capture are stored before onSuccess
                        // schedules the dialog.
                        DeviceUtil.saveBMDData(pidDataClass.getRegisteredDeviceProviderCode(), pidDataClass.getRegisteredDeviceServiceID(), pidDataClass.getRegisteredDeviceServiceVersion(), pidDataClass.getRegisteredDeviceCode(), pidDataClass.getRegisteredDeviceModelID());
                        onSuccess(pidDataClass);
                        imgScanStrength.removeCallbacks(null);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                        imgScanStrength.setVisibility(View.VISIBLE);
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                            }
                        }, 3000);
                    } else {
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(errorMessage);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));

                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception e) {
                                }
                            }
                        }, 3000);
                    }
                } catch (Exception e) {
                    // Any failure while handling the result is only logged, with no message shown
                    // to the user.
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }
        });
    }

    private void observeFetchDeviceData(){

        // Handles the Valdator device-data response fetched in captureFingerPrint.
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), new Observer<FetchDeviceDataResponseDTO.DataDTO>() {
            @Override
            public void onChanged(FetchDeviceDataResponseDTO.DataDTO fetchDeviceDataResponseDTO) {
                // Dismisses the loading dialog shown before the fetch.
                DialogUtil.dismissLoadingDialog();
                LogUtils.debugLog("devicedata",fetchDeviceDataResponseDTO.toString());
                // An empty password means the device is not registered: a toast is shown and no
                // scan starts.
                if(fetchDeviceDataResponseDTO.getPass().length() > 0 ){

                    String timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                    String pass = fetchDeviceDataResponseDTO.getPass();
                    // Two keys come from the timestamp and serial in opposite orders.
                    String key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                    String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);
                    // If either key is null, nothing further happens and no scan starts.
                    if(key1 != null && key2 != null){
                        try {
                            // the scan only starts if the device password can be decrypted
                            AESCBCEncryption.decrypt(pass, key1, key2);
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, APBPaymentFragment.this, fetchDeviceDataResponseDTO.getPass());
                            startAnimation();
                        } catch (Exception e) {
                            // A decryption or scan-start failure is only logged, so no scan begins
                            // and no message is shown.
                            LogUtils.debugLog(TAG , e.getMessage());
                        }

                    }

                }else{
                    Util.showToastS(getString(R.string.register_device));
                }

            }
        });

        // On a fetch error, the scan still starts, with a null password.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), errorMessage -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, APBPaymentFragment.this, null);
            startAnimation();
        });

    }


    /**
     * Stands in for a real scan when biometrics are off: canned PID data is saved and passed to
     * onSuccess as if a capture succeeded.
     */
    private void testPassKUA() {

        pidBean = TestUtils.getFingerPrintData();
        DeviceUtil.saveBMDData(pidBean.getRegisteredDeviceProviderCode(),
                pidBean.getRegisteredDeviceServiceID(),
                pidBean.getRegisteredDeviceServiceVersion(),
                pidBean.getRegisteredDeviceCode(),
                pidBean.getRegisteredDeviceModelID());
        onSuccess(pidBean);

    }
}
