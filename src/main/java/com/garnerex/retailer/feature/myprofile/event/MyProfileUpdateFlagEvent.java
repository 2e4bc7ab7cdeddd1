/*
 * Holds one MyProfileUpdateFlagResponse as a typed event. The stored response may be null and can
 * be swapped through the setter after construction.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileUpdateFlagResponse;

public class MyProfileUpdateFlagEvent
{

    private MyProfileUpdateFlagResponse response;

    public MyProfileUpdateFlagEvent(MyProfileUpdateFlagResponse response)
    {
        this.response = response;
    }

    public MyProfileUpdateFlagResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileUpdateFlagResponse response)
{
    this.response = response;
}

    }
