/*
 * Binds an IterativeFetchAdapter to a group parsed with Gson and lays out a bare RecyclerView at a
 * fixed size, with no window attached. Each entry has a search value and two result fields: a name
 * and an editable numeric amount. The tests check that typing into a row writes to the entry the
 * row shows now. They cover a row view reused for another entry after scrolling, and a row whose
 * position changed after an entry above it was deleted.
 */
package com.zalmevex.apblib.formbuilder.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.formbuilder.dto.FieldIterativeFetchGroup;
import com.zalmevex.apblib.recylerview.interfaces.VHValueChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The entries of an iterative-fetch form field, one row each: its search and its editable amount go to its own entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = APBLibApp.class)
public class IterativeFetchAdapterTest {

    /**
     * Builds one entry's JSON; the name field repeats the search, and the amount is result field 2
     * with type N, editable, and with empty validation.
     */
    private static String entry(String search, String amount) {
        return "{\"searchField\":\"" + search + "\",\"resultFields\":[{\"orderId\":\"1\",\"label\":\"name\",\"value\":\"" + search + "\"},"
                + "{\"orderId\":\"2\",\"label\":\"amount\",\"type\":\"N\",\"value\":\"" + amount + "\",\"isEditable\":\"true\",\"validation\":{}}]}";
    }

    /**
     * Reads the amount back from the model, not from the view; result index 1 is the amount field
     * built by entry.
     */
    private static String amount(FieldIterativeFetchGroup group, int entry) {
        return group.getFieldList().get(entry).getResultFields().get(1).getRefFieldValue();
    }

    /**
     * Builds the list at 1080 pixels wide by the given height; the height decides how many rows
     * are bound at once.
     */
    private static RecyclerView list(FieldIterativeFetchGroup group, int height) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With a cache size of zero, a row scrolled off screen goes straight to the recycled pool,
        // so the next entry can reuse and rebind that very view.
        list.setItemViewCacheSize(0);
        // The listener's callbacks are ignored; only the model values are checked.
        list.setAdapter(new IterativeFetchAdapter(group, new VHValueChangeListener() {
            public void valueChanged(String newValue) { }
            public void compareAmtClosureAmt(boolean matched) { }
            public void isAnotherButtonVisible(boolean visible) { }
        }));
        // Measure and layout are called by hand because the list has no parent to do it; without
        // them no rows would be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    @Test
    public void aRecycledRowLeavesTheAmountOfItsEarlierEntryAlone() {
        FieldIterativeFetchGroup group = new Gson().fromJson("{\"type\":\"IFETCH\",\"label\":\"loan\",\"fieldList\":["
                + entry("L1", "100") + "," + entry("L2", "200") + "," + entry("L3", "300") + "]}", FieldIterativeFetchGroup.class);
        // a list one pixel high: scrolling row by row hands the first row's view to the third entry
        RecyclerView list = list(group, 1);
        View first = list.getChildAt(0);
        // Each scroll by one row's height pushes one row off; after two, rows 0 and 1 are gone and
        // row 2 is showing.
        list.scrollBy(0, list.getChildAt(0).getHeight());
        list.scrollBy(0, list.getChildAt(0).getHeight());
        // Proves the reuse: the view that showed entry 0 now shows entry 2.
        assertSame(first, list.findViewHolderForAdapterPosition(2).itemView);

        assertEquals("100", amount(group, 0));
        assertEquals("300", amount(group, 2));
        ((EditText) first.findViewById(R.id.visibleData2)).setText("350");
        // The text lands in entry 2 only; entry 0 keeps 100 even though its old view was edited.
        assertEquals("350", amount(group, 2));
        assertEquals("100", amount(group, 0));
    }

    @Test
    public void aSearchTypedAfterAnEntryAboveWasDeletedIsKept() {
        // The third entry is an empty object, so it stands for a blank row still waiting for a
        // search.
        FieldIterativeFetchGroup group = new Gson().fromJson("{\"type\":\"IFETCH\",\"label\":\"loan\",\"fieldList\":["
                + entry("L1", "100") + "," + entry("L2", "200") + ",{}]}", FieldIterativeFetchGroup.class);
        // A height of 1920 lets all three rows be laid out at once, so the blank row's view is at
        // child index 2.
        RecyclerView list = list(group, 1920);
        View blank = list.getChildAt(2);
        list.getChildAt(0).findViewById(R.id.tvDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work that the dialog's confirm leaves queued, so the deletion has
        // happened before the relayout.
        shadowOf(Looper.getMainLooper()).idle();
        // Relayout makes the list apply the removal, so the blank row's view now sits at position
        // 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, group.getFieldList().size());

        ((EditText) blank.findViewById(R.id.enterData)).setText("L9");
        // The search goes to index 1, the blank entry's new place; writing by its old position 2
        // would miss it, since only two entries remain.
        assertEquals("L9", group.getFieldList().get(1).getSearchField());
    }
}
