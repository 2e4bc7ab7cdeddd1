package com.zalmevex.agilelab.ekyc.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalmevex.agilelab.ekyc.FingerCapture
import com.zalmevex.agilelab.ekyc.pidblock.PIDDataClass
import com.zalmevex.agilelab.ekyc.repo.Repo
import com.zalmevex.agilelab.ekyc.repo.model.DeviceMeta
import com.zalmevex.agilelab.ekyc.repo.model.EKycInputData
import com.zalmevex.agilelab.ekyc.repo.model.EkycRequestData
import com.zalmevex.agilelab.ekyc.repo.model.Uses
import com.zalmevex.agilelab.ekyc.repo.security.SecurityCrypt
import com.zalmevex.agilelab.ekyc.utils.GlobalSetting

import java.util.UUID

import kotlinx.coroutines.launch

class ScanViewModel : ViewModel() {
    private val authLiveData by lazy { MutableLiveData<Any>() }
    private val eKycLiveData by lazy { MutableLiveData<Any>() }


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
            piddc?.dpId,
            piddc?.rdsId,
            piddc?.rdsVer,
            piddc?.dc,
            piddc?.mi,
            piddc?.mc,
            piddc?.serialNo
        )

        val uses = Uses(
            "Y",
            "N",
            "N",
            "N",
            if ("FACE_AUTH" == biometricType) "FID" else FingerCapture.getInstance().getImageFormats(),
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
            piddc?.skey,
            piddc?.ci,
            piddc?.hmac,
            piddc?.data,
            piddc?.dataType,
            deviceMeta,
            uses,
            eKycInputData.posOnboardingId,
            GlobalSetting.getScannerDeviceInfo()?.getDeviceName(),
            GlobalSetting.getScannerDeviceInfo()?.getDeviceModel(),
            GlobalSetting.getScannerDeviceInfo()?.getDeviceSerialNo(),
            FingerCapture.getInstance().getAppName(),
            FingerCapture.getInstance().getChannel(),
            FingerCapture.getInstance().getVendorCode(),
            eKycInputData.requesterNumber
        )

        return ekycRequestData
    }

    fun observeAuth(): LiveData<Any> {
        return authLiveData
    }
    fun observeEKyc(): LiveData<Any> {
        return eKycLiveData
    }

    fun loadAuth(authToken: String, appName: String, eKyc: EkycRequestData) {
        viewModelScope.launch {
            val requestId = generateUuid()
            Repo.instance.requestAuth(authToken, appName, eKyc, buildSignedToken(requestId), requestId, authLiveData)
        }
    }

    fun loadEKyc(authToken: String, appName: String, eKyc: EkycRequestData) {
        viewModelScope.launch {
            val requestId = generateUuid()
            Repo.instance.requestEKyc(authToken, appName, eKyc, buildSignedToken(requestId), requestId, eKycLiveData)
        }
    }

    fun loadRepushEKyc(authToken: String, appName: String, eKyc: EkycRequestData) {
        viewModelScope.launch {
            val requestId = generateUuid()
            Repo.instance.requestRepushEKyc(authToken, appName, eKyc, buildSignedToken(requestId), requestId, eKycLiveData)
        }
    }

}
