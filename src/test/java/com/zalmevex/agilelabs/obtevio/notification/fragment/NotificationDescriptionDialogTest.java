package com.zalmevex.agilelabs.obtevio.notification.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.agilelabs.obtevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A message's PDF attachment opened on a device with no PDF viewer tells the user so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDescriptionDialogTest {

    @Test
    public void openingAPdfWithNoViewerTellsTheUser() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new NotificationDescriptionDialog(host).showNotificationDialog("New scheme", "Earn more", "pdf", "https://files.example/scheme.pdf");
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btnOpen).performClick();

        assertEquals("No app available to open PDF files", ShadowToast.getTextOfLatestToast());
    }
}
