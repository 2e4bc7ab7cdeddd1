/*
 * Shows one support case. Creating the view registers the fragment on the event bus, styles the
 * labels, reads "caseID" from the arguments and submits a CaseDetailTask behind a loading dialog.
 * The CaseDetailEvent handler dismisses the dialog. On success it fills the header from the first
 * entry and the conversation list from the update records; on any failure it shows a toast and
 * pops the child back stack. The Update or Re-open button opens FragmentCreateCase in a child
 * container and hands it this fragment's own arguments bundle, adding update flags to it; doBack
 * removes that child again.
 */
package com.garnerex.retailer.feature.helpsupport.sr.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentHelpAndSupport;
import com.garnerex.retailer.feature.helpsupport.sr.adapter.PastRequestDetailAdapter;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseDetailRequestDTO;
import com.garnerex.retailer.feature.helpsupport.sr.dto.CaseDetailResponseDTO;
import com.garnerex.retailer.feature.helpsupport.sr.event.CaseDetailEvent;
import com.garnerex.retailer.feature.helpsupport.sr.response.CaseDetailResponse;
import com.garnerex.retailer.feature.helpsupport.sr.task.CaseDetailTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FragmentCaseDetail extends Fragment implements View.OnClickListener {

    /**
     * Root view from onCreateView; every view lookup in this class goes through it, so it must be
     * set before init runs.
     */
    private View mView;
    /**
     * The same Bundle object as the fragment's arguments, not a copy, so keys added in
     * openUpdateCaseFragment also change this fragment's arguments.
     */
    private Bundle bundle;
    private RelativeLayout mProgressContainer;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private CaseDetailResponseDTO.Record firstRecord, lastRecord;
    /**
     * Set only by setCaseData from the case state and passed to the update screen as "isClose"; it
     * stays false if the state never arrives.
     */
    private boolean isCaseClose;


    /**
     * Builds the request from the default version, the current session id, channel "RAPP" and the
     * case id. The result is not returned here: the loading dialog shown below stays up until
     * onCaseDetailsFetched dismisses it.
     */
    private void fetchCaseDetails(String id_) {
        CaseDetailRequestDTO requestDTO = new CaseDetailRequestDTO();
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setChannel("RAPP");
        requestDTO.setCaseId(id_);

        DialogUtil.showLoadingDialog(getActivity());

        // Runs the task off the main thread on a single-threaded executor, so detail fetches
        // submitted there run one at a time.
        ThreadUtils.getSingleThreadedExecutor().submit(new CaseDetailTask(requestDTO));
    }


    // init client layout and set values
    private void init() {

        // One typeface is loaded once and applied to every label and both buttons.
        Typeface tf = Util.getTondoRegularTypeFace(getContext());
        // find all view by id
        ((TextView) mView.findViewById(R.id.tv_case_detail_TX_ID_title)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_TX_ID)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_case_number)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_case_number_title)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_current_status)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_current_status_title)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_subject)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_subject_title)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_bottom_text)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_description_title)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_description)).setTypeface(tf);
        ((TextView) mView.findViewById(R.id.tv_case_detail_no_comment)).setTypeface(tf);

        ((Button) mView.findViewById(R.id.btn_case_detail_close)).setTypeface(tf);
        ((Button) mView.findViewById(R.id.btn_case_detail_reopen)).setTypeface(tf);

        // The layout manager is set now, while the adapter is attached only when conversation
        // records arrive.
        mRecyclerView = ((RecyclerView) mView.findViewById(R.id.list_case_detail_conversation));
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        // Needs the fragment to be created with arguments; a null bundle throws a
        // NullPointerException on the next line.
        bundle = getArguments();
        String id = bundle.getString("caseID");
        fetchCaseDetails(id);
        // Hidden at the start; setConversationDetails shows it only when the relationship data
        // holds no update records.
        mView.findViewById(R.id.tv_case_detail_no_comment).setVisibility(View.GONE);
    }


    /**
     * Adds "isToupdate" and "isClose" to the shared bundle. Re-putting "dtIsSelf" with its own
     * value turns a missing key into an explicit false.
     */
    private void openUpdateCaseFragment() {
        bundle.putBoolean("isToupdate", true);
        bundle.putBoolean("isClose", isCaseClose);
        bundle.putBoolean("dtIsSelf", bundle.getBoolean("dtIsSelf"));

        Fragment fragment = new FragmentCreateCase();
        fragment.setArguments(bundle);

        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // The tag "createsr" is how doBack and onActivityResult find this child later, so the
        // three places must use the same string.
        trans.addToBackStack("createsr");
        trans.replace(R.id.frag_container_past, fragment, "createsr");
        trans.commit();
    }

    /**
     * Only the first entry is used. On a null or empty list, or a first entry without a name/value
     * list, it returns before the buttons are made visible or get click listeners.
     */
    private void setCaseData(List<CaseDetailResponseDTO.EntryList> entryList) {
        if (entryList == null || entryList.isEmpty())
            return;
        CaseDetailResponseDTO.EntryList entry = entryList.get(0);
        if (entry == null || entry.getNameValueList() == null)
            return;

        CaseDetailResponseDTO.NameValueList nvList = entry.getNameValueList();

        //setting Case Description
        if (nvList.getDescription() != null) {
            ((TextView) mView.findViewById(R.id.tv_case_detail_description)).setText(nvList.getDescription().getValue());
        }

        //setting Case Number
        if (nvList.getCaseNumber() != null) {
            ((TextView) mView.findViewById(R.id.tv_case_detail_case_number)).setText(nvList.getCaseNumber().getValue());
        }

        //setting Case Subject
        String srsubject = bundle.getString("srtitleName");
        // A non-blank "srtitleName" from the arguments wins over the case name; for example, "  "
        // passes the isEmpty check but trims to length 0, so the case name is shown instead.
        if (!TextUtils.isEmpty(srsubject) && srsubject.trim().length() > 0) {
            ((TextView) mView.findViewById(R.id.tv_case_detail_subject)).setText(srsubject);
        } else if (nvList.getName() != null) {

            ((TextView) mView.findViewById(R.id.tv_case_detail_subject)).setText(nvList.getName().getValue());
        }

        //setting Case Current Status
        ((TextView) mView.findViewById(R.id.tv_case_detail_TX_ID)).setText("--");
        // With no state value, the status text, its colour, the button label and isCaseClose all
        // keep their earlier values.
        if (nvList.getState() != null && nvList.getState().getValue() != null) {
            // "Closed" or "Close" in any letter case counts as closed: green status, a "Re-open"
            // label and the bottom text shown. Any other state, such as "Open", gives red status
            // and an "Update" label.
            if (nvList.getState().getValue().equalsIgnoreCase("Closed") || nvList.getState().getValue().equalsIgnoreCase("Close")) {
                ((TextView) mView.findViewById(R.id.tv_case_detail_current_status))
                        .setTextColor(getContext().getResources().getColor(R.color.text_sr_green));
                isCaseClose = true;
                ((Button) mView.findViewById(R.id.btn_case_detail_reopen)).setText("Re-open");
                mView.findViewById(R.id.tv_case_detail_bottom_text).setVisibility(View.VISIBLE);

            } else {
                ((TextView) mView.findViewById(R.id.tv_case_detail_current_status))
                        .setTextColor(getContext().getResources().getColor(R.color.text_sr_red));
                isCaseClose = false;
                ((Button) mView.findViewById(R.id.btn_case_detail_reopen)).setText("Update");

            }
            ((TextView) mView.findViewById(R.id.tv_case_detail_current_status)).setText(nvList.getState().getValue());

        }

        // The buttons are shown and wired whether or not a state came back.
        mView.findViewById(R.id.btn_case_detail_reopen).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.btn_case_detail_close).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.btn_case_detail_reopen).setOnClickListener(this);
        mView.findViewById(R.id.btn_case_detail_close).setOnClickListener(this);

    }

    /**
     * Flattens the nested lists and keeps records only from relationships named
     * "aop_case_updates", in any case. For example, one such relationship with 3 records plus one
     * with another name gives 3 rows. A null argument changes nothing, so the no-comment text
     * stays hidden.
     */
    private void setConversationDetails(List<List<CaseDetailResponseDTO.RelationshipList>> relationshipList) {
        List<CaseDetailResponseDTO.Record> recordList = null;
        if (relationshipList != null) {
            recordList = new ArrayList<>();
            for (List<CaseDetailResponseDTO.RelationshipList> list : relationshipList) {
                for (CaseDetailResponseDTO.RelationshipList relationship_list : list) {
                    if (relationship_list != null && relationship_list.getName() != null) {
                        if (relationship_list.getName().equalsIgnoreCase("aop_case_updates")) {
                            if (relationship_list.getRecords() != null && !relationship_list.getRecords().isEmpty()) {
                                recordList.addAll(relationship_list.getRecords());
                            }
                        }
                    }
                }
            }
            // If none are found, the no-comment text is shown and no adapter is attached.
            if (recordList.size() > 0) {
                mAdapter = new PastRequestDetailAdapter(getActivity(), recordList);
                mRecyclerView.setAdapter(mAdapter);
            } else
                mView.findViewById(R.id.tv_case_detail_no_comment).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when a FragmentCreateCase tagged "createsr" is present; it pops that child
     * and returns. Otherwise it returns false and changes nothing.
     */
    public boolean doBack() {
        boolean returnValue = false;
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag("createsr");

        if (fragment != null && fragment instanceof FragmentCreateCase) {
            fm.popBackStackImmediate();
            // Restores the click listeners that onClick removed before opening the update screen.
            mView.findViewById(R.id.btn_case_detail_reopen).setOnClickListener(this);
            mView.findViewById(R.id.btn_case_detail_close).setOnClickListener(this);
            LogUtils.errorLog("", "Fragment CreateCase Popped : True Return");
            return true;
        }

        return returnValue;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getChildFragmentManager().findFragmentByTag("createsr");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentCreate NULL");
        }
    }

    @Subscribe
    public void onCaseDetailsFetched(CaseDetailEvent event) {
        // The dialog is dismissed first on every path, including failures.
        DialogUtil.dismissLoadingDialog();
        CaseDetailResponse response = event.getResponse();
        if (response != null) {
            // Only code 0 is treated as success; a success with no DTO or no case detail still
            // takes the error path.
            if (response.getCode() == 0) {
                CaseDetailResponseDTO dto = response.getResponseDTO();
                if (dto != null && dto.getCaseDetail() != null) {
                    CaseDetailResponseDTO.CaseDetail caseD = dto.getCaseDetail();
                    List<CaseDetailResponseDTO.EntryList> entryList = caseD.getEntryList();
                    List<List<CaseDetailResponseDTO.RelationshipList>> relationshipList = caseD.getRelationshipList();
                    setCaseData(entryList);
                    setConversationDetails(relationshipList);
                } else {
                    Toast.makeText(getContext(), "Error!! " + response.getMessageText(), Toast.LENGTH_SHORT).show();
                    // Each failure path pops this fragment's own child back stack, not this
                    // fragment itself.
                    getChildFragmentManager().popBackStackImmediate();
                }
            } else {
                Toast.makeText(getContext(), "Error!!!! " + response.getMessageText(), Toast.LENGTH_SHORT).show();
                getChildFragmentManager().popBackStackImmediate();
            }

        } else {
            Toast.makeText(getContext(), "Sorry!! Details Not Fetched", Toast.LENGTH_SHORT).show();
            getChildFragmentManager().popBackStackImmediate();
        }

    }

    @Override
    public void onClick(View v) {
        // Close removes its own listener before navigating, so a second tap cannot pop again. The
        // parent's type decides the action: FragmentCasesList pops its child stack, while
        // FragmentHelpAndSupport runs its doBack. Under any other parent, nothing happens and the
        // listener stays.
        if (v.getId() == R.id.btn_case_detail_close) {
            if (getParentFragment() instanceof FragmentCasesList) {
                mView.findViewById(R.id.btn_case_detail_close).setOnClickListener(null);
                getParentFragment().getChildFragmentManager().popBackStackImmediate();
            } else if (getParentFragment() instanceof FragmentHelpAndSupport) {
                mView.findViewById(R.id.btn_case_detail_close).setOnClickListener(null);
                ((FragmentHelpAndSupport) getParentFragment()).doBack();
            }
        } else if (v.getId() == R.id.btn_case_detail_reopen) {
            // The listener is removed so repeated taps do not stack update screens; doBack puts it
            // back.
            mView.findViewById(R.id.btn_case_detail_reopen).setOnClickListener(null);
            openUpdateCaseFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_case_detail, container, false);
        // Registered before init submits the fetch, so the subscriber is in place by the time the
        // result event is delivered.
        BusProvider.getInstance().register(this);
        init();

        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so each created view is registered once
        // and unregistered once.
        BusProvider.getInstance().unregister(this);
    }
}
