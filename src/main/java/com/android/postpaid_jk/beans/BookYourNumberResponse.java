/*
 * Carries the details returned for one number booking: the number, its view and inventory ids,
 * price, type, a vanity marker, an lr status, and a proceed flag with its message. The fields have
 * no access modifier, so classes in this package can read and write them directly without going
 * through the accessors.
 */
package com.android.postpaid_jk.beans;

public class BookYourNumberResponse {

	String number;
	String viewId;
	/**
	 * Primitive double, so a price that was never set reads as 0.0 and looks the same as a real
	 * zero.
	 */
	double price;
	String inventoryId;
	/**
	 * Held as a String, as is proceedForNumberSelection, so callers have to compare text values
	 * rather than test a boolean.
	 */
	String isVanity;
	String numberType;
	String lrStatus;
	String proceedForNumberSelection;
	String proceedForNumberSelectionMessage;

	public String getInventoryId() {
		return inventoryId;
	}

	public String getIsVanity() {
		return isVanity;
	}

	public String getLrStatus() {
		return lrStatus;
	}

	public String getNumber() {
		return number;
	}

	public String getNumberType() {
		return numberType;
	}

	public double getPrice() {
		return price;
	}

	public String getProceedForNumberSelection() {
		return proceedForNumberSelection;
	}

	public String getProceedForNumberSelectionMessage() {
		return proceedForNumberSelectionMessage;
	}

	public String getViewId() {
		return viewId;
	}

	public void setInventoryId(String inventoryId) {
		this.inventoryId = inventoryId;
	}

	public void setIsVanity(String isVanity) {
		this.isVanity = isVanity;
	}

	public void setLrStatus(String lrStatus) {
		this.lrStatus = lrStatus;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setNumberType(String numberType) {
		this.numberType = numberType;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProceedForNumberSelection(String proceedForNumberSelection) {
		this.proceedForNumberSelection = proceedForNumberSelection;
	}

	public void setProceedForNumberSelectionMessage(
			String proceedForNumberSelectionMessage) {
		this.proceedForNumberSelectionMessage = proceedForNumberSelectionMessage;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
}
