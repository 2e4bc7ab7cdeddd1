/*
 * Supplies configuration strings from the "onebank-module" native library, which is loaded once
 * when the Keys object is first touched. Values whose native getters end in E come back encoded
 * and reach callers only after KeysUtil.decryptData. The other public external getters hand their
 * native string straight to callers. The dalnelin getters choose a production or development
 * native source through APBLibApp.isProduction() on each call, so the result follows that flag at
 * call time rather than at load.
 */
package com.garnerex.retailer.core

import com.zalmevex.apblib.APBLibApp
import com.zalmevex.apblib.security.KeysUtil

object Keys {

    /**
     * Runs on first access to Keys, before any external function can be invoked; if the library
     * cannot be loaded, the object fails to initialise and later uses of Keys throw too.
     */
    init {
        System.loadLibrary("onebank-module")
    }

    fun aesEncDecUtilEncryptionKey(): String = KeysUtil.decryptData(aesEncDecUtilEncryptionKeyE())

    fun basicAuthKey(): String = KeysUtil.decryptData(basicAuthKeysE())

    fun dbtAESXAPIKey(): String = KeysUtil.decryptData(dbtAESXAPIKeyE())

    fun loadCashPRODSaltKey(): String = KeysUtil.decryptData(loadCashPRODSaltKeyE())

    fun loadCashSITSaltKey(): String = KeysUtil.decryptData(loadCashSITSaltKeyE())

    fun matmProdClientSecretKey(): String = KeysUtil.decryptData(matmProdClientSecretKeyE())

    fun matmProductionSaltKey(): String = KeysUtil.decryptData(matmProductionSaltKeyE())

    fun matmSitClientSecretKey(): String = KeysUtil.decryptData(matmSitClientSecretKeyE())

    fun matmSitSaltKey(): String = KeysUtil.decryptData(matmSitSaltKeyE())

    fun rangerHeirarchyKey(): String = KeysUtil.decryptData(rangerHeirarchyKeyE())

    fun retailerSaltKEY(): String = KeysUtil.decryptData(retailerSaltKEYE())

    /**
     * Example: with isProduction() true this decrypts dalnelinApiKeyProdE(), otherwise
     * dalnelinApiKeyDevE(); only one native getter runs per call.
     */
    fun dalnelinApiKey(): String =
        if (APBLibApp.isProduction()) KeysUtil.decryptData(dalnelinApiKeyProdE()) else KeysUtil.decryptData(
            dalnelinApiKeyDevE()
        )

    fun dalnelinGlossaryId(): String =
        if (APBLibApp.isProduction()) KeysUtil.decryptData(dalnelinGlossaryIdProdE()) else KeysUtil.decryptData(
            dalnelinGlossaryIdDevE()
        )

    private external fun aesEncDecUtilEncryptionKeyE(): String

    private external fun basicAuthKeysE(): String

    /**
     * Returned exactly as native code gives it, with no decryption step.
     */
    external fun loadCashProdAuthServiceId(): String

    external fun loadCashProdClientId(): String

    external fun loadCashSITAuthServiceId(): String

    external fun loadCashSitClientId(): String

    external fun matmPosDataCode(): String

    external fun matmPosDataCodeMagStripe(): String

    external fun matmProdAuthServiceId(): String

    external fun matmProdClientId(): String

    external fun matmProdServiceId(): String

    external fun matmSitAuthServiceId(): String

    external fun matmSitClientId(): String

    external fun matmSitServiceId(): String

    external fun matmSitSaltKeyE(): String

    private external fun retailerSaltKEYE(): String

    private external fun rangerHeirarchyKeyE(): String

    private external fun dbtAESXAPIKeyE(): String

    private external fun loadCashSITSaltKeyE(): String

    private external fun loadCashPRODSaltKeyE(): String

    private external fun matmSitClientSecretKeyE(): String

    private external fun matmProdClientSecretKeyE(): String

    private external fun matmProductionSaltKeyE(): String

    private external fun dalnelinApiKeyProdE(): String

    private external fun dalnelinGlossaryIdProdE(): String

    private external fun dalnelinApiKeyDevE(): String

    private external fun dalnelinGlossaryIdDevE(): String
}
