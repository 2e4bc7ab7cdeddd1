/*
 * Declares an interface with no constants or methods of its own.
 */
package com.android.postpaid_jk.posKyc;

public interface Constant {
}
