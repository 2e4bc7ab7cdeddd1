/*
 * Adapts a list of agent records for a spinner-style picker. The closed view shows only the
 * agent's name. Each drop-down row shows the name, an optional identifier line, and a greyed look
 * for agents whose status is 0. Drop-down rows are inflated once and reused through a holder
 * attached as the row's tag; the holder also remembers the layout's original text colours so a
 * reused row can be reset after being greyed. Items are read straight from the list passed to the
 * constructor, which also supplies the count.
 */
package com.zalmevex.agilelabs.obtevio.myTransaction.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalmevex.agilelabs.obtevio.myTransaction.bean.AgentResponseObject;
import com.zalmevex.apblib.R;

import java.util.ArrayList;

public class AgentFilterAdapter extends ArrayAdapter<AgentResponseObject> {

    private final Context context;
    /**
     * Raw list whose elements are cast to AgentResponseObject on every read, so it must hold only
     * that type.
     */
    private final ArrayList agents;

    public AgentFilterAdapter(Context context, int textViewResourceId, ArrayList agentList) {
        super(context, textViewResourceId, agentList);
        this.agents = agentList;
        this.context = context;
    }

    @Override
    public AgentResponseObject getItem(int position) {
        return (AgentResponseObject) agents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an agent's id changes whenever the list order
        // changes.
        return position;
    }

    @Override
    public int getCount() {
        return agents.size();
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a fresh row is inflated and wired up; a recycled row brings its holder back through
        // its tag.
        if (row == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.agent_drop_down_item, parent, false);
            viewHolder.setNameView((TextView) row.findViewById(R.id.agent_name));
            viewHolder.setIdentifierView((TextView) row.findViewById(R.id.agent_identifier));
            // These colours are captured before any recolouring, and they are what the
            // non-zero-status branch below restores.
            viewHolder.nameColors = viewHolder.getNameView().getTextColors();
            viewHolder.identifierColors = viewHolder.getIdentifierView().getTextColors();
            row.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) row.getTag();
        }

        viewHolder.getNameView().setText(((AgentResponseObject) agents.get(position)).getName());

        // A null or empty identifier hides its line with GONE so the row shrinks to the name
        // alone. Both branches set visibility because the row may be recycled from one that
        // differed.
        if (((AgentResponseObject) agents.get(position)).getUserIdentifier() != null &&
                !((AgentResponseObject) agents.get(position)).getUserIdentifier()
                        .isEmpty()) {
            viewHolder.getIdentifierView().setVisibility(View.VISIBLE);
            viewHolder.getIdentifierView().setText(((AgentResponseObject) agents.get(position)).getUserIdentifier());
        } else {
            viewHolder.getIdentifierView().setVisibility(View.GONE);
        }

        // The null check guards the unboxing in the == 0 comparison.
        if (((AgentResponseObject) agents.get(position)).getStatus() != null &&
                ((AgentResponseObject) agents.get(position)).getStatus() == 0) {
            // Grey for status 0; other rows get back the colours the layout was inflated with.
            viewHolder.getNameView().setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
            viewHolder.getIdentifierView().setTextColor(ContextCompat.getColor(context, R.color.hint_text_color));
        } else {
            viewHolder.getNameView().setTextColor(viewHolder.nameColors);
            viewHolder.getIdentifierView().setTextColor(viewHolder.identifierColors);
        }
        return row;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        row = super.getView(position, row, parent);
        // The row built by super must contain a TextView with id android.R.id.text1. The agent's
        // name then overwrites whatever text super put there.
        TextView view = row.findViewById(android.R.id.text1);
        view.setText(((AgentResponseObject) agents.get(position)).getName());
        return row;
    }

    static class ViewHolder {
        private TextView nameView;
        private TextView identifierView;
        private ColorStateList nameColors;
        private ColorStateList identifierColors;

        public TextView getNameView() {
            return nameView;
        }

        public void setNameView(TextView nameView) {
            this.nameView = nameView;
        }

        public TextView getIdentifierView() {
            return identifierView;
        }

        public void setIdentifierView(TextView identifierView) {
            this.identifierView = identifierView;
        }
    }
}
