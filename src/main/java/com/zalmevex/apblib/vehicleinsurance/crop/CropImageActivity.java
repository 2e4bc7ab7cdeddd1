/*
 * Loads the image named by the source uri extra and shows it above a single Crop button. Pressing
 * it cuts the largest centred area with the aspect ratio of the requested width and height, scales
 * that to the requested size and writes it as a JPEG into the cache folder. Every outcome ends the
 * screen through finishWith: a CropResult carrying the file uri on success, or an error text with
 * the error result code. The decoded bitmap is kept in a field between onCreate and the button
 * press.
 */
package com.zalmevex.apblib.vehicleinsurance.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picked image; "Crop" cuts its centre to the requested aspect, scales it to the
 * requested size and returns it as a JPEG file in the cache folder.
 */
public class CropImageActivity extends AppCompatActivity {

    /**
     * Decoded picture; set once in onCreate, and only ever non-null while the Crop button exists,
     * because onCreate finishes early when it is null.
     */
    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(CropImage.CROP_IMAGE_EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        // Any exception while opening or decoding the stream is treated the same as a picture that
        // cannot be decoded; the stream closes either way.
        try (InputStream in = getContentResolver().openInputStream((Uri) intent.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE))) {
            source = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            source = null;
        }
        // BitmapFactory returns null for data it cannot decode, so this one check covers both a
        // failed open and an unreadable picture.
        if (source == null) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new CropImageView.CropResult(null, "Unable to load the image"));
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        CropImageView imageView = new CropImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(source);
        // Height 0 with weight 1 lets the image take all the vertical space the button leaves.
        layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> cropAndFinish());
        layout.addView(crop);
        setContentView(layout);
    }

    private void cropAndFinish() {
        // Missing extras read as 0.
        int width = getIntent().getIntExtra(CropImage.CROP_IMAGE_EXTRA_WIDTH, 0);
        int height = getIntent().getIntExtra(CropImage.CROP_IMAGE_EXTRA_HEIGHT, 0);
        // Without a usable target size, the source's own size is used, so the crop is the whole
        // picture at its original size.
        if (width <= 0 || height <= 0) {
            width = source.getWidth();
            height = source.getHeight();
        }
        // The largest centred area of the requested aspect ratio.
        int cropWidth = Math.min(source.getWidth(), source.getHeight() * width / height);
        // Example: a 1000x800 source with a requested 400x300 gives cropWidth = min(1000,
        // 800*400/300 = 1066) = 1000 and cropHeight = min(800, 1000*300/400 = 750) = 750.
        int cropHeight = Math.min(source.getHeight(), source.getWidth() * height / width);
        // Offsets centre the crop; for the example above they are (0, 25).
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        // The crop already has the target aspect, so scaling to width by height does not distort
        // it; true selects filtered scaling.
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, width, height, true);
        // The timestamp gives each crop its own file name in the cache folder.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 on the 0 to 100 JPEG scale.
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            finishWith(Activity.RESULT_OK, new CropImageView.CropResult(Uri.fromFile(file), null));
        } catch (Exception e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new CropImageView.CropResult(null, e.getMessage()));
        }
    }

    /**
     * Stores the result under CROP_IMAGE_EXTRA_RESULT and closes the screen; callers read it back
     * from that extra.
     */
    private void finishWith(int resultCode, CropImageView.CropResult result) {
        setResult(resultCode, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        finish();
    }
}
