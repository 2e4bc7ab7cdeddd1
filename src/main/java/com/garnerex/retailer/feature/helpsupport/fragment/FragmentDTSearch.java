/*
 * Runs a help search for the text in its arguments, lists the matches, and opens either a scenario
 * detail or a further nested search as a child fragment over the list. init starts the request off
 * the main thread through doSearchWork, and onSearchResults receives the answer from the Otto bus
 * and builds the adapter. The fragment is subscribed only between onCreateView and onDestroyView.
 * openFragment pops the top back-stack entry before adding a child, so only one child opened this
 * way stays stacked. doBack and onActivityResult find that child again by its tag.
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
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.core.apbutil.ScreenRecordingDisable;
import com.garnerex.retailer.feature.helpsupport.adapter.SearchListAdapter;
import com.garnerex.retailer.feature.helpsupport.dto.SearchRequestDTO;
import com.garnerex.retailer.feature.helpsupport.dto.SearchResponseDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchResponse;
import com.garnerex.retailer.feature.helpsupport.task.SearchTask;
import com.squareup.otto.Subscribe;

import java.util.List;

public class FragmentDTSearch extends Fragment implements SearchListAdapter.SearchItemListenerClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Minimum length of the trimmed query for a nested search; shorter input only shows a toast.
     */
    private final int LIMIT = 3;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private View mView;
    /**
     * The fragment's own arguments, reused to carry scenario keys to FragmentScenario, so those
     * keys also remain in this fragment's arguments.
     */
    private Bundle bundle;
    /**
     * Header text that is passed to the list adapter together with the results.
     */
    private String selectedItemTitle;
    private String tabName;
    private int pos = -1;
    /**
     * Null until the first successful onSearchResults; item taps index into it.
     */
    private List<SearchResponseDTO.Result> results;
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
        mView = inflater.inflate(R.layout.frag_dt_search, null);
        // Registration is paired with the unregister in onDestroyView, so events reach this
        // fragment only while its views exist. onSearchResults needs those views, because it sets
        // the adapter on mRecyclerView.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    private void init() {

        mRecyclerView = mView.findViewById(R.id.rv_dt2);
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        bundle = getArguments();
        // The search fires before the remaining views are set up; its results are handled later in
        // onSearchResults, not here.
        if (bundle != null) {
            selectedItemTitle = bundle.getString("SearchDTHeader");
            String searchString = bundle.getString("Search");
            tabName = bundle.getString("tabName");
            doSearchWork(searchString);

        } else {
            Toast.makeText(getContext(), "FragmentDTSearch Bundle Null", Toast.LENGTH_SHORT).show();
        }

        if (bundle != null) {
            // A missing "Type" reads as 0; the value is only passed on to children.
            pos = bundle.getInt("Type");
        }

        swipeLayout = mView.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT);
        // Both offsets are negative, so the spinner sits above the top edge, and its background is
        // transparent.
        swipeLayout.setProgressViewOffset(false, -120, -100);

        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        searchEt = mView.findViewById(R.id.et_drag_dt_search);
        searchTv = mView.findViewById(R.id.tv_frag_dt_search);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a delete icon while there is text and a search icon when the field is
                // empty; the touch listener below hit-tests whichever one is showing.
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
                    // Index 2 of getCompoundDrawables is the right drawable. getX is
                    // view-relative, so a tap within the last icon-width pixels of the field
                    // clears and hides it.
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() -
                                searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            searchEt.setText("");
                            searchEt.setVisibility(View.GONE);
                            searchTv.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning false keeps the EditText's own touch handling, such as cursor
                // placement.
                return false;
            }
        });

        /**
         * Search triggered by the keyboard's search action
         */

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action is consumed; any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onSearchItemClickListener(int position) {

        // Adapter positions run one ahead of results: position 3 opens results.get(2), and
        // position 0 has no result and only shows a toast.
        int posi = position - 1;
        if (posi >= 0) {
            SearchResponseDTO.Result result = results.get(posi);
            // The tapped result's id and name go into the reused arguments bundle under the keys
            // given to FragmentScenario.
            bundle.putString("scenarioID", result.getId());
            bundle.putString("scenarioHeader", result.getName());

            openFragment(new FragmentScenario(), bundle, "searchScenerio");

        } else {
            Toast.makeText(getContext(), "Position = " + position, Toast.LENGTH_SHORT).show();
        }

    }

    private void openFragment(Fragment fragment, Bundle b, String fragName) {

        b.putString("tabName", tabName);
        b.putInt("Type", pos);

        fragment.setArguments(b);
        FragmentManager fm = getChildFragmentManager();
        // The current top entry is popped synchronously before the new transaction. Opening a
        // scenario while a nested search is shown therefore replaces that search instead of
        // stacking on it.
        fm.popBackStackImmediate();
        FragmentTransaction trans = fm.beginTransaction();
        trans.addToBackStack(fragName);
        // Each child is added in frag_container_dt_text under fragName, which is the tag doBack
        // and onActivityResult look up.
        trans.add(R.id.frag_container_dt_text, fragment, fragName);
        trans.commit();

    }

    @Override
    public void onRefresh() {
        // The spinner is stopped immediately; pulling down only clears and reveals the search
        // field.
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);

        searchEt.setText("");
        searchEt.setVisibility(View.VISIBLE);
        searchTv.setVisibility(View.GONE);
    }

    /**
     * Builds the request from the session id, query, default version and tab name, with a fixed
     * channel and actor type. It then shows the loading dialog and submits SearchTask to the
     * shared executor. Only onSearchResults dismisses this dialog.
     */
    private void doSearchWork(String searchString) {

        SearchRequestDTO searchRequestDTO = new SearchRequestDTO();
        searchRequestDTO.setFeSessionId(Util.sessionId());
        searchRequestDTO.setSearchString(searchString);
        searchRequestDTO.setChannel("RAPP");
        searchRequestDTO.setVer(Constants.DEFAULT_VERSION);
        searchRequestDTO.setTabName(tabName);
        searchRequestDTO.setActorType("RET");

        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(
                new SearchTask(searchRequestDTO));

    }

    @Subscribe
    public void onSearchResults(SearchEvent event) {
        // A nested search child is subscribed too and gets the same events. While that child
        // exists, this fragment ignores the events, so its own list stays as it is and the child
        // handles the dialog.
        if (getChildFragmentManager().findFragmentByTag("searchResults") != null) {
            return;
        }
        DialogUtil.dismissLoadingDialog();
        SearchResponse response = event.getResponse();
        // Code 0 is the only success case. Any other code, a null response, or a missing result
        // list shows a toast and leaves the current list unchanged.
        if (response != null && response.getCode() == 0) {

            SearchResponseDTO responseDTO = response.getResponseDTO();
            if (responseDTO != null && responseDTO.getResult() != null) {

                // Each successful result builds a new adapter, which replaces any earlier list.
                results = responseDTO.getResult();

                // specify an adapter
                mAdapter = new SearchListAdapter(getActivity(), results, selectedItemTitle);
                mRecyclerView.setAdapter(mAdapter);
                ((SearchListAdapter) mAdapter).setScenarioItemClickListener(this);

            } else
                Toast.makeText(getContext(), "Error : " + response.getMessageText(), Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(getContext(), "Error : " + (response == null ? "Response NULL" : response.getMessageText()), Toast.LENGTH_SHORT).show();
    }

    private void performSearch() {

        String searchString = searchEt.getText().toString();
        // Same trimmed-length rule as in FragmentDT: "  ab " is rejected and "abc" is accepted.
        if (searchString.trim().length() >= LIMIT) {

            // The query is not rerun here; instead, a nested FragmentDTSearch opens, so each new
            // query stacks one level deeper.
            FragmentDTSearch fdts = new FragmentDTSearch();
            Bundle b = new Bundle();
            b.putString("SearchDTHeader", searchString);
            b.putString("Search", searchString);
            openFragment(fdts, b, "searchResults");

            searchEt.setText("");
            searchEt.setVisibility(View.GONE);
            searchTv.setVisibility(View.VISIBLE);

        } else
            Toast.makeText(getContext(), "Search keyword cannot be less than 3 characters", Toast.LENGTH_SHORT).show();
    }

    /**
     * If a scenario is displayed, its own back handling runs first;
     * otherwise it is removed from the ChildFragManager.
     *
     * @return true->Back Task Completed, false-> not handled here,
     * should proceed with Normal Back
     */

    public boolean doBack() {

        boolean isBackHandledByMyInnerFragment = false;
        FragmentManager childFragManager = getChildFragmentManager();
        Fragment fragment = childFragManager.findFragmentByTag("searchScenerio");
        Fragment nestedSearch = childFragManager.findFragmentByTag("searchResults");

        // A scenario child gets the first chance through doScenerioBack; when that declines, the
        // scenario is popped.
        if (fragment != null && fragment instanceof FragmentScenario) {
            isBackHandledByMyInnerFragment = ((FragmentScenario) fragment).doScenerioBack();
            if (!isBackHandledByMyInnerFragment) {
                childFragManager.popBackStackImmediate();
                isBackHandledByMyInnerFragment = true;
            }
        } else if (nestedSearch instanceof FragmentDTSearch) {
            if (!((FragmentDTSearch) nestedSearch).doBack()) {
                childFragManager.popBackStackImmediate();
            }
            isBackHandledByMyInnerFragment = true;
        }
        // False only when no tagged child exists, which leaves the parent to pop this fragment.
        return isBackHandledByMyInnerFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.errorLog("", "FragmentDTSearch RESULT");
        FragmentManager childFragManager = getChildFragmentManager();
        // Results are forwarded only to a scenario child; a nested search child does not receive
        // them from here.
        Fragment fragment = childFragManager.findFragmentByTag("searchScenerio");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentScenario NULL");
        }
    }
}
