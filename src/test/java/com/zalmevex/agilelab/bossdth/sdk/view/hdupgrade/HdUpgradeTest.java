package com.zalmevex.agilelab.bossdth.sdk.view.hdupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.MBossSDK;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCustomerAccountSelectionBinding;
import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.MitraDTHLoginData;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

/**
 * D5: HD box upgrade (SingleActivity with HD_UPGRADE): an active connection of the looked-up customer is picked and
 * the upgrade asked for; nothing goes out until it is confirmed, and with the box-upgrade journey off in the
 * retailer's config the upgrade is raised as a service request whose id the success screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HdUpgradeTest {

    private static final String SR = "customerActions/v1.0/serviceRequest";

    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                    + "{\"si\":\"SI-11\",\"status\":\"ACTIVE\",\"stbType\":\"SD\"}]}}}}";
        } else if (path.endsWith(SR)) {
            return "{\"status\":200,\"data\":{\"requestId\":\"SR-77\"}}";
        }
        return null;
    }

    @Test
    public void upgradeRaisesServiceRequestOnlyAfterConfirmation() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(HdUpgradeTest::answer);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        CustomDIHandler.Companion.getCustomerAccountUseCase().getCustomerAccounts(new CustomerLoginRequest("RTN", "9123456780"))
                .subscribeOn(Schedulers.io()).blockingFirst();

        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class,
                new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.HD_UPGRADE));
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        RecyclerView list = MbossFragmentCustomerAccountSelectionBinding.bind(screen.requireView()).firstList;
        DthNetwork.await(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        DthNetwork.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Upgrade", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(server.last(SR));

        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last(SR));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        assertEquals("Xstream Upgrade", success.requireArguments().getString("key_text_title"));
        assertEquals("SR-77", success.requireArguments().getString("key_text_result"));
    }
}
