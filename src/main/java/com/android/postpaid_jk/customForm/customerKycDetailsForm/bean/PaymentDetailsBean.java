/*
 * Serializable class with no fields or methods; it carries no data.
 */
package com.android.postpaid_jk.customForm.customerKycDetailsForm.bean;

import java.io.Serializable;

public class PaymentDetailsBean implements Serializable {

}
