/*
 * Holds a parsed reply that carries an HTTP status string, a status block and a list of records
 * with an Aadhaar id, a name, a verification flag, a parent id and a password-resend flag.
 * Everything is reached through plain getters and setters, with no checks or derived values. The
 * top-level status and list fields use AadharRetAgentListVO's nested Status and ResponseObject
 * types. The Status and ResponseObject classes declared further down are separate types, and no
 * getter here returns them.
 */
package com.zalmevex.agilelabs.obtevio.home.bean;

import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;
import java.util.ArrayList;

public class AaadharRetAgentListBean extends BaseResponseVO {

	private String httpStatus;

	/**
	 * Null until set. The getter returns this same list, so a caller that adds or removes items
	 * changes what the bean holds.
	 */
	private ArrayList<AadharRetAgentListVO.ResponseObject> responseObject;

	private AadharRetAgentListVO.Status status;

	public String getHttpStatus() {
		return this.httpStatus;
	}

	public ArrayList<AadharRetAgentListVO.ResponseObject> getResponseObject() {
		return this.responseObject;
	}

	public AadharRetAgentListVO.Status getStatus() {
		return this.status;
	}

	public void setHttpStatus(final String httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setResponseObject(final ArrayList<AadharRetAgentListVO.ResponseObject> responseObject) {
		this.responseObject = responseObject;
	}

	public void setStatus(final AadharRetAgentListVO.Status status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Builds the text in the order httpStatus, status, responseObject. A null field prints as
		// "null", and the list prints each element through that element's own toString.
		return "ClassPojo [httpStatus = " + this.httpStatus + ", status = " + this.status + ", responseObject = "
				+ this.responseObject + "]";
	}

	/**
	 * A non-static inner class, so each instance is bound to an enclosing bean instance and cannot
	 * be created without one.
	 */
	public class Status {
		private String message;

		private String status;

		public String getMessage() {
			return this.message;
		}

		public String getStatus() {
			return this.status;
		}

		public void setMessage(final String message) {
			this.message = message;
		}

		public void setStatus(final String status) {
			this.status = status;
		}

		@Override
		public String toString() {
			return "ClassPojo [message = " + this.message + ", status = " + this.status + "]";
		}
	}

	/**
	 * Marked Serializable, but as an inner class it also keeps a hidden reference to its enclosing
	 * bean.
	 */
	public class ResponseObject implements Serializable {
		private String aadhaarId;

		private String aadhaarName;

		private String id;

		/**
		 * Stored as text, so callers compare strings rather than test a boolean.
		 */
		private String isAadhaarVerified;

		private String parentId;

		/**
		 * A primitive, so it reads false whenever it was never set.
		 */
		private boolean sendPasswordAgain;

		private String status;

		private String userIdentifier;

		public String getAadhaarId() {
			return this.aadhaarId;
		}

		public String getAadhaarName() {
			return this.aadhaarName;
		}

		public String getId() {
			return this.id;
		}

		public String getIsAadhaarVerified() {
			return this.isAadhaarVerified;
		}

		public String getParentId() {
			return this.parentId;
		}

		public boolean getSendPasswordAgain() {
			return this.sendPasswordAgain;
		}

		public String getStatus() {
			return this.status;
		}

		public String getUserIdentifier() {
			return this.userIdentifier;
		}

		public void setAadhaarId(final String aadhaarId) {
			this.aadhaarId = aadhaarId;
		}

		public void setAadhaarName(final String aadhaarName) {
			this.aadhaarName = aadhaarName;
		}

		public void setId(final String id) {
			this.id = id;
		}

		public void setIsAadhaarVerified(final String isAadhaarVerified) {
			this.isAadhaarVerified = isAadhaarVerified;
		}

		public void setParentId(final String parentId) {
			this.parentId = parentId;
		}

		public void setSendPasswordAgain(final boolean sendPasswordAgain) {
			this.sendPasswordAgain = sendPasswordAgain;
		}

		public void setStatus(final String status) {
			this.status = status;
		}

		public void setUserIdentifier(final String userIdentifier) {
			this.userIdentifier = userIdentifier;
		}
	}
}
