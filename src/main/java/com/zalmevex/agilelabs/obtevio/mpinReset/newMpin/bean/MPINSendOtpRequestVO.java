/*
 * Serializable value object carrying a single mobile number, set once through its constructor.
 */
package com.zalmevex.agilelabs.obtevio.mpinReset.newMpin.bean;

import java.io.Serializable;

public class MPINSendOtpRequestVO implements Serializable{

	private String mobileNumber;

	public MPINSendOtpRequestVO(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}
}
