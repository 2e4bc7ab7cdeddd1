/*
 * Robolectric tests of face authentication. FaceCapture.Companion.getInstance().launch starts
 * FaceAuthActivity, which sends a capture intent to the face RD app. The captured data then goes
 * to the eKYC server, and the outcome comes back through EKycResult into the result field. Each
 * test initializes FingerCapture before launch. The first test installs the face RD app and checks
 * a successful authentication. The second leaves the app out, so the screen shows a download
 * prompt, and cancelling that prompt has to end the screen and report an error code.
 */
package com.zalmevex.agilelab.faceAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelab.ekyc.EKycResult;
import com.zalmevex.agilelab.ekyc.FingerCapture;
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData;
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData;
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.agilelab.ekyc.utils.BuildType;
import com.zalmevex.agilelabs.utils.NativeEncryptionUtils;

import com.zalmevex.agilelabs.prepaid.PrepaidServer;
import com.zalmevex.agilelabs.prepaid.ShadowNativeEncryptionUtils;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowNativeEncryptionUtils.class)
public class FaceCaptureTest {

    /**
     * Same layout as in the finger tests: callback tag, code, message and, for onAuthResult, the
     * response data.
     */
    private Object[] result;

    /** The face RD app captures the face and the eKYC server authenticates the PID block. */
    @Test
    public void aCapturedFaceIsAuthenticatedByTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrepaidServer server = PrepaidServer.answer((path, body) -> path.equals("/ekyc/auth")
                ? "{\"status\":{\"code\":\"200\",\"message\":\"ok\"},\"result\":{\"interactionId\":\"interaction-2\"}}" : null);
        // Without this app the screen would show the download prompt instead of sending the
        // capture intent.
        RdDevice.install("in.gov.uidai.facerd", "in.gov.uidai.rdservice.face.CAPTURE");

        // The app starts the eKYC library once (BaseApp.initializeSimSwap), which starts the face capture too.
        FingerCapture.Companion.getInstance().initialize(app, BuildType.SIT, NativeEncryptionUtils.APP_NAME.MITRA, null);
        FaceCapture capture = FaceCapture.Companion.getInstance();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both boolean flags are false here. The input data's first value is the interactionId
        // that the server echoes back.
        capture.launch(host, false, false, new EKycResult() {
            @Override
            public void onEkycResult(EkycResponseData data, int code, String message) {
                result = new Object[]{"ekyc", code, message};
            }

            @Override
            public void onAuthResult(AuthResponseData data, int code, String message) {
                result = new Object[]{"auth", code, message, data};
            }
        }, new EKycInputData("interaction-2", "999988887777", "AADHAAR", "prepaid", "UID", "Y", "english",
                "", null, "pos", "address"));

        // launch uses a plain start, not a start for result, so the intent is read with
        // getNextStartedActivity.
        Intent toFaceScreen = shadowOf(host).getNextStartedActivity();
        assertEquals(FaceAuthActivity.class.getName(), toFaceScreen.getComponent().getClassName());
        FaceAuthActivity screen = Robolectric.buildActivity(FaceAuthActivity.class, toFaceScreen).setup().get();
        // Answers the capture intent as the face RD app would, which starts the request to the
        // server.
        RdDevice.answer(screen);
        // The server call is asynchronous, so the test waits until a callback has set result.
        PrepaidServer.idleUntil(() -> result != null);

        assertEquals(server.paths.toString(), "auth", result[0]);
        assertEquals(0, result[1]);
        assertEquals("interaction-2", ((AuthResponseData) result[3]).getResult().getInteractionId());
        // One text handed to the encryption shadow must contain the quoted token "FID".
        assertTrue(ShadowNativeEncryptionUtils.handedOver.toString(),
                ShadowNativeEncryptionUtils.handedOver.stream().anyMatch(sent -> sent.contains("\"FID\"")));
    }

    /** Without the face RD app: cancelling its download prompt closes the screen and tells the caller. */
    @Test
    public void cancellingTheRdAppDownloadReportsAnError() {
        // No RdDevice.install in this test, so no app answers the face capture action.
        FingerCapture.Companion.getInstance().initialize(RuntimeEnvironment.getApplication(), BuildType.SIT,
                NativeEncryptionUtils.APP_NAME.MITRA, null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FaceCapture.Companion.getInstance().launch(host, false, false, new EKycResult() {
            @Override
            public void onEkycResult(EkycResponseData data, int code, String message) {
                result = new Object[]{"ekyc", code, message};
            }

            @Override
            public void onAuthResult(AuthResponseData data, int code, String message) {
                result = new Object[]{"auth", code, message, data};
            }
        }, new EKycInputData("interaction-3", "999988887777", "AADHAAR", "prepaid", "UID", "Y", "english",
                "", null, "pos", "address"));
        FaceAuthActivity screen = Robolectric.buildActivity(FaceAuthActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The latest dialog is the download prompt, and its negative button is the cancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so that work posted by the click runs before the assertions:
        // finishing the screen and calling back.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertNotNull("the caller got no result", result);
        assertEquals("auth", result[0]);
        // The cancelled download is reported through onAuthResult with code 3.
        assertEquals(3, result[1]);
    }
}
