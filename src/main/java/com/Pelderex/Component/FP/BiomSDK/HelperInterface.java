/*
 * Callback through which a capture reports its image, template, quality scores, device status and
 * result code.
 */
package com.Pelderex.Component.FP.BiomSDK;

import android.graphics.Bitmap;

public interface HelperInterface {

	public void handlerFunction(byte[] byRawImageData, int iRawImageWidth,
			int iRawImageHeight, int iResultCode, String iErrorMessage,
			boolean bDeviceStatus, byte[] bISOTemplate, Bitmap bitmap,
			int imgQuality,int nfiq);

}
