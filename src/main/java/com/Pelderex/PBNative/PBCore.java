package com.Pelderex.PBNative;

/**
 * Java face of the native comparison library; results come back as codes, and data flows through
 * the fields below.
 */
public class PBCore {
	/**
	 * PBBioCompare gives 0 or 1 for a done comparison; errors are negative, -1 down to -11.
	 */
	public static final int LS_FINGERPRINT_COMPARISON_FAILED = 0;
	public static final int LS_FINGERPRINT_COMPARISON_SUCCESS = 1;
	public static final int LS_RESULT_FAILED = -1;
	public static final int LS_LICENSE_FAILED = -2;
	public static final int LS_ARGUMENT_NULL = -3;
	public static final int LS_BS64DECRYPTION_FAILED = -4;
	public static final int LS_EXECEPTION = -5;
	public static final int LS_TEMPLATE_CONVERSION_FAILED = -6;
	public static final int LS_INVALID_INPUT = -7;
	public static final int LS_INVALID_FORMAT = -8;
	public static final int LS_MEMORY_ALLOCATION_FAILED = -9;
	public static final int LS_MINUTIAE_COUNT_LOW = -10;
	public static final int LS_GENERALIZE_FAILED = -11;

	public native int PBLegendEncrypt(String dataToEncrypt);

	public native int PBBase64Encode();

	public native int PBCheckLicense(String key, String sPackage);

	// Use this method for template comparison
	public native int PBBioCompare(String sFT1, String sFT2);

	/**
	 * These take no arguments, so their inputs and outputs must pass through this object's fields.
	 */
	public native int PBExtract();

	public native String PBEncode(String keyWithSegment);

	public native int PBGeneralize();

	public native int PBGetFIR();

	public native int PBFlipVertical();

	public native int PBGetNFIQ();

	static {
		// stlport_shared is loaded first, ahead of BioComponent-v3.1, which may rely on it; keep
		// this order.
		System.loadLibrary("stlport_shared");
		System.loadLibrary("BioComponent-v3.1");
	}

	// Getter and setter of the arguments
	/** Length of the image record of a fp image. */
	private int imageRecordlen;

	public int getImageRecordlen() {
		return imageRecordlen;
	}

	public void setImageRecordLen(int recordlen) {
		this.imageRecordlen = recordlen;
	}

	/** Quality of the fp image. */
	private int imageQuality;

	public int getImageQuality() {
		return imageQuality;
	}

	public void setImageQuality(int imageQuality) {
		this.imageQuality = imageQuality;
	}

	/** Width of the captured fp image. */
	int rawWidth;

	public int getRawWidth() {
		return rawWidth;
	}

	public void setRawWidth(int rawWidth) {
		this.rawWidth = rawWidth;
	}

	/** Height of the captured fp image. */
	int rawHeight;

	public int getRawHeight() {
		return rawHeight;
	}

	public void setRawHeight(int rawHeight) {
		this.rawHeight = rawHeight;
	}

	/** Raw captured fp image. byte[] array. */
	byte[] rawImage;

	public byte[] getRawimage() {
		return rawImage;
	}

	public void setRawimage(byte[] rawimage) {
		this.rawImage = rawimage;
	}

	/** ISO template of the fp image. byte[] array. */
	byte[] isoTemplate;

	public byte[] getisoTemplate() {
		return isoTemplate;
	}

	public void setisoTemplate(byte[] iSO_Template) {
		this.isoTemplate = iSO_Template;
	}

	/** First feature of the fp image. byte[] array. */
	private byte[] firstFeature;

	public byte[] getfirstFeature() {
		return firstFeature;
	}

	public void setfirstFeature(byte[] firstfeature) {
		this.firstFeature = firstfeature;
	}

	/** Second feature of the fp image. byte[] array. */
	private byte[] secondFeature;

	public byte[] getsecondFeature() {
		return secondFeature;
	}

	public void setsecondFeature(byte[] secondFeature) {
		this.secondFeature = secondFeature;
	}

	/** Third feature of the fp image. byte[] array. */
	private byte[] thirdFeature;

	public byte[] getthirdFeature() {
		return thirdFeature;
	}

	public void setthirdFeature(byte[] thirdFeature) {
		this.thirdFeature = thirdFeature;
	}

	/** ISO template of the fp image as a String. */
	String b64isoTemplate;

	public String getTemplate() {
		return b64isoTemplate;
	}

	public void setTemplate(String template) {
		this.b64isoTemplate = template;
	}

	/** Encrypted data. */
	public String encryptedData;

	public String getEncryptData() {
		return encryptedData;
	}

	public void setEncryptData(String encryptedData) {
		this.encryptedData = encryptedData;
	}

	/** Image record of a fp image. byte[] array. */
	private byte[] imageRecord;

	public byte[] getImageRecord() {
		return imageRecord;
	}

	public void setImageRecord(byte[] imageRecord) {
		this.imageRecord = imageRecord;
	}

	/**
	 * Set only through its setter here; it is a separate field from b64isoTemplate.
	 */
	private String isoImageTemplate;

	public String getImageTemplate() {
		return isoImageTemplate;
	}

	public void setImageTemplate(String isoImageTemplate) {
		this.isoImageTemplate = isoImageTemplate;
	}

	/** ISO template length. **/
	int isoLen;

	public int getisoLen() {
		return isoLen;
	}

	public void setisoLen(int isoLen) {
		this.isoLen = isoLen;
	}

}
