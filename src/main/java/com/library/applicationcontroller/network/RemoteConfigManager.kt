/*
 * Keeps one process-wide wrapper over Firebase Remote Config that exposes feature flags and a
 * package list. The first getInstance call constructs it, applying a minimum fetch interval and
 * XML defaults. fetchConfig fetches and activates remote values, and each getter reads whatever
 * value is active when it is called. When a fetch fails, the config is reset and an in-code
 * default map replaces the XML defaults.
 */
package com.library.applicationcontroller.network

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.library.applicationcontroller.R

class RemoteConfigManager private constructor() {
    /**
     * Shared with any other code calling FirebaseRemoteConfig.getInstance(), so these settings
     * apply there too.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    init {
        setupRemoteConfig()
    }

    private fun setupRemoteConfig() {
        // 30 * 60L = 1800 seconds between network fetches.
        val config = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(30 * 60L)
            .build()
        remoteConfig.setConfigSettingsAsync(config)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun getPackageList(): String = remoteConfig.getString("package_list")

    fun fetchConfig(context: Context) {
        // The listener runs on task completion, so fetchConfig returns before any value changes;
        // context only supplies log strings.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(TAG, context.getString(R.string.remote_config_fetch_success))
            } else {
                Log.e(TAG, context.getString(R.string.remote_config_fetch_failed))
                // reset discards fetched and active values, so the map below becomes the only
                // defaults.
                remoteConfig.reset().addOnCompleteListener { resetTask ->
                    if (resetTask.isSuccessful) {
                        // These defaults replace the XML ones: pinning stays on, and the
                        // integrity checks are off until a later fetch succeeds.
                        val defaults = mapOf(
                            KEY_LOGIN_ENABLED to false,
                            KEY_CREATE_PIN_ENABLED to false,
                            KEY_SSL_PINNING_ENABLED to true,
                            KEY_LOGIN_EXCEPTION to false,
                            "package_list" to ""
                        )
                        remoteConfig.setDefaultsAsync(defaults)
                    }
                }
            }
        }
    }

    fun isCreatePinIntegrityEnabled(): Boolean =
        remoteConfig.getBoolean(KEY_CREATE_PIN_ENABLED)

    fun isLoginPlayIntegrityEnabled(): Boolean =
        remoteConfig.getBoolean(KEY_LOGIN_ENABLED)

    fun isLoginPlayIntegrityExceptionAllowed(): Boolean =
        remoteConfig.getBoolean(KEY_LOGIN_EXCEPTION)

    fun isSSLPinningEnabled(): Boolean =
        remoteConfig.getBoolean(KEY_SSL_PINNING_ENABLED)

    companion object {
        private const val TAG = "RemoteConfigManager"
        private const val KEY_LOGIN_ENABLED = "isLoginPlayIntegrityEnabled"
        private const val KEY_CREATE_PIN_ENABLED = "isCreatePinIntegrityEnabled"
        private const val KEY_SSL_PINNING_ENABLED = "isSSLPinningEnabled"
        private const val KEY_LOGIN_EXCEPTION = "isLoginPlayIntegrityExceptionAllowed"

        @Volatile
        private var instance: RemoteConfigManager? = null

        @JvmStatic
        fun getInstance(): RemoteConfigManager {
            // The volatile read skips locking once the instance is set. The second null check
            // inside synchronized stops two threads that both saw null from each creating an
            // instance.
            return instance ?: synchronized(this) {
                instance ?: RemoteConfigManager().also { instance = it }
            }
        }
    }
}
