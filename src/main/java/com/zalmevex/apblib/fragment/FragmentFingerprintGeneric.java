/*
 * Gates a biometric capture, by fingerprint or face, behind location and declaration checks, then
 * hands the captured data to listeners and to a LiveData. onCreateView inflates the layout,
 * registers with the event bus, builds the device-data view model, subscribes to it and wires the
 * views in init, in that order. A fingerprint tap detects the attached device; for one vendor it
 * first fetches an encrypted password from the server and decrypts it before scanning, while the
 * other listed vendors scan at once. The capture libraries answer through sendData or
 * onFaceDataResult, which switch to the UI thread, store device details, publish the result and
 * flash a success or failure icon for three seconds.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.security.AESEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.core.faceauth.FaceCapture;
import com.garnerex.core.faceauth.model.CaptureResponse;
import com.garnerex.core.faceauth.model.DeviceInfo;
import com.garnerex.core.faceauth.model.interfaces.FaceDataInterface;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDeviceDataResponseDTO;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * The fragment passes itself as the callback to the fingerprint and face capture libraries, so
 * results come back through sendData and onFaceDataResult rather than through a return value.
 */
public class FragmentFingerprintGeneric extends FragmentAPBBase implements View.OnClickListener, SendDataInterface,FaceDataInterface {

    private static final String UNICODE_FORMAT = "UTF-8";
    private AESEncryption aesEncryption;
    private int biometricAttempts;
    private CheckBox checkDeclaration;
    private Cipher decipher;
    private boolean singleSuccess;
    /**
     * Filled from the host activity in onAttach when it implements the interface, or through the
     * setter, and cleared in onDetach; each use is null-checked so a capture can finish with no
     * listener.
     */
    private OnFingerprintFragmentResultListener mResultListener;
    /**
     * Only set through its setter and not cleared on detach.
     */
    private OnFaceAuthFragmentResultListener mFaceAuthResultListener;
    private SecretKey secretKey;
    private View mView;
    private ImageView faceAuthView;
    private LinearLayoutCompat llFaceAuthView;
    private TextView errorView;
    private TextView mDeclarationTV, mTitleTV;
    CardView mCardView;
    /**
     * Receives each successful fingerprint capture, and the test capture in the proceed path, so
     * observers see results even when no result listener is set.
     */
    private MutableLiveData<PIDDataClass> pidLiveData=new MutableLiveData<>();
    private String TAG=FragmentFingerprintGeneric.class.getSimpleName();
    private OnFingerPrintClickListener mClickListener;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Holds the fragment arguments; init reads keys from it without a null check, so arguments
     * must be supplied before the view is created.
     */
    private Bundle previousBundle;
    /**
     * Only consulted by the proceed button when the declaration box is unchecked; it stays false
     * with the no-argument constructor.
     */
    private boolean isConsentMandatory ;
    public FragmentFingerprintGeneric(){

    }

    /**
     * The flag is kept only in this field and not in the arguments, so an instance the framework
     * recreates through the no-argument constructor has it false.
     */
    public FragmentFingerprintGeneric(boolean isConsentMandatory){
        this.isConsentMandatory = isConsentMandatory;
    }

    /**
     * Binds views from the inflated layout and needs mView set first; texts from the arguments
     * replace the layout defaults only when Util.isValidString accepts them.
     */
    private void init() {
        mCardView = mView.findViewById(R.id.card_view_finger_print);
        mDeclarationTV = mView.findViewById(R.id.tv_frag_verify_declaration);
        mTitleTV = mView.findViewById(R.id.tv_frag_verify_card_title);
        Typeface normalTF = Util.getTondoRegularTypeFace(getContext());
        Typeface boldTypeFace = Util.getTondoBoldTypeFace(getContext());
        checkDeclaration = mView.findViewById(R.id.checkbox_finger_declaration);
        // Position 1 is the only value MyCheckedChangeListener acts on, so ticking the box
        // switches the fingerprint icon to its glow image and unticking restores the plain one.
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));

        previousBundle = getArguments();
        String fingerPrintContext = previousBundle.getString("fingerprintContext");
        if (Util.isValidString(fingerPrintContext)) {
            mDeclarationTV.setText(fingerPrintContext);
        }
        String fingerPrintHeader = previousBundle.getString("fingerprintHeader");
        if (Util.isValidString(fingerPrintHeader)) {
            mTitleTV.setText(fingerPrintHeader);
        }
        mDeclarationTV.setTypeface(normalTF);
        mTitleTV.setTypeface(boldTypeFace);
        ((TextView) (mView.findViewById(R.id.tv_frag_verify_card_title))).setTypeface(normalTF);
        errorView = mView.findViewById(R.id.tv_frag_finger_error);
        errorView.setTypeface(boldTypeFace);
        mCardView.setOnClickListener(this);
        mView.findViewById(R.id.imgView_finger_print).setOnClickListener(this);
        faceAuthView = mView.findViewById(R.id.imgView_face_auth);
        llFaceAuthView = mView.findViewById(R.id.ll_face_auth);
        faceAuthView.setOnClickListener(this);
        // getBoolean returns false for a missing key, so the face row stays hidden unless the
        // caller asks for it.
        boolean faceAuthHeader = previousBundle.getBoolean("faceAuthHeader");
        if(faceAuthHeader){
            llFaceAuthView.setVisibility(View.VISIBLE);
            // LayoutParams sizes are in pixels, so both icons become 200 by 200 pixels whatever
            // the screen density.
            int faceFpIconSize = 200;
            setFaceFingerIcon(faceFpIconSize);
        }
        Button proceed = mView.findViewById(R.id.btn_proceed);
        // The proceed button, which feeds test data instead of a real scan, is shown only when
        // biometrics are not required.
        if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
            proceed.setVisibility(View.VISIBLE);
        } else {
            proceed.setVisibility(View.GONE);
        }
        proceed.setOnClickListener(this);
    }


    /**
     * Both icons get the same square size; the params are set back on each view so the new size is
     * applied.
     */
    private void setFaceFingerIcon(int size){
        ViewGroup.LayoutParams params = faceAuthView.getLayoutParams();
        params.width = size;
        params.height = size;
        faceAuthView.setLayoutParams(params);

        params = mView.findViewById(R.id.imgView_finger_print).getLayoutParams();
        params.width = size;
        params.height = size;
        mView.findViewById(R.id.imgView_finger_print).setLayoutParams(params);
    }

    /**
     * Only swaps the static drawable; no animation is started here.
     */
    private void setFingerPrintAnimation(boolean enableAnimation) {
        if(enableAnimation)
            ((ImageView)mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        else
            ((ImageView)mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }


    /**
     * Called right after a scan is started so the glow pulses with the alpha animation while the
     * user places a finger.
     */
    private void startAnimation(){
        ((ImageView)mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_glow);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgView_finger_print).startAnimation(animation);
    }

    private void stopAnimation(){
        mView.findViewById(R.id.imgView_finger_print).clearAnimation();
        ((ImageView)mView.findViewById(R.id.imgView_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
    }

    /**
     * Both observers are tied to the view lifecycle, so they are dropped when the view is
     * destroyed and added again in the next onCreateView. Each one dismisses the loading dialog
     * that onClick shows before asking for device data.
     */
    private void observeFetchDeviceData(){
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), new Observer<FetchDeviceDataResponseDTO.DataDTO>() {
            @Override
            public void onChanged(FetchDeviceDataResponseDTO.DataDTO dto) {
                DialogUtil.dismissLoadingDialog();
                LogUtils.debugLog("devicedata", dto.toString());
                // An empty password means the device is not registered: the user gets a toast and
                // no scan starts.
                if(dto.getPass().length()>0){
                    String timestamp=dto.getTimestamp();
                    String pass=dto.getPass();
                    // deviceSerialNumber was set in onClick before the request, so this relies on
                    // that order. The two keys use the same two inputs in opposite orders.
                    String firstKey=AESCBCEncryption.generatekey(timestamp,deviceSerialNumber);
                    String secondKney=AESCBCEncryption.generatekey(deviceSerialNumber,timestamp);
                    // If either key is null nothing further happens; the dialog is already gone
                    // and no message is shown.
                    if(firstKey!=null&&secondKney!=null){
                        try {
                            String decPassword= AESCBCEncryption.decrypt(pass,firstKey,secondKney);
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(),false,FragmentFingerprintGeneric.this, decPassword);
                            startAnimation();

                        } catch (Exception e) {

                            LogUtils.debugLog(TAG,e.getMessage());
                        }

                    }
                }else {
                    Util.showToastS(getString(R.string.register_device));
                }
            }
        });

        // On a fetch error the scan still starts, with a null password, the same way the other
        // vendors start it.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                DialogUtil.dismissLoadingDialog();
                FingerCapture.Companion.getInstance().startFingerScan(requireContext(),false,FragmentFingerprintGeneric.this, null);
                startAnimation();
            }
        });
    }

    public MutableLiveData<PIDDataClass> getPidLiveData() {
        return pidLiveData;
    }

    /**
     * Returns no journey name, so this screen reports none.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public void logFirebaseEvent(String event, Bundle params){

    }

    @Override
    public void onAttach(Context context) {
        // Picks up the host activity as result listener only when it implements the interface; a
        // listener set through the setter before attach is replaced in that case.
        super.onAttach(context);
        if (context instanceof OnFingerprintFragmentResultListener) {
            mResultListener = (OnFingerprintFragmentResultListener) context;
        }
    }

    /**
     * Written from the detected device in onClick and read later by the device-data observer to
     * derive the decryption keys.
     */
    String deviceSerialNumber;
    @Override
    public void onClick(View v) {
        if (mClickListener != null && mClickListener.onFingerPrintViewClicked()) {
            return;
        }
        if (v.getId() == R.id.imgView_finger_print) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (checkDeclaration != null && checkDeclaration.isChecked()) {
                        errorView.setText("");
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(getString(R.string.device_reconnect));
                        // The reconnect message stays visible until detectDevice emits a device
                        // model, then it is hidden whatever the vendor.
                        FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), deviceModel -> {
                            errorView.setVisibility(View.GONE);
                            GlobalSetting.Vendor vendor = deviceModel.getDevice();
                            // This vendor needs a password from the server, so the scan starts
                            // later from the device-data observer instead of here.
                            if (vendor == GlobalSetting.Vendor.VALDATOR){
                                deviceSerialNumber=deviceModel.getDeviceSerialNumber();
                                FetchDevicedataRequestDTO request=new FetchDevicedataRequestDTO(deviceSerialNumber);
                                DialogUtil.showLoadingDialog(getActivity());
                                mfetchDeviceDataViewModel.doFetchDeviceData(request);
                            }else {
                               // These vendors scan at once with a null password; any other vendor
                               // value only hides the message and starts nothing.
                               if (vendor==GlobalSetting.Vendor.MANTRA||vendor==GlobalSetting.Vendor.MORPHO||vendor==GlobalSetting.Vendor.STARTEK||vendor==GlobalSetting.Vendor.PRECISION||vendor==GlobalSetting.Vendor.ARATEK){
                                   FingerCapture.Companion.getInstance().startFingerScan(requireContext(),false,this, null);
                                   startAnimation();

                               }

                            }
                        });
                    } else {
                        Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.imgView_face_auth) {
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (checkDeclaration != null && checkDeclaration.isChecked()) {
                        errorView.setText("");
                        errorView.setVisibility(View.VISIBLE);
                        // The error view is emptied but left visible so a failure message from
                        // onFaceDataResult appears in place.
                        FaceCapture.Companion.getInstance().startFaceScan(getActivity(),false, this);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.apb_check_declaration), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.btn_proceed) {
            // Uses TestUtils data instead of a scan. The LiveData is always updated, but device
            // data is saved and the listener told only when a result listener exists.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())) {
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    if (checkDeclaration != null && checkDeclaration.isChecked()) {
                        pidLiveData.setValue(TestUtils.getFingerPrintData());
                        if (mResultListener!=null) {
                            PIDDataClass pidData = TestUtils.getFingerPrintData();
                            DeviceUtil.saveBMDData(pidData.getRegisteredDeviceProviderCode(), pidData.getRegisteredDeviceServiceID(),
                                    pidData.getRegisteredDeviceServiceVersion(), pidData.getRegisteredDeviceCode(),
                                    pidData.getRegisteredDeviceModelID());
                            mResultListener.onFingerprintResult(pidData);
                        }
                    } else {
                            // With consent optional, an unchecked box goes through the same flow
                            // as a checked one; with consent mandatory it only shows a toast.
                            if (isConsentMandatory){
                                Toast.makeText(getContext(), "Please Check Declaration First", Toast.LENGTH_SHORT).show();
                            }else {
                                pidLiveData.setValue(TestUtils.getFingerPrintData());
                                if (mResultListener!=null) {
                                    if(mResultListener!=null){
                                        PIDDataClass pidData = TestUtils.getFingerPrintData();
                                        DeviceUtil.saveBMDData(pidData.getRegisteredDeviceProviderCode(), pidData.getRegisteredDeviceServiceID(),
                                                pidData.getRegisteredDeviceServiceVersion(), pidData.getRegisteredDeviceCode(),
                                                pidData.getRegisteredDeviceModelID());
                                        mResultListener.onFingerprintResult(pidData);
                                    }
                                }
                            }
                    }
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            } else {
                initiateLocation(true);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity before any view exists, so the capture screen is covered
        // from the start.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Inflated with no parent, so the root view's layout attributes are not resolved against a
        // container.
        mView = inflater.inflate(R.layout.frag_fingerverification_generic, null);
        // Paired with the unregister in onDestroyView, so the registration follows the view
        // lifecycle, not the fragment's.
        BusProvider.getInstance().register(this);
        // Scoped to the fragment, so the view model outlives view recreation while its observers
        // are tied to each view.
        mfetchDeviceDataViewModel=new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
    // Must follow the view model lookup, since it observes that view model's LiveData, and run
    // before any tap can trigger a fetch.
    observeFetchDeviceData();
        init();
        aesEncryption = new AESEncryption();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the fingerprint listener is cleared; the face listener keeps its reference.
        mResultListener = null;
    }

    @Override
    public void onFaceDataResult(CaptureResponse captureResponse,int status,String msg) {
        requireActivity().runOnUiThread(() -> {
            ImageView imgViewFace = mView.findViewById(R.id.imgView_face_auth);
            if (captureResponse != null && captureResponse.isSuccess()) {
                DeviceInfo deviceInfo = captureResponse.deviceInfo;
                DeviceUtil.saveBMDData(deviceInfo.dpId, deviceInfo.rdsId, deviceInfo.rdsVer,
                        deviceInfo.dc, deviceInfo.mi);
                if (mFaceAuthResultListener!=null)
                mFaceAuthResultListener.onFaceAuthResult(captureResponse);
                imgViewFace.removeCallbacks(null);
                imgViewFace.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                imgViewFace.setVisibility(View.VISIBLE);
                // After 3000 ms the icon goes back to the face icon, so the success circle shows
                // for three seconds.
                imgViewFace.postDelayed(() -> imgViewFace
                                .setImageResource(R.drawable.vector_face_auth_icon)
                        , 3000L);
            } else {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(msg);
                imgViewFace.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                // The reset is wrapped because getResources throws once the fragment is no longer
                // attached when the delayed action runs.
                imgViewFace.postDelayed(() -> {
                    try {
                        imgViewFace
                                .setImageDrawable(getResources().getDrawable(R.drawable.vector_face_auth_icon));
                    } catch (Exception exception) {
                        LogUtils.debugLog(TAG, exception.getMessage());
                    }
                }, 3000L);
            }

        });
    }

    @Override
    public void sendData(@Nullable PIDDataClass data, @NonNull String errorCode, @Nullable String errorMessage, @Nullable String extra) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            ImageView imgViewFinger = mView.findViewById(R.id.imgView_finger_print);
            if (errorCode.equalsIgnoreCase("0")) {
                DeviceUtil.saveBMDData(data.getRegisteredDeviceProviderCode(), data.getRegisteredDeviceServiceID(),
                        data.getRegisteredDeviceServiceVersion(), data.getRegisteredDeviceCode(),
                        data.getRegisteredDeviceModelID());
                // setValue must run on the main thread, which the runOnUiThread wrapper provides.
                pidLiveData.setValue(data);
                if (mResultListener!=null) {
                    mResultListener.onFingerprintResult(data);
                }
                imgViewFinger.removeCallbacks(null);
                imgViewFinger.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                imgViewFinger.setVisibility(View.VISIBLE);
                imgViewFinger.postDelayed(() -> imgViewFinger
                                .setImageResource(R.drawable.ic_thumb_scan)
                        , 3000L);
            } else {
                errorView.setVisibility(View.VISIBLE);
                errorView.setText(errorMessage);
                imgViewFinger.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                // Same three-second failure flash as the face path, with the reset guarded against
                // a detached fragment.
                imgViewFinger.postDelayed(() -> {
                    try {
                        imgViewFinger
                                .setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                    } catch (Exception exception) {
                        LogUtils.debugLog(TAG, exception.getMessage());
                    }
                }, 3000L);
            }
        });
    }

    public void setFaceAuthResultListener(OnFaceAuthFragmentResultListener faceAuthResultListener) {
        mFaceAuthResultListener = faceAuthResultListener;
    }

    /**
     * errorView is bound in init, so this works only after the view has been created.
     */
    public void setFingerError(String errorMessage) {
        errorView.setText(errorMessage);
        errorView.setVisibility(View.VISIBLE);
    }

    public void setFingerprintClickListener(OnFingerPrintClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Replaces any listener taken from the host activity; a later onAttach may replace it again if
     * the host implements the interface.
     */
    public void setFingerprintResultListener(OnFingerprintFragmentResultListener listener) {
        mResultListener = listener;
    }

    /**
     * Carries a position so one class can serve several boxes; only position 1 changes the
     * fingerprint icon.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;
        public MyCheckedChangeListener(int position){
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton v, boolean isChecked) {
            if(position==1)
            updateFingerPrintAnimation(isChecked);
        }

    }

    private void updateFingerPrintAnimation(boolean enableAnimation) {
        setFingerPrintAnimation(enableAnimation);
    }

    /**
     * Implemented by callers that want the face capture result; onFaceAuthResult receives the
     * whole capture response on success.
     */
    public interface OnFaceAuthFragmentResultListener {
        void onFaceAuthError(String error);
        void onFaceAuthResult(CaptureResponse captureResponse);
    }

    /**
     * Returning true takes over the tap, so none of the capture or proceed checks in onClick run.
     */
    public interface OnFingerPrintClickListener {
        boolean onFingerPrintViewClicked();
    }

    /**
     * onFingerprintResult receives the captured PID data, or the test data from the proceed
     * button.
     */
    public interface OnFingerprintFragmentResultListener {
        void onFingerprintError(String error);

        void onFingerprintResult(PIDDataClass pidDataClass);
    }
}
