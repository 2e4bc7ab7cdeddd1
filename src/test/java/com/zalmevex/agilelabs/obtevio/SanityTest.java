package com.zalmevex.agilelabs.obtevio;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class)
public class SanityTest {
    @Test
    public void packageName() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.zalmevex.agilelabs.obtevio", app.getPackageName());
    }
}
