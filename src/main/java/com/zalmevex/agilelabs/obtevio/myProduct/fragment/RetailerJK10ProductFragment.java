/*
 * Shows a list of plan boosters fetched from the network, lets the user filter it by exact price
 * point from a numeric search box, and hands the chosen booster to a registered listener.
 * initViews calls loadBoosters, which binds the views, hides the activity toolbar and requests the
 * boosters with this fragment as callback. onDataReceived handles a MyplanBoosterResponse either
 * by showing a dialog message or by storing the list in boosters and binding it to a new adapter.
 * A search submit builds filteredBoosters from boosters and swaps in a new adapter, and collapsing
 * the search item rebuilds the adapter from boosters.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.myProduct.adapter.JK10BrowsePlanAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyPlanBoosterBean;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.MyplanBoosterResponse;
import com.zalmevex.agilelabs.obtevio.networkController.AadhaarNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.DialogUtil;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.razorpay.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RetailerJK10ProductFragment extends BaseFragment implements SearchView.OnQueryTextListener, OnwebServiceListener<Object>, JK10BrowsePlanAdapter.PackSelectedListner {
    /**
     * Raw list of MyPlanBoosterBean items from the last successful response. It is null until
     * showBoosters runs, and search submit and search collapse leave the list view alone while it
     * is null or empty.
     */
    private List boosters;
    private SearchView searchView;
    private RecyclerView recyclerView;
    private JK10BrowsePlanAdapter browseAdapter;
    /**
     * Replaced with a new list on every search submit that filters, never cleared in place.
     */
    private List filteredBoosters = new ArrayList();
    private DialogUtil dialogUtil12;
    private ProgressBar progressBar;
    /**
     * Must run after the view exists, because init reads getView(). getActionButtonId also calls
     * it, so each such call rebuilds the dialog helper and sends another request.
     */
    public void loadBoosters() {
        init();
        setHasOptionsMenu(true);
        AadhaarNetworkController aadhaarNetworkController=new AadhaarNetworkController();
        aadhaarNetworkController.fetchMyPlanBoosters(this);
    }

    /**
     * Outer receiver of picks; while it is null, onPackSelected ignores picks and the fragment
     * stays on the back stack.
     */
    private JK10BrowsePlanAdapter.PackSelectedListner packSelectedListener;

    public void setPackSelectedListener(JK10BrowsePlanAdapter.PackSelectedListner packSelectedListener) {
        this.packSelectedListener = packSelectedListener;
    }

    @Override
    public void onPackSelected(MyPlanBoosterBean myPlanBoosterBean) {
        if (packSelectedListener != null) {
            // The back-stack pop is requested before the listener is called. After that, the
            // toolbar hidden in init and onResume is shown again.
            getActivity().getSupportFragmentManager().popBackStack();
            packSelectedListener.onPackSelected(myPlanBoosterBean);
            getActivity().findViewById(R.id.rl_new_selfcare_toolbar).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getStatusContentId() {
        return R.id.ll_boosters_root;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_jk10_product_list;
    }

    /**
     * Hides the spinner after showing the error dialog; progressBar is only assigned in init, so
     * this relies on init having run.
     */
    @Override
    protected void onErrorMessage(String errorMessage) {
        showMessage(errorMessage);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDataReceived(Object response) {
        // Any other response type is ignored and leaves the progress bar visible.
        if (response instanceof MyplanBoosterResponse) {
            progressBar.setVisibility(View.GONE);
            MyplanBoosterResponse boosterResponse = (MyplanBoosterResponse) response;
            if (boosterResponse != null) {
                // Success needs HTTP 200 and no error body. Within that, a list of size zero shows
                // the no-boosters dialog, and any other list goes to showBoosters.
                if (boosterResponse.getHttpStatusCode() == 200 && boosterResponse.getErrorResponse() == null) {
                    if (boosterResponse.getSuccessResponse() != null && boosterResponse.getSuccessResponse().size() == 0 ) {
                        showMessage("No Boosters found.");
                    } else {
                        showBoosters(boosterResponse.getSuccessResponse());
                    }
                } else {
                    // Reached for any non-200 code or any non-null error response; the dialog
                    // shows the error's description.
                    showMessage(boosterResponse.getErrorResponse().getDescription());
                }
            } else {
                showMessage("Invalid Response From Server.");
            }

        }
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        loadBoosters();
    }

    @Override
    protected int getActionButtonId() {
        // Returns 0, but first reloads the boosters, so every call to this getter runs init and
        // starts a new fetch.
        loadBoosters();
        return 0;
    }

    public void init() {
         dialogUtil12=new DialogUtil();
        getActivity().findViewById(R.id.rl_new_selfcare_toolbar).setVisibility(View.GONE);
        recyclerView = getView().findViewById(R.id.rv_boosters);
        progressBar = getView().findViewById(R.id.pb_boosters);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            return super.onOptionsItemSelected(item);
        }

        // The search view is set up again each time this item is selected: numeric input, a
        // 5-character limit, hint text and hint colour, and it is kept expanded.
        if (item.getItemId() == R.id.action_search) {
            searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(this);
            searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
            searchView.setQueryHint("search...");
            searchView.setIconifiedByDefault(false);
            ((EditText) searchView.findViewById(R.id.search_src_text)).setTextSize(15);
            ((EditText) searchView.findViewById(R.id.search_src_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            ((EditText) searchView.findViewById(R.id.search_src_text)).setHintTextColor(RetailerUtils.getInstance().getColor(getActivity(), R.color.search_hint_text));
            // When the field gains focus the view is forced open; losing focus changes nothing.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        return;
                    }
                    searchView.setIconified(false);
                    searchView.setIconifiedByDefault(false);
                }
            });

            MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // restore the full list once the search is closed
                    try {
                        // Rebuilds from the full boosters list, not from filteredBoosters. If
                        // nothing was loaded it is skipped, and any filtered list stays on screen;
                        // errors are logged and the collapse still goes ahead.
                        if (recyclerView != null && boosters != null && boosters.size() > 0) {
                            browseAdapter = new JK10BrowsePlanAdapter(boosters, getActivity(), RetailerJK10ProductFragment.this);
                            browseAdapter.setPackListener(RetailerJK10ProductFragment.this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(browseAdapter);
                        }
                    } catch (Exception e) {
                        LogUtils.logError("RetailerDebug", "RetailerDebug", e);
                    }
                    return true;
                }
            });

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String plain) {
        // An empty query only shows a toast. Otherwise each booster's price point, turned into a
        // string, must equal the query ignoring case: for example, query "149" keeps a booster
        // whose price point prints as "149" and drops one that prints as "1499".
        if (plain.toString().length() == 0) {
            Toast.makeText(BaseApp.getAppContext(), "Enter a number", Toast.LENGTH_SHORT).show();
        } else if (boosters != null && boosters.size() != 0) {
            filteredBoosters = new ArrayList();
            Iterator iterator = boosters.iterator();
            while (iterator.hasNext()) {
                MyPlanBoosterBean myPlanBoosterBean = (MyPlanBoosterBean) iterator.next();
                String pricePoint = String.valueOf(myPlanBoosterBean.getPricePoint());
                if (plain.equalsIgnoreCase(pricePoint)) {
                    filteredBoosters.add(myPlanBoosterBean);
                }
            }


            // A fresh adapter replaces the old one even when nothing matched, so a query with no
            // match shows an empty list; the text cursor is then hidden.
            browseAdapter = new JK10BrowsePlanAdapter(filteredBoosters, getActivity(), this);
            browseAdapter.setPackListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(browseAdapter);
            ((EditText) searchView.findViewById(R.id.search_src_text)).setCursorVisible(false);
        }
        // Returning false lets the SearchView also run its own default submit handling.
        return false;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity toolbar again on every resume, as init does.
        getActivity().findViewById(R.id.rl_new_selfcare_toolbar).setVisibility(View.GONE);
    }

    /**
     * Keeps the list in the boosters field so search and collapse can rebuild from it, then binds
     * a new vertical adapter; the parameter shadows that field.
     */
    private void showBoosters(List boosters) {
        this.boosters = boosters;
        browseAdapter = new JK10BrowsePlanAdapter(boosters, getActivity(), this);
        browseAdapter.setPackListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(browseAdapter);
    }

    private void showMessage(String message) {
        // The click listener dismisses the dialog, and setCancelable(false), applied after showing
        // it, stops the back key and outside taps from cancelling it.
        dialogUtil12.showDialog(getActivity(), message,
                "close", "", false,
                R.color.dialog_message_text,
                R.color.dialog_message_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogUtil12.dismissDialog();
                    }
                });
        dialogUtil12.getDialog().setCancelable(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop reports a null pick while a listener is set, including after a real pick once
        // the popped fragment stops, so the listener must accept null.
        if (packSelectedListener != null) {
            packSelectedListener.onPackSelected(null);
        }
    }
}
