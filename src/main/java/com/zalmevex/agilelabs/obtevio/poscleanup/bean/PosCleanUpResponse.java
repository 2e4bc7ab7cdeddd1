/*
 * Holds the server reply for the point-of-sale clean-up calls: an Error part whose code decides
 * success and a Result part with the looked-up values. The pincode lookup and the submit both
 * return this type, and the fragment reads city and state from Result only after a success code.
 */
package com.zalmevex.agilelabs.obtevio.poscleanup.bean;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class PosCleanUpResponse extends BaseResponseVO {

	private Error error;

	private Result result;

	

	public Error getError() {
		return error;
	}

	public Result getResult() {
		return result;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * errorCode doubles as the status: the fragment treats "SUCCESS", in any case, as success and
	 * shows errorMessage for anything else.
	 */
	public class Error {
		private String errorCode;

		private String errorMessage;

		public String getErrorCode() {
			return errorCode;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorCode(String errorCode) {
			this.errorCode = errorCode;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		@Override
		public String toString() {
			return "ClassPojo [errorMessage = " + errorMessage
					+ ", errorCode = " + errorCode + "]";
		}
	}



	/**
	 * The fragment reads only city and state from here, and only after a SUCCESS code.
	 */
	public class Result {
		private String city;

		private boolean flag;

		private String posName;

		private String state;

		public String getCity() {
			return city;
		}

		public String getPosName() {
			return posName;
		}

		public String getState() {
			return state;
		}

		public boolean isFlag() {
			return flag;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		public void setPosName(String posName) {
			this.posName = posName;
		}

		public void setState(String state) {
			this.state = state;
		}
	}

	
}
