/*
 * Shows a list of banks for the user to pick from, optionally narrowed by a search box, and
 * returns the picked bank to the caller as the activity result. Launch options and the list come
 * from intent extras, or from DataHolder when it holds a list. onCreate reads them, then builds
 * the toolbar and the list before attaching BankListAdapter. Typing feeds the adapter's filter,
 * and a row click comes back through onSearchItemClickListener. That method either finishes with
 * the item or, when a last linked bank is known and the pick's IIN differs, shows a warning and
 * counts the miss.
 */
package com.zalmevex.apblib.dbt.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dbt.adapter.BankListAdapter;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.StringUtils;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public class SelectBankActivity extends APBBaseActivity implements BankListAdapter.SearchItemClickListener {

	/**
	 * Number of wrong picks answered with a warning dialog; the next wrong pick after these is
	 * accepted and returned with KEY_WRONG_BANK_SELECTION set.
	 */
	public static final int BANK_SELECTION_LIMIT = 3;
	public static final String KEY_ITEM = "key_item";
	public static final String KEY_PAGE_TAG = "key_page_tag";
	public static final String KEY_ENABLE_SEARCH = "key_enable_search";
	public static final String KEY_HEADER = "key_header";
	public static final String KEY_SHOW_KEYBOARD = "key_show_keyboard";
	public static final String KEY_INTENT_LIST = "key_intent_list";
	public static final String KEY_LAST_LINKED_BANK_NAME = "key_last_linked_bank_name";
	public static final String KEY_LAST_LINKED_BANK_IIN = "key_last_linked_bank_iin";
	public static final String KEY_SHOW_GROUP = "key_show_group";
	public static final String KEY_WRONG_BANK_SELECTION = "key_wrong_bank_selection";

	public String mPageTag = "Select Option";
	public boolean mSearchAvailable = false;
	public boolean mShouldShowIndicator = true;
	public boolean mShouldShowKeyboard = false;
	RelativeLayout mFilterContainer;
	EditText mFilterText;
	RecyclerView mOptionListView;
	Toolbar mToolbar;

	private BankListAdapter mBankListAdapter;
	private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankListInfo = new ArrayList<>();
	/**
	 * Wrong picks made in this instance; it is a plain field, so a recreated activity starts again
	 * from 0.
	 */
	private int bankSelectCount = 0;

	private String lastLinkedBankName;
	private String lastLinkedBankIIN;

	/**
	 * Single-slot hand-off for a bank list outside the intent extras. getData returns the list and
	 * clears the slot, so each list placed with setData is read only once. While the slot is
	 * filled, its list replaces the KEY_INTENT_LIST extra.
	 */
	public enum DataHolder {
		INSTANCE;

		private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankItemHolder;

		public static ArrayList<GetBankListDBTResponseDTO.BankItem> getData() {
			ArrayList<GetBankListDBTResponseDTO.BankItem> data = INSTANCE.mBankItemHolder;
			INSTANCE.mBankItemHolder = null;
			return data;
		}

		public static boolean hasData() {
			return INSTANCE.mBankItemHolder != null;
		}

		public static void setData(ArrayList<GetBankListDBTResponseDTO.BankItem> data) {
			INSTANCE.mBankItemHolder = data;
		}
	}

	@Override
	public FirebaseJourneyName getEventJourneyName() {
		return FirebaseJourneyName.DBT_LINK;
	}

	@Override
	public FirebaseScreenName getEventScreenName() {
		return FirebaseScreenName.BANK_PAGE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that leaving by back, up, or the early finish in getIntentData reports
		// RESULT_CANCELED to the caller.
		setResult(Activity.RESULT_CANCELED);
		// On failure the activity is already finishing, so the layout is never inflated and the
		// views are never set up.
		if (!getIntentData()) {
			return;
		}
		if (mShouldShowKeyboard) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
		setContentView(R.layout.activity_select_bank);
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
		// Paired with onResume so the watcher is registered once, and only while the activity is
		// in the foreground.
		mFilterText.removeTextChangedListener(mSearchTextWatcher);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mFilterText.addTextChangedListener(mSearchTextWatcher);
	}

	/**
	 * With no last linked bank name, any pick is accepted. Otherwise a pick whose IIN matches the
	 * last linked IIN, ignoring case, is accepted, and any other pick is a miss. Trace: misses 1,
	 * 2 and 3 raise bankSelectCount to 1, 2 and 3 and show dialogs with leftAttempt 3, 2 and 1,
	 * dropping the plural "s" at 1. A fourth miss finds the count at 3, no longer below the limit,
	 * and finishes with the wrong-selection flag.
	 */
	@Override
	public void onSearchItemClickListener(GetBankListDBTResponseDTO.BankItem itemDTO) {
		if (StringUtils.isEmpty(lastLinkedBankName))
			setDataAndFinish(itemDTO, -1);
		else {
			if (itemDTO.getIinCode().equalsIgnoreCase(lastLinkedBankIIN)) {
				setDataAndFinish(itemDTO, -1);
			} else {
				if (bankSelectCount < BANK_SELECTION_LIMIT) {
					bankSelectCount++;
					int leftAttempt=BANK_SELECTION_LIMIT - bankSelectCount + 1;
					DialogUtil.showDialogWithOneTitleMsgIconWithCenter(this, false, getString(R.string.dbt_wrong_bank_name, leftAttempt,leftAttempt > 1 ? "s" : ""), "", okButtonClickListener);
				} else {
					setDataAndFinish(itemDTO);
				}
			}
		}
	}


	// Returns false when the bank list could not be read and the activity is finishing.
	private boolean getIntentData() {
		Intent data = getIntent();
		Bundle bundle = data.getExtras();
		// Missing extras keep the defaults: the current page title, true for the group flag, and
		// false for search and keyboard.
		mPageTag = bundle.getString(KEY_PAGE_TAG, mPageTag);
		mShouldShowIndicator = bundle.getBoolean(KEY_SHOW_GROUP, true);
		mSearchAvailable = bundle.getBoolean(KEY_ENABLE_SEARCH, false);
		mShouldShowKeyboard = bundle.getBoolean(KEY_SHOW_KEYBOARD, false);
		lastLinkedBankName = bundle.getString(KEY_LAST_LINKED_BANK_NAME);
		lastLinkedBankIIN = bundle.getString(KEY_LAST_LINKED_BANK_IIN);

		try {
			mBankListInfo = bundle.getParcelableArrayList(KEY_INTENT_LIST);
			if (DataHolder.hasData()) {
				mBankListInfo = DataHolder.getData();
			}

		} catch (Exception e) {

			// Any exception while reading the list ends the screen with the RESULT_CANCELED result
			// already set in onCreate.
			finish();
			return false;
		}
		return true;
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	private void initViews() {
		mFilterContainer = (RelativeLayout) findViewById(R.id.rl_filter_container);
		mFilterText = (EditText) findViewById(R.id.et_filter);
		mOptionListView = (RecyclerView) findViewById(R.id.option_list);
		mToolbar = (Toolbar) findViewById(R.id.top_toolbar);
		mOptionListView.setLayoutManager(new LinearLayoutManager(this));
		mToolbar.setTitleTextColor(Color.WHITE);
		mToolbar.setSubtitleTextColor(Color.WHITE);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(mPageTag);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.vector_back_arw_wht);

		// Kept hidden until bindViews has attached the adapter.
		mOptionListView.setVisibility(View.GONE);
		mFilterContainer.setVisibility(mSearchAvailable ? View.VISIBLE : View.GONE);

	}

	private void bindViews() {
		// The adapter is given the last linked bank so it can offer that bank at the top of search
		// results.
		mBankListAdapter = new BankListAdapter(mBankListInfo, this, lastLinkedBankName, lastLinkedBankIIN);
		mOptionListView.setAdapter(mBankListAdapter);
		mOptionListView.setVisibility(View.VISIBLE);
	}


	private TextWatcher mSearchTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit starts an asynchronous filter over the full list; the adapter swaps in the
			// results on the UI thread.
			mBankListAdapter.getFilter().filter(s);
		}
	};

	/**
	 * Used once the allowed wrong picks are used up. It returns the item under KEY_HEADER together
	 * with KEY_WRONG_BANK_SELECTION true, which the other overload never sets.
	 */
	private void setDataAndFinish(GetBankListDBTResponseDTO.BankItem itemDTO) {
		eventClick(FirebaseEventType.SELECT_BANK_NAME.name());
		Intent outData = new Intent();
		outData.putExtra(KEY_HEADER, itemDTO);
		outData.putExtra(KEY_WRONG_BANK_SELECTION, true);
		Util.hideKeyboard(mFilterContainer);
		setResult(Activity.RESULT_OK, outData);
		finish();
	}

	/**
	 * Only dismisses the warning, leaving the list open for another pick.
	 */
	DialogInterface.OnClickListener okButtonClickListener = (dialog, which) -> dismissDialog(dialog, which);

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}



	/**
	 * Returns an accepted pick under KEY_HEADER without the wrong-selection flag, hiding the
	 * keyboard before finishing.
	 */
	private void setDataAndFinish(GetBankListDBTResponseDTO.BankItem itemDTO, int position) {
		eventClick(FirebaseEventType.SELECT_BANK_NAME.name());
		Intent outData = new Intent();
		outData.putExtra(KEY_HEADER, itemDTO);
		Util.hideKeyboard(mFilterContainer);
		setResult(Activity.RESULT_OK, outData);
		finish();
	}
}
