/*
 * Two outcome values, with ERROR declared first so its ordinal is 0.
 */
package com.zalmevex.agilelab.bossdth.sdk.domain.enums;

public enum ApiResponseStatus {
    ERROR, SUCCESS
}
