package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

/**
 * D6: heavy refresh (SingleActivity with HEAVY_REFRESH) for a looked-up customer: the account's connections are
 * listed; a suspended one is refused with a toast, an active one is refreshed on the server and the success screen
 * follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomerAccountSelectionFragmentTest {

    private static final String REFRESH = "customerActions/v1.0/heavyRefresh/subscribers/SI-11";

    private static String answer(Request request) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":200,\"data\":{\"accountIds\":[\"ACC1\"],\"customerAccounts\":{\"ACC1\":{\"accountId\":\"ACC1\","
                    + "\"rtn\":\"9123456780\",\"firstName\":\"Ravi\",\"circle\":\"DL\",\"services\":["
                    + "{\"si\":\"SI-11\",\"status\":\"ACTIVE\",\"stbType\":\"HD\"},"
                    + "{\"si\":\"SI-12\",\"status\":\"SUSPENDED\",\"stbType\":\"SD\"}]}}}}";
        } else if (path.endsWith(REFRESH)) {
            return "{\"status\":200,\"data\":true}";
        }
        return null;
    }

    @Test
    public void heavyRefreshRefusesSuspendedConnectionAndRefreshesActiveOne() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(CustomerAccountSelectionFragmentTest::answer);
        MBossSDK.Companion.updateMitraDthLoginData(new MitraDTHLoginData("token", "DL", "9876543210", false, null, "Retailer"));
        DthNetwork.await(() -> false);
        CustomDIHandler.Companion.getCustomerAccountUseCase().getCustomerAccounts(new CustomerLoginRequest("RTN", "9123456780"))
                .subscribeOn(Schedulers.io()).blockingFirst();

        ActivityController<SingleActivity> controller = Robolectric.buildActivity(SingleActivity.class,
                new Intent().putExtra(SingleActivity.Companion.getFragmentFeatureKey(), AppFeature.HEAVY_REFRESH));
        controller.get().setTheme(R.style.b);
        SingleActivity activity = controller.setup().get();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof CustomerAccountSelectionFragment);
        MbossFragmentCustomerAccountSelectionBinding binding = MbossFragmentCustomerAccountSelectionBinding.bind(screen.requireView());
        RecyclerView list = binding.firstList;
        DthNetwork.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("ACC1", binding.firstRadioButton.getText().toString());
        assertEquals(2, list.getChildCount());

        list.getChildAt(1).findViewById(R.id.item_container).performClick();
        DthNetwork.await(() -> false);
        assertEquals("SI is SUSPENDED", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(REFRESH));

        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last(REFRESH));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        assertEquals("Heavy Refresh", success.requireArguments().getString("key_text_title"));
    }
}
