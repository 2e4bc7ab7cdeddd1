/*
 * Receives the vehicle payment and shop payment outcomes, with a separate success hook and error
 * hook for each kind.
 */
package com.zalmevex.apblib.vehicleinsurance.response;

public interface VehiclePaymentCallback {
    void onPaymentSuccess(VehicleInsPaymentResponse response);
    void onPaymentError(VehicleInsPaymentResponse response);
    void onShopPaymentSuccess(ShopInsPaymentResponse response);
    void onShopPaymentError(ShopInsPaymentResponse response);
}
