package com.zalmevex.apblib.formbuilder.view;

import com.zalmevex.apblib.utility.SessionCountDownTimer;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.formbuilder.adapter.OptionsAdapter;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.core.utils.CommonUtils;
import com.garnerex.retailer.feature.home.model.LogoutStatus;

import java.util.ArrayList;

/**
 * Generic option selection activity. To be used for all selection needs like
 * selecting Bank name, Branch etc
 * <p>
 * Generally used via starting the activity for Result via:
 * <pre>
 *     startActivityForResult(activityIntent, requestCode);
 * </pre>
 * Depending on the module type, the data returned at onActivityResult may contain
 * <ul>
 * <li> {@link #KEY_HEADER}</li>
 * <li> {@link #KEY_HEADER_ID}</li>
 * </ul>
 */
public class SelectOptionActivity extends APBBaseActivity implements SessionCountDownTimer.MitraCountDownListner {

    public static final String KEY_HEADER = "key_header";
    public static final String KEY_HEADER_ID = "key_header_id";
    public static final String KEY_ITEM = "key_item";

    public static final String KEY_PAGE_TAG = "key_page_tag";
    public static final String KEY_SHOW_GROUP = "key_show_group";
    public static final String KEY_ENABLE_SEARCH = "key_enable_search";
    public static final String KEY_SHOW_KEYBOARD = "key_show_keyboard";
    public static final String KEY_MODULE_TYPE = "key_module_type";
    public static final String KEY_INTENT_LIST = "key_intent_list";

    ExpandableListView mOptionListView;
    RelativeLayout mFilterContainer;
    EditText mFilterText;

    Toolbar mToolbar;

    public String mPageTag = "Select Option";
    public boolean mSearchAvailable = false;
    public boolean mShouldShowIndicator = true;
    public boolean mShouldShowKeyboard = false;
    public String mModuleType;
    private OptionsAdapter mOptionAdapter = null;
    private ArrayList<OptionInfo> mOptionInfo = new ArrayList<>();


    /**
     * Start initialization of views and setting them up for action
     */
    private void bindViews() {
        // set group/header clicker
        mOptionListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return headerSelected(parent, v, groupPosition, id);
            }
        });

        // set child/item clicker
        mOptionListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent,
                                        View v, int groupPosition, int childPosition, long id) {
                return childSelected(parent, v, groupPosition, childPosition, id);
            }
        });

        // The adapter starts empty and is filled from mOptionInfo below; the second argument is
        // true when group indicators are hidden.
        mOptionAdapter = new OptionsAdapter(new ArrayList<OptionInfo>(),
                !mShouldShowIndicator);

        mOptionListView.setAdapter(mOptionAdapter);
        mOptionListView.setVisibility(View.VISIBLE);
        mOptionAdapter.getList().clear();
        mOptionAdapter.getList().addAll(mOptionInfo);
        mOptionAdapter.notifyDataSetChanged();

        // Filtering with an empty string fills the adapter's filtered list, which the click
        // callbacks index into.
        mOptionAdapter.getFilter().filter("");
    }

    /**
     * Assign views and initialize toolbar
     */
    private void initViews() {
        // initialize
        mFilterContainer = (RelativeLayout) findViewById(R.id.rl_filter_container);
        mFilterText = (EditText) findViewById(R.id.et_filter);
        mOptionListView = (ExpandableListView) findViewById(R.id.option_list);
        mToolbar = (Toolbar) findViewById(R.id.top_toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setSubtitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        // Called after setSupportActionBar, so the action bar is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mPageTag);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vector_back_arw_wht);
        // Kept hidden until bindViews has attached the adapter and data.
        mOptionListView.setVisibility(View.GONE);
        mFilterContainer.setVisibility(mSearchAvailable ? View.VISIBLE : View.GONE);

        // if complete expandable list view is not necessary
        if (!mShouldShowIndicator)
            mOptionListView.setGroupIndicator(null);
    }

    /**
     * Internal header/child selected (or clicked) callback
     * Method to set result and finish activity
     *
     * @param optionInfo the info received from selection
     * @param i          index of the child (-1 if header is clicked)
     */
    private void setDataAndFinish(OptionInfo optionInfo, int i) {
        Intent data = new Intent();
        // Add the item manually to key_header
        // and extract header information from the object
        switch (OptionInfo.ModuleType.toClassType(optionInfo.getModuleType())) {
            case BANK:
                data.putExtra(KEY_HEADER, optionInfo.getHeader());
                break;
            case BILLERREFRENCEVALUE:
                // Assumes the header is a RefValueDto for this module type; any other header type
                // throws a ClassCastException.
                data.putExtra(KEY_HEADER, ((RefValueDto) optionInfo.getHeader()).getRefValue());
                data.putExtra(KEY_HEADER_ID, ((RefValueDto) optionInfo.getHeader()).getRefId());
                break;
            case BRANCH:
                data.putExtra(KEY_HEADER, optionInfo.getHeader());
                break;
            case OPTION:
                data.putExtra(KEY_HEADER, optionInfo.getHeader());
                break;
            case STATE:
                data.putExtra(KEY_HEADER, optionInfo.getHeader());
                break;
        }


        setResult(Activity.RESULT_OK, data);

        finish();
    }

    /**
     * Start setting up views and state of activity when created
     *
     * @param icicle mostly contains the data used when activity was created
     *               use it if data was not saved in a variable during onSave
     */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // cancelled until an option is selected
        setResult(Activity.RESULT_CANCELED);

        Bundle args = getIntent().getExtras();
        // Exits when there are no extras at all, or when neither the intent list nor DataHolder
        // supplies data.
        if ((args == null || !args.containsKey(KEY_INTENT_LIST)) && !DataHolder.hasData()
                || (args == null)) {
            finish();
            return;
        }

        // process args to init the activity properly
        mPageTag = args.getString(KEY_PAGE_TAG, mPageTag);
        mShouldShowIndicator = args.getBoolean(KEY_SHOW_GROUP, true);
        mSearchAvailable = args.getBoolean(KEY_ENABLE_SEARCH, false);
        mShouldShowKeyboard = args.getBoolean(KEY_SHOW_KEYBOARD, false);
        // Defaults to the biller reference type when no module type is passed.
        mModuleType = args.getString(KEY_MODULE_TYPE, OptionInfo.ModuleType.BILLERREFRENCEVALUE.toString()); //option type set to biller reference replace it with default type if any

        try {
            mOptionInfo = args.getParcelableArrayList(KEY_INTENT_LIST);
            // Data from DataHolder overrides the intent list, and getData clears it so it is used
            // only once.
            if (DataHolder.hasData()) {
                mOptionInfo = DataHolder.getData();

            }

        } catch (Exception e) {
            LogUtils.debugLog(mPageTag, "Bundle must contain a list with items!"
                    + " Exception : " + e.toString());
            finish();
            return;
        }

        // Must run before setContentView so the keyboard state applies when the window is shown.
        if (mShouldShowKeyboard)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        setContentView(R.layout.activity_select_option);

        initViews();

        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the add in onResume so the watcher is never attached twice.
        mFilterText.removeTextChangedListener(mSearchTextWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFilterText.addTextChangedListener(mSearchTextWatcher);
        setListner(this);// set session listener
        // Closes the screen when no token is present, such as after a session ended while paused.
        if (!APBInitials.hasToken()) {
            finish();
        }
    }

    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mOptionAdapter.getFilter().filter(editable);
        }
    };

    @Override
    public void onSuccess() {
        // After a 500 ms delay, clears the token, posts a session-out status and closes this
        // screen; exceptions are swallowed so the delayed task cannot crash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    APBInitials.flushToken();

                    LogoutStatus logoutStatus = new LogoutStatus(true, 101);

                    CommonUtils.INSTANCE.isSessionOut().postValue(logoutStatus);

                    SelectOptionActivity.this.finish();

                } catch (final Exception ignored) {
                }
            }
        }, 500);

    }

    /**
     * Callback for selecting header item
     *
     * @param parent        ExpandableGroupList parent view
     * @param v             the View
     * @param groupPosition index at which header is placed
     * @param id            row id of the header
     * @return true if the header had no children and was selected
     */
    @SuppressWarnings("unused")
    public boolean headerSelected(ExpandableListView parent, View v,
                                  int groupPosition, long id) {
        // The position indexes the filtered list, not the full list, since only filtered groups
        // are shown.
        if (mOptionAdapter.getFilteredList().get(groupPosition).getChildList().isEmpty()) {
            setDataAndFinish(mOptionAdapter.getFilteredList().get(groupPosition), -1);
            // Returning true stops the group from expanding; groups with children return false and
            // expand normally.
            return true;
        }

        return false;
    }

    /**
     * Callback for selecting child item
     *
     * @param parent        ExpandableGroupList parent view
     * @param v             the View
     * @param groupPosition index at which group is placed
     * @param childPosition index at which child is placed
     * @param id            row id of the child
     * @return always true, the click is handled
     */
    @SuppressWarnings("unused")
    public boolean childSelected(ExpandableListView parent, View v,
                                 int groupPosition, int childPosition, long id) {
        setDataAndFinish(mOptionAdapter.getFilteredList().get(groupPosition), childPosition);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Singleton handoff for option lists, passed outside the intent extras; data set here is read
     * once and then cleared.
     */
    public enum DataHolder {
        INSTANCE;
        private ArrayList<OptionInfo> mOptionInfo;

        /**
         * Reading clears the stored list, so a second call returns null.
         */
        public static ArrayList<OptionInfo> getData() {
            ArrayList<OptionInfo> temp = INSTANCE.mOptionInfo;
            INSTANCE.mOptionInfo = null;
            return temp;
        }

        public static void setData(ArrayList<OptionInfo> values) {
            INSTANCE.mOptionInfo = values;
        }

        public static boolean hasData() {

            return INSTANCE.mOptionInfo != null;
        }

    }

}
