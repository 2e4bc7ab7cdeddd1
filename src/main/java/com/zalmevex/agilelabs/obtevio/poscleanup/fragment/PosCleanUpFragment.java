/*
 * Dialog that collects a point-of-sale address, fills city and state from a six-digit pincode
 * lookup, validates the address and submits it. init wires the views and listeners, the pincode
 * watcher calls fetchPinCodeDetails, and both network calls report back through onServiceResponse
 * or onServiceError, keyed by EcafRequestConfig. The network controller is created in
 * onActivityCreated and dialogUtil in populateInitialFields, so both exist before the user can
 * type or tap. When the retailer's mandatory clean-up flag is ON, the cancel button is hidden, and
 * the dialog cannot be closed by an outside touch or the back key, so a successful submit is what
 * dismisses it.
 */
package com.zalmevex.agilelabs.obtevio.poscleanup.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.networkController.RetrofitAadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.poscleanup.bean.PosCleanUpResponse;
import com.zalmevex.agilelabs.obtevio.poscleanup.bean.PosCleanUpSubmitRequest;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.EcafRequestConfig;
import com.zalmevex.agilelabs.obtevio.utils.IWebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.validationUtils.AddressValidationUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;

public class PosCleanUpFragment extends DialogFragment implements View.OnClickListener, IWebServiceListener{
	
	/**
	 * Bound in init; cancelButton's visibility depends on the retailer flags.
	 */
	private Button submitButton,cancelButton;
	/**
	 * Bound in init; buildSubmitRequest reads all eight, and the pincode watcher writes city and
	 * state.
	 */
	private EditText posNameInput,posCodeInput,houseNoInput,streetInput,localityInput,pinCodeInput,cityInput,stateInput;
	/**
	 * Created in onActivityCreated, which runs after onViewCreated has already called init.
	 */
	private RetrofitAadhaarNetworkController networkController;
	
	/**
	 * Created in populateInitialFields and again on demand in showErrorDialog; onServiceResponse
	 * and the last branch of onServiceError use it directly.
	 */
	private DialogUtil dialogUtil;
	/**
	 * Taken from the "posName" argument in init and used to prefill posNameInput when non-empty.
	 */
	private String posName;
	
	/**
	 * Shared button listener for every message dialog here; it only closes that message and
	 * ignores any failure doing so, leaving this fragment open.
	 */
	View.OnClickListener dialogClickListener=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (dialogUtil != null) {
				try {
					dialogUtil.dismissDialog();
				} catch (Exception e) {
				}
			}

		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pos_cleanup, null,
				false);
		// Resize mode lets the keyboard shrink the window rather than cover the lower address
		// fields.
		getDialog().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Neither an outside touch nor the back key closes the dialog; only the cancel button or a
		// successful submit calls dismiss.
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().setCancelable(false);
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// request a window without the title
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		networkController=new RetrofitAadhaarNetworkController();
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Full screen width, with height following the content.
			int width = LayoutParams.MATCH_PARENT;
			int height = LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setLayout(width, height);
		}
	}
	
	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		// init must come first: populateInitialFields writes to views that init looks up, and it
		// reads the posName that init stores.
		init();
		populateInitialFields();
	}
	
	void init() {
		cancelButton=(Button) getView().findViewById(R.id.cancelButton);
		submitButton=(Button) getView().findViewById(R.id.submitButton);
		posNameInput=(EditText) getView().findViewById(R.id.posNameInput);
		posCodeInput=(EditText) getView().findViewById(R.id.posCodeInput);
		houseNoInput=(EditText) getView().findViewById(R.id.houseNoInput);
		streetInput=(EditText) getView().findViewById(R.id.streetInput);
		localityInput=(EditText) getView().findViewById(R.id.localityInput);
		pinCodeInput=(EditText) getView().findViewById(R.id.pinCodeInput);
		cityInput=(EditText) getView().findViewById(R.id.cityInput);
		stateInput=(EditText) getView().findViewById(R.id.stateInput);
		
		submitButton.setOnClickListener(this);
		
		// The retailer record is looked up by getLapuNumber and must be non-null here.
		RetailerApplicationVo vo=BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getLapuNumber());
		
		// Cancel is hidden only when getPosCleanupMandatory equals "ON", ignoring case; missing
		// flags or an empty value leave it visible.
		if (vo.getAppFlags()!=null && CommonUtilities.isNotNullOrEmpty(vo.getAppFlags().getPosCleanupMandatory()) && vo.getAppFlags().getPosCleanupMandatory().equalsIgnoreCase("ON")) {
			cancelButton.setVisibility(View.GONE);
		}
		else{
			cancelButton.setVisibility(View.VISIBLE);
		}
		
		cancelButton.setOnClickListener(this);
		
		pinCodeInput.addTextChangedListener(new PinCodeTextWatcher());
		
		if (getArguments()!= null) {
			posName=getArguments().getString("posName");
		}
		
		
	}
	
	private class PinCodeTextWatcher implements TextWatcher{

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Fires on every change, including deletions, so each edit either starts a lookup or
			// clears city and state.
			fetchPinCodeDetails(s.toString());
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
	}
	
	@Override
	public void onServiceResponse(EcafRequestConfig ecafRequestConfig,
			Object object) {
		// Progress is closed first for both request kinds, since both request paths show it.
		RetailerDialogUtils.dismissProgress();
		switch (ecafRequestConfig) {
		
		// A SUCCESS code fills city and state from Result; any other code shows the server message
		// and clears them, so validation keeps failing until a pincode lookup succeeds.
		case POS_CLEANUP_PIN_CODE:
			PosCleanUpResponse posCleanUpResponse=(PosCleanUpResponse) object;
			// A null reply or a missing Error part is dropped without any message.
			if (posCleanUpResponse!=null && posCleanUpResponse.getError()!=null) {
				if (posCleanUpResponse.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
					cityInput.setText(posCleanUpResponse.getResult().getCity());
					stateInput.setText(posCleanUpResponse.getResult().getState());
				}
				else{
					dialogUtil.showDialog(getActivity(), posCleanUpResponse.getError().getErrorMessage(),"close", "", false, R.color.common_button_bg_color,R.color.common_button_txt_color, dialogClickListener);
					clearCityAndState();
				}
			}
			break;
			
		// The toast uses the application context because the dialog is dismissed right after; a
		// failure keeps the form open and shows the server message.
		case POS_CLEANUP_SUBMIT:
			posCleanUpResponse=(PosCleanUpResponse) object;
			if (posCleanUpResponse!=null && posCleanUpResponse.getError()!=null) {
				if (posCleanUpResponse.getError().getErrorCode().equalsIgnoreCase("SUCCESS")) {
					Toast.makeText(BaseApp.getInstance(), "Your Details Submitted Successfully", Toast.LENGTH_LONG).show();
					dismiss();
					
				}else{
					dialogUtil.showDialog(getActivity(), posCleanUpResponse.getError().getErrorMessage(),"close", "", false, R.color.common_button_bg_color,R.color.common_button_txt_color, dialogClickListener);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onServiceError(EcafRequestConfig ecafRequestConfig,
			int errorCode, String message, Object object) {
		RetailerDialogUtils.dismissProgress();
		if(errorCode == 406) {//Invalid Request. Request has been tampered
			RetailerDialogUtils.dismissProgress();	
			CommonUtilities.showAlertDialog(getActivity(),
					"Request has been tempered or Incorrect date/time on the device.",
					dialogClickListener);
	    }else if(errorCode == 50001) {//Invalid Response. Response has been tampered
	    	RetailerDialogUtils.dismissProgress();	
			CommonUtilities.showAlertDialog(getActivity(),
					"Response has been tempered. Please try again.",
					dialogClickListener);
		} 
	    else if(errorCode == 50002) {//Invalid response from server
	    	RetailerDialogUtils.dismissProgress();	
			CommonUtilities.showAlertDialog(getActivity(),
					"Invalid Response from Server",
					dialogClickListener);
		} else if (errorCode == 1201) {
			showErrorDialog(						
							message,
							"Current network strength is not good to submit the request. Please try after some time.");
		} else if (message != null && message.contains("(Http: ")) {

			showErrorDialog("We are not able to serve your request at the moment, Please retry.",
							message);
		} else {

			// With a non-null message, a retry dialog is shown and then dialogUtil.showDialog is
			// called again with the message joined to the common_error_exception text; with a null
			// message, only the second call happens and its text begins "null-".
			if (message != null) {
				showErrorDialog("We are not able to serve your request at the moment, Please retry.",
								"("+message+")");
			}

			dialogUtil.showDialog(getActivity(),
					message+"-"+getActivity().getResources().getString(R.string.common_error_exception),
					"close", "", false,
					R.color.common_button_bg_color,
					R.color.common_button_txt_color, dialogClickListener);
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancelButton:
			// The keyboard is hidden before dismissing, while the view still exists.
			RetailerUtils.getInstance().hideKeyboard(getActivity(), getView());
			dismiss();
			break;
			
		case R.id.submitButton:
			submitPosCleanUp();
			break;

		default:
			break;
		}

	}


	private void fetchPinCodeDetails(String pin) {
		// Any exception from showing progress or making the request is caught and dropped, leaving
		// the fields as they were.
		try {
			// Only a length of exactly six starts a lookup: typing "560001" one digit at a time
			// clears city and state five times, then fetches once; a seventh character clears them
			// again.
			if(pin.length()==6) {
				RetailerDialogUtils.showProgress(getActivity());
				networkController.fetchAddressByPincode(EcafRequestConfig.POS_CLEANUP_PIN_CODE, pin, this);
			}
			else{
				clearCityAndState();
			}
		} catch (Exception e) {
		}
	}
	
	private void clearCityAndState() {
		// Empty city or state makes validateAddressFields reject the form until a lookup succeeds.
		cityInput.setText("");
		stateInput.setText("");
	}

	private void submitPosCleanUp() {
		
		// Guards the getView lookups inside validateAddressFields.
		if (getView()==null) {
			return;
		}
		
		RetailerUtils.getInstance().hideKeyboard(getActivity(), getView());
		
		if (!validateAddressFields())
			return;
		
		// Progress is shown right after the call is made; both callbacks dismiss it.
		networkController.updatePosInfo(EcafRequestConfig.POS_CLEANUP_SUBMIT, this, buildSubmitRequest());
		RetailerDialogUtils.showProgress(getActivity());
	}

	PosCleanUpSubmitRequest buildSubmitRequest() {
		
		PosCleanUpSubmitRequest submitRequest=new PosCleanUpSubmitRequest();
		// Every value is trimmed, so "  12 " is sent as "12".
		submitRequest.setPosCode(posCodeInput.getText().toString().trim());
		submitRequest.setPosName(posNameInput.getText().toString().trim());
		submitRequest.setHouseNo(houseNoInput.getText().toString().trim());
		submitRequest.setLocality(localityInput.getText().toString().trim());
		submitRequest.setStreet(streetInput.getText().toString().trim());
		submitRequest.setPinCode(pinCodeInput.getText().toString().trim());
		submitRequest.setCity(cityInput.getText().toString().trim());
		submitRequest.setState(stateInput.getText().toString().trim());
		
		return submitRequest;
	}
	
	private void populateInitialFields() {
		dialogUtil=new DialogUtil();
		// The POS code is prefilled with getLapuNumber, the same number init used to fetch the
		// retailer flags.
		posCodeInput.setText(BaseApp.getInstance().getLapuNumber());
		if (CommonUtilities.isNotNullOrEmpty(posName)) {
			posNameInput.setText(posName);
		}
	}
	
	/**
	 * Joins the two parts with one space, so ("We are not able...", "(timeout)") gives "We are not
	 * able... (timeout)"; the button label comes from R.string.ok.
	 */
	private void showErrorDialog(String message, String extraInfo) {
		
		String msg = String.format("%s %s", message, extraInfo);
		
		// Created here if absent, so this helper does not depend on populateInitialFields having
		// run.
		if (dialogUtil==null) {
			dialogUtil=new DialogUtil();
		}
		
		dialogUtil.showDialog(getActivity(), msg,
				getResources().getString(R.string.ok),
				"",
				false,
				R.color.common_button_bg_color,
				R.color.common_button_txt_color, dialogClickListener);
	}
	
	/**
	 * Checks house number, street, locality, then pincode together with city and state, and stops
	 * at the first failure. The failing TextInputLayout shows the error and takes focus, while
	 * each field that passed has its error cleared. A null result from AddressValidationUtils
	 * counts as valid.
	 */
	private boolean validateAddressFields() {
		
		 String errorMessage = AddressValidationUtils.validate(AddressValidationUtils.FIELD.HOUSE_NO, houseNoInput.getText().toString());
	        if(errorMessage == null)
				errorMessage = "";
	        final TextInputLayout textHouseNoLabelTextline = (TextInputLayout)getView().findViewById(
					R.id.textHouseNoLabelTextline);
			if (CommonUtilities.isNotNullOrEmpty(errorMessage)) {
				textHouseNoLabelTextline.setErrorEnabled(true);
				textHouseNoLabelTextline.setError(errorMessage);
				textHouseNoLabelTextline.requestFocus();
				
				return false;
			} else {
				textHouseNoLabelTextline.setError(null);
				textHouseNoLabelTextline.setErrorEnabled(false);
			}
			
			 String streetError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.STREET_NAME, streetInput.getText().toString());
		        if(streetError == null)
		        	streetError = "";
			
			final TextInputLayout textStreetNameLabelTextline = (TextInputLayout)getView().findViewById(
					R.id.textStreetNameLabelTextline);
			if (CommonUtilities.isNotNullOrEmpty(streetError)) {
				textStreetNameLabelTextline.setErrorEnabled(true);
				textStreetNameLabelTextline.setError(streetError);
				textStreetNameLabelTextline.requestFocus();
				
				return false;
			} else {
				textStreetNameLabelTextline.setError(null);
				textStreetNameLabelTextline.setErrorEnabled(false);
			}
			
			String localityError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.LOCALITY, localityInput.getText().toString());
	        if(localityError == null)
	        	localityError = "";
			
			final TextInputLayout textLocalityNoLabelTextline = (TextInputLayout)getView().findViewById(
					R.id.textLocalityNoLabelTextline);
			if (CommonUtilities.isNotNullOrEmpty(localityError)) {
				textLocalityNoLabelTextline.setErrorEnabled(true);
				textLocalityNoLabelTextline.setError(localityError);
				textLocalityNoLabelTextline.requestFocus();
				
				return false;
			} else {
				textLocalityNoLabelTextline.setError(null);
				textLocalityNoLabelTextline.setErrorEnabled(false);
			}
			
			String pinCodeError = AddressValidationUtils.validate(AddressValidationUtils.FIELD.PINCODE, pinCodeInput.getText().toString());
	        if(pinCodeError == null)
	        	pinCodeError = "";
	        
	        // Despite the name, this is true only when both city and state are non-empty, which
	        // normally means the pincode lookup succeeded.
	        boolean isCitySelected = true;
	        
	        if(CommonUtilities.isNotNullOrEmpty(cityInput.getText().toString()) == false)
	        	isCitySelected = false;
	        if(CommonUtilities.isNotNullOrEmpty(stateInput.getText().toString()) == false)
	        	isCitySelected = false;
			
			final TextInputLayout textPinCodeLabelTextline = (TextInputLayout)getView().findViewById(
					R.id.textPincodeLabelTextline);
			
			// Pincode format errors and a missing city or state share one message; a well-formed
			// "560001" whose lookup failed still ends up here, because the failed lookup cleared
			// city and state.
			if (CommonUtilities.isNotNullOrEmpty(pinCodeError) || !isCitySelected) {
				
				textPinCodeLabelTextline.setError("Please enter/correct address pin & select city.");
				textPinCodeLabelTextline.requestFocus();
				textPinCodeLabelTextline.setErrorEnabled(true);
				return false;
			} else {
				textPinCodeLabelTextline.setError(null);
				textPinCodeLabelTextline.setErrorEnabled(false);
			}
					
			// Reached only when all four checks pass; submitPosCleanUp then sends the request.
			return true;
	}
}
