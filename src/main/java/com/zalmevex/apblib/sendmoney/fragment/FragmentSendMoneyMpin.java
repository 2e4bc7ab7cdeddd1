/*
 * Collects a four-digit mPIN and acts on it according to the "whichFragmentToLoad" argument. Modes
 * 1 and 2 pass the mPIN on to the OTP verification screen, mode 4 first requests an intra-bank
 * OTP, and mode 3 runs the money transfer itself. A mode 3 transfer is either one intra request
 * for the whole amount, or a chain of split transactions: doTransactions submits the entry at
 * mCount, the Otto bus delivers each response to onSendMoneyDone, and that handler either polls
 * status through doEnquaryApiCall and onEnquirySendMoneyDone or moves to the next entry, until
 * every entry has a status and the result screen opens. Endpoint overrides come from the
 * activity-scoped SharedRetailerViewModel.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.response.APBResponse;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.EnquirySendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.RetailerResponse;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyBlock;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendMoneyResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOTPIntraResponseDTO;
import com.zalmevex.apblib.sendmoney.dto.SendOtpRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.SplitTxnResponseDTO;
import com.zalmevex.apblib.sendmoney.event.EnquirySendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.SendMoneyEvent;
import com.zalmevex.apblib.sendmoney.event.SendMoneyIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SendOTPIntraEvent;
import com.zalmevex.apblib.sendmoney.event.SendOtpEvent;
import com.zalmevex.apblib.sendmoney.provider.SendMoneyIntraProvider;
import com.zalmevex.apblib.sendmoney.response.EnquirySendMoneyResponse;
import com.zalmevex.apblib.sendmoney.response.SendMoneyIntraResponse;
import com.zalmevex.apblib.sendmoney.response.SendMoneyResponse;
import com.zalmevex.apblib.sendmoney.task.EnquirySendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.SendMoneyIntraTask;
import com.zalmevex.apblib.sendmoney.task.SendMoneyTask;
import com.zalmevex.apblib.sendmoney.task.SendOtpTask;
import com.zalmevex.apblib.sendmoney.viewmodel.SharedRetailerViewModel;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.garnerex.aeps.feature.microatm.api.MAtmResult;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the click, checkbox and generic dialog callbacks itself, so the proceed button and
 * every DialogGeneric it shows report back to this instance.
 */
public class FragmentSendMoneyMpin extends FragmentAPBBase implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,DialogGeneric.GenericDialogCallBack{
	private View mView;
	private String voltTransId;
	private static String newfinal;
	/**
	 * The four RetailerResponse fields are endpoint overrides filled by observeFetchRetailerUrl;
	 * while one is null its request goes to the fixed default endpoint name.
	 */
	private RetailerResponse enquiryUrl;
	private RetailerResponse sendMoneyUrl;
	private RetailerResponse sendOtpUrl;
	private RetailerResponse sendMoneyIntraUrl;
	private SharedRetailerViewModel sharedRetailerViewModel;
	private Button btnSubmit;
	String formattedDateTime;
	/**
	 * Counts delayed re-enquiries for a pending status; it is reset to 0 after each successful
	 * entry, so each split transaction gets at most one retry.
	 */
	private int timeOutCount;
	private SendMoneyBlock sendMoneyBlock;
	private AddBeneficiaryBlock addBeneficiaryBlock;
	/**
	 * Index into sendMoneyBlock.txns of the transaction in flight; it advances after each settled
	 * entry and is reset to 0 whenever the mode 3 proceed button is pressed.
	 */
	private int mCount = 0;
	/**
	 * Set to txns.size() only on the delayed enquiry path, and compared with mCount when an
	 * enquiry succeeds to decide whether another transaction follows.
	 */
	private int maxHit;
	private CheckBox checkBoxOTP;
	private String format;
	/**
	 * Mode read from the "whichFragmentToLoad" argument in init; it selects both the screen title
	 * and the action taken on proceed.
	 */
	private int which;
	private TextInputLayout mpinLayout;
	private StringRequest mStringRequest;
	private RequestQueue mRequestQueue;
	private static final String BASE_URL = APBLibApp.getBaseUrlDMT();
	private static final String ACTION = "getRemittanceServerTime";
	private static final String URL = BASE_URL + ACTION;
	private String strDate;
	private LocalDateTime tenSecondsLater;
	private LocalDateTime zdt1;
	private LocalDateTime zdt;
	/**
	 * Keeps doTransactions from opening another loading dialog for each split entry; it is cleared
	 * only when the enquiry path completes the last entry.
	 */
	private boolean isShowing;
	private SendMoneyIntraProvider mSendMoneyIntraProvider;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_send_money_mpin, container, false);
		// Registration has to happen before any task is submitted, otherwise the @Subscribe
		// handlers below would never receive the task responses.
		BusProvider.getInstance().register(this);
		trackDeepLinkEvent("SM",FirebaseEventType.DEEPLINK_RemittanceTransaction.toString());
		// Scoped to the activity, so the endpoint map fetched elsewhere in the same activity is
		// visible here.
		sharedRetailerViewModel = new ViewModelProvider(requireActivity()).get(SharedRetailerViewModel.class);
		((APBActivity)requireActivity()).handleBankDownVisibility(false);
		// Starts observing before init, so endpoint overrides can arrive before the user presses
		// proceed.
		observeFetchRetailerUrl();
		init();
		return mView;
	}


	@Override
	public void oneFirstButtonClick(DialogGeneric generic) {
		// The first button is "Cancel" in showErrorDialog, and it always just closes the dialog.
		generic.dismissAllowingStateLoss();
	}

	@Override
	public void onSecondButtonClick(DialogGeneric generic) {
		// The second ("Retry") button only dismisses the dialog in send-money mode 3; in any other
		// mode pressing it leaves the dialog open.
		if(which == 3){
			generic.dismissAllowingStateLoss();

		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_sendmoney_verify_mpin_proceed)
		{
			// Each case logs its own analytics event and then starts that mode's flow; a value
			// outside 1 to 4 does nothing.
			switch (which){
				case 2:
					FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_add_bene);
					doAddBeneficiary();
					break;

				case 1:
					FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_customer_registeration);
					doCustomerRegistration();
					break;

				case 3:
					FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_send_money);
					// Restarts the split chain at the first transaction, so a new press never
					// resumes a partial index.
					mCount = 0;
					// Money is sent only with fine-location permission granted and location turned
					// on; either gap hands off to the base class's initiateLocation(true) instead.
					if (PermissionUtil.checkPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
						if (Util.isLocationEnabled(getActivity())) {        
							// Both LocationUtil checks must return true, otherwise an error alert
							// is shown and nothing is sent.
							if(LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()){
								doSendMoneyTask();
							}else {
								Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
							}
						} else {
							initiateLocation(true);
						}
					} else {
						initiateLocation(true);
					}
					break;
				case 4:
					FirebaseUtil.INSTANCE.logEvent(FirebaseEventType.SEND_MONEY_mpin_add_bene_APB);
					generateOTPIntra();
					break;


			}
		}
	}

	private void doSendMoneyTask() {
		// Validation rejects an empty or non-four-digit mPIN with the given field messages before
		// any request is built.
		if(Util.isValidInputTextFieldValue(mpinLayout,"Enter mPIN","Enter 4 digit mPIN",4)) {
			// The beneficiary's IFSC and bank name decide the route: an intra match sends one
			// request for the whole amount, and any other bank goes through the split chain
			// starting at mCount.
			if(Util.isIntraAPBSendMoney(sendMoneyBlock.mFav.getBeneIfscCode(),sendMoneyBlock.mFav.getBeneBankName())){
				sendMoneyIntra();
			}else
			doTransactions();
		}
	}


	private void doCustomerRegistration() {
			// Registration does not contact the server here; the parcelable block and the typed
			// mPIN (as "msg") go to the OTP screen with mode 1, added to the back stack so Back
			// returns to this screen.
			if(Util.isValidInputTextFieldValue(mpinLayout,"Enter mPIN","Enter 4 digit mPIN",4)) {
				Bundle bundle = new Bundle();
				bundle.putParcelable("customerRegistrationBlock", getArguments().getParcelable("customerRegistrationBlock"));
				bundle.putString("msg",mpinLayout.getEditText().getText().toString().trim());
				bundle.putInt("whichFragmentToLoad", 1);
				Fragment fragment = new FragmentSendMoneyVerifyOTP();
				fragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
				fragmentTransaction.replace(R.id.frag_container, fragment);
				fragmentTransaction.commit();
			}
	}

	private void doAddBeneficiary() {
		// Same hand-off as registration, with mode 2 and the caller's "verify_bene_account" flag
		// copied through unchanged.
		if(Util.isValidInputTextFieldValue(mpinLayout,"Enter mPIN","Enter 4 digit mPIN",4)){

			Bundle bundle = new Bundle();
			bundle.putParcelable("addBeneBlock",getArguments().getParcelable("addBeneBlock"));
			bundle.putString("msg",mpinLayout.getEditText().getText().toString().trim());
			bundle.putBoolean("verify_bene_account", getArguments().getBoolean("verify_bene_account"));
			bundle.putInt("whichFragmentToLoad", 2);
			Fragment fragment = new FragmentSendMoneyVerifyOTP();
			fragment.setArguments(bundle);
			FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
			fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
			fragmentTransaction.replace(R.id.frag_container, fragment);
			fragmentTransaction.commit();
		}
	}





	private void init() {
		FirebaseUtil.INSTANCE.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Enter_Mpin_Screen);
		Typeface regular = null, medium = null;
		regular = Util.getTondoBoldTypeFace(getContext());
		medium = Util.getTondoRegularTypeFace(getContext());
		((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setTypeface(regular);
		((TextView) mView.findViewById(R.id.tv_frag_verify_otp_skip_title)).setTypeface(medium);
		mpinLayout = mView.findViewById(R.id.input_layout_sendmoney_verify_mpin);
		checkBoxOTP = mView.findViewById(R.id.checkbox_verify_otp_skip);
		mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed).setOnClickListener(this);
		btnSubmit = mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed);
		mSendMoneyIntraProvider = new SendMoneyIntraProvider();
		// getArguments() must be non-null here; every mode depends on this value.
		which = getArguments().getInt("whichFragmentToLoad");
		// Modes 1 to 4 all hide the OTP-skip checkbox row and differ only in title, and only mode
		// 3 loads sendMoneyBlock, which the send and OTP paths later read.
		switch (which) {
			case 2:
				mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
				((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance - Add Beneficiary");
				break;
			case 3:
				sendMoneyBlock = getArguments().getParcelable("sendMoneyBlock");
				((TextView)mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance");
				mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
				break;
			case 4:
				mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
				((TextView) mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance - Add Beneficiary");
				break;

			case 1:
				mView.findViewById(R.id.ll_frag_verify_mpin_check).setVisibility(View.GONE);
				((TextView)mView.findViewById(R.id.tv_frag_sendmoney_mpin_title)).setText("Cash Remittance - Customer Registration");
				break;
		}
	}





	/**
	 * Reached from onOtpReceived; commitAllowingStateLoss does not throw if the response arrives
	 * after the activity has saved its state.
	 */
	private void openOtpVerifyFragment(){
		Bundle bundle = new Bundle();
		bundle.putInt("whichFragmentToLoad", 3);
		bundle.putParcelable("sendMoneyBlock", sendMoneyBlock);
		bundle.putString("msg",mpinLayout.getEditText().getText().toString().trim());
		Fragment fragment = new FragmentSendMoneyVerifyOTP();
		fragment.setArguments(bundle);
		FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
		fragmentTransaction.replace(R.id.frag_container, fragment);
		fragmentTransaction.commitAllowingStateLoss();
	}


	@Subscribe
	public void onOtpReceived(SendOtpEvent event){
		DialogUtil.dismissLoadingDialog();
		APBResponse response = event.getResponse();
		// Response code 0 means the OTP was sent; any other code shows the retry dialog with the
		// server's message.
		if(response.getCode() == 0)
		openOtpVerifyFragment();
		else
			showErrorDialog(response.getMessageText());
	}



	/**
	 * Status codes written to entries in this class: -1 failed, 2 timed out, 0 succeeded, 3 not
	 * attempted.
	 */
	private void makeFailTransactions(int count){
		sendMoneyBlock.txns.get(count).setTxnStatus(-1);
	}

	private void makeTimeOutTransactions(int count){
		sendMoneyBlock.txns.get(count).setTxnStatus(2);
	}

	/**
	 * Takes a one-based count: after ++mCount turns 0 into 1, this marks txns[0].
	 */
	private void makeSuccessfulTransactions(int count){
		sendMoneyBlock.txns.get(count-1).setTxnStatus(0);
	}

	/**
	 * Marks every entry from count to the end as not attempted; with three entries and count 2,
	 * only txns[2] changes.
	 */
	private void setTxnStatusForLeftTransactions(int count){
		for (int i = count; i < sendMoneyBlock.txns.size() ; i++) {
			sendMoneyBlock.txns.get(i).setTxnStatus(3);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering here stops task responses from reaching a fragment whose views, such as
		// mpinLayout and btnSubmit, no longer exist.
		BusProvider.getInstance().unregister(this);
	}


	/**
	 * status carries the error text (empty on success) and code the transaction status or error
	 * code, both read by the result screen.
	 */
	private void openResultFragment(String status,String code){
		Bundle b=new Bundle();
		b.putParcelable("sendMoneyBlock", sendMoneyBlock);
		b.putString("sendMoneyError",status);
		b.putString("txnCode",code);
		Fragment fragment=new FragmentSendMoneyDetailResult();
		fragment.setArguments(b);
		// Clears the whole back stack first, so Back from the result screen cannot return to the
		// mPIN or OTP screens of a finished transfer.
		requireActivity().getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
		FragmentTransaction fragmentTransaction=requireActivity().getSupportFragmentManager().beginTransaction();
		fragmentTransaction.addToBackStack("Result");
		fragmentTransaction.replace(R.id.frag_container, fragment).commitAllowingStateLoss();

	}

	@Subscribe
	public void onEnquirySendMoneyDone(EnquirySendMoneyEvent event){
		EnquirySendMoneyResponse enquirySendMoneyResponse=event.getResponse();
		EnquirySendMoneyResponseDTO responseDTO= enquirySendMoneyResponse.getResponseDTO();
		if(enquirySendMoneyResponse.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("0")){
			// Resetting here gives the next split entry its own single pending retry.
			timeOutCount = 0;
				// Example with two entries and maxHit 2: mCount goes from 0 to 1, txns[0] is
				// marked successful, and 1 < 2 submits txns[1].
				makeSuccessfulTransactions(++mCount);
				if(mCount<maxHit) {
					doTransactions();
				}else {
					isShowing = false;
					DialogUtil.dismissLoadingDialog();
					openResultFragment("",responseDTO.getTxn_status());
				}

		}else if(enquirySendMoneyResponse.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("1")){
				DialogUtil.dismissLoadingDialog();
				makeFailTransactions(mCount);
				// Marking happens before the increment, so the failed entry keeps -1 and only the
				// later entries become 3.
				setTxnStatusForLeftTransactions(++mCount);
				if(responseDTO.getMessageText() != null && responseDTO.getTxn_status() != null)
				openResultFragment(responseDTO.getMessageText()!=null?responseDTO.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
		} else if(enquirySendMoneyResponse.isSuccessful()&&responseDTO.getTxn_status().equalsIgnoreCase("2") && timeOutCount == 0) {
				// A pending status is enquired once more after a short delay
				timeOutCount++;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						doEnquaryApiCall();
					}
				}, 3000);
		} else {
			DialogUtil.dismissLoadingDialog();
			// Both branches record a timeout; they differ only in whether the result message comes
			// from the response wrapper (code 1) or from the DTO.
			if (enquirySendMoneyResponse.getCode() == 1) {
				makeTimeOutTransactions(mCount);
				setTxnStatusForLeftTransactions(++mCount);	
				if(responseDTO != null && responseDTO.getMessageText() != null && responseDTO.getTxn_status() != null)
					openResultFragment(enquirySendMoneyResponse.getMessageText()!=null?enquirySendMoneyResponse.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
			} else {
				makeTimeOutTransactions(mCount);
				setTxnStatusForLeftTransactions(++mCount);
				if(responseDTO != null && responseDTO.getMessageText() != null && responseDTO.getTxn_status() != null)
				openResultFragment(responseDTO.getMessageText()!=null?responseDTO.getMessageText():getString(R.string.somthingError),responseDTO.getTxn_status());
			}
		}
	}


	@Subscribe
	public void onSendMoneyDone(SendMoneyEvent event){
		// Processes the send response for the entry at mCount, then chooses between a status
		// enquiry, the next split entry, or ending the chain as failed.
		SendMoneyResponse sendMoneyResponse=event.getResponse();
		SendMoneyResponseDTO responseDTO= sendMoneyResponse.getResponseDTO();
		if(responseDTO != null && responseDTO.getVoltTxnId() != null) {
			trackDeepLinkEvent("SM",FirebaseEventType.DEEPLINK_RemittanceTransactnDone.toString());
			// Kept in a field because doEnquaryApiCall puts this id into the enquiry request.
			voltTransId = responseDTO.getVoltTxnId();
			sendMoneyBlock.txns.get(mCount).setTxnID(responseDTO.getVoltTxnId());
		}
		if(responseDTO != null && responseDTO.getRrnNo() != null)
		sendMoneyBlock.txns.get(mCount).setRrnID(responseDTO.getRrnNo());
		// The raw response code is stored as a provisional status; later enquiry or failure
		// handling can overwrite it.
		sendMoneyBlock.txns.get(mCount).setTxnStatus(sendMoneyResponse.getCode());
		// An enquiry flag of "Y" on success or on a server-side timeout defers the outcome to a
		// status enquiry after 3 seconds.
		if(responseDTO != null && (sendMoneyResponse.isSuccessful() || sendMoneyResponse.isVoltRequestTimeOut()) && responseDTO.getEnquiryFlag() != null && responseDTO.getEnquiryFlag().equalsIgnoreCase("Y")) {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					maxHit=sendMoneyBlock.txns.size();
					// mCount has not moved on this path, so an enquiry is normally made; it is the
					// enquiry handler that advances the chain.
					if (mCount < maxHit) {
						doEnquaryApiCall();
					} else {
						DialogUtil.dismissLoadingDialog();
						if (sendMoneyResponse != null && sendMoneyResponse.getMessageText() != null && sendMoneyResponse.getErrorCode() != null) {
							openResultFragment(sendMoneyResponse.getMessageText(), sendMoneyResponse.getErrorCode());
						}
					}
				}
					}, 3000);
				} else if (sendMoneyResponse.isSuccessful() && responseDTO.getEnquiryFlag() != null && responseDTO.getEnquiryFlag().equalsIgnoreCase("N")) {
					mCount++;
					int size = sendMoneyBlock.txns.size();
					if (mCount < size) {
						doTransactions();
					} else {
						DialogUtil.dismissLoadingDialog();
						if (sendMoneyResponse.getMessageText() != null && sendMoneyResponse.getErrorCode() != null) {
							openResultFragment(sendMoneyResponse.getMessageText(), sendMoneyResponse.getErrorCode());
						}
					}
				} else {
					DialogUtil.dismissLoadingDialog();
					// Any other outcome fails the current entry and marks the rest not attempted,
					// with an empty code passed to the result screen.
					makeFailTransactions(mCount);
					setTxnStatusForLeftTransactions(++mCount);
					openResultFragment(sendMoneyResponse.getMessageText() != null ? sendMoneyResponse.getMessageText() : getString(R.string.somthingError), "");

				}
				// Re-enables the button that doTransactions disabled, whichever branch ran.
				btnSubmit.setEnabled(true);
			}

	/**
	 * Builds a status enquiry for the last stored voltTransId; its response arrives as
	 * EnquirySendMoneyEvent.
	 */
	private void doEnquaryApiCall() {
		EnquirySendMoneyRequestDTO requestDTO = new EnquirySendMoneyRequestDTO();
		requestDTO.setFeSessionId(sendMoneyBlock.fesessionid);
		requestDTO.setChannel("RAPP");
		requestDTO.setLangId("001");
		requestDTO.setCustomerId(sendMoneyBlock.customerID);
		requestDTO.setVer(DeviceUtil.getAppVersionName(requireContext()));
		requestDTO.setOrigFeSessionId("");
		requestDTO.setOrigUcId("IMPS");
		requestDTO.setVoltTxnId(voltTransId);
		if (enquiryUrl != null) {
			// An override URL is used only when its current name equals the default
			// "enquiryDmtTransaction"; any other current name, or no override, keeps the default
			// endpoint. The send, intra and OTP requests follow the same rule.
			if (Objects.equals(enquiryUrl.getCurrentUrl(), "enquiryDmtTransaction")) {
			ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask( requestDTO,enquiryUrl.getNewUrl()));
			}else {
				ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(requestDTO, "enquiryDmtTransaction"));
			}
		}else {
			ThreadUtils.getDefaultExecutorService().submit(new EnquirySendMoneyTask(requestDTO, "enquiryDmtTransaction"));
		}
	}





	/**
	 * Sends the split entry at mCount; its response arrives as SendMoneyEvent in onSendMoneyDone.
	 */
	private void doTransactions() {
		if (!isShowing) {
			DialogUtil.showLoadingDialog(getContext());
			isShowing = true;
		}
		SendMoneyRequestDTO sendMoneyRequestDTO = new SendMoneyRequestDTO();
		sendMoneyRequestDTO.setFeSessionId(sendMoneyBlock.fesessionid);
		sendMoneyRequestDTO.setChannel("RAPP");
		sendMoneyRequestDTO.setAppVersion(DeviceUtil.getAppVersionName(requireContext()));
		sendMoneyRequestDTO.setLangId("001");
		sendMoneyRequestDTO.setCustomerId(sendMoneyBlock.customerID);
		sendMoneyRequestDTO.setMerchantId("REP_merchantId");
		sendMoneyRequestDTO.setReference1(sendMoneyBlock.mFav.getBeneId());
		sendMoneyRequestDTO.setBeneToken(sendMoneyBlock.mFav.getBeneToken());
		sendMoneyRequestDTO.setMerchantUserName("PORTAL");
		sendMoneyRequestDTO.setRetailerId("");
		sendMoneyRequestDTO.setBeneMobNo("");
		sendMoneyRequestDTO.setBeneAccNo("");
		sendMoneyRequestDTO.setIfsc("");
		sendMoneyRequestDTO.setBeneName("");
		sendMoneyRequestDTO.setBankName("");
		// Removes only a trailing ".0": "1000.0" becomes "1000", while "1000.50" is unchanged.
		sendMoneyRequestDTO.setAmount(sendMoneyBlock.txns.get(mCount).getTxnAmount().replaceAll("\\.0$", ""));
		// Load amount is the entry's amount plus its charge as a float string, e.g. "1000" and
		// "10" give "1010.0"; non-numeric text makes parseFloat throw NumberFormatException.
		sendMoneyRequestDTO.setLoadAmount("" + (Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnAmount()) + Float.parseFloat(sendMoneyBlock.txns.get(mCount).getTxnCharge())));
		sendMoneyRequestDTO.setMpin(mpinLayout.getEditText().getText().toString().trim());
		sendMoneyRequestDTO.setRefVoltTxnId("");
		sendMoneyRequestDTO.setReqType("NEW");
		sendMoneyRequestDTO.setTxnType(sendMoneyBlock.impsStatus);
		sendMoneyRequestDTO.setRetryFlag("");
		sendMoneyRequestDTO.setTxnCharges(sendMoneyBlock.txns.get(mCount).getTxnCharge());
		// Computed from the whole block, so every split request carries the same total.
		sendMoneyRequestDTO.setTotalTxnAmt("" + (Float.parseFloat(sendMoneyBlock.amount) + Float.parseFloat(sendMoneyBlock.totalTxnCharge)));
		sendMoneyRequestDTO.setMode("C2A");
		sendMoneyRequestDTO.setOtp("");
		sendMoneyRequestDTO.setOtpReq("N");
		sendMoneyRequestDTO.setProductTxnId("");
		sendMoneyRequestDTO.setConsent("false");
		if (sendMoneyUrl != null) {
			if (Objects.equals(sendMoneyUrl.getCurrentUrl(), "sendMoneyRet")) {
				ThreadUtils.getDefaultExecutorService().submit(new SendMoneyTask(sendMoneyRequestDTO, sendMoneyUrl.getNewUrl(),""));
			}else {
				ThreadUtils.getDefaultExecutorService().submit(new SendMoneyTask(sendMoneyRequestDTO, "sendMoneyRet",""));
			}
		}else {
			ThreadUtils.getDefaultExecutorService().submit(new SendMoneyTask(sendMoneyRequestDTO, "sendMoneyRet",""));

		}
		// The button stays disabled until onSendMoneyDone runs, which blocks a second submission
		// while a request is in flight.
		btnSubmit.setEnabled(false);
	}



	@Subscribe
	public void onSendMoneyIntraDone(SendMoneyIntraEvent event){
		DialogUtil.dismissLoadingDialog();
		SendMoneyIntraResponse sendMoneyIntraResponse=event.getResponse();
		if(sendMoneyIntraResponse.isSuccessful()) {
			SendMoneyIntraResponseDTO responseDTO= sendMoneyIntraResponse.getResponseDTO();


			APBSharedPrefrenceUtil.putToken(responseDTO.getToken());


			SplitTxnResponseDTO.Txns txns = sendMoneyBlock.txns.get(0);
			txns.setTxnID(responseDTO.getTranId());
			// With a size argument this marks txns[size - 1]; for a one-entry block that is
			// txns[0].
			makeSuccessfulTransactions(sendMoneyBlock.txns.size());
			txns.setTxnID(responseDTO.getTranId());
			txns.setRrnID(responseDTO.getRrnNo());
			// These two values tell the result screen that one transfer was made instead of a
			// split.
			sendMoneyBlock.noOfTxnFire = "1";
			sendMoneyBlock.splittxn = Constants.SendMoney.FALSE;
			openResultFragment("","");
		}else {
			// An mPIN error keeps the user on this screen with the message on the field, so they
			// can re-enter the mPIN and press proceed again.
			if (sendMoneyIntraResponse.isMPINError()) {
				mpinLayout.getEditText().setError(sendMoneyIntraResponse.getMessageText());
			}else {
				makeFailTransactions(mCount);
				openResultFragment(getString(R.string.mpinError), "");
			}
		}
	}

	/**
	 * Sends the whole block amount in one request, with the beneficiary account as reference1, the
	 * customer id as reference2 and a session id taken from Util instead of the block.
	 */
	private void sendMoneyIntra() {
		SendMoneyIntraRequestDTO sendMoneyRequestDTO = new SendMoneyIntraRequestDTO();
		sendMoneyRequestDTO.setVersion(Constants.DEFAULT_VERSION);
		sendMoneyRequestDTO.setAmount(sendMoneyBlock.amount);
		sendMoneyRequestDTO.setFeSessionId(Util.getFeSessionId());
		sendMoneyRequestDTO.setChannel("RAPP");
		sendMoneyRequestDTO.setReference1(sendMoneyBlock.mFav.getBeneAccount());
		sendMoneyRequestDTO.setmPin(mpinLayout.getEditText().getText().toString().trim());
		sendMoneyRequestDTO.setPartnerId("RETAPP");
		sendMoneyRequestDTO.setReference2(sendMoneyBlock.customerID);
		sendMoneyRequestDTO.setType("TRANSACTION");
		sendMoneyRequestDTO.setTranType("SENDMONEY");
		DialogUtil.showLoadingDialog(getContext());
		if (sendMoneyIntraUrl != null
		) {
			if (Objects.equals(sendMoneyIntraUrl.getCurrentUrl(), "airCashInRet")) {
				ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyRequestDTO, sendMoneyIntraUrl.getNewUrl(),""));
			} else {
				ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyRequestDTO, "airCashInRet",""));
			}
		}else {
			ThreadUtils.getDefaultExecutorService().submit(new SendMoneyIntraTask(sendMoneyRequestDTO, "airCashInRet",""));
		}


	}

	private void showErrorDialog(String error) {
		final DialogGeneric mAlertDialog = new DialogGeneric();
		// A null or empty message falls back to the generic error string, and this fragment
		// receives both button callbacks.
		mAlertDialog.config(error != null && error.length() > 0 ? error : getString(R.string.somthingError), "Cancel", "Retry", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
		mAlertDialog.show(getActivity().getSupportFragmentManager(), "TransOTPGenerate");
	}



	/**
	 * Requests a send-money OTP; it reads addBeneficiaryBlock and sendMoneyBlock, so both must be
	 * set first, and the response is handled in onOtpReceived.
	 */
	private void generateOTP() {
		SendOtpRequestDTO requestDTO = new SendOtpRequestDTO();
		requestDTO.setVer(Constants.DEFAULT_VERSION);
		requestDTO.setFeSessionId(addBeneficiaryBlock.feSessionId);
		requestDTO.setAppVersion(DeviceUtil.getAppVersionName(requireContext()));
		requestDTO.setLanguageId("001");
		requestDTO.setChannel("RAPP");
		requestDTO.setCustomerId(sendMoneyBlock.customerID);
		requestDTO.setOtpReqFor("sendmoney");
		requestDTO.setFName(sendMoneyBlock.mFav.getBeneName());
		requestDTO.setLName("");
		requestDTO.setBankName("");
		requestDTO.setAccountNo("");
		requestDTO.setShopName(APBSharedPrefrenceUtil.getString("retShopName", ""));
		requestDTO.setTxnId("");
		requestDTO.setAmount("");
		DialogUtil.showLoadingDialog(getContext());
		if (sendOtpUrl != null
		) {
			if (Objects.equals(sendOtpUrl.getCurrentUrl(), "sendOTPRet")) {
				ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(requestDTO, sendOtpUrl.getNewUrl()));
			} else {
				ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(requestDTO, "sendOTPRet"));
			}
		}else {
			ThreadUtils.getDefaultExecutorService().submit(new SendOtpTask(requestDTO, "sendOTPRet"));
		}



	}
	private void generateOTPIntra() {
		if(Util.isValidInputTextFieldValue(mpinLayout,"Enter mPIN","Enter 4 digit mPIN",4)) {
			if (getArguments() != null) {
				// Stored in a field because onOTPIntraGenerated later writes the verification
				// token onto this same block.
				addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
				SendOTPIntraRequestDTO dto = new SendOTPIntraRequestDTO();
				dto.setVer(Constants.DEFAULT_VERSION);
				dto.setChannel("RAPP");
				dto.setFeSessionId(Util.getFeSessionId());
				dto.setLanguageId("001");
				dto.setRequestType("ZCVERIFY");
				dto.setCustomerId(addBeneficiaryBlock.customerId);
				// The account number is cut to the text from index 6 onward, e.g. "123456789012"
				// gives "789012"; a number shorter than six characters makes substring throw
				// StringIndexOutOfBoundsException.
				dto.setTempDataModel(addBeneficiaryBlock.beneficiaryName+"|"+addBeneficiaryBlock.bankName+"|"+(addBeneficiaryBlock.bankAccountNumber.substring(6)));
				GsonBuilder builder = new GsonBuilder();
				builder.setPrettyPrinting().serializeNulls().create();

				DialogUtil.showLoadingDialog(getActivity());
				mSendMoneyIntraProvider.sendOTPIntra(dto);
			}
		}
	}


	@Subscribe
	public void onOTPIntraGenerated(SendOTPIntraEvent event) {
		DialogUtil.dismissLoadingDialog();
		APBCommonResponse response = event.getResponse();
		if(response.isSuccessful()){
			SendOTPIntraResponseDTO.DataDTO dto = (SendOTPIntraResponseDTO.DataDTO)response.getData();
			addBeneficiaryBlock.verificationToken = dto.getVerificationToken();
			Fragment fragment = new FragmentSendMoneyVerifyOTP();
			Bundle bundle = new Bundle();
			bundle.putParcelable("addBeneBlock",addBeneficiaryBlock);
			bundle.putString("msg",mpinLayout.getEditText().getText().toString().trim());
			bundle.putInt("whichFragmentToLoad", 4);
			fragment.setArguments(bundle);
			FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
			fragmentTransaction.addToBackStack("Cash Remittance - Verify OTP");
			fragmentTransaction.replace(R.id.frag_container, fragment);
			fragmentTransaction.commit();
		}else {
			showErrorDialog(response.getErrorMessage());
		}
	}

	public void observeFetchRetailerUrl(){
		// Uses the activity as lifecycle owner, so the observer stays active for the activity's
		// lifetime and not just this view's.
		sharedRetailerViewModel.getFetchURLResponse().observe(requireActivity(), new Observer<MAtmResult<Map<String, RetailerResponse>>>(){
			@Override
			public void onChanged(MAtmResult<Map<String, RetailerResponse>> result) {
				Map<String, RetailerResponse> data = result.getData();
				// A null map keeps whatever values were already set; a missing key sets that field
				// to null, which selects the default endpoint.
				if(data!=null) {
					enquiryUrl = data.get("ENQUIRY_MITRA");
					sendMoneyUrl = data.get("SEND_MONEY_MITRA");
					sendOtpUrl = data.get("SEND_OTP_MITRA");
					sendMoneyIntraUrl = data.get("CASHIN_PROFILE_MITRA");
				}
			}
		});
	}


	// Moves the given time forward by its distance from the current time
	@RequiresApi(api = Build.VERSION_CODES.O)
	public static String generate(String date) {
		// Example: for "…T12:00:00.000" with the clock at 12:00:30, the duration is 30 s and the
		// result is "…T12:00:30.000"; text not matching the pattern throws DateTimeParseException.
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
		LocalDateTime response = LocalDateTime.parse(date, formatter);
		System.out.println(response);
		Duration duration = Duration.between(LocalDateTime.now(), response).abs();
		LocalDateTime finalDateTime = response.plus(duration);
		String formattedDateTime2 = formatter.format(finalDateTime);
		System.out.println(formattedDateTime2);
		return formattedDateTime2;
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied in onCreate, before the view with the mPIN field is built.
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return null;
	}

	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return null;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the proceed button's label changes here; which action runs still depends on the
		// mode alone.
		if (isChecked) {
			((Button) mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed)).setText(getString(R.string.btn_send_money));
		} else {
			((Button) mView.findViewById(R.id.btn_sendmoney_verify_mpin_proceed)).setText(getString(R.string.btn_proceed));
		}
	}
}
