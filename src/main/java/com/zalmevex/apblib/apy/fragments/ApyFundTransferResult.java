/*
 * Shows the result of an APY fund transfer, either from values passed in the fragment arguments or
 * by polling a payment enquiry, and lets the user download a receipt. One of two factory methods
 * builds the arguments. In onCreateView, init reads them and either shows the result at once or
 * schedules a fulfillment enquiry (PH flow) or a payment enquiry, each posted with a delay through
 * a main-looper Handler. Responses arrive as Otto bus events in the @Subscribe methods, which fill
 * the payment card or show an error. The fragment is registered on the bus only while its view
 * exists. The receipt path checks storage permission, reuses or re-requests the file, and saves
 * the returned data in an AsyncTask that holds a partial wake lock.
 */
package com.zalmevex.apblib.apy.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.apy.dto.ApyDownloadReceiptRequestDto;
import com.zalmevex.apblib.apy.dto.DownloadReceiptResponseDto;
import com.zalmevex.apblib.apy.dto.FullFillmentREquestDto;
import com.zalmevex.apblib.apy.dto.FullFillmentResponseDto;
import com.zalmevex.apblib.apy.response.ApyDownloadReceiptResponse;
import com.zalmevex.apblib.apy.response.FullFillmentValidationResponse;
import com.zalmevex.apblib.apy.task.DownloadReceiptTask;
import com.zalmevex.apblib.apy.task.FullfillmentTask;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.pmjjby.dto.PaymentEnquiryResponseDto;
import com.zalmevex.apblib.pmjjby.dto.VerifyOtpRequestDto;
import com.zalmevex.apblib.pmjjby.response.PaymentEnquiryResponse;
import com.zalmevex.apblib.pmjjby.task.PaymentEnquiryTask;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Resource;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.view.CircularProgressBar;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Serves as the click listener for the home and download views and as the callback for the
 * open-or-download-again dialog, so this instance is passed in both places.
 */
public class ApyFundTransferResult extends Fragment implements View.OnClickListener, DialogGeneric
		.GenericDialogCallBack {

	/**
	 * Passed to PermissionUtil.getPermission and matched again in onRequestPermissionsResult; only
	 * a matching code lets a grant lead to getReceipt.
	 */
	private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 50001;
	private final String TAG = ApyFundTransferResult.class.getSimpleName();
	CardView paymentCardView;
	RelativeLayout paymentDetailsContainer;
	Button homeButton;
	private TextView errorMessageView;
	private TextView titleView;
	private TextView messageView;
	private TextView summaryView;
	private TextView pranfullForm;
	private TextView paymentAmountView;
	private TextView transactionIdView;
	private TextView transactionDateView;
	private TextView downloadReceipt;
	private View mView;
	private String errorMessage;
	/**
	 * Meaning depends on the flow: in the PH flow any non-zero value shows the passed error, while
	 * in the other flow 1 means error and 0 with payment data means success.
	 */
	private int paymentStatus;
	/**
	 * Set by getReceipt and read by the open-file dialog callback, so the dialog opens the same
	 * path whose existence was checked.
	 */
	private String storedFilePath;
	private VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data paymentResponseData;
	private PaymentEnquiryResponseDto.PaymentEnquiryResponseData paymentEnquiryResponse;
	private String customerMobile;
	/**
	 * Counts fulfillment enquiries already scheduled in the PH flow; it indexes the
	 * FullfillmentTask delay array and decides when retries are used up.
	 */
	private int enquiryCounter = 0;
	private String prId;
	private String purposeRefNo;
	private Boolean usePHFlow = false;

	/**
	 * Compared with equals against the fulfillment response status; a status matching none of
	 * these leads to the generic error.
	 */
	private static final String PAYMENT_STATUS_SUCCESS = "PAYMENT_SUCCESS";
	private static final String PAYMENT_STATUS_INITIATED = "PAYMENT_INITIATED";
	private static final String PAYMENT_STATUS_FAILED = "PAYMENT_FAILED";

	/**
	 * Static main-looper handler that delays payment enquiries: when a message's delay expires,
	 * its Callable is submitted to the shared single-threaded executor, so the request itself runs
	 * off the main thread.
	 */
	private static Handler myHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// msg.obj must be a Callable; requestPaymentEnquiry stores a PaymentEnquiryTask there.
			Callable task = (Callable) msg.obj;
			ThreadUtils.getSingleThreadedExecutor().submit(task);
		}
	};

	/**
	 * Counterpart for the PH flow: when the delay expires, request() is called on the
	 * FullfillmentTask directly on the main thread.
	 */
	private static Handler phHandlerPayment = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			FullfillmentTask phPaymentEnquiryTask = (FullfillmentTask) msg.obj;
			phPaymentEnquiryTask.request();
		}
	};

	/**
	 * Counts payment enquiries scheduled in the non-PH flow and indexes
	 * PaymentEnquiryTask.REQUEST_DELAY.
	 */
	private int paymentEnquiryRequestCount = 0;

	/**
	 * Empty public constructor so the system can re-create the fragment; all state comes from the
	 * arguments set by getInstance.
	 */
	public ApyFundTransferResult() {
	}

	/**
	 * Stores the payment data as a Parcelable under payment_result, together with the mobile
	 * number; the keys written here must match those read in init.
	 */
	public static ApyFundTransferResult getInstance(Boolean usePhFlow, VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data
			data, String prId, int paymentStatus, String errorMsg, String custMsisdn) {
		ApyFundTransferResult fragment = new ApyFundTransferResult();
		Bundle args = new Bundle();
		args.putBoolean("usePhFlow", usePhFlow);
		args.putParcelable("payment_result", data);
		args.putString("key_prid", prId);
		args.putInt("payment_status", paymentStatus);
		args.putString("error_msg", errorMsg);
		args.putString("custMsisdn", custMsisdn);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Overload that stores a purpose reference number instead of payment data; init reads
	 * key_purpose_ref_no only in the PH branch.
	 */
	public static ApyFundTransferResult getInstance(Boolean usePhFlow, String purposeRefNo, String prId, int
			paymentStatus, String errorMsg, String custMsisdn) {
		ApyFundTransferResult fragment = new ApyFundTransferResult();
		Bundle args = new Bundle();
		args.putBoolean("usePhFlow", usePhFlow);
		args.putString("key_prid", prId);
		args.putString("key_purpose_ref_no", purposeRefNo);
		args.putInt("payment_status", paymentStatus);
		args.putString("error_msg", errorMsg);
		args.putString("custMsisdn", custMsisdn);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * An existing file gets a dialog whose first button opens it and whose second downloads it
	 * again; an invalid path or a missing file requests a fresh copy.
	 */
	private void getReceipt() {
		storedFilePath = Util.getReportPath(customerMobile, "PDF");

		if (Util.isValidData(storedFilePath)) {
			if (new File(storedFilePath).exists()) {
				Util.showGenericDialog(getActivity().getSupportFragmentManager(), getString(R.string
								.apb_message_receipt_already_exist),
						getString(R.string.apb_btn_open_file), getString(R.string.apb_btn_download_again), true,
						Resource.toColor(R.color.error_dialog_textcolor), Resource.toColor(R.color.error_dialog_bgcolor), this);
			} else {
				getReceiptRequest();
			}

		} else {
			getReceiptRequest();
		}
	}

	private void getReceiptRequest() {
		// This loading dialog is dismissed in onReceiptDownloaded when the response event arrives.
		DialogUtil.showLoadingDialog(getContext());
		try {
			ApyDownloadReceiptRequestDto apyDownloadReceiptRequestDto = new ApyDownloadReceiptRequestDto();

			// A null or empty mobile is sent as an empty customer id; init reads custMsisdn only
			// in the non-PH branch, so the PH flow always takes this fallback.
			apyDownloadReceiptRequestDto.setCustomerId(!StringUtils.isEmptyOrNull(customerMobile) ? customerMobile : "");
			new DownloadReceiptTask(apyDownloadReceiptRequestDto).request();
		} catch (Exception e) {
			LogUtils.debugLog(TAG, e.getMessage());
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any view exists and hands the host activity to ScreenRecordingDisable;
		// requireActivity needs the fragment to be attached, which holds by onCreate.
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mView = inflater.inflate(R.layout.apb_frag_apy_fund_transfer_result, container, false);
		// init must follow inflation because initView looks up every view in mView; bus
		// registration is tied to the view's lifetime because every subscriber writes to these
		// views.
		init();
		BusProvider.getInstance().register(this);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this, response events from enquiries that are still pending reach no subscriber in
		// this fragment.
		BusProvider.getInstance().unregister(this);
	}

	private void init() {
		initView();
		if (getArguments() != null) {
			Bundle bundle = getArguments();
			usePHFlow = bundle.getBoolean("usePhFlow");
			if (usePHFlow) {
				// The field, still 0 here, is the default, so a missing status counts as success
				// and starts a fulfillment enquiry.
				paymentStatus = bundle.getInt("payment_status", paymentStatus);
				prId = bundle.getString("key_prid");
				purposeRefNo = bundle.getString("key_purpose_ref_no");
				if (paymentStatus != 0) {
					errorMessage = bundle.getString("error_msg");
					setError(errorMessage);
				} else requestFulfillmentPaymentEnquiry();
			} else {
				paymentResponseData = (VerifyOtpRequestDto.PmjjByPaymentResponceDto.Data) bundle.getParcelable("payment_result");
				prId = bundle.getString("key_prid");
				paymentStatus = bundle.getInt("payment_status", paymentStatus);
				errorMessage = bundle.getString("error_msg", "");
				customerMobile = bundle.getString("custMsisdn", "");
				// Status 1 shows the passed error and 0 with payment data shows that data; every
				// other case, e.g. status 0 without data or status 2, falls back to a payment
				// enquiry.
				if (paymentStatus == 1) {
					errorMessage = bundle.getString("error_msg");
					setError(errorMessage);
				} else if (paymentStatus == 0 && paymentResponseData != null)
					setPaymentData();
				else requestPaymentEnquiry();
			}
		}
	}

	private void initView() {
		paymentCardView = (CardView) mView.findViewById(R.id.card_payment_container);
		paymentDetailsContainer = (RelativeLayout) mView.findViewById(R.id.rl_payment_success_container);

		titleView = (TextView) mView.findViewById(R.id.tv_title);
		errorMessageView = (TextView) mView.findViewById(R.id.tv_error);
		messageView = (TextView) mView.findViewById(R.id.tv_message);
		summaryView = (TextView) mView.findViewById(R.id.tv_summary);
		pranfullForm = (TextView) mView.findViewById(R.id.tv_pran_fullfrom);
		paymentAmountView = (TextView) mView.findViewById(R.id.tv_payment_amount);
		transactionIdView = (TextView) mView.findViewById(R.id.tv_transaction_id);
		transactionDateView = (TextView) mView.findViewById(R.id.tv_transaction_date);
		homeButton = (Button) mView.findViewById(R.id.btn_home);
		downloadReceipt = (TextView) mView.findViewById(R.id.tv_download_receipt);
		homeButton.setOnClickListener(this);
		downloadReceipt.setOnClickListener(this);
		// The download view starts hidden; onClick still handles it whenever it is visible.
		downloadReceipt.setVisibility(View.GONE);
	}

	private void requestFulfillmentPaymentEnquiry() {
		// Each call uses the next delay and post-increments the counter: with a three-entry delay
		// array, the calls wait delay[0], delay[1] and delay[2], the counter ends at 3, and later
		// calls do nothing.
		if (enquiryCounter < FullfillmentTask.getREQUEST_DELAY().length) {
			DialogUtil.showLoadingDialog(getContext());
			Message message = new Message();
			// A new task is built for each attempt from prId and purposeRefNo.
			message.obj = new FullfillmentTask(new FullFillmentREquestDto(prId, purposeRefNo));
			phHandlerPayment.sendMessageDelayed(message, FullfillmentTask
					.getREQUEST_DELAY()[enquiryCounter++]);
		}
	}

	private void requestPaymentEnquiry() {
		// Same bounded scheme for the non-PH flow; once the count reaches the array length,
		// further calls schedule nothing and show no loading dialog.
		if (paymentEnquiryRequestCount < PaymentEnquiryTask.REQUEST_DELAY.length) {
			DialogUtil.showLoadingDialog(getContext());
			Message message = new Message();
			message.obj = new PaymentEnquiryTask(prId);
			myHandler.sendMessageDelayed(message, PaymentEnquiryTask.REQUEST_DELAY[paymentEnquiryRequestCount++]);
		}
	}

	/**
	 * Shows the card and error text but leaves the details container and title as they were.
	 */
	private void setError(String message) {
		errorMessageView.setText(message);
		paymentCardView.setVisibility(View.VISIBLE);
		errorMessageView.setVisibility(View.VISIBLE);
	}

	/**
	 *  Shows the payment details with a generic error once all enquiry retries are used up
	 *  while the payment is still initiated.
	 * */
	private void setErrorWithData(FullFillmentResponseDto.Data data) {
		// Besides filling the details as setFullFillmentData does, it swaps the title to the
		// generic error with a sorry icon and hides the message, summary and PRAN views.
		paymentCardView.setVisibility(View.VISIBLE);
		paymentDetailsContainer.setVisibility(View.VISIBLE);
		paymentAmountView.setText((String.valueOf(data.getAmount())));
		// The transaction id shown is prId, not a value from the response.
		transactionIdView.setText(prId);
		transactionDateView.setText(data.getTxnDate());
		ApyFundTransferResult.this.titleView.setText(getString(R.string.generic_error_message_apy));
		titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_sorry, 0, 0, 0);
		ApyFundTransferResult.this.messageView.setVisibility(View.GONE);
		ApyFundTransferResult.this.summaryView.setVisibility(View.GONE);
		ApyFundTransferResult.this.pranfullForm.setVisibility(View.GONE);
	}

	private void setFullFillmentData(FullFillmentResponseDto.Data data) {
		paymentAmountView.setText((String.valueOf(data.getAmount())));
		transactionIdView.setText(prId);
		transactionDateView.setText(data.getTxnDate());
		paymentCardView.setVisibility(View.VISIBLE);
		paymentDetailsContainer.setVisibility(View.VISIBLE);
	}

	private void setPaymentData() {
		// Reached only when init found non-null payment data in the arguments.
		paymentAmountView.setText(paymentResponseData.getTotalTxnAmount());
		transactionIdView.setText(paymentResponseData.getTransactionId());
		transactionDateView.setText(paymentResponseData.getTransactionDate());
		paymentCardView.setVisibility(View.VISIBLE);
		paymentDetailsContainer.setVisibility(View.VISIBLE);
	}

	private void setPaymentEnquiryData() {
		// Only the first transaction status detail supplies the id and date; the amount comes from
		// the enquiry data itself.
		PaymentEnquiryResponseDto.TransactionStatusDetail tDetailedObj = paymentEnquiryResponse
				.getTransactionStatusDetails().get(0);
		paymentAmountView.setText(String.valueOf(paymentEnquiryResponse.getTotalAmount()));
		transactionIdView.setText(tDetailedObj.getFtTxnId());
		transactionDateView.setText(Util.convertDate("yyyy-MM-dd'T'hh:mm:ss.SSS'+'SSSS", "dd/MM/yyyy",
				tDetailedObj.getTransactionDateTime()));
		paymentCardView.setVisibility(View.VISIBLE);
		paymentDetailsContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_home) {
			// Finishes the whole host activity, not only this fragment.
			getActivity().finish();
		} else if (v.getId() == R.id.tv_download_receipt) {
			// Permission is checked on every click; if it is missing, the answer to the system
			// request arrives in onRequestPermissionsResult.
			if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				getReceipt();
			} else {
				PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Resource.toString(R.string.explain_storage_permission), WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
			}
		}
	}

	@Subscribe
	public void onPaymentEnquiryCompleted(PaymentEnquiryResponse paymentResponseEvent) {
		try {
			DialogUtil.dismissLoadingDialog();

			// Two levels of status: getCode is the call result and the data status is the payment
			// result, and 0 at both means success. A non-zero code shows the response message
			// text, and a non-zero data status shows the transaction message.
			if (paymentResponseEvent.getCode() == 0) {
				if (paymentResponseEvent.getResponseDTO().getData().getStatus() == 0) {

				/* Payment Success*/
					paymentEnquiryResponse = paymentResponseEvent.getResponseDTO().getData();
					setPaymentEnquiryData();

				} else {
					setError(paymentResponseEvent.getResponseDTO().getData().getTxnMessage());
				}
			} else {
				setError(paymentResponseEvent.getMessageText());
			}
		} catch (NullPointerException e) {
			// Any null along the response chain ends here with a toast instead of an error view.
			Util.showToastL("Something Went Wrong!!");
		}

	}

	@Subscribe
	public void onFullFillmentResponse(BusEvent<FullFillmentValidationResponse> event) {
		// Otto dispatches on the event's raw class, so this method also receives BusEvents
		// carrying other responses, such as receipts, and drops them here. A null response passes
		// this check and ends in the NullPointerException toast.
		Object rawResponse = ((BusEvent) event).getResponse();
		if (rawResponse != null && !(rawResponse instanceof FullFillmentValidationResponse)) {
			return;
		}
		try {
			DialogUtil.dismissLoadingDialog();
			FullFillmentValidationResponse response = (event.getResponse());

			if (response.getStatus() == 0) {
				// Branches are checked in order: success without retry shows the data; initiated
				// with retry while delays remain schedules another enquiry; failed shows the
				// failure text; initiated with retry after the last delay (counter 3 with three
				// delays) shows the data with the generic error; anything else, e.g. success with
				// retryNeeded true, shows the generic error.
				if (!response.getData().getRetryNeeded() && (response.getData().getStatus().equals(PAYMENT_STATUS_SUCCESS))) {
					setFullFillmentData(response.getData());
				} else if (response.getData().getRetryNeeded() && (response.getData().getStatus().equals(PAYMENT_STATUS_INITIATED))
						&& enquiryCounter < FullfillmentTask.getREQUEST_DELAY().length)
					requestFulfillmentPaymentEnquiry();
				else if (response.getData().getStatus().equals(PAYMENT_STATUS_FAILED))
					setError(getString(R.string.error_message_if_payment_failed));
				else if (response.getData().getRetryNeeded() && (response.getData().getStatus().equals(PAYMENT_STATUS_INITIATED)) &&
						enquiryCounter == FullfillmentTask.getREQUEST_DELAY().length)
					setErrorWithData(response.getData());
				else setError(getString(R.string.generic_error_message_apy));
			} else setError(getString(R.string.generic_error_message_apy));
		} catch (NullPointerException e) {
			Util.showToastL("Something Went Wrong!!");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getReceipt();
				} else {
					// A denied or cancelled request sends the user to the app settings with an
					// explanation.
					PermissionUtil.openAppSetting(getActivity(), Resource.toString(R.string
							.apb_storage_permission_explanation));
				}
				break;

			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		}
	}

	@Override
	public void onSecondButtonClick(DialogGeneric dialogGeneric) {
		// Download again
		getReceiptRequest();
	}

	@Override
	public void oneFirstButtonClick(DialogGeneric dialogGeneric) {
		// Open file
		Util.openFile(APBLibApp.context, new File(storedFilePath), Util.FILE_TYPE_PDF);
	}

	@Subscribe
	public void onReceiptDownloaded(BusEvent<ApyDownloadReceiptResponse> event) {
		try {
			APBCommonResponse response = event.getResponse();

			// Dismisses the loading dialog from getReceiptRequest before the outcome is checked.
			DialogUtil.dismissLoadingDialog();
			if (response.isSuccessful() && response.getData() != null) {
				DownloadReceiptResponseDto.DataBean data = (DownloadReceiptResponseDto.DataBean) response.getData();
				// The receipt data and its type become params[0] and params[1] of doInBackground,
				// in that order.
				new DownloadFileTask(getActivity()).execute(data.getReceiptBytes(), data.getReceiptType());
			} else {
				// The server's error message is preferred; an empty or missing one falls back to
				// the generic text.
				Util.showToastS(!StringUtils.isEmptyOrNull(response.getErrorMessage()) ? response.getErrorMessage() : Resource.toString(R
						.string.something_wrong));
			}
		} catch (NullPointerException e) {
			// Null parts of the response give a server-error toast; any other exception is ignored
			// with no message.
			Util.showToastL(Resource.toString(R.string.server_error));
		} catch (Exception e) {
		}
	}

	/**
	 * Saves the receipt off the main thread and opens it: onPreExecute takes a partial wake lock,
	 * doInBackground writes the file and records its path, and onPostExecute releases the lock and
	 * reports the outcome.
	 */
	private class DownloadFileTask extends AsyncTask<String, Integer, String> {

		private String downloadedPath;
		private String fileType;
		private PowerManager.WakeLock mWakeLock;
		private Context context;
		CircularProgressBar dialog = new CircularProgressBar(getActivity());
		Util.FilePathAndStatus filePathAndStatus;


		public DownloadFileTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			if (pm != null) {
				// A partial wake lock keeps the CPU running while the screen may turn off, and
				// onPostExecute releases it. Without a PowerManager the task runs with no lock.
				mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
				mWakeLock.acquire();
			}
		}

		@Override
		protected String doInBackground(String... params) {
			LogUtils.errorLog(TAG, "Downloading_File");
			try {
				String attachment = params[0];
				fileType = params[1];
				// JPG, JPEG or PNG in any letter case becomes JPG, and anything else, e.g. pdf or
				// txt, becomes PDF. A null type throws, and its text is returned as the result.
				if (fileType.equalsIgnoreCase("JPG") || fileType.equalsIgnoreCase("JPEG") ||
						fileType.equalsIgnoreCase("PNG")) {
					fileType = "JPG";
				} else {
					fileType = "PDF";
				}
				String custIdPrefix = String.valueOf(customerMobile);

				// An invalid attachment leaves filePathAndStatus null, so no path is recorded.
				if (Util.isValidData(attachment)) {
					filePathAndStatus = Util.setFileNameExtAndSaveInDownload(attachment, custIdPrefix, fileType);
				} else {
					filePathAndStatus = null;
				}
			} catch (NullPointerException e) {
				LogUtils.debugLog(TAG, e.getMessage());
				return e.toString();
			} catch (Exception e) {
				LogUtils.debugLog(TAG, e.getMessage());
				return e.toString();
			} finally {
				// The finally block runs on every exit, including after an exception, and sets
				// downloadedPath only when the save reported success with a valid path;
				// onPostExecute relies on this field, not on the returned string.
				if (filePathAndStatus != null && filePathAndStatus.filStatus && Util.isValidData(filePathAndStatus.filePath)) {
					downloadedPath = filePathAndStatus.filePath;
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			dialog.setMax(100);
			dialog.setProgress(values[0]);

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The check is needed because onPreExecute may not have acquired a lock.
			if (mWakeLock != null && mWakeLock.isHeld()) {
				mWakeLock.release();
			}
			dialog.setVisibility(View.GONE);

			// Success is judged by downloadedPath alone: a path gives a toast containing it and
			// opens the file; otherwise a file-creation error toast is shown.
			if (!StringUtils.isEmptyOrNull(downloadedPath)) {
				Util.showToastL(getString(R.string.apb_message_file_downloaded) + " " + downloadedPath);
				Util.openFile(APBLibApp.context, new File(downloadedPath), Util.FILE_TYPE_PDF);
			} else {
				Util.showToastL(getString(R.string.apb_error_file_creation));
			}

		}
	}

}
