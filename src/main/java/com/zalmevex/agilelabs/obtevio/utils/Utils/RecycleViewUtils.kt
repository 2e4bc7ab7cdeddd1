/*
 * Declares an empty singleton object with no members.
 */
package com.zalmevex.agilelabs.obtevio.utils.Utils

object RecycleViewUtils
