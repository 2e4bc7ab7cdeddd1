/*
 * Pairs one ProductList offer with a message string and an add-on string, with no checks. message
 * and product have package access rather than private access, so classes in this package can set
 * them directly without the setters.
 */
package com.zalmevex.agilelabs.obtevio.recharge.bean;

public final class CustomerBundleOffer {

    String message;
    CustomerROffersResponseVO.ProductList product;
    private String productAddon;

    public String getMessage() {
        return message;
    }

    public CustomerROffersResponseVO.ProductList getProduct() {
        return product;
    }

    public String getProductAddon() {
        return productAddon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProduct(CustomerROffersResponseVO.ProductList product) {
        this.product = product;
    }

    public void setProductAddon(String productAddon) {
        this.productAddon = productAddon;
    }
}
