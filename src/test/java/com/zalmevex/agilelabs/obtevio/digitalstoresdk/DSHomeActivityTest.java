package com.zalmevex.agilelabs.obtevio.digitalstoresdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

/** O34: the digital-store tile (32) of the home starts the store's home, which then opens. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class DSHomeActivityTest {

    @Test
    public void storeTileStartsStoreHome() {
        RetailerLandingActivityV2 home = HomeTiles.open(32);
        HomeTiles.press(home, 32);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DSHomeActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(DSHomeActivity.class, started).setup();
    }
}
