/*
 * Turns callback-based Volley tasks for employer history, bank accounts, registration, OTP,
 * pincode and IFSC lookups into RxJava Singles. Each public method builds a Single whose subscribe
 * block creates a Task with a listener bound to that Single's emitter and calls request(). Nothing
 * is sent until subscription, and each subscription sends a fresh request. The inline listeners,
 * apart from the IFSC branch one, pass both Volley errors and responses to onSuccess wrapped in
 * APBCommonRestResponse, so callers tell failure apart by inspecting the wrapper. The IFSC methods
 * emit the bare DTO instead.
 */
package com.garnerex.retailer.feature.emporegister.repo

import com.zalmevex.apblib.network.BaseVolleyResponseListener
import com.zalmevex.apblib.response.APBCommonRestResponse
import com.android.volley.VolleyError
import com.garnerex.retailer.feature.emporegister.model.AddAccountResponse
import com.garnerex.retailer.feature.emporegister.model.BankIFSCDto
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResponse
import com.garnerex.retailer.feature.emporegister.model.EmpHistoryResult
import com.garnerex.retailer.feature.emporegister.model.EmpTypeResponse
import com.garnerex.retailer.feature.emporegister.model.IfscBranchResponseDto
import com.garnerex.retailer.feature.emporegister.model.IfscCodeRequest
import com.garnerex.retailer.feature.emporegister.model.IfscStateResponseDto
import com.garnerex.retailer.feature.emporegister.model.OtpResponse
import com.garnerex.retailer.feature.emporegister.model.SaveAccountRequest
import com.garnerex.retailer.feature.emporegister.model.SaveEmpRequest
import com.garnerex.retailer.feature.emporegister.model.SaveEmpResponse
import com.garnerex.retailer.feature.emporegister.model.SendOTPRequest
import com.garnerex.retailer.feature.emporegister.task.AddAccountTask
import com.garnerex.retailer.feature.emporegister.task.BankIFSCTask
import com.garnerex.retailer.feature.emporegister.task.BranchIFSCTask
import com.garnerex.retailer.feature.emporegister.task.CityIFSCTask
import com.garnerex.retailer.feature.emporegister.task.EmpGetAccountTask
import com.garnerex.retailer.feature.emporegister.task.EmpHistoryDetailsTask
import com.garnerex.retailer.feature.emporegister.task.EmpHistoryTask
import com.garnerex.retailer.feature.emporegister.task.EmpRegistrationTask
import com.garnerex.retailer.feature.emporegister.task.EmpTypeTask
import com.garnerex.retailer.feature.emporegister.task.PincodeTask
import com.garnerex.retailer.feature.emporegister.task.SendOTPTask
import com.garnerex.retailer.feature.emporegister.task.StateIFSCTask
import com.garnerex.retailer.feature.emporegister.task.VerifyOTPTask
import com.garnerex.retailer.feature.retonboarding.dto.PincodeResponseDTO
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Holds no fields; every call builds its own Task and listener, so calls share nothing.
 */
class SalaryEmpoRepository {
    /**
     * The empId is handed to the task unchanged; an empty or malformed id is not checked here.
     */
    fun getEmployerHistoryDetails(empId: String): Single<APBCommonRestResponse<EmpHistoryResult>>? {
        // Because the task is created inside the subscribe block, a Single that is never
        // subscribed sends nothing, and each resubscription, such as a retry, repeats the request.
        return Single.create { emitter ->
            EmpHistoryDetailsTask(empId, getEmployerHistoryDetailsResponseHandler(emitter)).request()
        }
    }

    fun getEmployerHistory(): Single<APBCommonRestResponse<EmpHistoryResponse.DataDTO>>? {
        return Single.create { emitter ->
            EmpHistoryTask(getEmployerHistoryResponseHandler(emitter)).request()
        }
    }
    /**
     * The listener type equals the payload type, so the response is wrapped directly with no
     * mapping step.
     */
    private fun getEmployerHistoryDetailsResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<EmpHistoryResult>>): BaseVolleyResponseListener<EmpHistoryResult> {
        return object : BaseVolleyResponseListener<EmpHistoryResult> {
            override fun onErrorResponse(error: VolleyError) {
                // A Volley failure still completes the Single through onSuccess, carrying the
                // error inside the wrapper; onError is never called from this listener, so
                // subscribers must check the wrapper.
                emitter.onSuccess(APBCommonRestResponse<EmpHistoryResult>(error))
            }

            override fun onResponse(response: EmpHistoryResult) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

    /**
     * This listener receives the outer EmpHistoryResponse while the Single is typed for a DataDTO
     * wrapper; the whole response is passed to the wrapper constructor to bridge the two.
     */
    private fun getEmployerHistoryResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<EmpHistoryResponse.DataDTO>>): BaseVolleyResponseListener<EmpHistoryResponse> {
        return object : BaseVolleyResponseListener<EmpHistoryResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter.onSuccess(APBCommonRestResponse<EmpHistoryResponse.DataDTO>(error))
            }

            override fun onResponse(response: EmpHistoryResponse) {
                emitter.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

    /**
     * Uses AddAccountResponse like the save call below, so loading and saving accounts yield the
     * same result type.
     */
    fun getEmployerAccounts(id: String): Single<APBCommonRestResponse<AddAccountResponse.DataDTO>>? {
        return Single.create { emitter ->
            EmpGetAccountTask(
                id,
                getEmployerAccountsResponseHandler(emitter)
            ).request()
        }
    }

    /**
     * Both branches end in onSuccess, so the Single completes once per request whether the call
     * failed or not.
     */
    private fun getEmployerAccountsResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<AddAccountResponse.DataDTO>>): BaseVolleyResponseListener<AddAccountResponse> {
        return object : BaseVolleyResponseListener<AddAccountResponse> {
            override fun onErrorResponse(error: VolleyError) {
                emitter?.onSuccess(APBCommonRestResponse<AddAccountResponse.DataDTO>(error))
            }

            override fun onResponse(response: AddAccountResponse) {
                emitter?.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

    fun saveEmployerBankAccountDetails(req: SaveAccountRequest): Single<APBCommonRestResponse<AddAccountResponse.DataDTO>>? {
        return Single.create { emitter ->
            AddAccountTask(
                req,
                getEmployerBankAccountDetailsResponseHandler(emitter)
            ).request()
        }
    }

    //save an employer's bank account details
    private fun getEmployerBankAccountDetailsResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<AddAccountResponse.DataDTO>>): BaseVolleyResponseListener<AddAccountResponse> {

        // Same shape as the accounts handler, but each call gets a new listener bound to its own
        // emitter, so responses cannot cross between Singles.
        return object :
            BaseVolleyResponseListener<AddAccountResponse> {

            override fun onErrorResponse(error: VolleyError) {
                emitter?.onSuccess(APBCommonRestResponse<AddAccountResponse.DataDTO>(error))
            }

            override fun onResponse(response: AddAccountResponse) {
                emitter?.onSuccess(APBCommonRestResponse(response))
            }

        }
    }


    /**
     * The listener comes from a separate closure class rather than an inline object.
     */
    fun saveEmployerDetails(req: SaveEmpRequest): Single<APBCommonRestResponse<SaveEmpResponse.DataDTO>>? {
        return Single.create { emitter ->
            EmpRegistrationTask(req, getsaveEmployerDetailsResponseHandler(emitter)).request()
        }
    }

    private fun getsaveEmployerDetailsResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<SaveEmpResponse.DataDTO>>): BaseVolleyResponseListener<SaveEmpResponse> {

        return SalaryEmpoRepositoryGetsaveEmployerDetailsResponseHandlerClosure(emitter)
    }

    /**
     * The from argument picks the endpoint: "SEND_OTP" in any letter case, for example "send_otp",
     * sends an OTP, while any other value, including an empty string, verifies one using the same
     * request object.
     */
    fun sendOTPandVerify(req: SendOTPRequest, from: String): Single<APBCommonRestResponse<OtpResponse.DataDTO>>? {
        return Single.create { emitter ->
            if (from.equals("SEND_OTP", true))
                // Both branches use the same handler factory, so send and verify produce the same
                // OtpResponse-based result type and a caller cannot tell them apart by type.
                SendOTPTask(req, sendOTPResponseHandler(emitter)).request()
            else
                VerifyOTPTask(req, sendOTPResponseHandler(emitter)).request()
        }
    }

    private fun sendOTPResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<OtpResponse.DataDTO>>): BaseVolleyResponseListener<OtpResponse> {

        return SalaryEmpoRepositorySendOTPResponseHandlerClosure(emitter)
    }

    /**
     * The pincode may be null and is forwarded as is; unlike the other public methods, this return
     * type is non-null.
     */
    fun pincodeLookUp(s: String?): Single<APBCommonRestResponse<PincodeResponseDTO.DataDTO>> {
        return Single.create { emitter ->
            PincodeTask(s, pincodeLookUpResponseHandler(emitter)).request()
        }
    }

    private fun pincodeLookUpResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<PincodeResponseDTO.DataDTO>>): BaseVolleyResponseListener<PincodeResponseDTO> {

        return SalaryEmpoRepositoryPincodeLookUpResponseHandlerClosure(emitter)
    }

    fun getEmpTypes(): Single<APBCommonRestResponse<EmpTypeResponse.DataDTO>>? {
        // The explicit SingleOnSubscribe only fixes the generic type; behaviour matches the lambda
        // form used by the other methods.
        return Single.create(SingleOnSubscribe<APBCommonRestResponse<EmpTypeResponse.DataDTO>> { emitter ->
            EmpTypeTask(
                getEmptypeResponseHandler(emitter)
            ).request()
        })
    }

    private fun getEmptypeResponseHandler(emitter: SingleEmitter<APBCommonRestResponse<EmpTypeResponse.DataDTO>>): BaseVolleyResponseListener<EmpTypeResponse> {
        return object : BaseVolleyResponseListener<EmpTypeResponse> {
            override fun onErrorResponse(error: VolleyError) {
                // Errors are wrapped and emitted as success, as in the other wrapped calls.
                emitter?.onSuccess(APBCommonRestResponse<EmpTypeResponse.DataDTO>(error))
            }

            override fun onResponse(response: EmpTypeResponse) {
                emitter?.onSuccess(APBCommonRestResponse(response))
            }

        }
    }

    // fetch bank from ifsc end point
    fun fetchIFSCBank(req: IfscCodeRequest): Single<BankIFSCDto>? {
        // IFSC lookups emit the bare DTO with no APBCommonRestResponse wrapper, so subscribers
        // receive the payload directly.
        return Single.create { emitter ->
            BankIFSCTask(req, getIFSCbank(emitter)).request()
        }
    }

    private fun getIFSCbank(emitter: SingleEmitter<BankIFSCDto>): BaseVolleyResponseListener<BankIFSCDto> {
        return SalaryEmpoRepositoryGetIFSCbankClosure(emitter)
    }

    fun fetchIFSCBranch(req: IfscCodeRequest): Single<IfscBranchResponseDto>? {
        return Single.create { emitter ->
            BranchIFSCTask(req, getIFSCBranch(emitter)).request()
        }
    }

    private fun getIFSCBranch(emitter: SingleEmitter<IfscBranchResponseDto>): BaseVolleyResponseListener<IfscBranchResponseDto> {
        return object :
            BaseVolleyResponseListener<IfscBranchResponseDto> {
            override fun onErrorResponse(error : VolleyError) {
                // Unlike the wrapped calls, a Volley failure here ends the Single through onError,
                // so a subscriber without an error consumer gets RxJava's
                // OnErrorNotImplementedException.
                emitter?.onError(error)
            }

            override fun onResponse(response: IfscBranchResponseDto) {
                // On success the DTO is emitted unchanged, with no check of its contents.
                emitter.onSuccess(response)
            }
        }
    }


    /**
     * City and state lookups both yield IfscStateResponseDto, so callers read their results the
     * same way.
     */
    fun fetchIFSCByCity(req: IfscCodeRequest): Single<IfscStateResponseDto>? {
        return Single.create { emitter ->
            CityIFSCTask(req, getIFSCCity(emitter)).request()
        }
    }

    private fun getIFSCCity(emitter: SingleEmitter<IfscStateResponseDto>): BaseVolleyResponseListener<IfscStateResponseDto> {
        return SalaryEmpoRepositoryGetIFSCCityClosure(emitter)
    }

    /**
     * Follows the city lookup's flow, but uses StateIFSCTask and its own closure listener.
     */
    fun fetchIFSCState(req: IfscCodeRequest): Single<IfscStateResponseDto>? {
        return Single.create { emitter ->
            StateIFSCTask(req, getstateWiseifsc(emitter)).request()
        }
    }

    private fun getstateWiseifsc(emitter: SingleEmitter<IfscStateResponseDto>): BaseVolleyResponseListener<IfscStateResponseDto> {
        return SalaryEmpoRepositoryGetstateWiseifscClosure(emitter)
    }


}
