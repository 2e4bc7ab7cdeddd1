package com.zalmevex.agilelab.faceAuth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.ekyc.EKycResult;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import in.gov.uidai.rdservice.RdServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceCaptureTest {

    private Object[] result;

    @Test
    public void faceCaptureWithoutReadyCameraReportsTheDeviceError() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName rd = new ComponentName("in.gov.uidai.facerd", RdServiceStandIn.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(rd);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(rd, new IntentFilter("in.gov.uidai.rdservice.face.CAPTURE"));

        FaceCapture capture = FaceCapture.Companion.getInstance();
        capture.init(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        capture.launch(host, false, false, new EKycResult() {
            @Override
            public void onEkycResult(EkycResponseData data, int code, String message) {
                result = new Object[]{"ekyc", code, message};
            }

            @Override
            public void onAuthResult(AuthResponseData data, int code, String message) {
                result = new Object[]{"auth", code, message};
            }
        }, new EKycInputData("interaction-2", "999988887777", "AADHAAR", "prepaid", "UID", "Y", "english",
                "", null, "pos", "address"));

        Intent toFaceScreen = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), toFaceScreen.getComponent().getClassName());
        ActivityController<FaceAuthActivity> screen = Robolectric.buildActivity(FaceAuthActivity.class, toFaceScreen).setup();
        ShadowActivity.IntentForResult toRd = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(1201, toRd.requestCode);

        Activity rdApp = Robolectric.buildActivity(RdServiceStandIn.class, new Intent(toRd.intent)).setup().get();
        shadowOf(screen.get()).receiveResult(toRd.intent, shadowOf(rdApp).getResultCode(), shadowOf(rdApp).getResultIntent());

        assertEquals("auth", result[0]);
        assertEquals(22, result[1]);
        assertEquals("##720: Device not ready", result[2]);
    }
}
