/*
 * Tests the account-certificate screen: a 10-digit number reveals the fingerprint child fragment,
 * and each capture goes to validatePhysicalProof. scan runs one capture: it taps the image, builds
 * the capture activity from the recorded intent and lets RdDevice answer it. The server's reply
 * for validatePhysicalProof is swapped between the two scans. The first, failing reply leaves the
 * number screen in place with the bank's description shown as the error. The second, status 0
 * reply replaces that screen with FragmentCustomerProof. The last recorded body must carry the
 * capture package name.
 */
package com.zalmevex.apblib.physicalproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.core.biometric.pidblock.PIDDataClass;
import com.garnerex.core.biometric.view.MantraLockingActivity;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.fragment.FragmentFingerprintGeneric;
import com.zalmevex.apblib.physicalproof.fragment.FragmentAuthNumber;
import com.zalmevex.apblib.physicalproof.fragment.FragmentCustomerProof;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.testing.RdDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The account certificate from its bank-home tile (CPP: screen 40): the customer's number and
 * fingerprint, taken by the attached scanner, are checked by the server; a fingerprint the bank asks to retake keeps the screen for
 * another capture, and an accepted one opens the certificate with the account's details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentAuthNumberTest {

    /** A fingerprint capture as the scanner hands it back. */
    public static final PIDDataClass PID = new PIDDataClass("k", "p", "h", "u", "MANTRA", "sid", "1", "dc", "cert", "mi", "ci", "1", "ts", "FMR");

    @Test
    public void aRetakeCodeKeepsTheScreenAndAnAcceptedFingerOpensTheCertificate() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // The first reply fails with SBA_4902 and its description, which is the text the error
            // view must show.
            server.replies.put("customerRequests/validatePhysicalProof",
                    "{\"meta\":{\"status\":1,\"code\":\"SBA_4902\",\"description\":\"Poor quality finger\"}}");
            RdDevice.install("com.mantra.rdservice", "in.gov.uidai.rdservice.fp.CAPTURE");
            UsbDevice scanner = RdDevice.attach(0x2C0F, 0x1005, "Mantra", "MFS100");
            FragmentActivity activity = FragmentSweepInTest.fromTile("CPP");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof FragmentAuthNumber);
            View container = screen.requireView().findViewById(R.id.fl_auth_container);
            EditText number = screen.requireView().findViewById(R.id.et_auth_number);
            // Worked example: nine digits keep the fingerprint container GONE, and the tenth digit
            // makes it VISIBLE.
            number.setText("987654321");
            assertEquals(View.GONE, container.getVisibility());
            number.setText("9876543210");
            assertEquals(View.VISIBLE, container.getVisibility());

            // The fingerprint screen is a child fragment inside fl_auth_container, so it is looked
            // up through the child manager.
            FragmentFingerprintGeneric finger = (FragmentFingerprintGeneric) screen.getChildFragmentManager().findFragmentById(R.id.fl_auth_container);
            ((CheckBox) finger.requireView().findViewById(R.id.checkbox_finger_declaration)).setChecked(true);
            // The declaration box is checked before the capture is taken.
            scan(finger);
            TextView error = finger.requireView().findViewById(R.id.tv_frag_finger_error);
            ApbServer.idleUntil(() -> "Poor quality finger".contentEquals(error.getText()));
            assertEquals("Poor quality finger", error.getText().toString());
            // The failed check must be the last recorded request, and the container must still
            // hold the number screen so another capture can be taken.
            assertTrue(server.paths.toString(), server.paths.get(server.paths.size() - 1).endsWith("customerRequests/validatePhysicalProof"));
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentAuthNumber);

            // The reply is replaced under the same path key before the second capture, so that
            // capture gets the status 0 reply with account details.
            server.replies.put("customerRequests/validatePhysicalProof", "{\"meta\":{\"status\":0,\"code\":\"0\"},\"data\":{\"accountNumber\":\"9876543210\",\"name\":\"Asha\",\"ifscCode\":\"APBL0000001\"}}");
            scan(finger);
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCustomerProof);
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentCustomerProof);
            // The last recorded body is the second validation request, which must include the
            // capture package name.
            String sent = ApbServer.open(server.bodies.get(server.bodies.size() - 1));
            assertTrue(sent, sent.contains("com.mantra.rdservice"));
            RdDevice.detach(scanner);
        }
    }

    /**
     * A fingerprint as the bank screens take one: the finger image is tapped, the attached scanner is
     * found, its RD service captures and the PID block goes to the screen.
     */
    public static void scan(Fragment finger) {
        // The tap only records the capture intent, so the method waits until it can be peeked and
        // then takes it off the queue.
        finger.requireView().findViewById(R.id.imgView_finger_print).performClick();
        ApbServer.idleUntil(() -> shadowOf(finger.requireActivity().getApplication()).peekNextStartedActivity() != null);
        Intent toScanner = shadowOf(finger.requireActivity().getApplication()).getNextStartedActivity();
        // The capture activity is built from that intent, so whatever the fingerprint screen put
        // in it reaches the activity RdDevice answers.
        Activity screen = Robolectric.buildActivity(MantraLockingActivity.class, toScanner).setup().get();
        RdDevice.answer(screen);
        // The condition is already true, so this call is used to let pending work run, not to wait
        // for a state.
        ApbServer.idleUntil(() -> true);
    }
}
