/*
 * Presenter for the completed-inbox screen: it builds paged inbox search requests, fetches the
 * detail of a chosen entry, and reloads a past application so the view can resume it from a
 * Bundle. The view must call initialize first, because fetchInboxCompleted reads the olm_id and
 * store_id values from the preferences loaded there. Each network call passes this object as the
 * listener. Replies come back through onWebServiceSuccess or onWebServiceFailed. The success path
 * dispatches on the RequestConfig to handlers that either show a message on the view or fill the
 * shared FloatingBean, TransactionBean and TransactionEcafButterflyBean singletons before handing
 * data to the view.
 */
package com.android.postpaid_jk.inbox.inboxCompleted;

import android.content.Context;
import android.os.Bundle;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.CorporateBean;
import com.android.postpaid_jk.beans.FloatingBean;
import com.android.postpaid_jk.beans.InboxRequestBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.RepushResponseBean;
import com.android.postpaid_jk.beans.RespushButterflyResponseBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.inbox.beans.InboxDetailResponseBean;
import com.android.postpaid_jk.inbox.beans.InboxResponseBean;
import com.android.postpaid_jk.inbox.beans.InboxTransactionBean;
import com.android.postpaid_jk.network.ButterFlyNetworkController;
import com.android.postpaid_jk.network.IWebServiceListener;
import com.android.postpaid_jk.network.RequestConfig;
import com.android.postpaid_jk.nonadhaarbutterfly.bean.PoaPoiBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Acts both as the contract's presenter and as the web-service callback, so every request it
 * starts reports back to the same instance.
 */
public class InboxCompletedPresenter implements InboxCompletedContract.Presenter, IWebServiceListener {

    private final String className = InboxCompletedPresenter.class.getName();
    /**
     * Passed to every LogUtils.logError call in the catch blocks below.
     */
    private boolean debugEnabled = true;

    private InboxCompletedContract.View view;
    private String productType;
    /**
     * Stays null until initialize runs.
     */
    private MySharedPrefs sharedPrefs;

    public InboxCompletedPresenter(InboxCompletedContract.View view) {
        this.view = view;
    }

    @Override
    public void initialize() {
        view.setListeners();
        // Opens the private eCaf_prefs store that the inbox request later reads for the agent and
        // store ids.
        sharedPrefs = MySharedPrefs.getInstance(view.getHostActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Builds an InboxRequestBean of type "completed" from the search inputs and posts it to the
     * Butterfly base URL joined with the inbox path. The reply arrives later in
     * onWebServiceSuccess under INBOX_COMPLETED.
     */
    @Override
    public void fetchInboxCompleted(Long fromDate, Long toDate, Integer pageSize, Integer pageNumber, String productType, boolean isAppend, String cafNumber, String msisdn, List status) {
        try {
            view.hideLoading();

            // A new search (isAppend false) empties the list first. Paging with isAppend true
            // keeps the rows already shown, so the next page adds to them.
            if(!isAppend) {
                view.clearResults();
            }
            this.productType = productType;

            String serverURL = MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl() + ServerConfig.cafInboxUrl();

            InboxRequestBean bean = new InboxRequestBean();
            // The agent id is sent only for products other than Postpaid.
            if(!productType.equalsIgnoreCase("Postpaid")){
                bean.setAgentId(sharedPrefs.getString("olm_id"));
            }
            bean.setFromDate(AppUtils.longToString(fromDate));
            bean.setToDate(AppUtils.longToString(toDate));
            // Defaults apply only to non-Postpaid products. For example, Prepaid with a null
            // pageSize sends "10". Postpaid always passes pageSize through as given, even when it
            // is null.
            if(!productType.equalsIgnoreCase("Postpaid") && pageSize == null) {
                bean.setPageSize(AppUtils.integerToString(10));
            }else {
                bean.setPageSize(AppUtils.integerToString(pageSize));
            }
            // Same rule for the page: a non-Postpaid request with no pageNumber asks for page "1".
            if(!productType.equalsIgnoreCase("Postpaid") && pageNumber == null){
                bean.setPageNumber(AppUtils.integerToString(1));
            }else {
                bean.setPageNumber(AppUtils.integerToString(pageNumber));
            }
            bean.setProductType(productType);
            bean.setInboxType("completed");
            bean.setStoreId(sharedPrefs.getString("store_id"));

            // An empty or null status list leaves the bean's status untouched rather than sending
            // an empty filter.
            if(status != null && status.size() > 0)
                bean.setStatus(status);

            bean.setCafNumber(cafNumber);
            bean.setMsisdn(msisdn);

            new ButterFlyNetworkController(view.getHostActivity()).requestInbox(RequestConfig.INBOX_COMPLETED, this, bean, serverURL);

            // The range is shown as soon as the request is sent, before any reply.
            // handleInboxResponse later passes the server's own range to showInboxList.
            view.showResultsRange(fromDate, toDate);
        }catch (Exception e) {
            // Any failure while building or sending is only logged, so the view gets no message or
            // reset.
            LogUtils.logError("eCaf", className + " >> initiateTask >> Exception: " + e, debugEnabled, e);
        }

    }

    @Override
    public void fetchInboxDetail(String redirectUrl) {
        try {
            view.hideLoading();
            new ButterFlyNetworkController(view.getHostActivity()).requestInboxDetail(RequestConfig.INBOX_DETAIL, this, redirectUrl, view.getHostActivity());
        }catch (JSONException e) {
            LogUtils.logError("eCaf", className + " >> onClick >> Exception: " + e, debugEnabled, e);
        }

    }

    @Override
    public void onWebServiceFailed(RequestConfig requestConfig, String errorCode, String message) {
        // Every request type fails the same way: the view shows its empty state and its loading
        // state is reset.
        view.onEmptyResult();
        view.resetLoadingState();
    }

    @Override
    public void onWebServiceSuccess(RequestConfig requestConfig, Object data) {
        // onEmptyResult runs on every success as well, before the handler decides what to show.
        view.onEmptyResult();
        try {
            // Each cast assumes the payload type matches the request. A mismatch throws, which the
            // catch below only logs. RequestConfig values not listed here are ignored.
            switch (requestConfig) {
                case INBOX_COMPLETED:

                    handleInboxResponse((InboxResponseBean)data);

                    break;
                case INBOX_DETAIL:

                    handleInboxDetailResponse((InboxDetailResponseBean)data);

                    break;

                case APP_DATA:

                    handleAppDataResponse((RespushButterflyResponseBean)data);

                    break;

            }
        }catch (Exception e) {
            LogUtils.logError("eCaf", className + " >> onWebServiceSuccess >> Exception: " + e, debugEnabled, e);
        }
    }

    /**
     * Loads the saved application for cafNumber so it can be reopened. The reply is handled by
     * handleAppDataResponse under APP_DATA.
     */
    @Override
    public void initiateAppDetailsRequest(String cafNumber) {
        try {

            // Clear state left over from a previous journey before loading this one
            FloatingBean.getInstance().resetAll();
            TransactionBean.getInstance().setConnectionType(null);
            TransactionBean.getInstance().setPlanType(null);
            TransactionBean.getInstance().resetAll();
            TransactionEcafButterflyBean.getInstance().resetAll();

            view.hideLoading();

            new ButterFlyNetworkController(view.getHostActivity()).requestRespush(RequestConfig.APP_DATA, this, cafNumber);
        }catch (Exception e) {
            LogUtils.logError("eCaf", className + " >> initiateAppDetailsRequest >> Exception: " + e, debugEnabled, e);
        }
    }

    private void handleInboxResponse(InboxResponseBean responseBean){

        // A null or empty bean, as judged by CommonUtils.isEmpty, gets a generic alert and nothing
        // else happens.
        if(CommonUtils.isEmpty(responseBean)){
            view.showAlertMessage("Invalid response from server");
            return;
        }

        if(ServerUtils.isSuccessResponse(responseBean)) {

            String cafFromDate = responseBean.getSuccessResponse().getFromDate();
            // The dates are split on "/" into three parts. For MM/dd/yyyy, index 0 is the month, 1
            // the day and 2 the year.
            String[] cafFromDateArr = cafFromDate.split("/");

            String cafToDate = responseBean.getSuccessResponse().getToDate();
            String[] cafToDateArr = cafToDate.split("/");

            // Server dates are MM/dd/yyyy
            GregorianCalendar fromDate = new GregorianCalendar(Integer.parseInt(cafFromDateArr[2]), Integer.parseInt(cafFromDateArr[0]) - 1, Integer.parseInt(cafFromDateArr[1]));
            GregorianCalendar toDate = new GregorianCalendar(Integer.parseInt(cafToDateArr[2]), Integer.parseInt(cafToDateArr[0]) - 1, Integer.parseInt(cafToDateArr[1]));

            String pageNumber = responseBean.getSuccessResponse().getPageNumber();

            view.showInboxList(fromDate, toDate, pageNumber, responseBean.getSuccessResponse().getCafList());
        }else if(responseBean.getErrorResponse() != null && responseBean.getErrorResponse().getDescription() != null && responseBean.getErrorResponse().getCode() == 4172) {
                view.showErrorMessage(responseBean.getErrorResponse().getDescription());
        }else if(responseBean.getErrorResponse() != null && responseBean.getErrorResponse().getDescription() != null) {
            view.showAlertMessage(responseBean.getErrorResponse().getDescription());
        }
    }

    /**
     * Passes the success payload straight to the view. Any other reply shows the server's error
     * description.
     */
    private void handleInboxDetailResponse(InboxDetailResponseBean responseBean){

        if(CommonUtils.isEmpty(responseBean)){
            view.showAlertMessage("Invalid response from server");
            return;
        }

        if(ServerUtils.isSuccessResponse(responseBean)) {
            view.showInboxDetail(responseBean.getSuccessResponse());
        }else {
            view.showAlertMessage(responseBean.getErrorResponse().getDescription());
        }
    }


    /**
     * Checks the APP_DATA reply and, on success, hands it to handleRepushResponse to rebuild the
     * journey.
     */
    public void handleAppDataResponse(RespushButterflyResponseBean responseBean) {
        if(CommonUtils.isEmpty(responseBean)){
            view.showAlertMessage("Invalid response from server");
            return;
        }
        if(ServerUtils.isSuccessResponse(responseBean)) {
            handleRepushResponse(responseBean);
        }else {
            view.showAlertMessage(responseBean.getErrorResponse().getDescription());
        }
    }

    /**
     * Unpacks a saved application into a Bundle plus the transaction singletons, then gives the
     * Bundle to the view. Nothing is filled in unless the reply carries at least one address.
     */
    public void handleRepushResponse(RespushButterflyResponseBean responseBean) {
        TransactionEcafButterflyBean.getInstance();
        RepushResponseBean repushResponseBean = responseBean.getSuccessResponse();
        PersonalDetailsBean personalDetailsBean = repushResponseBean.getPersonalBean();
        TransactionEcafButterflyBean transactionBean = repushResponseBean.getTransactionBean();
        MNPBean mnpBean = repushResponseBean.getMnpDetailsBean();
        CorporateBean corporateBean = repushResponseBean.getCorporateBean();
        repushResponseBean.getImageMapList();

        // Address entries carry their role in addressType. These roles decide which Bundle key
        // each entry is stored under.
        List<AddressBean> listAddress = repushResponseBean.getAddressBean();


        if (listAddress != null && listAddress.size() > 0) {

            AddressBean local = null, correspondence = null, permanent = null, office = null, refrence = null;
            // Types are matched case-insensitively. A later entry of the same type replaces an
            // earlier one, and types not listed are skipped. A role with no entry stays null and
            // is still put into the Bundle.
            for (AddressBean address : listAddress) {
                if (address.getAddressType().equalsIgnoreCase("correspondence"))
                    correspondence = address;
                else if (address.getAddressType().equalsIgnoreCase("local"))
                    local = address;
                else if (address.getAddressType().equalsIgnoreCase("refree"))
                    refrence = address;
                else if (address.getAddressType().equalsIgnoreCase("office"))
                    office = address;
                else if (address.getAddressType().equalsIgnoreCase("permanent"))
                    permanent = address;
            }

            // Rebuilds the plan selection from the saved bill plan, boosters, freebies and parent
            // account.
            SelectedMyPlanBean selectedMyPlanBean = new SelectedMyPlanBean(null, null, null);
            selectedMyPlanBean.setBillPlan(repushResponseBean.getBillPlan());
            //read repush response here : boosters
            HashMap<MyPlanBoosterBean, Boolean> boostersMap = new HashMap<>();
            for (int i = 0; i < repushResponseBean.getBoosters().size(); i++) {
                boostersMap.put(repushResponseBean.getBoosters().get(i), false);
            }
            selectedMyPlanBean.setBoosters(boostersMap);

            //read repush response here : freebies
            Map<MyPlanFreebieBean, Integer> freeBieMap = new HashMap<>();
            for (int i = 0; i < repushResponseBean.getFreebies().size(); i++) {
                freeBieMap.put(repushResponseBean.getFreebies().get(i), 0);
            }

            selectedMyPlanBean.setFreebies(freeBieMap);
            selectedMyPlanBean.setParentMsisdn(repushResponseBean.getPersonalBean().getParentMsisdn());
            selectedMyPlanBean.setParentId(repushResponseBean.getPersonalBean().getParentId());
            // eSim is set on FloatingBean only when the saved SIM category is non-blank and equals
            // "eSim" ignoring case. Any other value clears it.
            if(transactionBean != null && CommonUtilities.isNotBlank(transactionBean.getSimCategory()) && "eSim".equalsIgnoreCase(transactionBean.getSimCategory()))
                FloatingBean.getInstance().seteSimOpted(true);
            else
                FloatingBean.getInstance().seteSimOpted(false);

            // The keys below are what the receiving screen reads. Missing sections go in as null
            // values under their keys.
            Bundle inputBundle = new Bundle();
            inputBundle.putSerializable("selectedplan", selectedMyPlanBean);
            inputBundle.putSerializable("personaldetails", personalDetailsBean);
            inputBundle.putSerializable("corporatedetails", corporateBean);
            inputBundle.putSerializable("mnpdetails", mnpBean);
            inputBundle.putSerializable("firstaddress", local);
            inputBundle.putSerializable("correspondenceaddrdetails", correspondence);
            inputBundle.putSerializable("refrenceAddress", refrence);
            inputBundle.putSerializable("secondaddress", permanent);
            inputBundle.putSerializable("officeaddrdetails", office);
            inputBundle.putSerializable("otherParamaters", repushResponseBean.getOtherParameters());
            inputBundle.putSerializable("foreigndetails", repushResponseBean.getForeignNationalBean());
            inputBundle.putString("consentdonevia", repushResponseBean.getTransactionBean().getCustomerConsentDoneVia());
            inputBundle.putSerializable("pwdDetailsMap", repushResponseBean.getPwdDetailsMap());

            PoaPoiBean poaBean = null, poiBean = null;

            // Proof documents are picked only for a non-eKYC journey that has a non-Aadhaar
            // section. The last POA and the last POI in the list win. If reading the list throws,
            // the trace is printed and the loop stops, keeping whatever proofs were found so far.
            try {
                if (repushResponseBean.getNonAadhaarBean() != null && !repushResponseBean.getTransactionBean().isEkycJourney()) {
                    for (int i = 0; i < repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().size(); i++) {
                        if (repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(i).getProofType().equalsIgnoreCase("POA")) {
                            poaBean = repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(i);
                        } else if (repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(i).getProofType().equalsIgnoreCase("POI")) {
                            poiBean = repushResponseBean.getNonAadhaarBean().getPaoPoiBeans().get(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The non-Aadhaar section is attached before the bean is published, so both singletons
            // below see it.
            transactionBean.setNonAadhaarBean(repushResponseBean.getNonAadhaarBean());

            // The response's transaction bean becomes the Butterfly singleton's state.
            TransactionEcafButterflyBean.getInstance().setInstance(transactionBean);

            // TransactionBean gets a copy built with the chosen proofs, then the eKYC flag, the
            // non-Aadhaar section, the family consent, the multiple-connection flag and the family
            // details are applied on top.
            TransactionBean.getInstance().setInstance(transactionBean.copy(poaBean, poiBean));
            TransactionBean.getInstance().setEkycJourney(transactionBean.isEkycJourney());
            TransactionBean.getInstance().setNonAadhaarBean(repushResponseBean.getNonAadhaarBean());
            // Country and nationality are copied again only when the section exists, which avoids
            // a null dereference on getNonAadhaarBean.
            if (repushResponseBean.getNonAadhaarBean() != null) {
                TransactionBean.getInstance().getNonAadhaarBean().setCountry(repushResponseBean.getNonAadhaarBean().getCountry());
                TransactionBean.getInstance().getNonAadhaarBean().setNationality(repushResponseBean.getNonAadhaarBean().getNationality());
            }
            TransactionBean.getInstance().setFamilyConsent(repushResponseBean.getTransactionBean().getFamilyConsent());
            TransactionBean.getInstance().setHasMultipleConnection(repushResponseBean.getTransactionBean().getHasMultipleConnection());
            TransactionBean.getInstance().setFamilyDetailBeans(repushResponseBean.getFamilyDetailBeanList());

            // The POS token and name are read from the fragment's arguments only when the view is
            // an InboxCompletedFragment. A key that is absent leaves that TransactionBean field
            // unchanged.
            if(view instanceof InboxCompletedFragment) {
                Bundle extras = ((InboxCompletedFragment)view).getArguments();
                if (extras != null) {
                    if (extras.containsKey("POS_UID_TOKEN"))
                        TransactionBean.getInstance().setPosUid(extras.getString("POS_UID_TOKEN"));

                    if (extras.containsKey("POS_AADHAR_NAME"))
                        TransactionBean.getInstance().setPosAadharNumber(extras.getString("POS_AADHAR_NAME"));

                }
            }

                // Sent last, so the singletons are already filled when the view acts on the
                // Bundle.
                view.sendBundleData(inputBundle);
        } else {
            view.showAlertMessage("Address Bean not coming for CAF Number.");
        }
    }

    @Override
    public boolean validateSearchCriteria(Long fromDate, Long endDate, String valueType, String value, String customerIdValue, String productType) {

        boolean validateFlag = false;

        // Choosing "Status" but leaving the value at "Select" means no reason was picked.
        if(CommonUtilities.isNotBlank(valueType) && "Status".equalsIgnoreCase(valueType)
           && CommonUtilities.isNotBlank(value) && "Select".equalsIgnoreCase(value)) {

            view.showToast("Please select rejected reason");

        }else if(CommonUtilities.isNotBlank(valueType) && "Select".equalsIgnoreCase(valueType)
                && CommonUtilities.isNotBlank(value) && !"Select".equalsIgnoreCase(value)) {

            view.showToast("Please choose search criteria");

        }else if(CommonUtilities.isNotBlank(valueType) && "Caf_Number".equalsIgnoreCase(valueType)
                && !CommonUtilities.isNotBlank(customerIdValue)) {

            view.showToast("Please enter valid CAF Number");

        }else if(CommonUtilities.isNotBlank(valueType) && "MSISDN".equalsIgnoreCase(valueType)
                && (!CommonUtilities.isNotBlank(customerIdValue) || customerIdValue.length() < 10)) {

            view.showToast("Please enter valid Mobile Number");

        }
        else if("Prepaid".equalsIgnoreCase(productType) && CommonUtilities.isNotBlank(valueType) && "Status".equalsIgnoreCase(valueType)
                && fromDate == null && endDate == null) {

            view.showToast("Please select date range");

        }
        else if((fromDate != null && endDate != null) && (fromDate > endDate)){
            view.showToast("To date should be greater than From date.");
        }else{
            validateFlag = true;
        }

        return validateFlag;
    }

    @Override
    public boolean isCafNumberValid(InboxTransactionBean inboxTransactionBean) {
        if(inboxTransactionBean != null && CommonUtilities.isNotBlank(inboxTransactionBean.getCafNum())) {
            return true;
        }
        view.showToast("CafNumber is null");
        return false;
    }

    @Override
    public boolean isOrderIdValid(InboxTransactionBean inboxTransactionBean) {
        if(inboxTransactionBean != null && CommonUtilities.isNotBlank(inboxTransactionBean.getOrderId())) {
            return true;
        }
        view.showToast("OrderId is null");
        return false;
    }
}
