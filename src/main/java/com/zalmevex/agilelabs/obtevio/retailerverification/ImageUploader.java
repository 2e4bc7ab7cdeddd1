/*
 * Keeps the captured verification images of one point-of-sale record in a map keyed by image type,
 * and uploads them through RxJava observables. captureAndUpload registers a wrapper, marks it
 * SYNCING and uploads it at once. uploadAllImages and uploadLocalAddressImages later upload every
 * wrapper not yet SYNCED, one at a time, and then call the listener. Each upload is built by
 * buildUploadObservable, which checks the file, the network and the image before handing an OkHttp
 * client to ImageUploaderClosure2; its response listener reports back through the static access
 * methods. Wrapper status in the shared map decides which images a batch uploads and whether a
 * batch may start at all.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import android.content.DialogInterface;
import android.location.Location;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.prepaid.widgets.ProgressImageView;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.AddVerifyAgentFragmentEKYC;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.MitraBaseFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.PosContainerFragment;
import com.zalmevex.agilelabs.obtevio.retailerverification.fragment.RetailerVerificationFragmentEKYC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ImageUploader {
    /**
     * Sorted by image type key, so a snapshot of the values always comes out in key order, and
     * that order is the upload order in the batch methods. Putting an existing type again replaces
     * the earlier wrapper.
     */
    public final Map imageWrappers = new TreeMap<>();
    private final MitraBaseFragment fragment;
    private final String posId;
    private final File filesDir;
    private final String flowType;
    /**
     * Created from the fragment's context and kept for the instance's lifetime; no method in this
     * class reads it.
     */
    private ChuckerInterceptor chuckerInterceptor;

    /**
     * The fragment must be attached to a context and nested in a PosContainerFragment, or the cast
     * and the getContext calls fail here. The pos id and the files directory are read once and
     * never refreshed.
     */
    ImageUploader(MitraBaseFragment fragment, String flowType) {
        this.fragment = fragment;
        this.posId = ((PosContainerFragment) fragment.getParentFragment()).getPosId();
        this.filesDir = fragment.getContext().getFilesDir();
        this.chuckerInterceptor = new ChuckerInterceptor(fragment.getContext());
        this.flowType = flowType;
    }

    /**
     * Splits a key on every dollar sign, so "a$b" gives ["a", "b"]. A null key, or one without a
     * dollar sign, gives two empty strings instead.
     */
    private String[] splitKeyParts(String key) {
        if (key != null && key.contains("$")) {
            return key.split("\\$");
        }
        return new String[]{"", ""};
    }

    private Map getImageWrappers() {
        return imageWrappers;
    }

    /**
     * Runs after a live photo upload settles, whether it succeeded or failed. A shop live photo
     * refreshes coordinates only on the retailer screen, and a home live photo only on the agent
     * screen; every other type does nothing.
     */
    private void refreshLivePhoto(UploadImageWrapper wrapper) {
        if (wrapper.getImageType().equalsIgnoreCase("shop_live_photo")) {
            if (this.fragment instanceof RetailerVerificationFragmentEKYC) {
                ((RetailerVerificationFragmentEKYC) this.fragment).updateLocationCoordinates();
            }
        }

        if (wrapper.getImageType().equalsIgnoreCase("home_live_photo")) {
            if (this.fragment instanceof AddVerifyAgentFragmentEKYC) {
                ((AddVerifyAgentFragmentEKYC) this.fragment).showLocationCoordinates();
            }
        }
    }

    /**
     * Checks run in order: the file must exist, the device must be online, and a freshly captured
     * image must be a valid image file. A failed check returns an observable that errors as soon
     * as it is subscribed, with no request made. Every error carries the image type as its cause's
     * message, which is how subscribers find the wrapper to reset.
     */
    private Observable buildUploadObservable(UploadImageWrapper wrapper) {
        File selectedImageFile = new File(wrapper.getImageName());
        if (!selectedImageFile.exists()) {
            return Observable.error(new Throwable("Please Retake " + wrapper.getImageType(), new Throwable(wrapper.getImageType())));
        }
        if (!Utils.isNetworkConnected()) {
            return Observable.error(new Throwable("Please check your internet connection.", new Throwable(wrapper.getImageType())));
        }

        if (!wrapper.isSame()) {
            if (!Utils.isValidImageFile(wrapper.getImageName())) {
                Utils.logLongDebug("Please Retake " + wrapper.getImageType());
                if (fragment.getContext() != null) {
                    // Shows the placeholder again, skipping Glide's memory and disk caches.
                    // Without that, the rejected image could stay on screen.
                    Glide.with(fragment.getContext())
                            .load(R.drawable.image_upload_placeholder)
                            .apply(RequestOptions.skipMemoryCacheOf(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                            .into(wrapper.getImageView().getImageView());
                }
                return Observable.error(new Throwable("Please Retake " + wrapper.getImageType(), new Throwable(wrapper.getImageType())));
            }
        } else {
            // Wrappers marked same are copies of another image and skip validation; an empty image
            // file is created for them instead.
            Utils.createEmptyImageFile();
        }
        // Each upload gets a new client with a 30 second connect timeout and 60 second read and
        // write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Nothing is sent until subscription; ImageUploaderClosure2 then makes the request and
        // emits through its emitter.
        return Observable.create(new ImageUploaderClosure2(this, wrapper, okHttpClient));
    }

    /**
     * Turns the face-auth part of a response into a (status, message) pair. "2" means block, "-1"
     * means no decision, and any other pos score status is passed through unchanged. Example: with
     * the liveness flag on and liveness status "2", it returns ("2", liveness message). With a pos
     * score of "2" and blocking off, it returns ("-1", ""). A missing result or any exception also
     * yields ("-1", "").
     */
    private Pair evaluateFaceAuth(UploadImageResponse uploadImageResponse, UploadImageWrapper wrapper) {
        try {
            UploadImageResponse.FaceAuthResults faceAuthResults = uploadImageResponse.getResult().getFaceAuthResults();
            if (faceAuthResults != null) {
                // Liveness check
                if (BaseApp.getInstance().getAppFlags().checkLivenessInEkycFaceMatch()
                        && faceAuthResults.getLIVENESS() != null
                        && "2".equalsIgnoreCase(faceAuthResults.getLIVENESS().getStatus())) {
                    // A failed liveness check resets the capture completely: placeholder, deleted
                    // file, map entry removed and view enabled again. The user then has to capture
                    // the image again.
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    wrapper.getImageView().loadPlaceholder();
                    new File(wrapper.getImageName()).delete();
                    imageWrappers.remove(wrapper.getImageType());
                    wrapper.getImageView().setEnabled(true);
                    Utils.logLongDebug(faceAuthResults.getLIVENESS().getFaceAuthMessage());
                    return new Pair("2", faceAuthResults.getLIVENESS().getFaceAuthMessage());
                }

                // Face match status from PosUidaiScore
                UploadImageResponse.UserUidaiScore posUidaiScore = faceAuthResults.getPosUidaiScore();
                if (posUidaiScore != null) {
                    if ("2".equalsIgnoreCase(posUidaiScore.getStatus())) {
                        // A pos score of "2" blocks the flow only when the app flag asks for it;
                        // otherwise it is downgraded to no decision.
                        boolean blockFlow = BaseApp.getInstance().getAppFlags().blockFlowInEkycFaceMatch();
                        return blockFlow
                                ? new Pair("2", posUidaiScore.getFaceAuthMessage())
                                : new Pair("-1", "");
                    }
                    // Other statuses, such as "0" for matched or "1" for ask the user, reach the
                    // response listener unchanged.
                    return new Pair(posUidaiScore.getStatus(), posUidaiScore.getFaceAuthMessage());
                }
                return new Pair("-1", "");
            } else {
                return new Pair("-1", "");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return new Pair("-1", "");
        }
    }

    /**
     * This accessor and the static ones below give ImageUploaderClosure2 and its listener, which
     * are separate classes, access to private fields and methods.
     */
    static MitraBaseFragment getFragment(ImageUploader imageUploader) {
        return imageUploader.fragment;
    }

    private void showRetakeConfirmDialog(String faceMsg, UploadImageWrapper wrapper) {
        // Uses the server's message unless it is null or empty, in which case the
        // face-match-failed string is shown.
        String message = faceMsg != null && !faceMsg.isEmpty() ? faceMsg : fragment.getString(R.string.face_match_failed_message);
        // Yes clears the image, so it must be captured again. No keeps the uploaded image and only
        // hides the progress overlay.
        fragment.showAlertDialog(null, message, "Yes", (dialog, which) -> onRetakeConfirmed(wrapper, dialog, which), "No", (dialog, which) -> onRetakeCancelled(wrapper, dialog, which));

    }

    private void onRetakeConfirmed(UploadImageWrapper wrapper, DialogInterface dialog, int which) {
        clearImage(wrapper);
    }

    private static void onRetakeCancelled(UploadImageWrapper wrapper, DialogInterface dialog, int which) {
        dialog.dismiss();
        wrapper.getImageView().setProgressHidden(true);
    }

    static String getPosId(ImageUploader imageUploader) {
        return imageUploader.posId;
    }

    static File getFilesDir4(ImageUploader imageUploader) {
        return imageUploader.filesDir;
    }

    static String getFlowType(ImageUploader imageUploader) {
        return imageUploader.flowType;
    }

    static String[] accessSplitKeyParts(ImageUploader imageUploader, String key) {
        return imageUploader.splitKeyParts(key);
    }

    static void accessRefreshLivePhoto(ImageUploader imageUploader, UploadImageWrapper wrapper) {
        imageUploader.refreshLivePhoto(wrapper);
    }

    static Observable uploadImageObservable(ImageUploader imageUploader, UploadImageWrapper wrapper) {
        return imageUploader.buildUploadObservable(wrapper);
    }

    static Pair accessEvaluateFaceAuth(ImageUploader imageUploader, UploadImageResponse uploadImageResponse, UploadImageWrapper wrapper) {
        return imageUploader.evaluateFaceAuth(uploadImageResponse, wrapper);
    }

    static void accessShowRetakeConfirmDialog(ImageUploader imageUploader, String faceMsg, UploadImageWrapper wrapper) {
        imageUploader.showRetakeConfirmDialog(faceMsg, wrapper);
    }

    /**
     * Upload and Capture Functions
     */
    void captureAndUpload(String source, String data, View view, String sameImage, boolean faceMatchEnabled) {
        // data is a file name relative to the app's files directory; location comes from the
        // parent container at capture time.
        String selectedImageFile = filesDir.getPath() + "/" + data;
        Location location = ((PosContainerFragment) fragment.getParentFragment()).getLocation();
        ProgressImageView imageView = (ProgressImageView) view;

        UploadImageWrapper wrapper = new UploadImageWrapper(source, selectedImageFile, location, imageView, sameImage);
        imageView.setImageType(source);
        wrapper.setFaceMatchEnabled(faceMatchEnabled);
        // Registered before the upload starts, so a batch started meanwhile sees this type as
        // SYNCING and refuses to run.
        imageWrappers.put(wrapper.getImageType(), wrapper);

        wrapper.setStatus(UploadImageWrapper.STATUS.SYNCING);
        // Subscribes right away; the result arrives through onNext or onError.
        buildUploadObservable(wrapper).subscribe(new Observer<Pair<UploadImageResponse, String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Pair<UploadImageResponse, String> responseStringPair) {
                // Either success code marks the wrapper SYNCED. For a face-matched image only the
                // progress is hidden and the view's enabled state is left as it is. Any other
                // image has its view enabled again.
                if (responseStringPair.first.getStatus().getCode().equalsIgnoreCase("image-success001") || responseStringPair.first.getStatus().getCode().equalsIgnoreCase("200")) {
                    wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                    if (wrapper.isFaceMatchedFromCommons()) {
                        wrapper.getImageView().setProgressHidden(true);
                    } else {
                        wrapper.getImageView().setEnabled(true);
                    }
                    // Putting it again restores the entry if it was removed during the upload, and
                    // overrides any newer wrapper of the same type.
                    imageWrappers.put(wrapper.getImageType(), wrapper);
                    refreshLivePhoto(wrapper);
                } else {
                    // The listener only emits success codes, so this branch is reached only if
                    // that changes; it resets the wrapper so it can be retried.
                    wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                    fragment.showMessage(responseStringPair.first.getStatus().getMessage());
                    fragment.hideLoader();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Also reached by the early checks in buildUploadObservable. The wrapper becomes
                // NON_STARTED, so the next batch uploads it again.
                fragment.hideLoader();
                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                wrapper.getImageView().setEnabled(true);
                fragment.showMessage(e.getMessage());
                refreshLivePhoto(wrapper);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * An unknown type gives a null wrapper, and the exception that clearImage then throws is
     * swallowed. Removing a type that is absent therefore does nothing.
     */
    public void removeImage(String imageType) {
        try {
            UploadImageWrapper wrapper = (UploadImageWrapper) getImageWrappers().get(imageType);
            clearImage(wrapper);
        } catch (Exception e) {

        }
    }

    /**
     * Returns a copy of the keys in sorted order, so changing the list does not touch the map.
     */
    public List getImageTypes() {
        return new ArrayList<>(imageWrappers.keySet());
    }

    /**
     * True only when the view has an image type and the map holds a wrapper for it, whatever that
     * wrapper's status.
     */
    boolean hasImage(ProgressImageView progressImageView) {
        if (progressImageView != null && progressImageView.getImageType() != null) {
            if (imageWrappers.get(progressImageView.getImageType()) != null) {
                return true;
            }
            return false;
        }

        return false;
    }

    /**
     * Resets a capture: status NON_STARTED, placeholder shown, view enabled again, map entry
     * removed and the image file deleted from disk.
     */
    public void clearImage(UploadImageWrapper wrapper) {
        wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
        wrapper.getImageView().loadPlaceholder();
        wrapper.getImageView().setEnabled(true);
        imageWrappers.remove(wrapper.getImageType());
        File file = new File(wrapper.getImageName());
        file.delete();
    }

    /**
     * Filter used by the batch: true when the index falls inside the snapshot and that wrapper is
     * not yet SYNCED.
     */
    private static boolean isPendingUpload(UploadImageWrapper[] imageWrappers1, Integer integer) {
        if ((imageWrappers1.length) > integer && imageWrappers1[integer].getStatus() != UploadImageWrapper.STATUS.SYNCED) {
            return true;
        }
        return false;
    }

    /**
     * Maps a batch index to its upload. An index past the snapshot, or a null slot, fails the
     * batch with a generic message and no cause.
     */
    private Observable uploadAt(UploadImageWrapper[] imageWrappers1, Integer integer) {
        if ((imageWrappers1.length) > integer && imageWrappers1[integer] != null) {
            return buildUploadObservable(imageWrappers1[integer]);
        }

        return Observable.error(new Throwable("Please try again"));
    }

    /**
     * Uploads every pending image one after another, then calls the listener with the face-match
     * result. If any image is still SYNCING it only shows a message and returns. If every image is
     * already SYNCED it calls the listener at once, with no upload.
     */
    public void uploadAllImages(boolean sameImage, AllImageUploadListener allImageUploadListener) {
        // Poi poa same check
        final boolean[] isFaceMatched = {false};
        // When proof of identity is the same document as proof of address, the address front and
        // back wrappers are copied under the identity keys. The copies are marked same and
        // NON_STARTED, so they are uploaded again under the identity type.
        if (sameImage) {
            UploadImageWrapper wrapper_poa_front_image = (UploadImageWrapper) imageWrappers.get("poa_front_image");
            if (wrapper_poa_front_image != null) {
                UploadImageWrapper newwrapper = new UploadImageWrapper(wrapper_poa_front_image);
                newwrapper.setSame(true);
                newwrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                newwrapper.setImageType("poi_front_image");
                imageWrappers.put("poi_front_image", newwrapper);
            }

            UploadImageWrapper wrapper_poa_back_image = (UploadImageWrapper) imageWrappers.get("poa_back_image");
            if (wrapper_poa_back_image != null) {
                UploadImageWrapper newwrapper = new UploadImageWrapper(wrapper_poa_back_image);
                newwrapper.setSame(true);
                newwrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                newwrapper.setImageType("poi_back_image");
                imageWrappers.put("poi_back_image", newwrapper);
            }
        }
        for (Object key : imageWrappers.keySet()) {
            Log.d("keysss", (String) key);
        }

        // Snapshot of the values in key order. Indices from range below refer to this array, not
        // to the live map.
        Object[] oj = imageWrappers.values().toArray();
        UploadImageWrapper[] imageWrappers1 = Arrays.copyOf(oj, oj.length, UploadImageWrapper[].class);

        boolean allSynced = true;
        for (UploadImageWrapper imageWrapper : imageWrappers1) {
            // A user image that is already synced will not be uploaded again, so its stored
            // face-match result is used here.
            if (imageWrapper.isFaceMatchEnabled() && imageWrapper.getImageType().equalsIgnoreCase("user_image") && imageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
                isFaceMatched[0] = imageWrapper.isFaceMatchedFromCommons();
            }
            if (imageWrapper.getStatus() != UploadImageWrapper.STATUS.SYNCED) {
                allSynced = false;
            }
            // One image still uploading stops the batch, so the same image is not uploaded twice
            // at the same time.
            if (imageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCING) {
                fragment.showMessage("Please wait while image is syncing with server...");
                return;
            }
        }

        if (allSynced) {
            allImageUploadListener.onAllImagesUploaded(isFaceMatched[0]);
            return;
        }

        fragment.showLoader();
        // range emits 0 to n-1, filter keeps the unsynced indices, and flatMap with a concurrency
        // of 1 uploads them strictly one at a time in key order. Example: three wrappers with only
        // index 1 SYNCED upload indices 0 and 2 in turn. The first error ends the stream, so later
        // images are not attempted and onComplete does not run.
        Observable.range(0, imageWrappers.keySet().size())
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) {
                        if ((imageWrappers1.length) > integer && imageWrappers1[integer].getStatus() != UploadImageWrapper.STATUS.SYNCED) {
                            return true;
                        }
                        return false;
                    }
                })
                .flatMap(new Function<Integer, Observable<Pair<UploadImageResponse, String>>>() {
                    @Override
                    public Observable apply(Integer integer) {

                        if ((imageWrappers1.length) > integer && imageWrappers1[integer] != null) {
                            return uploadImageObservable(ImageUploader.this, imageWrappers1[integer]);
                        }

                        return Observable.error(new Throwable("Please try again"));
                    }
                }, 1)
                .subscribe(new Observer<Pair<UploadImageResponse, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<UploadImageResponse, String> uploadImageResponseStringPair) {
                        // Finds the wrapper by the image type emitted with the response and marks
                        // it SYNCED. For a face-match user image, the server's face-matched flag
                        // becomes the batch result.
                        if (uploadImageResponseStringPair.first.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponseStringPair.first.getStatus().getCode().equalsIgnoreCase("200")) {
                            UploadImageWrapper wrapper = (UploadImageWrapper) imageWrappers.get(uploadImageResponseStringPair.second);
                            if (wrapper != null) {
                                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                                wrapper.getImageView().setEnabled(true);
                                if (wrapper.isFaceMatchEnabled() && wrapper.getImageType().equalsIgnoreCase("user_image") && uploadImageResponseStringPair.first.getResult() != null) {
                                    wrapper.setFaceMatchedFromCommons(uploadImageResponseStringPair.first.getResult().isIs_FACE_MATCHED());
                                    isFaceMatched[0] = wrapper.isFaceMatchedFromCommons();
                                }
                            }
                        } else {
                            ((UploadImageWrapper) imageWrappers.get(uploadImageResponseStringPair.second)).setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            fragment.showMessage(uploadImageResponseStringPair.first.getStatus().getMessage());
                            fragment.hideLoader();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideLoader();
                        fragment.showMessage(e.getMessage());
                        // The failing image type travels as the cause's message. A matching
                        // wrapper is reset to NON_STARTED and enabled again so that a retry
                        // uploads it.
                        UploadImageWrapper wrapper = (UploadImageWrapper) imageWrappers.get(e.getCause().getMessage());
                        if (e.getCause().getMessage() != null) {
                            if (wrapper != null) {
                                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                wrapper.getImageView().setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reached only when every pending upload succeeded, so the listener is
                        // never called after a failure in this batch.
                        fragment.hideLoader();
                        allImageUploadListener.onAllImagesUploaded(isFaceMatched[0]);
                    }
                });
    }

    /**
     * Same flow as uploadAllImages, for the local address pair. When the local address matches the
     * shop address, the shop front and back wrappers are copied under the local keys. Each copy
     * also records the shop type it came from through setCopyImageType.
     */
    public void uploadLocalAddressImages(boolean sameImage, AllImageUploadListener allImageUploadListener) {
        // Other Address same check
        final boolean[] isFaceMatched = {false};
        if (sameImage) {
            UploadImageWrapper wrapper_poa_front_image = (UploadImageWrapper) imageWrappers.get("shop_address_front_image");
            if (wrapper_poa_front_image != null) {
                UploadImageWrapper newwrapper = new UploadImageWrapper(wrapper_poa_front_image);
                newwrapper.setSame(true);
                newwrapper.setCopyImageType("shop_address_front_image");
                newwrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                newwrapper.setImageType("local_address_front_image");
                imageWrappers.put("local_address_front_image", newwrapper);
            }

            UploadImageWrapper wrapper_poa_back_image = (UploadImageWrapper) imageWrappers.get("shop_address_back_image");
            if (wrapper_poa_back_image != null) {
                UploadImageWrapper newwrapper = new UploadImageWrapper(wrapper_poa_back_image);
                newwrapper.setSame(true);
                newwrapper.setCopyImageType("shop_address_back_image");
                newwrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                newwrapper.setImageType("local_address_back_image");
                imageWrappers.put("local_address_back_image", newwrapper);
            }
        }

        // The snapshot also includes any identity copies made by the other batch, since both
        // batches share one map.
        Object[] oj = imageWrappers.values().toArray();
        UploadImageWrapper[] imageWrappers1 = Arrays.copyOf(oj, oj.length, UploadImageWrapper[].class);

        boolean allSynced = true;
        for (UploadImageWrapper imageWrapper : imageWrappers1) {
            if (imageWrapper.isFaceMatchEnabled() && imageWrapper.getImageType().equalsIgnoreCase("user_image") && imageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCED) {
                isFaceMatched[0] = imageWrapper.isFaceMatchedFromCommons();
            }
            if (imageWrapper.getStatus() != UploadImageWrapper.STATUS.SYNCED) {
                allSynced = false;
            }
            if (imageWrapper.getStatus() == UploadImageWrapper.STATUS.SYNCING) {
                fragment.showMessage("Please wait while image is syncing with server...");
                return;
            }
        }

        if (allSynced) {
            allImageUploadListener.onAllImagesUploaded(isFaceMatched[0]);
            return;
        }

        fragment.showLoader();
        // Uses isPendingUpload and uploadAt for the same filtering and one-at-a-time upload as the
        // batch above.
        Observable.range(0, imageWrappers.keySet().size())
                .filter(integer -> isPendingUpload(imageWrappers1, integer))
                .flatMap(integer -> uploadAt(imageWrappers1, integer), 1)
                .subscribe(new Observer<Pair<UploadImageResponse, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<UploadImageResponse, String> uploadImageResponseStringPair) {
                        if (uploadImageResponseStringPair.first.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponseStringPair.first.getStatus().getCode().equalsIgnoreCase("200")) {
                            UploadImageWrapper wrapper = (UploadImageWrapper) imageWrappers.get(uploadImageResponseStringPair.second);
                            if (wrapper != null) {
                                wrapper.setStatus(UploadImageWrapper.STATUS.SYNCED);
                                wrapper.getImageView().setEnabled(true);
                                if (wrapper.isFaceMatchEnabled() && wrapper.getImageType().equalsIgnoreCase("user_image") && uploadImageResponseStringPair.first.getResult() != null) {
                                    wrapper.setFaceMatchedFromCommons(uploadImageResponseStringPair.first.getResult().isIs_FACE_MATCHED());
                                    isFaceMatched[0] = wrapper.isFaceMatchedFromCommons();
                                }
                            }
                        } else {
                            ((UploadImageWrapper) imageWrappers.get(uploadImageResponseStringPair.second)).setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                            fragment.showMessage(uploadImageResponseStringPair.first.getStatus().getMessage());
                            fragment.hideLoader();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideLoader();
                        fragment.showMessage(e.getMessage());
                        UploadImageWrapper wrapper = (UploadImageWrapper) imageWrappers.get(e.getCause().getMessage());
                        if (e.getCause().getMessage() != null) {
                            if (wrapper != null) {
                                wrapper.setStatus(UploadImageWrapper.STATUS.NON_STARTED);
                                wrapper.getImageView().setEnabled(true);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        fragment.hideLoader();
                        allImageUploadListener.onAllImagesUploaded(isFaceMatched[0]);
                    }
                });
    }

    /**
     * Receives true only when a face-match user image was judged matched; otherwise it receives
     * false.
     */
    public interface AllImageUploadListener {
        void onAllImagesUploaded(boolean isFaceMatched);
    }

}
