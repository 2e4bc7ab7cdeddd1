/*
 * Declares no methods; PinTextWatcher implements the network package's listener instead.
 */
package com.android.postpaid_jk.customForm;

public interface IWebServiceListener {
}
