/*
 * Runs a multi-step postpaid plan selection (plan recommendation, freebies, boosters, and an
 * optional plan-details dialog) as child fragments inside this fragment's containers. One
 * SelectedMyPlanBean is filled in step by step. Child screens report back through
 * onFragmentAction, which picks the next screen. The finished bean goes to planController under
 * "selectedplan" with MY_PLAN_FRAGMENT. onCreate reads the arguments and PlanInit settings, and
 * onViewCreated picks the first step from the connection type and plan type. setPlanController
 * must be called before any child reports back, because both cancelling and sending go through
 * planController.
 */
package com.android.postpaid_jk.plan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.MyPlanFreebieBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.plan.beans.RequestedMyPlanBean;
import com.android.postpaid_jk.plan.network.IWebServiceListener;
import com.android.postpaid_jk.plan.network.RequestConfig;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IFragmentInteraction;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.utils.other.utils.CoreAppUtils;
import com.android.postpaid_jk.utils.other.utils.CoreFragUtils;
import com.android.postpaid_jk.utils.other.utils.CoreModuleUtils;
import com.android.postpaid_jk.utils.LogUtils;
import com.android.postpaid_jk.other.MySharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMyPlanButterflyFragment extends Fragment implements IFragmentInteraction, IWebServiceListener, View.OnClickListener {

    private final String logTag = "NewMyPlanFrag";

    /**
     * The selection being built. It starts from the "selectedplan" argument and may be null. It is
     * dropped when it carries a MyOP id, and reset to an empty bean when the parent details
     * change.
     */
    private SelectedMyPlanBean _selectedMyPlanBean;
    /**
     * Container view ids for the three child steps. Recommendation and freebies replace the
     * container's content, while boosters are added on top.
     */
    private final int id_lin_contain_plan_recommendation = R.id.a1;
    private final int id_lin_contain_freebies = R.id.W0;
    private final int id_lin_contain_booster = R.id.P0;

    /**
     * Receives cancel, MyOP and final-plan results. It is set through setPlanController and
     * cleared in onDetach.
     */
    private IPlanControllerFragmentInteraction planController;
    private FragmentManager _fragManager;
    private MySharedPrefs sharedPrefs;
    /**
     * parentId and parentMsisdn are filled either by the COIP parent-linked path in onViewCreated
     * or by the dialog callback, and sendSelectedPlan copies them into the bean.
     */
    private String connectionType, planType, parentId, parentMsisdn;
    private boolean isVanityNumber;
    private boolean showErrorLogs = true;

    /**
     * True when no bill plan is known yet, or when the plan's freebie count is non-zero, except
     * for family plans on a COIP connection. For example, a retail plan with getNoOfFreebies() ==
     * 0 gives false, so the flow skips straight to boosters.
     */
    private boolean needsFreebieSelection() {

        return (_selectedMyPlanBean == null
                || _selectedMyPlanBean.getBillPlan() == null
                || _selectedMyPlanBean.getBillPlan().getNoOfFreebies() != 0)
                && !(CoreModuleUtils.isCoipPlanWithDongle(connectionType)
                && CoreModuleUtils.isFamilyPlan(planType));
    }

    /**
     * Each connection type has its own preference switch: "disable_myopid_feature" for retail and
     * "disable_coip_myop_id_feature" for COIP. Other connection types always get true, because
     * both negated terms hold.
     */
    private boolean isMyOpIdEnabled() {
        return !(CoreModuleUtils.isRetailPlanWithDongle(connectionType) && sharedPrefs.getBoolean("disable_myopid_feature"))
                && !(CoreModuleUtils.isCoipPlanWithDongle(connectionType) && sharedPrefs.getBoolean("disable_coip_myop_id_feature"));
    }

    private void setListeners() {

    }

    private void cancelPlanFlow() {
        // Used both by the confirm button and by the dialog's R.id.S action. The controller tells
        // a cancel apart from a result by the "is_cancelled" flag.
        Bundle params = new Bundle();
        params.putBoolean("is_cancelled", true);
        planController.onControllerAction(PlanFragments.MY_PLAN_FRAGMENT, null, params);
    }

    /**
     * Entry API for the Booster Selection flow
     */
    private void showBoostersFragment(Bundle data) {

        // When the booster step is turned off, the plan is sent straight away, using the bundle
        // from the previous step as the booster source. Any exception, such as the clone failing,
        // is only printed.
        if (CoreAppUtils.isBoosterFlowDisabled()) {

            try {
                sendSelectedPlan(data);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return;
        }

        // Passes the parent id, the chosen plan, the current freebie map and any earlier boosters,
        // so the booster screen can show the existing selection. The HashMap casts assume the
        // bean's maps are HashMaps.
        Bundle extra = new Bundle();
        extra.putString("parent_id", parentId);
        extra.putSerializable("selectedbillplan", _selectedMyPlanBean.getBillPlan());
        extra.putSerializable("selectedpacks", (HashMap) _selectedMyPlanBean.getFreebies());

        if (_selectedMyPlanBean != null && _selectedMyPlanBean.getBoosters() != null)
            extra.putSerializable("selectedboosters", (HashMap) _selectedMyPlanBean.getBoosters());

        NewMyPlanBoostersButterflyFragment boosterFrag = new NewMyPlanBoostersButterflyFragment();
        boosterFrag.setInteraction(this);

        // The booster screen is added rather than replaced. The back branch of the
        // MY_PLAN_BOOSTERS_FRAGMENT case pops the child back stack before deciding whether to
        // reopen freebies.
        CoreFragUtils.addFragment(
                _fragManager,
                id_lin_contain_booster,
                boosterFrag,
                extra
        );
    }

    /**
     * Entry API for the Freebies selection flow
     */
    private void showFreebiesFragment() {

        Bundle extra = new Bundle();
        // The freebies screen reads "selectedbillplan" in its onCreate. It uses "selectedpacks"
        // only when it has no selection of its own yet.
        extra.putSerializable("selectedbillplan", _selectedMyPlanBean.getBillPlan());
        extra.putString("parent_id", parentId);

        if (_selectedMyPlanBean.getFreebies() != null)
            extra.putSerializable("selectedpacks", (HashMap) _selectedMyPlanBean.getFreebies());

        NewMyPlanFreebiesButterflyFragment freebiesFrag = new NewMyPlanFreebiesButterflyFragment();
        freebiesFrag.setInteraction(this);

        CoreFragUtils.replaceFragment(
                _fragManager,
                id_lin_contain_freebies,
                freebiesFrag,
                extra
        );
    }

    /**
     * Entry API for the Plan Details dialog
     */
    private void showPlanDialog(Bundle data) {

        // Callers may pass null. Extra keys are then added to a fresh bundle.
        if (data == null)
            data = new Bundle();

        // getArguments() must be non-null here, because the "visibleback" flag is copied from this
        // fragment's own arguments.
        data.putBoolean("visibleback", getArguments().getBoolean("visibleback", false));

        // The MyOP id is passed only when the bean says one is available, while the enabled flag
        // is always sent.
        if (_selectedMyPlanBean != null && _selectedMyPlanBean.isMyOpIdAvailable())
            data.putString("myopid_id", _selectedMyPlanBean.getMyopId());

        data.putBoolean("is_myopid_enabled", isMyOpIdEnabled());

        PlanDialogButterflyFragment dialogFrag = new PlanDialogButterflyFragment();
        dialogFrag.setArguments(data);
        dialogFrag.setInteraction(this);
        // Shown with the child fragment manager under the tag "plan_details". Because its
        // interaction is this fragment, its callbacks arrive in onFragmentAction.
        dialogFrag.show(getChildFragmentManager(), "plan_details");
    }

    /**
     * Entry API for the Plan Selection flow
     */
    private void showRecommendFragment(Bundle data) {

        if (data == null)
            data = new Bundle();

        // The earlier plan and MyOP id are passed only when a plan was already chosen. The vanity
        // flag is always passed.
        if (_selectedMyPlanBean != null && _selectedMyPlanBean.getBillPlan() != null) {
            data.putSerializable("selectedbillplan", _selectedMyPlanBean.getBillPlan());
            data.putString("myopid_id", _selectedMyPlanBean.getMyopId());
        }

        data.putBoolean("is_vanity_number", isVanityNumber);

        NewMyPlanRecommendButterflyFragment recommendFrag = new NewMyPlanRecommendButterflyFragment();
        recommendFrag.setFragmentInteraction(this);

        CoreFragUtils.replaceFragment(
                _fragManager,
                id_lin_contain_plan_recommendation,
                recommendFrag,
                data
        );
    }

    /**
     * Sending the final updated object(_selectedMyPlanBean) to the MyPlanFragment
     */
    private void sendSelectedPlan(Bundle data) throws CloneNotSupportedException {

        // With no earlier selection, an empty bean is created, so the bill plan sent may be null.
        if (_selectedMyPlanBean == null)
            _selectedMyPlanBean = new SelectedMyPlanBean(null, null, null);

        // Boosters are always overwritten from the bundle. A bundle without "selectedboosters"
        // therefore clears them.
        _selectedMyPlanBean.setBoosters((HashMap) data.getSerializable("selectedboosters"));
        _selectedMyPlanBean.setParentId(parentId);
        _selectedMyPlanBean.setParentMsisdn(parentMsisdn);

        RequestedMyPlanBean myPlanReqBean = new RequestedMyPlanBean();

        // Retail family plans send a clone whose inventory item id is "family", which leaves the
        // selected plan untouched. Boosters are set only when present, and freebies are not
        // set.
        if (CoreModuleUtils.isRetailPlanWithDongle(connectionType) && CoreModuleUtils.isFamilyPlan(planType)) {
            // clone() can throw CloneNotSupportedException, which this method declares. Both
            // callers catch it.
            MyPlanBean billPlan = (MyPlanBean) _selectedMyPlanBean.getBillPlan().clone();
            billPlan.setPlanInventoryItemId("family");

            myPlanReqBean.setBillPlan(billPlan);
            if (_selectedMyPlanBean.getBoosters() != null)
                myPlanReqBean.setBoosters(new ArrayList<>(_selectedMyPlanBean.getBoosters().keySet()));
        } else {

            myPlanReqBean.setBillPlan(_selectedMyPlanBean.getBillPlan());

            if (_selectedMyPlanBean.getBoosters() != null)
                myPlanReqBean.setBoosters(new ArrayList<>(_selectedMyPlanBean.getBoosters().keySet()));

            // Freebie keys are beans and values are counts. For a map {A=2, B=1}, the list is [A,
            // B] with setSelectedCount 2 on A and 1 on B. The cast requires Integer values.
            if (_selectedMyPlanBean.getFreebies() != null) {
                List<MyPlanFreebieBean> freebies = new ArrayList<>(_selectedMyPlanBean.getFreebies().keySet());

                for (MyPlanFreebieBean item : freebies)
                    item.setSelectedCount((Integer) _selectedMyPlanBean.getFreebies().get(item));

                myPlanReqBean.setFreebies(freebies);
            } else
                myPlanReqBean.setFreebies(new ArrayList<>());
        }

        LogUtils.logDebug("eCaf", logTag + " >> parseResult >> MyOPId: " + _selectedMyPlanBean.getMyopId(), showErrorLogs);

        Bundle params = new Bundle();
        // Uses the same "selectedplan" key that onCreate reads from the arguments. The
        // MyPlanFragment action without "is_cancelled" carries the result.
        params.putSerializable("selectedplan", _selectedMyPlanBean);
        planController.onControllerAction(PlanFragments.MY_PLAN_FRAGMENT, null, params);
    }

    public void setPlanController(IPlanControllerFragmentInteraction planController) {
        this.planController = planController;
    }

    @Override
    public void onResponseReceived(RequestConfig config, Object response) {

    }

    @Override
    public void onRequestFailed(RequestConfig requestConfig, String code, String message) {

    }

    @Override
    public void onClick(View view) {
        // Any click routed here cancels the flow. In this fragment only the confirm button
        // registers this listener.
        cancelPlanFlow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child manager hosts every step and the dialog, so the pops in onFragmentAction
        // affect only this fragment's children.
        _fragManager = getChildFragmentManager();
        // Read by isMyOpIdEnabled.
        sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

        // Requires arguments. A missing "selectedplan" leaves the bean null.
        _selectedMyPlanBean = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");

        // Connection type and plan type are read once from the PlanInit singleton and then steer
        // every branch below.
        connectionType = PlanInit.getInstance().getRetailType();
        planType = PlanInit.getInstance().getPlanType();

        isVanityNumber = getArguments().getBoolean("is_vanity_number");

        LogUtils.logDebug("eCaf", logTag + " >> onCreateView >>\nConnectionType: " + connectionType + ",\nPlanType: " + planType, showErrorLogs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.postpaid_new_my_plan, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Released on detach, so setPlanController has to be called again if the fragment is
        // reattached.
        planController = null;
    }

    /**
     * Confirm button. It starts hidden and dimmed but enabled, and clicking it cancels the plan
     * flow.
     */
    Button confirmButton;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            setListeners();
            confirmButton = getView().findViewById(R.id.t);
            getView().findViewById(R.id.q5).setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            confirmButton.setEnabled(true);
            confirmButton.setAlpha(0.5f);
            confirmButton.setOnClickListener(this);
            confirmButton.setTextColor(getResources().getColor(R.color.b));

            // Retail order: PlanInit enabled leads to recommendation; otherwise MyOP enabled leads
            // to the dialog; otherwise a family plan with no active session and no plan category
            // leads to the dialog; otherwise recommendation. For example, PlanInit off, MyOP off
            // and a family plan with no session or category opens the dialog.
            if (CoreModuleUtils.isRetailPlanWithDongle(connectionType)) {
                if (PlanInit.getInstance().isEnabled()) {
                    showRecommendFragment(null);
                } else if (isMyOpIdEnabled()) {
                    showPlanDialog(null);
                } else if (CoreModuleUtils.isFamilyPlan(planType) &&
                        !MyApplication.getInstance().isSessionActive() &&
                        MyApplication.getInstance().getPlanCategory() == null) {

                    Bundle bundle = new Bundle();

                    // The stored parent MSISDN is sent under the "parent_id" key.
                    if (_selectedMyPlanBean != null)
                        bundle.putString("parent_id", _selectedMyPlanBean.getParentMsisdn());

                    showPlanDialog(bundle);
                } else
                    showRecommendFragment(null);
            } else if (CoreModuleUtils.isCoipPlanWithDongle(connectionType)) {

                if (CoreModuleUtils.isParentLinkedPlan(planType)) {

                    // Parent details come from MyApplication's getApplicationName and
                    // getProfileName values.
                    parentId = MyApplication.getInstance().getApplicationName();
                    parentMsisdn = MyApplication.getInstance().getProfileName();

                    // For family plans outside an active session, the parent MSISDN is stored as
                    // the plan category, which the retail check above reads.
                    if (CoreModuleUtils.isFamilyPlan(planType) &&
                            !MyApplication.getInstance().isSessionActive())
                        MyApplication.getInstance().setPlanCategory(parentMsisdn);

                    // A selection carrying a MyOP id is discarded, so recommendation starts fresh.
                    if (_selectedMyPlanBean != null && _selectedMyPlanBean.isMyOpIdAvailable())
                        _selectedMyPlanBean = null;

                    // If the saved selection names a non-empty parent id or MSISDN that differs
                    // ignoring case, it is replaced by an empty bean marked as edited. For
                    // example, a stored "AB1" against a current "ab1" counts as equal and is kept.
                    if (_selectedMyPlanBean != null && (!CoreAppUtils.isNullOrEmpty(_selectedMyPlanBean.getParentId()) && !parentId.equalsIgnoreCase(_selectedMyPlanBean.getParentId()) ||
                            !CoreAppUtils.isNullOrEmpty(_selectedMyPlanBean.getParentMsisdn()) && !parentMsisdn.equalsIgnoreCase(_selectedMyPlanBean.getParentMsisdn()))) {
                        _selectedMyPlanBean = new SelectedMyPlanBean(null, null, null);
                        _selectedMyPlanBean.setParentDetailsEdited(true);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("parent_id", parentId);

                    showRecommendFragment(bundle);
                } else if (CoreModuleUtils.isFamilyPlan(planType)) {

                    // Non-linked family plans pass the stored parent MSISDN under "parent_msisdn",
                    // or nothing if there is no bean.
                    Bundle bundle = new Bundle();

                    if (_selectedMyPlanBean != null)
                        bundle.putString("parent_msisdn", _selectedMyPlanBean.getParentMsisdn());

                    showRecommendFragment(bundle);
                }
            }
        } catch (Exception ex) {
            // Any failure is only logged, which leaves the containers empty.
            LogUtils.logError("eCaf", logTag + " >> onViewCreated >> Exception: " + ex, showErrorLogs, ex);
        }
    }

    @Override
    public void onFragmentAction(PlanFragments fragment, View v, Bundle data) {

        try {
            // Without a view the id stays 0, so every view-id test fails and the else branches
            // run.
            int id = 0;

            if (v != null)
                id = v.getId();

            switch (fragment) {

                case MY_PLAN_DIALOG_FRAGMENT:

                    // The dialog has three outcomes: R.id.S cancels, a "process_myopid" key
                    // forwards the whole bundle to the controller, and anything else takes parent
                    // details and opens recommendation.
                    if (R.id.S == id)
                        // Confirming the cancellation of Plan flow
                        cancelPlanFlow();
                    else if (data.containsKey("process_myopid"))
                        planController.onControllerAction(PlanFragments.MY_PLAN_FRAGMENT, null, data);
                    else {

                        // Same steps as the parent-linked branch of onViewCreated, except that the
                        // parent values come from the dialog's bundle.
                        parentId = data.getString("parent_id");
                        parentMsisdn = data.getString("parent_msisdn");

                        if (CoreModuleUtils.isFamilyPlan(planType) &&
                                !MyApplication.getInstance().isSessionActive())
                            MyApplication.getInstance().setPlanCategory(parentMsisdn);

                        if (_selectedMyPlanBean != null && _selectedMyPlanBean.isMyOpIdAvailable())
                            _selectedMyPlanBean = null;

                        if (_selectedMyPlanBean != null && (!CoreAppUtils.isNullOrEmpty(_selectedMyPlanBean.getParentId()) && !parentId.equalsIgnoreCase(_selectedMyPlanBean.getParentId()) ||
                                !CoreAppUtils.isNullOrEmpty(_selectedMyPlanBean.getParentMsisdn()) && !parentMsisdn.equalsIgnoreCase(_selectedMyPlanBean.getParentMsisdn()))) {
                            _selectedMyPlanBean = new SelectedMyPlanBean(null, null, null);
                            _selectedMyPlanBean.setParentDetailsEdited(true);
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("parent_id", parentId);

                        showRecommendFragment(bundle);
                    }

                    break;
                case MY_PLAN_PLANS_FRAGMENT:
                    /** If the received bill plan is same as the previous one, then no need to reset the
                     * selected freebie & booster options. Otherwise they must be set to null
                     * */

                    try {

                        // Plans are compared with MyPlanBean.equals. A changed plan clears
                        // freebies and boosters, a bean without a plan just takes the new one, and
                        // a null bean is created around it.
                        MyPlanBean newBillPlan = (MyPlanBean) data.getSerializable("selectedbillplan");

                        String billedId = data.getString("billedId");
                        String accountId = data.getString("accountId");

                        if (_selectedMyPlanBean != null && _selectedMyPlanBean.getBillPlan() != null) {
                            if (!newBillPlan.equals(_selectedMyPlanBean.getBillPlan())) {

                                _selectedMyPlanBean.setBillPlan(newBillPlan);
                                _selectedMyPlanBean.setFreebies(null);
                                _selectedMyPlanBean.setBoosters(null);
                            }
                        } else {
                            if (_selectedMyPlanBean != null && _selectedMyPlanBean.getBillPlan() == null)
                                _selectedMyPlanBean.setBillPlan(newBillPlan);
                            else if (_selectedMyPlanBean == null)
                                _selectedMyPlanBean = new SelectedMyPlanBean(newBillPlan, null, null);
                        }

                        // Account and billed ids are overwritten on every plan pick, even with
                        // null.
                        _selectedMyPlanBean.setAccountId(accountId);
                        _selectedMyPlanBean.setBilledId(billedId);

                        // The plans bundle reaches showBoostersFragment, where it is read only
                        // when the booster flow is disabled.
                        if (needsFreebieSelection())
                            showFreebiesFragment();
                        else
                            showBoostersFragment(data);
                    } catch (Exception ex) {
                        LogUtils.logError(
                                "eCaf",
                                logTag + " >> onChildFragmentInteraction >> MY_PLAN_PLANS_FRAGMENT(next) >> Exception: " + ex,
                                showErrorLogs,
                                ex
                        );
                    }

                    break;
                case MY_PLAN_FREEBIES_FRAGMENT:

                    // Confirm stores the chosen packs, pops the freebies screen and opens
                    // boosters. Back, or a call with no view, only pops.
                    if (R.id.R == id) {
                        _selectedMyPlanBean.setFreebies((Map) data.getSerializable("selectedpacks"));
                        _fragManager.popBackStack();

                        showBoostersFragment(data);
                    } else
                        _fragManager.popBackStack();

                    break;
                case MY_PLAN_BOOSTERS_FRAGMENT:

                    // Confirm sends the plan, and any exception there is swallowed without
                    // logging. Back pops the booster screen and reopens freebies when the plan has
                    // them, so the user returns one step.
                    if (R.id.R == id) {

                        try {
                            sendSelectedPlan(data);
                        } catch (Exception ex) {

                        }
                    } else {
                        _fragManager.popBackStack();

                        if (needsFreebieSelection())
                            showFreebiesFragment();
                    }

                    break;
            }
        } catch (Exception ex) {
            // Covers failures outside the plans case, such as a null bundle or a null controller;
            // these are only logged.
            LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + ex, showErrorLogs, ex);
        }
    }

}
