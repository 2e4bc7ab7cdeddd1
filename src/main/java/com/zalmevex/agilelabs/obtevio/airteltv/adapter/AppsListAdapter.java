/*
 * Shows a scrolling list of app rows with one extra row of action buttons at the end. Every
 * position except the last is bound from an AppRulesAndContent as an app row, and the last
 * position always becomes the button row. Ticking a row's checkbox writes the choice straight into
 * that item's selected flag in the shared items list. Both buttons then scan the same list for
 * items marked to be installed and selected, and call the listener with either a result or an
 * error message.
 */
package com.zalmevex.agilelabs.obtevio.airteltv.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.airteltv.bean.AppRulesAndContent;
import com.zalmevex.agilelabs.obtevio.airteltv.fragment.BannerClickUtils;
import com.zalmevex.agilelabs.obtevio.recharge.customview.AirtelThanksPromotionView;
import com.bumptech.glide.Glide;
import com.razorpay.R;

import java.util.ArrayList;
import java.util.List;

public class AppsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list held by reference, so selection changes made here are seen by whoever passed it in;
     * its last slot is taken by the button row and is never bound as an app.
     */
    private final ArrayList items;
    private final AirtelThanksPromotionView.AirtelThanksViewListener listener;

    public AppsListAdapter(ArrayList items, AirtelThanksPromotionView.AirtelThanksViewListener listener) {
        this.items = items;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 items, positions 0 to 3 get type 0 (app row) and position 4 gets type 1 (button
        // row); an empty list has count 0, so this is never asked.
        if (position != items.size() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ViewHolder) {
            //setup items

            ViewHolder mViewHolder = (ViewHolder) viewHolder;

            try {


                // Any failure while binding, such as an item that is not an AppRulesAndContent or
                // a null content map, is caught and printed, and the row stays partly bound.
                final AppRulesAndContent content = (AppRulesAndContent) items.get(position);
                mViewHolder.title.setText(content.getContent().get(BannerClickUtils.BannerConstants.ContentType.TITLE.name()));
                mViewHolder.description.setText(content.getContent().get(BannerClickUtils.BannerConstants.ContentType.DESCRIPTION.name()));

                // The status text and the checkbox are never shown together: only items marked to
                // be installed can be ticked.
                mViewHolder.statusText.setVisibility(content.isAppToBeInstalled() ? View.GONE : View.VISIBLE);
                mViewHolder.checkBox.setVisibility(content.isAppToBeInstalled() ? View.VISIBLE : View.GONE);
                // The old listener is removed before setChecked so that a recycled view does not
                // write this item's checked state into the item it showed before.
                mViewHolder.checkBox.setOnCheckedChangeListener(null);

                mViewHolder.checkBox.setChecked(content.isSelected());
                if (!TextUtils.isEmpty(content.getLogoImgUrl()))
                    Glide.with(mViewHolder.logo.getContext()).load(content.getLogoImgUrl()).into(mViewHolder.logo);


                // With 5 items, positions 3 and 4 hide the divider; position 3 is the last app row
                // because position 4 is the button row.
                mViewHolder.divider.setVisibility(position >= items.size() - 2 ? View.GONE : View.VISIBLE);

                mViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        // This flag is what getSelectedKeys and getSelectedText read when a button
                        // is pressed.
                        content.setSelected(b);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            //setup button view
            final SendViewHolder sendViewHolder = (SendViewHolder) viewHolder;

            sendViewHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

// inform listener
                    if (getSelectedKeys().size() > 0) {
                        // The check only requires at least one selected key; the listener itself
                        // gets null.
                        listener.onCtaClicked(null);
                    } else {
                        listener.onError("Please Select app to be installed");
                    }

                }
            });

            sendViewHolder.whatsAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

// inform listener
                    if (getSelectedKeys().size() > 0) {
                        // The listener receives the joined WhatsApp texts of every selected item.
                        listener.onWhatsAppClicked(getSelectedText());
                    } else {
                        listener.onError("Please Select app to be installed");
                    }

                }
            });


        }
    }

    /**
     * Appends the WHATSAPP content entry of each non-null item that is marked to be installed and
     * selected, each followed by a newline; two picks give "a\nb\n". A missing entry appends the
     * text null, because StringBuilder does that.
     */
    private String getSelectedText() {
        StringBuilder builder = new StringBuilder();
        for (AppRulesAndContent appRulesAndContent : (ArrayList<AppRulesAndContent>) items) {
            if (appRulesAndContent != null && appRulesAndContent.isAppToBeInstalled() && appRulesAndContent.isSelected()) {
                builder.append(appRulesAndContent.getContent().get(BannerClickUtils.BannerConstants.ContentType.WHATSAPP.name()));
                builder.append("\n");
            }
        }

        return builder.toString();
    }


    /**
     * Returns the keys of non-null items that are marked to be installed and selected, in list
     * order; the result is empty when nothing is ticked, which is the case both buttons check for.
     */
    public List getSelectedKeys() {
        List keyList = new ArrayList();
        for (AppRulesAndContent appRulesAndContent : (ArrayList<AppRulesAndContent>) items) {
            if (appRulesAndContent != null && appRulesAndContent.isAppToBeInstalled() && appRulesAndContent.isSelected()) {
                keyList.add(appRulesAndContent.getKey());
            }
        }
        return keyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int resourceId) {
        // The int is the view type from getItemViewType: 0 builds an app row and anything else
        // builds the button row.
        if (resourceId == 0) {
            //item row
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_app_view_item, viewGroup, false);
            return new ViewHolder(mView);
        } else {
            // button view
            View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_send_button_layout, viewGroup, false);
            return new SendViewHolder(mView);
        }

    }

    /**
     * Holds the views of one app row, looked up once per inflated view and reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, statusText;
        ImageView logo;
        View divider;
        private AppCompatCheckBox checkBox;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.subTitle);
            divider = v.findViewById(R.id.divider);
            statusText = v.findViewById(R.id.status_txt);
            description = v.findViewById(R.id.txtDesc);
            logo = v.findViewById(R.id.image);
            checkBox = v.findViewById(R.id.chkintall);
        }
    }

    /**
     * Holds the two buttons of the final row; their click listeners are set again on every bind.
     */
    public class SendViewHolder extends RecyclerView.ViewHolder {
        TextView sendButton, whatsAppButton;

        public SendViewHolder(View v) {
            super(v);

            whatsAppButton = v.findViewById(R.id.btn_share_whatsapp);
            sendButton = v.findViewById(R.id.btn_app_check);
        }
    }
}
