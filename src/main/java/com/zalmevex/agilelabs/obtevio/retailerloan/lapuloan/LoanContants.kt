/*
 * Declares LoanContants, a singleton object with no members.
 */
package com.zalmevex.agilelabs.obtevio.retailerloan.lapuloan

object LoanContants
