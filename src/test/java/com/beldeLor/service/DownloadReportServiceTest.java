/*
 * Runs the report download service under Robolectric. Every HTTP call is answered by an OkHttp
 * interceptor installed on NetworkManager, so no network is used. Each test starts the service
 * with an intent whose extras include a ResultReceiver. It then keeps moving the paused main
 * looper clock forward and sleeping briefly until the receiver records a code. Polls are scheduled
 * on the main looper, but their replies come back on OkHttp's worker threads, so both have to run.
 * The first test checks the number of enquiries, the headers, the final download path, the saved
 * file name and self-stop; the other two check that -1 reaches the receiver.
 */
package com.beldeLor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Base64;

import com.beldeLor.network.NetworkManager;
import com.zalmevex.apblib.APBLibApp;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The report download service started with a reference number polls the merchant server every interval; while
 * the report is still being prepared (code 1) it keeps asking, once it is ready it fetches the PDF, saves it and
 * hands the file back to the caller's receiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class DownloadReportServiceTest {

    @Test
    public void pollsUntilReportIsReadyThenSavesIt() throws Exception {
        // Written from OkHttp worker threads inside the interceptor and read by the test thread
        // afterwards, hence a copy-on-write list.
        List<Request> requests = new CopyOnWriteArrayList<>();
        // Counts enquiry calls. The first call sees 1, which is below 2, so it gets the
        // in-progress answer. The second sees 2 and gets the ready answer. Exactly two enquiries
        // are therefore needed before the download starts.
        AtomicInteger enquiries = new AtomicInteger();
        // NO_WRAP keeps line breaks out of the Base64 text, which is spliced straight into a JSON
        // string literal.
        String pdf = Base64.encodeToString("%PDF-1.4 report".getBytes(), Base64.NO_WRAP);
        NetworkManager.Companion.initialize();
        NetworkManager.Companion.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            requests.add(request);
            String json;
            // Requests are told apart only by path suffix: the enquire path gets the status
            // sequence, and any other path (here, the download) gets the PDF.
            if (request.url().encodedPath().endsWith("merchant-soa/v1/enquire")) {
                json = enquiries.incrementAndGet() < 2
                        ? "{\"meta\":{\"status\":1,\"code\":\"1\",\"message\":\"In progress\"}}"
                        : "{\"meta\":{\"status\":0,\"code\":\"000\",\"message\":\"Ready\"}}";
            } else {
                json = "{\"meta\":{\"status\":0},\"data\":{\"pdfFile\":\"" + pdf + "\"}}";
            }
            // Builds the reply in place of calling proceed, so the chain never reaches a socket;
            // OkHttp requires the request, protocol, code and message to be set.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build());

        AtomicReference<Integer> code = new AtomicReference<>();
        AtomicReference<Bundle> result = new AtomicReference<>();
        // With a null Handler, onReceiveResult runs on whatever thread calls send. The
        // AtomicReferences make the result visible to the waiting test thread.
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code.set(resultCode);
                result.set(resultData);
            }
        };
        // Every extra is passed as a String. The interval of 2 matches the 2-second idleFor step
        // below, and the count of 3 matches the three ticks the wait loop allows.
        Intent intent = new Intent().putExtra("enquireInterval", "2").putExtra("enquireCount", "3")
                .putExtra("referenceNumber", "REF-9").putExtra("mDownloadReportStartDate", "2026-11-01")
                .putExtra("mDownloadReportEndDate", "2026-11-30").putExtra("file_download_receiver", receiver);
        // The controller calls onCreate and then onStartCommand with flags 0 and start id 1, which
        // starts the first poll.
        DownloadReportService service = Robolectric.buildService(DownloadReportService.class, intent).create().startCommand(0, 1).get();

        // Each interval: the next poll fires on the main looper, its answer arrives from the network thread.
        for (int tick = 0; tick < 3 && code.get() == null; tick++) {
            // Moves the paused main looper's clock forward by one interval, so the poll scheduled
            // for that time runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Gives each tick up to 50 × 20 ms = 1 s of real time for the worker thread's reply to
            // post back; each idle() then runs whatever it posted.
            for (int i = 0; i < 50 && code.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        // One in-progress answer followed by one ready answer gives exactly 2 enquiries; a third
        // would mean the service kept polling after ready.
        assertEquals(2, enquiries.get());
        // The first recorded request is the first enquiry, which must carry the reference number
        // as a header.
        assertEquals("REF-9", requests.get(0).header("referenceNumber"));
        assertTrue(requests.get(requests.size() - 1).url().encodedPath().endsWith("merchant-soa/v1/download"));
        assertEquals(Integer.valueOf(Activity.RESULT_OK), code.get());
        // The path is passed as the assertion message so a failure shows it. The expected name is
        // built from the start-date and end-date extras.
        assertTrue(result.get().getString("reportPath"), result.get().getString("reportPath").endsWith("Report_2026-11-01_2026-11-30.pdf"));
        // True only if the service called stopSelf after handing the file to the receiver.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Every request gets the same HTTP code and body whatever its path. Each call re-initializes
     * NetworkManager and replaces its client.
     */
    private static void installServer(int httpCode, String json) {
        NetworkManager.Companion.initialize();
        NetworkManager.Companion.setClient(new OkHttpClient.Builder().addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(httpCode).message("Reply")
                        .body(ResponseBody.create(json, MediaType.get("application/json"))).build()).build());
    }

    /**
     * Same wait as in the first test: at most 3 ticks of 2 s of looper time, each followed by up
     * to 1 s of real time. It returns quietly on timeout and leaves the assertions to fail.
     */
    private static void awaitResult(AtomicReference<Integer> code) throws InterruptedException {
        for (int tick = 0; tick < 3 && code.get() == null; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            for (int i = 0; i < 50 && code.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void failedStatusCheckIsReportedToTheReceiver() throws Exception {
        // The status check fails twice over: HTTP 500 and a non-zero meta status.
        installServer(500, "{\"meta\":{\"status\":1,\"code\":\"E500\",\"message\":\"Server busy\"}}");
        AtomicReference<Integer> code = new AtomicReference<>();
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code.set(resultCode);
            }
        };
        Intent intent = new Intent().putExtra("enquireInterval", "2").putExtra("enquireCount", "3")
                .putExtra("referenceNumber", "REF-9").putExtra("file_download_receiver", receiver);
        DownloadReportService service = Robolectric.buildService(DownloadReportService.class, intent).create().startCommand(0, 1).get();

        awaitResult(code);

        assertEquals(Integer.valueOf(-1), code.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutEnquiryExtrasAPendingReportEndsTheService() throws Exception {
        // Every answer says the report is still in progress. The intent below omits the interval
        // and count extras, so no further poll is configured.
        installServer(200, "{\"meta\":{\"status\":1,\"code\":\"1\",\"message\":\"In progress\"}}");
        AtomicReference<Integer> code = new AtomicReference<>();
        ResultReceiver receiver = new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code.set(resultCode);
            }
        };
        Intent intent = new Intent().putExtra("referenceNumber", "REF-9").putExtra("file_download_receiver", receiver);
        DownloadReportService service = Robolectric.buildService(DownloadReportService.class, intent).create().startCommand(0, 1).get();

        awaitResult(code);

        assertEquals(Integer.valueOf(-1), code.get());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
