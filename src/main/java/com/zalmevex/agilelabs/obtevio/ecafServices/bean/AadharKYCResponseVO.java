/*
 * Holds a response made of a Status with a code and message, and a Result that pairs circle and
 * customer Attributes with an AadhaarKYCBean. Each type is a mutable holder that stores and
 * returns references without checks. The nested classes are non-static inner classes, so each
 * instance needs an enclosing AadharKYCResponseVO, and Java serialization of a nested instance
 * also writes that enclosing object.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean;

import com.zalmevex.agilelabs.obtevio.ecafServices.bean.simSwap.AadhaarKYCBean;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

/**
 * 
 * Pojo class for Aadhar Response
 */
public class AadharKYCResponseVO extends BaseResponseVO implements Serializable{

	/**
	 * Both fields start null and are set independently, so check each one before use.
	 */
	private Result result;

	private Status status;

	public Result getResult() {
		return result;
	}

	public Status getStatus() {
		return status;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * 
	 * Pojo class for Aadhar Response Status Object
	 */
	public class Status implements Serializable {

		private String code;

		private String message;

		public String getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}

	/**
	 * 
	 * Pojo class for Aadhar Response Result Object
	 */
	public class Result implements Serializable {

		private Attributes attributes;
		
		/**
		 * When this is set, Java serialization of Result also serializes the bean, which throws
		 * NotSerializableException unless AadhaarKYCBean is serializable.
		 */
		private AadhaarKYCBean kycResponse;

		public Attributes getAttributes() {
			return attributes;
		}
		public AadhaarKYCBean getKycResponse() {
			return kycResponse;
		}

		public void setAttributes(Attributes attributes) {
			this.attributes = attributes;
		}
		public void setKycResponse(AadhaarKYCBean kycResponse) {
			this.kycResponse = kycResponse;
		}
	}

	/**
	 * Like Status and Result, this class implements Serializable.
	 */
	public class Attributes implements Serializable {

		private String aadhaarCircle;

		private String circleCode;

		/**
		 * The Boolean wrappers stay null until set, and unboxing a null into a boolean, as in if
		 * (getEBillCustomer()), throws NullPointerException.
		 */
		private Boolean eBillCustomer;

		private String fatherName;

		private Boolean localCustomer;

		private Boolean roamingCustomer;

		public String getAadhaarCircle() {
			return aadhaarCircle;
		}

		public String getCircleCode() {
			return circleCode;
		}

		public Boolean getEBillCustomer() {
			return eBillCustomer;
		}

		public String getFatherName() {
			return fatherName;
		}

		public Boolean getLocalCustomer() {
			return localCustomer;
		}

		public Boolean getRoamingCustomer() {
			return roamingCustomer;
		}

		public void setAadhaarCircle(String aadhaarCircle) {
			this.aadhaarCircle = aadhaarCircle;
		}

		public void setCircleCode(String circleCode) {
			this.circleCode = circleCode;
		}

		public void setEBillCustomer(Boolean eBillCustomer) {
			this.eBillCustomer = eBillCustomer;
		}

		public void setFatherName(String fatherName) {
			this.fatherName = fatherName;
		}

		public void setLocalCustomer(Boolean localCustomer) {
			this.localCustomer = localCustomer;
		}

		public void setRoamingCustomer(Boolean roamingCustomer) {
			this.roamingCustomer = roamingCustomer;
		}
	}

}
