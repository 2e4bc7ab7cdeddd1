/*
 * Opens the two eSIM help sheets from the SDK screens that lead to them and checks each sheet
 * appears in the home's fragment tree. The first test starts the postpaid journey and clicks the
 * link on its relation form. The second answers the prepaid CAF calls, submits the CAF form
 * directly, and clicks the link on the acknowledgement. Both look for the sheets with a recursive
 * search, because they can sit in child fragment managers.
 */
package com.zalmevex.agilelabs.obtevio.esim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.drawer.navigation.NavigationHandler;
import com.zalmevex.agilelabs.obtevio.ecafServices.fragment.AadhaarAcknowlegmentFragment;
import com.zalmevex.agilelabs.obtevio.esim.bottomsheet.FindEIDBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.esim.bottomsheet.HowToActivateESIMBottomSheetFragment;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.agilelabs.prepaid.fragment.CreateCAFFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The eSIM help sheets the SDKs open through the host's callbacks: the postpaid form's "how to find the EID"
 * link (RequestBean.openHowToFindEID), and the prepaid acknowledgement's link after a submitted CAF
 * (PrepaidDataWrapper.startCafSubmission opens it in the home, its link calls attachFragmentManager).
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class)
public class EsimHelpSheetsTest {

    /**
     * Searches depth-first in list order through each fragment and then its children, returning
     * the first fragment of the given type, or null if none is found at any depth.
     */
    private static Fragment find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only this test instruments the utils package; the class-level config applies the cipher
     * shadow to both tests.
     */
    @Test
    @Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
    public void postpaidFormOpensTheFindEidSheet() throws Exception {
        // Starts the postpaid journey for the retail_new case, and the form is then found by
        // searching the home's whole fragment tree.
        RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_new", null);
        ShellServer.idleUntil(() -> find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class) != null);
        Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
        // The user ticks eSIM on the connection details, then taps the link that shows.
        ((CheckBox) form.requireView().findViewById(com.android.postaid_jnk.R.id.o0)).setChecked(true);
        form.requireView().findViewById(com.android.postaid_jnk.R.id.za).performClick();
        ShellServer.idleUntil(() -> find(home.getSupportFragmentManager().getFragments(), FindEIDBottomSheetFragment.class) != null);

        Fragment sheet = find(home.getSupportFragmentManager().getFragments(), FindEIDBottomSheetFragment.class);
        assertNotNull(sheet);
        // A non-null dialog shows the sheet was created as a dialog and not only added as a
        // fragment.
        assertNotNull(((FindEIDBottomSheetFragment) sheet).getDialog());
    }

    @Test
    public void submittedPrepaidCafShowsTheAcknowledgementWhoseLinkOpensTheActivationSheet() throws Exception {
        // Static data, a CAF number and a success result carrying CAF123 are returned for the
        // three paths the submit flow uses; any other path gets null.
        PrepaidServer server = PrepaidServer.answer((path, body) -> "/fetch-static-data".equals(path) ? PrepaidServer.STATIC_DATA
                : "/non-aadhaar-orion-caf-gen-url".equals(path) ? PrepaidServer.CAF_NUMBER
                : "/common-createcafrequest-suk".equals(path) ? PrepaidServer.sealed("{\"error\":{\"errorCode\":\"SUCCESS\"},\"result\":{\"cafNumber\":\"CAF123\",\"message\":\"Welcome\"}}") : null);
        RetailerLandingActivityV2 home = PrepaidServer.signedInHome();
        // Lob 33 with the New Connection label opens the prepaid CAF form through the same handler
        // the drawer uses.
        new NavigationHandler(home).handleLobClick(33, null, "New Connection");
        PrepaidServer.idleUntil(() -> PrepaidServer.shown(home) instanceof CreateCAFFragment);
        CreateCAFFragment form = (CreateCAFFragment) PrepaidServer.shown(home);
        ((TextInputLayout) form.requireView().findViewById(com.zalmevex.agilelabs.prepaid.R.id.b2)).getEditText().setText("Male");
        // The form's submit, once its checks and uploads passed, sends the CAF; the accepted answer goes on to the host.
        form.submitCafRequest();
        // The accepted answer is passed on to the host, which shows the acknowledgement as its
        // current fragment.
        PrepaidServer.idleUntil(() -> home.getCurrentFragmentFromManager() instanceof AadhaarAcknowlegmentFragment);

        Fragment acknowledgement = home.getCurrentFragmentFromManager();
        // An exact class match rejects subclasses, and the message lists every prepaid path
        // called, to show where the flow stopped.
        assertEquals(server.paths.toString(), AadhaarAcknowlegmentFragment.class, acknowledgement.getClass());
        ((TextView) acknowledgement.requireView().findViewById(R.id.link)).performClick();
        PrepaidServer.idleUntil(() -> find(home.getSupportFragmentManager().getFragments(), HowToActivateESIMBottomSheetFragment.class) != null);
        Fragment sheet = find(home.getSupportFragmentManager().getFragments(), HowToActivateESIMBottomSheetFragment.class);
        // The first step's text is expected to be the label, a newline, and then the step 1
        // description from the host's strings.
        assertEquals("Step 1\n" + home.getString(R.string.esim_step1_desc),
                ((TextView) sheet.requireView().findViewById(R.id.tv_step1)).getText().toString());
    }
}
