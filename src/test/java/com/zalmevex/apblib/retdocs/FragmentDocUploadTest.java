package com.zalmevex.apblib.retdocs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.retdocs.presentation.FragmentDocUpload;
import com.zalmevex.apblib.retdocs.presentation.FragmentPendingDoc;
import com.zalmevex.apblib.retdocs.presentation.FragmentUploadedDoc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A26: the retailer's documents from the bank home (screen 117, forced by the home's check with
 * no skips left): the bank's list is split into the pending and the uploaded tab by each
 * document's status, and the forced screen can't be skipped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentDocUploadTest {

    private static String titleIn(Fragment tab) {
        RecyclerView list = tab.requireView().findViewById(R.id.view_list_docs);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_doc_title)).getText().toString();
    }

    @Test
    public void theListIsSplitByStatusAndAForcedUploadCantBeSkipped() throws Exception {
        try (ApbServer server = new ApbServer((path, body) -> "{\"meta\":{\"status\":0,\"code\":\"000\"},\"data\":{\"forceUpload\":true,\"docList\":["
                + "{\"docType\":\"SHOP\",\"docLabel\":\"Shop photo\",\"docStatusCode\":0,\"mandatory\":false,\"maxNumber\":1},"
                + "{\"docType\":\"PAN\",\"docLabel\":\"PAN card\",\"docStatusCode\":4,\"mandatory\":false,\"maxNumber\":1,\"docStatus\":\"Accepted\"}]}}")) {
            Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 117)
                    .putExtra("fromForceUpload", true).putExtra("skipCount", 0);
            FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
            assertTrue(screen instanceof FragmentDocUpload);
            ApbServer.idleUntil(() -> !server.paths.isEmpty() && screen.getChildFragmentManager().getFragments().size() == 2);
            assertTrue(server.paths.get(0), server.paths.get(0).endsWith("getDocumentList"));
            Fragment pending = null, uploaded = null;
            for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                if (tab instanceof FragmentPendingDoc) pending = tab;
                if (tab instanceof FragmentUploadedDoc) uploaded = tab;
            }
            Fragment p = pending, u = uploaded;
            ApbServer.idleUntil(() -> ((RecyclerView) p.requireView().findViewById(R.id.view_list_docs)).getAdapter() != null
                    && ((RecyclerView) p.requireView().findViewById(R.id.view_list_docs)).getAdapter().getItemCount() > 0);
            assertEquals("Shop photo", titleIn(pending));
            assertEquals("PAN card", titleIn(uploaded));

            TextView skip = screen.requireView().findViewById(R.id.doc_done_skip_button);
            assertEquals(activity.getString(R.string.btn_skip), skip.getText().toString());
            skip.performClick();
            assertEquals(activity.getString(R.string.skip_not_possible), ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.paths.size());
        }
    }
}
