/*
 * Declares an empty singleton object in the networking package.
 */
package com.zalmevex.agilelabs.obtevio.networkController

object NetworkConstants {

}
