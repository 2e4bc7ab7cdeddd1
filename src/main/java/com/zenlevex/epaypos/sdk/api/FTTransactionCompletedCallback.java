/*
 * Receives transaction output bytes, the sw int, and the output length.
 */
package com.zenlevex.epaypos.sdk.api;

public interface FTTransactionCompletedCallback
{
	public void onTransactionCompleted(byte[] output,int sw,int outputLen);
}
