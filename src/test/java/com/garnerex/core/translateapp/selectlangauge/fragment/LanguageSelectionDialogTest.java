/*
 * Checks the language sheet in two ways: a chosen language saved on the server reaches the
 * listener, and a server refusal does not. The show helper starts a fresh ApbServer, hosts the
 * dialog with two languages in a MaterialComponents-themed activity and drains the main looper.
 * The choose helper then lays out the list, taps a row and Done, and confirms the alert that
 * follows.
 */
package com.garnerex.core.translateapp.selectlangauge.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garnerex.core.translateapp.selectlangauge.model.LanguageData;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The language sheet of the bank home saves the chosen language on the server and then hands it to the home;
 * a refusal keeps the sheet open with the server's message, and Done without a choice only asks for one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class LanguageSelectionDialogTest {

    /**
     * Created in show, which every test calls, so stop always has a server to close.
     */
    private ApbServer server;
    /**
     * Collects every language the sheet hands to its listener; an empty list means nothing was
     * handed over.
     */
    private final List<String> chosen = new ArrayList<>();

    @After
    public void stop() {
        server.close();
    }

    /**
     * The theme is set before setup so the sheet's views inflate under a MaterialComponents theme.
     * The final idle runs the pending fragment transaction so the view exists on return.
     */
    private LanguageSelectionDialog show(String reply) throws Exception {
        server = new ApbServer();
        server.replies.put("v1/set-language", reply);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        FragmentActivity activity = controller.setup().get();
        ArrayList<LanguageData> languages = new ArrayList<>();
        languages.add(new LanguageData("Hindi", "हिन्दी"));
        languages.add(new LanguageData("Tamil", "தமிழ்"));
        Bundle args = new Bundle();
        // The sheet reads its languages from the "languageList" argument; position 0 is Hindi and
        // position 1 is Tamil.
        args.putSerializable("languageList", languages);
        LanguageSelectionDialog dialog = new LanguageSelectionDialog();
        dialog.setArguments(args);
        dialog.setOnLanguageSelectedListener(chosen::add);
        dialog.show(activity.getSupportFragmentManager(), "LanguageDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void choose(LanguageSelectionDialog dialog, int position) {
        RecyclerView list = dialog.requireView().findViewById(R.id.languageRecyclerView);
        // A detached RecyclerView creates no view holders until measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        dialog.requireView().findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done with a choice opens a confirmation alert; only its positive button sends the
        // set-language request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenLanguageIsSavedAndHandedToTheHome() throws Exception {
        // Status 0 is the success case, whose data string is expected as the toast.
        LanguageSelectionDialog dialog = show("{\"meta\":{\"status\":0,\"code\":\"0\"},\"data\":\"Language saved\"}");
        choose(dialog, 1);
        ApbServer.idleUntil(() -> !chosen.isEmpty());

        assertEquals("[Tamil]", chosen.toString());
        assertEquals("Language saved", ShadowToast.getTextOfLatestToast());
        // A successful save dismisses the sheet, so the fragment is no longer added.
        assertFalse(dialog.isAdded());
        assertTrue(server.requests.get(0).contains("v1/set-language"));
    }

    @Test
    public void aRefusalKeepsTheSheetAndDoneWithoutAChoiceAsksForOne() throws Exception {
        LanguageSelectionDialog dialog = show("{\"meta\":{\"status\":1,\"description\":\"Language not supported\"}}");
        // Done with no row chosen only opens the alert asking for a language; nothing is sent.
        dialog.requireView().findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getString(R.string.language_select), String.valueOf(shadowOf(ask).getMessage()));
        ask.dismiss();

        // Hindi is chosen and confirmed, but the status 1 reply is shown as a toast and the sheet
        // stays, with nothing passed to the listener.
        choose(dialog, 0);
        ApbServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Language not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());
        assertTrue(dialog.isAdded());
    }
}
