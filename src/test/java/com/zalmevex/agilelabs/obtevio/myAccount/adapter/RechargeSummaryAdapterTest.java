/*
 * Repeats the acquisition bind sequence for the recharge summary adapter: one holder made by the
 * adapter is bound twice to an agent with one day, then to an agent with no days, and the row's
 * TableLayout is read after each bind. Rows left from an earlier bind would raise the child
 * counts, and a header built into the agent's list would raise that list's size.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.AppProcessTestRunner;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.RechargeSummaryListVO;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The recharge summary's rows: each agent's table is its header and its days, however often the row is bound. */
@RunWith(AppProcessTestRunner.class)
public class RechargeSummaryAdapterTest {

    @Test
    public void aRowBoundAgainShowsOneHeaderAndItsDays() {
        RechargeSummaryListVO.DateWiseDetails day = new RechargeSummaryListVO.DateWiseDetails();
        day.setDate("01-12-2026");
        RechargeSummaryListVO.Agents agent = new RechargeSummaryListVO.Agents();
        agent.setDateWiseDetails(new ArrayList<>(Arrays.asList(day)));
        // This agent is left without days, so binding position 1 exercises the empty case.
        RechargeSummaryListVO.Agents added = new RechargeSummaryListVO.Agents();
        RechargeSummaryAdapter adapter = new RechargeSummaryAdapter(new ArrayList<>(Arrays.asList(agent, added)), RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TableLayout table = holder.itemView.findViewById(R.id.tableDetails);

        adapter.onBindViewHolder(holder, 0);
        // Rebinding the same position must rebuild the table, not add a second header and a second
        // day.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1, agent.getDateWiseDetails().size());
        // Index 0 is the header row and index 1 the single day, and both use the same date view
        // id.
        assertEquals(2, table.getChildCount());
        assertEquals("Date", ((TextView) table.getChildAt(0).findViewById(R.id.custom_acquistation_view_item_tvDate)).getText().toString());
        assertEquals("01-12-2026", ((TextView) table.getChildAt(1).findViewById(R.id.custom_acquistation_view_item_tvDate)).getText().toString());
        // the holder recycled for an agent the summary has no days for shows no table
        adapter.onBindViewHolder(holder, 1);
        assertEquals(0, table.getChildCount());
    }
}
