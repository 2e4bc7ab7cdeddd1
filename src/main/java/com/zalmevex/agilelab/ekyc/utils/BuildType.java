/*
 * Enumerates five build environments; declaration order fixes each constant's ordinal.
 */
package com.zalmevex.agilelab.ekyc.utils;

public enum BuildType {
    SIT,
    BETA,
    PROD,
    AUTOMATION,
    E2E_PREPROD
}
