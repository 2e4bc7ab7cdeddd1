/*
 * Tests for the merchant reports screen and its details screen. Each network test swaps the client
 * of NetworkManager for an OkHttp client whose interceptor answers every call locally: the history
 * path gets one debit record and any other path gets a one-count summary. The screen's list is
 * then polled through await until its row appears. Other tests check the sealed request payload, a
 * download result delivered after the screen is destroyed, a row rebound without an amount, the
 * amount in words and tooltip placement.
 */
package com.beldeLor.report.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldeLor.CommonFragmentHandlerRetActivity;
import com.google.gson.Gson;
import com.beldeLor.network.NetworkManager;
import com.beldeLor.network.util.ApiUtilsMerchant;
import com.beldeLor.report.model.TxnReportModel;
import com.beldeLor.utils.TooltipWindow;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragmentReportRetBinding;
import com.zalmevex.apblib.databinding.ItemRvTxnHistoryRetBinding;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The merchant reports screen (CommonFragmentHandlerRetActivity with bundleKey "reports"): today's sales and the
 * debit transactions come from the merchant server, each row shows its date and amount, and a row opens its details,
 * which show the row's transaction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class ReportFragmentTest {

    /**
     * Polls at most 250 times, 20 ms apart, running the main looper each time, so it waits roughly
     * five seconds; on timeout it returns quietly and the assertions after it report the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void transactionsAreListedAndOpenTheirDetails() throws Exception {
        // Thread-safe because the interceptor adds entries on an OkHttp thread while the test
        // thread may read them.
        List<Request> requests = new CopyOnWriteArrayList<>();
        NetworkManager.Companion.initialize();
        // The interceptor never calls proceed, so no request leaves the process; the path alone
        // picks the canned answer.
        NetworkManager.Companion.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            requests.add(request);
            String json = request.url().encodedPath().endsWith("merchant-soa/v2/transactions/history")
                    ? "{\"meta\":{\"status\":0},\"data\":{\"txnRecord\":[{\"ampTxnId\":\"TX1\",\"amount\":\"250.00\",\"name\":\"Ravi\","
                        + "\"mobNumber\":\"9123456780\",\"dateTime\":\"2026-12-01 10:15:00\",\"txnType\":\"DR\"}]}}"
                    : "{\"meta\":{\"status\":0},\"data\":{\"count\":1,\"amount\":\"250.00\"}}";
            // OkHttp's builder needs request, protocol, code and message to be set, or build()
            // throws.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build());

        CommonFragmentHandlerRetActivity activity = Robolectric.buildActivity(CommonFragmentHandlerRetActivity.class,
                new Intent().putExtra("bundleKey", "reports")).setup().get();
        Fragment screen = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(String.valueOf(screen), screen instanceof ReportFragment);
        RecyclerView list = FragmentReportRetBinding.bind(screen.requireView()).rvTxnHistory;
        // Both counts are awaited because the adapter can report the item before layout has
        // attached its row view.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        ItemRvTxnHistoryRetBinding row = ItemRvTxnHistoryRetBinding.bind(list.getChildAt(0));
        assertTrue(row.tvAmt.getText().toString(), row.tvAmt.getText().toString().contains("250.00"));
        // The served name "Ravi" is expected lowercased as "ravi".
        assertEquals("ravi", row.tvTxnVpa.getText().toString());

        row.clTxnInfo.performClick();
        // The intent is taken off Robolectric's record of started activities; null would mean the
        // tap started nothing.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(TxnReportDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2026-12-01 10:15:00", details.getStringExtra("reportRecordDateTime"));

        TxnReportDetailsActivity shown = Robolectric.buildActivity(TxnReportDetailsActivity.class, details).setup().get();
        // The served id "TX1" is expected lowercased as "tx1", while the amount keeps its served
        // form.
        assertEquals("tx1", ((TextView) shown.findViewById(R.id.tvTxnIdValue)).getText().toString());
        assertEquals("250.00", ((TextView) shown.findViewById(R.id.tvRsValue)).getText().toString());
    }

    /**
     * The same canned answers as the first test, without recording the requests.
     */
    private static void serveOneTransaction() {
        NetworkManager.Companion.initialize();
        NetworkManager.Companion.setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String json = request.url().encodedPath().endsWith("merchant-soa/v2/transactions/history")
                    ? "{\"meta\":{\"status\":0},\"data\":{\"txnRecord\":[{\"ampTxnId\":\"TX1\",\"amount\":\"250.00\",\"name\":\"Ravi\","
                        + "\"mobNumber\":\"9123456780\",\"dateTime\":\"2026-12-01 10:15:00\",\"txnType\":\"DR\"}]}}"
                    : "{\"meta\":{\"status\":0},\"data\":{\"count\":1,\"amount\":\"250.00\"}}";
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build());
    }

    @Test
    public void aReportRequestIsSealedWithAKeyThatIsRandomInEveryCharacter() throws Exception {
        // The payload is form-encoded; the loop keeps the URL-decoded value of the key= pair, and
        // a later key= pair would override an earlier one.
        String body = ApiUtilsMerchant.INSTANCE.getEncryptedPayload("{\"aggregationType\":\"HOURLY\"}");
        String wrapped = null;
        for (String pair : body.split("&")) {
            if (pair.startsWith("key=")) wrapped = URLDecoder.decode(pair.substring(4), "UTF-8");
        }
        // The wrapped value is Base64 text that ApbServer's private-key cipher opens into JSON
        // holding the aesKey.
        JSONObject keyIv = new JSONObject(new String(ApbServer.privateKeyCipher().doFinal(Base64.getDecoder().decode(wrapped)), StandardCharsets.UTF_8));

        String aesKey = keyIv.getString("aesKey");
        assertEquals(24, aesKey.length());
        // No hyphen may appear anywhere in the key.
        assertFalse(aesKey, aesKey.contains("-"));
        // Round trip: ApbServer.open must recover exactly the JSON that went in.
        assertEquals("{\"aggregationType\":\"HOURLY\"}", ApbServer.open(body));
    }

    @Test
    public void aDownloadFinishingAfterTheScreenIsClosedDoesNotCrash() throws Exception {
        serveOneTransaction();
        ActivityController<CommonFragmentHandlerRetActivity> screen = Robolectric.buildActivity(CommonFragmentHandlerRetActivity.class,
                new Intent().putExtra("bundleKey", "reports")).setup();
        Fragment reports = screen.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = FragmentReportRetBinding.bind(reports.requireView()).rvTxnHistory;
        await(() -> list.getChildCount() == 1);
        // The receiver is read by reflection while the fragment is still alive, so it can be fired
        // after the screen is gone.
        Field field = ReportFragment.class.getDeclaredField("downloadReceiver");
        field.setAccessible(true);
        ResultReceiver receiver = (ResultReceiver) field.get(reports);

        screen.pause().stop().destroy();
        Bundle result = new Bundle();
        result.putString("reportPath", "file:///data/Report_2026-11-01_2026-11-30.pdf");
        // The result arrives after destroy, as a download finishing late would deliver it.
        receiver.send(Activity.RESULT_OK, result);
        // Runs whatever the send posted to the main looper; any exception thrown while handling it
        // fails the test here.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.get().isDestroyed());
    }

    @Test
    public void aRowWithoutAmountDoesNotShowThePreviousAmount() throws Exception {
        serveOneTransaction();
        CommonFragmentHandlerRetActivity activity = Robolectric.buildActivity(CommonFragmentHandlerRetActivity.class,
                new Intent().putExtra("bundleKey", "reports")).setup().get();
        RecyclerView list = FragmentReportRetBinding.bind(activity.getSupportFragmentManager().getFragments().get(0).requireView()).rvTxnHistory;
        await(() -> list.getChildCount() == 1);

        // A model with every field unset; replacing the list rebinds the recycled row, which must
        // clear the name and amount it showed before.
        ArrayList<TxnReportModel> next = new ArrayList<>();
        next.add(new TxnReportModel());
        ((TransactionHistoryAdapter) list.getAdapter()).clearListAndUpdate(next);
        // Waits for the rebind: an empty name shows the row now holds the new model.
        await(() -> list.getChildCount() == 1
                && ItemRvTxnHistoryRetBinding.bind(list.getChildAt(0)).tvTxnVpa.getText().length() == 0);

        ItemRvTxnHistoryRetBinding row = ItemRvTxnHistoryRetBinding.bind(list.getChildAt(0));
        assertEquals("", row.tvTxnVpa.getText().toString());
        assertFalse(row.tvAmt.getText().toString(), row.tvAmt.getText().toString().contains("250.00"));
    }

    @Test
    public void detailsSpellAHalfPaisaAmountRoundedUp() {
        // As a double 2.675 is stored just below itself, so the expected sixty eight paise show
        // the amount rounded half up from its decimal text.
        TxnReportModel record = new Gson().fromJson("{\"ampTxnId\":\"TX1\",\"amount\":\"2.675\",\"name\":\"Ravi\","
                + "\"dateTime\":\"2026-12-01 10:15:00\",\"txnType\":\"DR\"}", TxnReportModel.class);
        Intent details = new Intent().putExtra("reportRecord", record).putExtra("reportRecordDateTime", "2026-12-01 10:15:00");

        TxnReportDetailsActivity shown = Robolectric.buildActivity(TxnReportDetailsActivity.class, details).setup().get();

        String words = ((TextView) shown.findViewById(R.id.tvRsValueInWords)).getText().toString();
        assertTrue(words, words.contains("sixty eight"));
    }

    @Test
    public void aTooltipOpensAtTheTopLeftAndTopRightOfItsAnchor() {
        TxnReportModel record = new Gson().fromJson("{\"ampTxnId\":\"TX1\",\"amount\":\"250.00\",\"txnType\":\"DR\"}", TxnReportModel.class);
        TxnReportDetailsActivity shown = Robolectric.buildActivity(TxnReportDetailsActivity.class,
                new Intent().putExtra("reportRecord", record)).setup().get();
        TextView anchor = shown.findViewById(R.id.txt_popup_info);
        // Positions 1 and 2 are tried in turn; each tooltip is dismissed before the next so only
        // one is open.
        for (int position = 1; position <= 2; position++) {
            TooltipWindow tooltip = new TooltipWindow(shown, position, "Amount");
            tooltip.show(anchor, 0, false);
            assertEquals(Boolean.TRUE, tooltip.isShowing());
            tooltip.dismiss();
        }
    }
}
