package com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentDthTrainingVideoBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowDthTrainingVideoBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideo;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.dthtrainingvideos.DTHTrainingVideosResponse;
import com.zalmevex.agilelab.bossdth.sdk.view.dthtrainingvideos.youtube.MBossYoutubeActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * D18: the training videos the home screen fetched open in SingleActivity (DTH_TRAINING_VIDEO with the response as
 * feature data): one row per video with its title, and "view" on a row opens the video player for that video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DTHTrainingVideoFragmentTest {

    @Test
    public void videosAreListedAndViewOpensThePlayer() throws Exception {
        DthNetwork.startSdk();
        DTHTrainingVideosResponse videos = new DTHTrainingVideosResponse(Arrays.asList(
                new DTHTrainingVideo("DL", null, "vid-1", "Box setup", true, "Installing a box", null),
                new DTHTrainingVideo("DL", null, "vid-2", "Packs", true, "Selling packs", null)), null);
        Intent intent = new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.DTH_TRAINING_VIDEO)
                .putExtra(SingleActivity.Companion.getFragmentFeatureDataKey(), videos);
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class, intent);
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        DthNetwork.await(() -> false);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof DTHTrainingVideoFragment);
        RecyclerView list = MbossFragmentDthTrainingVideoBinding.bind(screen.requireView()).recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        MbossRowDthTrainingVideoBinding second = MbossRowDthTrainingVideoBinding.bind(list.getChildAt(1));
        assertEquals("Selling packs", ((TextView) second.tvVideoTitle).getText().toString());

        second.btnViewVideo.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MBossYoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("vid-2", started.getStringExtra("video_id"));
    }
}
