/*
 * Shows a circle spinner in the toolbar and, for the chosen circle, pages of pack groups with one
 * tab per group. Setup runs setupScreen: views first, then an empty spinner adapter, then the
 * circle list from the stored retailer data or the network. applyCircles fills the spinner and
 * selects the stored circle, and that selection triggers fetchProducts for its code.
 * handleProducts builds the pager and tabs from the reply and keeps the groups in productList.
 * Submitting a search replaces the pages with a copy filtered by pack amount, and collapsing the
 * search item rebuilds them from productList.
 */
package com.zalmevex.agilelabs.obtevio.myProduct.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.base.bean.RetailerApplicationVo;
import com.zalmevex.agilelabs.obtevio.ecafServices.adapter.BrowsePlanAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.adapter.CustomPagerAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.adapter.RetailerSpinnerAdapter;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerCircleListVO;
import com.zalmevex.agilelabs.obtevio.myProduct.bean.RetailerProductsVo;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.LogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerDialogUtils;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.razorpay.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the products of the selected circle in tabs, with a circle spinner in
 * the toolbar and a search by pack amount.
 */

public class RetailerProductDetailsFragment extends BaseFragment implements SearchView.OnQueryTextListener, AdapterView.OnItemSelectedListener, BrowsePlanAdapter.PackSelectedListner {
    /**
     * Stored retailer data read in setupScreen; only its circle id is used, to seed the spinner
     * adapter.
     */
    private RetailerApplicationVo applicationVo;
    private SearchView searchView;
    private Spinner circleSpinner;
    private ViewPager viewPager;
    /**
     * Groups from the last product reply with HTTP status 200; search filters from this list and
     * collapsing the search restores it.
     */
    private ArrayList productList;
    private ArrayList filteredList;
    /**
     * Last product reply handed to handleProducts, even a failed one; onPackSelected passes it to
     * the listener with the chosen pack.
     */
    private RetailerProductsVo productsVo;
    private CustomPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ProductSelectedListner listener;
    /**
     * Full-screen layer owned by the activity; it is hidden on setup and on resume and shown after
     * a pack is handed to the listener.
     */
    private View overlayView;
    private BaseApp app;

    /**
     * The argument is a circle code as a string, which loadCachedProducts compares with the stored
     * circle id; the network is asked only when the cache is not used.
     */
    private void fetchProducts(String urlString) {
        if (!loadCachedProducts(urlString)) {
            setStatus(STATUS.STATUS_LOADING, 0);
            new GatewayNetworkController().getProductList(this, urlString);
        }
    }

    /**
     * Creating the tabs layout
     */
    private void setupTabs(final ArrayList responseObject) {
        // setupWithViewPager builds the tabs from the pager adapter, so the loop below only
        // renames them with the group names; the null check skips groups that have no tab.
        tabLayout.removeAllTabs();
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < responseObject.size(); i++) {
            if (tabLayout.getTabAt(i) != null && ((RetailerProductsVo.ResponseObject) responseObject.get(i)).getName() != null)
                tabLayout.getTabAt(i).setText(((RetailerProductsVo.ResponseObject) responseObject.get(i)).getName());
        }
        // These two listeners keep the tab strip and the pages in step in both directions: swiping
        // selects the tab, and tapping a tab moves the page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.getTabAt(position).select();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Sets up the circle spinner with an empty adapter
     */
    private void setAdapter() {
        // The adapter starts with no circles and gets the stored circle id; applyCircles fills it
        // later, and this fragment handles selections.
        RetailerSpinnerAdapter spinnerAdapter = new RetailerSpinnerAdapter(
                getActivity().getApplicationContext(),new ArrayList(),applicationVo != null ? applicationVo.getmCircleId() : null);
        spinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        circleSpinner.setAdapter(spinnerAdapter);
        circleSpinner
                .setOnItemSelectedListener(RetailerProductDetailsFragment.this);
    }


    /**
     * Delivers the cached circle list, if any; returns whether it was used.
     */
    public boolean loadCachedCircles() {
        // The cache is used only when it holds both a circle id and a circle list. If the list is
        // not valid JSON the error is logged and the method returns false, so the caller goes to
        // the network. If handleApiResponse returns true for the stored reply, the cache is also
        // skipped.
        RetailerApplicationVo cachedResult = app.getRetailerVo(app
                .getUserIdentifier());

        if (cachedResult != null && cachedResult.getmCircleId() != null && cachedResult.getmCircleList() != null) {
            JSONObject cachedJSONResult=null;
            try {
                cachedJSONResult = new JSONObject(cachedResult.getmCircleList());
            } catch (JSONException e) {
                LogUtils.logError("RetailerDebug",
                        "RetailerDebug", e);
            }
            if (cachedJSONResult != null && !RetailerUtils
                    .getInstance().handleApiResponse(
                            cachedJSONResult.toString(), getActivity())) {
                try {
                    // A reply that parses as JSON but not into the bean still counts as used:
                    // onResponse gets null and true is returned, so no network request follows.
                    RetailerCircleListVO circleList = new Gson().fromJson(cachedJSONResult.toString(), RetailerCircleListVO.class);
                    onResponse(circleList);
                } catch (Exception e) {
                    onResponse(null);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Delivers the cached product list of the given circle, if any; returns
     * whether it was used.
     */
    public boolean loadCachedProducts(String circleId) {
        // Products are reused only for the circle they were stored with, compared ignoring case:
        // asking for "12" while the stored id is "12" reuses them, while "13" returns false and
        // the caller fetches. circleId must not be null.
        RetailerApplicationVo cachedResult = app.getRetailerVo(app
                .getUserIdentifier());

        if (cachedResult != null && cachedResult.getmCircleId() != null && circleId.equalsIgnoreCase(cachedResult.getmCircleId()) && cachedResult.getmProductList() != null) {
            JSONObject cachedJSONResult=null;
            try {
                cachedJSONResult = new JSONObject(cachedResult.getmProductList());
            } catch (JSONException e) {
                LogUtils.logError("RetailerDebug",
                        "RetailerDebug", e);
            }
            if (cachedJSONResult != null && !RetailerUtils
                    .getInstance().handleApiResponse(
                            cachedJSONResult.toString(), getActivity())) {
                try {
                    RetailerProductsVo productVO = new Gson().fromJson(cachedJSONResult.toString(), RetailerProductsVo.class);
                    onResponse(productVO);
                } catch (Exception e) {
                    onResponse(null);
                }
                return true;
            }
        }
        return false;
    }

    public void applyCircles(ArrayList responseObject) {
        ((RetailerSpinnerAdapter) circleSpinner.getAdapter()).clear();
        ((RetailerSpinnerAdapter) circleSpinner.getAdapter()).addAll(
               responseObject);
        // This parses the stored circle id as a long, so a non-numeric id throws here. The loop
        // then selects the first circle whose code equals it. Setting the selection fires
        // onItemSelected, which is what loads that circle's products. With no stored retailer
        // data the spinner keeps its default selection.
        RetailerApplicationVo retailerVo = app.getRetailerVo(app.getUserIdentifier());
        if (retailerVo == null) {
            return;
        }
        long currentCircleCode = Long.parseLong(retailerVo.getmCircleId());
        for (int index = 0; index < responseObject
                .size(); index++) {
            if (((RetailerCircleListVO.ResponseObject) responseObject.get(index)).getCircleCode()  == currentCircleCode) {
                circleSpinner.setSelection(index);
                break;
            }
        }
    }

    @Override
    protected int getStatusContentId() {
        // Area whose loading, empty, error and success states setStatus switches.
        return R.id.llytMyProducts;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.retailer_mp_fragment;
    }


    public void setProductSelectedListener(ProductSelectedListner listener) {
        this.listener = listener;
    }

    @Override
    protected void onErrorMessage(String message) {
        // Every error message leads to the same network-error state; the text itself is not shown.
        setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
    }

    @Override
    protected void onDataReceived(Object data) {
        // Circle lists go to the spinner and product replies to the pages; data of any other type
        // is ignored.
        if (data instanceof RetailerCircleListVO) {
            RetailerCircleListVO circleListVO = (RetailerCircleListVO) data;
            if (circleListVO.getResponseObject() != null) {
                applyCircles(circleListVO.getResponseObject());
            } else {
                // A circle reply without a response object shows the error state, closes any
                // progress dialog and tells the user by toast.
                setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
                RetailerDialogUtils.dismissProgress();
                Toast.makeText(BaseApp.getInstance().getApplicationContext(),
                        "No Circles List for you right now", Toast.LENGTH_SHORT).show();
            }
        } else if (data instanceof RetailerProductsVo) {
            // Any exception while building the pages, such as a bad cast, ends in the
            // network-error state instead of a crash.
            try {
                handleProducts(data);
            } catch (Exception e) {
                setStatus(STATUS.STATUS_NETWORK_ERROR, 0);
            }
        }

    }

    public void initViews() {
        // The spinner lives in the activity toolbar, not in this fragment's layout, so it is
        // looked up through the activity and made visible here.
        Toolbar toolBar = (Toolbar) getActivity().findViewById(R.id.customToolbar);
        circleSpinner = (Spinner) toolBar
                .findViewById(R.id.circle_name_spinner);
        viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        tabLayout = (TabLayout) getView().findViewById(
                R.id.tab_layout_myproduct);
        circleSpinner.setVisibility(View.VISIBLE);
        // Both lists start empty, so a search submitted before products arrive walks no groups.
        productList = new ArrayList();
        filteredList = new ArrayList();

    }

    public void loadCircles() {
        // Without a login nothing is loaded and the status is left as it is.
        if(!BaseApp.getInstance().isLoggedIn()){
            return;
        }
        if (!loadCachedCircles()) {
            setStatus(STATUS.STATUS_LOADING, 0);
            new GatewayNetworkController().getLapuCircleList(this);
        }
    }

    /**
     * Order matters: setAdapter needs the spinner found by initViews and the circle id read into
     * applicationVo, and loadCircles must run last because it may fill the spinner adapter at once
     * from the cache.
     */
    public void setupScreen() {
        initViews();
        setHasOptionsMenu(true);
        applicationVo = app.getRetailerVo(app.getUserIdentifier());
        setAdapter();
        loadCircles();
    }



    public void handleProducts(Object data) {
        productsVo = (RetailerProductsVo) data;
        // Only an HTTP status of "200", ignoring case, counts as success; then productList is
        // replaced and the progress dialog closed.
        if ((productsVo != null) && (productsVo.getHttpStatus() != null) && productsVo
                .getHttpStatus().equalsIgnoreCase("200")) {
            productList = productsVo.getResponseObject();
            pagerAdapter =
                    new CustomPagerAdapter(getActivity(),
                            productsVo.getResponseObject(),  this);
            viewPager.setAdapter(pagerAdapter);
            setupTabs(productsVo.getResponseObject());
            RetailerDialogUtils.dismissProgress();
            setStatus(STATUS.STATUS_SUCCESS, 0);
        } else {
            // On failure the pages are cleared with an empty adapter and productList keeps the
            // previous groups, so collapsing a search shows those.
            setStatus(STATUS.STATUS_EMPTY, 0);
            RetailerDialogUtils.dismissProgress();
            pagerAdapter =
                    new CustomPagerAdapter(getActivity(),
                            new ArrayList<RetailerProductsVo.ResponseObject>() , this);
            viewPager.setAdapter(pagerAdapter);
            if(productsVo.getResponseObject() != null) {
                setupTabs(productsVo.getResponseObject());
            }
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // app must be set before setupScreen, which reads the stored retailer data through it.
        app = (BaseApp) getActivity()
                .getApplicationContext();
        RetailerProductDetailsFragment.this.overlayView = getActivity().findViewById(R.id.genericFullScreenProgTransBgLayout);
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
        setupScreen();
        // Clicks on the action button go to onClick, which passes them to the base class.
        getView().findViewById(R.id.action_button).setOnClickListener(this);
    }

    @Override
    protected int getActionButtonId() {
        // Each call rebuilds the screen: a new empty spinner adapter and a fresh circle load,
        // before returning 0.
        setupScreen();
        return 0;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            // Passing null for both the reply and the pack tells the listener that this screen
            // closed without a selection.
            listener.onProductSelected(null, null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped with the view; the search callbacks check viewPager for
        // null because they can run after this.
        tabLayout = null;
        viewPager = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The selected circle's numeric code is turned into a string and used as the circle id for
        // the cache check or the request.
        fetchProducts(
                String.valueOf( ((RetailerCircleListVO.ResponseObject)
                ((RetailerSpinnerAdapter) circleSpinner.getAdapter()).getItem(position)) .getCircleCode()));
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.menu_search) {
            // The search view is configured each time the search item is chosen. Input is numeric
            // with a decimal point and at most 8 characters, matching the amount comparison in
            // onQueryTextSubmit.
            searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(RetailerProductDetailsFragment.this);
            searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
            searchView.setQueryHint("search...");
            searchView.setIconifiedByDefault(false);
            ((EditText)searchView.findViewById(R.id.search_src_text)).setTextSize(15f);
            ((EditText)searchView.findViewById(R.id.search_src_text)).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );
            ((EditText)searchView.findViewById(R.id.search_src_text)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

            ((EditText)searchView.findViewById(R.id.search_src_text)).setHintTextColor(RetailerUtils.getInstance().getColorCompat(getActivity(),R.color.c_a7a7a7));
            searchView.setOnSearchClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(viewPager != null){
                        // ViewPager raises any limit below 1 to 1, so this keeps only the
                        // neighbouring pages.
                        viewPager.setOffscreenPageLimit(0);
                    }
                }
            });
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean isFocused) {
                    if (!isFocused) {
                        return;
                    }
                    searchView.setIconified(false);
                    searchView.setIconifiedByDefault(false);
                }
            });
            MenuItemCompat.setOnActionExpandListener(item,
                    new MenuItemCompat.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {

                            try {
                                if (viewPager != null) {
                                    // Collapsing the search rebuilds the pages from the full
                                    // productList, goes back to the first page, shows the spinner
                                    // and renames the tabs; any error is only logged.
                                    pagerAdapter =
                                            new CustomPagerAdapter(getActivity(),
                                                    productList, RetailerProductDetailsFragment.this);
                                    viewPager.setAdapter(pagerAdapter);
                                    viewPager.setCurrentItem(0);
                                    circleSpinner.setVisibility(View.VISIBLE);

                                    setupTabs(productList);
                                }
                            } catch (Exception e) {
                                LogUtils.logError(
                                        "RetailerDebug",
                                        "RetailerDebug", e);
                            }
                            // Returning true lets the item collapse; onMenuItemActionExpand
                            // likewise returns true so it can expand.
                            return true;
                        }

                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            return true;
                        }
                    });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Typing does not filter; the list changes only when a query is submitted.
        return false;
    }

    /**
     * Shows only the packs whose amount equals the entered amount.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty query shows a toast and leaves the pages as they are.
        if (query.toString().length() == 0) {
            Toast.makeText(BaseApp.getInstance(), "Enter a number",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The filtered groups are new objects, so productList is never changed and collapsing
            // the search restores it. Every group is kept, even one with no matching pack, so the
            // tab count stays the same.
            filteredList = new ArrayList();
            for (int i = 0; i < productList.size(); i++) {
                RetailerProductsVo.ResponseObject responseObj = (RetailerProductsVo.ResponseObject) productList
                        .get(i);
                RetailerProductsVo.ResponseObject newResponseObj =
                        new RetailerProductsVo.ResponseObject();
                newResponseObj.setCircleid(responseObj.getCircleid());
                newResponseObj.setName(responseObj.getName());
                ArrayList<RetailerProductsVo.ResponseObject.Pack> filteredPackList = new ArrayList<RetailerProductsVo.ResponseObject.Pack>();
                for (RetailerProductsVo.ResponseObject.Pack pack : responseObj
                        .getPacks()) {
                    try {
                        // Both amounts are formatted to two decimals before comparing, so a query
                        // "199" matches amounts "199", "199.0" and "199.00". A value that is not a
                        // number throws, and only that pack is skipped.
                        if(String.format("%.2f",Double.parseDouble(pack.getAmount())).equalsIgnoreCase(String.format("%.2f",Double.parseDouble(query)))){
                            filteredPackList.add(pack);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                newResponseObj.setPacks(filteredPackList);
                newResponseObj.setCircleid(responseObj.getCircleid());
                filteredList.add(newResponseObj);
            }
            pagerAdapter =
                    new CustomPagerAdapter(getActivity(),
                            filteredList, RetailerProductDetailsFragment.this);
            // The filtered pages replace the current adapter and start at the first tab; the
            // cursor is then hidden in the search field.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            setupTabs(filteredList);
            ((EditText)searchView.findViewById(R.id.search_src_text)).setCursorVisible(false);
        }

        return false;
    }

    /**
     * Receives the whole last product reply with the chosen pack, or null for both when the
     * fragment is destroyed.
     */
    public static interface ProductSelectedListner {
        public void onProductSelected(RetailerProductsVo productsVo,
                                      RetailerProductsVo.ResponseObject.Pack packObj);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay shown after a pack selection is hidden again when this screen returns to the
        // foreground.
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPackSelected(RetailerProductsVo.ResponseObject.Pack packObj) {
        // Without a listener a pack tap does nothing. With one, the back stack is popped first,
        // then the listener gets the reply and pack, and the overlay is shown.
        if (listener != null) {
            getActivity().getSupportFragmentManager()
                    .popBackStack();
            listener.onProductSelected(productsVo, packObj);
            if (overlayView != null) {
                overlayView.setVisibility(View.VISIBLE);
            }
        }
    }
}
