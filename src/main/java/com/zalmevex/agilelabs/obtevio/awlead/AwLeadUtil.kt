/*
 * Declares a singleton object that holds no members.
 */
package com.zalmevex.agilelabs.obtevio.awlead

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object AwLeadUtil
