/*
 * Writes a watermarked JPEG of a bitmap into the app's internal files directory on a background
 * AsyncTask, using values from the shared WatermarkDetailsImageBean singleton. When the task
 * finishes, the result is recorded under the given file name in the TempDetailsBean image map.
 * That entry is reset to unsynced, any unsynced upload task it holds is cancelled, and on success
 * the new file path is stored. An optional Callback then gets the entry and key; addWatermark runs
 * the same flow without one.
 */
package com.android.postpaid_jk.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.postpaid_jk.beans.ImageDetailsBean;
import com.android.postpaid_jk.beans.TempDetailsBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.AddWaterMark;

import java.io.File;

public class WatermarkUtils {

    /**
     * Set on each applyWatermark call and read again in the completion callback to build the
     * stored path.
     */
    File outputDir;
    /**
     * The singleton is captured when this object is created; its getters are read at the moment
     * applyWatermark starts the task.
     */
    WatermarkDetailsImageBean watermarkDetails = WatermarkDetailsImageBean.getInstance();


    public void addWatermark(final String fileName, final Bitmap bitmap, final Activity activity) {
        applyWatermark(fileName, bitmap, activity, null);
    }

    public void applyWatermark(final String fileName, Bitmap bitmap, final Activity activity, final Callback listener) {

        // For example, fileName "front" gives the file <filesDir>/front.jpg, while the map key
        // stays "front".
        final String imageName = fileName + ".jpg";
        outputDir = activity.getFilesDir();
        File myFile = new File(outputDir.getPath() + "/" + imageName);

        // Removes any earlier image with this name before the task writes the new one.
        if (myFile.exists()) {
            myFile.delete();
        }

        AsyncTask task = new AddWaterMark(new File(outputDir.getPath() + "/" + imageName), watermarkDetails.getLapuNumber(),
                watermarkDetails.getPosName(), watermarkDetails.getPosCode(), watermarkDetails.getCafNumber(),
                watermarkDetails.getWaterMarkLocation(), bitmap, watermarkDetails.getInteractionId(), new AddWaterMark.AddWaterMarkListener() {
            @Override
            public void onComplete(final boolean isSuccess) {

                try {
                    if (activity == null) {
                        return;
                    }

                    TempDetailsBean tempDetailsBean = TempDetailsBean.getInstance();
                    // The lookup uses the bare fileName, the same key the put below uses. A
                    // missing entry gets a fresh bean.
                    ImageDetailsBean imageDetailsBean = (ImageDetailsBean) tempDetailsBean.getImageDetailsMap().get(fileName);
                    if (imageDetailsBean == null) {
                        imageDetailsBean = new ImageDetailsBean();
                    }

                    // An upload task still running for the previous image is cancelled before the
                    // flags are reset for the new one.
                    if (imageDetailsBean.getImageTask() != null && !imageDetailsBean.isSynced()) {
                        imageDetailsBean.getImageTask().cancel(true);
                    }
                    imageDetailsBean.setSynced(false);
                    imageDetailsBean.setInitiated(false);
                    imageDetailsBean.setWaterMarkAdded(isSuccess);

                    if (isSuccess) {
                        // The path repeats the directory and name given to AddWaterMark, so the
                        // entry points at the file just written.
                        imageDetailsBean.setImagePath(new File(outputDir.getPath(), imageName));
                        tempDetailsBean.getImageDetailsMap().put(fileName, imageDetailsBean);
                    } else {
                        Toast.makeText(activity, "Error loading image. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                    // The listener runs on both success and failure. On failure it gets an entry
                    // that may not have been put into the map.
                    if (listener != null) {
                        listener.onComplete(imageDetailsBean, fileName);
                    }

                } catch (Exception e) {
                    // Do Nothing
                }
            }
        });
        task.execute();
    }

    public interface Callback {
        void onComplete(ImageDetailsBean imageDetailsBean, String key);
    }

}
