/*
 * Shows the help scenarios of one category as a list with a pull-down search box, and opens search
 * results or a scenario detail as child fragments stacked over that list. init reads the category
 * index from the arguments and takes that category's scenarios from the shared
 * SearchTextResponseDTO instance. List taps and keyboard searches both end in openFragment.
 * openFragment tags each child so that doBack and onActivityResult can find it again. doBack
 * returns false when no such child is open, which leaves the back press to the caller.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.adapter.DTSearchTextAdapter;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;

import java.util.List;

public class FragmentDT extends Fragment implements DTSearchTextAdapter.HelpItemListenerClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Minimum length of the trimmed query; performSearch rejects shorter input with a toast.
     */
    private final int LIMIT = 3;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mView;
    /**
     * The fragment's own arguments; onClickHelpItemListener fills this same Bundle with child keys
     * and hands it to the child.
     */
    private Bundle bundle;
    /**
     * Category index read from the "Type" argument; openFragment writes it into every child's
     * bundle.
     */
    private int pos = -1;
    private List<SearchTextResponseDTO.Scenario> scenarios;
    private String tabName;
    private SwipeRefreshLayout swipeLayout;
    private EditText searchEt;
    private TextView searchTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenRecordingDisable.INSTANCE.screenRecordingDisable(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_dt_main, null);
        // init has to run after mView is assigned, because every view lookup in it goes through
        // mView.
        init();
        return mView;
    }

    private void init() {

        // Arguments must be present. A missing "Type" reads as 0 and selects the first category,
        // while an index past the end of the list throws.
        bundle = getArguments();
        pos = bundle.getInt("Type");
        tabName = bundle.getString("tabName");
        // The scenario list comes from the shared singleton; this fragment does not fetch anything
        // itself.
        SearchTextResponseDTO sInstance = SearchTextResponseDTO.getInstance();
        List<SearchTextResponseDTO.Category> categoryList = sInstance.getCategories();
        SearchTextResponseDTO.Category category = categoryList.get(pos);
        scenarios = category.getScenarios();

        mRecyclerView = mView.findViewById(R.id.rv_dt);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Pull-to-refresh is used only to reveal the search field; onRefresh clears and shows the
        // field instead of reloading data.
        swipeLayout = mView.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT);
        // Both offsets are negative, so the spinner sits above the top edge, and its background is
        // transparent.
        swipeLayout.setProgressViewOffset(false, -120, -100);

        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        // specify an adapter
        mAdapter = new DTSearchTextAdapter(getActivity(), scenarios);
        mRecyclerView.setAdapter(mAdapter);
        ((DTSearchTextAdapter) mAdapter).setHelpItemClickListener(this);

        searchEt = mView.findViewById(R.id.et_drag_dt_main_search);
        searchTv = mView.findViewById(R.id.tv_frag_dt_main_search);

        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a delete icon while there is text and a search icon when the field is
                // empty. The touch listener below hit-tests whichever of the two is showing.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        /**
         * Tapping the right drawable clears and hides the search field
         */

        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables is the right drawable. getX is relative to
                    // the view, so a tap counts when it falls within the last icon-width pixels;
                    // for example, a 600px field with a 48px icon accepts x >= 552.
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() -
                                searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            searchEt.setText("");
                            searchEt.setVisibility(View.GONE);
                            searchTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch itself, for example to
                // place the cursor.
                return false;
            }
        });

        /**
         * Search triggered by the keyboard's search action
         */

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed; every other action returns false and
                // keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClickHelpItemListener(int position) {
        // A scenario with search text opens a search-results child that queries that text. Any
        // other scenario opens the scenario detail by its id, with a placeholder header.
        SearchTextResponseDTO.Scenario scenario = scenarios.get(position);

        Fragment fragment;
        String fragName;
        if (scenario.getSearchText() != null) {
            fragment = new FragmentDTSearch();
            bundle.putString("SearchDTHeader", scenario.getTitle());
            bundle.putString("Search", scenario.getSearchText());
            fragName = "searchResults";
        } else {
            fragment = new FragmentScenario();
            bundle.putString("SearchDTHeader", "NOT AVAILABLE");
            bundle.putString("scenarioID", scenario.getScenarioId());
            bundle.putString("scenarioHeader", scenario.getTitle());
            fragName = "searchScenerio";
        }
        openFragment(fragment, bundle, fragName);

    }

    /**
     * Adds the child on top of the list in frag_container_dt instead of replacing the list, and
     * records it on the back stack under fragName. fragName is also the tag that doBack and
     * onActivityResult look up, so these strings must stay in step.
     */
    private void openFragment(Fragment fragment, Bundle b, String fragName) {

        // Every child receives this tab's name and the category index, whichever path opened it.
        b.putString("tabName", tabName);
        b.putInt("Type", pos);

        fragment.setArguments(b);
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        trans.addToBackStack(fragName);
        trans.add(R.id.frag_container_dt, fragment, fragName);
        trans.commit();

    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once, so the gesture never shows a lasting refresh; its only
        // effect is to clear and reveal the search field.
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);

        searchEt.setText("");
        searchEt.setVisibility(View.VISIBLE);
        searchTv.setVisibility(View.GONE);
    }

    private void performSearch() {

        String searchString = searchEt.getText().toString();
        // The trimmed length decides: "  ab " trims to 2 characters and shows the toast, while
        // "abc" opens a results child for the untrimmed text.
        if (searchString.trim().length() >= LIMIT) {

            FragmentDTSearch fdts = new FragmentDTSearch();
            // Uses a fresh Bundle, unlike the list tap, which reuses the arguments; openFragment
            // adds tabName and Type to it.
            Bundle b = new Bundle();
            b.putString("SearchDTHeader", searchString);
            b.putString("Search", searchString);
            openFragment(fdts, b, "searchResults");

            // After a search the field is cleared and hidden again, so another pull-down is needed
            // before the next search.
            searchEt.setText("");
            searchEt.setVisibility(View.GONE);
            searchTv.setVisibility(View.VISIBLE);

        } else
            Toast.makeText(getContext(), "Search keyword cannot be less than 3 characters", Toast.LENGTH_SHORT).show();

    }

    /**
     * If Search Results Displayed, then 1st Back should remove Search Results from ChildFragManager
     * 2nd Back should return to search text.
     * 3rd Back-> Normal Back
     *
     * @return true->Back Task Completed, false-> not handled here,
     * should proceed with Normal Back
     */

    public boolean doBack() {

        // Back is handled here only when a search-results or scenario child exists.
        boolean isBackHandledByMyInnerFragment = false;
        FragmentManager childFragManager = getChildFragmentManager();
        Fragment fragment = childFragManager.findFragmentByTag("searchResults");

        // The search-results child gets the first chance, since its own doBack deals with its
        // nested children. The results child itself is popped only when its doBack declines.
        if (fragment != null && fragment instanceof FragmentDTSearch) {
            isBackHandledByMyInnerFragment = ((FragmentDTSearch) fragment).doBack();
            if (!isBackHandledByMyInnerFragment) {
                childFragManager.popBackStackImmediate();
                isBackHandledByMyInnerFragment = true;
            }
        } else if (childFragManager.findFragmentByTag("searchScenerio") != null) {
            childFragManager.popBackStackImmediate();
            isBackHandledByMyInnerFragment = true;
        }

        // False only when neither tagged child exists.
        return isBackHandledByMyInnerFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.errorLog("", "FragmentDT Result");

        FragmentManager childFragManager = getChildFragmentManager();
        // Results are forwarded only to a search-results child; a scenario opened directly from
        // the list does not receive them here.
        Fragment fragment = childFragManager.findFragmentByTag("searchResults");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentDTSearch Null");
        }

    }
}
