/*
 * Click listener that cancels the dialog, used for the location-error dialog's Cancel button.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.DialogInterface;

class FetchLocationWrapperClosure2 implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
