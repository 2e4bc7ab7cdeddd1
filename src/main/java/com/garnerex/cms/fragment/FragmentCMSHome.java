/*
 * Hosts a server-driven form screen: it loads a form definition through background tasks, renders
 * its fields in a RecyclerView, and routes submitted values to a summary screen. Background tasks
 * deliver their results on the Otto bus, and the @Subscribe handlers dismiss the loading dialog
 * and hand the data to the FormBuilder, which calls back through OnFormBuilderListener to rebuild
 * the list or request more data. Shared flags carry state across these asynchronous steps:
 * showNewForm decides whether an arriving form replaces the current one or is pushed as a new
 * page, isCCM decides whether a charges check runs before the summary, and nextPageFormList tracks
 * pushed pages for back navigation. On submit, a PAN check and an amount check against
 * overDueAmount may stop the flow before the summary fragment is added.
 */
package com.garnerex.cms.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.fragment.TVSCMSCustomFragment;
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.dialog.PANDialog;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.Field;
import com.zalmevex.apblib.formbuilder.dto.FieldDropDown;
import com.zalmevex.apblib.formbuilder.dto.FieldSearchableText;
import com.zalmevex.apblib.formbuilder.dto.Form;
import com.zalmevex.apblib.formbuilder.dto.SSANData;
import com.zalmevex.apblib.formbuilder.task.FetchDropDownDataTask;
import com.zalmevex.apblib.formbuilder.task.FetchFormDataTask;
import com.zalmevex.apblib.formbuilder.task.FetchSSANDataTask;
import com.zalmevex.apblib.formbuilder.task.FetchSSANDependentDataTask;
import com.zalmevex.apblib.formbuilder.task.PostFormDataTask;
import com.zalmevex.apblib.formbuilder.utils.FormConstants;
import com.zalmevex.apblib.formbuilder.viewholder.ItemVH;
import com.zalmevex.apblib.recylerview.FeedItem;
import com.zalmevex.apblib.recylerview.FeedItemList;
import com.zalmevex.apblib.recylerview.interfaces.VHClickable;
import com.zalmevex.apblib.recylerview.util.ItemTypeHandler;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.cms.task.ValidateChargesCCMTask;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list adapter's click callback, the FormBuilder's listener and the back-press
 * handler, so list clicks, builder requests and back presses all come back into this one fragment.
 */
public class FragmentCMSHome extends Fragment implements VHClickable, FormBuilder.OnFormBuilderListener, BackPressHandler {
    private static final String INSURANCE_PAYMENT = "InsPymnt";
    public final String TAG = "FragmentTabUtilityInsurance";
    /**
     * Set just before a follow-up form is posted; onFormDataResponse reads it to push the arriving
     * form as a new page instead of replacing the current one, then clears it.
     */
    private boolean showNewForm = false;
    private FormBuilder mFormBuilder;
    private GenericListAdapter mFormGenericListAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Read from the arguments in initViews and passed to every fetch and post task and to the
     * fragments opened from here.
     */
    private String contextPath;
    /**
     * When present, dropdown and SSAN responses preselect the entry whose label matches this
     * value, ignoring case.
     */
    private String mLastTransactionMerchant;
    /**
     * Stack of form ids pushed as new pages; isLatestFormRemoved pops from its end on back press.
     */
    private List<String> nextPageFormList = new ArrayList<>();
    /**
     * Starts true and is set true again for each pushed page, so the list scrolls to the top once
     * after the next rebuild and not on later rebuilds of the same page.
     */
    private boolean scrollToTop = true;
    /**
     * Reset to false on every form fetch and set true only when the loaded form contains a field
     * whose post key is "ccm" and equals its label.
     */
    private Boolean isCCM = false;
    /**
     * Remembered by onFetchSearchableDependentFieldData so the later dependent-data response knows
     * which field to fill.
     */
    private FieldSearchableText selectedSSAN;
    /**
     * Set once the first form fetch starts, so initViews does not fetch again when the view is
     * recreated for the same fragment instance.
     */
    private boolean isDataFetched = false;

    public FragmentCMSHome() {
    }

    //region Private or protected methods
    private void fetchDependentFieldData(String url) {
        // The dialog is dismissed by onSSANDependentDataResponse when the task's result arrives on
        // the bus.
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDependentDataTask(contextPath, url));
    }

    private void fetchInsurerListData(String formId) {
        // Cleared before every fetch so the flag reflects only the form about to arrive;
        // onFormDataResponse sets it again if that form has a "ccm" field.
        isCCM = false;
        isDataFetched = true;
        DialogUtil.showLoadingDialog(getContext());
        // The task runs off the main thread and its Form result reaches onFormDataResponse through
        // the bus, which dismisses the dialog.
        ThreadUtils.getDefaultExecutorService().submit(new FetchFormDataTask(formId, contextPath));
        // Clearing here means any direct fetch loads the form in place; only
        // onFormBuilderGetNewForm sets the flag for a pushed page.
        showNewForm = false;
    }

    private void getCCMCharges(final HashMap<String, String> map, final String url) {
        mFormBuilder.getFormSummaryDataMap();
        // Request body for the charges check: the amount and biller name from the form, the
        // front-end session id, and optional keys added only when present.
        JsonObject mainPojo = new JsonObject();
        mainPojo.addProperty("amount", map.get("amount"));
        mainPojo.addProperty("merchantName", map.get("billerName"));
        mainPojo.addProperty("feSessionId", Util.getFeSessionId());
        if (isCCM) {
            mainPojo.addProperty("sessionId", map.get("sessionId"));
        }
        // The form key is read as "paymentTowords" but sent to the server as "paymentTowards".
        if (map.containsKey("paymentTowords")) {
            mainPojo.addProperty("paymentTowards", map.get("paymentTowords"));
        }
        // Filled only on a successful response, with the four string values copied from its data
        // object, and passed to the summary as "ccmCharges".
        final HashMap<String, String> ccmChargesResponse = new HashMap<>();
        ValidateChargesCCMTask task = new ValidateChargesCCMTask(mainPojo);
        task.requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
            @Override
            public void onError(Throwable e) {
                DialogUtil.dismissLoadingDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The loading dialog covers the request from subscription until onSuccess or
                // onError dismisses it.
                DialogUtil.showLoadingDialog(getContext());
            }

            @RequiresApi
            @Override
            public void onSuccess(CommonResponseDTO t) {
                if (t.isSuccessful()) {
                    DialogUtil.dismissLoadingDialog();
                    try {
                        // The response data is reparsed as JSON; getString throws if any of the
                        // four keys is missing, in which case the error is only logged and no
                        // summary opens.
                        JSONObject dataBean = new JSONObject(t.getData().toString());
                        ccmChargesResponse.put("amount", dataBean.getString("amount"));
                        ccmChargesResponse.put("serviceCharge", dataBean.getString("serviceCharge"));
                        ccmChargesResponse.put("totalAmount", dataBean.getString("totalAmount"));
                        ccmChargesResponse.put("ccmEnabled", dataBean.getString("ccmEnabled"));
                        showCmsSummaryForCCM(map, url, ccmChargesResponse);
                    } catch (JSONException e) {
                        LogUtils.debugLog(TAG, e.getMessage());
                    }

                } else {
                    DialogUtil.dismissLoadingDialog();
                    // Falls back to the generic server error text when the response carries no
                    // message.
                    Util.showSnackBar(getView(), t.getErrorMessage() == null ? getString(R.string.server_error) : t.getErrorMessage());
                }
            }
        });
    }

    /**
     * Returns true when it has taken over the submit, either by opening the PAN dialog or by
     * showing an error, so onFormBuilderPostForm stops; returns false to let the normal summary
     * flow continue.
     */
    private boolean implementingPanFlow(final HashMap<String, String> formData, String url) {
        try {
            if (formData.containsKey("amount") && !TextUtils.isEmpty(formData.get("amount"))) {
                // The amount is truncated to a whole number before comparing, so 50000.9 becomes
                // 50000 and does not trigger the check, while 50001 does.
                if (((long) Double.parseDouble(formData.get("amount")) > 50000)) {
                    if (formData.containsKey("isPanReq") && formData.get("isPanReq").equalsIgnoreCase("true")) {
                        if (!formData.containsKey("panNumber") || TextUtils.isEmpty(formData.get("panNumber"))) {
                            // With a card name present the user is asked for the PAN number in a
                            // dialog; without one the submit is refused with the amount_max
                            // message.
                            if (formData.containsKey("panCardName") && !TextUtils.isEmpty(formData.get("panCardName"))) {
                                openPanDialog(formData,url);
                            }
                            else {
                                onFormBuilderShowError(getString(R.string.amount_max));
                            }
                            return true;
                        }
                    }
                }
            }
        } catch (NumberFormatException exe) {
            onFormBuilderShowError(getString(R.string.message_default_error));
        }
        return false;
    }

    private void initViews() {
        // Uses getView, so it must run after the view exists; onViewCreated is the only caller
        // here.
        TextView title = getView().findViewById(R.id.tv_form_title);
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        // The builder is created with this fragment as its listener, so it reports back through
        // the OnFormBuilderListener methods below.
        mFormBuilder = FormBuilder.getInstance(getActivity(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list; onFormBuilderInvalidateList replaces the items once a form
        // arrives.
        mFormGenericListAdapter = new GenericListAdapter(new FeedItemList(), ItemTypeHandler.CONTRACT);
        mFormGenericListAdapter.setVHClickCallback(this);
        mRecyclerView.setAdapter(mFormGenericListAdapter);

        if (null != getArguments()) {
            if (getArguments().containsKey("form_id")) {
                String formId = getArguments().getString("form_id");
                contextPath = getArguments().getString("form_builder_context_path");
                mLastTransactionMerchant = getArguments().getString("lastTransactionMerchant");
                // Only the first view creation triggers the initial fetch; later recreations rely
                // on the builder to hold the form.
                if (!isDataFetched) {
                    fetchInsurerListData(formId);
                }
            }
        }
    }

    /**
     * Returns true when the amount is acceptable or the check does not apply: it is skipped unless
     * "checkAmount", "amount" and "overDueAmount" are all non-empty, and an invalid number shows
     * the default error and returns false.
     */
    private boolean isAmountValidated(final HashMap<String, String> formData) {
        try {
            if (formData.containsKey("checkAmount") && !TextUtils.isEmpty(formData.get("checkAmount"))) {
                if(!TextUtils.isEmpty(formData.get("amount")) && !TextUtils.isEmpty(formData.get("overDueAmount"))){
                    // The checkAmount value picks how amount must compare to overDueAmount; for
                    // example amount 100 and overDueAmount 100 fails LT and GT but passes LTE and
                    // GTE.
                    switch (Constants.CMS.AmountOverDueValidation.getValidation(formData.get("checkAmount"))) {
                        case LT:
                            if (Double.parseDouble(formData.get("amount")) >= Double.parseDouble(formData.get("overDueAmount"))) {
                                // Reports through onFormBuilderError, which dismisses the loading
                                // dialog and shows the message in a snackbar.
                                onFormBuilderError(getString(R.string.amount_overdue_validation_lt));
                                return false;
                            }
                            break;
                        case LTE:
                            if (Double.parseDouble(formData.get("amount")) > Double.parseDouble(formData.get("overDueAmount"))) {
                                onFormBuilderError(getString(R.string.amount_overdue_validation_lte));
                                return false;
                            }
                            break;
                        case GT:
                            if (Double.parseDouble(formData.get("amount")) <= Double.parseDouble(formData.get("overDueAmount"))) {
                                onFormBuilderError(getString(R.string.amount_overdue_validation_gt));
                                return false;
                            }
                            break;
                        case GTE:
                            if (Double.parseDouble(formData.get("amount")) < Double.parseDouble(formData.get("overDueAmount"))) {
                                onFormBuilderError(getString(R.string.amount_overdue_validation_gte));
                                return false;
                            }
                            break;
                    }
                }
            }
        } catch(NumberFormatException e){
            onFormBuilderShowError(getString(R.string.message_default_error));
            return false;
        }
        return true;
    }

    /**
     * The dialog gets the summary data and the unique reference as arguments; on proceed the
     * entered PAN is stored in the same formData map and the submit continues to the charges check
     * or summary without repeating the PAN check.
     */
    private void openPanDialog(final HashMap<String, String> formData, final String  url) {
        PANDialog panDialog = new PANDialog();
        panDialog.setListener(new PANDialog.OnPanNumberSelected() {
            @Override
            public void onProceedClick(String panNumber) {
                formData.put("panNumber", panNumber);
                if (isCCM) {
                    getCCMCharges(formData, url);
                } else {
                    showCmsSummary(formData, url);
                }
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE",mFormBuilder.getUniqueReference());
        panDialog.setArguments(bundle);
        panDialog.show(getActivity().getSupportFragmentManager(), "PANDialog");
    }

    /**
     * Adds the summary on top of this fragment rather than replacing it, and puts it on the back
     * stack so a back press returns to the form; null arguments open nothing.
     */
    private void openSummaryFragment(Bundle args) {
        Fragment fragSummary = new FragmentCmsSummary();

        if (args != null) {
            fragSummary.setArguments(args);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.frag_container, fragSummary, "Summary")
                    .addToBackStack("Summary")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }


    /**
     * Takes the form's place when a pushed form is a TVS form; it gets the full form data map, the
     * messages, the summary map, the unique reference and the Form itself, and adds it on the back
     * stack.
     */
    private void openTVSCustomFragment(Form form) {
        HashMap<String, String> msgDataMap = mFormBuilder.getMsgDataMap();
        HashMap<String, String> formDataSummaryMap = mFormBuilder.getFormSummaryDataMap();
        String uniqueReferenceId = mFormBuilder.getUniqueReference();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SUMMARY_DATA", mFormBuilder.getFormDataMap());
        bundle.putString("form_builder_context_path", contextPath);
        bundle.putInt("EXTRA_FORM_TYPE", 2);
        bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
        bundle.putSerializable("EXTRA_CMS_SUMMARY", formDataSummaryMap);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReferenceId);
        bundle.putParcelable("form",form);
        Fragment fragTVS = new TVSCMSCustomFragment();
        fragTVS.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frag_container, fragTVS, "TVSFragment")
                .addToBackStack("TVSFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    /**
     * The PostFormDataTask result comes back as a Form on the bus, where showNewForm makes
     * onFormDataResponse push it as a new page.
     */
    private void postFormData(String formId, HashMap<String, String> formKeyValues) {
        DialogUtil.showLoadingDialog(getContext());
        Bundle args = new Bundle();
        args.putSerializable("USER_FORM_DATA", formKeyValues);
        ThreadUtils.getDefaultExecutorService().submit(new PostFormDataTask(formId, formKeyValues, contextPath));

    }

    /**
     * Packs the submitted values, messages, summary map and unique reference for the summary
     * screen, which opens only if the amount passes isAmountValidated.
     */
    private void showCmsSummary(final HashMap<String, String> formData, String url) {
        HashMap<String, String> msgDataMap = mFormBuilder.getMsgDataMap();
        HashMap<String, String> formDataSummaryMap = mFormBuilder.getFormSummaryDataMap();
        String uniqueReferenceId = mFormBuilder.getUniqueReference();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData);
        bundle.putString("form_submit_url", url);
        bundle.putString("form_builder_context_path", contextPath);
        bundle.putInt("EXTRA_FORM_TYPE", 2);
        bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
        bundle.putSerializable("EXTRA_CMS_SUMMARY", formDataSummaryMap);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReferenceId);
        if(isAmountValidated(formData)){
            openSummaryFragment(bundle);
        }
    }

    @RequiresApi
    private void showCmsSummaryForCCM(final HashMap<String, String> formData, String url, HashMap<String, String> ccmChargesResponse) {
        HashMap<String, String> msgDataMap = mFormBuilder.getMsgDataMap();
        HashMap<String, String> formDataSummaryMap = mFormBuilder.getFormSummaryDataMap();
        String uniqueReferenceId = mFormBuilder.getUniqueReference();
        msgDataMap.put("Amount", formData.get("amount"));
        msgDataMap.put("Charges", ccmChargesResponse.get("serviceCharge"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_SUMMARY_DATA", formData);
        bundle.putString("form_submit_url", url);
        bundle.putString("form_builder_context_path", contextPath);
        bundle.putInt("EXTRA_FORM_TYPE", 2);
        bundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
        bundle.putSerializable("EXTRA_CMS_SUMMARY", formDataSummaryMap);
        bundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReferenceId);
        bundle.putSerializable("ccmCharges", ccmChargesResponse);
        if(isAmountValidated(formData)){
            openSummaryFragment(bundle);
        }
    }
    //endregion


    //region Public or Protected methods

    public boolean isLatestFormRemoved() {
        // With an empty stack it returns false and touches nothing; otherwise it pops the top form
        // id and tells the builder whether any pushed form remains, e.g. [A, B] pops B and passes
        // true, while [A] pops A and passes false.
        if (nextPageFormList.size() > 0) {
            nextPageFormList.remove(nextPageFormList.size() - 1);
            boolean isAnyMoreForms;
            if (nextPageFormList.size() > 0) {
                isAnyMoreForms = true;
            } else {
                isAnyMoreForms = false;
            }
            mFormBuilder.removeLatestForm(isAnyMoreForms);
            return true;
        } else {
            return false;
        }
    }
    //endregion

    //region override method
    @Override
    public boolean onBackPress() {
        // A back press is consumed only when a pushed form page was removed.
        return isLatestFormRemoved();
    }

    /**
     * Delivered on the bus by type for any VolleyError; a null error only dismisses the dialog.
     */
    @Subscribe
    public void onBillPayError(VolleyError error) {
        DialogUtil.dismissLoadingDialog();
        if (error != null) {
            onFormBuilderShowError(error.toString());
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached, which cannot happen in onCreate.
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for bus events when the view is created and unregisters in onDestroyView, so
        // the @Subscribe handlers only run while a view exists for getView and the list.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_utility_insurance, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }


    @Subscribe
    public void onDropDownFetchDataResponse(DropdownData dropDownResponse) {
        DialogUtil.dismissLoadingDialog();
        // A non-zero code is treated as a failure and its message text is shown; code 0 means the
        // values can be loaded.
        if (dropDownResponse.getCode() != 0) {
            Util.showSnackBar(getView(), dropDownResponse.getMessageText());
        } else {
            mFormBuilder.setDropDownData(dropDownResponse.getFieldId(), dropDownResponse.getDropDownValueList());
            // Preselects the first entry whose label equals the last merchant, ignoring case, but
            // only when the field's form id is "1"; other forms keep no preselection.
            if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
                FieldDropDown field = (FieldDropDown) mFormBuilder.getField(dropDownResponse.getFieldId());
                String formId = mFormBuilder.getFormId(field);
                for (int i = 0; i < dropDownResponse.getDropDownValueList().size(); i++) {
                    if (formId.equals("1")) {
                        if (!TextUtils.isEmpty(dropDownResponse.getDropDownValueList().get(i).getLabel()) && dropDownResponse.getDropDownValueList().get(i).getLabel().equalsIgnoreCase(mLastTransactionMerchant)) {
                            field.setSelectedPosition(i);
                            field.setDropdownDataSelect(dropDownResponse.getDropDownValueList().get(i));
                            break;
                        }
                    }
                }
            }
            // Invalidating lets the builder rebuild the list so the new options and any
            // preselection are shown.
            mFormBuilder.invalidateForm();
        }
    }

    @Override
    public void onFetchFormData(String formNameId, String formId) {
        fetchInsurerListData(formId);
    }

    @Override
    public void onFetchSearchableDependentFieldData(FieldSearchableText field, final String url) {
        // Stored before the fetch so onSSANDependentDataResponse can write the selected value into
        // this field.
        this.selectedSSAN = field;
        // The loading dialog is shown from here, so the work is moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchDependentFieldData(url);
            }
        });

    }

    @Subscribe
    public void onFethBillError(JSONObject errorObject) {
        // optString yields an empty string for a missing key, so an absent or one-character
        // messageText falls back to unable_to_fetch_bill; for example "x" is replaced while "No
        // bill" is shown.
        String errorMessage = errorObject.optString("messageText").length() <= 1 ? getString(R.string.unable_to_fetch_bill) : errorObject.optString("messageText");
        onFormBuilderShowError(errorMessage);
    }


    @Subscribe
    public void onFormBuilderError(String error) {
        onFormBuilderShowError(error);
    }

    @Override
    public void onFormBuilderFetchDropDownData(final String FieldID, final String url) {
        // Both the dialog and the task submission are posted to the UI thread; the DropdownData
        // result arrives in onDropDownFetchDataResponse.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showLoadingDialog(FragmentCMSHome.this.getContext());
                ThreadUtils.getDefaultExecutorService().submit(new FetchDropDownDataTask(FieldID, url, contextPath));
            }
        });
    }

    @Override
    public void onFormBuilderFetchFormData(final String formId) {
        LogUtils.debugLog(TAG, "onFormBuilderFetchFormData: ");
        // Posted to the UI thread because fetchInsurerListData shows a loading dialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchInsurerListData(formId);
            }
        });
    }

    @Override
    public void onFormBuilderFetchSSANData(String fieldId, String url) {
        DialogUtil.showLoadingDialog(getContext());
        // The SSANData result comes back through the bus to onSSANDataResponse.
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDataTask(fieldId, url, contextPath));
    }

    @Override
    public void onFormBuilderFilterSSANData(String fieldId, final ArrayList<String> SSANDataList, String url) {

    }

    @Override
    public void onFormBuilderGetNewForm(String formId, final HashMap<String, String> formKeyValues) {
        // Must be set before posting so the Form that the post returns is pushed as a new page.
        showNewForm = true;
        DialogUtil.showLoadingDialog(getActivity());
        postFormData(formId, formKeyValues);
    }

    @Override
    public void onFormBuilderInvalidateList(ArrayList<Field> fieldsToAdd) {
        // Rebuilds the whole item list from the builder's current fields, choosing a view type
        // from each field's input type.
        LogUtils.debugLog("FormFragment", "onFormBuilderInvalidateList: ");
        FeedItemList feedItemList = new FeedItemList();

        for (Field field : fieldsToAdd) {
            switch (field.getInputType()) {

                case SEARCHABLE_TEXT:
                case SEARCHABLE_NUMERIC:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SAN.name(), field));
                    break;
                case SPECIAL_SEARCHABLE_TEXT:
                case SPECIAL_SEARCHABLE_NUMERIC:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SSAN.name(), field));
                    break;
                case SEARCHABLE_DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SEARCHABLE_DROPDOWN.name(), field));
                    break;
                case DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_DROP_DOWN.name(), field));
                    break;
                case CALENDER:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CALENDER.name(), field));
                    break;
                case CHECKBOX:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_CHECKBOX.name(), field));
                    break;
                case CHECKBOXGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CHECKBOX_GROUP.name(), field));
                    break;
                case RADIO:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_BUTTON.name(), field));
                    break;

                case RADIOGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_GROUP.name(), field));
                    break;
                case ITERATIVE_FETCH:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_ITERATIVE_FETCH.name(), field));
                    break;
                case CALCULATIVEGROUP:
                    // The calculative group also gets the current form data map, so its view can
                    // work from values already entered.
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CALCULATIVE_GROUP.name(), field, mFormBuilder.getFormDataMap()));
                    break;
                case FETCH:
                case SUBMIT:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_POST_BUTTON.name(), field));
                    break;
                case DENOMINATION:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_DENOMINATION_TABLE.name(), field));
                    break;
                default:
                    // Fields with any other input type become text inputs, in two columns when the
                    // field asks for the two-column layout.
                    if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT_2.name(), field));
                    } else {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT.name(), field));
                    }
            }
        }

        // The adapter and RecyclerView are touched only on the UI thread, since this callback can
        // come from the builder on another thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFormGenericListAdapter.updateItems(feedItemList);
                // Scrolls only once per pushed page and only when the list has items, then clears
                // the flag so later rebuilds keep the user's position.
                if (scrollToTop && mFormGenericListAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            }
        });
    }

    @RequiresApi
    @Override
    public void onFormBuilderPostForm(String formId, HashMap<String, String> formKeyValues) {
        LogUtils.debugLog(TAG, "onFormBuilderPostForm: " + formKeyValues.values());
        // The PAN check runs first; only when it does not take over does the submit go to the
        // charges check for CCM forms or straight to the summary.
        if (!implementingPanFlow(formKeyValues, formId)) {
            if (isCCM) {
                getCCMCharges(formKeyValues, formId);
            } else {
                showCmsSummary(formKeyValues, formId);
            }
        }
    }

    @Override
    public void onFormBuilderShowDropDownOption(String fieldId, final HashMap<String, String> dateRange, String url) {

    }

    @Override
    public void onFormBuilderShowError(String error) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), error);
    }

    @Subscribe
    public void onFormDataResponse(Form form) {
        DialogUtil.dismissLoadingDialog();
        // A null form or non-zero code ends the pending new-page request; a message is shown only
        // for a non-null form, using the server text, then unable_to_fetch_operator_data, and
        // unable_to_fetch_bill if the server text is empty.
        if (form == null || form.getCode() != 0) {
            showNewForm = false;
            if (form != null) {
                String message;
                if (null != form.getMessageText()) message = form.getMessageText();
                else {
                    message = getString(R.string.unable_to_fetch_operator_data);
                }
                if (!message.isEmpty()) {
                    Util.showSnackBar(getView(), message);
                } else {
                    Util.showSnackBar(getView(), getString(R.string.unable_to_fetch_bill));
                }
            }

        } else {
            // A field marks the form as CCM only when its post key equals its own label ignoring
            // case and that key is "ccm"; isCCM was cleared when the fetch started.
            for (Field field : form.getFields()) {
                if (field.getPostKey().toLowerCase(Locale.ROOT).equalsIgnoreCase(field.getLabel())) {
                    if (field.getPostKey().toLowerCase(Locale.ROOT).equalsIgnoreCase("ccm")) {
                        isCCM = true;
                    }
                }
            }
            if (showNewForm) {
                // A pushed TVS form opens in its own fragment and is not added to
                // nextPageFormList, so back press does not pop it from the builder.
                if (form.isTVSForm()) {
                    openTVSCustomFragment(form);
                } else {
                    scrollToTop = true;
                    nextPageFormList.add(form.getFormId());
                    mFormBuilder.showCurrentFormData(form, form.getType());
                }
            } else {
                // Without a pending new-page request the form replaces the builder's current data
                // instead of being stacked.
                mFormBuilder.setFormData(form, form.getType());
            }
            // Cleared after every successful form so only the form answering one post is treated
            // as a new page.
            showNewForm = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window resizes for the keyboard while this screen is visible, and onStop switches
        // back to no adjustment.
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Subscribe
    public void onSSANDataResponse(SSANData ssanDataResponse) {
        DialogUtil.dismissLoadingDialog();
        if (ssanDataResponse.getCode() != 0) {
            Util.showSnackBar(getView(), ssanDataResponse.getMessageText());
        } else {
            // An empty result list leaves the field unchanged and does not rebuild the form.
            if (ssanDataResponse.getDropDownValueList().size() > 0) {
                mFormBuilder.setSSANValueData(ssanDataResponse.getFieldId(), ssanDataResponse.getDropDownValueList());
                if (!TextUtils.isEmpty(mLastTransactionMerchant)) {
                    FieldSearchableText field = (FieldSearchableText) mFormBuilder.getField(ssanDataResponse.getFieldId());
                    String formId = mFormBuilder.getFormId(field);
                    // As with dropdowns, the last merchant is preselected only in form "1", by
                    // case-insensitive label match, setting both the selected entry and the
                    // field's text.
                    if (formId.equals("1")) {
                        for (int i = 0; i < ssanDataResponse.getDropDownValueList().size(); i++) {
                            if (!TextUtils.isEmpty(ssanDataResponse.getDropDownValueList().get(i).getLabel()) && ssanDataResponse.getDropDownValueList().get(i).getLabel().equalsIgnoreCase(mLastTransactionMerchant)) {
                                field.setSSANDataSelect(ssanDataResponse.getDropDownValueList().get(i));
                                field.setValue(ssanDataResponse.getDropDownValueList().get(i).getLabel());
                                break;
                            }
                        }
                    }
                }
                mFormBuilder.invalidateForm();
            }
        }
    }

    @Subscribe
    public void onSSANDependentDataResponse(SSANDependentDataResponse ssanDependentDataResponse) {
        DialogUtil.dismissLoadingDialog();
        // A missing response or missing DTO shows the server error; a non-zero code shows the
        // server text, falling back as in onFormDataResponse, and returns without touching the
        // field.
        if (ssanDependentDataResponse == null || ssanDependentDataResponse.getResponseDTO() == null) {
            Util.showSnackBar(getView(), getString(R.string.server_error));
        } else if (ssanDependentDataResponse.getCode() != 0) {
            String message;
            if (null != ssanDependentDataResponse.getMessageText())
                message = ssanDependentDataResponse.getMessageText();
            else {
                message = getString(R.string.unable_to_fetch_operator_data);
            }
            if (!message.isEmpty()) {
                Util.showSnackBar(getView(), message);
            } else {
                Util.showSnackBar(getView(), getString(R.string.server_error));
            }
            return;
        }
        if (selectedSSAN != null) {
            // Copies the label and id of the first returned entry into JSON; if the entry or its
            // values are missing the exception is only logged and the object keeps whatever was
            // set.
            JSONObject responseObject = new JSONObject();
            try {
                responseObject.put("label", ssanDependentDataResponse.getResponseDTO().getData().get(0).getLabel());
                responseObject.put("id", ssanDependentDataResponse.getResponseDTO().getData().get(0).getId());
            } catch (JSONException | NullPointerException | IndexOutOfBoundsException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }
            // Gson turns the JSON into an SSANValues object so it can be passed to the builder as
            // the selected value of the remembered field.
            SSANData.SSANValues dataSelected = new Gson().fromJson(responseObject.toString(), SSANData.SSANValues.class);
            if (mFormBuilder != null) {
                mFormBuilder.setSANDataSelected(selectedSSAN.getId(), dataSelected);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }


    @Override
    public void onViewHolderClicked(ItemVH viewHolder, View view) {
        // Only clicks on the submit button whose tag is a Field are handled; the builder validates
        // and then calls back with onFormBuilderPostForm or onFormBuilderGetNewForm.
        if (view.getId() == R.id.item_form_post_button_button_submit) {
            Object formViewModelTag = view.getTag();
            if (formViewModelTag instanceof Field) {
                // The keyboard is hidden before the builder handles the post.
                Util.hideKeyboard(view);
                mFormBuilder.clickPostButton((Field) formViewModelTag, contextPath);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean teacherVisible) {
        super.setUserVisibleHint(teacherVisible);
    }
//endregion
}
