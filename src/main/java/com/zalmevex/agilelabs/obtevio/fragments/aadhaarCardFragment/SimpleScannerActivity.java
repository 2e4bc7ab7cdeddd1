package com.zalmevex.agilelabs.obtevio.fragments.aadhaarCardFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import me.dm7.barcodescanner.zxing.ZXingScannerView;
import com.appdynamics.eumagent.runtime.v;

/**
 * Opens a full-screen scanner and returns the first scanned result to the caller.
 */
public class SimpleScannerActivity extends Activity implements ZXingScannerView.ResultHandler {

	private ZXingScannerView scannerView;

	@Override
	public void handleResult(com.google.zxing.Result result) {
		Intent intent = new Intent();
		intent.putExtra("qrdata", result.getText());// put the scanned data in the intent
		// Callers must check for result code 2, not RESULT_OK, and read the "qrdata" extra.
		setResult(2, intent);// result code 2 hands the scanned data back to the caller
		finish(); // finish the activity
	}

	@Override
	public void onCreate(Bundle state) {
		v.a(this);
		super.onCreate(state);
		scannerView = new ZXingScannerView(this);
		setContentView(scannerView);
	}

	@Override
	public void onPause() {
		// The camera is released on every pause and restarted in onResume, so it is never held
		// while the activity is in the background.
		v.d(this);
		super.onPause();
		// Stop camera on pause
		scannerView.stopCamera();
	}

	@Override
	public void onResume() {
		v.c(this);
		super.onResume();
		// Register ourselves as a handler for scan results.
		scannerView.setResultHandler(this);
		// Start camera
		scannerView.startCamera();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		v.f(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		v.g(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		v.b(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		v.e(this);
	}

}
