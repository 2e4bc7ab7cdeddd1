/*
 * An empty interface with no methods, so implementing it requires no code.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.fnFntDetails;

public interface IFnFntUpdateView {
}
