/*
 * Shows a retailer's paged log of acquisition (CAF) records, filtered by a date range and status
 * or searched by a mobile or CAF number, and handles the actions raised from list rows. After the
 * view is built, a delayed call sends a status-list request to the Aadhaar controller and then the
 * first inbox request for today. Replies come back through onSuccess and onFailure, which dispatch
 * on the reply type to the list, spinner and check-status handlers. Paging state (pageNumber,
 * totalPages, cafList, listAdapter) is shared by the search button, the scroll listener and the
 * list handler, so a new search resets it before asking for page 0. Row callbacks start an OTF
 * commission lookup through the shared view model, an app-install check followed by an app-flags
 * message, or a repush flow.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.DialogUtil;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageRequest;
import com.zalmevex.agilelabs.obtevio.airteltv.bean.MultipleAppFlagsMessageResponse;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.bean.base.BaseResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionRequest;
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.LapuOTFCommissionResponse;
import com.zalmevex.agilelabs.obtevio.data.bean.lapuotfcommssion.Source;
import com.zalmevex.agilelabs.obtevio.data.repository.LapuRepository;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharCafListResponseVO;
import com.zalmevex.agilelabs.obtevio.home.AcquisitionWrapper;
import com.zalmevex.agilelabs.obtevio.ledger.fragment.LedgerOTFCommissionDetailsBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.TimePickerFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.AcquisitionLogAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.EndlessScrollListener;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.CheckStatusRequest;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.CheckStatusResponseVO;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.InboxRequest;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RejectReason.RejectReasonWrapper;
import com.zalmevex.agilelabs.obtevio.myAccount.layoutmanager.WrapContentLinearLayoutManager;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.agilelabs.obtevio.viewModel.SharedLapuViewModel;
import com.zalmevex.agilelabs.obtevio.viewModel.providerFactory.LapuViewModelProviderFactory;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, date picks, web-service results and adapter row callbacks,
 * so every asynchronous result lands on this instance; the web-service callbacks check
 * getActivity() before touching views.
 */
public class NewAcquisationLogFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, OnwebServiceListener<Object>, AcquisitionLogAdapter.AcquisitionCallback {

    private RecyclerView recyclerView;

    /**
     * Raw list of CAF rows built up across pages. It is created in setupRecyclerView, appended to
     * by handleCafListResponse, and cleared on a new search or on an error reply.
     */
    private ArrayList cafList;

    /**
     * Adapter built over cafList on the first successful list reply. It is set back to null on an
     * error reply, so the next success builds a fresh one.
     */
    private AcquisitionLogAdapter listAdapter;

    private ProgressBar progressBar;
    private TextView toDateView;
    private TextView fromDateView;

    /**
     * Zero-based index of the last page requested. The scroll listener increments it and the
     * search button resets it to 0.
     */
    private int pageNumber = 0;
    /**
     * Page count parsed from the last list reply. It is 0 until then, or when parsing fails, and 0
     * stops further page loads.
     */
    private int totalPages;

    /**
     * Picker dates kept as month/day/year strings, used only to preset the date picker. fromDate
     * stays null until its field is first opened, then defaults to the configured number of days
     * back.
     */
    private String fromDate;
    private String toDate;
    private String cafNumber;
    private Spinner statusSpinner;

    private EndlessScrollListener scrollListener;

    /**
     * Empty placeholder adapter shown until the first successful list reply, and attached again
     * when a reply carries an error.
     */
    private AcquisitionLogAdapter acquisitionAdapter;

    private RetailerTypefaceView headerView;

    /**
     * Selects which field onDateSet updates: "fromdate" or "todate", set by the click on the
     * matching view.
     */
    private String dateType = "fromdate";
    /**
     * toCalendar holds the date picked in the from-date field and fromCalendar the one from the
     * to-date field. requestInbox receives toCalendar as its fromDate and fromCalendar as its
     * toDate. Both start as today at midnight, set by setDefaultDates.
     */
    private Calendar toCalendar;
    private Calendar fromCalendar;
    /**
     * When true, the next requestInbox shows the loading status and clears the flag; the search
     * button sets it again.
     */
    private boolean firstLoad = true;

    private LinearLayout filterContainer, filterPanel;
    private TextView searchButton;
    private ImageView toggleIcon;

    private TextInputLayout searchInput;

    private boolean dataLoaded;

    private SharedLapuViewModel viewModel;

    private BMDDialogUtils dialogUtils;

    @Override
    protected int getStatusContentId() {
        return R.id.content_layout;
    }

    @Override
    protected void onDataReceived(Object object) {
    }
    @Override
    protected void onErrorMessage(String msg) {
    }

    @Override
    protected int getActionButtonId() {
        return 0;
    }

    /**
     * Wires the screen in a set order. The view model and view references must exist before
     * setupRecyclerView and the listeners use them, and setupRecyclerView creates the cafList that
     * list replies append to. The placeholder adapter keeps the list attached to an adapter until
     * the first reply arrives.
     */
    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        initViewModel();

        initView(v);


        setupRecyclerView();

        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        dialogUtils = new BMDDialogUtils(requireActivity());
        acquisitionAdapter = new AcquisitionLogAdapter(new ArrayList(), getActivity());
        acquisitionAdapter.setCallback(this);
        recyclerView.setAdapter(acquisitionAdapter);
        progressBar.setVisibility(View.GONE);
        setupScrollListener();

        fromDateView.setText(RetailerUtils.getInstance().getCurrentDate());
        toDateView.setText(RetailerUtils.getInstance().getCurrentDate());

        // Set the listener to the toggle icon
        toggleIcon.setOnClickListener(v1 -> toggleFilterPanel());

        // The first fetch is posted on a Handler 500 ms later, so it runs after this method
        // returns and the views are in place.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            fetchCafList();
        }, 500);


    }

    /**
     * The listener is built while totalPages is still 0, so its threshold starts at 0;
     * handleCafListResponse raises it to totalPages * 10 once the page count is known.
     */
    private void setupScrollListener() {
        scrollListener = new EndlessScrollListener(totalPages * 10) {
            @Override
            public void onLoadMore() {
                // pageNumber is advanced before the bounds check. With totalPages 3, pages 1 and 2
                // are requested; the next scroll makes pageNumber 3, which fails pageNumber < 3,
                // so nothing is sent. Each later page uses the same calendars and page size 10 as
                // the first.
                pageNumber = pageNumber + 1;
                if (totalPages > 0 && pageNumber < totalPages) {
                    progressBar.setVisibility(View.VISIBLE);
                    requestInbox(toCalendar.getTime().getTime(), fromCalendar.getTime().getTime(), 10, pageNumber);
                }
            }

        };

        recyclerView.addOnScrollListener(scrollListener);

    }


    /**
     * Shows the progress dialog and sends the status-list request with this fragment as listener,
     * then resets both dates to today and requests the first page.
     */
    private void fetchCafList() {
        RetailerDialogUtils.showProgress(this.getActivity());
        AadhaarNetworkController nc = new AadhaarNetworkController();
        nc.fetchNonAadhaarStatusList(this);
        setDefaultDates(); // Default dates are set on fetch
    }


    /**
     * With a search term the date checks are skipped, because requestInbox then sends only the
     * number. Without one, toCalendar (the from-date pick) may not be later than fromCalendar (the
     * to-date pick). The span also may not exceed the configured prepaid inbox page size in days,
     * or 20 days when that setting is 0.
     */
    private void validateAndSearch() {
        if (CommonUtilities.isNotEmpty(searchInput.getEditText().getText().toString().trim())) {
            requestInbox(toCalendar.getTime().getTime(), fromCalendar.getTime().getTime(), 10, 0);

        } else {

            if (toCalendar == null
                    || fromCalendar == null) {
                Utils.showToast("Please select from and to dates.");
                return;
            } else if (toCalendar.getTime().getTime() > fromCalendar.getTime().getTime()) {
                Utils.showToast("To date should be greater than From date.");
                return;
            }
            int pageSize;
            if (appVo.getModulesDisplayable().getPrepaidInboxPageSize() == 0) {
                pageSize = 20;
            } else {
                pageSize = appVo.getModulesDisplayable().getPrepaidInboxPageSize();
            }
            // With the default of 20, a 20-day span is 20 * 86400000 = 1,728,000,000 ms, which is
            // not greater and passes, while 21 days is refused. The long literal keeps the product
            // from overflowing int, which would happen from 25 days on.
            if (fromCalendar.getTime().getTime() - toCalendar.getTime().getTime() > pageSize * 86400000L) {
                Utils.showToast("Difference between from and to date can not be more than " + pageSize + " Days");
                return;
            } else {
                requestInbox(toCalendar.getTime().getTime(), fromCalendar.getTime().getTime(), 10, 0);
            }
        }

    }


    /**
     * Builds an InboxRequest and sends it to fetchCafsOfRetailer; the reply arrives in onSuccess
     * or onFailure. Nothing is sent when the fragment has no activity. The callers here always
     * pass a page size of 10, and the product type is fixed to Prepaid.
     */
    private void requestInbox(long fromDate, long toDate, int pageLimit, int pagenumber) {
        if (getActivity() == null) {
            return;
        }

        String userLapuNumber = BaseApp.getInstance().getLapuNumber();
        // Only the first request after a reset shows the full loading status; later pages rely on
        // the progressBar that the scroll listener shows.
        if (firstLoad) {
            setStatus(STATUS.STATUS_LOADING, 0);
            firstLoad = false;
        }
        AadhaarNetworkController nc = new AadhaarNetworkController();
        nc.setApp(BaseApp.getInstance());
        String searchTerm = searchInput.getEditText().getText().toString().trim();
        InboxRequest inboxRequest = new InboxRequest();
        // A term such as "9876543210" parses as a long and is sent as the msisdn, while "CAF12"
        // throws and is sent as the CAF number. A number too long for a long is also sent as a CAF
        // number. Dates and status are left out of the request on this path.
        if (CommonUtilities.isNotEmpty(searchTerm)) {
            // A numeric search term is a mobile number, anything else a CAF number
            try {
                Long.parseLong(searchTerm);
                inboxRequest.setMsisdn(searchTerm);
            } catch (Exception e) {
                inboxRequest.setCafNumber(searchTerm);
            }
        } else {
            inboxRequest.setFromDate(fromDate);
            inboxRequest.setToDate(toDate);

            // No status filter is sent when nothing is selected or when the selection reads "ALL"
            // in any letter case, so the request is not narrowed by status.
            if (statusSpinner.getSelectedItem() != null && !"ALL".equalsIgnoreCase("" + statusSpinner.getSelectedItem())) {
                inboxRequest.setStatus(new ArrayList<String>(Arrays.asList("" + statusSpinner.getSelectedItem())));
            }


        }
        inboxRequest.setPageSize(pageLimit);
        inboxRequest.setPageNumber(pagenumber);
        inboxRequest.setLapuNumber(userLapuNumber);
        inboxRequest.setProductType("Prepaid");

        // The request is serialized with Gson and reparsed as a JSONObject. If that parse fails,
        // request stays null and is still passed to the controller.
        JSONObject request = null;
        try {
            request = new JSONObject(Utils.getGson().toJson(inboxRequest));
        } catch (JSONException e) {

        }

        nc.fetchCafsOfRetailer(this, request);
    }

    /**
     * Receives the LiveData reply from the OTF commission lookup started in onAgentSelected. It
     * dismisses the progress dialog, then maps the status through handleResponseStatus. Success
     * with a body sets the header text and opens the commission bottom sheet. Error shows the
     * message or a default. A special HTTP code with error code "189" shows the server's
     * description, or the response message when the description is null. Statuses not listed here
     * do nothing.
     */
    private void handleInboxResponse(ResponseResource response) {
        RetailerDialogUtils.dismissProgress();
        BaseFragment.HTTP_STATUS status = handleResponseStatus(response.getStatus(), response.getMessage());
        switch (status) {
            case SUCCESS:
                if (response.getData() != null && ((BaseResponse) response.getData()).getBody() != null) {
                    ((LapuOTFCommissionResponse) ((BaseResponse) response.getData()).getBody()).setHeaderText(getString(R.string.status_otf_payment));
                    showCommissionDetails((LapuOTFCommissionResponse) ((BaseResponse) response.getData()).getBody());
                }
                break;
            case ERROR:
                dialogUtils.showMessage("Error", orDefaultMessage(response.getMessage()));
                break;
            case SPECIAL_HTTP_CODES:
                if (response.getData() != null && ((BaseResponse) response.getData()).getStatus() != null && ((BaseResponse) response.getData()).getStatus().getError() != null
                        && "189".equals(((BaseResponse) response.getData()).getStatus().getError().getCode())) {
                    String msg = null == ((BaseResponse) response.getData()).getStatus().getError().getDescription() ? response.getMessage() : ((BaseResponse) response.getData()).getStatus().getError().getDescription();
                    BMDDialogUtils dialogUtils = new BMDDialogUtils(this.getActivity());
                    dialogUtils.showMessage("", msg);
                }
                break;
        }
    }


    /**
     * Handle Aadhaar CAF list response
     */
    private void handleCafListResponse(AadharCafListResponseVO responseVO) {
        // A reply whose error code is "success" appends its rows and takes totalPages from the
        // result. Any other code clears the list and resets the adapters. A null reply, or one
        // without an error block, hides the list and shows the generic server error.
        if (responseVO != null && responseVO.getError() != null) {
            if (responseVO.getError().getErrorCode().equalsIgnoreCase("success")) {
                cafList.addAll(responseVO.getResult().getCafList());
                try {
                    // If the page count is missing or not a number, totalPages becomes 0 and the
                    // scroll listener stops requesting pages; the threshold keeps its previous
                    // value in that case.
                    totalPages = Integer.parseInt(responseVO.getResult().getTotalNoOfPages());
                    scrollListener.setVisibleThreshold(totalPages * 10);
                } catch (Exception e) {
                    totalPages = 0;
                }
                // The first success replaces the placeholder with an adapter over cafList. Later
                // pages only notify the change, and the list jumps to the top only when page 0 was
                // loaded, so scrolling through later pages keeps its position.
                if (listAdapter == null) {
                    listAdapter = new AcquisitionLogAdapter(cafList, getActivity());
                    listAdapter.setCallback(this);
                    recyclerView.setAdapter(listAdapter);
                    recyclerView.smoothScrollToPosition(0);
                } else {
                    listAdapter.notifyDataSetChanged();
                    if (pageNumber == 0) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                }

                setStatus(STATUS.STATUS_SUCCESS, 0);
                recyclerView.setVisibility(View.VISIBLE);

            } else {
                Toast.makeText(BaseApp.getInstance(), responseVO.getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
                setStatus(STATUS.STATUS_SUCCESS, 0);
                // Dropping listAdapter makes the next successful reply build a new adapter, and
                // attaching the empty placeholder stops the list from showing stale rows.
                listAdapter = null;
                cafList.clear();
                recyclerView.setVisibility(View.GONE);

                acquisitionAdapter = new AcquisitionLogAdapter(new ArrayList(), getActivity());
                acquisitionAdapter.setCallback(this);
                recyclerView.setAdapter(acquisitionAdapter);
            }

        } else {
            setStatus(STATUS.STATUS_SUCCESS, 0);
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.airtel_server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only a status code of "STATUS-SUCCESS001" with a non-empty result fills the spinner. An
     * empty result, another code, or a null wrapper or status shows a toast and leaves the spinner
     * as it was.
     */
    private void handleRejectReasons(RejectReasonWrapper rejectReasonWrapper) {
        if (rejectReasonWrapper != null && rejectReasonWrapper.getStatus() != null) {

            if (rejectReasonWrapper.getStatus().getCode().equalsIgnoreCase("STATUS-SUCCESS001")) {

                if (rejectReasonWrapper.getResult() != null && rejectReasonWrapper.getResult().size() != 0) {
                    populateStatusSpinner(rejectReasonWrapper.getResult());


                } else {
                    Toast.makeText(BaseApp.getInstance().getApplicationContext(), getActivity().getResources().getString(R.string.airtel_server_error), Toast.LENGTH_SHORT).show();
                }


            } else {
                Toast.makeText(BaseApp.getInstance().getApplicationContext(), rejectReasonWrapper.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BaseApp.getInstance().getApplicationContext(), getActivity().getResources().getString(R.string.airtel_server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes a successful reply by its runtime type to the CAF list, status list or check-status
     * handler; any other type is ignored.
     */
    public void handleResponse(Object object) {
        if (object instanceof AadharCafListResponseVO) {
            handleCafListResponse((AadharCafListResponseVO) object);
        } else if (object instanceof RejectReasonWrapper) {
            handleRejectReasons((RejectReasonWrapper) object);

        } else if (object instanceof CheckStatusResponseVO) {
            handleCheckStatusResponse((CheckStatusResponseVO) object);
        }
    }

    /**
     * The provider is scoped to the activity, so SharedLapuViewModel is shared with other
     * fragments of the same activity. The factory supplies a LapuRepository built on a
     * NetworkModule.
     */
    private void initViewModel() {
        NetworkModule module = new NetworkModule(requireActivity());
        LapuViewModelProviderFactory factory = new LapuViewModelProviderFactory(new LapuRepository(module));
        viewModel = new ViewModelProvider(requireActivity(), factory).get(SharedLapuViewModel.class);
    }

    /**
     * Sends the app-flags message for the number stored by onMobileSelected. It uses the current
     * retailer's circle and parent identifier and the fixed source "POST_RECHARGE". The reply
     * comes back to onSuccess as a MultipleAppFlagsMessageResponse. Nothing is sent when the
     * fragment has no view.
     */
    private void requestAppFlags(String cafNumber) {
        if (getView() == null)
            return;

        BaseApp baseApp = BaseApp.getInstance();
        String identifier = baseApp.getUserIdentifier();
        RetailerApplicationVo vo = baseApp.getRetailerVo(identifier);
        RetailerDialogUtils.showProgress(this.getActivity());

        MultipleAppFlagsMessageRequest multipleAppFlagsMessageRequest = new MultipleAppFlagsMessageRequest();
        multipleAppFlagsMessageRequest.setCircleCode(vo.getmCircleId());
        multipleAppFlagsMessageRequest.setRetailerNumber(vo.getParentUserIdentifer());
        multipleAppFlagsMessageRequest.setSource("POST_RECHARGE");
        multipleAppFlagsMessageRequest.setCustomerNumber(cafNumber);
        multipleAppFlagsMessageRequest.setIs_friction("true");

        GatewayNetworkController nc = new GatewayNetworkController();
        nc.sendAppFlagsMessage(multipleAppFlagsMessageRequest, this);
    }

    /**
     * Reply to checkAppInstall. With a "success" code, a true result status shows the message with
     * a continue button; that button closes both dialogs and sends the app-flags message for
     * cafNumber. A false or null status shows it as a cancelable error dialog with an OK button.
     * Other codes, or a missing reply, only toast. dialogUtil is created on first use and reused.
     */
    private void handleCheckStatusResponse(CheckStatusResponseVO responseVO) {
        if (responseVO != null && responseVO.getError() != null) {
            if (responseVO.getError().getErrorCode().equalsIgnoreCase("success")) {
                if (dialogUtil == null) {
                    dialogUtil = new DialogUtil();
                }
                if (responseVO.getResult().isStatus() != null
                        && responseVO.getResult().isStatus()) {
                    dialogUtil.showDialog(getActivity(), responseVO.getResult().getMessage(), getResources().getString(R.string.continue_caps_text), "", false, R.color.dialog_message_text, R.color.dialog_message_bg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogUtil.dismissDialog();
                            dismissDialog();
                            requestAppFlags(cafNumber);
                        }
                    });

                } else {
                    dialogUtil.showDialog(getActivity(), responseVO.getResult().getMessage(), getResources().getString(R.string.btn_title_ok), "", false, R.color.dialog_error_text, R.color.dialog_error_bg, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogUtil.dismissDialog();
                            dismissDialog();
                        }
                    });
                    dialogUtil.getDialog().setCancelable(true);


                }


            } else {
                Toast.makeText(BaseApp.getInstance(), responseVO.getError().getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.airtel_server_error), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Creates cafList here, so this must run before any list reply arrives; initViews calls it
     * before posting the first fetch.
     */
    private void setupRecyclerView() {
        cafList = new ArrayList();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
    }

    // Method to populate the status spinner
    private void populateStatusSpinner(List statuses) {
        // Create an ArrayAdapter using the provided list of statuses
        ArrayAdapter adapter = new ArrayAdapter<>(getContext().getApplicationContext(), android.R.layout.simple_spinner_item, statuses);
        // The list comes from handleRejectReasons and each item is shown through its toString();
        // requestInbox later reads the selection back as text.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set the adapter to the spinner
        statusSpinner.setAdapter(adapter);

        // Select the first item as default
        statusSpinner.setSelection(0);
    }


    /**
     * Opens the OTF commission bottom sheet as a child fragment, tagged with its class name.
     */
    private void showCommissionDetails(LapuOTFCommissionResponse response){
        LedgerOTFCommissionDetailsBottomSheetFragment fragment = LedgerOTFCommissionDetailsBottomSheetFragment.Companion.newInstance(response);
        fragment.show(getChildFragmentManager(), LedgerOTFCommissionDetailsBottomSheetFragment.class.getSimpleName());
    }


    private void toggleFilterPanel() {
        // The panel slides by the toggle icon's height, not its own. Because yBy is relative, a
        // collapse followed by an expand returns the panel to where it started. Each toggle turns
        // the icon 540 degrees, which leaves it 180 degrees from its previous angle. While
        // disabled for the 300 ms animation, the icon takes no taps, so animations cannot overlap.
        final int heightOfFilterPanel = toggleIcon.getHeight();

        // Disable the toggle icon immediately
        toggleIcon.setEnabled(false);

        // Start rotation animation for 540 degrees
        toggleIcon.animate().rotationBy(540f).setDuration(300).start();

        if (filterContainer.getVisibility() == View.VISIBLE) {
            // Collapse
            filterContainer.animate().alpha(0f).yBy(-heightOfFilterPanel) // Move panel up
                    .setDuration(300).setInterpolator(new LinearInterpolator()).withEndAction(() -> {
                        // After collapsing, hide the panel and enable the toggle icon
                        filterContainer.setVisibility(View.GONE);
                        toggleIcon.setEnabled(true); // Re-enable the toggle icon
                    }).start();
        } else {
            // Expand
            filterContainer.setVisibility(View.VISIBLE);
            filterContainer.animate().alpha(1f).yBy(heightOfFilterPanel) // Move panel down
                    .setDuration(300).setInterpolator(new LinearInterpolator()).withEndAction(() -> {
                        // After expanding, re-enable the toggle icon
                        toggleIcon.setEnabled(true);
                    }).start();
        }
    }


    /**
     * Looks up the views in the inflated layout; initViews calls it before setupRecyclerView and
     * the listener setup, which use these references.
     */
    private void initView(View v) {
        filterContainer = v.findViewById(R.id.filter_container);
        headerView = v.findViewById(R.id.header_text);
        fromDateView = v.findViewById(R.id.from_date);
        toDateView = v.findViewById(R.id.to_date);
        searchInput = v.findViewById(R.id.input_layout_search);
        searchButton = v.findViewById(R.id.search_button);
        recyclerView = v.findViewById(R.id.recycler_view);
        progressBar = v.findViewById(R.id.progress_bar);
        filterPanel = v.findViewById(R.id.filters_layout);

        statusSpinner = v.findViewById(R.id.status_spinner);
        toggleIcon = v.findViewById(R.id.feedback_top_layout_icon);


    }

    /**
     * Sets both calendars to today at midnight in the default time zone, because the
     * year/month/day GregorianCalendar constructor leaves the time at 00:00. It then shows the
     * loading status and requests page 0 with both bounds equal.
     */
    public void setDefaultDates() {
        final Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        final int currentYear = calendar.get(Calendar.YEAR);

        toCalendar = new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        fromCalendar = new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        setStatus(STATUS.STATUS_LOADING, 0);
        requestInbox(toCalendar.getTimeInMillis(), fromCalendar.getTimeInMillis(), 10, 0);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_order_log;
    }


    /**
     * Converts a day/month/year string into the day plus the short month name in the default
     * locale; an unparsable string gives "". onDateSet builds its input without zero padding,
     * which this parser accepts.
     */
    public String formatDisplayDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM");

        try {
            Date date = inputFormat.parse(inputDate);
            return outputFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Row callback for an agent. It requests OTF commission data with source ACQUISITION through
     * the shared view model and observes the result with the view's lifecycle, so observation
     * stops when the view is destroyed. handleInboxResponse receives the result. It returns early
     * when the fragment is detached or has no view.
     */
    @Override
    public void onAgentSelected(String agentNumber, String agentName) {
        if (getActivity() == null || getView() == null)
            return;
        RetailerDialogUtils.showProgress(requireActivity());
        LapuOTFCommissionRequest request = new LapuOTFCommissionRequest(agentNumber, agentName, null, Source.ACQUISITION.getValue());

        viewModel.getOTFCommissionData(request).observe(getViewLifecycleOwner(), this::handleInboxResponse);

    }

    /**
     * Stores the number in cafNumber for the later app-flags message, then sends checkAppInstall
     * with that number and the retailer's circle. The reply reaches handleCheckStatusResponse
     * through onSuccess.
     */
    @Override
    public void onMobileSelected(String mobileNumber) {
        if (getActivity() == null) {
            return;
        }

        cafNumber = mobileNumber;
        RetailerDialogUtils.showProgress(this.getActivity());
        AadhaarNetworkController nc = new AadhaarNetworkController();
        nc.setApp(BaseApp.getInstance());

        JSONObject request = null;
        try {
            CheckStatusRequest statusRequest = new CheckStatusRequest(mobileNumber, BaseApp.getInstance().getRetailerVo(BaseApp.getInstance().getUserIdentifier()).getmCircleId());
            request = new JSONObject(Utils.getGson().toJson(statusRequest));
        } catch (JSONException e) {

        }
        nc.checkAppInstall(this, request);
    }


    /**
     * Opens the date picker preset to selectedDate. The earliest selectable day is the configured
     * page size back from today and the latest is now. Unlike validateAndSearch, this applies no
     * fallback to 20 when that setting is 0.
     */
    public void showTimePicker(String selectedDate) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        TimePickerFragment dialog = new TimePickerFragment();
        dialog.setOnDateSetListener(this);
        dialog.setDateString(selectedDate);

        dialog.setMinDate(RetailerUtils.getMillisWithDayOffset(-appVo.getModulesDisplayable().getPrepaidInboxPageSize()));
        dialog.setMaxDate(System.currentTimeMillis());


        dialog.show(fm, "date_picker");
    }

    /**
     * The date views record which field the picker will fill; the from field defaults to the date
     * the configured number of days back, in MM/dd/yyyy. The search button resets paging, the
     * scroll listener and the list before validating, so a new search's results never mix with
     * earlier pages.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.from_date:
                dateType = "fromdate";
                if (fromDate == null) {
                    fromDate = RetailerUtils.getInstance().getPastDate(appVo.getModulesDisplayable().getPrepaidInboxPageSize(), "MM/dd/yyyy");
                }
                showTimePicker(fromDate);
                break;
            case R.id.to_date:
                dateType = "todate";
                showTimePicker(toDate);


                break;
            case R.id.search_button:
                firstLoad = true;
                pageNumber = 0;
                if (scrollListener != null) {
                    scrollListener.reset();
                }
                cafList.clear();
                if (listAdapter != null) listAdapter.notifyDataSetChanged();
                validateAndSearch();
                break;
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts with the visibility hint off; the override below only passes the value on to the
        // superclass.
        setUserVisibleHint(false);
    }

    /**
     * DatePicker months are zero-based, so one is added for the strings and taken off again for
     * GregorianCalendar: a picked month 0 becomes "1" in the text and 0 in the calendar. A
     * from-date pick goes into toCalendar and a to-date pick into fromCalendar, matching how
     * validateAndSearch and requestInbox read them.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        monthOfYear += 1;
        String date = dayOfMonth + "/" + monthOfYear + "/" + year;

        if (dateType.equalsIgnoreCase("fromdate")) {
            fromDate = monthOfYear + "/" + dayOfMonth + "/" + year;
            fromDateView.setText(formatDisplayDate(date));
            toCalendar = new GregorianCalendar(year,
                    monthOfYear - 1,
                    dayOfMonth);
        } else {
            toDate = monthOfYear + "/" + dayOfMonth + "/" + year;
            fromCalendar = new GregorianCalendar(year,
                    monthOfYear - 1,
                    dayOfMonth);
            toDateView.setText(formatDisplayDate(date));
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    /**
     * Does nothing once the fragment is detached. App-flags replies only toast the server's status
     * message, whatever the HTTP status; if reading it throws, the exception text plus the generic
     * error is shown. Every other reply hides the paging spinner and goes to handleResponse, and
     * an exception there switches the screen to the empty status.
     */
    @Override
    public void onSuccess(Object response) {
        if (getActivity() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();

        if (response instanceof MultipleAppFlagsMessageResponse) {
            try {
                MultipleAppFlagsMessageResponse multipleAppFlagsMessageResponse = (MultipleAppFlagsMessageResponse) response;
                if("200".equalsIgnoreCase(multipleAppFlagsMessageResponse.getHttpStatus())){
                    Utils.showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                } else {
                    Utils.showToast(multipleAppFlagsMessageResponse.getStatus().getMessage());
                }

            } catch (Exception e) {
                Utils.showToast(e.getMessage() + getResources().getString(R.string.airtel_server_error));
            }
        } else {
            progressBar.setVisibility(View.GONE);
            try {
                dataLoaded = true;
                handleResponse(response);
            } catch (Exception ec) {
                setStatus(STATUS.STATUS_EMPTY, 0);
            }
        }

    }

    /**
     * cafNumber is cleared even when the fragment is detached. The progress and the list are then
     * hidden. If the error text equals the message for code 401, the stored login flag and user
     * identifier are cleared with a synchronous commit. Tapping the alert restarts at
     * SplashActivity in a new task and clears the old back stack.
     */
    @Override
    public void onFailure(String error) {
        cafNumber = null;
        if (getActivity() == null) {
            return;
        }
        RetailerDialogUtils.dismissProgress();
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        setStatus(STATUS.STATUS_SUCCESS, 0);
        if (error != null && error.equalsIgnoreCase(RetailerUtils.getInstance().getErrorMessage("401"))) {
            final SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
            editor.putBoolean("isLoginEnabled", false);
            editor.putString("userIdentifier", "");
            editor.commit();

            RetailerUtils obj = new RetailerUtils();
            obj.showAlertDialog(this.getActivity(), "Your session is expired, Please login Again", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(NewAcquisationLogFragment.this.getActivity(), SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                }
            });

        }
    }

    /**
     * When bypassEnabled is "false" and the app-wide repush limit is on, only the limit message is
     * shown. A null or any other value lets the flow start. The bundle handed to
     * AcquisitionWrapper carries the CAF number, interaction id and failure reason alongside the
     * flow type.
     */
    @Override
    public void onResubmitRequested(String cafNumber, String interactionID, String errorDescription, boolean isRetry, String bypassEnabled) {
        if ("false".equalsIgnoreCase(bypassEnabled)
                && BaseApp.getInstance().isRepushLimitEnabled()) {
            String msg = getActivity().getString(R.string.msg_same_caf_repush_limit_msg);
            Utils.showToast(msg);
            return;
        }

        // Start the repush form flow (3 = reattempt, 2 = repush)
        Bundle data = new Bundle();
        data.putInt("TYPE_FLOW", (isRetry) ? 3 : 2);
        data.putString("CAF_NUMBER", cafNumber);
        data.putString("INTERACTION_ID", interactionID);
        data.putString("FAILURE_REASON", errorDescription);
        new AcquisitionWrapper(NewAcquisationLogFragment.this).startRepushFlow("Repush Form", data);


    }

}
