/*
 * Carries a single MyProfileShopAddressUpdateDetailsResponse as a typed event object. The
 * constructor stores the given value as is, null included, and the setter can replace it
 * afterwards.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileShopAddressUpdateDetailsResponse;

public class MyProfileShopAddressUpdateDetailsEvent
{
    private MyProfileShopAddressUpdateDetailsResponse response;

    public MyProfileShopAddressUpdateDetailsEvent(MyProfileShopAddressUpdateDetailsResponse response)
    {
        this.response = response;
    }

    public MyProfileShopAddressUpdateDetailsResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileShopAddressUpdateDetailsResponse response)
    {
        this.response = response;
    }
}
