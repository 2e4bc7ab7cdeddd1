/*
 * Listens for OTP broadcasts through LocalBroadcastManager and passes each extracted code to a
 * listener. A Builder collects the context, the listener and lazily called providers for
 * templates, SIM type, phone number and a guard check; simple and simSwap preset it for a
 * Fragment. The receiver is created at construction, but nothing arrives until register is called,
 * and unregister stops delivery. For each broadcast the guard runs first, then handleOtpIntent
 * chooses a template and hands it, with the raw text and number, to SmsReceiver.extractOtp.
 */
package com.library.applicationcontroller.reciever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Builder-based OTP receiver that supports simple and SIM-swap flows.
 */
class OtpReceiverManager private constructor(
    private val builder: Builder
) {
    interface OtpListener {
        fun onOtpReceived(otp: String)
    }

    /**
     * Set once in init and never cleared, so register and unregister act on the same object.
     */
    private var receiver: BroadcastReceiver? = null

    class Builder(
        private val context: Context,
        private val listener: OtpListener
    ) {
        /**
         * Provider lambdas run on every broadcast, not at build time; esimTemplate and
         * usimTemplate are fixed values.
         */
        private var templateProvider: (() -> String?)? = null
        private var esimTemplate: String? = null
        private var usimTemplate: String? = null
        private var selectionProvider: (() -> Boolean)? = null
        private var numberProvider: (() -> String?)? = null
        private var checker: (() -> Boolean)? = null

        fun setTemplateProvider(templateProvider: () -> String?) = apply {
            this.templateProvider = templateProvider
        }

        fun setEsimTemplate(value: String?) = apply { this.esimTemplate = value }
        fun setUsimTemplate(value: String?) = apply { this.usimTemplate = value }
        fun setSelectionProvider(selectionProvider: () -> Boolean) = apply {
            this.selectionProvider = selectionProvider
        }

        fun setNumberProvider(numberProvider: () -> String?) = apply {
            this.numberProvider = numberProvider
        }

        fun setChecker(checker: () -> Boolean) = apply {
            this.checker = checker
        }

        fun build(): OtpReceiverManager = OtpReceiverManager(this)

        fun getContext() = context
        fun getListener() = listener
        fun getTemplate() = templateProvider?.invoke() ?: ""
        fun getEsimTemplate() = esimTemplate
        fun getUsimTemplate() = usimTemplate
        fun getNumber() = numberProvider?.invoke()
        /**
         * Without a selection provider the USIM branch is taken; without a checker every broadcast
         * is accepted.
         */
        fun isSimSelectionEsim() = selectionProvider?.invoke() ?: false
        fun isCheckerPassed() = checker?.invoke() ?: true
    }

    companion object {
        fun newBuilder(context: Context, listener: OtpListener) = Builder(context, listener)

        /**
         * requireContext needs an attached fragment; the checker drops broadcasts once the
         * fragment has no activity.
         */
        @JvmStatic
        fun simple(
            fragment: Fragment,
            listener: OtpListener,
            mobileNumberProvider: () -> String?,
            templateProvider: () -> String?
        ): OtpReceiverManager =
            newBuilder(fragment.requireContext(), listener)
                .setNumberProvider(mobileNumberProvider)
                .setTemplateProvider(templateProvider)
                .setChecker { fragment.activity != null }
                .build()

        /**
         * The specific eSIM and USIM templates are read once here, while the fallbacks and the
         * selection are read per broadcast. A null specific template falls back to the fallback
         * for the current selection.
         */
        @JvmStatic
        fun simSwap(
            fragment: Fragment,
            listener: OtpListener,
            esimTemplateProvider: () -> String?,
            usimTemplateProvider: () -> String?,
            fallbackEsimProvider: () -> String?,
            fallbackUsimProvider: () -> String?,
            mobileNumberProvider: () -> String?,
            esimSelectionProvider: () -> Boolean
        ): OtpReceiverManager =
            newBuilder(fragment.requireContext(), listener)
                .setEsimTemplate(esimTemplateProvider())
                .setUsimTemplate(usimTemplateProvider())
                .setTemplateProvider { if (esimSelectionProvider()) fallbackEsimProvider() else fallbackUsimProvider() }
                .setNumberProvider(mobileNumberProvider)
                .setSelectionProvider(esimSelectionProvider)
                .setChecker { fragment.activity != null }
                .build()
    }

    init {
        createReceiver()
    }

    fun register() {
        receiver?.let {
            // Only intents with this action sent through LocalBroadcastManager in this process
            // reach the receiver.
            LocalBroadcastManager.getInstance(builder.getContext())
                .registerReceiver(it, IntentFilter("OTP_BROADCAST_ACTION"))
        }
    }

    fun unregister() {
        receiver?.let {
            // Any exception is swallowed, so unregister can be called without tracking whether
            // register ran.
            try {
                LocalBroadcastManager.getInstance(builder.getContext()).unregisterReceiver(it)
            } catch (_: Exception) {
            }
        }
    }

    private fun createReceiver() {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Exceptions from handling are swallowed, so a bad broadcast just means no
                // callback.
                if (!builder.isCheckerPassed()) return
                try {
                    handleOtpIntent(intent)
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun handleOtpIntent(intent: Intent?) {
        // A missing OTP extra or a null number ends handling silently.
        val rawOtp = intent?.extras?.getString("OTP") ?: return
        val number = builder.getNumber() ?: return
        // E.g. with eSIM selected and no eSIM template, getTemplate is used, which for simSwap
        // gives the eSIM fallback.
        val template = when {
            builder.isSimSelectionEsim() -> builder.getEsimTemplate() ?: builder.getTemplate()
            else -> builder.getUsimTemplate() ?: builder.getTemplate()
        }
        try {
            val otp = SmsReceiver.extractOtp(rawOtp, template, number)
            builder.getListener().onOtpReceived(otp)
        } catch (_: Exception) {
        }
    }
}
