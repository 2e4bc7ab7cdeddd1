package com.zalmevex.agilelabs.obtevio.utils.validator.utils.type

import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationType
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationTypeAbstraction

/**
 * This is the pin code type class which is going to be used by the various classes for validation.
 */
class ValidationPinCode: ValidationTypeAbstraction {
    /**
     * Fixed to PIN_CODE, computed on each read, with no state held by the instance.
     */
    override val type: ValidationType
        get() = ValidationType.PIN_CODE
}
