/*
 * Marker type whose only behaviour is to report WEBSITE through the ValidationTypeAbstraction type
 * property, computed on each read.
 */
package com.zalmevex.agilelabs.obtevio.utils.validator.utils.type

import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationType
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationTypeAbstraction

class ValidationWebsite : ValidationTypeAbstraction {
    override val type: ValidationType
        get() = ValidationType.WEBSITE
}
