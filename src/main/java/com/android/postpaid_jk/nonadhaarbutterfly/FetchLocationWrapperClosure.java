/*
 * Click listener that does nothing, used for the location-error dialog's OK button.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import android.content.DialogInterface;

class FetchLocationWrapperClosure implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
