/*
 * Buys a roaming pack through the home's international-roaming tile against two local servers.
 * MitraServer answers the packs list, and ShellServer answers the subscribe call and the rest of
 * the gateway. The flow enters the customer number and creates the home's IRViewModel on a module
 * that MitraServer serves. It then picks a country and taps the first pack's buy button, confirms,
 * and enters the mPIN. It must end on RechargeAcknowlegmentFragment, with the customer number and
 * pack price among the gateway's requests.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.PacksListFragment;
import com.zalmevex.agilelabs.obtevio.internationalroaming.fragment.SelectCountryFragment;
import com.zalmevex.agilelabs.obtevio.internationalroaming.repo.IRRepository;
import com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel.IRViewModel;
import com.zalmevex.agilelabs.obtevio.internationalroaming.viewmodel.factory.IRViewModelFactory;
import com.zalmevex.agilelabs.obtevio.networkController.MitraServer;
import com.zalmevex.agilelabs.obtevio.networkController.NetworkModule;
import com.zalmevex.agilelabs.obtevio.recharge.fragment.RechargeAcknowlegmentFragment;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A roaming pack bought for the customer goes through the mPIN dialog and opens the recharge result in the home. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = {ShadowNativeEncryptionUtils.class}, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class PacksListFragmentTest {

    @Test
    public void boughtPackOpensTheRechargeResult() throws Exception {
        // One prepaid pack priced 599 with a 10-day validity, so it sits at adapter position 0.
        MitraServer mitra = new MitraServer();
        mitra.replies.put("non-fiscal/packs/ir", "{\"status\":{\"code\":\"0\"},\"body\":{\"lob\":\"PREPAID\","
                + "\"nonSubscribedPacks\":[{\"actualPrice\":\"599\",\"validity\":\"10 days\"}]}}");
        // Any path containing "subscribe" gets the activation answer; all others get null.
        try (ShellServer gateway = new ShellServer((path, body) -> path.contains("subscribe")
                ? "{\"httpStatus\":\"200\",\"responseObject\":{\"responseMessage\":\"Pack activated\",\"transactionId\":\"TX3\"}}" : null)) {
            RetailerLandingActivityV2 home = HomeTiles.open(29);
            HomeTiles.press(home, 29);
            // The customer number dialog is found by its fragment tag.
            Fragment number = home.getSupportFragmentManager().findFragmentByTag("enterCustomerNumberDialogFragment");
            ((EditText) number.requireView().findViewById(R.id.edittext_number)).setText("9812345678");
            number.requireView().findViewById(R.id.button_submit).performClick();
            ShellServer.idleUntil(() -> true);

            // the home's roaming view model as the packs screen makes it, on the local gateway
            NetworkModule module = new NetworkModule(home);
            // The first get for this owner and class stores the instance, and later gets return it
            // whatever factory they pass. So this must happen before the country is selected, or
            // the packs screen would build its own.
            new ViewModelProvider(home, new IRViewModelFactory(new IRRepository(module))).get(IRViewModel.class);
            // Points MitraServer at this module, so the packs request reaches the reply above.
            mitra.serve(module);
            ((SelectCountryFragment) HomeTiles.find(home, SelectCountryFragment.class)).onCountrySelected("France", "FR");
            // Both parts are needed: the fragment can be on top before the packs answer sets the
            // adapter.
            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof PacksListFragment && packs(home).getAdapter() != null);

            RecyclerView packs = packs(home);
            // A RecyclerView creates view holders only during layout, so without measure and
            // layout findViewHolderForAdapterPosition returns null.
            packs.measure(0, 0);
            packs.layout(0, 0, 1080, 2000);
            packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for both the dialog fragment and its view, since the PIN field lives in the
            // view.
            ShellServer.idleUntil(() -> pin(home) != null && pin(home).getView() != null);
            ((EditText) pin(home).requireView().findViewById(R.id.et_pin)).setText("2580");
            pin(home).requireView().findViewById(R.id.btn_verify).performClick();

            ShellServer.idleUntil(() -> ShellServer.top(home) instanceof RechargeAcknowlegmentFragment);
            String sent = gateway.requests.toString();
            // The buy request must carry the customer number typed earlier and the pack's 599
            // price.
            assertTrue(sent, sent.contains("9812345678") && sent.contains("599"));
            assertTrue(String.valueOf(ShellServer.top(home)), ShellServer.top(home) instanceof RechargeAcknowlegmentFragment);
        } finally {
            // Stopped in finally because the MitraServer is not a resource of the try block.
            mitra.stop();
        }
    }

    // Reads the list from whatever fragment is on top, so call it only once PacksListFragment is
    // there.
    private static RecyclerView packs(RetailerLandingActivityV2 home) {
        return ShellServer.top(home).requireView().findViewById(R.id.packsRecyclerView);
    }

    // Returns null until the mPIN dialog has been added under this tag.
    private static Fragment pin(RetailerLandingActivityV2 home) {
        return home.getSupportFragmentManager().findFragmentByTag("enterPinDialogFragment");
    }
}
