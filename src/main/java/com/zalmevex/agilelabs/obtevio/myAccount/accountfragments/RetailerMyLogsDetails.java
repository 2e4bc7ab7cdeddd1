/*
 * Shows the retailer's complaint logs in an expandable list and lets the user filter them by
 * complaint type or re-check a wrong recharge. loadLogs starts a request on
 * GatewayNetworkController and passes this fragment as the callback; onDataReceived then calls
 * showLogs. showLogs stores the array and flattens each entry into three parallel lists, which
 * back a new RetailerMyLogExAdapter. Tapping a wrong-recharge group opens RetailerLogDetails with
 * fields read from that row. A retry button in a row fetches the recharge status by transaction id
 * and updates that row through the adapter. The filter action keeps per-entry checks in
 * checkedStates and passes the chosen type names to the adapter's filter.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.accountfragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.myAccount.adapter.RetailerMyLogExAdapter;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerMyLogsVO;
import com.zalmevex.agilelabs.obtevio.myTransaction.bean.RetailerWrongRechargeStatusVO;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements View.OnClickListener because the fragment passes itself to the adapter, so taps on a
 * row's retry button come back to onClick here.
 */
public class RetailerMyLogsDetails extends BaseFragment implements View.OnClickListener {
    private View childView;

    /**
     * Row index taken from the retry view's tag; it is kept as a field because the asynchronous
     * status reply uses it later to update that row.
     */
    private int selectedPosition;
    private ExpandableListView listView;
    /**
     * The three lists are parallel: index i in each one describes the same log entry.
     */
    private List groupData;
    private List complaintData;
    private List complaintTypeData;
    private RetailerMyLogExAdapter adapter;
    /**
     * Last array received; onResume renders it again without a network call.
     */
    private RetailerMyLogsVO.ResponseObject[] responseObjects;
    /**
     * Distinct complaint type names. Only buildLogGroups adds to it, so names from earlier loads
     * stay in it; it sets the filter item's visibility and fills the filter dialog.
     */
    private Set complaintTypeNames = new HashSet();
    /**
     * One Boolean per filter-dialog position. loadLogs sets it to an empty list, and the dialog's
     * Set button rebuilds it.
     */
    private List checkedStates;
    private LinearLayout containerLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set once data first arrives, so setUserVisibleHint does not start another load.
     */
    private boolean isDataLoaded;

    public RetailerMyLogsDetails() {

    }

    @Override
    protected int getStatusContentId() {
        return R.id.scrollviewMyLogs;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.retailer_mylogs;
    }

    @Override
    protected int getActionButtonId() {
        // Each call starts a reload as a side effect before the id is returned.
        loadLogs();
        return 0;
    }

    @Override
    protected void onErrorMessage(String message) {
        // Any error maps to the network-error status; the message text is not shown.
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @Override
    protected void onDataReceived(Object data) {
        // Set before the type check, so a reply of an unexpected type still counts as loaded.
        isDataLoaded = true;
        setStatus(STATUS.STATUS_SUCCESS, 0);
        if (data instanceof RetailerMyLogsVO) {
            RetailerMyLogsVO mylogs = (RetailerMyLogsVO) data;
            if (CommonUtilities.isNotNull(mylogs)) {
                RetailerMyLogsVO.ResponseObject[] responseObject = mylogs.getResponseObject();
                // A null object or a null array gives the empty status. An empty array still
                // reaches showLogs, which yields an empty list under the success status.
                if (CommonUtilities.isNotNull(responseObject) && responseObject != null && responseObject.length >= 0) {
                    showLogs(responseObject);
                } else {
                    setStatus(STATUS.STATUS_EMPTY, 0);
                }
            } else {
                setStatus(STATUS.STATUS_EMPTY, 0);
            }
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Must run first: the listeners below and loadLogs all need listView to be bound.
        bindViews();
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The row comes from buildLogGroups. contains() compares whole elements with
                // equals, so it matches a row whose element, such as the type name at index 5, is
                // exactly "Retailer" or "WrongRecharge".
                List groupName = (ArrayList) parent.getExpandableListAdapter().getGroup(groupPosition);
                if (groupName.contains("Retailer")) {
                    listView.setDivider(ContextCompat.getDrawable(getActivity(), R.color.yellow_line));
                     // Returning true consumes the click, so Retailer groups never expand.
                     return true;
                } else if (groupName.contains("WrongRecharge")) {
                    // Description has the form "<wrong number> to <right number>"
                    String description = groupName.get(0).toString();
                    // Both stay empty when the description has no "to". Example: "9876543210 to
                    // 9123456780" splits into "9876543210 " and " 9123456780", which become the
                    // trimmed wrong and right numbers.
                    String wrongNumber = "";
                    String kbrightNumber = "";
                    try {
                        if (description.contains("to")) {
                            String[] parts = description.split("to");
                            wrongNumber = parts[0].trim();
                            kbrightNumber = parts[1].trim();
                        }
                    } catch (Exception e) {
                    }
                    // wrongNumber comes from the description, not the row; index 4 is only checked
                    // for null.
                    Bundle bundle = new Bundle();
                    try {
                        // Each size check guards the index read on the same line; the earlier
                        // bounds sit one below their index, but rows always hold at least eleven
                        // entries, so those reads stay in range.
                        if (groupName.size() > 3 && groupName.get(4) != null)
                            bundle.putString("wrongNumber", wrongNumber);
                        if (groupName.size() > 5 && groupName.get(6) != null)
                            bundle.putString("wrongDate", groupName.get(6).toString());
                        if (groupName.size() > 7 && groupName.get(8) != null)
                            bundle.putString("statusmessage", groupName.get(8).toString());
                        if (groupName.size() > 8 && groupName.get(9) != null)
                            bundle.putString("referenceID", groupName.get(9).toString());
                        if (groupName.size() > 9 && groupName.get(10) != null)
                            bundle.putString("statusDate", groupName.get(10).toString());
                        if (groupName.size() > 11 && groupName.get(11) != null)
                            bundle.putInt("statuscode", Integer.valueOf(groupName.get(11).toString()));
                        bundle.putString("description", description);
                        bundle.putString("rightNumber", kbrightNumber);
                    } catch (Exception e) {
                    }
                    RetailerLogDetails retailerLogDetails = new RetailerLogDetails();
                    retailerLogDetails.setArguments(bundle);
                    // The detail fragment is added over the list inside rechargeFragmentContainer
                    // and put on the back stack, so Back returns to the list.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .addToBackStack("RetailerLogDetail").add(R.id.rechargeFragmentContainer, retailerLogDetails).commit();
                    return true;
                }
                // False keeps ExpandableListView's default expand and collapse on a tap.
                return false;
            }
        });
        // The divider applies to the whole list. Expanding a group turns it grey when a view
        // exists at that group's position, and collapsing restores yellow_line.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                int childCount = listView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    childView = listView.getChildAt(groupPosition);
                    if (childView != null)
                        listView.setDivider(ContextCompat.getDrawable(getActivity(), R.color.greyColor));
                }
            }
        });
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                int childCount = listView.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    childView = listView.getChildAt(groupPosition);
                    if (childView != null)
                        listView.setDivider(ContextCompat.getDrawable(getActivity(), R.color.yellow_line));
                }
            }
        });
        // First load once the views and listeners are ready.
        loadLogs();
    }

    public void loadLogs() {
        // setUserVisibleHint can call this before the view exists; the request is then dropped
        // without notice.
        if (getView() == null || listView == null) {
            return;
        }
        try {
            // Collapses every group and restores the yellow divider so the refreshed list starts
            // closed. Exceptions are ignored so the request below is still sent.
            if (adapter != null) {
                for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
                    listView.collapseGroup(i);
                }
            }
            for (int i = 0, count = listView.getChildCount(); i < count; i++) {
                childView = listView.getChildAt(i);
                if (childView != null)
                    listView.setDivider(ContextCompat.getDrawable(getActivity(), R.color.yellow_line));
            }
        } catch (Exception e) {
        }
        // A fresh list means the filter dialog opens with nothing checked after a reload.
        checkedStates = new ArrayList();
        setStatus(STATUS.STATUS_LOADING, 0);
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getComplaintLogs(this);
    }

    private void showLogs(RetailerMyLogsVO.ResponseObject[] responseObject) {
        // A new adapter is built each time, so expanded groups and any filter applied to the old
        // adapter are not carried over.
        adapter = null;
        responseObjects = responseObject;
        buildLogGroups(responseObject);
        adapter = new RetailerMyLogExAdapter(getActivity(), groupData, complaintData, complaintTypeData, this);
        listView.setAdapter(adapter);
    }

    /**
     * Row layout by index: 0 description, 1 status, 2 id, 3 retailer number, 4 customer number, 5
     * type name, 6 formatted created date, 7 address, 8 WLR status response, 9 reference id, 10
     * status created date, then optional 11 and 12.
     */
    private void buildLogGroups(RetailerMyLogsVO.ResponseObject[] responseObject) {
        if (responseObject == null)
            return;
        groupData = new ArrayList();
        complaintData = new ArrayList();
        complaintTypeData = new ArrayList();
        for (int i = 0; i < responseObject.length; i++) {
            complaintTypeNames.add(responseObject[i].getComplaintVO().getComplaintTypeVO().getName());
            List group = new ArrayList();
            group.add(0, responseObject[i].getDescription());
            group.add(1, String.valueOf(responseObject[i].getStatus()));
            group.add(2, String.valueOf(responseObject[i].getId()));
            group.add(3, responseObject[i].getRetailerNumber());
            group.add(4, responseObject[i].getCustomerNumber());
            group.add(5, responseObject[i].getComplaintVO().getComplaintTypeVO().getName());
            group.add(6, this.formatDate(responseObject[i].getCreatedDate()));
            group.add(7, responseObject[i].getAddress());
            // Concatenating with "" turns a null response into the text "null", so index 8 is
            // never null.
            group.add(8, responseObject[i].getWlrStatusResponse() + "");
            group.add(9, String.valueOf(responseObject[i].getReferenceId()));
            group.add(10, String.valueOf(responseObject[i].getStatusCreatedDate()));
            // Index 11 holds the WLR status id, or a null placeholder when only a transaction id
            // exists, so the transaction id stays at index 12 where onClick reads it.
            if (responseObject[i].getWlrStatus() != null)
                group.add(11, String.valueOf(responseObject[i].getWlrStatus().getId()));
            else if (responseObject[i].getTransactionId() != null)
                group.add(11, null);
            // Rows end up with 11, 12 or 13 entries, depending on which of the WLR status and the
            // transaction id are present.
            if (responseObject[i].getTransactionId() != null)
                group.add(12, String.valueOf(responseObject[i].getTransactionId()));
            // Complaint details by index: 0 id, 1 status, 2 name, 3 type name.
            List complaintDetails = new ArrayList();
            complaintDetails.add(0, String.valueOf(responseObject[i].getComplaintVO().getId()));
            complaintDetails.add(1, String.valueOf(responseObject[i].getComplaintVO().getStatus()));
            complaintDetails.add(2, responseObject[i].getComplaintVO().getName());
            complaintDetails.add(3, responseObject[i].getComplaintVO().getComplaintTypeVO().getName());
            List complaintType = new ArrayList();
            // Stores the type object itself, not its name.
            complaintType.add(0, responseObject[i].getComplaintVO().getComplaintTypeVO());
            groupData.add(i, group);
            complaintData.add(i, complaintDetails);
            complaintTypeData.add(i, complaintType);
        }
        // The filter item is shown only when more than one distinct type has been seen. The cast
        // means the host activity must be a BaseActivity.
        if (complaintTypeNames != null && complaintTypeNames.size() > 1) {
            ((BaseActivity) getActivity()).getPrimaryMenuItem().setVisible(true);
        } else {
            ((BaseActivity) getActivity()).getPrimaryMenuItem().setVisible(false);
        }
    }

    /**
     * Formats epoch milliseconds with the default locale and time zone as two-digit day, short
     * month name and year, then 12-hour time with an AM/PM marker. A new formatter is made on each
     * call.
     */
    public String formatDate(Long createdDate) {
        Date date2 = new Date(createdDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy - hh:mm a");
        return dateFormat.format(date2);
    }

    public void bindViews() {

        // Needs getView() to be non-null; initViews calls this once the layout is inflated.
        listView = getView().findViewById(R.id.listView_MyLogCompDetails);
        // Starts with no divider; the group listeners and loadLogs later set yellow_line or grey.
        listView.setDivider(null);
        // Needed so onOptionsItemSelected receives the filter action.
        setHasOptionsMenu(true);
        containerLayout = getView().findViewById(R.id.scrollviewMyLogs);
        swipeRefreshLayout = getView().findViewById(R.id.retailer_mylogs_swipeview);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (swipeRefreshLayout != null) {
                    // The spinner is stopped at once; loadLogs shows the loading status instead.
                    swipeRefreshLayout.setRefreshing(false);
                }
               loadLogs();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_retry) {
            // The tag must be an Integer row position, because the cast unboxes it.
            selectedPosition = (int) v.getTag();
            // The position is looked up in the adapter's row list rather than groupData, and index
            // 12 is the transaction id that buildLogGroups added.
            if (adapter.getRowList() != null && adapter.getRowList().get(selectedPosition) != null && ((List) adapter.getRowList().get(selectedPosition)).get(12) != null) {
                String transactionId = ((String) ((List) adapter.getRowList().get(selectedPosition)).get(12)).toString();
                // Every callback path below dismisses this progress dialog, whether the request
                // fails, returns a status object or returns something else.
                RetailerDialogUtils.showProgress(getActivity());
                GatewayNetworkController contrller = new GatewayNetworkController();
                contrller.getWrongRechargeStatus(transactionId, new OnwebServiceListener() {

                    @Override
                    public void onFailure(String errorMsg) {
                        RetailerDialogUtils.dismissProgress();
                        // The application context keeps the toast working if the fragment has
                        // detached.
                        Toast.makeText(BaseApp.getAppContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        handleResponse(response);
                    }
                });
            } else {
                Toast.makeText(BaseApp.getAppContext(), getActivity().getString(R.string.message_something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void handleResponse(Object response) {
        if (response instanceof RetailerWrongRechargeStatusVO) {
            handleWrongRechargeResponse((RetailerWrongRechargeStatusVO) response);
        } else {
            RetailerDialogUtils.dismissProgress();
            // Responses that are not a recharge status go to the base fragment's generic handling.
            super.onResponse(response);
        }
    }
    public void handleWrongRechargeResponse(RetailerWrongRechargeStatusVO response) {
        RetailerDialogUtils.dismissProgress();
        // The progress dialog is dismissed first; no result dialog is shown unless the fragment is
        // resumed.
        if (!isResumed()) {
            return;
        }
        RetailerUtils.getInstance().hideKeyboard(getActivity());
        if (response != null) {
            try {
                if (response.getHttpStatus() != null) {
                    // HTTP "200" updates the row at selectedPosition and shows the server's
                    // message. A status of "454" and any other status show the status message,
                    // differing only in the final flag. A null httpStatus shows nothing, and
                    // exceptions from missing nested objects are swallowed.
                    if (response.getHttpStatus().equalsIgnoreCase("200")) {
                        adapter.updateRechargeStatus(selectedPosition, response);
                        showCustomDialog(getActivity(), response.getResponseObject().getMessage(), "close", "", false, R.drawable.green_backgrnd, R.color.white, retryListener, false);
                    } else if (response.getStatus().getStatus().equalsIgnoreCase("454")) {
                        showCustomDialog(getActivity(), response.getStatus().getMessage(), "close", "", false, R.drawable.green_backgrnd, R.color.white, retryListener, true);
                    } else {
                        showCustomDialog(
                                getActivity(),
                                response.getStatus().getMessage(),
                                "close", "",
                                false,
                                R.drawable.green_backgrnd,
                                R.color.white,
                                retryListener,
                                false);
                    }
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * The "close" button of every result dialog only dismisses it.
     */
    View.OnClickListener retryListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            RetailerMyLogsDetails.this.dismissDialog();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_filter) {
            if (adapter != null) {
                for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
                    listView.collapseGroup(i);
                }
            }
            for (int i = 0, count = listView.getChildCount(); i < count; i++) {
                childView = listView.getChildAt(i);
                if (childView != null)
                    listView.setDivider(ContextCompat.getDrawable(getActivity(), R.color.yellow_line));
            }
            showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back, for example from RetailerLogDetails, rebuilds the list from the stored
        // array with a new adapter, so groups reopen collapsed and unfiltered.
        if (responseObjects != null) {
            showLogs(responseObjects);
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads once when the page becomes visible before any data has arrived; loadLogs drops the
        // call if the view is not yet created.
        if (isVisibleToUser && ! isDataLoaded) {
            loadLogs();

        }
    }

    public void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View convertView = (View) inflater.inflate(R.layout.dialog_logs_filter, null);
        builder.setView(convertView);
        ListView filterList = convertView.findViewById(R.id.listView_filterDialog);
        // Positions follow the set's iteration order, which stays the same while the set is
        // unchanged, so the checkedStates positions line up with these names.
        final String[] typeNames = (String[]) complaintTypeNames.toArray(new String[complaintTypeNames.size()]);
        // This local adapter shadows the field, which is why the Set handler names
        // RetailerMyLogsDetails.this.adapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_multiple_choice, typeNames);
        filterList.setAdapter(adapter);
        // Restores the checks from the last time Set was pressed.
        for (int i = 0; i < checkedStates.size(); i++) {
            if ((boolean) checkedStates.get(i)) {
                filterList.setItemChecked(i, true);
            }
        }
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedStates.clear();
                String selectedTypes = "";
                SparseBooleanArray selectedItems = filterList.getCheckedItemPositions();
                for (int i = 0; i < typeNames.length; i++) {
                    if (selectedItems.get(i)) {
                        // Names are joined with no separator: picking "Recharge" and "Billing"
                        // gives "RechargeBilling", and picking none passes an empty string to the
                        // filter.
                        selectedTypes = selectedTypes + typeNames[i];
                        // The list was cleared above, so add(i, ...) appends in order and position
                        // i matches typeNames[i].
                        checkedStates.add(i, true);
                    } else {
                        checkedStates.add(i, false);
                    }
                }
                RetailerMyLogsDetails.this.adapter.getFilter().filter(selectedTypes);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        ((Button) alert.findViewById(android.R.id.button1)).setBackgroundResource(R.drawable.message_bg);
        ((Button) alert.findViewById(android.R.id.button1)).setPadding(20, 20, 20, 20);
        ((Button) alert.findViewById(android.R.id.button1)).setTextColor(0xffffffff);
    }
}
