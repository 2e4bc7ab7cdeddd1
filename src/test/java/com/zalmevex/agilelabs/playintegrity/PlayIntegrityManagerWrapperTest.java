/*
 * Calls PlayIntegrityManagerWrapper.getToken in a Robolectric app whose express integrity bind
 * action is declared unbindable. It then counts the results delivered through the returned
 * LiveData and the service connections that were attempted.
 */
package com.zalmevex.agilelabs.playintegrity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.library.applicationcontroller.AppController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * With no Play Store the integrity service can't be bound, so each prepare request fails: the wrapper tries once,
 * retries three times, and then reports P114 once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayIntegrityManagerWrapperTest {

    @Test
    public void withoutPlayStoreTheTokenRequestFailsAfterThreeRetries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppController.initialize(app, false, false, "Mitra", null);
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE");

        List<Result> results = new ArrayList<>();
        PlayIntegrityManagerWrapper.INSTANCE.getToken(Action.Login.name(), "abc").observeForever(results::add);
        // The failure arrives asynchronously, so the loop alternates draining the main looper with
        // 50 ms sleeps for up to 100 rounds (about 5 s) until a result is posted.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last drain delivers anything posted after the first result, so a second failure would
        // show up in the size check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals("P114: Something went wrong", ((Result.Failure) results.get(0)).getException().getMessage());
        // Four bind attempts: the first request plus three retries.
        assertEquals(4, shadowOf(app).getBoundServiceConnections().size());
    }
}
