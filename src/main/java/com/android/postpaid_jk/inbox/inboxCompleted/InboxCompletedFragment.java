/*
 * Shows completed inbox transactions in a paged list and lets the user filter them by date range,
 * status, MSISDN or CAF number. It implements the contract View, so the presenter created in
 * onCreate reports back through showInboxList, showErrorMessage and the other View methods. User
 * actions go out through loadInbox, the scroll listener and onClick(int). The filter spinner's
 * choice decides whether the value spinner or the text input is shown, and loadInbox reads only
 * the visible one. A tap on a row with a failure reason goes through a VerificationCallback, which
 * must be attached with attachVerificationCallback before rows are tapped.
 */
package com.android.postpaid_jk.inbox.inboxCompleted;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.inbox.InboxDetailFragment;
import com.android.postpaid_jk.inbox.adapter.InboxListAdapter;
import com.android.postpaid_jk.inbox.beans.IInboxDetailsClickListner;
import com.android.postpaid_jk.inbox.beans.InboxPersonalDetailsBean;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class InboxCompletedFragment extends Fragment implements View.OnClickListener, IInboxDetailsClickListner, InboxCompletedContract.View {

    /**
     * Created in setListeners; clearResults and showInboxList cast its adapter to
     * InboxListAdapter, so they rely on setListeners having run first.
     */
    RecyclerView recyclerView;
    InboxCompletedPresenter presenter;
    /**
     * Status codes sent with each request; loadInbox rebuilds it for every search and scroll
     * paging reuses the same list. It stays null until the first search.
     */
    private List statusTypes;
    /**
     * The selected dates are the user's picks from the date dialogs; the range dates come back
     * from the presenter through showInboxList and are reused for the next page.
     */
    private Calendar selectedFromDate, selectedToDate, rangeFromDate, rangeToDate;
    private View rootView;
    /**
     * pageNumber holds the last page the presenter reported, as a numeric string that the scroll
     * listener parses and increments; requestType starts as Postpaid in onCreate.
     */
    private String cafNumber, msisdn, pageNumber, requestType;
    /**
     * Set when a page request starts and cleared when results, an alert, an error or clearResults
     * arrive, so scrolling starts at most one page request at a time.
     */
    private boolean isLoading;
    private final String logTag = "InboxCompletedFrag";
    private boolean debugMode = true;
    /**
     * Set by showErrorMessage to stop further paging until clearResults resets it.
     */
    private boolean hasError = false;
    private InboxPersonalDetailsBean selectedDetails;
    private VerificationCallback verificationCallback;

    private TextView filterLabel;
    private LinearLayout filterLayout;
    private Spinner filterSpinner, valueSpinner;
    private EditText valueInput;

    /**
     * Switches between the value spinner and the free-text input; loadInbox reads only the one
     * that is shown, so this visibility decides which filter goes into the request.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        public void onNothingSelected(AdapterView<?> arg0) {
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String selectedFilter = parent.getAdapter().getItem(position).toString();
            // MSISDN and CAF searches use typed text, so the input is emptied and the spinner
            // group hidden.
            if ("MSISDN".equalsIgnoreCase(selectedFilter) || "Caf_Number".equalsIgnoreCase
                    (selectedFilter)) {
                filterLayout.setVisibility(View.GONE);
                filterLabel.setVisibility(View.GONE);
                valueSpinner.setVisibility(View.GONE);
                valueInput.setText("");
                valueInput.setVisibility(View.VISIBLE);
            } else if ("Select".equalsIgnoreCase(selectedFilter) || "Status".equalsIgnoreCase(selectedFilter)) {
                filterLayout.setVisibility(View.VISIBLE);
                filterLabel.setVisibility(View.VISIBLE);
                valueSpinner.setVisibility(View.VISIBLE);
                valueSpinner.setSelection(0);
                valueInput.setVisibility(View.GONE);
            } else {
                filterLayout.setVisibility(View.VISIBLE);
                filterLabel.setVisibility(View.VISIBLE);
                valueSpinner.setVisibility(View.VISIBLE);
                valueInput.setVisibility(View.GONE);
            }
        }
    };

    public InboxCompletedFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Postpaid is the default request type for the first fetch and for later paging.
            this.requestType = "Postpaid";

            //Implementing MVP
            presenter = new InboxCompletedPresenter(this);

        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onCreate >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.postpaid_inbox_completed, container, false);
        filterLayout = (LinearLayout) rootView.findViewById(R.id.C0);
        filterLabel = (TextView) rootView.findViewById(R.id.F0);
        valueInput = (EditText) rootView.findViewById(R.id.X6);
        filterSpinner = (Spinner) rootView.findViewById(R.id.Y6);
        valueSpinner = (Spinner) rootView.findViewById(R.id.p6);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            presenter.initialize();
            // The first load sends no dates, page size or page number and appends; cafNumber,
            // msisdn and statusTypes are still null at this point.
            presenter.fetchInboxCompleted(null, null, null, null, this.requestType, true, cafNumber, msisdn, statusTypes);
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onViewCreated >> Exception: " + e, debugMode, e);
        }
        rootView.findViewById(R.id.r0).setVisibility(View.GONE);
        rootView.findViewById(R.id.q0).setVisibility(View.GONE);
    }

    /**
     * Wires the click targets, the spinners and the list. The list starts with an empty adapter
     * that showInboxList fills and clearResults empties.
     */
    public void setListeners() {
        rootView.findViewById(R.id.V3).setOnClickListener(this);
        filterSpinner.setOnItemSelectedListener(itemSelectedListener);
        this.setupSpinners();
        recyclerView = rootView.findViewById(R.id.H0);
        final InboxListAdapter inboxListAdapter = new InboxListAdapter(getActivity(), new ArrayList<InboxPersonalDetailsBean>(), this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(inboxListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can request the next page.
                if (dy > 0) {
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();

                    // Asks for page pageNumber + 1 once the visible window reaches the end of a
                    // list of at least 9 rows. For example, first visible item 4 plus 6 visible
                    // items reaches a total of 10, so with pageNumber "2" page 3 is requested
                    // using the stored range and filters.
                    if (!isLoading && !hasError && (visibleItemCount + firstVisibleItem) >= totalItemCount &&
                            lastVisibleItem >= 0 && totalItemCount >= 9) {
                        presenter.fetchInboxCompleted(rangeFromDate.getTime().getTime(), rangeToDate.getTime().getTime(),
                                null, Integer.valueOf(pageNumber) + 1, requestType, true, cafNumber, msisdn, statusTypes);
                        // Blocks repeat requests while this page is pending.
                        isLoading = true;
                    }
                }
            }
        });
        rootView.findViewById(R.id.Y3).setOnClickListener(this);
        rootView.findViewById(R.id.h9).setOnClickListener(this);
        rootView.findViewById(R.id.r0).setOnClickListener(this);
        rootView.findViewById(R.id.q0).setOnClickListener(this);
    }

    /**
     * Fills each spinner from its string array resource and starts both on their first entry.
     */
    public void setupSpinners() {
        ArrayAdapter filterAdapter = new ArrayAdapter(this.getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.d)) {
            public int getCount() {
                return super.getCount();
            }
        };
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        filterSpinner.setAdapter(filterAdapter);
        filterSpinner.setSelection(0);

        ArrayAdapter valueAdapter = new ArrayAdapter(this.getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.e)) {
            public int getCount() {
                return super.getCount();
            }
        };
        valueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        valueSpinner.setAdapter(valueAdapter);
        valueSpinner.setSelection(0);
    }

    @Override
    public void onClick(View view) {
        try {
            // V3 reruns the search with the current request type and q0 forces Postpaid and checks
            // its radio button. Y3 and h9 open the date picker for their own date.
            switch (view.getId()) {
                case R.id.V3:
                    loadInbox(requestType);
                    break;
                case R.id.q0:
                    ((RadioButton) rootView.findViewById(R.id.r0)).setChecked(false);
                    ((RadioButton) rootView.findViewById(R.id.q0)).setChecked(true);
                    loadInbox("Postpaid");
                    break;
                case R.id.Y3:
                    showDateDialog(view);
                    break;
                case R.id.h9:
                    showDateDialog(view);
                    break;
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> onClick >> Exception: " + e, debugMode, e);
        }
    }

    /**
     * Builds a search from the visible filter controls and fetches with isAppend false, but only
     * after validateSearchCriteria accepts it. It also stores requestType, msisdn, cafNumber and
     * statusTypes, which later page requests reuse.
     */
    private void loadInbox(String reqType) {
        try {
            this.requestType = reqType;
            statusTypes = new ArrayList();
            String selectedFilterType = filterSpinner.getSelectedItem().toString();

            String filterValue;
            // A hidden value spinner counts as no status filter, which gives an empty filterValue
            // and an empty statusTypes list.
            if (valueSpinner != null && valueSpinner.isShown() && valueSpinner.getSelectedItem() != null) {
                filterValue = valueSpinner.getSelectedItem().toString();
            } else {
                filterValue = "";
            }

            if (CommonUtilities.isNotBlank(filterValue)) {
                // Select adds no status. Both adds the two rejection codes for Postpaid, or their
                // lowercase counterparts for any other type.
                if ("Select".equalsIgnoreCase(filterValue) || "Both".equalsIgnoreCase(filterValue)) {
                    if ("Both".equalsIgnoreCase(filterValue)) {
                        if ("Postpaid".equalsIgnoreCase(requestType)) {
                            statusTypes.add("EV_REJECTED");
                            statusTypes.add("RTV_REJECTED");
                        } else {
                            statusTypes.add("ev_failed");
                            statusTypes.add("rtv_negative");
                        }
                    }
                } else if ("Postpaid".equalsIgnoreCase(requestType)) {
                    statusTypes.add(filterValue);
                } else {
                    if ("EV_REJECTED".equalsIgnoreCase(filterValue)) {
                        statusTypes.add("ev_failed");
                    } else {
                        statusTypes.add("rtv_negative");
                    }
                }
            }

            String filterKeyword;
            // A hidden input gives a null keyword, so msisdn and cafNumber both end up null.
            if (valueInput != null && valueInput.isShown() && valueInput.getText() != null) {
                filterKeyword = valueInput.getText().toString();
            } else {
                filterKeyword = null;
            }

            // Only the field that matches the chosen filter type keeps the keyword; the other is
            // cleared so an earlier search does not carry over.
            if ("MSISDN".equalsIgnoreCase(selectedFilterType)) {
                this.msisdn = filterKeyword;
            } else {
                this.msisdn = null;
            }

            if ("Caf_Number".equalsIgnoreCase(selectedFilterType)) {
                this.cafNumber = filterKeyword;
            } else {
                this.cafNumber = null;
            }
            Long fromDate = null;
            Long toDate = null;

            if (selectedFromDate != null) {
                fromDate = selectedFromDate.getTime().getTime();
            }

            if (selectedToDate != null) {
                toDate = selectedToDate.getTime().getTime();
            }

            // A typed MSISDN or CAF number overrides the date range, so both dates are sent as
            // null.
            if (CommonUtilities.isNotBlank(filterKeyword)) {
                fromDate = null;
                toDate = null;
            }

            if (presenter.validateSearchCriteria(fromDate, toDate, selectedFilterType, filterValue, filterKeyword, this.requestType)) {
                presenter.fetchInboxCompleted(fromDate, toDate, null, null, this.requestType, false, cafNumber, msisdn, statusTypes);
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> initiateRequest >> Exception: " + e, debugMode, e);
        }
    }

    /**
     * Opens a date picker for the tapped date view, which must be a TextView. It stores the pick
     * in selectedFromDate for Y3 and in selectedToDate for any other view.
     */
    private void showDateDialog(final View view) {
        try {
            final TextView dateView = (TextView) view;
            // The view's tag holds the calendar picked last time, so the dialog reopens on that
            // day; with no tag it opens on the current date.
            Calendar calendar = (GregorianCalendar) view.getTag();
            if (calendar == null) {
                calendar = new GregorianCalendar();
            }
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Shows day-month-year without padding and adds 1 to the zero-based month, so
                    // day 5 and month 0 give 5-1- followed by the year.
                    dateView.setText(String.format("%s%s%s%s%s", day, "-", (month + 1), "-", year));
                    if (view.getId() == R.id.Y3) {
                        selectedFromDate = new GregorianCalendar(year, month, day);
                        dateView.setTag(selectedFromDate);
                    } else {
                        selectedToDate = new GregorianCalendar(year, month, day);
                        dateView.setTag(selectedToDate);
                    }
                }
            }, year, month, day);
            // Keeps the range in order: the from picker cannot go past the chosen to date, and the
            // to picker cannot go before the chosen from date.
            if (view.getId() == R.id.Y3) {
                if (selectedToDate != null) {
                    datePickerDialog.getDatePicker().setMaxDate(selectedToDate.getTime().getTime());
                }
            } else if (view.getId() == R.id.h9) {
                if (selectedFromDate != null) {
                    datePickerDialog.getDatePicker().setMinDate(selectedFromDate.getTime().getTime());
                }
            }
            // -2 is DialogInterface.BUTTON_NEGATIVE; Cancel only closes the dialog and leaves the
            // stored dates unchanged.
            datePickerDialog.setButton(-2, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            // The dialog is not cancelable, so only its buttons close it.
            datePickerDialog.setCancelable(false);
            datePickerDialog.getDatePicker().setCalendarViewShown(false);
            datePickerDialog.show();
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> showDateDialog >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void clearResults() {
        // Returns quietly if the view is not built yet. Resetting both flags lets scroll paging
        // run again after an error.
        if (rootView == null) {
            return;
        }
        hasError = false;
        isLoading = false;
        // r5 is made visible here, and showInboxList hides it again.
        rootView.findViewById(R.id.r5).setVisibility(View.VISIBLE);
        ((InboxListAdapter) recyclerView.getAdapter()).clearData();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showInboxDetail(ArrayList arrayList) {
        // Opens the detail list in an InboxDetailFragment dialog on the host activity's fragment
        // manager.
        InboxDetailFragment inboxDetailFragment = new InboxDetailFragment();
        inboxDetailFragment.setInboxDetails(arrayList);
        inboxDetailFragment.show(getActivity().getSupportFragmentManager(), "DialogFragmentAbplEnterPin");
    }

    @Override
    public void sendBundleData(Bundle bundle) {
        MyApplication.getInstance().getCallBack().bundleData(90, bundle);
    }

    @Override
    public void showInboxList(Calendar rangeFromDate, Calendar rangeToDate, String pageNumber, List list) {
        // Stores the range and page number the presenter reports so the scroll listener can ask
        // for the next page, then hands the list to the adapter.
        this.rangeFromDate = rangeFromDate;
        this.rangeToDate = rangeToDate;
        this.pageNumber = pageNumber;
        isLoading = false;

        try {
            rootView.findViewById(R.id.r5).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            ((InboxListAdapter) recyclerView.getAdapter()).setData(list);
        } catch (Exception e) {
            LogUtils.logError("eCaf", logTag + " >> createTableView >> Exception: " + e, debugMode, e);
        }
    }

    @Override
    public void showResultsRange(Long fromDate, Long toDate) {
        if (rootView != null) {
            // Without both dates the label shows today's results, which matches the first load
            // that sends no dates.
            if (fromDate != null && toDate != null) {
                ((TextView) rootView.findViewById(R.id.L9)).setText(String.format("%s%s%s%s", "Showing results from ", AppUtils.formatDate(fromDate.longValue(), 6), " to ", AppUtils.formatDate(toDate.longValue(), 6)));
            } else {
                ((TextView) rootView.findViewById(R.id.L9)).setText("Showing today's results ");
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Blocks scroll paging until clearResults runs again.
        hasError = true;
        isLoading = false;
        CommonUtils.showAlert(this.getActivity(), message, null);
    }

    @Override
    public void onEmptyResult() {

    }

    @Override
    public void resetLoadingState() {
        isLoading = false;
    }

    @Override
    public void onClick(int pos) {
        // A row with a failure reason asks verificationCallback for verification, with login
        // required when the transaction is not Aadhaar. An editable Postpaid row stops there.
        // Otherwise an Aadhaar row also shows the failure reason and stops. Any other row,
        // including one with no failure reason, opens the order detail when it is a butterfly row
        // whose order id the presenter accepts.
        selectedDetails = ((InboxListAdapter) recyclerView.getAdapter()).getPersonalDetailsBean(pos);
        if (CommonUtilities.isNotBlank(selectedDetails.getTxnId().getFailureReason())) {
            if (requestType.equalsIgnoreCase("Postpaid") && selectedDetails.isEditable()) {
                verificationCallback.requestVerification(!selectedDetails.getTxnId().isAadhaar());
                return;
            } else {
                verificationCallback.requestVerification(!selectedDetails.getTxnId().isAadhaar());
                if (selectedDetails.getTxnId().isAadhaar()) {
                    CoreDialogUtils.showMessage(getActivity(), selectedDetails.getTxnId().getFailureReason());
                    return;
                }
            }
        }

        if (selectedDetails.isButterfly()) {
            if (presenter.isOrderIdValid(selectedDetails.getTxnId())) {
                presenter.fetchInboxDetail(selectedDetails.getTxnId().getOrderId());
            }
        }
    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(this.getActivity(), message, 3, 0);
    }

    @Override
    public void showAlertMessage(String message) {
        // Unlike showErrorMessage, an alert leaves hasError unchanged, so paging can continue.
        isLoading = false;
        CommonUtils.showAlert(getActivity(), message, null);
    }

    /**
     * Lets the host handle verification requests; the VerifedCallback stored here is set by
     * attachVerificationCallback and brings a successful verification back to this fragment.
     */
    public abstract static class VerificationCallback {
        VerifedCallback callback = null;

        public abstract void requestVerification(boolean isLoginRequired);

        public abstract void onVerificationFailed(String failureReason);

        public VerifedCallback getCallback() {
            return callback;
        }

        public void setCallback(VerifedCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Installs this fragment's own onVerified handler on the callback and keeps the callback for
     * row taps; returns this fragment so the caller can use it directly.
     */
    public Fragment attachVerificationCallback(VerificationCallback callback) {
        callback.setCallback(new VerifedCallback() {
            @Override
            public void onVerified(String token, Bundle arguments) {
                // Merges incoming arguments into the existing ones and copies each key as a
                // string; null arguments leave existing arguments untouched.
                Bundle bundle = getArguments();
                if (bundle == null) {
                    setArguments(arguments);
                } else if (arguments != null) {
                    for (String key : arguments.keySet()) {
                        bundle.putString(key, arguments.getString(key));
                    }
                    setArguments(bundle);
                }
                // Uses selectedDetails from the row tap that asked for verification. The first
                // listener requests app details for the transaction's CAF number if the presenter
                // accepts it, and the second does nothing.
                CoreDialogUtils.showCustomDialog(getActivity(), 0, selectedDetails.getTxnId().getFailureReason(),
                        "Repush",
                        "Skip", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (presenter.isCafNumberValid(selectedDetails.getTxnId())) {
                                    presenter.initiateAppDetailsRequest(selectedDetails.getTxnId().getCafNum());
                                }
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            }
        });
        verificationCallback = callback;
        return this;
    }

    public interface VerifedCallback {
        void onVerified(String token, Bundle arguments);
    }
}
