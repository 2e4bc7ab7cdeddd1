package com.zalmevex.agilelabs.obtevio.fragments;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Button of BaseFragment's mPIN-reset error dialog: closes the dialog and the screen that could not
 * reset the mPIN.
 */
public class MpinResetErrorListener implements OnClickListener {

	private final BaseFragment fragment;

	public MpinResetErrorListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.dismissDialog();
		if (fragment.isAdded()) {
			fragment.getParentFragmentManager().popBackStack();
		}
	}
}
