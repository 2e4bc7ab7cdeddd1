/*
 * Declares no members, so implementing it adds only the type.
 */
package com.android.postpaid_jk.network;

public interface IRequestConfig {
}
