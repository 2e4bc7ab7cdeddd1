/*
 * Shows a merchant's transaction history for a chosen date range of at most 30 days, as a paged
 * list with a search filter, refund rows and a download action. On view creation it registers on
 * the event bus, builds the header with from/to date pickers, then checks storage permission, so
 * the first fetch runs either at once or after the grant. makeMerTxHistoryRequest hands the range,
 * offset and MPIN to a background task. onMerTXHistoryFetch receives the answer and builds or
 * extends the adapter, showing or hiding the load-more footer. The Date fields mFrom/mTo and the
 * string fields mFromDate/mToDate must describe the same days, because validation reads both.
 */
package com.zalmevex.apblib.merchant.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dialog.DialogMpin;
import com.zalmevex.apblib.fragment.FragmentRegenerateMPIN;
import com.zalmevex.apblib.merchant.adapter.DashBoardItemAdapter;
import com.zalmevex.apblib.merchant.dialog.DialogDownload;
import com.zalmevex.apblib.merchant.dialog.DialogRefund;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryRequestDTO;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO;
import com.zalmevex.apblib.merchant.dto.MerTXHistoryResponseDTO.TxnRecord;
import com.zalmevex.apblib.merchant.event.MerTXHistoryEvent;
import com.zalmevex.apblib.merchant.response.MerTXHistoryResponse;
import com.zalmevex.apblib.merchant.task.MerTXHistoryTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.squareup.otto.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the generic dialog callbacks for the Retry/Cancel fetch-error dialog, and the MPIN
 * dialog callbacks for proceeding and for a forgotten MPIN.
 */
public class FragmentDashBoard extends Fragment implements View.OnClickListener, DialogGeneric.GenericDialogCallBack,
        DialogMpin.OnMpinDialogButtonClicked {

    /**
     * Request code for the storage permission; onRequestPermissionsResult treats any other code
     * the same as a refusal.
     */
    private final int REQUEST_STORAGE = 112;
    /**
     * Records loaded so far for the current range: null until the first non-empty page, and set
     * back to null by a new search; refund rows index into it.
     */
    private List<TxnRecord> items;
    DashBoardItemAdapter mAdapter;
    LinearLayout llHeaderOuter;
    RelativeLayout rlHeaderInner;
    RelativeLayout rlHeaderMain;
    TextView tvCancel;
    TextView tvModify;
    TextView tvDownload;
    TextView tvSearch;
    TextView tvEmptyView;
    TextView tvFromDate;
    TextView tvToDate;
    TextView tvSummary;
    private View header;
    private ListView lvDashboard;
    private View mFooterView;
    private View mView;
    private DatePickerDialog mFromDatePicker;
    private DatePickerDialog mToDatePicker;
    /**
     * mFrom/mTo hold the picked days for the day-difference checks, while mFromDate/mToDate hold
     * the same days as yyyy-MM-dd strings for comparison and for the request.
     */
    private Date mFrom;
    private Date mTo;
    Calendar mCalendar = Calendar.getInstance();
    String sendFromDate;
    String sendToDate;
    String mFromDate;
    String mToDate;
    /**
     * MPIN typed into DialogMpin; it stays null until onProceedClick sets it and is sent with
     * every request.
     */
    private String mpin;

    boolean bInit = true;

    /**
     * Offset of the first record to request: 0 for a fresh search, raised by 20 in addFooterView
     * for each full page.
     */
    private int minRecordsCount = 0;

    public FragmentDashBoard() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the screen-recording helper on the host activity before any view is built.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.frag_dashboard, container, false);
        // Registered here and unregistered in onDestroyView, so history events reach only a
        // fragment whose view exists; it must come before checkPermissions, which may fire the
        // first request at once.
        BusProvider.getInstance().register(this);
        init();
        setViewsOnClickListeners();
        checkPermissions();
        return mView;
    }

    private void init() {

        ((TextView) mView.findViewById(R.id.tv_frag_dashboard_title)).setTypeface(Util.getTondoBoldTypeFace(getContext()));
        ((TextView) mView.findViewById(R.id.tv_frag_dashboard_title)).setText("DashBoard");
        ((APBActivity)getActivity()).hideShowDashBoardSearchView(true);
        lvDashboard = mView.findViewById(R.id.lv_mer_dashboard);
        // This lookup is overwritten below by the header's tv_empty_view, which is the empty view
        // that is actually toggled.
        tvEmptyView = mView.findViewById(android.R.id.empty);
        header = getActivity().getLayoutInflater().inflate(R.layout.tranx_list_header, null);
        // The header is added before any adapter is set, so it stays above the rows of every later
        // adapter.
        lvDashboard.addHeaderView(header);
        // The footer is inflated once and attached only when a full page of 20 arrives.
        mFooterView = getActivity().getLayoutInflater().inflate(R.layout.tranx_list_footer, null);

        rlHeaderInner = header.findViewById(R.id.rl_header_inner);
        rlHeaderMain = header.findViewById(R.id.rl_header_main);
        llHeaderOuter = header.findViewById(R.id.ll_header_outer);
        tvCancel = header.findViewById(R.id.tv_cancel);
        tvModify = header.findViewById(R.id.tv_modify);
        tvDownload = header.findViewById(R.id.tv_download);
        tvSearch = header.findViewById(R.id.tv_search);
        tvEmptyView = header.findViewById(R.id.tv_empty_view);
        tvFromDate = header.findViewById(R.id.tv_from_date);
        tvToDate = header.findViewById(R.id.tv_to_date);
        tvSummary = header.findViewById(R.id.tv_summary);
        tvCancel.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvModify.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSearch.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvFromDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvToDate.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvDownload.setTypeface(Util.getTondoBoldTypeFace(getContext()));
        tvSummary.setTypeface(Util.getTondoRegularTypeFace(getContext()));
        ((Button) mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more)).setTypeface(Util.getTondoRegularTypeFace(getContext()));


        SimpleDateFormat yyyy_mm_dd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dd_mmm = new SimpleDateFormat("dd MMM");
        // Both ends start on the current day: the to date here, and the from date below from
        // mCalendar, which was taken when the fragment was created.
        mToDate = yyyy_mm_dd.format(new Date());
        tvDownload.setVisibility(View.VISIBLE);
        llHeaderOuter.setVisibility(View.VISIBLE);
        rlHeaderInner.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
        Date toDate = new Date();
        setToDate(toDate, dd_mmm);
        mTo = toDate;

        mToDatePicker =
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Date toDate = TextUtils.getDate(year, month, dayOfMonth);
                        mTo = toDate;
                        setToDate(toDate, new SimpleDateFormat("dd MMM"));
                        mToDate = new SimpleDateFormat("yyyy-MM-dd").format(toDate);
                        int diffInDays = getDaysDifference(mFrom, mTo);

                        // Moves the from date to 30 days before the new to date when the range
                        // exceeds 30 days or is negative other than exactly -30. Example: a to
                        // date 40 days after from gives 40 > 30, so from is reset; a to date 5
                        // days before from gives -5, which also resets it.
                        if (diffInDays < -30 || (diffInDays > 30) || (diffInDays < 0 && (diffInDays > -30))) {
                            Calendar cal = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, -30);
                            Date date = cal.getTime();
                            mFrom = date;
                            setFromDate(date, new SimpleDateFormat("dd MMM"));
                            mFromDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            // Keeps the from picker on the adjusted day, so reopening it shows
                            // what the label says.
                            mFromDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                                    cal.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));

        // No to date later than now can be picked.
        mToDatePicker.getDatePicker().setMaxDate(new Date().getTime());

        Date fromDate = mCalendar.getTime();
        mFrom = fromDate;
        mFromDate = yyyy_mm_dd.format(fromDate);
        setFromDate(fromDate, dd_mmm);

        mFromDatePicker =
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Date toDate = TextUtils.getDate(year, month, dayOfMonth);
                        mFrom = toDate;
                        setFromDate(toDate, new SimpleDateFormat("dd MMM"));
                        mFromDate = new SimpleDateFormat("yyyy-MM-dd").format(toDate);
                        int diffInDays = getDaysDifference(mFrom, mTo);
                        // Mirror rule for the from picker: when the range exceeds 30 days or is
                        // negative (other than -30), the to date becomes from plus 30 days, but no
                        // later than now.
                        if (diffInDays > 30 || (diffInDays < -30) || (diffInDays < 0 && (diffInDays > -30))) {
                            Calendar cal = TextUtils.getCustomDate(year, month, dayOfMonth, Calendar.DAY_OF_MONTH, 30);
                            Date date = cal.getTime();
                            if (date.compareTo(new Date()) > 0)
                                date = new Date();
                            mTo = date;
                            setToDate(date, new SimpleDateFormat("dd MMM"));
                            mToDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            mToDatePicker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                        }
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));

        // The from date also cannot lie in the future.
        mFromDatePicker.getDatePicker().setMaxDate(new Date().getTime());
        // Must run after both labels are set, because setSummary builds its text from their
        // contents.
        setSummary();
    }

    private void setViewsOnClickListeners() {

        // Load more repeats the same range, using the offset that addFooterView has already
        // advanced.
        mFooterView.findViewById(R.id.btn_tranx_list_footer_load_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeMerTxHistoryRequest();
            }
        });

        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the compact summary header for the editing header that holds the date
                // pickers and Search.
                rlHeaderInner.setVisibility(View.VISIBLE);
                llHeaderOuter.setVisibility(View.GONE);
            }
        });

        tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogOptionPopup();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not restore the earlier dates: the picked ones stay in the labels
                // and fields, and the summary is rebuilt from them.
                setSummary();
                llHeaderOuter.setVisibility(View.VISIBLE);
                rlHeaderInner.setVisibility(View.GONE);
            }
        });

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFromDatePicker.show();
            }
        });

        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToDatePicker.show();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing the strings is enough, because yyyy-MM-dd text sorts in the same order
                // as the dates.
                if ((mToDate.compareTo(mFromDate) < 0)) {
                    Toast.makeText(getActivity(), getString(R.string.message_history_date_compare), Toast.LENGTH_SHORT).show();
                } else if (getDaysDifference(mFrom, mTo) > 30) {
                    Toast.makeText(getActivity(), getString(R.string.message_transaction_history_range_exceed), Toast.LENGTH_SHORT).show();
                } else {
                    setSummary();
                    llHeaderOuter.setVisibility(View.VISIBLE);
                    rlHeaderInner.setVisibility(View.GONE);

                    // Clears the adapter, footer, offset and records, so the response handler
                    // treats the next page as the first page of a new search.
                    if (mAdapter != null) {

                        mAdapter = null;
                        lvDashboard.removeFooterView(mFooterView);
                        lvDashboard.setAdapter(mAdapter);
                        minRecordsCount = 0;
                        items = null;
                    }
                    makeMerTxHistoryRequest();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }


    private View.OnClickListener onRefundClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getContext(), "Tx ID : " + v.getTag(), Toast.LENGTH_SHORT).show();

            // The row's tag is read as an int index into items.
            int index = (int)v.getTag();

            // Failures while looking up the record or showing the refund dialog are caught and
            // ignored.
            try {
                TxnRecord txnRecord = items.get(index);
                DialogRefund dialog = new DialogRefund();
                dialog.show(getActivity().getSupportFragmentManager(), "DialogRefund");
            }
            catch (Exception e){

            }
        }
    };

    /**
     * Called for each full page of 20 records. The footer is attached only while the offset is 0,
     * so it is never added twice in one search, and then the offset advances. Example: first full
     * page adds the footer and sets offset 20; the next full page sets 40.
     */
    private void addFooterView() {
        if (minRecordsCount == 0) {
            lvDashboard.addFooterView(mFooterView);
        }
        minRecordsCount += 20;
    }

    /**
     * Registers this fragment as the listener, so onProceedClick and onForgetMPinClick receive the
     * dialog's result.
     */
    private void showMpindialog() {
        DialogMpin dialogMpin = new DialogMpin();
        dialogMpin.setListener(this);
        dialogMpin.show(getActivity().getSupportFragmentManager(), "dialogMpin");
    }

    @Subscribe
    public void onMerTXHistoryFetch(MerTXHistoryEvent event) {
        // Dismisses the loading dialog shown by makeMerTxHistoryRequest on every outcome, success
        // or error.
        DialogUtil.dismissLoadingDialog();
        MerTXHistoryResponse merTXHistoryResponse = event.getResponse();
        DialogGeneric dialogGeneric = new DialogGeneric();

        // Code 0 marks success; a null response falls to the error dialog at the end.
        if (merTXHistoryResponse != null && merTXHistoryResponse.getCode() == 0) {   // In case of success

            MerTXHistoryResponseDTO responseDTO = merTXHistoryResponse.getResponseDTO();

            // Only a page holding at least one record is displayed here.
            if (responseDTO != null && responseDTO.getTxnRecords() != null && responseDTO.getTxnRecords().getTxnRecord() != null
                    && responseDTO.getTxnRecords().getTxnRecord().size() > 0) {

                // No adapter means this is the first page of the current search.
                if (mAdapter == null) {

                    lvDashboard.setVisibility(View.VISIBLE);
                    items = responseDTO.getTxnRecords().getTxnRecord();
                    mAdapter = new com.zalmevex.apblib.merchant.adapter.DashBoardItemAdapter(getActivity(), items, onRefundClickListener);

                    // A page of exactly 20 means more records may exist, so the load-more footer
                    // is offered.
                    if (responseDTO.getTxnRecords().getTxnRecord().size() == 20) {

                        addFooterView();
                    }
                    lvDashboard.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.GONE);

                } else if (responseDTO.getTxnRecords().getTxnRecord() != null) {

                    // A later page is appended both to items and to the adapter's own list.
                    items.addAll(responseDTO.getTxnRecords().getTxnRecord());
                    mAdapter.addItems(responseDTO.getTxnRecords().getTxnRecord());
                    tvEmptyView.setVisibility(View.GONE);

                    // Fewer than 20 records ends paging by removing the footer; exactly 20
                    // advances the offset for the next load; a larger page does neither.
                    if (responseDTO.getTxnRecords().getTxnRecord().size() < 20) {

                        lvDashboard.removeFooterView(mFooterView);

                    } else if (responseDTO.getTxnRecords().getTxnRecord().size() == 20) {

                        addFooterView();
                    }
                }
            } else if (responseDTO != null && responseDTO.getTxnRecords() == null) {

                // With no record list at all, a first page shows an empty adapter plus the
                // empty-view message; on a later page it simply ends paging.
                if (mAdapter == null) {

                    lvDashboard.setVisibility(View.VISIBLE);
                    mAdapter = new com.zalmevex.apblib.merchant.adapter.DashBoardItemAdapter(getActivity(), new ArrayList<TxnRecord>(),
                            onRefundClickListener);
                    lvDashboard.setAdapter(mAdapter);
                    tvEmptyView.setVisibility(View.VISIBLE);

                } else {

                    lvDashboard.removeFooterView(mFooterView);
                }
            } else {

                // A success code with a missing DTO, or with an empty or null record list, is
                // still reported as a fetch error with Retry and Cancel.
                dialogGeneric.config("Error in Fetching Transaction list. " + (merTXHistoryResponse.getMessageText() != null ? merTXHistoryResponse.getMessageText() : ""), "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
                dialogGeneric.show(getActivity().getSupportFragmentManager(), "Mer Transaction History Error Dialog");
            }
        } else {
            // A null response or a non-zero code shows the same dialog, adding the server's
            // message text when there is one.
            dialogGeneric.config("Error in Fetching Transaction list. " + (merTXHistoryResponse != null && merTXHistoryResponse.getMessageText() != null ? merTXHistoryResponse.getMessageText() : ""), "Retry", "Cancel", true, getActivity().getResources().getColor(R.color.error_dialog_textcolor), getActivity().getResources().getColor(R.color.error_dialog_bgcolor), this);
            dialogGeneric.show(getActivity().getSupportFragmentManager(), "Mer Transaction History Error Dialog");
        }
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialogGeneric) {

        dialogGeneric.dismiss();
        // Cancel closes the activity only if nothing has been loaded yet; otherwise the list
        // already shown stays.
        if (mAdapter == null) {
            getActivity().finish();
        }
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialogGeneric) {

        dialogGeneric.dismiss();
        // Retry repeats the request with the current range and offset.
        makeMerTxHistoryRequest();
    }

    @Override
    public void onForgetMPinClick() {
        // Opens FragmentRegenerateMPIN in the activity's container with "mPin" set to 3, placed on
        // the back stack so Back returns to this dashboard.
        FragmentRegenerateMPIN fragment = new FragmentRegenerateMPIN();
        Bundle bundle = new Bundle();
        bundle.putInt("mPin", 3);
        fragment.setArguments(bundle);
        ((APBActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction().addToBackStack("Forget mPIN").replace(R.id.frag_container, fragment)
                .commit();
    }

    public void setFromDate(Date fromDate, SimpleDateFormat sdf) {
        // "FROM\n" is 5 characters: "FROM" (0–4) is grey, and everything from the newline to the
        // end is bold; setSummary strips these 5 characters to recover the date.
        String fromDateString = "FROM\n" + sdf.format(fromDate);   //Day is always 2 digits
        SpannableString spannableFromDate = new SpannableString(fromDateString);
        int color = getActivity().getResources().getColor(R.color.tv_hint_color_grey1);
        spannableFromDate.setSpan(new ForegroundColorSpan(color), 0, 4, 0);
        spannableFromDate.setSpan(new StyleSpan(Typeface.BOLD), 4, fromDateString.length(), 0);
        tvFromDate.setText(spannableFromDate);
    }

    public void setSummary() {
        // substring(5) and substring(3) drop the "FROM\n" and "TO\n" prefixes. The first 17
        // characters are smaller and grey, the from date is bold from index 18, the next 4
        // characters are smaller and grey, and the rest is bold. Example: a 6-character from date
        // is bold at 18–24, grey at 24–28, and bold from 28.
        String summary = getString(R.string.message_sr_logs_header, tvFromDate.getText().toString().substring(5), tvToDate.getText().toString().substring(3));
        SpannableString spannableSummary = new SpannableString(summary);
        spannableSummary.setSpan(new RelativeSizeSpan(0.8f), 0, 17, 0);
        int color = getActivity().getResources().getColor(R.color.tv_color_grey3);
        spannableSummary.setSpan(new ForegroundColorSpan(color), 0, 17, 0);
        spannableSummary.setSpan(new StyleSpan(Typeface.BOLD), 18, (tvFromDate.getText().toString().substring(5).length() + 18), 0);
        spannableSummary.setSpan(new StyleSpan(Typeface.BOLD), (tvFromDate.getText().toString().substring(5).length() + 22), summary.length(), 0);
        spannableSummary.setSpan(new RelativeSizeSpan(0.8f), (tvFromDate.getText().toString().substring(5).length() + 18), tvFromDate.getText().toString().substring(5).length() + 22, 0);
        spannableSummary.setSpan(new ForegroundColorSpan(color), (tvFromDate.getText().toString().substring(5).length() + 18), tvFromDate.getText().toString().substring(5).length() + 22, 0);
        tvSummary.setText(spannableSummary);
    }

    public void setToDate(Date toDate, SimpleDateFormat sdf) {
        // "TO\n" is 3 characters: "TO" is grey and the rest is bold, which is why setSummary cuts
        // 3 characters from this label.
        String toDateString = "TO\n" + sdf.format(toDate);  //The Day will be 2 digits always
        SpannableString spannableToDate = new SpannableString(toDateString);
        int color = getActivity().getResources().getColor(R.color.tv_hint_color_grey1);
        spannableToDate.setSpan(new ForegroundColorSpan(color), 0, 2, 0);
        spannableToDate.setSpan(new StyleSpan(Typeface.BOLD), 2, toDateString.length(), 0);
        tvToDate.setText(spannableToDate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only a granted storage request triggers the first fetch; a refusal, an empty result or
        // another request code shows the alert instead.
        if (requestCode == REQUEST_STORAGE && grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {  //If storage permission is granted
            makeMerTxHistoryRequest();
        } else {

            DialogInterface.OnClickListener okButtonDialogListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK leaves the dashboard by popping the back stack.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("").setMessage("Required permissions don't taken. This feature will not work").setPositiveButton("OK", okButtonDialogListener);
            AlertDialog dialog = builder.show();
        }
    }

    private void checkPermissions() {

        // The first fetch waits until WRITE_EXTERNAL_STORAGE is granted.
        int storagePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
        } else {
            makeMerTxHistoryRequest();
        }
    }

    private void requestPermission(String permission, int requestCode) {
        requestPermissions(new String[]{permission}, requestCode);
    }

    public void updateSearchQuery(String query) {

        // Does nothing before the first page has created the adapter.
        if(mAdapter != null){
            mAdapter.updateListQuery(query);
        }
    }

    private void makeMerTxHistoryRequest() {
        MerTXHistoryRequestDTO merTXHistoryRequestDTO = new MerTXHistoryRequestDTO();
        merTXHistoryRequestDTO.setFeSessionId(Util.sessionId());

        // increase a day in mToDate
        String mToDateEnd = mToDate;
        // Sends the day after the chosen to date; Calendar rolls over months and years, so a
        // month's last day becomes the next month's 1st. If parsing fails, the chosen day is sent
        // unchanged.
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            cal.setTime(dfDate.parse(mToDate));
            cal.add(Calendar.DAY_OF_MONTH, 1);  // number of days to add
            mToDateEnd = dfDate.format(cal.getTime());
        } catch (ParseException e) {
        }


        // Converts both dates from yyyy-MM-dd to dd-MMM-yy for the request.
        merTXHistoryRequestDTO.setFromDate(TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yy", mFromDate));
        merTXHistoryRequestDTO.setToDate(TextUtils.getFormattedDateString("yyyy-MM-dd", "dd-MMM-yy", mToDateEnd));
        merTXHistoryRequestDTO.setActorType("MER");
        merTXHistoryRequestDTO.setTxnType("OTPTXN");
        merTXHistoryRequestDTO.setTxnStatus("");
        // The request asks for up to 100 records from offset minRecordsCount, while paging here
        // counts 20 per page.
        merTXHistoryRequestDTO.setMaxRecords(100);
        merTXHistoryRequestDTO.setMinRecords(minRecordsCount);
        merTXHistoryRequestDTO.setMpin(mpin);
        // This loading dialog is dismissed in onMerTXHistoryFetch, which subscribes to
        // MerTXHistoryEvent.
        DialogUtil.showLoadingDialog(getActivity());
        // The single-threaded executor runs requests one at a time, in the order they were
        // submitted.
        ThreadUtils.getSingleThreadedExecutor().submit(new MerTXHistoryTask(merTXHistoryRequestDTO));
    }

    public static int getDaysDifference(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null)
            return 0;
        // Counts whole days, cut toward zero; a null date gives 0. Example: 2,592,000,000 ms /
        // 86,400,000 = 30, and 30 days plus 23 hours also gives 30.
        return (int) ((toDate.getTime() - fromDate.getTime()) / (1000 * 60 * 60 * 24));
    }

    private void showDialogOptionPopup() {
        // Downloading needs loaded records; the label texts are passed with their FROM/TO
        // prefixes.
        if (items != null && items.size() > 0) {
            DialogDownload dialog = new DialogDownload();
            dialog.setItems(items);
            dialog.setDate(tvFromDate.getText().toString(), tvToDate.getText().toString());
            dialog.show(getActivity().getSupportFragmentManager(), "TransOTPDialog");
        } else {
            Toast.makeText(getContext(), "No records are found for selected date range. So nothing to download.", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ((APBActivity)getActivity()).hideShowDashBoardSearchView(false);
        ((APBActivity)getActivity()).hideShowLogo(true);
        ((APBActivity)getActivity()).searchCloseButton.callOnClick();
        // Restores the activity's search view and logo and closes its search before leaving the
        // bus, pairing with the register call in onCreateView.
        BusProvider.getInstance().unregister(this);

    }

    @Override
    public void onProceedClick(String data) {
        // Stores the MPIN from the dialog, then repeats the request with it.
        mpin = data;
        makeMerTxHistoryRequest();
    }
}
