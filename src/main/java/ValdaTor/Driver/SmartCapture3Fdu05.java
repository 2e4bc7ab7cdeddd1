package ValdaTor.Driver;

/**
 * Drives one fingerprint capture through an optional liveness check and a normal or
 * brightness-tuned capture. It owns the LED state, tracks the last seen finger proximity and may
 * fill a caller-supplied detail record.
 */
public class SmartCapture3Fdu05
{
	private static final int FAKE_DETECTION_LEVEL_0 = 0;
	private static final int FAKE_DETECTION_LEVEL_1 = 1;
	private static final int FAKE_DETECTION_LEVEL_2 = 2;

	public static final int SC3_DETAIL_VERSION = 2;
	public static final int SC3_DETAIL_MAX_IMAGES = 3;
	public static final int SC3_DETAIL_MAX_BRIGHTNESS = 11;

	private static final String TAG = "ValdaTor.Driver.SmartCapture3Fdu05";
	private int m_iInitBrightness;
	private boolean m_bLedOn;
	private boolean m_bIsLiveFinger;
	private boolean m_bSetInitBrightnessForCapture;
	private boolean m_bUseDCaptureCommand;
	private long m_nDeviceId;

	private ISensor m_pFDU;
	private FakeDetect m_pFakeDetector;
	private SMART_CAPTURE3_DETAIL m_pSCDetail;

	public SmartCapture3Fdu05(FakeDetect pFakeDetector)
	{
		InitMembers(pFakeDetector, null);
	}

	public SmartCapture3Fdu05(FakeDetect pFakeDetector, SMART_CAPTURE3_DETAIL pSCDetail)
	{
		InitMembers(pFakeDetector, pSCDetail);
	}

	/**
	 * Returns whether capture may proceed. Level 0 skips the sensor and trusts forceFinger. Level
	 * 1 needs touch-chip proximity, and level 2 also needs the fake detector to pass. The value
	 * written to pFakeScore is roi_ratio, not fake_score.
	 */
	private boolean IsLiveFinger(int level, int option, boolean forceFinger, boolean[] pbIsFinger, int[] pFakeScore, long[] pdwStatus)
	{
		boolean finger = false;
		boolean isLive = false;
		long status = 0;
		int[] fake_score = new int[1];
		int[] low_quality_ratio = new int[1];
		int[] roi_ratio = new int[1];
		// Setup defaults for returned values.
		fake_score[0] = 0;
		low_quality_ratio[0] = 0;
		// -1 stays in pFakeScore whenever the fake detector is not run, which covers levels 0 and
		// 1 and any touch-chip failure.
		roi_ratio[0] = -1;
		// Check to see if a finger is present by checking status of the fingerprint sensor.
		if (level == FAKE_DETECTION_LEVEL_0)
		{
			// No finger detection is necessary.
			isLive = true;
			finger = forceFinger;
		}
		else if (level >= FAKE_DETECTION_LEVEL_1)
		{
			// Use the status of the touch chip to detect if a finger is present. 
			boolean[] fingerTouch = new boolean[1];
			status = m_pFDU.getStatusOfTouchChip(fingerTouch);
			isLive = fingerTouch[0]; // proximity
			// Check for a difference in proximity detection. 
			if (status == 0)
			{
				// With no proximity, status 57 is returned while isLive stays false, so GetImage
				// skips capture.
				if (isLive == false)
				{
					// No proximity. Return error.
					status = 57;
				}
				else if (forceFinger == true)
				{
					// A finger is assumed present. 
					finger = true;
				}
				else if (isLive != m_bIsLiveFinger)
				{
					// Proximity has changed.
					finger = true;
				}
			}
			// Stored even on a touch-chip error, so the next call compares against this reading.
			m_bIsLiveFinger = isLive;
			// Turn On LED
			if (status == 0)
			{
				// The LED is turned on before the fake check so it can judge the lit prism. It is
				// turned off again here only when the finger is judged fake. Otherwise GetImage
				// turns it off after capture.
				SetLedOn(true);
				// Use the prism and finger data to calculate a fake score. 
				// Live Detection happens here if the level is Level 2.
				if (level >= FAKE_DETECTION_LEVEL_2)
				{
					isLive = !m_pFakeDetector.IsFake(level, option, fake_score, low_quality_ratio, roi_ratio);
					if (isLive)
					{
						// Image capture starts
						finger = true;
					}
					else
					{
						// Error is returned when it's a fake image
						status = 62;
						// Turn Off LED
						SetLedOn(false);
					}
				}
			}
		}
		// setup returned values for later use in the workflow.
		if (pbIsFinger != null)
			pbIsFinger[0] = finger;
		if (pFakeScore != null)
			pFakeScore[0] = roi_ratio[0];
		if (pdwStatus != null)
			pdwStatus[0] = status;
		return isLive;
	}

	// level - defines if this is a Level 0, Level 1, or Level 2 capture.
	// pBuffer - byte array that will hold the captured image.
	// bFpUp - passed to the sensor's image capture.
	// bWaitForFpDown - passed to the sensor's image capture.
	// pWidth - int array for image width
	// pHeight - int array for image height.
	// pbIsFak - boolean array filled by the sensor's image capture.
	// returns - error code or 0
	public long CaptureImage(int level, byte[] pBuffer, boolean bFpUp, boolean bWaitForFpDown, int[] pWidth, int[] pHeight, boolean[] pbIsFak)
	{
		SGLog.d(TAG, "Enter CaptureImage()");
		long status = 0;
		// Clear out buffer
		if (m_pFDU.dumpFrame() != 0)
		{
			// reset the imager if an error occurs with dump frame.
			m_pFDU.resetCMOSImager();
		}
		// *** Capture Image *** Capture from device.
		status = m_pFDU.captureImage(pBuffer, bFpUp, bWaitForFpDown, pWidth, pHeight, pbIsFak);
		// After a successful capture, check that the finger is still present.
		if (status == 0)
		{
			boolean isLive = false;
			long devID = m_pFDU.HowToDetectFinger();
			// HowToDetectFinger mode 2 treats the finger as present without querying the touch
			// chip. Any other mode must still report touch after capture, or status 57 replaces a
			// successful capture.
			if (devID == 2)
			{
				// this detection mode needs no touch chip check.
				isLive = true;
			}
			else
			{
				boolean[] fingerTouch = new boolean[1];
				// At level 0 GetStatusOfTouchChip reports pressed without asking the chip, so this
				// check only bites at level 1 and above.
				status = GetStatusOfTouchChip(level, fingerTouch);
				isLive = fingerTouch[0];
			}
			if (!isLive)
				status = 57;
		}
		SGLog.d(TAG, "Exit CaptureImage() dwStatus=" + status);
		return status;
	}

	// level - defines if this is a Level 0, Level 1, or Level 2 capture.
	// pBuffer - byte array that will hold the captured image.
	// iBrightness - the set brightness level.
	// lExposure - the set exposure level.
	// forceFinger - initial value of the clear frame flag.
	// bWaitForFpDown - passed through to CaptureImage.
	// returns - error code or 0
	public long CaptureNormalImage(int level, byte[] pBuffer, int iBrightness, long lExposure, boolean forceFinger, boolean bWaitForFpDown)
	{
		// this flag indicates if we should clear out the buffer first before doing an actual capture.
		boolean bClearFrame = forceFinger;
		int[] pWidth = new int[1];
		int[] pHeight = new int[1];
		boolean[] pBltGlobalDecision = new boolean[1];
		int[] pLineDiffMax = new int[1];
		long status;
		pWidth[0] = 0;
		pHeight[0] = 0;
		pBltGlobalDecision[0] = true;
		pLineDiffMax[0] = 0;
		// Initialize m_pSCDetail.
		if (m_pSCDetail != null)
		{
			m_pSCDetail.gray_quality = 0;
			m_pSCDetail.init_brightness = 0;
			m_pSCDetail.smart_brightness = 0;
			m_pSCDetail.number_of_captures = 0;
			m_pSCDetail.error_code = 0;
			m_pSCDetail.line_diff_max = 0;
		}
		// check to see if there are any command options that need to be set.
		if (level >= FAKE_DETECTION_LEVEL_2)
		{
			// Device id 6 is driven by brightness and every other device by exposure.
			if (m_nDeviceId == 6)
				m_pFDU.setBrightnessEx(iBrightness, false);
			else
				m_pFDU.setExposureEx(lExposure, 0);
			// always set clear frame.
			bClearFrame = true;
		}
		else if (m_bSetInitBrightnessForCapture == true || m_nDeviceId == 4)
		{
			if (m_nDeviceId == 6)
				m_pFDU.setBrightnessEx(iBrightness, false);
			else
				m_pFDU.setExposureEx(lExposure, 0);
			// always set clear frame.
			bClearFrame = true;
			// reset the flag
			m_bSetInitBrightnessForCapture = false;
		}
		m_pFDU.setIRLedOn();
		// set clear frame to usd dcapture command.
		if (m_bUseDCaptureCommand == true)
		{
			// Use the D prefixed Capture command.
			bClearFrame = m_bUseDCaptureCommand;
		}
		else if (bClearFrame)
		{
			// Use the non D prefixed Capture command with Clear Frame
			DumpFrame();
			bClearFrame = false;
		}
		// start capturing data.
		long capture_begin_time = System.currentTimeMillis();
		{
			// capture the image.
			status = CaptureImage(level, pBuffer, bWaitForFpDown, bClearFrame, pWidth, pHeight, pBltGlobalDecision);
		}
		long capture_finish_time = System.currentTimeMillis();
		long capture_time = (capture_finish_time - capture_begin_time);
		if (status == 0)
		{
			// Call linefail algorithm.
			boolean lineImage = m_pFakeDetector.IsLinedImage(pWidth[0], pHeight[0], pBuffer, 20, pLineDiffMax);
			if (m_pSCDetail != null)
				m_pSCDetail.line_diff_max = pLineDiffMax[0];
			// check lined Image
			if (lineImage == true)
			{
				// Resend Capture Command
				bClearFrame = m_bUseDCaptureCommand;
				{
					status = CaptureImage(level, pBuffer, bWaitForFpDown, bClearFrame, pWidth, pHeight, pBltGlobalDecision);
				}
				// Check for Error
				if (status == 0)
				{
					// Record capture time and increment the number of captures taken.
					if (m_pSCDetail != null)
					{
						// Only the retry is recorded in capture_times, and the first successful
						// capture is not counted.
						m_pSCDetail.capture_times[m_pSCDetail.number_of_captures] = capture_time;
						m_pSCDetail.number_of_captures++;
					}
				}
			}
		}
		// set the error code for the m_pScDetail object.
		if (m_pSCDetail != null)
			m_pSCDetail.error_code = status;
		return status;
	}

	// level - defines if this is a Level 0, Level 1, or Level 2 capture.
	// pBuffer - byte array that will hold the captured image.
	// iBrightness - the set brightness level.
	// iFake - gray quality used when no initial capture is taken (Level 2).
	// forceFinger - passed through to CaptureImage.
	// returns - error code or 0
	public long CaptureSmartImage(int level, byte[] pBuffer, int iBrightness, int iFake, boolean forceFinger)
	{
		long status = 0;
		int[] pWidth = new int[1];
		int[] pHeight = new int[1];
		boolean[] pBltGlobalDecision = new boolean[1];
		int[] pLineDiffMax = new int[1];
		boolean[] pIrLedOn = new boolean[1];
		boolean bClearFrame;
		int[] pCaculatedBrightness = new int[1];
		long capture_time = 0;
		pWidth[0] = 0;
		pHeight[0] = 0;
		pBltGlobalDecision[0] = true;
		pLineDiffMax[0] = 0;
		pIrLedOn[0] = true;
		pCaculatedBrightness[0] = m_iInitBrightness;
		// initialize the m_pScDetail object.
		if (m_pSCDetail != null)
		{
			m_pSCDetail.gray_quality = 0;
			m_pSCDetail.init_brightness = m_iInitBrightness;
			m_pSCDetail.smart_brightness = 0;
			m_pSCDetail.number_of_captures = 0;
			m_pSCDetail.error_code = 0;
			m_pSCDetail.line_diff_max = 0;
		}
		// start capturing data.
		while (level <= FAKE_DETECTION_LEVEL_1)
		{
			status = 0;
			// Set Brightness to m_iInitBrightness
			if (m_bSetInitBrightnessForCapture == true || m_nDeviceId == 4)
			{
				status = m_pFDU.setBrightnessEx(m_iInitBrightness, false);
				if (status == 0)
				{
					DumpFrame();
				}
			}
			if (status == 0)
			{
				// Capture the image.
				// Use the D prefixed Capture command if enabled.
				bClearFrame = m_bUseDCaptureCommand;
				// The IR LED state is read before capture and passed into the brightness
				// calculation.
				m_pFDU.getStatusOfIRLed(pIrLedOn);
				long capture_begin_time = System.currentTimeMillis();
				{
					status = CaptureImage(level, pBuffer, forceFinger, bClearFrame, pWidth, pHeight, pBltGlobalDecision);
				}
				long capture_finish_time = System.currentTimeMillis();
				capture_time = (capture_finish_time - capture_begin_time);
			}
			// Get the grey quality if status == 0
			if (status == 0)
			{
				// The gray quality replaces iFake, so the caller's value is ignored whenever a
				// trial capture succeeds.
				iFake = pCaculatedBrightness[0] = m_pFakeDetector.GetGrayQuality(pWidth[0], pHeight[0], pBuffer, pBltGlobalDecision[0]);
				// Record capture time and increment the number of captures taken.
				if (status == 0 && m_pSCDetail != null)
				{
					m_pSCDetail.gray_quality = pCaculatedBrightness[0];
					// Up to three captures can be recorded: trial, recapture and lined-image
					// retry. This matches the three-slot capture_times array.
					m_pSCDetail.capture_times[m_pSCDetail.number_of_captures] = capture_time;
					m_pSCDetail.number_of_captures++;
				}
			}
			break;
		}
		if (status == 0)
		{
			pCaculatedBrightness[0] = m_pFakeDetector.GetSmartBrightness(iFake, m_iInitBrightness, m_iInitBrightness, pIrLedOn[0]);
			m_pFDU.setIRLedOn();
			if (m_pSCDetail != null)
			{
				m_pSCDetail.smart_brightness = pCaculatedBrightness[0];
			}
			// A negative smart brightness means no change. Levels 0 and 1 then keep the trial
			// image, while level 2 still captures once with no image taken yet. A non-negative
			// value is applied and re-arms the initial-brightness reset for the next call.
			if (pCaculatedBrightness[0] >= 0)
			{
				bClearFrame = true;
				m_bSetInitBrightnessForCapture = true;
				status = m_pFDU.setBrightnessEx(pCaculatedBrightness[0], false);
			}
			else
			{
				bClearFrame = (level <= FAKE_DETECTION_LEVEL_1) ? false : true;
				m_bSetInitBrightnessForCapture = false;
			}
			// Clear Frame and Capture
			if (bClearFrame && status == 0)
			{
				bClearFrame = m_bUseDCaptureCommand;
				DumpFrame();
				long capture_begin_time = System.currentTimeMillis();
				{
					status = CaptureImage(level, pBuffer, forceFinger, bClearFrame, pWidth, pHeight, pBltGlobalDecision);
				}
				long capture_finish_time = System.currentTimeMillis();
				capture_time = (capture_finish_time - capture_begin_time);
				if (status == 0 && m_pSCDetail != null)
				{
					// Record capture time and increment the number of captures taken.
					m_pSCDetail.capture_times[m_pSCDetail.number_of_captures] = capture_time;
					m_pSCDetail.number_of_captures++;
				}
			}
			if (status == 0)
			{
				// Run Linefail algorithm
				boolean lineImage = m_pFakeDetector.IsLinedImage(pWidth[0], pHeight[0], pBuffer, 20, pLineDiffMax);
				if (m_pSCDetail != null)
					m_pSCDetail.line_diff_max = pLineDiffMax[0];
				if (lineImage)
				{
					// Resend Capture Command
					bClearFrame = m_bUseDCaptureCommand;
					long capture_begin_time = System.currentTimeMillis();
					{
						status = CaptureImage(level, pBuffer, forceFinger, bClearFrame, pWidth, pHeight, pBltGlobalDecision);
					}
					long capture_finish_time = System.currentTimeMillis();
					capture_time = (capture_finish_time - capture_begin_time);
					// Check for Error
					if (status == 0 && m_pSCDetail != null)
					{
						// Record capture time and increment the number of captures taken.
						m_pSCDetail.capture_times[m_pSCDetail.number_of_captures] = capture_time;
						m_pSCDetail.number_of_captures++;
					}
				}
			}
		}
		if (m_pSCDetail != null)
			m_pSCDetail.error_code = status;
		return status;
	}

	public void DumpFrame()
	{
		if (m_bUseDCaptureCommand == false)
			m_pFDU.dumpFrame();
	}

	/**
	 * Only turns off the LED, and always reports success.
	 */
	public long End()
	{
		SetLedOn(false); // make sure to turn off the LED
		return 0;
	}

	public long GetImage(byte[] image, int level, int brightness, long exposure, boolean rmvFinger, boolean enterFinger, boolean smart)
	{
		long[] pdwStatus = new long[1];
		boolean[] isFinger = new boolean[1];
		int[] iFak = new int[1];
		boolean isLive;
		pdwStatus[0] = 0;
		iFak[0] = -1;
		isFinger[0] = false;
		// on a normal workflow the liveFinger flag should be set to true.
		isLive = IsLiveFinger(level, brightness, rmvFinger, isFinger, iFak, pdwStatus);
		if (isLive)
		{
			if (smart)
				pdwStatus[0] = CaptureSmartImage(level, image, brightness, iFak[0], enterFinger);
			else
				pdwStatus[0] = CaptureNormalImage(level, image, brightness, exposure, isFinger[0], enterFinger);
			// Level 0 keeps the LED on between captures, as set by Start.
			if (level >= FAKE_DETECTION_LEVEL_1)
			{
				// turn off the led once IsLiveFinger is completely finished.
				SetLedOn(false);
			}
		}
		return pdwStatus[0];
	}

	public long GetStatusOfTouchChip(int level, boolean[] bPressed)
	{
		long dwStatus = 0;
		boolean[] fingerTouch = new boolean[1];
		fingerTouch[0] = false;
		// Level 0 reports pressed with status 0 without touching the hardware.
		if (level >= FAKE_DETECTION_LEVEL_1)
			dwStatus = m_pFDU.getStatusOfTouchChip(fingerTouch);
		else
			fingerTouch[0] = true;
		if (bPressed != null)
			bPressed[0] = fingerTouch[0];
		return dwStatus;
	}

	public void InitMembers(FakeDetect pFakeDetector, SMART_CAPTURE3_DETAIL pSCDetail)
	{
		m_pFakeDetector = pFakeDetector;
		m_pSCDetail = pSCDetail;
		m_iInitBrightness = 0;
		m_bLedOn = false;
		m_bIsLiveFinger = false;
		m_bUseDCaptureCommand = false;
		m_pFDU = m_pFakeDetector.GetFDU();
		m_iInitBrightness = m_pFakeDetector.GetFakeBrightness();
		m_bSetInitBrightnessForCapture = true;
		m_nDeviceId = m_pFakeDetector.GetDeviceId(); // store deviceId for easier access.
	}

	/**
	 * Sends a command only when the requested state differs from the cached one. The cache is
	 * updated even if the command fails.
	 */
	public long SetLedOn(boolean bOn)
	{
		long dwStatus = 0;
		// Make sure that the current led status and the new led status are different.
		if (bOn != m_bLedOn)
		{
			dwStatus = m_pFDU.setLedOnEx(bOn);
			m_bLedOn = bOn;
		}
		return dwStatus;
	}

	/**
	 * Resets the one-shot brightness flag and seeds the proximity baseline that IsLiveFinger
	 * compares against. At level 0 the LED stays on for the whole session. At higher levels it is
	 * lit only during checks and capture.
	 */
	public long Start(int level, boolean bUseDCommand)
	{
		m_bUseDCaptureCommand = bUseDCommand;
		m_bSetInitBrightnessForCapture = true;
		boolean[] pbIsFinger = new boolean[1];
		// set the liveFinger flag initially by checking for proximity.
		m_pFDU.getStatusOfTouchChip(pbIsFinger);
		m_bIsLiveFinger = pbIsFinger[0];
		if (level == FAKE_DETECTION_LEVEL_0)
		{
			SetLedOn(true);
		}
		else
		{
			SetLedOn(false);
		}
		return 0;
	}

	public void close()
	{
		m_pSCDetail = null;
	}

	public static class SMART_CAPTURE3_DETAIL {
		public int size;										// Set it with the length of this data structure.
		public int version;										// Version information.
		public int image_size;									// The size of an image.
		public int image_width;									// Image width 
		public int image_height;								// Image height
		public int gray_quality;									// Result of gray quality algorithm
		public long capture_speed;								// The capture time which complete image capture func.
		public int init_brightness;								// The brightness value that sets as starting brightness.
		public int smart_brightness;								// The calculated brightness value that the algoritm found.
		public long[] capture_times = new long[3];				// Capture times for the number of images that were taken during the capture process.
		public int number_of_captures;							// Number of captures taken during the capture process.
		public long error_code;									// The last error code that occurred while capturing the image.
		public int line_diff_max;								// To count grey level of adjacent pixel. It's used to find grey-picture.
		public byte[] images = null;								// the captured image data.
		public int[] brightnesses = new int[11];					// the brightness values set during the capture process. 
		public int num_of_brightnesses;							// number of brightness values.
		public int num_of_images;								// number of images that were captured in smart capture.

		/**
		 * Byte size of the serialized form: 13 ints, 11 brightness ints and 4 longs. Pointer-like
		 * fields such as images are not counted. When a long is 8 bytes and an int is 4, this is
		 * 24*4 + 4*8 = 128.
		 */
		public static int length() {
			return (DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				(DataConversion.intLength * SC3_DETAIL_MAX_BRIGHTNESS) +		// brightnesses count
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.intLength +
				DataConversion.longLength +
				DataConversion.intLength +
				(DataConversion.longLength * SC3_DETAIL_MAX_IMAGES));		// capture_times count
		}
	}
}
