/*
 * Full-screen activity that photographs an identity card, checks it with on-device vision
 * recognition and reports the outcome through the static CaptureSdk.callback. init() sizes the
 * preview and overlay from the display metrics and a per-card-type aspect ratio, and the same
 * ratio later crops the captured bitmap. After a shot the camera closes and the cropped bitmap
 * goes to FirebaseVisionHelper. If it is judged a card, the image is written to files and scanned
 * for a barcode before the result is delivered and the activity finishes; otherwise the camera
 * reopens for another try. The camera and the spirit-level sensor are opened in onResume and
 * closed in onPause.
 */
package com.library.applicationcontroller.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelabs.listners.CaptureSdk;
import com.gvillani.rxsensors.RxSensorEvent;
import com.library.applicationcontroller.R;
import com.library.applicationcontroller.constants.TypeCard;
import com.library.applicationcontroller.model.DeviceOCRBean;
import com.library.applicationcontroller.spiritlevel.HorizontalSpiritLevelView;
import com.library.applicationcontroller.utils.FirebaseBarcodeHelper;
import com.library.applicationcontroller.utils.FirebaseVisionHelper;
import com.library.applicationcontroller.utils.StringUtils;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;

import java.io.File;
import java.io.FileOutputStream;

public class CameraViewNew extends AppCompatActivity implements HorizontalSpiritLevelView.DrawViewListener {
	ProgressDialog progressDialog;
	private View captureButton;
	private HorizontalSpiritLevelView spiritLevelView;
	private CameraView cameraView;
	private boolean aadhaarMode;
	private FirebaseVisionHelper visionHelper;
	private FirebaseBarcodeHelper barcodeHelper;

	// Height-to-width ratio of the preview frame for the given card type
	private float getAspectRatio(TypeCard type) {
		// Null and any unlisted type fall back to a square ratio of 1.0.
		if (type == null)
			return 1000f / 1000f;
		switch (type) {
			case AADHAAR_CARD:
				// Besides returning the ratio, this records in aadhaarMode whether the back camera
				// is in use, and that flag is later passed to the barcode scan.
				aadhaarMode = CaptureSdk.isBackCamera;
				return 0.67f;
			case VOTER_CARD:
				return 1.2f;
			case PAN_CARD:
				return 0.64f;
			case PASSPORT:
				return 0.72f;
		}
		return 1000f / 1000f;
	}

	/**
	 * Crop height is the smaller of width times ratio and the bitmap height: a 3000×4000 bitmap
	 * with the PAN ratio 0.64 gives min(1920, 4000) = 1920.
	 */
	private int computeCropSize(Bitmap bitmap) {


		float aspectRatio = getAspectRatio(CaptureSdk.cardType);

		return (int) (aspectRatio * bitmap.getWidth() < bitmap.getHeight() ? aspectRatio * bitmap.getWidth() : bitmap.getHeight());

	}

	/**
	 * Height is the preview width times the ratio, capped at the screen height.
	 */
	private int computePreviewHeight() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		float aspectRatio = getAspectRatio(CaptureSdk.cardType);

		return (int) (computePreviewWidth() * aspectRatio < metrics.heightPixels ? computePreviewWidth() * aspectRatio : metrics.heightPixels);

	}

	/**
	 * A 2.5% screen-width margin is used only when the preview is wider than tall;
	 * computeVerticalMargin is the mirror case using screen height.
	 */
	private int computeHorizontalMargin() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (computePreviewWidth() > computePreviewHeight())
			return (int) (metrics.widthPixels * 0.025);


		return 0;

	}

	/**
	 * Centres the crop vertically: in the 3000×4000 example (4000 − 1920) / 2 = 1040, and it is
	 * clamped to 0 when the crop fills the height.
	 */
	private int computeCropOffsetY(Bitmap bitmap) {
		return (bitmap.getHeight() - computeCropSize(bitmap)) / 2 > 0 ? (bitmap.getHeight() - computeCropSize(bitmap)) / 2 : 0;

	}

	private int computeVerticalMargin() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		if (computePreviewWidth() < computePreviewHeight())
			return (int) (metrics.heightPixels * 0.025);


		return 0;

	}

	private int computePreviewWidth() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		float aspectRatio = getAspectRatio(CaptureSdk.cardType);

		// On a 1080×2000 screen with ratio 0.64, 691 does not exceed 2000, so the width is 1080 ×
		// 0.95 − 4 = 1022 and the height becomes 1022 × 0.64 = 654.
		return (int) (aspectRatio * metrics.widthPixels > metrics.heightPixels ? metrics.widthPixels / aspectRatio : metrics.widthPixels * 0.95 - 4);

	}

	void init()
	{
		captureButton = findViewById(R.id.capture_button);
		progressDialog = new ProgressDialog(this);

        progressDialog.setMessage("Processing image..");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		spiritLevelView = findViewById(R.id.spirit_level_view);

		spiritLevelView.setThreshold(10);
		spiritLevelView.setListener(this);

		cameraView = findViewById(R.id.camera_view);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		RelativeLayout.LayoutParams params;
		// The overlay receives this same params object, so its frame, margins and centring match
		// the preview exactly.
		params = new RelativeLayout.LayoutParams(computePreviewWidth(), computePreviewHeight());
		params.setMargins(computeHorizontalMargin(), computeVerticalMargin(), computeHorizontalMargin(), computeVerticalMargin());

		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		cameraView.setLayoutParams(params);

		View overlay = findViewById(R.id.camera_overlay);

		overlay.setLayoutParams(params);
		overlay.getLayoutParams().height = cameraView.getLayoutParams().height;
		overlay.getLayoutParams().width = cameraView.getLayoutParams().width;

	}

	@Override
	public void onBackPressed() {
		// Cancellation is reported after the activity starts finishing; any failure, such as a
		// null callback, is printed and not rethrown.
		super.onBackPressed();
		try {
			CaptureSdk.callback.onCaptureCancelled();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera_view_new);



		init();

		barcodeHelper = new FirebaseBarcodeHelper(this);

		visionHelper = new FirebaseVisionHelper(this);

		captureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				cameraView.takePicture();
			}
		});


		cameraView.setMode(Mode.PICTURE);
		cameraView.setUseDeviceOrientation(false);
		cameraView.setAudio(Audio.OFF);
		cameraView.addCameraListener(new CameraListener() {

			@Override
			public void onPictureTaken(final PictureResult result) {

				// Stops the preview during processing; it is reopened only when recognition
				// rejects the picture.
				cameraView.close();

				// Decodes the picture scaled to fit within 3000×3000 pixels while keeping its
				// aspect ratio.
				result.toBitmap(3000, 3000, new BitmapCallback() {
					@Override
					public void onBitmapReady(final Bitmap bitmap) {
						final Bitmap bitmap1 = cropToPreview(bitmap, result.getRotation());
						runVisionOcr(bitmap1, result.getRotation());

					}
				});

			}

			@Override
			public void onVideoRecordingStart() {

			}

			@Override
			public void onVideoRecordingEnd() {

			}

			@Override
			public void onVideoTaken(VideoResult result) {

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Exceptions from closing the camera or stopping the sensor are swallowed, so pausing
		// never fails here.
		try {
			cameraView.close();
			spiritLevelView.stopListening();
		} catch (Exception e) {

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			cameraView.open();
			spiritLevelView.startListening();
		} catch (Exception e) {

		}
	}

	private void runVisionOcr(final Bitmap bitmap, final int rotation) {
		// Nothing is shown or started once the activity is finishing, for example after a back
		// press.
		if (isFinishing())
			return;


		progressDialog.show();

		visionHelper.recognizeCard(CaptureSdk.cardType, bitmap, new FirebaseVisionHelper.VisionListener() {
			@Override
			public void onResult(boolean isCard, DeviceOCRBean deviceOCRBean) {
				if (isCard) {
					saveAndScanBarcode(bitmap, rotation, deviceOCRBean);
				} else {
					// hide() keeps the dialog for reuse, so the next capture runs the same flow.
					progressDialog.hide();
					cameraView.open();
				}
			}
		});

	}

	private void deliverResult(String barcode, boolean scanned, DeviceOCRBean ocrDevice) {

		sendResultAndFinish(barcode, scanned, ocrDevice);
	}

	private void saveAndScanBarcode(final Bitmap b, final int rotation, final DeviceOCRBean deviceOCRBean) {


		// Writes JPEG data at quality 90 to a private file; write errors are printed and the flow
		// continues.
		File dir = new File(getFilesDir(), "aadhar.png");

		try {
			FileOutputStream fileOutputStream = new FileOutputStream(dir);

			b.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);

			fileOutputStream.flush();

			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A copy is passed because saveCompressedImage recycles the bitmap it writes, while b is
		// still needed for the barcode scan; the flag records whether the copy reached captureUri.
		final boolean saved = saveCompressedImage(b.copy(b.getConfig(), false));
		StringUtils.logLong("image saved.." + saved);

		StringUtils.logLong("processing image..");

		barcodeHelper.scanBitmap(b, rotation, 1000L, aadhaarMode, new FirebaseBarcodeHelper.BarcodeListener() {
			@Override
			public void onBarcodeScanned(String barcode) {
				deliverResult(barcode, saved, deviceOCRBean);
			}
		});


	}

	private void sendResultAndFinish(String wayPath, boolean scanned, DeviceOCRBean deviceOCRBean) {

		// The result is reported before the dialog closes; the boolean passed on is the save
		// result, and wayPath carries the barcode text.
		CaptureSdk.callback.onCaptureResult(scanned, wayPath, deviceOCRBean);
		if (progressDialog != null)
			progressDialog.dismiss();
		finish();
		System.gc();
	}

	public Bitmap cropRightSection(Bitmap bitmap) {
		// Keeps the right 40% of the width: a 1000 px bitmap starts at x = 600 with width (int)
		// 399.99998 = 399.
		return Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * 0.6f), 0, (int) (bitmap.getWidth() * 0.39999998f), bitmap.getHeight());
	}

	public Bitmap cropToPreview(Bitmap bitmap, int rotation) {

		Matrix matrix = new Matrix();
		matrix.postRotate(rotation * -1);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Returns a full-width band of height computeCropSize, starting computeCropOffsetY rows
		// down.
		return Bitmap.createBitmap(bitmap, 0, computeCropOffsetY(bitmap), bitmap.getWidth(), computeCropSize(bitmap));
	}

	@Override
	public void onSensorEvent(RxSensorEvent rxSensorEvent) {

	}

	@Override
	public void onAligned() {

	}

	/**
	 * Keeps the aspect ratio: 800×600 scaled to height 300 gives width 300 / (600 / 800) = 400;
	 * the same object is returned when the height already matches.
	 */
	public Bitmap scaleToHeight(Bitmap bitmap, float height) {
		if (bitmap.getHeight() == height)
			return bitmap;

		return Bitmap.createScaledBitmap(bitmap, (int) (height / ((float) bitmap.getHeight() / bitmap.getWidth())), (int) height, true);

	}

	@Override
	public void onMisaligned() {

	}

	/**
	 * A null bitmap returns false without touching the file; otherwise any file at captureUri is
	 * deleted, then rewritten as JPEG at quality 70, and the bitmap is recycled only on success.
	 */
	public boolean saveCompressedImage(Bitmap bitmap) {
		if (bitmap == null)
			return false;

		File file = new File(CaptureSdk.captureUri.getPath());

		if (file.exists()) {
			file.delete();
		}

		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
			out.flush();
			out.close();
			bitmap.recycle();
		} catch (Exception e) {
			System.gc();
			e.printStackTrace();
			return false;
		}
		System.gc();
		return true;
	}

	public void showAlert(String message) {
		// A null button listener makes OK simply dismiss the dialog.
		new AlertDialog.Builder(this)
				.setMessage(message)
				.setPositiveButton("OK", null)
				.show();
	}
}
