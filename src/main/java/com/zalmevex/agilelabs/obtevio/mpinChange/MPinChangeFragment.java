/*
 * Lets the signed-in retailer change their MPIN. The three input fields are checked by
 * validateInputs, each PIN is encrypted to Base64, and the request goes through either
 * SharedLapuViewModel or GatewayNetworkController, depending on the BaseApp flag. Gateway results
 * arrive in onDataReceived or onErrorMessage, and view-model results arrive in
 * handleViewModelResult. Each of them dismisses the progress shown by submitChangePin and reports
 * through the shared dialogUtil8 helper. Closing the success dialog leaves the screen with a back
 * press. initViews must run before any submit, because it creates the dialog helper and the view
 * model.
 */
package com.zalmevex.agilelabs.obtevio.mpinChange;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.mpinChange.bean.MPINChangeRequestVO;
import com.zalmevex.agilelabs.obtevio.mpinChange.bean.MPinResponseVO;
import com.zalmevex.agilelabs.obtevio.mpinChange.utils.PasswordValidationUtils;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;
import com.google.android.material.textfield.TextInputLayout;

public class MPinChangeFragment extends BaseFragment {

    private TextInputLayout oldPinLayout;
    private TextInputLayout newPinLayout;
    private TextInputLayout confirmPinLayout;
    private Button submitButton;
    private DialogUtil dialogUtil8;


    /**
     * Progress is dismissed before the view check, so the spinner is cleared even when the view is
     * gone; only the dialog is skipped in that case.
     */
    @Override
    protected void onErrorMessage(String errorMessage) {
        RetailerDialogUtils.dismissProgress();
    if (getView()==null)
            return;

        showErrorDialog(errorMessage);
    }

    @Override
    protected void onDataReceived(Object data) {
        // When detached, this returns before dismissing progress. Any payload other than
        // MPinResponseVO is ignored once progress is dismissed.
        if(getActivity()==null)
            return;
        RetailerDialogUtils.dismissProgress();

        if(data instanceof MPinResponseVO) {
            MPinResponseVO mPinResponseVO = (MPinResponseVO) data;
            handleChangeResponse(mPinResponseVO);
        }

    }
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The order matters here: initView must assign submitButton before the listener is set,
        // and the host activity must be a BaseActivity for the toolbar title cast.
        initView(view);
        dialogUtil8 = new DialogUtil();
        ((BaseActivity)getActivity()).setToolbarTitle(getString(R.string.mpin_change));
        initViewModel();

        submitButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submits only when every field passes; on failure the error text stays on the
                // first field that failed.
                if(!validateInputs()) return;
                    submitChangePin();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_pin;
    }

    /**
     * Status "0" (compared ignoring case) gets the success dialog. Any other status shows its
     * message in the error dialog. A missing response or status falls back to a generic toast.
     */
    private void handleChangeResponse(MPinResponseVO mPinResponseVO) {
        if (mPinResponseVO!=null && mPinResponseVO.getStatus()!=null) {
            if (mPinResponseVO.getStatus() != null && "0".equalsIgnoreCase(mPinResponseVO.getStatus().getStatus())) {
                showDialog(mPinResponseVO.getStatus().getMessage());
            }else{
                showErrorDialog(mPinResponseVO.getStatus().getMessage());
            }
        }else {
            Utils.showToast(getContext().getResources().getString(R.string.error_occurred));
        }
    }

    @Override
    protected int getStatusContentId() {
        return R.id.change_pin_main_container;
    }


    /**
     * Later code reads each PIN through getEditText() on these layouts, so each layout needs an
     * inner EditText.
     */
    private void initView(View rootView) {
        oldPinLayout = rootView.findViewById(R.id.old_pin);
        newPinLayout = rootView.findViewById(R.id.new_pin);
        confirmPinLayout = rootView.findViewById(R.id.confirm_pin);
        submitButton = rootView.findViewById(R.id.submitButton);




    }

    /**
     * setCancelable(false) makes the close button the only way out. It dismisses the dialog and
     * presses back to leave this screen.
     */
    private void showDialog(String message) {
        dialogUtil8.showMessageDialog(getActivity(), message, "close", "", false, R.drawable.success_icon, R.color.green_like, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtil8.dismissDialog();
                getActivity().onBackPressed();
            }
        });
        (dialogUtil8.getDialog()).setCancelable(false);
    }


    /**
     * Uses the same dialog shape with the error icon, but closing only dismisses it, so the fields
     * stay for another attempt.
     */
    private void showErrorDialog(String message) {
        dialogUtil8.showMessageDialog(getActivity(), message, "close", "", false, R.drawable.error_icon, R.color.greyish_brown_two, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtil8.dismissDialog();
            }
        });
        (dialogUtil8.getDialog()).setCancelable(false);
    }

    /**
     * Checks stop at the first failure, in this order: each field's length (non-empty, 4 to 6
     * characters), confirm equals new, new differs from old, then the two pattern checks. Both
     * pattern helpers return false for a bad PIN, hence the negations. For example, 4321 fails
     * isSequentialPin because each digit is one less than the previous one, and 51111 fails
     * hasRepeatedDigits on its window 1111.
     */
    private boolean validateInputs() {
        if (getActivity() == null)
            return false;

        if (!PasswordValidationUtils.validateLength(oldPinLayout)) {
            return false;
        }else if(!PasswordValidationUtils.validateLength(newPinLayout)) {
            return false;
        }else if(!PasswordValidationUtils.validateLength(confirmPinLayout)) {
            return false;
        }else if( !newPinLayout.getEditText().getText().toString().equals(confirmPinLayout.getEditText().getText().toString())){
            confirmPinLayout.setError(getResources().getString(R.string.confirm_pin_same_as_new_pin_error));
            return false;
        }else if(newPinLayout.getEditText().getText().toString().equals(oldPinLayout.getEditText().getText().toString())){
            newPinLayout.setError(getResources().getString(R.string.new_pin_same_as_old_pin_error_message));
            return false;
        }else if (!PasswordValidationUtils.isSequentialPin(newPinLayout.getEditText().getText().toString())) {
            newPinLayout.setError("MPIN cannot be 1234, 4321...");
            return false;
        }else if (!PasswordValidationUtils.hasRepeatedDigits(newPinLayout.getEditText().getText().toString())) {
            newPinLayout.setError("MPIN cannot be 1111, 2222, 3333...");
            return false;
        }else{
            // Clears the confirm field's error once every check passes. validateLength clears the
            // other length errors as each field passes.
            confirmPinLayout.setError(null);

        }


        return true;
    }


    /**
     * Feeds the gateway path. Each PIN and the user identifier are encrypted to Base64, while the
     * circle code is copied unencrypted from the retailer record stored for that identifier.
     */
    public MPINChangeRequestVO buildChangeRequest() {
        MPINChangeRequestVO changePinRequestVO = new MPINChangeRequestVO();
        changePinRequestVO.setOldPin(NativeEncryptionUtils.encryptRechargeToBase64(oldPinLayout.getEditText().getText().toString()));
        changePinRequestVO.setNewPin(NativeEncryptionUtils.encryptRechargeToBase64(newPinLayout.getEditText().getText().toString()));
        changePinRequestVO.setRetailerNumber(NativeEncryptionUtils.encryptRechargeToBase64(BaseApp.getInstance().getUserIdentifier()));
        changePinRequestVO.setConfirmNewPin(NativeEncryptionUtils.encryptRechargeToBase64(confirmPinLayout.getEditText().getText().toString()));
        changePinRequestVO.setCircleCode(BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId());
        return changePinRequestVO;
    }


    public void submitChangePin() {
        // When offline, this shows a dialog and sends nothing; the spinner appears only after this
        // check.
        if (!NetworkReceiver.isConnected()) {
            CommonUtilities.showNoNetworkDialog(getActivity());
            return;
        }
        RetailerDialogUtils.showProgress(getActivity());
        // The app flag picks the transport, and each path relies on its result callback to dismiss
        // the progress shown above.
        if(BaseApp.getInstance().isMitraLapu2Enabled()) {
            changePinViaViewModel();
        } else {
            new GatewayNetworkController().changeMpin(buildChangeRequest(), this);
        }
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    private SharedLapuViewModel viewModel;

    /**
     * Sends only the three encrypted PINs. The result is observed against the fragment's view
     * lifecycle and routed to handleViewModelResult.
     */
    private void changePinViaViewModel() {
        viewModel.updateMPIN(
                NativeEncryptionUtils.encryptRechargeToBase64(oldPinLayout.getEditText().getText().toString()),
                NativeEncryptionUtils.encryptRechargeToBase64(newPinLayout.getEditText().getText().toString()),
                NativeEncryptionUtils.encryptRechargeToBase64(confirmPinLayout.getEditText().getText().toString())).observe(getViewLifecycleOwner(), this::handleViewModelResult);
    }

    /**
     * The ViewModelProvider is keyed to the activity, so other fragments of that activity that
     * request SharedLapuViewModel get this same instance.
     */
    protected void initViewModel() {
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository repository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(repository);
        viewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    /**
     * Progress is dismissed for every status, and statuses other than SUCCESS and ERROR do nothing
     * more. SUCCESS shows the response message in the success dialog without checking the status
     * code. It falls back to a toast when the data or its status is missing.
     */
    private void handleViewModelResult(ResponseResource responseResource) {
        RetailerDialogUtils.dismissProgress();
        switch (handleResponseStatus(responseResource.getStatus(), responseResource.getMessage())) {
            case SUCCESS:
                if (responseResource.getData() == null || ((BaseResponse) responseResource.getData()).getStatus() == null) {
                    Utils.showToast(requireActivity().getResources().getString(R.string.error_occurred));
                    return;
                }
                showDialog(((BaseResponse) responseResource.getData()).getStatus().getMessage());
                break;

            case ERROR:
                if (getView() == null)
                    return;

                showErrorDialog(orDefaultMessage(responseResource.getMessage()));
                break;
        }
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

    }
}
