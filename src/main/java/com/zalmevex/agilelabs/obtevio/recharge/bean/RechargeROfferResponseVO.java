/*
 * Models the reply to a recharge request as three layers: an HTTP status string, a Status object
 * carrying a message and a status string, and a RechargeResponseVO payload with the transaction
 * id, balance details, messages and amounts. Status and RechargeResponseVO are inner classes, so
 * each instance is tied to an enclosing RechargeROfferResponseVO. All members are plain getters
 * and setters, with toString methods that build log text from the nested objects.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

import com.zalmevex.agilelabs.obtevio.myAccount.bean.RetailerAccountBalanceAndFSEDetails;
import com.zalmevex.agilelabs.obtevio.recharge.airtelpayment.bean.APBLAppMessage;
import com.library.applicationcontroller.network.bean.BaseResponseVO;

import java.io.Serializable;

public class RechargeROfferResponseVO extends BaseResponseVO {

			private String httpStatus;

			/**
			 * The Status object, whose own status field holds the string, so the text is read as
			 * getStatus().getStatus().
			 */
			private Status status;

			/**
			 * The payload; null until setResponseObject runs.
			 */
			private RechargeResponseVO responseObject;

			public String getHttpStatus ()
			{
				return httpStatus;
			}

			public void setHttpStatus (String httpStatus)
			{
				this.httpStatus = httpStatus;
			}

			public Status getStatus ()
			{
				return status;
			}

			public void setStatus (Status status)
			{
				this.status = status;
			}

			public RechargeResponseVO getResponseObject ()
			{
				return responseObject;
			}

			public void setResponseObject (RechargeResponseVO responseObject)
			{
				this.responseObject = responseObject;
			}

			@Override
			public String toString()
			{
				// String concatenation calls toString on status and responseObject, so their own
				// formats appear nested here, and a null field prints as "null".
				return "ClassPojo [httpStatus = "+httpStatus+", status = "+status+", responseObject = "+responseObject+"]";
			}
			/**
			 * A non-static inner class, so creating one needs an enclosing instance (outer.new
			 * Status()) and keeps a reference to it.
			 */
			public class Status
			{
				private String message;

				private String status;

				public String getMessage ()
				{
					return message;
				}

				public void setMessage (String message)
				{
					this.message = message;
				}

				public String getStatus ()
				{
					return status;
				}

				public void setStatus (String status)
				{
					this.status = status;
				}

				@Override
				public String toString()
				{
					return "ClassPojo [message = "+message+", status = "+status+"]";
				}
			}

			/**
			 * Also a non-static inner class, so it needs an enclosing RechargeROfferResponseVO to
			 * be created and keeps a reference to it.
			 */
			public class RechargeResponseVO implements Serializable {
				private RetailerAccountBalanceAndFSEDetails retailerAccountBalanceAndFSEDetails;
				private String responseMessage;
				private String transactionId;
				private APBLAppMessage apblAppMessage;
				private String gstText;
				private String chillarAmount;
				private String refTransactionNumber;
				private String usimUpgradationMessage;

				public APBLAppMessage getApblAppMessage() {
					return apblAppMessage;
				}

				public String getChillarAmount() {
					return chillarAmount;
				}

				public String getGstText() {
					return gstText;
				}

				public String getRefTransactionNumber() {
					return refTransactionNumber;
				}

				public String getResponseMessage() {
					return responseMessage;
				}

				public RetailerAccountBalanceAndFSEDetails getRetailerAccountBalanceAndFSEDetails() {
					return retailerAccountBalanceAndFSEDetails;
				}

				public String getTransactionId() {
					return transactionId;
				}

				public String getUsimUpgradationMessage() {
					return usimUpgradationMessage;
				}

				public void setApblAppMessage(APBLAppMessage apblAppMessage) {
					this.apblAppMessage = apblAppMessage;
				}

				public void setChillarAmount(String chillarAmount) {
					this.chillarAmount = chillarAmount;
				}

				public void setGstText(String gstText) {
					this.gstText = gstText;
				}

				public void setRefTransactionNumber(String refTransactionNumber) {
					this.refTransactionNumber = refTransactionNumber;
				}

				public void setResponseMessage(String responseMessage) {
					this.responseMessage = responseMessage;
				}

				public void setRetailerAccountBalanceAndFSEDetails(RetailerAccountBalanceAndFSEDetails retailerAccountBalanceAndFSEDetails) {
					this.retailerAccountBalanceAndFSEDetails = retailerAccountBalanceAndFSEDetails;
				}

				public void setTransactionId(String transactionId) {
					this.transactionId = transactionId;
				}

				public void setUsimUpgradationMessage(String usimUpgradationMessage) {
					this.usimUpgradationMessage = usimUpgradationMessage;
				}

				@Override
				public String toString() {
					// Prints only responseMessage, transactionId and the balance details; the
					// other five fields, such as gstText and chillarAmount, do not appear in this
					// text or in the outer toString.
					return "RechargeResponseVO [responseMessage=" + responseMessage + ", transactionId=" + transactionId
							+ ", retailerAccountBalanceAndFSEDetails=" + retailerAccountBalanceAndFSEDetails + "]";
				}
			}
	}
