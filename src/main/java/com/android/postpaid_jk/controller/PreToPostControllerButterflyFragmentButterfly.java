/*
 * Runs the retail prepaid-to-postpaid journey as a controller that swaps child screens (the CAF
 * form and the plan picker) in one container and finally opens the summary. Three flags record
 * progress: planSelected, p2pRequested and userDetailsDone. They are set from restored drafts or
 * caches, from the local module-completion broadcast, and from the child callbacks
 * onFragmentInteraction and onControllerAction, which end by calling showFragmentForState to pick
 * the next screen. Form and plan data live in fields, go to children in Bundles, and in the
 * non-Aadhaar flow are written to an object cache under fixed keys that showIncompleteCaf reads
 * back. onCreate must run before onViewCreated, since it resolves the Aadhaar mode, plan type and
 * singletons that view setup and setDefaultModule use.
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
import com.android.postpaid_jk.other.ServerConfig;
import com.android.postpaid_jk.other.utils.AppUtils;
import com.android.postpaid_jk.other.utils.ModuleUtils;
import com.android.postpaid_jk.plan.fragments.NewMyPlanButterflyFragment;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.summary.IActivityFragmentInteraction;
import com.android.postpaid_jk.summary.SummaryNonAadhhaarButterflyFragment;
import com.android.postpaid_jk.utils.CommonUtilities;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.HashMap;

/**
 * Serves as listener for both kinds of child: the CAF child is wired through
 * setInteractionListener and the plan child through setPlanController.
 */
public class PreToPostControllerButterflyFragmentButterfly extends BaseControllerButterflyFragment
        implements View.OnClickListener, IControllerFragmentInteractionButterfly, IPlanControllerFragmentInteraction, View.OnTouchListener {
    private final String logTag = "P2PContFrag";
    /**
     * Passed to every LogUtils call in this class.
     */
    private boolean debug = true;
    private View rootView;
    /**
     * Taken in onCreate; the CAF and plan screens are swapped inside R.id.m5 through it, and each
     * swap is added to its back stack.
     */
    private FragmentManager childFragmentManager;
    private IActivityFragmentInteraction activityInteraction;
    /**
     * The TransactionBean singleton, cached in onCreate; several methods also call
     * TransactionBean.getInstance() directly.
     */
    private TransactionBean transactionBean;
    private TransactionEcafButterflyBean ecafButterflyBean;
    private MySharedPrefs sharedPrefs;
    private SelectedMyPlanBean selectedPlan;
    /**
     * Taken from the isaadhaar argument when present, otherwise from the transaction bean, and
     * then written back to the bean in onCreate.
     */
    private boolean isAadhaar;
    /**
     * These three progress flags are read by showFragmentForState. Draft, cache and broadcast
     * handling only raise them, except that a plan_enabled_notify broadcast clears planSelected
     * and a GET_FORM_READY callback can reset userDetailsDone to false.
     */
    private boolean planSelected = false;
    private boolean p2pRequested = false;
    private boolean userDetailsDone = false;
    /**
     * Comes from the plan_type argument when it is not blank, otherwise from the transaction bean;
     * setPlanTitle turns it into the header text.
     */
    private String planType;
    /**
     * Customer form data, filled by drafts, the cache, setDefaultModule arguments or the
     * GET_FORM_READY callback. It is sent back out to the CAF and summary screens under the same
     * Bundle keys it was read from.
     */
    private PersonalDetailsBean personalDetails;
    private TransactionMasterRef transactionMasterRef;
    private PaymentDetailsBean paymentDetails;
    private ForeignNationalDetailsBean foreignDetails;
    private AddressBean firstAddress;
    private AddressBean correspondenceAddress;
    private AddressBean referenceAddress;
    private AddressBean secondAddress;
    private POIPOADetailsBean poiDetails;
    private POIPOADetailsBean poaDetails;

    public PreToPostControllerButterflyFragmentButterfly() {

    }

    /**
     * Checks the flags in a fixed order, and the first matching combination wins. All three set
     * opens the summary. Plan plus connection, connection alone, or plan without connection (with
     * or without user details) open the CAF form. Connection plus details, or details alone, open
     * the plan picker. With no flag set the current child stays. Example: planSelected=true,
     * p2pRequested=false, userDetailsDone=true fails the first three tests and goes through
     * showDefaultFragment to the CAF form.
     */
    private void showFragmentForState() {
        boolean connSelected = p2pRequested;

        if (planSelected && connSelected && userDetailsDone) {
            showSummary();
        } else if (planSelected && connSelected) {
            showCafFragment();
        } else if (connSelected && userDetailsDone) {
            showPlanFragment();
        } else if (userDetailsDone && planSelected) {
            showDefaultFragment();
        } else if (planSelected) {
            showDefaultFragment();
        } else if (connSelected) {
            showCafFragment();
        } else if (userDetailsDone) {
            showPlanFragment();
        }


    }


    /**
     * In the non-Aadhaar flow only, writes the current draft under the keys showIncompleteCaf
     * reads. A null field is skipped rather than written, so whatever was stored earlier under
     * that key stays. The correspondence and reference addresses, payment details and master
     * reference are not written here.
     */
    private void cacheData() {
        LogUtils.logDebug("eCaf", logTag + " >> cacheData", debug);
        if (ModuleUtils.isNonAadhaarFlow()) {
            if (selectedPlan != null)
                AppUtils.writeObject(getActivity(), "myplan", selectedPlan);


            // The transaction singleton goes under transactiondetailscache; setDefaultModule and
            // both child callbacks write the same key.
            if (TransactionBean.getInstance() != null)
                AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());

            if (personalDetails != null)
                AppUtils.writeObject(getActivity(), "personaldetailscache", personalDetails);

            if (foreignDetails != null)
                AppUtils.writeObject(getActivity(), "foreigndetailscache", foreignDetails);
            if (firstAddress != null)
                AppUtils.writeObject(getActivity(), "firstaddrdetailscache", firstAddress);
            if (secondAddress != null)
                AppUtils.writeObject(getActivity(), "secondaddrdetailscache", secondAddress);
            if (poiDetails != null)
                AppUtils.writeObject(getActivity(), "poidetailscache", poiDetails);
            if (poaDetails != null)
                AppUtils.writeObject(getActivity(), "poadetailscache", poaDetails);
            // The TempDetailsBean image map is saved under its own key, and showIncompleteCaf
            // restores it into the same singleton.
            if (TempDetailsBean.getInstance() != null)
                AppUtils.writeObject(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
        }
    }


    private void refreshState() {
    }

    /**
     * Entries are added to this fragment's own arguments Bundle, which is then set on the new CAF
     * child. The plan is included only in the Aadhaar flow, and the ten form entries only once
     * personalDetails exists. Before the form first returns, the child therefore gets just the
     * original arguments plus, for Aadhaar, the plan.
     */
    private void showCafFragment() {

        Bundle bundle = getArguments();
        if (transactionBean.isAadhaar()) {
            if (selectedPlan != null)
                bundle.putSerializable("selectedplan", selectedPlan);
        }
        if (personalDetails != null) {
            bundle.putSerializable("personaldetails", personalDetails);
            bundle.putSerializable("txnmasterref", transactionMasterRef);
            bundle.putSerializable("paymentdetails", paymentDetails);
            bundle.putSerializable("foreigndetails", foreignDetails);
            bundle.putSerializable("firstaddress", firstAddress);
            bundle.putSerializable("correspondenceaddrdetails",correspondenceAddress);
            bundle.putSerializable("refrenceAddress",referenceAddress);
            bundle.putSerializable("secondaddress", secondAddress);
            bundle.putSerializable("poidetails", poiDetails);
            bundle.putSerializable("poadetails", poaDetails);
        }

        FragmentTransaction tx = childFragmentManager.beginTransaction();
        CAFFragmentButterflyButterfly fragButterfly = new CAFFragmentButterflyButterfly();
        fragButterfly.setInteractionListener(this);
        fragButterfly.setArguments(bundle);
        // Adds the swap to the child back stack under the name getform, so popping that stack
        // restores the previous child in R.id.m5.
        tx.addToBackStack("getform");
        tx.replace(R.id.m5, fragButterfly);
        tx.commit();

    }


    /**
     * Sets the step heading, then opens the plan picker in R.id.m5. PlanInit is a singleton and is
     * configured on every call before the fragment is created. Configuration passes this
     * controller, the transaction's connection and plan types, and two feature flags read from
     * eCaf_prefs.
     */
    private void showPlanFragment() {
        ((TextView) rootView.findViewById(R.id.mb)).setText(getResources().getString(R.string.H0));
        Bundle bundle = new Bundle();
        if (selectedPlan != null) {
            // In the retail_create flow an already chosen plan is not handed to the picker, so the
            // picker gets an empty Bundle there, as it does when no plan is set.
            if (!"retail_create".equalsIgnoreCase(transactionBean.getFlowType())) {
                bundle.putSerializable("selectedplan", selectedPlan);
            }
        }
        FragmentTransaction tx = childFragmentManager.beginTransaction();
        PlanInit.getInstance().configure(this, ServerConfig.appBaseUrl, transactionBean.getConnectionType(),
                transactionBean.getPlanType(), false, true, sharedPrefs.getBoolean("disable_security_v3_feature"),sharedPrefs.getBoolean("disable_butterfly_security_v3_feature"));
        // Runs after configure, so this Butterfly eCAF URL from the application request is the
        // last base URL set on PlanInit.
        PlanInit.getInstance().setBaseUrl(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
        NewMyPlanButterflyFragment frag = new NewMyPlanButterflyFragment();
        frag.setPlanController(this);
        frag.setArguments(bundle);
        tx.addToBackStack("myplan");
        tx.replace(R.id.m5, frag);
        tx.commit();
    }


    private void showDefaultFragment() {
        showCafFragment();
    }


    /**
     * Packs every collected detail, nulls included, into a fresh Bundle. The content is replaced
     * through the application-level fragment manager rather than childFragmentManager, so the
     * summary is not added to this controller's child back stack.
     */
    private void showSummary() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedplan", selectedPlan);
        bundle.putSerializable("personaldetails", personalDetails);
        bundle.putSerializable("txnmasterref", transactionMasterRef);
        bundle.putSerializable("paymentdetails", paymentDetails);
        bundle.putSerializable("foreigndetails", foreignDetails);
        bundle.putSerializable("firstaddress", firstAddress);
        bundle.putSerializable("correspondenceaddrdetails",correspondenceAddress);
        bundle.putSerializable("refrenceAddress",referenceAddress);
        bundle.putSerializable("secondaddress", secondAddress);
        bundle.putSerializable("poidetails", poiDetails);
        bundle.putSerializable("poadetails", poaDetails);


        if (CommonUtilities.isNotBlank(MyApplication.getInstance().getCustomerMobile()) && MyApplication.getInstance().getCustomerMobile().equalsIgnoreCase("Mitra")) {

            Fragment fragment = new SummaryNonAadhhaarButterflyFragment();
            fragment.setArguments(bundle);

            AppUtils.replaceContentFragment(fragment, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
        } else {
            Fragment fragment = new SummaryNonAadhhaarButterflyFragment();
            fragment.setArguments(bundle);

            AppUtils.replaceContentFragment(fragment, MyApplication.getInstance().getFragmentManager(), false, 0, 0, 0, 0, true);
        }
    }

    private void onDataLoaded() {

    }


    /**
     * Matches planType case-insensitively: myplan gives Retail PreToPost > My Plan, family_parent
     * and family_child give the parent and child titles, and null or any other value gives an
     * empty header. The literal is the receiver of equalsIgnoreCase, so a null planType needs no
     * check.
     */
    private void setPlanTitle() {
        final String title;
        if ("myplan".equalsIgnoreCase(planType)) {
            title = "Retail PreToPost > My Plan";
        } else if ("family_parent".equalsIgnoreCase(planType)) {
            title = "Retail PreToPost > Parent Plan";
        } else if ("family_child".equalsIgnoreCase(planType)) {
            title = "Retail PreToPost > Child Plan";
        } else {
            title = "";
        }
        ((TextView) rootView.findViewById(R.id.lb)).setText(title);
    }


    /**
     * Drops the combined-journey data on the TransactionBean singleton; onControllerAction calls
     * it when a plan is picked.
     */
    void clearCombinedJourney() {
        TransactionBean.getInstance().setCombinedJourney(null);
    }


    /**
     * Decides the first child shown. A non-blank session id in MyApplication names the module to
     * edit when returning from the summary. It is cleared first so it is used only once: plan
     * opens the plan picker and any other value opens the CAF form.
     */
    private void setDefaultModule() {
        String module = MyApplication.getInstance().getSessionId();
        if (!AppUtils.isBlank(module)) {
            MyApplication.getInstance().setSessionId(null);
            LogUtils.logDebug("eCaf", logTag + " >> setDefaultModule >> Module to Edit from Summary.", debug);
            LogUtils.logDebug("eCaf", logTag + " >> setDefaultModule >> Module Name: " + module, debug);
            if (module.equalsIgnoreCase("plan")) {
                showPlanFragment();
            } else {
                showCafFragment();
            }
        } else {
            LogUtils.logDebug("eCaf", logTag + " >> setDefaultModule >> First Time Visit", debug);
            // On a first visit in a special flow or retail_create, outside a repush journey, the
            // plan and details passed in the arguments are adopted before the CAF form opens. Each
            // is taken only while its field is still null, so data already restored from drafts or
            // the cache wins. planSelected is raised even when there is no plan argument. Every
            // other first visit goes straight to the CAF form.
            if ((ModuleUtils.isSpecialFlow() || "retail_create".equalsIgnoreCase(transactionBean.getFlowType())) && !AppUtils.isRepushJourney()) {
                if (selectedPlan == null && getArguments().containsKey("selectedplan"))
                    selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
                planSelected = true;
                if (personalDetails == null && getArguments().containsKey("personaldetails"))
                    personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
                if (correspondenceAddress == null && getArguments().containsKey("correspondenceaddrdetails"))
                    correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
                if (referenceAddress == null && getArguments().containsKey("refrenceAddress"))
                    referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
                // Caches the transaction and plan at once, under the same keys cacheData uses, so
                // an incomplete CAF can later resume with them.
                if(ModuleUtils.isNonAadhaarFlow()) {
                    if (TransactionBean.getInstance() != null)
                        AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                    //cache Plan
                    AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
                }
                showCafFragment();
            } else {
                showCafFragment();
            }
        }
    }

    /**
     * Runs from onViewCreated before any child is shown. View X is hidden in the Aadhaar flow and
     * otherwise sends its clicks to onClick.
     */
    private void setupViews() {
        setPlanTitle();
        if (isAadhaar) {
            rootView.findViewById(R.id.X).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.X).setOnClickListener(this);
        }
        refreshState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole setup sits in one try, so an exception is only logged, and fields assigned
        // after the failing statement keep their defaults.
        try {
            super.onCreate(savedInstanceState);
            LogUtils.logDebug("eCaf", logTag + " >> onCreate", debug);
            childFragmentManager = getChildFragmentManager();
            transactionBean = TransactionBean.getInstance();
            sharedPrefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);
            ecafButterflyBean = TransactionEcafButterflyBean.getInstance();
            // A promo code equal to AppUtils.repushJourney marks the plan step as already done.
            if(MyApplication.getInstance().getPromoCode()!=null && MyApplication.getInstance().getPromoCode().equalsIgnoreCase(AppUtils.repushJourney))
                planSelected = true;
            if (getArguments() != null && getArguments().containsKey("isaadhaar")) {
                LogUtils.logDebug("eCaf", logTag + " >> onCreate >> isAadhaar params present in Intent", debug);
                isAadhaar = getArguments().getBoolean("isaadhaar", false);
            } else {
                // Without an isaadhaar argument the mode already on the transaction is kept.
                // Either way it is written back next, along with the fixed Postpaid product type
                // and retail_p2p connection type.
                isAadhaar = transactionBean.isAadhaar();
            }
            transactionBean.setAadhaar(isAadhaar);
            transactionBean.setProductType("Postpaid");
            transactionBean.setConnectionType("retail_p2p");

            if (getArguments() != null) {
                String type = getArguments().getString("plan_type");
                // A blank or missing plan_type argument leaves the stored plan type alone, and
                // planType is then copied from the transaction.
                if (!AppUtils.isBlank(type)) {
                    planType = type;
                    transactionBean.setPlanType(planType);
                }
            }
            if (AppUtils.isBlank(planType)) {
                planType = transactionBean.getPlanType();
            }
            LogUtils.logDebug("eCaf", logTag + " >> onCreate >>\nFlowType: " + transactionBean.getFlowType()
                    + ",\nisAadhaar:" + transactionBean.isAadhaar() + ",\nConnectionType: "
                    + transactionBean.getConnectionType() + ",\nPlanType: " + transactionBean.getPlanType(), debug);
            // Registered on the local manager for the action that onControllerAction broadcasts.
            // It stays registered until onDestroy, so flags can change while this fragment has no
            // view.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(notifyReceiver, new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"));
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onCreate >> Exception: " + ex, debug, ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.postpaid_controller_steps, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing the registration in onCreate.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notifyReceiver);
        super.onDestroy();
        LogUtils.logDebug("eCaf", logTag + " >> onDestroy", debug);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityInteraction = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug("eCaf", logTag + " >> onPause", debug);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("eCaf", logTag + " >> onResume", debug);
        refreshState();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug("eCaf", logTag + " >> onStart", debug);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logDebug("eCaf", logTag + " >> onStop", debug);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The header is set first. Then, for non-Aadhaar only, an incomplete
        // CAF is restored from the cache and drafts from the arguments, so draft values overwrite
        // cached ones when both keys are present. Only after that does setDefaultModule pick the
        // first child from the restored fields.
        try {
            setupViews();
            if (!transactionBean.isAadhaar()) {
                if (getArguments() != null && getArguments().containsKey("process_incomplete_caf")) {
                    showIncompleteCaf();
                }
            }
            if (getArguments() != null && !transactionBean.isAadhaar()) {
                if (getArguments().containsKey("process_drafts")) {
                    showDrafts();
                }
            }
            setDefaultModule();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onViewCreated >> Exception: " + ex, debug, ex);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default: {
                break;
            }
        }
    }

    /**
     * Updates the progress flags from local module-completion broadcasts. plan_notify also takes
     * the plan when the extras carry one, plan_disabled_notify and plan_enabled_notify set and
     * clear planSelected, and number_notify raises p2pRequested. A missing, blank or other type
     * changes nothing. No screen change is made here; the new flags are read at the next
     * showFragmentForState call.
     */
    private BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle b = intent.getExtras();
                if (b != null) {
                    String type = b.getString("module_notify_type");
                    LogUtils.logDebug("eCaf", logTag + " >> onReceive >> Type: " + type, debug);
                    if (!AppUtils.isBlank(type)) {
                        // Type names are matched case-sensitively, unlike the equalsIgnoreCase
                        // checks elsewhere in this class.
                        if (type.equals("plan_notify")) {
                            if (b.containsKey("selectedplan")) {
                                selectedPlan = (SelectedMyPlanBean) b.getSerializable("selectedplan");
                            }
                            planSelected = true;
                        } else if (type.equals("plan_disabled_notify")) {
                            planSelected = true;
                        } else if (type.equals("plan_enabled_notify")) {
                            planSelected = false;
                        } else if (type.equals("number_notify")) {
                            p2pRequested = true;
                        }
                        refreshState();
                    }
                }
            } catch (Exception ex) {
                LogUtils.logError("eCaf", logTag + " >> onReceive >> Exception: " + ex, debug, ex);
            }
        }
    };

    /**
     * Restores a saved draft passed in the arguments; a key missing from the Bundle gives null and
     * overwrites the field. The flags come from the TransactionBean singleton: a non-blank plan
     * id, a non-blank P2P request id, or its user-details-done flag. They are only raised, never
     * cleared, and cacheData then writes the restored data to the cache.
     */
    private void showDrafts() {
        LogUtils.logDebug("eCaf", logTag + " >> showDrafts", debug);
        Bundle bundle = getArguments();
        selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
        personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
        foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
        firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
        secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
        poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
        poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");

        TransactionBean tb = TransactionBean.getInstance();
        if (!AppUtils.isBlank(tb.getMyPlanId())) {
            planSelected = true;
        }
        if (!AppUtils.isBlank(tb.getP2pRequestId())) {
            p2pRequested = true;
        }
        if (tb.isUserDetailsDone()) {
            userDetailsDone = true;
        }
        cacheData();
        onDataLoaded();
    }

    /**
     * Reads back the keys written by cacheData. A missing entry leaves its field as whatever
     * readObject returns, and that value, the image map included, is stored as is.
     */
    private void showIncompleteCaf() {
        LogUtils.logDebug("eCaf", logTag + " >> showIncompleteCaf", debug);
        selectedPlan = (SelectedMyPlanBean) AppUtils.readObject(getActivity(), "myplan");
        personalDetails = (PersonalDetailsBean) AppUtils.readObject(getActivity(), "personaldetailscache");
        foreignDetails = (ForeignNationalDetailsBean) AppUtils.readObject(getActivity(), "foreigndetailscache");
        firstAddress = (AddressBean) AppUtils.readObject(getActivity(), "firstaddrdetailscache");
        secondAddress = (AddressBean) AppUtils.readObject(getActivity(), "secondaddrdetailscache");
        poiDetails = (POIPOADetailsBean) AppUtils.readObject(getActivity(), "poidetailscache");
        poaDetails = (POIPOADetailsBean) AppUtils.readObject(getActivity(), "poadetailscache");
        HashMap map = (HashMap) AppUtils.readObject(getActivity(), "imagedetailscache");
        TempDetailsBean.getInstance().setImageDetailsMap(map);
        // Unlike showDrafts, the plan flag here depends on a plan object having been read back,
        // not on the plan id in the transaction.
        if (selectedPlan != null) {
            planSelected = true;
        }
        if (!AppUtils.isBlank(transactionBean.getP2pRequestId())) {
            p2pRequested = true;
        }
        if (transactionBean.isUserDetailsDone()) {
            userDetailsDone = true;
        }
        onDataLoaded();
    }

    /**
     * Receives form results from the CAF child. For GET_FORM_READY all ten fields are replaced
     * from the Bundle, with a missing key giving null. userDetailsDone follows isuserdetailsdone
     * and defaults to false, so it can drop back. Every fragment value, handled or not, then goes
     * through showFragmentForState. Example: details done, no plan and no P2P request lead to the
     * plan picker.
     */
    @Override
    public void onFragmentInteraction(Fragments fragment, View view, Bundle bundle) {
        try {

            switch (fragment) {

                case GET_FORM_READY_FRAGMENT: {
                    personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
                    transactionMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
                    paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
                    foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
                    firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
                    correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
                    referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
                    secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
                    poiDetails = (POIPOADetailsBean) bundle.getSerializable("poidetails");
                    poaDetails = (POIPOADetailsBean) bundle.getSerializable("poadetails");
                    userDetailsDone = bundle.getBoolean("isuserdetailsdone", false);

                    // Caches the transaction and form data under the cacheData keys. The plan is
                    // not written here, and null fields keep their older cached values.
                    if (ModuleUtils.isNonAadhaarFlow()) {
                        //cache Transaction
                        if (TransactionBean.getInstance() != null)
                            AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        //cache User Details
                        if (personalDetails != null)
                            AppUtils.writeObject(getActivity(), "personaldetailscache", personalDetails);
                        if (foreignDetails != null)
                            AppUtils.writeObject(getActivity(), "foreigndetailscache", foreignDetails);
                        if (firstAddress != null)
                            AppUtils.writeObject(getActivity(), "firstaddrdetailscache", firstAddress);
                        if (secondAddress != null)
                            AppUtils.writeObject(getActivity(), "secondaddrdetailscache", secondAddress);
                        if (poiDetails != null)
                            AppUtils.writeObject(getActivity(), "poidetailscache", poiDetails);
                        if (poaDetails != null)
                            AppUtils.writeObject(getActivity(), "poadetailscache", poaDetails);
                        if (TempDetailsBean.getInstance() != null)
                            AppUtils.writeObject(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            showFragmentForState();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " + ex, debug, ex);
        }
    }

    /**
     * Returning false consumes no event, so the view's normal touch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        switch (id) {
            default: {
                break;
            }
        }
        return false;
    }

    /**
     * Receives plan-picker results. For MY_PLAN_FRAGMENT it stamps the selection date, clears the
     * combined journey, sets the eCAF flow type to normal, broadcasts plan_notify without a plan
     * extra, and then takes the plan from the callback Bundle. LocalBroadcastManager delivers
     * asynchronously on the main looper, so the receiver runs later and only sets planSelected.
     * Example: with user details done and no P2P request, a chosen plan leads through
     * showDefaultFragment back to the CAF form.
     */
    @Override
    public void onControllerAction(PlanFragments fragment, View view, Bundle bundle) {
        try {
            switch (fragment) {

                case MY_PLAN_FRAGMENT: {
                    TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));
                    clearCombinedJourney();
                    TransactionEcafButterflyBean.getInstance().setFlowType("normal");
                    String type = "plan_notify";
                    Intent i = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
                    Bundle b = new Bundle();
                    b.putString("module_notify_type", type);
                    i.putExtras(b);
                    LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(i);
                    selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
                    if (selectedPlan != null) {
                        planSelected = true;
                    }
                    // The plan is cached under myplan, the key showIncompleteCaf reads, together
                    // with the transaction.
                    if (ModuleUtils.isNonAadhaarFlow()) {
                        if (TransactionBean.getInstance() != null)
                            AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
                        //cache Plan
                        AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            showFragmentForState();
        } catch (Exception ex) {
            LogUtils.logError("eCaf", logTag + " >> onChildPlanFragmentInteraction >> Exception: " + ex, debug, ex);
        }
    }

}
