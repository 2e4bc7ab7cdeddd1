/*
 * A callback through which a view receives a number together with a CountryDetailsBean.
 */
package com.android.postpaid_jk.nonadhaarbutterfly.customerInfo;

import com.android.postpaid_jk.beans.CountryDetailsBean;

public interface IFnFntUpdateView {
    void updateFnFnt(String number, CountryDetailsBean countryDetailsBean);
}
