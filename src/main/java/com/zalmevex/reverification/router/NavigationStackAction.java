/*
 * Lists the six stack operations a navigation request can ask the stack manager to perform.
 */
package com.zalmevex.reverification.router;

public enum NavigationStackAction {
    ADD_TO_TOP, ADD_TO_ORIGIN, REPLACE_CURRENT, REPLACE_TARGET, POP, POP_TILL
}
