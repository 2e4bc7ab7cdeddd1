/*
 * Mutable holder for a device's identity and settings, with every number zeroed by the
 * constructor.
 */
package ValdaTor.Driver;

public class DeviceInfoParam {

	public int deviceID	;										
	public byte[] deviceSN;   			 
	public int comPort; 
	public int comSpeed;
	public int imageWidth;
	public int imageHeight;
	public int contrast;
	public int brightness;
	public int gain;
	public int imageDPI;
	public int FWVersion;

	public DeviceInfoParam()
	{
		deviceID = 0;
		// The buffer is one byte longer than DEV_SN_LENGTH, 16 bytes in all, and every byte is
		// preset to 0x20 (ASCII space) rather than zero.
		deviceSN = new byte[Constant.DEV_SN_LENGTH+1];
		  for (int n =0;n<Constant.DEV_SN_LENGTH+1;n++){
			  deviceSN[n] = (byte)(0x20);
	      }
		comPort = 0; 
		comSpeed = 0;
		imageWidth = 0;
		imageHeight = 0;
		contrast = 0;
		brightness = 0;
		gain = 0;
		imageDPI = 0;
		FWVersion = 0;
	}

}
