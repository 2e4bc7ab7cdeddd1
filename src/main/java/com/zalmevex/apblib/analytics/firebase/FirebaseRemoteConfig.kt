package com.zalmevex.apblib.analytics.firebase

import androidx.lifecycle.MutableLiveData
import com.beldeLor.report.model.ReportOptionDTO
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zalmevex.apblib.util.LogUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

/**
 * The bank library's use of Firebase Remote Config: settings at start, a fetch-and-activate on
 * login, and the statement download options (a JSON list under KEY_SOA_DOWNLOAD_OPTION) and the
 * settlement time (SETTLEMENT_TIME) published to the report and settlement screens once fetched.
 */
object FirebaseRemoteConfig {

    private const val TAG = "FirebaseRemoteConfig"
    const val KEY_SOA_DOWNLOAD_OPTION = "soa_download_option"
    const val SETTLEMENT_TIME = "settlement_time"

    val mReportDownloadOptionLiveData = MutableLiveData<List<SoaDownloadOptionDTO>>()
    val mSettlementTimeLiveData = MutableLiveData<String>()

    /** One entry of the KEY_SOA_DOWNLOAD_OPTION list: the ranges a statement can be downloaded for. */
    data class SoaDownloadOptionDTO(val downloadOptions: List<ReportOptionDTO>)

    fun initRemoteConfig() {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(30 * 60L)
            .build()
        RemoteConfig.getInstance().setConfigSettingsAsync(settings)
    }

    fun loadRemoteConfigData() {
        RemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.errorLog(TAG, "fetch failed", task.exception)
            }
        }
    }

    /**
     * Fetches and activates, then publishes the value under [key] where a screen listens for it:
     * the download options go to mReportDownloadOptionLiveData, the settlement time to
     * mSettlementTimeLiveData.
     */
    fun loadRemoteConfigDataSettlement(key: String) {
        val remoteConfig = RemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogUtils.errorLog(TAG, "fetch failed: $key", task.exception)
            }
            val value = remoteConfig.getString(key)
            if (key == SETTLEMENT_TIME && value.isNotBlank()) {
                mSettlementTimeLiveData.postValue(value)
            }
            if (key == KEY_SOA_DOWNLOAD_OPTION && value.isNotBlank()) {
                try {
                    val type = object : TypeToken<List<SoaDownloadOptionDTO>>() {}.type
                    val options: List<SoaDownloadOptionDTO>? = Gson().fromJson(value, type)
                    if (!options.isNullOrEmpty()) {
                        mReportDownloadOptionLiveData.postValue(options)
                    }
                } catch (e: JsonSyntaxException) {
                    LogUtils.errorLog(TAG, "bad value: $key", e)
                }
            }
        }
    }
}
