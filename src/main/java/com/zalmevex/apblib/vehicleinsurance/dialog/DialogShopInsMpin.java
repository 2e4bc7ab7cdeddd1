/*
 * Collects an mPIN in a non-cancelable dialog and uses it to pay for a shop insurance policy.
 * Before showing it, the caller sets the cancel listener, the payment callback and the request
 * data, because onClick, doAuthentication and the bus handler read those fields without null
 * checks. Submit validates the field, adds the mPIN and session id to the stored request, shows
 * the shared loading dialog and starts ShopInsPaymentTask. The result comes back as an
 * InsPaymentEvent on the Otto bus, which this dialog listens to only between onCreateView and
 * onDestroyView.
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
import com.zalmevex.apblib.payments.dto.ShopInsPaymentInitiationDto;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.vehicleinsurance.dto.ShopInsPaymentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.event.InsPaymentEvent;
import com.zalmevex.apblib.vehicleinsurance.response.ShopInsPaymentResponse;
import com.zalmevex.apblib.vehicleinsurance.response.VehiclePaymentCallback;
import com.zalmevex.apblib.vehicleinsurance.task.ShopInsPaymentTask;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class DialogShopInsMpin extends APBBaseDialogFragment implements View.OnClickListener {
	public static final String LOG_TAG = DialogShopInsMpin.class.getSimpleName();
	private View mView;
	private OnMpinCancelPressed listener;
	private TextInputLayout mpinLayout;
	private ShopInsPaymentRequestDto paymentRequest;
	private VehiclePaymentCallback insuranceCallBack;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_shop_ins_mpin, null);
		// Window features must be requested before content is attached, so this is done here,
		// before the view is returned.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		// Pairs with the unregister in onDestroyView, so payment events reach this dialog only
		// while its view exists.
		BusProvider.getInstance().register(this);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);

	}

	/**
	 * The bus calls this with the task's result whatever the outcome, and the loading dialog is
	 * closed first so it never outlives the request.
	 */
	@Subscribe
	public void onVehicleInsPaymentSuccess(final InsPaymentEvent<ShopInsPaymentResponse> event) {
		DialogUtil.dismissLoadingDialog();
		ShopInsPaymentResponse response = event.getResponse();
		if (response != null && response.isSuccessful() && response.getData() != null) {
			insuranceCallBack.onShopPaymentSuccess(response);
			// dismissAllowingStateLoss lets the dialog close even if the event arrives after the
			// host has saved its state.
			this.dismissAllowingStateLoss();
		} else if (response != null && (response.isMPINError() || response.isLastMpinAttempt())) {
			// A wrong mPIN or a last-attempt mPIN keeps the dialog open. The field is emptied and
			// the server's message is shown so the user can retry.
			mpinLayout.getEditText().setText("");
			mpinLayout.setFocusable(true);
			Util.setInputLayoutError(mpinLayout, response.getErrorMessage());
		} else if (response != null && response.isRequestTimeOut() && response.getData() != null) {
			insuranceCallBack.onShopPaymentError(response);
			this.dismissAllowingStateLoss();
		} else {
			// Also reached when the response is null, and that null is passed to the callback as
			// it is.
			insuranceCallBack.onShopPaymentError(response);
			this.dismissAllowingStateLoss();
		}
	}


	private void init() {
		Typeface typeface = Util.getTondoRegularTypeFace(getContext());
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
			// Needs setListener to have been called first, otherwise listener is null here.
			listener.onMpinCancel();
			dismiss();
		}
	}

	private void doAuthentication() {
		// Nothing is sent unless the field passes this check, which is given 4 as the required
		// length and the two strings as its empty and wrong-length messages.
		if (Util.isValidInputTextFieldValue(mpinLayout, "Enter mPIN", "Enter correct length mPIN", 4)) {
			paymentRequest.setmPIN(mpinLayout.getEditText().getText().toString());
			paymentRequest.setFeSessionId(Util.getFeSessionId());
			DialogUtil.showLoadingDialog(getActivity());
			new ShopInsPaymentTask(paymentRequest).request();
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
	 * Builds a new request from the initiation data on each call, replacing any earlier one. The
	 * mPIN and session id are added only at submit.
	 */
	public void setPaymentRequestDto(ShopInsPaymentInitiationDto paymentRequestDto) {
		paymentRequest = new ShopInsPaymentRequestDto();
		paymentRequest.setRetailerMobileNo(paymentRequestDto.getRetailerMobileNo());
		paymentRequest.setAmount(paymentRequestDto.getAmount());
		paymentRequest.setInsuranceId(paymentRequestDto.getInsuranceId());
	}


}
