package com.zalmevex.agilelabs.obtevio.utils.validator.utils

/**
 * This is a the enum class which is going to be used by the various validation types.
 */
enum class ValidationType {
  REQUIRED,
  EMAIL,
  PHONE,
  WEBSITE,
  HAS_MIN,
  HAS_MAX,
  PIN_CODE
}
