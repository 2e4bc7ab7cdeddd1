/*
 * Maps each account-type choice to the string held in its public, reassignable value field.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.enums.api.accounts;

public enum CustomerAccountTypeSelection {
    RTN("RTN"), AC_NO("Account");

    public String value;

    CustomerAccountTypeSelection(String value) {
        this.value = value;
    }
}
