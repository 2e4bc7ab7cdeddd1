/*
 * Drives a USB fingerprint scanner on Android. checkscanner finds the scanner by vendor and
 * product ID and requests permission. InitiateScanner opens and authenticates it, and accepts it
 * only if its serial is in a fixed list. CaptureImage then runs a blocking loop that polls frames,
 * screens them with ImageProcessing, and extracts FMR and FIR data and an NFIQ value with
 * FPComponent, reporting every stage through HelperInterface.handlerFunction. The device handle
 * and the capture flags are static, so all instances share one scanner state; InitiateScanner must
 * succeed before CaptureImage. Results are int codes: 0 for success and a distinct negative value
 * for each failure.
 */
package com.Pelderex.Component.FP.BiomSDK;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Environment;

import com.Pelderex.FPComponent.ImageProcessing;
import com.biocomponent.FPComponent;
import com.example.sdk.OTG_KEY;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;

public class FPCapture {

	/**
	 * Action of the broadcast PendingIntent that checkscanner hands to
	 * UsbManager.requestPermission; the answer to the permission prompt arrives as a broadcast
	 * with this action.
	 */
	private static final String ACTION_USB_PERMISSION = "com.synochip.demo.OTG_DEMO";
	/**
	 * Address argument passed to every device command on msyUsbKey: PSGetImage, PSUpImage,
	 * PSReadFlashPage, PSGetSN and PSPcbaGetSN.
	 */
	private static final int DEV_ADDR = -1;
	/**
	 * PSGetImage result the capture loop does not treat as an error: the frame is still uploaded
	 * and screened, just as for a result of 0.
	 */
	private static final int PS_NO_FINGER = 0x02;
	/**
	 * Static, so initialization state is shared by every FPCapture instance. Only a successful
	 * InitiateScanner sets it and ResetScannerFunctionalities clears it; DeInitScanner and
	 * StopCapture refuse with -105 while it is false.
	 */
	static boolean bIsDeviceAlreadyInitialized = false;
	private byte[] byRawimage;
	private static boolean bdevicestatus = false;
	private static boolean bDevicePermission = false;
	Context appContext;
	String Serial;
	/**
	 * Static stop request set by StopCapture. The capture loop tests it in its condition and
	 * before each long step, and clears it after reporting -119; because it is static, a stop
	 * through any instance ends a capture running on any instance.
	 */
	static boolean bstopcapture = false;
	private UsbManager mUsbManager;
	private UsbDevice mDevice;
	private PendingIntent mPermissionIntent;
	/**
	 * Static device handle created by InitiateScanner; every capture and serial-number call goes
	 * through it.
	 */
	private static OTG_KEY msyUsbKey;
	private byte[] byFmrTemplate;
	private byte[] byISOImage;
	int resultscore = -1;
	private int threshold;
	/**
	 * Minimum and maximum pairs handed to ImageProcessing.IsFPImage, which decides from them
	 * whether a frame holds a fingerprint.
	 */
	private static final double PB_C_R_SUM_MAX_THRESHOLD = 0.6;
	private static final double PB_C_R_SUM_MIN_THRESHOLD = 0.2;
	private static final double PB_C_SUM_MAX_THRESHOLD = 180;
	private static final double PB_C_SUM_MIN_THRESHOLD = 80;
	/**
	 * Frame width and height in pixels; one 8-bit frame is 256 * 360 = 92160 bytes, the size of
	 * fingerBuf, byRawimage and each extraction copy.
	 */
	private static int IMAGE_X = 256;
	private static int IMAGE_Y = 360;
	/**
	 * Handle passed to CloseCard during reset; InitiateScanner assigns it from a freshly allocated
	 * one-element array, so it holds 0.
	 */
	private int mhKey = 0;
	/**
	 * IsFPImage score meaning the current frame is kept as is; any other non-negative score makes
	 * the loop take the frame from GetRawImage(score) instead.
	 */
	public static final int PB_CURRENT_IMAGE = 5;
	private int IMAGE_DEPTH = 8;
	private int IMAGE_RES = 500;

	/**
	 * Reused upload buffer that PSUpImage fills on each pass; its bytes are copied into a new
	 * byRawimage, so arrays handed to earlier callbacks are not overwritten by the next upload.
	 */
	byte[] fingerBuf = new byte[IMAGE_X * IMAGE_Y];

	/**
	 * Receives every outcome through handlerFunction, whose ten arguments are filled here in this
	 * order: raw bytes, two image dimensions, status code, message, completion flag, FMR template,
	 * bitmap, frame quality and NFIQ value.
	 */
	private HelperInterface helperInterface = null;
	private String ENV_PATH = Environment.getExternalStorageDirectory()
			.toString();
	private String SerialNumber = "";
	private String SN = "";
	private static int count = 0;
	ImageProcessing imageProcessing;
	/**
	 * Static, like bTimeout, bAutoCaptureCompleted and bthreshold, so these values are shared by
	 * all instances and by any thread that reads them.
	 */
	static long timeout = 0l;
	static boolean bTimeout = false;
	/**
	 * Set when IsFPImage returns a non-negative score in the current pass, so that pass goes on to
	 * template extraction; cleared at the end of that pass.
	 */
	public static boolean bAutoCaptureCompleted = false;
	/**
	 * Set once a frame's NFIQ value reaches the threshold; this ends the capture loop, and the
	 * flag is cleared at the start of the next CaptureImage.
	 */
	public static boolean bthreshold = false;

	/**
	 * Constructor of FPcapture takes two parameter
	 * 
	 * @param context
	 *            Application context
	 * @param helpInt
	 *            object of HelperInterface
	 */
	public FPCapture(Context context, HelperInterface helpInt) {
		Log.WriteLog("FPCapture=> Fn start");
		this.appContext = context;
		this.helperInterface = helpInt;
		// Looking for the scanner here records its presence and permission. If permission is
		// missing, it prompts the user, so a later InitiateScanner may find permission already
		// granted.
		checkscanner();
		Log.WriteLog("FPCapture=> Fn End");
		imageProcessing = new ImageProcessing();

	}

	/**
	 * Closes the device handle, drops cached buffers and clears every static flag, so the next
	 * InitiateScanner runs its full sequence. Returns 0, or -106 if a step throws; in that case
	 * the fields after the failing step keep their values.
	 */
	private int ResetScannerFunctionalities() {

		int RESCODE = 0;
		Log.WriteLog("Scanner=>ResetScannerFunctionalities=>Fn start");
		try {
			if (msyUsbKey != null) {
				Log.WriteLog("Scanner=>ResetScannerFunctionalities=>close usb conn");
				// CloseCard runs before the handle is dropped. After this the static handle stays
				// null until InitiateScanner creates a new one.
				msyUsbKey.CloseCard(mhKey);
				msyUsbKey = null;
				Log.WriteLog("Scanner=>ResetScannerFunctionalities=>after close usb conn");
			}

			if (mUsbManager != null) {
				mUsbManager = null;
				Log.WriteLog("Scanner=>ResetScannerFunctionalities=>usbmgr null");
			}

			if (mDevice != null) {
				mDevice = null;
				Log.WriteLog("Scanner=>ResetScannerFunctionalities=>usb device null");
			}

			if (byRawimage != null) {
				byRawimage = null;
				Log.WriteLog("Scanner=>ResetScannerFunctionalities=>raw iamge null");
			}

			if (byFmrTemplate != null) {
				byFmrTemplate = null;
				Log.WriteLog("Scanner=>ResetScannerFunctionalities=>template iamge null");
			}

			// Clearing this lets InitiateScanner run the open sequence again instead of returning
			// -104.
			bIsDeviceAlreadyInitialized = false;

			bDevicePermission = false;

			bAutoCaptureCompleted = false;

			bthreshold = false;

			bTimeout = false;

			bstopcapture = false;

			bdevicestatus = false;
			Log.WriteLog("Scanner=>ResetScannerFunctionalities=>deinit succeed");

		} catch (Exception ex) {
			RESCODE = -106;
			Log.WriteLog("Scanner=>ResetScannerFunctionalities=>Exception occured:"
					+ ex.getMessage().toString());
		}
		Log.WriteLog("Scanner=>ResetScannerFunctionalities=>Fn End");
		return RESCODE;
	}

	/**
	 * Reads the serial from the device into SN and checks it against the fixed acceptance list.
	 * Returns 0 on a match, -1 for a serial not in the list, -114 when nothing could be read (for
	 * example when msyUsbKey is null), and -106 on an exception. It relies on the handle being
	 * open and authenticated, which InitiateScanner ensures before calling it.
	 */
	private int checkSerialNumberComapablity(int dwDevNum) {
		int RESCODE = -1;
		try {

			// This call also refreshes the SN field, which InitiateScanner then passes to
			// setSerialNO.
			getSerialNumber(0);
			if (SN != null && SN.length() > 0) {

				// The case-insensitive comparison uses the whole decoded string, so the 20 bytes
				// read from the device must match one entry exactly.
				if (SN.equalsIgnoreCase("ZR072020160712083806")
						|| SN.equalsIgnoreCase("ZR036720160712092721")
						|| SN.equalsIgnoreCase("ZR036220160712091832")
						|| SN.equalsIgnoreCase("ZR068020160712101547")
						|| SN.equalsIgnoreCase("ZR040020160712095106")
						|| SN.equalsIgnoreCase("ZR036820160712095141")
						|| SN.equalsIgnoreCase("ZR074920160712104837")
						|| SN.equalsIgnoreCase("ZR039720160712094102")
						|| SN.equalsIgnoreCase("ZR078120160712095359")
						|| SN.equalsIgnoreCase("ZR036920160712092833")
						|| SN.equalsIgnoreCase("ZR065620160712082509")
						|| SN.equalsIgnoreCase("ZR072120160712083925")
						|| SN.equalsIgnoreCase("ZR067920160712095840")) {

					RESCODE = 0;

				}

			} else {
				RESCODE = -114;
			}

		} catch (Exception ex) {
			RESCODE = -106;
			Log.WriteLog("Exception occured in checkSerialNumberComapablity:"
					+ ex.getMessage().toString());
		}
		return RESCODE;
	}
	
	/**
	 * Applies the same acceptance list and result codes to a caller-supplied string, without
	 * touching the scanner; CaptureImage uses it to validate the serial it receives. For example,
	 * null or "" gives -114 and an unlisted serial gives -1.
	 */
	private int checkSerialNumberComapablity(String strSN) {
		int RESCODE = -1;
		try {
			Log.WriteLog("In checkSerialNumberComapablity  "+strSN);
			if (strSN != null && strSN.length() > 0) {

				if (strSN.equalsIgnoreCase("ZR072020160712083806")
						|| strSN.equalsIgnoreCase("ZR036720160712092721")
						|| strSN.equalsIgnoreCase("ZR036220160712091832")
						|| strSN.equalsIgnoreCase("ZR068020160712101547")
						|| strSN.equalsIgnoreCase("ZR040020160712095106")
						|| strSN.equalsIgnoreCase("ZR036820160712095141")
						|| strSN.equalsIgnoreCase("ZR074920160712104837")
						|| strSN.equalsIgnoreCase("ZR039720160712094102")
						|| strSN.equalsIgnoreCase("ZR078120160712095359")
						|| strSN.equalsIgnoreCase("ZR036920160712092833")
						|| strSN.equalsIgnoreCase("ZR065620160712082509")
						|| strSN.equalsIgnoreCase("ZR072120160712083925")
						|| strSN.equalsIgnoreCase("ZR067920160712095840")) {

					RESCODE = 0;

				}

			} else {
				RESCODE = -114;
			}

		} catch (Exception ex) {
			RESCODE = -106;
			Log.WriteLog("Exception occured in checkSerialNumberComapablity:"
					+ ex.getMessage().toString());
		}
		return RESCODE;
	}

	/**
	 * This function is used to capture finger image from the scanned device
	 * 
	 * @param capturetime
	 *            capture time in seconds
	 * @param isotemplatein
	 *            NFIQ threshold
	 * @param serialNo
	 *            serial number of the scanner
	 */

	public void CaptureImage(int capturetime, int isotemplatein,
			final String serialNo) {

		// Seconds become milliseconds: 10 gives 10000. A negative input stays negative and is
		// rejected below with -116.
		timeout = capturetime * 1000;
		threshold = isotemplatein;
		// The success flag from an earlier capture must be cleared, or the loop condition would
		// end this capture before its first pass.
		bthreshold = false;

		// The thread is created before validation but started only after all inputs pass, so a
		// rejected call never starts it.
		final Thread timeoutThread = new CaptureTimeoutThread(this);

		Log.WriteLog("FPCapture=>CaptureImage=> Before checkSerialNumberComapablity => Input serialNO: "+serialNo);

		// Inputs are checked in the order serial, timeout, threshold; each failure is reported
		// through the callback (-114, -116, -115) rather than returned.
		if (checkSerialNumberComapablity(serialNo) == 0) {

			Log.WriteLog("FPCapture=>CaptureImage=> After checkSerialNumberComapablity = SUCCESS");

			if (timeout >= 0) {

				// The NFIQ threshold is accepted only from 0 to 100 inclusive.
				if (threshold >= 0 && threshold <= 100) {

					try {

						timeoutThread.start();

						int iResult = 0;
						// Runs on the calling thread until the scanner disappears, a stop or
						// timeout is flagged, or a frame reaches the threshold; device errors
						// break out directly. msyUsbKey must already exist from InitiateScanner.
						while (true && IsScannerConnected() && !bstopcapture
								&& !bTimeout && !bthreshold) {

							Log.WriteLog("FPCapture=>CaptureImage=> Before PSGetImage");

								 iResult = msyUsbKey.PSGetImage(DEV_ADDR);
								 
								 Log.WriteLog("FPCapture=>FPCaptureThread=> iResult of PSGetImage" + iResult);
                                 
                                     // Only results other than 0 and PS_NO_FINGER are fatal. With
                                     // no finger present the frame is still uploaded, and
                                     // IsFPImage decides whether it holds a fingerprint.
                                     if (iResult != 0
                                             && iResult != PS_NO_FINGER) {
                                         Log.WriteLog("FPCapture=>CaptureImage=> PSGetImage failed: Result of PSGetImage"
                                                 + iResult);
                                         helperInterface.handlerFunction(null,
                                                 -1, -1, -109,
                                                 "Fingerprint capture failed",
                                                 false, null, null, -1, -1);
                                         break;
                                     } else {
                                         Log.WriteLog("FPCapture=>CaptureImage=>aftr PSGetImage Result of GetImage:"
                                                 + iResult);
                                         // Copies the frame from the device into fingerBuf; a
                                         // nonzero result ends the capture with -109.
                                         iResult = msyUsbKey.PSUpImage(
                                                 DEV_ADDR, fingerBuf);
                                       
                                         if (iResult != 0) {
                                             Log.WriteLog("FPCapture=>CaptureImage=>PSUpImage failed: Result of PSUpImage"
                                                     + iResult);
                                             helperInterface
                                                     .handlerFunction(
                                                             null,
                                                             -1,
                                                             -1,
                                                             -109,
                                                             "Fingerprint capture failed",
                                                             false, null, null,
                                                             -1, -1);
                                             break;
                                         } else {
                                             Log.WriteLog("FPCapture=>CaptureImage=>Aftr PSUpImage result:"
                                                     + iResult);
                                             // All later steps and callbacks in this pass use this
                                             // copy, because fingerBuf is overwritten on the next
                                             // pass.
                                             byRawimage = new byte[IMAGE_X
                                                     * IMAGE_Y];
                                             System.arraycopy(fingerBuf, 0,
                                                     byRawimage, 0, IMAGE_X
                                                             * IMAGE_Y);
                                             Log.WriteLog("FPCapture=>CaptureImage=>After copied rawimg");
                                         }
                                     }
							
							// Each pass first reports the raw frame as a live preview with zero
							// quality, before the frame is screened.
							helperInterface.handlerFunction(byRawimage,
									IMAGE_Y, IMAGE_X, 0, "Capturing...", false,
									null, RawToBitmap(byRawimage, IMAGE_X,
											IMAGE_Y), 0, 0);

							int iImageQuality = 0;

							// The context is created on every pass and deleted after the scoring
							// branch. The bstopcapture checks in between let a stop take effect
							// inside a pass, not only at the loop condition.
							imageProcessing.CreateFPComponentContext();

							// synch of capture is needed just incase if user
							// calls stop capture in between
							if (bstopcapture)
								break;

							// A negative score means this frame has no usable fingerprint; the
							// pass then only sends a preview and the loop tries again.
							resultscore = imageProcessing.IsFPImage(byRawimage,
									IMAGE_X, IMAGE_Y, PB_C_SUM_MIN_THRESHOLD,
									PB_C_R_SUM_MIN_THRESHOLD,
									PB_C_SUM_MAX_THRESHOLD,
									PB_C_R_SUM_MAX_THRESHOLD);

							Log.WriteLog("Result Score: " + resultscore);

							System.out.println("Result Score:" + resultscore);
							System.out
									.println("Raw Image: " + byRawimage);
							System.out.println("height: " + IMAGE_Y);
							System.out.println("width: " + IMAGE_X);

							// Preview quality, replaced by GetImageQuality(resultscore) when a
							// fingerprint is found.
							iImageQuality = imageProcessing.GetFrameQuality();

							// synch of capture is needed just incase if user
							// calls stop capture in between
							if (bstopcapture)
								break;
							
							if (resultscore >= 0) {
								Log.WriteLog("Result Score: " + resultscore
										+ "SUCCESS");
								bAutoCaptureCompleted = true;
								iImageQuality = imageProcessing
										.GetImageQuality(resultscore);

								// For example, a score of 5 keeps the current frame. A score of 3
								// replaces byRawimage with the frame ImageProcessing returns for
								// 3, and that frame is the one extracted below.
								if (resultscore == PB_CURRENT_IMAGE) {
									System.out
											.println("RESULT SCORE IS GREATER THAN CURRENT_IMAGE : "
													+ resultscore);

									if (byRawimage != null) {
										System.out
												.println("if -- raw image NOT NULL ");
										Log.WriteLog("Image quality of current image:"
												+ iImageQuality);
										System.out.println("ImageQuality: "+iImageQuality);
										helperInterface.handlerFunction(
												byRawimage, IMAGE_Y, IMAGE_X,
												0, "Capturing...", false,
												null, RawToBitmap(byRawimage,
														IMAGE_X, IMAGE_Y),
												iImageQuality, 0);

										System.out
												.println("if-- resultscore equal to current image: "
														+ resultscore);
										System.out
												.println("Height: " + IMAGE_Y);
										System.out.println("Width: " + IMAGE_X);
										System.out.println("ErrorCode: 0");
										System.out.println("Completed: true");
										System.out.println("FMR Template: "
												+ byFmrTemplate);
										System.out.println("Image quality: "
												+ iImageQuality);

									}
								} else {
									 Log.WriteLog("Image quality image:"+iImageQuality);
										System.out
												.println("RESULT SCORE IS LESS THAN CURRENT IMAGE ");
										System.out.println("ImageQuality: "+iImageQuality);
										// From here byRawimage may be an array supplied by
										// ImageProcessing; the extraction below copies IMAGE_X *
										// IMAGE_Y bytes from it.
										byRawimage = imageProcessing
												.GetRawImage(resultscore);
										System.out.println("Raw Image : "+byRawimage);
										helperInterface.handlerFunction(
												byRawimage, IMAGE_Y, IMAGE_X,
												0, "Capturing...", false,
												null, RawToBitmap(byRawimage,
														IMAGE_X, IMAGE_Y),
												iImageQuality, 0);
										System.out
												.println("else-- resultscore less than current image: "
														+ resultscore);
										System.out
												.println("Height: " + IMAGE_Y);
										System.out.println("Width: " + IMAGE_X);
										System.out.println("ErrorCode: 0");
										System.out.println("Completed: true");
										System.out.println("FMR Template: "
												+ byFmrTemplate);
								        System.out.println("Image quality: "+iImageQuality);
									}
							} else {
								// A conversion failure is caught here so the preview callback
								// still fires, with a null bitmap.
								Bitmap bImage = null;
								try {
									bImage = RawToBitmap(byRawimage, IMAGE_X,
											IMAGE_Y);
								} catch (Exception ex) {
									bImage = null;
								}
								helperInterface.handlerFunction(byRawimage,
										IMAGE_X, IMAGE_Y, 0, "Capturing....",
										false, byFmrTemplate, bImage,
										iImageQuality, 0);
							}

							imageProcessing.DeleteFPComponentContext();
							
							// synch of capture is needed just incase if user
							// calls stop capture in between
							if (bstopcapture)
								break;

							// Only a pass whose frame was recognised reaches extraction. The flag
							// is reset at the end so the next pass screens its frame afresh.
							if (bAutoCaptureCompleted) {
								if (byRawimage != null) {
									Log.WriteLog("FPCapture=>CaptureImage=> Auto capture completed");

									// Each extractor gets its own copy of the frame, leaving
									// byRawimage itself for the bitmap and the callbacks.
									byte[] rawcopy = new byte[IMAGE_X * IMAGE_Y];
									System.arraycopy(byRawimage, 0, rawcopy,
											0, IMAGE_X * IMAGE_Y);

									byte[] fmrrawimg = new byte[IMAGE_X
											* IMAGE_Y];
									System.arraycopy(byRawimage, 0, fmrrawimg,
											0, IMAGE_X * IMAGE_Y);

									// get width and height of the image
									int iHeight = IMAGE_Y;
									int iWidth = IMAGE_X;

									// Convert raw data to fmr
									long lTime1 = System.currentTimeMillis();
									FPComponent mFPComponent = new FPComponent();
									// Only a null FMR result counts as extraction failure (-110);
									// the FIR data is extracted either way.
									byFmrTemplate = mFPComponent.ExtractFMR(
											fmrrawimg, IMAGE_X, IMAGE_Y, 0);

									Log.WriteLog("FPCapture=>CaptureImage=> After ExtractFmr Time taken:"
											+ (System.currentTimeMillis() - lTime1));

									// Convert raw data to fir
									long lTime2 = System.currentTimeMillis();
									// The FIR result is kept in the byISOImage field.
									byISOImage = mFPComponent.ExtractFIR(
											rawcopy, IMAGE_X, IMAGE_Y, 0);

									Log.WriteLog("FPCapture=>CaptureImage=> After ExtracFIR Time taken:"
											+ (System.currentTimeMillis() - lTime2));

									if (byFmrTemplate != null) {
										// To check image quality using NIFQ
										// algorithm.
										int NFIQ = mFPComponent.NFIQQuality();
										Log.WriteLog("FPCapture=>CaptureImage=> NFIQ quality is:"
												+ NFIQ);

										Bitmap mFPImage = null;

										mFPImage = RawToBitmap(byRawimage,
												IMAGE_X, IMAGE_Y);

										// synch of capture is needed just
										// incase if user calls stop capture in
										// between
										if (bstopcapture)
											break;
										
										// Compare threshold with NFIQ value.
										if (threshold <= NFIQ) {
											
											// Setting this flag ends the loop condition as well as
											// the break. It is cleared again at the start of the
											// next call.
											bthreshold = true;

											Log.WriteLog("FPCapture=>CaptureImage=> NFIQ quality is greater than threshold : "
													+ NFIQ);
											Log.WriteLog("FPCapture=>CaptureImage=>FMR Template:"+byFmrTemplate.toString());
											helperInterface
													.handlerFunction(byRawimage,
															iHeight, iWidth, 0,
															"Image captured successfuly",
															true, byFmrTemplate,
															mFPImage,
															iImageQuality, NFIQ);
											System.out.println("if--threshold greater");
											System.out.println("Height: "+iHeight);
										    System.out.println("Width: "+iWidth);
										    System.out.println("ErrorCode: 0");
										    System.out.println("Completed: true");
										    System.out.println("FMR Template: "+  byFmrTemplate.toString());
										    System.out.println("NFIQ value: "+NFIQ);
										    
										    break;

										} else {
											
											Log.WriteLog("FPCapture=>CaptureImage=> threshold value not obtained");
											helperInterface
													.handlerFunction(
															byRawimage,
															iHeight,
															iWidth,
															-118,
															"Threshold value not obtained",
															false,
															byFmrTemplate,
															mFPImage,
															iImageQuality,
															NFIQ);
											System.out.println("else--threshold lesser");
											System.out.println("NFIQ value: "+NFIQ);
											System.out.println("Completed: false");
											helperInterface
											.handlerFunction(
													byRawimage,
													iHeight,
													iWidth,
													0,
													"Image captured successfuly",
													false,
													byFmrTemplate,
													mFPImage,
													iImageQuality,
													NFIQ);

										}

									} else {
										// Extraction failure is reported with -110 but does not
										// end the loop; the next pass tries again.
										Log.WriteLog("FPCapture=>CaptureImage=>Extraction failed");
										helperInterface.handlerFunction(null,
												-1, -1, -110, "Extraction failed",
												false, null, null, -1, -1);
									}
								}
								bAutoCaptureCompleted = false;
							}
						}

						// After the loop, at most one final callback is sent, chosen by priority:
						// timeout (-108), then stop (-119 with the last frame), then lost scanner
						// (-101). Captures ended by the threshold or by a device error already
						// reported and get none here, because the flags are clear and the scanner
						// is still present.
						if (bTimeout) {
							Log.WriteLog("FPCapture=>CaptureImage=> time out occurs");
							helperInterface.handlerFunction(null, -1, -1, -108,
									"Fingerprint capture Time out....", false,
									null, null, -1, -1);
							// Flags are cleared after reporting, so the next CaptureImage starts
							// with no pending timeout or stop.
							bTimeout = false;
						}

						else if (bstopcapture) {
							Log.WriteLog("FPCapture=>FPCaptureThread=>StopCaptureInvoked");
							helperInterface.handlerFunction(byRawimage, IMAGE_Y,
									IMAGE_X, -119, "StopCapture Invoked", false,
									null, RawToBitmap(byRawimage, IMAGE_X,
											IMAGE_Y), -1, -1);
							bstopcapture = false;

						} else if (!IsScannerConnected()) {
							Log.WriteLog("FPCapture=>CaptureImage=> scanner not connected");
							helperInterface.handlerFunction(null, -1, -1, -101,
									"No scanner found", false, null, null, -1, -1);
						}
					} catch (Exception ex) {
						// Exceptions from the started capture are reported through the callback as
						// -106 rather than thrown to the caller.
						Log.WriteLog("FPCapture=>CaptureImage=>Exception:"
								+ ex.getMessage().toString());
						helperInterface.handlerFunction(null, -1, -1, -106,
								"Exception:" + ex.getMessage().toString(),
								false, null, null, -1, -1);
					}
				} else {
					Log.WriteLog("FPCapture=>CaptureImage=>Invalid Threshold value :"
							+ threshold);
					helperInterface.handlerFunction(null, -1, -1, -115,
							"Invalid Threshold value", false, null, null, -1,
							-1);
				}
			} else {
				Log.WriteLog("FPCapture=>CaptureImage=>Invalid capture timeout :"
						+ timeout);
				helperInterface.handlerFunction(null, -1, -1, -116,
						"invalid capture timeout", false, null, null, -1, -1);
			}
		} else {
			Log.WriteLog("FPCapture=>CaptureImage=>Invalid Serial Number");
			helperInterface.handlerFunction(null, -1, -1, -114,
					"Invalid Serial Number", false, null, null, -1, -1);
		}
	}

	/**
	 * This function used to destroy scanner resources.
	 * 
	 * @return 0:Success, others: Fail
	 * */

	public int DeInitScanner() {
		// Tears down only after a successful InitiateScanner and returns
		// ResetScannerFunctionalities' code; otherwise it returns -105 without touching the
		// device.
		int RESCODE = 0;
		try {
			Log.WriteLog("Scanner=>DeInitScanner=>Fn start");
			if (bIsDeviceAlreadyInitialized) {

				Log.WriteLog("Scanner=>DeInitScanner=>Before call ResetScannerFunctionalities");
				RESCODE = ResetScannerFunctionalities();
				Log.WriteLog("Scanner=>DeInitScanner=>After call ResetScannerFunctionalities");
			} else {
				RESCODE = -105;
				Log.WriteLog("Scanner=>DeInitScanner=>Device not Initialized yet");
			}
		} catch (Exception ex) {
			RESCODE = -106;
			Log.WriteLog("Scanner=>DeInitScanner=>Exception occured:"
					+ ex.getMessage().toString());
		}
		Log.WriteLog("Scanner=>DeInitScanner=>Fn end");
		return RESCODE;
	}

	/**
	 * This function is used to initialize scanner.
	 * 
	 * @return 0:Success, others: Fail
	 */
	// initializes the USB call to communicate with scanner
	public int InitiateScanner() {
		// The steps must run in this order: rescan, check permission, create and open OTG_KEY,
		// authenticate with PSword, then read and check the serial, because the serial read needs
		// the opened, authenticated handle. Codes: -104 already initialized, -101 no scanner, -103
		// no permission, -102 open failed, -107 password error, -113 serial not accepted, -106
		// exception, 0 success.
		int RESCODE = 0;
		Log.WriteLog("FPCapture=>InitScanner=>Fn strat");
		try {

			if (!bIsDeviceAlreadyInitialized) {
				Log.WriteLog("FPCapture=>InitScanner=>Scanner not initialized yet");
				// Rescanning refreshes mUsbManager, mDevice and the status flags. When permission
				// is missing it prompts the user, so a later call can succeed once permission is
				// granted.
				checkscanner();

				if (bdevicestatus) {
					if (bDevicePermission) {

						Log.WriteLog("FPCapture=>InitScanner=>Device going to be initialized");
						msyUsbKey = null;
						msyUsbKey = new OTG_KEY(mUsbManager, mDevice);

						int[] mhkey = new int[1];
						Log.WriteLog("FPCapture=>InitScanner=>Before open device");
						int iResult = msyUsbKey.UsbOpen();
						Log.WriteLog("FPCapture=>InitScanner=>After open device");
						if (iResult == 0) {
							Log.WriteLog("FPCapture=>InitScanner=>Device opened successfully");
							// mhkey is a freshly allocated array, so mhKey is set to 0.
							mhKey  = mhkey[0];
							iResult = msyUsbKey.PSword();

							if (iResult != 0) {
								RESCODE = -107;
								Log.WriteLog("FPCapture=>InitScanner=>Password authentication error:"
										+ iResult);
							} else {

								Log.WriteLog("FPCapture=>InitScanner=>Before checkSerialNumberComapablity");

								if (checkSerialNumberComapablity(0) == 0) {

									// The accepted serial read from the device is stored for
									// getSerialNO.
									setSerialNO(SN);
									Log.WriteLog("FPCapture=>InitScanner=>After checkSerialNumberComapablity "
											+ SN + " SUCCESS");
									// The device counts as initialized only here; any earlier
									// failure leaves the flag false, so InitiateScanner may be
									// called again.
									bIsDeviceAlreadyInitialized = true;
									Log.WriteLog("FPCapture=>InitScanner=>Password initialized successfully");
								} else {
									RESCODE = -113;
									Log.WriteLog("FPCapture=>InitScanner=>Device not caompatible with SDK");
								}
							}

						} else {
							RESCODE = -102;
							Log.WriteLog("FPCapture=>InitScanner=>can not open device");
						}

					} else {
						RESCODE = -103;
						Log.WriteLog("FPCapture=>InitScanner=>Device has no permission");

					}

				} else {
					RESCODE = -101;
					Log.WriteLog("FPCapture=>InitScanner=>Scanner not connected");

				}
			} else {
				RESCODE = -104;
				Log.WriteLog("FPCapture=>InitScanner=>Device already Initialized");

			}
		} catch (Exception ex) {
			RESCODE = -106;
			Log.WriteLog("FPCapture=>InitScanner=>Exception occured:"
					+ ex.getMessage().toString());
		}

		Log.WriteLog("FPCapture=>InitScanner=>Fn end");
		return RESCODE;

	}

	/**
	 * This function is used to identify the presence of scanner.
	 * 
	 * @return true: Scanner connected, false: Scanner not connected
	 */

	@SuppressLint("NewApi")
	public boolean IsScannerConnected() {
		// Enumerates attached USB devices afresh on every call, without touching mUsbManager or
		// mDevice, and reports whether any has the scanner's vendor and product IDs; an exception
		// yields false. The capture loop calls it on every pass.
		boolean bdeviceState = false;
		try {
			Log.WriteLog("FPCapture=>IsScannerConnected=> Fn start");
			UsbManager manager = (UsbManager) appContext
					.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> deviceList = manager.getDeviceList();
			Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
			UsbDevice device = null;
			while (deviceIterator.hasNext()) {
				device = deviceIterator.next();

				if (0x2109 == device.getVendorId()
						&& 0x7638 == device.getProductId()) {

					bdeviceState = true;
					Log.WriteLog("FPCapture=>IsScannerConnected=>Yes PB510 device found");

					break;
				}
			}
		} catch (Exception ex) {

			Log.WriteLog("Scanner=>IsScannerConnected=>Exception occured:"
					+ ex.getMessage().toString());
		}
		Log.WriteLog("Scanner=>IsScannerConnected=> Fn End");

		return bdeviceState;
	}

	/**
	 * This function is used to covert rawimage to bitmap .
	 * 
	 * @param bRaw
	 *            Raw image
	 * @param nWeight
	 *            Image width
	 * @param nHeight
	 *            Image height
	 * @return Bitmap
	 */

	public Bitmap RawToBitmap(byte[] bRaw, int nWeight, int nHeight) {
		// Expands each 8-bit gray byte into four ARGB_8888 bytes, with R, G and B equal to the
		// gray value and alpha 0xff. A 256 x 360 frame of 92160 bytes becomes 368640 bytes.
		// nWeight is used as the width, and bRaw should hold nWeight * nHeight bytes so the pixel
		// copy fills the bitmap. A null input returns null.
		Bitmap image = null;

		if (bRaw != null) {
			int i;
			byte[] baData = new byte[bRaw.length * 4];
			for (i = 0; i < bRaw.length; i++) {
				baData[i * 4 + 0] = bRaw[i];
				baData[i * 4 + 1] = bRaw[i];
				baData[i * 4 + 2] = bRaw[i];
				baData[i * 4 + 3] = (byte) 0xff;
			}
			// With the three colour bytes equal, their order in memory does not change the result;
			// only the alpha byte's position matters.
			image = Bitmap.createBitmap(nWeight, nHeight, Bitmap.Config.ARGB_8888);
			image.copyPixelsFromBuffer(ByteBuffer.wrap(baData));
		}
		return image;
	}

	/**
	 * This function is used for stop capturing image.
	 * 
	 * @return 0:Success, others: Fail
	 */
	public int StopCapture() {

		// Only sets the shared stop flag; a running capture sees it at its next check and reports
		// -119. Returns -105 before initialization.
		int iResult = 0;
		try {
			Log.WriteLog("StopCapture Invoked");
			if (bIsDeviceAlreadyInitialized) {
				bstopcapture = true;
				iResult = 0;
			} else {
				iResult = -105;
				Log.WriteLog("FPcapture=>StopCapture=>Device not Initialized yet");
			}

		} catch (Exception ex) {
			Log.WriteLog("FPcapture=>StopCapture=>Exception in StopCapture");
			iResult = -106;
		}
		return iResult;

	}

	/**
	 * This function is used to check the availability of the scanner
	 * 
	 */

	@SuppressLint("NewApi")
	public void checkscanner() {
		// Stores the UsbManager and the first device matching the vendor and product IDs, and
		// records in static flags whether it exists and whether permission is already held. When
		// permission is missing, it asks the user asynchronously through a broadcast
		// PendingIntent, so bDevicePermission stays false until a later call finds permission
		// granted. Exceptions are only logged.
		try {
			// Cleared first, so a scanner that is gone makes InitiateScanner return -101.
			bdevicestatus = false;

			Log.WriteLog("FPCapture=>checkscanner=> Fn start");
			mUsbManager = (UsbManager) appContext
					.getSystemService(Context.USB_SERVICE);
			HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
			Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

			while (deviceIterator.hasNext()) {
				UsbDevice device = deviceIterator.next();
				if (0x2109 == device.getVendorId()
						&& 0x7638 == device.getProductId()) {
					Log.WriteLog("FPCapture=>checkscanner=> PREPB510 device found");
					bdevicestatus = true;
					mDevice = device;

					if (!mUsbManager.hasPermission(device)) {
						Log.WriteLog("FPCapture=>checkscanner=> Device has No permission");
						mPermissionIntent = PendingIntent
								.getBroadcast(
										appContext,
										0,
										new Intent(
												FPCapture.ACTION_USB_PERMISSION),
										0);
						mUsbManager.requestPermission(device, mPermissionIntent);
						bDevicePermission = false;
					} else {
						bDevicePermission = true;
						Log.WriteLog("FPCapture=>checkscanner=> Device has perission");

					}

					// Stops at the first matching device.
					break;

				}
			}

			Log.WriteLog("FPCapture=>checkscanner=> Fn End");

		} catch (Exception ex) {
			Log.WriteLog("FPCapture=>checkscanner=>Exception occured:"
					+ ex.getMessage().toString());
		}
	}

	/**
	 * Returns the serial stored by InitiateScanner through setSerialNO; null until an
	 * initialization has passed the serial check.
	 */
	public String getSerialNO() {
		return Serial;
	}

	
	/**
	 * Returns the constant assigned below without querying the scanner, and also stores it in
	 * SerialNumber.
	 */
	public String getSerialNumber() {
		SerialNumber = "";
		try {

			SerialNumber = "TELECOM:ABCD12345";

		} catch (Exception ex) {
			Log.WriteLog("Exception in getSerialNumberTwo:"
					+ ex.getMessage().toString());
		}
		return SerialNumber;
	}
	
	/**
	 * Reads the serial from the device into SN and returns it. Returns "" when there is no device
	 * handle or an exception occurs, and null when a read in the newer layout fails; in that case
	 * SN stays "". Which layout is read depends on a version number built from flash bytes.
	 */
	public String getSerialNumber(int dwDevNum) {
		SN = "";
		int RESCODE = 0;

		try {
			byte pSn[] = new byte[4];
			byte pVid[] = new byte[8];
			byte pMid[] = new byte[12];
			byte[] pbySN = new byte[20];

			if (msyUsbKey == null) {
				return SN;
			}

			msyUsbKey.PSReadFlashPage(DEV_ADDR, pSn);
			int iSNVersion;
			// The version comes from ASCII digits at positions 0, 2 and 3, skipping position 1:
			// bytes '1', any, '2', '0' give 100 + 20 + 0 = 120.
			iSNVersion = (pSn[0] - '0') * 100;
			iSNVersion += (pSn[2] - '0') * 10;
			iSNVersion += (pSn[3] - '0');

			// 0x78 is 120. Version 119 or lower reads all 20 bytes in one PSGetSN call with mode
			// 1. Version 120 or higher joins 8 bytes from PSPcbaGetSN and 12 bytes from PSGetSN
			// with mode 0 into the same 20-byte buffer.
			if (iSNVersion < 0x78) {
				RESCODE = msyUsbKey.PSGetSN(DEV_ADDR, 1, pbySN);

			} else {

				RESCODE = msyUsbKey.PSPcbaGetSN(DEV_ADDR, pVid);
				if (RESCODE != 0) {
					return null;
				}
				RESCODE = msyUsbKey.PSGetSN(DEV_ADDR, 0, pMid);
				if (RESCODE != 0) {
					return null;
				}

				System.arraycopy(pVid, 0, pbySN, 0, 8);
				System.arraycopy(pMid, 0, pbySN, 8, 12);
			}

			try {
				// All 20 bytes are decoded, so every byte becomes part of SN and must match an
				// accepted serial exactly.
				SN = new String(pbySN, "UTF-8");
				Log.WriteLog("SERIAL NUMBER: "+SN);
			} catch (UnsupportedEncodingException ex) {
				Log.WriteLog("Exception in getSerialNumber:"
						+ ex.getMessage().toString());
			}
		} catch (Exception ex) {
			Log.WriteLog("Exception in getSerialNumber:"
					+ ex.getMessage().toString());
		}
		return SN;
	}
	/**
	 * Called by InitiateScanner with the serial that passed the acceptance check.
	 */
	public void setSerialNO(String serialno) {
		Serial = serialno;
	}

}
