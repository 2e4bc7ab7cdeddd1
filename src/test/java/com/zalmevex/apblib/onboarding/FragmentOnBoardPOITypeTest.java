package com.zalmevex.apblib.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.ApbServer;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.onboarding.dto.AadhaarBlock;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardKUAPan;
import com.zalmevex.apblib.onboarding.fragment.FragmentOnBoardPOIType;
import com.zalmevex.apblib.sweepin.FragmentSweepInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A6: opening a savings account from the bank home (screen 10) starts with the customer's proof of
 * identity: without a choice the retailer is asked for one, and Aadhaar leads to the customer's
 * biometric scan for a savings account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class FragmentOnBoardPOITypeTest {

    @Test
    public void aProofIsAskedForAndAadhaarLeadsToTheBiometricScan() {
        Intent intent = new Intent(APBLibApp.context, APBActivity.class).putExtra(APBActivity.EXTRA_WHICH_FRAGMENT, 10);
        FragmentActivity activity = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
        FragmentSweepInTest.locateInIndia(activity);
        ApbServer.idleUntil(() -> true);
        Fragment poi = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(poi instanceof FragmentOnBoardPOIType);

        poi.requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        assertEquals(activity.getString(R.string.apb_choose_poi_type), ShadowToast.getTextOfLatestToast());

        ((RadioButton) poi.requireView().findViewById(R.id.radio_onboard_poi_card_aadhaar)).setChecked(true);
        poi.requireView().findViewById(R.id.btn_select_poi_proceed).performClick();
        ApbServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentOnBoardKUAPan);
        Fragment scan = activity.getSupportFragmentManager().findFragmentById(R.id.frag_container);
        assertTrue(String.valueOf(scan), scan instanceof FragmentOnBoardKUAPan);
        AadhaarBlock block = scan.requireArguments().getParcelable("aadhaarBlock");
        assertTrue(AadhaarBlock.isCustTypeSBA(block.custType));
        assertFalse(block.dbtConsent);
    }
}
