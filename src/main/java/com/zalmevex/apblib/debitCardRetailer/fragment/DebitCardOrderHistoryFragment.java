/*
 * Shows a retailer's order history for the current quarter as a paged list and lets the user save
 * a report file for one order. onCreateView sets up the RecyclerView and sends page 1 through
 * DebitCardOrderHistoryTask on a single-threaded executor. A scroll listener raises currentPage
 * and sends further requests while the isLoading and isLastPage fields allow it. Replies reach two
 * @Subscribe methods through the bus registered in onCreate: mOrderDetail turns list replies into
 * rows, and onOrderHistoryDownloadDetails handles download replies. The download path runs from
 * the adapter's button callback through a storage permission check by API level to
 * DownloadOrderHistoryTask. A file reply then goes to a system save picker, and onActivityResult
 * writes the bytes held in fileData.
 */
package com.zalmevex.apblib.debitCardRetailer.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.debitCardRetailer.adapter.OnItemClickListener;
import com.zalmevex.apblib.debitCardRetailer.adapter.OrderTransactionAdapter;
import com.zalmevex.apblib.debitCardRetailer.adapter.PaginationListener;
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.OrderHistoryDetails;
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.OrderHistoryDownloadDTO;
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.OrderHistoryRequestDTO;
import com.zalmevex.apblib.debitCardRetailer.dto.OrderHistory.RetailerOrderHistorys;
import com.zalmevex.apblib.debitCardRetailer.task.DebitCardOrderHistoryTask;
import com.zalmevex.apblib.debitCardRetailer.task.DownloadOrderHistoryTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DateUtils;
import com.zalmevex.apblib.util.DeviceUtils;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.NetworkUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.io.OutputStream;
import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemClickListener so row taps from the adapter arrive in onClick, while the
 * download button reaches onDownloadButtonClicked through a method reference given to the adapter
 * constructor.
 */
public class DebitCardOrderHistoryFragment extends Fragment implements OnItemClickListener {
    private static final String LOG_TAG = "DebitCardOrderHistoryFragment";
    private View mView;
    private RecyclerView recyclerView;
    private TextView tv_dialog,tv_order_history_header;
    private ArrayList<RetailerOrderHistorys> items;
    private OrderTransactionAdapter adapter;
    /**
     * 1-based page index sent with every list request; loadMoreItems raises it before sending, and
     * a status-1 reply sets it back to 1.
     */
    private int currentPage = 1;
    /**
     * Read by the scroll listener; once true, loadMoreItems sends nothing more. Only mOrderDetail
     * sets it, and status-1 replies clear it.
     */
    private boolean isLastPage = false;
    /**
     * Caps the number of pages rather than rows: a reply that arrives while currentPage is 10 or
     * more sets isLastPage instead of adding a loading footer.
     */
    private int pageSize = 10;
    /**
     * Set in loadMoreItems just before a request and cleared after a non-empty page is added, so
     * the scroll listener does not stack requests for the same page.
     */
    private boolean isLoading = false;
    private int itemCount = 0;
    private boolean errorToastShown = false;
    private boolean statusOneToastShown = false;
    /**
     * Row count per page sent in the request DTO, independent of pageSize, which limits how many
     * pages are fetched.
     */
    private int noOfRowsPerPage = 10;
    private String initiatedFrom;
    private int pageNumber = 1;
    /**
     * Quarter and year filters sent with every list request; these initial values are replaced
     * only on API 26 and above, in onCreateView.
     */
    private int quarter = 1;
    private String year = "2024";
    private static final int CREATE_FILE_REQUEST_CODE = 1001;
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Counts consecutive empty replies so "No records found" is shown only for the first one; a
     * reply with records sets it back to 1.
     */
    private int countValue = 1;
    /**
     * Set by onDownloadButtonClicked and read by downloadFile, which may run later after a
     * permission round trip.
     */
    private String orderId = "";
    private String fileName;
    /**
     * Bytes of the last downloaded file, held from the bus callback that opens the save picker
     * until onActivityResult writes them.
     */
    private byte[] fileData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive bus
        // events for the whole fragment lifetime.
        BusProvider.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_debit_card_order_history, container, false);
        if (getArguments() != null) {
            // getString returns null when the key is absent, so any argument Bundle passed to this
            // fragment must contain initiatedFrom.
            initiatedFrom = requireArguments().getString("initiatedFrom").toString();
        }
        // java.time needs API 26; on older devices the field defaults for quarter and year are
        // sent unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            quarter = DateUtils.getQuarter(LocalDate.now());
            Year currentYear = Year.now();
            year = String.valueOf(currentYear.getValue());
        }
        // When offline, the list, adapter and scroll listener are not set up for this view, and a
        // toast appears only while the fragment is attached.
        if (NetworkUtils.isConnected()) {
            initMyOrderRecyclerView();
        } else {
            if (getActivity() != null)
                Toast.makeText(requireContext(), getString(R.string.please_fix_internet_connection), Toast.LENGTH_LONG).show();
        }
        return mView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Sends the history request for the current page. It shows the loading dialog and runs
     * DebitCardOrderHistoryTask off the main thread; the reply arrives in mOrderDetail, which
     * dismisses the dialog.
     */
    private void PostMPinData() {
        DialogUtil.showLoadingDialog(getContext());
        // The DTO reads the paging fields when this call runs, so callers must update currentPage
        // first, as loadMoreItems does.
        OrderHistoryRequestDTO orderHistoryRequestDTO = new OrderHistoryRequestDTO(noOfRowsPerPage, currentPage, quarter, year);
        ExecutorService executorService = ThreadUtils.getSingleThreadedExecutor();
        executorService.submit(new DebitCardOrderHistoryTask(orderHistoryRequestDTO, initiatedFrom));
    }

    /**
     * Requests the report for the order stored by onDownloadButtonClicked; the reply arrives in
     * onOrderHistoryDownloadDetails, and the loading dialog shown here stays up until that method
     * or the save picker ends it.
     */
    private void downloadFile() {
        DialogUtil.showLoadingDialog(getContext());
        String orderId = this.orderId;
        String sessionId = Util.sessionId();
        String version = DeviceUtils.getAPBVersionName();
        String channelId = "RAPP";
        OrderHistoryDownloadDTO orderHistoryDownloadDTO = new OrderHistoryDownloadDTO(orderId, sessionId, channelId);
        ExecutorService executorService = ThreadUtils.getSingleThreadedExecutor();
        executorService.submit(new DownloadOrderHistoryTask(orderHistoryDownloadDTO));
    }

    /**
     * Builds a fresh items list and adapter, wires the download callback and the row-click
     * listener, sends page 1, then installs the pagination listener.
     */
    private void initMyOrderRecyclerView() {
        items = new ArrayList<>();
        recyclerView = mView.findViewById(R.id.recyclerView);
        tv_dialog = mView.findViewById(R.id.tv_dialog);
        tv_order_history_header = mView.findViewById(R.id.tv_order_history_header);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new OrderTransactionAdapter(getContext(), items, null, this::onDownloadButtonClicked);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        if (NetworkUtils.isConnected()) {
            PostMPinData();
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
        }
        // PaginationListener calls loadMoreItems as the user scrolls; the overrides expose this
        // fragment's isLastPage and isLoading so paging stops after the last page and while a
        // request is in flight.
        recyclerView.addOnScrollListener(new PaginationListener(mLayoutManager) {
            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // items holds only the most recent batch; after a reply with no records it stays
                // empty, and scrolling then sends no further request.
                if (!items.isEmpty()) {
                    // Check if it's not the last page
                    if (!isLastPage) {
                        // Show loading indicator
                        isLoading = true;
                        // Load the next page
                        currentPage++;
                        if (NetworkUtils.isConnected()) {
                            PostMPinData();
                        } else {
                            DialogUtil.dismissLoadingDialog();
                            Toast.makeText(requireContext(), getString(R.string.internet_connection), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * List replies: meta status 0 with data fills rows after a 1500 ms delay, status 1 shows the
     * server's description, and anything else shows a generic error toast.
     */
    @Subscribe
    public void mOrderDetail(OrderHistoryDetails response){
        if (response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null && response.getResponseDTO().getMeta().getStatus() == 0 && response.getResponseDTO().getData() != null) {
            // Replaced rather than cleared: the adapter received the earlier list at construction
            // and gets each new batch through addItems.
            items = new ArrayList<>();
            // new Handler() binds to the looper of the thread delivering this event; the runnable
            // executes 1500 ms later, keeping the loading dialog up until the rows are added.
            final Handler handler = new Handler();
            final int delayMillis = 1500;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (response.getResponseDTO().getData() != null) {
                        // Empty page example: if page 1 is empty with countValue 1, the empty view
                        // replaces the list. If page 3 is empty later, only the toast appears. Any
                        // further consecutive empty reply shows nothing, because countValue has
                        // risen past 1.
                        if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().size() == 0) {
                            DialogUtil.dismissLoadingDialog();
                            if (countValue == 1 && currentPage == 1){
                                Toast.makeText(APBLibApp.context, "No records found", Toast.LENGTH_SHORT).show();
                                tv_dialog.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else if(countValue==1){
                                Toast.makeText(APBLibApp.context, "No records found", Toast.LENGTH_SHORT).show();
                            }
                            countValue++;
                        } else {
                            tv_dialog.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            countValue = 1;
                            // Header shows the server's order total for the whole quarter, not the
                            // number of rows on this page.
                            String textValue = "Inventory ordered in this Quarter : " + String.valueOf(response.getResponseDTO().getData().getTotalOrderCountInQuarter());
                            if (textValue != null) {
                                tv_order_history_header.setText(textValue);
                            } else {
                                tv_order_history_header.setText("0");
                            }
                            // Each server record becomes a new row object. A missing string
                            // becomes "N/A" and an amount of 0.0 stays 0.0, so the string fields
                            // handed to the adapter are never null.
                            for (int i = 0; i < response.getResponseDTO().getData().getRetailerOrderHistoryRecords().size(); i++) {
                                String orderNumberValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getOrderNumber() != null) {
                                    orderNumberValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getOrderNumber();
                                }
                                String dateOfOrderValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getDateOfOrder() != null) {
                                    dateOfOrderValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getDateOfOrder();
                                }
                                String transactionStatusValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getTransactionStatus() != null) {
                                    transactionStatusValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getTransactionStatus();
                                }
                                String paymentRefNoValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getPaymentRefNo() != null) {
                                    paymentRefNoValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getPaymentRefNo();
                                }
                                String deliveryStatusValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getDeliveryStatus() != null) {
                                    deliveryStatusValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getDeliveryStatus();
                                }
                                Double sdPaidAmountValue = 0.0;
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getInventorySDPaid() != 0.0) {
                                    sdPaidAmountValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getInventorySDPaid();
                                }
                                Double refundedAmountValue = 0.0;
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getAmountRefunded() != 0.0) {
                                    refundedAmountValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getAmountRefunded();
                                }
                                String awbValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getAwbNumber() != null) {
                                    awbValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getAwbNumber();
                                }
                                String courierPartnerValue = "N/A";
                                if (response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getCourierPartner() != null) {
                                    courierPartnerValue = response.getResponseDTO().getData().getRetailerOrderHistoryRecords().get(i).getCourierPartner();
                                }
                                RetailerOrderHistorys RetailerOrderHistorys_list = new RetailerOrderHistorys(orderNumberValue, dateOfOrderValue, transactionStatusValue, paymentRefNoValue,
                                        deliveryStatusValue, sdPaidAmountValue, refundedAmountValue, awbValue, courierPartnerValue);
                                items.add(RetailerOrderHistorys_list);
                            }
                            // From page 2 on, the loading footer added by the previous reply is
                            // removed before the new batch is appended.
                            if (currentPage != 1) adapter.removeLoading();
                            adapter.addItems(items);

                            // With pageSize 10, replies for pages 1 to 9 add a loading footer,
                            // while the reply for page 10 sets isLastPage, and the scroll listener
                            // stops requesting.
                            if (currentPage < pageSize) {
                                adapter.addLoading();
                            } else {
                                isLastPage = true;
                            }
                            // Cleared only after the rows are in the adapter, so the scroll
                            // listener can then request the next page.
                            isLoading = false;
                            DialogUtil.dismissLoadingDialog();
                            tv_order_history_header.setVisibility(View.VISIBLE);
                            if (items.isEmpty()) {
                                if (response.getErrorCode().equalsIgnoreCase("0")) {
                                    adapter.removeLoading();
                                    Activity activity = APBLibApp.activity;
                                    if (activity != null) {
                                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Context context = APBLibApp.context;
                                    if (context != null) {
                                        Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (response.getResponseDTO().getData() != null) {
                                    adapter.removeLoading();
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    tv_dialog.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    DialogUtil.dismissLoadingDialog();
                                }
                            }
                        }
                    }
                }
            }, delayMillis);
        }else if (response.getResponseDTO() != null && response.getResponseDTO().getMeta() != null && response.getResponseDTO().getMeta().getStatus() == 1) {
            DialogUtil.dismissLoadingDialog();
            tv_order_history_header.setVisibility(View.VISIBLE);
            Context context = APBLibApp.context;
            if (context != null) {
                // Resets paging so the next list request starts again from page 1 with paging
                // enabled.
                currentPage = 1;
                isLastPage = false;
                // statusOneToastShown is never cleared in this class, so the server's description
                // toast appears at most once per fragment instance.
                if (!statusOneToastShown && context != null) {
                    statusOneToastShown = true;
                    String description = response.getResponseDTO().getMeta().getDescription();
                    Toast.makeText(APBLibApp.context, description, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(APBLibApp.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * OK handler for the download message dialog; it dismisses the dialog only while the host
     * activity exists and is not finishing.
     */
    private DialogInterface.OnClickListener okButtonClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                dialog.dismiss();
            }
        }
    };

    /**
     * Download replies come either as a JSON body carrying a message or as raw file bytes with a
     * file name.
     */
    @Subscribe
    public void onOrderHistoryDownloadDetails(DownloadOrderHistoryTask.OrderHistoryDownloadDetails orderHistoryDownloadDetails) {
        if (orderHistoryDownloadDetails == null) {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
        DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse response = orderHistoryDownloadDetails.getResponse();
        // A JSON body shows data.message in an OK dialog or meta.description as a toast. If either
        // object lacks the expected key, getString throws JSONException, which ends in the generic
        // error toast.
        if (response instanceof DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse.JsonResponse){
            DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse.JsonResponse jsonObjectResponse = (DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse.JsonResponse) response;
            try {
                JSONObject jsonObject = jsonObjectResponse.getJsonObject();
                if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    String message = dataObject.getString("message");
                    DialogUtil.dismissLoadingDialog();
                    DialogUtil.showOkMessageDialog(getActivity(), message, okButtonClickListener);
                }else if (jsonObject.has("meta") && !jsonObject.isNull("meta")) {
                    JSONObject metaObject = jsonObject.getJSONObject("meta");
                    String description = metaObject.getString("description");
                    DialogUtil.dismissLoadingDialog();
                    Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                DialogUtil.dismissLoadingDialog();
                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }
        else if(response instanceof DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse.FileResponse){
            // Non-empty bytes open the system save picker with the spreadsheet MIME type and the
            // server's file name as the suggested title; the loading dialog stays up until
            // onActivityResult.
            DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse.FileResponse fileResponse = (DownloadOrderHistoryTask.OrderHistoryDownloadApiResponse.FileResponse) response;
            // Stored in fields because the picker result arrives later, in onActivityResult, which
            // writes these bytes.
            fileData = fileResponse.getFileData();
            fileName = fileResponse.getFileName();
            if (fileData != null && fileData.length > 0) {
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                intent.putExtra(Intent.EXTRA_TITLE, fileName);
                startActivityForResult(intent, CREATE_FILE_REQUEST_CODE);
            } else {
                DialogUtil.dismissLoadingDialog();
                Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        }  else {
            DialogUtil.dismissLoadingDialog();
            Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // The loading dialog is dismissed whenever the save picker returns, whether or not a
        // file gets written.
        if (requestCode == CREATE_FILE_REQUEST_CODE) {
            DialogUtil.dismissLoadingDialog();
        }
        // Bytes are written only when the user confirms a location; a cancelled picker returns
        // without writing anything.
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                Uri uri = resultData.getData();
                if (uri != null) {
                    // try-with-resources closes the stream after writing and also when write
                    // throws; IOException is only logged, and the user sees no message.
                    try (OutputStream outputStream = getActivity().getContentResolver().openOutputStream(uri)) {
                        if (outputStream != null) {
                            outputStream.write(fileData);
                            outputStream.flush();
                            DialogUtil.dismissLoadingDialog();
                        } else {
                            LogUtils.errorLog(LOG_TAG, "OutputStream is null");
                        }
                    } catch (IOException e) {
                        LogUtils.errorLog(LOG_TAG, "Failed to write file data: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Adapter download callback: stores the order number, then runs the permission check, which
     * starts the download either at once or after a grant in onRequestPermissionsResult.
     */
    private void onDownloadButtonClicked(String orderId) {
        this.orderId = orderId;
        requestPermission();
    }

    /**
     * The permission checked depends on API level: 30 to 32 check READ_EXTERNAL_STORAGE, below 30
     * WRITE_EXTERNAL_STORAGE, and 33 and above go straight to downloadFile.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                // Request code 105 must match the check in onRequestPermissionsResult; returning
                // here leaves the download to that callback.
                PermissionUtil.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission), 105);
                return;
            }
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R)  {
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission), 105);
                return;
            }
        }
        downloadFile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for request code 105 are handled here; a grant continues with downloadFile
        // using the orderId stored earlier.
        if (requestCode != 105) {
            return;
        }
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        } else {
            // On denial, a preference flag keyed by the permission name is stored and the same
            // permission is requested again. This branch splits at API 30, so every level from 30
            // up asks for READ_EXTERNAL_STORAGE.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                APBSharedPrefrenceUtil.putBoolean(Manifest.permission.READ_EXTERNAL_STORAGE, true);
                PermissionUtil.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission), 105);
            } else {
                APBSharedPrefrenceUtil.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
                PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        getString(R.string.explain_storage_permission), 105);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v, int pos) {
        // Row tap: the adapter is refreshed, then navigation moves to a detail fragment created
        // with an empty Bundle.
        adapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        OrderDebitDetailFragment orderDebitDetailFragment = new OrderDebitDetailFragment();
        orderDebitDetailFragment.setArguments(bundle);
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry. The following
        // transaction then replaces frag_container and records itself on the back stack under the
        // given name.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack("Cash Remittance - Select Beneficiary").replace(R.id.frag_container, orderDebitDetailFragment).commit();
    }
}
