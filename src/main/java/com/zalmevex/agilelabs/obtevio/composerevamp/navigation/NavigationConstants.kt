/*
 * Declares a singleton object with no members; the routes are written as literals in Navigation.
 */
package com.zalmevex.agilelabs.obtevio.composerevamp.navigation

object NavigationConstants
