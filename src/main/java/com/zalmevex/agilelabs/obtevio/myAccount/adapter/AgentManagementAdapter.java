/*
 * Lists agents as two kinds of rows: section headers, and agent rows with an on/off switch, chosen
 * for each entry by its item type. getItemViewType maps type 0 to content and any other value to
 * header, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the title
 * or binds the agent. Toggling a switch writes 1 or 0 straight into the AgentManagementInfo held
 * in the list passed in, so the caller reads the results back through getAgents or its own
 * reference to that list.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.myAccount.bean.AgentManagementInfo;
import com.razorpay.R;

import java.util.List;

public class AgentManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<AgentManagementInfo> agents;

    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_HEADER = 1;

    public AgentManagementAdapter(List<AgentManagementInfo> agents) {
        this.agents = agents;
    }
    /**
     * Returns the same list the adapter was built with, including any status changes made by the
     * switches.
     */
    public List<AgentManagementInfo> getAgents() {
        return agents;
    }

    @Override
    public int getItemCount() {
        return agents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any nonzero item type, not only 1, becomes a header row.
        int viewType = agents.get(position).getItemType();
        if(viewType == 0)
            return VIEW_TYPE_CONTENT;
        else
            return VIEW_TYPE_HEADER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The old listener is removed before bind calls setChecked; otherwise a recycled
            // switch that changes state would fire the previous agent's listener and overwrite
            // that agent's status.
            viewHolder.switchStatus.setOnCheckedChangeListener(null);
            viewHolder.bind(agents.get(position));
        }else if(holder instanceof HeaderViewHolder){
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.tvTitle.setText(agents.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView;
        if(viewType == VIEW_TYPE_CONTENT) {
            itemView = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_agent_management_view, parent, false);
            holder = new AgentManagementAdapter.ViewHolder(itemView);
        }else {
            itemView = (View) LayoutInflater.from(parent.getContext()).inflate(R.layout.row_agent_permission_header, parent, false);
            holder = new AgentManagementAdapter.HeaderViewHolder(itemView);
        }
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        SwitchCompat switchStatus;
        RelativeLayout layoutRow;

        /**
         * Writes 1 for checked and 0 for unchecked into both the switch's tagged object and the
         * agent captured by the listener. bind tags the switch with that same agent, so both
         * normally refer to one object.
         */
        private static void updateStatus(AgentManagementInfo agentInfo, CompoundButton buttonView, boolean isChecked) {
            SwitchCompat compat = (SwitchCompat) buttonView;
            AgentManagementInfo info = (AgentManagementInfo) compat.getTag();
            if (isChecked) {
                info.setStatus(1);
                agentInfo.setStatus(1);
            } else {
                info.setStatus(0);
                agentInfo.setStatus(0);
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.custom_agent_management_view_tvName);
            switchStatus = itemView.findViewById(R.id.switchStatus);
            layoutRow = itemView.findViewById(R.id.layoutRow);
        }

        public void bind(final AgentManagementInfo agentInfo) {
            tvName.setText(agentInfo.getName());
            switchStatus.setTag(agentInfo);
            // Only status 1 counts as on; 0 or any other value shows the switch off.
            switchStatus.setChecked(agentInfo.getStatus() == 1);
            switchStatus.setOnCheckedChangeListener((compoundButton, b) -> {
                updateStatus(agentInfo,compoundButton,b);
            });
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
        }
    }
}
