/*
 * Enumerates seven named flow choices, four for logout and three for feature control.
 */
package com.garnerex.retailer.feature.logout.task

enum class FlowDecision {
    OLDFLOWLOGOUT,
    NEWFLOWLOGOUT,
    BACKOLDFLOWLOGOUT,
    BACKNEWFLOWLOGOUT,
    OLDFEATURECONTROL,
    NEWFEATURECONTROL,
    MYPROFILEFEATURECONTROL
}
