/*
 * Drives APBActivity on screen 130 against an ApbServer whose answer picks a JSON reply by path
 * ending, so each test's lambda decides which branch the landing takes. open builds the activity,
 * waits for the landing fragment to be replaced and checks that fetchMerchant.action was the first
 * request. The tests then assert on the next fragment, the request paths, the stored merchant
 * balance, dialogs and toasts. printFromTheTransactionPage goes on from the menu to the
 * transaction page, PrinterActivity and its device-list result. The two printer tests differ only
 * in whether the shadow Bluetooth adapter lists the printer as bonded.
 */
package com.zalmevex.apblib.aadhaarpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayMenu;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentMerchantAuthentication;
import com.zalmevex.apblib.aadhaarpay.fragment.FragmentTransactionWebView;
import com.zalmevex.apblib.aadhaarpay.printer.PrinterActivity;
import com.zalmevex.apblib.sendmoney.activity.DmtDeviceListActivity;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.physicalproof.FragmentAuthNumberTest;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.google.android.material.textfield.TextInputLayout;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Set;

/**
 * The Aadhaar-pay tile of the bank home (screen 130) first asks whether the retailer is a
 * merchant: a merchant whose Aadhaar is validated gets the Aadhaar-pay menu with the merchant
 * balance kept, and a retailer the bank names no merchant (7866) goes to the merchant onboarding.
 * A receipt the transaction page asks to print is fetched from the bank and printed on the paired
 * printer the retailer picks; a printer that is not paired fails to connect. A merchant whose
 * Aadhaar is not validated logs in with Aadhaar, OTP and fingerprint, and the bank's answer to the
 * fingerprint opens the menu with no Back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class AadhaarPayLandingTest {

    /**
     * ApbServer.idleUntil gives up silently after five seconds, so this can still return the
     * landing fragment; the callers' instanceof assertions catch that case. The path is passed as
     * the assertion message so a failure shows what was requested first.
     */
    private static Fragment open(ApbServer server) {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 130);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        ApbServer.idleUntil(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                instanceof com.zalmevex.apblib.aadhaarpay.fragment.FragmentAadhaarPayLanding));
        assertTrue(server.paths.get(0), server.paths.get(0).endsWith("fetchMerchant.action"));
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    @Test
    public void aValidatedMerchantGetsTheMenu() throws Exception {
        // fetchMerchant gets code 0 with a balance, and every other path gets the validated reply,
        // so the second request, isAadhaarValidated, reports a validated Aadhaar.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("fetchMerchant.action")
                ? "{\"code\":0,\"currentBal\":\"150.00\"}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"isValidated\":true,\"aadhaarValidateFlag\":true}}")) {
            Fragment next = open(server);
            assertTrue(String.valueOf(next), next instanceof FragmentAadhaarPayMenu);
            assertTrue(server.paths.get(1), server.paths.get(1).endsWith("aadhaarPayApi/isAadhaarValidated"));
            // The balance from the fetchMerchant reply is what ends up stored under Merchant
            // Balance.
            assertEquals("150.00", APBSharedPrefrenceUtil.getString("Merchant Balance", ""));
        }
    }

    @Test
    public void aRetailerWhoIsNoMerchantIsOnboarded() throws Exception {
        // Every path gets the 7866 error, so the branch is decided by the first reply alone.
        try (ApbServer server = new ApbServer((path, body) -> "{\"code\":1,\"errorCode\":\"7866\",\"messageText\":\"Not a merchant\"}")) {
            Fragment next = open(server);
            assertTrue(String.valueOf(next), next instanceof FragmentTransactionWebView);
            assertEquals("Merchant Onboard", next.getTag());
            // A single request proves nothing more is asked of the bank before the onboarding page
            // opens.
            assertEquals(1, server.paths.size());
        }
    }

    @Test
    public void aMerchantsFingerprintLeadsToTheMenuWithNoBack() throws Exception {
        // fetchMerchant, OTP generation and OTP verification have their own replies. Any other
        // path, both the validation check and validateAadhaar, gets the not-validated JSON with
        // meta code 000.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("fetchMerchant.action") ? "{\"code\":0,\"currentBal\":\"150.00\"}"
                : path.endsWith("generateOtpAadharPay.action") ? "{\"code\":0,\"verificationToken\":\"v-11\"}"
                : path.endsWith("verifyOtpAadharPay.action") ? "{\"code\":0}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"isValidated\":false,\"aadhaarValidateFlag\":false}}")) {
            Fragment login = open(server);
            assertTrue(String.valueOf(login), login instanceof FragmentMerchantAuthentication);
            FragmentActivity activity = login.requireActivity();
            FragmentSweepInTest.locateInIndia(activity);
            // The same button sends both steps; after the OTP request its label turns to
            // ap_proceed_btn, which is what the wait below checks.
            Button next = login.requireView().findViewById(R.id.btn_otp);
            ((TextInputLayout) login.requireView().findViewById(R.id.text_input_layout_aadhaar_no)).getEditText().setText("234123412346");
            next.performClick();
            ApbServer.idleUntil(() -> activity.getString(R.string.ap_proceed_btn).contentEquals(next.getText()));
            ((TextInputLayout) login.requireView().findViewById(R.id.text_input_layout_otp)).getEditText().setText("123456");
            next.performClick();
            ApbServer.idleUntil(() -> current(activity) instanceof FragmentFingerprintGeneric);
            ((FragmentFingerprintGeneric) current(activity)).sendData(FragmentAuthNumberTest.PID, "0", null, null);
            ApbServer.idleUntil(() -> current(activity) instanceof FragmentAadhaarPayMenu);
            assertTrue(String.valueOf(current(activity)), current(activity) instanceof FragmentAadhaarPayMenu);
            assertTrue(server.paths.toString(), server.paths.stream().anyMatch(p -> p.endsWith("aadhaarPayApi/validateAadhaar")));
        }
    }

    @Test
    public void aCaptureWithNoResultLeavesNoLoadingDialogUp() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("fetchMerchant.action") ? "{\"code\":0,\"currentBal\":\"150.00\"}"
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"isValidated\":false,\"aadhaarValidateFlag\":false}}")) {
            FragmentMerchantAuthentication login = (FragmentMerchantAuthentication) open(server);
            login.onFingerprintResult(null);
            // A condition that is already true makes idleUntil run the main looper just once
            // before returning.
            ApbServer.idleUntil(() -> true);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown == null || !shown.isShowing());
            // Only fetchMerchant and the validation check were sent: a capture with no result
            // issues no request.
            assertEquals(server.paths.toString(), 2, server.paths.size());
        }
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
    }

    /**
     * The same Bluetooth hardware address is bonded on the shadow adapter and returned by the
     * device list, so the two match.
     */
    private static final String PRINTER = "00:11:22:AA:BB:CC";

    /** Prints the receipt of RRN1 from the transaction page on the printer picked; the toast shown, if any. */
    private static String printFromTheTransactionPage(boolean printerPaired) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 120 by 60 black PNG serves as the receipt image, Base64 encoded with NO_WRAP so no
        // line breaks land inside the JSON string.
        Bitmap receipt = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.BLACK);
        receipt.compress(Bitmap.CompressFormat.PNG, 100, png);
        String receiptJson = "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"receipt\":\""
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}}";
        // receiptFE gets the receipt and any other path the validated reply, so open lands on the
        // menu.
        try (ApbServer server = new ApbServer((path, body) -> path.endsWith("fetchMerchant.action")
                ? "{\"code\":0,\"currentBal\":\"150.00\"}"
                : path.endsWith("receiptFE") ? receiptJson
                : "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"isValidated\":true,\"aadhaarValidateFlag\":true}}")) {
            FragmentAadhaarPayMenu menu = (FragmentAadhaarPayMenu) open(server);
            // The first menu item is expected to open the transaction page, which the wait below
            // checks.
            menu.onMenuItemClicked(0);
            FragmentActivity activity = menu.requireActivity();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container)
                    instanceof FragmentTransactionWebView);
            FragmentTransactionWebView page = (FragmentTransactionWebView) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.frag_container);
            page.printReceipt("RRN1");
            // getNextStartedActivity takes the start off the queue, so it is not seen again.
            Intent toPrinter = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrinterActivity.class.getName(), toPrinter.getComponent().getClassName());
            // every start is also listed among the starts for a result: only the printer's own starts are waited for
            shadowOf(activity).clearNextStartedActivities();

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            // The printer is bonded only when the caller asks; an empty bonded set is what makes
            // the connection fail.
            shadowOf(adapter).setEnabled(true);
            BluetoothDevice printer = adapter.getRemoteDevice(PRINTER);
            shadowOf(adapter).setBondedDevices(printerPaired ? Set.of(printer) : Set.of());
            // On recent Android versions, reading bonded devices needs BLUETOOTH_CONNECT, so it is
            // granted before PrinterActivity starts.
            shadowOf(APBLibApp.getInstance()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
            PrinterActivity printing = Robolectric.buildActivity(PrinterActivity.class, toPrinter).setup().get();
            // The activity asks for the device list only after fetching the receipt, so the
            // request list can be checked once this wait ends.
            ApbServer.idleUntil(() -> shadowOf(printing).peekNextStartedActivityForResult() != null);
            // requests records path, query and body together, which is why the RRN query can be
            // matched here.
            assertTrue(server.paths.toString(), server.requests.stream().anyMatch(r -> r.contains("receiptFE?RRN=RRN1")));

            ShadowActivity.IntentForResult toList = shadowOf(printing).getNextStartedActivityForResult();
            assertEquals(DmtDeviceListActivity.class.getName(), toList.intent.getComponent().getClassName());
            // Returning RESULT_OK with the address picks the printer, which starts the connection
            // attempt.
            shadowOf(printing).receiveResult(toList.intent, Activity.RESULT_OK,
                    new Intent().putExtra(DmtDeviceListActivity.EXTRA_DEVICE_ADDRESS, PRINTER));
            assertTrue(printing.isFinishing());
            // ShadowToast keeps only this test's toasts, so null means none was shown.
            return ShadowToast.getTextOfLatestToast();
        }
    }

    @Test
    public void aReceiptFromTheTransactionPagePrintsOnThePairedPrinter() throws Exception {
        // A paired printer connects without any toast.
        assertNull(printFromTheTransactionPage(true));
    }

    @Test
    public void aPrinterThatIsNotPairedFailsToConnect() throws Exception {
        // With no bonded device, the connection fails and this toast is shown.
        assertEquals("Connection Fail, Please switch on the printer", printFromTheTransactionPage(false));
    }
}
