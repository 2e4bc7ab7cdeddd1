/*
 * Prepares camera images for upload and storage by downsampling, JPEG recompression, Base64
 * encoding, EXIF rotation and GPS tagging. Files are written under a public Pictures subfolder,
 * with either a timestamped name or a caller-supplied one. getBase64StringFromImage chains
 * getOutputMediaFile, decodeFile (which runs compressBitmap) and a byte read. getReducedFile
 * instead decodes fully, caps the size with scaleDown and writes a named file. Most I/O failures
 * end as null, an empty string or a log line rather than an exception.
 */
package com.zalmevex.apblib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtil {
    public static final int MEDIA_TYPE_IMAGE = 1;
    // Directory name to store captured images
    private static final String IMAGE_DIRECTORY_NAME = "APBL";
    /**
     * Quality values for Bitmap.compress on its 0 to 100 scale; they are public and non-final, so
     * a change affects every later call.
     */
    public static int COMPRESSION_QUALITY_90 = 90;
    public static int COMPRESSION_QUALITY_95 = 95;
    private static String TAG = "ImageUtil";

    /**
     * Decodes twice: a bounds-only pass reads the size, then a full decode uses a power-of-two
     * inSampleSize of 2^ceil(log2(larger side / maxDimension)). For a 4000x3000 image and 1024,
     * 4000/1024 is about 3.9 and its log2 about 1.97, so the sample is 4 and the result about
     * 1000x750. Images already within the limit decode at full size. A missing or undecodable file
     * gives null.
     */
    public static Bitmap compressBitmap(String filePath, int maxDimension) {
        Bitmap scaledBitmap = null;
        if (filePath == null) return null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try {
            InputStream inputStream = new FileInputStream(filePath);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (IOException ex) {
        }

        int iInSampleSize = 1;
        int imgWidth = options.outHeight;
        int imgHeight = options.outWidth;
        int MAX_DIMENSION = maxDimension;

        if (imgWidth > MAX_DIMENSION || imgHeight > MAX_DIMENSION) {
            int maxDimensionInput = Math.max(imgWidth, imgHeight);
            double dVal = Math.log((double) MAX_DIMENSION / (double) maxDimensionInput) / Math.log(0.5);
            int iVal = (int) Math.ceil(dVal);
            iInSampleSize = (int) Math.pow(2, iVal);
        }

        options.inSampleSize = iInSampleSize;
        options.inJustDecodeBounds = false;

        try {
            InputStream inputStream = new FileInputStream(filePath);
            scaledBitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (IOException ex) {
        }

        return scaledBitmap;
    }

    public static void decodeFile(String filePathSrc, String filePathDest) {
        int DESIREDWIDTH = 1024;

        Bitmap scaledBitmap;

        // Writes a copy no more than 1024 pixels on its longer side as JPEG quality 40, then
        // deletes the source file. Any failure, including a null bitmap, is swallowed before the
        // delete is reached, so the source survives a failed write.
        scaledBitmap = compressBitmap(filePathSrc, DESIREDWIDTH);

        try {
            FileOutputStream out = new FileOutputStream(filePathDest);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
            out.flush();
            out.close();

            File f = new File(filePathSrc);
            f.delete();
        } catch (Exception e) {
        }
    }

    public static String getBase64StringFromImage(String imagePath) {
        String popupImage = null;

        // Returns null for an empty path and "" when no output file can be made. The image is
        // shrunk into a temporary file, read in 1 KB chunks and encoded with flag 0
        // (Base64.DEFAULT, which inserts line breaks). On success, decodeFile deletes the original
        // image and the finally block deletes the temporary file.
        if (android.text.TextUtils.isEmpty(imagePath)) return popupImage;

        File compressedImage = getOutputMediaFile(MEDIA_TYPE_IMAGE);
        if (compressedImage == null) return "";

        decodeFile(imagePath, compressedImage.getAbsolutePath());

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(compressedImage.getAbsolutePath());
        } catch (FileNotFoundException e) {

        }
        if (inputStream == null) return "";
        byte[] buffer = new byte[1024];
        byte[] bytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int bytesRead;
        try {
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
            bytes = baos.toByteArray();
        } catch (IOException e) {
        } finally {
            try {
                inputStream.close();
                baos.close();
                compressedImage.delete();
            } catch (IOException e) {

            }
        }
        popupImage = Base64.encodeToString(bytes, 0);
        return popupImage;
    }

    public static int getCameraPhotoOrientation(String imagePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            // Only the three plain rotation tags map to degrees. Normal, missing, flipped or
            // transposed orientations all give 0, as does an unreadable file.
            switch (orientation) {

                case ExifInterface.ORIENTATION_UNDEFINED:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
            }
        } catch (IOException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }

        return rotate;
    }

    /**
     * Writes the coordinates as degree/minute/second rationals with hemisphere references and
     * saves in place. A missing file gives
     * null, while a missing location returns the file unchanged.
     */
    public static File getGeoTaggedFile(String imagePath, Location lastLocation) {

        File compressedImage = new File(imagePath);

        if (!compressedImage.exists()) return null;
        if (lastLocation != null) {
            try {
                ExifInterface ei = new ExifInterface(compressedImage.getAbsolutePath());

                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toExifRational(lastLocation.getLatitude()));
                // EXIF stores unsigned coordinates, so the sign moves into the N/S and E/W
                // reference tags.
                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lastLocation.getLatitude() < 0 ? "S" : "N");
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toExifRational(lastLocation.getLongitude()));
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lastLocation.getLongitude() < 0 ? "W" : "E");

                ei.saveAttributes();
            } catch (IOException e) {
            }
        }

        return compressedImage;
    }

    /**
     * Converts decimal degrees to the EXIF degrees/minutes/seconds rational string, keeping
     * seconds to thousandths. For 10.51, the degrees are 10, 0.51 x 60 = 30.6 gives 30 minutes,
     * and 0.6 x 60 = 36 seconds, so the output is 10/1,30/1,36000/1000.
     */
    private static String toExifRational(double coordinate) {
        double value = Math.abs(coordinate);
        int degrees = (int) value;
        value = (value - degrees) * 60;
        int minutes = (int) value;
        value = (value - minutes) * 60;
        long seconds = Math.round(value * 1000);
        return degrees + "/1," + minutes + "/1," + seconds + "/1000";
    }

    /*
     * returning image file
     */
    public static File getOutputMediaFile(int type) {

        // External sdcard location
        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // If the folder is missing and cannot be created, the whole call returns null.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The name has one-second resolution, so two calls in the same second return the same path
        // and the later write replaces the earlier file. Any type other than MEDIA_TYPE_IMAGE
        // gives null.
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else {
            return null;
        }

        return mediaFile;
    }

    /**
     * @param file file which is supposed to be compressed.
     *             Reduces image size in KBs.
     */
    public static File getReducedFile(File file, String name, int compressQuality) {
        // Reads the whole file into memory, decodes it, caps its longer side at 1600 with
        // scaleDown, and writes it as JPEG at compressQuality to <name>.jpg in the media folder,
        // replacing any file with that name. An undecodable file gives null; a write failure is
        // only logged, and the File is still returned.
        File reducedFile = null;
        int length = (int) file.length();
        byte[] bytes = new byte[length];
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
            in.read(bytes, 0, length);
            in.close();
        } catch (FileNotFoundException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        } catch (IOException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, length);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        if (bmp != null) {
            bmp = scaleDown(bmp);

            if (bmp == null) {
                return null;
            }
            reducedFile = getOutputMediaFile(MEDIA_TYPE_IMAGE, name);
            try {
                OutputStream output;
                try {
                    output = new FileOutputStream(reducedFile);
                    bmp.compress(format, compressQuality, output);
                    output.flush();
                    output.close();
                } catch (FileNotFoundException e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                } catch (IOException e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            } catch (NullPointerException npe) {
                // getOutputMediaFile dereferences the media directory, which is null when it
                // cannot be created; that shows up here as a NullPointerException and yields null.
                return null;
            }
        }
        return reducedFile;
    }

    public static File getReducedPOIFile(File file, String fileName) {
        // Same reduction at quality 90, with the value read from COMPRESSION_QUALITY_90 at call
        // time.
        return getReducedFile(file, fileName, COMPRESSION_QUALITY_90);
    }

    public static Bitmap scaleDown(Bitmap realImage) {
        final int MAX_DIMENSION = 1600;

        // Scales by the smaller of 1600/width and 1600/height, so both sides fit and the aspect
        // ratio is kept; 4000x3000 gives a ratio of 0.4 and a result of 1600x1200. When both sides
        // already fit, the same Bitmap instance is returned rather than a copy.
        float ratio = Math.min(
                (float) MAX_DIMENSION / realImage.getWidth(),
                (float) MAX_DIMENSION / realImage.getHeight());
        if (ratio < 1.0) {
            int width = Math.round((float) ratio * realImage.getWidth());
            int height = Math.round((float) ratio * realImage.getHeight());
            return Bitmap.createScaledBitmap(realImage,
                    width, height, true);
        }
        return realImage;
    }

    public static File getOutputMediaDirectory() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        return mediaStorageDir;
    }

    /**
     * fileName is given without an extension, because .jpg is appended; types other than
     * MEDIA_TYPE_IMAGE give null.
     */
    public static File getOutputMediaFile(int type, String fileName) {

        // External sdcard location
        File mediaStorageDir = getOutputMediaDirectory();

        File mediaFile = null;
        if (type == MEDIA_TYPE_IMAGE) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + fileName + ".jpg");
        }

        return mediaFile;
    }

    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The new bitmap is sized to the rotated bounds, so a 90 or 270 degree turn swaps width
        // and height.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Decodes the full image, rotates it by the EXIF angle and overwrites the same path as JPEG
     * quality 100. Bitmap.compress writes no EXIF data, so the rewritten file has no orientation
     * tag and a second call applies no further rotation.
     */
    public static void rotateImageIfRequired(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
        Bitmap rotatedBitmap = rotateImage(bitmap, getCameraPhotoOrientation(imagePath));

        try {
            FileOutputStream out = new FileOutputStream(imagePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        } catch (IOException e) {
            LogUtils.debugLog(TAG, e.getMessage());
        }

        bitmap.recycle();

    }
}
