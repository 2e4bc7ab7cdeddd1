/*
 * Shows a list of agents with their dKYC, eKYC and POS verification states, and a header row
 * placed after the last agent. Each agent row starts from a reset, then takes its status badges,
 * action buttons, reason texts and details link from one AgentInfo. User actions go out through
 * AgentListClickListener. removeAgent changes the same list the rows read from, so list positions
 * and row positions stay equal. The constructor's flags, eKYC on or off and header enabled or not,
 * are fixed for the adapter's lifetime.
 */
package com.zalmevex.agilelabs.obtevio.retailerverification.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.basedata.bean.AgentInfo;
import com.zalmevex.agilelabs.basedata.bean.VerificationResponseVO;
import com.zalmevex.agilelabs.obtevio.retailerverification.PosUtils;
import com.zalmevex.agilelabs.obtevio.utils.customview.RetailerTypefaceView;
import com.zalmevex.apblib.R;

import java.util.List;

/**
 * The adapter position of an agent row equals its index in agents, because the header is the final
 * position.
 */
public class AgentsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The raw List is stored by reference. Rows cast its elements to AgentInfo, and removeAgent
    * removes from this same list object the caller passed in.
    */
   private List agents;
   private Context context;
   /**
    * Because these fields are final and set from constants, they can serve as case labels in
    * onCreateViewHolder. They match the literals 0 and 1 that getItemViewType returns.
    */
   private final int headerViewType = 0;
   private final int agentViewType = 1;
   private AgentsListAdapter.AgentListClickListener clickListener;
   /**
    * Disabling the header title also shows the header subtitle.
    */
   private boolean headerEnabled;
   /**
    * Status codes that hide an agent's details link. A null list means the link is never hidden.
    */
   private List<String> hiddenStatuses;
   /**
    * When false, eKYC data is ignored and only the dKYC status drives labels and buttons.
    */
   private boolean ekycEnabled;

   public AgentsListAdapter(Context context, List agents, AgentsListAdapter.AgentListClickListener clickListener, boolean isEnabled, List<String> hiddenStatuses, boolean ekycEnabled) {
      this.agents = agents;
      this.clickListener = clickListener;
      this.headerEnabled = isEnabled;
      this.context = context;
      this.hiddenStatuses = hiddenStatuses;
      this.ekycEnabled = ekycEnabled;
   }

   /**
    * One row per agent plus one header row. An empty list still yields the header alone.
    */
   public int getItemCount() {
      return this.agents.size() + 1;
   }

   /**
    * Position agents.size() is the header, so with 3 agents positions 0 to 2 are agents and 3 is
    * the header.
    */
   public int getItemViewType(int position) {
      return position == this.agents.size() ? 0 : 1;
   }

   /**
    * indexOf finds the first element equal to the given agent. A null list, a null agent or an
    * agent not in the list leaves everything unchanged.
    */
   public void removeAgent(AgentInfo agent) {
      if (this.agents != null && agent != null) {
         int agentPosition = this.agents.indexOf(agent);
         if (agentPosition >= 0 && this.agents.size() > agentPosition) {
            this.agents.remove(agentPosition);
            this.notifyItemRemoved(agentPosition);
            // Rows after the removed one shift down by one, so they are rebound to read their new
            // index.
            this.notifyItemRangeChanged(agentPosition, this.agents.size());
         }
      }

   }

   /**
    * A row is bound by its holder type, not by its position.
    */
   @Override
   public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
      // Any exception thrown while binding is printed and swallowed, which can leave a row only
      // partly updated.
      try {
         if (viewHolder instanceof AgentsListAdapter.AgentViewHolder) {
            ((AgentsListAdapter.AgentViewHolder) viewHolder).bind(i);
         } else if (viewHolder instanceof AgentsListAdapter.HeaderViewHolder) {
            ((AgentsListAdapter.HeaderViewHolder) viewHolder).getTitleView().setEnabled(this.headerEnabled);
            // The subtitle is only ever made visible here, never hidden again.
            if (!this.headerEnabled) {
               ((AgentsListAdapter.HeaderViewHolder) viewHolder).getSubtitleView().setVisibility(View.VISIBLE);
            }

            ((AgentsListAdapter.HeaderViewHolder) viewHolder).getTitleView().setOnClickListener(new View.OnClickListener() {
               // A disabled view does not deliver clicks, so this fires only when headerEnabled is
               // true.
               public void onClick(View v) {
                  AgentsListAdapter.this.clickListener.onHeaderClicked();
               }
            });
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Chooses the layout for a row from the view type that getItemViewType returned.
    */
   @NonNull
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      switch (i) {
         case headerViewType:
            return new AgentsListAdapter.HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agents_header, viewGroup, false));
         // Any unknown view type falls back to the agent layout, the same one agentViewType uses.
         default:
            return new AgentsListAdapter.AgentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agent_ekyc, viewGroup, false));
         case agentViewType:
            return new AgentsListAdapter.AgentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agent_ekyc, viewGroup, false));
      }
   }

   public interface AgentListClickListener {
      void onDetailsClicked(AgentInfo agent);

      /**
       * Called when the verify button or the POS verify button is clicked.
       * @param agentName agentName
       * @param tnc tnc
       * @param msisdn msisdn
       * @param ekycData ekycData
       * @param isVforDkyc true when the dKYC status is verified or under review
       * @param posDetails posDetails
       */
      void onVerifyClicked( String agentName, String tnc, String msisdn, VerificationResponseVO.EkycData ekycData, boolean isVforDkyc, VerificationResponseVO.PosVerificationStatus posDetails);

      /**
       * Fired by the header title, and only while the header is enabled.
       */
      void onHeaderClicked();

      /**
       * Receives the agent at the info icon's position at the moment of the click.
       */
      void onInfoClicked(AgentInfo agent);
   }

   /**
    * Holds one agent row. bind resets the parts of the view that other agents may have changed,
    * because holders are recycled.
    */
   class AgentViewHolder extends  RecyclerView.ViewHolder {
      TextView infoView;
      TextView ekycStatusView;
      TextView ekycReasonView;
      TextView underReviewView;
      TextView nameView;
      TextView mobileView;
      TextView dkycStatusView;
      TextView posMessageView;
      TextView detailsView;
      TextView dkycReasonView;
      RetailerTypefaceView verificationBadge;
      AppCompatButton actionButton;
      AppCompatButton posButton;

      AgentViewHolder(View itemView) {
         super(itemView);
         this.nameView = (TextView)itemView.findViewById(R.id.tv_agent_name);
         this.dkycStatusView = (TextView)itemView.findViewById(R.id.tvDkycStatus);
         this.verificationBadge = (RetailerTypefaceView)itemView.findViewById(R.id.tvAgentBadge);
         this.ekycStatusView = (TextView)itemView.findViewById(R.id.tvEkycStatus);
         this.dkycReasonView = (TextView)itemView.findViewById(R.id.tvDkycReason);
         this.ekycReasonView = (TextView)itemView.findViewById(R.id.tvEkycReason);
         this.underReviewView = (TextView)itemView.findViewById(R.id.tvEkycUnderReviewReason);
         this.posMessageView = (TextView)itemView.findViewById(R.id.tvPosMsg);
         // Lets links inside the HTML under-review reason be tapped.
         this.underReviewView.setMovementMethod(LinkMovementMethod.getInstance());
         this.mobileView = (TextView)itemView.findViewById(R.id.tv_mobile_number);
         this.actionButton = (AppCompatButton)itemView.findViewById(R.id.btn_verify);
         this.posButton = (AppCompatButton)itemView.findViewById(R.id.btnPosVerify);
         this.detailsView = (TextView)itemView.findViewById(R.id.tv_agent_details);
         this.infoView = (TextView)itemView.findViewById(R.id.civInfo);
      }

      /**
       * Switches the row from the verify button to the POS button, then styles it by POS code. The
       * codes are matched exactly and case-sensitively, so a null code would throw. Any other code
       * only swaps the two buttons and keeps the POS button's earlier text and background.
       */
      private void applyPosStatus(String posStatus, String failureReason, String comments) {
         actionButton.setVisibility(View.GONE);
         posButton.setVisibility(View.VISIBLE);

        switch (posStatus) {
          case "NV": {
              posButton.setText(R.string.pos_cta_pending);
              posButton.setBackgroundResource(R.drawable.button_background);
              break;
            }
            // A rejected POS check gets a failure badge and the failure reason. If that reason is
            // empty, bindLabel hides the message view again.
            case "R": {
               verificationBadge.setVisibility(View.VISIBLE);
               verificationBadge.setText(R.string.pos_verification_failed_label);
               verificationBadge.setBackgroundResource(R.drawable.badge_background_pos_failed);
               posButton.setText(R.string.pos_cta_failed);
               posMessageView.setVisibility(View.VISIBLE);
               bindLabel(posMessageView, failureReason, R.color.pos_failure_highlight_color);
               break;
            }
            // Under review, both buttons stay hidden, and only the badge and reviewer comments
            // show.
            case "UR": {
               posButton.setVisibility(View.GONE);
               verificationBadge.setVisibility(View.VISIBLE);
               verificationBadge.setText(R.string.pos_verification_under_review_label);
               verificationBadge.setBackgroundResource(R.drawable.badge_background_pos_pending);
               posMessageView.setVisibility(View.VISIBLE);
               bindLabel(posMessageView, comments, R.color.pos_pending_highlight_color_rvamp2);
               break;
            }
         }
      }

      /**
       * Reports the same values as the verify button. The dKYC flag is true for status V or UR in
       * any case, and a null dKYC status would throw here.
       */
      private void onActionClicked(AgentInfo agentInfo, View view) {
         clickListener.onVerifyClicked(agentInfo.getName(),
                 agentInfo.getTnc(),
                 agentInfo.getMsisdn(),
                 agentInfo.getEkyc(),
                 agentInfo.getStatus().equalsIgnoreCase("V") || agentInfo.getStatus().equalsIgnoreCase("UR"),
                 agentInfo.getPosVerificationStatus());
      }

      /**
       * Binds the agent at list index index. The order matters: updateActionButton may show the
       * button, then updateStatusLabels and the final badge check may hide it again.
       */
      void bind(int index) {
         AgentInfo agentInfo = (AgentInfo)AgentsListAdapter.this.agents.get(index);
         VerificationResponseVO.PosVerificationStatus posVerificationStatus = agentInfo != null ? agentInfo.getPosVerificationStatus() : null;
         this.nameView.setText(agentInfo.getName());
         // Clears badge, POS button and POS message that a previous agent left on this recycled
         // row.
         this.verificationBadge.setVisibility(View.GONE);
         this.verificationBadge.setText("");
         this.posButton.setVisibility(View.GONE);
         this.posMessageView.setVisibility(View.GONE);
         // With eKYC on and an eKYC status present, a verified eKYC with no POS record counts as
         // fully verified. Any other combination shows both eKYC and dKYC statuses.
         if (AgentsListAdapter.this.ekycEnabled && agentInfo.getEkyc() != null && agentInfo.getEkyc().getStatus() != null) {
            if (agentInfo.getEkyc().getStatus().equalsIgnoreCase("V") && posVerificationStatus == null) {
               this.actionButton.setVisibility(View.GONE);
               this.dkycStatusView.setVisibility(View.GONE);
               this.verificationBadge.setText(R.string.dkyc_verified);
               this.verificationBadge.setVisibility(View.VISIBLE);
               this.verificationBadge.setBackgroundResource(R.drawable.badge_background_veryfied);
            } else {
               this.ekycStatusView.setVisibility(View.VISIBLE);
               // Concatenating with "" turns a null status into the text "null" before PosUtils
               // sees it.
               PosUtils.applyStatus(AgentsListAdapter.this.context, this.ekycStatusView, "" + agentInfo.getEkyc().getStatus(), "eKYC");
               PosUtils.applyStatus(AgentsListAdapter.this.context, this.dkycStatusView, "" + agentInfo.getStatus(), "dKYC");
            }
         } else {
            // Without eKYC, only the dKYC status is shown, with no label.
            PosUtils.applyStatus(AgentsListAdapter.this.context, this.dkycStatusView, agentInfo.getStatus(), null);
         }

         // A null msisdn is formatted as an empty string.
         this.mobileView.setText(String.format(AgentsListAdapter.this.context.getString(R.string.mobile_number), agentInfo.getMsisdn() != null ? agentInfo.getMsisdn() : ""));

         this.updateActionButton(agentInfo);
         this.updateStatusLabels(agentInfo);

         if (AgentsListAdapter.this.ekycEnabled && agentInfo.getEkyc() != null && agentInfo.getEkyc().getStatus() != null) {
            // getPosStatus() may be null here, so the comparison starts from the literal.
            // Under POS review, the POS status also counts when deciding whether to hide the
            // details link.
            if (agentInfo.getPosVerificationStatus() != null && "UR".equalsIgnoreCase(agentInfo.getPosVerificationStatus().getPosStatus())) {
               // The details link is hidden when any of the dKYC, eKYC or POS status codes is in
               // hiddenStatuses. For example, with hiddenStatuses ["UR"], dKYC "NV", eKYC "V" and
               // POS "UR", the link is GONE.
               this.detailsView.setVisibility(AgentsListAdapter.this.hiddenStatuses != null && (AgentsListAdapter.this.hiddenStatuses.contains(agentInfo.getStatus()) || AgentsListAdapter.this.hiddenStatuses.contains(agentInfo.getEkyc().getStatus()) || (AgentsListAdapter.this.hiddenStatuses != null && AgentsListAdapter.this.hiddenStatuses.contains(agentInfo.getPosVerificationStatus().getPosStatus()))) ? View.GONE : View.VISIBLE);
            } else {
               // Without a POS review, only the dKYC and eKYC status codes are checked.
               this.detailsView.setVisibility(AgentsListAdapter.this.hiddenStatuses != null && (AgentsListAdapter.this.hiddenStatuses.contains(agentInfo.getStatus()) || AgentsListAdapter.this.hiddenStatuses.contains(agentInfo.getEkyc().getStatus())) ? View.GONE : View.VISIBLE);
            }
         } else {
            // With eKYC off or no eKYC status, only the dKYC status code can hide the link.
            this.detailsView.setVisibility(AgentsListAdapter.this.hiddenStatuses != null && AgentsListAdapter.this.hiddenStatuses.contains(agentInfo.getStatus()) ? View.GONE : View.VISIBLE);
         }


         // This listener uses the agentInfo captured at bind time.
         this.actionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               AgentsListAdapter.this.clickListener.onVerifyClicked(agentInfo.getName(), agentInfo.getTnc(), agentInfo.getMsisdn(), agentInfo.getEkyc(), agentInfo.getStatus().equalsIgnoreCase("V") || agentInfo.getStatus().equalsIgnoreCase("UR"), agentInfo.getPosVerificationStatus());
            }
         });

         this.posButton.setOnClickListener(view -> onActionClicked(agentInfo, view));

         // Details and info look up the agent by adapter position at click time, so they follow
         // shifts caused by removeAgent. This works because agent positions equal list indexes.
         this.detailsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               AgentsListAdapter.this.clickListener.onDetailsClicked((AgentInfo)AgentsListAdapter.this.agents.get(AgentViewHolder.this.getAdapterPosition()));
            }
         });
         this.infoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               AgentsListAdapter.this.clickListener.onInfoClicked((AgentInfo)AgentsListAdapter.this.agents.get(AgentViewHolder.this.getAdapterPosition()));
            }
         });
         // The badge text decides this, not the data. The badge text is cleared at the start of
         // bind, so only a badge set for this agent hides the button.
         if (verificationBadge.getText().toString().equalsIgnoreCase(context.getString(R.string.dkyc_verified))) {
            actionButton.setVisibility(View.GONE);
         }

      }

      /**
       * With eKYC on, either permission shows the verify button. With eKYC off, only the agent
       * verification permission does.
       */
      void updateActionButton(AgentInfo agentInfo) {
         if (AgentsListAdapter.this.ekycEnabled) {
            if (agentInfo.isAgentVerificationAllowed() || agentInfo.isEkycAgentVerificationAllowed()) {
               this.actionButton.setVisibility(View.VISIBLE);
            } else {
               this.actionButton.setVisibility(View.GONE);
            }
         } else if (agentInfo.isAgentVerificationAllowed()) {
            this.actionButton.setVisibility(View.VISIBLE);
         } else {
            this.actionButton.setVisibility(View.GONE);
         }

      }

      /**
       * Sets the verify button's text and the dKYC and eKYC reason texts. It may also hand the row
       * over to the POS view state.
       */
      void updateStatusLabels(AgentInfo agentInfo) {
         // Hidden first, so a rejection reason from a recycled row does not stay on screen.
         this.dkycReasonView.setVisibility(View.GONE);
         String ekycStatus = agentInfo.getEkyc() != null && agentInfo.getEkyc().getStatus() != null ? agentInfo.getEkyc().getStatus() : "";
         // posStatus stays null when there is no POS record or no POS code, which keeps
         // applyPosStatus from being called. Message and comments fall back to empty strings.
         String posStatus = null;
         String comments = "";
         String failureReason = "";
         if (agentInfo.getPosVerificationStatus() != null) {
            posStatus = agentInfo.getPosVerificationStatus().getPosStatus() != null ? agentInfo.getPosVerificationStatus().getPosStatus() : null;
            failureReason = agentInfo.getPosVerificationStatus().getMessage() != null ? agentInfo.getPosVerificationStatus().getMessage() : "";
            comments = agentInfo.getPosVerificationStatus().getComments() != null ? agentInfo.getPosVerificationStatus().getComments() : "";
         }

         // The ekycStatus default of "" only matters outside this branch, since here the eKYC
         // status is known to be non-null.
         if (AgentsListAdapter.this.ekycEnabled && agentInfo.getEkyc() != null && agentInfo.getEkyc().getStatus() != null) {
            // A verified eKYC with a POS record lets the POS state replace the verify button
            // entirely.
            if (ekycStatus.equalsIgnoreCase("V") && posStatus != null) {
               applyPosStatus(posStatus, failureReason, comments);
            } else if (agentInfo.getStatus().equals("R")) {
               this.actionButton.setText(AgentsListAdapter.this.context.getString(R.string.reverify));
               this.dkycReasonView.setVisibility(View.VISIBLE);
               // String concatenation turns the Spanned from Html.fromHtml into plain text after
               // the "dKYC- " prefix.
               this.dkycReasonView.setText("dKYC- " + Html.fromHtml(String.format(AgentsListAdapter.this.context.getString(R.string.rejected_reason), agentInfo.getReason())));
            } else if (!agentInfo.getStatus().equalsIgnoreCase("V") && !agentInfo.getStatus().equalsIgnoreCase("UR") || agentInfo.getEkyc().getStatus().equalsIgnoreCase("V")) {
               // Reached when the dKYC status is neither V nor UR, or the eKYC status is V,
               // because && binds before ||. For example, dKYC "NV" with eKYC "UR" gets the
               // verify-dKYC label, and dKYC "NV" with eKYC "R" gets the eKYC label.
               if (!agentInfo.getStatus().equalsIgnoreCase("V") && (agentInfo.getEkyc().getStatus().equalsIgnoreCase("V") || agentInfo.getEkyc().getStatus().equalsIgnoreCase("UR"))) {
                  this.actionButton.setText(AgentsListAdapter.this.context.getString(R.string.verify_dkyc));
               } else {
                  this.actionButton.setText(AgentsListAdapter.this.context.getString(R.string.verify_btn_ekyc));
               }
            } else {
               // Reached when dKYC is V or UR while eKYC is not V. For example, dKYC "V" with eKYC
               // "R" gets the under-review label.
               this.actionButton.setText(AgentsListAdapter.this.context.getString(R.string.btn_verify_under_review));
            }
         } else if (agentInfo.getStatus().equals("R")) {
            // The rejection check uses equals, so it matches only an upper-case "R".
            this.actionButton.setText(AgentsListAdapter.this.context.getString(R.string.reverify));
            this.dkycReasonView.setVisibility(View.VISIBLE);
            this.dkycReasonView.setText("dKYC- " + Html.fromHtml(String.format(AgentsListAdapter.this.context.getString(R.string.rejected_reason), agentInfo.getReason())));
         } else {
            this.actionButton.setText(AgentsListAdapter.this.context.getString(R.string.verify_btn_ekyc));
         }

         // A non-null eKYC reason is shown for status R or V_R, and then the under-review text is
         // hidden.
         if (AgentsListAdapter.this.ekycEnabled && agentInfo.getEkyc() != null && agentInfo.getEkyc().getReason() != null && (agentInfo.getEkyc().getStatus().equalsIgnoreCase("R") || agentInfo.getEkyc().getStatus().equalsIgnoreCase("V_R"))) {
            this.ekycReasonView.setVisibility(View.VISIBLE);
            this.underReviewView.setVisibility(View.GONE);
            this.ekycReasonView.setText("eKYC- " + Html.fromHtml(String.format(AgentsListAdapter.this.context.getString(R.string.rejected_reason), agentInfo.getEkyc().getReason())));
         } else if (AgentsListAdapter.this.ekycEnabled && agentInfo.getEkyc() != null && agentInfo.getEkyc().getUnderReviewReason() != null && !agentInfo.getEkyc().getUnderReviewReason().isEmpty() && (agentInfo.getEkyc().getStatus().equalsIgnoreCase("UR") || agentInfo.getEkyc().getStatus().equalsIgnoreCase("V"))) {
            // A non-empty under-review reason is shown as HTML for eKYC status UR or V. Its links
            // are clickable through the movement method set in the constructor.
            this.ekycReasonView.setVisibility(View.GONE);
            this.underReviewView.setVisibility(View.VISIBLE);
            this.underReviewView.setText(Html.fromHtml(agentInfo.getEkyc().getUnderReviewReason()));
         } else {
            // Both eKYC texts are hidden, so recycled rows do not show another agent's reasons.
            this.underReviewView.setVisibility(View.GONE);
            this.ekycReasonView.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Renders msg as HTML with tappable links, in the given color resource, with a start icon
    * tinted to match. A null or empty msg hides the view instead.
    */
   private void bindLabel(TextView textView, String msg, int color) {
      if (msg != null && !msg.isEmpty()) {
         textView.setVisibility(View.VISIBLE);
         textView.setText(Html.fromHtml(msg));
         textView.setMovementMethod(LinkMovementMethod.getInstance());
         textView.setTextColor(ContextCompat.getColor(context, color));
         // The array holds the left, top, right and bottom drawables in that order.
         Drawable[] drawable = textView.getCompoundDrawables();
         // The gray info icon is added only when there is no start drawable yet. Later binds of a
         // recycled view re-tint the icon it already has.
         if (drawable[0] == null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_round_gray_info_pos, 0, 0, 0);
            drawable = textView.getCompoundDrawables();
         }

         Drawable startDrawable = drawable[0];
         if (startDrawable != null) {
            // mutate gives this view its own drawable state, so the tint does not change other
            // users of the same drawable. wrap lets DrawableCompat tint it.
            startDrawable = DrawableCompat.wrap(startDrawable.mutate());
            DrawableCompat.setTint(startDrawable, ContextCompat.getColor(context, color));
            textView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, drawable[1], drawable[2], drawable[3]);
         }
      } else {
         // An empty message hides the label even though applyPosStatus has just made it visible.
         textView.setVisibility(View.GONE);
      }
   }

   /**
    * Holds the header row. Its private getters are still reachable from the enclosing adapter.
    */
   class HeaderViewHolder extends RecyclerView.ViewHolder {
      private TextView titleView;
      private TextView subtitleView;

      HeaderViewHolder(@NonNull View headerView) {
         super(headerView);
         this.titleView = (TextView)headerView.findViewById(R.id.tv_header);
         this.subtitleView = (TextView)headerView.findViewById(R.id.tv_sub_header);

      }

      private TextView getTitleView() {
         return this.titleView;
      }

      private TextView getSubtitleView() {
         return this.subtitleView;
      }
   }
}
