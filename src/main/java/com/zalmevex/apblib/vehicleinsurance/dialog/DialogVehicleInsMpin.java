/*
 * Collects an mPIN in a non-cancelable dialog and uses it to pay for a vehicle insurance policy
 * identified by a PrId. setPaymentRequestDto builds the request with MPIN as the auth type, APB as
 * the payment option and the stored mobile number. Submit then sets the entered mPIN as the auth
 * value and starts VehicleInsPaymentTask. While the call runs, an inline progress view inside the
 * layout is shown. The result is delivered as an InsPaymentEvent on the Otto bus and passed on
 * through onPaymentSuccess or onPaymentError of the payment callback.
 */
package com.zalmevex.apblib.vehicleinsurance.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.PaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.dto.VehicleInsPrIdResponseDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.VehicleInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehiclePaymentCallback;
import com.zalmevex.apblib.vehicleinsurance.task.VehicleInsPaymentTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogVehicleInsMpin extends APBBaseDialogFragment implements View.OnClickListener {
	public static final String LOG_TAG = DialogVehicleInsMpin.class.getSimpleName();
	/**
	 * progressView may be absent from the layout, which is why showProgressDialog checks it for
	 * null.
	 */
	private View mView, progressView;
	private OnMpinCancelPressed listener;
	private TextInputLayout mpinLayout;
	private PaymentRequestDto paymentRequest;
	private VehicleInsPrIdResponseDto.DataBean paymentRequestDto;
	private VehiclePaymentCallback insuranceCallBack;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_vehicle_ins_mpin, null);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		// Subscribes for payment results only while the view exists, and onDestroyView removes the
		// subscription.
		BusProvider.getInstance().register(this);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);

	}

	@Subscribe
	public void onVehicleInsPaymentSuccess(final InsPaymentEvent<VehicleInsPaymentResponse> event) {
		// The spinner is hidden before the result is inspected, including on the retry path that
		// keeps the dialog open.
		showProgressDialog(false);
		VehicleInsPaymentResponse response = event.getResponse();
		if (response != null && response.isSuccessful() && response.getData() != null) {
			insuranceCallBack.onPaymentSuccess(response);
			// Closes without a state check, so a result arriving after the host saved its state
			// does not fail the dismiss.
			this.dismissAllowingStateLoss();
		} else if (response != null && (response.isMPINError() || response.isLastMpinAttempt())) {
			// For a wrong or last-attempt mPIN the entry is cleared and the server message is
			// shown on the field, leaving the dialog open for another try.
			mpinLayout.getEditText().setText("");
			mpinLayout.setFocusable(true);
			Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
		} else if (response != null && response.isRequestTimeOut() && response.getData() != null) {
			insuranceCallBack.onPaymentError(response);
			this.dismissAllowingStateLoss();
		} else {
			// This branch also covers a null response, which is handed to onPaymentError
			// unchanged.
			insuranceCallBack.onPaymentError(response);
			this.dismissAllowingStateLoss();
		}
	}


	private void init() {
		Typeface typeface = Util.getTondoRegularTypeFace(getContext());
		progressView = mView.findViewById(R.id.progress_dialog);
		mpinLayout = mView.findViewById(R.id.input_layout_dialog_onboardmpin);
		Util.setInputLayouts(mpinLayout, typeface);
		((TextView) mView.findViewById(R.id.tvPromptMessage)).setTypeface(typeface);
		Button submit = (Button) mView.findViewById(R.id.btn_dialog_onboardmpin_submit);
		submit.setTypeface(typeface);
		submit.setOnClickListener(this);
		Button cancel = (Button) mView.findViewById(R.id.btn_dialog_onboard_mpin_cancel);
		cancel.setTypeface(typeface);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_dialog_onboardmpin_submit) {
			doAuthentication();
		} else if (v.getId() == R.id.btn_dialog_onboard_mpin_cancel) {
			// listener is set only through setListener, and it must be set before the cancel
			// button is pressed.
			listener.onMpinCancel();
			dismiss();
		}
	}

	private void doAuthentication() {
		// The request is sent only if the field passes validation, with 4 as the expected length
		// and the two strings as its error messages.
		if (Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4)) {
			// paymentRequest exists only after setPaymentRequestDto, so that method must run
			// before submit.
			paymentRequest.setAuthValue(mpinLayout.getEditText().getText().toString());
			paymentRequest.setFeSessionId(Util.getFeSessionId());
			showProgressDialog(true);
			new VehicleInsPaymentTask(paymentRequest).request();
		}
	}


	public interface OnMpinCancelPressed {
		void onMpinCancel();
	}

	public void setListener(OnMpinCancelPressed listener) {
		this.listener = listener;
	}

	public void setPaymentListener(VehiclePaymentCallback vehiclePaymentCallback) {
		this.insuranceCallBack = vehiclePaymentCallback;
	}

	/**
	 * Each call creates a new request. Only the PrId comes from the passed data, and the other
	 * fields are fixed values or the "mobileNo" preference with an empty default.
	 */
	public void setPaymentRequestDto(VehicleInsPrIdResponseDto.DataBean paymentRequestDto) {
		this.paymentRequestDto = paymentRequestDto;
		paymentRequest = new PaymentRequestDto();
		paymentRequest.setAuthType("MPIN");
		paymentRequest.setAuthValidatior("");
		paymentRequest.setPrid(paymentRequestDto.getPrId());
		paymentRequest.setPaymentOptionName("APB");
		paymentRequest.setMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", ""));
	}

	/**
	 * Toggles between VISIBLE and GONE, and does nothing when the layout has no progress view.
	 */
	protected void showProgressDialog(boolean show) {
		if (progressView != null) {
			if (show) {
				progressView.setVisibility(View.VISIBLE);
			} else {
				progressView.setVisibility(View.GONE);
			}
		}
	}

}
