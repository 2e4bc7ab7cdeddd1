/*
 * Declares an empty interface that requires nothing of implementers.
 */
package com.android.postpaid_jk.plan.network;

public interface IRequestConfig {
}
