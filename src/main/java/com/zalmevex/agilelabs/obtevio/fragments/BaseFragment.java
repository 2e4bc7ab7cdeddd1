/*
 * Base for fragments whose own layout sits inside a shared container. The container also holds a
 * progress bar, error text, a network-error panel with retry and Wi-Fi settings buttons, and a
 * no-content view. Network callbacks arrive through handleResponse and onFailure: gateway response
 * objects go to handleError, which picks a dialog or an error state by status string, and any
 * other payload goes to the subclass's handleData. showStatus decides which shared view is
 * visible, and the dialog field keeps the last dialog from showDialog so dismissDialog can close
 * it.
 */
package com.zalmevex.agilelabs.obtevio.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.bean.GatewayResponseVO;
import com.zalmevex.agilelabs.obtevio.utils.ResponseCallback;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;

public abstract class BaseFragment extends Fragment implements OnClickListener, ResponseCallback {
	private static final String TAG = BaseFragment.class.getSimpleName();
	private final int initialMode = 0;

	
	/**
	 * Layout resource that onCreateView inflates into the shared container.
	 */
	protected abstract int getLayoutId();

	/**
	 * Called when the retry button in the network-error panel is tapped.
	 */
	protected abstract int onRetry();

	/**
	 * Id of the subclass's content view; showStatus looks it up in the fragment view and shows it
	 * only for STATUS_SUCCESS.
	 */
	protected abstract int getContentId();

	/**
	 * Receives every response that is not a GatewayResponseVO; an exception thrown here switches
	 * the screen to the network-error state.
	 */
	protected abstract void handleData(Object data);

	/**
	 * Called from onViewCreated, after the container and the subclass layout are both in place.
	 */
	protected abstract void initViews(View view, Bundle savedInstanceState);

	/**
	 * Called by onFailure, and only while the fragment still has a view.
	 */
	protected abstract void showErrorMessage(String error);



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Holds the most recent dialog built by showDialog; each call replaces it, so dismissDialog
	 * closes only the latest one.
	 */
	public Dialog dialog;

	public void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View view) {

		// Both ids belong to buttons in the shared container, which onCreateView wires to this
		// fragment.
		switch (view.getId()) {
		case R.id.btnRetry: {
			onRetry();
		}
			break;
		case R.id.btnSettings: {
			// Opens the system Wi-Fi settings screen with request code 0 so the user can restore
			// connectivity.
			Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
			startActivityForResult(intent, 0);
		}
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.base_fragment_view_container, container, false);
		ViewGroup flContainer = (ViewGroup) rootView.findViewById(R.id.subFragmentViewContainer);
		// The subclass layout takes its layout params from the container but is not attached; it
		// is added after any placeholder children are cleared.
		View inflatedView = inflater.inflate(getLayoutId(), flContainer, false);
		flContainer.removeAllViews();
		flContainer.addView(inflatedView);
		Button onRetry = (Button) rootView.findViewById(R.id.btnRetry);
		onRetry.setOnClickListener(this);
		Button onSettings = (Button) rootView.findViewById(R.id.btnSettings);
		onSettings.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView returned the combined view, so subclasses can find both their
		// own views and the shared ones.
		initViews(view, savedInstanceState);

	}
	
	public void handleError(String status, String errorMessage) {
		try {
			FragmentActivity activity = getActivity();
			// The progress dialog is closed before any branch runs, so it never stays on top of
			// the error dialog or error state.
			RetailerDialogUtils.dismissProgress();
			// Statuses are matched case-insensitively; a token error clears the stored login flag
			// and user identifier before its dialog appears.
			if (status.equalsIgnoreCase("ERR_TOKEN_INVALID") || (status.equalsIgnoreCase("ERR_TOKEN_EXPIRED"))) {
				SharedPreferences preferences = ((BaseApp) getActivity().getApplicationContext())
						.getPreferences();
				Editor editor = preferences.edit();
				editor.putBoolean("isLoginEnabled", false);
				editor.putString("userIdentifier", "");

				// commit writes synchronously, so the cleared values are stored before the dialog
				// is shown.
				editor.commit();
				
				showDialog(activity, errorMessage, "close", "", false, R.color.mpin_error_dialog_textcolor,
						R.color.mpin_error_dialog_bgcolor, new TokenExpiredListener(this),false);

			} else if (status.equalsIgnoreCase("APP_VERSION_OPTIONAL_UPDATE")) {
				RetailerUtils.showOptionalUpdateDialog((Context) activity, errorMessage, (OnClickListener) null);
			} else if (status.equalsIgnoreCase("APP_VERSION_FORCE_UPDATE")) {
				RetailerUtils.showForceUpdateDialog(activity, errorMessage);
			} else if (status.equalsIgnoreCase("volley error")) {
				// For a transport failure the server message is ignored and the
				// mInternalServerError string is shown instead.
				showDialog(activity, getActivity().getResources().getString(R.string.mInternalServerError), "close", "", false, R.color.mpin_error_dialog_textcolor,
						R.color.mpin_error_dialog_bgcolor, new VolleyErrorListener(this),false);
			} else if(status.equalsIgnoreCase("mpin Reset error")){
				showDialog(activity,errorMessage, "close", "", false, R.color.mpin_error_dialog_textcolor,
						R.color.mpin_error_dialog_bgcolor, new MpinResetErrorListener(this),false);	
			}else {
				// Any status not matched above falls through to the inline error text, which shows
				// the server's message.
				showStatus(ViewState.STATUS_ERROR, errorMessage);
			}
		} catch (Exception e) {

		}

	}


	@Override
	public void onFailure(String error) {
		if (getView() != null) {
			showErrorMessage(error);
		}

	}

	@SuppressWarnings("deprecation")
	public void showDialog(Context activity,String errorMessage, String positiveWord, String negativeWord, boolean cancelable,
			int textColor, int bgColor, OnClickListener listener,boolean showTermAndCondition) {

		// No dialog is built once the fragment has lost its view or the context is missing; the
		// context must be an Activity because of the cast.
		if (getView() != null && activity != null) {
			if(!((Activity) activity).isFinishing()){
			// A new dialog is created on each call and stored in the field.
			dialog = new Dialog(activity);
			if (!dialog.isShowing()) {
				try {
					// The title must be removed before setContentView, because
					// requestWindowFeature fails once content has been set.
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				} catch (Exception e) {
				}
				dialog.setContentView(R.layout.mpin_reset_dialog_view);

				RelativeLayout aRelativeLayout = (RelativeLayout) dialog.findViewById(R.id.containerMessage);
				TextView aTextView = (TextView) dialog.findViewById(R.id.tvErrorMessage);
				TextView aTextViewTermAndCondition = (TextView) dialog.findViewById(R.id.tvTermNCondition);
				Button aButton1 = (Button) dialog.findViewById(R.id.btnFirst);
				Button aButton2 = (Button) dialog.findViewById(R.id.btnSecond);

				aTextView.setTextColor(ContextCompat.getColor(getActivity(), textColor));
				aRelativeLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), bgColor));
				aTextViewTermAndCondition.setVisibility(View.GONE);
				aTextViewTermAndCondition.setTextColor(ContextCompat.getColor(getActivity(), textColor));

				aTextView.setText(errorMessage);

				aButton1.setText(positiveWord);

				// the flag decides whether the second button is shown
				if (cancelable) {
					aButton2.setText(negativeWord);
					aButton2.setVisibility(View.VISIBLE);
				} else {
					aButton2.setVisibility(View.GONE);
				}
				if(showTermAndCondition){
					dialog.findViewById(R.id.tvTermNCondition).setVisibility(View.VISIBLE);
				}else{
					dialog.findViewById(R.id.tvTermNCondition).setVisibility(View.GONE);
				}
				
				// Both buttons share one listener, which receives either btnFirst or btnSecond as
				// the clicked view.
				aButton1.setOnClickListener(listener);
				aButton2.setOnClickListener(listener);
				if(!((Activity) activity).isFinishing()){
					dialog.show();
					
				}
			}

		}
		}

	}
	

	public void showStatus(ViewState state, int messageId) {
		// A message id of 0 maps to a null message, and in STATUS_ERROR a null message leaves the
		// old text in place; for example, showStatus(STATUS_ERROR, 0) shows whatever
		// tvErrorTextVal last held.
		showStatus(state, messageId == 0 ? null : getString(messageId));
	}

	/**
	 * Each state makes exactly one of the five views visible: progress for loading, content for
	 * success, error text for error, the retry panel for network error and the no-content text for
	 * empty. Without a view it does nothing.
	 */
	protected void showStatus(ViewState state, String message) {
		View view = getView();
		if (view != null) {
			ProgressBar pb = (ProgressBar) view.findViewById(R.id.progressOne);
			View cv = view.findViewById(getContentId());
			View ev = view.findViewById(R.id.containerErrorDisplay);
			View nt = view.findViewById(R.id.tvNoContentAvailable);
			TextView errorMessage = (TextView)view.findViewById(R.id.tvErrorTextVal);

			switch (state) {
			case STATUS_LOADING:
				pb.setVisibility(View.VISIBLE);
				cv.setVisibility(View.GONE);
				ev.setVisibility(View.GONE);
				nt.setVisibility(View.GONE);
				errorMessage.setVisibility(View.GONE);
				break;
			case STATUS_SUCCESS:
				pb.setVisibility(View.GONE);
				cv.setVisibility(View.VISIBLE);
				ev.setVisibility(View.GONE);
				nt.setVisibility(View.GONE);
				errorMessage.setVisibility(View.GONE);
				break;
			case STATUS_ERROR:
				pb.setVisibility(View.GONE);
				cv.setVisibility(View.GONE);
				ev.setVisibility(View.GONE);
				errorMessage.setVisibility(View.VISIBLE);
				if (message != null) {
					errorMessage.setText(message);
				}
				nt.setVisibility(View.GONE);
				break;
			case STATUS_NETWORK_ERROR:
				pb.setVisibility(View.GONE);
				cv.setVisibility(View.GONE);
				ev.setVisibility(View.VISIBLE);
				nt.setVisibility(View.GONE);
				errorMessage.setVisibility(View.GONE);
				break;
			case STATUS_EMPTY:
				pb.setVisibility(View.GONE);
				cv.setVisibility(View.GONE);
				ev.setVisibility(View.GONE);
				errorMessage.setVisibility(View.GONE);
				nt.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	@Override
	public void handleResponse(Object data) {
		// A response that arrives after the view is gone only closes the progress dialog, because
		// showStatus does nothing without a view.
		if (getView() == null) {
			try {
				showStatus(ViewState.STATUS_SUCCESS, 0);
				
				RetailerDialogUtils.dismissProgress();
			} catch (Exception e) {
			}
			return;

		}
		try {
			// A GatewayResponseVO always counts as an error here: with both status and message it
			// goes to handleError, and otherwise it is reported as a transport failure.
			if (data instanceof GatewayResponseVO) {
				GatewayResponseVO gatewayVO = (GatewayResponseVO) data;
				if (gatewayVO.getStatus() != null && gatewayVO.getStatus().getStatus() != null
						&& gatewayVO.getStatus().getMessage() != null) {
					handleError(gatewayVO.getStatus().getStatus(), gatewayVO.getStatus().getMessage());
				}
				else{
					handleError("volley error", "error");
				}
			
				
				return;
			}
			handleData(data);
		} catch (Exception e) {
			// Failures in handleData switch the screen to the retry panel and show a short toast.
			showStatus(ViewState.STATUS_NETWORK_ERROR, 0);
			Toast.makeText(getActivity(), getResources().getString(R.string.mInternalServerError), Toast.LENGTH_SHORT)
					.show();

		}
	}

}
