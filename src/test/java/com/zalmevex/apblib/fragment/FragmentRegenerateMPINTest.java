/*
 * Drives the forgotten-mPIN path from the change-mPIN screen against a local server that gives one
 * success reply to every path. A first press of OK without a date only shows a toast and records
 * no request. A date is then picked in the platform date picker. The second press sends the reset
 * request, and the completion dialog leads back to the change-mPIN screen with its argument set.
 */
package com.zalmevex.apblib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garnerex.retailer.feature.myprofile.FragmentChangeMPIN;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten mPIN from the change-mPIN screen (screen 5): no request goes without a date of
 * birth; once one is picked the mPIN is regenerated and the retailer may go on to change it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentRegenerateMPINTest {

    @Test
    public void aDateOfBirthIsNeededAndTheNewMpinCanBeChanged() throws Exception {
        // Every path gets the same reply with code 0 and errorCode 0, so the reset counts as done
        // whatever is sent.
        try (ApbServer server = new ApbServer((path, body) -> "{\"code\":\"0\",\"errorCode\":\"0\",\"messageText\":\"mPIN reset\"}")) {
            // Extra 5 opens the change-mPIN screen, whose forgotten-mPIN link leads to the
            // regenerate screen.
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 5);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            FragmentSweepInTest.locateInIndia(activity);
            ApbServer.idleUntil(() -> true);
            Fragment change = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(change instanceof FragmentChangeMPIN);
            change.requireView().findViewById(R.id.tv_reset_mpin_forget_mpin).performClick();
            ApbServer.idleUntil(() -> true);
            Fragment regenerate = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(regenerate), regenerate instanceof FragmentRegenerateMPIN);

            regenerate.requireView().findViewById(R.id.btn_regenerate_ok).performClick();
            // With no date chosen, the toast is the only result, as the next check shows.
            assertEquals("Choose your Date of Birth.", ShadowToast.getTextOfLatestToast());
            // No request was recorded, so the date check happens before anything is sent.
            assertTrue(server.paths.isEmpty());

            EditText dob = regenerate.requireView().findViewById(R.id.et_dob);
            // Clicking the date field opens a DatePickerDialog, picked up as the latest dialog.
            dob.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based in updateDate, so 0 is January; the field shows 15-01-1990,
            // that is day-month-year with two digits each.
            picker.updateDate(1990, 0, 15);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ApbServer.idleUntil(() -> true);
            assertEquals("15-01-1990", dob.getText().toString());

            regenerate.requireView().findViewById(R.id.btn_regenerate_ok).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Regenerate mPIN Complete") != null);
            // The reset is the first and only request, since the first OK sent nothing.
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("resetMpinRet.action"));
            DialogFragment done = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Regenerate mPIN Complete");
            // The first button of the completion dialog leads back to changing the mPIN.
            done.requireView().findViewById(R.id.btnFirst).performClick();
            ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentChangeMPIN);
            Fragment again = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(again), again instanceof FragmentChangeMPIN);
            // The new change-mPIN screen gets 5 under mPin, the same number the activity was
            // started with.
            assertEquals(5, again.requireArguments().getInt("mPin"));
        }
    }
}
