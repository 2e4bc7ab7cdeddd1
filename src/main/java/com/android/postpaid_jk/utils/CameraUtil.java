package com.android.postpaid_jk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * The device camera for the postpaid forms, used when the in-app camera (ImageUtil) is off. The
 * photo is written to a file under the app's files folder and handed back to the calling
 * fragment's onActivityResult with the same request code and its file Uri in the "image" extra,
 * the form ImageUtil results take.
 */
public class CameraUtil {

    private static final String TAG = "CameraUtil";

    public static void startCameraForResult(Fragment fragment, int requestCode) {
        CaptureFragment capture = new CaptureFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("request_code", requestCode);
        capture.setArguments(arguments);
        fragment.getChildFragmentManager().beginTransaction().add(capture, TAG + requestCode).commit();
    }

    public static void openCamera(Fragment fragment, int requestCode) {
        startCameraForResult(fragment, requestCode);
    }

    /** Runs the listener with the current location, asking for permission and settings first. */
    public static void requestLocation(Fragment fragment, AppLocationManager.LocationChangedListener listener) {
        new AppLocationManager(fragment.requireContext(), new Handler(Looper.getMainLooper()))
                .subscribeCurrentLocation(fragment.requireActivity(), listener);
    }

    /** Starts the camera once and passes its result on to the parent fragment, then removes itself. */
    public static class CaptureFragment extends Fragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                return;
            }
            int requestCode = requireArguments().getInt("request_code");
            File photo = new File(requireContext().getFilesDir(), "camera_" + requestCode + "_" + System.currentTimeMillis() + ".jpg");
            requireArguments().putString("photo_path", photo.getAbsolutePath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                Uri output = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", photo);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                Log.e(TAG, "camera not started: " + e);
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Intent result = null;
            if (resultCode == Activity.RESULT_OK) {
                result = new Intent();
                result.putExtra("image", Uri.fromFile(new File(requireArguments().getString("photo_path"))));
            }
            finish(requestCode, resultCode, result);
        }

        private void finish(int requestCode, int resultCode, Intent result) {
            Fragment parent = getParentFragment();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (parent != null) {
                parent.onActivityResult(requestCode, resultCode, result);
            }
        }
    }
}
