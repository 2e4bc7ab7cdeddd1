/*
 * Declares an empty singleton object in this package with no members.
 */
package com.zalmevex.agilelabs.obtevio

object MitraAppConstants
