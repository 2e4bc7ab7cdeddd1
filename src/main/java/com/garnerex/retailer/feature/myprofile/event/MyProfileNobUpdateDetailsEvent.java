/*
 * Wraps one MyProfileNobUpdateDetailsResponse as a typed event object. The stored response may be
 * null and can be replaced through the setter.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileNobUpdateDetailsResponse;

public class MyProfileNobUpdateDetailsEvent
{

    private MyProfileNobUpdateDetailsResponse response;

    public MyProfileNobUpdateDetailsEvent(MyProfileNobUpdateDetailsResponse response)
    {
        this.response = response;
    }

    public MyProfileNobUpdateDetailsResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileNobUpdateDetailsResponse response)
    {
        this.response = response;
    }

}
