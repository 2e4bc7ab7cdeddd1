/*
 * Asks for a PAN, has the server check it, and hands the accepted number back to the host. Proceed
 * validates the format locally and then builds a JSON body from the PAN, the summary map and an
 * optional payment reference held in the arguments. It shows a loading dialog and sends a
 * ValidatePanNumberTask. The result comes back through the Otto bus to onPANValidated, which
 * either passes the trimmed PAN to the listener and closes the dialog, or shows the server's error
 * on the field. The dialog is registered on the bus from onCreateView until onDestroyView.
 */
package com.zalmevex.apblib.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.cms.task.ValidatePanNumberTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class PANDialog extends DialogFragment implements View.OnClickListener {

    private View mView;

    private OnPanNumberSelected listener;
    /**
     * Applied in init only when non-empty; otherwise the layout's own hint stays.
     */
    private String hint = "";
    private TextInputLayout panLayout;
    private Button btnProceed;

    private void doProceedTask() {

        if(!Util.isValidPANNumber(panLayout,getString(R.string.err_invalid_pan),getString(R.string.err_empty_pan))){
            return;
        }

        // If there are no arguments or no summary map, nothing is sent and no loading dialog
        // appears, so Proceed has no visible effect.
        Bundle extras = getArguments();
        if (extras != null) {
            HashMap<String, String> summaryData = (HashMap<String, String>) extras.getSerializable("EXTRA_SUMMARY_DATA");

            if (summaryData != null) {
                JsonObject body = new JsonObject();
                body.addProperty("panNumber", panLayout.getEditText().getText().toString().trim());
                // Summary entries are added after panNumber, and JsonObject.addProperty replaces
                // an existing key, so a summary key named "panNumber" would overwrite the typed
                // PAN. Entries with empty values are left out.
                for (Map.Entry<String, String> entry : summaryData.entrySet()) {
                    if (!entry.getValue().isEmpty()) {
                        body.addProperty(entry.getKey(), entry.getValue());
                    }
                }
                if(extras.getString("EXTRA_UNIQUE_REFERENCE")!=null){
                    body.addProperty("paymentRefNo", extras.getString("EXTRA_UNIQUE_REFERENCE"));
                }

                // The loading dialog is dismissed only in onPANValidated, so it relies on a
                // response event arriving while this dialog is still registered on the bus.
                DialogUtil.showLoadingDialog(getActivity());

                ValidatePanNumberTask task = new ValidatePanNumberTask(body);
                task.request();
            }

        }
    }


    private void init() {
        mView.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_proceed).setOnClickListener(this);
        panLayout = mView.findViewById(R.id.input_layout_dialog_pan);

        if(!TextUtils.isEmpty(hint))
            panLayout.setHint(hint);

        btnProceed = (Button) mView.findViewById(R.id.btn_dialog_proceed);
        btnProceed.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mView.findViewById(R.id.btn_dialog_cancel)).setTypeface(Util.getTondoRegularTypeFace(getContext()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_cancel) {
            this.dismiss();
        } else if (v.getId() == R.id.btn_dialog_proceed) {
            doProceedTask();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_pan, null);
        // Registration happens before any request can be sent, so the result event cannot arrive
        // before the subscriber exists. It is paired with the unregister call in onDestroyView.
        BusProvider.getInstance().register(this);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        init();
        // Focus moves to the PAN field and the soft keyboard is forced visible, so typing can
        // start as soon as the dialog opens.
        panLayout.getEditText().requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Otto matches subscribers by the posted event's class. The generic argument is not checked,
     * so any BusEvent posted while this dialog is registered is handled here.
     */
    @Subscribe
    public void onPANValidated(BusEvent<APBCommonResponse> event) {
        DialogUtil.dismissLoadingDialog();
        APBCommonResponse response = event.getResponse();
        if (event.getResponse().isSuccessful()) {
            // The PAN is read again from the field rather than from the request body. listener
            // must already be set through setListener, because it is used without a null check.
            listener.onProceedClick(panLayout.getEditText().getText().toString().trim());
            dismiss();
        } else {
            Util.setInputLayoutError(panLayout, response.getErrorMessage());
        }
    }

    public void setListener(OnPanNumberSelected listener) {
        this.listener = listener;
    }

    public interface OnPanNumberSelected {
        void onProceedClick(String panNumber);
    }

}
