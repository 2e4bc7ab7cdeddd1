/*
 * Lets the user type a roaming destination and shows matching cities and countries in two lists.
 * initViews creates the network controller, views and customer number, then setObserver binds to
 * text changes. Each settled, non-empty query subscribes to searchObservable, whose network
 * callback feeds a response back through the Rx chain to updateCities and updateCountries. Picking
 * an entry opens PacksListFragment through onCountrySelected. A customer number changed there
 * returns through onCountryUpdated and is forwarded to the listener set by setSearchListener.
 */
package com.zalmevex.agilelabs.obtevio.internationalroaming.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelabs.obtevio.R;
import com.zalmevex.agilelabs.obtevio.base.BaseFragment;
import com.zalmevex.agilelabs.obtevio.home.BaseActivity;
import com.zalmevex.agilelabs.obtevio.internationalroaming.adapter.SearchCountriesCityAdapter;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.SearchCountryRequest;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.SearchCountryResponse;
import com.zalmevex.agilelabs.obtevio.internationalroaming.beans.SearchResult;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.CountrySelectionListener;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.UpdateSearchCountryFragmentListener;
import com.zalmevex.agilelabs.obtevio.internationalroaming.listener.UpdateSelectCountryFragmentListener;
import com.zalmevex.agilelabs.obtevio.networkController.GatewayNetworkController;
import com.zalmevex.agilelabs.obtevio.utils.OnwebServiceListener;
import com.zalmevex.agilelabs.obtevio.utils.RetailerUtils;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchCountryCityFragment extends BaseFragment implements CountrySelectionListener,
		UpdateSelectCountryFragmentListener {

	/**
	 * Assigned in initViews; searchObservable only reads it when subscribed, which happens after
	 * this assignment.
	 */
	private GatewayNetworkController networkController14;
	private EditText searchInput;
	private RecyclerView citiesView;
	private RecyclerView countriesView;
	/**
	 * onCountryUpdated calls this without a null check, so it must be set before a country is
	 * picked.
	 */
	private UpdateSearchCountryFragmentListener searchListener;
	/**
	 * "" when the argument key is absent, null when the fragment has no arguments at all; sent
	 * with every search and passed on to PacksListFragment.
	 */
	private String customerNumber;
	/**
	 * Built on the first result that has its section, then reused through setData; reset to null
	 * when a response lacks that section.
	 */
	private SearchCountriesCityAdapter cityAdapter;
	private SearchCountriesCityAdapter countryAdapter;

	public void setSearchListener(UpdateSearchCountryFragmentListener updateSearchCountryFragmentListener) {
		this.searchListener = updateSearchCountryFragmentListener;
	}

	@Override
	protected int getStatusContentId() {
		return R.id.pack_list_main_contraint;
	}

	/**
	 * Get the layout id to inflate using in layout inflator
	 *
	 * @return LayoutId
	 */
	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_search_city_country;
	}

	/**
	 * Get the action button id to set the on click listener for retry
	 *
	 * @return Id of action button
	 */
	@Override
	protected int getActionButtonId() {
		return 0;
	}

	/**
	 * This method will be called once when view is created
	 *
	 * @param view the view
	 */
	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		networkController14 = new GatewayNetworkController();
		initView(view);
		if (getActivity() != null) {
			((BaseActivity) getActivity()).setToolbarTitle(getString(R.string.title_activity_int_roaming));
		}
		this.customerNumber = getArguments() != null ? getArguments().getString("customer_number", "") : null;
		// Must follow initView, because the chain uses searchInput and both list views assigned
		// there.
		setObserver();
	}

	private void initView(View layout) {
		searchInput = layout.findViewById(R.id.search_int_roaming_et);
		citiesView = layout.findViewById(R.id.city_list);
		countriesView = layout.findViewById(R.id.country_list);
		citiesView.setNestedScrollingEnabled(false);
		countriesView.setNestedScrollingEnabled(false);
		initLayoutManager(citiesView);
		initLayoutManager(countriesView);
		// Focuses the field and forces the soft keyboard open; this assumes the fragment is
		// attached, since getActivity() is used directly.
		searchInput.requestFocus();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	private void initLayoutManager(RecyclerView recyclerView) {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
	}

	private void setObserver() {
		// Each keystroke hides both lists, then events pause until 400 ms pass without typing, so
		// typing "Par" quickly yields one event for "Par".
		RxTextView.textChangeEvents(searchInput)
				.doOnNext(new Consumer<TextViewTextChangeEvent>() {
					@Override
					public void accept(TextViewTextChangeEvent textViewTextChangeEvent) {
						citiesView.setVisibility(View.GONE);
						countriesView.setVisibility(View.GONE);
					}
				})
				.debounce(400, TimeUnit.MILLISECONDS)
				.distinctUntilChanged()
				.filter(new Predicate<TextViewTextChangeEvent>() {
					@Override
					public boolean test(TextViewTextChangeEvent textViewTextChangeEvent) {
						// An empty field passes no event, so clearing the query leaves both lists
						// hidden and sends no request.
						return textViewTextChangeEvent.text().length() >= 1;
					}
				})
				.switchMap(new Function<TextViewTextChangeEvent, ObservableSource<SearchCountryResponse>>() {
					@Override
					public ObservableSource<SearchCountryResponse> apply(TextViewTextChangeEvent textViewTextChangeEvent) {
						// switchMap disposes the older inner search when a newer query arrives, so
						// a late reply for old text is dropped. The query sent is the field's text
						// at subscription time, not the event's text.
						return searchObservable
								.observeOn(AndroidSchedulers.mainThread())
								.doOnError(error -> {
									// The observeOn above puts this toast on the main thread; it
									// is skipped once the fragment is detached.
									if (getActivity() != null) {
										Toast.makeText(getActivity(), ((Throwable) error).getMessage(), Toast.LENGTH_SHORT).show();
									}
								})
								.onErrorResumeNext(Observable.empty());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.doOnEach(new Consumer<Notification<SearchCountryResponse>>() {
					// This runs on the main thread because the debounce emits off it. The lists
					// are shown again for each response; a failed search reaches no further than
					// its toast, so the lists stay hidden.
					@Override
					public void accept(Notification<SearchCountryResponse> notification) {
						citiesView.setVisibility(View.VISIBLE);
						countriesView.setVisibility(View.VISIBLE);
					}
				})
				.subscribe(new Observer<SearchCountryResponse>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(SearchCountryResponse response) {
						// Lists show only when response, status and a status of "0" are all
						// present; otherwise they become visible with their previous contents.
						if (response != null && response.getResponseObject() != null) {
							if (response.getStatus() != null) {
								if (response.getStatus().getStatus() != null && response.getStatus().getStatus().equals("0")) {
									// The response object is parsed again with Gson, and both
									// sections are read from the same searchResults list.
									Gson gson = new Gson();
									SearchCountryResponse.ResponseObject responseObject =
											gson.fromJson(response.getResponseObject(), SearchCountryResponse.ResponseObject.class);
									if (responseObject != null && responseObject.getSearchResults() != null) {
										updateCities(responseObject.getSearchResults());
										updateCountries(responseObject.getSearchResults());
									}
								}
							}
						}
					}

					// A failed search is shown and ends only its own request inside switchMap, so
					// later text changes still start new searches.
					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Created with the fragment, but the lambda runs per subscription, so each switchMap
	 * subscription sends one request. onSuccess emits only a SearchCountryResponse while attached
	 * and never completes; onFailure turns the message into an error.
	 */
	Observable searchObservable = Observable.create(e ->
			networkController14.fetchRoamingByClass(new SearchCountryRequest(
							"search",
							searchInput.getText().toString(),
							customerNumber
					), new OnwebServiceListener() {
						@Override
						public void onSuccess(Object obj) {
							if (obj instanceof SearchCountryResponse) {
								if (getActivity() != null) {
									e.onNext((SearchCountryResponse) obj);
								}
							}
						}

						@Override
						public void onFailure(String failureMessage) {
							e.onError(new Throwable(failureMessage));
						}
					}, SearchCountryResponse.class
			));

	/**
	 * Implement the Error type if required
	 *
	 * @param errorMessage
	 */
	@Override
	protected void onErrorMessage(String errorMessage) {

	}

	/**
	 * Implement the pass data type if required
	 *
	 * @param passData
	 */
	@Override
	protected void onDataReceived(Object passData) {

	}

	private void updateCities(List<SearchResult> searchResults) {
		// indexOf relies on SearchResult's equals to match the probe built from "City"; the first
		// match supplies the locations.
		int index = searchResults.indexOf(new SearchResult("City"));
		if (index >= 0) {
			if (cityAdapter == null) {
				cityAdapter = new SearchCountriesCityAdapter(searchResults.get(index).getLocations(), "City", this);
				citiesView.setAdapter(cityAdapter);
			} else {
				cityAdapter.setData(searchResults.get(index).getLocations());
			}
		} else {
			// No city section empties the list and drops the adapter, so the next city result
			// builds a new one.
			citiesView.setAdapter(null);
			cityAdapter = null;
		}
	}

	private void updateCountries(List<SearchResult> searchResults) {
		// Same steps as updateCities, keyed on "Country".
		int index = searchResults.indexOf(new SearchResult("Country"));
		if (index >= 0) {
			if (countryAdapter == null) {
				countryAdapter = new SearchCountriesCityAdapter(searchResults.get(index).getLocations(), "Country", this);
				countriesView.setAdapter(countryAdapter);
			} else {
				countryAdapter.setData(searchResults.get(index).getLocations());
			}
		} else {
			countriesView.setAdapter(null);
			countryAdapter = null;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onCountrySelected(String cc, String rsn) {
		// Hides the keyboard and pops the top back-stack entry before showing PacksListFragment;
		// any exception here is only printed.
		if (getActivity() != null) {
			try {
				RetailerUtils.getInstance().hideKeyboardFromView(getActivity(), searchInput);
				getActivity().getSupportFragmentManager().popBackStack();
				PacksListFragment fragment = PacksListFragment.newInstance(rsn, cc, customerNumber);
				fragment.setCountryListener(this::onCountryUpdated);
				((BaseActivity) getActivity()).replaceContentFragment(fragment, false, 0, 0, 0, 0, true);
			}catch (Exception ex){
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onCountryUpdated(String customerNumber) {
		// Kept for later searches here and forwarded; with SelectCountryFragment's listener this
		// refetches its popular countries.
		this.customerNumber = customerNumber;
		searchListener.onSearchQueryChanged(customerNumber);
	}
}
