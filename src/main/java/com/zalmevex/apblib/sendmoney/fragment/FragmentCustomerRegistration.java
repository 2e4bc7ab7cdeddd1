/*
 * onCreateView reads the arguments once, filling the fields and setting customerId and aftFlag,
 * which later decide the request path. onViewCreated wires the view model's LiveData to the AFT
 * results, while onStart and onStop keep the fragment on the bus for the DMT result. onClick
 * validates, shows the loading dialog and branches; each result handler dismisses that dialog. A
 * junk-customer reply adds a step: an OTP dialog whose answer is sent back through the view model.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragCustomerRegistrationBinding;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.CustomerJunkRegisterRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.CustomerRegistrationBlock;
import com.zalmevex.apblib.sendmoney.dto.RegisterCustomerRequestDTO;
import com.zalmevex.apblib.sendmoney.event.RegisterCustomerEvent;
import com.zalmevex.apblib.sendmoney.task.RegisterCustomerTask;
import com.zalmevex.apblib.sendmoney.viewmodel.CustomerRegisterViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.squareup.otto.Subscribe;

/**
 * Registers a cash-remittance customer: name, date of birth, address and pin code, prefilled from
 * the savings-account details (sba_*) or the DMT details (dmt_sba_*) the caller passes. A DMT
 * registration (no aft_flag, or NEW_DMT_REGISTER) sends RegisterCustomerTask and goes on to the OTP
 * screen (FragmentSendMoneyVerifyOTP, flow 1); an AFT registration goes through
 * CustomerRegisterViewModel and returns to the caller once the customer is registered.
 */
public class FragmentCustomerRegistration extends Fragment implements View.OnClickListener {

    /**
     * Sent as the partner id in both AFT requests: the registration and the junk-customer OTP.
     */
    private static final String PARTNER_ID = "APB";

    private FragCustomerRegistrationBinding binding;
    private CustomerRegisterViewModel viewModel;
    /**
     * Empty string when the caller passes no sendMoneyCustomerID; it is sent in every request.
     */
    private String customerId;
    /**
     * Null selects the DMT path in onClick.
     */
    private String aftFlag;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragCustomerRegistrationBinding.inflate(inflater, container, false);
        // With no arguments every field starts empty and editable, and aftFlag stays null, so the
        // DMT path is used.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        customerId = args.getString("sendMoneyCustomerID", "");
        aftFlag = args.getString("aft_flag");
        // The DMT downgrade passes the DMT details, the other flows the savings-account ones.
        String prefix = "DOWNGRADE_AFT".equals(aftFlag) ? "dmt_sba_" : "sba_";
        binding.etSendmoneyCustomerFName.setText(args.getString(prefix + "first_name", ""));
        binding.etSendmoneyCustomerLName.setText(args.getString(prefix + "last_name", ""));
        binding.etSendmoneyCustomerDob.setText(args.getString(prefix + "dob", ""));
        binding.etSendmoneyCustomerAddresss.setText(args.getString(prefix + "address", ""));
        binding.etSendmoneyPinCode.setText(args.getString(prefix + "pincode", ""));
        // City and state always come from the sba_ keys, whatever the prefix.
        binding.etSendmoneyCustomerCity.setText(args.getString("sba_city", ""));
        binding.etSendmoneyCustomerState.setText(args.getString("sba_state", ""));
        // Defaults to true; false locks all seven fields so the prefilled details are submitted as
        // given, though validate still checks them.
        boolean editable = args.getBoolean("sba_details_editable", true);
        for (View field : new View[]{binding.etSendmoneyCustomerFName, binding.etSendmoneyCustomerLName,
                binding.etSendmoneyCustomerDob, binding.etSendmoneyCustomerAddresss, binding.etSendmoneyPinCode,
                binding.etSendmoneyCustomerCity, binding.etSendmoneyCustomerState}) {
            field.setEnabled(editable);
        }
        binding.btnSendmoneyCustomerRegSubmit.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(CustomerRegisterViewModel.class);
        // Both success signals end the same way; the emitted value is not read.
        viewModel.isCustomerRegistered().observe(getViewLifecycleOwner(), registered -> onRegistered());
        viewModel.isJunkCustomerRegistered().observe(getViewLifecycleOwner(), registered -> onRegistered());
        // The server wants an OTP before finishing; the loader is dismissed first so the dialog is
        // usable.
        viewModel.isCustomerJunk().observe(getViewLifecycleOwner(), junk -> {
            DialogUtil.dismissLoadingDialog();
            askJunkOtp();
        });
        // A null or empty message falls back to the generic error text.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), message -> {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getContext(), !TextUtils.isEmpty(message) ? message : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // A RegisterCustomerEvent posted while the fragment is stopped is not delivered to it.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        BusProvider.getInstance().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is only valid between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // Clicks on other views, or a failed validation, return before the loading dialog appears.
        if (v.getId() != R.id.btn_sendmoney_customer_reg_submit || !validate()) {
            return;
        }
        DialogUtil.showLoadingDialog(getContext());
        if (aftFlag == null || "NEW_DMT_REGISTER".equals(aftFlag)) {
            registerDmtCustomer();
        } else {
            registerAftCustomer();
        }
    }

    private String text(EditText editText) {
        // Trims the text, so a field holding only spaces counts as empty.
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** Every field is required; the pin code has six digits. The first missing one gets the error. */
    private boolean validate() {
        // The array order decides which field gets the error first. All old errors are cleared
        // before the check, so a field that was fixed loses its stale error.
        EditText[] fields = {binding.etSendmoneyCustomerFName, binding.etSendmoneyCustomerLName,
                binding.etSendmoneyCustomerDob, binding.etSendmoneyCustomerAddresss, binding.etSendmoneyCustomerCity,
                binding.etSendmoneyCustomerState, binding.etSendmoneyPinCode};
        for (EditText field : fields) {
            field.setError(null);
        }
        for (EditText field : fields) {
            if (TextUtils.isEmpty(text(field))) {
                field.setError(getString(R.string.field_required));
                field.requestFocus();
                return false;
            }
        }
        // The pin code is checked last, after the empty checks. Trimmed "560001" passes; "56001"
        // or "5600 01" fails.
        if (!text(binding.etSendmoneyPinCode).matches("\\d{6}")) {
            binding.etSendmoneyPinCode.setError(getString(R.string.invalid_pincode));
            binding.etSendmoneyPinCode.requestFocus();
            return false;
        }
        return true;
    }

    private String fullAddress() {
        // "12 Main St", "Pune", "Maharashtra" gives "12 Main St, Pune, Maharashtra"; used in the
        // AFT request and in the OTP block.
        return text(binding.etSendmoneyCustomerAddresss) + ", " + text(binding.etSendmoneyCustomerCity) + ", "
                + text(binding.etSendmoneyCustomerState);
    }

    /**
     * The DMT request carries only the name and date of birth; the address and pin code go on to
     * the OTP screen in the block. The task runs on the single-thread executor, and its result
     * returns as a RegisterCustomerEvent.
     */
    private void registerDmtCustomer() {
        RegisterCustomerRequestDTO requestDTO = new RegisterCustomerRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setAppVersion("" + DeviceUtil.getAppVersionName(getActivity()));
        requestDTO.setCustomerId(customerId);
        requestDTO.setFName(text(binding.etSendmoneyCustomerFName));
        requestDTO.setLName(text(binding.etSendmoneyCustomerLName));
        requestDTO.setDob(text(binding.etSendmoneyCustomerDob));
        requestDTO.setLatitude("");
        requestDTO.setLongitude("");
        // Empty when no shop name is stored.
        requestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));
        ThreadUtils.getSingleThreadedExecutor().submit(new RegisterCustomerTask(requestDTO));
    }

    @Subscribe
    public void onCustomerRegistration(RegisterCustomerEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        // Any nonzero code counts as failure; the screen stays so the user can retry.
        if (response.getCode() != 0) {
            Toast.makeText(getContext(), !TextUtils.isEmpty(response.getMessageText()) ? response.getMessageText() : getString(R.string.somthingError), Toast.LENGTH_SHORT).show();
            return;
        }
        // Built from the field text at the time of the reply, with the combined address.
        CustomerRegistrationBlock block = new CustomerRegistrationBlock();
        block.customerId = customerId;
        block.customerFirstName = text(binding.etSendmoneyCustomerFName);
        block.customerLastName = text(binding.etSendmoneyCustomerLName);
        block.dateofBirth = text(binding.etSendmoneyCustomerDob);
        block.address = fullAddress();
        block.pincode = text(binding.etSendmoneyPinCode);
        Bundle bundle = new Bundle();
        // Passes flow 1 together with the block to the OTP screen.
        bundle.putInt("whichFragmentToLoad", 1);
        bundle.putParcelable("customerRegistrationBlock", block);
        Fragment fragment = new FragmentSendMoneyVerifyOTP();
        fragment.setArguments(bundle);
        // Added to the back stack, so Back returns to this form.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack("Cash Remittance - Customer Registration OTP")
                .replace(R.id.frag_container, fragment)
                .commit();
    }

    private void registerAftCustomer() {
        // Reads the sba_ keys whatever the prefix; a missing string is null and a missing boolean
        // is false.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        CustomerRegisterRequestDTO dto = new CustomerRegisterRequestDTO(
                fullAddress(),
                APBSharedPrefrenceUtil.getString("mobileNo", ""),
                customerId,
                text(binding.etSendmoneyCustomerDob),
                text(binding.etSendmoneyCustomerFName),
                text(binding.etSendmoneyCustomerLName),
                PARTNER_ID,
                text(binding.etSendmoneyPinCode),
                args.getString("sba_local_pincode"),
                args.getString("sba_pincode"),
                args.getString("sba_full_name"),
                args.getString("sba_account_no"),
                args.getBoolean("sba_cust_active"),
                null,
                null,
                args.getBoolean("sba_aft_eligible"));
        // The result comes back through the LiveData observers set in onViewCreated.
        viewModel.registerCustomer(dto, null);
    }

    /** The server registered the customer pending an OTP it sent to the customer's number. */
    private void askJunkOtp() {
        // Number-only keyboard for the OTP.
        EditText otp = new EditText(requireContext());
        otp.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Back and outside taps cannot close it; Cancel only closes it, with no request, and the
        // loader was already dismissed.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.enter_otp)
                .setView(otp)
                .setCancelable(false)
                .setPositiveButton(R.string.submit, (dialog, which) -> {
                    DialogUtil.showLoadingDialog(getContext());
                    // The OTP goes as typed, with a fresh session id and the same customer id;
                    // success triggers isJunkCustomerRegistered.
                    viewModel.registerJunkCustomer(new CustomerJunkRegisterRequestDTO(otp.getText().toString(), PARTNER_ID, Util.sessionId()), customerId);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void onRegistered() {
        DialogUtil.dismissLoadingDialog();
        Toast.makeText(getContext(), R.string.customer_registered, Toast.LENGTH_SHORT).show();
        // Pops back to the screen that opened this form.
        requireActivity().getSupportFragmentManager().popBackStack();
    }
}
