/*
 * Tests the choose-your-number path of the new-connection form through the shared helper
 * pickTheOnlyNumber. The helper serves one prebooked number, opens the number screen from the form
 * and checks that Next without a selection only shows a toast. It then selects the single row and
 * confirms the dialog. Each test then inspects the mobile number field the form gets back: with an
 * HLR location it must start with the number, and without one it must equal the bare number.
 */
package com.zalmevex.agilelabs.prepaid.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.R;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * On the new-connection form, the "choose your number" connection's mobile icon opens the number screen with
 * the prebooked numbers; the one picked and confirmed comes back into the form's mobile number field.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class PrepaidCYNFragmentTest {

    /**
     * Only a prefix is checked, so whatever follows the number, such as the HLR location, does not
     * affect this test.
     */
    @Test
    public void pickedNumberComesBackToTheForm() throws Exception {
        CreateCAFFragment form = pickTheOnlyNumber("{\"resourceId\":\"9000000001\",\"hlrLocation\":\"Delhi\",\"dueDate\":\"2026-12-31\"}");
        assertTrue(form.connectionTypeView.getEtMobileNumber().getText().toString().startsWith("9000000001"));
    }

    /** A number without an HLR location comes back as the bare number, not followed by " - null". */
    @Test
    public void numberWithoutHlrLocationComesBackBare() throws Exception {
        // Same number with the hlrLocation key left out, the case the method comment describes.
        CreateCAFFragment form = pickTheOnlyNumber("{\"resourceId\":\"9000000001\",\"dueDate\":\"2026-12-31\"}");
        assertEquals("9000000001", form.connectionTypeView.getEtMobileNumber().getText().toString());
    }

    /** Opens the number screen from the form, picks its one prebooked number and confirms it. */
    private static CreateCAFFragment pickTheOnlyNumber(String number) throws Exception {
        // The prebooked path wraps the given number in a one-element result list with errorCode
        // SUCCESS, so the screen lists exactly one row.
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-cyn-prebooked-url".equals(path) ? "{\"error\":{\"errorCode\":\"SUCCESS\"},\"result\":["
                + number + "]}"
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // Tile 33 on a fresh handler; no shell server or POS verification is set up, and the next
        // wait expects the form itself to be shown.
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) != null);
        CreateCAFFragment form = (CreateCAFFragment) PrepaidServer.shown(home);
        // The CYN option is selected before the mobile icon is tapped, so the icon opens the
        // number screen for that connection.
        form.requireView().findViewById(R.id.rb_cyn).performClick();
        form.requireView().findViewById(R.id.iv_scan_mobile).performClick();
        // Waits for both the number screen and its prebooked request.
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) instanceof PrepaidCYNFragment
                && server.paths.contains("/non-aadhaar-orion-cyn-prebooked-url"));
        View screen = PrepaidServer.shown(home).requireView();

        // Next without a pick only asks for one.
        screen.findViewById(R.id.H).performClick();
        // With nothing picked, the screen stays and only this toast appears.
        assertEquals("Please select a number", ShadowToast.getTextOfLatestToast());

        RecyclerView numbers = screen.findViewById(R.id.w4);
        // The list may be filled after the request returns, so the test waits for exactly one
        // item.
        PrepaidServer.idleUntil(() -> numbers.getAdapter() != null && numbers.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out; the fixed 1080
        // by 1920 size gives row 0 a view to click.
        numbers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        numbers.layout(0, 0, 1080, 1920);
        numbers.getChildAt(0).performClick();
        // Next again, now with a pick, shows a confirmation dialog whose positive button returns
        // the number to the form.
        screen.findViewById(R.id.H).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form fills its mobile field asynchronously, so the test waits for any text before
        // returning.
        PrepaidServer.idleUntil(() -> form.connectionTypeView.getEtMobileNumber().length() > 0);
        return form;
    }
}
