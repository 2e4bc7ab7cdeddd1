/*
 * Maps a plan category and journey code to the controller fragment that runs that journey,
 * returning null for any pair it does not recognise.
 */
package com.android.postpaid_jk;

import androidx.fragment.app.Fragment;

import com.android.postpaid_jk.controller.COIPButterflyFragmentButterfly;
import com.android.postpaid_jk.controller.DongleRetailControllerButterflyFragmentButterfly;
import com.android.postpaid_jk.controller.NewRetailControllerButterflyFragmentButterfly;
import com.android.postpaid_jk.controller.PreToPostControllerButterflyFragmentButterfly;

public class ControllerButterflyFactory {

    /**
     * Only the "Postpaid" category is handled. Retail new and MNP share one controller, every COIP
     * code including dongle shares another, and retail dongle and retail P2P each get their own.
     * Both arguments must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public static Fragment createFragment(String planCategory, String journeyCode) {

        switch (planCategory) {

            case "Postpaid":

                switch (journeyCode) {

                    case "retail_mnp":
                    case "retail_new":
                        return new NewRetailControllerButterflyFragmentButterfly();

                    case "coip_mnp":
                    case "coip_new":
                    case "coip_p2p":
                        return new COIPButterflyFragmentButterfly();

                    case "retail_dongle":
                        return new DongleRetailControllerButterflyFragmentButterfly();

                    case "coip_dongle":
                        return new COIPButterflyFragmentButterfly();

                    case "retail_p2p":
                        return new PreToPostControllerButterflyFragmentButterfly();

                }

                // An unmatched journey code ends here and falls to the null return; for example
                // ("Postpaid", "retail_x") gives null, as does any other category.
                break;
        }

        return null;
    }

}
