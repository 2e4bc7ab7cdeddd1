/*
 * Starts camera, gallery or document pickers for a caller-supplied request code, and later turns
 * the returned result into a URI; it also deletes files and Base64-encodes images. The caller
 * passes the same TYPE_ value to callType and to getImageURI. For the camera, the photo is written
 * to a temp file whose path is held in the static currentPhotoPath, so getImageURI(TYPE_CAMERA)
 * works only after dispatchTakePictureIntent has run in the same process. Camera and gallery
 * images are decoded, resized and rewritten through Util before their URI is returned. Documents
 * are returned as picked, after a size check that only shows a toast.
 */
package com.zalmevex.apblib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.zalmevex.apblib.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtil {
    /**
     * These values choose the branch both in callType and in getImageURI.
     */
    public static final int    TYPE_CAMERA             = 0;
    public static final int    TYPE_GALLERY            = 1;
    public static final int    TYPE_FILE               = 2;
    /**
     * Set by createImageFile when the camera is launched, and read back by getImageURI. It stays
     * null until the first camera launch.
     */
    private static      String currentPhotoPath;
    private static      String TAG                      = "CameraUtil";
    private static      Activity context;

//Call Type Method
    public static       void callType(int type, Activity activity, int requestCode) {
        // Any type other than the three constants falls through the switch, so no activity is
        // started.
        context = activity;
        switch (type) {
            case TYPE_CAMERA:
                dispatchTakePictureIntent(activity, requestCode);
                break;

            case TYPE_GALLERY:
                openGallery(activity, requestCode);
                break;
            case TYPE_FILE:
                openDocuments(activity, requestCode);
                break;
        }
    }

    // Open camera
    private static void dispatchTakePictureIntent(final Activity activity, final int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                try {
                    // getUriForFile throws if the file's directory is not among the provider's
                    // configured paths for this authority. The catch below then logs it and no
                    // camera is started.
                    final String authority = Util.getAppAuthority();
                    LogUtils.debugLog("authority", "authority: - " + authority);
                    Uri photoURI = FileProvider.getUriForFile(activity,
                            authority,
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // These flags give the camera app permission to write the photo into the
                    // content URI it receives.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception ex) {
                    LogUtils.debugLog(TAG, ex.getMessage());
                }
            }
        }
    }

    //Select From Gallery
    public static   void openGallery(Activity activity, int requestCode) {
        // CATEGORY_OPENABLE limits the choices to content that ContentResolver can open as a
        // stream, which getImageURI and getImageBase64 need.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), requestCode);
    }

    //select doc
    public static void openDocuments(Activity activity, int requestCode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("application/*");// all application types
        activity.startActivityForResult(Intent.createChooser(i, "Select Document"),
                requestCode);
    }

    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile puts random characters between the "JPEG_<timestamp>_" prefix and ".jpg",
        // so two captures in the same second still get separate files. It throws IOException if
        // the directory cannot be written, and dispatchTakePictureIntent then stops.
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be read later
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    public static void deleteImage(String imageuri, Context context) {
        Uri uri = Uri.parse(imageuri);
        // Two lookups are tried in turn: getPath is used only if getRealPathFromURI returns null.
        String filePath = Util.getRealPathFromURI(context, uri);

        try {
            if (filePath == null) {
                filePath = Util.getPath(context, uri);
            }
        } catch (Exception e) {
            // Only the toast is shown; execution goes on to the null check below.
            Util.showToastS("Path not found");
        }
        // If both path lookups fail, filePath stays null and there is nothing to delete.
        if (filePath == null) {
            return;
        }
        File fdelete = new File(filePath);
        if (fdelete.exists()) {
            fdelete.delete();
        }

    }

    public static void deleteImageFromFile(File fdelete) {

        if (fdelete.exists()) {
            fdelete.delete();
        }

    }

    public static File getFileFromUri(Uri realUri,Context context)
    {
        // If getRealPathFromURI returns null, the File constructor throws NullPointerException,
        // and this method does not catch it.
        return new File(Util.getRealPathFromURI(context,realUri));
    }
    public static String getImageBase64(Uri filePath, Context context) {
        String encodedImage = null;
        try {
            // If the stream can't be decoded, bm is null and null is returned.
            Bitmap bm = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(filePath));
            if (bm == null) {
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is always re-encoded as JPEG at quality 100, whatever its source format.
            // NO_WRAP then produces one Base64 line with no newlines.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
            byte[] byteArrayImage = baos.toByteArray();
            encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);

        } catch (FileNotFoundException e) {


            LogUtils.debugLog(TAG, e.getMessage());
        }
        return encodedImage;
    }

    public static Uri getImageURI(int type, Context context, Intent data) {
        Uri imagePath = null;
        switch (type) {
            case TYPE_CAMERA:
                try {
                    Bitmap bitmap;

                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    // If the camera was never launched, currentPhotoPath is null, and this
                    // constructor throws. The catch then shows a toast and null is returned.
                    File mresFile = new File(currentPhotoPath);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                        LogUtils.debugLog("TAG", "TYPE_CAMERA_if");
                        bitmap = Util.getBitmapFromUri29(context, Uri.fromFile(mresFile));
                    } else {
                        LogUtils.debugLog("TAG", "TYPE_CAMERA_else");
                        bitmap = Util.getBitmapFromUri(context, Uri.fromFile(mresFile));
                    }

                    LogUtils.debugLog("TAG", "TYPE_CAMERA_OUT");
                    bitmap = Util.getResizedBitmap(bitmap, 1000);
                    // The resized bitmap is written through Util.setBitmapToUri, and the URI it
                    // returns becomes the result.
                    imagePath = Util.setBitmapToUri(context, bitmap, Uri.fromFile(mresFile));
                    deleteImageFromFile(mresFile);

                } catch (Exception e) {

                    Util.showToastS(context.getString(R.string.attach_not_possible));
                }
                break;

            case TYPE_GALLERY:
                try {
                    Uri imageUri = data.getData();
                    // The picked URI is assigned before decoding, so if decoding or resizing
                    // throws, the toast is shown but the original URI is still returned. A null
                    // data throws on getData, and the method returns null.
                    imagePath = imageUri;
                    Bitmap bitmap;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bitmap = Util.getBitmapFromUri29(context, imageUri);

                    } else {
                        bitmap = Util.getBitmapFromUri(context, imageUri);

                    }

                    bitmap = Util.getResizedBitmap(bitmap, 1000);
                    imagePath = Util.setBitmapToUri(context, bitmap, imageUri);

                } catch (Exception e) {
                    Util.showToastS(context.getString(R.string.attach_not_possible));
                }
                break;

            case TYPE_FILE:
                if (data != null) {
                    imagePath = data.getData();

                    final long fileSize = Util.getFileSizeFromUri(context, imagePath);
                    // The limit is 2 × 1024 × 1024 = 2,097,152 bytes. A 3 MB file only triggers a
                    // toast; its URI is still returned. The same happens when the size cannot be
                    // read and the call returns -1.
                    if (fileSize > 2 * 1024 * 1024) { // greater than 2 MB
                        Util.showToastS(context.getString(R.string.select_smaller_file, 2));
                    } else if (fileSize == -1) { // some problem with file reading
                        Util.showToastS(context.getString(R.string.attach_not_possible));
                    }
                }

                break;
        }
        return imagePath;
    }
}
