/*
 * Wraps one MyProfileUpdateDetailsResponse as a typed event object. The response may be null and
 * can be replaced after construction through the setter.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateDetailsResponse;

public class MyProfileUpdateDetailsEvent
{

    private MyProfileUpdateDetailsResponse response;

    public MyProfileUpdateDetailsEvent(MyProfileUpdateDetailsResponse response)
    {
        this.response = response;
    }

    public MyProfileUpdateDetailsResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileUpdateDetailsResponse response)
    {
        this.response = response;
    }

}
