/*
 * Mutable pair of fseNumber and accountBalance, both Strings; the balance is kept as text, so it
 * needs parsing before any arithmetic, and each reads null until set.
 */
package com.zalmevex.agilelabs.obtevio.pojo;

public class RetailerAccountBalanceAndFSEDetails {
	
	private String fseNumber;
	
	
	private String accountBalance;
	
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
