/*
 * Shows a retailer's past transactions as a paged list that can be filtered by date range, mobile
 * number and, when the app flag allows, by agent, and lets the user raise or query a
 * wrong-recharge request on a row. fetchTransactions asks GatewayNetworkController for one page of
 * ten, passing this fragment as listener; onDataReceived takes the reply and passes it through
 * showLastFiveTransactions to showTransactions, which appends the rows and either adds a loading
 * footer or marks the last page. The scroll listener, retry, search, agent spinner and visibility
 * hooks all share the paging fields pageNumber, loading, lastPage and totalSize, and resetList
 * must run before any fresh first-page fetch. A wrong-recharge submission goes through
 * WrrViewModel or the gateway controller depending on a migration flag, and its reply marks the
 * row stored in selectedPosition as pending. A status query stores clickedPosition first and later
 * writes the returned status into that row.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.data.bean.ResponseResource;
import com.zalmevex.agilelabs.obtevio.data.repository.WrrRepository;
import com.zalmevex.agilelabs.obtevio.login.RetailerWrongRechargeEvent;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.TimePickerFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.viewmodel.WrrViewModel;
import com.zalmevex.agilelabs.obtevio.myAccount.viewmodel.WrrViewModelProviderFactory;
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.AgentFilterAdapter;
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.RetailerTransactionSearchStatusAdapter;
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.RetailerTransactionStatusAdapter;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.AgentDetailsFilterListVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.AgentResponseObject;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsSearchStatusVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerTransactionsStatusVo;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeEVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeStatusVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.WLRStatus;
import com.zalmevex.agilelabs.obtevio.utils.exception.ApplicationException;
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.PaginationScrollListener;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Acts as the adapter's callback target, the date picker's listener, the click handler for both
 * the header views and the rows, and the agent spinner's selection listener.
 */
public class RetailerStatusNewFragment extends BaseFragment implements
        RetailerTransactionStatusAdapter.ISubmitButton, DatePickerDialog.OnDateSetListener,
        View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Its adapter may be either RetailerTransactionStatusAdapter or
     * RetailerTransactionSearchStatusAdapter, so most handlers check which one is installed before
     * casting.
     */
    private RecyclerView recyclerView;
    /**
     * Null until the first page with rows arrives. After that it is reused: resetList empties it
     * instead of dropping it, so later pages and new searches append to the same instance.
     */
    RetailerTransactionStatusAdapter transactionAdapter;
    private WrrViewModel viewModel;
    private TextView fromDateView;
    private TextView toDateView;
    private TextInputLayout mobileInputLayout;
    private Spinner agentSpinner;

    /**
     * Both dates are held in yyyy-MM-dd form, built in onDateSet, and are sent unchanged with
     * every page request. They stay null until the user picks a date, and null is then passed to
     * the request.
     */
    private String fromDate;
    private String toDate;
    /**
     * Tells onDateSet which field the picked date belongs to. onClick sets it just before the
     * picker opens, and any value other than "fromdate" writes the to-date.
     */
    private String dateType = "fromdate";

    private TextView searchButton;
    /**
     * Used only by validateAndSearch. While either calendar is null, the order and range checks
     * are skipped.
     */
    private Calendar fromCalendar;
    private Calendar toCalendar;
    /**
     * Set to true by loadMoreItems and onRetryClicked, and back to false by onDataReceived and
     * resetList. While it is true, the scroll listener requests no further page.
     */
    private boolean loading = false;
    /**
     * Set only by updateLoadingState(false) and cleared only by resetList. Once it is true,
     * scrolling stops requesting pages.
     */
    private boolean lastPage = false;
    /**
     * Total row count reported by the server. Each page refreshes it, and showTransactions
     * compares the adapter's count against it.
     */
    private int totalSize = 0;
    /**
     * Zero-based page index sent with each request. loadMoreItems raises it before fetching, and
     * resetList returns it to 0.
     */
    private int pageNumber = 0;

    private int fromDaysBack = 15;  // Default, overridden from the app configuration
    private int maxRangeDays = 7;   // Default, overridden from the app configuration

    /**
     * Response object of the latest successful page. onClick reads its isWLREnabled flag to decide
     * whether rows can be selected or queried.
     */
    private RetailerTransactionsStatusVo.ResponseObject responseObject;
    /**
     * The search-adapter branches in onClick run only while this is non-null and its status
     * message equals "true", ignoring case.
     */
    RetailerTransactionsSearchStatusVo searchStatusVo;
    /**
     * Row index captured when a submission starts. Every success handler for a submission marks
     * this row as pending.
     */
    private int selectedPosition;
    /**
     * Row index captured when the retry area is tapped, so that handleWrongRechargeStatus updates
     * the row that was queried.
     */
    private int clickedPosition;
    /**
     * This view and emptyLayout are looked up inside the tapped row by onSubmitButtonClick. They
     * stay null until a submission has been attempted, and the submission handlers write into
     * them.
     */
    private TextView errorText;
    RelativeLayout emptyLayout;
    /**
     * Set once a reply reaches showLastFiveTransactions while the fragment is attached. After
     * that, setUserVisibleHint no longer reloads the list when the page becomes visible.
     */
    private boolean responseReceived;


    @Override
    protected int getStatusContentId() {
        return R.id.statusContentLayout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.status_lists_new;
    }


    @Override
    protected void initViews(View v, Bundle state) {
        // The view model is created before the views are bound, and the listeners are attached
        // last. initViews(getView()) reads the fragment's root view rather than the v parameter.
        setHasOptionsMenu(true);
        initViewModel();
        initViews(getView());
        setClickListeners();
    }
    /**
     * Besides returning 0, this has side effects: it clears the paging state, loads page 0 with no
     * agent filter, and also reloads the agent list when the dropdown flag is on.
     */
    @Override
    protected int getActionButtonId(){
        resetList();
        fetchTransactions(true,null);
        if(BaseApp.getInstance().getAppFlags().isAgentDropdownEnabled())
            fetchAgentList();
        return 0;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Listener attached to the failure dialogs opened by handleWrongRechargeStatus. Its only
     * action is to close the dialog.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismissDialog();
        }
    };

    /**
     * Climbs two levels of parents from the submit button to reach the row's container. The
     * callback-number field and the row's error and empty views are found there, so the row layout
     * must keep that nesting.
     */
    public void onSubmitButtonClick(View view, int position) {
        View viewParentAdapterTransaction =  (View) view.getParent();
        View viewParentAdapterListTransaction =  (View) viewParentAdapterTransaction.getParent();
        EditText callTransfer = (EditText) viewParentAdapterListTransaction.findViewById(R.id.et_mobile_number);
        emptyLayout = (RelativeLayout)viewParentAdapterListTransaction.findViewById(R.id.layout_emptyView);
        errorText = (TextView) viewParentAdapterListTransaction.findViewById(R.id.txtview_errorMsg);
        selectedPosition = position;
        // An empty field and one shorter than 10 characters get the same toast. For example, a
        // 9-digit number is rejected, while 10 or more characters pass.
        if(callTransfer.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(BaseApp.getInstance(),getResources().getString(R.string.plz_card_number_wl), Toast.LENGTH_SHORT).show();

        }else if(callTransfer.getText().toString() .length() < 10){
            Toast.makeText(BaseApp.getInstance(),getResources().getString(R.string.plz_card_number_wl), Toast.LENGTH_SHORT).show();

        }else {

            // If neither known adapter is installed, these three values stay null and are still
            // submitted.
            String callDialed = null , amount = null , trRefId = null;
            if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionStatusAdapter)) {
                RetailerTransactionStatusAdapter adapter = (RetailerTransactionStatusAdapter) recyclerView.getAdapter();
                // Each of these three reads casts the same list element, so position must index
                // the current adapter's list.
                callDialed = ((RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail) adapter.getTransactions().get(position)).getCustomerMobileNumber();
                amount = ((RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail) adapter.getTransactions().get(position)).getTotalAmount();
                trRefId = ((RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail) adapter.getTransactions().get(position)).getTransactionId();
            } else if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionSearchStatusAdapter)) {
                RetailerTransactionSearchStatusAdapter adapter = (RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter();
                callDialed = ((RetailerTransactionsSearchStatusVo.ResponseObject) adapter.getTransactions().get(position)).getMobileNumber();
                // Search rows expose the amount and id as non-string values, so String.valueOf
                // converts them before the request.
                amount = String.valueOf(((RetailerTransactionsSearchStatusVo.ResponseObject) adapter.getTransactions().get(position)).getRechargeAmount());
                trRefId = String.valueOf(((RetailerTransactionsSearchStatusVo.ResponseObject) adapter.getTransactions().get(position)).getTransactionId());
            }
            // The number typed in the row is sent as the callback number, and the row's own mobile
            // number is sent as the dialled number.
            submitWrongRecharge(callTransfer.getText().toString(), callDialed, amount, trRefId);
        }
    }

    /**
     * Shows the progress dialog, then sends the request by one of two paths. With the migration
     * flag on, it goes through WrrViewModel and handleResourceResponse. Otherwise the gateway
     * controller's callback handles it. Both paths dismiss the progress dialog when the reply
     * arrives.
     */
    public void submitWrongRecharge(String callBackNumber, String callDialed, String amount, String trRefId) {
        RetailerDialogUtils.showProgress(getActivity());
        if (BaseApp.getInstance().isWrrMigrationEnabled()) {
            // The stored retailer record is looked up by the user identifier, and it supplies the
            // circle id and user identifier for the request.
            BaseApp baseApp = (BaseApp) getContext().getApplicationContext();
            String encKey = baseApp.getUserIdentifier();
            RetailerApplicationVo applicationVo = baseApp.getRetailerVo(encKey);
            RetailerWrongRechargeEVO retailerWrongRechargeEVO = new RetailerWrongRechargeEVO(applicationVo.getmCircleId(),
                    applicationVo.getUserIdentifier(), callBackNumber, callDialed, amount, trRefId);
            // Observing with the view's lifecycle owner means the result is delivered only while
            // the fragment's view exists.
            viewModel.submitWrrRequest(retailerWrongRechargeEVO)
                    .observe(getViewLifecycleOwner(), resource -> {
                        handleResourceResponse(resource);
                    });
        } else {
            GatewayNetworkController controller = new GatewayNetworkController();
            controller.submitWrongRecharge(getActivity(),
                    callBackNumber,
                    callDialed,
                    amount,
                    trRefId,
                    new OnwebServiceListener() {
                        @Override
                        public void onSuccess(Object dataObject) {
                            RetailerDialogUtils.dismissProgress();
                            RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                            try{
                                RetailerWrongRechargeVO retailerWrongRechargeVO = (RetailerWrongRechargeVO) dataObject;
                                // The HTTP status arrives as a string, so success means it equals
                                // "200" ignoring case.
                                if(retailerWrongRechargeVO.getHttpStatus().equalsIgnoreCase("200")){
                                    errorText.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.GONE);
                                    // Marks only the row at selectedPosition as pending, in
                                    // whichever adapter is installed. The list is not reloaded.
                                    if((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionStatusAdapter)) {
                                        ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).updateTransactionStatus(selectedPosition, WLRStatus.PENDING.getStatusCode());
                                    }else if((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionSearchStatusAdapter)){
                                        ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).updateStatus(selectedPosition, WLRStatus.PENDING.getStatusCode());

                                    }

                                    RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                                }else {
                                    RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                                    errorText.setVisibility(View.VISIBLE);
                                    emptyLayout.setVisibility(View.GONE);
                                    // Any status other than 200 shows the server's message in the
                                    // row's own error text and keeps the empty view hidden.
                                    errorText.setText(retailerWrongRechargeVO.getStatus().getMessage() +"");
                                }
                            }catch (ApplicationException ie){
                                // The toast joins the exception message with the
                                // server-unreachable string.
                                Toast.makeText(BaseApp.getInstance().getApplicationContext(), ie.getMessage()+getActivity().getResources().getString(R.string.we_are_unable_to_reach_server), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            RetailerDialogUtils.dismissProgress();
                            // When the controller supplies no message, this fixed text is shown
                            // instead.
                            if (errorMessage == null) {
                                errorMessage = "Something went wrong, please try again later.";
                            }
                            Toast.makeText(BaseApp.getAppContext(),
                                    errorMessage,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }



    /**
     * Parses a dd/MM/yyyy string and reformats it as day plus abbreviated month. For example,
     * "5/3/" plus a year becomes "05 Mar" in an English default locale. If parsing fails, it logs
     * the error and returns "".
     */
    public String formatDateForDisplay(String inputDate) {

        String outputDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat format = new SimpleDateFormat("dd MMM");
        try {

            Date date = sdf.parse(inputDate);
            outputDate = format.format(date);

        } catch (ParseException e) {
            Log.d("date parsing exception", e.toString());
        }

        return outputDate;
    }

    public void initViews(View v) {

        // Looks up the views of the header layout. The row-level views used by the submit handlers
        // are found later, inside each row.
        recyclerView = v.findViewById(R.id.recyclerView);
        fromDateView = v.findViewById(R.id.txtFromDate);
        toDateView = v.findViewById(R.id.txtToDate);
        mobileInputLayout = v.findViewById(R.id.layoutMobileNumber);
        searchButton = v.findViewById(R.id.btnSearch);
        agentSpinner = v.findViewById(R.id.agentSpinner);
        agentSpinner.setOnItemSelectedListener(this);

        LinearLayoutManager layoutManager =  new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        // The list's own size does not depend on its contents, so adding pages does not trigger a
        // re-measure of the RecyclerView.
        recyclerView.setHasFixedSize(true);
        setupPagination(layoutManager);
        // Must run before the date picker opens, so that fromDaysBack already holds the configured
        // value when the minimum date is set.
        loadHistoricalDays();
    }


    /**
     * Intentionally empty. Submissions come through onClick with the btn_submit id instead.
     */
    @Override
    public void onSubmitItem(View view, int position) {

    }

    /**
     * Otto calls this for each RetailerWrongRechargeEvent posted while the fragment is registered
     * on the bus. It applies the same outcome handling as the gateway path in submitWrongRecharge,
     * again updating the row at selectedPosition.
     */
    @Subscribe
    public void onWrongRechargeResponse(RetailerWrongRechargeEvent event) {
        RetailerDialogUtils.dismissProgress();
        RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
        try{
            RetailerWrongRechargeVO retailerWrongRechargeVO = event.getResponse().getRetailerWrongRechargeVO();
            if(retailerWrongRechargeVO.getHttpStatus().equalsIgnoreCase("200")){
                errorText.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                if((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionStatusAdapter)) {
                    ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).updateTransactionStatus(selectedPosition, WLRStatus.PENDING.getStatusCode());
                }else if((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionSearchStatusAdapter)){
                    ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).updateStatus(selectedPosition, WLRStatus.PENDING.getStatusCode());

                }

                RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
            }else {
                RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                errorText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                // The server's message is shown in the row's error text, and the empty view stays
                // hidden.
                errorText.setText(retailerWrongRechargeVO.getStatus().getMessage());
            }
        }catch (ApplicationException ie){
            Toast.makeText(requireActivity().getApplicationContext(), ie.getMessage()+requireActivity().getResources().getString(R.string.we_are_unable_to_reach_server), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles a status-query reply. A null reply or a null HTTP status only dismisses the progress
     * dialog and the keyboard. On "200", the currentStatus string is parsed as an integer and
     * written into the row at clickedPosition. Any other status opens a failure dialog.
     */
    public void handleWrongRechargeStatus(RetailerWrongRechargeStatusVO retailerWrongRechargeStatusVO) {
        RetailerDialogUtils.dismissProgress();
        RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
        try {
            if ((retailerWrongRechargeStatusVO != null) && (retailerWrongRechargeStatusVO.getHttpStatus() != null)) {
                if (retailerWrongRechargeStatusVO.getHttpStatus().equalsIgnoreCase("200")) {
                    if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionStatusAdapter)) {
                        ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).updateTransactionStatus(clickedPosition, Integer.valueOf(retailerWrongRechargeStatusVO.getResponseObject().getCurrentStatus()));
                    } else if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionSearchStatusAdapter)) {
                        ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).updateStatus(clickedPosition, Integer.valueOf(retailerWrongRechargeStatusVO.getResponseObject().getCurrentStatus()));
                    }
                } else {
                    // Status "454" opens the same dialog as other failures but passes true as the
                    // last argument. Every other code passes false.
                    if (retailerWrongRechargeStatusVO.getStatus().getStatus().equalsIgnoreCase("454")) {
                        showCustomDialog(getActivity(),
                                retailerWrongRechargeStatusVO.getStatus().getMessage(),
                                "close", "", false, R.color.anim_cir_failed_light, R.color.anim_cir_failed,
                                retryListener, true);
                    } else {
                        showCustomDialog(getActivity(),
                                retailerWrongRechargeStatusVO.getStatus().getMessage(),
                                "close", "", false, R.color.anim_cir_failed_light, R.color.anim_cir_failed,
                                retryListener, false);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the steps above opens the server-unreachable dialog. This includes
            // a non-numeric currentStatus, which makes Integer.valueOf throw.
            showCustomDialog(getActivity(),
                    requireActivity().getResources().
                            getString(R.string.we_are_unable_to_reach_server),
                    "close", "", false, R.color.anim_cir_failed_light, R.color.anim_cir_failed,
                    retryListener, false);
        }
    }


    /**
     * hasMorePages always returns true, so only lastPage and loading stop further requests. For
     * example, after page 0 brings 10 of 25 rows, a footer is shown and scrolling to the end
     * requests page 1.
     */
    private void setupPagination(LinearLayoutManager layoutManager) {
        recyclerView.addOnScrollListener(
                new PaginationScrollListener(layoutManager, false) {
                    @Override
                    public int getTotalCount() {
                        return totalSize;
                    }

                    @Override
                    public boolean hasMorePages() {
                        return true;
                    }

                    @Override
                    public boolean isLastPage() {
                        return lastPage;
                    }

                    @Override
                    public boolean isLoading() {
                        return loading;
                    }

                    @Override
                    public void loadMoreItems() {
                        // Setting loading before the delayed fetch keeps repeated scroll events
                        // from requesting the same page twice.
                        loading = true;
                        pageNumber++;
                        // The fetch runs 300 ms after the scroll event on a Handler.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reuses the agent currently chosen in the spinner so later pages
                                // keep the same filter. A null selection, or the "All Agents"
                                // entry with its empty identifier, sends null.
                                AgentResponseObject agent = (AgentResponseObject) agentSpinner.getSelectedItem();
                                fetchTransactions(false, (agent != null && agent.getUserIdentifier() != null && !agent.getUserIdentifier().isEmpty()) ? agent.getUserIdentifier() : null);
                            }
                        }, 300L);
                    }
                }
        );
    }

    /**
     * Resets the paging state and clears the loaded transactions.
     */
    private void resetList() {
        // Page 0 is the first page. The lastPage and loading flags are cleared so the scroll
        // listener can request pages again.
        pageNumber = 0;
        lastPage = false;
        loading = false;
        if (transactionAdapter != null) {
            // The adapter is emptied rather than replaced, so the next page is appended to the
            // same instance.
            transactionAdapter.clear();
        }
    }


    public void showLastFiveTransactions(RetailerTransactionsStatusVo.ResponseObject transactionsStatusVo) {
       // Replies that arrive after the fragment has been detached are dropped without touching any
       // state.
       if(getActivity() == null){
           return;
       }else {
           responseReceived = true;
       }
        // A null response or a null detail list shows a toast. If rows are already on screen, the
        // list is marked as the last page; otherwise the empty status view is shown.
        if ((transactionsStatusVo == null) || (transactionsStatusVo.lastFiveTransactionDetails == null)) {
            Toast.makeText(requireActivity().getApplicationContext(), getResources().getString(R.string.unable_to_fetch_transactions), Toast.LENGTH_SHORT).show();
            if ((transactionAdapter != null) && (transactionAdapter.getItemCount() != 0)) {
                updateLoadingState(false);
            } else {
                setStatus(STATUS.STATUS_EMPTY, 0);
            }
        } else{
            // totalSize is refreshed from every page, so the server's latest count decides whether
            // more pages are requested.
            totalSize = transactionsStatusVo.getTotalSize();
            ArrayList<RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail> transactions = transactionsStatusVo.getLastFiveTransactionDetails();
            if (transactions != null) {
                showTransactions(transactions);
            }
        }
    }

    /**
     * Appends a page to the existing adapter, or creates the adapter from the first page and shows
     * the list. In both cases, a count below totalSize adds a footer. For example, 10 rows against
     * a total of 25 adds a footer, while 25 against 25 marks the last page.
     */
    private void showTransactions(ArrayList<RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail> transactions) {
        if (transactionAdapter != null) {
            transactionAdapter.addTransactions(transactions);
            boolean canLoadMore = transactionAdapter.getItemCount() < totalSize;
            updateLoadingState(canLoadMore);
        } else {
            transactionAdapter = new RetailerTransactionStatusAdapter(transactions, getContext(), this);
            recyclerView.setAdapter(transactionAdapter);
            recyclerView.setVisibility(View.VISIBLE);
            setStatus(STATUS.STATUS_SUCCESS, 0);
            boolean canLoadMore = transactionAdapter.getItemCount() < totalSize;
            updateLoadingState(canLoadMore);
        }
    }

    /**
     * Passing true requires transactionAdapter to exist, since it adds the footer. Passing false
     * only sets lastPage, which stops further paging until resetList runs.
     */
    public void updateLoadingState(boolean showFooter) {
        if (showFooter) {
            transactionAdapter.addLoadingFooter();
        } else {
            lastPage = true;
        }
    }

    private void validateAndSearch() {
        // The checks run only when both dates have been picked. Otherwise the search proceeds with
        // whatever dates are set, possibly none.
        if (fromCalendar != null && toCalendar != null) {
            // Date order validation
            if (fromCalendar.getTime().getTime() > toCalendar.getTime().getTime()) {
                Utils.showToast("To date should be greater than From date.");
                return;
            }
            // Range limit validation: difference must be less than maxRangeDays days
            long diffMillis = toCalendar.getTime().getTime() - fromCalendar.getTime().getTime();
            // Integer division gives whole days. With maxRangeDays 7, days 1 to 7 differ by 6 and
            // pass, while days 1 to 8 differ by 7 and are rejected.
            long diffDays = diffMillis / (24L * 60L * 60L * 1000L);
            if (diffDays > (maxRangeDays - 1)) {
                Utils.showToast("Data can be viewed for last " + maxRangeDays + " Days");
                return;
            }
        }
        // A search always restarts from page 0 and sends no agent filter, whatever the spinner
        // currently shows.
        resetList();
        fetchTransactions(true, null);
    }

    /**
     * Handles a view-model submission result. handleResponseStatus maps the result to SUCCESS,
     * ERROR or another state. SUCCESS with data marks the row at selectedPosition as pending,
     * while SUCCESS without data hides the list and shows the error status view. ERROR writes the
     * message into the row's error text, and any other state only dismisses the progress dialog
     * and the keyboard.
     */
    private void handleResourceResponse(ResponseResource responseResource){
        RetailerDialogUtils.dismissProgress();
        RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
        String emptyMsg = "No Transaction Status details for you right now";
        String errorMessage = "";
        switch (handleResponseStatus(responseResource.getStatus(), responseResource.getMessage())){
            case SUCCESS:
                if(responseResource.getData() == null){
                    recyclerView.setVisibility(View.GONE);
                    // Uses the resource's message when one is present, and the fixed empty text
                    // otherwise.
                    errorMessage = ((responseResource.getMessage() != null) && (responseResource.getMessage() != null)) ? responseResource.getMessage() : emptyMsg;
                    updateStatusView(STATUS.STATUS_ERROR, errorMessage);
                }else {
                    errorText.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionStatusAdapter)) {
                        ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).updateTransactionStatus(selectedPosition, WLRStatus.PENDING.getStatusCode());
                    } else if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionSearchStatusAdapter)) {
                        ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).updateStatus(selectedPosition, WLRStatus.PENDING.getStatusCode());
                    }
                }
                break;
            case ERROR:
                RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                errorText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                errorMessage = ((responseResource.getMessage() != null) && (responseResource.getMessage() != null)) ? responseResource.getMessage() : emptyMsg;
                errorText.setText(errorMessage);
                break;
            default:

                break;
        }
    }

    /**
     * Builds the chain of network module, repository and factory. The view model is scoped to the
     * activity, so if an instance was already created for that activity it is returned and this
     * factory is not used. Requires the fragment to be attached.
     */
    private void initViewModel(){
        NetworkModule networkModule = new NetworkModule(requireActivity());
        WrrRepository repository = new WrrRepository(networkModule);
        WrrViewModelProviderFactory providerFactory = new WrrViewModelProviderFactory(repository);
        viewModel = new ViewModelProvider(requireActivity(), providerFactory).get(WrrViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();


    }
    /**
     * Handles only RetailerTransactionsStatusVo replies and ignores any other object. The loading
     * flag is cleared first, and any exception while handling the reply shows the network-error
     * status.
     */
    @Override
    protected void onDataReceived(Object dataObject) {
        if(getActivity() == null){
            return;
        }
        if (dataObject instanceof RetailerTransactionsStatusVo) {
            try {
                loading = false;
                RetailerTransactionsStatusVo transactionsStatusResponse = (RetailerTransactionsStatusVo) dataObject;
                if (transactionsStatusResponse.getResponseObject() != null) {
                    // The footer is removed before the new rows are appended, so the count
                    // compared with totalSize reflects real rows only.
                    if (transactionAdapter != null && transactionAdapter.getItemCount() > 0) {
                        transactionAdapter.removeLoadingFooter();
                    }
                    responseObject = transactionsStatusResponse.getResponseObject();
                    showLastFiveTransactions(transactionsStatusResponse.getResponseObject());
                    setStatus(STATUS.STATUS_SUCCESS, 0);
                } else {
                    // A reply without a response object puts the adapter's footer into an error
                    // state if rows are already shown. Otherwise it hides the list and shows the
                    // server's message, or a default text when there is none.
                    if (transactionAdapter != null && transactionAdapter.getItemCount() > 0) {
                        transactionAdapter.setLoadingState(true, "Something went wrong");
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        String errorMessage = transactionsStatusResponse.getStatus().getMessage() == null
                                ? "No Transaction Status details for you right now"
                                : transactionsStatusResponse.getStatus().getMessage();
                        updateStatusView(STATUS.STATUS_ERROR, errorMessage);
                    }

                }
            } catch (Exception ex) {
                setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
            }
        }
    }

    @Override
    protected void onErrorMessage(String errorMsg) {
        // The same split as for an empty reply: with rows on screen the footer shows the failure,
        // otherwise the whole screen shows the network-error status.
        if(transactionAdapter != null && transactionAdapter.getItemCount() > 0){
            transactionAdapter.setLoadingState(true, "Something went wrong");
        }else {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        }
    }

    /**
     * Requests page pageNumber with a fixed page size of 10. The mobile number comes from the
     * input field, the dates may be null, and userIdentifier narrows the results to one agent when
     * it is non-null. showLoader is false for paging and retries, so the rows already shown stay
     * visible.
     */
    public void fetchTransactions(boolean showLoader, String userIdentifier) {
        if(showLoader){
            setStatus(STATUS.STATUS_LOADING, 0);
        }
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getHistoricalTransactions(String.valueOf(pageNumber), String.valueOf(10),
                mobileInputLayout.getEditText().getText().toString(),
                fromDate, toDate,userIdentifier, this);
    }

    /**
     * Row clicks from the adapters. A tap on the row selects it only for successful,
     * non-wrong-recharge transactions. A tap on the retry area queries the status of a
     * wrong-recharge row that is pending or in progress. The submit button sends a new request.
     */
    @Override
    public void onClick(View v , int position) {
        int id = v.getId();
        switch (id) {
            // Selection is allowed only when the wrong-recharge feature flag is on. For the status
            // adapter, the server must also report isWLREnabled as "true", and the row must be a
            // successful transaction that is not itself a wrong-recharge row.
            case R.id.cl_container:
                RetailerUtils.getInstance().hideKeyboardFromActivity(getActivity());
                if (BaseApp.getInstance().isWrrRechargeEnabled()) {
                    if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionStatusAdapter)) {
                        if (responseObject != null && responseObject.getIsWLREnabled() != null && "true".equalsIgnoreCase(responseObject.getIsWLREnabled())
                                && !((RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail) ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).getTransactions().get(position)).getWrcTransaction()
                                && "Success".equalsIgnoreCase(((RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail) ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).getTransactions().get(position)).getTransactionStatus())) {
                            ((RetailerTransactionStatusAdapter) recyclerView.getAdapter()).onItemSelected(v, position);
                        }
                    } else if (searchStatusVo != null) {
                        // For search rows, the same rules apply, but the gate is the search
                        // response's status message being "true".
                        if (searchStatusVo.getStatus() != null && searchStatusVo.getStatus().getMessage() != null && "true".equalsIgnoreCase(searchStatusVo.getStatus().getMessage())) {
                            if ((recyclerView.getAdapter() != null) && (recyclerView.getAdapter() instanceof RetailerTransactionSearchStatusAdapter)) {
                                if (!((RetailerTransactionsSearchStatusVo.ResponseObject) ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).getTransactions().get(position)).getWrcTransaction()
                                        && "Success".equalsIgnoreCase(((RetailerTransactionsSearchStatusVo.ResponseObject) ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).getTransactions().get(position)).getStatus())) {
                                    ((RetailerTransactionSearchStatusAdapter) recyclerView.getAdapter()).selectItem(v, position);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.rl_container:
                // The position is stored before the request so that handleWrongRechargeStatus
                // updates the same row when the reply arrives.
                clickedPosition = position;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof RetailerTransactionStatusAdapter) {
                    RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail obj = (RetailerTransactionsStatusVo.ResponseObject.LastFiveTransactionDetail) ((RetailerTransactionStatusAdapter) adapter).getTransactions().get(clickedPosition);
                    if (responseObject != null && responseObject.getIsWLREnabled() != null && "true".equalsIgnoreCase(responseObject.getIsWLREnabled())) {
                        // Only wrong-recharge rows whose status is INPROGRESS or PENDING trigger a
                        // status query. Every other row gets the toast.
                        if (obj.getWrcTransaction() && (obj.getWlrtransactionStatus() == WLRStatus.INPROGRESS.getStatusCode() || obj.getWlrtransactionStatus() == WLRStatus.PENDING.getStatusCode())) {
                            RetailerDialogUtils.showProgress(getActivity());
                            // The parameter named responseObject shadows the field of the same
                            // name. The reply is handed to handleResponse, which dismisses the
                            // progress dialog.
                            new GatewayNetworkController().getWrongRechargeStatus(obj.getTransactionId(), new OnwebServiceListener() {
                                @Override
                                public void onSuccess(Object responseObject) {
                                    handleResponse(responseObject);
                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    RetailerDialogUtils.dismissProgress();
                                    Toast.makeText(BaseApp.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                    }
                } else if (searchStatusVo != null) {
                    if (searchStatusVo.getStatus() != null && searchStatusVo.getStatus().getMessage() != null && "true".equalsIgnoreCase(searchStatusVo.getStatus().getMessage())) {
                        if (adapter instanceof RetailerTransactionSearchStatusAdapter) {
                            RetailerTransactionSearchStatusAdapter adapterSearchTrans = (RetailerTransactionSearchStatusAdapter) adapter;
                            if (((RetailerTransactionsSearchStatusVo.ResponseObject) adapterSearchTrans.getTransactions().get(clickedPosition)).getWrcTransaction() && (((RetailerTransactionsSearchStatusVo.ResponseObject) adapterSearchTrans.getTransactions().get(clickedPosition)).getWlrtransactionStatus() == WLRStatus.PENDING.getStatusCode() || ((RetailerTransactionsSearchStatusVo.ResponseObject) adapterSearchTrans.getTransactions().get(clickedPosition)).getWlrtransactionStatus() == WLRStatus.INPROGRESS.getStatusCode())) {
                                if (((RetailerTransactionsSearchStatusVo.ResponseObject) adapterSearchTrans.getTransactions().get(position)).getWrcTransaction()) {
                                    RetailerDialogUtils.showProgress(getActivity());
                                    // The numeric transaction id is turned into a string by
                                    // concatenation with "".
                                    new GatewayNetworkController().getWrongRechargeStatus("" + ((RetailerTransactionsSearchStatusVo.ResponseObject) adapterSearchTrans.getTransactions().get(clickedPosition)).getTransactionId(), new OnwebServiceListener() {
                                        @Override
                                        public void onSuccess(Object response) {
                                            handleResponse(response);
                                        }

                                        @Override
                                        public void onFailure(String errorMessage) {
                                            RetailerDialogUtils.dismissProgress();
                                            Toast.makeText(BaseApp.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } else {
                                    Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(BaseApp.getInstance(), "Please click on wrc transaction", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_submit:
                // Any exception thrown while reading the row is printed and swallowed, such as a
                // layout that does not match the expected parent nesting. The tap then simply does
                // nothing.
                try {
                    onSubmitButtonClick(v, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    public void showDatePicker(String toDateString) {

        // Does nothing when detached, because the picker needs the activity's fragment manager.
        if(getActivity() == null)
            return;
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        TimePickerFragment timePickerFragment = new TimePickerFragment();
        timePickerFragment.setOnDateSetListener(this);
        // Preselects the date already chosen for this field, or none if it is still null.
        timePickerFragment.setDateString(toDateString);
        // The selectable range runs from the value of
        // RetailerUtils.getMillisAfterDays(-fromDaysBack) up to that of getMillisAfterDays(-1).
        // With the default fromDaysBack of 15, the lower bound is getMillisAfterDays(-15).
        timePickerFragment.setMaxDate(RetailerUtils.getMillisAfterDays(-1));
        timePickerFragment.setMinDate(RetailerUtils.getMillisAfterDays(-1 * fromDaysBack));
        timePickerFragment.show(fragmentManager, "date_picker");
    }



    /**
     * All three header views route their taps to onClick(View).
     */
    private void setClickListeners() {

        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The base class sees every click first, and then the fragment handles its own ids.
        super.onClick(v);
        int id = v.getId();

        switch (id) {
            case R.id.txtFromDate:
                // dateType is set before the picker opens so that onDateSet writes the right
                // field.
                dateType = "fromdate";
                showDatePicker(fromDate);
                break;
            case R.id.txtToDate:
                dateType = "todate";
                showDatePicker(toDate);
                break;
            case R.id.btnSearch:
                validateAndSearch();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int date) {
        // DatePicker months are zero-based. For example, a month value of 2 becomes 3, so day 5
        // gives "-03-05" in the request string and "5/3/" plus the year for display.
        // GregorianCalendar is zero-based too, hence month - 1 there.
        month +=1;
        String displayDate = date +  "/" + month + "/" + year;
        if (dateType.equalsIgnoreCase("fromdate")) {
            fromDate = year + "-" + formatDayOfMonth(month) + "-" + formatDayOfMonth(date);
            fromDateView.setText(formatDateForDisplay(displayDate));
            fromCalendar = new GregorianCalendar(year, month - 1, date);
        } else {
            toDate = year + "-" + formatDayOfMonth(month) + "-" + formatDayOfMonth(date);
            toCalendar = new GregorianCalendar(year, month - 1, date);
            toDateView.setText(formatDateForDisplay(displayDate));
        }
    }

    /**
     * Pads values below 10 to two digits, for example 7 becomes "07" and 12 stays "12". US symbols
     * keep the digits ASCII whatever the default locale is.
     */
    private String formatDayOfMonth(int value){
        if(value < 10){
            return String.valueOf(new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
        }else {
            return String.valueOf(value);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Every spinner item must be an AgentResponseObject. Any selection clears the list and
        // reloads it from page 0.
        AgentResponseObject response = (AgentResponseObject) parent.getItemAtPosition(position);
        resetList();
        // An empty identifier, as on the "All Agents" entry, is sent as null, which means no agent
        // filter.
        if(response.getUserIdentifier() != null && !response.getUserIdentifier().isEmpty()){
            fetchTransactions(true, response.getUserIdentifier());
        }else
            fetchTransactions(true, null);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onRetryClicked() {
        // Retries the current pageNumber without the full-screen loader. Setting loading blocks
        // scroll requests until the reply arrives. No agent filter is passed.
        loading = true;
        fetchTransactions(false, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads the first page, and the agent list when the flag allows, each time the page
        // becomes visible until a reply has been received.
        if (isVisibleToUser && !responseReceived) {
            resetList();
            fetchTransactions(true, null);
            if (BaseApp.getInstance().getAppFlags().isAgentDropdownEnabled())
                fetchAgentList();
        }
    }

    private void fetchAgentList(){
        new GatewayNetworkController().getAllAgentDetails(new OnwebServiceListener() {
            @Override
            public void onSuccess(Object dataObject) {
                AgentDetailsFilterListVo response = (AgentDetailsFilterListVo) dataObject;
                // The agent filter is shown only for HTTP 200 with a non-empty list. Otherwise the
                // spinner is hidden, with a toast when the server sent a message.
                if(response.getHttpStatus() != null && response.getHttpStatus() == 200 && response.getResponseObject() != null && !response.getResponseObject().isEmpty()){
                    showAgentFilter(response.getResponseObject());
                }else {
                    if(response.getStatus() != null && response.getStatus().getMessage() != null){
                        agentSpinner.setVisibility(View.GONE);
                        Toast.makeText(requireActivity(), response.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
                    }else{
                        agentSpinner.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed request hides the spinner and shows a generic message.
                Toast.makeText(requireActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                agentSpinner.setVisibility(View.GONE);
            }
        });
    }

    private void showAgentFilter(ArrayList<AgentResponseObject> agentList){
        agentSpinner.setVisibility(View.VISIBLE);
        agentSpinner.setOnItemSelectedListener(this);
        ArrayList<AgentResponseObject> finalList = new ArrayList<>();
        // The "All Agents" entry is prepended with id -1 and an empty identifier, so choosing it
        // maps to no filter in onItemSelected.
        finalList.add(new AgentResponseObject("All Agents", -1, ""));
        finalList.addAll(agentList);
        AgentFilterAdapter agentFilterAdapter = new AgentFilterAdapter(requireActivity(), android.R.layout.simple_spinner_item, finalList);
        agentSpinner.setAdapter(agentFilterAdapter);
    }

    // Reads "fromDaysBack:maxRangeDays" from the app configuration
    private void loadHistoricalDays() {
        try {
            // For example, "15:7" gives a 15-day picker window and a 7-day maximum range. A null
            // value, a missing colon or a non-number keeps the defaults. If only the second part
            // fails to parse, fromDaysBack keeps its newly parsed value.
            String historicalDays = BaseApp.getInstance().getAppFlags().getHistoricalTransactionsDays();
            String[] split = historicalDays.split(":");
            fromDaysBack = Integer.parseInt(split[0]);
            maxRangeDays = Integer.parseInt(split[1]);
        } catch (Exception ex) {
            // Keep defaults if parsing fails
        }
    }

    /**
     * Status-query replies go to handleWrongRechargeStatus, which dismisses the progress dialog
     * itself. Any other object dismisses it here and is handed to the base class's onSuccess.
     */
    private void handleResponse(Object dataObject){
        if (dataObject instanceof RetailerWrongRechargeStatusVO) {
            handleWrongRechargeStatus((RetailerWrongRechargeStatusVO) dataObject);
        } else {
            RetailerDialogUtils.dismissProgress();
            super.onSuccess(dataObject);
        }
    }

}
