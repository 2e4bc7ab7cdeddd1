/*
 * Drives NotificationDescriptionDialog on a Robolectric host activity. Each test builds a fresh
 * AppCompatActivity, shows the dialog with a title, text, attachment type and link, then clicks a
 * view in the latest dialog. The PDF case turns on activity checking and reads the last toast. The
 * image case follows the started intent into FullScreenImageActivity and takes that activity
 * through its whole lifecycle before idling the main looper.
 */
package com.zalmevex.agilelabs.obtevio.notification.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.notification.FullScreenImageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A message's attachments: a PDF with no viewer on the device tells the user so; an image opens full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDescriptionDialogTest {

    @Test
    public void openingAPdfWithNoViewerTellsTheUser() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no installed activity resolves, so opening the PDF behaves as on a device with no
        // viewer rather than just recording the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new NotificationDescriptionDialog(host).showNotificationDialog("New scheme", "Earn more", "pdf", "https://files.example/scheme.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btnOpen).performClick();

        assertEquals("No app available to open PDF files", ShadowToast.getTextOfLatestToast());
    }

    /** An image attachment opens full screen; closing that screen before its image loads leaves nothing behind. */
    @Test
    public void imageScreenClosedBeforeItsLoadStartsDoesNotCrash() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new NotificationDescriptionDialog(host).showNotificationDialog("New offer", "See the poster", "png", "https://files.example/offer.png");
        ShadowDialog.getLatestDialog().findViewById(R.id.ivAttachment).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(FullScreenImageActivity.class.getName(), opened.getComponent().getClassName());

        // The screen is destroyed straight after setup, before the idle below gives any pending
        // load work its chance to run.
        Robolectric.buildActivity(FullScreenImageActivity.class, opened).setup().pause().stop().destroy();
        // Idling for 1 s runs delayed work posted for the destroyed screen; the test passes as
        // long as nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
