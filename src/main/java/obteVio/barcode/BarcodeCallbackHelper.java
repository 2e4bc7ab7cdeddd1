package obteVio.barcode;

import com.journeyapps.barcodescanner.BarcodeCallback;

import java.util.List;

/**
 * Extension bridge for BarcodeCallback.
 */
public abstract class BarcodeCallbackHelper {
    /** Default handling of possible result points: ignores them. */
    public static void possibleResultPointsCompat(BarcodeCallback callback, List points) {
    }
}
