/*
 * Declares NavUtils, an empty singleton object with no members.
 */
package com.zalmevex.agilelabs.obtevio.drawer

object NavUtils {



}
