/*
 * Callback receiving the dek byte buffer together with its dekLen length.
 */
package com.zenlevex.epaypos.sdk.api;

public interface FTDEKCallback
{
	public void onDEKCallback(byte[] dek, int dekLen);
}
