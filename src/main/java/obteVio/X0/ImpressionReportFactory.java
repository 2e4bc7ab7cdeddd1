package obteVio.X0;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.ReportImpressionRequest;

/**
 * Static-only holder; abstract so it is never instantiated.
 */
public abstract class ImpressionReportFactory {

    /**
     * Creates a request to report an impression for an ad selection.
     *
     * @param adSelectionId - the id of the ad selection
     * @param config        - the config used for the ad selection
     * @return new ReportImpressionRequest
     */
    public static ReportImpressionRequest newReportImpressionRequest(long adSelectionId,
                                                                     AdSelectionConfig config) {
        // The id and config are passed straight through with no checks here, so any validation is
        // left to the ReportImpressionRequest constructor.
        return new ReportImpressionRequest(adSelectionId, config);
    }
}
