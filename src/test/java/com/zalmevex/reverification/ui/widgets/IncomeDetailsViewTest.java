/*
 * Runs an IncomeDetailsView, built in a bare themed activity and given two income brackets,
 * through the list dialogs: the family income is picked at the lower bracket, then the individual
 * income at the higher one, and the test checks that the individual choice is left empty and the
 * toast says why.
 */
package com.zalmevex.reverification.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.ClickToSelectStringItem;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The DKYC form's family details: with the family income picked first, an individual income above it is refused,
 * as a family income below an individual one is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeDetailsViewTest {

    /**
     * Clicking the field opens its list dialog, so the latest shown dialog is the one this click
     * opened; the item's view comes from the list's own adapter, and its index serves as both
     * position and id.
     */
    private static void pick(EditText field, int index) {
        field.performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
    }

    @Test
    public void anIndividualIncomeAboveTheFamilyIncomePickedFirstIsRefused() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.b);
        KycReverificationSDK.application = host.getApplication();
        IncomeDetailsView view = new IncomeDetailsView(host, null);
        host.setContentView(view);
        // The order fixes the indexes the picks use: 0 is "Below 5 lakh" and 1 is "5 to 10 lakh".
        view.setListItemsToView(new ArrayList<>(Arrays.asList(new ClickToSelectStringItem("Below 5 lakh"),
                new ClickToSelectStringItem("5 to 10 lakh"))));

        // The family income gets index 0, the lower bracket, so the individual pick at index 1
        // lies above it.
        pick(view.findViewById(R.id.k1), 0);
        pick(view.findViewById(R.id.N1), 1);

        // The refused pick is not kept, so the individual income stays empty rather than becoming
        // "5 to 10 lakh".
        assertEquals("", view.getIndividualIncome());
        assertEquals("Family income can not be less than individual income", ShadowToast.getTextOfLatestToast());
    }
}
