/*
 * Turns the send-money library's callback-driven network tasks into RxJava Singles. Each public
 * method wraps one task in Single.create. On subscription it builds the task with a listener that
 * holds the subscriber's emitter, then calls request(). The private companion method only
 * constructs that listener from a matching closure class. The Single settles only when that
 * listener signals the emitter, so result and error mapping belong to the closure classes. The
 * class keeps no state, and its methods neither call each other nor need any call order.
 */
package com.zalmevex.apblib.sendmoney.repo

import com.zalmevex.apblib.dto.CommonResponseDTO
import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.zalmevex.apblib.sendmoney.dto.AFTResponse
import com.zalmevex.apblib.sendmoney.dto.AadharAft
import com.zalmevex.apblib.sendmoney.dto.AadharRequest
import com.zalmevex.apblib.sendmoney.dto.AddBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.BioAuthRequest
import com.zalmevex.apblib.sendmoney.dto.BioAuthResponse
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityByMobileResponse
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityRequest
import com.zalmevex.apblib.sendmoney.dto.CheckEligibilityResponse
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialResponse
import com.zalmevex.apblib.sendmoney.dto.ClientCredentialsRequest
import com.zalmevex.apblib.sendmoney.dto.CustomerJunkRegisterRequestDTO
import com.zalmevex.apblib.sendmoney.dto.CustomerRegisterRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneRequestDTO
import com.zalmevex.apblib.sendmoney.dto.FetchBeneResponseDTO
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpRequestDTO
import com.zalmevex.apblib.sendmoney.dto.SBASendOtpResponse
import com.zalmevex.apblib.sendmoney.dto.SBAUpdateResponse
import com.zalmevex.apblib.sendmoney.dto.UpdateSbaRequest
import com.zalmevex.apblib.sendmoney.dto.UpgradeAftRequest
import com.zalmevex.apblib.sendmoney.dto.ValidateCustomerV3Response
import com.zalmevex.apblib.sendmoney.response.CustomerJunkResponse
import com.zalmevex.apblib.sendmoney.response.UpgradeAFTResponse
import com.zalmevex.apblib.sendmoney.task.AddBeneTask
import com.zalmevex.apblib.sendmoney.task.AftGetAadhar
import com.zalmevex.apblib.sendmoney.task.BioAuthTask
import com.zalmevex.apblib.sendmoney.task.CheckAFTEligibilityTask
import com.zalmevex.apblib.sendmoney.task.CustomerJunkRegistrationTask
import com.zalmevex.apblib.sendmoney.task.CustomerRegisterationTask
import com.zalmevex.apblib.sendmoney.task.FetchBeneTask
import com.zalmevex.apblib.sendmoney.task.FetchGlobalBeneTask
import com.zalmevex.apblib.sendmoney.task.GetClientCredential
import com.zalmevex.apblib.sendmoney.task.GetEligibilityByMobile
import com.zalmevex.apblib.sendmoney.task.SBASendOtpTask
import com.zalmevex.apblib.sendmoney.task.SBAUpdateTask
import com.zalmevex.apblib.sendmoney.task.UpgradeAftTask
import com.zalmevex.apblib.sendmoney.task.ValidateAFTTask
import com.zalmevex.apblib.sendmoney.task.ValidateCustomerTask
import com.zalmevex.apblib.sendmoney.task.ValidateCustomerV3

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Holds no fields, so one instance can be shared freely. Every call returns a new cold Single, and
 * none of them sends anything until it is subscribed.
 */
class SendMoneySingleOtpRepo {

    /**
     * The request goes out each time the returned Single is subscribed, so two subscriptions make
     * two validation calls. The return type is nullable, but the body always returns a Single, so
     * the question mark only makes callers null-check.
     */
    fun validateCustomer(number: String): Single<APBCommonRestResponse<CommonResponseDTO<*>>>? {
        // If building the task or calling request() throws, Single.create passes the exception to
        // the subscriber as onError. No Cancellable is set on the emitter, so disposing the Single
        // does not stop the task; signals sent after disposal just no longer reach the subscriber.
        return Single.create { emitter ->
            ValidateCustomerTask(number, validateCustomerResponseHandler(emitter))
                .request()
        }
    }

    /**
     * A new listener is built for every subscription, so an emitter is never shared between
     * subscribers or reused after its Single has settled.
     */
    private fun validateCustomerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>): BaseVolleyResponseListener<CommonResponseDTO<*>> {
        return SendMoneySingleOtpRepoValidateCustomerResponseHandlerClosure(emitter)
    }

    /**
     * Sends addBeneRequestDTO for the given number. Like the other nullable-typed methods above
     * registerJunkCustomer, it never actually returns null.
     */
    fun addBene(number: String, addBeneRequestDTO: AddBeneRequestDTO): Single<APBCommonRestResponse<CommonResponseDTO<*>>>? {
        return Single.create { emitter ->
            AddBeneTask(number, addBeneRequestDTO, addBeneResponseHandler(emitter)).request()
        }
    }

    /**
     * The listener and the emitter both carry CommonResponseDTO<*>, so any wrapping into
     * APBCommonRestResponse happens inside the closure.
     */
    private fun addBeneResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>): BaseVolleyResponseListener<CommonResponseDTO<*>> {
        return SendMoneySingleOtpRepoAddBeneResponseHandlerClosure(emitter)
    }

    /**
     * Emits only the DataDTO part, wrapped in APBCommonRestResponse, rather than the whole
     * FetchBeneResponseDTO the task delivers.
     */
    fun fetchBeneList(number: String): Single<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>? {
        return Single.create { emitter ->
            FetchBeneTask(number, fetchBeneResponseHandler(emitter))
                .request()
        }
    }

    /**
     * The listener receives FetchBeneResponseDTO while the emitter expects
     * APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>, so getting the data out of the response
     * is the closure's job.
     */
    private fun fetchBeneResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>): BaseVolleyResponseListener<FetchBeneResponseDTO> {
        return SendMoneySingleOtpRepoFetchBeneResponseHandlerClosure(emitter)
    }

    /**
     * Has the same output type as fetchBeneList. The lookup is driven by a full
     * FetchBeneRequestDTO instead of a number and goes through FetchGlobalBeneTask with its own
     * closure.
     */
    fun fetchGlobalBeneList(globalBeneRequest: FetchBeneRequestDTO): Single<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>? {
        return Single.create { emitter ->
            FetchGlobalBeneTask(globalBeneRequest, fetchGlobalBeneResponseHandler(emitter))
                .request()
        }
    }

    /**
     * Bridges FetchBeneResponseDTO to DataDTO just as fetchBeneResponseHandler does, but through a
     * separate closure class, so the two can diverge.
     */
    private fun fetchGlobalBeneResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<FetchBeneResponseDTO.DataDTO>>): BaseVolleyResponseListener<FetchBeneResponseDTO> {
        return SendMoneySingleOtpRepoFetchGlobalBeneResponseHandlerClosure(emitter)
    }

    /**
     * s may be null and is handed to CustomerRegisterationTask unchanged; this method does no
     * check on it or on the DTO.
     */
    fun registerCustomer(
        s: String?,
        customerRegisterRequestDTO: CustomerRegisterRequestDTO
    ): Single<APBCommonRestResponse<CommonResponseDTO<*>>>? {
        return Single.create { emitter ->
            CustomerRegisterationTask(
                s,
                customerRegisterRequestDTO,
                registerCustomerResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Feeds CommonResponseDTO<*> results to an emitter of the same inner type.
     */
    private fun registerCustomerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CommonResponseDTO<*>>>): BaseVolleyResponseListener<CommonResponseDTO<*>> {
        return SendMoneySingleOtpRepoRegisterCustomerResponseHandlerClosure(emitter)
    }

    /**
     * Unlike the methods above it, this one declares a non-null Single, so callers need no
     * null-check.
     */
    fun registerJunkCustomer(
        number: String,
        customerJunkRegisterRequestDTO: CustomerJunkRegisterRequestDTO
    ): Single<APBCommonRestResponse<CustomerJunkResponse>> {
        return Single.create { emitter ->
            CustomerJunkRegistrationTask(
                number,
                customerJunkRegisterRequestDTO,
                registerJunkCustomerResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * The listener and the emitter are both typed on CustomerJunkResponse, with only the
     * APBCommonRestResponse wrapper between them.
     */
    private fun registerJunkCustomerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CustomerJunkResponse>>): BaseVolleyResponseListener<CustomerJunkResponse> {
        return SendMoneySingleOtpRepoRegisterJunkCustomerResponseHandlerClosure(emitter)
    }

    /**
     * Posts the eligibility request DTO as given and emits the CheckEligibilityResponse wrapped in
     * APBCommonRestResponse.
     */
    fun checkAftEligibility(requestDto: CheckEligibilityRequest): Single<APBCommonRestResponse<CheckEligibilityResponse>> {
        return Single.create { emitter ->
            CheckAFTEligibilityTask(
                requestDto,
                checkAftEligibilityResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * The listener type matches the emitted payload type, so the closure has no nested data to
     * pull out.
     */
    private fun checkAftEligibilityResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<CheckEligibilityResponse>>): BaseVolleyResponseListener<CheckEligibilityResponse> {
        return SendMoneySingleOtpRepoCheckAftEligibilityResponseHandlerClosure(emitter)
    }

    /**
     * Follows the same subscribe-then-request pattern with UpgradeAftTask; each subscription
     * triggers a separate upgrade call.
     */
    fun upgradeAft(requestDto: UpgradeAftRequest): Single<APBCommonRestResponse<UpgradeAFTResponse>> {
        return Single.create { emitter ->
            UpgradeAftTask(
                requestDto,
                upgradeAftResponseHandler(emitter)
            ).request()
        }
    }

    private fun upgradeAftResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<UpgradeAFTResponse>>): BaseVolleyResponseListener<UpgradeAFTResponse> {
        return SendMoneySingleOtpRepoUpgradeAftResponseHandlerClosure(emitter)
    }

    /**
     * Emits the bare SBASendOtpResponseDTO with no APBCommonRestResponse envelope, unlike most
     * methods here.
     */
    fun sendSbaOtp(requestDto: SBASendOtpRequestDTO): Single<SBASendOtpResponse.SBASendOtpResponseDTO> {
        return Single.create { emitter ->
            SBASendOtpTask(
                requestDto,
                sendSbaOtpResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * The listener and the emitter share SBASendOtpResponseDTO, so the closure can pass the
     * delivered value straight through.
     */
    private fun sendSbaOtpResponseHandler(emitter: SingleEmitter<SBASendOtpResponse.SBASendOtpResponseDTO>): BaseVolleyResponseListener<SBASendOtpResponse.SBASendOtpResponseDTO> {
        return SendMoneySingleOtpRepoSendSbaOtpResponseHandlerClosure(emitter)
    }

    /**
     * Emits SBAUpdateResponse inside APBCommonRestResponse, again issuing one request per
     * subscription.
     */
    fun updateSba(requestDto: UpdateSbaRequest): Single<APBCommonRestResponse<SBAUpdateResponse>> {
        return Single.create { emitter ->
            SBAUpdateTask(
                requestDto,
                updateSbaResponseHandler(emitter)
            ).request()
        }
    }

    private fun updateSbaResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<SBAUpdateResponse>>): BaseVolleyResponseListener<SBAUpdateResponse> {
        return SendMoneySingleOtpRepoUpdateSbaResponseHandlerClosure(emitter)
    }

    /**
     * The four device strings are passed through untouched. The result is a bare BioAuthResponse
     * with no APBCommonRestResponse envelope.
     */
    fun validateBioAuth(
        requestDto: BioAuthRequest,
        deviceDetails: String,
        rdCode: String,
        rdServiceID: String,
        rdServiceVersion: String
    ): Single<BioAuthResponse> {
        // BioAuthTask takes the listener second, between the request DTO and deviceDetails, so any
        // change here must follow that constructor's order.
        return Single.create { emitter ->
            BioAuthTask(
                requestDto,
                validateBioAuthResponseHandler(emitter),
                deviceDetails,
                rdCode,
                rdServiceID,
                rdServiceVersion
            ).request()
        }
    }

    private fun validateBioAuthResponseHandler(emitter: SingleEmitter<BioAuthResponse>): BaseVolleyResponseListener<BioAuthResponse> {
        return SendMoneySingleOtpRepoValidateBioAuthResponseHandlerClosure(emitter)
    }

    /**
     * Looks up by number, like validateCustomer, but emits only AFTResponse.AFTData inside
     * APBCommonRestResponse.
     */
    fun validateAFTCustomer(number: String): Single<APBCommonRestResponse<AFTResponse.AFTData>> {
        return Single.create { emitter ->
            ValidateAFTTask(number, validateAFTCustomerResponseHandler(emitter))
                .request()
        }
    }

    /**
     * The listener gets the full AFTResponse while the emitter takes its AFTData, so the closure
     * bridges the two.
     */
    private fun validateAFTCustomerResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<AFTResponse.AFTData>>): BaseVolleyResponseListener<AFTResponse> {
        return SendMoneySingleOtpRepoValidateAFTCustomerResponseHandlerClosure(emitter)
    }

    /**
     * Emits only the ClientData part of the credential response, wrapped in APBCommonRestResponse.
     */
    fun getClientCredentials(requestDto: ClientCredentialsRequest): Single<APBCommonRestResponse<ClientCredentialResponse.ClientData>> {
        return Single.create { emitter ->
            GetClientCredential(
                requestDto,
                clientCredentialsHandler(emitter)
            ).request()
        }
    }

    /**
     * Bridges ClientCredentialResponse, as delivered to the listener, to the ClientData the
     * emitter expects.
     */
    private fun clientCredentialsHandler(emitter: SingleEmitter<APBCommonRestResponse<ClientCredentialResponse.ClientData>>): BaseVolleyResponseListener<ClientCredentialResponse> {
        return SendMoneySingleOtpRepoClientCredentialsHandlerClosure(emitter)
    }

    /**
     * ValidateCustomerV3 takes token first, then the listener, then feSessionId, so the two
     * strings are not adjacent in the call.
     */
    fun validateCustomerV3(token: String, feSessionId: String): Single<APBCommonRestResponse<ValidateCustomerV3Response.ValidateCustomerV3Data>> {
        return Single.create { emitter ->
            ValidateCustomerV3(
                token,
                validateCustomerV3Handler(emitter),
                feSessionId
            ).request()
        }
    }

    /**
     * Bridges ValidateCustomerV3Response to its ValidateCustomerV3Data for the emitter.
     */
    private fun validateCustomerV3Handler(emitter: SingleEmitter<APBCommonRestResponse<ValidateCustomerV3Response.ValidateCustomerV3Data>>): BaseVolleyResponseListener<ValidateCustomerV3Response> {
        return SendMoneySingleOtpRepoValidateCustomerV3HandlerClosure(emitter)
    }

    /**
     * Emits a bare AadharAft, the same type the listener receives, with no envelope.
     */
    fun getAftAadhar(requestDto: AadharRequest): Single<AadharAft> {
        return Single.create { emitter ->
            AftGetAadhar(
                requestDto,
                getAftAadharResponseHandler(emitter)
            ).request()
        }
    }

    private fun getAftAadharResponseHandler(emitter: SingleEmitter<AadharAft>): BaseVolleyResponseListener<AadharAft> {
        return SendMoneySingleOtpRepoGetAftAadharResponseHandlerClosure(emitter)
    }

    /**
     * The explicit SingleOnSubscribe with a typed emitter works the same as the bare lambdas
     * elsewhere; only the spelled-out type differs.
     */
    fun getEligibilityByMobile(token: String): Single<APBCommonRestResponse<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>> {
        return Single.create(SingleOnSubscribe { emitter: SingleEmitter<APBCommonRestResponse<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>> ->
            GetEligibilityByMobile(
                token,
                getEligibilityByMobileHandler(emitter)
            ).request()
        })
    }

    /**
     * The listener receives CheckEligibilityByMobileResponse while the emitter takes its
     * CheckEligibilityByMobileData, so the closure bridges the two.
     */
    private fun getEligibilityByMobileHandler(emitter: SingleEmitter<APBCommonRestResponse<CheckEligibilityByMobileResponse.CheckEligibilityByMobileData>>): BaseVolleyResponseListener<CheckEligibilityByMobileResponse> {
        return SendMoneySingleOtpRepoGetEligibilityByMobileHandlerClosure(emitter)
    }
}
