/*
 * Opens the training videos tile from the landing screen while the server answers the videos path
 * with two entries. It then checks the list rows and the player start for the second video.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentDthTrainingVideoBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowDthTrainingVideoBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.youtube.MBossYoutubeActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The landing screen's training videos tile fetches the videos from the server and opens them: one row per video
 * with its title, and "view" on a row opens the video player for that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DTHTrainingVideoFragmentTest {

    @Test
    public void videosAreListedAndViewOpensThePlayer() throws Exception {
        DthNetwork.startSdk();
        // Two active videos in circle DL. Row 1 must show "Selling packs" and carry video id
        // vid-2; any other path gets a 404.
        DthNetwork.answer(request -> request.url().encodedPath().endsWith("retailerActions/v1.0/dthLearningVideos")
                ? "{\"status\":200,\"data\":{\"dthTrainingVideos\":[{\"circle\":\"DL\",\"videoId\":\"vid-1\",\"description\":\"Box setup\","
                + "\"active\":true,\"title\":\"Installing a box\"},{\"circle\":\"DL\",\"videoId\":\"vid-2\",\"description\":\"Packs\","
                + "\"active\":true,\"title\":\"Selling packs\"}]}}" : null);
        DthLanding.open(AppFeature.DTH_TRAINING_VIDEO).tap(AppFeature.DTH_TRAINING_VIDEO);
        SingleActivity activity = DthLanding.next(SingleActivity.class);
        // The full wait lets the answer reach the fragment and fill the adapter.
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof DTHTrainingVideoFragment);
        RecyclerView list = MbossFragmentDthTrainingVideoBinding.bind(screen.requireView()).recyclerView;
        // Without a measure and layout at a fixed size, the RecyclerView creates no child rows,
        // and getChildAt(1) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        MbossRowDthTrainingVideoBinding second = MbossRowDthTrainingVideoBinding.bind(list.getChildAt(1));
        assertEquals("Selling packs", second.tvVideoTitle.getText().toString());

        // The view button of row 1 starts MBossYoutubeActivity, with that row's videoId in the
        // "video_id" extra.
        second.btnViewVideo.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MBossYoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vid-2", started.getStringExtra("video_id"));
    }
}
