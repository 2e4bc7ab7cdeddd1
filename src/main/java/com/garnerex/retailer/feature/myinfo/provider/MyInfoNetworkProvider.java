/*
 * Sends the two statement-of-account requests and turns their replies into bus events.
 * downloadSOAReport converts a year and month name into a first-to-last-day range. Its listener
 * checks the reply, keeps the named file inside the report folder and hands the data to a
 * background SaveFileTask, whose callback posts a RetailerSOADownloadEvent. emailSOAReport's
 * listener posts a RetailerSOAMailEvent. Outcomes, failures included, reach callers only through
 * BusProvider posts.
 */
package com.garnerex.retailer.feature.myinfo.provider;

import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.network.BaseNetworkProvider;
import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.android.volley.VolleyError;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOADownloadResponseDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailRequestDTO;
import com.garnerex.retailer.feature.myinfo.dto.RetailerSOAEmailResponseDTO;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOADownloadEvent;
import com.garnerex.retailer.feature.myinfo.event.RetailerSOAMailEvent;
import com.garnerex.retailer.feature.myinfo.response.RetailerSOADownloadResponse;
import com.garnerex.retailer.feature.myinfo.task.RetailerSOADownloadTask;
import com.garnerex.retailer.feature.myinfo.task.RetailerSOAMailTask;
import com.garnerex.retailer.feature.myinfo.task.SaveFileTask;

import java.io.File;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class MyInfoNetworkProvider extends BaseNetworkProvider {
    private static final String LOG_TAG = MyInfoNetworkProvider.class.getSimpleName();
    private static final String FILE_TYPE_SOA = "SOA";

    /**
     * Receives a save outcome; the Integer becomes the RetailerSOADownloadResponse status, where
     * any non-null value counts as successful.
     */
    public interface Callback {
        void onResult(Integer result);
    }

    /**
     * Canonical paths resolve ".." parts, so a name like "../x" fails. The added separator stops a
     * sibling such as "reports2" matching "reports". An unresolvable path counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private Callback saveFileResultHandler(final File file) {
        return new Callback() {
            @Override
            public void onResult(Integer result) {
                LogUtils.debugLog(LOG_TAG, "saveFileResultHandler -> onResult: " + result);
                BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(result, file)));
            }
        };
    }

    public BaseVolleyResponseListener downloadSOAResponseHandler() {
        return new BaseVolleyResponseListener<RetailerSOADownloadResponseDTO>() {
            // Errors become a download response built from the VolleyError, so subscribers get the
            // same event type as on success.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
                BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(volleyError)));
            }

            @Override
            public void onResponse(RetailerSOADownloadResponseDTO response) {
                LogUtils.debugLog(LOG_TAG, response.toString());

                String fileBytes = response.getSoaByteData();
                String fileName = response.getFileName();

                // An unsuccessful reply, or one lacking data or a name, is posted as a failed
                // download and nothing is written.
                if (!response.isSuccessful() || fileBytes == null || fileName == null) {
                    BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(new Exception())));
                    return;
                }

                File root = new File(Util.getMitraAppFileDirectoryPath(), Util.SOA_REPORT_FOLDER);
                if (!root.exists()) {
                    root.mkdirs();
                }
                File file = new File(root, fileName);
                // fileName comes from the reply, so one resolving outside root is reported as a
                // failure.
                if (!isInsideFolder(root, file)) {
                    BusProvider.getInstance().post(new RetailerSOADownloadEvent(new RetailerSOADownloadResponse(new Exception())));
                    return;
                }

                // The write runs on the shared executor, so this returns before the file exists;
                // the outcome arrives later through saveFileResultHandler.
                ThreadUtils.getDefaultExecutorService().submit(new SaveFileTask(fileBytes, file, saveFileResultHandler(file)));
            }
        };
    }


    public BaseVolleyResponseListener<RetailerSOAEmailResponseDTO> emailSOAResponseHandler() {
        return new BaseVolleyResponseListener<RetailerSOAEmailResponseDTO>() {
            // Both error and reply are posted as the same event, leaving the subscriber to judge
            // whether the mail was accepted.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.errorLog(LOG_TAG, volleyError.getMessage());
                BusProvider.getInstance().post(new RetailerSOAMailEvent(new APBCommonResponse<>(volleyError)));
            }

            @Override
            public void onResponse(RetailerSOAEmailResponseDTO response) {
                LogUtils.debugLog(LOG_TAG, response.toString());
                BusProvider.getInstance().post(new RetailerSOAMailEvent(new APBCommonResponse<>(response)));
            }
        };
    }

    /**
     * Asks for the statement of account of one month (a name from Util.getMonthsList) of a year, as
     * the statement request's date range from its first to its last day; downloadSOAResponseHandler
     * saves the file and posts the outcome.
     */
    public void downloadSOAReport(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing resets the time of day too, so only the fields set next shape the dates.
        calendar.clear();
        // English month names are indexed like zero-based Calendar months: "February" gives 1. A
        // non-numeric year makes parseInt throw before any request is sent.
        calendar.set(Integer.parseInt(year), Arrays.asList(new DateFormatSymbols(Locale.ENGLISH).getMonths()).indexOf(month), 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        RetailerSOADownloadRequestDTO dto = new RetailerSOADownloadRequestDTO();
        dto.setFromDate(format.format(calendar.getTime()));
        // For February getActualMaximum gives 29 in a leap year and 28 otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dto.setToDate(format.format(calendar.getTime()));
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setChannel("RAPP");
        dto.setVer(Constants.DEFAULT_VERSION);
        new RetailerSOADownloadTask(dto, downloadSOAResponseHandler()).request();
    }

    /** Asks the server to mail the statement of account of one month of a year to the address. */
    public void emailSOAReport(String year, String month, String email) {
        RetailerSOAEmailRequestDTO dto = new RetailerSOAEmailRequestDTO();
        dto.setYear(year);
        dto.setMonth(month);
        dto.setFileType(FILE_TYPE_SOA);
        dto.setToEmailId(email);
        new RetailerSOAMailTask<>(dto, emailSOAResponseHandler()).request();
    }
}
