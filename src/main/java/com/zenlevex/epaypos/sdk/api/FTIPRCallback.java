/*
 * Callback receiving a single byte value passed as iprVal.
 */
package com.zenlevex.epaypos.sdk.api;

public interface FTIPRCallback
{
	public void onIPRCallback(byte iprVal);
}
