/*
 * Hosts the MPIN reset OTP view and runs its OTP requests through the activity-scoped
 * SharedLapuViewModel, acting as the view's OtpListener. The view calls requestOtp or verifyOtp.
 * This fragment observes the returned LiveData, hides the progress dialog on each emission, and
 * branches on the handled status. A successful send hands the OTP token back to the view through
 * onOtpSent, and a successful verify shows the server message and leaves the screen. Errors appear
 * in a dialog that only its Ok button can close.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.RetailerMpinOtpBean;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.google.android.material.snackbar.Snackbar;

public class MPinResetOtpFragment extends BaseFragment  implements  MpinResetView.OtpListener {

    private MpinResetView mpinResetView;
    private SharedLapuViewModel sharedViewModel;
    private DialogUtil dialogUtil9 ;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_mpin_reset_otp;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The keyboard is set to neither resize nor pan the window. The setting is on the
        // activity's window, not only on this fragment's view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The view model is built first so that sharedViewModel is set before init registers the
        // click handlers that can lead to requestOtp or verifyOtp.
        initViewModel();
        initView(view);
    }

    private void initView(View view) {
        mpinResetView = view.findViewById(R.id.reset_view);
        // The user identifier serves as the retailer number. The view shows it in its field and
        // sends it in gateway requests.
        mpinResetView.init(this, BaseApp.getInstance().getUserIdentifier());
        ((BaseActivity) requireActivity()).setToolbarTitle(getString(R.string.mpin_change));

        dialogUtil9 = new DialogUtil();
    }

    @Override
    protected void onDataReceived(Object o) {

    }
    @Override
    protected void onErrorMessage(String s) {

    }

    @Override
    protected int getStatusContentId() {
        return R.id.statusMsgTv;
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    private void initViewModel(){
        NetworkModule networkModule = new NetworkModule(requireActivity());
        LapuRepository repository = new LapuRepository(networkModule);
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(repository);
        // The model is scoped to the activity, so fragments of the same activity get the same
        // instance. The factory supplies it with a repository built on a fresh NetworkModule.
        sharedViewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    @Override
    public void onGatewayResponse(Object response) {
            onResponse(response);
    }

    @Override
    public void showProgress(String message) {
            // The message text is not passed on, so every progress dialog looks the same whatever
            // step it is shown for.
            RetailerDialogUtils.showProgress(getActivity());
    }

    @Override
    public void requestOtp() {

        // The observer is tied to the view lifecycle owner, so it stops receiving updates once
        // this fragment's view is destroyed.
        sharedViewModel.sendOtpForMPin().observe(getViewLifecycleOwner(), new Observer<ResponseResource<BaseResponse<RetailerMpinOtpBean>>>() {
            @Override
            public void onChanged(ResponseResource<BaseResponse<RetailerMpinOtpBean>> responseResource) {
                // Progress is hidden on every emission before the switch, so a status other than
                // SUCCESS or ERROR also closes the dialog.
                hideProgress();
                switch (handleResponseStatus(responseResource.getStatus(), responseResource.getMessage())) {
                    case SUCCESS:
                        // The view needs both the token from the body and the status message. If
                        // either is missing, the user gets a generic toast and the OTP input is
                        // not revealed.
                        if (responseResource.getData() != null && responseResource.getData().getBody() != null && responseResource.getData().getStatus() != null) {
                            mpinResetView.onOtpSent(responseResource.getData().getBody().getOtpToken(), responseResource.getData().getStatus().getMessage());
                        } else {
                            Utils.showToast(requireActivity().getResources().getString(R.string.some_error));
                        }
                        break;
                    case ERROR:
                        showErrorDialog(orDefaultMessage(responseResource.getMessage()));
                        break;
                }
            }
        });

    }

    @Override
    public void hideProgress() {
        RetailerDialogUtils.dismissProgress();
    }

    @Override
    public void showErrorDialog(String message) {
        dialogUtil9.showDialog(getActivity(), message, "Ok", "", false, R.color.orange_ff820e, R.color.dialog_message_bg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogUtil9.dismiss();
            }
        });
        // This must run after showDialog has created the dialog. It stops back presses and outside
        // touches from dismissing it.
        dialogUtil9.getDialog().setCancelable(false);
    }

    @Override
    public void showMessageAndClose(String message) {
        // The observer or gateway callback can arrive after the fragment has detached, so nothing
        // is shown or popped without an activity.
        if(getActivity()!=null) {
            if (message != null) {
                Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
            }
            // The screen is left even when message is null; only the snackbar is skipped.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void verifyOtp(String otp, String otpToken) {

        sharedViewModel.verifyOTPforResetMPIN(otp,otpToken).observe(getViewLifecycleOwner(), new Observer<ResponseResource<BaseResponse<Object>>>() {
            @Override
            public void onChanged(ResponseResource<BaseResponse<Object>> responseResource) {
                hideProgress();
                switch (handleResponseStatus(responseResource.getStatus(), responseResource.getMessage())) {
                    case SUCCESS:
                        // Unlike the send step, verify success needs only the status, because no
                        // body data is used.
                        if (responseResource.getData() != null && responseResource.getData().getStatus() != null) {
                            showMessageAndClose(responseResource.getData().getStatus().getMessage());
                        } else {
                            Utils.showToast(requireActivity().getResources().getString(R.string.some_error));
                        }
                        break;
                    case ERROR:
                        showErrorDialog(orDefaultMessage(responseResource.getMessage()));
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
