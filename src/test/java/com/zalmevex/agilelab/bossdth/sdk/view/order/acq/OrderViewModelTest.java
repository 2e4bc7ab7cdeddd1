/*
 * Drives OrderViewModel directly rather than through its screens. The NEW_ORDER tile and customer
 * search first open OrderActivity for a new customer, and the view model is taken from that
 * activity. Its calls are then made in the order the order screens make them. The answer helper
 * plays the server by path suffix, and its total price is a parameter so the two tests can compare
 * a whole total with a fractional one. Each LiveData result is read through valueOf, and the
 * summary is taken with blockingFirst. The tests then find the Lapu Summary item and check its
 * three TopUpDetailVO rows.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.order.acq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.agilelab.bossdth.sdk.DthLanding;
import com.zalmevex.agilelab.bossdth.sdk.DthNetwork;
import com.zalmevex.agilelab.bossdth.sdk.domain.AppFeature;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.customeraccount.CustomerAccount;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.ordersummarymodel.TopUpDetailVO;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.stb.StbDetail;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

/**
 * Selling a new DTH connection: the landing screen's tile searches the RTN, which is new, and opens the order
 * screen; as the order screens drive its OrderViewModel, the pin code gives the city, the customer form makes the
 * account, a set-top box goes into a fresh SI, the AV-PIN voucher is validated, and the order summary from the server
 * gets the LAPU breakdown (total minus voucher).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderViewModelTest {

    /**
     * Default server with a total price of 500.
     */
    private static String answer(Request request) {
        return answer(request, "500");
    }

    /**
     * Returns the body for a known path suffix, or null for anything else. The accounts answer
     * with status 5066 is what leads to the isNewCustomer extra checked below. The pin-code route
     * matches only 110001.
     */
    private static String answer(Request request, String totalPrice) {
        String path = request.url().encodedPath();
        if (path.endsWith("customerActions/v1.0/accounts")) {
            return "{\"status\":5066,\"message\":\"New customer\"}";
        } else if (path.endsWith("cityMduDetails/pinCode/110001")) {
            return "{\"status\":200,\"data\":{\"pincodedetail\":{\"cityName\":\"New Delhi\",\"stateCode\":\"DL\",\"pinCode\":\"110001\"},\"mduDetails\":[]}}";
        } else if (path.endsWith("customerActions/v1.0/avPin")) {
            // The voucher 123456 is worth 200, the amount later taken off the total.
            return "{\"status\":200,\"data\":{\"avPin\":\"123456\",\"avPinAmount\":\"200\"}}";
        } else if (path.endsWith("customerActions/v1.0/orderSummary")) {
            return "{\"status\":200,\"data\":{\"totalPrice\":\"" + totalPrice + "\",\"orderExecutionId\":\"EX-1\","
                    + "\"orderSummaryDetails\":{\"Packs\":[{\"productName\":\"HD Value Pack\",\"priceWithTax\":\"500\"}]}}}";
        }
        return null;
    }

    /**
     * Returns the first non-null value the LiveData emits; a null emission does not end the wait.
     */
    private static <T> T valueOf(LiveData<T> liveData) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        liveData.observeForever(value::set);
        DthNetwork.await(() -> value.get() != null);
        return value.get();
    }

    /** From the landing tile through the new customer's account, box and voucher to the order summary's items. */
    private static List<?> summaryItems() throws Exception {
        OrderActivity activity = DthLanding.open(AppFeature.NEW_ORDER).tapAndSearch(AppFeature.NEW_ORDER, "9123456780", OrderActivity.class);
        // The new-customer result of the search reaches OrderActivity as the isNewCustomer extra;
        // false is used if the extra is absent.
        assertTrue(activity.getIntent().getBooleanExtra("isNewCustomer", false));
        OrderViewModel viewModel = new ViewModelProvider(activity).get(OrderViewModel.class);
        assertEquals("New Delhi", valueOf(viewModel.getCityDetails("110001")).getPincodedetail().getCityName());
        // With no MDU selected, the MDU ID event must report SDU.
        viewModel.setMduDetail(null);
        assertEquals("SDU", valueOf(viewModel.getMduIdEvent()));
        assertTrue(valueOf(viewModel.createCustomerAccountForMdu("Mr", "Ravi", "Kumar", "9123456780", "", "12 Main Road", "",
                "Near Park", "DL", "ravi@example.com", "110001", "01-01-1990")));
        // Starts a fresh SI draft, after which the SI event must emit 1.
        viewModel.requestSiDraftWithClearState();
        assertEquals(1, valueOf(viewModel.getSiEvent()));

        StbDetail stb = new StbDetail();
        stb.stbType = "HD";
        viewModel.setSelectedStb(stb);
        assertEquals(stb, valueOf(viewModel.onSelectedStbEvent()));
        assertTrue(valueOf(viewModel.validateAvPin("123456")));

        // The summary comes as an Rx stream. Subscribing on the io scheduler runs the network call
        // off the test thread, while blockingFirst makes the test wait for the first result.
        BaseResponse<?> summary = viewModel.acqOrderSummaryWithCustomer().subscribeOn(Schedulers.io()).blockingFirst();
        return (List<?>) summary.getData();
    }

    @Test
    public void newCustomerAcquisitionReachesSummaryWithVoucherDeducted() throws Exception {
        DthNetwork.startSdk();
        DthNetwork server = DthNetwork.answer(OrderViewModelTest::answer);
        List<?> items = summaryItems();
        assertNotNull(server.last("customerActions/v1.0/orderSummary"));
        // The first summary item carries the CustomerAccount built from the form, with its city
        // filled from the pin-code lookup.
        OrderViewModel.OrderSummaryItem<?> customer = (OrderViewModel.OrderSummaryItem<?>) items.get(0);
        assertEquals("Ravi", ((CustomerAccount) customer.getChild()).getFirstName());
        assertEquals("New Delhi", ((CustomerAccount) customer.getChild()).getCity());
        List<?> lapu = null;
        // Every item is scanned for the Lapu Summary header; if several match, the last one wins.
        for (Object item : items) {
            if ("Lapu Summary".equals(((OrderViewModel.OrderSummaryItem<?>) item).getHeader())) {
                lapu = (List<?>) ((OrderViewModel.OrderSummaryItem<?>) item).getChild();
            }
        }
        assertNotNull(lapu);
        // The rows are the voucher (200), the total (500), then the deductible amount, 500 minus
        // 200 = 300.
        assertEquals("200", ((TopUpDetailVO) lapu.get(0)).getPriceWithTax());
        assertEquals("500", ((TopUpDetailVO) lapu.get(1)).getPriceWithTax());
        assertEquals("Deductible Lapu Amount", ((TopUpDetailVO) lapu.get(2)).getProductName());
        assertEquals("300", ((TopUpDetailVO) lapu.get(2)).getPriceWithTax());
    }

    @Test
    public void summaryWithPaiseInTheTotalStillArrives() throws Exception {
        DthNetwork.startSdk();
        DthNetwork.answer(request -> answer(request, "499.50"));
        List<?> lapu = null;
        for (Object item : summaryItems()) {
            if ("Lapu Summary".equals(((OrderViewModel.OrderSummaryItem<?>) item).getHeader())) {
                lapu = (List<?>) ((OrderViewModel.OrderSummaryItem<?>) item).getChild();
            }
        }
        assertNotNull(lapu);
        // With a total of 499.50 the deduction keeps the fraction: 499.50 minus 200 gives 299.50,
        // and the total row keeps both decimals.
        assertEquals("499.50", ((TopUpDetailVO) lapu.get(1)).getPriceWithTax());
        assertEquals("Deductible Lapu Amount", ((TopUpDetailVO) lapu.get(2)).getProductName());
        assertEquals("299.50", ((TopUpDetailVO) lapu.get(2)).getPriceWithTax());
    }
}
