package com.zalmevex.agilelabs.obtevio.utils.validator.utils.type

import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationType
import com.zalmevex.agilelabs.obtevio.utils.validator.utils.ValidationTypeAbstraction

/**
 * This is the phone type class which is going to be used by the various classes for validation.
 */
class ValidationPhone: ValidationTypeAbstraction {
    /**
     * Fixed to PHONE, computed on each read, with no state held by the instance.
     */
    override val type: ValidationType
        get() = ValidationType.PHONE
}
