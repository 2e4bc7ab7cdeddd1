/*
 * Hosts the conventional plan flow in its own plan_container, swapping child fragments and keeping
 * the user's current choice in selectedPlan. onCreateView picks the first child from the shared
 * connection type and application name; afterwards children call onFragmentAction, or a controller
 * calls onControllerAction, when a button is pressed. A parent-id step leads to the
 * recommended-plan fragment, and picking a plan there updates selectedPlan and sends it to the
 * planController set through setPlanController. parentId and selectedPlan are shared by these
 * calls, and the handlers need onCreateView to have set childFragmentManager first.
 */
package com.android.postpaid_jk.plan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.MyPlanBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.nonadhaarbutterfly.customerDetails.BillPlanSelectionButterflyFragment;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IFragmentInteraction;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.plan.other.utils.CommonUtils;
import com.android.postpaid_jk.utils.LogUtils;

public class ConventionalPlanButterflyFragment extends Fragment implements IFragmentInteraction, IPlanControllerFragmentInteraction {

    /**
     * If inflation throws, onCreateView returns whatever this held before, which is null on first
     * creation.
     */
    private View rootView;
    /**
     * Set in onCreateView; both action handlers swap children through it, so an action that
     * arrives earlier throws and is only logged.
     */
    private FragmentManager childFragmentManager;
    /**
     * Receives the final plan choice; it is set by setPlanController and cleared in onDetach.
     */
    private IPlanControllerFragmentInteraction planController;
    /**
     * Passed to every LogUtils call in this class; how it is used is up to LogUtils.
     */
    private boolean debugMode = true;
    private final String logTag = "ConvPlanFrag";
    /**
     * Comes from the parent-id step's "parent_id", from the application name in the dongle case,
     * or from the plan fragment's data in onFragmentAction; onControllerAction's plan case reuses
     * whatever value was stored last.
     */
    private String parentId;
    private String connectionType;
    /**
     * The working copy of the user's choice: first read from the "selectedplan" argument, then
     * updated or replaced by the handlers before it is sent up.
     */
    private SelectedMyPlanBean selectedPlan;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment, so
     * state arrives through arguments and setPlanController instead.
     */
    public ConventionalPlanButterflyFragment() {
    }

    /**
     * Set the reference of the calling controller fragment (Controller Fragment)
     *
     * @param planController Object of Controller Fragment
     */
    public void setPlanController(IPlanControllerFragmentInteraction planController) {
        // The plan case forwards through this reference, so it has to be set before a plan is
        // confirmed.
        this.planController = planController;
    }

    /**
     * Handle the Actions of the Controller Fragment
     *
     * @param planFragment PlanFragments Enum value of the Fragment that is calling this method
     * @param view         View clicked in the Fragment
     * @param data         Data bundle (Arguments) passed in the Fragment
     */
    @Override
    public void onControllerAction(PlanFragments planFragment, View view, Bundle data) {
        // Any exception, including one from getId on a null view, is logged here and the action is
        // dropped.
        try {
            int viewId = view.getId();
            Bundle bundle;
            FragmentTransaction transaction;
            switch (planFragment) {

                case MY_PLAN_BILL_ID_FRAGMENT:
                    if (viewId == R.id.btn_next) {
                        // The incoming parent id always replaces the stored one, even when it is
                        // the same.
                        parentId = data.getString("parent_id");

                        bundle = new Bundle();
                        bundle.putString("parent_id", parentId);

                        // Example: a stored parent "P1" and a new "p1" match when case is ignored,
                        // so the old bill plan is passed on, while a new "P2" discards the
                        // selection. An empty stored parent id also counts as a match.
                        if (selectedPlan != null && !AppUtils.isEmpty(selectedPlan.getParentId()) &&
                                !parentId.equalsIgnoreCase(selectedPlan.getParentId())) {
                            // Starts over with an empty selection flagged as edited, and in this
                            // case no "selectedbillplan" goes into the bundle.
                            selectedPlan = new SelectedMyPlanBean(null, null, null);
                            selectedPlan.setParentDetailsEdited(true);
                        } else if (selectedPlan != null) {
                            bundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
                        }

                        transaction = childFragmentManager.beginTransaction();

                        ConventionalPlanRecommendButterflyFragment conventionalPlanRecommendButterflyFragment = new ConventionalPlanRecommendButterflyFragment();
                        conventionalPlanRecommendButterflyFragment.setInteraction(this);
                        conventionalPlanRecommendButterflyFragment.setArguments(bundle);

                        // The back-stack entry lets Back return to the previous child inside
                        // plan_container.
                        transaction.addToBackStack("convplan");
                        transaction.replace(R.id.plan_container, conventionalPlanRecommendButterflyFragment);
                        transaction.commit();
                    }
                    break;

                case CONVENTIONAL_PLAN_PLANS_FRAGMENT:
                    // This inner catch turns a failure here, such as a missing "selectedbillplan"
                    // value, into a log entry without reaching the outer handler.
                    try {
                        MyPlanBean billplan;

                        // Only q5 counts as confirming a plan; any other view passes through with
                        // no effect.
                        if (viewId == R.id.q5) {
                            billplan = (MyPlanBean) data.getSerializable("selectedbillplan");

                            // Three cases: a different plan replaces the stored one, an empty slot
                            // is filled, and a missing selection is created. Picking the same plan
                            // again (by equals) leaves the existing object as it is.
                            if (selectedPlan != null && selectedPlan.getBillPlan() != null && !billplan.equals(selectedPlan.getBillPlan())) {
                                selectedPlan.setBillPlan(billplan);
                            } else if (selectedPlan != null && selectedPlan.getBillPlan() == null) {
                                selectedPlan.setBillPlan(billplan);
                            } else if (selectedPlan == null) {
                                selectedPlan = new SelectedMyPlanBean(billplan, null, null);
                            }

                            // Runs in every case, so the selection that is sent always carries the
                            // current parentId and uses the plan's code as its myop id.
                            selectedPlan.setParentId(parentId);
                            selectedPlan.setMyopId(billplan.getPlanCode());

                            // Stamps the shared TransactionBean with the current time as the plan
                            // selection date.
                            TransactionBean.getInstance().setMyPlanSelectionDate(
                                    AppUtils.formatDate(System.currentTimeMillis(), 3));

                            bundle = new Bundle();
                            bundle.putSerializable("selectedplan", selectedPlan);

                            // Forwards the selection under the same enum value with a null view;
                            // the receiver reads it from the "selectedplan" key.
                            planController.onControllerAction(PlanFragments.CONVENTIONAL_PLAN_PLANS_FRAGMENT,
                                    null,
                                    bundle);
                        }
                    } catch (Exception ex) {
                        LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction" +
                                "(CONVENTIONAL_PLAN_PLANS_FRAGMENT > next) >> Exception: " + ex, debugMode, ex);
                    }
                    break;
                default:

            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + ex, debugMode, ex);
        }
    }

    /**
     * Inflates the layout and shows the first child plan fragment for the current connection type
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            rootView = inflater.inflate(R.layout.fragment_conventional_plan, container, false);

            childFragmentManager = getChildFragmentManager();

            // A missing arguments bundle throws here, and the catch then returns the view with no
            // child shown; a missing key only leaves selectedPlan null.
            selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
            // The connection type comes from the shared TransactionBean singleton, not from this
            // fragment's arguments.
            connectionType = TransactionBean.getInstance().getConnectionType();

            LogUtils.logDebug("eCaf", "ConvPlanFrag >> onCreateView >>\nConnectionType: " + connectionType, debugMode);

            // For a dongle connection with a non-blank application name, that name serves as the
            // parent id: the parent-id step is skipped and recommended plans show at once, with
            // the same parent-change check the action handlers use.
            if (CommonUtils.isNotBlank(MyApplication.getInstance().getApplicationName()) && connectionType != null && "coip_dongle".equals(connectionType)) {
                parentId = MyApplication.getInstance().getApplicationName();
                Bundle bundle = new Bundle();
                bundle.putString("parent_id", parentId);
                if (selectedPlan != null && !AppUtils.isEmpty(selectedPlan.getParentId()) && !parentId.equalsIgnoreCase(selectedPlan.getParentId())) {
                    selectedPlan = new SelectedMyPlanBean(null, null, null);
                    selectedPlan.setParentDetailsEdited(true);
                } else if (selectedPlan != null) {
                    bundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
                }

                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                ConventionalPlanRecommendButterflyFragment fragment = new ConventionalPlanRecommendButterflyFragment();
                fragment.setInteraction(this);
                fragment.setArguments(bundle);
                transaction.addToBackStack("convplan");
                transaction.replace(R.id.plan_container, fragment);
                transaction.commit();
            } else if (connectionType != null && "coip_dongle".equals(connectionType)) {
                // For a dongle connection without an application name, the flow starts at
                // BillPlanSelectionButterflyFragment, which gets the earlier parent id only when a
                // selection exists and otherwise gets no arguments.
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                BillPlanSelectionButterflyFragment fragment = new BillPlanSelectionButterflyFragment();
                fragment.setFragmentInteraction(this);
                if (selectedPlan != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("parent_id", selectedPlan.getParentId());
                    fragment.setArguments(bundle);
                }

                transaction.addToBackStack("billplanselection");
                transaction.replace(R.id.plan_container, fragment);
                transaction.commit();
            } else {
                // Any other connection type goes straight to recommended plans with no parent id
                // and visibleback false, carrying the earlier bill plan when there is one.
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                ConventionalPlanRecommendButterflyFragment fragment = new ConventionalPlanRecommendButterflyFragment();
                fragment.setInteraction(this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("visibleback", false);
                if (selectedPlan != null)
                    bundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
                fragment.setArguments(bundle);
                transaction.addToBackStack("convplan");
                transaction.replace(R.id.plan_container, fragment);
                transaction.commit();
            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", "ConvPlanFrag >> onCreateView >> Exception: " + ex, debugMode, ex);
        }

        // Returns the inflated view even when setting up the child failed after inflation.
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Once detached, plan choices cannot be forwarded until setPlanController is called again.
        planController = null;
    }

    /**
     * Handle the Actions of the Fragments
     *
     * @param planFragment PlanFragments Enum value of the Fragment that is calling this method
     * @param view         View clicked in the Fragment
     * @param data         Data bundle (Arguments) passed in the Fragment
     */
    @Override
    public void onFragmentAction(PlanFragments planFragment, View view, Bundle data) {

        // Follows the same flow as onControllerAction but is called by the child fragments; the
        // one difference is that the plan case reads parent_id from the child's data.
        try {
            int viewId = view.getId();
            Bundle bundle;
            FragmentTransaction transaction;
            switch (planFragment) {
                case MY_PLAN_BILL_ID_FRAGMENT:
                    if (viewId == R.id.btn_next) {
                        parentId = data.getString("parent_id");

                        bundle = new Bundle();
                        bundle.putString("parent_id", parentId);

                        // Same rule as in onControllerAction: a different non-empty stored parent
                        // id (ignoring case) clears the selection, and otherwise the old bill plan
                        // is carried forward.
                        if (selectedPlan != null && !AppUtils.isEmpty(selectedPlan.getParentId()) &&
                                !parentId.equalsIgnoreCase(selectedPlan.getParentId())) {
                            selectedPlan = new SelectedMyPlanBean(null, null, null);
                            selectedPlan.setParentDetailsEdited(true);
                        } else if (selectedPlan != null) {
                            bundle.putSerializable("selectedbillplan", selectedPlan.getBillPlan());
                        }

                        transaction = childFragmentManager.beginTransaction();

                        ConventionalPlanRecommendButterflyFragment conventionalPlanRecommendButterflyFragment = new ConventionalPlanRecommendButterflyFragment();
                        conventionalPlanRecommendButterflyFragment.setInteraction(this);
                        conventionalPlanRecommendButterflyFragment.setArguments(bundle);

                        transaction.addToBackStack("convplan");
                        transaction.replace(R.id.plan_container, conventionalPlanRecommendButterflyFragment);
                        transaction.commit();
                    }
                    break;

                case CONVENTIONAL_PLAN_PLANS_FRAGMENT:
                    try {
                        MyPlanBean billplan;

                        if (viewId == R.id.q5) {
                            // Takes the parent id from the plan fragment's data, so a missing key
                            // sets parentId to null, and that null is then stored on the
                            // selection.
                            parentId = data.getString("parent_id");
                            billplan = (MyPlanBean) data.getSerializable("selectedbillplan");

                            // Example: with plan A stored, picking B calls setBillPlan(B) on the
                            // same object, while picking A again changes nothing before the parent
                            // id and myop id are refreshed.
                            if (selectedPlan != null && selectedPlan.getBillPlan() != null && !billplan.equals(selectedPlan.getBillPlan())) {
                                selectedPlan.setBillPlan(billplan);
                            } else if (selectedPlan != null && selectedPlan.getBillPlan() == null) {
                                selectedPlan.setBillPlan(billplan);
                            } else if (selectedPlan == null) {
                                selectedPlan = new SelectedMyPlanBean(billplan, null, null);
                            }

                            selectedPlan.setParentId(parentId);
                            selectedPlan.setMyopId(billplan.getPlanCode());

                            TransactionBean.getInstance().setMyPlanSelectionDate(
                                    AppUtils.formatDate(System.currentTimeMillis(), 3));

                            bundle = new Bundle();
                            bundle.putSerializable("selectedplan", selectedPlan);

                            // If onDetach has already cleared planController, this call throws and
                            // the inner catch logs it.
                            planController.onControllerAction(PlanFragments.CONVENTIONAL_PLAN_PLANS_FRAGMENT,
                                    null,
                                    bundle);
                        }
                    } catch (Exception ex) {
                        LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction" +
                                "(CONVENTIONAL_PLAN_PLANS_FRAGMENT > next) >> Exception: " + ex, debugMode, ex);
                    }
                    break;
                default:

            }
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + ex, debugMode, ex);
        }
    }
}
