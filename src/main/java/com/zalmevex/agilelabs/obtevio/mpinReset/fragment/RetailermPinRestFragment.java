/*
 * Loads a list of security questions from the gateway and lets the user answer two different ones
 * to reset the mPIN. initViews binds the views and requests the questions. A good response fills
 * questionList, and populateSpinners copies it into firstList and secondList for the two spinners.
 * Picking an item records its index and sets up the matching answer field for the question's type.
 * The next button validates both answers, then submitMpinAnswers sends them as JSON. The result
 * goes through handleSubmitResponse to handleSubmitRegistration, which sets submitted and shows a
 * dialog or opens the OTP fragment. The spinner listeners and the next button read firstList and
 * secondList, so the questions must load before they are used.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.fragment;

import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.interfaces.RetailerNetworkRequestCallBack;
import com.zalmevex.agilelabs.obtevio.mpinReset.adapter.RetailerQuestionListSpinnerAdapter;
import com.zalmevex.agilelabs.obtevio.mpinReset.adapter.RetailerQuestionListSpinnerSecondAdapter;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinQuestionListVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinQuestionListVO.ResponseObject;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinRegistrationSubmitVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.SubmitMpinRegistrationVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.SubmitMpinRegistrationVO.QuestionsAnswers;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class RetailermPinRestFragment extends BaseFragment implements
		OnDateSetListener, RetailerNetworkRequestCallBack, OnClickListener {

	private Spinner secondSpinner;
	private Spinner firstSpinner;
	private EditText dobField;
	/**
	 * Holds the ResponseObject entries from the last successful question response;
	 * submitMpinAnswers treats null as no questions loaded.
	 */
	private ArrayList questionList;
	private EditText firstAnswerEdit;
	private EditText secondAnswerEdit;
	private boolean questionsRequested=false;
	
	/**
	 * Positions chosen in the two spinners; they index firstList and secondList respectively.
	 */
	private int firstIndex = 0;
	private int secondIndex = 0;
	private Dialog dialog;
	private String selectionMode;
	/**
	 * Separate copies of questionList, one per spinner adapter, rebuilt on every populateSpinners
	 * call.
	 */
	private ArrayList firstList;
	private ArrayList secondList;

	/**
	 * Set true after a 200 submit result or status "377" and false after a failed one; the
	 * btnFirst case reads it to decide whether to leave the screen.
	 */
	private boolean submitted;

	
	/**
	 * Set on action_btn and next_btn and also passed to every showAlertDialog call, so it handles
	 * the screen buttons and the dialog's btnFirst/btnSecond clicks.
	 */
	private OnClickListener actionClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.action_btn:

				// Only asks for confirmation; the answer is handled by the btnFirst and btnSecond
				// cases below.
				showAlertDialog(getActivity(),
						"Are you sure you want to change the questions?", "NO",
						"YES", true, R.color.confirm_icon_color,
						R.color.confirm_header_color, actionClickListener);

				break;

			case R.id.btnFirst:
				RetailerDialogUtils.dismissProgress();
				{
					
					RetailerDialogUtils.dismissProgress();
					dismissDialog();
					// Closing the dialog leaves the screen only after a completed submission;
					// after an error the user stays to retry.
					if (submitted) {
						RetailermPinRestFragment.this.getActivity()
								.onBackPressed();
					}

				}
				break;

			case R.id.btnSecond:
				{
					dismissDialog();
					RetailerDialogUtils.dismissProgress();
					RetailerDialogUtils.dismissProgress();

					// Opens the OTP step with "RESETQUESTION", the same value used when the
					// questions were requested.
					RetailermPinOTPPasswordFragment mPinOTPPasswordFragment = new RetailermPinOTPPasswordFragment();
					mPinOTPPasswordFragment.setMsisdn("RESETQUESTION");
					FragmentManager fm = getActivity().getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction().replace(R.id.main_layout,
							mPinOTPPasswordFragment);
					// Pops the latest back-stack entry before the replacement is committed, then
					// records the replacement as its own entry.
					fm.popBackStack();

					ft.addToBackStack(null);
					ft.commit();
				}
				break;

			case R.id.next_btn:
				{
					// Checks run in order and each failure shows a message and stops, so
					// submitMpinAnswers runs only when every check passes; being offline returns
					// before any field is checked.
					if (!NetworkReceiver.isConnected()) {
						CommonUtilities.showNoInternetDialog(getActivity());
						return;
					}

					if (firstAnswerEdit.getText().toString().equalsIgnoreCase("")) {
						firstAnswerEdit.setError("Please answer the question");
						break;
					}

					if (secondAnswerEdit.getText().toString().equalsIgnoreCase("")) {
						secondAnswerEdit.setError("Please answer the question");
						break;
					}

					// Both lists are copies of the same questions, so equal indexes mean equal
					// ids; for example, firstIndex 0 and secondIndex 0 are rejected.
					if (((RetailermPinQuestionListVO.ResponseObject) firstList
							.get(firstIndex)).getId().equalsIgnoreCase(
							((RetailermPinQuestionListVO.ResponseObject) secondList
									.get(secondIndex)).getId())) {
						Toast.makeText(BaseApp.getAppContext(),
								"Please don't select same Question",
								Toast.LENGTH_SHORT).show();
						break;
					}

					// Validates against the selected question's own regex and type name, and shows
					// the server-supplied error text on a mismatch.
					if (!validateAnswer(firstAnswerEdit.getText().toString(),
							((RetailermPinQuestionListVO.ResponseObject) firstList
									.get(firstIndex)).getMpinRegex().getExpression(),
							((RetailermPinQuestionListVO.ResponseObject) firstList
									.get(firstIndex)).getMpinRegex().getName())) {
						firstAnswerEdit.setError(((RetailermPinQuestionListVO.ResponseObject) firstList
								.get(firstIndex)).getMpinRegex().getErrorMessage());
						break;
					}

					if (!validateAnswer(secondAnswerEdit.getText().toString(),
							((RetailermPinQuestionListVO.ResponseObject) secondList
									.get(secondIndex)).getMpinRegex().getExpression(),
							((RetailermPinQuestionListVO.ResponseObject) secondList
									.get(secondIndex)).getMpinRegex().getName())) {
						secondAnswerEdit.setError(((RetailermPinQuestionListVO.ResponseObject) secondList
								.get(secondIndex)).getMpinRegex().getErrorMessage());
						break;
					}

					submitMpinAnswers();
				}
				break;

			default:
				break;

			}

		}

	};

	OnClickListener backClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			getActivity().onBackPressed();
		}
	};
	

	@Override
	protected void onDataReceived(Object result) {
		if (result instanceof RetailermPinQuestionListVO) {
			handleQuestionResponse((RetailermPinQuestionListVO) result);

		}

	}

	

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.mpin_reset));
		bindViews();
		setHasOptionsMenu(true);
		loadQuestions();

	}

	@Override
	protected int getActionButtonId() {
		loadQuestions();
		return 0;
	}

	
	@Override
	protected void onErrorMessage(String errorMessage) {
		// Any error switches to the network-error state; the message text is not shown.
		setStatus(STATUS.STATUS_NETWORK_ERROR, 0);

	}

	@Override
	protected int getStatusContentId() {
		return R.id.rl_main_content;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_retailer_mpin_registration;
	}

	/**
	 * When offline, only the no-internet dialog is shown and the status is left unchanged;
	 * otherwise the loading state is set and this fragment is passed as the callback for the
	 * "RESETQUESTION" request.
	 */
	public void loadQuestions() {
		questionsRequested = true;
		if (!NetworkReceiver.isConnected()) {
			CommonUtilities.showNoInternetDialog(getActivity());
			return;
		}
		setStatus(STATUS.STATUS_LOADING, 0);

		GatewayNetworkController networkController = new GatewayNetworkController();
		networkController.getMpinQuestions(this, "RESETQUESTION");

	}

	/**
	 * Submit results go to handleSubmitRegistration; any other object closes the progress and is
	 * passed to the base class's onWebServiceResponse.
	 */
	public void handleSubmitResponse(Object response) {

		if (response instanceof RetailermPinRegistrationSubmitVO) {

			handleSubmitRegistration((RetailermPinRegistrationSubmitVO) response);

		} else {
			RetailerDialogUtils.dismissProgress();
			super.onWebServiceResponse(response);
		}

	}

	/**
	 * Requires the HTTP status and the status object, but not the inner status string, which
	 * handleQuestionResponse reads later.
	 */
	public boolean isValidQuestionResponse(RetailermPinQuestionListVO response) {

		return (response != null && response.getHttpStatus() != null && response
				.getStatus() != null);
	}

	

	/**
	 * Needs the fragment's view to exist; the selection listeners read firstList and secondList,
	 * which only populateSpinners fills.
	 */
	public void bindViews() {

		firstSpinner = (Spinner) getView().findViewById(R.id.first_sp);
		secondSpinner = (Spinner) getView().findViewById(R.id.second_sp);
		getView().findViewById(R.id.rl_main_content).setOnClickListener(this);
		firstAnswerEdit = (EditText) getView().findViewById(R.id.first_edit);
		secondAnswerEdit = (EditText) getView().findViewById(R.id.second_edit);

		((Button) getView().findViewById(R.id.action_btn))
				.setOnClickListener(actionClickListener);

		((Button) getView().findViewById(R.id.next_btn))
				.setOnClickListener(actionClickListener);
		
		 // Each new selection clears the previous answer and its error, then sets up the field for
		 // the new question's type.
		 firstSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int index, long id) {

					firstIndex = index;
					firstAnswerEdit.setText("");
					firstAnswerEdit.setError(null);
					configureAnswerField(firstAnswerEdit,
							((RetailermPinQuestionListVO.ResponseObject) firstList
									.get(firstIndex)).getMpinRegex().getName());

				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					

				}
			});
			 
			 secondSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int index, long id) {

						secondIndex = index;
						
						secondAnswerEdit.setText("");
						secondAnswerEdit.setError(null);
						configureAnswerField(secondAnswerEdit,
								((RetailermPinQuestionListVO.ResponseObject) secondList
										.get(secondIndex)).getMpinRegex()
										.getName());
						

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						

					}
				});
	}

	/**
	 * 
	 * Method is used to configure the field according to server's regex
	 * 
	 * @param field
	 * @param type
	 *
	 */
	public void configureAnswerField(EditText field, String type) {

		// The type is matched ignoring case: "text" and any unknown type give plain text entry,
		// "numeric" gives the number keypad, and "dob" gives a field filled only through the date
		// picker.
		if (type.equalsIgnoreCase("text")) {
			field.setInputType(InputType.TYPE_CLASS_TEXT);
			field.setEnabled(true);
			// Removes a date-picker click handler left over from an earlier "dob" question on this
			// field.
			field.setOnClickListener(null);
			field.setHint("");
			field.setFocusableInTouchMode(true);
			field.setClickable(true);

		} else if (type.equalsIgnoreCase("numeric")) {
			field.setInputType(InputType.TYPE_CLASS_NUMBER);
			field.setEnabled(true);
			field.setClickable(true);
			field.setFocusableInTouchMode(true);
			field.setHint("");
			field.setOnClickListener(null);
		}

		else if (type
				.equalsIgnoreCase("dob")) {

			field.setInputType(InputType.TYPE_CLASS_TEXT);
			field.setHint("DD/MM/YYYY");
			field.setEnabled(true);
			field.setClickable(true);
			// onDateSet writes to whichever field was set up as "dob" last, so if both questions
			// are "dob" only the latest one receives the date.
			dobField = field;
			// Without touch focus, a tap reaches the click listener and opens the picker instead
			// of the keyboard.
			field.setFocusableInTouchMode(false);
			field.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					showDatePicker();

				}
			});

		} else {
			field.setHint("");
			field.setInputType(InputType.TYPE_CLASS_TEXT);
			field.setEnabled(true);
			field.setClickable(true);
			field.setOnClickListener(null);
			field.setFocusableInTouchMode(true);
		}

	}

	@Override
	public void dismissDialog() {

		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/**
	 * Fills the spinners only for HTTP "200" with inner status "0" and a question list; any other
	 * response shows the network-error state.
	 */
	public void handleQuestionResponse(RetailermPinQuestionListVO response) {

		if (isValidQuestionResponse(response)
				&& response.getHttpStatus().equalsIgnoreCase("200")) {

			if (response.getHttpStatus().equalsIgnoreCase("200")) {

				// Spinners are filled only for status "0" with a question list; otherwise the
				// network-error state is shown.
				if (response.getStatus().getStatus()
						.equalsIgnoreCase("0")
						&& response.getResponseObject() != null) {

					questionList = new ArrayList();

					for (ResponseObject object : response
							.getResponseObject()) {
						questionList.add(object);
					}

					// Uses the questions in server order; get(0) needs at least one question.
					populateSpinners((ResponseObject)questionList.get(0),"default");
					setStatus(STATUS.STATUS_SUCCESS, 0);
				} else {
					setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
				}

			} else if (response.getHttpStatus().equalsIgnoreCase("500")) {

				setStatus(STATUS.STATUS_SUCCESS, 0);

				showAlertDialog(getActivity(), response.getStatus()
						.getMessage(), "close", "", false,
						R.color.alert_icon_color,
						R.color.alert_header_color, actionClickListener);
			}

		} else {
			setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
		}

	}

	

	/**
	 * A valid 200 response marks the reset as submitted and shows the server text. A 500 response
	 * with status "377" also counts as submitted, shows a toast and moves to the OTP step. Any
	 * other 500 response shows the server message and leaves submitted false, and an invalid
	 * response shows a generic toast.
	 */
	public void handleSubmitRegistration(
			RetailermPinRegistrationSubmitVO response) {
		RetailerDialogUtils.dismissProgress();
		RetailerDialogUtils.dismissProgress();

		if (isValidSubmitResponse(response)) {

			if (response.getHttpStatus().equalsIgnoreCase("200")) {
				submitted = true;

				// String concatenation turns the response object into text, giving "null" when it
				// is missing.
				showAlertDialog(getActivity(),
						"" + response.getResponseObject(), "close", "", false,
						R.color.success_icon_color, R.color.success_header_color,
						actionClickListener);
			} else if (response.getHttpStatus().equalsIgnoreCase("500")) {
				
				
				if (response.getStatus().getStatus().equalsIgnoreCase("377")) {
					submitted = true;
					Toast.makeText(BaseApp.getAppContext(), "" + response.getStatus().getMessage(),
							Toast.LENGTH_SHORT).show();
					RetailermPinOTPPasswordFragment mPinOTPPasswordFragment = new RetailermPinOTPPasswordFragment();
					mPinOTPPasswordFragment.setMsisdn("RESETQUESTION");
					FragmentManager fm = getActivity().getSupportFragmentManager();
					FragmentTransaction ft = fm.beginTransaction().replace(R.id.main_layout,
							mPinOTPPasswordFragment);
					fm.popBackStack();

					ft.addToBackStack(null);
					ft.commit();
					
				} else {
					
					showAlertDialog(getActivity(), response.getStatus()
							.getMessage(), "close", "", false,
							R.color.alert_icon_color,
							R.color.alert_header_color, actionClickListener);
					submitted = false;
					
				}
			}

		} else {
			submitted = false;
			Toast.makeText(BaseApp.getAppContext(), "Server error! Please try again later",
					Toast.LENGTH_SHORT).show();
		}

		RetailerDialogUtils.dismissProgress();

	}

	/**
	 * Also requires the inner status string, because the 500 branch compares it with "377".
	 */
	public boolean isValidSubmitResponse(
			RetailermPinRegistrationSubmitVO response) {
		return response != null && response.getHttpStatus() != null
				&& response.getStatus() != null
				&& response.getStatus().getStatus() != null;
	}

	
	/**
	 * Registered on rl_main_content in bindViews; that case takes no action.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_main_content:
			break;

		}
	}
	
	
	
	 /**
	  * Accepts an empty answer or any "dob" answer, since the date picker writes the date text. A
	  * null regex accepts everything; otherwise the whole string must match. For example,
	  * "[0-9]{4}" accepts "1234" and rejects "12345". The pattern is compiled on every call.
	  */
	 private boolean validateAnswer(String answer,String regex,String type){
	    	
	    	
	    	if(answer.equalsIgnoreCase("") || type.equalsIgnoreCase("dob"))
	    	return true;
	    	
	    	if(regex==null){
	    		return true;
	    	}else{
	    	Pattern pattern=Pattern.compile(regex);
			return pattern.matcher(answer).matches();
	    	}
	    }
	 
	 /**
	  * Builds the request from the circle id and user identifier of BaseApp's current retailer
	  * record and the two selected question ids with their answers. It serializes this with Gson
	  * and sends it under "mpinRetailerAnswerString" with a flag. The progress indicator is shown
	  * until the listener responds.
	  */
	 private void submitMpinAnswers() {

			
			ArrayList<QuestionsAnswers> submitAnswers = new ArrayList<SubmitMpinRegistrationVO.QuestionsAnswers>();
			BaseApp applicationController = (BaseApp) getActivity()
					.getApplicationContext();
			RetailerApplicationVo applicationVo = applicationController
					.getRetailerVo(applicationController.getUserIdentifier());

			SubmitMpinRegistrationVO mpinRegistrationVO = new SubmitMpinRegistrationVO();
			mpinRegistrationVO.setCircleCode(applicationVo.getmCircleId());
			mpinRegistrationVO.setRetailerNumber(applicationVo
					.getUserIdentifier());

			if (questionList != null) {

				/** First Question */
				QuestionsAnswers questionAnswer = mpinRegistrationVO.new QuestionsAnswers();
				questionAnswer.setQId(((RetailermPinQuestionListVO.ResponseObject) firstList
						.get(firstIndex)).getId());
				// Surrounding whitespace is removed before the answer is sent.
				questionAnswer.setText(firstAnswerEdit.getText().toString().trim());
				submitAnswers.add(questionAnswer);

				/** Second Question */

				QuestionsAnswers secondAnswer = mpinRegistrationVO.new QuestionsAnswers();
				secondAnswer.setQId(((RetailermPinQuestionListVO.ResponseObject) secondList
						.get(secondIndex)).getId());
				secondAnswer.setText(secondAnswerEdit.getText().toString().trim());

				
				submitAnswers.add(secondAnswer);

				mpinRegistrationVO.setQuestionsAnswers(submitAnswers);

				String submitAnswerString = Utils.getGson()
						.toJson(mpinRegistrationVO).toString();

				HashMap<String, String> requestMap = new HashMap<String, String>();
				requestMap.put(
						"mpinRetailerAnswerString", submitAnswerString);
				requestMap.put("flag", "3");

				RetailerDialogUtils.showProgress(getActivity());

				GatewayNetworkController networkController = new GatewayNetworkController();
				networkController.submitMpinRegistration(
						new OnwebServiceListener() {

							@Override
							public void onSuccess(Object result) {

								// On success the result is routed by type in handleSubmitResponse.
								RetailerDialogUtils.dismissProgress();
								handleSubmitResponse(result);
							}

							@Override
							public void onFailure(String error) {

								RetailerDialogUtils.dismissProgress();
								// On failure the error text is dropped and a fixed title and
								// message are reported through the base class's handleErrorStatus.
								handleErrorStatus("mpin Reset error", "ERROR");
							}
						},
						"https://retailer-gateway.example:8443/ObteVio/mpin/mpin/processMPIN/v1",
						requestMap);

			} else {
				Toast.makeText(BaseApp.getAppContext(),
						"Server error! Please try again later",
						Toast.LENGTH_SHORT).show();

			}

		}
	 
	 
	 @Override
	 	public void onDestroyView() {
	 		super.onDestroyView();
	 	}


	/**
	 * Rebuilds both lists from questionList on each call and selects index 1 in the second spinner
	 * so the two spinners start on different questions. For example, with questions [A, B, C] the
	 * first spinner shows A and the second shows B.
	 */
	public void populateSpinners(ResponseObject responseObject,String mode) {
	
		firstList = new ArrayList<RetailermPinQuestionListVO.ResponseObject>();
		secondList = new ArrayList<RetailermPinQuestionListVO.ResponseObject>();
		
		
		firstList.addAll(questionList);
		secondList.addAll(questionList);
		
		selectionMode = "second";
		RetailerQuestionListSpinnerAdapter firstAdapter = new RetailerQuestionListSpinnerAdapter(
					getActivity(), R.layout.listview_item_row, 
					firstList);
		firstSpinner.setAdapter(firstAdapter);
			

		RetailerQuestionListSpinnerSecondAdapter secondAdapter = new RetailerQuestionListSpinnerSecondAdapter(
					getActivity(), R.layout.listview_item_row, secondList);
		secondSpinner.setAdapter(secondAdapter);
		secondSpinner.setSelection(1);
	}
	
 
 /**
  * Sets no date string or limits, so the picker opens on today's date with no bounds and reports
  * back to onDateSet.
  */
 public void showDatePicker() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		TimePickerFragment datePicker = new TimePickerFragment();
		datePicker.setOnDateSetListener(this);
		datePicker.show(fm, "date_picker");
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		if (dobField != null) {

			// DatePicker months are zero-based, so monthOfYear is passed unchanged here and
			// shifted by one only for display.
			Integer age = RetailerUtils.getInstance().getAgeInYears( dayOfMonth, monthOfYear, year);

			// For example, 5 March 1990 arrives with monthOfYear 2 and is written as "5/3/1990";
			// an age under 18 leaves the field unchanged and shows a toast.
			if (age >= 18) {

				dobField.setText((dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));

			} else {
				Toast.makeText(BaseApp.getAppContext(), "age should be greater than 18 year",
						Toast.LENGTH_SHORT).show();

			}

		}

	}
	/**
	 * Adds no items even though initViews enables the options menu.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}

}
