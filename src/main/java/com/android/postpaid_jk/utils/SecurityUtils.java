/*
 * Empty class with no members; it offers nothing to call.
 */
package com.android.postpaid_jk.utils;

public class SecurityUtils {
}
