/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.android.postpaid_jk.customForm.createCafRequest;

public class CreateCafRequestBean {
}
