/*
 * Keeps the date range, the page number and the loaded rows as state shared by all its methods.
 * initViews sets a seven-day range ending today and runs search. search resets paging and calls
 * fetchLogs, and the scroll listener calls fetchLogs again for each next page. Replies arrive in
 * onDataReceived or onErrorMessage, which clear the loading flag and mark the last page on an
 * empty reply or a failed later page. Tapping a date opens a picker whose result lands in
 * onDateSet, but the list is fetched again only when Search is pressed.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.TimePickerFragment;
import com.zalmevex.agilelabs.obtevio.myTransaction.adapter.FRCLogAdapter;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.FRCCafListRequest;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.FRCCafListResponseVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.ResponseObject;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.zalmevex.agilelabs.obtevio.utils.recycleutils.PaginationScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The FR booking logs tab: the retailer's FRC transactions between two dates (the last seven days
 * until other dates are picked), one page at a time; the next page loads when the list is
 * scrolled to its end, until a page comes back empty.
 */
public class RetailerFRCFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Length of the starting range, today included.
     */
    private static final int DEFAULT_DAYS = 7;

    /**
     * Dates go to the server as year-month-day; Locale.US keeps ASCII digits whatever the device
     * locale.
     */
    private final SimpleDateFormat requestFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Labels show day and short month, for example "05 Mar".
     */
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM", Locale.US);

    private TextView fromDateView;
    private TextView toDateView;
    private RecyclerView recyclerView;
    /**
     * The adapter is given this same list, so clearing it or adding to it and then calling
     * notifyDataSetChanged is how the rows on screen change.
     */
    private final ArrayList<ResponseObject> transactions = new ArrayList<>();
    private Date fromDate;
    private Date toDate;
    /**
     * Both date views share onDateSet, so this records which one opened the picker.
     */
    private boolean pickingFromDate;
    /**
     * Zero-based page index sent with each request; the first page is 0.
     */
    private int pageNumber;
    /**
     * True from a request until its reply or error, and reported to the scroll listener through
     * isLoading.
     */
    private boolean loading;
    /**
     * Set by an empty page or a failed later page, and cleared only by search.
     */
    private boolean lastPage;

    @Override
    protected int getStatusContentId() {
        return R.id.statusContentLayout;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_retailer_frc_logs;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        fromDateView = view.findViewById(R.id.txtFromDate);
        toDateView = view.findViewById(R.id.txtToDate);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new FRCLogAdapter(transactions, getActivity()));
        // The listener reads the paging state through these overrides and calls loadMoreItems when
        // it wants the next page.
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager, true) {
            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMorePages() {
                return !lastPage;
            }

            @Override
            public void loadMoreItems() {
                // The page number goes up before the fetch, so page 1 is requested after page 0.
                pageNumber++;
                fetchLogs(false);
            }

            @Override
            public int getTotalCount() {
                return transactions.size();
            }
        });
        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);
        view.findViewById(R.id.btnSearch).setOnClickListener(this);

        toDate = new Date();
        // The offset is -(7 - 1) = -6 days, so counting today the starting range covers seven
        // days.
        fromDate = new Date(RetailerUtils.getMillisAfterDays(-(DEFAULT_DAYS - 1)));
        showDates();
        search();
    }

    @Override
    protected int getActionButtonId() {
        // Retry hook: runs the search again and returns 0 as the button id.
        search();
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the date views and the search button are handled
        // here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.txtFromDate) {
            pickingFromDate = true;
            showDatePicker(fromDate);
        } else if (id == R.id.txtToDate) {
            pickingFromDate = false;
            showDatePicker(toDate);
        } else if (id == R.id.btnSearch) {
            // Equal dates are accepted; only a from date later than the to date is refused.
            if (fromDate.after(toDate)) {
                Utils.showToast("To date should be greater than From date.");
                return;
            }
            search();
        }
    }

    private void showDatePicker(Date date) {
        if (getActivity() == null) {
            return;
        }
        TimePickerFragment picker = new TimePickerFragment();
        picker.setOnDateSetListener(this);
        // The picker opens on the date given as month/day/year.
        picker.setDateString(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date));
        // Future dates cannot be picked.
        picker.setMaxDate(System.currentTimeMillis());
        picker.show(getActivity().getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day so the chosen date falls at midnight; without it,
        // the time of the call would carry over into the date.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        if (pickingFromDate) {
            fromDate = calendar.getTime();
        } else {
            toDate = calendar.getTime();
        }
        // Only the labels change; the shown results stay until Search is pressed.
        showDates();
    }

    private void showDates() {
        fromDateView.setText(displayFormat.format(fromDate));
        toDateView.setText(displayFormat.format(toDate));
    }

    /** Starts again from the first page of the chosen range. */
    private void search() {
        pageNumber = 0;
        lastPage = false;
        // Old rows are cleared, and the adapter told, before the request, so rows of the previous
        // range never mix with the new ones.
        transactions.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        fetchLogs(true);
    }

    private void fetchLogs(boolean showLoader) {
        // Only a fresh search replaces the screen with the loader; later pages load beneath the
        // rows already shown.
        if (showLoader) {
            setStatus(STATUS.STATUS_LOADING, 0);
        }
        loading = true;
        BaseApp app = BaseApp.getInstance();
        // The request carries the parent identifier and circle of the logged-in user's retailer
        // record, with the page number as a string.
        RetailerApplicationVo applicationVo = app.getRetailerVo(app.getUserIdentifier());
        FRCCafListRequest request = new FRCCafListRequest(requestFormat.format(fromDate), requestFormat.format(toDate),
                String.valueOf(pageNumber), applicationVo.getParentUserIdentifer(), applicationVo.getmCircleId());
        new GatewayNetworkController().getFrcCafList(this, request);
    }

    @Override
    protected void onDataReceived(Object data) {
        loading = false;
        // loading is cleared first so paging is never left blocked, and late replies or replies of
        // another type are then dropped.
        if (getView() == null || !(data instanceof FRCCafListResponseVO)) {
            return;
        }
        FRCCafListResponseVO response = (FRCCafListResponseVO) data;
        // A missing or empty page ends paging. If no rows were loaded yet, the server's status
        // message is shown as an error, or the empty state when there is no message; on later
        // pages the shown rows stay.
        if (response.getResponseObject() == null || response.getResponseObject().isEmpty()) {
            lastPage = true;
            if (transactions.isEmpty()) {
                if (response.getStatus() != null && response.getStatus().getMessage() != null) {
                    updateStatusView(STATUS.STATUS_ERROR, response.getStatus().getMessage());
                } else {
                    setStatus(STATUS.STATUS_EMPTY, 0);
                }
            }
            return;
        }
        // Rows are appended in arrival order, so page 1 follows page 0 in the list.
        transactions.addAll(response.getResponseObject());
        recyclerView.getAdapter().notifyDataSetChanged();
        setStatus(STATUS.STATUS_SUCCESS, 0);
    }

    /**
     * A failed first page shows the network error; a failed later page keeps the rows shown and
     * stops paging.
     */
    @Override
    protected void onErrorMessage(String message) {
        // Cleared here as in onDataReceived, so the scroll listener sees no request in flight.
        loading = false;
        if (transactions.isEmpty()) {
            setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
        } else {
            lastPage = true;
        }
    }
}
