/*
 * Takes an Aadhaar number, checks it by length and Verhoeff checksum, asks for a declaration tick,
 * then captures a fingerprint and sends both for KYC verification. Typing 12 or 16 characters runs
 * doAuthentication, which shows the declaration and proceed row. Ticking the box and pressing
 * proceed shows the auth container, and tapping the fingerprint icon detects the reader and starts
 * a scan; the VALDATOR vendor first fetches a password from the server. Scan results come through
 * sendData on the UI thread, and onSuccess submits VerifyKycAadharTask on a background executor.
 * onVerifyKycAadharResponse, subscribed on the bus between onCreateView and onDestroyView, then
 * opens the details screen or the beneficiary screens.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.security.AESCBCEncryption;
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.VerifyKycAadharRequestDTO;
import com.zalmevex.apblib.sendmoney.event.VerifyKycAadharEvent;
import com.zalmevex.apblib.sendmoney.response.VerifyKycAadharResponse;
import com.zalmevex.apblib.sendmoney.task.VerifyKycAadharTask;
import com.zalmevex.apblib.sendmoney.viewmodel.FetchBeneViewModel;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.util.VerhoeffAlgorithm;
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

import java.util.ArrayList;

public class FragmentKycPoiType extends FragmentAPBBase implements View.OnClickListener, SendDataInterface, RadioGroup.OnCheckedChangeListener {
    private String TAG = "FragmentKycPoiType";
    private View mView;
    private CheckBox checkIsDeclaration;
    private LinearLayout adharDeclarationll;
    private Button proceedBtn;
    private FrameLayout flProceed;
    private LinearLayout aadhaarNoll;
    private LinearLayout llProceed;
    private FetchBeneViewModel mFetchBeneViewModel;
    private TextInputLayout aadharLayout;
    private EditText aadharet;
    private RadioButton nonAadharrb, aadharrb;
    private TextView errorView;
    /**
     * Filled from the fragment arguments only inside onSuccess, and read later by
     * onVerifyKycAadharResponse and the beneficiary fetch, so those paths see null until a
     * successful scan has run.
     */
    private String customerID;
    private String authToken;
    private String aadharNo;
    /**
     * Set in onSuccess: "A" when the typed number has 12 characters, "V" for any other length, for
     * example 16.
     */
    private String aadharLength;
    /**
     * Latched to true by the first non-null PID block in onSuccess and not reset anywhere here, so
     * later successful scans on the same fragment instance are ignored.
     */
    private boolean singleSuccess;
    private FetchDeviceDataViewModel mfetchDeviceDataViewModel;
    /**
     * Written in the VALDATOR branch of onClick before the device-data request, and read by the
     * response observer to derive both decryption keys.
     */
    private String deviceSerialNumber;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_kyc_poi_type, container, false);
        // Registration here is paired with the unregister in onDestroyView;
        // onVerifyKycAadharResponse only receives events while the view exists.
        BusProvider.getInstance().register(this);
        init();

        // Scoped to this fragment and created before observeFetchDeviceData, which dereferences it
        // immediately.
        mfetchDeviceDataViewModel = new ViewModelProvider(this).get(FetchDeviceDataViewModel.class);
        observeFetchDeviceData();

        return mView;
    }

    private void init() {

        Typeface boldTypeFace = Util.getTondoBoldTypeFace(getContext());
        Typeface regularTypeFace = Util.getTondoRegularTypeFace(getContext());
        // The declaration string resource holds HTML markup, so it is rendered as styled text
        // rather than shown raw.
        Spanned html = Html.fromHtml(getString(R.string.aadhar_text));

        ((TextView) mView.findViewById(R.id.tv_kyc_declaration)).setText(html);
        ((TextView) mView.findViewById(R.id.tv_header_kyc_title)).setText("KYC");
        ((TextView) mView.findViewById(R.id.tv_kyc_title)).setTypeface(regularTypeFace);

        ((RadioGroup) mView.findViewById(R.id.rg_kyc_poi_card_poitype)).setOnCheckedChangeListener(this);
        ((RadioButton) mView.findViewById(R.id.radio_kyc_poi_card_aadhaar)).setTypeface(boldTypeFace);
        ((RadioButton) mView.findViewById(R.id.radio_kyc_poi_card_other)).setTypeface(boldTypeFace);
        // Both radio buttons are kept as fields because onCheckedChanged sets their checked state
        // directly.
        nonAadharrb = (RadioButton) mView.findViewById(R.id.radio_kyc_poi_card_other);
        aadharrb = (RadioButton) mView.findViewById(R.id.radio_kyc_poi_card_aadhaar);

        proceedBtn = (Button) mView.findViewById(R.id.btn_kyc_proceed);
        ((Button) mView.findViewById(R.id.btn_kyc_proceed)).setTypeface(regularTypeFace);
        proceedBtn.setOnClickListener(this);
        mView.findViewById(R.id.iv_finger_print_Dmt).setOnClickListener(this);
        aadharLayout = (TextInputLayout) mView.findViewById(R.id.il_kyc_aadhar);
        aadharet = (EditText) mView.findViewById(R.id.et_kyc_aadhaar);
        mView.findViewById(R.id.et_kyc_aadhaar).setOnClickListener(this);
        adharDeclarationll = (LinearLayout) mView.findViewById(R.id.ll_kyc_aadhar_declaration);
        aadhaarNoll = (LinearLayout) mView.findViewById(R.id.aadhaar_no_kyc_ll);
        // Starting state: only the number entry is visible; the declaration, proceed row and auth
        // container stay hidden until a number passes the checksum.
        aadhaarNoll.setVisibility(View.VISIBLE);

        adharDeclarationll.setVisibility(View.GONE);
        Util.setInputLayouts(aadharLayout, boldTypeFace);
        llProceed = (LinearLayout) mView.findViewById(R.id.ll_kyc_proceed);
        llProceed.setVisibility(View.GONE);

        errorView = mView.findViewById(R.id.tv_frag_finger_error_Dmt);
        errorView.setTypeface(boldTypeFace);

        checkIsDeclaration = (CheckBox) mView.findViewById(R.id.checkbox_kyc_declaration);
        mView.findViewById(R.id.checkbox_kyc_declaration).setOnClickListener(this);

        flProceed = (FrameLayout) mView.findViewById(R.id.fl_kyc_auth_container);
        flProceed.setVisibility(View.GONE);

        // Every edit first hides the proceed row, so any change to the number withdraws earlier
        // progress until it validates again.
        aadharLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                llProceed.setVisibility(View.GONE);
                String adharNo = charSequence.toString();

                // An empty field shows a required-field error; lengths other than 0, 12 and 16
                // clear the error silently, so an 11-digit partial entry shows no complaint.
                if (adharNo.length() == 0) {
                    adharDeclarationll.setVisibility(View.GONE);
                    aadharLayout.setErrorEnabled(true);
                    aadharLayout.setError("Enter Aadhar number");
                    flProceed.setVisibility(View.GONE);
                } else if (adharNo.length() == 12 || adharNo.length() == 16) {
                    doAuthentication();
                } else {
                    adharDeclarationll.setVisibility(View.GONE);
                    aadharLayout.setErrorEnabled(false);
                    aadharLayout.setError("");
                    flProceed.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Validates the whole field text with the Verhoeff checksum. On failure it shows an error and
     * hides the declaration and auth container. On success it reveals the declaration and proceed
     * row and unticks the checkbox, so the proceed button is drawn in the grey inactive colours.
     */
    private void doAuthentication() {
        if (!VerhoeffAlgorithm.validateVerhoeff(aadharLayout.getEditText().getText().toString())) {
            aadharLayout.setErrorEnabled(true);
            aadharLayout.setError("Enter valid Aadhaar number");
            adharDeclarationll.setVisibility(View.GONE);
            flProceed.setVisibility(View.GONE);
        } else {
            adharDeclarationll.setVisibility(View.VISIBLE);
            llProceed.setVisibility(View.VISIBLE);
            flProceed.setVisibility(View.GONE);
            // Unticking on every valid entry means a newly entered number always needs the
            // declaration ticked again before proceed opens the auth container.
            checkIsDeclaration.setChecked(false);

            if (checkIsDeclaration.isChecked()) {
                checkIsDeclaration.setSelected(false);

                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_text_white));
            } else {

                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_row_secondary_color));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_kyc_color));
            }
        }
    }

    /**
     * Device-data response only arrives for the VALDATOR path in onClick. deviceSerialNumber must
     * already be set, because both keys are derived from it and the server timestamp. The two
     * calls pass the pair in opposite orders, giving two distinct keys.
     */
    private void observeFetchDeviceData() {
        mfetchDeviceDataViewModel.getFetchDeviceDataLiveData().observe(getViewLifecycleOwner(), fetchDeviceDataResponseDTO -> {
            DialogUtil.dismissLoadingDialog();

            LogUtils.debugLog("devicedata", fetchDeviceDataResponseDTO.toString());

            String timestamp;
            String adjustedpass;
            String key1;
            String key2;
            // An empty pass in the response is treated as an unregistered device and only shows
            // the register-device toast.
            if (fetchDeviceDataResponseDTO.getPass().length() > 0) {
                timestamp = fetchDeviceDataResponseDTO.getTimestamp();
                adjustedpass = fetchDeviceDataResponseDTO.getPass();
                key1 = AESCBCEncryption.generatekey(timestamp, deviceSerialNumber);
                key2 = AESCBCEncryption.generatekey(deviceSerialNumber, timestamp);

                // If either key cannot be generated, nothing further happens; the loading dialog
                // is already dismissed, so the user sees no message.
                if (key1 != null && key2 != null) {
                    try {
                        // Scan only starts when the device password can be decrypted
                        AESCBCEncryption.decrypt(adjustedpass, key1, key2);
                        // The decrypted value is not kept; startFingerScan receives the pass
                        // exactly as it came in the response.
                        FingerCapture.Companion.getInstance().startFingerScan(requireContext(),true, this, fetchDeviceDataResponseDTO.getPass());
                        startAnimation();
                    } catch (Exception e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }
                }
            } else {
                Util.showToastS(getString(R.string.register_device));
            }
        });

        // Any error from the device-data fetch closes the dialog and shows the same
        // register-device toast as an empty pass.
        mfetchDeviceDataViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), error -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(getString(R.string.register_device));
        });
    }

    @Override
    public void onClick(View view) {
        // The checkbox only recolours the proceed button, red with white text when ticked and grey
        // otherwise. Both branches show the proceed row and hide the auth container, so unticking
        // also closes an auth container that proceed had opened.
        if (view.getId() == R.id.checkbox_kyc_declaration) {
            checkIsDeclaration.setSelected(false);
            if (checkIsDeclaration.isChecked()) {
                checkIsDeclaration.setSelected(false);

                llProceed.setVisibility(View.VISIBLE);
                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_text_white));
                flProceed.setVisibility(View.GONE);

            } else {
                llProceed.setVisibility(View.VISIBLE);
                proceedBtn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_row_secondary_color));
                proceedBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_kyc_color));
                flProceed.setVisibility(View.GONE);
            }

        }
        if (view.getId() == R.id.iv_finger_print_Dmt) {

            errorView.setVisibility(View.GONE);

            // Each tap adds a new observer to detectDevice's LiveData, tied to the view lifecycle.
            // VALDATOR needs a server round trip for its password before scanning. The other listed
            // vendors scan at once with a null password. Unknown vendors only get a toast.
            FingerCapture.Companion.getInstance().detectDevice(requireContext())
                    .observe(getViewLifecycleOwner(), deviceModel -> {
                        errorView.setVisibility(View.GONE);
                        GlobalSetting.Vendor deviceName = deviceModel.getDevice();

                        if (deviceName == GlobalSetting.Vendor.VALDATOR) {
                            // The serial is stored before the request so the response observer can
                            // derive keys from it.
                            deviceSerialNumber = deviceModel.getDeviceSerialNumber();
                            FetchDevicedataRequestDTO fetchDevicedataRequestDTO = new FetchDevicedataRequestDTO(deviceSerialNumber);
                            // This dialog is closed by whichever of the two observers in
                            // observeFetchDeviceData fires.
                            DialogUtil.showLoadingDialog(getActivity());
                            mfetchDeviceDataViewModel.doFetchDeviceData(fetchDevicedataRequestDTO);
                        } else if (deviceName == GlobalSetting.Vendor.MANTRA ||
                                deviceName == GlobalSetting.Vendor.MORPHO ||
                                deviceName == GlobalSetting.Vendor.STARTEK ||
                                deviceName == GlobalSetting.Vendor.PRECISION ||
                                deviceName == GlobalSetting.Vendor.ARATEK) {

                            // These vendors need no server-issued password, so the scan starts
                            // with null and the glow animation begins at once.
                            FingerCapture.Companion.getInstance().startFingerScan(requireContext(),true,this,null);
                            startAnimation();
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                        }

                    });
        }
        // Proceed reveals the auth container only when the declaration is ticked; otherwise the
        // tap does nothing.
        if (view.getId() == R.id.btn_kyc_proceed) {
            if (checkIsDeclaration.isChecked()) {
                flProceed.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Runs once per fragment instance: the first non-null PID block latches singleSuccess and
     * later calls return at once. A null PID shows the fingerprint error toast without latching,
     * so the user can scan again.
     */
    private void onSuccess(final PIDDataClass pidBean) {
        if (singleSuccess) {
            return;
        }

        if (null != pidBean) {
            singleSuccess = true;

            // The request is built 500 ms later on the view's message queue, after sendData has
            // updated the scan icon.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        DialogUtil.showLoadingDialog(getContext());
                        Bundle bundle = FragmentKycPoiType.this.getArguments();
                        // Reads from this fragment's arguments; a null bundle throws, and the
                        // catch below shows only a generic toast.
                        customerID = bundle.getString("sendMoneyCustomerID", "");
                        authToken = bundle.getString("authTokenKyc", "");
                        aadharLength = "V";
                        // The number is read from the field at send time, so edits made between
                        // the scan and the 500 ms delay are what get submitted.
                        aadharNo = aadharLayout.getEditText().getText().toString();
                        if (aadharLayout.getEditText().getText().toString().length() == 12) {
                            aadharLength = "A";
                        }

                        // Argument order matters: customer ID, token, number, the "Y" flag, the
                        // length code, then the finger-data types as listed.
                        VerifyKycAadharRequestDTO dto = new VerifyKycAadharRequestDTO(
                                customerID,
                                authToken,
                                aadharNo,
                                "Y",
                                aadharLength,
                                "FMR,FIR");
                        dto.setPIDData(pidBean, 3000);
                        dto.setFeSessionId(Util.sessionId());
                        dto.setCustomerId(customerID);

                        // The task runs off the main thread; the outcome is handled in
                        // onVerifyKycAadharResponse when a VerifyKycAadharEvent is posted on the
                        // bus.
                        ThreadUtils.getDefaultExecutorService().submit(new VerifyKycAadharTask(dto));
                        // Only the glow animation stops here; the loading dialog stays open until
                        // the response handler closes it.
                        stopAnimation();
                    } catch (Exception ex) {
                        Util.showToastS(getContext(), "Error!!");
                    }
                }
            }, 500);
        } else {
            Util.showToastS(getContext(), getString(R.string.message_fingerprint_error));
        }
    }

    /**
     * Called by the capture library, possibly off the main thread. It returns silently when the
     * fragment is detached; otherwise it moves onto the UI thread because every branch touches
     * views. An errCode of "0" counts as success.
     */
    @Override
    public void sendData(@Nullable PIDDataClass pidBean, @NonNull String errCode, @Nullable String errMessage, @Nullable String data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ImageView imgScanStrength = (ImageView) mView.findViewById(R.id.iv_finger_print_Dmt);
                try {
                    if (errCode.equals("0")) {
                        onSuccess(pidBean);
                        imgScanStrength.removeCallbacks(null);
                        // A strong-scan ring shows for 3000 ms, then the icon reverts to the thumb
                        // image.
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_strong));
                        imgScanStrength.setVisibility(View.VISIBLE);
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgScanStrength.setImageResource(R.drawable.ic_thumb_scan);
                            }
                        }, 3000);


                    } else {
                        // On failure the library's message is shown and a weak-scan ring appears
                        // for 3000 ms. The inner catch swallows errors if the fragment is detached
                        // by then, since getResources needs an attached context.
                        errorView.setVisibility(View.VISIBLE);
                        errorView.setText(errMessage);
                        imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.img_circle_weak));
                        imgScanStrength.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imgScanStrength.setImageDrawable(getResources().getDrawable(R.drawable.ic_thumb_scan));
                                } catch (Exception ex) {

                                }
                            }
                        }, 3000);
                    }
                } catch (Exception ex) {
                    LogUtils.debugLog(TAG, ex.getMessage());
                }
            }
        });
    }

    /**
     * Handles every VerifyKycAadharEvent while registered. Any message text is toasted first. A
     * response carrying customer data opens the details screen. A response without data, or a null
     * response, falls through to the beneficiary fetch.
     */
    @Subscribe
    public void onVerifyKycAadharResponse(VerifyKycAadharEvent aScanAddhar) {
        VerifyKycAadharResponse response = aScanAddhar.getResponse();
        if (response != null) {
            if (response.getMessageText() != null) {
                Toast.makeText(getContext(), response.getMessageText(), Toast.LENGTH_SHORT).show();
            }

            if (response.getResponseDTO() != null && response.getResponseDTO().getData() != null) {
                String firstName = "";
                String firstNameValue = "";
                String lastName = "";
                String CustomerDateOfBirth = "";
                String CustomerPincode = "";
                String photo = "";
                // Null fields become empty strings, so the next screen never receives null for
                // these keys; firstNameValue ends up as the first name or "".
                if (response.getResponseDTO().getData().getFirstName() != null) {
                    firstName = response.getResponseDTO().getData().getFirstName();
                }
                if (response.getResponseDTO().getData().getFirstName() != null) {
                    firstNameValue = response.getResponseDTO().getData().getFirstName();
                } else {
                    firstNameValue = firstName;
                }

                if (response.getResponseDTO().getData().getLastName() != null) {
                    lastName = response.getResponseDTO().getData().getLastName();
                }

                if (response.getResponseDTO().getData().getDateOfBirth() != null) {
                    CustomerDateOfBirth = response.getResponseDTO().getData().getDateOfBirth();
                }
                if (response.getResponseDTO().getData().getPinCode() != null) {
                    CustomerPincode = response.getResponseDTO().getData().getPinCode();
                }

                if (response.getResponseDTO().getData().getPhoto() != null) {
                    photo = response.getResponseDTO().getData().getPhoto();
                }

                String finalLastName = lastName;
                String finalDob = CustomerDateOfBirth;
                String finalPincode = CustomerPincode;
                String finalFirstNameValue = firstNameValue;
                String finalPhoto = photo;
                Fragment fragment = new FragmentAadharDetails();
                // This reuses this fragment's own argument bundle rather than a new one, so keys
                // such as authTokenKyc carry forward alongside the added customer fields.
                Bundle bundle =FragmentKycPoiType.this.getArguments();
                bundle.putString("sendMoneyCustomerID", customerID);
                bundle.putString("firstName", finalFirstNameValue);
                bundle.putString("lastName", finalLastName);
                bundle.putString("CustomerDateOfBirth", finalDob);
                bundle.putString("CustomerPincode", finalPincode);
                bundle.putString("photo", finalPhoto);
                fragment.setArguments(bundle);
                // openFragment clears the back stack first, so back does not return to this KYC
                // screen.
                openFragment(fragment, "KYC");
                DialogUtil.dismissLoadingDialog();

            } else {

                // The provider returns the same ViewModel for this fragment on repeat calls, but
                // observeFetchBeneList adds a fresh pair of observers each time.
                mFetchBeneViewModel = new ViewModelProvider(this).get(FetchBeneViewModel.class);
                observeFetchBeneList();
                DialogUtil.dismissLoadingDialog();
                // The verification dialog is closed and a new one is opened for the list fetch;
                // the bene observers close it.
                DialogUtil.showLoadingDialog(getContext());
                mFetchBeneViewModel.fetchBeneList(customerID);
            }

        } else {
            mFetchBeneViewModel = new ViewModelProvider(this).get(FetchBeneViewModel.class);
            observeFetchBeneList();
            DialogUtil.dismissLoadingDialog();
            DialogUtil.showLoadingDialog(getContext());
            mFetchBeneViewModel.fetchBeneList(customerID);
        }
    }

    /**
     * Clears the entire back stack, then replaces the container with the favourites screen,
     * passing the list and the customer ID.
     */
    private void openBeneFavFragment(ArrayList<FetchBeneResponseDTO.BeneData> beneDataList) {
        Bundle bundle = new Bundle();
        FragmentFavourites fragmentFavourites = new FragmentFavourites();
        bundle.putParcelableArrayList("sendMoneyFavList", beneDataList);
        bundle.putString("sendMoneyCustomerID", customerID);
        fragmentFavourites.setArguments(bundle);
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container, fragmentFavourites).commit();

    }

    /**
     * Used when the customer has no beneficiaries; it clears the back stack and opens the
     * add-beneficiary screen with only the customer ID.
     */
    private void openBeneficiaryFragment() {
        Bundle bundle = new Bundle();
        FragmentAddBeneficiary fragmentAddBeneficiary = new FragmentAddBeneficiary();
        bundle.putString("sendMoneyCustomerID", customerID);
        fragmentAddBeneficiary.setArguments(bundle);
        requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        requireActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Add Beneficiary").replace(R.id.frag_container, fragmentAddBeneficiary).commit();
    }

    /**
     * The pop is queued before the commit, so the whole stack is cleared before the new fragment
     * is added under aTitle. It needs an attached activity, since getActivity is dereferenced.
     */
    private void openFragment(final Fragment fragment, String aTitle) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        ft.addToBackStack(aTitle);
        ft.replace(R.id.frag_container, fragment, aTitle);
        ft.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView; events posted after the view is destroyed no
        // longer reach this fragment.
        BusProvider.getInstance().unregister(this);

    }

    private void makeOTPRequest() {

    }

    /**
     * Shows the glow icon with an alpha animation while a scan is pending; stopAnimation restores
     * the thumb icon and clears it.
     */
    private void startAnimation()
    {
        ((ImageView) mView.findViewById(R.id.iv_finger_print_Dmt)).setImageResource(R.drawable.ic_glow);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_alpha);
        mView.findViewById(R.id.iv_finger_print_Dmt).startAnimation(animation);
    }

    private void stopAnimation()
    {
        mView.findViewById(R.id.iv_finger_print_Dmt).clearAnimation();
        ((ImageView) mView.findViewById(R.id.iv_finger_print_Dmt)).setImageResource(R.drawable.ic_thumb_scan);
        mView.findViewById(R.id.iv_finger_print_Dmt).setVisibility(View.VISIBLE);
    }

    /**
     * Both observers use the fragment lifecycle, not the view lifecycle. A null list is ignored, a
     * non-empty list opens favourites, and an empty list opens add-beneficiary.
     */
    public void observeFetchBeneList() {
        mFetchBeneViewModel.getBeneLivedata().observe(this, new Observer<ArrayList<FetchBeneResponseDTO.BeneData>>() {
            @Override
            public void onChanged(@Nullable ArrayList<FetchBeneResponseDTO.BeneData> beneDataArrayList) {
                DialogUtil.dismissLoadingDialog();
                if (beneDataArrayList != null) {
                    if (beneDataArrayList.size() > 0) {
                        openBeneFavFragment(beneDataArrayList);
                    } else {
                        openBeneficiaryFragment();
                    }
                }
            }
        });
        // Fetch failures close the dialog and toast the message from the ViewModel.
        mFetchBeneViewModel.getBeneFetchException().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String message) {
                DialogUtil.dismissLoadingDialog();
                Util.showToastS(message);
            }
        });
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Any selection change forces the Aadhaar option back on and keeps the number entry visible,
     * so the Aadhaar path stays the one selected.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        aadhaarNoll.setVisibility(View.VISIBLE);
        aadharrb.setChecked(true);
        nonAadharrb.setChecked(false);
    }

    /**
     * Holds a list position; its changeVisibility shows or hides the enclosing fragment's
     * declaration row according to status.
     */
    public class MyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int position;

        public MyCheckedChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        }

        private void changeVisibility(ViewGroup view, boolean status) {

            if (status) {
                adharDeclarationll.setVisibility(View.VISIBLE);
            } else {
                adharDeclarationll.setVisibility(View.GONE);
            }
        }
    }
}
