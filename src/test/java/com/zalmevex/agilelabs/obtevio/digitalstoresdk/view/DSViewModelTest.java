/*
 * Tests how the view model joins the selected home item's catalogues with the server's priced
 * service list when it builds the product choices. The test stores a catalogue-detail response in
 * the view model's live data, asks for the items, and idles the main looper before it reads the
 * event's value. The helper methods build the smallest catalogue and service beans the join needs.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSHomeItem;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.DSSelectProductItem;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.Body;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.DSCatalogueDetailResponse;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.PricingDetails;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.ResponseBody;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.cataloguedetail.ServiceList;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.Catalogue;
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.SubscriptionDuration;

import com.normevio.view.SingleLiveEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The detail screen offers only the catalogue's services the server priced, with price and validity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DSViewModelTest {

    /**
     * Builds a catalogue entry that has only an id and a duration, where the unit is DAYS and the
     * count is passed as a string.
     */
    private static Catalogue catalogue(String serviceId, String days) {
        Catalogue c = new Catalogue();
        c.setServiceId(serviceId);
        c.setSubscriptionDuration(new SubscriptionDuration("DAYS", days));
        return c;
    }

    /**
     * Builds a service entry whose discounted price may be null, which is how an unpriced service
     * is modelled.
     */
    private static ServiceList service(String serviceId, Double price) {
        ServiceList s = new ServiceList();
        s.setServiceId(serviceId);
        PricingDetails pricing = new PricingDetails();
        pricing.setDiscountedPrice(price);
        s.setPricingDetails(pricing);
        return s;
    }

    @Test
    public void unpricedServicesAreLeftOut() {
        DSViewModel viewModel = new DSViewModel();
        // The home item carries two catalogues, S1 for 30 days and S2 for 90; the null arguments
        // leave the other fields empty.
        viewModel.setHomeItem(new DSHomeItem("banner", "logo", 0.0, "Music", "Songs",
                Arrays.asList(catalogue("S1", "30"), catalogue("S2", "90")), null, null, null));
        Body body = new Body();
        // S2 comes first and has no price, and S1 follows priced at 199.0, so the result must drop
        // S2 even though it leads the list.
        body.setServiceList(Arrays.asList(service("S2", null), service("S1", 199.0)));
        ResponseBody responseBody = new ResponseBody();
        responseBody.setBody(body);
        DSCatalogueDetailResponse response = new DSCatalogueDetailResponse();
        response.setResponseBody(responseBody);
        // setValue is synchronous and needs the main thread, which is the test thread under
        // Robolectric.
        viewModel.getCatalogueDetailLiveData().setValue(response);

        SingleLiveEvent<List<DSSelectProductItem>> event = viewModel.loadSelectProductItems();
        // Idling the main looper runs any posted work before the event's value is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<DSSelectProductItem> items = event.getValue();

        assertEquals(1, items.size());
        assertEquals("S1", items.get(0).getServiceId());
        // A price of 199.0 is expected to read as "199", without the decimal part.
        assertEquals("199", items.get(0).getPrice());
        // The duration "30" with the unit DAYS becomes "30 days", taken from S1's catalogue and
        // not from the service entry.
        assertEquals("30 days", items.get(0).getDuration());
    }
}
