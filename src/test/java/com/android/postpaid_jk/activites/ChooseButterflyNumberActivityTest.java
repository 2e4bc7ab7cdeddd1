package com.android.postpaid_jk.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.postaid_jnk.R;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.beans.TransactionEcafButterflyBean;
import com.android.postpaid_jk.nonadhaarbutterfly.NonAadhaarCustomerRelationForm;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

/** Q8: the CAF form's number button opens the number screen, whose search lists the numbers the server offers in rows. */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class ChooseButterflyNumberActivityTest {

    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-77\"}}";

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void numberButtonOpensTheNumberScreenWhoseSearchListsTheServersNumbers() throws Exception {
        String numbers = "{\"httpStatusCode\":200,\"successResponse\":[{\"number\":\"9811122233\"},{\"number\":\"9811122244\"}]}";
        try (PostpaidServer server = new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, CAF)
                .signed("/ecafPostpaid/reserveNumbers/getAvailableNumbers", numbers, numbers)) {
            RetailerLandingActivityV2 home = PostpaidJourneyTest.startJourney("retail_new", server.base());
            ShellServer.idleUntil(() -> "CAF-77".equals(TransactionEcafButterflyBean.getInstance().getCafNum()));
            Fragment form = find(home.getSupportFragmentManager().getFragments(), NonAadhaarCustomerRelationForm.class);
            form.requireView().findViewById(R.id.N).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ChooseButterflyNumberActivity.class.getName(), started.getComponent().getClassName());
            ChooseButterflyNumberActivity screen = Robolectric.buildActivity(ChooseButterflyNumberActivity.class, started).setup().get();
            ((EditText) screen.findViewById(R.id.u3)).setText("9811122233");
            screen.findViewById(R.id.g7).performClick();
            RecyclerView list = screen.findViewById(R.id.t5);
            ShellServer.idleUntil(() -> list.getChildCount() > 0);
            assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("/ecafPostpaid/reserveNumbers/getAvailableNumbers")));
            assertEquals(server.requests.toString(), 2, list.getAdapter().getItemCount());
            // the first row is laid out on the screen and shows the number the server offered
            TextView number = list.getChildAt(0).findViewById(R.id.Ma);
            assertEquals("9811122233", number.getText().toString());
            assertTrue(number.isShown() && number.getHeight() > 0);
        }
    }
}
