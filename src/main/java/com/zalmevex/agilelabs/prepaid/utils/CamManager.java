/*
 * Drives image capture and upload for one fragment. Document images come from CaptureSdk, are
 * shown in a preview dialog, are optionally watermarked by an AddWaterMark task on a thread pool,
 * and are then shown in the view with Glide and handed to ImageUploader. Face and POS photos come
 * from ScannerSdk, are previewed, and are then either saved directly or watermarked before upload.
 * startCapture stores the view, key, file name, label and card type in fields that showPreview
 * reads later, so it must run before any document preview. Upload state and pending images live in
 * the ImageUploader and are only reached through this class's delegating methods.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.zalmevex.agilelabs.listners.CaptureCallback;
import com.zalmevex.agilelabs.listners.CaptureSdk;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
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

    private final BaseFragment fragment;
    private final CamListener listener;
    /**
     * App-private files directory read once at construction. Every image name is resolved against
     * it, and upload wrappers get the path as filesDir.getPath() + "/" + name.
     */
    private final File filesDir;
    private final ImageUploader uploader;
    /**
     * Both flags stay false until their setters run. When liveCapture is true, the watermark step
     * is skipped in scanFace, uploadFaceImage and showPreview. withWatermark is passed to
     * AddWaterMark and also decides whether scanFace sends a hint string.
     */
    private boolean liveCapture, withWatermark;
    /**
     * These fields hold the arguments of the last startCapture call. showPreview reads them when
     * the document preview is accepted, and passes them back into startCapture when it is
     * rejected.
     */
    private ProgressImageView progressImageView;
    private TypeCard cardType;
    private String imageLabel;
    private String imageKey;
    private String imageFileName;
    private Uri imageUri;

    /**
     * The fragment must already have a context, because getFilesDir is called on it right away.
     * The same listener is also passed to the ImageUploader.
     */
    public CamManager(BaseFragment baseFragment, CamListener camListener) {
        this.fragment = baseFragment;
        this.listener = camListener;
        filesDir = baseFragment.getContext().getFilesDir();
        uploader = new ImageUploader(baseFragment, camListener);
    }

    /**
     * Takes the watermark path with posImage set to true, so the finished file goes to startUpload
     * instead of syncImage. imageView must be a ProgressImageView or the cast fails.
     */
    private void uploadPosImage(String absoluteFilePath, View imageView, String imageLabel, String imagekey) {
        applyWatermarkAndUpload(absoluteFilePath, (ProgressImageView) imageView, imageLabel, imagekey, true);
    }

    /**
     * Free-SIM face flow. The photo is decoded and saved uncropped as "<view resource name>.jpg",
     * then uploaded as "uncropped_user_image" with the original path as the second argument. Only
     * after onImageCropped does the live photo continue, through the direct or the watermark path,
     * and it writes to that same file name.
     */
    private void uploadFaceImage(final String absoluteFilePath, final ProgressImageView imageView, final String imageLabel, final String imagekey, final ShowPreviewDialogFaceAuth d) {

        Bitmap bitmap = null;

        // A null path only shows a toast and returns. The preview dialog stays open and the view
        // is left unchanged.
        if (absoluteFilePath == null) {
            Utils.showToast("Error loading image. Please try again.");
            return;
        } else {
            bitmap = Utils.decodeBase64Bitmap(absoluteFilePath);
        }

        // The uncropped face image is stored before it is sent for cropping
        Utils.saveBitmapWithExif(bitmap, new File(filesDir, Utils.getViewResourceName(imageView) + ".jpg"), new HashMap<>());

        // The listener is anonymous, so d, imageView and absoluteFilePath are captured as finals.
        // Both callbacks dismiss the face preview themselves.
        uploader.uploadWithCallback(new UploadImageWrapper("uncropped_user_image", filesDir.getPath() + "/" + Utils.getViewResourceName(imageView) + ".jpg", listener.getLocation(), imageView, imageLabel), absoluteFilePath, new PrepaidConstants.ImageListener() {
            @Override
            public void onImageCropped(String croppedImage) {
                d.dismissPreview();
                if (liveCapture) {
                    uploadFromPath(absoluteFilePath, imageView, "live_photo", "user_image", false);
                } else
                    applyWatermarkAndUpload(absoluteFilePath, imageView, "live_photo", "user_image", false);
            }

            @Override
            public void onError(String message) {

                // Both buttons dismiss the preview. ReTake also calls performClick on the view, so
                // the view's own click handler decides how capture restarts.
                fragment.showDialogWithButtons("", message, "ReTake", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        d.dismissPreview();
                        imageView.performClick();
                    }
                }, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        d.dismissPreview();

                    }
                }, 80);
            }
        });
    }

    /**
     * Non-POS images go through syncImage and POS images through startUpload. The posImage flag in
     * the callers picks between these two wrappers.
     */
    private void submitImage(UploadImageWrapper wrapper) {
        uploader.syncImage(wrapper);
    }

    private void submitLiveImage(UploadImageWrapper wrapper) {
        uploader.startUpload(wrapper);
    }

    /**
     * Supplied by the host. msisdn, location and session id feed the watermark and the upload
     * wrappers, and isPosMode is attached to non-POS uploads.
     */
    public interface CamListener {
        String getMsisdn();

        Location getLocation();

        String getSessionId();

        void notifyImageUploaded(UploadImageWrapper data);

        void onUploadResponse(UploadImageWrapper data, String base64Image, WebResponseWrapper webResponseWrapper);

        void validatePosImage(PrepaidConstants.PosImageValidateListener posImageValidateListener);

        void resetCapture();

        boolean isPosMode();
    }

    /**
     * Captures into filesDir/imageFileName. The front-side flag is true when imageKey contains
     * "front_image". A failed result calls this method again with the same arguments, so capture
     * repeats until it succeeds or is cancelled. Cancel only hides the loader.
     */
    private void captureDocument(final ProgressImageView progressImageView, final String imageFileName, final String imageKey, final TypeCard cardType, final String imageLabel) {
        try {

            Uri outputUri = Uri.fromFile(new File(filesDir, imageFileName));

            CaptureCallback listener = new CaptureCallback() {
                @Override
                public void onCaptureResult(boolean success, String responseJson, DeviceOCRBean deviceOcrBean) {
                    if (success) {
                        showPreview(deviceOcrBean);
                    } else {
                        captureDocument(progressImageView, imageFileName, imageKey, cardType, imageLabel);
                    }
                }

                @Override
                public void onCaptureCancelled() {
                    fragment.hideLoader();
                }
            };
            CaptureSdk.startCaptureWithOptions(fragment.getActivity(), cardType, imageKey.contains("front_image"), outputUri, listener, PrepaidModule.loggingEnabled, PrepaidModule.getInstance().isSessionActive(), PrepaidModule.getInstance().isCafGenerated());
        } catch (Exception e) {

        }
    }

    /**
     * Disables the view so it cannot be tapped again while the background task runs. On success
     * the view stays disabled while the upload takes over. On failure the view is re-enabled and
     * the loader hidden.
     */
    private void applyWatermark(final ProgressImageView progressImageView, final String imageFileName, final String imageKey, final String imageLabel, final DeviceOCRBean deviceOcrBean) {

        progressImageView.setEnabled(false);

        AddWaterMark addWaterMark = new AddWaterMark(new File(filesDir.getPath() + "/" + imageFileName), listener.getLocation(), listener.getMsisdn(), listener.getSessionId(), withWatermark, new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onResult(boolean status) {
                // A null activity means the fragment has left its host, so the result is dropped
                // without touching views or Glide.
                if (fragment.getActivity() == null) {
                    return;
                }
                if (!status) {
                    fragment.hideLoader();
                    progressImageView.setEnabled(true);
                    Utils.showToast("Error loading image. Please try again.");
                    return;
                }

                showAndUploadImage(progressImageView, imageFileName, imageKey, imageLabel, deviceOcrBean);
            }
        });
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        addWaterMark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * DiskCacheStrategy.NONE stops Glide from serving a stale disk copy when a retake writes to
     * the same path. The memory cache is left on. The OCR bean goes into the wrapper submitted
     * through syncImage.
     */
    private void showAndUploadImage(ProgressImageView progressImageView, String imageFileName, String imageKey, String imageLabel, DeviceOCRBean deviceOcrBean) {
        Glide.with(fragment).load(filesDir.getPath() + "/" + imageFileName).apply(RequestOptions.noTransformation().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)).into(progressImageView.getImageView());
        submitImage(new UploadImageWrapper(imageKey, filesDir.getPath() + "/" + imageFileName, listener.getLocation(), progressImageView, imageLabel, deviceOcrBean));
    }

    /**
     * The image is decoded from the given string and handed to AddWaterMark as a bitmap, with the
     * output file named after the view's resource name. This AddWaterMark constructor puts
     * withWatermark before the session id, which is the reverse of the one in applyWatermark.
     */
    private void applyWatermarkAndUpload(final String absoluteFilePath, final ProgressImageView progressImageView, final String imageLabel, final String imageKey, final boolean posImage) {

        Bitmap bitmap = null;

        if (absoluteFilePath == null) {
            Utils.showToast("Error loading image. Please try again.");
            return;
        } else {
            bitmap = Utils.decodeBase64Bitmap(absoluteFilePath);
        }

        progressImageView.setEnabled(false);

        AddWaterMark addWaterMark = new AddWaterMark(new File(filesDir, Utils.getViewResourceName(progressImageView) + ".jpg"), listener.getLocation(), bitmap, listener.getMsisdn(), withWatermark, listener.getSessionId(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onResult(boolean status) {
                if (fragment.getActivity() == null) {
                    return;
                }
                // The loader is hidden before status is checked, so it is cleared on both
                // outcomes. On success a new "Uploading images..." loader replaces it.
                fragment.hideLoader();
                if (!status) {
                    progressImageView.setEnabled(true);
                    Utils.showToast("Error loading image. Please try again.");
                    return;
                }
                fragment.showLoaderWithMessage("Uploading images...");
                Glide.with(fragment).load(new File(filesDir, Utils.getViewResourceName(progressImageView) + ".jpg")).apply(RequestOptions.noTransformation().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)).into(progressImageView.getImageView());
                // POS wrappers are built without the isPosMode flag and go to startUpload. All
                // other wrappers carry listener.isPosMode() and go to syncImage.
                if (posImage) {
                    submitLiveImage(new UploadImageWrapper(imageKey, filesDir.getPath() + "/" + Utils.getViewResourceName(progressImageView) + ".jpg", listener.getLocation(), progressImageView, imageLabel));
                } else {
                    submitImage(new UploadImageWrapper(imageKey, filesDir.getPath() + "/" + Utils.getViewResourceName(progressImageView) + ".jpg", listener.getLocation(), progressImageView, imageLabel, listener.isPosMode()));
                }
            }
        });

        addWaterMark.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Clears the uploader's validated flag first. If a wrapper is pending, it resets that view to
     * its placeholder, re-enables it and deletes its file; getImageName holds the full path the
     * callers built. Finally it removes "pos_image" from the pending map, whatever key the pending
     * wrapper had.
     */
    public void deleteImage() {
        setUploading(false);
        UploadImageWrapper uploadImageWrapper = uploader.getPendingWrapper();
        if (uploadImageWrapper == null) {
            return;
        }
        uploadImageWrapper.getImageView().loadPlaceholder();
        uploadImageWrapper.getImageView().setEnabled(true);
        new File(uploadImageWrapper.getImageName()).delete();
        getPendingImages().remove("pos_image");
    }

    /**
     * "Uploading" here maps straight onto the uploader's validated flag, and isUploading reads
     * that same flag back.
     */
    public void setUploading(boolean status) {
        uploader.setValidated(status);
    }

    /**
     * Opens the face scanner with a hint only when withWatermark is set, and an empty string
     * otherwise. reTry is passed to the scanner and kept when a rejected preview starts a new
     * scan. Cancel does nothing.
     */
    public void scanFace(final View imageView, final boolean reTry) {
        ScannerSdk.startWithHint(fragment.getActivity(), PrepaidModule.sandboxEnabled, true, true, new ScannerSdk.ScanFaceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String path) {

                if (path == null) {

                    fragment.showMessageDialog("Not able to take pic. Please try again");

                } else {
                    final String absoluteFilePath = path;
                    Context context = fragment.getContext();
                    ShowPreviewDialogFaceAuth d = new ShowPreviewDialogFaceAuth(context, path, true, new ShowPreviewDialogFaceAuth.ShowPreviewListener() {
                        @Override
                        public void onPreviewResult(boolean isChoosedYes, ShowPreviewDialogFaceAuth d) {
                            if (isChoosedYes) {
                                // On free SIMs the preview is not dismissed here, because
                                // uploadFaceImage dismisses it from its crop callbacks. Otherwise
                                // it is dismissed before uploading.
                                if (PrepaidModule.getInstance().isFreeSim()) {
                                    uploadFaceImage(absoluteFilePath, (ProgressImageView) imageView, "live_photo", "user_image", d);
                                } else {
                                    d.dismissPreview();
                                    if (liveCapture) {
                                        uploadFromPath(absoluteFilePath, (ProgressImageView) imageView, "live_photo", "user_image", false);
                                    } else
                                        applyWatermarkAndUpload(absoluteFilePath, (ProgressImageView) imageView, "live_photo", "user_image", false);
                                }
                            } else {
                                scanFace(imageView, reTry);
                            }
                        }
                    });
                    d.show();
                }
            }
        }, withWatermark ? Utils.getStringRes(R.string.E0) : "", reTry);
    }

    /**
     * Returns silently if the view, key or name is null; label and cardType may be null.
     * createNewFile returns false without error when the file already exists, so a retake reuses
     * the path. An IOException is logged and capture does not start.
     */
    public void startCapture(ProgressImageView imageView, String name, String imagekey, String imageLabel, TypeCard cardType) {
        if (imageView == null || imagekey == null || name == null) {
            return;
        }
        try {

            this.progressImageView = imageView;
            this.imageKey = imagekey;
            this.imageFileName = name;
            this.imageLabel = imageLabel;
            this.cardType = cardType;


            File imageFile = new File(filesDir, imageFileName);
            Utils.logLongDebug("image name: " + name);
            Utils.logLongDebug("path: " + imageFile.getAbsolutePath());
            imageFile.createNewFile();
            imageUri = Utils.getFileUri(imageFile);

            captureDocument(imageView, imageFileName, imageKey, cardType, imageLabel);


        } catch (IOException ex) {
            Utils.logLongDebug(ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Opens the scanner without a hint. An accepted preview is uploaded as
     * "pos_photo"/"pos_image", and a rejected one starts the scan again.
     */
    @SuppressWarnings({"ResourceType", "deprecation"})
    public void scanPosImage(final View imageView) {
        ScannerSdk.start(fragment.getActivity(), PrepaidModule.sandboxEnabled, false, true, new ScannerSdk.ScanFaceListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String path) {

                if (path == null) {
                    fragment.showMessageDialog("Not able to take pic. Please try again");
                } else {
                    final String absoluteFilePath = path;
                    Context context = fragment.getContext();

                    ShowPreviewDialog d = new ShowPreviewDialog(context, path, true, false, new ShowPreviewDialog.ShowPreviewListener() {
                        @Override
                        public void onPreviewResult(boolean isChoosedYes) {
                            if (isChoosedYes) {
                                uploadPosImage(absoluteFilePath, imageView, "pos_photo", "pos_image");
                            } else {
                                scanPosImage(imageView);
                            }
                        }
                    });
                    d.show();
                }
            }
        });
    }

    /**
     * Delegates to the uploader's syncAll.
     */
    public void cancelUpload() {
        uploader.syncAll();
    }

    /**
     * Upload path with no watermark. The decoded bitmap is scaled with Utils.scaleToHeight and
     * saved over "<view resource name>.jpg" with a null EXIF map, while uploadFaceImage passes an
     * empty one. This method does not disable the view or hide the loader.
     */
    public void uploadFromPath(final String absoluteFilePath, final ProgressImageView progressImageView, final String imageLabel, final String imagekey, final boolean posImage) {

        Bitmap bitmap = null;

        if (absoluteFilePath == null) {
            Utils.showToast("Error loading image. Please try again.");
            return;
        } else {
            bitmap = Utils.decodeBase64Bitmap(absoluteFilePath);
        }

        fragment.showLoaderWithMessage("Uploading images...");

        bitmap = Utils.scaleToHeight(bitmap);
        Utils.saveBitmapWithExif(bitmap, new File(filesDir, Utils.getViewResourceName(progressImageView) + ".jpg"),null);

        Glide.with(fragment).load(new File(filesDir, Utils.getViewResourceName(progressImageView) + ".jpg")).apply(RequestOptions.noTransformation().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)).into(progressImageView.getImageView());
        if (posImage) {
            submitLiveImage(new UploadImageWrapper(imagekey, filesDir.getPath() + "/" + Utils.getViewResourceName(progressImageView) + ".jpg", listener.getLocation(), progressImageView, imageLabel));
        } else {
            submitImage(new UploadImageWrapper(imagekey, filesDir.getPath() + "/" + Utils.getViewResourceName(progressImageView) + ".jpg", listener.getLocation(), progressImageView, imageLabel, listener.isPosMode()));
        }
    }

    /**
     * Returns the uploader's own map, not a copy, so removing entries here, as deleteImage does,
     * changes what the uploader sees as pending.
     */
    public HashMap getPendingImages() {
        return uploader.imageMap;
    }

    public void setWithWatermark(boolean withWatermark) {
        this.withWatermark = withWatermark;
    }

    public boolean isUploading() {
        return uploader.isValidated();
    }

    public void setLiveCapture(boolean liveCapture) {
        this.liveCapture = liveCapture;
    }

    /**
     * Relies on the fields set by the last startCapture. If accepted, UPC_CODE_IMAGE keys
     * (case-insensitive) and live captures upload directly and everything else is watermarked
     * first. If rejected, startCapture runs again with the stored values.
     */
    public void showPreview(final DeviceOCRBean deviceOcrBean) {
        Context context = fragment.getContext();

        ShowPreviewDialog d = new ShowPreviewDialog(context, filesDir.getPath() + "/" + imageFileName, false, true, new ShowPreviewDialog.ShowPreviewListener() {
            @Override
            public void onPreviewResult(boolean isChoosedYes) {
                if (isChoosedYes) {

                    // UPC code images and live captures are uploaded without a watermark
                    if ("UPC_CODE_IMAGE".equalsIgnoreCase(imageKey) || liveCapture) {
                        showAndUploadImage(progressImageView, imageFileName, imageKey, imageLabel, deviceOcrBean);
                    } else {
                        applyWatermark(progressImageView, imageFileName, imageKey, imageLabel, deviceOcrBean);
                    }
                } else {
                    startCapture(progressImageView, imageFileName, imageKey, imageLabel, cardType);
                }
            }
        });
        d.show();
    }
}
