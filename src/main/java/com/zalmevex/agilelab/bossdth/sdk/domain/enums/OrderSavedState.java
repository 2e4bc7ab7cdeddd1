/*
 * Three saved states for an order, each holding only a name and an ordinal.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.enums;

public enum OrderSavedState {
    NEW, LOCAL, ONLINE
}
