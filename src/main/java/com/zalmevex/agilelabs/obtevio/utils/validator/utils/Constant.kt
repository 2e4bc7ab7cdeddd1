/*
 * Declares an empty singleton object with no members or behaviour of its own.
 */
package com.zalmevex.agilelabs.obtevio.utils.validator.utils

object Constant {
}
