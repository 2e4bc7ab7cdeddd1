/*
 * Bus event carrying a HomeSegmentResponse that setResponse can replace.
 */
package com.garnerex.retailer.feature.home.task.segment

public class HomeSegmentEvents(var reponse: HomeSegmentResponse) {

    fun setResponse(bannerResponse: HomeSegmentResponse){
        this.reponse=bannerResponse
    }
}
