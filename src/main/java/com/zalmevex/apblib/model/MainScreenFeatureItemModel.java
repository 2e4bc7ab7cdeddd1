package com.zalmevex.apblib.model;

/**
 * One product tile of the bank home: its product key, name and icon, and the retailer's access to
 * it. A tile starts authorized; the role check turns off the ones the retailer may not use and
 * sets the access flag the server returned for the product.
 */
public class MainScreenFeatureItemModel {

    private final String productKey;
    private final String productName;
    private final int icon;
    private boolean authorizedToAccess = true;
    private String accessKey;

    public MainScreenFeatureItemModel(String productKey, String productName, int icon) {
        this.productKey = productKey;
        this.productName = productName;
        this.icon = icon;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductName() {
        return productName;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isAuthorizedToAccessFeature() {
        return authorizedToAccess;
    }

    public void setAuthorizedToAccess(boolean authorizedToAccess) {
        this.authorizedToAccess = authorizedToAccess;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }
}
