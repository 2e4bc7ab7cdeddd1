/*
 * Runs the photo capture flows of a fragment: document capture through CaptureSdk, face and POS
 * photos through ScannerSdk, then preview, watermarking and hand-off to ImageUploader. Document
 * images go from onImageCaptured to launchCapture and showPreview, then to loadAndUpload, either
 * directly or after applyWatermark. Face photos pass a preview dialog and then an uncropped
 * upload, a cropped upload or processAndUploadImage; POS photos take processAndUploadImage with
 * isPos set. onImageCaptured stores capture state in fields that showPreview reads later, so it
 * must run first. Location, unique id and extra text come from CamListener.
 */
package com.zalmevex.reverification.util;

import android.content.DialogInterface;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.zalmevex.agilelabs.listners.CaptureCallback;
import com.zalmevex.agilelabs.listners.CaptureSdk;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.ui.base.BaseFragment;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.zalmevex.reverification.ui.widgets.ShowPreviewDialogFaceAuth;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.DeviceOCRBean;

import facedetector.ScannerSdk;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CamManager {

    /**
     * Supplies the context, activity, loader and dialogs, and is the Glide lifecycle owner for
     * image loads.
     */
    private final BaseFragment fragment;
    private final File filesDir;
    private final ImageUploader uploader;
    private final CamListener listener;
    /**
     * Set by onImageCaptured and read by showPreview and its retake path. These fields, together
     * with imageName, imageTag and cardType, describe the document capture in progress.
     */
    private ProgressImageView targetView;
    private String imageType;
    private String imageName;
    private Uri imageUri;
    /**
     * Controls whether the scanner shows hint text. It is also passed to AddWaterMark as
     * skipRecognition, so with hints on no text check follows watermarking.
     */
    private boolean hintEnabled;
    private String imageTag;
    private TypeCard cardType;
    /**
     * When true, face photos go to uploadCroppedImage without a watermark, and document images
     * skip applyWatermark.
     */
    private boolean liveCapture;

    /**
     * The fragment's context must be non-null here, because filesDir is read at construction. The
     * uploader shares the same fragment and listener.
     */
    public CamManager(BaseFragment fragment, CamListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        filesDir = fragment.getContext().getFilesDir();
        uploader = new ImageUploader(fragment, listener);
    }

    /**
     * Saves the face photo unscaled under the view's resource name and uploads it with type
     * "uncropped_user_image" and the given tag. Only after the uploader reports a crop does the
     * regular face-photo upload continue.
     */
    private void uploadUncroppedImage(final String encodedImage, final ProgressImageView view,
                                      final String imageTag, final String imageType, final ShowPreviewDialogFaceAuth previewDialog) {
        if (encodedImage == null) {
            Utils.showToast("Error loading image. Please try again.");
            return;
        }

        // An empty extras map is passed, unlike uploadCroppedImage, which passes null.
        Utils.saveBitmapToFile(Utils.base64ToBitmap(encodedImage),
                new File(filesDir, Utils.getViewResourceName(view) + ".jpg"),
                new HashMap());

        UploadImageWrapper wrapper = new UploadImageWrapper("uncropped_user_image",
                filesDir.getPath() + "/" + Utils.getViewResourceName(view) + ".jpg",
                listener.getLocation(), view, imageTag);

        uploader.uploadImage(wrapper, encodedImage, new ReverificationConstants.ImageListener() {
            @Override
            public void onError(String message) {
                // On an error the user can retake: the preview is dismissed and the view is
                // clicked again, rerunning whatever capture its click handler starts. Cancel only
                // closes the preview.
                fragment.dialogUtils.showCustomDialog("", message, "ReTake",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                previewDialog.dismissSafely();
                                view.performClick();
                            }
                        }, "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                previewDialog.dismissSafely();
                            }
                        });
            }

            @Override
            public void onImageCropped(final String image) {
                // Continues with the original encodedImage and the fixed live_photo tag and
                // user_image type.
                previewDialog.dismissSafely();
                if (liveCapture)
                    uploadCroppedImage(encodedImage, view, "live_photo", "user_image", false);
                else
                    processAndUploadImage(encodedImage, view, "live_photo", "user_image", false);
            }
        });
    }

    /**
     * Non-POS images are synced right away through syncImage.
     */
    private void uploadWrapper(UploadImageWrapper wrapper) {
        uploader.syncImage(wrapper);
    }

    /**
     * POS images go to startPendingUpload. clearImage later works on the uploader's pending
     * wrapper.
     */
    private void uploadPosWrapper(UploadImageWrapper wrapper) {
        uploader.startPendingUpload(wrapper);
    }

    /**
     * Starts CaptureSdk writing into filesDir/imageName. The front flag is true when imageType
     * contains "front_image", as in a type like "card_front_image".
     */
    private void launchCapture(final ProgressImageView view, final String imageName,
                               final String imageType, final TypeCard type, final String imageTag) {

        try {
            File filePath = new File(filesDir, imageName);
            CaptureSdk.startCaptureWithOptions(fragment.getActivity(), type,
                    imageType.contains("front_image"),
                    Uri.fromFile(filePath),
                    new CaptureCallback() {
                        @Override
                        public void onCaptureResult(boolean success, String isoCode, DeviceOCRBean ocrBean) {
                            if (success) {
                                showPreview(ocrBean);
                            } else {
                                // A failed capture relaunches with the same arguments, so the loop
                                // ends only on success or cancel.
                                launchCapture(view, imageName, imageType, type, imageTag);
                            }
                        }

                        @Override
                        public void onCaptureCancelled() {
                            // Cancel only dismisses the loader and leaves the view as it was.
                            fragment.dismissLoader();
                        }
                    }, false,
                    KycReverificationSDK.Companion.getCaptureConfig(),
                    KycReverificationSDK.Companion.getCaptureOptions());
        } catch (Exception ex) {
        }
    }

    /**
     * Uses the file-based AddWaterMark, so a file whose EXIF already matches passes straight to
     * upload. The view is disabled so it cannot be tapped again, and this method re-enables it
     * only when watermarking fails.
     */
    private void applyWatermark(final ProgressImageView view, final String imageName, final String imageType, final String imageTag, DeviceOCRBean ocrBean) {
        view.setEnabled(false);
        File file = new File(filesDir.getPath() + "/" + imageName);
        AddWaterMark addWaterMark = new AddWaterMark(file, listener.getLocation(), listener.getUniqueId(), listener.getExtraText(), hintEnabled,
                new AddWaterMark.AddWaterMarkListener() {
                    @Override
                    public void onWatermarkFinished(boolean result) {
                        // A fragment no longer attached to an activity drops the result.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        if (result) { // watermark added successfully, so start the image upload
                            loadAndUpload(view, imageName, imageType, imageTag, ocrBean);
                        } else {
                            fragment.dismissLoader();
                            view.setEnabled(true);
                            Utils.showToast("Error loading image. Please try again.");
                        }
                    }
                });

        // THREAD_POOL_EXECUTOR runs the task alongside other AsyncTasks instead of queuing it on
        // the default serial executor.
        addWaterMark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows the saved file in the view, then wraps it together with the capture's OCR result and
     * syncs it at once.
     */
    private void loadAndUpload(ProgressImageView view, String imageName, String imageType, String imageTag, DeviceOCRBean ocrBean) {
        Glide.with(fragment)
                .load(filesDir.getPath() + "/" + imageName)
                .apply(RequestOptions.noTransformation()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view.getImageView());
        UploadImageWrapper wrapper = new UploadImageWrapper(imageType, filesDir.getPath() +
                "/" + imageName, listener.getLocation(), view, imageTag, ocrBean);
        uploadWrapper(wrapper);
    }

    /**
     * Watermarks a base64 photo. The decoded bitmap goes to AddWaterMark, which scales, watermarks
     * and saves it as filesDir/<view resource name>.jpg, so a view whose resource name is
     * photo_view produces photo_view.jpg. The saved file is then shown and uploaded.
     */
    private void processAndUploadImage(String encodedImage, final ProgressImageView view, final String imageTag, final String imageType, final boolean isPos) {
        if (encodedImage == null) {
            Utils.showToast("Error loading image. Please try again.");
            return;
        }
        view.setEnabled(false);
        File file = new File(filesDir, Utils.getViewResourceName(view) + ".jpg");
        AddWaterMark addWaterMark = new AddWaterMark(file, listener.getLocation(),
                Utils.base64ToBitmap(encodedImage),
                listener.getUniqueId(), hintEnabled, listener.getExtraText(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onWatermarkFinished(boolean result) {
                if (fragment.getActivity() == null) {
                    return;
                }
                // The loader is hidden before the result is checked, so it closes on both
                // outcomes.
                fragment.hideLoader();
                if (result) {
                    // watermark added successfully, so start the image upload
                    fragment.dialogUtils.showProgress("Uploading images...");
                    // The same path that AddWaterMark was given, so it points at the watermarked
                    // output.
                    File watermarked = new File(filesDir, Utils.getViewResourceName(view) + ".jpg");
                    Glide.with(fragment)
                            .load(watermarked)
                            .apply(RequestOptions.noTransformation()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(view.getImageView());
                    // POS images become a pending upload. Other images carry the face-auth flag
                    // and sync at once.
                    if (isPos) {
                        UploadImageWrapper wrapper = new UploadImageWrapper(imageType, filesDir.getPath() +
                                "/" + Utils.getViewResourceName(view) + ".jpg", listener.getLocation(), view, imageTag);
                        uploadPosWrapper(wrapper);
                    } else {
                        UploadImageWrapper wrapper = new UploadImageWrapper(imageType, filesDir.getPath() +
                                "/" + Utils.getViewResourceName(view) + ".jpg", listener.getLocation(),
                                view, imageTag, listener.isFaceAuthEnabled());
                        uploadWrapper(wrapper);
                    }
                } else {
                    view.setEnabled(true);
                    Utils.showToast("Error loading image. Please try again.");
                }
            }
        });
        addWaterMark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void processPosImage(String encodedImage, View view, String imageTag, String imageType) {
        // The cast requires the scanned view to be a ProgressImageView; any other view type throws
        // ClassCastException.
        processAndUploadImage(encodedImage, (ProgressImageView) view, imageTag, imageType, true);
    }

    /**
     * Resets the validated flag even when no wrapper is pending. With a pending wrapper, it
     * restores the view's default image and re-enables it, deletes its file, and removes the
     * "pos_image" entry, which matches the imageType that scanPosImage passes.
     */
    public void clearImage() {
        uploader.setValidated(false);
        UploadImageWrapper wrapper = uploader.getPendingWrapper();
        if (wrapper == null)
            return;
        wrapper.getImageView().setDefaultImage();
        wrapper.getImageView().setEnabled(true);
        File file = new File(wrapper.getImageName());
        file.delete();
        getUploadedImages().remove("pos_image");
    }

    public void setBusy(boolean value) {
        // Writes the uploader's validated flag, the same flag that hasPendingUploads reads.
        uploader.setValidated(value);
    }

    /**
     * Takes a face photo with ScannerSdk. Hint text is passed only when hintEnabled is set,
     * otherwise an empty string, and cancelling does nothing.
     */
    public void scanFace(final View view, final boolean icaoLiveness) {
        ScannerSdk.startWithHintFirst(fragment.getActivity(), false,
                true, true, (hintEnabled ? Utils.getStringResouce(R.string.E0) : ""), new ScannerSdk.ScanFaceListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess(final String encodedImage) {
                        // A null image shows a message and leaves the view untouched.
                        if (encodedImage == null) {
                            fragment.dialogUtils.showMessage("Not able to take pic. Please try again");
                            return;
                        }

                        ShowPreviewDialogFaceAuth previewDialog = new ShowPreviewDialogFaceAuth(fragment.getContext(),
                                encodedImage, true, new ShowPreviewDialogFaceAuth.ShowPreviewListener() {
                            @Override
                            public void onPreviewAction(boolean result, ShowPreviewDialogFaceAuth preview) {
                                if (result) {
                                    // With uncropped upload enabled, the preview stays open until
                                    // the uploader answers. Otherwise it is dismissed before the
                                    // upload starts.
                                    if(KycReverificationSDK.Companion.isUncroppedUploadEnabled())
                                        uploadUncroppedImage(encodedImage,
                                                (ProgressImageView) view,
                                                "live_photo",
                                                "user_image",
                                                preview);
                                    else {
                                        preview.dismissSafely();
                                        if (liveCapture)
                                            uploadCroppedImage(encodedImage,
                                                    (ProgressImageView) view,
                                                    "live_photo",
                                                    "user_image",
                                                    false);
                                        else
                                            processAndUploadImage(encodedImage,
                                                    (ProgressImageView) view,
                                                    "live_photo",
                                                    "user_image",
                                                    false);
                                    }
                                } else {
                                    // Rejecting the preview starts a new scan with the same
                                    // liveness option.
                                    scanFace(view, icaoLiveness);
                                }
                            }
                        });
                        previewDialog.show();
                    }
                }, icaoLiveness);
    }

    /**
     * Entry point for document images. It returns silently when view, type or name is null,
     * records the capture state for showPreview, and creates the target file that capture writes
     * into.
     */
    public void onImageCaptured(ProgressImageView view, String imageName, String imageType, String imageTag, TypeCard type) {
        if (view == null || imageType == null || imageName == null)
            return;
        try {
            this.targetView = view;
            this.imageType = imageType;
            this.imageName = imageName;
            this.imageTag = imageTag;
            this.cardType = type;
            File filePath = new File(filesDir, imageName);
            Utils.logMessage("image name: " + imageName);
            Utils.logMessage("path: " + filePath.getAbsolutePath());
            // createNewFile leaves an existing file as it is; it returns false rather than
            // truncating.
            filePath.createNewFile();
            imageUri = Utils.getFileUri(filePath);
            launchCapture(view, imageName, imageType, type, this.imageTag);
         } catch (IOException e) {
            // An IOException here is only logged, and capture does not start.
            Utils.logMessage(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same flow as scanFace, but with the scanner's third flag false and liveness off. Accepted
     * images go to processPosImage with tag pos_photo and type pos_image, and rejected ones scan
     * again.
     */
    public void scanPosImage(final View view) {
        ScannerSdk.startWithHintFirst(fragment.getActivity(), false,
                false, true, (hintEnabled ? Utils.getStringResouce(R.string.E0) : ""), new ScannerSdk.ScanFaceListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess(final String encodedImage) {
                        if (encodedImage == null) {
                            fragment.dialogUtils.showMessage("Not able to take pic. Please try again");
                            return;
                        }
                        ShowPreviewDialog dialog = new ShowPreviewDialog(fragment.getContext(),
                                encodedImage, true, false, new ShowPreviewDialog.ShowPreviewListener() {
                            @Override
                            public void onPreviewResult(boolean result) {
                                if (result) {
                                    processPosImage(encodedImage, view, "pos_photo", "pos_image");
                                } else {
                                    scanPosImage(view);
                                }
                            }
                        });
                        dialog.show();
                    }
                }, false);

    }

    public void clearUploads() {
        // Delegates to the uploader's syncAllImages.
        uploader.syncAllImages();
    }

    /**
     * Saves the scaled bitmap with no watermark and null extras, shows it and uploads it. Unlike
     * processAndUploadImage, this runs on the calling thread and does not disable the view.
     */
    public void uploadCroppedImage(String encodedImage, ProgressImageView view, String imageTag, String imageType, boolean isPos) {
        if (encodedImage == null) {
            Utils.showToast("Error loading image. Please try again.");
            return;
        }
        fragment.dialogUtils.showProgress("Uploading images...");
        Utils.saveBitmapToFile(Utils.scaleBitmap(Utils.base64ToBitmap(encodedImage)),
                new File(filesDir, Utils.getViewResourceName(view) + ".jpg"),
                null);
        Glide.with(fragment)
                .load(new File(filesDir, Utils.getViewResourceName(view) + ".jpg"))
                .apply(RequestOptions.noTransformation()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(view.getImageView());
        if (isPos) {
            UploadImageWrapper wrapper = new UploadImageWrapper(imageType, filesDir.getPath() +
                    "/" + Utils.getViewResourceName(view) + ".jpg", listener.getLocation(), view, imageTag);
            uploadPosWrapper(wrapper);
        } else {
            UploadImageWrapper wrapper = new UploadImageWrapper(imageType, filesDir.getPath() +
                    "/" + Utils.getViewResourceName(view) + ".jpg", listener.getLocation(), view, imageTag, listener.isFaceAuthEnabled());
            uploadWrapper(wrapper);
        }
    }

    public HashMap getUploadedImages() {
        // Returns the uploader's own map rather than a copy, so clearImage's removal changes the
        // uploader's state.
        return uploader.imagesByType;
    }

    public void setHintEnabled(boolean value) {
        hintEnabled = value;
    }

    public boolean hasPendingUploads() {
        // Reports the uploader's validated flag, which setBusy and clearImage write.
        return uploader.isValidated();
    }

    /**
     * Reads imageName, imageType, targetView, imageTag and cardType as stored by onImageCaptured.
     * An imageType of UPC_CODE_IMAGE, in any case, or liveCapture skips watermarking.
     */
    public void showPreview(DeviceOCRBean ocrBean) {
        new ShowPreviewDialog(fragment.getContext(), filesDir.getPath() + "/" + imageName,
                false, true, new ShowPreviewDialog.ShowPreviewListener() {
            @Override
            public void onPreviewResult(boolean result) {
                if (result) {
                    if ("UPC_CODE_IMAGE".equalsIgnoreCase(imageType) || liveCapture) {
                        loadAndUpload(targetView, imageName, imageType, imageTag, ocrBean);
                    } else {
                        applyWatermark(targetView, imageName, imageType, imageTag, ocrBean);
                    }
                } else {
                    // Rejecting the preview captures again using the stored state.
                    onImageCaptured(targetView, imageName, imageType, imageTag, cardType);
                }
            }
        }).show();
    }

    /**
     * Implemented by the host and shared with ImageUploader. getLocation, getUniqueId and
     * getExtraText feed the watermark and upload wrappers, and isFaceAuthEnabled is set on non-POS
     * face uploads.
     */
    public interface CamListener {
        void uploadImage(UploadImageWrapper wrapper, String encodedData, BaseFragment.ImageUploadListener listener);

        void submitWrapper(UploadImageWrapper wrapper);

        boolean isFaceAuthEnabled();

        void validatePosImage(final ReverificationConstants.PosImageValidateListener listener);

        String getExtraText();

        Location getLocation();

        String getUniqueId();

        void clearPreview();
    }
}
