/*
 * Shows the outcome screen for a bill payment or a refund, filling one shared layout from the
 * fragment's arguments, and refreshes the retailer's balance alongside. onCreateView inflates the
 * layout, registers the fragment on the event bus and calls init. init fills the views and starts
 * a background profile fetch behind a loading dialog. The fetch result comes back as a
 * ProfileFetchEvent to onProfileFetched, which closes the dialog, saves the balance in shared
 * preferences and asks the host activity to update its toolbar. Bus registration follows the
 * view's lifetime: it is made in onCreateView and removed in onDestroyView.
 */
package com.zalmevex.apblib.sendmoney.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.event.ProfileFetchEvent;
import com.zalmevex.apblib.response.ProfileResponse;
import com.zalmevex.apblib.sendmoney.dto.RemmitanceHistoryResponseDTO;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.TextUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.dto.UtilityBlock;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.myprofile.model.dto.ProfileRequestDTO;
import com.garnerex.retailer.feature.myprofile.model.response.ProfileResponseDTO;
import com.garnerex.retailer.feature.myprofile.task.ProfileFetchTask;
import com.squareup.otto.Subscribe;

public class FragmentRemmitanceResult extends FragmentAPBBase implements View.OnClickListener {

	/**
	 * Root of the inflated layout; every findViewById and setTexts call goes through it, so it
	 * must be assigned before init runs.
	 */
	private View mView;
	@Override
	public void onCreate(@Nullable Bundle savedState){
		super.onCreate(savedState);
		//Block screen recording on this screen
		ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the view is returned to the framework, which attaches it
		// to the container itself.
		mView = inflater.inflate(R.layout.frag_utility_result,
				container, false);
		// Registration comes before init, because init starts the profile fetch and
		// onProfileFetched can only receive its event once the fragment is registered.
		BusProvider.getInstance().register(this);
		init();
		initiateLocation(true);
		return mView;
	} 
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register call in onCreateView, so bus events stop reaching this fragment
		// once its view is gone.
		BusProvider.getInstance().unregister(this);
	}

	/**
	 * Returns at once after queueing ProfileFetchTask on the shared executor; the answer arrives
	 * later through onProfileFetched, which also dismisses the dialog shown here.
	 */
	private void fetchProfile(){
		ProfileRequestDTO profileReqDto = new ProfileRequestDTO();
		profileReqDto.setChannel("RAPP");
		profileReqDto.setFeSessionId(Util.sessionId());
		profileReqDto.setLanguageId("001");
		DialogUtil.showLoadingDialog(getActivity());
		ThreadUtils.getDefaultExecutorService().submit(new ProfileFetchTask(profileReqDto));
	}

	/**
	 * Takes one of two branches based on the arguments: a "utilityblock" parcelable fills the
	 * screen as a bill payment, and without it the "refundObject" transaction record fills it as a
	 * refund. The title is styled bold here directly, while every view set through setTexts gets
	 * the regular face.
	 */
	private void init() {
		Typeface typeface = Util.getTondoBoldTypeFace(getContext());
		final TextView mTextView = mView
				.findViewById(R.id.tv_frag_utility_result_title);
		mTextView.setTypeface(typeface);
		mTextView.setText("Payment Confirmation");
		fetchProfile();
		Bundle mBundle = getArguments();
		// getParcelable returns null when the key is absent, and that null is what selects the
		// refund branch below.
		final UtilityBlock utilityBlock = (UtilityBlock)mBundle.getParcelable("utilityblock");
		if(utilityBlock != null) {
			// BBPS billers get their result image, customer name row and convenience charge row
			// shown; all other billers have those same four views set to GONE.
			if (utilityBlock.isBBPS) {
				mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.VISIBLE);
			    /*BBPS billers show the customer name */
				mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.tv_customer_name).setVisibility(View.VISIBLE);
				setTexts(R.id.tv_customer_name,utilityBlock.customerName);
				/*BBPS billers show the convenience charge */
				mView.findViewById(R.id.ll_utilities_result_ccf).setVisibility(View.VISIBLE);
				setTexts(R.id.tv_biller_ccf_value,getString(R.string.convenience_charge,utilityBlock.ccf));
			} else {
				mView.findViewById(R.id.rl_img_utility_bbps_result).setVisibility(View.GONE);
				mView.findViewById(R.id.tv_cutomer_name_title).setVisibility(View.GONE);
				mView.findViewById(R.id.tv_customer_name).setVisibility(View.GONE);
				mView.findViewById(R.id.ll_utilities_result_ccf).setVisibility(View.GONE);
			}
			
			// Status has three outcomes: success, timeout (shown as processing) and failure. For
			// example, isSucess false with isTimeOut true gives the processing text in the light
			// blue color and also recolors the error message.
			if (utilityBlock.isSucess) {
				((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
				setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_success));
			} else {
				if(utilityBlock.isTimeOut) {
		    		 ((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.bg_btn_light_blue_main));
		    		 ((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(getResources().getColor(R.color.tranx_list_header_bg));
		    		 setTexts(R.id.tv_frag_utility_result_status, getString(R.string.payment_processing));
		    	} else {
					((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
					setTexts(R.id.tv_frag_utility_result_status, getString(R.string.apb_payment_fail));
		    	}
				// Both non-success outcomes hide the result image and show the error message text
				// from the block.
				mView.findViewById(R.id.img_utility_result).setVisibility(
						View.GONE);
				mView.findViewById(R.id.tv_frag_utility_result_errMsg)
						.setVisibility(View.VISIBLE);
				setTexts(R.id.tv_frag_utility_result_errMsg, utilityBlock.errMsg);
			}
			
			mView.findViewById(R.id.tv_result_biller_txntime_title).setVisibility(View.VISIBLE);
			mView.findViewById(R.id.tv_result_biller_txntime).setVisibility(View.VISIBLE);
			setTexts(R.id.tv_result_biller_txn, utilityBlock.txnId);
			setTexts(R.id.tv_result_biller_customer_number, utilityBlock.customerId);
			setTexts(R.id.tv_frag_utility_result_biller_name, utilityBlock.billerName);
			setTexts(R.id.tv_result_biller_amount_title, getString(R.string.result_amount));
			// The amount is shown as the rupee symbol, a space, then dueAmount exactly as stored,
			// with no number formatting applied.
			setTexts(R.id.tv_result_biller_amount, getString(R.string.rupee_symbol) + " " + utilityBlock.dueAmount);
			setTexts(R.id.tv_result_biller_ref1_title, utilityBlock.ref1Label);
			setTexts(R.id.tv_result_biller_ref1, utilityBlock.ref1ShownLevelValue);
			setTexts(R.id.tv_result_biller_txntime_title, getString(R.string.result_txn_time));
			setTexts(R.id.tv_result_biller_txntime, utilityBlock.txnDateTime);
			
			// Rows ref2 to ref5 are only made visible and filled when their value is non-null and
			// non-empty; for example, an empty ref2ShownLevelValue leaves both ref2 views at the
			// layout's own visibility.
			if(utilityBlock.ref2ShownLevelValue != null && utilityBlock.ref2ShownLevelValue.length() > 0) {
				mView.findViewById(R.id.tv_result_biller_ref2_title).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.tv_result_biller_ref2).setVisibility(View.VISIBLE);
				setTexts(R.id.tv_result_biller_ref2_title, utilityBlock.ref2Label);
				setTexts(R.id.tv_result_biller_ref2, utilityBlock.ref2ShownLevelValue);
			}

			if(utilityBlock.ref3ShownLevelValue != null && utilityBlock.ref3ShownLevelValue.length() > 0) {
				mView.findViewById(R.id.tv_result_biller_ref3_title).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.tv_result_biller_ref3).setVisibility(View.VISIBLE);
				setTexts(R.id.tv_result_biller_ref3_title, utilityBlock.ref3Label);
				setTexts(R.id.tv_result_biller_ref3, utilityBlock.ref3ShownLevelValue);
			}
			
			if(utilityBlock.ref4ShownLevelValue != null && utilityBlock.ref4ShownLevelValue.length() > 0) {
				mView.findViewById(R.id.tv_result_biller_ref4_title).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.tv_result_biller_ref4).setVisibility(View.VISIBLE);
				setTexts(R.id.tv_result_biller_ref4_title, utilityBlock.ref4Label);
				setTexts(R.id.tv_result_biller_ref4, utilityBlock.ref4ShownLevelValue);
			}
			
			if(utilityBlock.ref5ShownLevelValue != null && utilityBlock.ref5ShownLevelValue.length() > 0) {
				mView.findViewById(R.id.tv_result_biller_ref5_title).setVisibility(View.VISIBLE);
				mView.findViewById(R.id.tv_result_biller_ref5).setVisibility(View.VISIBLE);
				setTexts(R.id.tv_result_biller_ref5_title, utilityBlock.ref5Label);
				setTexts(R.id.tv_result_biller_ref5, utilityBlock.ref5ShownLevelValue);
			}
			
		} else {
			// Refund branch: the same views are reused, with amount and ref1 labels swapped for
			// refund-specific strings and the beneficiary name placed in the biller name view.
			RemmitanceHistoryResponseDTO.TxnRecord mTxnRecord = (RemmitanceHistoryResponseDTO.TxnRecord)mBundle.getParcelable ("refundObject");
			if (mTxnRecord.isSucess) {
				((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.normal_dialog_textcolor));
				setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_success));
			} else {
				if (mTxnRecord.isTimeout) {
					((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.bg_btn_light_blue_main));
					((TextView) mView.findViewById(R.id.tv_frag_utility_result_errMsg)).setTextColor(getResources().getColor(R.color.tranx_list_header_bg));
					setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_processing));
				} else {
					((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
					setTexts(R.id.tv_frag_utility_result_status, getString(R.string.refund_fail));
				}
				((TextView) mView.findViewById(R.id.tv_frag_utility_result_status)).setTextColor(getResources().getColor(R.color.error_dialog_textcolor));
				mView.findViewById(R.id.img_utility_result).setVisibility(
						View.GONE);
				mView.findViewById(R.id.tv_frag_utility_result_errMsg)
						.setVisibility(View.VISIBLE);
				setTexts(R.id.tv_frag_utility_result_errMsg, mTxnRecord.errMsg);
			}
			setTexts(R.id.tv_result_biller_txn, mTxnRecord.voltTxnId);
			setTexts(R.id.tv_result_biller_customer_number, mTxnRecord.customerId);
			setTexts(R.id.tv_frag_utility_result_biller_name, mTxnRecord.beneName);
			setTexts(R.id.tv_result_biller_amount_title, getString(R.string.refund_amount));
			setTexts(R.id.tv_result_biller_amount, getString(R.string.rupee_symbol) + " " + mTxnRecord.txnAmount);
			// In refunds the ref1 row carries the refund time rather than a biller reference.
			setTexts(R.id.tv_result_biller_ref1_title, getString(R.string.refund_time));
			
			try{
				// Converts the stored "yyyy-MM-dd HH:mm:ss" timestamp to "dd MMM yyyy", which
				// drops the time of day; the raw string is shown if parsing throws.
				setTexts(R.id.tv_result_biller_ref1, TextUtils.getFormattedDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", mTxnRecord.getTxnDateTime()));
			} catch(Exception e) {
				// Fall back to the raw date when it can't be reformatted
				setTexts(R.id.tv_result_biller_ref1, mTxnRecord.txnDateTime);
			}
		}
		// The home button is wired after both branches, so it works for payments and refunds
		// alike; clicks are handled in onClick.
		mView.findViewById(R.id.btn_utility_result_home)
				.setOnClickListener(FragmentRemmitanceResult.this);
		
		// Transaction id and customer number titles are common to both branches, so they are set
		// once here.
		setTexts(R.id.tv_result_biller_txn_title, getString(R.string.result_txn_id));
		setTexts(R.id.tv_result_biller_customer_number_title, getString(R.string.result_cutomer_number));
		
	}
	
	/**
	 * Each call resets the view's typeface to the regular face before setting the text, so a view
	 * styled bold elsewhere loses it once it passes through here. The id must belong to a
	 * TextView, or the cast fails.
	 */
	private void setTexts(int textViewId, String string) {
		((TextView) mView.findViewById(textViewId)).setTypeface(Util
				.getTondoRegularTypeFace(getContext()));
		((TextView) mView.findViewById(textViewId)).setText(string);
	}

	@Override
	public void onClick(View v) {
		// Finishing the host activity closes the whole flow, not just this fragment.
		if (v.getId() == R.id.btn_utility_result_home) {
			getActivity().finish();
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
	
	/**
	 * Runs when the profile task posts its result; the dialog is dismissed first so it never stays
	 * up, whatever the outcome.
	 */
	@Subscribe
	public void onProfileFetched(ProfileFetchEvent event) {
		DialogUtil.dismissLoadingDialog();
		ProfileResponse profileResponse = event.getResponse();

		// The balance is saved only when the response, its DTO and the current balance are all
		// non-null; any missing link shows a short toast instead.
		if (profileResponse != null
				&& profileResponse.getResponseDTO() != null
				&& profileResponse.getResponseDTO().getCurrentBal() != null) {
			ProfileResponseDTO responseDTO = profileResponse.getResponseDTO();

			// Saved under the "Retailer Balance" key before the toolbar refresh, so the stored
			// value is updated even if the refresh below fails.
			APBSharedPrefrenceUtil.putString("Retailer Balance",
					responseDTO.getCurrentBal());
			// If the host is not an APBActivity, the cast throws; the catch shows a toast, and the
			// balance already stored in preferences is kept.
			try {
				((APBActivity) getActivity()).setToolBarBalance();
			} catch (Exception e) {
				Toast.makeText(getContext(), "Some Problem Occur." +"Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(getContext(), "Retailer Balance Not Updated", Toast.LENGTH_SHORT).show();
		}
	}
	
	
}
