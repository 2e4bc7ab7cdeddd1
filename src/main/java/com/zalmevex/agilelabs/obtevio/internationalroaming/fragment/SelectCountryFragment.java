/*
 * Shows the roaming country picker: a flexbox grid of trending countries for a customer number and
 * a collapsible list of all countries. onCreate creates the network controller and opens a
 * non-cancelable dialog. The dialog's result reaches onActivityResult, which stores the customer
 * number and requests the trending countries. initViews redisplays trending data already parsed
 * and fills the full list from BaseApp's cache or a request. Customer numbers changed in
 * SearchCountryCityFragment or PacksListFragment flow back into onCustomerNumberSelected, which
 * refetches the trending grid.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.prepaid.utils.Utils;
import com.zalmevex.agilelabs.obtevio.BaseApp;
import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.internationalroaming.adapter.CountriesListAdapter;
import com.zalmevex.agilelabs.obtevio.internationalroaming.adapter.PopularCountriesListAdapter;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.AllCountryResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.PopularCountriesResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.SearchCountryRequest;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.TrendingCountriesResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.CountrySelectionListener;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.UpdateSearchCountryFragmentListener;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.UpdateSelectCountryFragmentListener;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.Utils.JsonUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class SelectCountryFragment extends BaseFragment implements CountrySelectionListener,
		UpdateSelectCountryFragmentListener {

	private RecyclerView popularCountriesView;
	private RecyclerView allCountriesView;
	private TextView toggleText;
	/**
	 * Survives view recreation, so initViews redisplays the last trending list without a new
	 * request; null until parseTrendingCountries first assigns it.
	 */
	private TrendingCountriesResponse trendingCountriesResponse;
	/**
	 * Created in onCreate, which runs before initViews, so fetchAllCountries finds it set.
	 */
	private GatewayNetworkController networkController15;
	/**
	 * Null until the dialog result or a listener callback sets it; passed to the search screen,
	 * the popular-searches request and PacksListFragment.
	 */
	private String customerNumber;
	/**
	 * Handed to SearchCountryCityFragment; its onCountryUpdated calls this, which routes the
	 * number to onCustomerNumberSelected.
	 */
	private final UpdateSearchCountryFragmentListener searchListener = query -> onCustomerNumberSelected(query);

	/**
	 * Get the layout id to inflate using in layout inflator
	 *
	 * @return LayoutId
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_int_roaming_select_country;
	}

	/**
	 * Get the action button id to set the on click listner for retry
	 *
	 * @return Id of action button
	 */
	@Override
	protected int getActionButtonId() {
		return 0;
	}

	@Override
	protected int getStatusContentId() {
		return R.id.pack_list_main_contraint;
	}

	/**
	 * This method will be called once when view is created
	 *
	 * @param view the view
	 */
	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		initView(view);
		if (getActivity() != null) {
			((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.title_activity_int_roaming));
		}
		// On a fresh instance the field is null and this returns at once; the grid fills when the
		// popular-searches request succeeds.
		showTrendingCountries(trendingCountriesResponse);
		// The full list is fetched only when BaseApp has no cached copy; later views reuse that
		// cache.
		if (BaseApp.getInstance().getCachedCountries() == null) {
			fetchAllCountries();
		} else {
			showAllCountries(BaseApp.getInstance().getCachedCountries());
		}
	}

	/**
	 * Implement the Error type if required
	 *
	 * @param errorMessage
	 */
	@Override
	protected void onErrorMessage(String errorMessage) {

	}

	private void fetchAllCountries() {
		networkController15.getCountryList(new OnwebServiceListener() {
			@Override
			public void onSuccess(Object obj) {
				// A response after detaching is dropped; a null response object shows nothing and
				// is not cached.
				if (obj instanceof AllCountryResponse && getActivity() != null) {
					AllCountryResponse response = (AllCountryResponse) obj;
					if (response.getResponseObject() != null)
						showAllCountries(response.getResponseObject());
				}
			}

			@Override
			public void onFailure(String failureMessage) {
				Utils.showToast(failureMessage);
			}
		}, AllCountryResponse.class);
	}

	/**
	 * Implement the pass data type if required
	 *
	 * @param passData
	 */
	@Override
	protected void onDataReceived(Object passData) {

	}

	private void fetchPopularCountries() {
		// Requests "popularSearches" with no query text, scoped by customerNumber.
		networkController15.fetchInternationalRoaming(new SearchCountryRequest("popularSearches",
						null, customerNumber
				),
				new OnwebServiceListener() {
					@Override
					public void onSuccess(Object obj) {
						// Only a PopularCountriesResponse on an attached fragment is parsed; any
						// other object, and a matching one after detaching, goes to this
						// fragment's own onSuccess.
						if (obj instanceof PopularCountriesResponse && getActivity() != null) {
							PopularCountriesResponse response = (PopularCountriesResponse) obj;
							parseTrendingCountries(response);
						} else {
							SelectCountryFragment.this.onSuccess(obj);
						}
					}

					@Override
					public void onFailure(String failureMessage) {
						Utils.showToast(failureMessage);
					}
				}, PopularCountriesResponse.class
		);
	}

	private void initView(View layout) {
		EditText searchInput = layout.findViewById(R.id.search_int_roaming_et);
		popularCountriesView = layout.findViewById(R.id.popular_country_rv);
		allCountriesView = layout.findViewById(R.id.all_country_rv);
		toggleText = layout.findViewById(R.id.toggle_country_list_tv);
		initFlexboxLayout(popularCountriesView);
		initLinearLayout(allCountriesView);
		// The field only opens the search screen on click. The number travels under the
		// "customer_number" key the search screen reads, and the transaction joins the back stack
		// under this class's simple name.
		searchInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() != null) {
					SearchCountryCityFragment fragment = new SearchCountryCityFragment();
					fragment.setSearchListener(searchListener);
					Bundle args = new Bundle();
					args.putString("customer_number", customerNumber);
					fragment.setArguments(args);
					getActivity().getSupportFragmentManager().beginTransaction()
							.replace(R.id.rechargeFragmentContainer, fragment)
							.addToBackStack(getClass().getSimpleName())
							.commit();
				}
			}
		});
		toggleText.setOnClickListener(v -> toggleCountryList(v));
	}

	private void initFlexboxLayout(RecyclerView recyclerView) {
		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
		flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
		recyclerView.setLayoutManager(flexboxLayoutManager);
	}

	private void initLinearLayout(RecyclerView recyclerView) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
	}


	private void showTrendingCountries(TrendingCountriesResponse trendingCountriesResponse) {
		try {
			if (trendingCountriesResponse == null) {
				return;
			}
			// A new adapter is built on every call; an exception is swallowed and leaves the grid
			// as it was.
			PopularCountriesListAdapter adapter = new PopularCountriesListAdapter
					(trendingCountriesResponse.getTrendingCountries(), this);
			popularCountriesView.setAdapter(adapter);
		} catch (Exception e) {
		}
	}

	private void parseTrendingCountries(PopularCountriesResponse popularCountriesResponse) {
		try {
			if (popularCountriesResponse == null || popularCountriesResponse.getResponseObject() == null) {
				return;
			}
			// The landing page data is a JSON string decoded with JsonUtils; an exception keeps
			// the earlier trending field.
			String landingPageResponse = popularCountriesResponse
					.getResponseObject()
					.getLandingPageResponse();
			trendingCountriesResponse = JsonUtils.fromJson(landingPageResponse, TrendingCountriesResponse.class);
			showTrendingCountries(trendingCountriesResponse);
		} catch (Exception ex) {
		}
	}

	private void toggleCountryList(View v) {
		// Only GONE counts as hidden: VISIBLE or INVISIBLE both collapse to GONE, and the label
		// switches to match.
		if (allCountriesView.getVisibility() == View.GONE) {
			allCountriesView.setVisibility(View.VISIBLE);
			toggleText.setText(getString(R.string.view_less));
		} else {
			allCountriesView.setVisibility(View.GONE);
			toggleText.setText(getString(R.string.view_more));
		}
	}

	@Override
	public void onCountrySelected(String cc, String rsn) {
		if (getActivity() != null) {
			// Its country listener sends a new customer number to onCountryUpdated, which
			// refetches the trending grid.
			PacksListFragment fragment = PacksListFragment.newInstance(rsn, cc, customerNumber);
			fragment.setCountryListener(this::onCountryUpdated);
			((BaseActivity) getActivity()).replaceContentFragment(fragment, false, 0, 0, 0, 0, true);
		}
	}

	private void showAllCountries(List countries) {
		if (countries != null) {
			// Caches on every call, even when the list came from the cache; a null list changes
			// neither cache nor view.
			BaseApp.getInstance().cacheCountries(countries);
			CountriesListAdapter countriesListAdapter = new CountriesListAdapter(countries, SelectCountryFragment.this, R.layout.list_item_country_all);
			allCountriesView.setAdapter(countriesListAdapter);
		}
	}

	@Override
	public void onCountryUpdated(String customerNumber) {
		onCustomerNumberSelected(customerNumber);
	}

	private void onCustomerNumberSelected(String customerNumber) {
		try {
			// Exceptions from starting the request are swallowed, leaving the grid as it was.
			this.customerNumber = customerNumber;
			fetchPopularCountries();
		} catch (Exception ex) {

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 10012 matches the request code set in showCustomerNumberDialog; only RESULT_OK updates
		// the number and refetches.
		if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
			customerNumber = data.getStringExtra("customer_number");
			fetchPopularCountries();
		}
	}

	void showCustomerNumberDialog() {
		if (getActivity() != null) {
			EnterCustomerNumberDialogFragment fragment = EnterCustomerNumberDialogFragment.newInstance();
			// Back presses and outside touches cannot dismiss it; its result returns to
			// onActivityResult with request code 10012.
			fragment.setCancelable(false);
			fragment.setTargetFragment(SelectCountryFragment.this, 10012);
			fragment.show(requireActivity().getSupportFragmentManager(), "enterCustomerNumberDialogFragment");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		networkController15 = new GatewayNetworkController();
		// Shown during onCreate, before the view exists; the trending grid stays empty until the
		// dialog returns a number.
		showCustomerNumberDialog();
	}
}
