package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * One product price charge of a tariff (Tariff.prodPriceCharge); nothing reads its parts.
 */
public class TariffItem implements Serializable {
}
