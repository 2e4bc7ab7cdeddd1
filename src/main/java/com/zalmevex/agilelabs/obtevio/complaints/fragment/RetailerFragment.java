/*
 * Shows the complaint items under one complaint type and files a complaint for the item the user
 * confirms. initViews takes the type id from the ARG_ID argument and requests the items, with this
 * fragment as the listener. A ComplaintsReportingResponseVo reaching onDataReceived fills the list
 * through showComplaintMenu. Its item clicks ask for confirmation before submitComplaint posts the
 * request with its own listener. Load states go through setStatus, while submission uses a
 * separate progress dialog that each submit path dismisses.
 */
package com.zalmevex.agilelabs.obtevio.complaints.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.apblib.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.bmd.view.BMDDialogUtils;
import com.zalmevex.agilelabs.obtevio.complaints.adapter.RetailerComplaintMenuAdapter;
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintItem;
import com.zalmevex.agilelabs.obtevio.complaints.bean.ComplaintsReportingResponseVo;
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintResponseVo;
import com.zalmevex.agilelabs.obtevio.complaints.bean.SubmitComplaintVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.CommonUtilities;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class RetailerFragment extends BaseFragment{

    /**
     * Argument key under which RetailerComplaintsDetails passes the complaint type id.
     */
    public static String ARG_ID = "id";
    private String complaintListId;
    private ListView listView;

    @Override
    protected int getLayoutResId() {
        return R.layout.retailer_complaint_menu_layout;
    }

    @Override
    protected int getStatusContentId() {
        return R.id.listview;
    }


   @Override
    protected void onErrorMessage(String errorMessage) {
        // Any load error is shown as a network error, whatever the message.
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @Override
    protected void onDataReceived(Object mddData) {
        // Other result types are ignored here.
        if (mddData instanceof ComplaintsReportingResponseVo) {
            showComplaintMenu((ComplaintsReportingResponseVo) mddData);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstance) {
        Bundle arguments = getArguments();
        // Without the argument, complaintListId stays null and is still sent in the request below.
        if (arguments != null && arguments.getString(ARG_ID) != null) {
            complaintListId = arguments.getString(ARG_ID);
        }
        listView = (ListView) getView().findViewById(R.id.complaintTypesList);
        try {
            // When offline, no loading state is set and only the no-network dialog appears.
            if (BaseApp.isNetworkConnected()) {
                setStatus(STATUS.STATUS_LOADING, 0);
                GatewayNetworkController controller = new GatewayNetworkController();
                controller.getComplaintTypeById(RetailerFragment.this, complaintListId);
            } else {
                CommonUtilities.showNoNetworkDialog(getActivity());
            }
        } catch (Exception e) {
            LogUtils.logError("RetailerDebug", "RetailerDebug", e);
        }

    }

    @Override
    protected int getActionButtonId() {
        // Each call sends the type request again, showing the loading state, and reports 0 as the
        // button id.
        setStatus(STATUS.STATUS_LOADING,0);
        GatewayNetworkController controller = new GatewayNetworkController();
        controller.getComplaintTypeById(RetailerFragment.this,complaintListId);
        return 0;
    }

    @Override
      public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void showComplaintMenu(ComplaintsReportingResponseVo response){
        // Success is set before parsing. The branches below may then replace it with empty or
        // error, and an exception leaves it as it is.
        setStatus(STATUS.STATUS_SUCCESS,0);
        try {

            if (response != null && response.getStatus() != null) {
                // Status "0" fills the list. Any other status shows the empty state, and a null
                // reply or status shows the error state.
                if (response.getStatus().getStatus().equals("0")) {

                    // Kept final so the click listener below reads this same list, indexed by the
                    // clicked position.
                    final ArrayList<ComplaintItem> menuItems = response.getResponseObject();
                    RetailerComplaintMenuAdapter adapter = new RetailerComplaintMenuAdapter(getActivity(),R.layout.retailer_complaint_menu_item,menuItems,R.mipmap.ic_complaint_menu);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            BMDDialogUtils bmdDialogUtils = new BMDDialogUtils(requireActivity());
                            // Asks for confirmation first. Yes submits with an empty customer
                            // number and description, plus the clicked item's complaint type id
                            // and the item's own id; No just cancels the dialog.
                            bmdDialogUtils.showAlert("", getResources().getString(R.string.alert_complaint_submission),
                                    getResources().getString(R.string.yes_n), (dialog, which) -> {
                                        // Connectivity is checked when Yes is pressed, not when
                                        // the list loaded.
                                        if (BaseApp.isNetworkConnected()) {
                                            try {
                                                submitComplaint("", "", menuItems.get(position).getComplaintTypeVO().getId(), menuItems.get(position).getId());
                                            } catch (Exception e) {
                                                LogUtils.logError("RetailerDebug", "RetailerDebug", e);
                                            }
                                        } else {
                                            CommonUtilities.showNoNetworkDialog(getActivity());
                                        }
                                    }, getResources().getString(com.zalmevex.apblib.R.string.no), (dialog, which) -> dialog.cancel());
                        }
                    });
                    setHasOptionsMenu(true);
                    setStatus(STATUS.STATUS_SUCCESS,0);
                }else {
                    setStatus(STATUS.STATUS_EMPTY,0);
                }
            }else {
                setStatus(STATUS.STATUS_ERROR,0);
            }
        }catch(Exception err){
            LogUtils.logError("RetailerDebug", "RetailerDebug", err);
        }
    }

    private void submitComplaint(String ctn, String accountNum , final String complaintTypeId,final String complaintId){
        BaseApp baseApp = (BaseApp) getActivity().getApplicationContext();
        // Takes the circle code and retailer number from the stored record of the signed-in user;
        // that record must exist or the setters below throw.
        RetailerApplicationVo retailerVo = baseApp.getRetailerVo(baseApp.getUserIdentifier());
        SubmitComplaintVo complaintVo = new SubmitComplaintVo();

        complaintVo.setCircleCode(retailerVo.getmCircleId());
        complaintVo.setComplaintId(complaintId);
        // ctn becomes the customer number and accountNum becomes the description.
        complaintVo.setCustomerNumber(ctn);
        complaintVo.setDescription(accountNum);
        complaintVo.setRetailerNumber(retailerVo.getUserIdentifier());
        complaintVo.setComplaintTypeId(complaintTypeId);
        HashMap<String,String> requestParams = new HashMap<>();
        // The whole request travels as one JSON string in the complaintReportVOString parameter.
        requestParams.put("complaintReportVOString",new Gson().toJson(complaintVo).toString());



        // Every listener path dismisses this dialog: showSubmitResult, the fallback branch and
        // onFailure.
        RetailerDialogUtils.showProgress(getActivity());

        GatewayNetworkController controller = new GatewayNetworkController();
        controller.submitComplaint(new OnwebServiceListener() {
            @Override
            public void onSuccess(Object result) {
                if(result instanceof SubmitComplaintResponseVo) {
                    showSubmitResult((SubmitComplaintResponseVo) result);
                }else{
                    // Results of any other type go to the base fragment's onResponse after the
                    // dialog closes.
                    RetailerDialogUtils.dismissProgress();
                    RetailerFragment.super.onResponse(result);
                }
            }

            @Override
            public void onFailure(String s) {
                RetailerDialogUtils.dismissProgress();
                // The failure text from the controller is shown unchanged in a short toast.
                Toast.makeText(BaseApp.getInstance(), s, Toast.LENGTH_SHORT).show();
            }
        }, "https://retailer-portal.example:8443/ObteVio/complaints/complaint/submitComplaint/v1", requestParams);
    }

    private void showSubmitResult(SubmitComplaintResponseVo response) {
        RetailerDialogUtils.dismissProgress();
        // The dialog is closed first. If the device has gone offline by now, the no-network dialog
        // replaces the result.
        if (BaseApp.isNetworkConnected()) {
            try {

                // Success needs both status "0", ignoring case, and an HTTP status of 200; the
                // response object is then shown as the success message.
                if (response.getStatus().getStatus().equalsIgnoreCase("0") && response.getHttpStatus() == 200) {
                    CommonUtilities.showResultDialog(getActivity(), response.getResponseObject(), true);
                } else {
                    //error
                    CommonUtilities.showResultDialog(getActivity(), response.getStatus().getMessage(), false);
                }
            } catch (Exception e) {
                // A reply missing its status, for example, ends here, showing the exception
                // message followed by the app error code string.
                CommonUtilities.showResultDialog(getActivity(), e.getMessage()+ getActivity().getResources().getString(R.string.app_error_code), false);
            }
        } else {
            CommonUtilities.showNoNetworkDialog(getActivity());
        }

    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
