/*
 * Fetches deals and offers through the shared API service, running the call through the base
 * repository's request handling tagged as a DEALS network task.
 */
package com.zalmevex.agilelab.bossdth.sdk.view.offer;

import com.zalmevex.agilelab.bossdth.sdk.data.repository.BaseRepository;
import com.zalmevex.agilelab.bossdth.sdk.domain.enums.NetworkTaskType;

import io.reactivex.Observable;

public class DealOfferRepository  extends BaseRepository {
    public Observable getDealOffers(){
        return executeRequest(getApiService().fetchDealsOffers(), NetworkTaskType.DEALS);
    }

}
