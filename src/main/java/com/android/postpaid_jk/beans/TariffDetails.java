package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * One tariff line of a plan (voice, message, roaming, video or data): its name, price and local and STD rates.
 */
public class TariffDetails implements Serializable {

    private String name;
    private String price;
    private String local;
    private String std;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
    }
}
