/*
 * Wraps one MyProfileGSTUpdateDetailsResponse as a typed event object. The response may be null
 * and can be replaced after construction through the setter.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileGSTUpdateDetailsResponse;

public class MyProfileGSTUpdateDetailsEvent
{

    private MyProfileGSTUpdateDetailsResponse response;

    public MyProfileGSTUpdateDetailsEvent(MyProfileGSTUpdateDetailsResponse response)
    {
        this.response = response;
    }

    public MyProfileGSTUpdateDetailsResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileGSTUpdateDetailsResponse response)
    {
        this.response = response;
    }

}
