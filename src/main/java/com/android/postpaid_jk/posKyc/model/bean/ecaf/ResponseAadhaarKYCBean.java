/*
 * Declares a serializable subclass of BaseResponseBean that adds no fields or methods.
 */
package com.android.postpaid_jk.posKyc.model.bean.ecaf;

import java.io.Serializable;

public class ResponseAadhaarKYCBean extends BaseResponseBean implements Serializable{
}
