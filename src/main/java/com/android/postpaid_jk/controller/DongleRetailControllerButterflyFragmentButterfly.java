/*
 * Runs a retail dongle postpaid journey in one container, switching among a CAF form screen, a
 * conventional plan picker and a summary screen. onCreate reads the arguments and the shared
 * TransactionBean singleton, fixes the product and connection type, and registers a local
 * broadcast receiver. onViewCreated may restore draft or cached data, then setDefaultModule picks
 * the first screen. Child screens report back through onFragmentInteraction and
 * onControllerAction, which store the returned beans, persist them in the non-Aadhaar flow and
 * call navigateToNextStep. Three progress flags decide the next screen, and the beans move forward
 * in Bundles under fixed keys.
 */
package com.android.postpaid_jk.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.customForm.beans.POIPOADetailsBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.fragments.ConventionalPlanButterflyFragment;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.summary.IActivityFragmentInteraction;
import com.android.postpaid_jk.summary.SummaryNonAadhhaarButterflyFragment;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.HashMap;

/**
 * Serves as the form listener for the CAF screen and as the plan controller for the plan screen,
 * so both child screens call back into this same instance.
 */
public class DongleRetailControllerButterflyFragmentButterfly extends BaseControllerButterflyFragment implements
        View.OnClickListener, IControllerFragmentInteractionButterfly,
        IPlanControllerFragmentInteraction, View.OnTouchListener {

    /**
     * Taken in onCreate; every child screen replaces the content of R.id.m5 through it and is
     * added to its back stack.
     */
    private FragmentManager childFragmentManager;
    private View rootView;

    /**
     * Shared singleton captured in onCreate, which also writes the Aadhaar flag, product type,
     * connection type and plan type into it; it stays null until onCreate has run.
     */
    private TransactionBean transaction;
    private MySharedPrefs sharedPrefs;
    private TransactionEcafButterflyBean ecafTransaction;

    /**
     * The beans below are null until a child screen, the arguments or the on-disk cache supplies
     * them, and they are handed on to the CAF form and the summary.
     */
    private PersonalDetailsBean personalDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean secondAddress;
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;

    /**
     * Filled by the plan screen callback, the broadcast receiver, the "selectedplan" argument or
     * the "myplan" cache entry.
     */
    private SelectedMyPlanBean selectedPlan;
    /**
     * Taken from the "plan_type" argument when it is not blank, otherwise from the transaction,
     * and used only to choose the header text.
     */
    private String planType;

    private IActivityFragmentInteraction activityListener;

    /**
     * Comes from the "isaadhaar" argument when that key exists, otherwise from the transaction;
     * when true, setupViews hides R.id.X.
     */
    private boolean aadhaar;
    private final String logTag = "P2PContFrag";
    /**
     * Passed to every LogUtils call in this class.
     */
    private boolean debugLogging = true;

    /**
     * Progress flags. Each callback, the receiver and the restore methods only set or clear them,
     * and navigateToNextStep reads their combination.
     */
    private boolean planSelected = false;
    private boolean p2pRequested = false;
    private boolean userDetailsDone = false;

    public DongleRetailControllerButterflyFragmentButterfly() {
        // Required empty public constructor
    }

    /**
     * Writes each non-null bean to storage under the same keys that showIncompleteCaf reads back,
     * and only in the non-Aadhaar flow. A null field is skipped, so any copy already stored under
     * that key is left as it was.
     */
    private void cacheData() {
        LogUtils.debug("eCaf", logTag + " >> cacheData", debugLogging);
        if (ModuleUtils.isNonAadhaarFlow()) {
            if (selectedPlan != null) {
                AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
            }
            if (TransactionBean.getInstance() != null) {
                AppUtils.writeObject(getActivity(), "transactiondetailscache",
                        TransactionBean.getInstance());
            }
            if (personalDetails != null) {
                AppUtils.writeObject(getActivity(), "personaldetailscache", personalDetails);
            }
            if (foreignDetails != null) {
                AppUtils.writeObject(getActivity(), "foreigndetailscache", foreignDetails);
            }
            if (firstAddress != null) {
                AppUtils.writeObject(getActivity(), "firstaddrdetailscache", firstAddress);
            }
            if (secondAddress != null) {
                AppUtils.writeObject(getActivity(), "secondaddrdetailscache", secondAddress);
            }
            if (poiDetails != null) {
                AppUtils.writeObject(getActivity(), "poidetailscache", poiDetails);
            }
            if (poaDetails != null) {
                AppUtils.writeObject(getActivity(), "poadetailscache", poaDetails);
            }
            // Stores the image map held by TempDetailsBean, which showIncompleteCaf puts back into
            // the same singleton.
            if (TempDetailsBean.getInstance() != null) {
                AppUtils.writeObject(getActivity(), "imagedetailscache",
                        TempDetailsBean.getInstance().getImageDetailsMap());
            }
        }
    }

    private void refreshView() {

    }

    // Opens the next screen according to the steps completed so far
    private void navigateToNextStep() {
        // Full combinations are checked before pairs and pairs before single flags, otherwise a
        // single flag would match first. For example, with a plan chosen and a number requested
        // the CAF form opens, and once the form returns isuserdetailsdone as true, the first
        // branch opens the summary.
        if (planSelected && p2pRequested && userDetailsDone) {
            showSummary();

        } else if (planSelected && p2pRequested) {
            showCafForm();

        } else if ((p2pRequested && userDetailsDone)) {
            showConventionalPlan();

        } else if ((userDetailsDone && planSelected)) {
            showEmptyState();

        } else if (planSelected) {
            showEmptyState();

        } else if (p2pRequested) {
            showCafForm();

        } else if (userDetailsDone) {
            showConventionalPlan();
        }
    }

    /**
     * Adds to the fragment's own arguments Bundle instead of a new one, so these entries stay in
     * getArguments and setDefaultModule can read them later.
     */
    private void showCafForm() {
        Bundle bundle = getArguments();
        // Only the Aadhaar flow passes the selected plan on to the form.
        if (transaction.isAadhaar()) {
            if (selectedPlan != null) {
                bundle.putSerializable("selectedplan", selectedPlan);
            }
        }

        // The other beans are passed only when personal details exist; any of them may still go in
        // as a null entry.
        if (personalDetails != null) {
            bundle.putSerializable("personaldetails", personalDetails);
            bundle.putSerializable("txnmasterref", txnMasterRef);
            bundle.putSerializable("paymentdetails", paymentDetails);
            bundle.putSerializable("foreigndetails", foreignDetails);
            bundle.putSerializable("firstaddress", firstAddress);
            bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
            bundle.putSerializable("refrenceAddress", referenceAddress);
            bundle.putSerializable("secondaddress", secondAddress);
            bundle.putSerializable("poidetails", poiDetails);
            bundle.putSerializable("poadetails", poaDetails);
        }

        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        CAFFragmentButterflyButterfly fragmentCaf = new CAFFragmentButterflyButterfly();
        fragmentCaf.setInteractionListener(this);
        fragmentCaf.setArguments(bundle);
        // Named "getform" on the back stack, so pressing back goes to the screen shown before the
        // form.
        fragmentTransaction.addToBackStack("getform");
        fragmentTransaction.replace(R.id.m5, fragmentCaf);
        fragmentTransaction.commit();
    }

    private void showConventionalPlan() {
        TextView tvHelp = rootView.findViewById(R.id.mb);
        tvHelp.setText(getResources().getString(R.string.H0));

        // Starts from a new Bundle. The previously chosen plan is passed only outside the
        // retail_create flow, so in that flow the picker gets no plan.
        Bundle bundle = new Bundle();
        if ((selectedPlan != null) && !"retail_create".equalsIgnoreCase(transaction.getFlowType())) {
            bundle.putSerializable("selectedplan", selectedPlan);
        }
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        ConventionalPlanButterflyFragment conventionalPlanFragment = new ConventionalPlanButterflyFragment();
        conventionalPlanFragment.setPlanController(this);
        conventionalPlanFragment.setArguments(bundle);
        fragmentTransaction.addToBackStack("convplan");
        fragmentTransaction.replace(R.id.m5, conventionalPlanFragment);
        fragmentTransaction.commit();
    }

    private void showEmptyState() {

    }

    /**
     * Puts every collected bean in the bundle, null or not, and leaves the child container. The
     * summary replaces content through the application-level fragment manager.
     */
    private void showSummary() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan", selectedPlan);
        bundle.putSerializable("personaldetails", personalDetails);
        bundle.putSerializable("txnmasterref", txnMasterRef);
        bundle.putSerializable("paymentdetails", paymentDetails);
        bundle.putSerializable("foreigndetails", foreignDetails);
        bundle.putSerializable("firstaddress", firstAddress);
        bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
        bundle.putSerializable("refrenceAddress", referenceAddress);
        bundle.putSerializable("secondaddress", secondAddress);
        bundle.putSerializable("poidetails", poiDetails);
        bundle.putSerializable("poadetails", poaDetails);
        Fragment fragmentSummary;
        fragmentSummary = new SummaryNonAadhhaarButterflyFragment();
        fragmentSummary.setArguments(bundle);
        AppUtils.replaceContentFragment(fragmentSummary, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
    }

    /**
     * Listens for the module-completion action. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver moduleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String type = bundle.getString("module_notify_type");
                    LogUtils.debug("eCaf", logTag + " >> onReceive >> Type: " + type, debugLogging);
                    if (!AppUtils.isBlank(type)) {
                        // "plan_notify" replaces selectedPlan only when the extra is present. When
                        // the extra is missing, as in the broadcast sent by onControllerAction,
                        // the flag is still set and the current plan is kept.
                        if (type.equals("plan_notify")) {
                            if(bundle.containsKey("selectedplan")) {
                                selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                            }
                            planSelected= true;

                        } else if (type.equals("plan_disabled_notify")) {
                            // A disabled plan step still counts as done for navigation, while
                            // "plan_enabled_notify" clears the flag so the step is required again.
                            planSelected= true;

                        } else if (type.equals("plan_enabled_notify")) {
                            planSelected= false;

                        } else if (type.equals("number_notify")) {
                            p2pRequested = true;

                        }
                        // Types that match no branch change no flag, but refreshView still runs.
                        // The receiver itself never calls navigateToNextStep, so a flag it sets
                        // takes effect on the next callback.
                        refreshView();

                    }
                }
            } catch (Exception e) {
                LogUtils.error("eCaf", logTag + " >> onReceive >> Exception: " + e, debugLogging, e);
            }
        }
    };

    private void onDataLoaded() {

    }

    /**
     * Calling equalsIgnoreCase on the literal copes with a null planType; any value outside the
     * three known ones leaves the header blank.
     */
    private void updateHeaderText() {
        String txtHeader = "";
        if ("myplan".equalsIgnoreCase(planType)) {
            txtHeader = "Retail PreToPost > My Plan";

        } else if ("family_parent".equalsIgnoreCase(planType)) {
            txtHeader = "Retail PreToPost > Parent Plan";

        } else if ("family_child".equalsIgnoreCase(planType)) {
            txtHeader = "Retail PreToPost > Child Plan";
        }
        TextView tvHeader = rootView.findViewById(R.id.lb);
        tvHeader.setText(txtHeader);
    }

    private void setDefaultModule() {
        // A non-blank session id is read as the name of a module to edit on return from the
        // summary. It is cleared right away, so the next entry counts as a first visit.
        String moduleName = MyApplication.getInstance().getSessionId();
        if (!AppUtils.isBlank(moduleName)) {
            MyApplication.getInstance().setSessionId(null);
            LogUtils.debug("eCaf", logTag + " >> setDefaultModule >> Module to Edit from Summary.", debugLogging);
            LogUtils.debug("eCaf", logTag + " >> setDefaultModule >> Module Name: " + moduleName, debugLogging);
            // "plan" reopens the plan picker, and any other module name reopens the CAF form.
            if (moduleName.equalsIgnoreCase("plan")) {
                showConventionalPlan();

            } else {
                showCafForm();
            }
        } else {
            LogUtils.debug("eCaf", logTag + " >> setDefaultModule >> First Time Visit", debugLogging);

            // In the special flow and in retail_create the plan is treated as already chosen. The
            // flow goes straight to the form, taking beans from the arguments.
            if (ModuleUtils.isSpecialFlow() || "retail_create".equalsIgnoreCase(transaction.getFlowType())) {
                // The null checks keep values already restored by showDrafts or showIncompleteCaf,
                // which run before this method.
                if ((selectedPlan == null) && (getArguments().containsKey("selectedplan"))) {
                    selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                }
                planSelected = true;

                if ((personalDetails == null) && (getArguments().containsKey("personaldetails"))) {
                    personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                }
                if ((correspondenceAddress == null) && (getArguments().containsKey("correspondenceaddrdetails"))) {
                    correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                }
                if ((referenceAddress == null) && (getArguments().containsKey("refrenceAddress"))) {
                    referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
                }
                // Stores the transaction and plan under the keys that an incomplete-CAF restore
                // reads back.
                if (ModuleUtils.isNonAadhaarFlow()) {
                    if (TransactionBean.getInstance() != null) {
                        AppUtils.writeObject(getActivity(), "transactiondetailscache",
                                TransactionBean.getInstance());
                    }
                    AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
                }
                showCafForm();

            } else {
                // On a normal first visit, Aadhaar goes straight to the form and non-Aadhaar
                // starts at the plan picker.
                if (transaction.isAadhaar()) {
                    showCafForm();
                } else {
                    showConventionalPlan();
                }
            }
        }
    }

    /**
     * Depends on rootView, so it must run after onCreateView.
     */
    private void setupViews() {
        updateHeaderText();

        if (aadhaar) {
            rootView.findViewById(R.id.X).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.X).setOnClickListener(this);
        }
        refreshView();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything runs inside a try, so a failure here is logged and the fragment carries on
        // with whatever state was set before it.
        try {
            super.onCreate(savedInstanceState);
            LogUtils.debug("eCaf", logTag + " >> onCreate", debugLogging);

            childFragmentManager = getChildFragmentManager();
            transaction = TransactionBean.getInstance();
            sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            ecafTransaction = TransactionEcafButterflyBean.getInstance();

            // The repush promo code marks both the plan and the number steps as done, so the next
            // navigation opens the form or the summary.
            if (MyApplication.getInstance().getPromoCode() != null && MyApplication.getInstance().getPromoCode().equalsIgnoreCase(AppUtils.repushJourney)) {
                planSelected = true;
                p2pRequested = true;
            }

            if ((getArguments() != null) && getArguments().containsKey("isaadhaar")) {
                LogUtils.debug("eCaf", logTag + " >> onCreate >> isAadhaar params present in Intent", debugLogging);
                aadhaar = getArguments().getBoolean("isaadhaar", false);

            } else {
                aadhaar = transaction.isAadhaar();
            }
            // Writes the resolved flag back, so later transaction.isAadhaar() checks agree with
            // the arguments.
            transaction.setAadhaar(aadhaar);

            transaction.setProductType("Postpaid");
            transaction.setConnectionType("retail_dongle");

            if ((getArguments() != null) && !AppUtils.isBlank(getArguments().getString("plan_type"))) {
                planType = getArguments().getString("plan_type");
                transaction.setPlanType(planType);
            }
            // Falls back to the plan type already stored in the transaction when no argument was
            // given.
            if (AppUtils.isBlank(planType)) {
                planType = transaction.getPlanType();
            }

            LogUtils.debug("eCaf", logTag + " >> onCreate >>\nFlowType: " + transaction.getFlowType() + ",\n" +
                    "isAadhaar:" + transaction.isAadhaar() + ",\nConnectionType: " + transaction.getConnectionType()
                    + ",\nPlanType: " + transaction.getPlanType(), debugLogging);

            // This registration must stay paired with the unregister in onDestroy, or the receiver
            // outlives the fragment.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(moduleReceiver, new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"));

        } catch (Exception e) {
            LogUtils.error("eCaf", logTag + " >> onCreate >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.postpaid_controller_steps, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // onDestroy comes before onDetach, so requireContext still has a context here.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(moduleReceiver);
        super.onDestroy();
        LogUtils.debug("eCaf", logTag + " >> onDestroy", debugLogging);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity.
        activityListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.debug("eCaf", logTag + " >> onPause", debugLogging);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("eCaf", logTag + " >> onResume", debugLogging);
        refreshView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug("eCaf", logTag + " >> onStart", debugLogging);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debug("eCaf", logTag + " >> onStop", debugLogging);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            default:
                break;
        }
        // Returning false leaves the touch event unconsumed, so normal view handling goes on.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Order matters: views are set up first, then any restore fills the fields, and then
            // setDefaultModule uses those fields to pick a screen.
            setupViews();
            if (!transaction.isAadhaar() && getArguments() != null && getArguments().containsKey("process_incomplete_caf")) {
                showIncompleteCaf();
            }
            // Both restores apply only to non-Aadhaar. When both keys are present, the drafts run
            // second and overwrite the cached values.
            if (getArguments() != null && !transaction.isAadhaar() && getArguments().containsKey("process_drafts")) {
                showDrafts();
            }
            setDefaultModule();
        } catch (Exception e) {
            LogUtils.error("eCaf", logTag + " >> onViewCreated >> Exception: " + e, debugLogging, e);
        }
    }

    private void showDrafts() {
        LogUtils.debug("eCaf", logTag + " >> showDrafts", debugLogging);

        // Each bean is read straight from the arguments and may be null when its key is missing.
        Bundle bundle = getArguments();
        selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
        personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
        foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
        firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
        secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
        poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
        poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");

        // Reads the same singleton again into a local variable that shadows the field.
        TransactionBean transaction = TransactionBean.getInstance();
        // A non-blank plan id on the transaction, not the plan bean, marks the plan step as done.
        if (!AppUtils.isBlank(transaction.getMyPlanId())) {
            planSelected = true;
        }

        if (!AppUtils.isBlank(transaction.getP2pRequestId())) {
            p2pRequested = true;
        }

        if (transaction.isUserDetailsDone()) {
            userDetailsDone = true;
        }
        // Writes the draft values to storage so that a later incomplete-CAF restore can find them.
        cacheData();
        onDataLoaded();
    }

    private void showIncompleteCaf() {
        LogUtils.debug("eCaf", logTag + " >> showIncompleteCaf", debugLogging);

        // Reads back the entries written by cacheData and the callbacks; any entry never written
        // gives a null field.
        selectedPlan = (SelectedMyPlanBean) AppUtils.readObject(getActivity(), "myplan");
        personalDetails = (PersonalDetailsBean) AppUtils.readObject(getActivity(), "personaldetailscache");
        foreignDetails = (ForeignNationalDetailsBean) AppUtils.readObject(getActivity(), "foreigndetailscache");
        firstAddress = (AddressBean) AppUtils.readObject(getActivity(), "firstaddrdetailscache");
        secondAddress = (AddressBean) AppUtils.readObject(getActivity(), "secondaddrdetailscache");
        poiDetails = (POIPOADetailsBean) AppUtils.readObject(getActivity(), "poidetailscache");
        poaDetails = (POIPOADetailsBean) AppUtils.readObject(getActivity(), "poadetailscache");

        // The cached image map replaces the one in TempDetailsBean, even when it is null.
        Object objImages = AppUtils.readObject(getActivity(), "imagedetailscache");
        HashMap map = (HashMap) objImages;
        TempDetailsBean.getInstance().setImageDetailsMap(map);

        // Here the plan step counts as done when a cached plan bean exists, unlike showDrafts,
        // which checks the plan id.
        if (selectedPlan != null) {
            planSelected = true;
        }

        if (!AppUtils.isBlank(transaction.getP2pRequestId())) {
            p2pRequested = true;
        }

        if (transaction.isUserDetailsDone()) {
            userDetailsDone = true;
        }
        onDataLoaded();
    }

    /**
     * Every other tag changes no state and goes straight to navigation.
     */
    @Override
    public void onFragmentInteraction(Fragments fragmentTag, View view, Bundle bundle) {
        try {
            switch (fragmentTag) {
                case GET_FORM_READY_FRAGMENT:
                    // Every field is overwritten from the bundle, so a key the form leaves out
                    // turns that field to null. userDetailsDone defaults to false when its key is
                    // missing.
                    personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                    txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
                    paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
                    foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
                    firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
                    correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                    referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
                    secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
                    poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
                    poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");
                    userDetailsDone = bundle.getBoolean("isuserdetailsdone", false);

                    // Same persistence as cacheData, apart from the plan, which the plan callback
                    // stores itself.
                    if (ModuleUtils.isNonAadhaarFlow()) {

                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(), "transactiondetailscache",
                                    TransactionBean.getInstance());
                        }

                        if (personalDetails != null) {
                            AppUtils.writeObject(getActivity(), "personaldetailscache", personalDetails);
                        }
                        if (foreignDetails != null) {
                            AppUtils.writeObject(getActivity(), "foreigndetailscache", foreignDetails);
                        }
                        if (firstAddress != null) {
                            AppUtils.writeObject(getActivity(), "firstaddrdetailscache", firstAddress);
                        }
                        if (secondAddress != null) {
                            AppUtils.writeObject(getActivity(), "secondaddrdetailscache", secondAddress);
                        }
                        if (poiDetails != null) {
                            AppUtils.writeObject(getActivity(), "poidetailscache", poiDetails);
                        }
                        if (poaDetails != null) {
                            AppUtils.writeObject(getActivity(), "poadetailscache", poaDetails);
                        }
                        if (TempDetailsBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(), "imagedetailscache",
                                    TempDetailsBean.getInstance().getImageDetailsMap());
                        }
                    }
                    break;

                default:
                    break;
            }
            /** Finally, move to next step after updating with data changes */
            navigateToNextStep();

        } catch (Exception e) {
            // A null bundle or a bad cast ends up here; the error is logged and no navigation
            // happens.
            LogUtils.error("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + e, debugLogging, e);
        }
    }

    @Override
    public void onControllerAction(PlanFragments fragmentTag, View view, Bundle bundle) {
        try {
            switch (fragmentTag) {
                case MY_PLAN_FRAGMENT: {

                    TransactionBean txn = TransactionBean.getInstance();
                    // Stamps the plan selection time in the transaction using AppUtils date format
                    // 3.
                    txn.setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
                    TransactionEcafButterflyBean.getInstance().setFlowType("normal");

                    // The broadcast carries no plan extra. LocalBroadcastManager delivers it later
                    // on the main thread, where the receiver sets planSelected even if the bundle
                    // plan is null.
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle bundleNotify = new Bundle();
                    bundleNotify.putString("module_notify_type", "plan_notify");
                    intent.putExtras(bundleNotify);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);

                    // The plan comes from the callback bundle, and the flag is set at once only
                    // when it is not null.
                    selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");

                    if (selectedPlan != null) {
                        planSelected = true;
                    }

                    if (ModuleUtils.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(), "transactiondetailscache",
                                    TransactionBean.getInstance());
                        }
                        // Also writes a null plan in the non-Aadhaar flow, replacing any earlier
                        // cached plan.
                        AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
                    }
                }
                break;

                default:
                    break;
            }
            /** Finally, move to next step after updating with data changes */
            navigateToNextStep();

        } catch (Exception e) {
            LogUtils.error("eCaf", logTag + " >> onChildPlanFragmentInteraction >> Exception: " + e, debugLogging, e);
        }
    }
}
