package obteVio.translation;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

/**
 * Holds only a static helper, so the class is never instantiated.
 */
public abstract class ViewTranslationRequestFactory {
   /**
    * Returns a fresh, unbuilt builder for each call, so the caller can add values before calling
    * build.
    */
   public static ViewTranslationRequest.Builder newTranslationRequestBuilder(
           AutofillId autofillId,
           long virtualChildId) {
       // The autofill id and the virtual child id are passed straight to the platform builder without
       // checks.
       return new ViewTranslationRequest.Builder(autofillId,
               virtualChildId);
   }

}
