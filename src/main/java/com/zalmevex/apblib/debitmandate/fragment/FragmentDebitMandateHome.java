/*
 * Drives a multi-page debit mandate form whose fields come from the shared FormBuilder and are
 * shown as a RecyclerView list. initViews reads the form id and context path from the arguments
 * and submits a form fetch task to the default executor. Each task answers by posting a result
 * object on the Otto bus, which the @Subscribe methods here receive between onCreateView and
 * onDestroyView. FormBuilder calls back through OnFormBuilderListener to request data, rebuild the
 * list, open a further page or hand off the final submit. The showNewForm flag decides whether an
 * incoming Form replaces the current page or is pushed as a new one, and nextPageFormList records
 * pushed pages so back presses can pop them.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.cms.response.SSANDependentDataResponse;
import com.zalmevex.apblib.formbuilder.FormBuilder;
import com.zalmevex.apblib.formbuilder.adapter.GenericListAdapter;
import com.zalmevex.apblib.formbuilder.dto.DropdownData;
import com.zalmevex.apblib.formbuilder.dto.Field;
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
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDebitMandateHome extends Fragment implements VHClickable, FormBuilder.OnFormBuilderListener, BackPressHandler {

    private RecyclerView mRecyclerView;
    private GenericListAdapter mFormGenericListAdapter;
    /**
     * Base path passed to every fetch and post task. It is set only from the
     * "form_builder_context_path" argument, so it stays null when no "form_id" argument is
     * supplied.
     */
    private String contextPath;
    private FormBuilder mFormBuilder;
    /**
     * Searchable field whose dependent data was last requested; onSSANDependentDataResponse writes
     * the result back into the field with this id.
     */
    private FieldSearchableText selectedSSAN;
    private String TAG = "FragmentDebitMandateHome";
    /**
     * True from onFormBuilderGetNewForm until the next Form response, so that response is pushed
     * as a new page instead of replacing the current one.
     */
    private boolean showNewForm = false;
    /**
     * Form ids of pages pushed on top of the first form, newest last; the first form, loaded
     * through setFormData, is not added.
     */
    private List<String> nextPageFormList = new ArrayList<>();

    /**
     * Makes the next list rebuild scroll to the top. It is set again for each new page and cleared
     * after one scroll, so later rebuilds of the same page keep the user's position.
     */
    private boolean scrollToTop = true;
    /**
     * Pops the newest pushed page. With ids [A, B], B is removed and removeLatestForm(true) is
     * called because A remains; with [A] the call is removeLatestForm(false); with an empty list
     * nothing changes and false is returned.
     */
    public boolean isLatestFormRemoved() {
        if(nextPageFormList.size()>0) {
            nextPageFormList.remove(nextPageFormList.size() - 1);
            mFormBuilder.removeLatestForm(nextPageFormList.size() > 0);
            return true;
        }
        return  false;
    }
    /**
     * A back press is reported handled only when a pushed page was removed.
     */
    @Override
    public boolean onBackPress() {
        return isLatestFormRemoved();
    }

    /**
     * Receives VolleyError events from the bus; the loading dialog is dismissed even when the
     * error is null.
     */
    @Subscribe
    public void onBillPayError(VolleyError mError){
        DialogUtil.dismissLoadingDialog();
        if(mError!=null){
            onFormBuilderShowError(mError.toString());
        }
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView limits bus delivery to the view's
        // lifetime, so the subscribers can use getView() and the list.
        BusProvider.getInstance().register(this);
        return inflater.inflate(R.layout.frag_debit_mandate, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * A non-zero code shows the server message and leaves the field unchanged. Otherwise the
     * values are stored for the field and the form is rebuilt, which comes back through
     * onFormBuilderInvalidateList.
     */
    @Subscribe
    public void onDropDownFetchDataResponse(DropdownData dropdownData) {
        DialogUtil.dismissLoadingDialog();
        if(dropdownData.getCode() != 0) {
            Util.showSnackBar(getView(), dropdownData.getMessageText());
            return;
        }
        mFormBuilder.setDropDownData(dropdownData.getFieldId(), dropdownData.getDropDownValueList());
        mFormBuilder.invalidateForm();
    }

    /**
     * Loads another form through the same path as the first one, so the response replaces the
     * current page rather than pushing a new one; urlPath is not used.
     */
    @Override
    public void onFetchFormData(String urlPath, String formId) {
        fetchInsurerListData(formId);
    }

    /**
     * The field is stored before the request so the later SSANDependentDataResponse knows which
     * field to fill. The request starts on the UI thread because it shows the loading dialog.
     */
    @Override
    public void onFetchSearchableDependentFieldData(final FieldSearchableText selectedSSAN, final String url) {
        FragmentDebitMandateHome.this.selectedSSAN = selectedSSAN;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchDependentFieldData(url);

            }
        });

    }

    /**
     * A missing or one-character messageText falls back to the generic bill error text, since
     * optString yields an empty string for a missing key.
     */
    @Subscribe
    public void onFethBillError(JSONObject mJsonObject){
        onFormBuilderShowError(mJsonObject.optString("messageText").length() <= 1?getString(R.string.unable_to_fetch_bill):mJsonObject.optString("messageText"));
    }

    /**
     * Any String posted on the shared bus lands here and is shown as an error.
     */
    @Subscribe
    public void onFormBuilderError(String errorMsg){
        onFormBuilderShowError(errorMsg);
    }

    /**
     * The dialog is shown on the UI thread while the fetch runs on the default executor; its
     * result arrives as DropdownData.
     */
    @Override
    public void onFormBuilderFetchDropDownData(String fieldId, String url) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showLoadingDialog(getContext());
                ThreadUtils.getDefaultExecutorService().submit(new FetchDropDownDataTask(fieldId, url, contextPath));

            }
        });
    }

    @Override
    public void onFormBuilderFetchFormData(String formId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fetchInsurerListData(formId);

            }
        });
    }

    /**
     * The result arrives on the bus as SSANData and is handled in onSSANDataResponse.
     */
    @Override
    public void onFormBuilderFetchSSANData(String fieldId, String url) {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDataTask(fieldId, url, contextPath));
    }

    @Override
    public void onFormBuilderFilterSSANData(String fieldId, ArrayList<String> optionValueList, String sourceFieldLabel) {

    }

    /**
     * Called when the submitted page leads to another page. The flag makes the coming Form
     * response be pushed onto nextPageFormList.
     */
    @Override
    public void onFormBuilderGetNewForm(String url, HashMap<String, String> params) {
        showNewForm = true;
        DialogUtil.showLoadingDialog(getActivity());
        postFormData(url, params);
    }

    /**
     * Maps each field to a view type name known to ItemTypeHandler, keeping the fields' order. The
     * new list replaces the adapter contents on the UI thread.
     */
    @Override
    public void onFormBuilderInvalidateList(ArrayList<Field> fields) {
        LogUtils.debugLog("FormFragment", "onFormBuilderInvalidateList: ");
        FeedItemList feedItemList = new FeedItemList();
        for(Field field : fields) {
            switch (field.getInputType()) {
                case CALENDER:
                    // Two-column calendar fields use the two-column edit text row instead of the
                    // calendar row.
                    if (field.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN) {
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT_2.name(), field));
                    }else
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_CALENDER.name(), field));
                    break;

                case RADIOGROUP:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_GROUP.name(),field));
                    break;

                case RADIO:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_RADIO_BUTTON.name(),field));
                    break;

                case DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_DROP_DOWN.name(),field));
                    break;

                // Both fetch and submit fields are drawn as the post button, whose click comes
                // back through onViewHolderClicked.
                case FETCH:
                case SUBMIT:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_POST_BUTTON.name(),field));
                    break;

                case SEARCHABLE_TEXT:
                case SEARCHABLE_NUMERIC:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SAN.name(),field));
                    break;

                case SPECIAL_SEARCHABLE_NUMERIC:
                case SPECIAL_SEARCHABLE_TEXT:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SSAN.name(),field));
                    break;

                case SEARCHABLE_DROPDOWN:
                    feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_SEARCHABLE_DROPDOWN.name(),field));
                    break;

                case CHECKBOX:
                    feedItemList.add(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_BUILDER_CHECKBOX.name(), field));
                    break;

                // Any other input type becomes a plain edit text, in one or two columns according
                // to its layout.
                default:
                    if(field.getFieldLayout() == FormConstants.FIELD_LAYOUT.TWO_COLUMN)
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT_2.name(), field));
                    else
                        feedItemList.addItem(new FeedItem<>(ItemTypeHandler.ItemViewType.FORM_ITEM_EDIT_TEXT.name(),field));
                    break;
            }
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFormGenericListAdapter.updateItems(feedItemList);
                // The list scrolls only when the flag is set and the list is not empty, so an
                // empty rebuild leaves the flag set for the next one.
                if(scrollToTop && mFormGenericListAdapter.getItemCount()>0){
                    mRecyclerView.scrollToPosition(0);
                    scrollToTop = false;
                }
            }
        });
    }

    /**
     * Final submit: nothing is posted here; the data is handed to the summary screen instead.
     */
    @Override
    public void onFormBuilderPostForm(String url, HashMap<String, String> params) {
        showDMSummary(params, url);
    }

    @Override
    public void onFormBuilderShowDropDownOption(String fieldId, HashMap<String, String> sourceFieldData, String sourceFieldId) {

    }

    /**
     * Dismisses the loading dialog before showing the message, so a failed request does not leave
     * the dialog on screen.
     */
    @Override
    public void onFormBuilderShowError(String message) {
        DialogUtil.dismissLoadingDialog();
        Util.showSnackBar(getView(), message);
    }

    /**
     * A null form only dismisses the dialog and returns. A non-zero code shows the server message,
     * or a fallback text when it is null or empty. Both cases clear showNewForm, so a later fetch
     * is not taken for a new page.
     */
    @Subscribe
    public void onFormDataResponse(Form form) {
        DialogUtil.dismissLoadingDialog();
        if(form == null || form.getCode() != 0) {
            showNewForm = false;
            if(form != null) {
                String errorMessage = form.getMessageText() != null ? form.getMessageText() : getString(R.string.unable_to_fetch_operator_data);
                if( !errorMessage.isEmpty()) {
                    Util.showSnackBar(getView(), errorMessage);
                }
                else
                    Util.showSnackBar(getView(), getString(R.string.unable_to_fetch_bill));
            }
            return;
        }
        // For example, after a submit that went through onFormBuilderGetNewForm, form "B" is
        // appended and shown as a new page. A Form from fetchInsurerListData instead replaces the
        // current page via setFormData.
        if(showNewForm) {
            scrollToTop = true;
            nextPageFormList.add(form.getFormId());
            mFormBuilder.showCurrentFormData(form, form.getType());
        }else
            mFormBuilder.setFormData(form, form.getType());
        showNewForm = false;
    }

    /**
     * Resizes the window for the keyboard while the fragment is visible; onStop sets
     * ADJUST_NOTHING again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * An empty value list counts as no change: nothing is stored and the form is not rebuilt.
     */
    @Subscribe
    public void onSSANDataResponse(SSANData ssanData) {
        DialogUtil.dismissLoadingDialog();
        if(ssanData.getCode() != 0) {
            Util.showSnackBar(getView(), ssanData.getMessageText());
            return;
        }
        if(ssanData.getDropDownValueList().size()>0){
            mFormBuilder.setSSANValueData(ssanData.getFieldId(),ssanData.getDropDownValueList());
            mFormBuilder.invalidateForm();
        }
    }

    @Subscribe
    public void onSSANDependentDataResponse(SSANDependentDataResponse mSSANDependentData) {
        DialogUtil.dismissLoadingDialog();
        // A null response or DTO shows the server error and then goes on to the selection step
        // below, where lookup exceptions are caught; the non-zero code branch returns instead.
        if(mSSANDependentData==null || mSSANDependentData.getResponseDTO()==null){
            Util.showSnackBar(getView(), getString(R.string.server_error));
        }else if(mSSANDependentData.getCode() != 0){
            String errorMessage = mSSANDependentData.getMessageText() != null ? mSSANDependentData.getMessageText() : getString(R.string.unable_to_fetch_operator_data);
            if( !errorMessage.isEmpty()) {
                Util.showSnackBar(getView(), errorMessage);
            }
            else
                Util.showSnackBar(getView(), getString(R.string.server_error));
            return;
        }


        // Only the first data entry is used. Its label and id are copied into a JSON object,
        // converted with Gson to SSANValues and set as the selection of the stored field. If the
        // list is empty or a part is null, the exception is logged and the keys set so far are
        // converted.
        if(selectedSSAN!=null) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("label", mSSANDependentData.getResponseDTO().getData().get(0).getLabel());
                obj.put("id", mSSANDependentData.getResponseDTO().getData().get(0).getId());
            } catch (JSONException | NullPointerException | IndexOutOfBoundsException e) {
                LogUtils.debugLog(TAG, e.getMessage());
            }

            SSANData.SSANValues selectedSSANVALUE = new Gson().fromJson(obj.toString(), SSANData.SSANValues.class);
            if(mFormBuilder!=null)
                mFormBuilder.setSANDataSelected(selectedSSAN.getId(), selectedSSANVALUE);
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

    /**
     * Acts only on submit button clicks whose tag is a Field. It hides the keyboard, and
     * FormBuilder then decides whether this leads to a data fetch, a new page or the final submit.
     */
    @Override
    public void onViewHolderClicked(ItemVH itemHolderViewClicked, View viewClicked) {
        if (viewClicked.getId() == R.id.item_form_post_button_button_submit) {
            if(viewClicked.getTag() instanceof Field) {
                Util.hideKeyboard(viewClicked);
                mFormBuilder.clickPostButton((Field) viewClicked.getTag(), contextPath);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * The result arrives as SSANDependentDataResponse.
     */
    private void fetchDependentFieldData(String url) {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchSSANDependentDataTask(contextPath, url));
    }

    /**
     * Clearing showNewForm after submitting the task means the Form answer replaces the current
     * page via setFormData.
     */
    private void fetchInsurerListData( String formId) {
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getDefaultExecutorService().submit(new FetchFormDataTask(formId, contextPath));
        showNewForm = false;
    }

    /**
     * FormBuilder.getInstance gets this fragment as its listener, so its callbacks land here.
     * Without a "form_id" argument the list stays empty and nothing is fetched.
     */
    private void initViews() {
        TextView tvFormsTitle = (TextView) getView().findViewById(R.id.debit_mandate_tv_form_title);
        mRecyclerView = (RecyclerView) getView().findViewById(R.id.debit_mandate_recycler_view);
        mFormBuilder = FormBuilder.getInstance(getActivity(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mFormGenericListAdapter = new GenericListAdapter(new FeedItemList(), ItemTypeHandler.CONTRACT);
        mFormGenericListAdapter.setVHClickCallback(this);
        mRecyclerView.setAdapter(mFormGenericListAdapter);
        if (getArguments() != null && getArguments().containsKey("form_id")) {
            final String mOperatorId = getArguments().getString("form_id");
            contextPath = getArguments().getString("form_builder_context_path");
            fetchInsurerListData(mOperatorId);
        }
    }

    /**
     * Adds the summary over this fragment instead of replacing it, and puts it on the back stack,
     * so going back returns to the filled form. A null bundle opens nothing.
     */
    private void openSummaryFragment(Bundle summaryBundle) {
        FragmentDebitMandateSummary fragmentDebitMandateSummary = new FragmentDebitMandateSummary();
        if (summaryBundle != null) {
            fragmentDebitMandateSummary.setArguments(summaryBundle);
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frag_container, fragmentDebitMandateSummary, "Summary")
                    .addToBackStack("Summary")
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .commit();
        }
    }

    /**
     * The response comes back on the bus as a Form, which onFormDataResponse shows as a new page
     * because showNewForm is set.
     */
    private void postFormData( String urlPath,HashMap<String, String> params) {
        DialogUtil.showLoadingDialog(getContext());
        Bundle paramsMap = new Bundle();
        paramsMap.putSerializable("USER_FORM_DATA", params);
        ThreadUtils.getDefaultExecutorService().submit(new PostFormDataTask(urlPath, params, contextPath));
    }

    /**
     * Gathers the submitted params, the submit url, the context path, and FormBuilder's message
     * map, summary map and unique reference into the bundle the summary fragment reads. The form
     * type is passed as the fixed value 2.
     */
    private void showDMSummary(HashMap<String, String> params, String submitUrl) {
        HashMap<String, String> msgDataMap = mFormBuilder.getMsgDataMap();
        HashMap<String, String> cmsTransactionDataMap = mFormBuilder.getFormSummaryDataMap();
        String uniqueReference = mFormBuilder.getUniqueReference();
        Bundle summaryBundle = new Bundle();
        summaryBundle.putSerializable("EXTRA_SUMMARY_DATA", params);
        summaryBundle.putString("form_submit_url", submitUrl);
        summaryBundle.putString("form_builder_context_path", contextPath);
        summaryBundle.putInt("EXTRA_FORM_TYPE", 2);
        summaryBundle.putSerializable("EXTRA_MSG_MAP", msgDataMap);
        summaryBundle.putSerializable("EXTRA_CMS_SUMMARY", cmsTransactionDataMap);
        summaryBundle.putSerializable("EXTRA_UNIQUE_REFERENCE", uniqueReference);
        openSummaryFragment(summaryBundle);
    }
}
