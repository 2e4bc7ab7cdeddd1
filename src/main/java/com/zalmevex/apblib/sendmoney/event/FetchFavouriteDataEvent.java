/*
 * Wraps one favourites reply so a bus subscriber can receive it by this event's type; the final
 * field means the reply cannot be swapped after posting.
 */
package com.zalmevex.apblib.sendmoney.event;

import com.zalmevex.apblib.sendmoney.response.FetchFavouritesDataResponse;

/**
 * Carries a FetchFavouritesDataResponse to the subscribers on the bus.
 */
public class FetchFavouriteDataEvent {
    private final FetchFavouritesDataResponse response;

    public FetchFavouriteDataEvent(FetchFavouritesDataResponse response) {
        this.response = response;
    }

    public FetchFavouritesDataResponse getResponse() {
        return response;
    }
}
