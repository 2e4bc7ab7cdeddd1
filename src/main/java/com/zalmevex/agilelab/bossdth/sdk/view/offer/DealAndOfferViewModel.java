/*
 * Fetches deals and offers for the UI. Each call to getDeals starts a new repository request on
 * the IO scheduler and returns a new SingleLiveEvent that the caller observes. Results are
 * delivered on the main thread: success clears the base view-model state and posts the response
 * data, cast to DealOfferResponce, while failure posts the throwable's message as the error.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.offer;

import com.zalmevex.agilelab.bossdth.sdk.di.CustomDIHandler;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.BaseResponse;
import com.zalmevex.agilelab.bossdth.sdk.domain.entity.deal.DealOfferResponce;
import com.zalmevex.agilelab.bossdth.sdk.utility.SingleLiveEvent;
import com.zalmevex.agilelab.bossdth.sdk.view.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

public class DealAndOfferViewModel extends BaseViewModel {
    DealOfferRepository repository;

    public DealAndOfferViewModel() {
        repository = CustomDIHandler.Companion.getDealOfferRepository();
    }

    /**
     * Every call makes a separate network request and a separate event, so observers must attach
     * to the event that this call returns.
     */
    public SingleLiveEvent getDeals() {
        SingleLiveEvent<DealOfferResponce> offersData = new SingleLiveEvent<>();

        repository.getDealOffers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(
                        baseResponse ->
                                handleDealsResponse(offersData, baseResponse),
                        throwable ->
                                handleDealsError(throwable)
                ));

        return offersData;
    }

    private Unit handleDealsResponse(SingleLiveEvent<DealOfferResponce> offersData, BaseResponse response) {
        // Clears the base state before posting the data, so the screen is no longer in its loading
        // or error state when the data arrives.
        resetState();
        offersData.postValue((DealOfferResponce) response.getData());
        // These handlers are passed as Kotlin functions that return Unit, and null is returned in
        // its place.
        return null;
    }

    private Unit handleDealsError(Throwable throwable) {
        postError(throwable.getMessage());
        return null;
    }
}
