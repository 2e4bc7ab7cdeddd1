/*
 * Builds a ProofDocumentView for proof of address with a listener whose callbacks do nothing and a
 * single scannable proof type. The type is picked, the "same as" box is ticked and unticked, and
 * the type is picked again; the test then checks that the second pick still fills the issuing
 * authority and shows the scan button.
 */
package com.zalmevex.reverification.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.library.applicationcontroller.constants.TypeCard;
import com.zalmevex.reverification.KycReverificationSDK;
import com.zalmevex.reverification.R;
import com.zalmevex.reverification.model.ProofDocumentData;
import com.zalmevex.reverification.model.revstaticdata.PoaPoiList;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The DKYC form's proof of address: a type picked, the "same as" box ticked and unticked again, and the same type
 * picked once more fills its issuing authority and shows its scan button, so the proof can still be completed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProofDocumentViewTest {

    /**
     * d3 opens the type list as an AlertDialog, which is then the latest shown dialog; the item is
     * clicked with its adapter view, its position and its id.
     */
    private static void pick(ProofDocumentView view, int index) {
        view.findViewById(R.id.d3).performClick();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(types.getAdapter().getView(index, null, types), index, index);
    }

    @Test
    public void theSameTypePickedAgainAfterTheSameAsBoxIsUntickedIsApplied() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.b);
        KycReverificationSDK.application = host.getApplication();
        ProofDocumentView view = new ProofDocumentView(host, null);
        // Android calls onFinishInflate only when a view is inflated from XML; this view is built
        // with new, so the call is made here by hand before the view is used.
        view.onFinishInflate();
        host.setContentView(view);
        view.setType("POA");
        // getSavedCustomerProofData returns an empty ProofDocumentData and getMinDateOffset
        // returns 0; the other callbacks do nothing.
        view.setListener(new ProofDocumentView.ProofDocListener() {
            public ProofDocumentData getSavedCustomerProofData() { return new ProofDocumentData(); }
            public void onPoiStateChanged(boolean isPoi, String type) { }
            public int getMinDateOffset() { return 0; }
            public void uploadCustomerProofImage(String name, ProgressImageView image, String file, String type, TypeCard card) { }
            public void startScan(String type, PoaPoiList proof, String front, String back) { }
            public void removeCustomerProofImages(String front, String back) { }
        });
        // Passport is the only item, so index 0 always picks it; its issueAuthority is "Govt of
        // India" and it is scannable.
        view.setItems(Collections.singletonList(new Gson().fromJson("{\"id\":\"Passport\",\"name\":\"Passport\","
                + "\"issueAuthority\":\"Govt of India\",\"maxLength\":8,\"minLength\":8,\"scannable\":true,\"poi\":true}", PoaPoiList.class)));
        TextInputLayout authority = view.findViewById(R.id.X1);

        pick(view, 0);
        assertEquals("Govt of India", authority.getEditText().getText().toString());
        // The first click ticks the "same as" box and the second unticks it.
        view.findViewById(R.id.Q1).performClick();
        view.findViewById(R.id.Q1).performClick();
        // The same index as before, so the pick repeats the type already chosen.
        pick(view, 0);

        assertEquals("Govt of India", authority.getEditText().getText().toString());
        // q1 being visible after the repeated pick shows the scan button is offered again, since
        // the type is scannable.
        assertEquals(View.VISIBLE, view.findViewById(R.id.q1).getVisibility());
    }
}
