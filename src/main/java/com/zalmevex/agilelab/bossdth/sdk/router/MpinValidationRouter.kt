/*
 * Declares no members; OrderRouter lists it among its supertypes.
 */
package com.zalmevex.agilelab.bossdth.sdk.router

interface MpinValidationRouter {
}
