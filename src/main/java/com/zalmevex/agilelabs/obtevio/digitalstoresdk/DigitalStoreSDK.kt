/*
 * Keeps the SDK's process-wide state in companion-object fields that any class can read. configure
 * supplies the Application and app name, initialize copies the customer, retailer, store, session
 * and mode values, and two setters install the host callback and a cached static catalogue.
 * openStore then launches the home screen. The lateinit fields throw if they are read before
 * configure or initialize assigns them.
 */
package com.zalmevex.agilelabs.obtevio.digitalstoresdk

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.communicator.DSCommunicator
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.data.beans.staticcatalogue.DSStaticCatalogueResponse
import com.zalmevex.agilelabs.obtevio.digitalstoresdk.view.home.DSHomeActivity

class DigitalStoreSDK {

    companion object{
        /**
         * Reading application or appName before configure runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
        lateinit var appName: String
        /**
         * The setter is private, so this changes only through setDsCommunicator and stays null
         * until that is called.
         */
        var communicator: DSCommunicator? = null
            private set
        var customerMobileNumber: String? = null
        var retailerId: String? = null
        var storeId: String? = null
        var isDsFeatureEnabled: Boolean = false
        var sessionToken: String? = null
        /**
         * Assigned only by initialize, and unlike the nullable fields it has no default value.
         */
        lateinit var digitalStoreBaseUrl: String
        var isSdkInitialized: Boolean = false
        var customerId: String? = null
        var retailerName: String? = null
        var apiKey: String? = null
        var deviceId: String? = null
        var isOfflineMode: Boolean = false
        var staticCatalogue: DSStaticCatalogueResponse? = null
            private set

        fun setStaticCatalogueData(staticCatalogueData: DSStaticCatalogueResponse){
            staticCatalogue = staticCatalogueData
        }

        fun setDsCommunicator(dsCommunicator: DSCommunicator){
            communicator = dsCommunicator
        }

        fun initialize(customerMobileNumber: String?, retailerId: String?, storeId: String?,
                       dsFeatureEnabled: Boolean, sessionToken: String?, digitalStoreBaseUrl: String,
                       sdkInitialized: Boolean, customerId: String?,
                       apiKey: String?, deviceId: String?, isOfflineMode: Boolean, retailerName: String?){
            // The parameters shadow the companion fields, so each assignment qualifies its target
            // with this or DigitalStoreSDK, and both forms name the companion property.
            this.customerMobileNumber = customerMobileNumber
            DigitalStoreSDK.retailerId = retailerId
            DigitalStoreSDK.storeId = storeId
            isDsFeatureEnabled = dsFeatureEnabled
            this.sessionToken = sessionToken
            DigitalStoreSDK.digitalStoreBaseUrl = digitalStoreBaseUrl
            // The initialized flag is taken from the caller's argument rather than set to true
            // here.
            DigitalStoreSDK.isSdkInitialized = sdkInitialized
            DigitalStoreSDK.customerId = customerId
            DigitalStoreSDK.apiKey = apiKey
            DigitalStoreSDK.deviceId = deviceId
            DigitalStoreSDK.isOfflineMode = isOfflineMode
            DigitalStoreSDK.retailerName = retailerName
        }

        /**
         * Synchronized on the companion object, so concurrent calls write application and appName
         * as a pair.
         */
        @Synchronized fun configure(context: Application, appName: String){
            application = context
            this.appName = appName
        }

        /**
         * The number reaches the screen as an Intent extra keyed customer_mobile_number, separate
         * from the stored customerMobileNumber field.
         */
        fun openStore(activity: AppCompatActivity, customerMobileNumber: String?){
            val intent = Intent(activity, DSHomeActivity::class.java)
            intent.putExtra("customer_mobile_number", customerMobileNumber)
            activity.startActivity(intent)
        }
    }
}
