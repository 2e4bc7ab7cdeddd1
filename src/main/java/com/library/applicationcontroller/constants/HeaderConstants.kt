/*
 * Declares HeaderConstants as an empty singleton object with no members.
 */
package com.library.applicationcontroller.constants

object HeaderConstants
