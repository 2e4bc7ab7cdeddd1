/*
 * Uploads captured images through the camera listener and tracks them in imageMap, keyed by image
 * type, with a SYNCING, SYNCED or NON_STARTED status on each wrapper. All four upload paths go
 * through sendRequest, which hands the wrapper, the number from listener.getMsisdn() and a
 * response callback to the listener. Each callback accepts only the codes "image-success001" or
 * "200" and then runs checkFaceAuth, whose status "2" rejections roll back the capture by
 * reloading the placeholder, deleting the file and dropping the map entry. syncImage uploads one
 * image and keeps it in the map, startUpload also asks the listener to validate it and drives the
 * validated flag, and uploadWithCallback reports to a separate listener. syncAll walks the map's
 * sorted keys one upload at a time, chaining each step through delayed Handler posts.
 */
package com.zalmevex.agilelabs.prepaid.utils;

import android.content.DialogInterface;
import android.os.Handler;
import android.util.Pair;

import com.zalmevex.agilelabs.basedata.bean.ImageParseResult;
import com.zalmevex.agilelabs.prepaid.PrepaidModule;
import com.zalmevex.agilelabs.prepaid.fragment.BaseFragment;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.network.WebResponseWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ImageUploader {
    /**
     * Holds wrappers that are syncing, synced or waiting to sync. It is public, so callers can add
     * entries that syncAll uploads later; syncAll sorts the keys, so the string order of the image
     * types decides the upload order.
     */
    public final HashMap<String, UploadImageWrapper> imageMap = new HashMap<>();
    private final BaseFragment fragment;
    private final CamManager.CamListener listener;
    /**
     * Set only by startUpload and exposed through getPendingWrapper; nothing here clears it, so it
     * keeps the last wrapper passed in even after that upload fails.
     */
    private UploadImageWrapper pendingWrapper;
    /**
     * Cleared when startUpload begins and set true only by the listener's onValidate callback or
     * through setValidated.
     */
    private boolean validated;

    public ImageUploader(BaseFragment file, CamManager.CamListener camListener) {
        this.fragment = file;
        this.listener = camListener;
        // Seeds the flag from the module's pending-payment state, so an uploader created while a
        // payment is pending starts out validated.
        setValidated(PrepaidModule.getInstance().isPaymentPending());
    }

    /**
     * Reads the LIVENESS result first and consults the UIDAI score only when LIVENESS is present
     * and its status is not "2"; with no face-auth results or no LIVENESS, the UIDAI score is
     * never read. It returns (false, result) to reject. Status "2" in either place also rolls back
     * the capture: status NON_STARTED, placeholder reloaded, file deleted, map entry removed and
     * view re-enabled. A UIDAI status "1" rejects without touching the wrapper. Any other status,
     * or any exception while reading the response, returns (true, empty result), so the upload
     * goes ahead.
     */
    private Pair<Boolean, ImageParseResult> checkFaceAuth(UploadImageResponse uploadImageResponse, UploadImageWrapper wrapper) {
        try {
            UploadImageResponse.FaceAuthResults faceAuthResults = uploadImageResponse.getResult().getFaceAuthResults();
            if (faceAuthResults != null && faceAuthResults.getLIVENESS() != null) {
                Utils.logLongDebug(faceAuthResults.getLIVENESS().getFaceAuthMessage());
                if ("2".equalsIgnoreCase(faceAuthResults.getLIVENESS().getStatus())) {
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    wrapper.getImageView().loadPlaceholder();
                    new File(wrapper.getImageName()).delete();
                    imageMap.remove(wrapper.getImageType());
                    wrapper.getImageView().setEnabled(true);
                    return new Pair<>(false, new ImageParseResult("2", faceAuthResults.getLIVENESS().getFaceAuthMessage()));
                } else {
                    com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse.UserUidaiScore userUIdaiScore = faceAuthResults.getUidaiScore();
                    if (userUIdaiScore != null) {
                        if ("2".equalsIgnoreCase(userUIdaiScore.getStatus())) {
                            wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            wrapper.getImageView().loadPlaceholder();
                            new File(wrapper.getImageName()).delete();
                            imageMap.remove(wrapper.getImageType());
                            wrapper.getImageView().setEnabled(true);
                            return new Pair<>(false, new ImageParseResult("2", userUIdaiScore.getFaceAuthMessage()));
                        }
                        // Status "1" returns without a rollback; syncImage is the only caller that
                        // treats it differently, offering Continue or Retake.
                        if ("1".equalsIgnoreCase(userUIdaiScore.getStatus())) {
                            return new Pair<>(false, new ImageParseResult("1", userUIdaiScore.getFaceAuthMessage()));
                        }
                    }
                    return new Pair<>(true, new ImageParseResult());
                }
            }
            return new Pair<>(true, new ImageParseResult());
        } catch (Exception e2) {
            e2.printStackTrace();
            return new Pair<>(true, new ImageParseResult());
        }
    }

    /**
     * The listener performs the request, and this class supplies only the callback that reads the
     * response. Every success and failure comes back through the WebResponseWrapper passed here.
     */
    private void sendRequest(UploadImageWrapper wrapper, String m, WebResponseWrapper<UploadImageResponse> wrapperCallback) {
        listener.onUploadResponse(wrapper, m, wrapperCallback);
    }

    /**
     * Uploads the keys one at a time by calling itself again from callbacks rather than looping,
     * and it consumes the list in place. Each synced or already-synced key is removed from the
     * head of the list, and the next call is posted 500 ms later. For example, with keys [a, b]: a
     * uploads and is removed, b follows 500 ms later, and then the empty list hides the loader and
     * calls listener.resetCapture after a further 200 ms. A key that is still SYNCING, a network
     * failure or a non-success code ends the batch and leaves the remaining keys unprocessed.
     */
    private void processKeys(final ArrayList<String> list) {
        Utils.logLongDebug("total keys: " + list.size());
        if (list.size() == 0) {
            fragment.hideLoader();
            // The no-argument Handler posts to the calling thread's Looper, so processKeys must
            // start on a thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.resetCapture();
                }
            }, 200);
            return;
        }
        // Each call handles only the head key.
        final UploadImageWrapper wrapper = imageMap.get(list.get(0));

        // A wrapper still SYNCING, for example from a syncImage call that has not been answered
        // yet, stops the batch with a message instead of waiting. Nothing here resumes it; syncAll
        // has to be called again.
        if (wrapper.getStatus() == UploadImageWrapper.STATUS.SYNCING) {
            fragment.showMessageDialog("Please wait while image is syncing with server...");
            fragment.hideLoader();
            return;
        }

        // Already-synced images skip the request but go through the same 500 ms delay before the
        // next key.
        if (wrapper.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
            Utils.logLongDebug("Already synced " + wrapper.getImageType());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    wrapper.getImageView().setEnabled(true);
                    list.remove(0);
                    processKeys(list);
                }
            }, 500);
            return;
        }


        // Marking the wrapper SYNCING before sending makes a second batch that reaches this key
        // stop at the SYNCING check instead of uploading it twice.
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        sendRequest(wrapper, listener.getMsisdn(), new WebResponseWrapper<UploadImageResponse>(fragment) {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                fragment.hideLoader();
                // Resets only this wrapper and keeps its file and map entry, so a later syncAll
                // retries it; the keys after it in the list are not processed.
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
            }

            @Override
            public void onSuccess(UploadImageResponse uploadImageResponse) {
                // Either code counts as success; any other code falls through to the rejection
                // handling after this block.
                if (uploadImageResponse.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponse.getStatus().getCode().equalsIgnoreCase("200")) {
                    Pair<Boolean, ImageParseResult> result = checkFaceAuth(uploadImageResponse, wrapper);
                    // A face-auth rejection hides the loader and halts the batch; the rest of
                    // the list is not processed.
                    if (!result.first) {
                        fragment.showMessageDialog(result.second.getMessage());
                        fragment.hideLoader();
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().setEnabled(true);
                        return;
                    }

                    wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                    wrapper.getImageView().setEnabled(true);
                    // Storing the wrapper again under its type makes sure the entry exists even if
                    // it was removed while the request was in flight.
                    imageMap.put(wrapper.getImageType(), wrapper);
                    // The finished key must be removed before the delayed call, so that the next
                    // processKeys finds the following key at index 0.
                    list.remove(0);
                    // continue with the next key after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            processKeys(list);
                        }
                    }, 500);
                    return;
                }
                // A non-success code shows the server message and ends the batch; the file and map
                // entry stay for a later retry.
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                fragment.showMessageDialog(uploadImageResponse.getStatus().getMessage());
                fragment.hideLoader();
            }

        });
    }

    public UploadImageWrapper getPendingWrapper() {
        return pendingWrapper;
    }

    public boolean isValidated() {
        return validated;
    }

    /**
     * Uploads a single image at once and registers it in imageMap as SYNCING first, so a
     * concurrent syncAll stops on it. On a network failure or a non-success code, a "user_image"
     * capture is discarded (placeholder, map entry and file), while any other type stays in the
     * map as NON_STARTED so syncAll can retry it. A UIDAI status "1" offers Continue, which
     * accepts the image as if it had passed, or Retake, which discards it. Other face-auth
     * rejections only show their message, because checkFaceAuth has already rolled back the
     * capture.
     */
    public void syncImage(final UploadImageWrapper wrapper) {
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        imageMap.put(wrapper.getImageType(), wrapper);
        sendRequest(wrapper, listener.getMsisdn(), new WebResponseWrapper<UploadImageResponse>(fragment) {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                fragment.hideLoader();
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);

                if ("user_image".equalsIgnoreCase(wrapper.getImageType())) {
                    wrapper.getImageView().loadPlaceholder();
                    imageMap.remove(wrapper.getImageType());
                    new File(wrapper.getImageName()).delete();
                } else {
                    imageMap.put(wrapper.getImageType(), wrapper);
                }
            }

            @Override
            public void onSuccess(UploadImageResponse uploadImageResponse) {
                fragment.hideLoader();
                if (uploadImageResponse.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponse.getStatus().getCode().equalsIgnoreCase("200")) {
                    Pair<Boolean, ImageParseResult> result = checkFaceAuth(uploadImageResponse, wrapper);
                    if (!result.first) {
                        if ("1".equalsIgnoreCase(result.second.getStatus())) {
                            fragment.showConfirmDialog("Error: Live Photo Mismatch!", result.second.getMessage(), "Continue", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    handleUploadResponse(wrapper, uploadImageResponse);
                                }
                            }, "Retake", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                    wrapper.getImageView().loadPlaceholder();
                                    new File(wrapper.getImageName()).delete();
                                    imageMap.remove(wrapper.getImageType());
                                    wrapper.getImageView().setEnabled(true);
                                }
                            });
                        } else {
                            fragment.showMessageDialog(result.second.getMessage());
                        }
                        return;
                    }

                    handleUploadResponse(wrapper, uploadImageResponse);
                    return;
                }
                fragment.showMessageDialog(uploadImageResponse.getStatus().getMessage());
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);

                if ("user_image".equalsIgnoreCase(wrapper.getImageType())) {
                    wrapper.getImageView().loadPlaceholder();
                    imageMap.remove(wrapper.getImageType());
                    new File(wrapper.getImageName()).delete();
                } else {
                    imageMap.put(wrapper.getImageType(), wrapper);
                }
            }

            // Completes an accepted upload. A "user_image" must also report isIs_FACE_MATCHED as
            // true, otherwise it is discarded with PrepaidConstants.customerImageErrorMsg; when it
            // matches, its view's click listener is removed and nothing is announced. Every other
            // type is stored again and announced through listener.notifyImageUploaded.
            private void handleUploadResponse(UploadImageWrapper wrapper, UploadImageResponse uploadImageResponse) {
                wrapper.getImageView().setEnabled(true);
                // SYNCED is set before the face-match check, so a mismatch has to reset the status
                // to NON_STARTED.
                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                if ("user_image".equalsIgnoreCase(wrapper.getImageType())) {
                    if (!uploadImageResponse.getResult().isIs_FACE_MATCHED()) {
                        fragment.showMessageDialog(PrepaidConstants.customerImageErrorMsg);
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().setEnabled(true);
                        wrapper.getImageView().loadPlaceholder();
                        imageMap.remove(wrapper.getImageType());
                        new File(wrapper.getImageName()).delete();
                        return;
                    }
                    wrapper.getImageView().setOnClickListener(null);
                } else {
                    imageMap.put(wrapper.getImageType(), wrapper);
                    listener.notifyImageUploaded(wrapper);
                }
            }

        });
    }

    public void setValidated(boolean validated) {
        this.validated = validated;
    }

    /**
     * Copies the keys so processKeys can consume the list without changing the map, and sorts them
     * as strings so the upload order is fixed; keys "b" and "a" upload "a" first.
     */
    public void syncAll() {
        ArrayList sortedKeys = new ArrayList(imageMap.keySet());
        Collections.sort(sortedKeys);
        processKeys(sortedKeys);
    }

    /**
     * Uploads an image that must pass face-auth and then the listener's validatePosImage before
     * validated becomes true. The wrapper is recorded as pendingWrapper and validated is cleared
     * before sending, so isValidated stays false until onValidate runs. A network error, a
     * non-success code, any face-auth rejection including UIDAI status "1", or onFail each discard
     * the capture: placeholder reloaded, map entry removed, file deleted. The image is never added
     * to imageMap here, so those removals only clear an entry placed by another method.
     */
    public void startUpload(final UploadImageWrapper wrapper) {
        pendingWrapper = wrapper;
        validated = false;
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        sendRequest(wrapper, listener.getMsisdn(), new WebResponseWrapper<UploadImageResponse>(fragment) {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                fragment.hideLoader();
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                wrapper.getImageView().loadPlaceholder();
                imageMap.remove(wrapper.getImageType());
                new File(wrapper.getImageName()).delete();
            }

            @Override
            public void onSuccess(UploadImageResponse uploadImageResponse) {
                fragment.hideLoader();
                if (uploadImageResponse.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponse.getStatus().getCode().equalsIgnoreCase("200")) {
                    Pair<Boolean, ImageParseResult> result = checkFaceAuth(uploadImageResponse, wrapper);
                    if (!result.first) {
                        fragment.showMessageDialog(result.second.getMessage());
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().setEnabled(true);
                        wrapper.getImageView().loadPlaceholder();
                        imageMap.remove(wrapper.getImageType());
                        new File(wrapper.getImageName()).delete();
                        return;
                    } else {
                        listener.validatePosImage(new PrepaidConstants.PosImageValidateListener() {
                            @Override
                            public void onFail(String message) {
                                // A null message resets the capture without showing a dialog.
                                if (message != null) {
                                    fragment.showMessageDialog(message);
                                }
                                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                wrapper.getImageView().setEnabled(true);
                                wrapper.getImageView().loadPlaceholder();
                                imageMap.remove(wrapper.getImageType());
                                new File(wrapper.getImageName()).delete();
                            }

                            @Override
                            public void onValidate() {
                                validated = true;
                                wrapper.getImageView().setEnabled(true);
                                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                                wrapper.getImageView().setOnClickListener(null);
                            }
                        });
                        return;
                    }
                }
                fragment.showMessageDialog(uploadImageResponse.getStatus().getMessage());
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                wrapper.getImageView().loadPlaceholder();
                imageMap.remove(wrapper.getImageType());
                new File(wrapper.getImageName()).delete();
            }
        });
    }

    /**
     * Uploads one image and reports through imageListener instead of imageMap; the map is never
     * touched here, even when the capture is discarded. The filePath parameter is not used.
     */
    public void uploadWithCallback(final UploadImageWrapper wrapper, final String filePath, final PrepaidConstants.ImageListener imageListener) {
        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        // Unlike the other upload methods, this one shows the loader itself, and every outcome
        // hides it again.
        fragment.showLoader();
        sendRequest(wrapper, listener.getMsisdn(), new WebResponseWrapper<UploadImageResponse>(fragment) {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                wrapper.getImageView().loadPlaceholder();
                new File(wrapper.getImageName()).delete();
                imageListener.onError(errorMessage);
                fragment.hideLoader();
            }

            @Override
            public void onSuccess(UploadImageResponse uploadImageResponse) {
                fragment.hideLoader();
                if (uploadImageResponse.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponse.getStatus().getCode().equalsIgnoreCase("200")) {
                    Pair<Boolean, ImageParseResult> result = checkFaceAuth(uploadImageResponse, wrapper);
                    // Rejections go straight to onError; the only rollback is the one
                    // checkFaceAuth already did for status "2".
                    if (!result.first) {
                        imageListener.onError(result.second.getMessage());
                        return;
                    }
                    wrapper.getImageView().setEnabled(true);
                    wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                    // Face matching is required here for every image type, whereas syncImage
                    // checks it only for "user_image".
                    if (!uploadImageResponse.getResult().isIs_FACE_MATCHED()) {
                        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                        wrapper.getImageView().setEnabled(true);
                        wrapper.getImageView().loadPlaceholder();
                        new File(wrapper.getImageName()).delete();
                        imageListener.onError(uploadImageResponse.getResult().getFaceAuthMessage());
                        return;
                    }
                    // Success is signalled through onImageCropped with an empty string, not with a
                    // file path.
                    imageListener.onImageCropped("");
                    return;
                }
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                wrapper.getImageView().loadPlaceholder();
                new File(wrapper.getImageName()).delete();
                imageListener.onError(uploadImageResponse.getStatus().getMessage());
            }
        });
    }
}
