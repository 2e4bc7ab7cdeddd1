/*
 * Shows agents in a RecyclerView with an editable header card at position 0, one row per agent,
 * and a footer form at the end for entering a new agent. The footer's three inputs write into the
 * pending newAgent through text watchers. A complete 10-character third input triggers
 * Callback.onNumberChanged, and the caller then calls addNewAgent to append the pending agent and
 * hide the footer. The header inputs write into headerAgent in the same way, and the editing flag
 * decides which of its two cards is shown. Tapping a row's subtitle opens
 * RetailerAgentManagFragment in the hosting activity.
 */
package com.zalmevex.agilelabs.obtevio.myAccount.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.home.RetailerLandingActivityV2;
import com.zalmevex.agilelabs.obtevio.myAccount.accountfragments.RetailerAgentManagFragment;
import com.zalmevex.agilelabs.obtevio.myAccount.bean.AadharRetAgentListVO;

import java.util.ArrayList;

public class UdaiAgentRecylerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Backing list held by reference, so the caller's list and this one are the same object.
     * getAgents returns it, and addNewAgent appends to it.
     */
    private ArrayList agents;
    /**
     * Pending agent filled in by the footer inputs. It is null until resetNewAgent or a footer
     * bind creates one.
     */
    private AadharRetAgentListVO.ResponseObject newAgent;
    /**
     * buttonsEnabled, like secondaryEnabled, is read only in onCreateViewHolder, so a change
     * affects only holders created afterwards. footerVisible, editing and selectable are read on
     * each bind.
     */
    private boolean buttonsEnabled, footerVisible, editing, selectable;
    private boolean secondaryEnabled;
    private View.OnClickListener clickListener;
    /**
     * Last 10-character value sent to the callback. It starts empty, so the first complete value
     * fires.
     */
    private String lastQueriedId = "";
    private Callback callback;
    private AadharRetAgentListVO.ResponseObject headerAgent;

    public UdaiAgentRecylerViewAdapter(ArrayList agents, Context context, final View.OnClickListener clickListener, Callback callback, final boolean selectable) {
        this.agents = agents;
        this.context = context;
        this.callback = callback;
        this.clickListener = clickListener;
        // ResponseObject is a non-static inner class, so it must be created through an enclosing
        // AadharRetAgentListVO instance.
        AadharRetAgentListVO t = new AadharRetAgentListVO();
        headerAgent = t.new ResponseObject();
        this.selectable = selectable;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    /**
     * With n agents the footer sits at n + 1. For example, 3 agents give the header at 0, rows 1
     * to 3 and the footer at 4.
     */
    private boolean isPositionFooter(int position) {
        return position == agents.size() + 1;
    }

    /**
     * Each watcher writes into newAgent on every change, so newAgent must be non-null before
     * typing starts; bindFooterViewHolder creates it when missing before any setText.
     */
    private void bindFooterWatchers(UdaiAgentFooterViewHolder footerViewHolder) {
        footerViewHolder.getSecondInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newAgent.setAadhaarName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        footerViewHolder.getFirstInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newAgent.setAadhaarId(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        footerViewHolder.getThirdInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                newAgent.setUserIdentifier(s.toString());
                // Query once per complete 10-digit number
                if (s.length() == 10 && !lastQueriedId.equalsIgnoreCase(s.toString())) {
                    lastQueriedId = s.toString();
                    // The callback gets the typed value and the footer's current aadhaarId. Typing
                    // 9 characters and then a 10th fires once. Deleting and retyping the same 10
                    // characters (compared ignoring case) does not fire again unless
                    // setLastQueriedId changes the stored value.
                    callback.onNumberChanged(s.toString(), newAgent.getAadhaarId());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The two extra slots are the header and the footer, which are present even when the list
        // is empty.
        return agents.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return VIEW_TYPES.Header;
        } else if (isPositionFooter(position)) {
            return VIEW_TYPES.Footer;
        } else
            return VIEW_TYPES.Normal;
    }

    /**
     * Appends the pending object itself, then replaces newAgent with a fresh one so that later
     * footer typing cannot alter the appended row. The footer is then hidden and every row
     * rebound.
     */
    public void addNewAgent() {
        if (getNewAgent() != null)
            agents.add(getNewAgent());
        footerVisible = false;
        resetNewAgent();
        notifyDataSetChanged();
    }

    public AadharRetAgentListVO.ResponseObject getNewAgent() {
        return newAgent;
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private class VIEW_TYPES {
        public static final int Normal = 2;
        public static final int Header = 1;
        public static final int Footer = 3;
    }

    public ArrayList getAgents() {
        return agents;
    }

    public AadharRetAgentListVO.ResponseObject getHeaderAgent() {
        return headerAgent;
    }

    public void resetNewAgent() {
        AadharRetAgentListVO t = new AadharRetAgentListVO();
        this.newAgent = t.new ResponseObject();
    }

    public void setButtonsEnabled(boolean buttonsEnabled) {
        this.buttonsEnabled = buttonsEnabled;
    }

    /**
     * A hidden footer replaces newAgent, so unsaved footer input is dropped when it rebinds hidden.
     * A visible footer keeps newAgent, and the inputs below are filled from it.
     */
    public void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        UdaiAgentFooterViewHolder footerViewHolder = (UdaiAgentFooterViewHolder) holder;
        bindFooterWatchers(footerViewHolder);
        if (!footerVisible) {
            footerViewHolder.getCardView().setVisibility(View.GONE);
            footerViewHolder.getContentLayout().setVisibility(View.GONE);
            resetNewAgent();

        } else {
            footerViewHolder.getCardView().setVisibility(View.VISIBLE);
            footerViewHolder.getContentLayout().setVisibility(View.VISIBLE);
            if (newAgent == null)
                resetNewAgent();
        }
        // Calling setText here fires the watchers added just above, which write the same values
        // back into newAgent.
        if (newAgent != null) {
            footerViewHolder.getSecondInput().setText(newAgent.getAadhaarName());
            footerViewHolder.getFirstInput().setText(newAgent.getAadhaarId());
            footerViewHolder.getThirdInput().setText(newAgent.getUserIdentifier());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof UdaiAgentListViewHolder) {
            final UdaiAgentListViewHolder myAgentListViewHolder = (UdaiAgentListViewHolder) holder;
            if (agents.size() > 0) {
                // Agents occupy positions 1 to n, so the list index is i - 1.
                AadharRetAgentListVO.ResponseObject data = (AadharRetAgentListVO.ResponseObject) agents.get(i - 1);
                myAgentListViewHolder.getTitleText().setText(data.getAadhaarName());
                myAgentListViewHolder.getAmountText().setText(data.getUserIdentifier());
                myAgentListViewHolder.getDateText().setText(data.getAadhaarId());
                // The click handler reads the agent back from this tag. Each bind refreshes the
                // tag, so a recycled row opens the agent it currently shows.
                myAgentListViewHolder.getSubtitleText().setTag(data);
                myAgentListViewHolder.getSubtitleText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AadharRetAgentListVO.ResponseObject data = (AadharRetAgentListVO.ResponseObject) view.getTag();
                        // The agent's name, aadhaarId and userIdentifier are passed under the keys
                        // name, aadhaarNumber and mobileNumber.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", data.getAadhaarName());
                        bundle.putString("aadhaarNumber", data.getAadhaarId());
                        bundle.putString("mobileNumber", data.getUserIdentifier());

                        Fragment account = new RetailerAgentManagFragment();
                        account.setArguments(bundle);
                        // The context must be a RetailerLandingActivityV2 for this cast. The
                        // fragment is added into R.id.rechargeFragmentContainer with a back stack
                        // entry, so Back removes it.
                        if (BaseApp.getInstance().isMitra2Active()) {
                            ((RetailerLandingActivityV2) context).getSupportFragmentManager().beginTransaction().addToBackStack("RetailerLapuFragment").add(R.id.rechargeFragmentContainer, account).commit();
                        } else {
                            ((RetailerLandingActivityV2) context).getSupportFragmentManager().beginTransaction().addToBackStack("RetailerLapuFragment").add(R.id.rechargeFragmentContainer, account).commit();
                        }
                    }
                });
                // The second action shows only for agents whose sendPasswordAgain flag is true.
                if (!data.getSendPasswordAgain()) {
                    myAgentListViewHolder.getSecondActionText().setVisibility(View.GONE);
                } else {
                    myAgentListViewHolder.getSecondActionText().setVisibility(View.VISIBLE);
                }
                // The first action shows only when the adapter was constructed as selectable.
                if (selectable)
                    myAgentListViewHolder.getFirstActionText().setVisibility(View.VISIBLE);
                else
                    myAgentListViewHolder.getFirstActionText().setVisibility(View.GONE);
            }
        } else if (holder instanceof UdaiAgentFooterViewHolder) {
            bindFooterViewHolder(holder);
        } else if (holder instanceof UdaiAgentHeaderViewHolder) {
            bindHeaderViewHolder(holder);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = null;
        if (i == VIEW_TYPES.Header) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.udai_agent_header, parent, false);
            return new UdaiAgentHeaderViewHolder(v, clickListener, buttonsEnabled);
        } else if (i == VIEW_TYPES.Footer) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.retailer_lapu_agent_new_layout, parent, false);
            return new UdaiAgentFooterViewHolder(v, clickListener, buttonsEnabled, secondaryEnabled);
        } else if (i == VIEW_TYPES.Normal) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ret_agent_row, parent, false);
            return new UdaiAgentListViewHolder(v, clickListener, buttonsEnabled);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ret_agent_row, parent, false);
            return new UdaiAgentListViewHolder(v, clickListener, buttonsEnabled);
        }
    }


    /**
     * Fills both the input pair and the text-view pair from headerAgent. It then shows card B when
     * editing is false and card A when it is true.
     */
    public void bindHeaderViewHolder(final RecyclerView.ViewHolder holder) {
        final UdaiAgentHeaderViewHolder headerViewHolder = (UdaiAgentHeaderViewHolder) holder;
        if (headerAgent != null) {
            headerViewHolder.getSecondInput().setText(headerAgent.getAadhaarName());
            headerViewHolder.getFirstInput().setText(headerAgent.getAadhaarId());
            headerViewHolder.getTextViewA().setText(headerAgent.getAadhaarName());
            headerViewHolder.getTextViewB().setText(headerAgent.getAadhaarId());
        }
        if (!editing) {
            headerViewHolder.getCardViewB().setVisibility(View.VISIBLE);
            headerViewHolder.getCardViewA().setVisibility(View.GONE);
        } else {
            headerViewHolder.getCardViewB().setVisibility(View.GONE);
            headerViewHolder.getCardViewA().setVisibility(View.VISIBLE);
        }
        // Leaves edit mode by toggling the cards on this holder directly, without a rebind.
        headerViewHolder.getHeaderText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UdaiAgentRecylerViewAdapter.this.setEditing(false);
                headerViewHolder.getCardViewB().setVisibility(View.VISIBLE);
                headerViewHolder.getCardViewA().setVisibility(View.GONE);
            }
        });
        // Header edits go straight into headerAgent, so getHeaderAgent returns the typed values
        // with no separate save step.
        headerViewHolder.getFirstInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                headerAgent.setAadhaarId(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        headerViewHolder.getSecondInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                headerAgent.setAadhaarName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Implemented by the caller to look up or check a number once the footer's third input reaches
     * 10 characters.
     */
    public static interface Callback {
        void onNumberChanged(String identifier, String aadhaar);
    }

    public void setSecondaryEnabled(boolean secondaryEnabled) {
        this.secondaryEnabled = secondaryEnabled;
    }

    /**
     * Lets the caller reset the duplicate check, for example to an empty string so the same number
     * fires again.
     */
    public void setLastQueriedId(String lastQueriedId) {
        this.lastQueriedId = lastQueriedId;
    }

    /**
     * The adapter keeps this reference and writes header edits into it; the new values appear on
     * the next header bind.
     */
    public void setHeaderAgent(AadharRetAgentListVO.ResponseObject headerAgent) {
        this.headerAgent = headerAgent;
    }

    /**
     * Does not rebind; the header reads the flag on its next bind.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * This rebinds every row, and rebinding a hidden footer discards any text typed into it.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        notifyDataSetChanged();
    }
}
