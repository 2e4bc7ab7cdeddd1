/*
 * Drives the ad-promotions flow from the home screen under Robolectric, with a ShellServer
 * answering as the gateway. Each network test starts a server that answers only the promotions
 * fetch with one given promotion. It then goes through promotionsFor, which presses the tile,
 * swaps the customer number in the sheet, waits for a new promotions fragment and lays out its
 * list. The promotion's type and consent flag choose the branch under test: an INTERNAL one is
 * only checked in the list, an EXTERNAL one with consent leads to the account screen, and one
 * without consent leads to the terms screen. Each request is checked by reading back the last body
 * the server received for that path.
 */
package com.zalmevex.agilelabs.obtevio.airtelallads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsEnterAPBAccountNumberFragment;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsEnterCustomerNumberFragment;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsPromotionsFragment;
import com.zalmevex.agilelabs.obtevio.airtelallads.view.AirtelAllAdsTncFragment;
import com.zalmevex.agilelabs.obtevio.composerevamp.SupportLapuTreeTest;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The ad-promotions tile (48) of the home opens the promotions screen. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class AirtelAllAdsPromotionsFragmentTest {

    /**
     * Needs no server: pressing the tile alone must add the promotions fragment to the home.
     */
    @Test
    public void adsTileOpensPromotions() {
        RetailerLandingActivityV2 home = HomeTiles.open(48);
        HomeTiles.press(home, 48);
        assertNotNull(HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class));
    }

    /** A valid customer number in the change-number sheet fetches the promotions, whose list then stays shown. */
    @Test
    @Config(shadows = {ShadowNativeEncryptionUtils.class, SupportLapuTreeTest.ShadowNetworkModule.class},
            instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.zalmevex.agilelabs.obtevio.networkController.NetworkModule"})
    public void aValidNumberShowsTheFetchedPromotions() throws Exception {
        // The try-with-resources closes the server whether the assertions pass or throw.
        try (ShellServer server = promotionsServer("{\"name\":\"Festive offer\",\"type\":\"INTERNAL\"}")) {
            RetailerLandingActivityV2 home = HomeTiles.open(48);
            RecyclerView promotions = promotionsFor(home, "9812345678");

            // The fetch body must contain the number typed in the sheet, so the sheet's value
            // reached the request.
            assertTrue(server.last("/misc/promotions/fetch/v2").contains("9812345678"));
            assertTrue("the promotions are covered by the home", promotions.isShown());
            // Position 0 has a view holder only because promotionsFor measured and laid the list
            // out; without that pass this lookup returns null.
            TextView name = promotions.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.each_promotion_card_item_airtel_all_ads_firstText);
            assertEquals("Festive offer", name.getText().toString());
        }
    }

    /** An external promotion, consented but with no account known, asks for the account; Submit saves the typed one. */
    @Test
    @Config(shadows = {ShadowNativeEncryptionUtils.class, SupportLapuTreeTest.ShadowNetworkModule.class},
            instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.zalmevex.agilelabs.obtevio.networkController.NetworkModule"})
    public void aPromotionAskingForAnAccountSubmitsTheTypedAccount() throws Exception {
        // With consent_provided true, tapping the card leads to the account-number screen rather
        // than the terms.
        try (ShellServer server = promotionsServer("{\"name\":\"Bank offer\",\"type\":\"EXTERNAL\",\"consent_provided\":true}")) {
            RetailerLandingActivityV2 home = HomeTiles.open(48);
            promotionsFor(home, "9812345678").findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.each_promotion_card_item_airtel_all_ads_cardView).performClick();
            // The account screen opens after the tap has been handled, so the test waits for the
            // fragment before reading its view.
            ShellServer.idleUntil(() -> HomeTiles.find(home, AirtelAllAdsEnterAPBAccountNumberFragment.class) != null);
            View screen = HomeTiles.find(home, AirtelAllAdsEnterAPBAccountNumberFragment.class).requireView();
            ((EditText) screen.findViewById(R.id.accountNumberInput)).setText("1234567890");
            TextView submit = screen.findViewById(R.id.frag_airtel_ads_enter_apb_acc_number_submitButton);
            // Submit must be enabled once the account is typed; performClick on a disabled view
            // does nothing, so the save the next wait looks for would never be sent.
            assertTrue(submit.isEnabled());
            submit.performClick();
            ShellServer.idleUntil(() -> server.last("/apb/account/save") != null);

            String body = server.last("/apb/account/save");
            assertNotNull("Submit sent no updateApbAccountDetails", body);
            // The quotes in the match are backslash-escaped because the body carries the request
            // JSON as an escaped string inside another JSON.
            assertTrue(body, body.contains("\\\"apbAccountId\\\":\\\"1234567890\\\""));
        }
    }

    /**
     * An external promotion without consent opens its terms, whose consent line makes its "terms and conditions"
     * tappable; Accept with the box unticked shows the hint and sends nothing, and once the box is ticked sends the consent.
     */
    @Test
    @Config(shadows = {ShadowNativeEncryptionUtils.class, SupportLapuTreeTest.ShadowNetworkModule.class},
            instrumentedPackages = {"com.zalmevex.agilelabs.utils", "com.zalmevex.agilelabs.obtevio.networkController.NetworkModule"})
    public void aPromotionWithoutConsentSendsItsConsentOnceTheBoxIsTicked() throws Exception {
        // With consent_provided false, the same card tap leads to the terms screen instead of the
        // account screen.
        try (ShellServer server = promotionsServer("{\"name\":\"Bank offer\",\"type\":\"EXTERNAL\",\"consent_provided\":false}")) {
            RetailerLandingActivityV2 home = HomeTiles.open(48);
            promotionsFor(home, "9812345678").findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.each_promotion_card_item_airtel_all_ads_cardView).performClick();
            ShellServer.idleUntil(() -> HomeTiles.find(home, AirtelAllAdsTncFragment.class) != null);

            View terms = HomeTiles.find(home, AirtelAllAdsTncFragment.class).requireView();
            // The consent text view is looked up inside the tncItem row, so the view found is that
            // row's own text.
            TextView consent = terms.findViewById(R.id.tncItem).findViewById(R.id.tondoTypefaceTextView);
            // The cast holds only if the text was set as a spannable; a plain String here would
            // throw ClassCastException.
            Spanned text = (Spanned) consent.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            assertEquals(1, links.length);
            // The span's start and end offsets cut the linked words out of the whole line, so a
            // span stretching over the full sentence fails here.
            assertEquals("terms and conditions",
                    text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

            TextView hint = terms.findViewById(R.id.bodyText);
            TextView accept = terms.findViewById(R.id.acceptButton);
            assertEquals("Accept", accept.getText().toString());
            assertFalse("the hint shows before Accept", hint.isShown());
            accept.performClick();
            assertTrue("Accept with the box unticked shows no hint", hint.isShown());
            assertEquals("Please tick the box to accept the terms and conditions", hint.getText().toString());
            // A null last body means the server has received no consent call at all.
            assertNull(server.last("/save-promotions-consent/v2"));

            ((CheckBox) terms.findViewById(R.id.appCompatCheckBox)).setChecked(true);
            // Ticking the box alone must hide the hint again, before Accept is pressed a second
            // time.
            assertFalse(hint.isShown());
            accept.performClick();
            ShellServer.idleUntil(() -> server.last("/save-promotions-consent/v2") != null);
            String body = server.last("/save-promotions-consent/v2");
            assertNotNull("Accept with the box ticked sent no consent", body);
            // The consent value is the promotion's name upper-cased, so "Bank offer" must arrive
            // as "BANK OFFER", followed by retailer_phone set to ShellServer.RETAILER.
            assertTrue(body, body.contains("\\\"promotionConsent\\\":\\\"BANK OFFER\\\",\\\"retailer_phone\\\":\\\""
                    + ShellServer.RETAILER + "\\\""));
        }
    }

    /** The gateway answering the promotions fetch with the one promotion given. */
    private static ShellServer promotionsServer(String promotion) throws Exception {
        // The handler returns null for every path except the fetch, so that path alone gets a
        // scripted answer, with the given promotion spliced in as the only element of the
        // promotions array.
        return new ShellServer((path, body) -> path.endsWith("/misc/promotions/fetch/v2")
                ? "{\"status\":{\"code\":\"0\"},\"body\":{\"promotions\":[" + promotion + "]}}" : null);
    }

    /** Opens the promotions from the home's tile, changes the customer number in its sheet and returns the list it fetches. */
    private static RecyclerView promotionsFor(RetailerLandingActivityV2 home, String customer) throws Exception {
        HomeTiles.press(home, 48);
        // The first fragment is kept so the wait below can tell the refetched fragment apart from
        // it.
        Fragment first = HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class);
        TextView change = first.requireView().findViewById(R.id.tondoTypefaceTextView3);
        // Checking the label confirms that tondoTypefaceTextView3 is the Change link before it is
        // clicked.
        assertEquals("Change", change.getText().toString());
        change.performClick();
        ShellServer.idleUntil(() -> HomeTiles.find(home, AirtelAllAdsEnterCustomerNumberFragment.class) != null);
        View sheet = HomeTiles.find(home, AirtelAllAdsEnterCustomerNumberFragment.class).requireView();
        ((EditText) sheet.findViewById(R.id.customerNumberInput)).setText(customer);
        sheet.findViewById(R.id.submitButton).performClick();
        // Submitting the sheet puts a new promotions fragment in place; comparing identity against
        // first makes the wait last until that replacement exists instead of returning the old
        // one.
        ShellServer.idleUntil(() -> HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class) != null
                && HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class) != first);
        RecyclerView promotions = HomeTiles.find(home, AirtelAllAdsPromotionsFragment.class).requireView()
                .findViewById(R.id.promotions_list);
        // The test never draws a window, so measure with unspecified sizes and a fixed 1080 by
        // 2000 layout are what make the RecyclerView bind its visible rows for
        // findViewHolderForAdapterPosition.
        promotions.measure(0, 0);
        promotions.layout(0, 0, 1080, 2000);
        return promotions;
    }
}
