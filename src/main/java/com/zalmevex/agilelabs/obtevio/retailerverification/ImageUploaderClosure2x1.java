/*
 * Receives the parsed upload response for one image and turns it into events on the observable
 * created for that upload. A success code emits the response paired with the image type, then
 * completes. For a face-match user image the face-auth verdict is applied first, and a "2" verdict
 * clears the image and fails instead. Any other code, an exception while handling, or a network
 * error fails with the image type as the cause's message.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification;

import android.util.Pair;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.prepaid.model.uploadimage.UploadImageResponse;
import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import io.reactivex.ObservableEmitter;

import java.util.Map;

class ImageUploaderClosure2x1 implements ParsedRequestListener<UploadImageResponse> {
   final String imageType;
   final Map imageWrappers;
   final ObservableEmitter emitter;
   final ImageUploaderClosure2 owner;

   ImageUploaderClosure2x1(ImageUploaderClosure2 owner, String imageType, Map imageWrappers, ObservableEmitter emitter) {
      this.owner = owner;
      this.imageType = imageType;
      this.imageWrappers = imageWrappers;
      this.emitter = emitter;
   }

   @Override
   public void onResponse(UploadImageResponse uploadImageResponse) {
      try {
         Utils.logLongDebug("onResponse: " + Utils.getGson().toJson(uploadImageResponse));
         if (uploadImageResponse.getStatus().getCode().equalsIgnoreCase("image-success001") || uploadImageResponse.getStatus().getCode().equalsIgnoreCase("200")) {
            if (this.owner.wrapper.isFaceMatchEnabled() && this.owner.wrapper.getImageType().equalsIgnoreCase("user_image") && uploadImageResponse.getResult() != null) {
               // Verdict "2" blocks the upload. Verdict "1" asks the user whether to retake but
               // still counts as success. The matched flag is true only for "0".
               Pair faceStatus = ImageUploader.accessEvaluateFaceAuth(this.owner.imageUploader, uploadImageResponse, this.owner.wrapper);
               if ("2".equalsIgnoreCase((String) faceStatus.first)) {
                  this.owner.imageUploader.clearImage(this.owner.wrapper);
                  Object faceMessage = faceStatus.second;
                  // Falls back to the face-match-pending string when the verdict has no message.
                  String faceMsg = faceMessage != null && !((String) faceMessage).isEmpty() ? (String) faceStatus.second : ImageUploader.getFragment(this.owner.imageUploader).getString(R.string.face_match_pending_message);
                  this.emitter.onError(new Throwable(faceMsg, new Throwable(this.owner.wrapper.getImageType())));
               } else {
                  if ("1".equalsIgnoreCase((String) faceStatus.first)) {
                     ImageUploader.accessShowRetakeConfirmDialog(this.owner.imageUploader, (String) faceStatus.second, this.owner.wrapper);
                  }
                  this.owner.wrapper.setFaceMatchedFromCommons("0".equalsIgnoreCase((String) faceStatus.first));
               }
            }

            this.emitter.onNext(new Pair<>(uploadImageResponse, this.owner.wrapper.getImageType()));
            this.emitter.onComplete();
         } else {
            // A non-success code fails with the server's message; the wrapper is reset by the
            // subscriber, not here.
            this.emitter.onError(new Throwable(uploadImageResponse.getStatus().getMessage(), new Throwable(this.owner.wrapper.getImageType())));

         }
      } catch (Exception exception) {
         exception.printStackTrace();
         this.emitter.onError(new Throwable(exception.getMessage(), new Throwable(this.owner.wrapper.getImageType())));
      }

   }

   @Override
   public void onError(ANError anError) {
      if (anError != null) {
         anError.printStackTrace();
      }

      // Every network error is reported with the same generic message; details go only to the
      // stack trace.
      emitter.onError(new Throwable("Please try again", new Throwable(this.owner.wrapper.getImageType())));
   }
}
