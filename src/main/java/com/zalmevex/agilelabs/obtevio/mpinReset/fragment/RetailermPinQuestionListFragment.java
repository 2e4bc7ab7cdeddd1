/*
 * Shows security questions from the server in a RecyclerView and submits the user's answers.
 * initViews prepares the list and calls loadQuestions, and a valid question reply becomes a
 * RetailerQuestionListAdpater wired to this fragment's click, focus and focus-request listeners.
 * Date answers are picked in a TimePickerFragment, and onDateSet writes the date into the row
 * remembered in focusedPosition. Submit keeps non-blank answers, requires at least two that pass
 * adapter validation, and posts them as JSON with a flag chosen by flowType. The result dialog's
 * first button then reads mpinRegistered to decide whether to leave the screen.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.interfaces.RetailerNetworkRequestCallBack;
import com.zalmevex.agilelabs.obtevio.mpinReset.adapter.RetailerQuestionListAdpater;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinQuestionListVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.RetailermPinRegistrationSubmitVO;
import com.zalmevex.agilelabs.obtevio.mpinReset.bean.SubmitMpinRegistrationVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.NetworkReceiver;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RetailermPinQuestionListFragment Fragment loads to help user select question from list of
 * questions .
 */
public class RetailermPinQuestionListFragment extends BaseFragment
        implements RetailerNetworkRequestCallBack, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    private RecyclerView questionList;

    private boolean loading = false;

    /**
     * Set by the caller before submit. "NewRegistration", matched case-insensitively, sends flag
     * "1" and any other value sends "2". It is dereferenced on submit and on the dialog button, so
     * it must not be null there.
     */
    private String flowType;

    /**
     * Tells the result dialog's first button whether to leave the screen. handleRegistrationSubmit
     * sets it.
     */
    private boolean mpinRegistered;

    private Dialog dialog;

    /**
     * The adapter row whose date field opened the picker, read from that view's tag. onDateSet
     * writes the chosen date into this row.
     */
    private Integer focusedPosition;

    /**
     * Assigned in initViews. Submit reads the stored retailer record through it.
     */
    private BaseApp app;

    private View.OnFocusChangeListener focusChangeListener= new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Reacting only on gaining focus keeps the picker from reopening when focus leaves the
            // field.
            if (!hasFocus) {
                return;
            }
            focusedPosition = (Integer) v.getTag();

            showDatePicker();

        }
    };
    View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
           getActivity().onBackPressed();
        }
    };


    public View.OnClickListener clickListener = new View.OnClickListener() {


        @Override
        public void onClick(final View v) {


            switch (v.getId()) {

                case R.id.btnSecond:
                    getActivity().onBackPressed();
                    break;

                case R.id.btnFirst:
                    dismissDialog();

                    // The screen is left only after a registration reply set mpinRegistered.
                    // Otherwise the dialog just closes and the answers stay editable.
                    if (mpinRegistered) {
                        if(flowType.equalsIgnoreCase("RESETQUESTION")){
                            getActivity().onBackPressed();
                        }else {
                            getActivity().onBackPressed();

                        }
                    }

                    break;

                case R.id.btnSubmit:

                    // This check runs before any request data is built, so the form is left as it
                    // is while offline.
                    if (!NetworkReceiver.isConnected()) {
                        CommonUtilities.showNoNetworkMessage(getActivity());
                        return;
                    }
                    ArrayList<SubmitMpinRegistrationVO.QuestionsAnswers> questionsAnswers = new ArrayList<>();
                    // Circle code and retailer number come from the stored record for the current
                    // user identifier.
                    RetailerApplicationVo retailerApplicationVo = app.getRetailerVo(app.getUserIdentifier());

                    SubmitMpinRegistrationVO submitMpinRegistrationVO = new SubmitMpinRegistrationVO();
                    submitMpinRegistrationVO.setCircleCode(retailerApplicationVo.getmCircleId());
                    submitMpinRegistrationVO.setRetailerNumber(retailerApplicationVo.getUserIdentifier());


                    int selectedQue = 0;
                    RetailerQuestionListAdpater questionListAdpater = null;
                    if (questionList.getAdapter() instanceof RetailerQuestionListAdpater) {
                        questionListAdpater = (RetailerQuestionListAdpater) questionList.getAdapter();
                        RetailermPinQuestionListVO.ResponseObject[] list = questionListAdpater.getQuestions();
                         for (RetailermPinQuestionListVO.ResponseObject item : list) {
                            // Rows with an empty answer are skipped and kept answers are trimmed.
                            // For example, five questions with two answered give selectedQue 2 and
                            // two entries in the list.
                            if (!item.getAnswer().equalsIgnoreCase("")) {
                                selectedQue = selectedQue + 1;
                                SubmitMpinRegistrationVO.QuestionsAnswers answers = submitMpinRegistrationVO.new QuestionsAnswers();
                                answers.setQId(item.getId());
                                answers.setText(item.getAnswer().trim());
                                questionsAnswers.add(answers);
                            }
                        }

                    }

                    if (questionListAdpater != null) {
                        // Earlier error marks are cleared before this round of checks, so only
                        // current problems are shown.
                        questionListAdpater.clearValidationErrors();
                        questionListAdpater.notifyDataSetChanged();
                    }
                    // at least two answers are required
                    if (selectedQue < 2 && questionListAdpater != null) {
                        // With fewer than two answers, the adapter marks the error and nothing is
                        // sent.
                        questionListAdpater.showError();
                        questionListAdpater.notifyDataSetChanged();

                        return;
                    }
                    // A true result from validateAll stops submission: the list is redrawn to show
                    // the adapter's marks and nothing is sent.
                    if (questionListAdpater != null &&
                            (questionListAdpater.validateAll())) {

                        questionListAdpater.notifyDataSetChanged();
                        return;
                    }


                    if(selectedQue >= 2 && questionListAdpater != null) {


                        submitMpinRegistrationVO.setQuestionsAnswers(questionsAnswers);
                        // The whole request object (circle code, retailer number and answers) is
                        // serialised with Gson into one form parameter.
                        String mpinRetailerAnswerString = Utils.getGson().toJson(submitMpinRegistrationVO).toString();

                        RetailerDialogUtils.showProgress(getActivity());
                        HashMap<String, String> httpParams = new HashMap<>();
                        // Both branches post to the same endpoint and differ only in the flag
                        // value.
                        if (flowType.equalsIgnoreCase("NewRegistration")) {

                            httpParams.put("mpinRetailerAnswerString", mpinRetailerAnswerString);
                            httpParams.put("flag", "1");

                            new GatewayNetworkController().submitMpinRegistration(new OnwebServiceListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    RetailerDialogUtils.dismissProgress();
                                    onSubmitResponse(response);
                                }

                                @Override
                                public void onFailure(String response) {
                                    RetailerDialogUtils.dismissProgress();
                                    // A transport failure goes to handleErrorStatus rather than to
                                    // the submit reply handler.
                                    handleErrorStatus("network error","ERROR");
                                }
                            }, "https://retailer-gateway.example:8443/ObteVio/mpin/mpin/processMPIN/v1", httpParams);

                        } else {

                            httpParams.put("mpinRetailerAnswerString", mpinRetailerAnswerString);
                            httpParams.put("flag", "2");

                            new GatewayNetworkController().submitMpinRegistration(new OnwebServiceListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    RetailerDialogUtils.dismissProgress();
                                    onSubmitResponse(response);
                                }

                                @Override
                                public void onFailure(String response) {
                                    RetailerDialogUtils.dismissProgress();
                                    handleErrorStatus("network error","ERROR");
                                }
                            }, "https://retailer-gateway.example:8443/ObteVio/mpin/mpin/processMPIN/v1", httpParams);
                        }
                    }else{
                        // Reached only when no RetailerQuestionListAdpater is attached, for
                        // example when the questions never loaded.
                        Toast.makeText(BaseApp.getInstance(), "Server error! Please try again later", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.dobeditText:

                    // Tapping the date field records its row and opens the picker, as gaining
                    // focus does.
                    focusedPosition = (Integer) v.getTag();
                    showDatePicker();
                    break;

            }

        }
    };

    RequestfocusListner focusRequester = new RequestfocusListner() {

        @Override
        public void requestFocusOn(int position) {
            // Looks up the laid-out child at one past the given position. getChildAt returns null
            // when that row is not laid out, and then nothing receives focus.
            View v = questionList.getChildAt(position + 1);
            if (v != null && v.findViewById(R.id.dobeditText) != null) {
                v.findViewById(R.id.dobeditText).requestFocus();
            }
        }
    };



    public void loadQuestions() {

        if (!NetworkReceiver.isConnected()) {
            CommonUtilities.showNoNetworkMessage(getActivity());
            return;
        }
        loading = true;
        setStatus(STATUS.STATUS_LOADING, 0);
        // This fragment is passed as the callback for the question request.
        new GatewayNetworkController().getMpinQuestions(RetailermPinQuestionListFragment.this, "allquestion");

    }

    public void onSubmitResponse(Object response){
        // Any other reply type is dismissed and handed to the base class's response handling.
        if (response instanceof RetailermPinRegistrationSubmitVO) {
            handleRegistrationSubmit((RetailermPinRegistrationSubmitVO) response);
        } else {
            RetailerDialogUtils.dismissProgress();
            super.onWebServiceResponse(response);
        }
    }

    public boolean isValidListResponse(RetailermPinQuestionListVO response) {
        // These null checks let handleQuestionList read the HTTP status and status object without
        // further checks.
        return !(response == null || response.getHttpStatus() == null || response.getStatus() == null);

    }

    public void setupRecyclerView() {

        getView().findViewById(R.id.mpinQuestionContent).setOnClickListener(this);

        questionList = (RecyclerView) getView().findViewById(R.id.questions_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);

        questionList.setLayoutManager(linearLayoutManager);
        questionList.setHasFixedSize(true);


    }


    public interface RequestfocusListner {


        void requestFocusOn(int position);
    }

    public void handleQuestionList(RetailermPinQuestionListVO list) {
        // Only HTTP "200" and "500" are handled. Anything else, or a reply missing fields,
        // switches to the network-error status.
        if (isValidListResponse(list) && (list.getHttpStatus().equalsIgnoreCase("200")
                || list.getHttpStatus().equalsIgnoreCase("500"))) {

            if (list.getHttpStatus().equalsIgnoreCase("200")) {
                // Rows are filled only for status "0" with a non-null list. Otherwise the success
                // status still shows, but over an empty list.
                if (list.getStatus().getStatus().equalsIgnoreCase("0")) {

                    if (list.getResponseObject() != null) {
                        showQuestions(list.getResponseObject());
                    }
                }
                setStatus(STATUS.STATUS_SUCCESS, 0);
            } else if (list.getHttpStatus().equalsIgnoreCase("500")) {
                setStatus(STATUS.STATUS_SUCCESS, 0);
                // For "500", the server's message is shown in a dialog whose buttons are routed
                // through clickListener.
                showAlertDialog(getActivity(), list.getStatus().getMessage(), "close", "", false,
                        R.color.dialog_message_text, R.color.dialog_message_bg, clickListener);

            }
        } else {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }
    }

    public void handleRegistrationSubmit(RetailermPinRegistrationSubmitVO registrationSubmitVO) {

        RetailerDialogUtils.dismissProgress();
        RetailerDialogUtils.dismissProgress();
        if (isValidSubmitResponse(registrationSubmitVO)) {
            // mpinRegistered is set for every valid reply. For HTTP "500" it is then narrowed,
            // staying true only for status "362".
            mpinRegistered = true;
            if (registrationSubmitVO.getHttpStatus().equalsIgnoreCase("200")) {
                // On HTTP "200", the response object's string form becomes the dialog text.
                showAlertDialog(getActivity(), "" + registrationSubmitVO.getResponseObject(), "close", "", false,
                        R.color.dialog_error_text, R.color.dialog_error_bg, clickListener);
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
            } else if (registrationSubmitVO.getHttpStatus().equalsIgnoreCase("500")) {
                showAlertDialog(getActivity(), registrationSubmitVO.getStatus().getMessage(), "close", "", false,
                        R.color.dialog_message_text, R.color.dialog_message_bg, clickListener);
                if (registrationSubmitVO.getStatus().getStatus().equalsIgnoreCase("362")) {
                    mpinRegistered = true;
                } else {

                    mpinRegistered = false;
                }

            }
        } else {
            // An invalid reply keeps the user on the screen so the answers can be submitted again.
            mpinRegistered = false;
            Toast.makeText(BaseApp.getInstance(), "Server error! Please try again later", Toast.LENGTH_SHORT).show();
        }
    }


    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

        if (questionList.getAdapter() instanceof RetailerQuestionListAdpater ) {

            // RetailerUtils computes the age from the picked date, and only an age of 18 or more
            // is stored as an answer.
            int age = RetailerUtils.getInstance().getAgeInYears(day, month, year);

            if (age >= 18) {
                RetailerQuestionListAdpater questionListAdpater=null;
                questionListAdpater = (RetailerQuestionListAdpater) questionList.getAdapter();

                // DatePicker months are zero-based, so 5 March 1990 arrives as month 2 and is
                // stored as "5/3/1990".
                String time = day + "/" + (month + 1) + "/" + year;
                questionListAdpater.updateAnswer(focusedPosition, time);
            } else {
                Toast.makeText(BaseApp.getInstance(), "age should be greater than 18 year", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    protected void onErrorMessage(String errMsg) {
        // Any error message switches the content to the network-error status.
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @Override
    protected void onDataReceived(Object data) {

        if (data instanceof RetailermPinQuestionListVO) {
            handleQuestionList((RetailermPinQuestionListVO) data);
        }
    }

    @Override
    protected int getStatusContentId() {
        // The base class uses this content area for its loading, success and error status views.
        return R.id.mpinQuestionContent;


    }

    public boolean isValidSubmitResponse(RetailermPinRegistrationSubmitVO response) {
        // This also requires the inner status string, because the "500" branch of
        // handleRegistrationSubmit compares it.
        return !(response == null || response.getHttpStatus() == null || response.getStatus() == null
                || response.getStatus().getStatus() == null);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstance) {

        ((BaseActivity) getActivity()).setToolbarTitle(BaseApp.getInstance().getMpinServiceName());
        app = (BaseApp) getActivity().getApplicationContext();
        // The soft keyboard stays hidden when the screen opens, since answers are entered through
        // the list rows.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setHasOptionsMenu(true);

        ((BaseActivity) getActivity()).setVisible(true);
        // The list must be set up before loadQuestions, so that questionList exists when the reply
        // arrives.
        setupRecyclerView();
        loadQuestions();

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.retailermpin_question_list_fragment;
    }


    @Override
    protected int getActionButtonId() {
        // Each call starts a new question request and then returns 0.
        loadQuestions();
        return 0;
    }

    public void showQuestions(RetailermPinQuestionListVO.ResponseObject[] list) {

        // A new adapter is built on every successful load, so it replaces earlier rows and any
        // answers typed into them.
        final RetailerQuestionListAdpater adapter = new RetailerQuestionListAdpater(list, getActivity(),
                clickListener, focusRequester, focusChangeListener, flowType);

        questionList.setAdapter(adapter);
    }

    public void showDatePicker() {

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // TimePickerFragment acts as the date picker here, with this fragment as its date
        // listener.
        TimePickerFragment datePicker = new TimePickerFragment();
        datePicker.setOnDateSetListener(this);
        datePicker.show(fragmentManager, "date_picker");

    }

}
