/*
 * Loads the retailer's insurance enrolment history into a vertical list. The request runs as an
 * InsuranceHistoryListTask on the default executor, and its reply reaches
 * onInsuranceHistoryFetched through the bus, so the fragment must be registered on the bus before
 * init runs. Row taps come back through the InsuranceHistoryCallback. One sends a policy SMS
 * request that is answered in onPolicySmsSent, and the other moves on with the PMJJBY product key.
 * A failed fetch shows the parent's error layout, and its retry repeats the same request.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.pmjjby.adapter.InsuranceHistoryAdapter;
import com.zalmevex.apblib.pmjjby.dto.InsuranceHistoryListDto;
import com.zalmevex.apblib.pmjjby.dto.InsuranceSendPolicySMSRequestDto;
import com.zalmevex.apblib.pmjjby.response.InsuranceGetPolicySMSResponse;
import com.zalmevex.apblib.pmjjby.response.InsuranceHistoryListResponse;
import com.zalmevex.apblib.pmjjby.task.InsuranceHistoryListTask;
import com.zalmevex.apblib.pmjjby.task.InsuranceSendPolicySMSTask;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.utilities.feature.refund.dto.PendingListRequestDto;
import com.squareup.otto.Subscribe;

/**
 * The "Insurance" tab of the transaction history: the retailer's insurance enrolments (one request,
 * the result on the bus). A row can ask for the policy SMS again, and a failed enrolment starts the
 * insurance journey again.
 */
public class FragmentInsuranceTransxHistory extends TransactionHistoryParentFragment
        implements InsuranceHistoryAdapter.InsuranceHistoryCallback {

    /**
     * These are the action strings matched in onHistoryClickListener; any other action string is
     * ignored.
     */
    private static final String ACTION_GET_SMS = "get_sms";
    private static final String ACTION_START_RETRY = "start_retry";
    private static final String PMJJBY_PRODUCT_KEY = "PMJJBY";

    private LinearLayout mTransxHistoryContainer;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is rebuilt on every successful fetch, so a retry replaces the whole list rather
     * than adding to it.
     */
    private InsuranceHistoryAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_insurance_trasx_history, null);
        // Registration comes before init because init already sends the history request, and a
        // reply posted before registration would reach no subscriber. It pairs with the unregister
        // in onDestroyView.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this no bus event reaches the fragment, so a reply that arrives after the view is
        // destroyed is not delivered here.
        BusProvider.getInstance().unregister(this);
    }

    @Override
    protected void init() {
        super.init();
        mTransxHistoryContainer = mView.findViewById(R.id.ll_transx_history_layout);
        mRecyclerView = mView.findViewById(R.id.rv_insurance_transx_history);
        mRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        makeInsuranceHistoryRequest();
    }

    private void makeInsuranceHistoryRequest() {
        PendingListRequestDto requestDto = new PendingListRequestDto();
        requestDto.setFeSessionId(Util.sessionId());
        requestDto.setLangId("001");
        requestDto.setChannel("RAPP");
        requestDto.setVer(Constants.DEFAULT_VERSION);
        // The error layout is hidden and the progress shown before the task is submitted, so a
        // retry from the error screen shows only the progress until the reply arrives.
        hideErrorLayout();
        showProgressDialog(true);
        ThreadUtils.getDefaultExecutorService().submit(new InsuranceHistoryListTask(requestDto));
    }

    @Subscribe
    public void onInsuranceHistoryFetched(InsuranceHistoryListResponse response) {
        showProgressDialog(false);
        // All three checks must pass for the list to show; a null response, an unsuccessful one,
        // or one without data all take the error branch.
        if (response != null && response.isSuccessful() && response.getResponseDTO() != null) {
            hideErrorLayout();
            mTransxHistoryContainer.setVisibility(View.VISIBLE);
            mAdapter = new InsuranceHistoryAdapter(response.getResponseDTO().getInsuranceHistoryList(), this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mTransxHistoryContainer.setVisibility(View.GONE);
            // With no response there is no message text, so null is passed and the choice of
            // message is left to showErrorLayout.
            showErrorLayout(response != null ? response.getMessageText() : null);
        }
    }

    @Override
    public void onHistoryClickListener(String action, @NonNull InsuranceHistoryListDto.InsuranceHistoryItem item) {
        if (ACTION_GET_SMS.equals(action)) {
            InsuranceSendPolicySMSRequestDto requestDto = new InsuranceSendPolicySMSRequestDto();
            requestDto.setFeSessionId(Util.sessionId());
            requestDto.setChannel("RAPP");
            requestDto.setVer(Constants.DEFAULT_VERSION);
            // The policy SMS request takes the row's mobile number as its customer id and the
            // row's insurance type as its insurer id.
            requestDto.setCustomerId(item.getMobileNo());
            requestDto.setPolicyNo(item.getInsuranceNo());
            requestDto.setInsurerId(item.getInsuranceType());
            // The loading dialog opened here is closed in onPolicySmsSent when the reply is posted
            // on the bus.
            DialogUtil.showLoadingDialog(getActivity());
            ThreadUtils.getDefaultExecutorService().submit(new InsuranceSendPolicySMSTask(requestDto));
        } else if (ACTION_START_RETRY.equals(action)) {
            navigateNextScreen(PMJJBY_PRODUCT_KEY);
        }
    }

    @Subscribe
    public void onPolicySmsSent(InsuranceGetPolicySMSResponse response) {
        DialogUtil.dismissLoadingDialog();
        // The server's message text is shown as it comes, whether the send succeeded or failed.
        Util.showToastS(getContext(), response.getMessageText());
    }

    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        makeInsuranceHistoryRequest();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}
