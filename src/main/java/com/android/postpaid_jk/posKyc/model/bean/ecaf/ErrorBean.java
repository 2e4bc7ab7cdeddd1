/*
 * Declares a class with no fields or methods.
 */
package com.android.postpaid_jk.posKyc.model.bean.ecaf;

public class ErrorBean {
}
