/*
 * Pairs an address type with a transaction id and prints both through toString.
 */
package com.zalmevex.agilelabs.obtevio.ecafServices.bean.CreateCafRequest;

public class Id {
	private String addressType;
	private TxnId txnId;

	public String getAddressType() {
		return addressType;
	}

	public TxnId getTxnId() {
		return txnId;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public void setTxnId(TxnId txnId) {
		this.txnId = txnId;
	}

	/**
	 * txnId is appended through its own toString, and a null txnId prints as "null".
	 */
	@Override
	public String toString() {
		return "ClassPojo [addressType = " + addressType + ", txnId = " + txnId
				+ "]";
	}
}
