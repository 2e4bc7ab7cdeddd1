/*
 * Builds RofferCustomPagerAdapter over a raw list of offer lists with a null listener. It checks
 * that the page count matches the number of lists, that instantiateItem adds the page to the
 * container, and that the page's RecyclerView holds only that list's offers.
 */
package com.zalmevex.agilelabs.obtevio.recharge.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.recharge.bean.CustomerROffersResponseVO.ProductList;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The offers pager: one page per list of offers it is given, each page listing its offers for the listener. */
@RunWith(AppProcessTestRunner.class)
public class RofferCustomPagerAdapterTest {

    @Test
    public void pagesListTheirOffers() {
        FrameLayout pager = new FrameLayout(RuntimeEnvironment.getApplication());
        // There are two pages: the first holds two offers and the second holds one.
        ArrayList pages = new ArrayList(Arrays.asList(Arrays.asList(new ProductList("99"), new ProductList("99")), Arrays.asList(new ProductList("99"))));
        RofferCustomPagerAdapter adapter = new RofferCustomPagerAdapter(pager.getContext(), pages, null);

        // The count is the number of lists, not the number of offers, which would be 3.
        assertEquals(2, adapter.getCount());
        // Position 1 is the second list, and instantiating it adds its page to the empty
        // container.
        View page = (View) adapter.instantiateItem(pager, 1);
        // The container was empty, so the new page is its first child.
        assertSame(page, pager.getChildAt(0));
        assertTrue(adapter.isViewFromObject(page, page));
        // The page for position 1 lists the second list's single offer.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.product_list_custom_view_recyclerView)).getAdapter().getItemCount());
    }
}
