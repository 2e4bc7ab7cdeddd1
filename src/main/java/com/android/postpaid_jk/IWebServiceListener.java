/*
 * Declares an empty interface; implementers take on no methods.
 */
package com.android.postpaid_jk;

public interface IWebServiceListener {
}
