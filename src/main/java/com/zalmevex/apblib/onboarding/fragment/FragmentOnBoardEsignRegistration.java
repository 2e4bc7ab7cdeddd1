/*
 * Runs a customer onboarding step that can include biometric authentication, an upload of the
 * correspondence address and the account registration request, and ends on a result screen or the
 * DBT consent screen. The path depends on AadhaarBlock.isCustTypeSBA. For those types the user
 * accepts the AUA declaration and captures a fingerprint through FingerCapture, whose sendData
 * callback leads to an AUAOnBoardingTask; Proceed then uploads the correspondence address if
 * needed and calls makeRegisterRequest. For other types the e-sign button goes through
 * doSubmitTask to putCustomerDetail. Tasks run on a single-threaded executor and their replies
 * arrive as Otto bus events in onAUAResponse and onRegistrationSuccess, so the fragment stays
 * registered on the bus from onCreateView to onDestroyView, while the aadhaarBlock argument and
 * the progress flags carry state between steps.
 */
package com.zalmevex.apblib.onboarding.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.onboarding.dbtConsent.dto.DbtBlock;
import com.zalmevex.apblib.onboarding.dto.AUAOnBoardingRequestDto;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto;
import com.zalmevex.apblib.onboarding.dto.CustomerProfile;
import com.zalmevex.apblib.onboarding.dto.RegisterCustomerRequestDto;
import com.zalmevex.apblib.onboarding.dto.RegisterCustomerResponseDto;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrDataDTO;
import com.zalmevex.apblib.onboarding.ekyc.dto.CorrespondAddrResponseDTO;
import com.zalmevex.apblib.onboarding.event.AUAOnBoardingEvent;
import com.zalmevex.apblib.onboarding.event.RegisterCustomerEvent;
import com.zalmevex.apblib.onboarding.provider.NewOnBoardingProvider;
import com.zalmevex.apblib.onboarding.response.RegisterCustomerResponse;
import com.zalmevex.apblib.onboarding.task.AUAOnBoardingTask;
import com.zalmevex.apblib.onboarding.task.CustomerDetailTask;
import com.zalmevex.apblib.onboarding.task.RegisterCustomerTask;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.meta.MetaResponse;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TestUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.WebViewClientPayment;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.core.biometric.FingerCapture;
import com.garnerex.core.biometric.SendDataInterface;
import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.utils.GlobalSetting;
import com.garnerex.retailer.feature.retonboarding.dto.FetchDevicedataRequestDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.FetchDeviceDataViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements SendDataInterface so FingerCapture can hand capture results to sendData. Views are
 * looked up through mView, so any method that touches the screen is valid only after onCreateView
 * has inflated it.
 */
public class FragmentOnBoardEsignRegistration extends FragmentOnBoardBase implements SendDataInterface {

    private TextInputLayout ovdLayout, aadhaarLayout;
    private CheckBox checkDeclaration, auaCheckDeclaration;
    private WebView webView;
    private NewOnBoardingProvider mProvider;
    private FrameLayout tcLayout;
    /**
     * Onboarding data read from the fragment arguments in init and not replaced afterwards,
     * although the checkbox listeners write its auaConsent field. Its photo paths point to files
     * that this class deletes once they are uploaded or once registration ends.
     */
    private AadhaarBlock aadhaarBlock;
    private View mAuaLayout, mView, mOvdCard;
    private LinearLayout mainLayout, progressLayout, errorLayout;
    /**
     * Holds the correspondence upload subscription so that onDestroyView can cancel it when the
     * view goes away.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private TextView mTVErrorView;
    /**
     * Holds the last error alert from the correspondence upload so that onPause can dismiss it.
     */
    private AlertDialog alertDialog;
    private String TAG = FragmentOnBoardEsignRegistration.class.getSimpleName();
    /**
     * Counts the AUA failures that handleError treats as retryable; the third one leaves for the
     * error result screen. Nothing in this class resets it.
     */
    private int biometricAttemptCount = 0;
    /**
     * isAUADone is set after a successful AUA reply; isCorrespondenceDone is set once the address
     * upload succeeds or when no upload is needed because the addresses match.
     */
    private boolean isCustomerDetailsDone, isCorrespondenceDone, isAUADone;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Serial of a detected VALDATOR device. It is stored before the device-data fetch starts so
     * the fetch observer can derive the decryption keys from it.
     */
    private String deviceSerialNumber;
    /**
     * Guard so one capture produces at most one AUA request. onSuccess sets it, and every AUA
     * failure path clears it so the user can scan again.
     */
    private boolean singleSuccess;

    /**
     * Deletes up to three proof-of-address images after a successful upload. Empty paths and files
     * that no longer exist are skipped, and the result of delete is not checked.
     */
    private void deleteCorrespondenceFiles() {

        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto1)) {
            File file = new File(aadhaarBlock.poaTypePhoto1);
            if (file.exists())
                file.delete();
        }

        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto2)) {
            File file = new File(aadhaarBlock.poaTypePhoto2);
            if (file.exists())
                file.delete();
        }
        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto3)) {
            File file = new File(aadhaarBlock.poaTypePhoto3);
            if (file.exists())
                file.delete();
        }

    }

    /**
     * Removes the customer photo after a registration success or a final failure. It is not called
     * on the retryable failures in onRegistrationSuccess, so the file stays on disk for the next
     * attempt.
     */
    private void deleteCutomerImage() {
        if (!TextUtils.isEmpty(aadhaarBlock.customerImagePath)) {
            File file = new File(aadhaarBlock.customerImagePath);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Shared submit path for the e-sign button and the correspondence upload's success handler. It
     * needs location permission and location enabled, otherwise it asks initiateLocation(true) and
     * stops. Both LocationUtil checks must then return true, otherwise an error alert stops it.
     * SBA types register once the address step is done or upload the address first; all other
     * types send customer details.
     */
    private void doSubmitTask() {
        if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
            initiateLocation(true);
            return;
        }

        if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            return;
        }

        // Shown before branching. putCorrespondenceAddressTask also shows the dialog on subscribe
        // and hides it in doFinally.
        DialogUtil.showLoadingDialog(getContext());

        // Only the SBA branch looks at isCorrespondenceDone; non-SBA customers send the current
        // address flag inside the customer detail request.
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            if (isCorrespondenceDone) {
                makeRegisterRequest();
            } else {
                putCorrespondenceAddressTask();
            }

        } else {
            putCustomerDetail();
        }
    }

    /**
     * Returns the current date as text in the dd-MM-yyyy pattern, with the day first and a
     * four-digit year, read from an English-locale calendar.
     */
    private String getDate() {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(System.currentTimeMillis());
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        return date;
    }

    /**
     * Handles the AUA failures that use up an attempt. Example: the first failure makes the count
     * 1 and shows the message with 2 attempts left, the second shows 1 left, and the third reaches
     * 3 and replaces the screen with the error result. While attempts remain it clears
     * singleSuccess so a new capture is accepted, and it replays the fingerprint animation if the
     * e-sign declaration is checked.
     */
    private void handleError(String message) {
        biometricAttemptCount++;
        if (biometricAttemptCount < 3) {
            mTVErrorView.setVisibility(View.VISIBLE);
            mTVErrorView.setText(getString(R.string.apb_attempts_left, message, "" + (3 - biometricAttemptCount)));
            singleSuccess = false;
            if (checkDeclaration.isChecked()) {
                startAnimation();
            }
        } else {
            showErrorResultScreen(message);
        }
    }

    /**
     * Same display as handleError, but for failures that do not use up an attempt: the message is
     * shown and a new capture is allowed without touching biometricAttemptCount.
     */
    private void handleGenericError(String message) {
        mTVErrorView.setVisibility(View.VISIBLE);
        mTVErrorView.setText(message);
        singleSuccess = false;
        if (checkDeclaration.isChecked()) {
            startAnimation();
        }
    }

    /**
     * Binds the views, wires the click handlers and fills the fields from the aadhaarBlock
     * argument. onCreateView calls it after inflating mView and setting the device-data observers,
     * and it must run before any handler or bus event touches the views.
     */
    private void init() {

        final Typeface regular = Util.getTondoRegularTypeFace(getContext());
        final Typeface bold = Util.getTondoBoldTypeFace(getContext());

        // The argument must be present, because every later step dereferences aadhaarBlock.
        aadhaarBlock = getArguments().getParcelable("aadhaarBlock");
        mAuaLayout = mView.findViewById(R.id.sv_onboard_esign_aua);
        mOvdCard = mView.findViewById(R.id.cv_onboard_esign);

        ovdLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_frag_onboard_esign_ovd);
        aadhaarLayout = (TextInputLayout) mView.findViewById(R.id.il_onboard_esign_aadhaar);

        Util.setInputLayouts(ovdLayout, regular);
        Util.setInputLayouts(aadhaarLayout, regular);

        mainLayout = (LinearLayout) mView.findViewById(R.id.ll_onboard_esign_main);
        progressLayout = (LinearLayout) mView.findViewById(R.id.ll_onboard_esign_register_progress);
        errorLayout = (LinearLayout) mView.findViewById(R.id.ll_onboard_esign_account_opening_error);
        mTVErrorView = (TextView) mView.findViewById(R.id.tv_frag_onboard_esign_error);

        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_title)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_title)).setText("Customer E-sign");
        ((TextView) mView.findViewById(R.id.tv_aadhaar_esign_declaration)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_onboard_esign_aua_declaration)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_error)).setTypeface(regular);
        ((TextView) mView.findViewById(R.id.tv_onboard_esign_register_progress)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_frag_onboard_esign_error)).setTypeface(regular);
        Button mAuthBtn = (Button) mView.findViewById(R.id.btn_onboard_esign_authenticate);
        Button mTermBtn = (Button) mView.findViewById(R.id.btn_onboard_esign_tc_close);
        Button mProceedBtn = (Button) mView.findViewById(R.id.btn_onboard_esign_proceed);
        ImageView mImgFinger = (ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print);
        mAuthBtn.setTypeface(bold);
        mProceedBtn.setTypeface(bold);
        // throttleFirst passes the first tap and drops any further tap in the next 500 ms, so a
        // double tap cannot start two submissions. The other clickable views use the same window.
        RxView.clicks(mAuthBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            doSubmitTask();
        });

        // Closing the terms panel also loads about:blank, so the terms page does not stay loaded
        // in the hidden WebView.
        RxView.clicks(mTermBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            tcLayout.setVisibility(View.GONE);
            webView.loadUrl("about:blank");
        });

        // Proceed becomes visible only after AUA succeeds. If the correspondence address is still
        // pending, it runs the same location checks as doSubmitTask and uploads the address, and
        // the upload's success handler continues to registration. Otherwise it checks location
        // again and registers directly.
        RxView.clicks(mProceedBtn).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (!isCorrespondenceDone) {
                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                    initiateLocation(true);
                    return;
                }

                if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                    return;
                }

                putCorrespondenceAddressTask();
                return;
            }

            if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                initiateLocation(true);
                return;
            }

            if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                return;
            }
            makeRegisterRequest();

        });

        // A tap on the fingerprint image only shows a toast until the AUA declaration is checked,
        // and shows a different toast once AUA has already succeeded. auaCheckDeclaration is bound
        // only for SBA types, where the AUA panel is shown.
        RxView.clicks(mImgFinger).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {

            if (!isAUADone) {
                if (!auaCheckDeclaration.isChecked()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.message_accept_terms_condition), Toast.LENGTH_SHORT).show();

                } else {
                    mTVErrorView.setVisibility(View.GONE);


                    // When APBLibApp.IS_BIOMETRIC_REQUIRED is false, fingerprint data from
                    // TestUtils goes straight to onSuccess and no device is used.
                    if (!APBLibApp.IS_BIOMETRIC_REQUIRED) {
                        testPassAua();
                    } else {
                        // Location is checked only on the biometric path, before any device is
                        // contacted.
                        if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(getActivity())) {
                            initiateLocation(true);
                            return;
                        }

                        if (!LocationUtil.isLatLongNegative() || !LocationUtil.isLatLongOutOfRangeIndia()) {
                            Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                            return;
                        }
                        // detectDevice returns an observable result tied to the view lifecycle,
                        // and the vendor it reports decides how the scan starts.
                        FingerCapture.Companion.getInstance().detectDevice(requireContext()).observe(getViewLifecycleOwner(), stringStringPair -> {
                            GlobalSetting.Vendor vendorName = stringStringPair.getDevice();
                            // Only VALDATOR devices need the device-data lookup before scanning;
                            // the other listed vendors scan at once with null, and any other
                            // vendor is rejected.
                            if (vendorName == GlobalSetting.Vendor.VALDATOR) {
                                // The serial is stored before the fetch starts so
                                // observeFetchDeviceData can read it when the reply arrives.
                                deviceSerialNumber = stringStringPair.getDeviceSerialNumber();
                                FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                                DialogUtil.showLoadingDialog(getActivity());
                                mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                            } else if (vendorName == GlobalSetting.Vendor.MANTRA || vendorName == GlobalSetting.Vendor.MORPHO || vendorName == GlobalSetting.Vendor.STARTEK || vendorName == GlobalSetting.Vendor.PRECISION || vendorName == GlobalSetting.Vendor.ARATEK) {
                                // The scan result reaches sendData on this fragment. Here null is
                                // passed in the slot where the VALDATOR path passes the decrypted
                                // value.
                                FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
                                startAnimation();
                            } else {
                                Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                            }

                        });
                    }
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.apb_proceed_to_esign), Toast.LENGTH_SHORT).show();
            }
        });

        // Util.getMaskedString with the argument 4 is applied to the identifier before it is shown
        // in the OVD field.
        ovdLayout.getEditText().setText(Util.getMaskedString(aadhaarBlock.aadhaarId, 4));

        checkDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_aadhaar_esign_declaration);
        // Position 1 marks the e-sign declaration, whose state shows or hides the authenticate
        // button.
        checkDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(1));

        // When the correspondence address equals the permanent address there is nothing to upload,
        // so the flow starts with that step already marked done.
        isCorrespondenceDone = aadhaarBlock.isCrrAddrSameAsPerAddr;

        webView = (WebView) mView.findViewById(R.id.webView_onboard_esign_tandc);
        WebSettings webSettings = webView.getSettings();
        if (webSettings != null) {
            webSettings.setLoadWithOverviewMode(true);
            // JavaScript is enabled for the terms page that loadWebView loads into this view.
            webSettings.setJavaScriptEnabled(true);
        }
        tcLayout = (FrameLayout) mView.findViewById(R.id.framelayout_onboard_esign_register);
        tcLayout.setVisibility(View.GONE);
        // This call must follow the tcLayout lookup, because the clickable span's handler shows
        // that panel.
        setTandC();
        if (AadhaarBlock.isCustTypeSBA(aadhaarBlock.custType)) {
            mAuaLayout.setVisibility(View.VISIBLE);
            // Masks all but the last four characters, chosen by length. A 12-character id becomes
            // eight X plus its last four, so 123456789012 shows as XXXXXXXX9012. A 16-character id
            // becomes twelve X plus four and switches the hint to the VID label. Any other length
            // leaves the field unchanged.
            if (aadhaarBlock.aadhaarId.length() == 12) {
                aadhaarLayout.getEditText().setHint(getResources().getString(R.string.apb_aadhaar_number));
                aadhaarLayout.getEditText().setText("XXXXXXXX" + aadhaarBlock.aadhaarId.substring(aadhaarBlock.aadhaarId.length() - 4));
            } else if (aadhaarBlock.aadhaarId.length() == 16) {
                aadhaarLayout.getEditText().setHint(getResources().getString(R.string.apb_vid_number));
                aadhaarLayout.getEditText().setText("XXXXXXXXXXXX" + aadhaarBlock.aadhaarId.substring(aadhaarBlock.aadhaarId.length() - 4));
            }
            // Makes the field display-only, so the masked id cannot be edited.
            aadhaarLayout.getEditText().setFocusable(false);
            auaCheckDeclaration = (CheckBox) mView.findViewById(R.id.cbox_onboard_esign_declaration);
            auaCheckDeclaration.setOnCheckedChangeListener(new MyCheckedChangeListener(2));
        }
    }

    /**
     * Loads the bank terms URL into the panel. The client's error dialog offers OK, which hides
     * the panel, and Retry, which loads the same URL again.
     */
    private void loadWebView() {
        webView.setWebViewClient(new WebViewClientPayment(getActivity(), true, "Terms & Conditions", "Loading...") {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.apb_error)).setMessage(description).setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tcLayout.setVisibility(View.GONE);

                            }
                        }).setNegativeButton(R.string.btn_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        webView.loadUrl(APBLibApp.getTCUrlBank());

                    }
                }).show();
            }
        });
        webView.loadUrl(APBLibApp.getTCUrlBank());
    }

    /**
     * Switches the screen to the progress view and hides Proceed so registration cannot be sent
     * twice, then submits RegisterCustomerTask on the single-threaded executor. The reply arrives
     * as a RegisterCustomerEvent in onRegistrationSuccess, which shows Proceed again on retryable
     * errors.
     */
    private void makeRegisterRequest() {
        mAuaLayout.setVisibility(View.GONE);
        mOvdCard.setVisibility(View.VISIBLE);

        showAccountOpeningProgress();

        mView.findViewById(R.id.btn_onboard_esign_proceed).setVisibility(View.GONE);

        RegisterCustomerRequestDto customerRequestDto = new RegisterCustomerRequestDto();
        customerRequestDto.setCustomerId(aadhaarBlock.custMsisdn);
        customerRequestDto.setCustType(aadhaarBlock.custType);
        customerRequestDto.setFeSessionId(CustomerProfile.sessionId);
        customerRequestDto.setChannel("RAPP");
        customerRequestDto.setVer(Constants.DEFAULT_VERSION);
        customerRequestDto.setPurchases(aadhaarBlock.purchases);


        ThreadUtils.getSingleThreadedExecutor().submit(new RegisterCustomerTask(customerRequestDto));
    }

    /**
     * Opens FragmentResult with code 0, the traveller-pack flag, the customer number and the
     * transaction reference, using an empty string when the response has no data block.
     */
    private void navigateToSuccess(RegisterCustomerResponseDto registerResponse) {
        Fragment secondFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", 0);
        bundle.putBoolean("traveller_pack", aadhaarBlock.travellerPack);
        bundle.putString("customerID", aadhaarBlock.custMsisdn);
        bundle.putString("refrenceOnBoard", (registerResponse.getData() != null) ? registerResponse.getData().getTxnRefId() : "");

        secondFragment.setArguments(bundle);
        // The whole back stack is popped first so Back on the result screen does not return into
        // the onboarding screens. The DBT and error result navigations use the same pattern.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, secondFragment).commit();
    }

    /**
     * Observers for the VALDATOR device-data fetch started from the fingerprint tap. Both dismiss
     * the loading dialog shown before the fetch.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), data -> {
            DialogUtil.dismissLoadingDialog();
            LogUtils.debugLog("devicedata", data.toString());
            // A non-empty pass is decrypted with two keys derived from the timestamp and
            // deviceSerialNumber in swapped argument order, and the scan then starts with the
            // decrypted value. If either key is null nothing further happens, and if decryption
            // throws only the message is logged; in both cases no scan starts.
            if (data.getPass().length() > 0) {
                String ts = data.getTimestamp();
                String pass = data.getPass();
                String key1 = AESCBCEncryption.generatekey(ts, deviceSerialNumber);
                String key2 = AESCBCEncryption.generatekey(deviceSerialNumber, ts);
                if (key1 != null && key2 != null) {
                    try {
                        String decPasword = AESCBCEncryption.decrypt(pass, key1, key2);
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, decPasword);
                        startAnimation();
                    } catch (Exception ex) {
                        LogUtils.debugLog(TAG, ex.getMessage());
                    }
                }
            } else {
                // An empty pass starts no scan and shows the register_device message.
                Util.showToastS(getString(R.string.register_device));
            }
        });

        // If the fetch itself fails, scanning still starts, with null where the decrypted value
        // would go.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            DialogUtil.dismissLoadingDialog();
            FingerCapture.Companion.getInstance().startFingerScan(requireContext(), false, this, null);
            startAnimation();
        });
    }

    /**
     * Turns a captured PID block into an AUAOnBoardingRequestDto and submits AUAOnBoardingTask,
     * whose reply arrives in onAUAResponse. A repeat call while singleSuccess is set returns at
     * once. A null capture only shows a toast and leaves the flag unset, so the next scan is still
     * accepted.
     */
    private void onSuccess(PIDDataClass pidDataClass) {
        if (singleSuccess) return;
        if (pidDataClass != null) {
            singleSuccess = true;
            AUAOnBoardingRequestDto auaOnBoardingRequestDto = new AUAOnBoardingRequestDto();
            auaOnBoardingRequestDto.setPidData(pidDataClass);
            auaOnBoardingRequestDto.setFeSessionId(CustomerProfile.sessionId);
            auaOnBoardingRequestDto.setCustomerId(aadhaarBlock.custMsisdn);
            auaOnBoardingRequestDto.setUserIdentifier(aadhaarBlock.aadhaarId);
            auaOnBoardingRequestDto.setUserIdentifierType(aadhaarBlock.aadhaarNumType);
            auaOnBoardingRequestDto.setChannel("RAPP");
            auaOnBoardingRequestDto.setVer(Constants.DEFAULT_VERSION);
            auaOnBoardingRequestDto.setCustType(aadhaarBlock.custType);
            // auaConsent holds the state of whichever declaration checkbox changed last.
            auaOnBoardingRequestDto.setConsentFlag(aadhaarBlock.auaConsent);

            DialogUtil.showLoadingDialog(getActivity());
            ThreadUtils.getSingleThreadedExecutor().submit(new AUAOnBoardingTask(auaOnBoardingRequestDto));
        } else {
            Toast.makeText(getContext(), getString(R.string.apb_fingerprint_improper), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the DBT consent step with a DbtBlock built from a formatted result line, the
     * identifier and its type, the customer number, and the transaction reference or an empty
     * string when the response has no data.
     */
    private void openDbtLinkingFragment(RegisterCustomerResponseDto dto) {
        Fragment secondFragment = new FragmentOnBoardDBTConcern();
        Bundle bundle = new Bundle();
        bundle.putParcelable("aadhaarBlock", new DbtBlock(getString(R.string.result_onboard_line4, aadhaarBlock.custMsisdn),
                aadhaarBlock.aadhaarId, aadhaarBlock.aadhaarNumType, aadhaarBlock.custMsisdn,
                (dto.getData() != null) ? dto.getData().getTxnRefId() : ""));
        secondFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("backRestrictFragmentsTag").replace(R.id.frag_container, secondFragment).commit();
    }

    /**
     * Uploads the local address fields and up to three proof files, passing null for each empty
     * path. On success it marks the step done, calls doSubmitTask again (which now registers for
     * SBA types) and then deletes the uploaded files. Errors show an alert that is kept in
     * alertDialog.
     */
    private void putCorrespondenceAddressTask() {

        CorrespondAddrDataDTO dataDTO = new CorrespondAddrDataDTO();
        dataDTO.setLine1(aadhaarBlock.localAddress1);
        dataDTO.setLine2(aadhaarBlock.localAddress2);
        dataDTO.setLine3(aadhaarBlock.localAddress3);
        dataDTO.setLine4(aadhaarBlock.localAddress4);
        dataDTO.setCity(aadhaarBlock.localCity);
        dataDTO.setDistrict(aadhaarBlock.localDistrict);
        dataDTO.setState(aadhaarBlock.localState);
        dataDTO.setZip(aadhaarBlock.localPostalCode);

        File file1 = null, file2 = null, file3 = null;
        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto1))
            file1 = new File(aadhaarBlock.poaTypePhoto1);

        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto2))
            file2 = new File(aadhaarBlock.poaTypePhoto2);

        if (!TextUtils.isEmpty(aadhaarBlock.poaTypePhoto3))
            file3 = new File(aadhaarBlock.poaTypePhoto3);

        mProvider.uploadCorrespondAddrObv(aadhaarBlock.custMsisdn, aadhaarBlock.custType, file1,
                file2, file3, dataDTO, aadhaarBlock.poaType).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                DialogUtil.dismissLoadingDialog();
            }
        }).subscribe(new SingleObserver<APBCommonResponse<CorrespondAddrResponseDTO.DataDTO>>() {

            @Override
            public void onError(Throwable e) {
                alertDialog = Util.showErrorAlert(getContext(), getString(R.string.something_wrong));
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adding the subscription lets onDestroyView cancel the upload. The loading dialog
                // shown here is hidden by doFinally on success, on error and on disposal.
                mCompositeDisposable.add(d);
                DialogUtil.showLoadingDialog(getContext());
            }

            @Override
            public void onSuccess(APBCommonResponse<CorrespondAddrResponseDTO.DataDTO> t) {
                if (t.isSuccessful()) {
                    isCorrespondenceDone = true;
                    // doSubmitTask repeats the location checks, so a location failure here stops
                    // the flow with the address already uploaded and isCorrespondenceDone already
                    // true.
                    doSubmitTask();
                    deleteCorrespondenceFiles();
                } else {
                    alertDialog = Util.showErrorAlert(getContext(), t.getErrorMessage());
                }

            }
        });
    }

    /**
     * Copies the customer, permanent address, nominee and guardian fields from aadhaarBlock into a
     * CustomerDetailRequestDto and submits CustomerDetailTask on the single-threaded executor.
     */
    private void putCustomerDetail() {
        CustomerDetailRequestDto requestDto = new CustomerDetailRequestDto();
        requestDto.setCustType(aadhaarBlock.custType);
        requestDto.setFeSessionId(CustomerProfile.sessionId);
        requestDto.setVer(Constants.DEFAULT_VERSION);
        requestDto.setChannel("RAPP");
        requestDto.setName(aadhaarBlock.custName);
        requestDto.setCustomerId(aadhaarBlock.custMsisdn);
        requestDto.setMaritalStatus(aadhaarBlock.maritalStatus);
        requestDto.setFatherName(aadhaarBlock.fatherName);
        requestDto.setMotherMaidenName(aadhaarBlock.motherMaidenName);
        requestDto.setOccupation(aadhaarBlock.occupation);
        requestDto.setAnnualIncome(aadhaarBlock.annualIncome);
        requestDto.setAmount(aadhaarBlock.amount);
        requestDto.setEmail(aadhaarBlock.emailId);
        requestDto.setAgriculturalIncome(aadhaarBlock.agriculturalIncome);
        requestDto.setNonAgriculturalIncome(aadhaarBlock.nonAgriculturalIncome);
        requestDto.setPan(aadhaarBlock.pan);
        // Dates are held as dd-MM-yyyy and sent as yyyy-MM-dd, so the year moves to the front. The
        // same conversion applies to dob and to the nominee and guardian birth dates.
        requestDto.setPanAckDate(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.panAckDate));
        requestDto.setPanAckNo(aadhaarBlock.panAckNo);
        requestDto.setMsme(aadhaarBlock.msme);
        requestDto.setDob(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.dob));
        requestDto.setGender(aadhaarBlock.gender);
        requestDto.setDbtConsent(aadhaarBlock.dbtConsent);
        requestDto.setCurrAddressSameAsPerAddress(aadhaarBlock.isCrrAddrSameAsPerAddr);

        // Address, NomineeDetails and GuardianDetails are inner classes, so each instance is
        // created through requestDto.
        com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto.Address address = requestDto.new Address();
        address.setLine1(aadhaarBlock.perAddress1);
        address.setLine2(aadhaarBlock.perAddress2);
        address.setLine3(aadhaarBlock.perAddress3);
        address.setLine4(aadhaarBlock.perAddress4);
        address.setCity(aadhaarBlock.perCity);
        address.setState(aadhaarBlock.perState);
        address.setDistrict(aadhaarBlock.perDistrict);
        address.setZip(aadhaarBlock.perPostalCode);
        requestDto.setPermanentAddress(address);

        com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto.NomineeDetails nomineeDetails = requestDto.new NomineeDetails();
        nomineeDetails.setNomineeFname(aadhaarBlock.nomineeFname);
        nomineeDetails.setNomineeMname(aadhaarBlock.nomineeMname);
        nomineeDetails.setNomineeLname(aadhaarBlock.nomineeLname);
        nomineeDetails.setNomineedateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.nomineeDob));
        nomineeDetails.setNomineeRelationship(aadhaarBlock.nomineeRelationship);

        nomineeDetails.setNomineeAddress1(aadhaarBlock.nomineelocalAddress1);
        nomineeDetails.setNomineeAddress2(aadhaarBlock.nomineelocalAddress2);
        nomineeDetails.setNomineeAddress3(aadhaarBlock.nomineelocalAddress3);
        nomineeDetails.setNomineeAddress4(aadhaarBlock.nomineelocalAddress4);
        nomineeDetails.setNomineeZip(aadhaarBlock.nomineelocalPostalCode);
        nomineeDetails.setNomineeDistrict(aadhaarBlock.nomineelocalDistrict);
        nomineeDetails.setNomineeCity(aadhaarBlock.nomineelocalCity);
        nomineeDetails.setNomineeState(aadhaarBlock.nomineelocalState);
        requestDto.setNomineeDetails(nomineeDetails);


        com.zalmevex.apblib.onboarding.dto.CustomerDetailRequestDto.GuardianDetails guardianDetails = requestDto.new GuardianDetails();
        guardianDetails.setGuardianFname(aadhaarBlock.gaurdianFname);
        guardianDetails.setGuardianMname(aadhaarBlock.gaurdianMname);
        guardianDetails.setGuardianLname(aadhaarBlock.gaurdianLname);
        guardianDetails.setGuardianDateOfBirth(Util.convertDate("dd-MM-yyyy", "yyyy-MM-dd", aadhaarBlock.gaurdianDob));
        guardianDetails.setGuardianRelationship(aadhaarBlock.guardianRelationship);
        guardianDetails.setGuardianAddress1(aadhaarBlock.guardianAddress1);
        guardianDetails.setGuardianAddress2(aadhaarBlock.guardianAddress2);
        guardianDetails.setGuardianAddress3(aadhaarBlock.guardianAddress3);
        guardianDetails.setGuardianAddress4(aadhaarBlock.guardianAddress4);
        guardianDetails.setGuardianZip(aadhaarBlock.guardianPostalCode);
        guardianDetails.setGuardianDistrict(aadhaarBlock.guardianDistrict);
        guardianDetails.setGuardianCity(aadhaarBlock.guardianCity);
        guardianDetails.setGuardianState(aadhaarBlock.guardianState);

        requestDto.setGuardianDetails(guardianDetails);


        ThreadUtils.getSingleThreadedExecutor().submit(new CustomerDetailTask(requestDto));
    }

    /**
     * Called from the e-sign checkbox listener, so the authenticate button is visible only while
     * that declaration is checked.
     */
    private void setEsignButton(boolean isVisible) {
        mView.findViewById(R.id.btn_onboard_esign_authenticate).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called from the AUA checkbox listener: the glow image shows while the declaration is checked
     * and the plain thumb image otherwise.
     */
    private void setFingerPrintAnimation(boolean isAlpha) {
        if (isAlpha) {
            ((ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print)).setImageResource(R.drawable.ic_glow);
        } else {
            ((ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print)).setImageResource(R.drawable.ic_thumb_scan);
        }
    }

    /**
     * Makes the last 18 characters of the declaration string a bold, underlined link that opens
     * the terms panel. The string needs at least 18 characters, otherwise the span start is
     * negative.
     */
    private void setTandC() {

        String tnc = getString(R.string.i_authorize_airtel_payments_bank);
        Spannable spannedTnc = new SpannableString(tnc);

        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                tcLayout.setVisibility(View.VISIBLE);
                loadWebView();
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        spannedTnc.setSpan(myClickableSpan, tnc.length() - 18, tnc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedTnc.setSpan(new UnderlineSpan(), tnc.length() - 18, tnc.length(), 0);
        spannedTnc.setSpan(new StyleSpan(Typeface.BOLD), tnc.length() - 18, tnc.length(), 0);

        TextView txtTandC = (TextView) mView.findViewById(R.id.tv_aadhaar_esign_declaration);
        txtTandC.setText(spannedTnc);
        // Without LinkMovementMethod the ClickableSpan would not receive taps; the transparent
        // highlight hides the tint shown on tap.
        txtTandC.setMovementMethod(LinkMovementMethod.getInstance());
        txtTandC.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Hides the form and shows the in-progress panel. onRegistrationSuccess reverses this on
     * retryable errors.
     */
    private void showAccountOpeningProgress() {
        mainLayout.setVisibility(View.GONE);
        ((TextView) mView.findViewById(R.id.tv_onboard_esign_register_progress)).setText(R.string.account_opening_is_in_progress);
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the result screen with code -1 and the error message, for cases where the flow cannot
     * continue.
     */
    private void showErrorResultScreen(String errorMessage) {
        Fragment secondFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", -1);
        bundle.putString("resultError", errorMessage);
        secondFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, secondFragment).commit();
    }

    /**
     * Same navigation as showErrorResultScreen, but with code -2.
     */
    private void showResultScreenForRetry(String errorMessage) {
        Fragment secondFragment = new FragmentResult();
        Bundle bundle = new Bundle();
        bundle.putInt("whichFragmentToLoad", 10);
        bundle.putInt("code", -2);
        bundle.putString("resultError", errorMessage);
        secondFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Result").replace(R.id.frag_container, secondFragment).commit();
    }

    /**
     * Sets the glow image and plays anim_alpha on the fingerprint image. It runs when a scan
     * starts and when a failed AUA allows another try.
     */
    private void startAnimation() {
        ImageView image = ((ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print));
        image.setImageResource(R.drawable.ic_glow);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.imgV_onboard_esign_finger_print).startAnimation(in);
    }

    /**
     * Feeds TestUtils fingerprint data through the normal onSuccess path, so the request and the
     * reply handling are the same as for a real scan.
     */
    private void testPassAua() {
        onSuccess(TestUtils.getFingerPrintData());
    }

    /**
     * Bus handler for the AUA reply. Success marks AUA done, shows Proceed, and makes the
     * fingerprint image and the AUA checkbox unclickable so no second capture is sent. Failure
     * clears singleSuccess and picks a branch by error code: the first four codes use up an
     * attempt through handleError, the next group and code 2 show the message without counting,
     * and any other code goes straight to the error result screen.
     */
    @Subscribe
    public void onAUAResponse(AUAOnBoardingEvent event) {
        DialogUtil.dismissLoadingDialog();
        MetaResponse auaOnBoardingResponse = event.getResponse();
        if (auaOnBoardingResponse.isSuccessful()) {
            isAUADone = true;
            mView.findViewById(R.id.btn_onboard_esign_proceed).setVisibility(View.VISIBLE);
            auaCheckDeclaration.setSelected(false);
            mView.findViewById(R.id.imgV_onboard_esign_finger_print).setClickable(false);
            auaCheckDeclaration.setClickable(false);
            mTVErrorView.setVisibility(View.INVISIBLE);
            // The same addresses-match rule as in init, applied again here so that Proceed skips
            // the upload.
            if (aadhaarBlock.isCrrAddrSameAsPerAddr) {
                isCorrespondenceDone = true;
            }
        } else {
            singleSuccess = false;
            if (auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_4902") ||
                    auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_4903") ||
                    auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_4904") ||
                    auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_4907")) {
                handleError(auaOnBoardingResponse.getMessageText());
            } else if (auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_4906") ||
                    auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_4905") || auaOnBoardingResponse.getCode() == 2 ||
                    auaOnBoardingResponse.getErrorCode().equalsIgnoreCase("SBA_5900")) {
                handleGenericError(auaOnBoardingResponse.getMessageText());
            } else {
                showErrorResultScreen(auaOnBoardingResponse.getMessageText());
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        mProvider = new NewOnBoardingProvider();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_onboard_esign_register, null);
        BusProvider.getInstance().register(this);
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        mCompositeDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Sends a registration failure message to the error result screen.
     */
    public void onFailRegistration(String errorMessage) {
        showErrorResultScreen(errorMessage);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (alertDialog != null)
            alertDialog.dismiss();
        alertDialog = null;
    }

    @Subscribe
    public void onRegistrationSuccess(RegisterCustomerEvent event) {
        RegisterCustomerResponse response = event.getResponse();
        if (response.isSuccessful() && response.getResponseDTO() != null) {
            deleteCutomerImage();
            if (aadhaarBlock.isDbtLinkingFlowEnabled) {
                openDbtLinkingFragment(response.getResponseDTO());
            } else {
                navigateToSuccess(response.getResponseDTO());
            }
        } else {
            if (response.getErrorCode().equalsIgnoreCase("SBA_5101") || response.getCode() == 2 || response.getErrorCode().equalsIgnoreCase("SBA_5900")) {
                DialogUtil.dismissLoadingDialog();
                progressLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                mView.findViewById(R.id.btn_onboard_esign_proceed).setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            } else {
                deleteCutomerImage();
                onFailRegistration(response.getMessageText());
            }
        }

    }

    @Override
    public void sendData(@Nullable PIDDataClass pidBean, @NonNull String errorCodeNew, @Nullable String msg, @Nullable String partnerKey) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imgScanStrength = (ImageView) mView.findViewById(R.id.imgV_onboard_esign_finger_print);
                try {
                    if (errorCodeNew.equalsIgnoreCase("0")) {
                        onSuccess(pidBean);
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
                        mTVErrorView.setVisibility(View.VISIBLE);
                        mTVErrorView.setText(msg);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed reset may run after the fragment is detached, when
                                // getResources throws; that exception is caught and ignored.
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception ex) {
                                }
                            }
                        }, 3000);
                    }
                } catch (Exception ex) {
                    Toast.makeText(getContext(), getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * One listener class serves both declaration checkboxes, told apart by position: 1 for the
     * e-sign box and 2 for the AUA box. Both write aadhaarBlock.auaConsent, so the box changed
     * last decides the consent sent with the AUA request.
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

                    aadhaarBlock.auaConsent = isChecked;
                    setEsignButton(isChecked);
                    break;
                case 2:
                    aadhaarBlock.auaConsent = isChecked;
                    setFingerPrintAnimation(isChecked);
                    break;

            }
        }


    }
}
