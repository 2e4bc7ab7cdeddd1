/*
 * Declares the operations an implementer must supply. Every method returns nothing except
 * fetchCircle, which returns a String, and checkIsSimBindingRequire, which returns a boolean; only
 * printReceiptUsingThermalPrinter declares JSONException, so its callers must catch or rethrow it.
 */
package com.zalmevex.apblib.webview;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface CommonWebviewListener {

    void reloadPage();

    void fetchProfile();

    String fetchCircle();

    boolean checkIsSimBindingRequire();

    void updateToken(String token);

    void scanBiometric(String udPacket);

    void scanBarcodes();

    void openCamera();

    void printPDF(String fulDoc);

    void downloadPDF(String fulDoc);

    void printReceiptUsingThermalPrinter(String parcelJson) throws JSONException;

    void goBack();

    void setCallTypeData(String name, String message);

    void setCameraCallTypeData(String message);

    void scanFaceBiometric(String url, String face);

    void openFileFolder();

    void downloadFile(@NotNull String data);

    void deleteImage(String  url);

    void barcodescanning();

    void upgradeFaceAuthApp();

    void openExternalBrowser(String url);

}
