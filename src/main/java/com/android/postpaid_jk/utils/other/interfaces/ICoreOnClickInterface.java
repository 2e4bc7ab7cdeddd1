package com.android.postpaid_jk.utils.other.interfaces;

import android.os.Bundle;

/**
 * Click callback carrying a request code and its data.
 */
public interface ICoreOnClickInterface {
	
	/**
	 * requestCode identifies which dialog or action fired; dialogData may carry its values.
	 */
	void onClickWithData(int requestCode, Bundle dialogData);
	
}
