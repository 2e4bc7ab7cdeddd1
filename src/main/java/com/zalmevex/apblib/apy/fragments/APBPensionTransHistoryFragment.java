/*
 * Shows the user's pension transaction history as a searchable list. onCreateView inflates the
 * layout, registers on the event bus, starts a performance trace and calls init. init wires the
 * search field and list, then sends the history request. The reply arrives later as a bus event in
 * onPensionHistoryFetched, which stops the trace and then either builds the adapter or shows the
 * error layout. Text typed into the search field filters the adapter's list. onDestroyView
 * unregisters from the bus and drops the adapter, so a recreated view starts from an empty list.
 */
package com.zalmevex.apblib.apy.fragments;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.apy.adapter.PensionHistoryAdapter;
import com.zalmevex.apblib.apy.dto.PensionHistoryResponseDto;
import com.zalmevex.apblib.apy.dto.PensionTransxHistoryRequestDto;
import com.zalmevex.apblib.apy.response.PensionTransxHistoryResponse;
import com.zalmevex.apblib.apy.task.PensionTransxHistoryTask;
import com.zalmevex.apblib.event.BusEvent;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.sendmoney.adapter.SimpleDividerDecoration;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class APBPensionTransHistoryFragment extends TransactionHistoryParentFragment {

    /**
     * The history container is hidden when a response fails and shown again by
     * showPensionHistoryLayout on success.
     */
    private LinearLayout pensionTransxHistoryContainer, llSummaryContainer;
    private RecyclerView mPensionHistoryRecyclerView;
    private PensionHistoryAdapter mAdapter;
    private TextView tvEmptyView;
    private EditText searchEt;


    /**
     * Sets no arguments, so the fragment needs nothing from a bundle.
     */
    public static APBPensionTransHistoryFragment getInstance(){
        APBPensionTransHistoryFragment fragment = new APBPensionTransHistoryFragment();
        return fragment;
    }

    /**
     * The summary block and the empty-list message start hidden; only the first successful
     * response decides whether the empty message appears.
     */
    private void initHeader() {

        llSummaryContainer = mView.findViewById(R.id.ll_summary_container);
        llSummaryContainer.setVisibility(View.GONE);
        tvEmptyView = mView.findViewById(R.id.tv_empty_view);
        tvEmptyView.setVisibility(View.GONE);
        searchEt = mView.findViewById(R.id.et_instant_ledger_header);
        // The search accepts digits only, so queries passed to the adapter are numeric strings.
        searchEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The right icon shows a delete icon while there is text and a search icon when
                // the field is empty. The touch listener below treats a tap on whichever icon is
                // showing as a clear.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters at once, so the keyboard's search action only repeats the
                // current query.
                performSearch(s.toString());
            }
        });

        searchEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable. With no right
                    // drawable there is nothing to hit-test.
                    if (searchEt.getCompoundDrawables()[2] == null) {
                        return false;
                    }
                    // getX is relative to the view, so this tests whether the tap landed in the
                    // rightmost icon-width strip. For example, with a width of 600 and an icon 48
                    // wide, any x of 552 or more clears. Clearing fires afterTextChanged, which
                    // resets the filter to an empty query.
                    if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                        // Tap on the right drawable clears the search text
                        searchEt.setText("");
                    }
                }
                // Returns false so the EditText still gets the touch for focus and cursor
                // placement.
                return false;
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    // Returning true consumes the search action so the keyboard does not treat it
                    // further.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The result is not returned here. It arrives as a bus event in onPensionHistoryFetched, which
     * also hides the progress dialog this method shows.
     */
    private void makePensionHistoryRequest() {
        // Request pension transaction history
        PensionTransxHistoryRequestDto transxHistoryRequestDto = new PensionTransxHistoryRequestDto();
        transxHistoryRequestDto.setFeSessionId(Util.sessionId());

        hideErrorLayout();
        showProgressDialog(true);
        new PensionTransxHistoryTask(transxHistoryRequestDto).request();
    }

    private void performSearch() {
        String query = searchEt.getText().toString();
        performSearch(query);
    }

    /**
     * Does nothing until the first response has created the adapter.
     */
    private void performSearch(String query){
        if(mAdapter != null){
            mAdapter.updateListQuery(query);
        }
    }

    private void showPensionHistoryLayout() {
        hideErrorLayout();
        pensionTransxHistoryContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.PENSIONS;
    }

    /**
     * Views are looked up before the request is sent, because the response handler uses the list
     * and container fields.
     */
    @Override
    protected void init() {
        super.init();

        initHeader();
        pensionTransxHistoryContainer = mView.findViewById(R.id.ll_transx_history_layout);

        mPensionHistoryRecyclerView = mView.findViewById(R.id.rv_insurance_transx_history);
        mPensionHistoryRecyclerView.addItemDecoration(new SimpleDividerDecoration(getActivity()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPensionHistoryRecyclerView.setLayoutManager(linearLayoutManager);

        // Runs after onCreateView has registered on the bus, so the response event can reach this
        // fragment.
        makePensionHistoryRequest();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pension_transx_history,null);

        // Register Bus
        BusProvider.getInstance().register(this);

        //Start Traces
        PerfLifecycleCallbacks.getInstance().startTrace("pension_transaction_loading");

        // Init
        init();
        return mView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // UnRegister Bus
        BusProvider.getInstance().unregister(this);

        // A recreated view sends a new request, and its first response builds a new adapter.
        mAdapter = null;
    }

    /**
     * Fires for both success and failure. Success needs status 0 and non-null data. The first
     * success builds the adapter and shows the empty message if it has no items. Later successes
     * only append non-empty lists and refresh. On any failure, the error layout gets the server
     * message, or null when there is no response, and the list container is hidden.
     */
    @Subscribe
    public void onPensionHistoryFetched(BusEvent<PensionTransxHistoryResponse> mEvent) {
        // Stop Traces
        PerfLifecycleCallbacks.getInstance().stopTrace("pension_transaction_loading");

        PensionTransxHistoryResponse mResponse = mEvent.getResponse();
        showProgressDialog(false);
        if (mResponse != null && mResponse.getStatus() == 0 && mResponse.getData() != null) {
        ArrayList<PensionHistoryResponseDto.PensionHistoryItem> mPensionHistoryList = mResponse.getData().getPensionHistoryList();
                if (mAdapter == null) {
                    mAdapter = new PensionHistoryAdapter(mPensionHistoryList);
                    mPensionHistoryRecyclerView.setAdapter(mAdapter);
                    showPensionHistoryLayout();
                    if(mAdapter.getItemCount() > 0){
                        tvEmptyView.setVisibility(View.GONE);
                    } else {
                        tvEmptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!Util.isEmpty(mPensionHistoryList)) {
                        mAdapter.addItems(mPensionHistoryList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
        } else {
            showErrorLayout(mResponse != null ? mResponse.getErrorMessage() : null);
            pensionTransxHistoryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A retry is logged first. The request is resent only when fine-location permission is
     * granted, location is enabled and both LocationUtil checks return true. If either check
     * fails, an alert is shown instead. Without permission or enabled location, initiateLocation
     * is asked to start location handling.
     */
    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                && Util.isLocationEnabled(getActivity())) {
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makePensionHistoryRequest();
            } else {
                Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
            }
        } else {
            initiateLocation(true);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears any restored query so the field matches the freshly requested list, which the new
        // adapter builds unfiltered.
        searchEt.setText("");
    }
}
