/*
 * Holds an account balance and an fseNumber, both as strings that are stored without parsing or
 * checks.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.bean;

public class RetailerAccountBalanceAndFSEDetails {
	private String accountBalance;
	private String fseNumber;

	public String getAccountBalance() {
		return accountBalance;
	}

	public String getFseNumber() {
		return fseNumber;
	}

	public void setAccountBalance(String accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setFseNumber(String fseNumber) {
		this.fseNumber = fseNumber;
	}
}
