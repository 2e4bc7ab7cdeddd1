package capture.face.com.facelibrary.View.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.io.File;

/**
 * Helpers of the face capture screen.
 */
public final class FaceUtility {
    private FaceUtility() {
    }

    /**
     * Tells why the camera is needed, then asks for it again (request code 100, as the screen does).
     */
    public static void showAlert(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Camera permission")
                .setMessage("Face capture needs the camera. Please allow camera access.")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
                    }
                })
                .show();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        File[] children = fileOrDirectory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }
}
