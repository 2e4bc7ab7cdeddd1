/*
 * Declares an empty interface with no constants or methods.
 */
package com.android.postpaid_jk;

public interface SecurityConstants {
}
