/*
 * Shows an error result screen for a DBT link or delink action. A factory stores the error text
 * and an optional action code in the fragment arguments, and onCreate reads them back.
 * onCreateView then inflates the shared result layout and fills it with error colours and the
 * stored text. The stored action picks both the title and the analytics journey name, and the home
 * button logs a click before closing the host activity.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.util.Resource;

public class FragmentDBTError extends FragmentAPBBase implements View.OnClickListener{
    private Button mHomeButton;
    private CardView mCardView;
    private TextView mResultHeader, mResultText, mDBTTitle;
    private ImageView mResultIcon;

    private static final String DBT_ERROR_TEXT = "dbtErrorText";
    /**
     * Set in onCreate, which runs before onCreateView, so the text view receives it here; it stays
     * null when no arguments were given.
     */
    private String mDbtErrorText;
    /**
     * Null when the one-argument factory is used, which makes isLinkingFlow false and the screen
     * read as delink.
     */
    private String mDbtAction;


    private void initViewData(View view)
    {
        mCardView = view.findViewById(R.id.card_result);
        mResultHeader = view.findViewById(R.id.tv_result_title);
        mResultText = view.findViewById(R.id.tv_result_text);
        mHomeButton = view.findViewById(R.id.btn_result_home);
        mResultIcon = view.findViewById(R.id.result_icon);
        mHomeButton.setOnClickListener(this);
        // Colours and header are set in code so the generic result layout appears as an error
        // card.
        mCardView.setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));
        mResultHeader.setText(getString(R.string.error));
        mResultHeader.setTextColor(getResources().getColor(R.color.error_color));
        mResultText.setText(mDbtErrorText);
        mDBTTitle = view.findViewById(R.id.tv_frag_result_title);
        if (isLinkingFlow()) {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_link));
        } else {
            mDBTTitle.setText(Resource.toString(R.string.dbt_title_delink));
        }
    }

    /**
     * True only for these three exact action codes; any other value, including null, counts as
     * delink, so "UNIFIED_LINK" yields the link title and DBT_LINK journey.
     */
    private boolean isLinkingFlow() {
        return "FIRST_TIME_LINK".equals(mDbtAction) ||
                "DELINK_AND_LINK".equals(mDbtAction) ||
                "UNIFIED_LINK".equals(mDbtAction);
    }
    public static FragmentDBTError newInstance(String errorText) {
        FragmentDBTError frag = new FragmentDBTError();
        Bundle args = new Bundle();
        args.putString(DBT_ERROR_TEXT,errorText);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName()
    {
        return isLinkingFlow() ? FirebaseJourneyName.DBT_LINK : FirebaseJourneyName.DBT_DELINK;
    }
    @Override
    public FirebaseScreenName getEventScreenName()
    {
        return FirebaseScreenName.ERROR;
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_result_home) {
            eventClick(FirebaseEventType.HOME_CLICK.name());
            // Ends the whole host activity rather than returning to an earlier fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mDbtErrorText = getArguments().getString(DBT_ERROR_TEXT);
            mDbtAction = getArguments().getString("dbtAction");

        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_dbt_result, container, false);
        initViewData(view);
        return view;
    }
    /**
     * Stores the action under the literal "dbtAction" key, which must match the key onCreate
     * reads.
     */
    public static FragmentDBTError newInstance(String errorText, String action) {
        FragmentDBTError frag = new FragmentDBTError();
        Bundle args = new Bundle();
        args.putString(DBT_ERROR_TEXT,errorText);
        args.putString("dbtAction",action);
        frag.setArguments(args);
        return frag;
    }
}
