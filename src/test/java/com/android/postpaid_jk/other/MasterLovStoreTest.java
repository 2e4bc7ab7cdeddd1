package com.android.postpaid_jk.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.PostpaidJourneyTest;
import com.android.postpaid_jk.PostpaidServer;
import com.android.postpaid_jk.other.db.AppDatabase;
import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.ShellServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The master lists (the User row of the SDK's database) are stored by the form itself: once it has its CAF
 * number, the Mitra host's form asks for the master LOV and stores it, and the lists then name what the server sent
 * (before that they read empty).
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = ShadowNativeEncryptionUtils.class, instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class MasterLovStoreTest {

    private static final String CAF = "{\"httpStatusCode\":200,\"successResponse\":{\"cafNumber\":\"CAF-78\"}}";
    private static final String LOV = "{\"httpStatusCode\":200,\"successResponse\":{\"relations\":[\"self\",\"Father\"]}}";

    @Test
    public void theFormStoresTheMasterLovAfterItsCafNumber() throws Exception {
        try (PostpaidServer server = new PostpaidServer().signed("/ecafPostpaid/caf/generateCaf", CAF, CAF)
                .answer("/ecafPostpaid/lov/fetchAll", LOV)) {
            PostpaidJourneyTest.startJourney("retail_new", server.base());
            ShellServer.idleUntil(() -> !ListController.getInstance().getRelations().isEmpty());

            assertEquals(List.of("self", "Father"), ListController.getInstance().getRelations());
            // stored in the SDK's database, where the next journey's form reads it when it opens
            assertTrue(AppDatabase.getInstance(MyApplication.getInstance().getActivity()).getDecryptedApiData(true).contains("Father"));
        }
    }
}
