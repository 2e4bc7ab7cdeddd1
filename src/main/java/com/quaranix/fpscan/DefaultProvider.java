package com.quaranix.fpscan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import com.quaranix.fpscan.internal.Logger;
import com.quaranix.fpscan.internal.ScannerDriver;

/**
 * Default native scanner provider.
 */
class DefaultProvider implements ScannerDriver {
    /**
     * List of supported ABI's.
     */
    private static final String[] supportedAbis = new String[]{"armeabi-v7a", "arm64-v8a", "x86", "x86_64"};

    /**
     * Library logger.
     */
    private static final Logger LOGGER = new DefaultLogger();

    /**
     * Diagnostic flags obtained from configuration file.
     */
    private final int diagFlags;

    /**
     * Diagnostic directory name.
     */
    private final String diagnosticDir;

    /**
     * Image width.
     */
    private final int imageWidth;

    /**
     * Image height.
     */
    private final int imageHeight;

    /**
     * Image data byte buffer.
     */
    private final ByteBuffer buffer;

    /**
     * Initializes a new instance of the DefaultProvider class.
     *
     * @param context Android activity context.
     * @throws FpScanException Fingerprint scanning exception.
     */
    DefaultProvider(final Context context) throws FpScanException {
        //  Check the platform and load the native library
        checkPlatform();
        // Each entry pairs the system library name with a fallback zip resource and the file name
        // to unpack it to.
        NativeLibraryInfo[] librariesToLoad = new NativeLibraryInfo[]{
            new NativeLibraryInfo("mmmfpscan", "so-libmmmfpscan.zip", "libmmmfpscan.so")
        };

        for (NativeLibraryInfo libraryInfo : librariesToLoad) {
            try {
                // First try the library packaged with the app; if that fails for any reason,
                // including an unsatisfied link, fall back to unpacking the bundled copy.
                System.loadLibrary(libraryInfo.libraryName);
            } catch (Throwable t) {
                // Errors from the fallback escape the constructor, so a missing resource aborts
                // construction.
                loadNativeLibrary(context, libraryInfo.resourceName, libraryInfo.fileName);
            }
        }

        //  Read diagnostic flags from file
        this.diagFlags = readDiagnosticFlags(context);

        //  Determine if diagnostic data can be stored
        String diagnosticDir = null;
        // Storage is probed only when diagnostics are requested, so a zero flag never touches
        // external storage or permissions.
        if (this.diagFlags != 0) {
            LOGGER.info("Checking if external storage is accessible");
            // Without the write permission the directory stays null and diagnostics go nowhere,
            // but construction continues.
            if (context.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                LOGGER.info("No permission to write to external storage");
            } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File diagnosticFile = new File(Environment.getExternalStorageDirectory(), "mmm-fpscan-diag");
                // An existing directory is reused; a failed mkdirs leaves the directory null
                // rather than failing.
                if (!diagnosticFile.exists() && !diagnosticFile.mkdirs()) {
                    LOGGER.error("Error creating diagnostic directory '%s'", diagnosticFile.getAbsolutePath());
                } else {
                    LOGGER.info("Using diagnostic directory '%s'", diagnosticFile.getAbsolutePath());
                    diagnosticDir = diagnosticFile.getAbsolutePath();
                }
            } else {
                LOGGER.info("External storage is not available");
            }
        }

        // Null here means the native layer receives no diagnostic directory.
        this.diagnosticDir = diagnosticDir;

        //  Get image properties
        this.imageWidth = getImageWidth();
        // Width and height come from native code and need the library loaded above, so these calls
        // must stay after loading.
        this.imageHeight = getImageHeight();

        //  Prepare image data buffer
        this.buffer = ByteBuffer.allocateDirect(getImageSize());
        // A direct buffer is used so native code can write into it; its capacity is the native
        // image size, which preview conversion relies on.
        this.buffer.position(0);
    }

    /**
     * Reads diagnostic flags from configuration.
     *
     * @param context Activity context.
     * @return Diagnostic flags.
     */
    private static int readDiagnosticFlags(final Context context) {
        // Missing file, unreadable file or non-numeric contents all yield zero, which disables
        // diagnostics.
        int diagFlags = 0;
        File diagFlagsFile = new File(context.getFilesDir(), "mmm-fpscan-diag-fl");
        if (diagFlagsFile.exists()) {
            try {
                // The whole file must parse as an integer; a trailing newline makes parseInt fail
                // and the flags fall back to zero.
                String diagFlagsString = FileUtils.readFileToString(diagFlagsFile);
                try {
                    diagFlags = Integer.parseInt(diagFlagsString);
                    LOGGER.info("Using diagnostic flags %d", diagFlags);
                } catch (final NumberFormatException nfe) {
                    LOGGER.error("Invalid diagnostic flags '%s'", diagFlagsString);
                }
            } catch (final IOException ioe) {
                LOGGER.error(ioe, "Error reading diagnostic flags");
            }
        } else {
            LOGGER.info("Skipping diagnostics");
        }

        return diagFlags;
    }

    /**
     * Checks if the current device platform is supported.
     *
     * @throws FpScanException Fingerprint scanning exception.
     */
    @SuppressLint("DefaultLocale")
    private static void checkPlatform() throws FpScanException {
        // The ABI must start with a supported name, so "arm64-v8a" matches while a name merely
        // containing one does not.
        String cpuAbi = Build.CPU_ABI.toLowerCase();
        boolean supported = false;
        for (String supportedAbi : supportedAbis) {
            if (cpuAbi.indexOf(supportedAbi) == 0) {
                supported = true;
                break;
            }
        }

        if (!supported) {
            throw new FpScanException("Unable to run on platform with CPU ABI '%s'.", cpuAbi);
        }
    }

    /**
     * Loads the requested native library, unpacking it from the requested resource file.
     *
     * @param context     Activity context.
     * @param zipFilename Name of the resource file that contains the native library.
     * @param soFilename  Name of the native library.
     * @throws FpScanException Fingerprint scanning exception.
     */
    @SuppressLint("DefaultLocale")
    private static void loadNativeLibrary(Context context, String zipFilename, String soFilename) throws FpScanException {
        String cpuAbi = Build.CPU_ABI.toLowerCase();
        // Resolved through the class loader, so the zip must be on the app's classpath, not in
        // assets.
        InputStream unpackedLibraryStream = context.getClassLoader().getResourceAsStream(zipFilename);
        if (unpackedLibraryStream == null) {
            throw new FpScanException("Unable to find resource '%s'.", zipFilename);
        }

        ZipInputStream zipInputStream = null;
        FileOutputStream unpackedLibraryOutputStream = null;
        // Copy chunk size in bytes; any positive size works.
        byte[] buffer = new byte[100000];
        try {
            //  Uncompress file, but only for native library
            zipInputStream = new ZipInputStream(new BufferedInputStream(unpackedLibraryStream));
            // The output file is opened before any entry matches, so if the zip has no entry for
            // this ABI an empty file is left and the later load fails.
            unpackedLibraryOutputStream = context.openFileOutput(soFilename, Context.MODE_PRIVATE);
            for (ZipEntry zipEntry; (zipEntry = zipInputStream.getNextEntry()) != null; ) {
                //  Check if the zip entry is the library for the CPU platform
                String fileEntryName = zipEntry.getName();
                // Entries are selected by an ABI prefix on their path, for example
                // "arm64-v8a/libmmmfpscan.so"; only the first match is copied.
                if (!zipEntry.isDirectory() && fileEntryName.indexOf(cpuAbi) == 0) {
                    for (int readLength; (readLength = zipInputStream.read(buffer)) > 0; ) {
                        unpackedLibraryOutputStream.write(buffer, 0, readLength);
                    }

                    break;
                }
            }
        } catch (Exception e) {
            throw new FpScanException(e, "Error preparing native library '%s'.", zipFilename);
        } finally {
            // Streams are closed quietly so a close error cannot hide the original failure.
            IOUtils.closeQuietly(unpackedLibraryOutputStream);
            IOUtils.closeQuietly(zipInputStream);
            IOUtils.closeQuietly(unpackedLibraryStream);
        }

        //  Load the unpacked native library
        System.load(context.getFileStreamPath(soFilename).getAbsolutePath());
    }

    /**
	 * Initializes the one and only fingerprint scanner.
	 *
	 * @param vendorId Fingerprint scanner USB vendor ID.
	 * @param deviceName Fingerprint scanner device name.
	 * @throws FpScanException Fingerprint scanning exception.
	 */
	@Override
	public final void initialize(int vendorId, String deviceName) throws FpScanException {
		try {
            //  Get dev root path
            String devRoot = "/dev/bus/usb";
            // The device name is cut to its parent of parent, for example "/dev/bus/usb/001/002"
            // becomes "/dev/bus/usb". A leading slash gives an empty first segment, so the result
            // still starts with "/".
            if (deviceName != null) {
                deviceName = deviceName.trim();
                if (!deviceName.isEmpty()) {
                    String[] segments = deviceName.split("/");
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < segments.length - 2; i++) {
                        if (i == 0) {
                            builder.append(segments[i]);
                        } else {
                            builder.append("/" + segments[i]);
                        }
                    }

                    String root = builder.toString().trim();
                    // Names with fewer than three segments produce an empty root and keep the
                    // default path.
                    if (!root.isEmpty()) {
                        devRoot = root;
                    }
                }
            }

            //  Initialize device
            initializeCore(vendorId, devRoot, this.diagnosticDir, this.diagFlags);
		} catch (Exception e) {
			throw new FpScanException(e, "Error during initialization.");
		}
	}

    /**
	 * Initializes the internal fingerprint scanner.
	 *
	 * @param vendorId Fingerprint scanner USB vendor ID.
	 * @param deviceName USB device root path.
	 * @param diagnosticDir Diagnostic directory, or null.
	 * @param diagFlags Diagnostic flags.
	 */
	private static native void initializeCore(int vendorId, String deviceName, String diagnosticDir, int diagFlags);

	/**
	 * De-initializes the internal fingerprint scanner and releases any related resource.
	 */
	@Override
	public final void deInitialize() {
		deInitializeCore();
	}

	/**
	 * De-initializes the internal fingerprint scanner and releases any related resource.
	 */
	private static native void deInitializeCore();

	/**
	 * Creates the template extraction/matching SDK backed by this provider.
	 *
	 * @return Template extraction/matching SDK.
	 */
	@Override
	public final BioSdk createBioSdk() {
		return new DefaultBioSdk(this);
	}

	/**
	 * Returns the fingerprint scanner serial number.
	 *
	 * @return Fingerprint scanner serial number.
	 */
	@Override
	public final String getSerialNumber() {
        // Any native failure is logged and reported as an empty string, so callers cannot tell an
        // error from an empty serial.
        String serialNumber;
        try {
            serialNumber = getSerialNumberCore();
        } catch (final Exception e) {
            LOGGER.error(e, "Error retrieving serial number");
            serialNumber = "";
        }

        return serialNumber;
	}

	/**
	 * Returns the fingerprint scanner serial number.
	 *
	 * @return Fingerprint scanner serial number.
	 */
	private static native String getSerialNumberCore();

	/**
	 * Returns the fingerprint scanner USB vendor ID.
	 *
	 * @return Fingerprint scanner USB vendor ID.
	 */
    @Override
    public final int getVendor() {
        return getVendorId();
    }

    /**
     * Returns the fingerprint scanner USB vendor ID.
     *
     * @return Fingerprint scanner USB vendor ID.
     */
    private static native int getVendorId();

	/**
	 * Returns the internal fingerprint scanner USB product ID.
	 *
	 * @return The internal fingerprint scanner USB product ID.
	 */
    @Override
    public final int getProduct() {
        return getProductId();
    }

    /**
     * Returns the internal fingerprint scanner USB product ID.
     *
     * @return The internal fingerprint scanner USB product ID.
     */
    private static native int getProductId();

    /**
	 * Determines whether the fingerprint scanner is connected.
	 *
	 * @return True if the fingerprint scanner is connected; otherwise, false.
	 */
	@Override
	public final boolean isConnected() {
        return isConnectedCore();
    }

    /**
     * Determines whether the fingerprint scanner is connected.
     *
     * @return True if the fingerprint scanner is connected; otherwise, false.
     */
    private static native boolean isConnectedCore();

    /**
	 * Determines whether the fingerprint scanner is capturing data.
	 *
	 * @return True if the fingerprint scanner is capturing images; otherwise, false.
	 */
	@Override
	public final boolean isCapturing() {
        return isCapturingCore();
    }

    /**
     * Determines whether the fingerprint scanner is capturing data.
     *
     * @return True if the fingerprint scanner is capturing images; otherwise, false.
     */
    private static native boolean isCapturingCore();

	/**
	 * Starts a new background capture task with the specified capture parameters.
	 *
	 * @param continuousCapture True for a continuous capture; otherwise, false.
	 * @throws FpScanException Fingerprint scanning exception.
	 */
	@Override
	public final void startCapture(boolean continuousCapture) throws FpScanException {
		try {
			startCaptureCore(continuousCapture);
		} catch (Exception e) {
			throw new FpScanException(e, "Error starting fingerprint capture.");
		}
	}

	/**
	 * Starts a new background capture task with the specified capture parameters.
	 *
	 * @param continuousCapture True for a continuous capture; otherwise, false.
	 */
	private static native void startCaptureCore(boolean continuousCapture);

	/**
	 * Performs a capture of the fingerprint image.
	 *
	 * @throws FpScanException Fingerprint scanning exception.
	 */
	@Override
	public final void captureImage() throws FpScanException {
		try {
			captureImageCore();
		} catch (Exception e) {
			throw new FpScanException(e, "Error performing manual image capture.");
		}
	}

	/**
	 * Performs a capture of the fingerprint image.
	 */
	private static native void captureImageCore();

	/**
	 * Stops the current capture session.
	 *
	 * @throws FpScanException Fingerprint scanning exception.
	 */
	@Override
	public final void stopCapture() throws FpScanException {
		try {
			stopCaptureCore();
		} catch (Exception e) {
			throw new FpScanException(e, "Error stopping fingerprint capture.");
		}
	}

	/**
	 * Stops the current capture session.
	 */
	private static native void stopCaptureCore();

	/**
	 * Runs calibration on the fingerprint scanner.
	 *
	 * @param calibrationMode Calibration mode.
	 * @return The result of the calibration operation.
	 * @throws FpScanException Fingerprint scanning exception.
	 */
	@Override
	public final int calibrate(int calibrationMode) throws FpScanException {
		try {
			return calibrateCore(calibrationMode);
		} catch (Exception e) {
			throw new FpScanException(e, "Error during calibration.");
		}
	}

	/**
	 * Runs calibration on the fingerprint scanner.
	 *
	 * @param calibrationMode Calibration mode.
	 * @return The result of the calibration operation.
	 */
	private static native int calibrateCore(int calibrationMode);

    /**
     * Get preview image from scanner.
     *
     * @param buffer Byte buffer for data retrieval when returning true.
     * @return True if image data is being written into the buffer; otherwise, false.
     */
    private static native boolean getPreviewImage(ByteBuffer buffer);

    /**
     * Gets the preview image currently being captured by the scanner.
     *
     * @return Preview image or null if not available.
     * @throws FpScanException Fingerprint scanning exception.
     */
    @Override
    public final PreviewImage getPreview() throws FpScanException {
        //  Reset buffer position
        this.buffer.position(0);
        try {
            //  Invoke native code
            PreviewImage previewImage = null;
            if (getPreviewImage(this.buffer)) {
                this.buffer.position(0);

                Bitmap bitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);

                //  Expand each grayscale byte into an opaque 4-byte pixel
                int j = 0;
                // Each grayscale byte becomes four RGBA bytes; a 256 by 360 image gives 368640
                // bytes.
                byte[] bytes = new byte[this.imageWidth  * 4 * this.imageHeight];
                // This loops over the buffer capacity, which must equal width times height or the
                // array index overruns.
                for (int i = 0; i < buffer.capacity(); i++) {
                    byte b = buffer.get();
                    bytes[j++] = b;
                    bytes[j++] = b;
                    bytes[j++] = b;
                    bytes[j++] = (byte)255;
                }

                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes));
                previewImage = new BitmapPreview(this, bitmap);
            }

            return previewImage;
        } catch (final Exception ex) {
            throw new FpScanException(ex, "Error retrieving preview image.");
        }
    }

    /**
     * Return width of preview image.
     *
     * @return Width of preview image.
     */
    @Override
    public final int getWidth() {
        return this.imageWidth;
    }

    /**
     * Return height of preview image.
     *
     * @return Height of preview image.
     */
    @Override
    public final int getHeight() {
        return this.imageHeight;
    }

    /**
     * Get last captured image.
     *
     * @return Image data pixels, or null if not available.
     * @throws FpScanException Fingerprint scanning exception.
     */
    @Override
    public final byte[] getCapturedImageData() throws FpScanException {
        //  Reset buffer position
        this.buffer.position(0);
        try {
            //  Invoke native code
            byte[] bytes = null;
            if (getCapturedImage(this.buffer)) {
                this.buffer.position(0);

                // Copies exactly width times height bytes; a buffer smaller than that throws and
                // is wrapped below.
                bytes = new byte[this.imageWidth * this.imageHeight];
                this.buffer.get(bytes);
            }

            return bytes;
        } catch (final Exception ex) {
            throw new FpScanException(ex, "Error retrieving captured image.");
        }
    }

    /**
     * Get last captured image.
     *
     * @param buffer Byte buffer for data retrieval when returning true.
     * @return True if image data is being written into the buffer; otherwise, false.
     */
    private static native boolean getCapturedImage(ByteBuffer buffer);

    /**
     * Get image width.
     *
     * @return Image width.
     */
    private static native int getImageWidth();

    /**
     * Get image height.
     *
     * @return Image height.
     */
    private static native int getImageHeight();

    /**
     * Get image size.
     *
     * @return Image size.
     */
    private static native int getImageSize();

    /**
     * Gets the maximum size of a fingerprint template.
     *
	 * @return Maximum size of a fingerprint template.
     * @throws BioSdkException Fingerprint template exception.
	 */
	static int getMaxTemplateSize() throws BioSdkException {
		try {
			return bioSdkGetMaxTemplateSizeCore();
		} catch (final Exception e) {
			// The last native error code is read after the failure, so no other native call may
			// run in between.
			throw new BioSdkException(bioSdkGetLastErrorCodeCore(), e.getMessage());
		}
	}

    /**
     * Gets the maximum size of a fingerprint template.
     *
     * @return Maximum size of a fingerprint template.
     */
    private static native int bioSdkGetMaxTemplateSizeCore();

    /**
     * Extracts a template from the specified fingerprint image.
     *
     * @param image       Fingerprint image.
	 * @param height      Fingerprint image height.
	 * @param width       Fingerprint image width.
	 * @param dpi_x       Fingerprint image horizontal resolution (DPI).
	 * @param dpi_y       Fingerprint image vertical resolution (DPI).
	 * @param position    Fingerprint position.
     * @return Extracted fingerprint template.
     * @throws BioSdkException Fingerprint template exception.
     */
    static byte[] extractTemplate(final byte[] image, final int height, final int width, final int dpi_x, final int dpi_y, final int position) throws BioSdkException {
        if (image == null || image.length == 0) {
            throw new IllegalArgumentException("Fingerprint image can not be NULL or empty.");
        }

        // Height and width may be 0 to 1024 inclusive; zero passes this check.
        if (height < 0 || height > 1024) {
            throw new IllegalArgumentException("Invalid fingerprint image height.");
        }

        if (width < 0 || width > 1024) {
            throw new IllegalArgumentException("Invalid fingerprint image width.");
        }

        if (dpi_x < 0 || dpi_y < 0) {
            throw new IllegalArgumentException("Invalid fingerprint image resolution.");
        }

        // Positions 0 to 10 inclusive are accepted.
        if (position < 0 || position > 10) {
            throw new IllegalArgumentException("Invalid fingerprint position.");
        }

        try {
            return bioSdkExtractTemplateCore(image, height, width, dpi_x, dpi_y, position);
        } catch (final Exception e) {
            throw new BioSdkException(bioSdkGetLastErrorCodeCore(), e.getMessage());
        }
    }

    /**
     * Extracts a template from the specified fingerprint image.
     *
     * @param image Fingerprint image.
	 * @param height      	Fingerprint image height.
	 * @param width       	Fingerprint image width.
	 * @param dpi_x       	Fingerprint image horizontal resolution (DPI).
	 * @param dpi_y       	Fingerprint image vertical resolution (DPI).
	 * @param position    	Fingerprint position.
     * @return Extracted fingerprint template.
     */
    private static native byte[] bioSdkExtractTemplateCore(byte[] image, int height, int width, int dpi_x, int dpi_y, int position);

    /**
     * Matches the specified reference template against the claimed one.
	 *
	 * @param reference   	Reference fingerprint template.
	 * @param claimed     	Claimed fingerprint template.
     * @return Match score for the fingerprint templates.
     * @throws BioSdkException Fingerprint template exception.
     */
    static double matchTemplate(final byte[] reference, final byte[] claimed) throws BioSdkException {
        if (reference == null || reference.length == 0) {
            throw new IllegalArgumentException("Reference template can not be NULL or empty.");
        }

        if (claimed == null || claimed.length == 0) {
            throw new IllegalArgumentException("Claimed template can not be NULL or empty.");
        }

        try {
			return bioSdkMatchTemplateCore(reference, claimed);
		} catch (final Exception e) {
			throw new BioSdkException(bioSdkGetLastErrorCodeCore(), e.getMessage());
		}
    }

    /**
	 * Matches the specified reference template against the claimed one.
	 *
	 * @param reference   	Reference fingerprint template.
	 * @param claimed     	Claimed fingerprint template.
     * @return Match score for the fingerprint templates.
     */
    private static native double bioSdkMatchTemplateCore(byte[] reference, byte[] claimed);

	/**
	 * Returns the last internal error code.
	 *
	 * @return The last internal error code.
	 */
	private static native int bioSdkGetLastErrorCodeCore();
}
