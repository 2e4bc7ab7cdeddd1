/*
 * Builds and sends a multipart image upload as the work of an RxJava observable subscription. On
 * subscribe it picks one of three endpoint URLs from the wrapper's face-match flag, image type and
 * anchor, then logs the request. It assembles the text form fields and attaches either the
 * wrapper's image file or a placeholder file from the uploader's files directory. The response
 * goes asynchronously to ImageUploaderClosure2x1, which receives the URL, the field map and the
 * emitter. subscribe itself never touches the emitter, so all emitting happens in that callback.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import android.util.Pair;

import com.zalmevex.agilelabs.prepaid.model.UploadImageWrapper;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.network.EcafConstants;
import com.zalmevex.agilelabs.prepaid.network.PrepaidNetworkController;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

class ImageUploaderClosure2 implements ObservableOnSubscribe<Pair<UploadImageResponse, String>> {
    final ImageUploader imageUploader;
    final UploadImageWrapper wrapper;
    final OkHttpClient client;

    ImageUploaderClosure2(ImageUploader imageUploader,
                          UploadImageWrapper wrapper,
                          OkHttpClient client){
        this.imageUploader = imageUploader;
        this.wrapper = wrapper;
        this.client = client;
    }

    @Override
    public void subscribe(ObservableEmitter e) {
        String operationUrl;
        // Face match takes precedence: a "user_image" type with face match enabled goes to
        // MULTI_PART_3 even if the wrapper has an anchor. Otherwise an anchor selects
        // MULTI_PART_NEW, and everything else uses MULTI_PART_2.
        if(wrapper.isFaceMatchEnabled() && wrapper.getImageType().equalsIgnoreCase("user_image")) {
            operationUrl = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_3;
        } else if (wrapper.hasAnchor()) {
            operationUrl = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_NEW;
        } else {
            operationUrl = EcafConstants.ECAF_COMMONS_IMAGE_OPERATION_MULTI_PART_2;
        }
        // Any exception thrown while building the log lines is printed and ignored, so logging
        // cannot stop the upload.
        try {
            Utils.logLongDebug("url: " + operationUrl);
            Utils.logLongDebug("wrapper: " + wrapper.toString());
            Utils.logLongDebug("operation: ");
            Utils.logLongDebug("interactionId: " + ImageUploader.getPosId(imageUploader));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Map<String, String> posIdMap = new HashMap<>();
        posIdMap.put("interactionId", ImageUploader.getPosId(imageUploader));
        // With an anchor, only the first part of the split image type is sent; without one, the
        // full type is sent unchanged.
        posIdMap.put("imageType", wrapper.hasAnchor() ? ImageUploader.accessSplitKeyParts(imageUploader, wrapper.getImageType())[0] : wrapper.getImageType());
        // When face match is off the key is still sent, with an empty value.
        posIdMap.put("matchFaceWithImage", wrapper.isFaceMatchEnabled() ? "pos_uidai_image" : "");
        // A missing location sends empty latitude and longitude values rather than leaving the
        // keys out.
        posIdMap.put("latitude", wrapper.getLocation() == null ? "" : "" + wrapper.getLocation().getLatitude());
        posIdMap.put("longitude", wrapper.getLocation() == null ? "" : "" + wrapper.getLocation().getLongitude());
        posIdMap.put("imageSameAsPoa", wrapper.isSame() + "");
        posIdMap.put("operation", "");
        posIdMap.put("lob", "retailer");

        posIdMap.put("docType", wrapper.getDocType());
        posIdMap.put("documentType", wrapper.getDocType());
        // Indexing [1] requires the split to return at least two parts, otherwise an
        // ArrayIndexOutOfBoundsException is thrown before the request is built.
        posIdMap.put("anchor", ImageUploader.accessSplitKeyParts(imageUploader, wrapper.getImageType())[1]);
        // Epoch milliseconds at the moment the request is assembled.
        posIdMap.put("captureTime", System.currentTimeMillis() + "");

        if (wrapper.hasAnchor()) {
            posIdMap.put("anchor", ImageUploader.accessSplitKeyParts(imageUploader, wrapper.getImageType())[1]);
        }

        // The copy fields are added only for a non-null, non-empty copy type, and copyImageFlag
        // carries the same value as imageSameAsPoa.
        if (wrapper.getCopyImageType() != null && !wrapper.getCopyImageType().isEmpty()) {
            posIdMap.put("copyImageFlag", wrapper.isSame() + "");
            posIdMap.put("copyImageType", wrapper.getCopyImageType());
        }


        // When isSame is true, empty_file.jpg from the uploader's files directory is uploaded in
        // place of the captured image. The response always comes from the network, never the
        // cache, and is sent through the supplied OkHttp client.
        AndroidNetworking
                .upload(operationUrl)
                .addMultipartFile("imageValue", wrapper.isSame() ?
                        new File(ImageUploader.getFilesDir4(imageUploader), "empty_file.jpg") :
                        new File(wrapper.getImageName()))
                .addMultipartParameter(posIdMap) //Adding text parameter to the request
                .addHeaders(PrepaidNetworkController.createInstance().createHeaders(ImageUploader.getFlowType(imageUploader), operationUrl))
                .addHeaders("Content-Type", "multipart/form-data")
                .getResponseOnlyFromNetwork()
                .setPriority(Priority.IMMEDIATE)
                .setOkHttpClient(client)
                .build()
                .getAsObject(UploadImageResponse.class, new ImageUploaderClosure2x1(this, operationUrl, posIdMap, e));
    }
}
