/*
 * Collects a retailer's name, PAN and optional GST number, validates them, and sends them to the
 * server through GstUpdateTask on a single-threaded executor. The result comes back as a
 * GstUpdateEvent on the Otto bus, which this fragment subscribes to only while its view exists.
 * When a 10-character PAN is already stored, the dialog switches to GST-only mode: the name field
 * is hidden and the PAN is shown read-only. isPanAvailable chooses the submit path and isGstTaken
 * tells the completion handler which listener callback to fire.
 */
package com.zalmevex.apblib.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dto.GstUpdateRequestDTO;
import com.zalmevex.apblib.event.GstUpdateEvent;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.task.GstUpdateTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogGSTCapture extends DialogFragment implements View.OnClickListener {
    private View mView;
    private TextInputLayout panLayout;
    private TextInputLayout gstLayout;
    private TextInputLayout panNameLayout;
    private OnGSTCaptureListener listener;
    /**
     * Set in init from the stored PAN; selects doGstSubmitTask over doUpdateTask on submit.
     */
    private boolean isPanAvailable;
    /**
     * Set before each request so onGstUpdateComplete knows whether GST was included.
     */
    private boolean isGstTaken;

    private void init() {
        Typeface regular = Util.getTondoRegularTypeFace(getContext());
        Typeface bold = Util.getTondoBoldTypeFace(getContext());
        mView.findViewById(R.id.btn_dialog_gst_capture_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_gst_capture_submit).setOnClickListener(this);
        mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst).setOnClickListener(this);
        panLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_gst_capture_pan);
        gstLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_gst_capture_gst);
        panNameLayout = (TextInputLayout) mView.findViewById(R.id.input_layout_dialog_gst_capture_pan_name);

        Util.setInputLayouts(panLayout, regular);
        Util.setInputLayouts(gstLayout, regular);
        Util.setInputLayouts(panNameLayout, regular);
        ((Button) mView.findViewById(R.id.btn_dialog_gst_capture_submit)).setTypeface(bold);
        ((Button) mView.findViewById(R.id.btn_dialog_gst_capture_cancel)).setTypeface(bold);
        ((Button) mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_title)).setTypeface(bold);
        ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_error)).setTypeface(bold);

        isPanAvailable = false;
        // Only a trimmed length of exactly 10 counts, e.g. "  abc  " stays in full-form mode.
        if (APBSharedPrefrenceUtil.getString("retailerPAN", "").trim().length() == 10) {
            isPanAvailable = true;
            ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_title)).setText(getString(R.string.dialog_gst_capture_gst_title));
            panNameLayout.setVisibility(View.GONE);
            panLayout.getEditText().setText(APBSharedPrefrenceUtil.getString("retailerPAN", ""));
            // A null key listener makes the prefilled PAN uneditable while still showing it.
            panLayout.getEditText().setKeyListener(null);
            gstLayout.setHint(getString(R.string.hint_gst_com));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_gst_capture_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_gst_capture_submit) {
            if (isPanAvailable) {
                // GST-only path: just the GST number is checked, against the stored PAN.
                doGstSubmitTask();
            } else {
                // Set before validation, so a failed GST check leaves it true until the user picks
                // the without-GST button.
                isGstTaken = true;
                doUpdateTask();
            }
        } else if (v.getId() == R.id.btn_dialog_gst_capture_witoutgst) {
            // Submits name and PAN only, skipping all GST checks.
            isGstTaken = false;
            doUpdateTask();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_gst_capture, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Registered here and unregistered in onDestroyView, so GstUpdateEvent is delivered only
        // while the view exists.
        BusProvider.getInstance().register(this);
        // Forces the user to choose cancel, submit or without-GST.
        setCancelable(false);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void doGstSubmitTask() {
        String panNumber;
        String gstNumber;
        panNumber = APBSharedPrefrenceUtil.getString("retailerPAN", "");
        // Requires a 15-character entry before the format check runs.
        if (!Util.isValidInputTextFieldValue(gstLayout, "Enter GST number.", "Enter 15 digit GST number.", 15)) {
            return;
        }
        gstNumber = gstLayout.getEditText().getText().toString().trim();
        if (!Util.isValidGSTNumber(panNumber, gstNumber)) {
            Util.setInputLayoutError(gstLayout, "Invalid GST number.");
            return;
        }
        isGstTaken = true;
        // Name and PAN are sent empty on this path; only the GST number is updated.
        makeUpdateRequest("", "", gstNumber);

    }

    private void doUpdateTask() {
        String retailerName;
        String panNumber;
        String gstNumber;
        // Checks run in order and stop at the first failure, which is shown on that field's
        // layout.
        if (!Util.isValidNameInputTextField(panNameLayout, "Enter valid retailer's name.", "Enter retailer's name(as on PAN Card).")) {
            return;
        }
        if (!Util.isValidInputTextFieldValue(panLayout, "Enter PAN number.", "Enter 10 digit PAN number.", 10)) {
            return;
        }
        panNumber = panLayout.getEditText().getText().toString();
        if (!Util.isValidRetailerPAN(panNumber)) {
            Util.setInputLayoutError(panLayout, "Invalid PAN number.");
            return;
        }

        if (isGstTaken) {
            if (!Util.isValidInputTextFieldValue(gstLayout, "Enter GST number.", "Enter 15 digit GST number.", 15)) {
                // In full-form mode a failed GST check reveals the without-GST button so the user
                // can submit name and PAN alone.
                if (!isPanAvailable)
                    mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst).setVisibility(View.VISIBLE);
                return;
            }
            gstNumber = gstLayout.getEditText().getText().toString().trim();
            if (!Util.isValidGSTNumber(panNumber, gstNumber)) {
                Util.setInputLayoutError(gstLayout, "Invalid GST number.");
                if (!isPanAvailable)
                    mView.findViewById(R.id.btn_dialog_gst_capture_witoutgst).setVisibility(View.VISIBLE);
                return;
            }
            makeUpdateRequest(panNameLayout.getEditText().getText().toString().trim(), panNumber, gstNumber);
        } else {
            retailerName = panNameLayout.getEditText().getText().toString().trim();
            // An empty GST string is sent when the user opts out of GST.
            makeUpdateRequest(retailerName, panNumber, "");
        }
    }


    private void makeUpdateRequest(String retailerName, String panNumber, String gstNumber) {
        // Clears any error left by an earlier failed attempt.
        mView.findViewById(R.id.tv_dialog_gst_capture_error).setVisibility(View.GONE);
        GstUpdateRequestDTO requestDTO = new GstUpdateRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setLanguageId("001");
        // Every value is upper-cased, e.g. "abcde" becomes "ABCDE"; empty strings stay empty.
        requestDTO.setPanCardName(retailerName.toUpperCase());
        requestDTO.setPanNo(panNumber.toUpperCase());
        requestDTO.setGstNumber(gstNumber.toUpperCase());
        // The loading dialog stays up until onGstUpdateComplete dismisses it.
        DialogUtil.showLoadingDialog(getContext());
        // The task runs off the UI thread and reports only through the bus.
        ThreadUtils.getSingleThreadedExecutor().submit(new GstUpdateTask(requestDTO));
    }

    @Subscribe
    public void onGstUpdateComplete(GstUpdateEvent event) {
        DialogUtil.dismissLoadingDialog();
        APBResponse response = event.getResponse();
        if (response.getCode() == 0) {
            // Values are re-read from the fields, trimmed and upper-cased, matching what was sent;
            // in GST-only mode the PAN field holds the stored PAN.
            if (isGstTaken)
                listener.onGSTCaptureSuccess(gstLayout.getEditText().getText().toString().trim().toUpperCase(), panLayout.getEditText().getText().toString().trim().toUpperCase());
            else
                listener.onPANCaptureSuccess(panLayout.getEditText().getText().toString().trim().toUpperCase());
            dismiss();
        } else {
            mView.findViewById(R.id.tv_dialog_gst_capture_error).setVisibility(View.VISIBLE);
            // Falls back to a generic message when the server text is null or empty.
            String message = (response.getMessageText() != null && response.getMessageText().length() > 0) ? response.getMessageText() : "Something went Wrong. Try Again!";
            ((TextView) mView.findViewById(R.id.tv_dialog_gst_capture_error)).setText(message);
        }
    }

    /**
     * Must be set before a successful update arrives, since onGstUpdateComplete calls the listener
     * without a null check.
     */
    public void setListener(OnGSTCaptureListener listener) {
        this.listener = listener;
    }

    public interface OnGSTCaptureListener {
        /**
         * The first argument is the GST number and the second the PAN, both upper-cased.
         */
        void onGSTCaptureSuccess(String gst, String pan);

        void onPANCaptureSuccess(String pan);
    }

}
