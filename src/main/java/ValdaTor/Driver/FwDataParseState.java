package ValdaTor.Driver;

/**
 * The firmware block's fields as Fdu05FwData.Read decodes them, before the cross points are converted.
 */
public class FwDataParseState {

	private final Fdu05FwData fwData;

	short version;
	int reserved;
	Fdu05FwData.SENSOR_WINDOW window = new Fdu05FwData.SENSOR_WINDOW();
	short[] offsetValues = new short[16];
	RawCrossPoint[][] rawCrossPoints = new RawCrossPoint[41][31];
	byte[][] backgroundImage = new byte[Fdu05FwData.BACKGROUND_IMAGE_WIDTH][Fdu05FwData.BACKGROUND_IMAGE_HEIGHT];
	short exposureTime;
	short meanValueBlend;
	byte[] blendCurve = new byte[256];
	SharpnessParams sharpness = new SharpnessParams();
	LowerPartEnhancement lowerPartEnhancement = new LowerPartEnhancement();
	short gainValue;
	short checksum;

	public FwDataParseState(Fdu05FwData fwData) {
		this.fwData = fwData;
		for (int i = 0; i < rawCrossPoints.length; i++)
			for (int j = 0; j < rawCrossPoints[i].length; j++)
				rawCrossPoints[i][j] = new RawCrossPoint();
	}

	/**
	 * Bytes to read from the sensor: the full (version 3) layout.
	 */
	public int length() {
		return fwData.GetFwData().length();
	}
}
