/*
 * Java bindings for the native FPComponent library; every method is implemented in native code,
 * and the library is loaded once when the class is initialized.
 */
package com.Pelderex.FPComponent;

public class ImageProcessing {
	static {
		// If the library cannot be found, this throws UnsatisfiedLinkError and the class fails to
		// initialize.
		System.loadLibrary("FPComponent");
	}

	public native int CreateFPComponentContext();

	public native int IsFPImage(byte[] byInputRawImage, int iWidth,int iHeight,double dCohSumThreshold,double dCohSumRelThreshold,double dMinimumQuality,double dMaximumQuality);

	public native void SetCohSumThreshold(int iCohSumThreshold);

	public native void SetCohSumRelThreshold(int iCohSumRelThreshold);

	public native double GetCohSum();

	public native double GetCohSumRel();

	public native int GetFrameQuality();

	public native byte[] GetRawImage(int iFT);

	public native int DeleteFPComponentContext();
	
	public native int GetImageQuality(int iFT);

	public native void EnableLog(int log);

}
