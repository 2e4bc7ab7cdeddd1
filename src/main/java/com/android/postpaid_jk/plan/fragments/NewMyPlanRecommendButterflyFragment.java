/*
 * Loads recommended postpaid plans from a network controller and shows them in a two-column grid,
 * then hands a tapped plan to the host through IFragmentInteraction. onCreate reads the retail
 * type and plan type from PlanInit and any preselected plan from the arguments. onViewCreated
 * binds the views and picks the first request from the payment flow, the "Mitra" customer value
 * and the P2P check. fetchPlans shows a progress dialog and registers this fragment as the
 * listener, so results return through onResponseReceived. A legacy status path and a success/error
 * path both end in showPlans or the empty state. The plan type stored in CoreAppUtils before each
 * request is read again when a plan is tapped.
 */
package com.android.postpaid_jk.plan.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.BillPlanResponseResult;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.PLAN_TYPE;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.adapters.MyPlansButterflyAdapter;
import com.android.postpaid_jk.plan.beans.BaseESLResponse;
import com.android.postpaid_jk.plan.beans.MyplanResponse;
import com.android.postpaid_jk.plan.network.IWebServiceListener;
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
import com.library.applicationcontroller.validateUtils.CommonUtilities;

import java.util.List;

public class NewMyPlanRecommendButterflyFragment extends Fragment implements IWebServiceListener, View.OnClickListener {

    /**
     * Prefixes every log line so this fragment's entries can be told apart; debugEnabled is passed
     * to each LogUtils call.
     */
    private final String TAG = "NewMyRecommFrag";
    private boolean debugEnabled = true;

    private View rootView;
    private RecyclerView recyclerView;
    private TextView parentPlanNameView;
    private IFragmentInteraction fragmentInteraction;

    /**
     * Copied from PlanInit in onCreate; these decide the branch in startPlanRequest and whether
     * the plan type radio row is shown after a response.
     */
    private String connectionType;
    private String planType;
    /**
     * Set only by handleBillPlanResult in legacy mode; on the other path they stay null and go
     * into the click bundle as null.
     */
    private String billingId;
    private String accountId;
    /**
     * Starts as the "selectedbillplan" argument and is replaced on each accepted tap; showPlans
     * uses it to reselect and scroll to that plan.
     */
    private MyPlanBean selectedPlan;
    /**
     * Read from the "is_vanity_number" argument and checked against the current plan type before a
     * tap is accepted.
     */
    private boolean vanityNumber;
    private RelativeLayout planContainer;


    /**
     * rootView is assigned in onCreateView, so this lookup works only after the layout has been
     * inflated.
     */
    private View findView(@IdRes int viewId) {
        return rootView.findViewById(viewId);
    }


    /**
     * Needs non-null arguments, the same as onCreate; the views bound here are used by the
     * response handlers.
     */
    private void bindViews() {
        recyclerView = (RecyclerView) findView(R.id.W6);
        parentPlanNameView = (TextView) findView(R.id.Va);
        planContainer = (RelativeLayout) findView(R.id.Z0);
        vanityNumber = getArguments().getBoolean("is_vanity_number");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionType = PlanInit.getInstance().getRetailType();
        planType = PlanInit.getInstance().getPlanType();
        com.android.postpaid_jk.utils.LogUtils.logDebug("eCaf", TAG + " >> onCreate >>\nConnectionType: " + connectionType + ",\nPlanType: " + planType, debugEnabled);

        // The cast expects the argument stored under this key to be a MyPlanBean or null.
        selectedPlan  = (MyPlanBean) getArguments().getSerializable("selectedbillplan");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.postpaid_new_my_plan_recommend, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Views must be bound before any request is made, because the response handlers touch
            // recyclerView and the other bound views.
            bindViews();
            setListeners();

            // Mitra users (and P2P connections outside the payment flow) only get the advance retail plans
            if (MyApplication.getInstance().isPaymentFlow()){
                if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")){
                    getView().findViewById(R.id.L0).setVisibility(View.GONE);
                    // The plan type is set before the request so the vanity check at tap time sees
                    // the family this list came from.
                    CoreAppUtils.setPlanType(PLAN_TYPE.IS_JK_10);
                    fetchPlans("Advance Retail", "myplan", "", "", "", "");
                }
                else {
                    // Other payment-flow users go through startPlanRequest with the "Retail"
                    // bucket.
                    CoreAppUtils.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
                    startPlanRequest("Retail");
                }
            }
            else if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")
                    || ModuleUtils.isP2pConnection()) {
                getView().findViewById(R.id.L0).setVisibility(View.GONE);
                CoreAppUtils.setPlanType(PLAN_TYPE.IS_JK_10);
                fetchPlans("Advance Retail", "myplan", "", "", "", "");
            }
            else {
                CoreAppUtils.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
                startPlanRequest("Retail");
            }

        } catch (Exception e) {
            // A failure during setup is only logged, so the screen stays as inflated with no
            // request made.
            com.android.postpaid_jk.utils.LogUtils.logError("eCaf", TAG + " >> onViewCreated >> Exception: " + e, debugEnabled, e);
        }
    }

    /**
     * Maps the connection and plan type from onCreate to request parameters. The loyaltybucket
     * argument is used only for retail myplan while PlanInit is enabled. For example, retail with
     * "myplan" and PlanInit disabled sends "retail" and "myplan". A connection type that is
     * neither retail nor COIP, or a plan type matching no branch, sends no request.
     */
    private void startPlanRequest(String loyaltybucket) {
        com.android.postpaid_jk.utils.LogUtils.logDebug("eCaf", TAG + " >> initiateTask() >> ConnectionType: " + connectionType + ", PlanType: " + planType, debugEnabled);

        if (CoreModuleUtils.isRetailPlan(connectionType)) {
            if ("myplan".equalsIgnoreCase(planType)) {
                com.android.postpaid_jk.utils.LogUtils.logDebug("eCaf", TAG + " >> initiateTask() >> Retail Normal Section", debugEnabled);
                if (PlanInit.getInstance().isEnabled()) {
                    fetchPlans(loyaltybucket, "myplan", "", "", "", "");
                } else {
                    fetchPlans("retail", "myplan", "", "", "", "");
                }
            } else if (CoreModuleUtils.isFamilyChild(planType)) {
                fetchPlans("Retail", "child", "", "", "", "");
            }
        } else if (CoreModuleUtils.isCoipPlan(connectionType)) {
            // The parent id is read only for COIP connections and is passed unchanged, even if the
            // argument is missing.
            String parentId = getArguments().getString("parent_id");
            if (CoreModuleUtils.isMyPlan(planType)) {
                com.android.postpaid_jk.utils.LogUtils.logDebug("eCaf", TAG + " >> initiateTask() >> COIP Normal Section >> ParentId: " + parentId, debugEnabled);
                fetchPlans("COIP", "myplan", parentId, "", "", "");
            } else if (CoreModuleUtils.isFamilyChild(planType)) {
                com.android.postpaid_jk.utils.LogUtils.logDebug("eCaf", TAG + " >> initiateTask() >> COIP Child Section", debugEnabled);
                fetchPlans("COIP", "child", parentId, "", "", "");
            }
        }
    }

    /**
     * The connectionType and planType parameters shadow the fields, so the values sent are the
     * caller's and not the ones read in onCreate. The progress dialog is shown before the call so
     * it covers the wait.
     */
    private void fetchPlans(String connectionType, String planType, String parentId, String billingCycle, String zone, String type) {
        CoreProgressDialogUtils.showProgressDialog(getActivity());
        // The profile name is only sent for family child plans
        String msisdn = null;
        // The profile name is sent as msisdn only for a family child plan; otherwise null is sent.
        if (ModuleUtils.isFamilyChildPlan()) {
            msisdn = MyApplication.getInstance().getProfileName();
        }
        // Passing this fragment as the listener routes the result to onResponseReceived under
        // RECOM_PLANS.
        new NetworkButterflyController(getActivity()).fetchRecommendedPlans(RequestConfig.RECOM_PLANS, this, connectionType, planType, parentId, billingCycle, getActivity(), msisdn);
    }

    /**
     * Legacy mode decides which handler reads the MyplanResponse. A bad cast or any exception in
     * either handler dismisses the progress dialog and shows a generic retry message.
     */
    @Override
    public void onResponseReceived(RequestConfig requestName, Object responseObject) {
        switch (requestName) {
            case RECOM_PLANS:

                try {
                    if (MyApplication.getInstance().isLegacyMode()) {
                        handleStatusResponse((MyplanResponse) responseObject);
                    } else {
                        MyplanResponse response = (MyplanResponse) responseObject;
                        handlePlanResponse(response);
                    }
                } catch (Exception e) {
                    CoreProgressDialogUtils.dismissProgressDialog(getActivity());
                    CoreDialogUtils.showMessage(getActivity(), "We are unable to serve your request. Please try again.");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(RequestConfig requestConfig, String errorCode, String errorMessage) {

    }

    /**
     * Needs both a non-empty response and a server success before it reads the plan list. A list
     * with zero items switches to the empty state. Otherwise the plan type radio row is set up,
     * only for retail myplan, and the plans are drawn.
     */
    private void handlePlanResponse(MyplanResponse response) {

        if (!CommonUtils.isEmpty(response)) {
            if (ServerUtils.isSuccessResponse(response)) {
                if (response == null || (response.getSuccessResponse() != null && response.getSuccessResponse().size() == 0)) {
                    showEmptyState(true);
                } else {
                    showEmptyState(false);
                    if ("myplan".equalsIgnoreCase(planType) && CoreModuleUtils.isRetailPlan(connectionType)) {
                        updateRadioVisibility();
                    }
                    showPlans(response.getSuccessResponse());
                }
            } else {
                // Both failure branches show the server's error description; confirming the alert
                // switches to the empty state.
                showErrorDialog(response);
            }
        } else {
            showErrorDialog(response);
        }

    }

    /**
     * A status code of "Success" or "200", in any letter case, counts as success. Any other code
     * shows the empty state and a message built from the server's code and text. A missing status
     * reports the local code APP_01.
     */
    private void handleStatusResponse(MyplanResponse response) {
        if (!CommonUtils.hasStatus(response)) {
            showErrorMessage("APP_01", "Invalid Response from server");
        } else if (!response.getStatus().getCode().equalsIgnoreCase("Success")
                && !response.getStatus().getCode().equalsIgnoreCase("200")) {
            showEmptyState(true);
            showErrorMessage(response.getStatus().getCode(), response.getStatus().getMessage());
        } else {
            try {
                // Failures while reading the result are only logged and leave the screen as it
                // was.
                handleBillPlanResult(response.getResult());
            } catch (Exception e) {
                LogUtils.logError("eCaf", TAG + " >> onSuccess >> Exception: " + e, debugEnabled, e);
            }
        }
    }

    /**
     * Needs a non-null, non-empty result list; otherwise the empty state is shown. The billing and
     * account ids kept here travel in the click bundle. The radio row needs the feature flag in
     * addition to retail myplan.
     */
    private void handleBillPlanResult(BillPlanResponseResult responseResult) {

        if (!(responseResult.getResult() == null || (responseResult.getResult() != null && responseResult.getResult().size() == 0))) {
            showEmptyState(false);
            billingId = responseResult.getBillingId();
            accountId = responseResult.getAccountId();
            if (CoreAppUtils.isFeatureEnabled() && "myplan".equalsIgnoreCase(planType) && CoreModuleUtils.isRetailPlan(connectionType)) {
                updateRadioVisibility();
            }
            showPlans(responseResult.getResult());
            // The parent plan container is only made visible here, never hidden, so after a later
            // response with a blank name it keeps its earlier state.
            if (!CoreAppUtils.isBlank(responseResult.getParentPlanName())) {
                planContainer.setVisibility(View.VISIBLE);
                parentPlanNameView.setText(responseResult.getParentPlanName());
            }
        } else {
            showEmptyState(true);
        }
    }

    /**
     * The first call creates the adapter, the two-column grid and the tap listener. Later calls
     * swap the list into the same adapter and clear its selection. The remembered plan is found
     * with indexOf, which relies on MyPlanBean equality; for example, a match at the third item
     * selects and scrolls to position 2.
     */
    private void showPlans(List<MyPlanBean> allPacks) {
        try {
            if (recyclerView.getAdapter() == null) {
                // The adapter gets the application context rather than the activity.
                MyPlansButterflyAdapter adapter = new MyPlansButterflyAdapter(getActivity().getApplicationContext(), allPacks);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                adapter.setItemClickListener(new MyPlansButterflyAdapter.OnItemClickListener() {
                    @Override
                    public void onPlanClick(MyPlanBean item) {

                        //VanityNumber
                        if (!CoreAppUtils.isPlanAllowed(vanityNumber, CoreAppUtils.getPlanType())) {
                            CoreDialogUtils.showMessage(getActivity(), "Chargeable mobile number is not available with  this product ");
                            return;
                        }

                        selectedPlan = item;


                        com.android.postpaid_jk.utils.LogUtils.logDebug("eCaf", TAG + " >> onItemClick\n" +
                                "PlanName: " + item.getPlanName() + "\n" +
                                "Price: " + CommonUtils.valueOrDefault(item.getPricePoint(), item.getPricePlan()) + "\n" +
                                "Freebies: " + item.getNoOfFreebies(), debugEnabled);
                        // The host reads these keys; "billedId" carries the billing id.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("selectedbillplan", selectedPlan);
                        bundle.putString("billedId", billingId);
                        bundle.putString("accountId", accountId);
                        // Requires setFragmentInteraction to have been called and onDetach not yet
                        // to have cleared it.
                        fragmentInteraction.onFragmentAction(PlanFragments.MY_PLAN_PLANS_FRAGMENT, null, bundle);
                    }
                });

            } else {
                ((MyPlansButterflyAdapter) recyclerView.getAdapter()).setPlans(allPacks);
                ((MyPlansButterflyAdapter) recyclerView.getAdapter()).clearSelection();
            }

            if (selectedPlan != null) {
                ((MyPlansButterflyAdapter) recyclerView.getAdapter()).selectPosition(allPacks.indexOf(selectedPlan));
                recyclerView.scrollToPosition(allPacks.indexOf(selectedPlan));

            }
        } catch (Exception e) {
            com.android.postpaid_jk.utils.LogUtils.logError("eCaf", TAG + " >> getAllPacks >> Exception: " + e, debugEnabled, e);
        }
    }

    private void showErrorMessage(String errorCode, String errorMessage) {

        // The pattern puts a space before the closing bracket, so "Invalid Response from server"
        // with "APP_01" becomes "Invalid Response from server (APP_01 )".
        String message = String.format("%s%s%s %s",
                errorMessage,
                " (",
                errorCode,
                ")");
        CoreDialogUtils.showMessage(getActivity(), message);
    }

    /**
     * true shows K6 and hides a7, L0 and the plan grid. false shows the grid and hides K6 but does
     * not restore a7 or L0; only updateRadioVisibility makes those visible again.
     */
    private void showEmptyState(boolean hasEmptyState) {
        if (hasEmptyState) {
            findView(R.id.K6).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.a7).setVisibility(View.GONE);
            getView().findViewById(R.id.L0).setVisibility(View.GONE);
            findView(R.id.W6).setVisibility(View.GONE);
        } else {
            findView(R.id.K6).setVisibility(View.GONE);
            findView(R.id.W6).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only W is wired here; s5, V4 and c0 get this listener in updateRadioVisibility, so they
     * respond only after a response that sets up the radio row.
     */
    private void setListeners() {
        findView(R.id.W).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        try {
            int i = v.getId();
            if (R.id.W == i) {
                // W repeats the default request with the "Retail" bucket.
                startPlanRequest("Retail");
            } else if (R.id.s5 == i) {
                // The three radio buttons are checked and cleared by hand in each branch so that
                // only the tapped one stays checked.
                startPlanRequest("Retail");
                CoreAppUtils.setPlanType(PLAN_TYPE.IS_NORMAL_PLAN);
                ((RadioButton) getView().findViewById(R.id.V4)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.c0)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.s5)).setChecked(true);
            } else if (R.id.V4 == i) {
                ((RadioButton) getView().findViewById(R.id.s5)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.c0)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.V4)).setChecked(true);
                startPlanRequest("Advance Retail");
                CoreAppUtils.setPlanType(PLAN_TYPE.IS_JK_10);

            } else if (R.id.c0 == i) {
                ((RadioButton) getView().findViewById(R.id.s5)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.V4)).setChecked(false);
                ((RadioButton) getView().findViewById(R.id.c0)).setChecked(true);

                // This option skips startPlanRequest and always asks for the "Retail" connection
                // with plan type "BP", whatever the stored connection type.
                fetchPlans("Retail", "BP", "", "", "", "");
                CoreAppUtils.setPlanType(PLAN_TYPE.IS_BUDGET_POSTPAID);

            }
        } catch (Exception e) {
            com.android.postpaid_jk.utils.LogUtils.logError("eCaf", TAG + " >> onClick >> Exception: " + e, debugEnabled, e);
        }
    }

    /**
     * The alert text is taken from the response's error description, and confirming it switches
     * the screen to the empty state.
     */
    public void showErrorDialog(BaseESLResponse eslResponse) {
        String errorMessage = eslResponse.getErrorResponse().getDescription();
        CommonUtils.showAlert(getActivity(), errorMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showEmptyState(true);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference on detach keeps the fragment from holding onto the host
        // after it leaves.
        fragmentInteraction = null;
    }

    public void setFragmentInteraction(IFragmentInteraction fragmentInteraction) {
        this.fragmentInteraction = fragmentInteraction;
    }


    /**
     * Skips the same "Mitra" and P2P cases as onViewCreated, so those users never get the plan
     * type choice. With the feature flag on, L0 and a7 are shown; a "circle_name" of "JK" in
     * "eCaf_prefs" shows V4 and hides c0, and any other value does the reverse. With the flag off,
     * only c0 is hidden and V4, L0 and a7 keep their state.
     */
    public void updateRadioVisibility() {
        // Mitra users (and P2P connections outside the payment flow) get no plan type choice
        if (MyApplication.getInstance().isPaymentFlow()) {
            if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {
                return;
            }
        } else if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")
                || ModuleUtils.isP2pConnection()) {
            return;
        }

        MySharedPrefs prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
        String jkConnection = prefs.getString("circle_name");
        // The radio click listeners are attached on every call before the visibility checks, even
        // when the flag leaves the buttons as they are.
        getView().findViewById(R.id.s5).setOnClickListener(this);
        getView().findViewById(R.id.V4).setOnClickListener(this);
        getView().findViewById(R.id.c0).setOnClickListener(this);

        if (CoreAppUtils.isFeatureEnabled() && jkConnection.equalsIgnoreCase("JK")) {

            getView().findViewById(R.id.V4).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.L0).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.a7).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.c0).setVisibility(View.GONE);
        } else if (CoreAppUtils.isFeatureEnabled() && !jkConnection.equalsIgnoreCase("JK")) {

            getView().findViewById(R.id.L0).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.a7).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.V4).setVisibility(View.GONE);
            getView().findViewById(R.id.c0).setVisibility(View.VISIBLE);
        }

        if (!CoreAppUtils.isFeatureEnabled()) {
            getView().findViewById(R.id.c0).setVisibility(View.GONE);
        }

    }


}
