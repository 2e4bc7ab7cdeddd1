/*
 * Shows a debit-mandate lookup screen: the user picks a company from a list loaded when the view
 * is created, enters a mobile number, confirms it by OTP, and then sees that number's mandates
 * filtered to the company's purpose code. Each mandate row can then trigger an SMS. The dropdown
 * and OTP-generation results come back as Otto bus events to the @Subscribe methods, while OTP
 * validation, mandate fetch and SMS use Rx singles whose subscriptions go into one
 * CompositeDisposable. The fields mVerificationToken, mpinOTPCommonVerificationDialog and
 * isSendingOTP carry state between these steps, so the order is: load companies, validate the
 * form, generate the OTP, verify it, fetch the mandates, and only then send an SMS.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.event.GenerateCmsOtpEvent;
import com.zalmevex.apblib.cms.response.GenerateInsOTPResponse;
import com.zalmevex.apblib.cms.task.GenerateCmsOtpTask;
import com.zalmevex.apblib.debitmandate.adapter.DebitMandateListAdapter;
import com.zalmevex.apblib.debitmandate.dto.DataKeyValue;
import com.zalmevex.apblib.debitmandate.dto.SIListResponseDto;
import com.zalmevex.apblib.debitmandate.dto.SendSmsDto;
import com.zalmevex.apblib.debitmandate.dto.ValidateOTPRequestDto;
import com.zalmevex.apblib.debitmandate.task.SendSmsTask;
import com.zalmevex.apblib.debitmandate.task.ValidateOTPTask;
import com.zalmevex.apblib.debitmandate.task.ViewMandateTask;
import com.zalmevex.apblib.dialog.MpinOtpCommonVerificationDialog;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.task.FetchDropDownDataTask;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.GenerateOtpInsDto;
import com.zalmevex.apblib.view.DropdownView;
import com.android.volley.VolleyError;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own submit-button listener, as the OTP dialog's listener (onVerify, onResendOTP) and
 * as the mandate adapter's item listener (sendSMS).
 */
public class FragmentViewMandate extends Fragment implements View.OnClickListener, MpinOtpCommonVerificationDialog.MpinOTPCommonDialogListener, DebitMandateListAdapter.OnItemClickLisetner {
    private DropdownView spinCompany;
    private TextInputLayout inputNumberLayout;
    private EditText etAccountNo;
    private RecyclerView rvMandates;
    private CardView cvRequestMandate;
    /**
     * Set from the dropdown response; its labels are shown in spinCompany in the same order, and
     * getCompanyFromSelectedValue maps the chosen label back to an entry here. It stays null until
     * that response arrives.
     */
    private List<DropdownData.DropDownValue> companyList;
    /**
     * Taken from the OTP-generation response in onSMSSent and sent back with the typed OTP in
     * onVerify; each resend replaces it.
     */
    private String mVerificationToken;
    /**
     * Created in onSMSSent. The Rx callbacks in onVerify and getMandates call setError or dismiss
     * on it, so they rely on it having been created first.
     */
    private MpinOtpCommonVerificationDialog mpinOTPCommonVerificationDialog;
    /**
     * True while an OTP request started by generateOTP is pending. onSMSSent opens the OTP dialog
     * only while it is true, and sendSMS clears it.
     */
    private boolean isSendingOTP = false;
    /**
     * Holds the subscriptions of the validate, mandate and SMS requests. onDestroyView clears it
     * so that pending results are not delivered to a view that is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_view_debit_mandate, container, false);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, where requireActivity() is available, so the host activity is covered
        // before any view is shown.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers before the dropdown task is submitted so that onDropDownFetchDataResponse
        // cannot miss its result. onDestroyView unregisters, which keeps the register/unregister
        // calls paired across view recreation.
        BusProvider.getInstance().register(this);
        init();
        DialogUtil.showLoadingDialog(getContext());
        // The result arrives on the bus as DropdownData in onDropDownFetchDataResponse, which
        // dismisses the loading dialog shown just above.
        ThreadUtils.getDefaultExecutorService().submit(new FetchDropDownDataTask("-1", "/datasource/1", "v3/debit_mandate"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        disposables.clear();
        // Also dismisses any loading dialog still showing from a request cleared on the line
        // above.
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Uses getView(), which is only non-null after onCreateView has returned, so it must be called
     * from onViewCreated or later.
     */
    private void init() {
        spinCompany = (DropdownView) getView().findViewById(R.id.spinCompany);
        inputNumberLayout = (TextInputLayout) getView().findViewById(R.id.inputNumberLayout);
        etAccountNo = (EditText) getView().findViewById(R.id.etAccountNo);
        rvMandates = getView().findViewById(R.id.rvMandates);
        cvRequestMandate = getView().findViewById(R.id.cvRequestMandate);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMandates.setLayoutManager(layoutManager);
        getView().findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    /**
     * The checks run in order: company selected, then field length, then phone validity. The first
     * failure returns false and the remaining checks are skipped.
     */
    private boolean isFormValid() {
        if (spinCompany.isValidSelection() == false) {
            Util.showSnackBar(getView(), spinCompany.getEmptyMessage());
            return false;
        }
        if (Util.isValidInputTextFieldValue(inputNumberLayout, "Enter Mobile Number",
                "Enter 10 digit mobile number", 10) == false) {
            return false;
        }
        if (Util.isValidPhoneNumber(inputNumberLayout, "Enter valid phone number") == false) {
            return false;
        }
        return true;
    }

    /**
     * Called only after the OTP is accepted, using the same mobile number. A successful response
     * that has data dismisses the OTP dialog even when the list is empty; every other failure is
     * shown on the still-open dialog so the user can retry.
     */
    public void getMandates() {
        DialogUtil.showLoadingDialog(getActivity());
        new ViewMandateTask(etAccountNo.getText().toString()).requestRx().subscribe(new SingleObserver<SIListResponseDto>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(SIListResponseDto siListResponseDto) {
                DialogUtil.dismissLoadingDialog();
                if (siListResponseDto != null) {
                    APBCommonRestResponse apbCommonRestResponse = new APBCommonRestResponse(siListResponseDto);
                    if (apbCommonRestResponse.isSuccessful()) {
                        if (siListResponseDto.getData() != null) {
                            mpinOTPCommonVerificationDialog.dismiss();
                            if (siListResponseDto.getData().getSiList() != null && !siListResponseDto.getData().getSiList().isEmpty()) {
                                filterMandates(siListResponseDto.getData().getSiList());
                            } else {
                                // Reached when the data block exists but holds no mandates; the
                                // server's message is preferred, and the generic error is used
                                // when it is empty.
                                Util.showSnackBar(getView(), !TextUtils.isEmpty(siListResponseDto.getData().getMessage()) ? siListResponseDto.getData().getMessage() : getString(R.string.server_error));
                            }
                        } else {
                            mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                        }
                    } else {
                        mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                    }
                } else {
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                // A Volley failure is turned into the server's error message; any other throwable
                // gets the generic error text.
                if (e instanceof VolleyError) {
                    APBCommonRestResponse response = new APBCommonRestResponse((VolleyError) e);
                    mpinOTPCommonVerificationDialog.setError(response.getErrorMessage());
                } else {
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }
        });
    }

    /**
     * Filters the response's own list in place, removing each entry whose purpose code is
     * non-empty and differs, ignoring case, from the selected company's code. Entries with an
     * empty code are kept, and if no company matches, nothing is removed. Example with codes ["A",
     * "", "B"] and company code "a": A is kept, the empty code is kept, and B is removed, leaving
     * ["A", ""].
     */
    private void filterMandates(List<SIListResponseDto.DataBean.SIResponse> siList) {
        DropdownData.DropDownValue dropDownValue = getCompanyFromSelectedValue();
        if (dropDownValue != null) {
            for (int i = 0; i < siList.size(); i++) {
                if (!TextUtils.isEmpty(siList.get(i).getPurposeCode()) && !siList.get(i).getPurposeCode().equalsIgnoreCase(dropDownValue.getPurposeCode())) {
                    siList.remove(i);
                    // remove(i) shifts every later entry down one place, so i is stepped back;
                    // without this, the entry after each removed one would never be checked.
                    i--;
                }
            }
        }
        // With matches, the list replaces the request card and the adapter gets this fragment for
        // row clicks. With none, only a snackbar is shown and the current views are left as they
        // were.
        if (siList.size() > 0) {
            DebitMandateListAdapter debitMandateListAdapter = new DebitMandateListAdapter(getActivity(), siList, this, spinCompany.getSelectedValue());
            rvMandates.setAdapter(debitMandateListAdapter);
            cvRequestMandate.setVisibility(View.GONE);
            rvMandates.setVisibility(View.VISIBLE);
        } else {
            Util.showSnackBar(getView(), getString(R.string.no_match_found_try_again));
        }
    }

    /**
     * Returns the first company whose label equals the spinner's selection (ignoring case) and
     * whose purpose code is non-empty. It returns null when the list has not loaded or nothing
     * matches, and filterMandates then keeps every mandate.
     */
    private DropdownData.DropDownValue getCompanyFromSelectedValue() {
        if (companyList != null) {
            for (DropdownData.DropDownValue value : companyList) {
                if (!TextUtils.isEmpty(value.getPurposeCode()) && value.getLabel().equalsIgnoreCase(spinCompany.getSelectedValue())) {
                    return value;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only btnSubmit has this listener; an OTP is requested only once the form passes
        // validation.
        if (v.getId() == R.id.btnSubmit && isFormValid()) {
            generateOTP();
        }
    }

    /**
     * Shared by the submit button and onResendOTP. The flag is set first so that onSMSSent will
     * accept the coming event. The mobile number goes in as customer id and the selected company
     * label as reference2. The result comes back as a GenerateCmsOtpEvent, which onSMSSent turns
     * into the OTP dialog.
     */
    private void generateOTP() {
        isSendingOTP = true;
        GenerateOtpInsDto dto = new GenerateOtpInsDto();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.getInsuranceSessionId());
        dto.setLanguageId("001");
        dto.setCustomerId(etAccountNo.getText().toString());
        dto.setChannel("RAPP");
        dto.setReference2(spinCompany.getSelectedValue());
        DialogUtil.showLoadingDialog(getContext());
        dto.setReference1("");
        dto.setReference3("");
        dto.setPartner("VIEW_DEBIT_MANDATE");
        dto.setRequestType("VIEW_DEBIT_MANDATE");
        dto.setTempDataModel("");
        ThreadUtils.getSingleThreadedExecutor().submit(new GenerateCmsOtpTask(dto));
    }

    @Subscribe
    public void onDropDownFetchDataResponse(DropdownData response) {
        DialogUtil.dismissLoadingDialog();
        if (response.getCode() == 0) {
            if (response.getDropDownValueList() != null && response.getDropDownValueList().size() > 0) {
                companyList = response.getDropDownValueList();
                List<String> companies = new ArrayList<>();
                for (DropdownData.DropDownValue val : companyList) {
                    companies.add(val.getLabel());
                }
                spinCompany.setDropdown(companies);
            } else {
                Util.showSnackBar(getView(), getString(R.string.server_error));
            }
        } else {
            Util.showSnackBar(getView(), response.getMessageText());
        }
    }

    @Subscribe
    public void onSMSSent(GenerateCmsOtpEvent event) {
        DialogUtil.dismissLoadingDialog();
        GenerateInsOTPResponse response = event.getResponse();
        if (response != null) {
            // While isSendingOTP is false, even a successful response falls to the else branch and
            // only its message text is shown.
            if (isSendingOTP == true && response.isSuccessful() && response.getResponseDTO() != null) {
                mVerificationToken = response.getResponseDTO().getVerificationToken();
                // substring(6, length) keeps the characters after the sixth, so the entry
                // "1234567890" shows "7890" after the mask string. The dialog text therefore needs
                // an entry at least six characters long.
                mpinOTPCommonVerificationDialog = MpinOtpCommonVerificationDialog.newInstance(true, false, getString(R.string.we_have_just_sent_you) + getString(R.string.phone_mask_first_six) + etAccountNo.getText().toString().substring(6, etAccountNo.getText().length()) + getString(R.string.please_submit_the_otp));
                mpinOTPCommonVerificationDialog.setMpinOTPCommonDialogListener(this);
                mpinOTPCommonVerificationDialog.show(getActivity().getSupportFragmentManager(), "DebitMandateOTPDialog");
            } else {
                Util.showSnackBar(getView(), response.getMessageText());
            }
        } else {
            Util.showSnackBar(getView(), getString(R.string.server_error));
        }
    }

    @Override
    public void onResendOTP() {
        // The old dialog is dismissed because onSMSSent builds a fresh instance, with a new token,
        // when the resent OTP arrives.
        mpinOTPCommonVerificationDialog.dismiss();
        generateOTP();
    }

    @Override
    public void onVerify(String otp, String mpin) {
        DialogUtil.showLoadingDialog(getActivity());
        ValidateOTPRequestDto dto = new ValidateOTPRequestDto();
        dto.setVer("1.0");
        dto.setFeSessionId(Util.getInsuranceSessionId());
        dto.setLanguageId("001");
        dto.setLangId("001");
        dto.setCustomerId(etAccountNo.getText().toString());
        dto.setChannel("RAPP");
        dto.setOtpCode(otp);
        dto.setVerificationToken(mVerificationToken);
        // An error response or a failed request leaves the dialog open with the error text, so the
        // user can type the OTP again or ask for a resend.
        new ValidateOTPTask(dto).requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(CommonResponseDTO commonResponseDTO) {
                DialogUtil.dismissLoadingDialog();
                if (commonResponseDTO != null) {
                    APBCommonRestResponse apbCommonRestResponse = new APBCommonRestResponse(commonResponseDTO);
                    if (apbCommonRestResponse.isSuccessful()) {
                        getMandates();
                    } else {
                        mpinOTPCommonVerificationDialog.setError(apbCommonRestResponse.getErrorMessage());
                    }
                } else {
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }

            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
                if (e instanceof VolleyError) {
                    APBCommonRestResponse response = new APBCommonRestResponse((VolleyError) e);
                    mpinOTPCommonVerificationDialog.setError(response.getErrorMessage());
                } else {
                    mpinOTPCommonVerificationDialog.setError(getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void sendSMS(SIListResponseDto.DataBean.SIResponse item) {
        // Clearing the flag means that a GenerateCmsOtpEvent arriving after this point shows only
        // its message and does not open an OTP dialog.
        isSendingOTP = false;
        DialogUtil.showLoadingDialog(getContext());
        SendSmsDto smsDto = new SendSmsDto();
        List<DataKeyValue> tempDataKeyValues = new ArrayList<>();
        // mobNo carries only the part of the entry after its sixth character, so for "1234567890"
        // the value is "7890". The full number is still sent as the customer id below.
        DataKeyValue mobileno = new DataKeyValue("mobNo", etAccountNo.getText().toString().substring(6));
        DataKeyValue amount = new DataKeyValue("amount", item.getAmount());
        DataKeyValue purpose = new DataKeyValue("purpose", item.getPurposeCode());
        DataKeyValue billerName = new DataKeyValue("billerName", spinCompany.getSelectedValue());
        // Both dates are converted from one string-resource format to another before being placed
        // in the SMS template values.
        DataKeyValue startDate = new DataKeyValue("startDate", DateUtils.changeDateFormat(item.getStartDate(), getString(R.string.date_time_format_5), getString(R.string.date_format_1)));
        DataKeyValue endDate = new DataKeyValue("endDate", DateUtils.changeDateFormat(item.getEndDate(), getString(R.string.date_time_format_5), getString(R.string.date_format_1)));
        DataKeyValue uniqueReferenceNo = new DataKeyValue("uniqueReferenceNo", item.getPurposeRefNo());
        tempDataKeyValues.add(mobileno);
        tempDataKeyValues.add(amount);
        tempDataKeyValues.add(purpose);
        tempDataKeyValues.add(billerName);
        tempDataKeyValues.add(startDate);
        tempDataKeyValues.add(endDate);
        tempDataKeyValues.add(uniqueReferenceNo);
        smsDto.setTempDataKeyValues(tempDataKeyValues);
        smsDto.setTemplateCode("SEND_DEBIT_MANDATE");
        smsDto.setCustomerId(etAccountNo.getText().toString());
        new SendSmsTask(smsDto).requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(CommonResponseDTO commonResponseDTO) {

                // A successful send shows the server's meta description as the confirmation, or
                // the generic error text when that description is empty.
                DialogUtil.dismissLoadingDialog();
                if (commonResponseDTO != null) {
                    APBCommonRestResponse response = new APBCommonRestResponse(commonResponseDTO);
                    if (response.isSuccessful()) {
                        Util.showSnackBar(getView(), !TextUtils.isEmpty(commonResponseDTO.getMeta().getDescription()) ? commonResponseDTO.getMeta().getDescription() : getString(R.string.server_error));
                        LogUtils.infoLog("SEND SMS", "SentSuccess");
                    } else {
                        Util.showSnackBar(getView(), getString(R.string.server_error));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // As in the other requests, a Volley failure shows the server's error message when
                // it is present and the generic error text otherwise.
                DialogUtil.dismissLoadingDialog();
                if (e instanceof VolleyError) {
                    APBCommonRestResponse response = new APBCommonRestResponse((VolleyError) e);
                    Util.showSnackBar(getView(), !TextUtils.isEmpty(response.getErrorMessage()) ? response.getErrorMessage() : getString(R.string.server_error));
                } else {
                    Util.showSnackBar(getView(), getString(R.string.server_error));
                }
            }
        });
    }
}
