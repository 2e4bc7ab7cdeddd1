/*
 * Shows a paged list of prepaid CAF records for the app's lapuNumber between two chosen dates. The
 * first time the fragment becomes visible, loadDefaultLog sends a request with every date and
 * paging field blank. The search button checks the dates and calls fetchAcquisitionLog for page 0
 * with size 10, and the scroll listener's onLoadMore asks for later pages. Replies arrive at
 * onSuccess, which passes them to onLogResponse to append into cafList, the list the adapter
 * displays, or at onFailure. The date pickers update fromCalendar and toCalendar through
 * onDateSet, and every search and page load reads those calendars.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.ecafServices.bean.AadharCafListResponseVO;
import com.zalmevex.agilelabs.obtevio.login.SplashActivity;
import com.zalmevex.agilelabs.obtevio.mpinReset.fragment.TimePickerFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.AcquisitionLogAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.EndlessScrollListener;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AcquisationLogFragment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener, OnwebServiceListener<Object> {

    /**
     * Either "fromdate" or "todate". A click on a date label sets it just before the picker opens,
     * so onDateSet knows which calendar and label to update.
     */
    private String dateType = "fromdate";
    private RecyclerView recyclerView;
    private AcquisitionLogAdapter logAdapter, emptyAdapter;
    private TextView fromDateView, toDateView, searchButton;
    /**
     * Null until loadDefaultLog or onDateSet sets them. A search refuses to run while either one
     * is null.
     */
    private Calendar fromCalendar, toCalendar;
    /**
     * Month-first date texts, handed back to the picker so it reopens on the last chosen date.
     * Both are null until a date is picked.
     */
    private String fromDateText, toDateText;
    /**
     * Raw list shared by reference with logAdapter. Pages are appended here, so calling
     * notifyDataSetChanged is all the adapter needs. The list is created in initViews.
     */
    private ArrayList cafList;
    /**
     * pageNumber is the last page requested. totalPages comes from the server reply and is 0 when
     * it cannot be parsed, which stops further page loads.
     */
    private int pageNumber, totalPages;
    /**
     * firstLoad decides whether the full-screen loading status is shown. dataLoaded turns true on
     * the first reply, so later visibility changes do not reload the default log.
     */
    private boolean firstLoad = true, dataLoaded;
    private ProgressBar progressBar;

    private void addScrollListener() {

        // Clearing first keeps a single listener attached, even though this runs after every
        // successful reply.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new EndlessScrollListener(totalPages * 10) {
            @Override
            public void onLoadMore() {
                // The page number goes up before the check, so scrolling past the end keeps
                // raising it without sending anything. For example, with totalPages 3 and
                // pageNumber 3, it becomes 4 and no request goes out.
                pageNumber = pageNumber + 1;
                if (totalPages > 0 && pageNumber <= totalPages) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Reads the current calendars. A date picked after the search but before
                    // scrolling therefore also applies to the later pages.
                    fetchAcquisitionLog(fromCalendar.getTime().getTime(), toCalendar.getTime().getTime(), 10, pageNumber);
                }
            }
        });
    }

    private void fetchAcquisitionLog(Long fromDate, Long toDate, Integer pageSize, Integer pageNumber) {
        String lapuNumber = "";
        String pageSizeStr = "";
        String pageNumStr = "";
        // A null page size or page number is sent as an empty string.
        if (pageSize != null) pageSizeStr = String.valueOf(pageSize);
        if (pageNumber != null) pageNumStr = String.valueOf(pageNumber);
        BaseApp instance = (BaseApp) getActivity().getApplicationContext();
        lapuNumber = instance.getLapuNumber();
        // Only the first request of a search shows the full loading status. Later pages rely on
        // the progress bar that the scroll listener shows.
        if (firstLoad) {
            setStatus(STATUS.STATUS_LOADING, 0);
            firstLoad = false;
        }
        AadhaarNetworkController obj = new AadhaarNetworkController();
        obj.setApp(instance);
        JSONObject requestObj = new JSONObject();
        try {

            // Dates are sent as millisecond timestamps converted to strings.
            requestObj.put("fromDate", String.valueOf(fromDate));
            requestObj.put("toDate", String.valueOf(toDate));
            requestObj.put("pageSize", pageSizeStr);
            requestObj.put("pageNumber", pageNumStr);
            requestObj.put("lapuNumber", lapuNumber);
            requestObj.put("productType", "Prepaid");

        } catch (JSONException e) {

        }
        // A JSONException is swallowed, so the request still goes out with the fields put before
        // the failure. This fragment is passed as the listener, and its onSuccess and onFailure
        // handle the reply.
        obj.fetchRetailerCafsV1(this, requestObj);

    }

    /**
     * Resets both calendars to today, so a later search without picking dates covers that single
     * day. It then sends a request with every date and paging field blank, leaving their meaning
     * to the server.
     */
    public void loadDefaultLog() {
        String lapuNumber = "";
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        cal.get(Calendar.YEAR);
        // Building a GregorianCalendar from year, month and day gives midnight of today in the
        // default time zone.
        fromCalendar = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        toCalendar = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        BaseApp instance = BaseApp.getInstance();
        lapuNumber = instance.getLapuNumber();
        setStatus(STATUS.STATUS_LOADING, 0);
        AadhaarNetworkController obj = new AadhaarNetworkController();
        obj.setApp(instance);
        JSONObject requestObj = new JSONObject();
        try {

            requestObj.put("fromDate", "");
            requestObj.put("toDate", "");
            requestObj.put("pageSize", "");
            requestObj.put("pageNumber", "");
            requestObj.put("lapuNumber", lapuNumber);
            requestObj.put("productType", "Prepaid");

        } catch (JSONException e) {

        }
        obj.fetchRetailerCafsV1(this, requestObj);

    }

    /**
     * Only handles AadharCafListResponseVO replies. An error code of "success", in any case, adds
     * the records. Any other code empties the list. A missing error block shows a server-error
     * toast.
     */
    public void onLogResponse(Object response) {
        if (response instanceof AadharCafListResponseVO) {
            AadharCafListResponseVO cafListResponseVO = (AadharCafListResponseVO) response;
            if (cafListResponseVO != null && cafListResponseVO.getError() != null) {
                if (cafListResponseVO.getError().getErrorCode().equalsIgnoreCase("success")) {
                    // Appends rather than replaces, because pages accumulate. onClick clears the
                    // list before a new search.
                    cafList.addAll(cafListResponseVO.getResult().getCafList());
                    try {
                        totalPages = Integer.parseInt(cafListResponseVO.getResult().getTotalNoOfPages());
                    } catch (Exception e) {
                        totalPages = 0;
                    }
                    // The adapter is built once per result set and then only notified. Resetting
                    // the adapter to null first and scrolling to the top start the new list from
                    // its first row.
                    if (logAdapter == null) {
                        logAdapter = new AcquisitionLogAdapter(cafList, getActivity());
                        recyclerView.setAdapter(null);
                        recyclerView.setAdapter(logAdapter);
                        recyclerView.scrollToPosition(0);
                    } else
                        logAdapter.notifyDataSetChanged();

                    // Re-adds the scroll listener with the totalPages value just parsed.
                    addScrollListener();
                    setStatus(STATUS.STATUS_SUCCESS, 0);
                    recyclerView.setVisibility(View.VISIBLE);


                } else {
                    // For a non-success code, the adapter is dropped so the next success builds a
                    // fresh one. The list is cleared and the recycler is hidden behind an empty
                    // adapter.
                    setStatus(STATUS.STATUS_SUCCESS, 0);
                    logAdapter = null;
                    cafList.clear();
                    recyclerView.setVisibility(View.GONE);
                    emptyAdapter = new AcquisitionLogAdapter(new ArrayList(), getActivity());
                    recyclerView.setAdapter(emptyAdapter);
                }
            } else {
                setStatus(STATUS.STATUS_SUCCESS, 0);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(BaseApp.getInstance(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Turns day/month/year text into day plus short month name. For example, day 5 with month
     * index 2 arrives as 5/3/year and comes out as 05 followed by the short name of the third
     * month in the default locale. Text that cannot be parsed gives an empty string.
     */
    public String formatDisplayDate(String rawDate) {
        DateFormat formatFrom = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat formatTo = new SimpleDateFormat("dd MMM");
        String finalDate = "";
        try {
            finalDate = formatTo.format(formatFrom.parse(rawDate));
        } catch (ParseException e) {


        }
        return finalDate;
    }

    /**
     * Opens TimePickerFragment as a dialog, preset with the given text, which is null before any
     * pick. This fragment receives the chosen date in onDateSet.
     */
    public void showDatePicker(String date) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setOnDateSetListener(this);
        timePicker.setDateString(date);
        timePicker.show(fragmentManager, "date_picker");
    }

    @Override
    protected int getStatusContentId() {
        return R.id.content;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_retailercaflog;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {

    }

    @Override
    protected void onDataReceived(Object response) {

    }

    @Override
    protected void initViews(View v, Bundle bundle) {
        // Must run before any reply arrives, because it creates cafList and looks up the recycler
        // and progress bar that the reply handlers use.
        setHasOptionsMenu(true);
        fromDateView = (TextView) getView().findViewById(R.id.txt_fromDate);
        searchButton = (TextView) getView().findViewById(R.id.tv_search_history);
        progressBar = (ProgressBar) getView().findViewById(R.id.pb_scroll_log);
        searchButton.setOnClickListener(this);
        toDateView = (TextView) getView().findViewById(R.id.txt_toDate);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        cafList = new ArrayList();
        fromDateView.setOnClickListener(this);
        toDateView.setOnClickListener(this);
        emptyAdapter = new AcquisitionLogAdapter(new ArrayList(), getActivity());
        recyclerView.setAdapter(emptyAdapter);
        progressBar.setVisibility(View.GONE);
        // Both labels start at today's date, but the calendars stay null until loadDefaultLog or a
        // pick sets them.
        fromDateView.setText(RetailerUtils.getInstance().getCurrentDateShort());
        toDateView.setText(RetailerUtils.getInstance().getCurrentDateShort());


    }

    @Override
    protected int getActionButtonId() {
        // Has a side effect: each call loads the default log again before returning 0.
        loadDefaultLog();
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_history:
                // Starts a new search. Loading status is shown again, the list is emptied, and
                // pageNumber is set to 1, so the next onLoadMore requests page 2 after this
                // request for page 0.
                firstLoad = true;
                pageNumber = 1;
                cafList.clear();
                if (logAdapter != null) logAdapter.notifyDataSetChanged();
                if (fromCalendar != null && toCalendar != null) {
                    // A from date later than the to date is rejected first, then a span over the
                    // limit. For example, from midnight of one day to midnight 91 days later is
                    // 7862400000 ms, which is over 7776000000 and is refused.
                    if (fromCalendar.getTime().getTime() > toCalendar.getTime().getTime()) {
                        Toast.makeText(BaseApp.getInstance(), "To date should be greater than From date.", Toast.LENGTH_LONG).show();
                    } else if (toCalendar.getTime().getTime() - fromCalendar.getTime().getTime() > 7776000000L) {
                        // 7776000000 ms = 90 days
                        Toast.makeText(BaseApp.getInstance(), "Difference between from and to date can not be more than 90 Days", Toast.LENGTH_LONG).show();
                    } else
                        fetchAcquisitionLog(fromCalendar.getTime().getTime(), toCalendar.getTime().getTime(), 10, 0);
                } else {
                    Toast.makeText(BaseApp.getInstance(), "Please select from and to dates.", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.txt_fromDate:
                dateType = "fromdate";
                showDatePicker(fromDateText);
                break;

            case R.id.txt_toDate:
                dateType = "todate";
                showDatePicker(toDateText);
                break;

        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // The picker gives a 0-based month, so 1 is added for the text forms.
        String date = day + "/" + (month + 1) + "/" + year;
        if (dateType.equalsIgnoreCase("fromdate")) {
            // Stored month-first for reopening the picker, while the display text is built
            // day-first.
            fromDateText = (month + 1) + "/" + day + "/" + year;
            fromDateView.setText(formatDisplayDate(date));
            // GregorianCalendar takes the 0-based month unchanged, giving midnight of the picked
            // day.
            fromCalendar = new GregorianCalendar(year, month, day);
        } else {
            toDateText = (month + 1) + "/" + day + "/" + year;
            toCalendar = new GregorianCalendar(year, month, day);
            toDateView.setText(formatDisplayDate(date));
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads only once. After the first reply sets dataLoaded, the fragment keeps its list
            // when it becomes visible again.
            if (!dataLoaded) loadDefaultLog();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The scroll progress bar is hidden whatever the reply.
        progressBar.setVisibility(View.GONE);
        try {
            // Set before parsing, so even a reply that fails to parse counts as loaded. Any
            // exception while handling it switches to the empty status.
            dataLoaded = true;
            onLogResponse(response);
        } catch (Exception e) {

            setStatus(STATUS.STATUS_EMPTY, 0);
        }

    }

    @Override
    public void onFailure(String errorMsg) {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        setStatus(STATUS.STATUS_SUCCESS, 0);
        // A session expiry is detected by comparing the message with the formatted text for HTTP
        // 401.
        if (errorMsg != null && errorMsg.equalsIgnoreCase(RetailerUtils.getInstance().formatHttpError("401"))) {
            SharedPreferences.Editor editor = BaseApp.getInstance().getPreferences().edit();
            editor.putBoolean("isLoginEnabled", false);
            editor.putString("userIdentifier", "");
            // commit writes synchronously, so the logged-out flags are stored before the dialog
            // appears.
            editor.commit();
            RetailerUtils difRetu = new RetailerUtils();
            difRetu.showOkDialog(getActivity(), "Your session is expired, Please login Again", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getActivity(), SplashActivity.class);
                    // These flags start SplashActivity in a new task and clear the existing back
                    // stack.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            });

        }
    }
}
