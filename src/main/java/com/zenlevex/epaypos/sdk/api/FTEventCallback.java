/*
 * Callback receiving one int event code per notification.
 */
package com.zenlevex.epaypos.sdk.api;

public interface FTEventCallback
{
	public void onEventCallback(int eventCode);
}
