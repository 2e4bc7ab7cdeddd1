/*
 * Names the analytics events passed to PlayIntegrityManagerWrapper.logEvent, where each constant's
 * name is both the event name and a bundle key.
 */
package com.zalmevex.agilelabs.playintegrity

enum class EventName {
    IntegrityTokenProviderInitSuccess,
    IntegrityTokenProviderInitFailure,
    TokenReceivedSuccess,
    TokenReceivedFailed,
    TokenRequested,
    GenerateHashRequestFailed,
    RetriesOnRequestFailed,
    GooglePlayServicesNotAvailableDuringInit,
    GooglePlayServicesAvailableDuringInit,
    GooglePlayServicesNotAvailableDuringRequestToken,
    GooglePlayServicesAvailableDuringRequestToken
}
