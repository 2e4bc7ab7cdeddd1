/*
 * Shows the CMS transaction history for a chosen date range and lets the user filter it, page
 * through it and email a receipt for a single entry. init wires the views and the two date
 * pickers, then issues the first request. makeTranxHistoryRequest turns the fromDate/toDate fields
 * into a CmsTransactionDTO, and CMSTransHistoryTask appends the returned records to
 * lstTransRecords, which backs the adapter. performSearch filters that list locally. The search
 * button and retry are gated on location permission and LocationUtil checks before they request
 * again.
 */
package com.zalmevex.apblib.cms.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.cms.adapter.CMSTransHistoryAdapter;
import com.zalmevex.apblib.cms.dto.CmsSendMoneyResponseDto;
import com.zalmevex.apblib.cms.dto.CmsTransactionDTO;
import com.zalmevex.apblib.cms.task.CMSTransHistoryTask;
import com.zalmevex.apblib.dto.CMSPhTransHistoryDTO;
import com.zalmevex.apblib.dto.PhTransactionHistoryDTO;
import com.zalmevex.apblib.fragment.TransactionHistoryParentFragment;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PerfLifecycleCallbacks;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Fragment that also acts as the adapter's SendReceiptListener, so a row's receipt action comes
 * back to sendEmailReceipt.
 */
public class CMSTrxHistoryFragment extends TransactionHistoryParentFragment implements CMSTransHistoryAdapter.SendReceiptListener{

    private TextView tvFromDate,tvToDate,tvRecordCount,tvSummary,tvModify;
    private Date fromDate, toDate;
    private Calendar mCalendar = Calendar.getInstance();
    private DatePickerDialog fromDatePicker, toDatePicker;
    private DateFormat dateFormat;
    private RecyclerView rvTrxHistory;
    private CMSTransHistoryAdapter cmsTransHistoryAdapter;
    private Button btnSearch;
    /**
     * Grows by 50 each time the list is scrolled to its last row while unfiltered and idle; the
     * search button resets it to 0.
     */
    private int minRecordsCount = 0;

    private EditText etSearch;
    private ImageView imgSearch;
    private RelativeLayout llSearch;
    /**
     * Master list of every record received for the current range; the adapter shows this list or a
     * filtered copy, and new pages are appended to it.
     */
    private List<PhTransactionHistoryDTO> lstTransRecords = new ArrayList<>();

    /**
     * Scroll growth of minRecordsCount runs only while isLoading and isAllDataLoaded are false and
     * the list is not filtered.
     */
    private boolean isLoading = false;
    private boolean isAllDataLoaded = false;
    /**
     * Set by performSearch when a filter of two or more characters is active, and cleared by each
     * successful response.
     */
    private boolean isDataFiltered = false;
    private LinearLayoutManager layoutManager;
    /**
     * Last non-null token from a successful response; it keeps its previous value when a response
     * carries no token.
     */
    private String responseToken="";
    private LinearLayout llPeriod,llSummary;
    /**
     * Held so onDestroyView can cancel a history request still in flight.
     */
    private Disposable historyDisposable;

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return  FirebaseJourneyName.TRANSACTION;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.CMS;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied to the host activity in onCreate, before any view of this fragment is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        mView = inflater.inflate(R.layout.fragment_cms_trans_history, null);
        BusProvider.getInstance().register(this);
        // The trace started here is stopped in both onSuccess and onError of the history request,
        // unless the request is disposed together with the view.
        PerfLifecycleCallbacks.getInstance().startTrace("cashdrop_transaction_loading");
        init();
        return mView;

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register call in onCreateView; disposing the request keeps its callbacks
        // from touching views that are being torn down.
        BusProvider.getInstance().unregister(this);
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
    }

    @Override
    protected void init() {
        super.init();

        tvFromDate = mView.findViewById(R.id.tvFromDate);
        tvToDate = mView.findViewById(R.id.tvToDate);

        rvTrxHistory = mView.findViewById(R.id.rvTrxHistory);
        btnSearch = mView.findViewById(R.id.btnSearch);
        etSearch = mView.findViewById(R.id.etSearch);
        imgSearch = mView.findViewById(R.id.imgSearch);
        llSearch = mView.findViewById(R.id.llSearch);
        tvRecordCount = mView.findViewById(R.id.tvRecordCount);
        llSummary=mView.findViewById(R.id.ll_summary_container);
        tvSummary=mView.findViewById(R.id.tv_summary);
        tvModify=mView.findViewById(R.id.tv_modify);
        llPeriod=mView.findViewById(R.id.llPeriod);

        btnSearch.setOnClickListener(this);
        tvFromDate.setOnClickListener(this);
        tvToDate.setOnClickListener(this);
        tvModify.setOnClickListener(this);

        // Request date format with milliseconds, used for both ends of the range sent to the
        // server.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ENGLISH);

        // Both ends start at the moment mCalendar was created, so the first query covers a single
        // day.
        fromDate = mCalendar.getTime();
        toDate = mCalendar.getTime();
        setFromDate(new Date());
        setToDate(new Date());

        makeTranxHistoryRequest();
        // Must run after setFromDate and setToDate, because it cuts the dates out of those two
        // labels' text.
        setSummary();
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTrxHistory.setLayoutManager(layoutManager);
        cmsTransHistoryAdapter = new CMSTransHistoryAdapter(getActivity(),this);
        rvTrxHistory.setAdapter(cmsTransHistoryAdapter);

        // Both pickers open on today's date taken from mCalendar.
        fromDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                fromDate = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                setFromDate(fromDate);

                // keep the selected period within 30 days by moving the end date
                int daysDiff = Util.getDaysDifference(fromDate, toDate);
                // A difference of 0 to 30, or exactly -30, leaves the end date alone; any other
                // value resets it to 30 days after the chosen start.
                if(daysDiff>30 || daysDiff < -30 || (daysDiff<0 && daysDiff>-30)){
                    Calendar c = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth,Calendar.DATE,30);
                    Date date = c.getTime();
                    // The new end date is capped at the present moment, so choosing a recent start
                    // never produces a future end.
                    if(date.compareTo(new Date())>0){
                        date=new Date();
                    }
                    toDate=date;
                    setToDate(toDate);
                    toDatePicker.updateDate(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // Future days cannot be picked; the limit is fixed at the moment init runs.
        fromDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        toDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                toDate = TextUtils.getDate(year, monthOfYear, dayOfMonth);
                setToDate(toDate);

                // keep the selected period within 30 days by moving the start date
                int daysDiff = Util.getDaysDifference(fromDate, toDate);
                // Same window as the start picker: unless the difference is 0 to 30 or exactly
                // -30, the start becomes 30 days before the chosen end, with no lower cap.
                if(daysDiff<-30 || daysDiff>30 || (daysDiff<0 && daysDiff>-30)){
                    Calendar c = TextUtils.getCustomDate(year, monthOfYear, dayOfMonth,Calendar.DATE,-30);
                    Date date = c.getTime();
                    fromDate=date;
                    setFromDate(fromDate);
                    fromDatePicker.updateDate(c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                }
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        imgSearch.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_menu_search));

        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventClick(FirebaseEventType.SEARCH.name());
                performSearch();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        // Only advances the page counter; the request itself is not issued from here.
        rvTrxHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = layoutManager.getItemCount();
                // findLastVisibleItemPosition gives -1 when nothing is visible, so an empty list
                // yields 0 == 0 and still counts as reaching the end.
                int lastVisiblesItem = layoutManager.findLastVisibleItemPosition() + 1;

                if (!isDataFiltered && !isAllDataLoaded && !isLoading) {
                    // For example, with 20 items and the last visible position 19, the sum is 20,
                    // which matches the item count and adds 50.
                    if (totalItemCount == lastVisiblesItem) {
                       minRecordsCount+=50;
                    }
                }
            }
        });

        hideRetry();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btnSearch) {
            eventClick(FirebaseEventType.SEARCH.name());
            // Location permission and enabled location services are both required before a search;
            // otherwise initiateLocation(true) starts the location flow instead.
            if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())){
                // Both LocationUtil checks must pass; if either fails, an alert is shown and no
                // request is made.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    isAllDataLoaded = false;
                    minRecordsCount = 0;
                    // A new list replaces the old one, so results for the new range are not
                    // appended to the previous range's records.
                    lstTransRecords = new ArrayList<>();
                    cmsTransHistoryAdapter.setData(lstTransRecords);
                    cmsTransHistoryAdapter.notifyDataSetChanged();
                    makeTranxHistoryRequest();
                    // The filter text is cleared, since the records it matched against have just
                    // been discarded.
                    etSearch.setText("");
                    setSummary();
                    // After a search the period pickers collapse into the one-line summary;
                    // tv_modify reverses this.
                    llSummary.setVisibility(View.VISIBLE);
                    llPeriod.setVisibility(View.GONE);
                }
                else{
                    Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
                }
            }
            else {
                initiateLocation(true);
            }
        } else if (v.getId() == R.id.tvFromDate) {
            eventClick(FirebaseEventType.FROM_DT.name());
            fromDatePicker.show();
        } else if (v.getId() == R.id.tvToDate) {
            eventClick(FirebaseEventType.TO_DT.name());
            toDatePicker.show();
        }
        else if (v.getId() == R.id.tv_modify) {
            eventClick(FirebaseEventType.MODIFY_DT.name());
            llPeriod.setVisibility(View.VISIBLE);
            llSummary.setVisibility(View.GONE);
        }


    }

    /**
     * Filters the loaded records locally without a new request, and always hides the keypad
     * afterwards.
     */
    private void performSearch() {

        // With no records loaded the search text is ignored and the adapter is left unchanged.
        if (lstTransRecords != null && lstTransRecords.size() > 0) {

            String searchText = etSearch.getText().toString();

            // One character or an empty box restores the full list; filtering starts at two
            // characters.
            if (searchText.length() > 1) {

                List<PhTransactionHistoryDTO> filteredTransRecords = new ArrayList<>();

                // A record matches when any of biller name, amount, transaction ID, status or
                // reference ID starts with the text, ignoring case; the else-if chain adds each
                // record at most once.
                for (PhTransactionHistoryDTO phTransactionHistoryDTO : lstTransRecords) {
                    if (phTransactionHistoryDTO.getBillerName() != null && phTransactionHistoryDTO.getBillerName().toLowerCase().startsWith(searchText.toLowerCase())) {
                        filteredTransRecords.add(phTransactionHistoryDTO);
                    } else if (phTransactionHistoryDTO.getAmount() != null && phTransactionHistoryDTO.getAmount().toLowerCase().startsWith(searchText.toLowerCase())) {
                        filteredTransRecords.add(phTransactionHistoryDTO);
                    } else if (phTransactionHistoryDTO.getTransactionID() != null && phTransactionHistoryDTO.getTransactionID().toLowerCase().startsWith(searchText.toLowerCase())) {
                        filteredTransRecords.add(phTransactionHistoryDTO);
                    } else if (phTransactionHistoryDTO.getTransactionStatus() != null && phTransactionHistoryDTO.getTransactionStatus().toLowerCase().startsWith(searchText.toLowerCase())) {
                        filteredTransRecords.add(phTransactionHistoryDTO);
                    } else if (phTransactionHistoryDTO.getReferenceID() != null && phTransactionHistoryDTO.getReferenceID().toLowerCase().startsWith(searchText.toLowerCase())) {
                        filteredTransRecords.add(phTransactionHistoryDTO);
                    }
                }
                cmsTransHistoryAdapter.setData(filteredTransRecords);
                cmsTransHistoryAdapter.notifyDataSetChanged();
                tvRecordCount.setText(filteredTransRecords.size() + getString(R.string.record_count));
                isDataFiltered = true;
            } else {
                cmsTransHistoryAdapter.setData(lstTransRecords);
                cmsTransHistoryAdapter.notifyDataSetChanged();
                tvRecordCount.setText(lstTransRecords.size() + getString(R.string.record_count));
                isDataFiltered = false;
            }
        }
        Util.hideSoftKeyPad(getActivity());
    }

    /**
     * Builds the query from the fromDate and toDate fields; the local fromDate and toDate below
     * shadow those fields inside this method.
     */
    private void makeTranxHistoryRequest() {

        hideErrorLayout();

        // Adding 0 days leaves the end value as set, including its time of day; only the start is
        // rounded down to midnight.
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(toDate);
        endDate.add(Calendar.DATE, 0);
        Date toDate = endDate.getTime();

        // start of the day for the from date
        Calendar fromcal = Calendar.getInstance();
        fromcal.setTime(fromDate);
        fromcal.set(Calendar.MILLISECOND, 0);
        fromcal.set(Calendar.SECOND, 0);
        fromcal.set(Calendar.MINUTE, 0);
        fromcal.set(Calendar.HOUR_OF_DAY, 0);
        Date fromDate1 = fromcal.getTime();

        String fromDate = dateFormat.format(fromDate1).toString();
        String toDateStr = dateFormat.format(toDate).toString();

        CmsTransactionDTO cmsTransactionDTO=new CmsTransactionDTO();
        cmsTransactionDTO.setFeSessionId(Util.sessionId());
        cmsTransactionDTO.setFromDate(fromDate);
        cmsTransactionDTO.setToDate(toDateStr);
        // The mobile number is read from shared preferences under "mobileNo" and is null if it was
        // never stored.
        cmsTransactionDTO.setMsisdn(APBSharedPrefrenceUtil.getString("mobileNo",null));
        cmsTransactionDTO.setMerchantName("All");
        // The progress dialog opened here is closed in each callback path of the request.
        showProgressDialog(true);
        CMSTransHistoryTask(cmsTransactionDTO);
    }

    /**
     * Runs the history request and applies its result to the list, the search bar and the error
     * layout.
     */
    void CMSTransHistoryTask(CmsTransactionDTO transactionDTO) {
        new CMSTransHistoryTask(transactionDTO).requestRx().subscribe(new SingleObserver<CMSPhTransHistoryDTO>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                historyDisposable = d;
            }

            @Override
            public void onSuccess(@NonNull CMSPhTransHistoryDTO result) {
                PerfLifecycleCallbacks.getInstance().stopTrace("cashdrop_transaction_loading");
                // A meta code of "0", compared ignoring case, is the only success case; every
                // other result goes to the error branch.
                if (result != null && result.getMeta()!=null && result.getMeta().getCode().equalsIgnoreCase("0")) {
                    if(result.getMeta().getToken()!=null)
                        responseToken=result.getMeta().getToken();
                    // The token is persisted only when it is non-empty.
                    if (responseToken != null && !responseToken.equals("")) {
                        APBSharedPrefrenceUtil.putToken(responseToken);
                    }
                    isLoading = false;
                    isDataFiltered = false;

                    showProgressDialog(false);
                    if (result.getData() != null) {
                        if (result.getData().getPhTransactionHistoryList().size() > 0) {
                            rvTrxHistory.setVisibility(View.VISIBLE);
                            // The old size marks where the new page starts, so only the appended
                            // range is refreshed.
                            int size = lstTransRecords.size();
                            lstTransRecords.addAll(result.getData().getPhTransactionHistoryList());
                            cmsTransHistoryAdapter.setData(lstTransRecords);
                            cmsTransHistoryAdapter.notifyItemRangeChanged(size, lstTransRecords.size() - size);
                            llSearch.setVisibility(View.VISIBLE);
                            tvRecordCount.setText(lstTransRecords.size() + getString(R.string.record_count));
                        } else {
                            // An empty page hides search and the record count and shows the
                            // no-transactions message; a response with null data only closes the
                            // progress dialog.
                            llSearch.setVisibility(View.GONE);
                            tvRecordCount.setVisibility(View.GONE);
                            showErrorLayout("Sorry! No transactions were found.");
                        }
                    }
                }
                else {
                        // When result or its meta is null a general message is shown instead of
                        // the server description.
                        showProgressDialog(false);
                        isLoading = false;
                        showErrorLayout(result != null && result.getMeta() != null
                                ? result.getMeta().getDescription()
                                : "Something went wrong. Please try again.");
                    }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Error path mirrors the failure branch of onSuccess: stop the trace, close
                // progress and show the generic message.
                PerfLifecycleCallbacks.getInstance().stopTrace("cashdrop_transaction_loading");
                showProgressDialog(false);
                isLoading = false;
                showErrorLayout("Something went wrong. Please try again.");
            }
        });

    }

    /**
     * Same location gating as the search button, but the list is not reset, so a successful retry
     * appends to whatever is already loaded.
     */
    @Override
    protected void onRetryClicked() {
        eventClick(FirebaseEventType.RETRY.name());
        if (PermissionUtil.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && Util.isLocationEnabled(getActivity())){
            if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                makeTranxHistoryRequest();
            }else {
                Util.showErrorAlert(getContext(),getString(R.string.latlon_not_match));
            }
        }
        else {
            initiateLocation(true);
        }
    }

    /**
     * Packs the transaction ID and biller name into a CmsSendMoneyResponseDto and hands it to the
     * email receipt dialog.
     */
    @Override
    public void sendEmailReceipt(PhTransactionHistoryDTO data) {
        CmsSendMoneyResponseDto cmsSendMoneyResponseDto=new CmsSendMoneyResponseDto();
        List<CmsSendMoneyResponseDto.DataBean> lstData=new ArrayList<>();
        CmsSendMoneyResponseDto.DataBean txnData = new CmsSendMoneyResponseDto.DataBean();
        // Each DataBean is one label and value pair; the order added here is the order the two
        // entries appear in the list.
        txnData.setLabel(getString(R.string.volt_txn_id));
        txnData.setValue(data.getTransactionID());
        lstData.add(txnData);
        CmsSendMoneyResponseDto.DataBean txnDataAmount = new CmsSendMoneyResponseDto.DataBean();
        txnDataAmount.setLabel(getString(R.string.merchant_name));
        txnDataAmount.setValue(data.getBillerName());
        lstData.add(txnDataAmount);
        cmsSendMoneyResponseDto.setData(lstData);
        CMSSendEmailReceiptDialog fragment = new CMSSendEmailReceiptDialog();
        Bundle bundle = new Bundle();
        // The dialog reads its content from the fragment arguments under this key.
        bundle.putParcelable("EXTRA_CMS_RESULT_FORM", cmsSendMoneyResponseDto);
        fragment.setArguments(bundle);
        fragment.show(getActivity().getSupportFragmentManager(), "SendEmailReceiptDialog");
    }

    /**
     * Writes a two-line label, "FROM" above the date in dd MMM yyyy form; setSummary depends on
     * this exact prefix.
     */
    public void setFromDate(Date fromDate){
        String strDate = "FROM\n"+ new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                .format(fromDate);
        SpannableString text=new SpannableString(strDate);
        // Colors only the four characters of "FROM", leaving the date in the default color.
        text.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_label)), 0, 4, 0);
        tvFromDate.setText(text);
    }

    public void setToDate(Date toDate){
        String strDate = "TO\n"+ new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                .format(toDate);
        SpannableString text=new SpannableString(strDate);
        // Colors the two characters of "TO"; setSummary strips this prefix with its line break,
        // three characters in all.
        text.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.text_label)), 0, 2, 0);
        tvToDate.setText(text);
    }
    /**
     * Builds the header from the two date labels, so it shows whatever they hold, not the fromDate
     * and toDate fields.
     */
    public void setSummary(){
        // substring(5) removes "FROM\n" and substring(3) removes "TO\n", leaving just the
        // formatted dates.
        String summary = getString(R.string.message_history_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString text=new SpannableString(summary);
        // The span offsets assume the formatted header has its first 25 characters as a lead-in,
        // the start date at index 26, four characters between the dates, and the end date running
        // to the end.
        text.setSpan(new RelativeSizeSpan(0.80f), 0, 25, 0);
        text.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 0, 25, 0);
        // A dd MMM yyyy date is 11 characters, so the start date is bold from 26 to 37, the 37 to
        // 41 gap is small and grey, and the end date is bold from 41 to the end.
        text.setSpan(new StyleSpan(Typeface.BOLD), 26, 26+tvFromDate.getText().toString().substring(5).length(), 0);
        text.setSpan(new StyleSpan(Typeface.BOLD), 30+tvFromDate.getText().toString().substring(5).length(), summary.length(), 0);
        text.setSpan(new RelativeSizeSpan(0.80f), 26+tvFromDate.getText().toString().substring(5).length(), 30+tvFromDate.getText().toString().substring(5).length(), 0);
        text.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.tv_color_grey3)), 26+tvFromDate.getText().toString().substring(5).length(), 30+tvFromDate.getText().toString().substring(5).length(), 0);

        tvSummary.setText(text);
    }
}
