package com.zalmevex.agilelabs.obtevio.utils.validator.utils

/**
 * This interface has abstraction of a type variable which will be used by various classes inside this
 * directory.
 */
interface ValidationTypeAbstraction {
  /**
   * Every implementation returns one fixed constant from a getter, so the value never changes per
   * instance.
   */
  val type: ValidationType
}
