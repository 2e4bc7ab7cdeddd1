/*
 * Base for a document list tab: it lets the user attach an image from the camera or gallery, or a
 * document file, and hands each chosen item to the list adapter as a thumbnail. An attach click
 * opens a bottom sheet, whose choice starts the camera, the photo picker or a document chooser.
 * Images are read back, resized and saved to a Uri before they go to the adapter, and files over 2
 * MiB are refused. Uploads are sent to a DocUploadHandler supplied by the host. This fragment
 * observes the handler's result LiveData to update the adapter and to report when every mandatory
 * document is in. setDocUploadHandler has to be called before an upload click; without it the
 * upload is ignored.
 */
package com.zalmevex.apblib.retdocs.presentation;

import static android.Manifest.permission.CAMERA;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FragmentDocUploadBase extends FragmentAPBBase implements DocListAdapter.DocItemClickHandler {

    /**
     * These constants are the bottom-sheet option values, the startActivityForResult request codes
     * and the thumbnail type passed to updateThumbPreview, so the three roles have to stay in
     * step.
     */
    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_GALLERY = 1;
    public static final int TYPE_FILE = 2;
    private AttachBottomsheetDialog.AttachOptionListener mAttachOptionListener;
    private Uri mImageUri;
    DocListAdapter mDocsListAdapter;
    private DocUploadHandler mDocUploadHandler;
    /**
     * The runtime camera-permission request code, kept apart from TYPE_CAMERA, which is the
     * activity-result code.
     */
    private int REQUEST_CAMERA = 1119;
    private String TAG = "FragmentDocUploadBase";

    public FragmentDocUploadBase() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
        // The photo path is restored so a capture that returns after the fragment was recreated
        // can still find its file.
        if (savedInstanceState != null) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
        // Built once and shared by every bottom sheet this fragment opens.
        mAttachOptionListener = getAttachOptionListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttachClicked(Boolean attachAvailable) {
        new AttachBottomsheetDialog(getActivity(), mAttachOptionListener, attachAvailable).show();
    }

    @Override
    public void onUploadClicked(@NonNull List<File> filesList, @NonNull String docName) {
        if (mDocUploadHandler != null) {
            // The observer is added before the upload starts, so the result can't be missed. It is
            // added once, on the first click, with this fragment as the lifecycle owner.
            initUploadObserver();
            DialogUtil.showLoadingDialog(getContext());
            mDocUploadHandler.uploadDoc(filesList, docName);
        }
    }

    private AttachBottomsheetDialog.AttachOptionListener getAttachOptionListener() {
        return attachOption -> {
            // Any other option value does nothing.
            switch (attachOption) {
                case TYPE_CAMERA:
                    askCameraPermissions();
                    break;
                case TYPE_GALLERY:
                    openGallery();
                    break;
                case TYPE_FILE:
                    openDocuments();
                    break;
            }
        };
    }

    private void askCameraPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Uses the fragment's requestPermissions, so the answer reaches this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{CAMERA}, REQUEST_CAMERA);
        } else {
            dispatchTakePictureIntent();
        }
    }

    /**
     * Set by createImageFile, read by the TYPE_CAMERA result and saved in onSaveInstanceState. It
     * is not reset after use.
     */
    String currentPhotoPath;
    private static final String KEY_PHOTO_PATH = "current_photo_path";
    /**
     * Makes sure the upload result observer is attached only once.
     */
    private boolean mUploadObserverAdded;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PHOTO_PATH, currentPhotoPath);
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a generated part between the prefix and ".jpg", so two captures
        // within the same second still get different files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the path so the captured photo can be read in onActivityResult
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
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
                    LogUtils.debugLog("FragmentDOCUploadBase", "FragmentDOCUploadBase: - " + APBLibApp.isPackage());

                    // getUriForFile throws if no FileProvider is declared with this authority or
                    // the file lies outside its configured paths. That exception is caught below
                    // and only logged, so the camera does not open.
                    String authority = APBLibApp.isPackage() + ".provider";
                    LogUtils.debugLog("authority", "authority: - " + authority);

                    Uri photoURI = FileProvider.getUriForFile(getActivity(),
                            authority,
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // These grants let the camera app write the photo to the content Uri.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(takePictureIntent, TYPE_CAMERA);
                } catch (Exception e) {
                    LogUtils.debugLog(TAG, e.getMessage());
                }
            }
        }
    }

    public void openGallery() {
        // API 33 and above uses the system photo picker, whose result arrives in pickMedia. Older
        // versions open a GET_CONTENT chooser whose result arrives under TYPE_GALLERY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(
                    ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        } else {
            Intent pickPhoto = new Intent(Intent.ACTION_GET_CONTENT);
            pickPhoto.addCategory(Intent.CATEGORY_OPENABLE);
            pickPhoto.setType("image/*");
            startActivityForResult(Intent.createChooser(pickPhoto, "Select Image"), TYPE_GALLERY);
        }
    }

    private void openDocuments() {
        Intent docFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        docFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        docFileIntent.setType("application/*");
        startActivityForResult(Intent.createChooser(docFileIntent, "Select Document"), TYPE_FILE);
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            mImageUri = uri;
            try {
                Bitmap bitmap = Util.getBitmapFromUri29(getContext(), mImageUri);
                if (bitmap!=null && getContext() != null) {
                    Bitmap resizedBitmap = Util.getResizedBitmap(bitmap, 1000);
                    // The resized bitmap is written through setBitmapToUri, and the Uri it returns
                    // replaces the one picked.
                    mImageUri = Util.setBitmapToUri(getContext(), resizedBitmap, mImageUri);
                    mDocsListAdapter.updateThumbPreview(TYPE_GALLERY, mImageUri);
                } else {
                    // If the bitmap cannot be decoded or the fragment has no context, nothing goes
                    // to the adapter.
                    Util.showToastS(getString(R.string.attach_not_possible));
                }
            } catch (Exception e) {
                Util.showToastS(getString(R.string.attach_not_possible));
            }
        }
    });

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                dispatchTakePictureIntent();
            } else {
                // A refusal or an empty result leads to the app settings with an explanation
                // instead of a second request.
                PermissionUtil.openAppSetting(getActivity(), getString(R.string.explain_camera_permission_document_upload));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and currentPhotoPath keeps its old value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TYPE_CAMERA:
                    try {
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        // Installs a VM policy built with no detections, replacing the
                        // process-wide VM policy for as long as the process runs.
                        StrictMode.setVmPolicy(builder.build());
                        Bitmap bitmap;
                        // A null currentPhotoPath makes this File constructor throw
                        // NullPointerException, which ends in the toast below.
                        File imgFile = new File(currentPhotoPath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            LogUtils.debugLog("TAG", "TYPE_CAMERA_if");
                            bitmap = Util.getBitmapFromUri29(getContext(), Uri.fromFile(imgFile));
                        } else {
                            LogUtils.debugLog("TAG", "TYPE_CAMERA_else");
                            bitmap = Util.getBitmapFromUri(getContext(), Uri.fromFile(imgFile));
                        }
                        LogUtils.debugLog("TAG", "TYPE_CAMERA_OUT");
                        Bitmap resizedBitmap = Util.getResizedBitmap(bitmap, 1000);
                        mImageUri = Util.setBitmapToUri(getContext(), resizedBitmap, Uri.fromFile(imgFile));
                        mDocsListAdapter.updateThumbPreview(TYPE_CAMERA, mImageUri);
                    } catch (Exception e) {
                        Util.showToastS(getString(R.string.attach_not_possible));
                    }

                    break;
                case TYPE_GALLERY:
                    try {
                        // A null data Intent throws here and is reported as attach not possible.
                        mImageUri = data.getData();
                        Bitmap bitmap = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            bitmap = Util.getBitmapFromUri29(getContext(), mImageUri);
                        } else {
                            bitmap = Util.getBitmapFromUri(getContext(), mImageUri);
                        }
                        Bitmap resizedBitmap = Util.getResizedBitmap(bitmap, 1000);
                        mImageUri = Util.setBitmapToUri(getContext(), resizedBitmap, mImageUri);
                        mDocsListAdapter.updateThumbPreview(TYPE_GALLERY, mImageUri);
                    } catch (Exception e) {
                        Util.showToastS(getString(R.string.attach_not_possible));
                    }
                    break;
                case TYPE_FILE:
                    if (data != null) {
                        mImageUri = data.getData();
                        long fileSize = Util.getFileSizeFromUri(getContext(), mImageUri);
                        // The limit is 2 MiB, that is 2,097,152 bytes, so a 3,000,000-byte file is
                        // refused. A size of -1 means it could not be read, and because -1 fails
                        // the first test it reaches the second branch.
                        if (fileSize > 1024 * 1024 * 2) {
                            Util.showToastS(getString(R.string.select_smaller_file, 2));
                        } else if (fileSize == -1) {
                            Util.showToastS(getString(R.string.attach_not_possible));
                        } else {
                            mDocsListAdapter.updateThumbPreview(TYPE_FILE, mImageUri);
                        }
                    }

                    break;
            }
        }
    }

    private void initUploadObserver() {
        if (mDocUploadHandler != null && !mUploadObserverAdded) {
            mUploadObserverAdded = true;
            // The observer's owner is the fragment itself, not its view, so it lasts until the
            // fragment is destroyed. Every result closes the loader, goes to the adapter, and may
            // tell the host that all mandatory documents are uploaded.
            mDocUploadHandler.getUploadResultLive().observe(this, result -> {
                DialogUtil.dismissLoadingDialog();
                if (mDocsListAdapter != null) {
                    mDocsListAdapter.updateUploadResult(result);
                    if (mDocsListAdapter.isAllMandatoryUploaded()) {
                        mDocUploadHandler.onAllMandatoryUploaded();
                    }
                }
            });
        }
    }

    /**
     * If this is never called, upload clicks do nothing and no result observer is attached.
     */
    public void setDocUploadHandler(DocUploadHandler docUploadHandler) {
        this.mDocUploadHandler = docUploadHandler;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Implemented by FragmentDocUpload, which passes uploads to its view model and switches its
     * button to Done when onAllMandatoryUploaded is called.
     */
    public interface DocUploadHandler {
        MutableLiveData<UploadResultItem> getUploadResultLive();

        void onAllMandatoryUploaded();

        void uploadDoc(@NonNull List<File> fileList, @NonNull String docCode);
    }
}
