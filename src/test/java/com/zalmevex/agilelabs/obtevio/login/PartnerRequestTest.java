package com.zalmevex.agilelabs.obtevio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.bean.OtherAppRequestBean;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A partner app (the promoter app) starts the splash for a result with its request: a readable request is
 * handed to the app (the screens that answer it read it there) and its login number fills the retailer login; a
 * request that can't be read is answered at once with the contract's FAILURE status and the splash closes.
 */
@RunWith(AppProcessTestRunner.class)
@Config(shadows = SplashActivityTest.ShadowRootDetection.class,
        instrumentedPackages = {"com.zalmevex.agilelabs.obtevio.login", "com.library.applicationcontroller.utils"})
public class PartnerRequestTest {

    @Test
    public void partnerRequestReachesTheAppAndFillsTheLoginNumber() throws Exception {
        // the partner's request, encrypted as the splash decrypts it (AES with the SHA-256 of the contract's key)
        String json = "{\"dataArea\":{\"requestType\":\"RECHARGE\",\"MSISDN\":\"9812345678\"},"
                + "\"metaInfo\":{\"transactionID\":\"T-1\",\"loginNumber\":\"9800000002\"}}";
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest("CRYPT_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8)), 16), "AES"));
        Intent request = new Intent().putExtra("MITRA_REQUEST",
                Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8))));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, request);
        shadowOf(controller.get()).setCallingActivity(new ComponentName("com.zalmevex.promoter.app", "com.zalmevex.promoter.app.Main"));
        SplashActivity splash = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(splash.isFinishing());
        OtherAppRequestBean handed = BaseApp.getInstance().getOtherAppRequest();
        assertEquals("9812345678", handed.getDataArea().getMSISDN());
        assertEquals("T-1", handed.getMetaInfo().getTransactionID());
        EditText number = splash.findViewById(R.id.autoCompleteTextView);
        assertEquals("9800000002", number.getText().toString());
    }

    @Test
    public void unreadablePartnerRequestIsAnsweredWithFailure() {
        Intent request = new Intent().putExtra("MITRA_REQUEST", "bm90IGEgcmVxdWVzdA==");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, request);
        shadowOf(controller.get()).setCallingActivity(new ComponentName("com.zalmevex.promoter.app", "com.zalmevex.promoter.app.Main"));
        SplashActivity splash = controller.setup().get();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(splash).getResultCode());
        assertEquals("FAILURE", shadowOf(splash).getResultIntent().getStringExtra("MITRA_RESPONSE_STATUS"));
        assertTrue(splash.isFinishing());
    }

    /**
     * The lead hand-over is taken from the partner app that started the splash for a result, not from an app that
     * only names the partner's package in its extras.
     */
    @Test
    public void leadIsTakenOnlyFromThePartnerThatStartedTheSplash() throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("SHA-256")
                .digest("CRYPT_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8)), 16), "AES"));
        String lead = Base64.getEncoder().encodeToString(cipher.doFinal(("{\"awLeadId\":\"L-7\",\"awTokenId\":\"tok-7\","
                + "\"customerNumber\":\"9812345678\",\"userIdentifier\":\"9800000002\"}").getBytes(StandardCharsets.UTF_8)));
        Intent request = new Intent().putExtra("PACKAGE_NAME", "com.zalmevex.airtelwork").putExtra("MITRA_REQUEST_FROM_AW", lead);

        Robolectric.buildActivity(SplashActivity.class, request).setup();
        assertNull(BaseApp.getInstance().getLeadData());

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, request);
        shadowOf(controller.get()).setCallingActivity(new ComponentName("com.zalmevex.airtelwork", "com.zalmevex.airtelwork.Main"));
        controller.setup();
        assertEquals("L-7", BaseApp.getInstance().getLeadData().getLeadId());
        assertEquals("tok-7", BaseApp.getInstance().getLeadToken());
    }
}
