/*
 * Declares a singleton object named Constants that has no members.
 */
package com.zalmevex.reverification.enduserverification.shared.utils

object Constants
