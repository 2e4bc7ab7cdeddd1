package com.zalmevex.agilelab.ekyc.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.pidblock.PIDDataClass
import com.zalmevex.agilelab.ekyc.repo.Repo
import com.zalmevex.agilelab.ekyc.repo.model.AuthResponseData
import com.zalmevex.agilelab.ekyc.repo.model.DeviceMeta
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData
import com.zalmevex.agilelab.ekyc.repo.model.Uses
import com.zalmevex.agilelab.ekyc.repo.security.SecurityCrypt
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting

import java.util.UUID

import kotlinx.coroutines.launch

class ScanViewModel : ViewModel() {
    private val authLiveData by lazy { MutableLiveData<AuthResponseData?>() }
    private val eKycLiveData by lazy { MutableLiveData<EkycResponseData?>() }


    private fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
    // Encrypts "<requestId>$$<current time in ms>"
    private fun buildSignedToken(requestId: String): String {
        val captured = String.format("%s\$\$%s", requestId, System.currentTimeMillis())
        return SecurityCrypt.encrypt(captured)
    }

    fun createEkycRequest(piddc: PIDDataClass?, eKycInputData: EKycInputData, biometricType: String): EkycRequestData {

        val deviceMeta = DeviceMeta(
            registeredDeviceProviderCode = piddc?.dpId,
            registeredDeviceServiceID = piddc?.rdsId,
            registeredDeviceServiceVersion = piddc?.rdsVer,
            registeredDeviceCode = piddc?.dc,
            registeredDevicePublicKeyCertificate = piddc?.mc,
            uniqueDeviceCode = piddc?.serialNo,
            registeredDeviceModelID = piddc?.mi
        )

        val uses = Uses(
            "Y",
            "N",
            "N",
            "N",
            if ("FACE_AUTH" == biometricType) "FID" else FingerCapture.getInstance().imageFormats,
            "N",
            "N"
        )

        val ekycRequestData = EkycRequestData(
            eKycInputData.interactionId,
            eKycInputData.language,
            eKycInputData.uid,
            eKycInputData.type,
            eKycInputData.lob,
            eKycInputData.userIdentifierType,
            eKycInputData.residentConsent,
            "registered",
            "public",
            timestamp = piddc?.timestamp,
            pidBlock = piddc?.data,
            Hmac = piddc?.hmac,
            skey = piddc?.sessionkey,
            certificateIdentifier = piddc?.ci,
            deviceMeta = deviceMeta,
            uses = uses,
            posOnboardingId = eKycInputData.posOnboardingId,
            deviceName = GlobalSetting.getScannerDeviceInfo()?.deviceName,
            deviceModel = GlobalSetting.getScannerDeviceInfo()?.deviceModel,
            deviceSerialNumber = GlobalSetting.getScannerDeviceInfo()?.deviceSerialNo,
            appName = FingerCapture.getInstance().appName,
            posName = eKycInputData.posName,
            posAddress = eKycInputData.posAddress,
            requesterNumber = eKycInputData.requesterNumber
        )

        return ekycRequestData
    }

    fun observeAuth(): LiveData<AuthResponseData?> {
        return authLiveData
    }
    fun observeEKyc(): LiveData<EkycResponseData?> {
        return eKycLiveData
    }

    fun loadAuth(authToken: String, appName: String, eKyc: EkycRequestData) {
        viewModelScope.launch {
            val requestId = generateUuid()
            Repo.requestAuth(authToken, appName, eKyc, buildSignedToken(requestId), requestId, authLiveData)
        }
    }

    fun loadEKyc(authToken: String, appName: String, eKyc: EkycRequestData) {
        viewModelScope.launch {
            val requestId = generateUuid()
            Repo.requestEKyc(authToken, appName, eKyc, buildSignedToken(requestId), requestId, eKycLiveData)
        }
    }

    fun loadRepushEKyc(authToken: String, appName: String, eKyc: EkycRequestData) {
        viewModelScope.launch {
            val requestId = generateUuid()
            Repo.requestRepushEKyc(authToken, appName, eKyc, buildSignedToken(requestId), requestId, eKycLiveData)
        }
    }

}
