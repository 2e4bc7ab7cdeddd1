/*
 * Opens the PDF at the "path" extra read-only and keeps a PdfRenderer and its file descriptor open
 * for the activity's lifetime, drawing one page at a time into a zoomable image view. onCreate
 * opens both, wires the buttons and shows the saved page or page 0. showPage is the only place
 * pageIndex changes, so the buttons always step from the page on screen. onSaveInstanceState
 * stores that index for a recreated activity, and onDestroy closes the renderer before its
 * descriptor.
 */
package com.zalmevex.apblib.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.ActivityOpenPdfLayoutBinding;
import com.zalmevex.apblib.util.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Shows a downloaded PDF (the "path" extra, titled with "filename") one page at a time, with
 * previous and next buttons and the page number; pages can be zoomed.
 */
public class PdfViewerActivity extends AppCompatActivity {

    private static final String TAG = "PdfViewerActivity";
    private ActivityOpenPdfLayoutBinding binding;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOpenPdfLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tbTop.setTitle(getIntent().getStringExtra("filename"));
        binding.tbTop.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.tbTop.setNavigationOnClickListener(v -> finish());
        String path = getIntent().getStringExtra("path");
        try {
            // Any failure here ends the activity before the buttons are wired or showPage runs, so
            // showPage never sees a null renderer; a null path also lands here, since new
            // File(null) throws a NullPointerException.
            descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            LogUtils.errorLog(TAG, "Cannot open " + path, e);
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.previous.setOnClickListener(v -> showPage(pageIndex - 1));
        binding.next.setOnClickListener(v -> showPage(pageIndex + 1));
        // A restored index that no longer fits the document is dropped by showPage, so nothing is
        // drawn and pageIndex stays 0.
        showPage(savedInstanceState != null ? savedInstanceState.getInt("page") : 0);
    }

    private void showPage(int index) {
        int count = renderer.getPageCount();
        // Out-of-range requests, such as previous on page 0 (index -1) or next on the last page,
        // return without touching pageIndex; a document with no pages shows nothing.
        if (count == 0 || index < 0 || index >= count) {
            return;
        }
        pageIndex = index;
        // try-with-resources closes the page before the next one is opened, because PdfRenderer
        // allows only one open page at a time.
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            // The bitmap is twice the page size in points, so a 612 x 792 page renders into 1224 x
            // 1584 pixels.
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            // Rendering draws only the page content onto the bitmap, so the background is filled
            // white first so that it does not stay transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            binding.image.resetZoom();
            binding.image.setImageBitmap(bitmap);
        }
        // One-based label: index 0 of a 5-page file shows "1 / 5".
        binding.pagetxt.setText((index + 1) + " / " + count);
        // INVISIBLE rather than GONE keeps the button's space, so the page label does not shift on
        // the first and last pages.
        binding.previous.setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.next.setVisibility(index < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", pageIndex);
    }

    @Override
    protected void onDestroy() {
        // The renderer is closed first because it reads from the descriptor.
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException e) {
            LogUtils.errorLog(TAG, "close", e);
        }
        super.onDestroy();
    }
}
