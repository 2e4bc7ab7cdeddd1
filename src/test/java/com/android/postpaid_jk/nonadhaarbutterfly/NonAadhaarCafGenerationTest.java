/*
 * Starts a new retail journey against a PostpaidServer that serves only the signed generateCaf
 * answer, then checks the KYC form and several of its views. startWithServer keeps the server in a
 * field so that the @After method closes it however the test ends. Every test starts the journey
 * this way, even when it then only builds a standalone view, which gives that view a host activity
 * and the app state the journey sets up. Tests wait on the shared TransactionEcafButterflyBean or
 * on Robolectric's latest alert, and the live-photo test saves and restores the location
 * singletons it changes.
 */
package com.android.postpaid_jk.nonadhaarbutterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.location.Location;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.beans.ClickToSelectStringItemBtr;
import com.android.postpaid_jk.beans.CommonLov;
import com.android.postpaid_jk.beans.PersonalDetailsBean;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.beans.WatermarkDetailsImageBean;
import com.android.postpaid_jk.nonadhaarbutterfly.familyDetails.IncomeDetailsViewBtr;
import com.android.postpaid_jk.nonadhaarbutterfly.poiPoaDetails.PoiPoaDetailsCustomViewbTR;
import com.android.postpaid_jk.utils.CurrentLocation;
import com.android.postpaid_jk.utils.LocationData;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The KYC form of a new retail connection opens without a CAF number, gets one from the server and shows itself;
 * an answer whose signature does not match its body is refused.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class NonAadhaarCafGenerationTest {

    /**
     * The same depth-first search as in the number-screen test: the first fragment of the type,
     * looking into child managers, or null.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-77\"}}";
    private PostpaidServer server;

    /**
     * The postpaid server: the CAF generation answer, signed as the server signs the given body; nothing else is
     * served. Then the journey starts.
     */
    private RetailerLandingActivityV2 startWithServer(String signedBody) throws Exception {
        // Only the signed body varies: passing CAF again makes the answer verify, while any other
        // body makes its signature mismatch.
        server = new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, signedBody);
        return PostpaidJourneyTest.startJourney("retail_new", server.base());
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void theFormAsksForItsCafNumberAndShowsWithIt() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));

        assertEquals("CAF-77", TransactionEcafButterflyBean.getInstance().getCafNum());
        // The request carried the host's app version and the retailer's circle (the login answer's).
        assertTrue(server.requests.toString(), server.requests.get(0).startsWith("/ecafPostpaid/caf/generateCaf"));
        // The headers are kept per request in arrival order, so index 0 belongs to the generateCaf
        // call checked above.
        assertEquals("605", server.headers.get(0).getFirst("appVersion"));
        assertEquals("1", server.headers.get(0).getFirst("circle"));
        Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        // In anAnswerSignedForAnotherBodyIsRefused the same view stays GONE; this visibility is
        // what differs once the number arrives.
        assertEquals(View.VISIBLE, form.getView().findViewById(R.id.B0).getVisibility());
    }

    @Test
    public void anAnswerSignedForAnotherBodyIsRefused() throws Exception {
        // The signature is computed over a different body than the one served, so the answer fails
        // verification.
        RetailerLandingActivityV2 home = startWithServer("{\"httpStatusCode\":200}");
        ShellServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // the tampered-response message of the SDK's error mapping (code 50001)
        assertEquals(home.getString(R.string.y),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused answer's CAF-77 never reaches the shared bean.
        assertNull(TransactionEcafButterflyBean.getInstance().getCafNum());
        Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        assertEquals(View.GONE, form.getView().findViewById(R.id.B0).getVisibility());
    }

    @Test
    public void aPhotoWatermarkedWithoutALocationFixFailsWithoutCrashing() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);

        AddWaterMark task = new AddWaterMark(new File(home.getFilesDir(), "user_image.jpg"), "9999999999",
                "pos@example.com", "POS-1", "CAF-77", null, photo, "INT-1", null);
        // doInBackground is called directly, so the work runs on the test thread; a false result
        // shows the failure was returned rather than thrown.
        assertFalse(task.doInBackground());
    }

    @Test
    public void aLivePhotoWhoseUploadFailsShowsAMessage() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));
        NonAadhaarCustomerRelationForm form = (NonAadhaarCustomerRelationForm)
                find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        Location fix = new Location("gps");
        fix.setLatitude(28.61);
        fix.setLongitude(77.21);
        // The previous watermark location is saved so the finally block can put it back, since
        // both singletons outlive the test.
        Location watermarkFix = WatermarkDetailsImageBean.getInstance().getWaterMarkLocation();
        // The same fix is set both as the current location and as the watermark location before
        // the photo is applied.
        CurrentLocation.INSTANCE.setLastLocationData(LocationData.Companion.fromLocation(fix));
        WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(fix);
        try {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Builds a 40×30 JPEG at quality 90 and passes it Base64-encoded, the form the
            // live-photo entry point takes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The upload host cannot be reached here, so the upload fails on the network.
            NonAadhaarCustomerRelationForm.invokeApplyLivePhotoUri(form, Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT));
            String message = "Problem in uploading image. Please try again";
            // The condition matches the exact text, so an earlier alert with another message does
            // not end the wait.
            ShellServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

            assertEquals(message, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        } finally {
            // Reset even when the test fails, so later tests do not inherit a fix.
            CurrentLocation.INSTANCE.setLastLocationData(null);
            WatermarkDetailsImageBean.getInstance().setWaterMarkLocation(watermarkFix);
        }
    }

    @Test
    public void aSeparateProofOfIdentityIsNamedByItsOwnList() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        // The proof view is built on the journey's activity. Each spinner below gets a one-item
        // adapter, so its selection is that item without any click.
        PoiPoaDetailsCustomViewbTR proofs = new PoiPoaDetailsCustomViewbTR(home);
        ((Spinner) proofs.findViewById(R.id.spinner1)).setAdapter(new ArrayAdapter<>(home,
                android.R.layout.simple_spinner_item, Arrays.asList(new CommonLov("1", "Passport"))));
        ((Spinner) proofs.findViewById(R.id.spinner2)).setAdapter(new ArrayAdapter<>(home,
                android.R.layout.simple_spinner_item, Arrays.asList(new CommonLov("2", "PAN Card"))));

        // "same as proof of address" is left unticked
        assertEquals("PAN Card", proofs.getPOIAddressName());
    }

    @Test
    public void aRestoredFamilyIncomeStaysValidWhenTheIndividualIncomeIsPickedAgain() throws Exception {
        RetailerLandingActivityV2 home = startWithServer(CAF);
        IncomeDetailsViewBtr income = new IncomeDetailsViewBtr(home, null);
        ArrayList<ClickToSelectStringItemBtr> levels = new ArrayList<>();
        for (String level : new String[]{"Below 1L", "1L-5L", "Above 5L"}) {
            levels.add(new ClickToSelectStringItemBtr(level));
        }
        // Three levels; index 1 is 1L-5L.
        income.setListItemsToView(levels);
        PersonalDetailsBean saved = new PersonalDetailsBean();
        saved.setIndividualYIncome("1L-5L");
        saved.setFamilyYIncome("Above 5L");
        saved.setReasonForMultipleConnection("Family use");
        income.setIncome(saved);

        // The click opens an alert list; item 1 picks 1L-5L, the same individual income already
        // restored.
        income.findViewById(R.id.v4).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // After the re-pick, the inputs still validate and the family income keeps its restored
        // Above 5L.
        assertTrue(income.validateInputs());
        assertEquals("Above 5L", income.getFamilyIncome());
    }
}
