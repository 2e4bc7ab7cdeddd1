/*
 * Fetches the boosters available for a chosen bill plan, preselects the mandatory or free ones,
 * lists them and returns the user's chosen set to the host. onCreate reads the connection and plan
 * type from PlanInit, plus the plan and earlier booster choices from the arguments. onViewCreated
 * then binds the list, wires the buttons and sends a request whose connection label depends on
 * those values. onResponseReceived picks one of two response parsers by the application's legacy
 * mode, and both end in showBoosters and populateBoosters. The selectedBoosters map is shared by
 * the preselection step, the adapter and onClick, which reads the final choice back from the
 * adapter.
 */
package com.android.postpaid_jk.plan.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanBoosterBean;
import com.android.postpaid_jk.plan.adapters.BoostersButterflyAdapter;
import com.android.postpaid_jk.plan.beans.MyplanBoosterResponse;
import com.android.postpaid_jk.plan.network.IWebServiceListener;
import com.android.postpaid_jk.plan.network.NetworkButterflyController;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IFragmentInteraction;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreModuleUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.other.CustomTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own click and web-service listener. onCreateView only inflates, and every
 * view lookup waits for onViewCreated.
 */
public class NewMyPlanBoostersButterflyFragment extends Fragment implements View.OnClickListener, IWebServiceListener {


    private final String LOG_TAG = "NewBoosterFrag";
    private boolean logEnabled = true;
    private IFragmentInteraction interaction;
    private MyPlanBean selectedPlan;
    /**
     * Maps each selected MyPlanBoosterBean to true. It starts from the "selectedboosters" argument
     * and is replaced by the adapter's selection on a click on R.
     */
    private Map selectedBoosters;
    /**
     * Read from the "selectedpacks" argument only when the first adapter is built and the map is
     * still null or empty, then handed to the adapter.
     */
    private Map selectedPacks;
    private String connectionType;
    private String planType;
    private View rootView;
    private RecyclerView recyclerView;
    private BoostersButterflyAdapter adapter;
    /**
     * When true, the request uses "Advance Retail" for both retail and COIP plans, and the heading
     * text becomes "Booster Info".
     */
    private boolean advanceRetail;
    private DialogInterface.OnClickListener backClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            interaction.onFragmentAction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, null, null);
        }
    };

    private View findView(int id) {
        return rootView.findViewById(id);
    }

    private void bindRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.T6);
    }

    private void setListeners() {
        findView(R.id.R).setOnClickListener(this);
        findView(R.id.H).setOnClickListener(this);
    }

    /**
     * Creates the selection map if the arguments gave none and adds every preselected booster
     * before the list is built. This way the adapter starts with those boosters already chosen.
     */
    private void showBoosters(List boosters) {
        findView(R.id.z6).setVisibility(View.VISIBLE);

        if (selectedBoosters == null) {
            selectedBoosters = new HashMap();
        }

        // Unchecked cast: the raw list from either parser is treated as MyPlanBoosterBean items,
        // and an entry of another type throws ClassCastException here.
        for (MyPlanBoosterBean booster : (List<MyPlanBoosterBean>) boosters) {
            if (isPreselected(booster)) {
                selectedBoosters.put(booster, true);
            }
        }

        populateBoosters(boosters);
    }

    /**
     * Builds the adapter only once. Later calls replace its items and clear its selected position,
     * while the maps and flags passed at construction stay as they were.
     */
    private void populateBoosters(List boosters) {
        try {
            if (recyclerView.getAdapter() == null) {

                if (null == selectedPacks || selectedPacks.size() == 0) {
                    selectedPacks = (Map) getArguments().getSerializable("selectedpacks");
                }

                adapter = new BoostersButterflyAdapter(getActivity(), boosters, selectedBoosters, selectedPacks,
                        connectionType, planType, advanceRetail);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else {
                ((BoostersButterflyAdapter) recyclerView.getAdapter()).setItems(boosters);
                ((BoostersButterflyAdapter) recyclerView.getAdapter()).clearSelectedPosition();
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> getAllBoosters >> Exception: " + e, logEnabled, e);
        }
    }

    private void handleBoostersResponse(MyplanBoosterResponse response) {
        try {
            if (CommonUtils.hasStatus(response)) {
                // A status code of "Success" or "200" in any letter case counts as success. Any
                // other code is shown with its message through showStatusError.
                if (response.getStatus().getCode().equalsIgnoreCase("Success") || response.getStatus().getCode().equalsIgnoreCase("200")) {
                    try {
                        // An exception while reading or showing the nested result list is logged
                        // here without any dialog.
                        showBoosters(response.getResult().getResult());
                    } catch (Exception e) {
                        com.android.postpaid_jk.utils.LogUtils.logError("eCaf", LOG_TAG + " >> onSuccess >> Exception: " + e, logEnabled, e);
                    }
                } else {
                    showStatusError(response.getStatus().getCode(), response.getStatus().getMessage());
                }
            } else {
                // A response without a status is reported with the code APP_01.
                showStatusError("APP_01", "Invalid Response from server");
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> handleBoostersResponse >> Exception: " + e, logEnabled, e);
        }
    }

    /**
     * Checks emptiness, then the success flag, then the list. A non-null empty list shows "No
     * Boosters found.", and a failure status shows the description from getErrorResponse().
     */
    private void handleLegacyResponse(MyplanBoosterResponse response) {
        if (!CommonUtils.isEmpty(response)) {
            if (ServerUtils.isSuccessResponse(response)) {
                if (response == null || (response.getSuccessResponse() != null && response.getSuccessResponse().size() == 0)) {
                    CoreDialogUtils.showMessage(getActivity(), "No Boosters found.");
                } else {
                    showBoosters(response.getSuccessResponse());
                }
            } else {
                String errorMsg = response.getErrorResponse().getDescription();
                CommonUtils.showAlert(getActivity(), errorMsg, null);
            }
        } else {
            CoreDialogUtils.showMessage(getActivity(), "Invalid Response From Server.");
        }
    }

    /**
     * Shows the progress dialog and sends the request with this fragment as listener. The reply
     * arrives in onResponseReceived or onRequestFailed.
     */
    private void requestBoosters(String planId, String connectionType, String costPoint, String custClass, String custType) {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        NetworkButterflyController controller = new NetworkButterflyController(getActivity());
        controller.fetchBoosterPlan(RequestConfig.BOOSTERS, this, planId, connectionType, costPoint, custClass, custType, getActivity());

    }

    /**
     * With advanceRetail the label is "Advance Retail" for both plan kinds; otherwise it is
     * "retail" or "COIP". If connectionType matches neither check, no request is sent and the list
     * stays empty. The cost point is always empty, and selectedPlan must be non-null for its code,
     * class and type.
     */
    private void requestBoostersForPlan() {
        if (CoreModuleUtils.isRetailPlan(connectionType)) {
            if (advanceRetail) {
                requestBoosters(selectedPlan.getPlanCode(), "Advance Retail", "", selectedPlan.getCustClass(), selectedPlan.getCustType());
            } else {
                requestBoosters(selectedPlan.getPlanCode(), "retail", "", selectedPlan.getCustClass(), selectedPlan.getCustType());
            }
        } else if (CoreModuleUtils.isCoipPlan(connectionType)) {
            if (advanceRetail) {
                requestBoosters(selectedPlan.getPlanCode(), "Advance Retail", "", selectedPlan.getCustClass(), selectedPlan.getCustType());
            } else {
                requestBoosters(selectedPlan.getPlanCode(), "COIP", "", selectedPlan.getCustClass(), selectedPlan.getCustType());
            }
        }
    }

    // Mandatory boosters and freebies are selected up front
    private boolean isPreselected(MyPlanBoosterBean boosterBean) {
        // Retail dongle connections preselect boosters whose mandatory flag is "Y". COIP dongle
        // connections preselect those whose freebie flag is "Z". Every other connection preselects
        // none.
        if (CoreModuleUtils.isRetailPlanWithDongle(connectionType) && "Y".equalsIgnoreCase(boosterBean.getMandatoryFlag())) {
            return true;
        }
        return CoreModuleUtils.isCoipPlanWithDongle(connectionType) && "Z".equalsIgnoreCase(boosterBean.getBoosterFreebieFlag());
    }

    private void showStatusError(String code, String msg) {
        // Example: msg "Invalid Response from server" with code "APP_01" gives "Invalid Response
        // from server (APP_01 )", because the format puts a space before the closing parenthesis.
        String errorMsg = String.format("%s%s%s %s", msg, " (", code, ")");
        CoreDialogUtils.showMessage(getActivity(), errorMsg);
    }

    public void setInteraction(IFragmentInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onRequestFailed(RequestConfig service, String title, String message) {
        CoreProgressDialogUtils.hideProgressDialog(getActivity());
        // The guard skips the host call after onDetach has cleared interaction. Otherwise the host
        // receives MY_PLAN_BOOSTERS_FRAGMENT with no view and no params.
        if (interaction != null) {
            interaction.onFragmentAction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, null, null);
        }
    }

    @Override
    public void onResponseReceived(RequestConfig service, Object response) {
        // Only BOOSTERS is handled, and replies for any other RequestConfig are ignored.
        switch (service) {
            case BOOSTERS:
                try {
                    // When isLegacyMode() returns true, the status-code parser runs; otherwise the
                    // success/error parser runs.
                    if (MyApplication.getInstance().isLegacyMode()) {
                        handleBoostersResponse((MyplanBoosterResponse) response);
                    } else {
                        handleLegacyResponse((MyplanBoosterResponse) response);
                    }
                } catch (Exception e) {
                    // A cast or parsing exception hides the progress dialog and asks the user to
                    // try again.
                    CoreProgressDialogUtils.hideProgressDialog(getActivity());
                    CoreDialogUtils.showMessage(getActivity(), "We are unable to serve your request. Please try again.");
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (R.id.R == id) {
                // R reads the final selection from the adapter and sends it under
                // "selectedboosters", while H reports with no params. Both report
                // MY_PLAN_BOOSTERS_FRAGMENT, so the host tells them apart by the view. Before the
                // first response the adapter is null, and the exception this raises is only
                // logged.
                selectedBoosters = adapter.getSelectedBoosters();

                Bundle params = new Bundle();
                // Bundle.putSerializable needs a Serializable, and this cast relies on the adapter
                // returning a HashMap.
                params.putSerializable("selectedboosters", (HashMap) selectedBoosters);
                interaction.onFragmentAction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, view, params);
            } else if (R.id.H == id) {
                interaction.onFragmentAction(PlanFragments.MY_PLAN_BOOSTERS_FRAGMENT, view, null);
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> onClick >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read once here, so later changes in PlanInit do not affect the request
        // or the adapter built from this instance.
        connectionType = PlanInit.getInstance().getRetailType();
        planType = PlanInit.getInstance().getPlanType();

        selectedPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
        // The argument may be absent; showBoosters then creates an empty map.
        selectedBoosters = (HashMap) getArguments().getSerializable("selectedboosters");

        advanceRetail = CoreAppUtils.isJk10();

        LogUtils.logDebug("eCaf", LOG_TAG + " >> onCreate >>\nConnectionType: "
                + connectionType + ",\nPlanType: "
                + planType, logEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.M, container, false);
        return rootView;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        interaction = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            bindRecyclerView();
            setListeners();

            // getView() returns the view from onCreateView, the same one stored in rootView.
            if (advanceRetail) {
                ((CustomTextView) getView().findViewById(R.id.Ua)).setText("Booster Info");
            }

            // A request is sent each time the view is created, so returning here reloads the
            // boosters.
            requestBoostersForPlan();

        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> onViewCreated >> Exception: " + e, logEnabled, e);
        }
    }

}
