/*
 * Shows a consent text with a single accept button and records the user's consent before an
 * insurance screen opens. saveConsentRequest must run before the dialog's view is created, because
 * init reads the description it stores and the accept handler sends the request it builds.
 * Accepting shows the loading dialog and sends SaveAadharConsentTask as an RxJava Single. Every
 * outcome closes the loading dialog, starts APBActivity with the stored fragment id and dismisses
 * this dialog: a successful response, an unsuccessful one, a null body or any error.
 */
package com.zalmevex.apblib.vehicleinsurance.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.dialog.APBBaseDialogFragment;
import com.zalmevex.apblib.dto.CommonResponseDTO;
import com.zalmevex.apblib.pmjjby.dto.ConsentContentBean;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.vehicleinsurance.dto.AadharConsentResponseDto;
import com.zalmevex.apblib.vehicleinsurance.dto.SaveAadharConsentRequestDto;
import com.zalmevex.apblib.vehicleinsurance.task.SaveAadharConsentTask;
import com.android.volley.VolleyError;
import com.garnerex.core.ActivityUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DialogShowConsent extends APBBaseDialogFragment implements View.OnClickListener {
	public static final String LOG_TAG = DialogShowConsent.class.getSimpleName();
	private View mView;
	/**
	 * Passed to APBActivity under the extra "whichFragmentToLoad" once the consent call finishes.
	 */
	private int mFragInmsuranceWebView;
	private SaveAadharConsentRequestDto mSaveConsentRequestDto;
	private String mDescription, mCustType, mContentType;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.dialog_with_scroll, null);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		init();
		return mView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Method to save the request for the consent accepted
	 */
	public void saveConsentRequest(AadharConsentResponseDto mAadharConsentData, int fragId) {
		// Reads description, consent type and source customer type through
		// getData().getConsentData(), so the response and both nested objects must be non-null.
		mFragInmsuranceWebView = fragId;
		mDescription = mAadharConsentData.getData().getConsentData().getDescription();
		mContentType = mAadharConsentData.getData().getConsentData().getConsentType();
		mCustType = mAadharConsentData.getData().getConsentData().getFromCustType();
		mSaveConsentRequestDto = new SaveAadharConsentRequestDto();
		// The customer number comes from the shared preference "mobileNo", and an empty string is
		// used if it is absent.
		mSaveConsentRequestDto.setCustMsisdn(APBSharedPrefrenceUtil.getString("mobileNo", ""));
		List<ConsentContentBean> consentDetails = new ArrayList<>();
		// The request always carries exactly one consent entry, built from the three values read
		// above.
		consentDetails.add(new ConsentContentBean(mDescription, "MPIN", mContentType, mCustType));
		mSaveConsentRequestDto.setConsentDetails(consentDetails);
	}

	private void init() {
		TextView mTitle = (TextView) mView.findViewById(R.id.tv_dialog_title);
		TextView mMessage = (TextView) mView.findViewById(R.id.tv_dialog_message);
		Button btnAccept = (Button) mView.findViewById(R.id.btn_home);
		mTitle.setText(getString(R.string.apb_shop_insurance_title));
		// Shows mDescription, which is still null if saveConsentRequest was not called before the
		// view was created.
		mMessage.setText(mDescription);
		btnAccept.setText(getString(R.string.accept_consent));
		btnAccept.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// call save consent API
		if (v.getId() == R.id.btn_home) {
			doAuthentication();
		}
	}

	private void doAuthentication() {
		// save consent
		DialogUtil.showLoadingDialog(getActivity());
		// The outcome arrives through onSuccess or onError of this observer, and each one ends by
		// leaving this dialog for APBActivity.
		new SaveAadharConsentTask(mSaveConsentRequestDto).requestRx().subscribe(new SingleObserver<CommonResponseDTO>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onSuccess(CommonResponseDTO commonResponseDTO) {
				// The loading dialog is closed before branching, so every path below starts with
				// it gone.
				DialogUtil.dismissLoadingDialog();
				Intent intent = new Intent(getContext(), APBActivity.class);
				// All three branches below do the same thing, so the activity opens whether or not
				// the server reports success.
				if (commonResponseDTO != null) {
					APBCommonRestResponse response = new APBCommonRestResponse(commonResponseDTO);
					if (response.isSuccessful()) {
						intent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
						// Launched through ActivityUtils with the current activity, and the dialog
						// is then dismissed allowing state loss in case its host has already saved
						// state.
						ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
						DialogShowConsent.this.dismissAllowingStateLoss();
					} else {
						intent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
						ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
						DialogShowConsent.this.dismissAllowingStateLoss();
					}
				} else {
					intent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
					ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
					DialogShowConsent.this.dismissAllowingStateLoss();
				}
			}

			@Override
			public void onError(Throwable e) {
				DialogUtil.dismissLoadingDialog();
				Intent intent = new Intent(getContext(), APBActivity.class);
				// A network error from Volley and any other throwable are handled the same way, by
				// opening the activity and closing the dialog.
				if (e instanceof VolleyError) {
					intent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
					ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
					DialogShowConsent.this.dismissAllowingStateLoss();
				} else {
					intent.putExtra("whichFragmentToLoad", mFragInmsuranceWebView);
					ActivityUtils.INSTANCE.startSecureActivity(getActivity(), intent);
					DialogShowConsent.this.dismissAllowingStateLoss();
				}
			}
		});
	}
}
