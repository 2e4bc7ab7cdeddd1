/*
 * Two Robolectric tests put EyeDisabilityView in a plain AppCompatActivity, pick the only
 * disability type, tap record and confirm. The listener adds each callback to events as a string
 * and returns interactionId, accessToken and location from fields. The first test builds
 * VideoCaptureActivity from the view's intent, waits until it closes with no camera, then feeds
 * back a cancelled result. The second points the circle at a loopback HttpServer, writes a video
 * file with 5000 ms duration metadata and feeds back RESULT_OK. It then waits for "uploaded" and
 * checks the request's header and form fields.
 */
package com.library.applicationcontroller.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.library.applicationcontroller.AppController;
import com.library.applicationcontroller.R;
import com.library.applicationcontroller.camera.VideoCaptureActivity;
import com.library.applicationcontroller.model.DisabilityItem;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * An eye disability whose type needs a video: the form asks to record, hands out the intent of the video screen,
 * and that screen, with no camera to bind, closes with its message and no video; the form then waits for the
 * result and reports no error. A recorded five-second video is uploaded to the circle's media service and counts
 * only once the server says it is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EyeDisabilityViewTest {

    /**
     * Callback names in the order they arrived. The second test clears it before the recording
     * result.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Null until the second test sets it, just before the upload is triggered.
     */
    private String interactionId;
    private String accessToken;
    private Location location;

    @Test
    public void recordingAskedForOnADeviceWithoutCamera() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EyeDisabilityView view = new EyeDisabilityView(host);
        host.setContentView(view);
        view.setListener(listener);
        // A list with a single type, so row 0 of the picker is that type.
        view.setDisabilityTypes(Collections.singletonList(new DisabilityItem("Low vision", true)));

        view.findViewById(R.id.k).performClick();
        view.findViewById(R.id.pwd_disability_type).performClick();
        // The latest dialog is the type picker. The row is clicked with its own view from the
        // adapter.
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        // Picking this type shows the video section.
        assertEquals(View.VISIBLE, view.findViewById(R.id.video_capture_section).getVisibility());

        // The record button opens a confirmation dialog, and its positive button is then tapped.
        view.findViewById(R.id.btn_record_video).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The type change, the image reset and the recording start, in that order, with no error.
        assertEquals("[changed true, reset image, started]", events.toString());
        // The view exposes the intent instead of the test reading it from the host's started
        // activities.
        Intent record = view.getVideoStartIntent();
        assertEquals(VideoCaptureActivity.class.getName(), record.getComponent().getClassName());
        File output = new File(record.getStringExtra("extra_output_file_path"));
        // The output file lies in the app's external Movies directory.
        assertEquals(host.getExternalFilesDir(Environment.DIRECTORY_MOVIES), output.getParentFile());
        // Recording is capped at 5000 ms.
        assertEquals(5000L, record.getLongExtra("extra_max_duration", 0));

        // With both permissions granted, the screen gets as far as binding the camera, which fails
        // because there is none.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoCaptureActivity capture = Robolectric.buildActivity(VideoCaptureActivity.class, record).setup().get();
        // At most 200 rounds, each moving looper time 100 ms and sleeping 50 ms of real time.
        for (int i = 0; i < 200 && !capture.isFinishing(); i++) {  // CameraX starts on its own threads
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(capture.isFinishing());
        // The screen shows its string a as a toast before finishing.
        assertEquals(capture.getString(R.string.a), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());

        // The cancelled result is passed to the view as the platform would deliver it, with null
        // data.
        view.onActivityResult(VideoUtils.REQUEST_VIDEO_CAPTURE, Activity.RESULT_CANCELED, null);
        // Two seconds of looper time let delayed work run out.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Only a loader and its hiding follow, and no error event is added.
        assertEquals("[changed true, reset image, started, loader, hidden]", events.toString());
    }

    @Test
    public void recordedVideoIsUploadedToTheCircleAndCountsWhenStored() throws Exception {
        // sent[0] holds the request's access-token header and sent[1] the raw request body.
        String[] sent = new String[2];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/media-service/api/video/upload-video/v1", exchange -> {
            sent[0] = exchange.getRequestHeaders().getFirst("x-access-token");
            sent[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Status code "200" with is_UPLOADED true is the reply that should count the video as
            // stored.
            byte[] reply = "{\"status\":{\"code\":\"200\",\"message\":\"stored\"},\"result\":{\"is_UPLOADED\":true}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            // The media-service path is resolved against this base, so the upload reaches the
            // loopback server.
            AppController.setCircle("http://127.0.0.1:" + server.getAddress().getPort());
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            EyeDisabilityView view = new EyeDisabilityView(host);
            host.setContentView(view);
            view.setListener(listener);
            view.setDisabilityTypes(Collections.singletonList(new DisabilityItem("Low vision", true)));
            view.findViewById(R.id.k).performClick();
            view.findViewById(R.id.pwd_disability_type).performClick();
            ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
            view.findViewById(R.id.btn_record_video).performClick();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The video screen records five seconds into the file the form asked for.
            File video = new File(view.getVideoStartIntent().getStringExtra("extra_output_file_path"));
            // 2048 zero bytes, so the file exists and isn't empty.
            Files.write(video.toPath(), new byte[2048]);
            // The 5000 ms duration is registered for this file's data source, so reading the
            // recording's length gives the 5 s cap.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(host, Uri.fromFile(video)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
            // Set before the result is fed back, since the upload reads them through the listener.
            interactionId = "INT-1";
            accessToken = "token-1";
            location = new Location("gps");
            location.setLatitude(28.61394);
            location.setLongitude(77.20902);
            // Cleared so the assertion sees only what follows the recording result.
            events.clear();
            view.onActivityResult(VideoUtils.REQUEST_VIDEO_CAPTURE, Activity.RESULT_OK, null);
            // Polls for up to 8 s of wall time, moving looper time 100 ms per round, until
            // "uploaded" arrives.
            for (long deadline = System.currentTimeMillis() + 8000; !events.contains("uploaded") && System.currentTimeMillis() < deadline; ) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }

            // Loader and hide calls around the file's processing, the recorded callback, then a
            // loader for the upload and finally its success.
            assertEquals("[loader, loader, hidden, recorded, hidden, loader, uploaded]", events.toString());
            assertEquals("token-1", sent[0]);
            // The body is multipart form data, so each field appears by name with its value
            // somewhere after it.
            assertTrue(sent[1].contains("name=\"interactionId\"") && sent[1].contains("INT-1"));
            assertTrue(sent[1].contains("name=\"documentType\"") && sent[1].contains("pwd_video"));
            assertTrue(view.isVideoUploaded());
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }
    }

    /**
     * Every callback adds a string to events, and the getters return the test's fields. getLob and
     * journey return null.
     */
    private final EyeDisabilityView.EyeDisabilityListener listener = new EyeDisabilityView.EyeDisabilityListener() {
        @Override public void onEyeProblemChanged(boolean hasProblem) { events.add("changed " + hasProblem); }
        @Override public void onVideoRecordingStarted() { events.add("started"); }
        @Override public void onVideoRecorded(Uri videoUri, File videoFile) { events.add("recorded"); }
        @Override public void onVideoUploadSuccess() { events.add("uploaded"); }
        @Override public void onVideoUploadFailed(String error) { events.add("upload failed"); }
        @Override public void onVideoError(String error) { events.add("error " + error); }
        @Override public void showLoader() { events.add("loader"); }
        @Override public void hideLoader() { events.add("hidden"); }
        @Override public String getAppName() { return "Mitra"; }
        @Override public String getInteractionId() { return interactionId; }
        @Override public String getAccessToken() { return accessToken; }
        @Override public Location getLocation() { return location; }
        @Override public String getLob() { return null; }
        @Override public String journey() { return null; }
        @Override public void resetCustomerImage() { events.add("reset image"); }
    };
}
