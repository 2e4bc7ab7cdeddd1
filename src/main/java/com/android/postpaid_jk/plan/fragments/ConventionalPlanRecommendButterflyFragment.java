/*
 * Loads recommended conventional plans from the network, shows them in a two-column grid and
 * passes the plan the user picks to the hosting controller. onCreateView reads the fragment
 * arguments, wires the listeners and calls initialize. initialize checks a network-type radio
 * button and then calls requestPlans. The reply comes back through onResponseReceived into
 * handlePlansResponse and then populatePlans. selectedPlan is shared by the adapter's tap
 * callback, the selection restore in populatePlans and onClick, which forwards it in a Bundle to
 * the interaction set by setInteraction and cleared in onDetach.
 */
package com.android.postpaid_jk.plan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.adapters.ConvPlanButterflyAdapter;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.plan.beans.MyplanResponse;
import com.android.postpaid_jk.plan.network.IWebServiceListener;
import com.android.postpaid_jk.plan.network.NetworkButterflyController;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.ConvPlanItemDecoration;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.plan.other.utils.ServerUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreDialogUtils;
import com.android.postpaid_jk.utils.other.utils.CoreProgressDialogUtils;

import java.util.List;


/**
 * The fragment is its own click, radio-change and web-service listener, so every callback lands on
 * this one instance and works on the same fields.
 */
public class ConventionalPlanRecommendButterflyFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        IWebServiceListener {


    private final String LOG_TAG = "ConvPlanRecomFrag";
    private boolean logEnabled = true;
    private IPlanControllerFragmentInteraction interaction;
    /**
     * Raw list of MyPlanBean items from the last successful reply that had items. It is null until
     * such a reply arrives.
     */
    private List plans;
    private RecyclerView recyclerView;
    private String parentId;
    private View rootView;
    /**
     * Holds the plan tapped last, or the one passed in the arguments. The fragment instance keeps
     * it across view recreation, which is why onCreateView only fills it while it is still null.
     */
    private MyPlanBean selectedPlan;
    private boolean visibleBack;

    private View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Listeners are set before initialize runs, so the radio button checked there already fires
     * onCheckedChanged. On a first creation the adapter is still null, so nothing is cleared.
     */
    private void setListeners() {
        findView(R.id.q5).setOnClickListener(this);
        findView(R.id.t).setOnClickListener(this);
        ((RadioGroup) findView(R.id.B1)).setOnCheckedChangeListener(this);
    }

    /**
     * Builds the grid on the first call and only swaps the items on later calls. It then marks the
     * stored selectedPlan again if it is among the new plans. Any exception is logged and not
     * rethrown.
     */
    private void populatePlans() {
        try {
            ((TextView) findView(R.id.f1)).setText(getResources().getText(R.string.b));

            // The item decoration and layout manager are added only together with the first
            // adapter, so repeated calls do not stack extra spacing between cells.
            if (recyclerView.getAdapter() == null) {

                int space = getActivity().getResources().getDimensionPixelSize(R.dimen.a);
                recyclerView.addItemDecoration(new ConvPlanItemDecoration(space));

                ConvPlanButterflyAdapter adapter = new ConvPlanButterflyAdapter(getActivity(), plans);
                // Two cells per row: five plans, for example, fill three rows with one cell left
                // empty in the last.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                // A tap only records the plan. Nothing reaches the host until onClick handles a
                // click on q5.
                adapter.setOnItemClickListener(new ConvPlanButterflyAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(MyPlanBean plan) {
                        selectedPlan = plan;
                        LogUtils.logDebug("eCaf", LOG_TAG + " >> onItemClick\nNumber: "
                                + plan.getPlanName() + "\nPrice: "
                                + CommonUtils.valueOrDefault(plan.getPricePoint(), plan.getPrice()), logEnabled);
                    }
                });
            } else {
                ((ConvPlanButterflyAdapter) recyclerView.getAdapter()).setItems(plans);
                ((ConvPlanButterflyAdapter) recyclerView.getAdapter()).clearSelection();
            }

            // Matching uses MyPlanBean.equals. If several items are equal, each match sets the
            // position again, so the last one stays selected.
            if (selectedPlan != null) {
                for (int i = 0; i < plans.size(); i++) {
                    MyPlanBean plan = (MyPlanBean) plans.get(i);
                    if (selectedPlan.equals(plan)) {
                        ((ConvPlanButterflyAdapter) recyclerView.getAdapter()).setSelectedPosition(i);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> getAllPacks >> Exception: " + e, logEnabled, e);
        }
    }

    private void handlePlansResponse(MyplanResponse response) {
        // A failure status goes to showError, which reads getErrorResponse() and needs it to be
        // set; an empty response only shows a message.
        if (!CommonUtils.isEmpty(response)) {
            if (ServerUtils.isSuccessResponse(response)) {
                // Only a non-null empty list counts as no plans here. A null list falls through to
                // the else branch.
                if (response == null || (response.getSuccessResponse() != null && response.getSuccessResponse().size() == 0)) {
                    CoreDialogUtils.showMessage(getActivity(), "No Response found.");
                } else {
                    plans = response.getSuccessResponse();
                    populatePlans();
                }
            } else {
                showError(response);
            }
        } else {
            CoreDialogUtils.showMessage(getActivity(), "No Response found.");
        }
    }

    /**
     * The progress dialog is shown before the request and hidden in both listener callbacks.
     */
    private void requestPlans() {
        CoreProgressDialogUtils.showProgressDialog(getActivity());

        String marketType = "";
        // COIP connections send market type "COIP" together with the parent_id argument. All other
        // connections send "Retail" and an empty value in that position. Both ask for
        // "HOTSPOT_AND_DONGLE" under CONVENTIAL_PLANS.
        if (ModuleUtils.isCoipConnectionType()) {
            marketType = "COIP";
            new NetworkButterflyController(getActivity()).fetchRecommendedPlans(RequestConfig.CONVENTIAL_PLANS, this, marketType, "HOTSPOT_AND_DONGLE", getArguments().getString("parent_id"), "", getActivity(), null);
        } else {
            marketType = "Retail";
            new NetworkButterflyController(getActivity()).fetchRecommendedPlans(RequestConfig.CONVENTIAL_PLANS, this, marketType, "HOTSPOT_AND_DONGLE", "", "", getActivity(), null);
        }
    }

    public void showError(BaseESLResponse response) {
        String errorMsg = response.getErrorResponse().getDescription();
        CommonUtils.showAlert(getActivity(), errorMsg, null);
    }

    public void setInteraction(IPlanControllerFragmentInteraction interaction) {
        this.interaction = interaction;
    }

    @Override
    public void onRequestFailed(RequestConfig service, String title, String message) {
        CoreProgressDialogUtils.hideProgressDialog(getActivity());
    }

    @Override
    public void onResponseReceived(RequestConfig service, Object response) {
        CoreProgressDialogUtils.hideProgressDialog(getActivity());
        // The listener hands over an Object, so this cast relies on the CONVENTIAL_PLANS reply
        // being a MyplanResponse.
        handlePlansResponse((MyplanResponse) response);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        try {
            LogUtils.logDebug("eCaf", LOG_TAG + " >> onCheckedChanged", logEnabled);

            if (recyclerView.getAdapter() != null) {
                ((ConvPlanButterflyAdapter) recyclerView.getAdapter()).clearItems();
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> onCheckedChanged >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // q5 forwards the chosen plan under "selectedbillplan", or shows a toast when none is
            // chosen. t forwards with no params. Both report CONVENTIONAL_PLAN_PLANS_FRAGMENT, so
            // the host tells them apart by the view. With a null interaction the call throws, and
            // the exception is only logged.
            int id = view.getId();
            if (id == R.id.q5) {
                if (selectedPlan != null) {

                    Bundle params = new Bundle();
                    params.putSerializable("selectedbillplan", (MyPlanBean) selectedPlan);
                    interaction.onControllerAction(PlanFragments.CONVENTIONAL_PLAN_PLANS_FRAGMENT, view, params);

                } else {
                    Toast.makeText(getActivity(), "Please select a base plan", Toast.LENGTH_LONG).show();
                }
            } else if (id == R.id.t) {
                interaction.onControllerAction(PlanFragments.CONVENTIONAL_PLAN_PLANS_FRAGMENT, view, null);
            }
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> onClick >> Exception: " + e, logEnabled, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.postpaid_conv_plan_recommend, container, false);
            recyclerView = (RecyclerView) findView(R.id.U6);
            findView(R.id.t).setVisibility(View.VISIBLE);
            parentId = getArguments().getString("parent_id");
            if (selectedPlan == null) {
                selectedPlan = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
            }

            // "visibleback" defaults to true when the argument is missing.
            visibleBack = getArguments().getBoolean("visibleback", true);
            rootView.findViewById(R.id.t).setVisibility(View.GONE);

            LogUtils.logDebug("eCaf", LOG_TAG + " >> onCreateView() >> BackStackCount: "
                    + getFragmentManager().getBackStackEntryCount(), logEnabled);

            setListeners();
            initialize();
        } catch (Exception e) {
            LogUtils.logError("eCaf", LOG_TAG + " >> onCreateView >> Exception: " + e, logEnabled, e);
        }

        return rootView;
    }

    private void initialize() {
        // When refreshConnectionState returns true, the radio group is hidden, but one of its
        // buttons is still checked below.
        if (AppUtils.refreshConnectionState()) {
            ((RadioGroup) findView(R.id.B1)).setVisibility(View.GONE);
        } else {

            ((RadioGroup) findView(R.id.B1)).setVisibility(View.VISIBLE);
        }

        // Preselect the network type of the chosen plan, defaulting to 4G
        if (selectedPlan != null && !AppUtils.isBlank(selectedPlan.getNetworkType())) {
            // "4G" in any letter case checks Q5, and only "3G" checks P5. Any other value, a blank
            // type or no plan at all also checks Q5.
            if (selectedPlan.getNetworkType().equalsIgnoreCase("4G")) {
                ((RadioButton) findView(R.id.Q5)).setChecked(true);
            } else if (selectedPlan.getNetworkType().equalsIgnoreCase("3G")) {
                ((RadioButton) findView(R.id.P5)).setChecked(true);
            } else {
                ((RadioButton) findView(R.id.Q5)).setChecked(true);
            }
        } else {
            ((RadioButton) findView(R.id.Q5)).setChecked(true);
        }


        // Every view creation sends a fresh request, so coming back to this fragment reloads the
        // plans.
        requestPlans();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.logDebug("eCaf", LOG_TAG + " >> onDetach() >> BackStackCount: " + getFragmentManager().getBackStackEntryCount(), logEnabled);

        // Once this is cleared, clicks raise an exception that onClick catches and logs.
        interaction = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug("eCaf", LOG_TAG + " >> onPause() >> BackStackCount: " + getFragmentManager().getBackStackEntryCount(), logEnabled);

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("eCaf", LOG_TAG + " >> onResume() >> BackStackCount: " + getFragmentManager().getBackStackEntryCount(), logEnabled);

    }

}
