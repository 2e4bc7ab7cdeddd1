/*
 * Shows a dialog that takes a customer mobile number and asks the gateway to send an SMS link to
 * it. onViewCreated binds the views and caches the application object. onActivityCreated builds
 * the network controller with this fragment as its callback. A submit click runs sendTvLink, which
 * checks the number, shows a progress dialog and starts the request. The reply comes back through
 * onSuccess or onFailure, both of which close that progress dialog. A status of "0" confirms the
 * send and closes the dialog; any other status shows the server's message and leaves the dialog
 * open.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

public class AirtelTVDialogFragment extends DialogFragment implements OnwebServiceListener,
        View.OnClickListener {
    /**
     * Created in onActivityCreated and reports results to this fragment's onSuccess and onFailure,
     * so it is null until that callback has run.
     */
    private GatewayNetworkController networkController;
    private EditText mobileNumberInput;
    private Button submitButton, cancelButton;

    /**
     * Set in onViewCreated through initApplication and read in sendTvLink to get the JWT sent with
     * the request.
     */
    private BaseApp app;

    /**
     * Does nothing once the view is gone. The keyboard is hidden before validation, so the toast
     * appears over the dialog rather than beside the keyboard.
     */
    private void sendTvLink() {
        View view = getView();
        if (view == null)
            return;
        RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), view);

        String authToken;

        // Only the character count is checked: "98765" (5 chars) is rejected, while any text of 10
        // or more characters passes unchanged.
        if (mobileNumberInput.getText().toString().length() < 10) {
            Toast.makeText(BaseApp.getInstance(), "Please enter correct mobile number.", Toast.LENGTH_SHORT).show();
            return;
        }
        authToken = app.getJwtToken();

        // This progress dialog stays up until onSuccess or onFailure closes it.
        RetailerDialogUtils.showProgress(getActivity());
        networkController.sendAirtelTvSms(mobileNumberInput.getText().toString(),authToken);

    }

    private void initApplication() {
        this.app = (BaseApp) getActivity().getApplicationContext();
    }

    /**
     * Reads from getView(), so it is valid only from onViewCreated onward.
     */
    void init() {
        mobileNumberInput = getView().findViewById(R.id.input_mobile_number);
        cancelButton = getView().findViewById(R.id.button_cancel);
        submitButton = getView().findViewById(R.id.button_submit);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than earlier because setCallbacks needs the hosting activity.
        networkController=new GatewayNetworkController();
        networkController.setCallbacks(getActivity(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                sendTvLink();
                break;
            case R.id.button_cancel:
                RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), getView());
                dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before content is set, which is why it happens while
        // the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so any layout params on the root are not applied; onStart sets
        // the window size instead.
        View view = inflater.inflate(R.layout.fragment_airteltv_view, null, false);
        // Keeps the keyboard from resizing or panning the dialog window.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // An outside tap does not close the dialog; only Cancel or a successful send does.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
        // Forces the keyboard up so the number can be typed as soon as the dialog opens.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mobileNumberInput, 0);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initApplication();
    }

    @Override
    public void onSuccess(Object response) {
        View view = getView();
        // A reply that arrives after the view is destroyed is ignored.
        if (view == null)
            return;
        RetailerDialogUtils.dismissProgress();

        // Only a GatewayResponseVO is acted on; for any other type the progress dialog closes and
        // the dialog stays open with no message.
        if (response instanceof GatewayResponseVO) {
            try {
                GatewayResponseVO.Status status = ((GatewayResponseVO) response).getStatus();
                // Checking if SMS sent message received or not
                if (status.getStatus().equals("0")) {
                    Toast.makeText(BaseApp.getInstance(), "Airtel TV Link has been sent to customer", Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    Toast.makeText(BaseApp.getInstance(), status.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                // Any exception while reading the status, such as a null status object, shows the
                // exception text joined to the generic error string.
                Toast.makeText(BaseApp.getInstance().getApplicationContext(), ex.getMessage() + getActivity().getResources().getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(String value) {
        View view = getView();
        if (view == null)
            return;
        RetailerDialogUtils.dismissProgress();
    }
}
