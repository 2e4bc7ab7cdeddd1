package com.zalmevex.agilelabs.obtevio.retailerloan;

import static org.junit.Assert.assertNotNull;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.home.HomeTiles;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan.ManageLoanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** O31: the loan-permissions tile (34) of the home opens the retailer's loan management. */
@RunWith(AppProcessTestRunner.class)
@Config(instrumentedPackages = "com.zalmevex.agilelabs.utils")
public class RetailerLoanFragmentTest {

    @Test
    public void loanPermissionsTileOpensManageLoan() {
        RetailerLandingActivityV2 home = HomeTiles.open(34);
        HomeTiles.press(home, 34);
        assertNotNull(HomeTiles.find(home, ManageLoanFragment.class));
    }
}
