/*
 * Commits APBFragment2 into a bare FragmentActivity so that its document check runs. forceDialog
 * then searches every fragment manager, so a DialogForceUpload added by a child fragment is found
 * too. A second activity comes from the UPDOC tile, and its FragmentDocUpload is expected to hold
 * one FragmentPendingDoc and one FragmentUploadedDoc. Replies are keyed by path fragment in
 * server.replies. titleIn lays out a tab's list by hand to read the single row's title.
 */
package com.zalmevex.apblib.retdocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.dialog.DialogForceUpload;
import com.zalmevex.apblib.fragment.APBFragment2;
import com.zalmevex.apblib.retdocs.presentation.FragmentDocUpload;
import com.zalmevex.apblib.retdocs.presentation.FragmentPendingDoc;
import com.zalmevex.apblib.retdocs.presentation.FragmentUploadedDoc;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's document check says the retailer must upload with no skips left: the
 * forced-upload dialog offers no skip and can't be dismissed; the home's upload tile (UPDOC) opens the
 * documents screen, whose bank list is split into the pending and the uploaded tab by each
 * document's status.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentDocUploadTest {

    /**
     * Measures and lays out the list at 1080 by 1920 so that child 0 exists to read; it asserts
     * exactly one item, so each tab must receive exactly one document.
     */
    private static String titleIn(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.view_list_docs);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_doc_title)).getText().toString();
    }

    /**
     * Depth-first search: each fragment is either the DialogForceUpload itself or has its child
     * manager searched; null means none exists in the whole tree.
     */
    private static DialogFragment forceDialog(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            DialogFragment found = fragment instanceof DialogForceUpload ? (DialogFragment) fragment : forceDialog(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHomesForcedUploadOffersNoSkipAndTheTileSplitsTheList() throws Exception {
        try (ApbServer server = new ApbServer()) {
            // Replies are registered before any fragment is committed, so the first requests
            // already find them.
            server.replies.put("api/v1/roles", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"roles\":[{\"productKey\":\"UPDOC\",\"accessFlag\":\"Y\"}]}}");
            // forceUploadFlag true with skipsLeft 0 is the case checked below: skip hidden and
            // dialog not cancelable.
            server.replies.put("shouldForceUpload", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"forceUploadFlag\":true,\"skipsLeft\":0}}");
            // SHOP with docStatusCode 0 is expected in the pending tab; PAN with code 4 and status
            // Accepted is expected in the uploaded tab.
            server.replies.put("getDocumentList", "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"forceUpload\":true,\"docList\":["
                    + "{\"docType\":\"SHOP\",\"docLabel\":\"Shop photo\",\"docStatusCode\":0,\"mandatory\":false,\"maxNumber\":1},"
                    + "{\"docType\":\"PAN\",\"docLabel\":\"PAN card\",\"docStatusCode\":4,\"mandatory\":false,\"maxNumber\":1,\"docStatus\":\"Accepted\"}]}}");
            APBSharedPrefrenceUtil.putToken("t-1");
            FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // A Material theme is set before the fragment is added, because Material widgets need
            // one to inflate.
            tab.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
            // commitNow adds the fragment synchronously, so its views exist before the wait
            // begins.
            tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new APBFragment2()).commitNow();
            ApbServer.idleUntil(() -> forceDialog(tab.getSupportFragmentManager()) != null);
            DialogFragment dialog = forceDialog(tab.getSupportFragmentManager());
            assertNotNull(server.paths.toString(), dialog);
            assertEquals(View.GONE, dialog.requireView().findViewById(R.id.btn_force_up_skip).getVisibility());
            assertFalse(dialog.isCancelable());

            FragmentActivity activity = FragmentSweepInTest.fromTile("UPDOC");
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(String.valueOf(screen), screen instanceof FragmentDocUpload);
            // The latest request must be the document list and both tabs must exist, so that both
            // lists come from this reply.
            ApbServer.idleUntil(() -> server.paths.get(server.paths.size() - 1).endsWith("getDocumentList")
                    && screen.getChildFragmentManager().getFragments().size() == 2);
            Fragment pending = null, uploaded = null;
            for (Fragment docs : screen.getChildFragmentManager().getFragments()) {
                if (docs instanceof FragmentPendingDoc) pending = docs;
                if (docs instanceof FragmentUploadedDoc) uploaded = docs;
            }
            // Copied into a local that is never reassigned, because the lambda below can't capture
            // pending, which the loop reassigns.
            Fragment p = pending;
            ApbServer.idleUntil(() -> ((RecyclerView) p.requireView().findViewById(R.id.view_list_docs)).getAdapter() != null
                    && ((RecyclerView) p.requireView().findViewById(R.id.view_list_docs)).getAdapter().getItemCount() > 0);
            // A single title in each tab shows the split: status 0 is pending, status 4 is
            // uploaded.
            assertEquals("Shop photo", titleIn(pending));
            assertEquals("PAN card", titleIn(uploaded));

            // Under forced upload, the documents screen's own skip button is expected to be hidden
            // too.
            assertEquals(View.GONE, screen.requireView().findViewById(R.id.doc_done_skip_button).getVisibility());
        }
    }
}
