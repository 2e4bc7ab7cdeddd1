/*
 * Lists the freebie packs for the chosen bill plan, lets the user pick exactly the plan's freebie
 * count, and returns the picks to the host. onViewCreated binds the list and buttons, then
 * requests freebies with the "retail" or "COIP" offer id. onResponseReceived passes the result to
 * handleFreebiesResponse, which builds or refreshes FreebiesButterflyAdapter. Confirm sends the
 * adapter's allocation map under "selectedpacks" with MY_PLAN_FREEBIES_FRAGMENT, and back sends
 * null data. setInteraction must be called before any click, and the arguments must hold
 * "selectedbillplan".
 */
package com.android.postpaid_jk.plan.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.IWebServiceListener;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyplanFreebiesResponse;
import com.android.postpaid_jk.plan.adapters.FreebiesButterflyAdapter;
import com.android.postpaid_jk.plan.network.NetworkButterflyController;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IFragmentInteraction;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreModuleUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMyPlanFreebiesButterflyFragment extends Fragment implements View.OnClickListener, IWebServiceListener, com.android.postpaid_jk.plan.network.IWebServiceListener {

    private final String logTag = "NewFreebiesFrag";

    /**
     * Read in onCreate. Its freebie count is the exact number of packs required, and its code,
     * class and type become request parameters.
     */
    private MyPlanBean billPlan;
    /**
     * Set in onCreateView. findViewById depends on it, so no lookup works before then.
     */
    private View rootView;
    private RecyclerView freebiesList;
    /**
     * Seeded from the "selectedpacks" argument only while empty, then replaced by the adapter's
     * allocations on confirm.
     */
    private Map selectedFreebies;
    private IFragmentInteraction interaction;
    /**
     * The same object as freebiesList's adapter once created. Callers check the list's adapter
     * before using this field.
     */
    private FreebiesButterflyAdapter adapter;

    private boolean showErrorLogs = true;
    private int selectedCount = 0;

    private String connectionType;

    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    private void showFreebies(List result) {
        try {

            // The first response builds the adapter with the earlier selection and the counter
            // view R.id.nb. Later responses keep the adapter, swap in the new list and clear the
            // selection.
            if (freebiesList.getAdapter() == null) {
                if (selectedFreebies == null || selectedFreebies.size() == 0)
                    selectedFreebies = (Map) getArguments().getSerializable("selectedpacks");

                adapter = new FreebiesButterflyAdapter(
                        getActivity(),
                        result,
                        billPlan,
                        selectedFreebies,
                        (TextView) rootView.findViewById(R.id.nb)
                );

                // The third argument reverses the layout, so the first pack is drawn at the
                // bottom.
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
                freebiesList.setLayoutManager(llm);
                freebiesList.setAdapter(adapter);
            } else {

                ((FreebiesButterflyAdapter) freebiesList.getAdapter()).setFreebies(result);
                ((FreebiesButterflyAdapter) freebiesList.getAdapter()).clearSelection();
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> getAllPacks >> Exception: " + ex, showErrorLogs, ex);
        }
    }

    private void bindRecyclerView() {
        freebiesList = (RecyclerView) findViewById(R.id.V6);
    }

    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            interaction.onFragmentAction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, null, null);
        }
    };

    private void handleFreebiesResponse(MyplanFreebiesResponse response) {
        // An empty response shows an invalid-response message. A success with a null or non-empty
        // list shows the list. A success with zero items shows "No Freebies found." A failure
        // shows the server's error description.
        if (!CommonUtils.isEmpty(response)) {
            if (ServerUtils.isSuccessResponse(response)) {
                if (response != null && (response.getSuccessResponse() == null ||
                        response.getSuccessResponse().size() != 0)) {
                    findViewById(R.id.F6).setVisibility(View.VISIBLE);
                    showFreebies(response.getSuccessResponse());
                } else {
                    CoreDialogUtils.showMessage(getActivity(), "No Freebies found.");
                }
            } else {
                String message = response.getErrorResponse().getDescription();

                CommonUtils.showAlert(
                        getActivity(),
                        message,
                        null
                );
            }
        } else {
            CoreDialogUtils.showMessage(getActivity(), "Invalid Response From Server.");
        }
    }

    private void requestFreebies(String eserviceid, String offerId, String prepaidCaf,
                                 String custClass, String custType) {

        // A progress dialog is shown first. The response returns to onResponseReceived because
        // this fragment is the listener for RequestConfig.FREEBIES. prepaidCaf is always sent
        // empty.
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        NetworkButterflyController networkController = new NetworkButterflyController(getActivity());
        networkController.fetchFreebies(
                RequestConfig.FREEBIES,
                this,
                eserviceid,
                offerId,
                prepaidCaf,
                custClass,
                custType,
                getActivity()
        );
    }

    private void fetchFreebies() {
        // Connection types other than retail and COIP send no request, so the list stays empty.
        if (CoreModuleUtils.isRetailPlanWithDongle(connectionType)) {
            requestFreebies(
                    billPlan.getPlanCode(),
                    "retail",
                    "",
                    billPlan.getCustClass(),
                    billPlan.getCustType());
        } else if (CoreModuleUtils.isCoipPlanWithDongle(connectionType)) {
            requestFreebies(
                    billPlan.getPlanCode(),
                    "COIP",
                    "",
                    billPlan.getCustClass(),
                    billPlan.getCustType());
        }
    }

    private void updateSelectionState() {
        // From onViewCreated the adapter does not exist yet, so this does nothing there. Once it
        // does, the submit area shows only on an exact match: a plan with 3 freebies and 2 picked
        // stays hidden.
        if (freebiesList.getAdapter() != null) {
            selectedCount = adapter.getSelectedCount();

            if (selectedCount == billPlan.getNoOfFreebies())
                setSubmitVisible(true);
            else
                setSubmitVisible(false);
        }
    }

    private void setListeners() {
        findViewById(R.id.R).setOnClickListener(this);
        findViewById(R.id.H).setOnClickListener(this);
    }

    public void setSubmitVisible(boolean visible) {
        if (visible) {
            findViewById(R.id.a5).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.a5).setVisibility(View.GONE);
        }
    }

    public void setInteraction(IFragmentInteraction interaction) {
        this.interaction = interaction;
    }

    /**
     * Only FREEBIES is handled. Any cast or handling error dismisses the progress dialog and asks
     * the user to retry.
     */
    @Override
    public void onResponseReceived(RequestConfig config, Object response) {
        switch (config) {
            case FREEBIES:
                try {
                    handleFreebiesResponse((MyplanFreebiesResponse) response);
                } catch (Exception ex) {
                    CoreProgressDialogUtils.dismissProgressDialog(getActivity());
                    CoreDialogUtils.showMessage(getActivity(), "We are unable to serve your request. Please try again.");
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(RequestConfig requestConfig, String code, String message) {

    }

    @Override
    public void onClick(View view) {
        try {

            // The keyboard is hidden before either button is handled.
            CoreAppUtils.hideKeyboard(getActivity());

            int id = view.getId();

            if (id == R.id.R) {

                if (freebiesList.getAdapter() != null) {
                    selectedCount = adapter.getSelectedCount();

                    // Only an exact count is accepted. For a plan with 2 freebies and 1 pick, the
                    // toast reads "please select 2 packs" and nothing is sent.
                    if (selectedCount == billPlan.getNoOfFreebies()) {
                        selectedFreebies = adapter.getAllocations();

                        Bundle params = new Bundle();
                        params.putSerializable("selectedpacks", (HashMap) selectedFreebies);
                        interaction.onFragmentAction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, view, params);
                    } else {
                        CoreAppUtils.showToast(
                                getActivity(),
                                "please select " + billPlan.getNoOfFreebies() + " packs",
                                3, 0
                        );
                    }
                }
            } else if (R.id.H == id) {
                // Back reports with null data, which the host treats as a pop without storing
                // packs.
                interaction.onFragmentAction(PlanFragments.MY_PLAN_FREEBIES_FRAGMENT, view, null);
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onClick >> Exception: " + ex, showErrorLogs, ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectionType = PlanInit.getInstance().getRetailType();

        LogUtils.logDebug("eCaf", logTag + " >> onCreate >>\nConnectionType: " + connectionType, showErrorLogs);

        // Requires arguments holding the plan, because fetchFreebies and the count checks
        // dereference it.
        billPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.postpaid_new_my_plan_freebies, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so setInteraction must run again after a reattach.
        interaction = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The list is bound before anything touches freebiesList, and the fetch runs last so
            // the response finds the list ready.
            bindRecyclerView();
            updateSelectionState();
            setListeners();
            fetchFreebies();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onViewCreated >> Exception: " + ex, showErrorLogs, ex);
        }
    }

}
