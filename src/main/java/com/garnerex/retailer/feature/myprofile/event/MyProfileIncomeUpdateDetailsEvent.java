/*
 * Carries one MyProfileIncomeUpdateDetailsResponse as a typed event object. The constructor stores
 * whatever it is given, including null, and the setter can replace it later.
 */
package com.garnerex.retailer.feature.myprofile.event;

import com.garnerex.retailer.feature.myprofile.model.response.MyProfileIncomeUpdateDetailsResponse;

public class MyProfileIncomeUpdateDetailsEvent
{

    private MyProfileIncomeUpdateDetailsResponse response;

    public MyProfileIncomeUpdateDetailsEvent(MyProfileIncomeUpdateDetailsResponse response)
    {
        this.response = response;
    }

    public MyProfileIncomeUpdateDetailsResponse getResponse()
    {
        return response;
    }

    public void setResponse(MyProfileIncomeUpdateDetailsResponse response)
    {
        this.response = response;
    }

}
