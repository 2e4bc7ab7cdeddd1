/*
 * Reads a device's firmware calibration block through an ISensor and unpacks it into an FW_DATA
 * record. Read(FwDataParseState) sizes a byte buffer, calls the sensor's WriteFWData, and on
 * success walks the buffer field by field with a running offset. Read(FW_DATA, boolean[]) turns
 * that parse result into FW_DATA and fills defaults based on the block version. Read(boolean[])
 * then moves the result into the instance's m_fwData on success. The raw buffer stays in the
 * object after each read and can be fetched alongside m_fwData.
 */
package ValdaTor.Driver;

public class Fdu05FwData {
	/**
	 * Record returned by GetFwData and getM_fwData. The constructor sets it to an empty FW_DATA,
	 * and Read(boolean[]) updates it only when a read succeeds.
	 */
	private FW_DATA m_fwData;
	/**
	 * Raw bytes of the latest read. It is null until Read(FwDataParseState) runs and is
	 * reallocated on each call.
	 */
	byte[] buffer;
	private ISensor m_device;
	/**
	 * Private 16-byte copy of the serial number passed to the constructor.
	 */
	byte[] m_deviceSN;

	/**
	 * The parser reads 150 outer x iterations of 100 inner y bytes each, 15000 bytes in all.
	 */
	static public final int  BACKGROUND_IMAGE_WIDTH = 150;
	static public final int  BACKGROUND_IMAGE_HEIGHT = 100;

	// Number of regions used for BLC calculation.
	static final private int BLC_NUM_OF_REGIONS = 16;
	/**
	 * The cross-point grid is YPOINT rows by XPOINT columns, 41 × 31 = 1271 points, matching the
	 * literal sizes in FW_DATA.
	 */
	final private static int XPOINT = 31;
	final private static int YPOINT = 41;
	final private static int XBOX = 30;
	final private static int YBOX = 40;
	final private static int SIZE_OF_BLEND_CURVE = 256;

	private static final int FW_DATA_VERSION = 3;
	/**
	 * Fallbacks used by Read(FW_DATA, boolean[]). Sharpness and enhancement defaults apply below
	 * version 2, and the gain default applies below version 3.
	 */
	private static final int FWDATA_DEFAULT_SHARPNESS_MIN = 10 ;
	private static final int FWDATA_DEFAULT_SHARPNESS_MAX = 30; 
	private static final int FWDATA_DEFAULT_SHARPNESS_LEVEL = 6;
	private static final int FWDATA_DEFAULT_LOWER_PART_ENHANCEMENT_LEVEL = 5;
	private static final int FWDATA_DEFAULT_LOWER_PART_ENHANCEMENT_POS = 200;
	private static final int FWDATA_DEAULT_GAIN_VALUE = 8;
	private static final int SGDEV_SN_LEN             = 15;

	//-----------------------------------------------------------------------------
	// Function:            ConvertToPoint()
	// Input            rPoints     - cross points in raw format.  
	// Output           Points      - array of cross points in decimal format.
	// Description      This function is used to convert the extracted cross points
	//                  information into the fomat for output parameters.
	//-----------------------------------------------------------------------------
	private void ConvertToPoint(RawCrossPoint[][] rPoints, CrossPoint[][] Points)
	{
		// Both arrays are indexed [row][column] with 41 rows and 31 columns. Points must already
		// hold CrossPoint objects, as the FW_DATA constructor provides.
		for(int x=0; x<YPOINT; x++ )
		{
			for(int y=0; y<XPOINT; y++ )
			{

				// The fraction counts hundredths: integerPart 12 with fractionPart 34 becomes 12 +
				// 34/100 = 12.34.
				Points[x][y].x = (float) (((int)rPoints[x][y].x.integerPart) + (((float)rPoints[x][y].x.fractionPart)/100));
				Points[x][y].y = (float) (((int)rPoints[x][y].y.integerPart) + (((float)rPoints[x][y].y.fractionPart)/100));        
			}
		}
	}

	public FW_DATA GetFwData() {		
		return m_fwData;
	}

	/**
	 * Returns the array itself, not a copy, so callers see the bytes of the last read; it is null
	 * before any read.
	 */
	public byte[] GetFwDataInternalBuffer()
	{
		return buffer;
	}

	/**
	 * deviceSN must have at least 16 elements or the copy loop throws
	 * ArrayIndexOutOfBoundsException. The 16-byte DeviceInfoParam.deviceSN fits exactly.
	 */
	public Fdu05FwData(ISensor sensor, byte[] deviceSN) {

		m_device = sensor;		
		m_deviceSN = new byte[16];		
		for (int i = 0; i < 16; i++)
			m_deviceSN[i] = deviceSN[i];	

		setM_fwData(new FW_DATA());
	}

	/**
	 * Fills parseState from the device block. It returns true when the sensor call reports
	 * ERROR_NONE; otherwise it returns false and leaves parseState as it was. A separate
	 * FwDataParseState supplies only the buffer size, so the caller's state is only written to.
	 */
	boolean Read(FwDataParseState parseState) {

		FwDataParseState fwDataState = new FwDataParseState(this);    
		int dwSize = fwDataState.length();
		buffer = new byte[dwSize];
		// Parsing starts only after the sensor call returns ERROR_NONE. Fields are then taken from
		// buffer in a fixed order, and each step advances offset by exactly the bytes it consumed
		// so the next field lines up.
		if (m_device.WriteFWData(buffer, dwSize, false) == Error.ERROR_NONE) {

			int offset = 0;

			// Version
			parseState.version = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]});
			offset += DataConversion.shortLength;

			// Reserved
			parseState.reserved = DataConversion.toInt(new byte[] {buffer[offset + 3], buffer[offset + 2], buffer[offset + 1],
					buffer[offset + 0]});
			offset += DataConversion.intLength;

			// Window			
			parseState.window.x = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]});
			parseState.window.y = DataConversion.toShort(new byte[] {buffer[offset + 3], buffer[offset + 2]});
			parseState.window.width = DataConversion.toShort(new byte[] {buffer[offset + 5], buffer[offset + 4]});
			parseState.window.height = DataConversion.toShort(new byte[] {buffer[offset + 7], buffer[offset + 6]});
			offset += SENSOR_WINDOW.length();

			// Offset Values.
			for(int i=0; i<parseState.offsetValues.length; i++ )
			{				
				// Element i occupies bytes offset+2i and offset+2i+1, so index 3 reads bytes
				// offset+6 and offset+7.
				parseState.offsetValues[i] = DataConversion.toShort(new byte[] {buffer[offset + 1 + (i * 2)], buffer[offset + (i * 2)]});				    	
			}
			offset += (parseState.offsetValues.length * DataConversion.shortLength);

			// Cross points in raw format.
			for(int x=0; x<YPOINT; x++ )
			{
				for(int y=0; y<XPOINT; y++ )
				{

					parseState.rawCrossPoints[x][y].x.integerPart =  DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]});				    	

					parseState.rawCrossPoints[x][y].x.fractionPart = buffer[offset + 2];

					parseState.rawCrossPoints[x][y].y.integerPart = DataConversion.toShort(new byte[] {buffer[offset + 4], buffer[offset + 3]});				    	

					parseState.rawCrossPoints[x][y].y.fractionPart = buffer[offset + 5];

					offset += 6; // (6 bytes)
				}
			}


			// Background image.
			for(int x= 0; x<BACKGROUND_IMAGE_WIDTH; x++ )
			{
				for(int y=0; y<BACKGROUND_IMAGE_HEIGHT; y++ )
				{
					// x=0 consumes the first 100 bytes for y=0..99, then x=1 consumes the next
					// 100, and so on.
					parseState.backgroundImage[x][y] = buffer[offset++];
				}
			}
			//=======================================================================================
			// Exposure time.
			parseState.exposureTime = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]}) ;  // exposure_time.
			offset += DataConversion.shortLength;

			//=======================================================================================
			// Mean value for blend curve, stored little endian.
			parseState.meanValueBlend = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]}); 
			offset += DataConversion.shortLength;

			//=======================================================================================
			// Blend curve
			for(int i=0; i < SIZE_OF_BLEND_CURVE; i++ )
			{
				// The 256 curve entries are single bytes copied as they are, with no byte
				// reordering.
				parseState.blendCurve[i] = buffer[offset + i];
			}	        
			offset += SIZE_OF_BLEND_CURVE;
			//================================================================================================

			if (parseState.version >= 2)
			{
				parseState.sharpness.level  = buffer[offset];
				parseState.sharpness.minimum  = buffer[offset + 1];
				parseState.sharpness.maximum  = buffer[offset + 2];
				offset						 += SharpnessParams.length();


				parseState.lowerPartEnhancement.position = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]});
				parseState.lowerPartEnhancement.level = buffer[offset + 2]; 
				offset						+= LowerPartEnhancement.length();		
			}

			// Version 3 appends gain and checksum as two more shorts. Below version 3 these keep
			// whatever parseState already held.
			if (parseState.version >= 3)
			{					
				parseState.gainValue = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]});
				offset += DataConversion.shortLength;

				parseState.checksum = DataConversion.toShort(new byte[] {buffer[offset + 1], buffer[offset + 0]});
				offset += DataConversion.shortLength;

			}
			// Success depends only on the sensor call; the version and checksum are not checked
			// here.
			return true;
		}
		return false;
	}

	/**
	 * Copies the parse result into fwData whether or not the read succeeded; on failure the values
	 * come from an unread FwDataParseState. The fake-finger flag is written only on success.
	 */
	public boolean Read(FW_DATA fwData,  boolean[] pbFakeFinger)
	{		        		
		FwDataParseState parseState = new FwDataParseState(this);
		boolean isSuccess = Read(parseState);
		// convert to fwData
		fwData.version = parseState.version;
		fwData.window.x = parseState.window.x;
		fwData.window.y = parseState.window.y;
		fwData.window.width = parseState.window.width;
		fwData.window.height = parseState.window.height;

		for(int i=0;i<fwData.offset_values.length; i++ )
		{
			fwData.offset_values[i] = parseState.offsetValues[i];
		}

		ConvertToPoint(parseState.rawCrossPoints, fwData.cross_points);
		// Copies row references, so fwData's background rows become the parse state's own arrays
		// rather than separate copies.
		for(int i=0;i<parseState.backgroundImage.length; i++ )
		{
			fwData.background_image[i] = parseState.backgroundImage[i];
		}

		fwData.exposure_time = parseState.exposureTime;
		fwData.mean_value_blend = parseState.meanValueBlend;       	
		fwData.checksum = parseState.checksum;
		for(int i=0;  i<parseState.blendCurve.length; i++ )
		{
			fwData.blend_curve[i] = parseState.blendCurve[i];
		}

		// The version picks the source. Version 3 or higher copies all tuning fields, and exactly
		// version 2 copies sharpness and enhancement but uses gain 8. Below 2, all defaults apply:
		// sharpness level 6 in the range 10 to 30, and enhancement level 5 at position 200.
		if (parseState.version >= 3) {
			fwData.sharpness.level = parseState.sharpness.level;
			fwData.sharpness.minimum = parseState.sharpness.minimum;
			fwData.sharpness.maximum = parseState.sharpness.maximum;

			fwData.lower_part_enhancement.position = parseState.lowerPartEnhancement.position;
			fwData.lower_part_enhancement.level = parseState.lowerPartEnhancement.level;

			fwData.gain_value = parseState.gainValue;

		} else if (parseState.version >= 2) {
			fwData.sharpness.level = parseState.sharpness.level;
			fwData.sharpness.minimum = parseState.sharpness.minimum;
			fwData.sharpness.maximum = parseState.sharpness.maximum;

			fwData.lower_part_enhancement.position = parseState.lowerPartEnhancement.position;
			fwData.lower_part_enhancement.level = parseState.lowerPartEnhancement.level;

			fwData.gain_value = (short) FWDATA_DEAULT_GAIN_VALUE;

		} else {								// use default values.
			fwData.sharpness.level = (short)FWDATA_DEFAULT_SHARPNESS_LEVEL ;	// sharpness level
			fwData.sharpness.minimum = (short)FWDATA_DEFAULT_SHARPNESS_MIN; 	// sharpness minimum
			fwData.sharpness.maximum = (short)FWDATA_DEFAULT_SHARPNESS_MAX;		// sharpness maximum.

			fwData.lower_part_enhancement.position = (short)FWDATA_DEFAULT_LOWER_PART_ENHANCEMENT_POS;
			fwData.lower_part_enhancement.level = (short)FWDATA_DEFAULT_LOWER_PART_ENHANCEMENT_LEVEL;

			fwData.gain_value = (short)FWDATA_DEAULT_GAIN_VALUE;
		}

		if (isSuccess)
		{
			// pbFakeFinger may be null; otherwise only element 0 is set, and always to false.
			if(pbFakeFinger != null)
				pbFakeFinger[0] = false;
		}

		return isSuccess;
	}

	/**
	 * Reads into a fresh FW_DATA. On success it points m_fwData's fields at that record's window,
	 * arrays and parameter objects; on failure m_fwData is left unchanged.
	 */
	public boolean Read(boolean[] pbFakeFinger)
	{
		FW_DATA fwData = new FW_DATA();
		boolean isSuccess = Read(fwData, pbFakeFinger );
		if(isSuccess)
		{
			GetFwData().version = fwData.version;
			GetFwData().reserved = fwData.reserved;
			GetFwData().window = fwData.window;
			GetFwData().offset_values = fwData.offset_values;
			GetFwData().cross_points = fwData.cross_points;
			GetFwData().background_image = fwData.background_image;
			GetFwData().exposure_time = fwData.exposure_time;
			GetFwData().mean_value_blend = fwData.mean_value_blend;
			GetFwData().blend_curve = fwData.blend_curve;
			GetFwData().sharpness = fwData.sharpness;
			GetFwData().lower_part_enhancement = fwData.lower_part_enhancement;
			GetFwData().gain_value = fwData.gain_value;
			GetFwData().checksum = fwData.checksum;
		}
		return isSuccess;
	}

	public FW_DATA getM_fwData() {
		return m_fwData;
	}

	public void setM_fwData(FW_DATA m_fwData) {
		this.m_fwData = m_fwData;
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing Fdu05FwData. The constructor
	 * allocates every array and sub-object so the parser can write in place: 16 offsets, 41×31
	 * CrossPoint objects, a 150×100 background and a 256-entry blend curve.
	 */
	public class FW_DATA {

		public FW_DATA() {
			window = new SENSOR_WINDOW();
			offset_values = new short[16];

			cross_points = new CrossPoint[41][31];
			for (int i = 0; i < 41; i++)
				for (int j = 0; j < 31; j++)
					cross_points[i][j] = new CrossPoint();

			background_image = new byte[Fdu05FwData.BACKGROUND_IMAGE_WIDTH][Fdu05FwData.BACKGROUND_IMAGE_HEIGHT];
			blend_curve = new byte[256];	

			sharpness = new SharpnessParams();
			lower_part_enhancement = new LowerPartEnhancement();
		}

		short version;
		// version 3 adds gain_value and checksum
		// version 2 adds sharpness and lower part enhancement
		int reserved;

		SENSOR_WINDOW window;
		short[] offset_values;

		CrossPoint[][] cross_points;
		byte[][] background_image;

		short exposure_time;
		short mean_value_blend;
		byte[] blend_curve;

		SharpnessParams sharpness;
		LowerPartEnhancement lower_part_enhancement;
		short gain_value;
		short checksum;

		/**
		 * Byte size of a version 3 block, summed in the order Read parses it. The parts are the
		 * header, window, 16 offsets, 1271 cross points, 15000 background bytes, exposure, blend
		 * mean, 256-byte curve, sharpness, enhancement, gain and checksum.
		 */
		public int length(){
			int size = DataConversion.shortLength + DataConversion.intLength + SENSOR_WINDOW.length() +  (DataConversion.shortLength * 16) + (CrossPoint.length() * 41 * 31) + 
					(DataConversion.byteLength * Fdu05FwData.BACKGROUND_IMAGE_WIDTH * Fdu05FwData.BACKGROUND_IMAGE_HEIGHT)  + DataConversion.shortLength + DataConversion.shortLength +
					(DataConversion.byteLength * 256) + SharpnessParams.length() + LowerPartEnhancement.length() + DataConversion.shortLength  + DataConversion.shortLength;
			return size;
		}

	}

	/**
	 * A sensor window held as four shorts. length() is their combined byte size, which Read uses
	 * to advance its parse offset.
	 */
	public static class SENSOR_WINDOW	
	{	
		public static int length()
		{
			return (4 * DataConversion.shortLength);
		}
		
		public SENSOR_WINDOW() {

		}

		short x;
		short y;
		short width;
		short height;
	}
}
