/*
 * An activity that starts a barcode scan as soon as it is created and returns the outcome to its
 * caller. A raw value comes back as RESULT_OK under "qrdata"; anything else comes back as
 * RESULT_CANCELED with the launching intent marked "isOCR". The barcode field links the callbacks:
 * onCreate sets a placeholder, the scan listener stores the result, onPause clears it, and
 * onResume fails the activity if it is still null.
 */
package com.library.applicationcontroller.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalmevex.agilelabs.report.JacocoReportGenerator;
import com.google.android.gms.vision.barcode.Barcode;
import com.library.applicationcontroller.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.library.applicationcontroller.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;

public class SimpleScannerActivity extends Activity {


  private boolean isAadhaar;


  private Barcode barcode;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getIntent().getExtras() != null) {
      isAadhaar = getIntent().getExtras().getBoolean("isAadhaar", false);
    }
    // This non-null placeholder keeps the first onResume after onCreate from failing the scan
    // immediately.
    barcode = new Barcode();

    MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
        .withActivity(this)
        .withEnableAutoFocus(true)
        .withBleepEnabled(true)
        .withBackfacingCamera()
        .withCenterTracker()
        .withText("Scanning...")
        .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
          @Override
          public void onResult(Barcode barcode) {
            // The result is stored before the null checks, so a null result also clears the field.
            SimpleScannerActivity.this.barcode = barcode;
            if (barcode == null) {
              finishWithFailure();
              return;
            }
            String rawValue = barcode.rawValue;
            if (rawValue == null) {
              finishWithFailure();
              return;
            }
            log("Barcode: " + rawValue);
            finishWithSuccess(rawValue);
          }
        })
        .build();
    materialBarcodeScanner.startScan();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // If the activity resumes without the listener having stored a result since this point,
    // onResume reports failure.
    barcode = null;
    JacocoReportGenerator.generateReport();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (barcode == null) {
      finishWithFailure();
    }
  }

  public void finishWithSuccess(String rawValue) {
    log("onSuccess");

    // A fresh intent is used, so a successful result carries only the qrdata extra.
    Intent data = new Intent();
    data.putExtra("qrdata", rawValue);
    setResult(RESULT_OK, data);
    finish();
  }


  public void finishWithFailure() {
    log("onFail");

    Intent data = getIntent();
    data.putExtra("isOCR", true);
    setResult(RESULT_CANCELED, data); // return previous intent if mobile scanning fails
    finish();
  }

  private void log(String message) {

  }
}
