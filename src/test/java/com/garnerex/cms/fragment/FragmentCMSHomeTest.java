package com.garnerex.cms.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * C1: cash drop (bank screen 27) asks the CMS server for its first form ("v3/cms" forms, form 1); a form the
 * server refuses shows the server's message and no fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentCMSHomeTest {

    private ApbServer server;

    @Before
    public void start() throws Exception {
        server = new ApbServer();
        APBSharedPrefrenceUtil.putToken("t-1");
    }

    @After
    public void stop() {
        server.close();
    }

    private Fragment open() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 27);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        Fragment cms = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(cms instanceof FragmentCMSHome);
        return cms;
    }

    @Test
    public void aRefusedFormShowsTheServersMessage() throws Exception {
        server.replies.put("/forms/1", "{\"meta\":{\"status\":1,\"code\":\"C1\",\"description\":\"Cash drop is closed today\"}}");
        Fragment cms = open();
        View decor = cms.requireActivity().getWindow().getDecorView();
        ApbServer.idleUntil(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        TextView snack = decor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Cash drop is closed today", snack.getText().toString());
        assertTrue(server.requests.get(0), server.requests.get(0).contains("v3/cms/forms/1"));
        assertEquals(0, ((RecyclerView) cms.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
