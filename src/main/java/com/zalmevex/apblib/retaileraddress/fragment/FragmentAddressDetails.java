/*
 * Collects a retailer's postal address in a form, looks up city and state from a six-digit
 * pincode, and either saves the address or records a skip before finishing the host activity with
 * RESULT_OK. Typing a pincode triggers the lookup in PinCodeLookUpViewModel, and the LiveData
 * observers set up in onCreate fill the city and state fields and set isValidPincode. Submit runs
 * validateForm and then saveAddress, while Skip checks the skip count against a threshold and
 * calls callSkipAddressApi. Both network calls share one CompositeDisposable, which onDestroy
 * clears, and both show a loading dialog that doFinally dismisses.
 */
package com.zalmevex.apblib.retaileraddress.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.retaileraddress.dto.SaveAddressRequestDTO;
import com.zalmevex.apblib.retaileraddress.provider.RetailerAddressProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO;
import com.garnerex.retailer.feature.retonboarding.viewmodel.PinCodeLookUpViewModel;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

/**
 * Purpose- To get pinCode details like city/state.
 * Saves the retailer address (or records a skip) and finishes the activity with a result.
 */
public class FragmentAddressDetails extends Fragment implements View.OnClickListener, BackPressHandler {
    private TextInputLayout addressLine1Layout, addressLine2Layout, addressLine3Layout,
            shopNameLayout, villageNameLayout,
            pinCodeLayout, districtLayout, cityLayout, stateLayout;

    private PinCodeLookUpViewModel pinCodeLookUpViewModel;
    private EditText etCity, etState;
    private LinearLayout layoutCityState;
    /**
     * Set only by the two pincode LiveData observers, true after a successful lookup and false
     * after an error; validateForm refuses submission while it is false, even if the field holds
     * six digits.
     */
    private boolean isValidPincode = false;
    private RetailerAddressProvider retailerAddressProvider;
    /**
     * Holds the subscriptions of both the save call and the skip call, so clearing it in onDestroy
     * disposes whichever is still pending.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Read from the "addressSkipCount" argument in init and compared with skipThreshold both when
     * the Skip button is shown and when it is clicked; it stays 0 when no arguments are supplied.
     */
    private int skipCount;
    private boolean showSkipBtnFlag;
    private int skipThreshold;


    /**
     * Records one more skip on the server through the provider, then finishes the activity unless
     * the failure is an offline error.
     */
    private void callSkipAddressApi() {
        DialogUtil.showLoadingDialog(getActivity());
        retailerAddressProvider.updateAddressSkipCount()
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse>() {
                    @Override
                    public void onSuccess(APBCommonResponse apbCommonResponse) {
                        // A successful response and any failure other than the offline case both
                        // finish the activity, so only the offline case keeps the user on this
                        // screen, with the server's message shown.
                        if (apbCommonResponse.isSuccessful()) {
                            giveResult();
                        } else if (apbCommonResponse.isNotOnlineError()) {
                            Util.showToastL(apbCommonResponse.getErrorMessage());
                        } else {
                            giveResult();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is held in mCompositeDisposable so it can be disposed
                        // as a group. It is cleared in onDestroy.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error only shows its message; the activity stays open and the
                        // user can retry.
                        Util.showToastL(e.getMessage());
                    }
                });
    }

    /**
     * Sets RESULT_OK and closes the host activity, so the caller sees the same result whether the
     * address was saved or skipped.
     */
    private void giveResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void init(@NonNull View v) {
        addressLine1Layout = (TextInputLayout) v.findViewById(R.id.input_layout_address_line_1);
        addressLine2Layout = (TextInputLayout) v.findViewById(R.id.input_layout_address_line_2);
        addressLine3Layout = (TextInputLayout) v.findViewById(R.id.input_layout_address_line_3);
        shopNameLayout = (TextInputLayout) v.findViewById(R.id.input_layout_shop_name);
        villageNameLayout = (TextInputLayout) v.findViewById(R.id.input_layout_village_name);
        pinCodeLayout = (TextInputLayout) v.findViewById(R.id.input_layout_pin_code);
        districtLayout = (TextInputLayout) v.findViewById(R.id.input_layout_district);
        cityLayout = (TextInputLayout) v.findViewById(R.id.input_layout_city);
        stateLayout = (TextInputLayout) v.findViewById(R.id.input_layout_state);
        layoutCityState = v.findViewById(R.id.layout_city_state);
        etCity = v.findViewById(R.id.et_city);
        etState = v.findViewById(R.id.et_state);

        v.findViewById(R.id.btn_submit).setOnClickListener(this);
        Button btnSkip = (Button) v.findViewById(R.id.btn_skip);
        btnSkip.setOnClickListener(this);

        // Must run after the layouts above are bound, because the watchers it adds read
        // pinCodeLayout and the address line layouts.
        setTextWatcher();

        if (getArguments() != null) {
            skipCount = getArguments().getInt("addressSkipCount");
            skipThreshold = getArguments().getInt("addressSkipThreshHold");
        }

        // The button hides only when skipCount is strictly above the threshold; when the two are
        // equal it stays visible, and onClick then shows the limit message instead of skipping.
        if (skipCount > skipThreshold) {
            btnSkip.setVisibility(View.INVISIBLE);
        } else {
            btnSkip.setVisibility(View.VISIBLE);
        }


        retailerAddressProvider = new RetailerAddressProvider();
    }

    private void observePinCodeLiveData() {
        // Observers are bound to the fragment's lifecycle; each lookup result, good or bad, also
        // dismisses the loading dialog shown by the pincode watcher.
        pinCodeLookUpViewModel.getPinCodeLookUpLiveData().observe(this, new Observer<PincodeResponseDTO.DataDTO>() {
            @Override
            public void onChanged(PincodeResponseDTO.DataDTO response) {
                isValidPincode = true;
                DialogUtil.dismissLoadingDialog();

                etCity.setText(response.getCity());
                etState.setText(response.getState());
            }
        });


        pinCodeLookUpViewModel.getErrorLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // On a lookup error the city and state are cleared and hidden, so a stale city or
                // state from an earlier pincode cannot be submitted.
                isValidPincode = false;
                DialogUtil.dismissLoadingDialog();
                etCity.setText("");
                etState.setText("");
                layoutCityState.setVisibility(View.GONE);
                Util.showToastS(message);
            }
        });
    }

    /**
     * Copies every field's current text into the request, sends it, and finishes the activity
     * unless the save fails with an offline error, which is reported instead.
     */
    private void saveAddress() {
        SaveAddressRequestDTO saveAddressRequestDTO = new SaveAddressRequestDTO();
        saveAddressRequestDTO.setAddressLine1(addressLine1Layout.getEditText().getText().toString());
        saveAddressRequestDTO.setAddressLine2(addressLine2Layout.getEditText().getText().toString());
        saveAddressRequestDTO.setAddressLine3(addressLine3Layout.getEditText().getText().toString());
        saveAddressRequestDTO.setShopName(shopNameLayout.getEditText().getText().toString());
        saveAddressRequestDTO.setVillage(villageNameLayout.getEditText().getText().toString());
        saveAddressRequestDTO.setPinCode(pinCodeLayout.getEditText().getText().toString());
        saveAddressRequestDTO.setDistrict(districtLayout.getEditText().getText().toString());
        saveAddressRequestDTO.setCity(cityLayout.getEditText().getText().toString());
        // The state comes from etState directly, while the city is read through cityLayout's edit
        // text.
        saveAddressRequestDTO.setState(etState.getEditableText().toString());


        DialogUtil.showLoadingDialog(getActivity());
        retailerAddressProvider.saveAddress(saveAddressRequestDTO)
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog();
                    }
                })
                .subscribe(new SingleObserver<APBCommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(APBCommonResponse apbCommonResponse) {

                        // As in the skip call, only the offline error keeps the screen open; other
                        // unsuccessful responses still finish the activity without a message.
                        if (apbCommonResponse.isSuccessful()) {
                            Util.showToastL(" Hi, Your address information updated successfully.");
                            giveResult();
                        } else if (apbCommonResponse.isNotOnlineError()) {
                            Util.showToastL(apbCommonResponse.getErrorMessage());
                        } else {
                            giveResult();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.showToastL(e.getMessage());
                    }
                });
    }


    /**
     * Adds live handling to the pincode and the first two address lines, clearing stale errors as
     * the user types.
     */
    private void setTextWatcher() {
        pinCodeLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit first clears the previous pincode error, so the message only reflects
                // the current text.
                pinCodeLayout.setErrorEnabled(false);
                pinCodeLayout.setError("");

                // A lookup starts only at exactly six characters, and only when
                // Util.isValidPinCode accepts them; for example "560001" shows the city and state
                // row and requests its data, while a six-character string it rejects gets an
                // inline error instead.
                if (s.length() == 6) {
                    if (Util.isValidPinCode(s.toString())) {
                        layoutCityState.setVisibility(View.VISIBLE);
                        pinCodeLookUpViewModel.getPinCodeData(s.toString());
                        // The dialog shown here is dismissed by whichever LiveData observer fires
                        // for this lookup.
                        DialogUtil.showLoadingDialog(getContext());
                    } else {
                        pinCodeLayout.setErrorEnabled(true);
                        pinCodeLayout.setError("Please enter valid pincode");
                        pinCodeLayout.requestFocus();
                    }
                } else {
                    // Any length other than six, such as deleting one digit from a complete
                    // pincode, wipes and hides city and state if they were showing.
                    if (layoutCityState.getVisibility() == View.VISIBLE) {
                        etCity.setText("");
                        etState.setText("");
                        layoutCityState.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addressLine1Layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Editing either address line clears the errors on both lines, so a complaint
                // involving both, such as the check that they differ, does not linger on the one
                // left untouched.
                addressLine1Layout.setError("");
                addressLine1Layout.setErrorEnabled(false);
                addressLine2Layout.setError("");
                addressLine2Layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        addressLine2Layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                addressLine2Layout.setError("");
                addressLine2Layout.setErrorEnabled(false);
                addressLine1Layout.setError("");
                addressLine1Layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private boolean validateForm() {
        if (!Util.isValidRetailerAddressInfo(addressLine1Layout, "Please enter address", "Please enter a valid address",
                " Please enter valid address. Min length %d.", "Please enter valid address. Max length %d.", 5, 100, false, true, false)) {
            return false;
        } else if (!Util.isValidRetailerAddressInfo(addressLine2Layout, "Please enter address", "Please enter a valid address",
                " Please enter valid address. Min length %d.", "Please enter valid address. Max length %d.", 5, 100, false, true, false)) {
            return false;
        } else if (!Util.isdedupeAddressLine1to2(addressLine1Layout, addressLine2Layout, "Address line 1 and 2 should be different")) {
            return false;
        } else if (!Util.isValidRetailerAddressInfo(addressLine3Layout, "", "Please enter a valid address",
                " Please enter valid address. Min length %d.", "Please enter valid address. Max length %d.", 5, 100, true, true, false)) {
            return false;
        } else if (!Util.isValidRetailerAddressInfo(shopNameLayout, "Please enter shop name", "Please enter a valid address",
                "Please enter valid data. Min length %d.", "Please enter valid data. Max length %d.", 2, 100, false, false, false)) {
            return false;
        } else if (!Util.isValidRetailerAddressInfo(villageNameLayout, "", "Please enter a valid address",
                "Please enter valid data. Min length %d.", "Please enter valid data. Max length %d.", 2, 50, true, false, false)) {
            return false;
        } else if (!Util.isValidInputTextFieldValue(pinCodeLayout, "Please enter pincode", "Enter 6 digit pincode", 6)) {
            return false;
        } else if (!Util.isValidRetailerAddressInfo(districtLayout, "Please enter district", "Please enter a valid address",
                "Please enter valid data. Min length %d.", "Please enter valid data. Max length %d.", 3, 30, false, false, true)) {
            return false;
        } else if (!Util.isValidString(cityLayout, "Please enter city")) {
            return false;
        } else if (!Util.isValidString(stateLayout, "Please enter state")) {
            return false;
        } else
            if (!isValidPincode) {
                Util.setInputLayoutError(pinCodeLayout, "Please enter valid pincode");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            if (validateForm()) {
                saveAddress();
            }
        } else if (view.getId() == R.id.btn_skip) {
            // A skip is allowed only while skipCount is below skipThreshold. With a threshold of 3
            // and a count of 1, the toast says 3 - (1 + 1) = 1 more chance is left; with a count
            // of 2, 3 equals 2 + 1, so it says no chance remains.
            if (skipCount < skipThreshold) {

                if (skipThreshold == skipCount + 1) {
                    Util.showToastL(String.format("Hi, you can skip a maximum of %1$d times, now you have no more chance to skip", skipThreshold));
                } else {
                    Util.showToastL(String.format("Hi, you can skip a maximum of %1$d times, now you have %2$d more chance to skip", skipThreshold, skipThreshold - (skipCount + 1)));
                }
                // The toast is shown before the request, so it appears even if the skip call then
                // fails or is offline.
                callSkipAddressApi();
            } else {
                Util.showToastS("You have exceeded the limit for skips. Please update your address to proceed");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // The ViewModel is scoped to this fragment and observed once here, in onCreate, rather
        // than each time the view is created.
        pinCodeLookUpViewModel = new ViewModelProvider(this).get(PinCodeLookUpViewModel.class);
        observePinCodeLiveData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // init binds every view field and reads the skip arguments, so the watchers and observers
        // rely on it having run before any input arrives.
        View view = inflater.inflate(R.layout.frag_address_details, null);
        init(view);
        return view;
    }


    @Override
    public boolean onBackPress() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing the pending calls here stops their callbacks from reaching getActivity after
        // the fragment is gone; doFinally still dismisses the dialog on dispose.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
