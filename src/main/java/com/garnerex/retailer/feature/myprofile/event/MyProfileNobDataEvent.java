/*
 * Holds one MyProfileNobDataResponse as a typed event. The response may be null and can be swapped
 * through the setter after construction.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobDataResponse;

public class MyProfileNobDataEvent
{

    private MyProfileNobDataResponse response;

    public MyProfileNobDataEvent(MyProfileNobDataResponse response)
    {
        this.response = response;
    }

    public MyProfileNobDataResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileNobDataResponse response)
    {
        this.response = response;
    }

}
