/*
 * Callbacks from the promotion list: share text with selections, send selections, or report an
 * error.
 */
package com.zalmevex.agilelabs.obtevio.airtelads.listener;

import java.util.List;

public interface AirtelAdsViewListener {
    void onShareRequested(String content, List promotions);
    void onSendRequested(List promotions);
    void onError(String message);
}
