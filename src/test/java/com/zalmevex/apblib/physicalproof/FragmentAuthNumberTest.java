package com.zalmevex.apblib.physicalproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.physicalproof.fragment.FragmentAuthNumber;
import com.zalmevex.apblib.physicalproof.fragment.FragmentCustomerProof;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A25: the account certificate from the bank home (screen 40): the customer's number and
 * fingerprint are checked by the server; a fingerprint the bank asks to retake keeps the screen for
 * another capture, and an accepted one opens the certificate with the account's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentAuthNumberTest {

    /** A fingerprint capture as the scanner hands it back. */
    public static final PIDDataClass PID = new PIDDataClass("k", "p", "h", "u", "MANTRA", "sid", "1", "dc", "cert", "mi", "ci", "1", "ts", "FMR");

    @Test
    public void aRetakeCodeKeepsTheScreenAndAnAcceptedFingerOpensTheCertificate() throws Exception {
        AtomicReference<String> reply = new AtomicReference<>(
                "{\"meta\":{\"status\":1,\"code\":\"SBA_4902\",\"description\":\"Poor quality finger\"}}");
        try (ApbServer server = new ApbServer((path, body) -> reply.get())) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 40);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            ApbServer.idleUntil(() -> true);
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof FragmentAuthNumber);
            View container = screen.requireView().findViewById(R.id.fl_auth_container);
            EditText number = screen.requireView().findViewById(R.id.et_auth_number);
            number.setText("987654321");
            assertEquals(View.GONE, container.getVisibility());
            number.setText("9876543210");
            assertEquals(View.VISIBLE, container.getVisibility());

            FragmentFingerprintGeneric finger = (FragmentFingerprintGeneric) screen.getChildFragmentManager().findFragmentById(R.id.fl_auth_container);
            finger.sendData(PID, "0", null, null);
            TextView error = finger.requireView().findViewById(R.id.tv_frag_finger_error);
            ApbServer.idleUntil(() -> "Poor quality finger".contentEquals(error.getText()));
            assertEquals("Poor quality finger", error.getText().toString());
            assertTrue(server.paths.get(0).endsWith("customerRequests/validatePhysicalProof"));
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentAuthNumber);

            reply.set("{\"meta\":{\"status\":0,\"code\":\"0\"},\"data\":{\"accountNumber\":\"9876543210\",\"name\":\"Asha\",\"ifscCode\":\"APBL0000001\"}}");
            finger.sendData(PID, "0", null, null);
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCustomerProof);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCustomerProof);
        }
    }
}
