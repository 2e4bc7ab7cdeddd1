/*
 * Runs the retailer certification quiz: it lists the questions passed in the arguments, checks
 * that each one has an answer, and submits the answers. init fills TrainingQuestionsAdapter from
 * the questionlist argument. The submit click copies each question's id, detail and answer into a
 * new list. submitQuestions wraps that list in a SubmitTrainingRequestDto and runs
 * SubmitTrainingTask on a background executor behind a loading dialog. The reply returns on the
 * event bus to onSubmitTrainingSuccess, which records completion on success and swaps the whole
 * back stack for the result screen.
 */
package com.garnerex.retailer.feature.training.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dto.GenericResponseDTO;
import com.zalmevex.apblib.merchant.fragment.FragmentResult;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.training.adapter.TrainingQuestionsAdapter;
import com.garnerex.retailer.feature.training.dto.QuestionDto;
import com.garnerex.retailer.feature.training.dto.SubmitTrainingRequestDto;
import com.garnerex.retailer.feature.training.event.SubmitTrainingEvent;
import com.garnerex.retailer.feature.training.response.SubmitTrainingResponse;
import com.garnerex.retailer.feature.training.task.SubmitTrainingTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class FragmentTrainingQuestions extends FragmentAPBBase implements View.OnClickListener {
    private View mView;
    /**
     * Holds the answers the user picks; onClick reads the question list back from it to validate
     * and copy.
     */
    private TrainingQuestionsAdapter mAdapter;

    private void init() {
        TextView titleQuestion = mView.findViewById(R.id.tv_frag_training_ques_title);
        titleQuestion.setVisibility(View.VISIBLE);
        titleQuestion.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        titleQuestion.setText(getString(R.string.retailer_certification));

        RecyclerView mRecyclerView = mView.findViewById(R.id.rv_frag_training_ques);
        // Starts empty, so the adapter still gets a list when the arguments lack questionlist.
        ArrayList<QuestionDto> list = new ArrayList<>();
        mView.findViewById(R.id.btn_frag_training_question).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_frag_training_question)).setTypeface(Util.getTondoBoldTypeFace(getContext()));

        // Arguments are read only here, so the questions must be set on the fragment before its
        // view is created.
        if (getArguments() != null && getArguments().containsKey("questionlist"))
            list = getArguments().getParcelableArrayList("questionlist");

        mAdapter = new TrainingQuestionsAdapter(getContext(), list);
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Pops every back-stack entry at once (a null name with POP_BACK_STACK_INCLUSIVE), then
     * replaces frag_container with the given fragment and records it under "Result". Pressing back
     * from the result screen therefore undoes only this replace.
     */
    private void openFragment(Fragment fragment, Bundle bundle) {
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        //remove all fragments from backstack
        getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack("Result");
        fragmentTransaction.replace(R.id.frag_container, fragment)
                .commit();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRAINING;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.QUESTIONS;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled. The first unanswered question (check id -1) shows one
        // toast and stops the whole submission.
        switch (v.getId()) {
            case R.id.btn_frag_training_question: {
                eventClick(FirebaseEventType.SUBMIT.name());
                int x = 0;
                for (x = 0; x < mAdapter.getQuestionList().size(); x++) {
                    if (mAdapter.getQuestionList().get(x).getRadioButtonCheckId() == -1) {
                        Toast.makeText(getContext(), "Please answers all the questions.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Sends a fresh copy with the radio check id set to null, so only id, detail and
                // answer go into the request; the adapter's own items keep their selections.
                ArrayList<QuestionDto> newList = new ArrayList<>();
                for (x = 0; x < mAdapter.getQuestionList().size(); x++) {
                    QuestionDto qDto = new QuestionDto();
                    qDto.setQuestionId(mAdapter.getQuestionList().get(x).getQuestionId());
                    qDto.setQuestionDetail(mAdapter.getQuestionList().get(x).getQuestionDetail());
                    qDto.setAnswer(mAdapter.getQuestionList().get(x).getAnswer());
                    qDto.setRadioButtonCheckId(null);
                    System.out.println("data in arraylist is : " + qDto.getAnswer() + " id : " + qDto.getQuestionId() + " " + qDto.getQuestionDetail());
                    newList.add(qDto);
                }
                submitQuestions(newList);
            }
        }
    }

    /**
     * Fixed request values are channel RAPP, language id 001, actor RET and training language EN.
     * The session id and app version are read when the call is made. The loading dialog shown here
     * is dismissed by onSubmitTrainingSuccess.
     */
    private void submitQuestions(ArrayList<QuestionDto> list) {
        SubmitTrainingRequestDto dto = new SubmitTrainingRequestDto();
        dto.setFeSessionId(Util.sessionId());
        dto.setChannel("RAPP");
        dto.setLanguageId("001");
        dto.setVer(DeviceUtil.getAppVersionName(getContext()));
        dto.setActorType("RET");
        dto.setTrainingLanguage("EN");

        SubmitTrainingRequestDto.AnswerList ansList = dto.new AnswerList();
        ansList.setQuestion(list);
        dto.setAnswerList(ansList);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new SubmitTrainingTask(dto));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.frag_training_question, null);
        // Pairs with the unregister in onDestroyView, so the submit reply reaches this fragment
        // only while its view exists.
        BusProvider.getInstance().register(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs once the view exists because it looks up widgets in mView and reads the
        // arguments.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Dismisses the dialog, then branches on the response code. Code 0 sets isTrainingComplete to
     * true and freezeFlag to false in shared preferences, then opens FragmentResult. Code 1 opens
     * the same screen without touching preferences. Any other code toasts the response message, or
     * a fallback text when that message is null or empty. Example: code 1 with message text M
     * passes whichFragmentToLoad 13, code 1 and M under the key "training msg".
     */
    @Subscribe
    public void onSubmitTrainingSuccess(SubmitTrainingEvent event) {
        DialogUtil.dismissLoadingDialog();
        SubmitTrainingResponse response = event.getResponse();
        if (response.getCode() == 0) {
            GenericResponseDTO rspDto = response.getResponseDTO();
            APBSharedPrefrenceUtil.putBoolean("isTrainingComplete", true);
            APBSharedPrefrenceUtil.putBoolean("freezeFlag", false);
            FragmentResult fragment = new FragmentResult();
            Bundle mBundle = new Bundle();
            mBundle.putInt("whichFragmentToLoad", 13);
            mBundle.putInt("code", response.getCode());
            mBundle.putString("training msg", rspDto.getMessageText());
            openFragment(fragment, mBundle);

        } else if (response.getCode() == 1) {
            GenericResponseDTO rspDto = response.getResponseDTO();
            FragmentResult fragment = new FragmentResult();
            Bundle mBundle = new Bundle();
            mBundle.putInt("whichFragmentToLoad", 13);
            mBundle.putInt("code", response.getCode());
            mBundle.putString("training msg", rspDto.getMessageText());
            openFragment(fragment, mBundle);
        } else {
            Toast.makeText(getContext(), response.getMessageText() != null && response.getMessageText().length() > 0 ? response.getMessageText() : "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSuccessALert() {
        new AlertDialog.Builder(getContext()).setTitle("")
                .setMessage("Congrats! /nYou are certified retailer now")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).show();
    }
}
