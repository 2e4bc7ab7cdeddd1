/*
 * Six kinds of navigation-stack action, with no data attached to any of them.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.enums;

public enum NavigationStackAction {
    ADD_TO_TOP, ADD_TO_ORIGIN, REPLACE_CURRENT, REPLACE_TARGET, POP, POP_TILL
}
