/*
 * Holds only an empty companion object, so it defines no constant values.
 */
package com.zalmevex.agilelab.faceAuth.utils

class Constants {

    companion object
}
