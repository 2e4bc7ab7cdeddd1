/*
 * Holds one declaration's type and its declared text as two mutable strings. The constructor sets
 * both, and each getter and setter reads or replaces one of them without checks.
 */
package com.android.postpaid_jk.beans;

import java.io.Serializable;

/**
 * One declaration of the CAF (pos_kyc, cus_kyc, cus_auth) and the text that was declared.
 */
public class DeclarationBeanBtr implements Serializable {

    /**
     * Either field may be null if null was passed in; nothing here checks.
     */
    private String declarationType;
    private String declarationValue;

    public DeclarationBeanBtr(String declarationType, String declarationValue) {
        this.declarationType = declarationType;
        this.declarationValue = declarationValue;
    }

    public String getDeclarationType() {
        return declarationType;
    }

    public void setDeclarationType(String declarationType) {
        this.declarationType = declarationType;
    }

    public String getDeclarationValue() {
        return declarationValue;
    }

    public void setDeclarationValue(String declarationValue) {
        this.declarationValue = declarationValue;
    }
}
