/*
 * Declares no methods, so implementing it requires no code.
 */
package com.android.postpaid_jk.customForm;

public interface IViewCallBack {
}
