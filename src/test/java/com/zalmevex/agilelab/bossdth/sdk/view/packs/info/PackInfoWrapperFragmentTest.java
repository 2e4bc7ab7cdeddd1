/*
 * Tests the pack info wrapper in two ways. The first test reaches it the way a user does: account
 * search, add packs, expanding the Sports genre, and tapping the single pack's info icon. It then
 * checks that the pack page shows the description and that the channels request named that tariff.
 * The channels page must list the two genres from the reply. The second test hosts the wrapper
 * alone in a plain activity, handing it the pack only through OrderViewModel. It recreates the
 * activity and expects the rebuilt pack page to still show the pack and its view-only title.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.packs.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentBbViewBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentChannelsBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentPackInfoBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentSiDetailBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossLayoutExpChildRecyclerviewBinding;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossRowTariffSelectHorizontalBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.packs.packsresponse.Tariff;
import com.zalmevex.agilelab.bossdth.sdk.view.order.acq.OrderViewModel;
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import okhttp3.Request;

/**
 * Pack info and its channel list as a retailer reaches them: the landing screen's change-order tile and its
 * customer search, the connection's "add packs", the packs screen listing the server's bundles by genre, and a pack's
 * info icon: the "Pack Info" tab shows that pack, the "Channels" tab the genres of its channels from the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PackInfoWrapperFragmentTest {

    /**
     * Used both to match the channels reply and to find the recorded channels request afterwards.
     */
    private static final String CHANNELS = "customerActions/v1.0/channels";

    /**
     * The tariff packs reply holds one genre, Sports, with one offer containing the single tariff
     * T100. The channels reply gives T100 two genres, News and Sports, which become the two
     * channel groups asserted at the end.
     */
    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\",\"pin\":\"110001\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                    + "{\"si\":\"300123-001\",\"status\":\"ACTIVE\",\"stbType\":\"HD\",\"serviceInsType\":\"PRIMARY\",\"allowPlanChange\":true}]}}}}";
        } else if (path.endsWith("customerActions/v1.0/tariffPacks")) {
            return "{\"status\":200,\"data\":{\"tariffPacksDetailDto\":{\"Sports\":[{\"offerID\":\"OF-1\",\"tariffPackDetails\":["
                    + "{\"tarrifID\":\"T100\",\"description\":\"Value Sports HD\",\"priceWithTax\":150.0,\"offerType\":\"BBP\"}]}]}}}";
        } else if (path.endsWith(CHANNELS)) {
            return "{\"status\":200,\"data\":{\"tariffChannelsList\":[{\"tariffId\":\"T100\",\"tariffChannels\":{"
                    + "\"News\":[{\"channelName\":\"News 1\",\"channelNumber\":\"101\"}],"
                    + "\"Sports\":[{\"channelName\":\"Sports 1\",\"channelNumber\":\"201\"}]}}]}}";
        }
        return null;
    }

    @Test
    public void packInfoFromThePacksListShowsThePackAndItsChannelGenres() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(PackInfoWrapperFragmentTest::answer);
        ChangeOrderActivity activity = DthLanding.open(AppFeature.CHANGE_ORDER)
                .tapAndSearch(AppFeature.CHANGE_ORDER, "9123456780", ChangeOrderActivity.class);
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment account = fragments.findFragmentById(R.id.D2);
        DthNetwork.await(() -> !account.getChildFragmentManager().getFragments().isEmpty()
                && account.getChildFragmentManager().getFragments().get(0).getView() != null);
        // The first child page's heading is the add-packs action; it pushes a second back-stack
        // entry.
        MbossFragmentSiDetailBinding.bind(account.getChildFragmentManager().getFragments().get(0).requireView()).headingText.performClick();
        DthNetwork.await(() -> fragments.getBackStackEntryCount() == 2);

        // The bundle list is read from the first child of the fragment now on top.
        Fragment bundles = fragments.findFragmentById(R.id.D2).getChildFragmentManager().getFragments().get(0);
        MbossFragmentBbViewBinding packs = MbossFragmentBbViewBinding.bind(bundles.requireView());
        DthNetwork.await(() -> packs.expPacks.getExpandableListAdapter() != null);
        // Group 0 is the genre key from the tariff packs reply.
        assertEquals("Sports", packs.expPacks.getExpandableListAdapter().getGroup(0));
        packs.expPacks.expandGroup(0);
        // Once the group is expanded, the ExpandableListView has two child views: the group header
        // at index 0 and the row holding the horizontal pack list at index 1.
        DthNetwork.await(() -> packs.expPacks.getChildCount() == 2);
        RecyclerView row = MbossLayoutExpChildRecyclerviewBinding.bind(packs.expPacks.getChildAt(1)).recyclerView;
        // The one tariff in the Sports offer gives one card in the row.
        DthNetwork.await(() -> row.getChildCount() == 1);
        MbossRowTariffSelectHorizontalBinding pack = MbossRowTariffSelectHorizontalBinding.bind(row.getChildAt(0));
        assertEquals("Value Sports HD", pack.textView6.getText().toString());
        // The info icon on the card both replaces the top screen with the wrapper and triggers the
        // channels request. The wait below needs both to have happened.
        pack.imageView1.performClick();
        DthNetwork.await(() -> fragments.findFragmentById(R.id.D2) instanceof PackInfoWrapperFragment && server.last(CHANNELS) != null);
        DthNetwork.await(() -> false);

        Fragment wrapper = fragments.findFragmentById(R.id.D2);
        assertTrue(String.valueOf(wrapper), wrapper instanceof PackInfoWrapperFragment);
        // findFirst().get() throws NoSuchElementException if the wrapper has no page of that
        // class, so a missing page surfaces here.
        Fragment info = wrapper.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PackInfoFragment).findFirst().get();
        Fragment channels = wrapper.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ChannelsFragment).findFirst().get();
        assertEquals("Value Sports HD", MbossFragmentPackInfoBinding.bind(info.requireView()).descriptionText.getText().toString());
        // The channels request must carry the clicked pack's tariff id as its tariffIds query
        // parameter.
        assertEquals("T100", server.last(CHANNELS).url().queryParameter("tariffIds"));
        MbossFragmentChannelsBinding list = MbossFragmentChannelsBinding.bind(channels.requireView());
        assertEquals("Channels", list.titleView.getText().toString());
        assertEquals(2, list.channelList.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void packInfoStillShowsThePackWhenTheScreenTurns() throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(PackInfoWrapperFragmentTest::answer);
        // The theme is set on the activity before setup creates it, so the theme is in place when
        // its views are built.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.b);
        AppCompatActivity host = controller.setup().get();
        Tariff tariff = new Tariff();
        tariff.setTarrifID("T100");
        tariff.setDescription("Value Sports HD");
        // The arguments carry only isTariff, so the view model is the only place the description
        // is handed to the wrapper.
        new ViewModelProvider(host).get(OrderViewModel.class).setSelectedTariff(tariff);
        Bundle args = new Bundle();
        args.putBoolean("isTariff", true);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PackInfoWrapperFragment.Companion.newInstance(args)).commitNow();
        DthNetwork.await(() -> false);

        // the screen turns: the system rebuilds the wrapper and its pack info page
        controller.recreate();
        DthNetwork.await(() -> false);
        // After recreate the test adds nothing, so this fragment must be the one the fragment
        // manager restored into the same container.
        Fragment wrapper = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(wrapper), wrapper instanceof PackInfoWrapperFragment);
        Fragment info = wrapper.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PackInfoFragment).findFirst().get();
        assertEquals("Value Sports HD", MbossFragmentPackInfoBinding.bind(info.requireView()).descriptionText.getText().toString());
        // The title reads as view only when isTariff is true, and that argument must survive the
        // rebuild.
        assertEquals("Tariff details (view only)", MbossFragmentPackInfoBinding.bind(info.requireView()).titleText.getText().toString());
    }
}
