/*
 * Collects a new beneficiary's name, mobile number, optional Aadhaar number and address, validates
 * them and passes them in an AddBeneficiaryBlock to FragmentAddBeneficiary2. init fills the form
 * from an incoming block when one is supplied. It also shows the customer's available remittance
 * limit, either from the value cached in shared preferences or by submitting a TxnLimitTask. The
 * task's result comes back over the Otto bus to onTxnLimitFetched, which computes and caches the
 * limit. This relies on the bus registration in onCreateView happening before init can start the
 * fetch.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.analytics.firebase.FirebaseUtil;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.sendmoney.dto.AddBeneficiaryBlock;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitRequestDTO;
import com.zalmevex.apblib.sendmoney.dto.TxnLimitResponseDTO;
import com.zalmevex.apblib.sendmoney.event.TxnLimitEvent;
import com.zalmevex.apblib.sendmoney.response.TxnLimitResponse;
import com.zalmevex.apblib.sendmoney.task.TxnLimitTask;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DeviceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;

public class FragmentAddBeneficiary extends FragmentAPBBase implements View.OnClickListener {

	private View mView;
	private TextInputLayout beneNameLay, beneContactNumLay, beneAadharNumberLay, beneAddressLay;
	private AddBeneficiaryBlock addBeneficiaryBlock;
	/**
	 * Hold the values captured by the last successful pass through addBeneficiary. customerId
	 * comes from the arguments or from an incoming block.
	 */
	private String customerId, beneficiaryName = "", beneficiaryContactNumber = "", beneficiaryAadhar = "", beneficiaryAddress = "";
	private Button btnNext;

	/**
	 * Fields are checked in the order name, mobile number, Aadhaar, address, and the method
	 * returns at the first failure, leaving that field's error showing. Nothing is logged or
	 * navigated until every check passes.
	 */
	private void addBeneficiary() {
		if (!Util.isValidNameInputTextField(beneNameLay, "Enter valid beneficiary name", "Enter beneficiary name")) {
			return;
		}
		if (!Util.isValidInputTextFieldValue(beneContactNumLay, "Enter beneficairy contact number", "Enter 10 digit mobile number", 10)) {
			return;
		} else {
			// The number is taken untrimmed after the 10-digit check, and its first digit must be
			// 6 to 9. For example, 9876543210 passes, while 5876543210 gets "invalid mobile
			// number" on the field.
			beneficiaryContactNumber = beneContactNumLay.getEditText().getText().toString();

			if (!beneficiaryContactNumber.startsWith("6")
					&& !beneficiaryContactNumber.startsWith("7")
					&& !beneficiaryContactNumber.startsWith("8")
					&& !beneficiaryContactNumber.startsWith("9")) {
				Util.setInputLayoutError(beneContactNumLay, "invalid mobile number");
				return;
			}
		}

		// Aadhaar is optional. A 12-digit value is kept and any other length clears it without an
		// error. If the field is blank, it is cleared as well.
		String aadharString = beneAadharNumberLay.getEditText().getText().toString().trim();
		if (Util.isValidString(aadharString)) {
			if (aadharString.length() == 12) {
				beneficiaryAadhar = aadharString;
			} else {
				beneficiaryAadhar = "";
			}
		} else {
			beneficiaryAadhar = "";
		}

		// The address is required; an empty field stops here with its error shown.
		if (!Util.isValidInputTextFieldValue(beneAddressLay, "Enter beneficiary address")) {
			return;
		}

		// Name and address are trimmed only here, after validation, so leading and trailing spaces
		// are not stored in the block.
		beneficiaryName = beneNameLay.getEditText().getText().toString().trim();
		beneficiaryAddress = beneAddressLay.getEditText().getText().toString().trim();

		Bundle fragmentBundle = new Bundle();
		Fragment fragment = new FragmentAddBeneficiary2();
		// A block received through the arguments is reused, so any of its fields not assigned
		// below keep their values, while the five beneficiary fields are overwritten.
		if (addBeneficiaryBlock == null) {
			addBeneficiaryBlock = new AddBeneficiaryBlock();
		}

		// firebase
		Bundle bundle = new Bundle();

		FirebaseUtil.INSTANCE
				.logEvent(FirebaseEventType.SEND_MONEY_add_bene_next_click, bundle);

		addBeneficiaryBlock.customerId = customerId;
		addBeneficiaryBlock.beneficiaryName = beneficiaryName;
		addBeneficiaryBlock.beneficiaryAadhar = beneficiaryAadhar;
		addBeneficiaryBlock.beneficiaryContactNumber = beneficiaryContactNumber;
		addBeneficiaryBlock.beneficiaryAddress = beneficiaryAddress;
		// When arguments exist the flag is copied as given and is null if the newCustFlag key is
		// absent. Only a fragment without arguments gets "false".
		if (getArguments() != null) {
			addBeneficiaryBlock.newCustomer = getArguments().getString("newCustFlag");
		} else {
			addBeneficiaryBlock.newCustomer = "false";
		}
		fragmentBundle.putParcelable("addBeneBlock", addBeneficiaryBlock);
		fragment.setArguments(fragmentBundle);

		openFragment(fragment, "Cash Remittance - Add Beneficiary BankDetail");
	}

	/**
	 * The request carries fixed CAF, channel, version and language values together with this
	 * customer's ID and the session ID. The loading dialog shown here is closed in
	 * onTxnLimitFetched when the TxnLimitEvent arrives over the bus.
	 */
	private void fetchAvailableLimit() {
		TxnLimitRequestDTO requestDTO = new TxnLimitRequestDTO();
		requestDTO.setAppVersion(DeviceUtil.getAppVersionName(getContext()));
		requestDTO.setCaf("C2A");
		requestDTO.setCustomerId(customerId);
		requestDTO.setChannel("RAPP");
		requestDTO.setFeSessionId(Util.sessionId());
		requestDTO.setVer(Constants.DEFAULT_VERSION);
		requestDTO.setLangId("001");
		// Show a progress dialog while the limit is being fetched
		DialogUtil.showLoadingDialog(getContext());
		ThreadUtils.getSingleThreadedExecutor().submit(new TxnLimitTask(requestDTO));
	}

	private void init() {

		FirebaseUtil.INSTANCE
				.logScreenEvent(getActivity(), FirebaseScreenName.SendMoney_Add_Bene_First_Screen);

		Typeface type = Util.getTondoBoldTypeFace(getContext());
		Typeface base_light = Util.getTondoRegularTypeFace(getContext());

		((TextView) mView.findViewById(R.id.tv_frag_sendmoney_add_beneficiary)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_frag_sendmoney_add_beneficiary)).setText("Cash Remittance - Add Beneficiary");
		((Button) mView.findViewById(R.id.btn_sendmoney_add_bene_next)).setTypeface(type);
		((TextView) mView.findViewById(R.id.tv_available_limit)).setTypeface(type);

		beneNameLay = mView.findViewById(R.id.input_layout_add_bene_name);
		beneContactNumLay = mView.findViewById(R.id.input_layout_bene_contact_number);
		beneAadharNumberLay = mView.findViewById(R.id.input_layout_bene_aadhar_number);
		beneAddressLay = mView.findViewById(R.id.input_layout_bene_address);

		Util.setInputLayouts(beneNameLay, base_light);
		Util.setInputLayouts(beneContactNumLay, base_light);
		Util.setInputLayouts(beneAadharNumberLay, base_light);
		Util.setInputLayouts(beneAddressLay, base_light);

		btnNext = (Button) mView.findViewById(R.id.btn_sendmoney_add_bene_next);
		btnNext.setTypeface(type);
		btnNext.setOnClickListener(this);

		// A customer ID from sendMoneyCustomerID is replaced by the block's customerId when
		// addBeneBlock is also present. The block also prefills all four inputs with its saved
		// values.
		if (getArguments() != null) {
			if (getArguments().containsKey("sendMoneyCustomerID")) {
				customerId = getArguments().getString("sendMoneyCustomerID");
			}

			if (getArguments().containsKey("addBeneBlock")) {
				addBeneficiaryBlock = getArguments().getParcelable("addBeneBlock");
				customerId = addBeneficiaryBlock.customerId;
				beneNameLay.getEditText().setText(addBeneficiaryBlock.beneficiaryName);
				beneContactNumLay.getEditText().setText(addBeneficiaryBlock.beneficiaryContactNumber);
				beneAadharNumberLay.getEditText().setText(addBeneficiaryBlock.beneficiaryAadhar);
				beneAddressLay.getEditText().setText(addBeneficiaryBlock.beneficiaryAddress);
				Util.hideSoftKeyPad(getActivity());
			}
		}

		// The limit is cached under sendMoneyAvailableLimit after a successful fetch, so later
		// screens read it without another request. An empty cached value triggers a fetch.
		if (APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "").length() > 0) {
			mView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
			((TextView) mView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit,
					APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
		} else {
			// fetch the available limit and show hide the tv_available_limit
			fetchAvailableLimit();
		}

	}

	/**
	 * Adds the transaction to the back stack so Back from the next step returns to this form. The
	 * title also serves as the new fragment's tag.
	 */
	private void openFragment(Fragment fragment, String title) {
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		transaction.addToBackStack(title);
		transaction.replace(R.id.frag_container, fragment, title);
		transaction.commit();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_sendmoney_add_bene_next) {
			addBeneficiary();
		}
	}

	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return null;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return null;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = (View) inflater.inflate(R.layout.frag_add_beneficiary, container, false);
		// Registration must come before init, because init may start the limit fetch whose result
		// is delivered to onTxnLimitFetched through the bus.
		BusProvider.getInstance().register(this);
		// Resizes the window when the soft keyboard opens, so the form's lower inputs and the Next
		// button are laid out in the remaining space.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		((APBActivity) requireActivity()).handleBankDownVisibility(false);
		init();

		// Update location
		initiateLocation(true);
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void onTxnLimitFetched(final TxnLimitEvent event) {
		DialogUtil.dismissLoadingDialog();

		TxnLimitResponse txnLimitResponse = event.getResponse();
		if (txnLimitResponse.getCode() == 0) {

			TxnLimitResponseDTO txnLimitResponseDTO = txnLimitResponse.getResponseDTO();
			if (txnLimitResponseDTO != null) {
				try {
					// Commas are stripped before parsing, and the limit is mcmv minus mcv. For
					// example, mcmv "25,000" and mcv "5,000" give 20000, stored as the string
					// "20000". An empty mcv counts as 0, but an mcv of only spaces trims to an
					// empty string, fails to parse and lands in the catch.
					int mcmv = Integer.parseInt(txnLimitResponseDTO.getMcmv().trim().replaceAll(",", ""));
					int mcv = txnLimitResponseDTO.getMcv().length() > 0
							? Integer.parseInt(txnLimitResponseDTO.getMcv().trim().replaceAll(",", "")) : 0;
					int availableLimit = mcmv - mcv;
					// Cached so that init shows the limit without a fetch next time; the text is
					// then set from the stored string.
					APBSharedPrefrenceUtil.putString("sendMoneyAvailableLimit", "" + availableLimit);
					mView.findViewById(R.id.tv_available_limit).setVisibility(View.VISIBLE);
					((TextView) mView.findViewById(R.id.tv_available_limit)).setText(getString(R.string.availablelimit,
							APBSharedPrefrenceUtil.getString("sendMoneyAvailableLimit", "")));
				} catch (Exception e) {
					mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
				}
			} else {
				mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
			}
		} else {
			mView.findViewById(R.id.tv_available_limit).setVisibility(View.GONE);
		}
	}
}
