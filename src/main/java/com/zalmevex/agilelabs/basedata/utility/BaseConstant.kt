/*
 * Declares a class whose companion object is empty, so it provides no constants.
 */
package com.zalmevex.agilelabs.basedata.utility

class BaseConstant {

    companion object {
    }

}
