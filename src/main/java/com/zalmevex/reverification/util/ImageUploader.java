/*
 * Uploads captured images through the camera listener and tracks each one by its image type in a
 * shared map, reacting to the server's status code and to face-authentication results. Each upload
 * path marks the wrapper SYNCING and hands it to requestImageUpload. On success it runs
 * checkFaceAuth before accepting the image; a rejection returns the wrapper to NON_STARTED and
 * resets its view, and most paths also delete the local file and drop the map entry. syncImage and
 * syncAllImages cover ordinary images, startPendingUpload handles the POS image and drives the
 * validated flag, and uploadImage reports to a caller-supplied ImageListener. The map, the flag
 * and the key queue are shared across asynchronous callbacks.
 */
package com.zalmevex.reverification.util;

import android.content.DialogInterface;
import android.os.Handler;
import android.util.Pair;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.model.ImageParseResult;
import com.zalmevex.reverification.model.ReverificationConstants;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ImageUploader {
    /**
     * Keyed by image type string, this map holds the wrappers that syncAllImages will send.
     * Rejection paths remove entries so that discarded images are not sent again.
     */
    public final HashMap imagesByType = new HashMap();
    private final BaseFragment fragment;
    private final CamManager.CamListener camListener;
    /**
     * Set only by startPendingUpload, so it refers to the latest POS image attempt. It is null
     * until that method first runs.
     */
    private UploadImageWrapper pendingWrapper;
    /**
     * Starts true when POS image validation is disabled in the SDK, so callers see the check as
     * already passed. startPendingUpload clears it, and only a successful validatePosImage
     * callback sets it back to true.
     */
    private boolean validated;

    public ImageUploader(BaseFragment fragment, CamManager.CamListener camListener) {
        this.fragment = fragment;
        this.camListener = camListener;
        setValidated(!KycReverificationSDK.Companion.isPosImageValidationEnabled());
    }

    public UploadImageWrapper getPendingWrapper() {
        return pendingWrapper;
    }

    public boolean isValidated() {
        return validated;
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /*Uploads an image and records it by its type*/
    public void syncImage(final UploadImageWrapper wrapper) {
        // The wrapper is recorded before the request is made, so it stays in the map even if the
        // upload fails, and a later syncAllImages can pick it up.
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        this.imagesByType.put(wrapper.getImageType(), wrapper);
        this.requestImageUpload(wrapper, this.camListener.getUniqueId(), new BaseFragment.ImageUploadListener<UploadImageResponse>() {
            public void onFailure(String message) {
                fragment.hideLoader();
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                // On failure a user image is discarded completely: its view is reset, its map
                // entry removed and its local file deleted. Other types stay in the map as
                // NON_STARTED, so the next syncAllImages retries them.
                if ("user_image".equalsIgnoreCase(wrapper.getImageType())) {
                    wrapper.getImageView().resetImage();
                    imagesByType.remove(wrapper.getImageType());
                    new File(wrapper.getImageName()).delete();
                } else {
                    imagesByType.put(wrapper.getImageType(), wrapper);
                }

            }

            public void onSuccess(final UploadImageResponse response) {
                fragment.hideLoader();
                // Only the codes "image-success001" or "200", compared ignoring case, count as
                // accepted. Any other code is a rejection, and the server's message is shown.
                if (!response.getStatus().getCode().equalsIgnoreCase("image-success001") && !response.getStatus().getCode().equalsIgnoreCase("200")) {
                    fragment.showMessage(response.getStatus().getMessage());
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    wrapper.getImageView().setEnabled(true);
                    if ("user_image".equalsIgnoreCase(wrapper.getImageType())) {
                        wrapper.getImageView().resetImage();
                        imagesByType.remove(wrapper.getImageType());
                        new File(wrapper.getImageName()).delete();
                    } else {
                        imagesByType.put(wrapper.getImageType(), wrapper);
                    }

                } else {
                    // check.first is a Boolean saying whether the image may be accepted.
                    // check.second is an ImageParseResult whose status "1" marks a soft mismatch
                    // the user can override, while "2" marks a hard rejection.
                    Pair check = checkFaceAuth(response, wrapper);
                    if ((boolean) check.first) {
                        handleUploadResult(wrapper, response);
                    } else if ("1".equalsIgnoreCase(((ImageParseResult) check.second).getStatus())) {
                        // On a soft mismatch, Continue accepts the image through
                        // handleUploadResult as if the check had passed. Retake discards the
                        // image, its file and its map entry, so it must be captured again.
                        fragment.dialogUtils.showCustomDialog("Error: Live Photo Mismatch!", ((ImageParseResult) check.second).getMessage(), "Continue", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog, int which) {
                                handleUploadResult(wrapper, response);
                            }
                        }, "Retake", new DialogInterface.OnClickListener() {
                            public final void onClick(DialogInterface dialog, int which) {
                                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                wrapper.getImageView().resetImage();
                                new File(wrapper.getImageName()).delete();
                                imagesByType.remove(wrapper.getImageType());
                                wrapper.getImageView().setEnabled(true);
                            }
                        });
                    } else {
                        // checkFaceAuth returns false only with status "1" or "2", so this branch
                        // means status "2". That method has already reset the wrapper, deleted the
                        // file and removed the entry, so only the message is left to show.
                        fragment.showMessage(((ImageParseResult) check.second).getMessage());
                    }

                }
            }
        });


    }


    /*Syncs all recorded images one after another, in key order*/
    public void syncAllImages() {
        // The keys are copied into a new list so the queue can shrink from its head without
        // touching the map. They are sorted in natural string order so images always upload in the
        // same sequence by type.
        ArrayList keys = new ArrayList(this.imagesByType.keySet());
        Collections.sort(keys);
        this.processSyncQueue(keys);
    }

    /*Function for syncing only pos image*/
    public void startPendingUpload(final UploadImageWrapper wrapper) {


        // The wrapper is remembered and validated is cleared before the request starts, so
        // validated reads false while the upload is in flight.
        this.pendingWrapper = wrapper;
        this.validated = false;
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        this.requestImageUpload(wrapper, this.camListener.getUniqueId(), new BaseFragment.ImageUploadListener<UploadImageResponse>() {
            public void onFailure(String message) {
                fragment.hideLoader();
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                // Unlike syncImage, any failure here discards the POS image whatever its type,
                // including its map entry and file.
                wrapper.getImageView().resetImage();
                imagesByType.remove(wrapper.getImageType());
                new File(wrapper.getImageName()).delete();
            }

            public void onSuccess(final UploadImageResponse response) {
                fragment.hideLoader();
                if (!response.getStatus().getCode().equalsIgnoreCase("image-success001") && !response.getStatus().getCode().equalsIgnoreCase("200")) {
                    fragment.showMessage(response.getStatus().getMessage());
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    wrapper.getImageView().setEnabled(true);
                    wrapper.getImageView().resetImage();
                    imagesByType.remove(wrapper.getImageType());
                    new File(wrapper.getImageName()).delete();

                } else {
                    Pair check = checkFaceAuth(response, wrapper);
                    if ((boolean) check.first) {
                        // After a passing face check, the image is marked SYNCED only once
                        // camListener confirms it through validatePosImage. Until onValidate runs,
                        // the wrapper stays SYNCING and validated stays false.
                        camListener.validatePosImage(new ReverificationConstants.PosImageValidateListener() {
                            @Override
                            public void onValidate() {
                                validated = true;
                                wrapper.getImageView().setEnabled(true);
                                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                                // Removing the click listener means tapping the accepted image no
                                // longer triggers its earlier action.
                                wrapper.getImageView().setOnClickListener(null);
                            }

                            @Override
                            public void onFail(String msg) {
                                // A null message skips the toast, but the image is still
                                // discarded.
                                if (msg != null) {
                                    fragment.showMessage(msg);
                                }
                                wrapper.setStatus(
                                        UploadImageWrapper.STATUS.NON_STARTED);
                                wrapper.getImageView().setEnabled(true);
                                wrapper.getImageView().resetImage();
                                imagesByType.remove(wrapper.getImageType());
                                new File(wrapper.getImageName()).delete();
                            }
                        });
                    } else {
                        // Both soft ("1") and hard ("2") face-check results are rejections here,
                        // so the POS image gets no Continue option.
                        fragment.showMessage(((ImageParseResult) check.second).getMessage());
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().setEnabled(true);
                        wrapper.getImageView().resetImage();
                        imagesByType.remove(wrapper.getImageType());
                        new File(wrapper.getImageName()).delete();
                    }

                }
            }
        });


    }

    /**
     * Unlike syncImage, this path never records the wrapper in the map and reports every outcome
     * to the caller's listener instead of to the queue.
     */
    public void uploadImage(final UploadImageWrapper wrapper, String imagePath, final ReverificationConstants.ImageListener listener) {
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        // The progress dialog opened here is closed by hideLoader in both callbacks.
        this.fragment.dialogUtils.showProgress("Loading");
        this.requestImageUpload(wrapper, this.camListener.getUniqueId(), new BaseFragment.ImageUploadListener<UploadImageResponse>() {
            public void onFailure(String message) {
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                wrapper.getImageView().resetImage();
                new File(wrapper.getImageName()).delete();
                // The listener hears about the error before the loader is hidden.
                listener.onError(message);
                fragment.hideLoader();
            }

            public void onSuccess(UploadImageResponse response) {
                fragment.hideLoader();
                if (!response.getStatus().getCode().equalsIgnoreCase("image-success001") && !response.getStatus().getCode().equalsIgnoreCase("200")) {
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    wrapper.getImageView().setEnabled(true);
                    wrapper.getImageView().resetImage();
                    new File(wrapper.getImageName()).delete();
                    listener.onError(response.getStatus().getMessage());

                } else {
                    Pair check = checkFaceAuth(response, wrapper);
                    if ((boolean) check.first) {
                        wrapper.getImageView().setEnabled(true);
                        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                        // Besides checkFaceAuth, the response's own face-match flag must be true.
                        // The SYNCED status set just above is undone when the flag is false.
                        if (!response.getResult().isIs_FACE_MATCHED()) {
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.getImageView().setEnabled(true);
                            wrapper.getImageView().resetImage();
                            new File(wrapper.getImageName()).delete();
                            listener.onError(response.getResult().getFaceAuthMessage());

                        } else {
                            // Success is reported through onImageCropped once both face checks
                            // pass.
                            listener.onImageCropped("");
                        }
                    } else {
                        // Either face-check rejection is passed to onError with its message. For
                        // status "2", checkFaceAuth has already done the cleanup.
                        listener.onError(((ImageParseResult) check.second).getMessage());
                    }
                }


            }
        });
    }


    /**
     * Every upload goes through camListener.uploadImage. This class does no transport itself and
     * only reacts in the listener callbacks.
     */
    private void requestImageUpload(UploadImageWrapper image, String uniqueId, BaseFragment.ImageUploadListener listener) {
        this.camListener.uploadImage(image, uniqueId, listener);
    }

    /**
     * Uploads the queued keys one at a time. It takes the head key, waits for its callback,
     * removes it and re-enters after 500 ms. Any failure or rejection stops the run and leaves the
     * remaining keys unsent. For example, with keys [a, b], a is sent, then b 500 ms later, and
     * the now empty list hides the loader and clears the preview.
     */
    private void processSyncQueue(final ArrayList keys) {
        Utils.logMessage("total keys: " + keys.size());
        // An empty list ends the run, including when the map was empty from the start. new
        // Handler() binds to the calling thread's Looper, so this has to run on a thread that has
        // one.
        if (keys.size() == 0) {
            fragment.hideLoader();
            (new Handler()).postDelayed(new Runnable() {
                public final void run() {
                    camListener.clearPreview();
                }
            }, 200L);
        } else {
            final UploadImageWrapper wrapper = (UploadImageWrapper) this.imagesByType.get(keys.get(0));

            // An image still uploading from syncImage halts the whole run, so the user has to
            // start the sync again afterwards.
            if (wrapper.getStatus() == UploadImageWrapper.STATUS.SYNCING) {
                fragment.showMessage("Please wait while image is syncing with server...");
                fragment.hideLoader();
            } else if (wrapper.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
                // Images that are already synced are skipped after the same 500 ms delay, which
                // keeps the pacing between items even.
                Utils.logMessage("Already synced " + wrapper.getImageType());
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        wrapper.getImageView().setEnabled(true);
                        keys.remove(0);
                        processSyncQueue(keys);
                    }
                }, 500L);

            } else {

                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
                this.requestImageUpload(wrapper, this.camListener.getUniqueId(), new BaseFragment.ImageUploadListener<UploadImageResponse>() {
                    public void onFailure(String message) {
                        // A failure leaves the entry in the map as NON_STARTED and stops the
                        // queue, so rerunning syncAllImages retries it.
                        fragment.hideLoader();
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().setEnabled(true);
                    }

                    public void onSuccess(UploadImageResponse response) {
                        if (!response.getStatus().getCode().equalsIgnoreCase("image-success001") && !response.getStatus().getCode().equalsIgnoreCase("200")) {
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            fragment.showMessage(response.getStatus().getMessage());
                            fragment.hideLoader();

                        } else {
                            Pair check = checkFaceAuth(response, wrapper);
                            if ((boolean) check.first) {
                                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                                wrapper.getImageView().setEnabled(true);
                                // The wrapper is stored as SYNCED before the queue advances, so a
                                // later run skips it.
                                imagesByType.put(wrapper.getImageType(), wrapper);
                                keys.remove(0);
                                (new Handler()).postDelayed(new Runnable() {
                                    public final void run() {
                                        processSyncQueue(keys);
                                    }
                                }, 500L);

                            } else {
                                // Both soft and hard face-check failures stop the queue here, and
                                // no Continue option is offered.
                                fragment.showMessage(((ImageParseResult) check.second).getMessage());
                                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                wrapper.getImageView().setEnabled(true);
                                fragment.hideLoader();
                            }
                        }
                    }
                });

            }
        }
    }

    /**
     * Returns a Pair whose first value says whether to accept the image. LIVENESS is checked
     * first: status "2" rejects. Otherwise the UIDAI score decides: "2" rejects, and "1"
     * soft-rejects without any cleanup. Both "2" cases reset the wrapper, delete its file and drop
     * its map entry before returning. Anything else passes, including missing results.
     */
    private Pair checkFaceAuth(UploadImageResponse response, UploadImageWrapper imageWrapper) {

        try {
            UploadImageResponse.FaceAuthResults faceAuth = response.getResult().getFaceAuthResults();
            if (faceAuth != null && faceAuth.getLIVENESS() != null) {

                Utils.logMessage(faceAuth.getLIVENESS().getFaceAuthMessage());
                if ("2".equalsIgnoreCase(faceAuth.getLIVENESS().getStatus())) {
                    imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    imageWrapper.getImageView().resetImage();
                    (new File(imageWrapper.getImageName())).delete();
                    imagesByType.remove(imageWrapper.getImageType());
                    imageWrapper.getImageView().setEnabled(true);
                    return new Pair(false, new ImageParseResult("2", faceAuth.getLIVENESS().getFaceAuthMessage()));
                } else {
                    UploadImageResponse.UserUidaiScore uidai = faceAuth.getUidaiScore();
                    if (uidai != null) {
                        if ("2".equalsIgnoreCase(uidai.getStatus())) {
                            imageWrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            imageWrapper.getImageView().resetImage();
                            (new File(imageWrapper.getImageName())).delete();
                            imagesByType.remove(imageWrapper.getImageType());
                            imageWrapper.getImageView().setEnabled(true);
                            return new Pair(false, new ImageParseResult("2", uidai.getFaceAuthMessage()));
                        } else if ("1".equalsIgnoreCase(uidai.getStatus())) {
                            return new Pair(false, new ImageParseResult("1", uidai.getFaceAuthMessage()));

                        }
                    }

                    return new Pair(true, new ImageParseResult());
                }

            } else {
                return new Pair(true, new ImageParseResult());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return new Pair(true, new ImageParseResult());
        }
    }


    /**
     * Accepts an uploaded image. For user_image it also requires the response's face-match flag,
     * and a mismatch discards the image with a fixed message. Any other type is stored in the map
     * and then handed to camListener.submitWrapper.
     */
    private void handleUploadResult(UploadImageWrapper wrapper, UploadImageResponse response) {
        wrapper.getImageView().setEnabled(true);
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
        if ("user_image".equalsIgnoreCase(wrapper.getImageType())) {
            if (!response.getResult().isIs_FACE_MATCHED()) {
                fragment.showMessage(ReverificationConstants.PLEASE_TAKE_CORRECT_CUSTOMER_IMAGE);
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                wrapper.getImageView().resetImage();
                imagesByType.remove(wrapper.getImageType());
                new File(wrapper.getImageName()).delete();
            } else {
                // A matched user image keeps the map entry that syncImage made, and its click
                // listener is removed so the view stops responding to taps.
                wrapper.getImageView().setOnClickListener(null);
            }
        } else {
            imagesByType.put(wrapper.getImageType(), wrapper);
            camListener.submitWrapper(wrapper);

        }
    }

}
