package com.zalmevex.agilelabs.obtevio.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalmevex.agilelabs.obtevio.login.SplashActivity;

/**
 * Button of BaseFragment's invalid/expired-token dialog. BaseFragment has already cleared the
 * stored login; this closes the dialog and starts the app again at the splash (login) screen.
 */
public class TokenExpiredListener implements OnClickListener {

	private final BaseFragment fragment;

	public TokenExpiredListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dismissDialog();
		Activity activity = fragment.getActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, SplashActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			activity.startActivity(intent);
		}
	}
}
