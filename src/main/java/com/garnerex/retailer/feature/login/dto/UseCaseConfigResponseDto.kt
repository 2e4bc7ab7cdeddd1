/*
 * Models the use-case configuration response that Gson fills from JSON: the common response
 * wrapper carries a ConfigData payload, which splits into a Ui block of display settings and a
 * Configuration block of SMS and registration-polling settings. Every leaf value is a nullable
 * String, so flags, counts and intervals must be parsed by the caller.
 */
package com.garnerex.retailer.feature.login.dto

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Sets ConfigData as the payload type of the generic response wrapper.
 */
class UseCaseConfigResponseDto : CommonResponseDTO<UseCaseConfigResponseDto.ConfigData>()
{
    /**
     * Both blocks default to empty instances when built in Kotlin, yet stay nullable because the
     * JSON can hold an explicit null for either key.
     */
    data class ConfigData(
        @SerializedName("ui")
        var ui: Ui? = Ui(),
        @SerializedName("configuration")
        var configuration: Configuration? = Configuration()
    ) : Serializable

    /**
     * Each nested class implements Serializable too, since Java serialization of ConfigData fails
     * on any field whose class does not.
     */
    data class Ui(
        @SerializedName("stepwiseTextOptions")
        var stepwiseTextOptions: String? = null,
        @SerializedName("singleSIMTitleForAndroid")
        var singleSIMTitleForAndroid: String? = null,
        @SerializedName("isSimBindingEnabled")
        var isSimBindingEnabled: String? = null,
        @SerializedName("CTALabel")
        var CTALabel: String? = null,
        @SerializedName("blocked_ios_device_models")
        var blockedIosDeviceModels: String? = null,
        @SerializedName("logo")
        var logo: String? = null,
        @SerializedName("timer")
        var timer: String? = null,
        @SerializedName("disclaimerText")
        var disclaimerText: String? = null,
        @SerializedName("android_version")
        var androidVersion: String? = null,
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("defaultLogo")
        var defaultLogo: String? = null,
        @SerializedName("ios_version")
        var iosVersion: String? = null,
        @SerializedName("blocked_android_device_models")
        var blockedAndroidDeviceModels: String? = null
    ) : Serializable

    /**
     * Its isSimBindingEnabled is read from the configuration object, separate from the same-named
     * key under ui, so the two values can differ.
     */
    data class Configuration(
        @SerializedName("sms_enc_key")
        var smsEncKey: String? = null,
        @SerializedName("enableDeviceBindOverWifi")
        var enableDeviceBindOverWifi: String? = null,
        @SerializedName("isSimBindingEnabled")
        var isSimBindingEnabled: String? = null,
        @SerializedName("sms_prefix")
        var smsPrefix: String? = null,
        @SerializedName("sms_text_prefix")
        var smsTextPrefix: String? = null,
        @SerializedName("sms_no")
        var smsNo: String? = null,
        @SerializedName("reg_poll_retry_attempts")
        var regPollRetryAttempts: String? = null,
        @SerializedName("reg_poll_retry_interval")
        var regPollRetryInterval: String? = null
    ) : Serializable
}
