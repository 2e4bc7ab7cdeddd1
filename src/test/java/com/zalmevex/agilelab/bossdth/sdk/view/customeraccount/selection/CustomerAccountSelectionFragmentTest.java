/*
 * Tests customer-account selection through the landing screen's tiles. DthLanding opens the tile
 * and searches a mobile number, and answer routes each request by its path to fixed JSON, so the
 * account list, the refusal toast and the server call for the refresh can all be checked. The last
 * test skips the network entirely. It gives CustomerAccountUseCase a Proxy repository that counts
 * calls, to show how many times the use case asks again after invalidate and which error it ends
 * with.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.customeraccount.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.R;
import com.zalmevex.agilelab.bossdth.sdk.databinding.MbossFragmentCustomerAccountSelectionBinding;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerLoginRequest;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.ApiResponseStatus;
import com.zalmevex.agilelab.bossdth.sdk.domain.repository.CustomerAccountRepository;
import com.zalmevex.agilelab.bossdth.sdk.domain.usecase.CustomerAccountUseCase;
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.ChangeOrderActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.order.chg.CustomerAccountDetailFragment;
import com.zalmevex.agilelab.bossdth.sdk.view.single.SingleActivity;
import com.zalmevex.agilelab.bossdth.sdk.view.success.SuccessFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import okhttp3.Request;

/**
 * From the landing screen's tiles: heavy refresh for the customer searched by mobile number: the account's
 * connections are listed; a suspended one is refused with a toast, an active one is refreshed on the server and the
 * success screen follows; account info opens the customer's details where that screen lives, in the change order
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomerAccountSelectionFragmentTest {

    /**
     * The path ends with SI-11, the active connection's id, so a recorded request for it shows the
     * refresh went to that connection and not to SI-12.
     */
    private static final String REFRESH = "customerActions/v1.0/heavyRefresh/subscribers/SI-11";

    /**
     * One account, ACC1, with two services: SI-11 ACTIVE and SI-12 SUSPENDED. The refresh path
     * answers data true, and any other path gets null, which becomes a 404.
     */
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
        SingleActivity activity = DthLanding.open(AppFeature.HEAVY_REFRESH)
                .tapAndSearch(AppFeature.HEAVY_REFRESH, "9123456780", SingleActivity.class);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof CustomerAccountSelectionFragment);
        MbossFragmentCustomerAccountSelectionBinding binding = MbossFragmentCustomerAccountSelectionBinding.bind(screen.requireView());
        RecyclerView list = binding.firstList;
        // Waits for both adapter items and for two laid-out child views, because the clicks below
        // need the row views and not just the data.
        DthNetwork.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("ACC1", binding.firstRadioButton.getText().toString());
        assertEquals(2, list.getChildCount());

        // Row 1 is the suspended connection. The toast comes back, and no refresh request is
        // recorded for SI-11.
        list.getChildAt(1).findViewById(R.id.item_container).performClick();
        DthNetwork.await(() -> false);
        assertEquals("SI is SUSPENDED", ShadowToast.getTextOfLatestToast());
        assertNull(server.last(REFRESH));

        list.getChildAt(0).findViewById(R.id.item_container).performClick();
        // Waits until the refresh answer has replaced the selection screen with SuccessFragment in
        // R.id.D2.
        DthNetwork.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.D2) instanceof SuccessFragment);
        assertNotNull(server.last(REFRESH));
        Fragment success = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(success), success instanceof SuccessFragment);
        assertEquals("Heavy Refresh", success.requireArguments().getString("key_text_title"));
    }

    @Test
    public void accountInfoOpensTheAccountDetailsInTheChangeOrderScreen() throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(CustomerAccountSelectionFragmentTest::answer);
        // For account info, the search ends in ChangeOrderActivity, where
        // CustomerAccountDetailFragment lives.
        ChangeOrderActivity activity = DthLanding.open(AppFeature.ACCOUNT_VIEW_INFO)
                .tapAndSearch(AppFeature.ACCOUNT_VIEW_INFO, "9123456780", ChangeOrderActivity.class);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.D2);
        assertTrue(String.valueOf(screen), screen instanceof CustomerAccountDetailFragment);
        // The detail screen fills in two child fragments once the accounts answer arrives.
        DthNetwork.await(() -> screen.getChildFragmentManager().getFragments().size() == 2);
        assertEquals(2, screen.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void refreshAfterInvalidateEndsWithTheErrorWhenTheLoginFails() {
        // The counter sits in an array so the lambda can change it. It counts every call on the
        // proxy, whatever the method.
        int[] logins = {0};
        CustomerAccountRepository repository = (CustomerAccountRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CustomerAccountRepository.class}, (proxy, method, args) -> {
                    // Call 1 answers status 5066, calls 2 to 4 answer ERROR with "Customer not
                    // found", and call 5 onward fails with "login repeated".
                    BaseResponse<Object> response = new BaseResponse<>(null);
                    if (++logins[0] == 1) {
                        response.setStatus(5066);
                    } else if (logins[0] < 5) {
                        response.setResponseStatus(ApiResponseStatus.ERROR);
                        response.setMessage("Customer not found");
                    } else {
                        return Observable.error(new IllegalStateException("login repeated"));
                    }
                    return Observable.just(response);
                });
        CustomerAccountUseCase useCase = new CustomerAccountUseCase(repository);
        // The first call gets the 5066 answer, and the stream completes anyway.
        useCase.getCustomerAccounts(new CustomerLoginRequest("RTN", "9123456780")).test().assertComplete();
        useCase.invalidate();

        // After invalidate, isNewCustomer makes exactly one more call. A count of 2 shows it ends
        // with that call's error rather than asking again.
        useCase.isNewCustomer().test().assertErrorMessage("Customer not found");
        assertEquals(2, logins[0]);
    }
}
