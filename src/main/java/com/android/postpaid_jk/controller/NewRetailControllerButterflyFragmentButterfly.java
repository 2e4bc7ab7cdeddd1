/*
 * Runs a retail postpaid signup journey inside a child container, choosing which step fragment to
 * show (plan, number, CAF form or summary) from three progress flags: planSelected, numberSelected
 * and userDetailsDone. The child step fragments report back through onFragmentInteraction (form
 * and number) and onControllerAction (plan). Those callbacks store the returned beans, set flags,
 * cache state under fixed keys in the non-Aadhaar flow, and then call showCurrentModule to open
 * the next step. A local broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * also sets or clears flags when modules announce completion or enabled/disabled state. onCreate
 * must run before onViewCreated, which uses the shared TransactionBean and child manager set up
 * there to restore drafts or an incomplete CAF before setDefaultModule opens the first screen.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.AddressBean;
import com.android.postpaid_jk.beans.ForeignNationalDetailsBean;
import com.android.postpaid_jk.beans.MNPBean;
import com.android.postpaid_jk.beans.PaymentDetailsBean;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.TransactionMasterRef;
import com.android.postpaid_jk.number.fragments.ChooseNumberButterflyFragment;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.IControllerFragmentInteractionButterfly;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.fragments.NewMyPlanButterflyFragment;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.summary.IActivityFragmentInteraction;
import com.android.postpaid_jk.summary.SummaryNonAadhhaarButterflyFragment;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.HashMap;

/**
 * Each child step gets this instance as its listener, so their callbacks write the same fields
 * that showCurrentModule and showSummary read.
 */
public class NewRetailControllerButterflyFragmentButterfly extends BaseControllerButterflyFragment implements
        View.OnClickListener, IControllerFragmentInteractionButterfly, IPlanControllerFragmentInteraction,
        View.OnTouchListener {

    private final String logTag = "NewRetailContFrag";
    /**
     * Passed as the last argument to every LogUtils call in this class.
     */
    private boolean logEnabled = true;
    private IActivityFragmentInteraction activityListener;
    private FragmentManager childFragmentManager;
    private MySharedPrefs prefs;
    private String planType;
    private TransactionBean transactionBean;
    private TransactionEcafButterflyBean ecafTransaction;
    private boolean initialized;
    /**
     * Progress flags that drive showCurrentModule. They start false and are set from child
     * callbacks, the broadcast receiver, drafts, the incomplete-CAF cache or the repush check in
     * onCreate.
     */
    private boolean planSelected = false;
    private boolean numberSelected = false;
    private boolean userDetailsDone = false;
    private View rootView;
    /**
     * Beans returned by the form or plan step. They are fed back into the form's arguments when it
     * reopens, and all of them are forwarded to the summary.
     */
    private SelectedMyPlanBean selectedPlan;
    private PersonalDetailsBean personalDetails;
    private MNPBean mnpDetails;
    private TransactionMasterRef txnMasterRef;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean secondAddress;
    /**
     * Consent values taken from the form result and forwarded as-is to the summary. These are
     * boxed, so they stay null until a GET_FORM_READY_FRAGMENT callback arrives.
     */
    private Boolean isEmail;
    private Boolean isMobileNo;
    private Boolean isNone;
    private String consentDoneVia;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            LogUtils.logDebug("eCaf", logTag + " >> onCreate", logEnabled);

            // Used by the plan, number and form steps, which each replace the contents of R.id.m5.
            // The summary instead goes through the application-level manager.
            childFragmentManager = getChildFragmentManager();
            transactionBean = TransactionBean.getInstance();
            prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            ecafTransaction = TransactionEcafButterflyBean.getInstance();

            if (getArguments() != null) {
                AppUtils.isRepushJourney();
            }

            // When the app-level promo code equals the repush-journey marker (case-insensitive),
            // plan and number are treated as already done. showCurrentModule then never routes
            // back to those two steps. The null check comes first so that equalsIgnoreCase is not
            // called on null.
            if (MyApplication.getInstance().getPromoCode() != null && MyApplication
                    .getInstance()
                    .getPromoCode()
                    .equalsIgnoreCase(AppUtils.repushJourney)) {
                planSelected = true;
                numberSelected = true;
            }

            initialized = true;

            // Marks the shared transaction as an Aadhaar postpaid one on every creation,
            // overwriting whatever an earlier screen set.
            transactionBean.setAadhaar(true);
            transactionBean.setProductType("Postpaid");

            // Defaults the connection type only when none is set, so a type chosen upstream is
            // kept.
            if (AppUtils.isBlank(transactionBean.getConnectionType())) {
                transactionBean.setConnectionType("retail_new");
            }

            // The assignment inside the condition stores the "plan_type" argument in the field as
            // well. A non-blank value overrides the bean's plan type; for example, "plan_type" = X
            // sets both the field and the bean to X.
            if (getArguments() != null && !AppUtils.isBlank(planType = getArguments().getString("plan_type"))) {
                transactionBean.setPlanType(planType);
            }

            // Without a usable argument (missing, null or blank), the field falls back to the
            // bean's existing plan type.
            if (AppUtils.isBlank(planType)) {
                planType = transactionBean.getPlanType();
            }

            LogUtils.logDebug("eCaf", logTag + " >> onCreate >>" + "\nFlowType: " + transactionBean.getFlowType() + ",\nisAadhaar:" + transactionBean.isAadhaar() + ",\nConnectionType: " + transactionBean.getConnectionType() + ",\nPlanType: " + transactionBean.getPlanType(), logEnabled);

            // Registration is the last step of the try block, so an exception thrown above also
            // skips it.
            LocalBroadcastManager
                    .getInstance(requireContext())
                    .registerReceiver(moduleReceiver, new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"));
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onCreate >> Exception: " + ex, logEnabled, ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching. The child transactions below swap steps into R.id.m5 inside
        // this view.
        rootView = inflater.inflate(R.layout.postpaid_controller, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            // Both restore paths only fill fields and flags. setDefaultModule runs afterwards and
            // picks the screen, and the restored beans reach the CAF form through its arguments.
            if (!transactionBean.isAadhaar() && (getArguments() != null && getArguments()
                    .containsKey("process_incomplete_caf"))) {
                showIncompleteCaf();
            }

            // Reload drafts.
            if ((getArguments() != null) && !transactionBean.isAadhaar() && getArguments()
                    .containsKey("process_drafts")) {
                showDrafts();
            }

            setDefaultModule();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onViewCreated >> Exception: " + ex, logEnabled, ex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because requireContext throws IllegalStateException when the fragment is
        // no longer attached to an activity.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(moduleReceiver);
        }
        LogUtils.logDebug("eCaf", logTag + " >> onDestroy", logEnabled);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity listener reference so it is not held past detachment.
        activityListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug("eCaf", logTag + " >> onPause", logEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("eCaf", logTag + " >> onResume", logEnabled);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug("eCaf", logTag + " >> onStart", logEnabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logDebug("eCaf", logTag + " >> onStop", logEnabled);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Persists each non-null bean under its fixed key, and only in the non-Aadhaar flow. A null
     * bean is skipped, so this call does not overwrite that key. showIncompleteCaf reads back the
     * same keys except "transactiondetailscache".
     */
    private void cacheData() {
        LogUtils.logDebug("eCaf", logTag + " >> cacheData", logEnabled);
        if (ModuleUtils.isNonAadhaarFlow()) {
            if (selectedPlan != null)
                AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
            if (TransactionBean.getInstance() != null) {
                AppUtils.writeObject(getActivity(),
                        "transactiondetailscache",
                        TransactionBean.getInstance());
            }
            if (personalDetails != null)
                AppUtils.writeObject(getActivity(),
                        "personaldetailscache",
                        personalDetails);
            if (foreignDetails != null)
                AppUtils.writeObject(getActivity(),
                        "foreigndetailscache",
                        foreignDetails);
            if (mnpDetails != null)
                AppUtils.writeObject(getActivity(), "mnpdetailscache", mnpDetails);
            if (firstAddress != null)
                AppUtils.writeObject(getActivity(),
                        "firstaddrdetailscache",
                        firstAddress);
            if (secondAddress != null)
                AppUtils.writeObject(getActivity(),
                        "secondaddrdetailscache",
                        secondAddress);
            if (TempDetailsBean.getInstance() != null)
                AppUtils.writeObject(getActivity(),
                        "imagedetailscache",
                        TempDetailsBean.getInstance().getImageDetailsMap());
        }
    }

    /**
     * Routes by flag combination, with the all-three case checked first so the pairwise branches
     * can't catch it. Plan+number goes to the form, number+details to the plan, and plan+details
     * or plan alone to number selection. Number alone goes to the form and details alone to the
     * plan. If no flag is set, nothing is opened and the current child stays on screen.
     */
    private void showCurrentModule() {
        if (planSelected && numberSelected && userDetailsDone) {
            showSummary();
        } else if (planSelected && numberSelected) {
            showCafForm();
        } else if (numberSelected && userDetailsDone) {
            showMyPlan();
        } else if (userDetailsDone && planSelected) {
            showChooseNumber();
        } else if (planSelected) {
            showChooseNumber();
        } else if (numberSelected) {
            showCafForm();
        } else if (userDetailsDone) {
            showMyPlan();
        }
    }

    /**
     * Reuses this fragment's own arguments Bundle, so the puts below also change the controller's
     * arguments, and the same object is handed to the form.
     */
    private void showCafForm() {
        Bundle args = getArguments();
        // The plan is only forwarded to the form in the Aadhaar flow.
        if (transactionBean.isAadhaar() && (selectedPlan != null)) {
            args.putSerializable("selectedplan", selectedPlan);
        }
        // The other beans are added as a group once personal details exist, including any that are
        // still null.
        if (personalDetails != null) {
            args.putSerializable("personaldetails", personalDetails);
            args.putSerializable("mnpdetails", mnpDetails);
            args.putSerializable("txnmasterref", txnMasterRef);
            args.putSerializable("paymentdetails", paymentDetails);
            args.putSerializable("foreigndetails", foreignDetails);
            args.putSerializable("firstaddress", firstAddress);
            args.putSerializable("correspondenceaddrdetails", correspondenceAddress);
            args.putSerializable("refrenceAddress", referenceAddress);
            args.putSerializable("secondaddress", secondAddress);
        }
        FragmentTransaction txn = childFragmentManager.beginTransaction();
        CAFFragmentButterflyButterfly fragToOpen = new CAFFragmentButterflyButterfly();
        fragToOpen.setInteractionListener(this);
        fragToOpen.setArguments(args);
        // Back-stack entry "getform" lets Back return to the previous step within the child
        // container.
        txn.addToBackStack("getform");
        txn.replace(R.id.m5, fragToOpen);
        txn.commit();
    }

    /**
     * GET_FORM_READY_FRAGMENT replaces every form bean with the bundle's values, even null ones,
     * and reads the details-done flag. CHOOSE_NUMBER_FRAGMENT only checks the MSISDN already
     * stored in the shared bean. Any other source skips both cases but still reaches
     * showCurrentModule with unchanged flags.
     */
    @Override
    public void onFragmentInteraction(Fragments source,
                                      View view,
                                      Bundle bundle) {
        try {
            switch (source) {
                case GET_FORM_READY_FRAGMENT:
                    personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                    mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
                    txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
                    paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
                    foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
                    firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
                    correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                    referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
                    secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
                    // Defaults to false when the key is missing, so a form result without it
                    // leaves the journey on the details step.
                    userDetailsDone = bundle.getBoolean("isuserdetailsdone", false);


                    // getBoolean returns false for a missing key, so after this case these three
                    // are never null.
                    isEmail = bundle.getBoolean("isemail");
                    isMobileNo = bundle.getBoolean("ismobileno");
                    isNone = bundle.getBoolean("isnone");
                    consentDoneVia = bundle.getString("consentdonevia");

                    // Only ever sets the shared bean's flag to true; a false result does not clear
                    // a value set earlier.
                    if (userDetailsDone) {
                        TransactionBean.getInstance().setUserDetailsDone(true);
                    }

                    // Writes the same keys as cacheData except the plan, which is cached in
                    // onControllerAction instead.
                    if (ModuleUtils.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(),
                                    "transactiondetailscache",
                                    TransactionBean.getInstance());
                        }

                        if (personalDetails != null) {
                            AppUtils.writeObject(getActivity(),
                                    "personaldetailscache",
                                    personalDetails);
                        }
                        if (foreignDetails != null) {
                            AppUtils.writeObject(getActivity(),
                                    "foreigndetailscache",
                                    foreignDetails);
                        }
                        if (mnpDetails != null) {
                            AppUtils.writeObject(getActivity(),
                                    "mnpdetailscache",
                                    mnpDetails);
                        }
                        if (firstAddress != null) {
                            AppUtils.writeObject(getActivity(),
                                    "firstaddrdetailscache",
                                    firstAddress);
                        }
                        if (secondAddress != null) {
                            AppUtils.writeObject(getActivity(),
                                    "secondaddrdetailscache",
                                    secondAddress);
                        }
                        if (TempDetailsBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(),
                                    "imagedetailscache",
                                    TempDetailsBean.getInstance().getImageDetailsMap());
                        }
                    }
                    break;
                case CHOOSE_NUMBER_FRAGMENT:
                    // A blank MSISDN leaves numberSelected unchanged, so showCurrentModule would
                    // reopen the same routing result.
                    if (!AppUtils.isBlank(transactionBean.getSelectedMSISDN())) {
                        numberSelected = true;
                    }
                    if (ModuleUtils.isNonAadhaarFlow() && TransactionBean.getInstance() != null) {
                        AppUtils.writeObject(getActivity(),
                                "transactiondetailscache",
                                TransactionBean.getInstance());
                    }
                    break;
            }
            // Runs after every source, so a valid callback always re-evaluates which step comes
            // next.
            showCurrentModule();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + ex, logEnabled, ex);
        }
    }

    /**
     * Opens number selection with no arguments; that step reads and writes the shared
     * TransactionBean, which the CHOOSE_NUMBER_FRAGMENT callback checks.
     */
    private void showChooseNumber() {
        FragmentTransaction txn = childFragmentManager.beginTransaction();
        Fragment fragToOpen = new ChooseNumberButterflyFragment();
        ((ChooseNumberButterflyFragment) fragToOpen).setInteractionListener(this);
        txn.addToBackStack("choosenumber");
        txn.replace(R.id.m5, fragToOpen);
        txn.commit();
    }

    /**
     * The current plan is passed as a preselection except in the "retail_create" flow, where the
     * plan screen gets an empty bundle.
     */
    private void showMyPlan() {
        Bundle bundle = new Bundle();
        if (selectedPlan != null && !"retail_create".equalsIgnoreCase(transactionBean.getFlowType()))
            bundle.putSerializable("selectedplan", selectedPlan);
        FragmentTransaction txn = childFragmentManager.beginTransaction();

        NewMyPlanButterflyFragment fragToOpen = null;

        // Both branches configure PlanInit identically and differ only afterwards. When
        // refreshConnectionState returns true, the base URL comes from the app's postpaid request
        // and plans are enabled. Otherwise ServerConfig.appBaseUrl is used and PlanInit is
        // disabled.
        if (AppUtils.refreshConnectionState()) {
            PlanInit.getInstance().configure(this,
                    ServerConfig.appBaseUrl,
                    transactionBean.getConnectionType(),
                    transactionBean.getPlanType(),
                    false,
                    true,
                    false, false);
            PlanInit.getInstance().setBaseUrl(MyApplication
                    .getInstance()
                    .getPosPaidRequest()
                    .getmEcafButterflyUrl());
            PlanInit.getInstance().setEnabled(true);
        } else {
            PlanInit.getInstance().configure(this,
                    ServerConfig.appBaseUrl,
                    transactionBean.getConnectionType(),
                    transactionBean.getPlanType(),
                    false,
                    true,
                    false, false);
            PlanInit.getInstance().setBaseUrl(ServerConfig.appBaseUrl);
            PlanInit.getInstance().setEnabled(false);
        }
        // setPlanController links the plan screen back to onControllerAction on this instance.
        fragToOpen = new NewMyPlanButterflyFragment();
        fragToOpen.setPlanController(this);
        fragToOpen.setArguments(bundle);

        txn.addToBackStack("myplan");
        txn.replace(R.id.m5, fragToOpen);
        txn.commit();
    }

    @Override
    public void onControllerAction(PlanFragments source,
                                   View view,
                                   Bundle bundle) {
        try {
            switch (source) {
                case MY_PLAN_FRAGMENT:
                    // Stamps the selection time using format code 3 of AppUtils.formatDate.
                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));

                    // Clears any combined-journey state and resets the ecaf flow type to "normal"
                    // before the new plan is stored.
                    clearCombinedJourney();
                    TransactionEcafButterflyBean.getInstance().setFlowType("normal");

                    // LocalBroadcastManager.sendBroadcast queues delivery on the main thread, so
                    // this controller's own receiver handles "plan_notify" after this method
                    // returns. Because no "selectedplan" extra is added, the receiver leaves
                    // selectedPlan alone and just sets planSelected.
                    Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle extras = new Bundle();
                    extras.putString("module_notify_type", "plan_notify");
                    intent.putExtras(extras);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);

                    // Sets planSelected right away when a plan came back, so showCurrentModule
                    // below already sees it without waiting for the broadcast.
                    selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                    if (selectedPlan != null) {
                        planSelected = true;
                    }
                    if (ModuleUtils.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(),
                                    "transactiondetailscache",
                                    TransactionBean.getInstance());
                        }
                        // The plan cache key matches the one showIncompleteCaf reads and
                        // setDefaultModule writes.
                        AppUtils.writeObject(getActivity(),
                                "myplan",
                                selectedPlan);
                    }
                    break;
            }
            showCurrentModule();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onChildPlanFragmentInteraction >> Exception: " + ex, logEnabled, ex);
        }
    }

    /**
     * Package-private; it only nulls the combined-journey value on the shared TransactionBean.
     */
    void clearCombinedJourney() {
        TransactionBean.getInstance().setCombinedJourney(null);
    }

    /**
     * Returning false leaves the touch event unconsumed, so it continues to other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        return false;
    }

    /**
     * Gathers every collected bean, the two token strings copied from this fragment's arguments,
     * and the consent values. It then opens the summary through the application-level fragment
     * manager rather than childFragmentManager, so the summary replaces content outside this
     * controller's container.
     */
    private void showSummary() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan", selectedPlan);
        bundle.putSerializable("personaldetails", personalDetails);
        bundle.putSerializable("mnpdetails", mnpDetails);
        bundle.putSerializable("txnmasterref", txnMasterRef);
        bundle.putSerializable("paymentdetails", paymentDetails);
        bundle.putSerializable("foreigndetails", foreignDetails);
        bundle.putSerializable("firstaddress", firstAddress);
        bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
        bundle.putSerializable("refrenceAddress", referenceAddress);
        bundle.putSerializable("secondaddress", secondAddress);
        bundle.putString("customer_uid_token", getArguments().getString("customer_uid_token"));
        bundle.putString("pos-uid_token", getArguments().getString("pos-uid_token"));

        // Consent values are forwarded exactly as the form reported them in onFragmentInteraction.
        bundle.putBoolean("isemail", isEmail);
        bundle.putBoolean("ismobileno", isMobileNo);
        bundle.putBoolean("isnone", isNone);
        bundle.putString("consentdonevia", consentDoneVia);

        Fragment fragToOpen = new SummaryNonAadhhaarButterflyFragment();
        fragToOpen.setArguments(bundle);
        AppUtils.replaceContentFragment(fragToOpen,
                MyApplication.getInstance().getFragmentManager(),
                false, 0, 0, 0, 0, true);
    }

    /**
     * A non-blank session id acts as a one-time "module to edit" marker and is cleared before use.
     * "plan" opens the plan and "number" opens number selection, both case-insensitive. Any other
     * value, for example "address", opens the CAF form.
     */
    private void setDefaultModule() {
        String module = MyApplication.getInstance().getSessionId();
        if (!AppUtils.isBlank(module)) {
            MyApplication.getInstance().setSessionId(null);
            LogUtils.logDebug("eCaf",
                    logTag + " >> setDefaultModule >> Module to Edit from Summary.",
                    logEnabled);
            LogUtils.logDebug("eCaf",
                    logTag + " >> setDefaultModule >> Module Name: " + module,
                    logEnabled);
            if (module.equalsIgnoreCase("plan")) {
                showMyPlan();
            } else if (module.equalsIgnoreCase("number")) {
                showChooseNumber();
            } else {
                showCafForm();
            }
        } else {
            LogUtils.logDebug("eCaf",
                    logTag + " >> setDefaultModule >> First Time Visit",
                    logEnabled);
            // First visit in create/special or retail-homes flows (not a repush) treats the plan
            // as already chosen and goes straight to the form. In other cases, the Aadhaar flow
            // opens the form and the rest start at plan selection.
            if ((ModuleUtils.isCreateOrSpecialFlow() || ModuleUtils.isRetailHomesFlow()) && (!AppUtils.isRepushJourney())) {
                // Each copy from the arguments runs only when the field is still null, so values
                // restored by showDrafts or showIncompleteCaf take precedence.
                if (selectedPlan == null && getArguments().containsKey("selectedplan")) {
                    selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                }
                // Set unconditionally, so the plan step is considered done even if no plan bean
                // was found in the arguments.
                planSelected = true;
                if (!AppUtils.isBlank(transactionBean.getSelectedMSISDN()))
                    numberSelected = true;
                if (personalDetails == null && getArguments().containsKey("personaldetails"))
                    personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                if (correspondenceAddress == null && getArguments().containsKey("correspondenceaddrdetails"))
                    correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                if (referenceAddress == null && getArguments().containsKey("refrenceAddress"))
                    referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
                if (ModuleUtils.isNonAadhaarFlow()) {
                    if (TransactionBean.getInstance() != null) {
                        AppUtils.writeObject(getActivity(),
                                "transactiondetailscache",
                                TransactionBean.getInstance());
                    }
                    AppUtils.writeObject(getActivity(),
                            "myplan", selectedPlan);
                }
                showCafForm();
            } else if (transactionBean.isAadhaar()) {
                showCafForm();
            } else {
                showMyPlan();
            }
        }
    }

    /**
     * Copies six beans from the arguments; txnMasterRef, payment details and the correspondence
     * and reference addresses are not restored here. The flags come from the shared
     * TransactionBean: a plan id, an MSISDN and its details-done flag. The flags are only ever
     * set, never cleared, and cacheData then persists the restored beans.
     */
    private void showDrafts() {
        LogUtils.logDebug("eCaf", logTag + " >> showDrafts", logEnabled);
        Bundle bundle = getArguments();
        selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
        personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
        mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
        foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
        firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
        secondAddress = (AddressBean) bundle.getSerializable("secondaddress");

        TransactionBean instance = TransactionBean.getInstance();
        if (!AppUtils.isBlank(instance.getMyPlanId())) {
            planSelected = true;
        }
        if (!AppUtils.isBlank(instance.getSelectedMSISDN())) {
            numberSelected = true;
        }
        if (instance.isUserDetailsDone()) {
            userDetailsDone = true;
        }

        cacheData();
    }

    /**
     * Reads back the beans cacheData and the callbacks wrote. Unlike showDrafts, the plan flag
     * depends on a cached plan object existing rather than on a plan id. The cached image map is
     * put back into TempDetailsBean whatever value is read.
     */
    private void showIncompleteCaf() {
        LogUtils.logDebug("eCaf", logTag + " >> showIncompleteCaf", logEnabled);
        selectedPlan = (SelectedMyPlanBean) AppUtils.readObject(getActivity(),
                "myplan");
        personalDetails = (PersonalDetailsBean) AppUtils.readObject(getActivity(),
                "personaldetailscache");
        mnpDetails = (MNPBean) AppUtils.readObject(getActivity(),
                "mnpdetailscache");
        foreignDetails = (ForeignNationalDetailsBean) AppUtils.readObject(getActivity(),
                "foreigndetailscache");
        firstAddress = (AddressBean) AppUtils.readObject(getActivity(),
                "firstaddrdetailscache");
        secondAddress = (AddressBean) AppUtils.readObject(getActivity(),
                "secondaddrdetailscache");

        HashMap imageDetails = (HashMap) AppUtils.readObject(getActivity(),
                "imagedetailscache");
        TempDetailsBean.getInstance().setImageDetailsMap(imageDetails);
        if (selectedPlan != null) {
            planSelected = true;
        }
        if (!AppUtils.isBlank(transactionBean.getSelectedMSISDN())) {
            numberSelected = true;
        }
        if (transactionBean.isUserDetailsDone()) {
            userDetailsDone = true;
        }
    }

    /**
     * Handles module status broadcasts keyed by "module_notify_type"; blank or unknown types are
     * ignored. The "disabled" variants mark a step as done and the "enabled" variants mark it as
     * pending again. It only updates fields and never calls showCurrentModule, so changes take
     * effect on the next child callback.
     */
    private BroadcastReceiver moduleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,
                              Intent intent) {
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    String type = extras.getString("module_notify_type");
                    LogUtils.logDebug("eCaf",
                            logTag + " >> onReceive >> Type: " + type,
                            logEnabled);
                    if (!AppUtils.isBlank(type)) {
                        if (type.equals("plan_notify")) {
                            // Only replaces the plan when the broadcast carries one; the
                            // plan_notify sent by onControllerAction does not.
                            if (extras.containsKey("selectedplan")) {
                                selectedPlan = (SelectedMyPlanBean) extras.getSerializable("selectedplan");
                            }
                            planSelected = true;
                        } else if (type.equals("plan_disabled_notify")) {
                            planSelected = true;
                        } else if (type.equals("plan_enabled_notify")) {
                            planSelected = false;
                        } else if (type.equals("number_notify")) {
                            numberSelected = true;
                        } else if (type.equals("number_disabled_notify")) {
                            // A disabled number step counts as done but also clears
                            // userDetailsDone, so showCurrentModule sends the user back to the
                            // form.
                            numberSelected = true;
                            userDetailsDone = false;
                        } else if (type.equals("number_enabled_notify")) {
                            numberSelected = false;
                        }
                    }
                }
            } catch (Exception ex) {
                LogUtils.logError("eCaf",
                        logTag + " >> onReceive >> Exception: " + ex,
                        logEnabled, ex);
            }
        }
    };
}
