package com.zalmevex.agilelabs.obtevio.fragments;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Button of BaseFragment's server-error dialog: closes the dialog and leaves the screen as it is.
 */
public class VolleyErrorListener implements OnClickListener {

	private final BaseFragment fragment;

	public VolleyErrorListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dismissDialog();
	}
}
