package com.zalmevex.agilelab.bossdth.sdk.view.packs.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentChannelsBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentPackInfoBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * D7: pack info (SingleActivity with PACK_INFO for a tariff): the "Pack Info" tab shows the tariff picked in the
 * order, and the "Channels" tab lists the genres of that tariff's channels from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackInfoWrapperFragmentTest {

    private static final String CHANNELS = "customerActions/v1.0/channels";

    @Test
    public void packInfoShowsTariffAndItsChannelGenres() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(request -> request.url().encodedPath().endsWith(CHANNELS)
                ? "{\"status\":200,\"data\":{\"tariffChannelsList\":[{\"tariffId\":\"T100\",\"tariffChannels\":{"
                + "\"News\":[{\"channelName\":\"News 1\",\"channelNumber\":\"101\"}],"
                + "\"Sports\":[{\"channelName\":\"Sports 1\",\"channelNumber\":\"201\"}]}}]}}" : null);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class,
                new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.PACK_INFO).putExtra("isTariff", true));
        controller.get().setTheme(R.style.b);
        new ViewModelProvider(controller.get()).get(OrderViewModel.class)
                .replaceTariff(new Gson().fromJson("{\"tarrifID\":\"T100\",\"description\":\"Value Sports HD\"}", Tariff.class));
        SingleActivity activity = controller.setup().get();
        Fragment wrapper = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(wrapper), wrapper instanceof PackInfoWrapperFragment);
        DthNetwork.await(() -> server.last(CHANNELS) != null);
        DthNetwork.await(() -> false);

        Fragment info = wrapper.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PackInfoFragment).findFirst().get();
        Fragment channels = wrapper.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ChannelsFragment).findFirst().get();
        assertEquals("Value Sports HD", MbossFragmentPackInfoBinding.bind(info.requireView()).descriptionText.getText().toString());
        assertEquals("T100", server.last(CHANNELS).url().queryParameter("tariffIds"));
        MbossFragmentChannelsBinding list = MbossFragmentChannelsBinding.bind(channels.requireView());
        assertEquals("Channels", list.titleView.getText().toString());
        assertNotNull(list.channelList.getExpandableListAdapter());
        assertEquals(2, list.channelList.getExpandableListAdapter().getGroupCount());
    }
}
