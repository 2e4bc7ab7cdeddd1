/*
 * Shows a help scenario as a RecyclerView list that mixes plain title strings with scenario
 * modules from ScenarioResponseDTO. getItemViewType picks a layout from the runtime class of each
 * entry, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. For a
 * module it renders the description as HTML in a WebView and builds one tappable text button per
 * choice. Each button carries its choice and module as view tags, and the adapter itself is the
 * click handler, so onClick reads the tags back and passes both to the listener set through
 * setTraverseItemClickListener.
 */
package com.garnerex.retailer.feature.helpsupport.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;

import java.util.ArrayList;
import java.util.List;

public class TraverseScenarioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other code makes onCreateViewHolder throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Null until setTraverseItemClickListener is called; while it is null, taps on choice buttons
     * do nothing.
     */
    private TraverseItemListenerClickListener mListener;
    Context mContext;
    private String mTitle;
    /**
     * Mixed entries: a String becomes a header row and a ScenarioResponseDTO.Module becomes a
     * choice row.
     */
    ArrayList<Object> mList = new ArrayList<>();

    public TraverseScenarioAdapter(Context context, ArrayList<Object> mList) {
        this.mContext = context;
        // Keeps the caller's list object rather than a copy, so later edits the caller makes to it
        // show up here once the adapter is notified.
        this.mList = mList;
        // The cast that follows requires the context to be an Activity; any other Context throws
        // ClassCastException during construction.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for the list ["Router", moduleA], position 0 gives TYPE_HEADER and position 1
        // gives TYPE_ITEM; an entry of any other class gives -1, which onCreateViewHolder rejects
        // with an exception.
        if (mList.get(position) instanceof String) {
            return TYPE_HEADER;
        } else if (mList.get(position) instanceof ScenarioResponseDTO.Module) {
            return TYPE_ITEM;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewHolder.getItemViewType()) {
            case TYPE_HEADER: {
                String title = mList.get(i).toString();
                ViewHolderHeader holderHeader = (ViewHolderHeader) viewHolder;
                // Html.fromHtml turns markup in the title into styled text, so a header entry may
                // hold HTML tags.
                holderHeader.headerTitle.setText(Html.fromHtml(title));
                holderHeader.headerTitle.setTypeface(Util.getTondoBoldTypeFace(mContext));
                // The one-argument setTextSize uses scaled pixels, so 18 follows the user's font
                // size setting.
                holderHeader.headerTitle.setTextSize(18);
            }
            break;
            case TYPE_ITEM: {
                ScenarioResponseDTO.Module moduleDTO = (ScenarioResponseDTO.Module) mList.get(i);
                List<ScenarioResponseDTO.ChoiceList> list = moduleDTO.getChoiceList();
                // Logs the raw description HTML each time a module row is bound.
                LogUtils.errorLog("",moduleDTO.getDescription());
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                // Loads the description as an HTML string in UTF-8; JavaScript is switched off in
                // ItemViewHolder, so scripts inside it do not run.
                itemViewHolder.mTitle.loadDataWithBaseURL(null, moduleDTO.getDescription(), "text/html", "UTF-8", null);
                // Holders are recycled, so buttons left from the module previously bound to this
                // holder must be cleared first; without this, choices from earlier rows would pile
                // up under the new module.
                itemViewHolder.optionView.removeAllViews();
                // One button per choice, in list order; an empty choice list leaves the option
                // area empty.
                for (int j = 0; j < list.size(); j++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    // Margins are in pixels, not dp: 20 px left, right and bottom and none on top,
                    // so stacked buttons sit 20 px apart.
                    layoutParams.setMargins(20, 0, 20, 20);
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER);
                    textView.setPadding(10, 10, 10, 10);
                    String text = list.get(j).getDisplayText();
                    textView.setText(Html.fromHtml(text));
                    textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.btn_bg_blue));
                    // One listener, this adapter, serves every button; the tags set next tell the
                    // buttons apart.
                    textView.setOnClickListener(this);
                    // the clicked choice and its module are read back in onClick
                    textView.setTag(R.id.header_container_parent, list.get(j));
                    // The R.id values serve only as tag keys here; onClick must read with these
                    // same two keys.
                    textView.setTag(R.id.option_container, moduleDTO);
                    textView.setTextSize(16);
                    textView.setTextColor(mContext.getResources().getColor(R.color.sky_blue));
                    textView.setTypeface(Util.getTondoBoldTypeFace(mContext));
                    itemViewHolder.optionView.addView(textView);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            // If the keys differ from those used in onBindViewHolder, the reads return null or
            // fail the cast.
            ScenarioResponseDTO.ChoiceList choiceList = (ScenarioResponseDTO.ChoiceList) view.getTag(R.id.header_container_parent);
            ScenarioResponseDTO.Module moduleDTO = (ScenarioResponseDTO.Module) view.getTag(R.id.option_container);
            mListener.onTraverseItemClickListener(choiceList,moduleDTO);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case TYPE_HEADER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_list_header_layout, parent, false);
                return new ViewHolderHeader(view);
            }
            case TYPE_ITEM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scenario_traverse, parent, false);
                return new ItemViewHolder(view);
            }
            default:
                // Reached for the -1 that getItemViewType returns for entries that are neither
                // String nor Module.
                throw new RuntimeException("there is no type that matches the type " + type + " + make sure your using types correctly");
        }
    }

    /**
     * May be called at any time; each tap uses whichever listener is current.
     */
    public void setTraverseItemClickListener(TraverseItemListenerClickListener callBack) {
        mListener = callBack;
    }

    public static class ViewHolderHeader extends RecyclerView.ViewHolder {

        public View header;
        public TextView headerTitle;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.list_header_container);
            // The header layout's title is looked up under the id webview_text and used as a
            // TextView.
            headerTitle = itemView.findViewById(R.id.webview_text);
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {


        public WebView mTitle;
        public RelativeLayout mItemView;
        public LinearLayout optionView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Same id as the header title, but in item_scenario_traverse it is cast to a WebView;
            // a view of another class there would throw ClassCastException.
            mTitle = (WebView) itemView.findViewById(R.id.webview_text);
            mItemView = (RelativeLayout) itemView.findViewById(R.id.header_container_parent);
            optionView = (LinearLayout) itemView.findViewById(R.id.option_container);
            // JavaScript stays off for every description loaded into this WebView.
            mTitle.getSettings().setJavaScriptEnabled(false);
        }


    }

    public interface TraverseItemListenerClickListener {
        /**
         * Receives the tapped choice together with the module whose choice list contains it.
         */
        void onTraverseItemClickListener(ScenarioResponseDTO.ChoiceList choiceList,ScenarioResponseDTO.Module moduleDTO);

    }
}
