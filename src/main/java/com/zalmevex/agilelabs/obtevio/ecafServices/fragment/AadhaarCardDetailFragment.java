/*
 * Drives the screen where a retailer onboards a prepaid customer. It runs Aadhaar KYC, customer
 * authentication and, for customers outside their home area, a referee agent authentication; it
 * then collects address and connection details, builds a CAF request and submits it. Network
 * replies arrive through onWebServiceSuccess, which passes them to dispatchResponse; that method
 * routes each reply by its type to one handler. The handlers share completion flags such as
 * kycDone, customerAuthDone and agentAuthDone, plus the kycResponse object, and the next button
 * checks these before submitting. After submission the status is either shown as an acknowledgment
 * at once or checked again every 15 seconds until a final result arrives. Editing any relevant
 * field clears the customer authentication and consent checkboxes, so the authentication must be
 * repeated.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelabs.listners.TncCallbackInterface;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppResponseBean;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.ecafServices.BaseAadhaarFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.aadhaarUtil.AadharCreateCafRequest;
import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.AadhaarPinCodeAdapter;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarCreateCafResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarOperatorResponseBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadhaarPosInfoResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharAuthenticationResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharGetPinCodeResponse;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharKYCResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest.AadhaarCreateCafRequestVO;
import com.zalmevex.agilelabs.prepaid.model.QRSIMBean;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.RetailerCafResponseVO;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarAddressDetailsCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarAgentAuthCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarAuthenticationForm;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarCustKYCCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadhaarPosAgentInfoCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.aadhaarCustomViews.AadharConnectionTypeCustomView;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.cyn.CYNFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.cyn.IActivityFragmentInteraction;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeFragment;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.TimePickerFragment;
import com.zalmevex.agilelabs.obtevio.utils.AadhaarToastUtil;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.android.postpaid_jk.customForm.CustomView;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.PermissionCallBack;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerIdocUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.SecurePreferences;
import com.zalmevex.agilelabs.obtevio.utils.Utils.ObteVioUtils;
import com.zalmevex.agilelabs.prepaid.utils.XMLPullParserHandler;
import com.zalmevex.agilelabs.obtevio.utils.customview.FontCache;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.tncdata.beans.TnCWrapper;
import com.zalmevex.agilelabs.tncdata.utils.TncUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.library.applicationcontroller.utils.SimpleScannerActivity;
import com.library.applicationcontroller.validateUtils.AadhaarValidateUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

/**
 * The fragment is its own listener for web service replies, button clicks, the pin-code text, the
 * authenticity checkbox, date picking, the location client, the language spinner and camera
 * permission results. Inner listeners cover the other widgets.
 */
public class AadhaarCardDetailFragment extends BaseAadhaarFragment implements
		OnwebServiceListener, View.OnClickListener, TextWatcher,
		CompoundButton.OnCheckedChangeListener, DatePickerDialog.OnDateSetListener,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
		AdapterView.OnItemSelectedListener, PermissionCallBack {

	/**
	 * One dialog helper is shared by every handler. dismissListener2 and many inline listeners
	 * close the current dialog through it, and getDialog() is used to make that dialog
	 * non-cancelable after it is shown.
	 */
	private DialogUtil dialogUtil3;
    /**
     * These are keys into the arguments bundle. The retailer keys are read when the POS agent card
     * is filled, the customer keys are written after KYC succeeds, and the device-code and
     * user-identifier keys are read when the request is built and the arguments are loaded.
     */
    public static String retailerResponseCodeKey = "retailerResponseCode";
	public static String retailerResponseTimeKey = "retailerResponseTime";
	public static String customerResponseCodeKey = "cusstomerResponseCode";
	public static String customerResponseTimeKey = "customerResponseTime";
	public static String retailerAadhaarNumberKey = "retailerAadhaarNumber";
	public static String retailerAadhaarNameKey = "retailerAadhaarName";
	public static  String uniqueDeviceCodeKey = "uniqueDeviceCode";
	public static  String selectedLanguageKey = "selectedlanguage";
	public static  String userIdentifierExtraKey = "userIdentifierExtra";
	/**
	 * The client is created in init only when fine location permission is already granted. onStart
	 * connects it and onStop disconnects it, so it stays null on devices without that permission.
	 */
	private GoogleApiClient googleApiClient;
    /**
     * Holds the newest fix from onConnected or onLocationChanged and is passed to the CAF request.
     * It stays null until a fix arrives.
     */
    private Location lastLocation;
	/**
	 * Set from the create-CAF reply and used by checkCafStatus and the acknowledgment screen. It
	 * is cleared only when the mobile/SIM pair changes, so resubmitting the same pair reuses it.
	 */
	private String cafNumber;
	private AadharAuthenticationResponseVO agentAuthResponse;
	private AadharAuthenticationResponseVO customerAuthResponse;
	private AadharKYCResponseVO kycResponse;
	private AadharGetPinCodeResponse pinCodeResponse;
	private AadhaarCustKYCCustomView kycView;
	private AadhaarPosAgentInfoCustomView posAgentInfoView;
	private AadhaarAddressDetailsCustomView addressDetailsView;
	private AadharConnectionTypeCustomView connectionTypeView;
	private boolean kycDone;
	/**
	 * Holds "mobile_sim" from the last submission attempt. It is compared on each next-button
	 * press to decide whether a fresh request id is needed.
	 */
	private String lastSimKey;
	private String transactionId;
	/**
	 * This request id is sent with every CAF submission. It is regenerated after each successful
	 * customer or agent authentication and whenever the mobile/SIM pair changes; retries keep the
	 * same value.
	 */
	private String requestId2;
	/**
	 * Holds "mnp", "sku" or "CYN", as set by submitCaf. It selects the endpoint, and the endpoint
	 * checks compare it without regard to case.
	 */
	String connectionType;
	private String frcAmount;
	private String userIdentifier;
	/**
	 * Becomes true when POS agent info is filled from cache or from the network. The next button
	 * refuses to submit while it is false.
	 */
	private boolean posInfoLoaded;
	/**
	 * Set after a DEDUPE-1001 reply and passed with every later submission, so a "Need Review"
	 * resubmission carries the flag.
	 */
	private boolean dedupeDenied;
	/**
	 * Non-null only when the flow was started by another app. Each stage then writes a status into
	 * the shared other-app response.
	 */
	private OtherAppRequestBean otherAppRequest;

	/**
	 * These are set to true in the success branches of the matching response handlers and cleared
	 * by dispatchResponse or onWebServiceError for the matching request type.
	 */
	boolean customerAuthPending = false;
	boolean agentAuthPending = false;
	boolean kycPending= false;

	// request code used when starting the scanner (0 mobile, 1 SIM, 2 IMSI)
	private int scanRequestCode;
	/**
	 * Captured from the KYC card when its button is tapped. It is shown, formatted, in the locked
	 * KYC and authentication fields after KYC succeeds.
	 */
	private String customerAadhaarNumber;
	/**
	 * Becomes true only after a SUCCESS agent authentication. The referee callback resets it, and
	 * the authenticity checkbox checks it for outstation customers when referee mode is on.
	 */
	private boolean agentAuthDone = false;
	private TextView kycTermsView;
	private TextView customerAuthTextView;
	private TextView agentPosDeclarationView;
	private TextView agentAuthTermsView;
	/**
	 * The default is true until fetchArguments reads the retailer's blank-SIM module flag. That
	 * flag decides whether SIM entries are checked for the blank-SIM pattern or have their
	 * non-digits stripped.
	 */
	private boolean blankSimEnabled = true;

	/**
	 * This listener only closes the shared dialog and leaves the user on the form, unlike the
	 * listeners that also go back.
	 */
	View.OnClickListener dismissListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialogUtil3.dismiss();
		}
	};
	// which Aadhaar request is in flight (0 KYC, 1 customer auth, 2 agent auth)
	private int pendingRequestType = 0;
	/**
	 * Filled in initData from a string-array resource and indexed by the language spinner position
	 * in onItemSelected.
	 */
	private String[] tncLanguages;

	/**
	 * Asks the server for fresh POS info; the reply reaches handlePosInfoResponse through
	 * dispatchResponse. A null identifier shows error 2102 instead of calling the server.
	 */
	private void fetchPosInfo(String userIdentifier) {
		AadhaarNetworkController aadharNetworkController = new AadhaarNetworkController();
		aadharNetworkController
				.setApp((BaseApp) getActivity().getApplicationContext());
		if (userIdentifier != null) {
			RetailerDialogUtils.showProgress(getActivity());
			aadharNetworkController.fetchPrepaidPosInfo(userIdentifier, this);
		} else {
			showErrorDialog("2102",
					"We encountered some issue while submitting caf. Please retry");
		}
	}

	/**
	 * Requests operator info for a dealer code; the reply reaches handleOperatorResponse. If the
	 * controller rejects the request synchronously, its code and message are shown in the error
	 * dialog.
	 */
	public void loadCafDetails(String dealerCode) {
		AadhaarNetworkController aadhaarNetworkController = new AadhaarNetworkController();
		aadhaarNetworkController
				.setApp((BaseApp) getActivity().getApplicationContext());
		try {
			RetailerDialogUtils.showProgress(getActivity());
			aadhaarNetworkController.fetchOperatorInfo(dealerCode, this);
		} catch (ApplicationException e) {
			showErrorDialog(e.getErrorCode(), e.getMessage());
		}
	}

	 private Bundle arguments;
	 /**
	  * The built request is kept, so the retry dialog and the dedupe review path resubmit exactly
	  * the same request object.
	  */
	 private AadharCreateCafRequest cafRequest;
	/**
	 * The retailer's Aadhaar number from the arguments. It fills the agent-auth card and the POS
	 * info card, formatted with separators.
	 */
	private String aadhaarNumber2;
	/**
	 * Decoded from the KYC photo bytes in populateKycViews and attached to the CAF request as the
	 * user image.
	 */
	private Bitmap customerPhoto;
	boolean  esimEnabled;

	private AadhaarAgentAuthCustomView agentAuthView;

	/**
	 * Becomes true only on a SUCCESS customer authentication. resetConsentChecks clears it, so
	 * editing the form invalidates an earlier authentication.
	 */
	private boolean customerAuthDone = false;

	/**
	 * This callback runs when the address view reports a referee. It discards any earlier agent
	 * authentication, unlocks the scan button, clears consents and rewrites the agent terms text
	 * with the referee's name, number and calling-party number taken from the message bundle.
	 */
	Handler.Callback refreeCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			Bundle data = msg.getData();
			agentAuthDone = false;
			agentAuthPending = false;

			agentAuthView.getTvUniqueResponseCode().setText("");
			agentAuthView.getEtDateTime().setText("");
			agentAuthView.getCustomerTapToScanBtn().setEnabled(true);
			agentAuthView.getCustomerTapToScanBtn().setClickable(true);
			resetConsentChecks();

			agentAuthTermsView.setText(String.format(
					TnCWrapper.getInstance().getAgentRtvAuthFormat(
							"prepaid"),
					data.getString("refree name"),
					data.getString("refree number"),
					data.getString("refree calling party number")));

			// Returning false leaves the message unconsumed, so the Handler's own handleMessage
			// still runs after this callback.
			return false;
		}

	};

	/**
	 * Turns the characters . # ( ) and backslash into spaces, trims, collapses runs of whitespace
	 * and cuts the result to the limit; a limit of -1 means no cut. For example, "12.#B (North)"
	 * becomes "12 B North", and with a limit of 5 it becomes "12 B " with a trailing space. Empty
	 * input gives "".
	 */
	private String truncateText(String inputText, int lenghtLimit) {

		if (RetailerUtils.getInstance().isEmpty(inputText)) {

			return "";
		}

		String tx = inputText.replaceAll("[.#()\\\\]", " ").trim().replaceAll(
				"\\s+", " ");

		if (lenghtLimit != -1) {

			if (tx.length() > lenghtLimit) {
				tx = tx.substring(0, lenghtLimit);
			}

		}
		return tx;
	}

	/**
	 * Produces a 36-character random UUID followed directly by the current epoch milliseconds, so
	 * two ids differ even in the same millisecond.
	 */
	private String generateRequestId() {
		return UUID.randomUUID().toString() + System.currentTimeMillis();
	}

	/**
	 * Returns the text after the first space-separated token, but only when that token contains
	 * ":" or "/". For example, "C/O A B" gives "A B", while input with a plain first word gives
	 * "". The caller wraps this call in a try that ignores exceptions.
	 */
	private String extractRelativeName(String inputText) {

		String[] arr = inputText.split(" ");
		String realName = "";

		if (arr != null && arr.length > 0) {
			if (arr[0].contains(":") || arr[0].contains("/")) {
				realName = inputText.substring(arr[0].length() + 1,
						inputText.length());
			}
		}
		
		return realName;
	}

	/**
	 * Handles the reply to the agent authentication started from the referee card. On SUCCESS it
	 * shows a toast, locks the scan button, shows the response code and time, and marks
	 * agentAuthDone. Other codes show a failure toast.
	 */
	private void handleAgentAuthResponse(Object response) {

		agentAuthResponse = (AadharAuthenticationResponseVO) response;
		if (agentAuthResponse == null || agentAuthResponse.getStatus() == null) {
			String title = "Unable to authenticate Customer.Please try again.";
			dialogUtil3.showDialog(getActivity(), title, "close","", false, R.color.cross_btn_bg_color,R.color.white,dismissListener2);

		} else {
			String title = "";
			String message = "";
			if (!RetailerUtils.getInstance().isEmpty(agentAuthResponse.getStatus().getMessage())) {

				// A status message of the form "title\nbody" carries the body Base64-encoded. It
				// is decoded as UTF-8 only when there are exactly two lines; otherwise the first
				// line is used as the title and the message stays empty.
				String msgCombined = agentAuthResponse.getStatus().getMessage();
				String[] msgArray = msgCombined.split("\n");

				if (msgArray.length == 2) {
					byte[] bytes = Base64.decode(msgArray[1], 0);
					title = msgArray[0];
					try {
						message = new String(bytes, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						LogUtils.logException("RetailerDebug","RetailerDebug",e);
						message = null;
					}
				} else {
					title = msgArray[0];

				}
			}

			// If the code is null this call throws; onWebServiceSuccess catches that exception and
			// shows the generic app-exception toast.
			if (agentAuthResponse.getStatus().getCode().equalsIgnoreCase("SUCCESS"))

			{
				// A new request id is generated, so the next CAF submission is not tied to any id
				// used before this authentication.
				agentAuthPending = true;
				requestId2 = generateRequestId();
				try {

					aadhaarToastUtil.showToast(getActivity(), title, message, true,1);

				} catch (Exception e) {
					LogUtils.logException("RetailerDebug","RetailerDebug",e);
					aadhaarToastUtil.showToast(getActivity(),
							"Customer has been successfully authenticated",
							"", true,
							1);

				}

				try {
					agentAuthView.getCustomerTapToScanBtn().setEnabled(false);
					agentAuthView.getCustomerTapToScanBtn().setClickable(false);
				} catch (Exception e) {
					LogUtils.logException("RetailerDebug","RetailerDebug",e);
				}
				agentAuthView.getTvUniqueResponseCode().setText(
						agentAuthResponse.getResult().getAuthResponse()
								.getResponseCode());
				agentAuthView.getEtDateTime().setText(
						agentAuthResponse.getResult().getAuthResponse()
								.getResponseTime());

				// buildAndSubmitCaf reads the code and time shown above from agentAuthResponse
				// when it builds the CAF.
				agentAuthDone = true;
			} else if (agentAuthResponse.getStatus().getCode().equalsIgnoreCase("AADHAAR-2002")) {
			} else {

				// AADHAAR-2002 matches the empty branch just above, so only other failure codes
				// reach this toast. If the toast fails, the raw status message is shown instead,
				// or error 2111 when there is none.
				try {
					aadhaarToastUtil.showToast(getActivity(), title, message, false,
							1);

				} catch (Exception e) {
					LogUtils.logException("RetailerDebug","RetailerDebug",e);
					if (agentAuthResponse.getStatus().getMessage() != null) {
						aadhaarToastUtil.showToast(getActivity(), agentAuthResponse
								.getStatus().getMessage(), "", false,
								1);
					} else {
						showErrorDialog(
								"2111",
								"We encountered some issue while submitting caf. Please retry");
					}

				}

			}
		}
	}
	/**
	 * Switches the address section to outstation mode and inserts the agent authentication card
	 * prefilled with the retailer's Aadhaar number. Its button only validates the address and
	 * records pendingRequestType 2, so the next authentication reply is routed to
	 * handleAgentAuthResponse.
	 */
	private void showAgentAuthView() {

		((TextView) getView().findViewById(R.id.aadhaar_addressdetail_title))
				.setText(getResources().getString(
								R.string.aadhaar_agent_customerdetails_title));
		((CustomView) getView().findViewById(
				R.id.cutomer_Address_editText))
				.setHintText(getResources().getString(
								R.string.aadhaar_agent_customerdetails_hint));

		// Outstation mode must be on before the card is added, because the authenticity checkbox
		// checks isOutstationEnabled to demand agent authentication.
		addressDetailsView.showOutstationView();

		// The card's own click listener is a no-op; the real behaviour is attached below through
		// setOnClickListener on its scan button.
		agentAuthView = new AadhaarAgentAuthCustomView(getActivity(),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});

		getView().findViewById(R.id.agent_auth_form).setVisibility(
				View.VISIBLE
				);

		((CardView) getView().findViewById(R.id.agent_auth_form))
				.addView(agentAuthView);
		// When masking is enabled the number is shown with separators through
		// formatWithSeparators; otherwise it is shown as received.
		if(BaseApp.getInstance().isMaskingEnabled()){
			agentAuthView.getEtAadhaarNumber().setText(AadhaarValidateUtils.formatWithSeparators(aadhaarNumber2));
		}else
		agentAuthView.getEtAadhaarNumber().setText(aadhaarNumber2);

		agentAuthView.getCustomerTapToScanBtn().setEnabled(true);
		agentAuthView.getCustomerTapToScanBtn().setClickable(true);

		agentAuthView.getCustomerTapToScanBtn().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						LinearLayout formContainer = (LinearLayout) getView()
								.findViewById(R.id.aadhaar_main_form);
						// Only the address section is validated here, with the current mobile
						// number and eSIM state; the connection-type inputs are not checked for
						// agent authentication.
						boolean isAddressOk = addressDetailsView
								.validateForm(
										formContainer,
										connectionTypeView
												.getEtMobileNumber().getText()
												.toString(),
										connectionTypeView.getCheckBoxeSIM()
												.isChecked()
										);
						if (!isAddressOk) {
							return;
						}
						if(!NetworkReceiver.isConnected()) {
							CommonUtilities.showNoNetworkDialog(getActivity());
						} else {
							pendingRequestType = 2;
						}

					}
				});

		// The terms are first set to the plain agent text. refreeCallback later replaces them with
		// the formatted text that includes the referee details.
		agentAuthTermsView = agentAuthView.getTvTermsNConditionsAgentAuth();
		agentAuthTermsView.setTypeface(FontCache.getTypeface(getActivity(),
				"fonts/droidsansfallback.ttf"));
		agentAuthTermsView.setText(String.format(TnCWrapper.getInstance().getAgentRtvAuth(
								"prepaid")));

	}

	/**
	 * Handles scanned text that is not a bare SIM, IMSI or mobile value. It must be XML containing
	 * PrintLetterBarcodeData, simNo and imsiNo, or a retry dialog reopens the scanner with the
	 * same request code. Parsed values fill the SIM and IMSI fields, and they fill the mobile
	 * field only for the sku connection type.
	 */
	private void handleScannedData(String scannedDate, int requestCode) {

		final EditText etMobileNumber = connectionTypeView.getEtMobileNumber();
		final TextView etSimNumber = connectionTypeView.getEtSimNumber();
		final TextView etIMSINumber = connectionTypeView.getEtIMSINumber();

		if (RetailerUtils.getInstance().isEmpty(scannedDate)
				|| !scannedDate.contains("PrintLetterBarcodeData")
				|| !scannedDate.contains("simNo")
				|| !scannedDate.contains("imsiNo")) {

			showScanRetryDialog(requestCode);

			return;

		}

		// The scanned string is turned into bytes with the platform default charset before being
		// handed to the XML pull parser.
		InputStream is = new ByteArrayInputStream(scannedDate.getBytes());
		QRSIMBean bean = XMLPullParserHandler
				.parsePrintLetter(is);

		if (!RetailerUtils.getInstance().isEmpty(bean.getSimNo())) {
			try {
				// In blank-SIM mode the raw SIM value is first checked so the IMSI field can be
				// switched off. Otherwise every character except digits and dots is removed, so
				// "89 91-0012" becomes "89910012".
				if (blankSimEnabled ) {
					handleSimNumber(bean
							.getSimNo());

					etSimNumber.setText(bean.getSimNo());

				} else {
					String sim = bean.getSimNo().replaceAll("[^\\d.]", "");
					etSimNumber.setText(sim);
				}

			} catch (Exception e) {
				LogUtils.logException("RetailerDebug","RetailerDebug",e);
				etSimNumber.setText(bean.getSimNo());
			}

		}

		if (!RetailerUtils.getInstance().isEmpty(bean.getImsiNo())) {
			etIMSINumber.setText(bean.getImsiNo());
		}

		if (!RetailerUtils.getInstance().isEmpty(bean.getMobileNo())
				&& connectionTypeView.getSelectedConnectionType()
						.equalsIgnoreCase("sku")) {
			etMobileNumber.setText(bean.getMobileNo());
		}

		etMobileNumber.requestFocus();

	}

	/**
	 * Shown when scanned data lacks the expected markers. "Ok" restarts the scanner with the same
	 * request code, so the retry result goes back to the same field; "Cancel" just closes the
	 * dialog.
	 */
	private void showScanRetryDialog(
			final int requestCode) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				getActivity());

		alertDialogBuilder.setMessage("Data Fetching Failed. Please retry.").setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {

										Intent simpleScannerActivityIntent = new Intent(
												getActivity(), SimpleScannerActivity.class);
										startActivityForResult(simpleScannerActivityIntent, requestCode);
									}
								})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();

	}

	/**
	 * Handles the KYC reply. On SUCCESS it locks the KYC inputs, stores the response code, time
	 * and object in the arguments, cleans and displays the KYC data, and marks kycDone. It then
	 * checks outstation status and age eligibility. ECAF-2001 closes the screen, and other codes
	 * show a toast.
	 */
	private void handleKycResponse(Object response) {

		kycResponse = (AadharKYCResponseVO) response;
		if (kycResponse == null || kycResponse.getStatus() == null
				|| kycResponse.getStatus().getCode() == null) {
			showErrorDialog("2114",
					"Some Exception occured in app.");
		} else {

			String title = "";
			String message = "";
			if (!RetailerUtils.getInstance().isEmpty(kycResponse.getStatus().getMessage())) {

				String msgCombined = kycResponse.getStatus().getMessage();
				String[] msgArray = msgCombined.split("\n");
				if (msgArray.length == 2) {
					byte[] bytes = Base64.decode(msgArray[1], 0);
					title = msgArray[0];
					try {
						message = new String(bytes, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						LogUtils.logException("RetailerDebug","RetailerDebug",e);
						message = null;
					}
				} else {
					title = msgArray[0];

				}

			}
			if (kycResponse.getStatus().getCode()
					.equalsIgnoreCase("SUCCESS")) {
				kycPending = true;

				try {
					// After success the Aadhaar field and scan button are disabled and the
					// listener is removed, so KYC cannot be re-triggered on this screen.
					kycView.getEtAadhaarNumber().setText(AadhaarValidateUtils.formatWithSeparators(customerAadhaarNumber));
					kycView.getEtAadhaarNumber().setEnabled(false);
					kycView.getCustomerTapToScanBtn().setEnabled(false);
					kycView.getEtAadhaarNumber().setClickable(false);
					kycView.getCustomerTapToScanBtn().setClickable(false);
					kycView.getCustomerTapToScanBtn().setOnClickListener(null);
				} catch (Exception e) {
					LogUtils.logException("RetailerDebug","RetailerDebug",e);
				}

				authenticationForm.setAadhaarNumber(AadhaarValidateUtils.formatWithSeparators(customerAadhaarNumber));
				// These entries are written into the same arguments bundle that the CAF request
				// builder later receives in buildAndSubmitCaf.
				arguments.putString(customerResponseCodeKey, kycResponse.getResult().getKycResponse().getResponseCode());
				arguments.putString(customerResponseTimeKey, kycResponse.getResult().getKycResponse().getResponseTime());
				arguments.putSerializable("response", kycResponse);

				try {

					aadhaarToastUtil.showToast(getActivity(), title, message, true,1);

				} catch (Exception e) {

					LogUtils.logException("RetailerDebug","RetailerDebug",e);
					aadhaarToastUtil.showToast(getActivity(),
							"Customer has been successfully authenticated",
							"", true,
							1);

				}

				// Cleaning must run before populateKycViews and before any CAF build, because both
				// read the kycResponse object that this call changes in place.
				cleanKycFields();

				authenticationForm.setCustomerKycVerification(true);

				kycDone = true;

				populateKycViews(kycResponse);
				// A non-local customer needs a referee. With referee mode on, the agent card is
				// added and a notice shown; otherwise a non-cancelable dialog sends the user back
				// on close.
				if (!kycResponse.getResult().getKycResponse().isLocalCustomer()) {
					if(baseApp.isReferee()) {
						showAgentAuthView();

						dialogUtil3.showDialog(getActivity(),
								getResources().getString(R.string.aadhaar_refree_message_outstation)+"",
								getResources().getString(R.string.txt_ok), "", false,
								R.color.edittext_bg_color, R.color.tvSkip,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialogUtil3.dismiss();
									}
								});


					}else {
						dialogUtil3.showDialog(getActivity(), getResources().getString(R.string.aadhaar_refree_message_disabled)+"",
								getResources().getString(R.string.txt_close), "", false,
								R.color.cross_btn_bg_color, R.color.white,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialogUtil3.dismiss();
										getActivity().onBackPressed();
									}
								});
					}
					// setCancelable is applied to whichever dialog was just shown, so neither the
					// outstation notice nor the back-navigation notice can be dismissed by tapping
					// outside it.
					try {
						dialogUtil3.getDialog().setCancelable(false);
					} catch (Exception e) {
						LogUtils.logException("RetailerDebug","RetailerDebug",e);
					}
				}

				// Runs after the outstation dialogs. An ineligible-age dialog therefore replaces
				// any dialog shown above through the shared helper.
				checkAgeEligibility();
				// For an external caller, the stored status moves to "Customer AUTH failed.". The
				// reported failure thus names the step that follows the last one that succeeded.
				if(otherAppRequest!=null){
					OtherAppResponseBean otherAppResponse = baseApp.getOtherAppResponse();
					otherAppResponse.getStatus().setStatusCode("FAILURE");
					otherAppResponse.getStatus().setStatusMessage("Customer AUTH failed.");

					BaseApp.getInstance().setOtherAppResponse(otherAppResponse);
				}

			} else if (kycResponse.getStatus().getCode()
					.equalsIgnoreCase("AADHAAR-2002")) {
			} else if (kycResponse.getStatus().getCode()
					.equalsIgnoreCase("ECAF-2001")) {

				// ECAF-2001 shows the server message, and closing it leaves the screen.
				dialogUtil3
						.showDialog(getActivity(), kycResponse.getStatus().getMessage(),
								getResources().getString(R.string.txt_close),
								"", false, R.color.cross_btn_bg_color, R.color.white,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialogUtil3.dismiss();
										getActivity().onBackPressed();
									}
								});

			} else {

				try {
					aadhaarToastUtil.showToast(getActivity(), title, message, false,
							1);

				} catch (Exception e) {
					LogUtils.logException("RetailerDebug","RetailerDebug",e);
					aadhaarToastUtil.showToast(getActivity(), kycResponse.getStatus()
							.getMessage(), "", false,
							1);
				}

			}

		}
	}

	/**
	 * Blocks the flow only when getIsEligibleAge holds a Boolean false. A null or non-Boolean
	 * value is treated as eligible, and the blocking dialog cannot be cancelled and leaves the
	 * screen when closed.
	 */
	private void checkAgeEligibility() {

		if (kycResponse.getResult().getKycResponse().getIsEligibleAge() != null
				&& kycResponse.getResult().getKycResponse().getIsEligibleAge() instanceof Boolean) {

			boolean isEligibleAge = (boolean) kycResponse.getResult()
					.getKycResponse().getIsEligibleAge();

			if (!isEligibleAge) {

				dialogUtil3.showDialog(getActivity(), getResources().getString(R.string.aadhaar_agenauth_not_eligible),
						getResources().getString(R.string.txt_close), "",
						false, R.color.cross_btn_bg_color, R.color.white,
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								dialogUtil3.dismiss();
								getActivity().onBackPressed();

							}
						});

				try {
					dialogUtil3.getDialog().setCancelable(false);

				} catch (Exception e) {
					LogUtils.logException("RetailerDebug","RetailerDebug",e);
				}

			}

		}

	}

	/**
	 * Shows "code message" in the shared close dialog. For example, ("2102", "We encountered…")
	 * shows "2102 We encountered…", and an empty code leaves a leading space. The helper is
	 * created lazily if init has not yet run.
	 */
	private void showErrorDialog(String code, String messageTxt) {

		String text = String.format("%s %s", code, messageTxt);

		if (dialogUtil3 == null) {
			dialogUtil3 = new DialogUtil();
		}

		dialogUtil3.showDialog(getActivity(), text, getResources()
						.getString(R.string.txt_close), "", false,
				R.color.cross_btn_bg_color, R.color.white, dismissListener2);

	}

	private AadhaarAuthenticationForm authenticationForm;

	/**
	 * Called from the next button only after validateForm has passed, so kycResponse and a
	 * successful customerAuthResponse are both present. It fills the request from the KYC data and
	 * the form, prepares it, adjusts the transaction bean and submits it.
	 */
	private void buildAndSubmitCaf() {

		String key = baseApp.getUserIdentifier();

		// The builder reads the KYC result, the whole view tree, the arguments bundle and both
		// custom views, so all of them must be filled before this point.
		cafRequest = new AadharCreateCafRequest(kycResponse.getResult()
				.getKycResponse(), getView(), arguments, connectionTypeView,
				addressDetailsView, key);
		cafRequest.setCafNumber(cafNumber);

		cafRequest
				.setCafType(AadharCreateCafRequest.aadhaarCreateType);

		if (arguments != null) {
			cafRequest.setDeviceCode(arguments
					.getString(AadhaarCardDetailFragment.uniqueDeviceCodeKey));
		}

		// lastLocation may still be null if no location fix has arrived; it is passed on
		// unchanged.
		cafRequest.setLocation(lastLocation,getActivity());

		// Agent authentication data is attached only when an agent reply with a result exists,
		// which is the outstation referee case.
		if (agentAuthResponse != null && agentAuthResponse.getResult() != null) {
			cafRequest
					.setAgentAuth(
							agentAuthResponse.getResult().getAuthResponse()
									.getResponseCode(),
							agentAuthResponse.getResult().getAuthResponse()
									.getResponseTime());
		}

		Spinner spinnerCity = (Spinner) getView().findViewById(R.id.city_spinner);
		int selectedPinCode = spinnerCity.getSelectedItemPosition();

		// The city comes from the pin-code list at the spinner's selected position. It is skipped
		// if no pin-code lookup has succeeded.
		if (pinCodeResponse != null && pinCodeResponse.getResult() != null) {
			if (pinCodeResponse.getResult().get(selectedPinCode) != null) {
				cafRequest.setCityName(pinCodeResponse.getResult()
						.get(selectedPinCode).getCityName());
			}
		}

		cafRequest.setTxnId2(transactionId);

		CheckBox overrideCheckBox = (CheckBox) getView().findViewById(R.id.address_override);

		cafRequest.setAddressOverride(overrideCheckBox.isChecked());

		// Sets the customer declaration code and time from the successful authentication. Because
		// of validateForm, customerAuthResponse is always non-null at this point.
		if (customerAuthResponse.getResult() != null) {
			cafRequest.setCustDecCode(customerAuthResponse.getResult()
					.getAuthResponse().getResponseCode());

			cafRequest.setCustDecDateTime(customerAuthResponse.getResult()
					.getAuthResponse().getResponseTime());
		}

		cafRequest.setUserImage(customerPhoto);
		// The transaction-bean changes below are made to the object that prepareRequest built.
		cafRequest.prepareRequest();
		cafRequest.getCafRequest().getTransactionBean().setActivePayBank(false);

		cafRequest.getCafRequest().getTransactionBean()
				.setRequestor(baseApp.getUserIdentifier());

		// For eSIM the category is set to "eSim" and the SIM and IMSI numbers are blanked.
		// Otherwise the category is sent as an empty string.
		if(connectionTypeView.getCheckBoxeSIM().isChecked()){

			cafRequest.getCafRequest().getTransactionBean()
					.setSimCategory("eSim");
			cafRequest.getCafRequest().getTransactionBean()
					.setSimNumber("");
			cafRequest.getCafRequest().getTransactionBean()
					.setImsiNumber("");
		}else {
			cafRequest.getCafRequest().getTransactionBean()
					.setSimCategory("");
		}
		submitCaf(cafRequest.getCafRequest());
	}

	/**
	 * Creates and attaches the custom views for KYC, address, connection type, authentication and
	 * POS info, and wires their listeners. It does nothing if the fragment has no view yet. Text
	 * watchers on the connection fields clear consents on every edit.
	 */
	private void setupViews() {
		if (getView() == null) {
			return;
		}

		kycView = new AadhaarCustKYCCustomView(getActivity(),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

                        // Tapping the KYC button records pendingRequestType 0 and the entered
                        // Aadhaar number, if the device is online.
                        if(!NetworkReceiver.isConnected()) {
							CommonUtilities.showNoNetworkDialog(getActivity());
                        } else {
                            pendingRequestType = 0;
                            customerAadhaarNumber = kycView.getEtAadhaarNumber()
                                    .getText().toString();
                        }
					}
				});

		CardView kycCardView = (CardView) getView().findViewById(
				R.id.aadhaar_cust_kyc_card);
		kycCardView.addView(kycView);

		// With masking on, gender, date of birth and photo are hidden, though populateKycViews
		// still fills them.
		if(BaseApp.getInstance().isMaskingEnabled()){
			getView().findViewById(R.id.cutomer_gender).setVisibility(View.GONE);
			getView().findViewById(R.id.customer_dob).setVisibility(View.GONE);
			getView().findViewById(R.id.aadhar_cust_image).setVisibility(View.GONE);

		}

		AaddressDetailerWatcher aaddressDetailerWatcher = new AaddressDetailerWatcher();

		// The address view receives a watcher that clears consents and the referee callback that
		// resets agent authentication.
		addressDetailsView = new AadhaarAddressDetailsCustomView(getActivity(),
				aaddressDetailerWatcher,
			refreeCallback);

		((RelativeLayout) getView().findViewById(R.id.address_details_container))
				.addView(addressDetailsView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		connectionTypeView = new AadharConnectionTypeCustomView(getActivity(),
				scanClickListener, AadharCreateCafRequest.aadhaarCreateType,frcAmount);

		((LinearLayout) getView().findViewById(R.id.connection_type_form))
				.addView(connectionTypeView);

		// When eSIM is enabled, choosing the normal radio button unchecks and hides the eSIM
		// checkbox, and any other type shows it again. selectConnectionType runs first in every
		// case.
		connectionTypeView.getConnectionTypeRadio().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int index) {
				connectionTypeView.selectConnectionType(index);
				if(esimEnabled){
				if(index ==connectionTypeView.getRadioButtonNomal().getId()){
					connectionTypeView.getCheckBoxeSIM().setChecked(false);
					connectionTypeView.getCheckBoxeSIM().setVisibility(View.GONE);
			}else {
					connectionTypeView.getCheckBoxeSIM().setVisibility(View.VISIBLE);

			}	}
			}
		});

		// Before customer authentication is allowed, the address, connection inputs, authenticity
		// checkbox and consent checkbox must all pass. Only then is pendingRequestType set to 1,
		// so the next authentication reply goes to handleCustomerAuthResponse.
		authenticationForm = new AadhaarAuthenticationForm(getActivity(),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						if(!NetworkReceiver.isConnected()) {
							CommonUtilities.showNoNetworkDialog(getActivity());
						} else {
                            LinearLayout formContainer = (LinearLayout) getView()
                                    .findViewById(R.id.aadhaar_main_form);
                            boolean isAddressOk = addressDetailsView
                                    .validateForm(
                                            formContainer,
                                            connectionTypeView
                                                    .getEtMobileNumber().getText()
                                                    .toString(),
                                            connectionTypeView.getCheckBoxeSIM()
                                                    .isChecked()
                                    );
                            // The connection inputs are checked only when the address is valid,
                            // because the && operator stops at the first false.
                            boolean isConnectionTypeOk = isAddressOk && connectionTypeView.validateInputs(connectionTypeView.getCheckBoxeSIM()
                                    .isChecked());

                            if (!isAddressOk || !isConnectionTypeOk) {
                                return;
                            }

                            CheckBox customerCheckbox = (CheckBox) getView().findViewById(
                                    R.id.authenticity_checkbox);
                            if (!customerCheckbox.isChecked()) {

                                Toast.makeText(
                                        BaseApp.getInstance(),
                                        getResources().getString(R.string.aadhaar_requestcaf_checkbox)
                                                , Toast.LENGTH_SHORT).show();

                                return;
                            }

                            CheckBox authenticationConsentChk = (CheckBox) getView().findViewById(
                                    R.id.authentication_consent_chkbox);
                            if (!authenticationConsentChk.isChecked()) {

                                Toast.makeText(
                                        BaseApp.getInstance(),
                                        getResources().getString(R.string.aadhaar_user_consent_checkbox)
                                                , Toast.LENGTH_SHORT).show();
                                return;
                            }

                            pendingRequestType = 1;

                        }
					}
				});

		posAgentInfoView = new AadhaarPosAgentInfoCustomView(getActivity());
		((CardView) getView().findViewById(R.id.aadhaar_agent_info))
				.addView(posAgentInfoView);
		((CardView) getView().findViewById(R.id.aadhaar_authentication_form))
				.addView(authenticationForm);
	connectionTypeView.getContainerSimSwapReason().setVisibility(View.GONE);
	((TextView) getView().findViewById(R.id.tv_agent_customerdetails_title)).setText(getResources().getString(R.string.aadhaar_subcriber_detail));
		ConnectionDetailTextWatcher connectionDetailTextWatcher = new ConnectionDetailTextWatcher();

		// In blank-SIM mode the SIM field gets SIMTextWatcher, which also runs the blank-SIM
		// check; otherwise it gets the plain consent-clearing watcher.
		if(blankSimEnabled) {
			SIMTextWatcher simTextWatcher = new SIMTextWatcher();

			connectionTypeView.getEtSimNumber().addTextChangedListener(
					simTextWatcher);
		}else
			connectionTypeView.getEtSimNumber().addTextChangedListener(
					connectionDetailTextWatcher);

		// Capital-letter text input is used because SIM values may contain letters.
		connectionTypeView.getEtSimNumber().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

		connectionTypeView.getEtIMSINumber().addTextChangedListener(
				connectionDetailTextWatcher);

		connectionTypeView.getEtMobileNumber().addTextChangedListener(
				connectionDetailTextWatcher);

		// Some of these fields or containers may be absent for a connection type; any exception is
		// logged and the remaining setup in this block is skipped.
		try {
			connectionTypeView.getEtPlan().addTextChangedListener(connectionDetailTextWatcher);
			connectionTypeView.getEtUpcCode().addTextChangedListener(connectionDetailTextWatcher);
			connectionTypeView.getEtPreviousCircle().addTextChangedListener(connectionDetailTextWatcher);
			connectionTypeView.getEtPreviousOperatorName().addTextChangedListener(connectionDetailTextWatcher);
			connectionTypeView.getContainerMNPType().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
										   int position, long id) {
					resetConsentChecks();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			connectionTypeView.getEtUpcGenreatedDate().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDatePicker();
				}
			});

			connectionTypeView.getCheckBoxeSIM().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					connectionTypeView.toggleSimFields();
					addressDetailsView.setAddressHints(isChecked);

				}
			});
		} catch (Exception e){
			LogUtils.logException("RetailerDebug","RetailerDebug",e);
		}
	}

	/**
	 * Routes the scan buttons to a request code and starts the scanner; onActivityResult uses that
	 * same code to pick the field to fill. For the cyn type, the first button opens the
	 * choose-number screen instead, and its result goes straight into the mobile field.
	 */
	private View.OnClickListener scanClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.img_barcode_imsi_see_more_segment:
				if(connectionTypeView.getSelectedConnectionType().toString().equalsIgnoreCase("cyn")){
					CYNFragment cynFragment = new CYNFragment();
					cynFragment.setInteraction(new IActivityFragmentInteraction() {

						@Override
						public void onResult(Object result) {

							connectionTypeView.getEtMobileNumber().setText((String) result);


						}
					});
					// The choose-number fragment is added above this one under the back-stack name
					// "chosenumber", so back navigation returns here.
					getActivity().getSupportFragmentManager().beginTransaction()
							.addToBackStack("chosenumber")
							.add(R.id.container, cynFragment)
							.commit();

				} else{
				scanRequestCode = 0;
				startScanner();}
				break;

			case R.id.img_barcode_normal_see_more_segment:
				scanRequestCode = 1;
				startScanner();
				break;

			case R.id.etPreviousCircle_see_more_segment1:
				scanRequestCode = 2;
				startScanner();
				break;

			default:
				break;
			}

		}
	};

	/**
	 * Works only on 19- or 20-character SIM values. Marking a SIM as blank disables and clears
	 * IMSI entry, detaches the IMSI scan listener and dims its icon; any other value restores all
	 * three. For example, "89910001234567890123" is treated as blank. Other lengths leave the
	 * state unchanged.
	 */
	private void handleSimNumber(String input) {

		if (RetailerUtils.getInstance().isEmpty(input))
			return;
		if (input.length() == 19 || input.length() == 20) {

			// "000" at positions 4-6 marks a blank SIM without an IMSI
			if ("000".equals(input.substring(4, 7))) {

				connectionTypeView.getEtIMSINumber().setEnabled(false);
				connectionTypeView.setBlankSim(true);

				connectionTypeView.getImgBarcodeIMSI().setOnClickListener(null);
				connectionTypeView.getEtIMSINumber().setText("");

				connectionTypeView.getImgBarcodeIMSI().setAlpha(0.5f);

			} else {
				connectionTypeView.setBlankSim(false);
				connectionTypeView.getEtIMSINumber().setEnabled(true);
				connectionTypeView.getImgBarcodeIMSI().setOnClickListener(
						scanClickListener);
				connectionTypeView.getImgBarcodeIMSI().setAlpha(1f);

			}

		}
	}

	/**
	 * Shared by several connection fields; any edit only clears the consent checkboxes and
	 * customer authentication.
	 */
	private class ConnectionDetailTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			resetConsentChecks();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

	}

	/**
	 * Re-runs the blank-SIM check on every change while the text is being typed, then clears
	 * consents once the edit finishes.
	 */
	private class SIMTextWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			handleSimNumber(s.toString());

		}

		@Override
		public void afterTextChanged(Editable s) {
			resetConsentChecks();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

	}

	/**
	 * Attached to the address view's fields; any edit clears consents.
	 */
	public class AaddressDetailerWatcher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			resetConsentChecks();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

	}

	/**
	 * For a connection type whose orion flag is on, the acknowledgment opens without a status
	 * call. Otherwise the CAF status is requested by cafNumber; the reply reaches
	 * handleRetailerCafResponse, and a missing cafNumber shows error 2104.
	 */
	private void checkCafStatus() {

		// Because && binds tighter than ||, this is true when any one of the three (flag, type)
		// pairs matches: sku, cyn or mnp.
		if(((BaseApp) getActivity().getApplicationContext()).isOrionEnabled()&&connectionTypeView.getSelectedConnectionType()
				.equalsIgnoreCase("sku")||((BaseApp) getActivity().getApplicationContext()).isOrionEnabledCyn()&&connectionTypeView.getSelectedConnectionType()
				.equalsIgnoreCase("cyn")||((BaseApp) getActivity().getApplicationContext()).isOrionEnabledMnp()&&connectionTypeView.getSelectedConnectionType()
				.equalsIgnoreCase("mnp")) {
			RetailerIdocUtils.dismissDialog();
			navigateToAcknowledgment();

		} else {

			AadhaarNetworkController aadharNetworkController = new AadhaarNetworkController();
			aadharNetworkController
					.setApp((BaseApp) getActivity().getApplicationContext());

			// The plain progress dialog is dismissed; the processing dialog shown by the caller
			// stays open during the status check.
			RetailerDialogUtils.dismissProgress();
			if (cafNumber != null)
				aadharNetworkController.checkCafStatus(cafNumber, this);
			else{
				RetailerIdocUtils.dismissDialog();
				showErrorDialog("2104",
						"We encountered some issue while submitting caf. Please retry");

			}
		}

	}

	/**
	 * Asks for the camera permission with code 1000. If it is already granted the scanner starts
	 * at once; otherwise onPermissionResult starts it later, and scanRequestCode still holds the
	 * target field.
	 */
	private void startScanner() {

		boolean hasPermission = ((BaseActivity) getActivity())
				.checkOrRequestPermission("android.permission.CAMERA", 1000,
						this);
		if (hasPermission) {

			Intent simpleScannerActivityIntent = new Intent(getActivity(),
					SimpleScannerActivity.class);

			startActivityForResult(simpleScannerActivityIntent, scanRequestCode);

		}

	}

	/**
	 * Sends the prepared CAF. The connection type is normalised first; sku, cyn and mnp go to the
	 * orion endpoint when their flag is on, and everything else goes to the other endpoint. The
	 * request id and the dedupe flag are passed, so a retry carries the same id.
	 */
	private void submitCaf(AadhaarCreateCafRequestVO cafReq) {

		RetailerDialogUtils.showProgress(getActivity());

		// Any type other than mnp or sku, including null, becomes "CYN".
		if(connectionTypeView.getSelectedConnectionType()!=null&&connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("mnp")){
			connectionType="mnp";
		}else
		if(connectionTypeView.getSelectedConnectionType()!=null&&connectionTypeView.getSelectedConnectionType().equalsIgnoreCase("sku")){
			connectionType="sku";
		}else
		{
			connectionType="CYN";
		}

		final AadhaarNetworkController aadhaarNetworkController = new AadhaarNetworkController();
		aadhaarNetworkController.setApp((BaseApp) getActivity()
				.getApplicationContext());

		try{

		if (connectionType.equalsIgnoreCase("sku")&&((BaseApp) getActivity().getApplicationContext()).isOrionEnabled())
		{

			   aadhaarNetworkController
				   .createAadhaarCaf("https://ecaf.example:9443/orion-prepaid/api/v2_5/createCAF/prepaid",
				   cafSubmitListener, cafReq, connectionType,
				   requestId2,connectionType,dedupeDenied,userIdentifier);

		} else if(connectionType.equalsIgnoreCase("cyn")&&((BaseApp) getActivity().getApplicationContext()).isOrionEnabledCyn()){

			aadhaarNetworkController
					.createAadhaarCaf("https://ecaf.example:9443/orion-prepaid/api/v2_5/createCAF/prepaid",
							cafSubmitListener, cafReq, connectionType,
							requestId2,connectionType,dedupeDenied,userIdentifier);


		}   else if(connectionType.equalsIgnoreCase("mnp")&&((BaseApp) getActivity().getApplicationContext()).isOrionEnabledMnp()){

			aadhaarNetworkController
					.createAadhaarCaf("https://ecaf.example:9443/orion-prepaid/api/v2_5/createCAF/prepaid",
							cafSubmitListener, cafReq, connectionType,
							requestId2,connectionType,dedupeDenied,userIdentifier);


		}   else {



			aadhaarNetworkController
					.createAadhaarCaf("https://ecaf.example:9443/eActivate/retailer/aadhaar/createCAF/prepaid_v1",
							cafSubmitListener, cafReq, connectionType,
							requestId2,connectionType,dedupeDenied,userIdentifier);
		}
		}catch (ApplicationException ae){
			showErrorDialog("2105",
					"We encountered some issue while submitting caf. Please retry");
		}
	}

	/**
	 * Replies to CAF submission are sent to the fragment's main dispatch. On failure the user can
	 * resubmit the same request, which keeps the same request id, or cancel and go back.
	 */
	OnwebServiceListener cafSubmitListener = new OnwebServiceListener() {

		@Override
		public void onSuccess(Object response) {
			AadhaarCardDetailFragment.this.onWebServiceSuccess(response);

		}

		@Override
		public void onFailure(String message) {

			// If the view is gone, the fragment is no longer showing, so no dialog is built.
			if (getView() == null) {
				return;
			}
			RetailerIdocUtils.dismissDialog();

			RetailerDialogUtils.dismissProgress();

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getActivity());

			alertDialogBuilder
					.setMessage(
							"CAF submission failed."
									+ " Click ok to retry or cancel to go back to home.")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
									submitCaf(cafRequest.getCafRequest());
								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
									getActivity().onBackPressed();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
	};

	/**
	 * Opens a picker whose selected date is delivered to onDateSet, which writes the UPC
	 * generated-date field.
	 */
	public void showDatePicker() {

		FragmentManager supportFragmentManager = getActivity()
				.getSupportFragmentManager();
		TimePickerFragment datePicker = new TimePickerFragment();
		datePicker.setOnDateSetListener(this);

		datePicker.show(supportFragmentManager, "date_picker");

	}

	/**
	 * Opens the acknowledgment screen with the CAF number, mobile number, connection type,
	 * transaction id, maximum and chosen FRC amounts, and the FRC recharge type.
	 */
	private void navigateToAcknowledgment() {

		Fragment acknowlegmentFragment = new AadhaarAcknowlegmentFragment();

		Bundle bundle = new Bundle();
		bundle.putString(AadhaarAcknowlegmentFragment.CAF_NUMBER_KEY, cafNumber);
		bundle.putString(
				RechargeFragment.FRC_CUSTOMER_NUMBER_KEY, connectionTypeView.getMobileNumber().toString());
		bundle.putString(
				"connectionType",
				connectionTypeView.getSelectedConnectionType());

		bundle.putString(RechargeFragment.RECHARGE_TYPE_KEY,
				RechargeFragment.FRC_TYPE);

		bundle.putString("transactionID", transactionId);
		bundle.putString(RechargeFragment.MAX_FRC_AMOUNT_KEY, frcAmount);
		bundle.putString(
				"aadhaarStatus",
				"success");
		bundle.putString(RechargeFragment.FRC_AMOUNT_KEY, connectionTypeView
				.getEtPlan().getText().toString());

		acknowlegmentFragment.setArguments(bundle);

		FragmentManager fragmentManager = getActivity()
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction().replace(R.id.container, acknowlegmentFragment);
		// The current back-stack entry is popped before the replacement is committed, so back
		// navigation from the acknowledgment screen does not return to this form.
		fragmentManager.popBackStack();

		fragmentTransaction.addToBackStack(null).commit();
	}

	/**
	 * Handles the reply to the customer authentication started from the authentication form. It
	 * follows the same message format as agent authentication; on SUCCESS it renews the request id
	 * and marks customerAuthDone, which validateForm requires.
	 */
	private void handleCustomerAuthResponse(Object response) {

		customerAuthResponse = (AadharAuthenticationResponseVO) response;

		if (customerAuthResponse == null
				|| customerAuthResponse.getStatus() == null) {
			String title = "Unable to authenticate Customer.Please try again.";

			dialogUtil3.showDialog(getActivity(), title, "close","", false, R.color.cross_btn_bg_color,R.color.white,dismissListener2);

		} else {

			String title = "";
			String message = "";
			if (!RetailerUtils.getInstance().isEmpty(customerAuthResponse.getStatus()
					.getMessage())) {

				String msgCombined = customerAuthResponse.getStatus()
						.getMessage();
				String[] msgArray = msgCombined.split("\n");
				if (msgArray.length == 2) {
					byte[] bytes = Base64.decode(msgArray[1], 0);
					title = msgArray[0];
					try {
						message = new String(bytes, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						LogUtils.logException("RetailerDebug","RetailerDebug",e);
						message = null;
					}
				} else {
					title = msgArray[0];

				}
			}

			if (customerAuthResponse.getStatus().getCode()
					.equalsIgnoreCase("SUCCESS")) {

				customerAuthPending = true;
				requestId2 = generateRequestId();
				try {

					aadhaarToastUtil.showToast(getActivity(), title, message, true,1);

				} catch (Exception e) {

					LogUtils.logException("RetailerDebug","RetailerDebug",e);
					aadhaarToastUtil.showToast(getActivity(),
							"Customer has been successfully authenticated",
							"", true,
							1);

				}

				customerAuthDone = true;
				// For an external caller, the status moves to "Error in Submitting.", so a later
				// stop is reported as a submission failure.
				if(otherAppRequest!=null){
					OtherAppResponseBean otherAppResponse = BaseApp.getInstance().getOtherAppResponse();
					otherAppResponse.getStatus().setStatusCode("FAILURE");
					otherAppResponse.getStatus().setStatusMessage("Error in Submitting.");

					BaseApp.getInstance().setOtherAppResponse(otherAppResponse);
				}

			} else if (customerAuthResponse.getStatus().getCode()
					.equalsIgnoreCase("AADHAAR-2002")) {
			} else {

				try {
					aadhaarToastUtil.showToast(getActivity(), title, message, false,1);

				} catch (Exception e) {

					LogUtils.logException("RetailerDebug","RetailerDebug",e);
					if (customerAuthResponse.getStatus().getMessage() != null) {
						aadhaarToastUtil.showToast(getActivity(), customerAuthResponse
								.getStatus().getMessage(), "", false,
								1);
					} else {
						showErrorDialog(
								"2111",
								"We encountered some issue while submitting caf. Please retry");
					}

				}

			}
		}
	}

	/**
	 * Handles the CAF status reply. idocCode "0" opens the acknowledgment. "-1" shows the message,
	 * and when canActive is true closing it also leaves the screen. Other codes show the message.
	 * A SUCCESS reply with no result means the status is still pending.
	 */
	private void handleRetailerCafResponse(Object response) {

		RetailerCafResponseVO retailerResponse = (RetailerCafResponseVO) response;

		if (retailerResponse == null || retailerResponse.getError() == null) {
			RetailerIdocUtils.dismissDialog();
			showErrorDialog("2112",
					"Some Exception occured in app.");
		} else {

			if (retailerResponse.getError().getErrorCode()
					.equalsIgnoreCase("SUCCESS")) {

				if (retailerResponse.getResult() != null) {

					if (retailerResponse.getResult().getIdocCode()
							.equalsIgnoreCase("0")) {

						RetailerIdocUtils.dismissDialog();
						navigateToAcknowledgment();

					} else if (retailerResponse.getResult().getIdocCode()
							.equalsIgnoreCase("-1")) {

						RetailerIdocUtils.dismissDialog();
						

						if (retailerResponse.getResult().isCanActive()) {

							dialogUtil3
									.showDialog(getActivity(),
											""
													+ retailerResponse
															.getResult()
															.getIdocMessage(),
											"close",
											"", false,
											R.color.cross_btn_bg_color,
											R.color.white, new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													dialogUtil3.getDialog()
															.dismiss();
													getActivity()
															.onBackPressed();
												}
											});

						} else {
							dialogUtil3
									.showDialog(getActivity(),
											""
													+ retailerResponse
															.getResult()
															.getIdocMessage(),
											"close",
											"", false,
											R.color.cross_btn_bg_color,
											R.color.white, dismissListener2);
						}

					} else {

						RetailerIdocUtils.dismissDialog();
						
						dialogUtil3
								.showDialog(getActivity(),
										""
												+ retailerResponse.getResult()
														.getIdocMessage(),
										"close", "", false,
										R.color.cross_btn_bg_color,
										R.color.white, dismissListener2);
					}
				} else {
					// While the result is missing, checkCafStatus is called again after 15
					// seconds, and its reply comes back here. Status is therefore polled every 15
					// seconds until a result arrives or an error occurs.
					RetailerIdocUtils.showProcessingDialog(getActivity(),
							cafNumber);
					try{
					int timeOutMiliSecond = 15 * 1000;
					Handler scanTimeOutTimerhandler = new Handler();
					scanTimeOutTimerhandler.postDelayed(new Runnable() {
						public void run() {

							checkCafStatus();

						}
					}, timeOutMiliSecond);
					}catch(Exception e){
						LogUtils.logException("RetailerDebug","RetailerDebug",e);
					}

				}

			} else {

				RetailerIdocUtils.dismissDialog();

				dialogUtil3
						.showDialog(getActivity(),
								""
										+ retailerResponse.getError()
												.getErrorMessage(),
								"close", "",
								false, R.color.cross_btn_bg_color,
								R.color.white, dismissListener2);
			}
		}

	}

	/**
	 * Checks, in this order: KYC done, address valid, connection inputs valid, authenticity
	 * checkbox checked, customer authenticated, and consent checkbox checked. It stops at the
	 * first failure; the checks done here show a toast.
	 */
	private boolean validateForm() {

		if (!kycDone) {
			Toast.makeText(
					BaseApp.getInstance(),
					getResources().getString(R.string.aadhaar_checkbox_customer_kyc)
					, Toast.LENGTH_SHORT).show();
			return false;
		}

		LinearLayout formContainer = (LinearLayout) getView()
				.findViewById(R.id.aadhaar_main_form);
		if (!addressDetailsView.validateForm(formContainer,
				connectionTypeView.getEtMobileNumber().getText().toString(),
				connectionTypeView.getCheckBoxeSIM().isChecked())) {
			return false;
		}

		if (!connectionTypeView.validateInputs(connectionTypeView.getCheckBoxeSIM().isChecked())) {
			return false;
		}

		if (!((CheckBox) getView().findViewById(R.id.authenticity_checkbox)).isChecked()) {
			Toast.makeText(
					BaseApp.getInstance(),
					getResources().getString(R.string.aadhaar_requestcaf_checkbox)
					, Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!customerAuthDone) {
			Toast.makeText(
					BaseApp.getInstance(),
					getResources().getString(R.string.aadhaar_checkbox_customer_kyc)
					, Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!((CheckBox) getView().findViewById(R.id.authentication_consent_chkbox)).isChecked()) {
			Toast.makeText(
					BaseApp.getInstance(),
					getResources().getString(R.string.aadhaar_user_consent_checkbox)
					, Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * Handles the create-CAF reply. SUCCESS stores the CAF number and transaction id; it then
	 * either shows the server message or starts status polling. DEDUPE-1001 offers to go back or
	 * resubmit for review. ECAF-1001 leaves the screen. SUCCESS_ALREADY_SUBMITTED stores the ids
	 * and polls after the dialog closes.
	 */
	private void handleCreateCafResponse(Object response) {

		AadhaarCreateCafResponseVO cafResponse = (AadhaarCreateCafResponseVO) response;

		if (cafResponse == null || cafResponse.getError() == null) {

			showErrorDialog("2113",
					"We encountered some issue while submitting caf. Please retry");
		} else {
			if (cafResponse.getError().getErrorCode()
					.equalsIgnoreCase("SUCCESS")) {

				cafNumber = cafResponse.getResult().getCafNumber();
				transactionId = cafResponse.getResult().getTxnId();
				
				// When the server sends a message with SUCCESS, only that message is shown, and no
				// status check starts from this path.
				if(cafResponse.getResult().getMessage()!=null){
					
					dialogUtil3.showDialog(getActivity(), cafResponse.getResult().getMessage(), "close", "", false, R.color.cross_btn_bg_color, R.color.white, new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							dialogUtil3.dismiss();
							
						}
					});
					
					
				}else {
				RetailerIdocUtils.showProcessingDialog(getActivity(), cafNumber);

				checkCafStatus();

				}
			} else if (cafResponse.getError().getErrorCode()
					.equalsIgnoreCase("DEDUPE-1001")) {
				// The flag is set before the dialog opens, so the "Need Review" resubmission sends
				// dedupeDenied as true, and the connection-type options are locked.
				dedupeDenied = true;
				connectionTypeView.disableConnectionTypeOptions(true);

				dialogUtil3
						.showDialog(getActivity(),
								cafResponse.getError().getErrorMessage(),
								"Ok (Connection Denied)", "Need Review", true,
								R.color.cross_btn_bg_color, R.color.white,
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {

										dialogUtil3.dismiss();
										// btnFirst is the "Ok (Connection Denied)" button and
										// leaves the screen; the other button resubmits the stored
										// request.
										if (v.getId() == R.id.btnFirst) {
											getActivity().onBackPressed();
										} else {
											submitCaf(cafRequest.getCafRequest());
										}

									}
								});

			} else if (cafResponse.getError().getErrorCode()
					.equalsIgnoreCase("ECAF-1001")) {

				dialogUtil3
						.showDialog(getActivity(),
								cafResponse.getError().getErrorMessage(),
								"close",
								"", false, R.color.cross_btn_bg_color,
								R.color.white, new View.OnClickListener() {
									@Override
									public void onClick(View v) {

										dialogUtil3.dismiss();
										getActivity().onBackPressed();

									}
								});

			} else if (cafResponse.getError().getErrorCode()
					.equalsIgnoreCase("SUCCESS_ALREADY_SUBMITTED")) {
				cafNumber = cafResponse.getResult().getCafNumber();
				transactionId = cafResponse.getResult().getTxnId();

				dialogUtil3.showDialog(getActivity(),
						"" + cafResponse.getResult().getMessage(),
						"close", "",
						false, R.color.edittext_bg_color,R.color.tvSkip,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogUtil3.dismiss();
								RetailerIdocUtils.showProcessingDialog(
										getActivity(), cafNumber);
								checkCafStatus();

							}
						});
				// The already-submitted dialog cannot be dismissed by tapping outside, so status
				// polling starts only through its close button.
				dialogUtil3.getDialog().setCancelable(false);
			} else {

				dialogUtil3.showDialog(getActivity(), ""
								+ cafResponse.getError().getErrorMessage(),
						"close", "",
						false, R.color.cross_btn_bg_color, R.color.white,
						dismissListener2);

			}
		}

	}

	/**
	 * A null reply is ignored. A reply without an error block shows the pin-code-mismatch message;
	 * otherwise SUCCESS fills the operator info on the connection view, and any other code shows
	 * the server message.
	 */
	private void handleOperatorResponse(Object response) {

		if (response != null) {
			RetailerDialogUtils.dismissProgress();
			AadhaarOperatorResponseBean operatorResponse = (AadhaarOperatorResponseBean) response;
			if (operatorResponse.getError() != null) {
				if (operatorResponse.getError().getErrorCode()
						.equalsIgnoreCase("SUCCESS")) {

					connectionTypeView.setOperatorInfo(operatorResponse);

				} else {

					dialogUtil3.showDialog(getActivity(), operatorResponse.getError()
							.getErrorMessage(), "close", "", false,
							R.color.cross_btn_bg_color, R.color.white,
							dismissListener2);

				}

			} else {

				dialogUtil3.showDialog(getActivity(), getResources().getString(R.string.aadhaar_retailer_pincodenotmatched_message), "close", "", false,
						R.color.cross_btn_bg_color, R.color.white,
						dismissListener2);

			}

		}

	}

	/**
	 * On SUCCESS the city spinner is given a new adapter over the returned list; selecting a city
	 * copies that entry's state name into the state field. buildAndSubmitCaf later reads the same
	 * list by spinner position.
	 */
	private void handlePinCodeResponse(Object response) {
		pinCodeResponse = (AadharGetPinCodeResponse) response;
		if (pinCodeResponse == null || pinCodeResponse.getError() == null) {

			showErrorDialog("2110",
					"We encountered some issue while submitting caf. Please retry");
		} else {
			if (pinCodeResponse.getError().getErrorCode()
					.equalsIgnoreCase("SUCCESS")) {

				Spinner citySpinner = (Spinner) getView().findViewById(
						R.id.city_spinner);
				// The old adapter is removed first, so the spinner never briefly points at a list
				// from a previous pin code.
				citySpinner.setAdapter(null);
				AadhaarPinCodeAdapter pinCodeAdapter = new AadhaarPinCodeAdapter(
						getActivity(), pinCodeResponse.getResult());
				citySpinner.setAdapter(pinCodeAdapter);
				citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						EditText stateTv = (EditText) getView().findViewById(
								R.id.aadhaar_state);
						stateTv.setText(pinCodeResponse.getResult().get(position)
								.getStateName());

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

			} else {

				dialogUtil3.showDialog(getActivity(), pinCodeResponse.getError().getErrorMessage(), "close", "", false,
						R.color.cross_btn_bg_color, R.color.white,
						dismissListener2);

			}
		}

	}

	/**
	 * Fills the supported-operator spinner with "Select" and "0" to "9", which is 11 entries.
	 * Choosing "1" to "9" enables the existing-operator field and sets its label hint; "Select" or
	 * "0" disables it and shows the disabled hint. The field is cleared on every selection.
	 */
	private void setupOperatorSpinner() {
		ArrayList<String> operatorList = new ArrayList<String>();

		operatorList.add("Select");

		for (int i = 0; i < 10; i++) {
			operatorList.add("" + i);
		}

		Spinner spinnerSuppoprted = (Spinner) getView().findViewById(
				R.id.supported_operator_spinner);
		ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getActivity(),
				android.R.layout.simple_spinner_item, operatorList);
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinnerSuppoprted.setAdapter(spinnerArrayAdapter);
		spinnerSuppoprted
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						try {
							addressDetailsView.getExisitingOperator().setText(
									"");
							if (!operatorList.get(position)
									.equalsIgnoreCase("0")&&!operatorList.get(position)
									.equalsIgnoreCase("Select")) {

								addressDetailsView.getExisitingOperator()
										.setEnabled(true);
								addressDetailsView.getExisitingOperator()
										.setClickable(true);

								try {
									addressDetailsView
											.getContainerExistingOperator().setHint(
													getResources()
															.getString(
																	R.string.aadhaar_retailer_exisitingoperator_label));
								} catch (Exception e) {
									LogUtils.logException("RetailerDebug","RetailerDebug",e);
								}

							} else {

								addressDetailsView.getExisitingOperator()
										.setEnabled(false);
								addressDetailsView.getExisitingOperator()
										.setClickable(false);

								try {
									addressDetailsView
											.getContainerExistingOperator().setHint(
													getResources()
															.getString(
																	R.string.aadhaar_retailer_exisitingoperator_disabled_label));
								} catch (Exception e) {
									LogUtils.logException("RetailerDebug","RetailerDebug",e);
								}

							}

						} catch (Exception e) {
							LogUtils.logException("RetailerDebug","RetailerDebug",e);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

	}

	@Override
	protected int getLayoutId() {

		return R.layout.activity_aadhaar_caf_details;
	}

	/**
	 * Setup order matters. init creates the dialog helper and reads the arguments before
	 * fetchArguments uses them, and setupViews creates the custom views that loadPosInfo and
	 * handleKycFailure fill. Any exception shows error 2101.
	 */
	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		try {
			init();
			fetchArguments();
			setupViews();

			setupOperatorSpinner();
			loadPosInfo();
			handleKycFailure();

			// The terms views are looked up here, after setupViews has attached their custom
			// views, and are filled later in initData.
			kycTermsView = kycView.getTvTermsNConditions();
			agentPosDeclarationView = (TextView) getView().findViewById(R.id.agent_posDeclaration_text);
			customerAuthTextView = authenticationForm.getTvCustomerAuthTC();

			kycTermsView.setTypeface(FontCache.getTypeface(getActivity(),
					"fonts/droidsansfallback.ttf"));

			agentPosDeclarationView.setTypeface(FontCache.getTypeface(getActivity(),
					"fonts/droidsansfallback.ttf"));

			customerAuthTextView.setTypeface(FontCache.getTypeface(getActivity(),
					"fonts/droidsansfallback.ttf"));
		} catch (Exception e) {
			LogUtils.logException("RetailerDebug","RetailerDebug",e);
			showErrorDialog("2101", "Some Exception occured in app.");
		}

	}

	/**
	 * Reads the blank-SIM, eSIM and FRC settings for the logged-in retailer, and the retailer's
	 * Aadhaar number and user identifier from the arguments. The arguments must be non-null.
	 */
	void fetchArguments(){
		blankSimEnabled = baseApp.getRetailerVo( baseApp
				.getUserIdentifier()).getModulesDisplayable().isBlankSim();
		esimEnabled = baseApp.getRetailerVo(baseApp
				.getUserIdentifier()).getModulesDisplayable().isEnableESIM();
		aadhaarNumber2 = arguments.getString(AadhaarCardDetailFragment.retailerAadhaarNumberKey);
		userIdentifier = arguments
				.getString(AadhaarCardDetailFragment.userIdentifierExtraKey);
		frcAmount = baseApp.getRetailerVo(baseApp.getUserIdentifier()).getFrcAmount();
	}
	/**
	 * Prepares the dialog and toast helpers and caches the arguments. It builds the location
	 * client only once, and only when fine location permission is granted.
	 */
	void init(){
		dialogUtil3 = new DialogUtil();

		aadhaarToastUtil = new AadhaarToastUtil();
		arguments = getArguments();

		if (googleApiClient == null
				&& ObteVioUtils.hasPermission(
						getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
				googleApiClient = new GoogleApiClient.Builder(
						getActivity()).addConnectionCallbacks(this)
						.addOnConnectionFailedListener(this)
						.addApi(LocationServices.API)
						.build();
		}
	}

	/**
	 * Reuses the POS info cached for this retailer when its stored date is fewer than 7 days old;
	 * otherwise, or when there is no date or any error, it fetches from the server. A date that
	 * cannot be parsed leaves diff at 0, so the cache is used.
	 */
	public void loadPosInfo() {

		String userIdentifier = baseApp.getUserIdentifier();

		try{
			RetailerApplicationVo applicationBean = baseApp.getRetailerVo(userIdentifier);
			if(applicationBean.getPosInfoDate()!=null){

				String posInfoDate = applicationBean.getPosInfoDate();

				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

				// diff defaults to 0. Only a successful parse of both dates can make it 7 or more
				// and force a refresh.
				long diff = 0;
				try {
					Date cDate = sdf.parse(posInfoDate);
					Date nDate = sdf.parse(RetailerUtils.getInstance().getCurrentDate());
					diff = daysBetween(cDate, nDate);

				} catch (ParseException e) {

				}
				// cached POS info is reused for a week
				if(diff<7){
					posAgentInfoView.populate(
							applicationBean.getPosData(),
							arguments.getString(retailerResponseCodeKey),
							arguments.getString(retailerResponseTimeKey),
							AadhaarValidateUtils.formatWithSeparators(aadhaarNumber2),
							arguments.getString(retailerAadhaarNameKey));
					posInfoLoaded = true;
				}else{
					fetchPosInfo(userIdentifier);
				}

			}else{
				fetchPosInfo(userIdentifier);

			}
		}catch(Exception e){
			fetchPosInfo(userIdentifier);
		}
	}

	/**
	 * Gives whole days between two dates, ignoring order. Integer division drops the remainder, so
	 * dates 36 hours apart count as 1 day.
	 */
	public long daysBetween(Date d1, Date d2) {
		return Math.abs((d2.getTime() - d1.getTime()) / (24 * 60 * 60 * 1000));
	}
	/**
	 * The client is connected only if it exists and permission is still granted; the location
	 * callbacks then start in onConnected.
	 */
	@Override
	public void onStart() {
		if (googleApiClient != null && ObteVioUtils.hasPermission(
				getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
				googleApiClient.connect();
		}
		super.onStart();
	}

	@Override
	public void onStop() {
		if (googleApiClient != null && ObteVioUtils.hasPermission(
				getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
				googleApiClient.disconnect();
		}
		super.onStop();
	}

	/**
	 * Registers the language spinner, buttons and authenticity checkbox with this fragment. Among
	 * the buttons, only nextbutton has a case in onClick, so the others reach the default branch
	 * and do nothing there.
	 */
	@Override
	protected void setListener() {

		((Spinner) getView().findViewById(
				R.id.inn_number_spinner)).setOnItemSelectedListener(this);

		getView().findViewById(R.id.back_button).setOnClickListener(this);
		getView().findViewById(R.id.nextbutton).setOnClickListener(this);

		getView().findViewById(
				R.id.barcode_connection_type_view).setOnClickListener(this);

		((CheckBox) getView().findViewById(R.id.authenticity_checkbox))
				.setOnCheckedChangeListener(this);

	}

	/**
	 * Loads the language list, sets the toolbar title and fills the KYC, customer-auth and
	 * POS-declaration terms. The customer-auth text is rendered as HTML.
	 */
	@Override
	protected void initData() {
        tncLanguages = getResources().getStringArray(R.array.aadhar_languages);
		getActivity().setVisible(true);
		setHasOptionsMenu(false);

		((BaseActivity) getActivity())
				.setToolbarTitle(getResources().getString(R.string.aadhaar_customer_detail_title));

		kycTermsView.setText(TnCWrapper.getInstance().getCustomerKyc("prepaid"));

		customerAuthTextView.setText(Html.fromHtml(TnCWrapper.getInstance().getCustomerAuth("prepaid")));

		agentPosDeclarationView.setText(TnCWrapper.getInstance().getAgentPosDeclaration("prepaid"));
	}

	/**
	 * The picker month starts at 0, so it is shifted by one. The value is written as
	 * month/day/year without zero padding, for example month 0 and day 5 give "1/5/" followed by
	 * the year. Changing it clears consents.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		String selectedDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;

		connectionTypeView.getEtUpcGenreatedDate().setText(selectedDate);

		resetConsentChecks();
	}

	/**
	 * The next button submits only when the device is online, POS info is loaded and validateForm
	 * passes. Any exception during building shows error 2103.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.nextbutton:

			if(!NetworkReceiver.isConnected()) {
				CommonUtilities.showNoNetworkDialog(getActivity());
			} else {
            if (!posInfoLoaded) {
                showErrorDialog("", getResources().getString(R.string.aadhaar_posinfo_failed));
            } else {
                try {
                    if (validateForm()) {

                        // The key pairs the mobile and SIM numbers, as in "M_S". A first press, or
                        // a changed pair, starts a new request id and clears the CAF number and
                        // transaction id; an unchanged pair keeps them, so a resubmission refers
                        // to the same CAF.
                        final String simKey = String.format("%s_%s",
                                connectionTypeView.getMobileNumber(),
                                connectionTypeView.getEtSimNumber().getText().toString());

                        if (lastSimKey == null) {
                            lastSimKey = simKey;
                            requestId2 = generateRequestId();
                            cafNumber = null;
                            transactionId = null;
                        } else if (!simKey
                                .equalsIgnoreCase(lastSimKey)) {
                            lastSimKey = simKey;
                            requestId2 = generateRequestId();
                            cafNumber = null;
                            transactionId = null;
                        }
                        buildAndSubmitCaf();
                    }
                } catch(Exception e){
                    LogUtils.logException("RetailerDebug","RetailerDebug",e);
                    showErrorDialog(
                            "2103",
                            "We encountered some issue while submitting caf. Please retry");

                }
            }
			}

			break;

		default:
			break;
		}

	}

	/**
	 * A language choice updates the customer terms. Text already cached is shown at once;
	 * otherwise TncUtils stores the text for that language, and the views refresh in its callback
	 * after the progress dialog closes.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.inn_number_spinner:

			if(TnCWrapper.getInstance().isCustomerTnCAvailable(tncLanguages[position])){
					kycTermsView.setText(TnCWrapper.getInstance().getCustomerKyc("prepaid"));
					customerAuthTextView.setText(Html.fromHtml(TnCWrapper.getInstance().getCustomerAuth("prepaid")));
			}
			else {
					RetailerDialogUtils.showProgress(getActivity());
					TncUtils.getInstance().storeTnCData(getActivity(), tncLanguages[position], false, true, new TncCallbackInterface() {
					@Override
					public void onTncAccepted(boolean b) {
						RetailerDialogUtils.dismissProgress();
						kycTermsView.setText(TnCWrapper.getInstance().getCustomerKyc("prepaid"));
						customerAuthTextView.setText(Html.fromHtml(TnCWrapper.getInstance().getCustomerAuth("prepaid")));

					}
				});
			}

			break;

		default:
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * The fragment is the pin-code watcher, added in populateKycViews after KYC has succeeded, so
	 * kycResponse is set here. Exactly 6 characters triggers the city and state lookup, with the
	 * outstation flag being the opposite of isLocalCustomer; any other length clears the state
	 * field and the city spinner.
	 */
	@Override
	public void onTextChanged( CharSequence s, int start, int before,
			int count) {

		// a complete 6-digit pin code triggers the city/state lookup
		if (s.length()== 6) {

			AadhaarNetworkController aadharNetworkController = new AadhaarNetworkController();
			aadharNetworkController
					.setApp((BaseApp) getActivity().getApplicationContext());

			RetailerDialogUtils.showProgress(getActivity());
			aadharNetworkController.fetchPinCodeDetails(s.toString(),
                    !kycResponse.getResult().getKycResponse().isLocalCustomer(), this);

		} else {
			((EditText) getView().findViewById(R.id.aadhaar_state)).setText("");

			((Spinner) getView().findViewById(R.id.city_spinner))
					.setAdapter(null);
		}
	}

	/**
	 * Replies arriving after the view is gone are dropped. Otherwise the progress dialog is closed
	 * and the reply is dispatched; ApplicationException shows its code and message, and any other
	 * exception shows a generic toast.
	 */
	@Override
	public void onWebServiceSuccess(Object response) {

		if(getView()==null)return;

		RetailerDialogUtils.dismissProgress();
		try {
			dispatchResponse(response);

		} catch (ApplicationException exceptionGL5) {
			LogUtils.logException("RetailerDebug","RetailerDebug",exceptionGL5);
			showErrorDialog(exceptionGL5.getErrorCode(),
					exceptionGL5.getMessage());
			return;
		} catch (Exception genericException) {
			LogUtils.logException("RetailerDebug","RetailerDebug",genericException);
            Toast.makeText(
                    BaseApp.getInstance(),
                    getActivity().getResources().getString(R.string.txt_app_exception),
                    Toast.LENGTH_SHORT).show();
			return;
		}

		
	}


    /**
     * Routes each reply by its concrete type. Authentication replies share one type, so
     * pendingRequestType chooses the handler: 1 for customer and 2 for agent. With value 0, an
     * authentication reply is not handled.
     */
    public void dispatchResponse(Object response) throws ApplicationException {

        if (response instanceof AadharGetPinCodeResponse) {
            handlePinCodeResponse(response);
        } else if (response instanceof AadhaarPosInfoResponseVO) {
            handlePosInfoResponse(response);
        } else if (response instanceof AadharKYCResponseVO) {
            kycPending = false;
            handleKycResponse(response);
        } else if (response instanceof AadharAuthenticationResponseVO) {

            if (pendingRequestType == 1) {
                customerAuthPending = false;
                handleCustomerAuthResponse(response);


            } else if (pendingRequestType == 2) {
                agentAuthPending = false;
                handleAgentAuthResponse(response);
            }

        } else if (response instanceof AadhaarCreateCafResponseVO) {

            handleCreateCafResponse(response);

        } else if (response instanceof RetailerCafResponseVO) {
            handleRetailerCafResponse(response);
        } else if (response instanceof AadhaarOperatorResponseBean) {
            handleOperatorResponse(response);
        }
    }

	@Override
	protected void onSubmitSuccess(Object response) {

    }

	/**
	 * On SUCCESS the POS info is stored in the retailer record with today's date and saved as JSON
	 * in secure preferences under the user identifier; loadPosInfo reuses it for up to 7 days. Any
	 * failure shows a non-cancelable dialog that leaves the screen.
	 */
	private void handlePosInfoResponse(Object response) {

		AadhaarPosInfoResponseVO posInfoResponse = (AadhaarPosInfoResponseVO) response;
		if (posInfoResponse == null || posInfoResponse.getError() == null) {

			dialogUtil3.showDialog(getActivity(), getResources().getString(R.string.aadhaar_posinfo_failed), "close", "", false,
					R.color.cross_btn_bg_color, R.color.white,
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dialogUtil3.getDialog().dismiss();
							getActivity().onBackPressed();
						}
					});

			dialogUtil3.getDialog().setCancelable(false);

		} else {

			if (posInfoResponse.getError().getErrorCode()
					.equalsIgnoreCase("SUCCESS")) {

				posInfoLoaded = true;

				String userIdentifier = baseApp.getUserIdentifier();

				SharedPreferences.Editor editor = SecurePreferences
						.getPreferences().edit();
				RetailerApplicationVo applicationBean = baseApp.getRetailerVo(userIdentifier);
				applicationBean.setPosData(posInfoResponse);
				applicationBean.setPosInfoDate(RetailerUtils.getInstance().getCurrentDate());

				editor.putString(
						userIdentifier,
						new Gson()
								.toJson(applicationBean));
				// commit writes synchronously, so the cached record is on disk before the card is
				// filled.
				editor.commit();
				posAgentInfoView.populate(
						posInfoResponse,
						arguments.getString(retailerResponseCodeKey),
						arguments.getString(retailerResponseTimeKey),
						AadhaarValidateUtils.formatWithSeparators(aadhaarNumber2),
						arguments.getString(retailerAadhaarNameKey));

			} else {

				dialogUtil3.showDialog(getActivity(),
						"" + posInfoResponse.getError().getErrorMessage(),
						"close", "",
						false, R.color.cross_btn_bg_color, R.color.white,
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								dialogUtil3.getDialog().dismiss();
								getActivity().onBackPressed();
							}
						});
				dialogUtil3.getDialog().setCancelable(false);
			}

		}

	}

	/**
	 * Clears the pending flag for the request type last recorded, then maps the error code to a
	 * message. A formatted 401 logs the user out and restarts at the splash screen with a cleared
	 * task; 406 reports wrong device time; other codes get their own texts or a generic retry
	 * message.
	 */
	@Override
	public void onWebServiceError(String errorCode) {

		{
			if(pendingRequestType == 0){
				kycPending = false;
			}
			if(pendingRequestType == 1){
				customerAuthPending= false;
			}
			if(pendingRequestType == 2){
				agentAuthPending = false;
			}

			// The pending flags are cleared before this check, so they are reset even when the
			// view is gone.
			if(getView()==null)return;

			RetailerIdocUtils.dismissDialog();

			RetailerDialogUtils.dismissProgress();
            if (!NetworkReceiver.isConnected()) {
				CommonUtilities.showNoNetworkDialog(getActivity());
                return;
            }
			if (errorCode != null
					&& errorCode.equalsIgnoreCase(RetailerUtils.getInstance().formatErrorCode("401"))) {

				// Login state is cleared in the app preferences before the dialog, so the user
				// stays logged out even if the dialog is never confirmed.
				SharedPreferences.Editor editor = baseApp.getPreferences().edit();
				editor.putBoolean("isLoginEnabled", false);
				editor.putString("userIdentifier", "");
				editor.commit();

				RetailerUtils utils = new RetailerUtils();
				utils.showOkDialog(getActivity(),getResources().getString(R.string.aadhaar_user_multiple_login),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {

								Intent splash = new Intent(getActivity(),
										SplashActivity.class);
								splash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
										| Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(splash);

							}
						});

				return;


			}else if (errorCode != null
				&& errorCode.equalsIgnoreCase(RetailerUtils.getInstance().formatErrorCode("406"))){

			dialogUtil3.showDialog(getActivity(),
				"Incorrect date or time on the device. Please check time settings.",
				getResources().getString(R.string.txt_close), "", false,
				R.color.cross_btn_bg_color, R.color.white,
				dismissListener2);

			}else if (errorCode != null
					&& "50001".equalsIgnoreCase(errorCode)){

				dialogUtil3.showDialog(getActivity(),
						"Request has been tempered. Please try again.",
						getResources().getString(R.string.txt_close), "", false,
						R.color.cross_btn_bg_color, R.color.white,
						dismissListener2);

			}else if (errorCode != null
					&& "2105".equalsIgnoreCase(errorCode)){

				showErrorDialog(errorCode,
						"We encountered some issue while submitting caf. Please retry");

			}else if (errorCode != null
					&& errorCode.contains("1201")){

				showErrorDialog(errorCode,
						"Current network strength is not good to submit the request. Please try after some time.");

			}else  if (errorCode !=null && errorCode.contains("(Http: ")) {

				// For HTTP errors the arguments are swapped, so the shown text is the retry
				// message followed by the raw error, for example "We are not able… (Http: 500)".
				showErrorDialog(
						"We are not able to serve your request at the moment, Please retry.",
						errorCode);
			}
			else if (errorCode != null) {
				showErrorDialog(
						"We are not able to serve your request at the moment, Please retry.",
						"(" + errorCode + ")");

			} else {

				dialogUtil3
						.showDialog(getActivity(),
								errorCode + "-"
										+ getActivity()
									.getResources()
									.getString(
											R.string.txt_app_exception),
								"close",
								 "",false,
								R.color.cross_btn_bg_color, R.color.white,
								dismissListener2);
			}

		}

	}

	/**
	 * Handles only the authenticity checkbox. A failed address or connection check unchecks it.
	 * When the form is valid, outstation referee cases without agent authentication, or missing
	 * KYC, uncheck it with a toast, and the retailer-verification state of the authentication form
	 * is then updated. Missing resources are ignored.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		
		int id = buttonView.getId();
		try {
		switch (id) {
		case R.id.authenticity_checkbox:

			LinearLayout formContainer = (LinearLayout) getView()
					.findViewById(R.id.aadhaar_main_form);
			boolean isAddressOk = addressDetailsView
			.validateForm(
					formContainer,
					connectionTypeView
							.getEtMobileNumber().getText()
							.toString(),
					connectionTypeView.getCheckBoxeSIM()
									.isChecked()
					);
			boolean isConnectionTypeOk = isAddressOk && connectionTypeView.validateInputs(connectionTypeView.getCheckBoxeSIM()
					.isChecked());

			if (!isConnectionTypeOk || !isAddressOk) {
				((CheckBox) getView().findViewById(R.id.authenticity_checkbox)).setChecked(false);
			}else{

				if(addressDetailsView!=null&&addressDetailsView.isOutstationEnabled()&&baseApp.isReferee()&&!agentAuthDone){
					((CheckBox) getView().findViewById(R.id.authenticity_checkbox)).setChecked(false);


					Toast.makeText(
							BaseApp.getInstance(),
							getResources().getString(R.string.aadhaar_checkbox_agent_auth)
							, Toast.LENGTH_SHORT).show();

				}

				if(!kycDone){
					((CheckBox) getView().findViewById(R.id.authenticity_checkbox)).setChecked(false);


					Toast.makeText(
							BaseApp.getInstance(),
							getResources().getString(R.string.aadhaar_checkbox_customer_kyc)
							, Toast.LENGTH_SHORT).show();

				}

				// Uses the isChecked value this call received, even when one of the branches above
				// has just unchecked the box.
				authenticationForm.setRetailerVerification(isChecked);

			}

			break;

		default:
			break;
		}
		} catch (Resources.NotFoundException e) {
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Uses the last known location if there is one. Otherwise it requests updates at balanced
	 * power, every 15 seconds and at most every 5 seconds, until onLocationChanged receives a fix.
	 */
	@Override
	public void onConnected(Bundle bundle) {

        if (ObteVioUtils.hasPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            lastLocation = LocationServices.FusedLocationApi
                    .getLastLocation(googleApiClient);

            if (lastLocation == null) {
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                locationRequest.setInterval(15000);
                locationRequest.setFastestInterval(5000);
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        googleApiClient, locationRequest, this);
            }

        }

	}

	@Override
	public void onConnectionSuspended(int cause) {

		
	}

	/**
	 * Keeps the first non-null fix and stops updates, so location is requested only once per
	 * connection.
	 */
	@Override
	public void onLocationChanged(Location location) {
		if(location!=null){
			lastLocation = location;
			if(googleApiClient!=null && googleApiClient.isConnected()) {

				LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
			}
		}

	}

	/**
	 * Normalises the KYC result in place before it is shown or submitted. Empty name, gender, date
	 * of birth, care-of and pin code become ""; the Aadhaar number is cleared when no masked
	 * number exists; address parts are cleaned and cut to integer-resource limits; city and state
	 * are cleaned with no limit.
	 */
	public void cleanKycFields(){
		if(RetailerUtils.getInstance().isEmpty(
				kycResponse.getResult().getKycResponse().getMaskedAadhaarNumber()))
		{
			kycResponse.getResult().getKycResponse().setAadharNumber("");
		}
		if(
				RetailerUtils.getInstance().isEmpty(kycResponse.getResult().getKycResponse().getCareOf()))
		{
			kycResponse.getResult().getKycResponse().setCareOf("");
		}
		if(RetailerUtils.getInstance().isEmpty(kycResponse.getResult().getKycResponse().getGender()))
		{
			kycResponse.getResult().getKycResponse().setGender("");
		}
		if(
				RetailerUtils.getInstance().isEmpty(kycResponse.getResult().getKycResponse().getDob()))
		{
			kycResponse.getResult().getKycResponse().setDob("");
		}
		if(
				RetailerUtils.getInstance().isEmpty(kycResponse.getResult().getKycResponse().getName()))
		{
			kycResponse.getResult().getKycResponse().setName("");
		}

		int maxTokenSize = getActivity().getResources().getInteger(R.integer.kyc_house_field_size);

		kycResponse.getResult()
				.getKycResponse()
				.setHouse(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getHouse(), maxTokenSize));

		maxTokenSize = getActivity().getResources().getInteger(R.integer.kyc_street_field_size);

		kycResponse.getResult()
				.getKycResponse()
				.setStreet(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getStreet(), maxTokenSize));

		maxTokenSize = getActivity().getResources().getInteger(R.integer.kyc_locality_field_size);


		kycResponse.getResult()
				.getKycResponse()
				.setLocality(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getLocality(), maxTokenSize));


		maxTokenSize = getActivity().getResources().getInteger(R.integer.kyc_landmark_field_size);

		kycResponse.getResult()
				.getKycResponse()
				.setLandmark(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getLandmark(),maxTokenSize));
		maxTokenSize = getActivity().getResources().getInteger(R.integer.kyc_district_field_size);


		kycResponse.getResult()
				.getKycResponse()
				.setDistrict(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getDistrict(),maxTokenSize));

		if(
				RetailerUtils.getInstance().isEmpty(kycResponse.getResult().getKycResponse().getPinCode()))
		{
			kycResponse.getResult().getKycResponse().setPinCode("");

		}

		// A limit of -1 makes truncateText only replace characters and collapse spaces for city
		// and state.
		kycResponse.getResult()
				.getKycResponse()
				.setCity(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getCity(), -1));
		kycResponse.getResult()
				.getKycResponse()
				.setState(
						this.truncateText(kycResponse.getResult()
								.getKycResponse().getState(), -1));
		addressDetailsView.setName(kycResponse.getResult()
				.getKycResponse().getName());

	}

	/**
	 * Copies the KYC data into the read-only customer fields, the KYC response code and time, and
	 * the photo. It joins the address parts with ", " in the order house, street, locality,
	 * landmark, city, district, state and pin. It then enables the pin-code lookup and the
	 * show/hide toggle for the main form.
	 */
	public void populateKycViews(AadharKYCResponseVO kycViews) {

		((CustomView) getView().findViewById(
				R.id.aadhaar_number_editText))
				.getEditText().setSingleLine(true);
		((CustomView) getView().findViewById(
				R.id.aadhaar_number_editText))
				.setEditText(kycViews
						.getResult()
						.getKycResponse()
						.getMaskedAadhaarNumber().toUpperCase());

		((TextView) getView().findViewById(R.id.tv_agent_customerdetails_title)).setText(getResources().getString(R.string.aadhaar_subcriber_detail));

		((CustomView) getView().findViewById(R.id.cutomer_name))
				.setEditText(kycViews.getResult()
						.getKycResponse().getName());

		((CustomView) getView().findViewById(
				R.id.cutomer_gender))
				.getEditText().setSingleLine(true);
		((CustomView) getView().findViewById(
				R.id.cutomer_gender))
				.setEditText(kycViews
						.getResult()
						.getKycResponse().getGender());

		((CustomView) getView().findViewById(
				R.id.customer_dob))
				.getEditText().setSingleLine(true);
		((CustomView) getView().findViewById(
				R.id.customer_dob))
				.setEditText(kycViews
						.getResult()
						.getKycResponse().getDob());


		((CustomView) getView().findViewById(
				R.id.cutomer_care_of))
				.setEditText(kycViews
						.getResult()
						.getKycResponse()
						.getCareOf());
		try {
			// Fills the father-name field from the care-of text; any exception is ignored and
			// leaves the field unchanged.
			addressDetailsView.getFatherName().setText(extractRelativeName(kycViews
					.getResult()
					.getKycResponse()
					.getCareOf()));
		} catch (Exception e) {
		}

		kycView.getTvPosNumber().setText(kycViews
				.getResult().getKycResponse().getResponseCode());

		kycView.getEtDateTime().setText(kycViews
				.getResult().getKycResponse()
				.getResponseTime());

		// The photo bytes are decoded once here. The same Bitmap is shown in the image view and
		// later attached to the CAF request.
		if (kycViews.getResult().getKycResponse().getPhoto() != null) {

			customerPhoto = BitmapFactory
					.decodeByteArray(kycViews.getResult().getKycResponse()
							.getPhoto(), 0,
							kycViews.getResult().getKycResponse().getPhoto().length);
			((ImageView) getView().findViewById(R.id.aadhar_cust_image))
					.setImageBitmap(customerPhoto);
		}

		String permanentAddress = kycViews.getResult()
				.getKycResponse().getHouse()
				+ ", "
				+ kycViews.getResult().getKycResponse()
						.getStreet()
				+ ", "
				+ kycViews
						.getResult()
						.getKycResponse()
						.getLocality()
				+ ", "
				+ kycViews
						.getResult()
						.getKycResponse()
						.getLandmark()
				+ ", "
				+ kycViews.getResult().getKycResponse().getCity()
				+ ", "
				+ kycViews.getResult().getKycResponse()
						.getDistrict()
				+ ", "
				+ kycViews.getResult().getKycResponse()
						.getState()
				+ ", "
				+ kycViews.getResult().getKycResponse()
						.getPinCode();

		CustomView addressTextView = (CustomView) getView()
				.findViewById(R.id.cutomer_Address_editText);
		addressTextView.setEditText(permanentAddress);

		((EditText) getView().findViewById(R.id.pin_code))
				.addTextChangedListener(this);
		// Toggles the main form between visible and gone and switches the arrow icon to match.
		getView().findViewById(R.id.show_hide_biometrixcs)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						LinearLayout aadharDetailContainer = (LinearLayout) getView()
								.findViewById(R.id.aadhaar_main_form);

						if (aadharDetailContainer.getVisibility() == View.GONE) {

							aadharDetailContainer
									.setVisibility(View.VISIBLE);

							((ImageView) getView().findViewById(
									R.id.show_hide_biometrixcs))
									.setImageResource(R.drawable.up_arrow_icon);
						} else {

							((ImageView) getView().findViewById(
									R.id.show_hide_biometrixcs))
									.setImageResource(R.drawable.down_arrow_icon);

							aadharDetailContainer
									.setVisibility(View.GONE);
						}
					}
				});
	}

	/**
	 * Scanner results arrive with the request code that scanClickListener or the retry dialog
	 * used. Code 1 fills the SIM field, code 2 the IMSI field and code 0 the mobile field. Empty
	 * results are ignored, and any exception, such as a null intent, is swallowed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		EditText etMobileNumber = connectionTypeView
				.getEtMobileNumber();
		EditText etSimNumber = connectionTypeView.getEtSimNumber();
		EditText etIMSINumber = connectionTypeView
				.getEtIMSINumber();

		try {
			if (requestCode == 1) {

				String scannedData = data.getStringExtra("qrdata");
				if (RetailerUtils.getInstance().isEmpty(scannedData)) {
					return;
				}

				// A 19- or 20-character value is taken as a bare SIM number; anything else is
				// treated as XML scan data. The SIM watcher then runs the blank-SIM check on the
				// new text.
				if (scannedData.length() == 19
						|| scannedData.length() == 20) {
					etSimNumber.setText(scannedData);
				} else {
					this.handleScannedData(scannedData, 1);
				}

				etSimNumber.requestFocus();

			} else if (requestCode == 2) {

				String scannedData = data.getStringExtra("qrdata");

				if (RetailerUtils.getInstance().isEmpty(scannedData)) {
					return;
				}

				// A 15-character value is taken as a bare IMSI; other lengths are parsed as XML
				// scan data.
				if (scannedData.length() != 15) {

					this.handleScannedData(scannedData, 2);

				} else {
					etIMSINumber.setText(scannedData);

				}
				etIMSINumber.requestFocus();

			} else if (requestCode == 0) {
				String scannedData = data.getStringExtra("qrdata");
				if (RetailerUtils.getInstance().isEmpty(scannedData)) {
					return;
				}

				// A 10-character value is taken as a bare mobile number; other lengths are parsed
				// as XML scan data.
				if (scannedData.length() != 10) {

					this.handleScannedData(scannedData, 0);

				} else {
					etMobileNumber.setText(scannedData);

				}

				etMobileNumber.requestFocus();

			}
		} catch (Exception e) {

		}

	}

	/**
	 * Handles only request code 0, starting the scanner when permission was granted and showing a
	 * toast otherwise. The camera request from startScanner uses code 1000 and is answered through
	 * onPermissionResult.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {

		case 0: {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Intent simpleScannerActivityIntent = new Intent(
						getActivity(), SimpleScannerActivity.class);
				startActivityForResult(simpleScannerActivityIntent,
						scanRequestCode);

			} else {
				Toast.makeText(
						BaseApp.getInstance(),
						getResources().getString(R.string.aadhaar_request_camera_permission)
						, Toast.LENGTH_SHORT).show();
			}
			return;
		}

		}
	}

	/**
	 * Clears the customer authentication flags and unchecks both the authenticity and consent
	 * boxes. Every field watcher calls this method, so any form change forces a new customer
	 * authentication. Agent authentication is not cleared here.
	 */
	public void resetConsentChecks() {

		try {
			customerAuthDone = false;
			customerAuthPending = false;
			
			try {

				((CheckBox) getView().findViewById(R.id.authenticity_checkbox))
						.setChecked(false);

				((CheckBox) getView().findViewById(
						R.id.authentication_consent_chkbox)).setChecked(false);

			} catch (Exception e) {
				LogUtils.logException("RetailerDebug","RetailerDebug",e);

			}

		} catch (Exception e) {
			LogUtils.logException("RetailerDebug","RetailerDebug",e);
		}

	}

	/**
	 * For an external caller, this sets the initial status to "Customer KYC failed." Later stages
	 * replace that status as they succeed. An MNP request preselects the MNP option and fills the
	 * mobile number from the caller's MSISDN.
	 */
	void handleKycFailure(){
		otherAppRequest =baseApp.getOtherAppRequest();

		if (otherAppRequest != null) {

			OtherAppResponseBean response = baseApp.getOtherAppResponse();

			response.getStatus().setStatusCode("FAILURE");
			response.getStatus().setStatusMessage("Customer KYC failed.");

			BaseApp.getInstance().setOtherAppResponse(response);

			if("MNP".equalsIgnoreCase(otherAppRequest.getDataArea().getRequestType())){
				connectionTypeView.getRadioButtonMnp().setChecked(true);
				connectionTypeView.getTvMobileNumber().setText(otherAppRequest.getDataArea().getMSISDN());
				connectionTypeView.setMnpRequest(true);
			}else{
				connectionTypeView.setMnpRequest(false);
			}
		}
	}

	/**
	 * Answers the permission request made in startScanner. On a grant for code 1000 it opens the
	 * scanner with the stored scanRequestCode, and a denial does nothing here.
	 */
	@Override
	public void onPermissionResult(int requestCode, boolean result) {
		if (result) {

			if (1000 == requestCode) {

				Intent simpleScannerActivityIntent = new Intent(
						getActivity(), SimpleScannerActivity.class);
				startActivityForResult(simpleScannerActivityIntent,
						scanRequestCode);

			}
		}
	}
}
