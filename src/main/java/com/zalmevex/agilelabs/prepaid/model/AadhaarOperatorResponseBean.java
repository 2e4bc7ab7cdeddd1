/*
 * Response to an operator lookup for a mobile number. It has an error part and a result that gives
 * the circle, circle code, operator id and name, existing products, port-in date and a UPC code
 * prefix, all as strings.
 */
package com.zalmevex.agilelabs.prepaid.model;

import com.library.applicationcontroller.network.bean.BaseResponseVO;

public class AadhaarOperatorResponseBean extends BaseResponseVO {
    /**
     * Inside this file Error means the nested class, not java.lang.Error.
     */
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
     * Both nested types are inner, non-static classes, so constructing one with new needs an
     * enclosing response instance.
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

	}

	public class Result {

		private String circle;

		private String circleCode;

		/**
		 * Held as an array. The getter returns this same array, so changes made by a caller show
		 * up here.
		 */
		private String[] existingProduct;

		private String mobileNumber;

		private String operatorId;

		private String operatorName;

		/**
		 * Kept as raw text, and nothing here parses it as a date.
		 */
		private String portInDate;

		private String upcCodePrefix;

		public String getCircle() {
			return circle;
		}

		public String getCircleCode() {
			return circleCode;
		}

		public String[] getExistingProduct() {
			return existingProduct;
		}

		public String getMobileNumber() {
			return mobileNumber;
		}

		public String getOperatorId() {
			return operatorId;
		}

		public String getOperatorName() {
			return operatorName;
		}

		public String getPortInDate() {
			return portInDate;
		}

		public String getUpcCodePrefix() {
			return upcCodePrefix;
		}

		public void setCircle(String circle) {
			this.circle = circle;
		}

		public void setCircleCode(String circleCode) {
			this.circleCode = circleCode;
		}

		/**
		 * The C-style parameter declaration is the same type as String[].
		 */
		public void setExistingProduct(String existingProduct[]) {
			this.existingProduct = existingProduct;
		}

		public void setMobileNumber(String mobileNumber) {
			this.mobileNumber = mobileNumber;
		}

		public void setOperatorId(String operatorId) {
			this.operatorId = operatorId;
		}

		public void setOperatorName(String operatorName) {
			this.operatorName = operatorName;
		}

		public void setPortInDate(String portInDate) {
			this.portInDate = portInDate;
		}

		public void setUpcCodePrefix(String upcCodePrefix) {
			this.upcCodePrefix = upcCodePrefix;
		}

	}
}
