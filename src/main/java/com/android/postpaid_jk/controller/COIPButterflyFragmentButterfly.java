/*
 * Runs a postpaid connection journey inside this fragment, swapping child screens for plan choice,
 * number choice and the customer form (CAF) in the R.id.m5 container, then handing off to a
 * summary screen at activity level. Progress lives in three flags (planSelected, numberSelected,
 * userDetailsDone), and navigateToNextModule turns them into the next screen. The flags are set
 * from arguments, from restored drafts or cached objects, from local broadcasts, and from
 * callbacks by the child screens. Journey state is shared through the TransactionBean singleton,
 * and in the non-Aadhaar flow the collected beans are also written to cache with
 * AppUtils.writeObject. The broadcast receiver is registered in onCreate and unregistered in
 * onDestroy.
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
import com.android.postpaid_jk.beans.CorporateBean;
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
import com.android.postpaid_jk.plan.fragments.ConventionalPlanButterflyFragment;
import com.android.postpaid_jk.plan.fragments.NewMyPlanButterflyFragment;
import com.android.postpaid_jk.plan.other.PlanInit;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;
import com.android.postpaid_jk.plan.other.interfaces.IPlanControllerFragmentInteraction;
import com.android.postpaid_jk.summary.IActivityFragmentInteraction;
import com.android.postpaid_jk.summary.SummaryNonAadhhaarButterflyFragment;
import com.android.postpaid_jk.utils.LogUtils;

import java.util.HashMap;

public class COIPButterflyFragmentButterfly extends BaseControllerButterflyFragment implements View.OnClickListener,
		IControllerFragmentInteractionButterfly, IPlanControllerFragmentInteraction, View.OnTouchListener {

	private View view;
	private IActivityFragmentInteraction listener;
	private final String loggingTag = "NewRetailContFrag";
	/**
	 * Passed to every LogUtils call in this class to decide whether debug and error lines are
	 * emitted.
	 */
	private boolean debugMode = true;

	// Bean
	private SelectedMyPlanBean selectedPlan;
	private TransactionBean transactionBean;
	private TransactionEcafButterflyBean ecafBean;

	// Vars
	private boolean isAadhaar;
	private String planType;
	private String consentDoneVia;
	/**
	 * Progress flags read only by navigateToNextModule; every entry path (arguments, drafts,
	 * cache, broadcasts, child callbacks) works by setting these before navigation happens.
	 */
	private boolean planSelected = false;
	private boolean numberSelected = false;
	private boolean userDetailsDone = false;

	// Fragment manager
	private FragmentManager fragmentManager;

	// Prefs
	private MySharedPrefs prefs;

	// Beans
	private PersonalDetailsBean personalDetails;
	/**
	 * Form beans are filled from the CAF callback or restored from drafts or cache, then forwarded
	 * to the CAF screen again or to the summary screen.
	 */
	private AddressBean firstAddress;
	private MNPBean mnpDetails;
	private TransactionMasterRef txnMasterRef;
	private PaymentDetailsBean paymentDetails;
	private ForeignNationalDetailsBean foreignDetails;
	private AddressBean correspondenceAddress;
	private AddressBean referenceAddress;
	private AddressBean secondAddress;
	private CorporateBean corporateDetails;
	private AddressBean officeAddress;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			// super.onCreate is inside the try, so any failure here or below is logged rather than
			// rethrown and the fragment continues with whatever fields were set so far.
			super.onCreate(savedInstanceState);

			LogUtils.logDebug("eCaf", loggingTag + " >> onCreate", debugMode);

			// The child manager keeps these screens and their back stack nested in this fragment,
			// separate from the activity-level manager used for the summary.
			fragmentManager = getChildFragmentManager();

			prefs = MySharedPrefs.getInstance(getActivity(), "eCaf_prefs", Context.MODE_PRIVATE);

			transactionBean = TransactionBean.getInstance();
			ecafBean = TransactionEcafButterflyBean.getInstance();

			// A repush journey treats plan and number as already done, so the first
			// navigateToNextModule call goes to the CAF screen.
			if (MyApplication.getInstance().getPromoCode() != null
					&& MyApplication.getInstance().getPromoCode().equalsIgnoreCase(AppUtils.repushJourney)) {
				planSelected = true;
				numberSelected = true;
			}


			// An explicit argument wins over the value already in TransactionBean; the result is
			// written back so later checks of transactionBean.isAadhaar() agree with it.
			if (getArguments() != null && getArguments().containsKey("isaadhaar")) {
				LogUtils.logDebug("eCaf", loggingTag + " >> onCreate >> isAadhaar params present in Intent", debugMode);
				isAadhaar = getArguments().getBoolean("isaadhaar", false);
			} else {
				isAadhaar = transactionBean.isAadhaar();
			}
			transactionBean.setAadhaar(isAadhaar);
			transactionBean.setProductType("Postpaid");

			// Only fills a default when blank, so a connection type set earlier in the journey is
			// kept.
			if (AppUtils.isBlank(transactionBean.getConnectionType())) {
				transactionBean.setConnectionType("coip_new");
			}

			if (getArguments() != null) {
				// A non-blank plan type argument is also stored on the bean; otherwise the bean's
				// existing plan type is used.
				planType = getArguments().getString("plan_type");
				if (!AppUtils.isBlank(planType)) {
					transactionBean.setPlanType(planType);
				}
			}

			if (AppUtils.isBlank(planType)) {
				planType = transactionBean.getPlanType();
			}

			LogUtils.logDebug("eCaf", loggingTag + " >> onCreate >>" + "\nFlowType: " + transactionBean.getFlowType()
					+ "," + "\nisAadhaar:" + transactionBean.isAadhaar() + "," + "\nConnectionType: "
					+ transactionBean.getConnectionType() + "," + "\nPlanType: " + transactionBean.getPlanType(), debugMode);

			// The same action string is broadcast by onControllerAction, so this receiver also
			// hears this fragment's own plan completion.
			LocalBroadcastManager.getInstance(requireContext())
					.registerReceiver(receiver, new IntentFilter("com.zalmevex.agilelab.ecaf.module.completion"));

		} catch (Exception exception) {
			LogUtils.logError("eCaf", loggingTag + " >> onCreate >> Exception: " + exception, debugMode, exception);
		}
	}

	/**
	 * Maps each module_notify_type to the progress flags and only updates state; it never
	 * navigates. The "disabled" types mark a step as done so navigation skips it, the "enabled"
	 * types clear it so the step is shown again, and unknown or blank types are ignored.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			try {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {

					String type = bundle.getString("module_notify_type");
					LogUtils.logDebug("eCaf", loggingTag + " >> onReceive >> Type: " + type, debugMode);

					if (!AppUtils.isBlank(type)) {
						if (type.equals("plan_notify")) {

							if (bundle.containsKey("selectedplan")) {
								// The plan bean is replaced only when the extra is present;
								// without it the earlier selection is kept but the plan still
								// counts as chosen.
								selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
							}

							planSelected = true;

						} else if (type.equals("plan_disabled_notify")) {

							planSelected = true;

						} else if (type.equals("plan_enabled_notify")) {

							planSelected = false;

						} else if (type.equals("number_notify")) {

							numberSelected = true;

						} else if (type.equals("number_disabled_notify")) {

							numberSelected = true;
							// Disabling the number step also resets userDetailsDone, so with a
							// plan chosen the next navigation opens the CAF screen instead of the
							// summary.
							userDetailsDone = false;

						} else if (type.equals("number_enabled_notify")) {

							numberSelected = false;
						}
					}
				}

			} catch (Exception exception) {
				LogUtils.logError("eCaf", loggingTag + " >> onReceive >> Exception: " + exception, debugMode, exception);
			}
		}
	};

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Child transactions below look up R.id.m5 inside this inflated layout.
		view = inflater.inflate(R.layout.postpaid_controller, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {

			// Both restores run only for non-Aadhaar. The incomplete-CAF restore runs first, so if
			// both keys are present the drafts bundle overwrites the restored beans and flags.
			if (!transactionBean.isAadhaar() && getArguments() != null && getArguments().containsKey("process_incomplete_caf")) {
				showIncompleteCaf();
			}

			//Show Drafts
			if (getArguments() != null && !transactionBean.isAadhaar() && getArguments().containsKey("process_drafts")) {
				showDrafts();
			}

			// Runs after any restore; the flags it leaves affect later navigateToNextModule calls,
			// while the first screen is picked here.
			setDefaultModule();

		} catch (Exception exception) {
			LogUtils.logError("eCaf", loggingTag + " >> onViewCreated >> Exception: " + exception, debugMode, exception);
		}
	}

	/**
	 * Writes each non-null bean under a fixed key that showIncompleteCaf reads back. A null bean
	 * is skipped, so an older cached entry under that key stays in place.
	 */
	private void cacheData() {
		LogUtils.logDebug("eCaf", loggingTag + " >> cacheData", debugMode);
		//Save app data in cache only for non Aadhaar
		if (ModuleUtils.isNonAadhaarFlow()) {

			if (selectedPlan != null) {
				AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
			}
			if (TransactionBean.getInstance() != null) {
				AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
			}
			if (personalDetails != null) {
				AppUtils.writeObject(getActivity(), "personaldetailscache", personalDetails);
			}
			if (foreignDetails != null) {
				AppUtils.writeObject(getActivity(), "foreigndetailscache", foreignDetails);
			}
			if (mnpDetails != null) {
				AppUtils.writeObject(getActivity(), "mnpdetailscache", mnpDetails);
			}
			if (firstAddress != null) {
				AppUtils.writeObject(getActivity(), "firstaddrdetailscache", firstAddress);
			}
			if (secondAddress != null) {
				AppUtils.writeObject(getActivity(), "secondaddrdetailscache", secondAddress);
			}
			if (officeAddress != null) {
				AppUtils.writeObject(getActivity(), "officeaddrdetailscache", officeAddress);
			}
			if (corporateDetails != null) {
				AppUtils.writeObject(getActivity(), "corporatedetailscache", corporateDetails);
			}
			if (TempDetailsBean.getInstance() != null) {
				// Stores the image map from TempDetailsBean together with the beans so an
				// incomplete CAF can restore it.
				AppUtils.writeObject(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
			}
		}
	}

	// Opens the next module depending on which steps are already done
	private void navigateToNextModule() {

		// Checks run in order, so the pair checks win over the single ones. For example, plan and
		// number done without details opens CAF; number and details done without plan opens plan;
		// only plan done opens number. If no flag is set, nothing happens and the current screen
		// stays.
		if (planSelected && numberSelected && userDetailsDone) {
			showSummaryFragment();
		} else if (planSelected && numberSelected) {
			showCafFragment();
		} else if (numberSelected && userDetailsDone) {
			showPlanFragment();
		} else if (userDetailsDone && planSelected) {
			showChooseNumberFragment();
		} else if (planSelected) {
			showChooseNumberFragment();
		} else if (numberSelected) {
			showCafFragment();
		} else if (userDetailsDone) {
			showPlanFragment();
		}
	}

	private void showCafFragment() {
		// Uses this fragment's own arguments bundle and changes it in place, so the beans put here
		// remain in getArguments() for later reads.
		Bundle bundle = getArguments();

		// The plan is forwarded to the CAF screen only in the Aadhaar flow.
		if (transactionBean.isAadhaar() && selectedPlan != null) {
			bundle.putSerializable("selectedplan", selectedPlan);
		}
		// Once personal details exist, all form beans are forwarded, including any that are still
		// null.
		if (personalDetails != null) {
			bundle.putSerializable("personaldetails", personalDetails);
			bundle.putSerializable("mnpdetails", mnpDetails);
			bundle.putSerializable("txnmasterref", txnMasterRef);
			bundle.putSerializable("paymentdetails", paymentDetails);
			bundle.putSerializable("foreigndetails", foreignDetails);
			bundle.putString("consentdonevia", consentDoneVia);
			bundle.putSerializable("firstaddress", firstAddress);
			bundle.putSerializable("correspondenceaddrdetails", correspondenceAddress);
			bundle.putSerializable("refrenceAddress", referenceAddress);
			bundle.putSerializable("secondaddress", secondAddress);
			bundle.putSerializable("corporatedetails", corporateDetails);
			bundle.putSerializable("officeaddrdetails", officeAddress);
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		CAFFragmentButterflyButterfly cafFragmentButterflyButterfly = new CAFFragmentButterflyButterfly();
		cafFragmentButterflyButterfly.setInteractionListener(this);
		cafFragmentButterflyButterfly.setArguments(bundle);
		// Each screen is added to the child back stack under its own name.
		transaction.addToBackStack("getform");
		transaction.replace(R.id.m5, cafFragmentButterflyButterfly);
		transaction.commit();
	}

	private void showChooseNumberFragment() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		ChooseNumberButterflyFragment chooseNumberFragment = new ChooseNumberButterflyFragment();
		chooseNumberFragment.setInteractionListener(this);
		transaction.addToBackStack("choosenumber");
		transaction.replace(R.id.m5, chooseNumberFragment);
		transaction.commit();
	}

	private void showPlanFragment() {


		Bundle bundle = new Bundle();

		// A previously chosen plan is preselected on the plan screen except in the retail_create
		// flow.
		if (selectedPlan != null && !"retail_create".equalsIgnoreCase(transactionBean.getFlowType())) {
			bundle.putSerializable("selectedplan", selectedPlan);
		}
		fragmentManager.beginTransaction();

		// Both branches pass the same configure arguments; the connection state decides only the
		// base URL and whether PlanInit is enabled.
		if (AppUtils.refreshConnectionState()) {
			PlanInit.getInstance().configure(COIPButterflyFragmentButterfly.this,ServerConfig.appBaseUrl,
					transactionBean.getConnectionType(),transactionBean.getPlanType(), false,
					true, false, false);
			PlanInit.getInstance().setBaseUrl(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
			PlanInit.getInstance().setEnabled(true);

		} else {

			PlanInit.getInstance().configure(COIPButterflyFragmentButterfly.this,ServerConfig.appBaseUrl,
					transactionBean.getConnectionType(),transactionBean.getPlanType(), false,
					true, false, false);
			PlanInit.getInstance().setBaseUrl(ServerConfig.appBaseUrl);
			PlanInit.getInstance().setEnabled(false);
		}

		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// The new-or-porting check picks between the two plan screens; each gets this fragment as
		// its plan controller so that the choice comes back through onControllerAction.
		if (ModuleUtils.isCoipNewP2pOrMnp()) {

			NewMyPlanButterflyFragment myPlanFragment = new NewMyPlanButterflyFragment();
			myPlanFragment.setPlanController(COIPButterflyFragmentButterfly.this);
			myPlanFragment.setArguments(bundle);
			transaction.addToBackStack("myplan");
			transaction.replace(R.id.m5, myPlanFragment);
			transaction.commit();
		} else {
			ConventionalPlanButterflyFragment myPlanFragment = new ConventionalPlanButterflyFragment();
			myPlanFragment.setPlanController(COIPButterflyFragmentButterfly.this);
			myPlanFragment.setArguments(bundle);
			transaction.addToBackStack("convplan");
			transaction.replace(R.id.m5, myPlanFragment);
			transaction.commit();
		}
	}

	private void showSummaryFragment() {

		// Every bean is put even when null; the summary screen receives whatever state exists at
		// this point.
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
		bundle.putSerializable("corporatedetails", corporateDetails);
		bundle.putSerializable("officeaddrdetails", officeAddress);

		Fragment summaryNonAadhhaarButterflyFragment = new SummaryNonAadhhaarButterflyFragment();

		// Pops the top entry of the child back stack, then the summary replaces content through
		// the application-level manager, whose back stack is then cleared.
		fragmentManager.popBackStack();

		summaryNonAadhhaarButterflyFragment.setArguments(bundle);
		AppUtils.replaceContentFragment(summaryNonAadhhaarButterflyFragment, MyApplication.getInstance().getFragmentManager(),
				false, 0, 0, 0, 0, true);
		AppUtils.clearBackStack(MyApplication.getInstance().getFragmentManager());
	}

	private void setDefaultModule() {

		// A non-blank session id names a module to reopen from the summary. It is reset to null
		// right away, so the redirect happens only once.
		String moduleName = MyApplication.getInstance().getSessionId();

		if (!AppUtils.isBlank(moduleName)) {
			MyApplication.getInstance().setSessionId(null);
			LogUtils.logDebug("eCaf", loggingTag + " >> setDefaultModule >> Module to Edit from Summary.", debugMode);
			LogUtils.logDebug("eCaf", loggingTag + " >> setDefaultModule >> Module Name: " + moduleName, debugMode);

			// "plan" and "number" are matched without case; any other name opens the CAF screen.
			if (moduleName.equalsIgnoreCase("plan")) {
				showPlanFragment();
			} else if (moduleName.equalsIgnoreCase("number")) {
				showChooseNumberFragment();
			} else {
				showCafFragment();
			}

		} else {
			LogUtils.logDebug("eCaf", loggingTag + " >> setDefaultModule >> First Time Visit", debugMode);
			// In create or special flows the plan counts as chosen even when no selectedplan
			// argument exists. The number counts only when an MSISDN is already set, and the
			// journey always starts at the CAF screen.
			if (ModuleUtils.isCreateOrSpecialFlow()) {

				if (selectedPlan == null && getArguments().containsKey("selectedplan")) {
					selectedPlan = (SelectedMyPlanBean) getArguments().getSerializable("selectedplan");
				}
				planSelected = true;

				if (!AppUtils.isBlank(transactionBean.getSelectedMSISDN())) {
					numberSelected = true;
				}

				if (personalDetails == null && getArguments().containsKey("personaldetails")) {
					personalDetails = (PersonalDetailsBean) getArguments().getSerializable("personaldetails");
				}

				if (correspondenceAddress == null && getArguments().containsKey("correspondenceaddrdetails")) {
					correspondenceAddress = (AddressBean) getArguments().getSerializable("correspondenceaddrdetails");
				}

				if (referenceAddress == null && getArguments().containsKey("refrenceAddress")) {
					referenceAddress = (AddressBean) getArguments().getSerializable("refrenceAddress");
				}

				//Cache data for non Aadhaar
				if (ModuleUtils.isNonAadhaarFlow()) {
					if (TransactionBean.getInstance() != null) {
						AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
					}
					// Writes the plan under "myplan" even when it is null.
					AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
				}

				showCafFragment();

			} else if (transactionBean.isAadhaar()) {
				showCafFragment();
			} else {
				showPlanFragment();
			}
		}
	}

	/**
	 * Restores a draft from the arguments bundle. The flags come from TransactionBean: a plan id,
	 * a selected MSISDN and the user-details marker. The restored state is then cached so an
	 * incomplete-CAF restore can find it later.
	 */
	private void showDrafts() {
		LogUtils.logDebug("eCaf", loggingTag + " >> showDrafts", debugMode);

		Bundle bundle = getArguments();
		selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
		personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
		mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
		foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
		firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
		secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
		officeAddress = (AddressBean) bundle.getSerializable("officeaddrdetails");
		corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");
		consentDoneVia = bundle.getString("consentdonevia");

		// This local variable hides the field and is read fresh from getInstance().
		TransactionBean transactionBean = TransactionBean.getInstance();
		if (!AppUtils.isBlank(transactionBean.getMyPlanId())) {
			planSelected = true;
		}

		if (!AppUtils.isBlank(transactionBean.getSelectedMSISDN())) {
			numberSelected = true;
		}

		if (transactionBean.isUserDetailsDone()) {
			userDetailsDone = true;
		}

		//Cache data for drafts
		cacheData();
	}

	/**
	 * Reads back the keys cacheData writes. Transaction master ref, payment, correspondence and
	 * reference data are not among them, so those fields stay as they were. Unlike drafts, the
	 * plan flag here depends on whether a cached plan object exists.
	 */
	private void showIncompleteCaf() {
		LogUtils.logDebug("eCaf", loggingTag + " >> showIncompleteCaf", debugMode);

		selectedPlan = (SelectedMyPlanBean) AppUtils.readObject(getActivity(), "myplan");
		personalDetails = (PersonalDetailsBean) AppUtils.readObject(getActivity(), "personaldetailscache");
		mnpDetails = (MNPBean) AppUtils.readObject(getActivity(), "mnpdetailscache");
		foreignDetails = (ForeignNationalDetailsBean) AppUtils.readObject(getActivity(), "foreigndetailscache");
		firstAddress = (AddressBean) AppUtils.readObject(getActivity(), "firstaddrdetailscache");
		secondAddress = (AddressBean) AppUtils.readObject(getActivity(), "secondaddrdetailscache");
		officeAddress = (AddressBean) AppUtils.readObject(getActivity(), "officeaddrdetailscache");
		corporateDetails = (CorporateBean) AppUtils.readObject(getActivity(), "corporatedetailscache");

		HashMap imageDetails = (HashMap) AppUtils.readObject(getActivity(), "imagedetailscache");
		// The image map is replaced by whatever was read, null included.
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

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onFragmentInteraction(Fragments fragment, View view, Bundle bundle) {
		try {

			switch (fragment) {

				case CHOOSE_NUMBER_FRAGMENT:

					// Number completion is judged from the MSISDN on TransactionBean, not from the
					// callback bundle.
					if (!AppUtils.isBlank(transactionBean.getSelectedMSISDN())) {
						numberSelected = true;
					}

					//Cache data for non Aadhaar
					if (ModuleUtils.isNonAadhaarFlow()) {
						if (TransactionBean.getInstance() != null) {
							AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
						}
					}

					break;

				case GET_FORM_READY_FRAGMENT:

					// All form beans are replaced from the callback bundle; a missing key sets
					// that field to null.
					personalDetails = (PersonalDetailsBean) bundle.getSerializable("personaldetails");
					mnpDetails = (MNPBean) bundle.getSerializable("mnpdetails");
					txnMasterRef = (TransactionMasterRef) bundle.getSerializable("txnmasterref");
					paymentDetails = (PaymentDetailsBean) bundle.getSerializable("paymentdetails");
					foreignDetails = (ForeignNationalDetailsBean) bundle.getSerializable("foreigndetails");
					consentDoneVia = bundle.getString("consentdonevia");

					firstAddress = (AddressBean) bundle.getSerializable("firstaddress");
					correspondenceAddress = (AddressBean) bundle.getSerializable("correspondenceaddrdetails");
					referenceAddress = (AddressBean) bundle.getSerializable("refrenceAddress");
					secondAddress = (AddressBean) bundle.getSerializable("secondaddress");
					officeAddress = (AddressBean) bundle.getSerializable("officeaddrdetails");
					corporateDetails = (CorporateBean) bundle.getSerializable("corporatedetails");


					// A callback without this key clears userDetailsDone. Only a true value is
					// copied to TransactionBean, so that marker is never reset here.
					userDetailsDone = bundle.getBoolean("isuserdetailsdone", false);
					if (userDetailsDone) {
						TransactionBean.getInstance().setUserDetailsDone(true);
					}

					if (ModuleUtils.isNonAadhaarFlow()) {
						if (TransactionBean.getInstance() != null) {
							AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
						}
						if (personalDetails != null){
							AppUtils.writeObject(getActivity(), "personaldetailscache", personalDetails);
						}
						if (foreignDetails != null){
							AppUtils.writeObject(getActivity(), "foreigndetailscache", foreignDetails);
						}
						if (mnpDetails != null){
							AppUtils.writeObject(getActivity(), "mnpdetailscache", mnpDetails);
						}
						if (firstAddress != null){
							AppUtils.writeObject(getActivity(), "firstaddrdetailscache", firstAddress);
						}
						if (secondAddress != null){
							AppUtils.writeObject(getActivity(), "secondaddrdetailscache", secondAddress);
						}
						if (officeAddress != null){
							AppUtils.writeObject(getActivity(), "officeaddrdetailscache", officeAddress);
						}
						if (corporateDetails != null){
							AppUtils.writeObject(getActivity(), "corporatedetailscache", corporateDetails);
						}
						if (TempDetailsBean.getInstance() != null) {
                            AppUtils.writeObject(getActivity(), "imagedetailscache", TempDetailsBean.getInstance().getImageDetailsMap());
                        }
					}
					break;

				default:
					break;
			}
			// Example: after the form returns isuserdetailsdone true with plan and number done,
			// this opens the summary screen.
			navigateToNextModule();

		} catch (Exception exception) {
			LogUtils.logError("eCaf", loggingTag + " >> onChildFragmentInteraction >> Exception: "
					+ exception, debugMode, exception);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.logDebug("eCaf", loggingTag + " >> onPause", debugMode);
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.logDebug("eCaf", loggingTag + " >> onResume", debugMode);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtils.logDebug("eCaf", loggingTag + " >> onDestroy", debugMode);
		// Pairs with the registration in onCreate so the receiver does not outlive this fragment.
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtils.logDebug("eCaf", loggingTag + " >> onStart", debugMode);
	}

	@Override
	public void onStop() {
		super.onStop();
		LogUtils.logDebug("eCaf", loggingTag + " >> onStop", debugMode);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public void onControllerAction(PlanFragments fragments, View view, Bundle bundle) {
		try {
			switch (fragments) {
				case MY_PLAN_FRAGMENT:
					// Stamps the plan selection time using AppUtils date format 3.
					TransactionBean.getInstance().setMyPlanSelectionDate(AppUtils.formatDate(System.currentTimeMillis(), 3));

					if ("retail_create".equalsIgnoreCase(TransactionBean.getInstance().getFlowType())) {
						// Switching retail_create to normal lets later visits to the plan screen
						// preselect this plan.
						TransactionBean.getInstance().setFlowType("normal");
					}

					// Broadcasts plan_notify without a selectedplan extra. LocalBroadcastManager
					// delivers it later on the main thread, so the receiver sets planSelected
					// after this method and keeps the plan assigned below.
					Intent intent = new Intent("com.zalmevex.agilelab.ecaf.module.completion");
					Bundle extras = new Bundle();
					extras.putString("module_notify_type", "plan_notify");
					intent.putExtras(extras);

					LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);

					selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
					// Setting the flag here, before navigation, is what lets navigateToNextModule
					// move on in this same call.
					if (selectedPlan != null) {
						planSelected = true;
					}

					//Cache data for non Aadhaar
					if (ModuleUtils.isNonAadhaarFlow()) {
						if (TransactionBean.getInstance() != null) {
							AppUtils.writeObject(getActivity(), "transactiondetailscache", TransactionBean.getInstance());
						}
						// Caches the plan even when it is null.
						AppUtils.writeObject(getActivity(), "myplan", selectedPlan);
					}

					break;

				default:
					break;
			}
			navigateToNextModule();

		} catch (Exception exception) {
			LogUtils.logError("eCaf", loggingTag + " >> onChildPlanFragmentInteraction >> Exception: "
					+ exception, debugMode, exception);
		}
	}
}
