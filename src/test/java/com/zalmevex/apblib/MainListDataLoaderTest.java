package com.zalmevex.apblib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevex.apblib.dto.RetailerRoleAccessResponseDTO;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The bank home's feature list follows the retailer's roles: a feature the roles hide stays
 * hidden when the new home falls back to its default tiles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class MainListDataLoaderTest {

    private static boolean listed(String key) {
        for (MainScreenFeatureItemModel item : MainListDataLoader.getFilteredProductList()) {
            if (key.equals(item.getProductKey())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aFeatureHiddenByTheRolesStaysHiddenAfterTheNewHomeDefaults() {
        ArrayList<RetailerRoleAccessResponseDTO.RetailerRoleItem> roles = new Gson().fromJson(
                "[{\"productKey\":\"CMS\",\"accessFlag\":\"H\"}]",
                new TypeToken<ArrayList<RetailerRoleAccessResponseDTO.RetailerRoleItem>>() { }.getType());
        MainListDataLoader.filterMainScreenList(APBLibApp.context, roles);
        assertFalse(listed("CMS"));
        assertTrue(listed("SM"));

        // The new home's request failed: its default tiles are shown.
        MainListDataLoader.getNewHomeFilteredProduct();

        assertFalse(listed("CMS"));
        assertTrue(listed("SM"));
    }
}
