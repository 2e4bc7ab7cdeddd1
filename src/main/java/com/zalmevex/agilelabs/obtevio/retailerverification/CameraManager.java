/*
 * Runs the image capture flow for a fragment. captureImage launches the card capture SDK and
 * scanFace launches the face scanner, and each result is shown in a preview dialog. An accepted
 * image is drawn into the calling ProgressImageView and handed to ImageUploader, while a rejected
 * preview or a failed capture restarts the same capture call. Images are kept in the app's files
 * directory under a name taken from the view or from viewName, so previews, uploads and
 * deleteImages all find the same file.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalmevex.agilelabs.listners.CaptureCallback;
import com.zalmevex.agilelabs.listners.CaptureSdk;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.utils.ShowPreviewDialog;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.MitraBaseFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.DeviceOCRBean;

import facedetector.ScannerSdk;

import java.io.File;
import java.util.HashMap;

public class CameraManager {

    private final ImageUploader uploader;
    private final File filesDir;
    private final MitraBaseFragment fragment;
    /**
     * Package-private. captureImage and scanFace each replace it with a new instance holding
     * false, and showUploadedImage posts true to it, so observers should read getLoadingState
     * again after starting a capture.
     */
    MutableLiveData<Boolean> loadingState;

    /**
     * The fragment must be attached here, because getContext() is dereferenced at once to fix
     * filesDir for the life of this object.
     */
    public CameraManager(MitraBaseFragment fragment, String mobileNum) {
        this.fragment = fragment;
        this.filesDir = fragment.getContext().getFilesDir();
        uploader = new ImageUploader(fragment, mobileNum);
    }

    private Context getContext() {
        return this.fragment.getContext();
    }

    /**
     * Previews the file at filesDir/fileName. Accepting it displays and uploads it with isReYCall
     * false. Rejecting it calls captureImage again with the same arguments, which writes a new
     * capture over the same file.
     */
    private void showCapturePreview(String viewName, String fileName, View v, TypeCard iot, String documentType, boolean isDefaultDocName) {
        new ShowPreviewDialog(getContext(), this.filesDir.getPath() + "/" + fileName, false, false, new ShowPreviewDialog.ShowPreviewListener() {
            @Override
            public void onPreviewResult(boolean isSelected) {
                if (isSelected) {
                    showUploadedImage(viewName, fileName, v, documentType, false);
                } else {
                    try {
                        captureImage(viewName, v, iot, documentType, isDefaultDocName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).show();
    }

    /**
     * decodedImage is a Base64 string that goes straight to the dialog and to
     * Utils.decodeBase64Bitmap. Rejecting it restarts scanFace, and isRetake is passed through on
     * both branches.
     */
    private void showScanPreview(String viewName, String decodedImage, View v, String documentType, boolean isRetake, boolean isDefaultDocName) {
        new ShowPreviewDialog(getContext(), decodedImage, true, false, new ShowPreviewDialog.ShowPreviewListener() {
            @Override
            public void onPreviewResult(boolean isSelected) {
                if (isSelected) {
                    // Store the scanned image as a file so it can be shown and uploaded like a captured one
                    String tempFile = Utils.getViewNameOrDefault(isDefaultDocName, viewName, v) + ".jpg";
                    Bitmap decodeImg = Utils.decodeBase64Bitmap(decodedImage);
                    // The bitmap is written as <name>.jpg in filesDir with an empty metadata map,
                    // so showUploadedImage can load it by file name just as it does on the capture
                    // path.
                    Utils.saveBitmapWithExif(decodeImg, new File(filesDir, tempFile), new HashMap<>());
                    showUploadedImage(viewName, tempFile, v, documentType, isRetake);
                } else {
                    try {
                        scanFace(viewName, v, documentType, isRetake, isDefaultDocName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).show();
    }

    /**
     * Needs loadingState to have been created by captureImage or scanFace, and v must be a
     * ProgressImageView, or the cast fails. The view is disabled before the upload starts so it
     * cannot start a second capture meanwhile. postValue lets this run off the main thread.
     */
    private void showUploadedImage(String viewName, String fileName, View v, String documentType, boolean isReYCall) {
        v.setEnabled(false);
        loadingState.postValue(true);

        // Both the memory and disk caches are skipped because a retake overwrites the same path,
        // and a cached bitmap would show the old image.
        Glide.with(fragment).load(filesDir.getPath() + "/" + fileName)
                .apply(RequestOptions.skipMemoryCacheOf(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(((ProgressImageView) v).getImageView());

        uploader.captureAndUpload(viewName, fileName, v, documentType, isReYCall);
    }

    /**
     * For each view, deletes "<view resource name>.jpg" from filesDir. The result of delete() is
     * ignored, so a missing file is skipped silently.
     */
    public void deleteImages(View... views) {
        for (View view1 : views) {
            File file = new File(filesDir, Utils.getViewResourceName(view1) + ".jpg");
            file.delete();
        }

    }

    public ImageUploader getUploader() {
        return uploader;
    }


    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public boolean isUploaded(ProgressImageView view) {
        return uploader.hasImage(view);
    }

    /**
     * Clears focus from the focused view before an SDK screen is launched. If the activity or the
     * focused view is null, nothing happens, and any exception is only printed.
     */
    public void clearFocus() {
        try {
            if (this.fragment.getActivity() != null) {
                View view = this.fragment.getActivity().getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The sandbox flag comes from PrepaidModule. A null image shows an error and ends the flow.
     * onCancel does nothing, so loadingState stays false.
     */
    public void scanFace(String viewName, View v, String documentType, boolean isReYCall, boolean isDefaultDocName) {
        loadingState = new MutableLiveData<>(false);

        clearFocus();
        ScannerSdk.start(fragment.getActivity(), PrepaidModule.sandboxEnabled, true, true, new ScannerSdk.ScanFaceListener() {
            @Override
            public void onSuccess(String image) {
                if (image != null) {
                    showScanPreview(viewName, image, v, documentType, isReYCall, isDefaultDocName);
                } else
                    fragment.showError("Not able to take pic. Please try again");
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Passes a file Uri to the capture SDK as its output target, so a successful result has
     * already been written to tempFile. If the capture fails, the callback calls this method again
     * with the same arguments, and it retries until it succeeds or is cancelled. An exception from
     * a retry is printed, not thrown.
     */
    public void captureImage(String viewName, View v, TypeCard iot, String documentType, boolean isDefaultDocName) throws Exception {
        loadingState = new MutableLiveData<>(false);

        clearFocus();
        String tempFile = Utils.getViewNameOrDefault(isDefaultDocName, viewName, v) + ".jpg";

        File file = new File(filesDir, tempFile);
        CaptureSdk.startCaptureWithOptions(this.fragment.getActivity(),
                iot,
                false,
                Uri.fromFile(file),
                new CaptureCallback() {
                    @Override
                    public void onCaptureCancelled() {
                        fragment.hideLoader();
                    }

                    @Override
                    public void onCaptureResult(boolean status, String message, DeviceOCRBean deviceOCRBean) {
                        if (status) {
                            showCapturePreview(viewName, tempFile, v, iot, documentType, isDefaultDocName);
                        } else {
                            try {
                                captureImage(viewName, v, iot, documentType, isDefaultDocName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, false, false, PrepaidModule.getInstance().isCafGenerated());
    }
}
