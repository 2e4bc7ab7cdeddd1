/*
 * Declares no fields or methods, so it provides no helpers.
 */
package com.android.postpaid_jk.customForm;

public class FormUtils {
}
